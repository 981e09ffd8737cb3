/*
 * Shows one type of course as a paged, pull-to-refresh list inside a ListLoadLayout, and opens the
 * video learning screen when a row is tapped. The type arrives through the fragment arguments set
 * by instance. initData reads the type, builds a fresh adapter, wires the refresh and load-more
 * listeners and requests the first page, and it runs on every resume and every time the fragment
 * is shown again. getData turns a mode into a page number and enqueues the request. GetCourseList
 * hands the result to RecyclerViewUtil, whose return value becomes countPage for the next
 * load-more.
 */
package com.altavan.lawedu.ui.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.altavan.lawedu.ui.course.adapter.CourseListAdapter;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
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
 * 课程页面里面的列表fragment
 */
public class CourseListFragment extends BaseFragment {


    //自定义属性
    private CourseListAdapter adapter;
    /**
     * Holds the value returned by RecyclerViewUtil.onSuccess after the last successful load.
     * getData adds it to the initial page index to pick the next page, and a refresh ignores it.
     */
    private int countPage = 0;
    /**
     * Overwritten from the COURSE_TYPE argument in initData, then sent both with the list request
     * and to the detail screen.
     */
    private int type = 1;//课程类型

    /**
     * Root view kept from onCreateView because initData binds the views against it later, not
     * during inflation.
     */
    private View view;

    @BindView(R.id.ll_search_CourseListFragment)
    LinearLayout llSearch;
    @BindView(R.id.load_CourseListFragment)
    ListLoadLayout load;

    /**
     * @param type：课程类型
     */
    public static CourseListFragment instance(int type) {
        // The type travels in the arguments bundle rather than a field, so initData can read it
        // again with getArguments on every reload.
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COURSE_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from the container are not applied; the
        // result is also stored in view.
        return view = inflater.inflate(R.layout.fragment_course_list, null, false);
    }


    private void initData() {
        // Binding happens here, not in onCreateView, so it is repeated on each resume and each
        // show. The view fields must be bound before load is touched below.
        ButterKnife.bind(this, view);
        // getArguments must be non-null here, which holds when the fragment is built through
        // instance.
        type = getArguments().getInt("COURSE_TYPE");
        //适配器
        adapter = new CourseListAdapter();
        load.setAdapter(adapter);
        //刷新点击事件
        load.getSrl().setOnRefreshListener(new OnRefresh());
        load.setOnRefreshClickListener(new OnRefresh());
        //加载更多事件
        adapter.setOnLoadMoreListener(new OnLoadComple(), load.getRv());
        //初次加载
        load.showNullData(null);
        // Refresh mode requests the initial page index, replacing whatever the list held before.
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }

    /**
     * 从别的activity返回该activity,刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume reloads the list after returning from the detail screen, with a new
        // adapter each time.
        initData();
    }

    /**
     * 该fragment显示时刷新数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible reloads; hiding leaves the list as it is.
        if (!hidden) {
            initData();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 获取数据
     *
     * @param mode 0刷新，其他为加载下一页
     */
    private void getData(int mode) {
        int page = RecyclerViewUtil.INIT_INDEX_NUMBER;
        // Load-more asks for the initial index plus countPage, while a refresh always asks for the
        // initial index.
        if (mode != RecyclerViewUtil.REFRESH_LOAD_MODE) {
            page += countPage;
        }
        Call<CourseBean> call = NetUtil.getInstance()
                .createService(InterFace.class)
                .getCourseList(type, page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        // The mode and page travel with the callback, so each reply is handled with the values its
        // own request was sent with.
        call.enqueue(new GetCourseList(mode, page));
    }

    @OnClick(R.id.ll_search_CourseListFragment)
    public void onViewClicked() {
    }


    /**
     * 点击条目监听
     */
    private class CourseListItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i indexes the adapter's current data list.
            List<CourseBean.DataBean.ListBean> data = adapter.getData();
            CourseBean.DataBean.ListBean bean = data.get(i);
            boolean canLearn = false;
            if (TextUtils.equals(bean.payState, "2")) {
                canLearn = true;
            } else if (!TzUtils.isNull(bean.uspID)) {
                canLearn = true;
            }
            switch (view.getId()) {
                case R.id.cl_RequiredCoursesItem://去学习视频课程
                    // Passes the course type, a fixed 1, the whole row bean and its ucID to the
                    // detail screen.
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), type, 1, bean, bean.ucID);
                    break;
            }
        }
    }

    /**
     * 获取课程列表
     */
    private class GetCourseList implements Callback<CourseBean> {
        int mode;
        int page;

        public GetCourseList(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            // The body is serialized back to JSON for the log and parsed into a new CourseBean. A
            // null body becomes the text null, and Gson parses that back to null, which the check
            // below skips.
            String s = new Gson().toJson(response.body());
            LogUtils.d("获取课程列表成功：" + s);
            CourseBean bean = new Gson().fromJson(s, CourseBean.class);
            // Only code 200 with data and list present updates the list and the click handler.
            if (bean != null && bean.data != null && bean.data.list != null && bean.code == 200) {
                List<CourseBean.DataBean.ListBean> list = bean.data.list;
                // onSuccess receives the rows, mode, page and total count, and its return value is
                // stored as countPage.
                countPage = RecyclerViewUtil.onSuccess(load, adapter, list, mode, page, bean.data.total);
                // Click handling is attached after a successful load and replaced by a new
                // listener on each later one.
                adapter.setOnItemChildClickListener(new CourseListItemClick());
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取课程列表失败：" + t);
            RecyclerViewUtil.onFailed(load, adapter, mode);
        }
    }

    /**
     * 上拉加载更多
     */
    private class OnLoadComple implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Disables pull-to-refresh while the next page loads, so a swipe refresh cannot start
            // alongside it.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    /**
     * 刷新事件
     */
    protected class OnRefresh implements OnRefreshClickListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Stops load-more during a swipe refresh so the two requests do not run together.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefreshClick() {
            // Used by the layout's retry action: it switches to the empty-data state first, then
            // reloads from the initial page.
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

}
