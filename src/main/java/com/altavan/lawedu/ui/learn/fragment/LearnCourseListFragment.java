/*
 * Shows the study packages bound to one learn type, fetching them when the view is created and
 * again on pull-to-refresh or a refresh click. A blocking dialog covers each request until its
 * callback hides it. A successful response with code 200 and a non-empty list replaces the adapter
 * data; other results leave the old list. Button taps either open the exam tab or open the course
 * screen and save the package id and its settings under the public or profession keys chosen by
 * type.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.LearnListBean;
import com.altavan.lawedu.ui.learn.adapter.LearnCourseListAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LearnCourseListFragment extends BaseFragment {

    @BindView(R.id.rv_LearnCourseListFragment)
    RecyclerView rv;
    @BindView(R.id.sr_LearnCourseListFragment)
    SwipeRefreshLayout sr;

    private int type;
    private LearnCourseListAdapter adapter;

    /**
     * Passes the type through arguments so it survives fragment re-creation; initView reads it
     * with -1 as the default.
     */
    public static LearnCourseListFragment instance(int type) {
        LearnCourseListFragment fragment = new LearnCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LEARN_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_course_list, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this, view);
        // getArguments() is used without a check, so the fragment must be created through
        // instance().
        type = getArguments().getInt("LEARN_TYPE", -1);
        adapter = new LearnCourseListAdapter();
        sr.setOnRefreshListener(new Refresh());
        rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rv.setAdapter(adapter);
        //获取已经获取套餐
        getLearnCourse(type);
    }

    /**
     * The request is asynchronous; the dialog is shown first and is hidden in both callback paths.
     */
    private void getLearnCourse(int type) {
        showNoCancelDialog(R.string.get_bind_meal);
        Call<LearnListBean> call = NetUtil.getInstance()
                .createService(InterFace.class)
                .getLearnHaveBindMeal(type);

        call.enqueue(new GetBindMeal(type));
    }

    private class GetBindMeal implements Callback<LearnListBean> {

        int type;

        public GetBindMeal(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(Call<LearnListBean> call, Response<LearnListBean> response) {
            hideNoCancelDialog();
            // The body goes to JSON and back into a separate object; a null body becomes "null",
            // which parses to null and fails the check below.
            String string = new Gson().toJson(response.body());
            sr.setRefreshing(false);
            LogUtils.d("获取列表绑定套餐成功：" + string);
            LearnListBean bean = new Gson().fromJson(string, LearnListBean.class);
            if (bean != null && bean.data != null && bean.data.size() > 0 && bean.code == 200) {
                List<LearnListBean.DataBean> learnBeanList = bean.data;
                adapter.setNewData(learnBeanList);
                // The click listener is set again after each successful load; until the first one,
                // button taps are not handled.
                adapter.setOnItemChildClickListener(new ItemClick());
            }
        }

        @Override
        public void onFailure(Call<LearnListBean> call, Throwable t) {
            sr.setRefreshing(false);
            hideNoCancelDialog();
            LogUtils.d("获取列表绑定套餐失败：" + t);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // The position indexes the adapter's current data, which is the list from the last
            // successful load.
            LearnListBean.DataBean dataBean = adapter.getData().get(position);
            String packageID = dataBean.id;
            int preventStudyCheat = dataBean.isPreventStudyCheat;
            int practice = dataBean.isPractice;
            String mealName = dataBean.name;
            switch (view.getId()) {
                case R.id.tv_enterExam_LearnCourseListAdapter:
                    MainActivity.openActivity(getBaseActivity(), 3);
                    break;
                case R.id.tv_learnNow_LearnCourseListAdapter:
                    PublicCourseActivity.openActivity(getBaseActivity(), type,mealName);
                    // Type 1 saves the package under the public keys and clears the profession id;
                    // any other type does the reverse, so at most one package id stays set.
                    if (type == 1) {
                        //公基
                        SpUtils.savePublicClassId(packageID);
                        SpUtils.saveProfessionClassId(null);
                        //切屏
                        SpUtils.savePublicLearnFZBState(preventStudyCheat);
                        //随堂检测
                        SpUtils.savePublicSTL(TzUtils.isTure(practice));
                    } else {
                        SpUtils.saveProfessionClassId(packageID);
                        SpUtils.savePublicClassId(null);
                        SpUtils.saveProfessionLearnFZBState(preventStudyCheat);
                        SpUtils.saveProfessionSTL(TzUtils.isTure(practice));
                    }
                    break;
            }
        }
    }

    /**
     * Swipe and refresh click share one path: turn off load-more, then request the same type
     * again.
     */
    private class Refresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            adapter.setEnableLoadMore(false);
            getLearnCourse(type);
        }

        @Override
        public void onRefreshClick() {
            adapter.setEnableLoadMore(false);
            getLearnCourse(type);
        }
    }
}
