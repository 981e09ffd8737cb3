/*
 * Searches courses as the user types: every edit trims the field text and either sends a search
 * for it or, when blank, shows the placeholder. Only one search is pending at a time, held in
 * searchCall. goSearch cancels the previous one before enqueuing, and the Search callback ignores
 * cancelled calls, so results for older text do not overwrite newer ones. A non-empty result list
 * replaces the adapter data and swaps the placeholder text for the list; tapping a result opens
 * its detail page and closes this one.
 */
package com.altavan.lawedu.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.ui.course.adapter.CourseListAdapter;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 模糊查询页
 */

public class SearchActivity extends BaseActivity {


    @BindView(R.id.et_SearchActivity)
    BaseEditText etSearchActivity;
    @BindView(R.id.rv_SearchActivity)
    RecyclerView rvSearchActivity;
    @BindView(R.id.tv_SearchActivity)
    BaseTextView tv;
    /**
     * Last trimmed text from the field, updated on every edit before deciding whether to search.
     */
    private String title;
    private CourseListAdapter adapter;
    /**
     * The latest search. A newer search, a cleared field or leaving the page cancels it, so only
     * the answer to the text now in the field is shown.
     */
    private Call<CourseBean> searchCall;

    /**
     * 跳转搜索页
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_search);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Starts with the placeholder text shown and the list hidden; the list becomes visible
        // only after a search returns results.
        tv.setVisibility(View.VISIBLE);
        tv.setText(R.string.input_course_search);
        rvSearchActivity.setVisibility(View.GONE);
        adapter = new CourseListAdapter();
        rvSearchActivity.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvSearchActivity.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ItemOnClick());

        etSearchActivity.addTextChangedListener(new InputChange());
    }

    @OnClick(R.id.iv_back_SearchActivity)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no callback for this search updates the views of a
        // finished page.
        if (searchCall != null) searchCall.cancel();
        super.onDestroy();
    }

    private void goSearch(String title) {
        if (searchCall != null) searchCall.cancel();
        // Example: typing three letters one by one sends three requests, but the first two are
        // cancelled here and only the third can update the list.
        searchCall = NetUtil.getInstance().createService(InterFace.class).search(title);
        searchCall.enqueue(new Search());

    }

    private class ItemOnClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item from this activity's adapter field, not from the callback parameter,
            // which shadows it.
            CourseBean.DataBean.ListBean classList = (CourseBean.DataBean.ListBean) SearchActivity.this.adapter.getData().get(position);
            if (view.getId() == R.id.cl_RequiredCoursesItem) {// 必修课详情
                // Mode 0 is passed when the course has a userPackageID and mode 1 when
                // TzUtils.isNull treats it as empty; either way the search page finishes after
                // opening the detail.
                if (!TzUtils.isNull(classList.userPackageID)) {
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), classList.type, 0, classList, classList.ucID);
                } else {
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), classList.type, 1, classList, classList.ucID);
                }
                finish();
            }
        }
    }

    private class Search implements Callback<CourseBean> {
        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            // A cancelled call belongs to older text, so it returns before touching any view.
            if (call.isCanceled()) return;
            // The body is turned into JSON and parsed back into a CourseBean, which also gives the
            // string that is logged.
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("查询单个课程成功：" + s);
            CourseBean courseBean = new Gson().fromJson(s, CourseBean.class);
            // Results are shown only when the parsed object, its data and its list exist, the list
            // has at least one item and code is 200. Anything else, e.g. code 200 with an empty
            // list, shows the placeholder.
            if (courseBean != null && courseBean.data != null && courseBean.data.list != null && courseBean.data.list.size() > 0 && courseBean.code == 200) {
                List<CourseBean.DataBean.ListBean> bean = courseBean.data.list;
                adapter.setNewData(bean);
                tv.setVisibility(View.GONE);
                rvSearchActivity.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText("暂无数据");
                rvSearchActivity.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            if (call.isCanceled()) return;
            // A failure swaps the list for an error message and also shows a toast.
            tv.setText("查询失败");
            tv.setVisibility(View.VISIBLE);
            rvSearchActivity.setVisibility(View.GONE);
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("模糊查询失败：" + t);
        }
    }

    private class InputChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            title = etSearchActivity.getTrimText();
            // Blank input sends no request, cancels the pending one and shows the empty placeholder.
            if (!TzUtils.isNull(title)) {
                goSearch(title);
            } else {
                if (searchCall != null) searchCall.cancel();
                tv.setVisibility(View.VISIBLE);
                tv.setText("暂无数据");
                rvSearchActivity.setVisibility(View.GONE);
            }
        }
    }
}
