/*
 * Shows a paged, pull-to-refresh list of courses from one of three endpoints, chosen by the
 * selectType and depId extras that openActivity puts on the intent. initView reads those extras,
 * sets the title, wires the refresh and load-more listeners and asks for the first page. getData
 * works out the page number and enqueues the call. GetPublicCourseList passes the result to
 * RecyclerViewUtil, which updates the list and returns the value kept in countPage. Refresh and
 * load-more both go back through getData with a different mode, and a tap on a course row opens
 * its video detail screen.
 */
package com.altavan.lawedu.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;
import com.altavan.lawedu.view.TitleLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：课程列表
 */
public class CourseListActivity extends BaseActivity {

    @BindView(R.id.tl_CourseListActivity)
    TitleLayout tl;
    @BindView(R.id.load_CourseListActivity)
    ListLoadLayout load;
    private CourseListAdapter adapter;
    /**
     * Last page loaded, as returned by RecyclerViewUtil.onSuccess; load-more asks for the page
     * after it, and only a successful response changes it.
     */
    private int countPage;
    /**
     * 1 selects the public course list; any other value selects department courses or recommended
     * professional courses.
     */
    private int selectType;
    private String depId, depName;

    public static void openActivity(Activity activity, int selectType, String depId, String depName) {
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("SELECT_TYPE", selectType);
        intent.putExtra("DEP_ID", depId);
        intent.putExtra("DEP_NAME", depName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        // initView is not called here but from onResume, after this layout has been set.
        setContentView(R.layout.activity_course_list);

    }

    private void initView() {
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        selectType = mIntent.getIntExtra("SELECT_TYPE", 0);
        depId = mIntent.getStringExtra("DEP_ID");
        depName = mIntent.getStringExtra("DEP_NAME");

        adapter = new CourseListAdapter();
        load.showNullData(null);

        // With selectType 1 the title is fixed; otherwise depName is used when present, and the
        // generic professional title when it is not.
        if (selectType == 1) {
            tl.setTitleText("公共法律课程");
        } else {
            if (!TzUtils.isNull(depName)) {
                tl.setTitleText(depName);
            } else {
                tl.setTitleText("专业法律课程");
            }

        }

        // One CourseListRefresh type serves both the swipe gesture and the retry click of the load
        // layout; the two instances hold no state.
        load.getSrl().setOnRefreshListener(new CourseListRefresh());
        load.setOnRefreshClickListener(new CourseListRefresh());
        adapter.setOnLoadMoreListener(new CourseListLoadMore(), load.getRv());
        load.getRv().setAdapter(adapter);
        showNoCancelDialog(R.string.get_data);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE, selectType);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running initView on every resume rebinds the views, builds a new adapter and requests
        // page one again, so pages loaded before leaving the screen are not kept.
        initView();

    }

    private void getData(int mode, int type) {
        int page;
        // Refresh always restarts at the first index; load-more uses the page after countPage,
        // e.g. with countPage 3 the request is for page 4.
        if (mode == RecyclerViewUtil.REFRESH_LOAD_MODE) {
            page = RecyclerViewUtil.INIT_INDEX_NUMBER;
        } else {
            page = countPage + 1;
        }

        Call<CourseBean> call;
        // Type 1 calls getCourseList passing 1; otherwise a non-empty depId limits the request to
        // that department's courses and an empty one falls back to recommended professional
        // courses, both passing 2.
        if (type == 1) {
            call = NetUtil.getInstance().createService(InterFace.class).getCourseList(1, page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        } else {
            if (!TzUtils.isNull(depId)) {
                call = NetUtil.getInstance().createService(InterFace.class).getDepCourse(depId, 2, page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
            } else {
                call = NetUtil.getInstance().createService(InterFace.class).getProfessionRecommend(2, page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
            }
        }
        // page and mode travel with the callback so the handler knows which request a response
        // belongs to.
        call.enqueue(new GetPublicCourseList(page, mode));
    }

    /**
     * --------------------------------获取课程列表--------------------------
     */
    private class GetPublicCourseList implements Callback<CourseBean> {
        int page, mode;

        public GetPublicCourseList(int page, int mode) {
            this.page = page;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            hideNoCancelDialog();
            // The body is written to JSON and read back as a CourseBean so it can be logged in
            // full; Gson turns a null body into "null" and back into null, which takes the else
            // branch.
            String result = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取课程列表成功：" + result);
            CourseBean bean = new Gson().fromJson(result, CourseBean.class);
            // An empty list is a page like any other: onSuccess empties the list on a refresh and
            // ends load-more. A null body or another code shows a toast, stops the spinner, ends
            // load-more and enables pull-to-refresh again; neither adapter data nor countPage
            // changes.
            if (bean != null && bean.data != null && bean.data.list != null && bean.code == 200) {
                List<CourseBean.DataBean.ListBean> list = bean.data.list;
                countPage = RecyclerViewUtil.onSuccess(load, adapter, list, mode, page, bean.data.total);
                // The click listener is set again after every successful page.
                adapter.setOnItemChildClickListener(new CourseListItemClick());
            } else {
                App.toast(R.string.no_data);
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, mode);
                adapter.loadMoreEnd();
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("获取公共课列表失败：" + t);
            App.toast(R.string.get_data_fail_try);
            // The mode tells RecyclerViewUtil whether a refresh or a load-more failed.
            RecyclerViewUtil.onFailed(load, adapter, mode);
        }
    }

    private class CourseListItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            CourseBean.DataBean.ListBean classlistBean = adapter.getData().get(position);
            int learnType;
            if (TextUtils.equals(classlistBean.payState, "2")) {
                learnType = 1;
            } else if (TzUtils.isNull(classlistBean.uspID)) {
                learnType = 2;
            } else {
                learnType = 1;
            }
            // Only taps on the course item view open the detail screen, which receives selectType,
            // a fixed 1, the course bean and its ucID.
            if (view.getId() == R.id.cl_RequiredCoursesItem) {
                // 立即学习
                VideoLearnDetailsActivity.openActivity(getBaseActivity(), selectType, 1, classlistBean, classlistBean.ucID);
            }
        }
    }

    /**
     * -------------------------------加载更多---------------------------------
     */
    private class CourseListLoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is switched off while a further page loads, so a refresh cannot
            // start alongside it.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE, selectType);
        }
    }

    /**
     * -------------------------------刷新---------------------------------
     */
    private class CourseListRefresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // The reverse guard: load-more is switched off while the list refreshes.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE, selectType);
        }

        @Override
        public void onRefreshClick() {
            // The retry click shows the layout's empty-data state first and then reloads page one.
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE, selectType);
        }
    }

}
