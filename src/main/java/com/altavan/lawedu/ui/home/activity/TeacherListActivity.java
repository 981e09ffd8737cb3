/*
 * Shows all teachers in a paged list with pull-to-refresh and load-more. getData picks the page
 * from the mode, asks the server for it and hands the answer to a GetTeacherList callback that
 * remembers that page and mode. RecyclerViewUtil then fills or extends the adapter and returns the
 * page count stored in countPage, which the next load-more builds on. Refresh turns off load-more
 * and load-more turns off pull-to-refresh while a request runs, so the two kinds of load do not
 * overlap.
 */
package com.altavan.lawedu.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.ui.home.adapter.TeacherListAdapter;
import com.altavan.lawedu.ui.learn.activity.TeacherDetailActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全部讲师界面
 */

public class TeacherListActivity extends BaseActivity {


    @BindView(R.id.load_TeacherListActivity)
    ListLoadLayout load;
    private TeacherListAdapter adapter;
    /**
     * Page number returned by RecyclerViewUtil.onSuccess after the last successful load; load-more
     * requests the page after it.
     */
    private int countPage;

    /**
     * 跳转全部讲师
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, TeacherListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_teacher_list);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        adapter = new TeacherListAdapter();

        load.getSrl().setOnRefreshListener(new TeacherListRefresh());
        load.setOnRefreshClickListener(new TeacherListRefresh());
        adapter.setOnLoadMoreListener(new TeacherListLoadMore(), load.getRv());
        load.getRv().setAdapter(adapter);
        // showNullData is called with null before the first request, the same step a retry click
        // takes.
        load.showNullData(null);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }


    /**
     * 获取讲师列表
     */
    private void getData(int mode) {
        // A refresh always starts from INIT_INDEX_NUMBER; a load-more asks for countPage + 1, e.g.
        // page 3 when countPage is 2.
        int page = mode == RecyclerViewUtil.REFRESH_LOAD_MODE ? RecyclerViewUtil.INIT_INDEX_NUMBER : 1 + countPage;
        Call<TeacherListBean> call = NetUtil.getInstance().createService(InterFace.class).getTeacherList(page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        call.enqueue(new GetTeacherList(page, mode));
    }

    // 讲师列表点击事件
    private class TeacherListItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem on this activity's adapter field gives the teacher at the tapped position;
            // only taps on ll_TeacherListItem open the detail page.
            TeacherListBean.DataBean.ListBean teacherslistBean = TeacherListActivity.this.adapter.getItem(position);
            if (view.getId() == R.id.ll_TeacherListItem) {// 讲师详情
                TeacherDetailActivity.openActivity(getBaseActivity(), teacherslistBean);
            }
        }
    }

    /**
     * 获取讲师列表接口回调
     */
    private class GetTeacherList implements Callback<TeacherListBean> {
        /**
         * Page and mode are kept per request, so each answer is handled as the kind of load that
         * asked for it.
         */
        int page;
        int mode;

        public GetTeacherList(int page, int mode) {
            this.page = page;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<TeacherListBean> call, Response<TeacherListBean> response) {
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取教师列表成功：" + s);
            TeacherListBean listBean = new Gson().fromJson(s, TeacherListBean.class);
            // Code 200 reaches RecyclerViewUtil, an empty list too (it empties the list on a
            // refresh and ends load-more). A null body or another code shows a toast, stops the
            // spinner, ends load-more, re-enables pull-to-refresh and leaves the list as it was.
            if (listBean != null && listBean.data != null && listBean.data.list != null && listBean.code == 200) {
                List<TeacherListBean.DataBean.ListBean> beanList = listBean.data.list;
                countPage = RecyclerViewUtil.onSuccess(load, adapter, beanList, mode, page, listBean.data.total);
                // The item click listener is set after each successful load, replacing any earlier
                // one.
                adapter.setOnItemChildClickListener(new TeacherListItemClick());
            } else {
                App.toast(R.string.no_data);
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, mode);
                adapter.loadMoreEnd();
            }
        }

        @Override
        public void onFailure(Call<TeacherListBean> call, Throwable t) {
            LogUtils.d("获取教师列表失败：" + t);
            App.toast(R.string.get_data_fail_try);
            // On network failure RecyclerViewUtil.onFailed resets the loading state for this mode;
            // countPage stays unchanged, so a retry asks for the same page again.
            RecyclerViewUtil.onFailed(load, adapter, mode);
        }
    }

    // 下拉刷新
    private class TeacherListRefresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is disabled while the refresh runs, so it cannot fetch a page during the
            // reload.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefreshClick() {
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    //上拉加载
    private class TeacherListLoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is disabled during load-more, so a refresh cannot reset the list
            // mid-append.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }
}
