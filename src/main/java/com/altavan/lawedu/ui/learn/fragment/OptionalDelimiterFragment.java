/*
 * Lists the user's self-selected courses in a paged list with pull-to-refresh, plus a button that
 * opens the buy screen. initView runs on each resume and each time the fragment is shown; it
 * rebuilds the adapter, hooks up the refresh and load-more listeners and requests the first page.
 * getData picks the page number from the mode and from countPage, the last page loaded.
 * GetOptionalList applies the response through RecyclerViewUtil, which returns the new countPage.
 * Tapping a course row opens its video detail screen.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.ui.learn.activity.BuyOptionalActivity;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.ui.learn.adapter.RequiredCoursesAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binding fields are package-private for the generated OptionalDelimiterFragment_ViewBinding.
 */
public class OptionalDelimiterFragment extends BaseFragment {
    @BindView(R.id.load_OptionalDelimiterFragment)
    ListLoadLayout load;
    @BindView(R.id.tv_goBuy_OptionalDelimiterFragment)
    BaseTextView tvGoBuy;

    private RequiredCoursesAdapter adapter;
    private View view;
    /**
     * Last page applied, as returned by RecyclerViewUtil.onSuccess. Load-more asks for the page
     * after it, and a failed load leaves it unchanged, so a retry asks for the same page again.
     */
    private int countPage;

    public static OptionalDelimiterFragment instance() {
        return new OptionalDelimiterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view = inflater.inflate(R.layout.fragment_optional_delimiter, null, false);
    }

    private void initView() {
        ButterKnife.bind(this, view);
        // A new adapter on every call means the list starts empty and is filled again from the
        // first page.
        adapter = new RequiredCoursesAdapter(1);
        load.getRv().setAdapter(adapter);
        // One OnRefresh type handles both the swipe gesture and the load layout's retry click.
        load.getSrl().setOnRefreshListener(new OnRefresh());
        load.setOnRefreshClickListener(new OnRefresh());
        adapter.setOnLoadMoreListener(new OnLoadMore(), load.getRv());

        load.showNullData(null);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }

        @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only showing the fragment triggers a reload; hiding it does nothing beyond the super
        // call.
        if (!hidden) initView();
        super.onHiddenChanged(hidden);
    }

    /**
     * 刷新
     */
    private class OnRefresh implements OnRefreshClickListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefreshClick() { //刷新控件加载错误的点击事件
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefresh() {//列表的刷新事件
            // Load-more is switched off while a refresh is in flight, so a load-more cannot start
            // while the first page is being fetched.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    /**
     * 加载更多
     */
    private class OnLoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // In the same way, pull-to-refresh is disabled while the next page loads.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    private void getData(int mode) {
        // A refresh always asks for RecyclerViewUtil.INIT_INDEX_NUMBER; otherwise it asks for the
        // next page, so countPage 2 gives page 3.
        int page = mode == RecyclerViewUtil.REFRESH_LOAD_MODE ? RecyclerViewUtil.INIT_INDEX_NUMBER : countPage + 1;
        //获取自选课程
        Call<CourseBean> call = NetUtil.getInstance().createService(InterFace.class).getBuyOptionalDelimiterList(
                3, page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        // page and mode are captured in the callback, so each response is applied with the values
        // of its own request, not with whatever countPage holds when it returns.
        call.enqueue(new GetOptionalList(page, mode));
    }

    @OnClick(R.id.tv_goBuy_OptionalDelimiterFragment)
    public void onViewClicked() {
        // Reached through the generated binding's debounced click listener.
        BuyOptionalActivity.openActivity(getBaseActivity());
    }

    /**
     * 获取自选项目分期班列表
     */
    private class GetOptionalList implements Callback<CourseBean> {
        /**
         * The page this request asked for; it is passed to onSuccess together with the total.
         */
        int loadPage;
        /**
         * Passed to every RecyclerViewUtil helper so each one can tell a refresh from a load-more.
         */
        int loadMode;

        public GetOptionalList(int loadPage, int loadMode) {
            this.loadPage = loadPage;
            this.loadMode = loadMode;
        }

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            // Serialized for the log and parsed back; a null body yields null and takes the first
            // early return.
            String json = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取自选课程列表成功：" + json);
            CourseBean dataBean = new Gson().fromJson(json, CourseBean.class);
            // Each early return stops the spinner, enables pull refresh again and ends load-more.
            if (dataBean == null || dataBean.data == null) {
                App.toast(R.string.no_data);
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, loadMode);
                adapter.loadMoreEnd();
                return;
            }
            // An empty list is a page like any other: onSuccess below empties the list on a
            // refresh and ends load-more.
            if (dataBean.data.list == null) {
                App.toast(R.string.no_data);
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, loadMode);
                adapter.loadMoreEnd();
                return;
            }
            // The code is checked after the list, so a non-200 reply with a null list takes the
            // branch above instead; both branches do the same thing.
            if (dataBean.code != 200) {
                App.toast(R.string.no_data);
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(), adapter, loadMode);
                adapter.loadMoreEnd();
                return;
            }
            final List<CourseBean.DataBean.ListBean> beans = dataBean.data.list;
            // This is the only place that advances countPage.
            countPage = RecyclerViewUtil.onSuccess(load, adapter, beans, loadMode, loadPage, dataBean.data.total);
            // The click listener is set again after each successful response, replacing the
            // previous one.
            adapter.setOnItemChildClickListener(new ItemClick());
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            // countPage is left unchanged here.
            RecyclerViewUtil.onFailed(load, adapter, loadMode);
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取自选课程列表失败：" + t);
        }
    }

    //条目的点击事件
    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener{
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // The row at position in the adapter's current data.
            final CourseBean.DataBean.ListBean bean = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_RequiredCoursesItem:
                    // The 3 matches the type value sent in getData; bean.ucID is passed along with
                    // the whole bean.
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), 3, 0, bean, bean.ucID);
                    break;
                default:
                    break;
            }
        }
    }
}
