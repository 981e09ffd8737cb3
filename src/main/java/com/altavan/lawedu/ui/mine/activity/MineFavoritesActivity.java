/*
 * Shows the user's favorited courses as a paged list with pull-to-refresh and load-more, and opens
 * a course's detail screen when an item is tapped. Each onResume runs initView, which binds the
 * views, builds a new adapter, picks packageID from the stored class ids and requests the first
 * page. getData works out the page index from countPage and enqueues GetMineFavoritesList, which
 * passes the results to RecyclerViewUtil and stores the returned page count back in countPage.
 * Refresh and LoadMore both call getData again, each with its own mode. Tapping an item fetches
 * that single course, and Search opens the detail activity and then finishes this one.
 */
package com.altavan.lawedu.ui.mine.activity;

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
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.bean.FavoritesCourseBean;
import com.altavan.lawedu.ui.learn.activity.VideoLearnDetailsActivity;
import com.altavan.lawedu.ui.mine.adapter.MineFavoritesAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：我的收藏页面
 */

public class MineFavoritesActivity extends BaseActivity {

    /**
     * Replaced on every initView call; the callbacks and listeners below all read this field
     * rather than holding their own reference.
     */
    private MineFavoritesAdapter adapter;
    private String publicClassId;//公基
    private String professionClassId;//职专
    /**
     * Sent as the last query argument of getMineFavorites; it is set to whichever stored class id
     * is non-empty, or to an empty string when both are empty.
     */
    private String packageID;
    @BindView(R.id.load_MineFavorites)
    ListLoadLayout load;
    /**
     * Holds the value returned by RecyclerViewUtil.onSuccess and is the base for the next
     * load-more page; only a successful response updates it.
     */
    private int countPage;

    /**
     * Only the status bar and layout are set here; binding and the first request happen in
     * onResume, so they run again each time the screen comes back to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_mine_favorites);

    }

    /**
     * Sets up the list and its listeners and then starts a fresh first-page load, so any list
     * shown before is rebuilt from the server.
     */
    private void initView() {
        ButterKnife.bind(this);
        adapter = new MineFavoritesAdapter();
        load.getRv().setAdapter(adapter);
        load.getSrl().setOnRefreshListener(new Refresh());
        load.setOnRefreshClickListener(new Refresh());
        adapter.setOnLoadMoreListener(new LoadMore(), load.getRv());
        publicClassId = SpUtils.getPublicClassId();
        professionClassId = SpUtils.getProfessionClassId();

        // For example, publicClassId "A" with an empty professionClassId takes the second branch,
        // and packageID becomes "A".
        if (TzUtils.isNull(publicClassId) && TzUtils.isNull(professionClassId)) {
            //未购买
            packageID = "";
        } else if (!TzUtils.isNull(publicClassId) && TzUtils.isNull(professionClassId)) {
            //只购买了公基
            packageID = publicClassId;
        } else if (TzUtils.isNull(publicClassId) && !TzUtils.isNull(professionClassId)) {
            //只购买了职专
            packageID = professionClassId;
        }


        // Puts the load layout into its empty state before the first request, so the previous
        // content is not shown while loading.
        load.showNullData(null);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }

    /**
     * 获取我的收藏列表
     */
    private void getData(int mode) {
        // The dialog opened here is closed in both onResponse and onFailure of
        // GetMineFavoritesList.
        showNoCancelDialog(R.string.get_mine_favorites);
        int pageIndex = 0;
        // A refresh always starts from INIT_INDEX_NUMBER; otherwise the next page is requested,
        // e.g. countPage 2 in ADD_LOAD_MODE gives pageIndex 3.
        if (mode == RecyclerViewUtil.REFRESH_LOAD_MODE) {
            pageIndex = RecyclerViewUtil.INIT_INDEX_NUMBER;
        } else {
            pageIndex = countPage + 1;
        }
        Call<FavoritesCourseBean> call = NetUtil.getInstance().createService(InterFace.class).getMineFavorites(pageIndex, RecyclerViewUtil.DEFAULT_DATA_SIZE, 3, packageID);
        // The callback keeps the page and mode of this request, so the response is applied in the
        // mode that produced it.
        call.enqueue(new GetMineFavoritesList(pageIndex, mode));
    }

    @Override
    protected void onResume() {
        super.onResume();

        initView();
    }

    /**
     * 获取我的收藏列表
     */
    private class GetMineFavoritesList implements Callback<FavoritesCourseBean> {
        /**
         * Page index and load mode of the request this callback answers, passed on to
         * RecyclerViewUtil.
         */
        int page;
        int mode;

        public GetMineFavoritesList(int page, int mode) {
            this.page = page;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<FavoritesCourseBean> call, Response<FavoritesCourseBean> response) {

            hideNoCancelDialog();
            // The body is serialized and parsed back into a new object; a null body becomes the
            // JSON "null", which Gson parses back to null, so the check below takes the else
            // branch.
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取课程收藏列表成功：" + json);
            // The HTTP status code is handed to yzToken before the body is checked, so this runs
            // even when the body is unusable.
            TzUtils.yzToken(getBaseActivity(), response.code());
            FavoritesCourseBean favoritesCourseBean = new Gson().fromJson(json, FavoritesCourseBean.class);
            // An empty list shows a toast and still goes to onSuccess, which ends the loading and
            // shows the empty view. Any code other than 200 shows the toast and onFailed ends the
            // loading; countPage stays unchanged.
            if (favoritesCourseBean != null &&
                    favoritesCourseBean.data != null &&
                    favoritesCourseBean.data.list != null &&
                    favoritesCourseBean.code == 200) {
                List<FavoritesCourseBean.DataBean.ListBean> bean = favoritesCourseBean.data.list;
                if (bean.size() == 0)
                    App.toast(R.string.no_data);
                countPage = RecyclerViewUtil.onSuccess(load, adapter, bean, mode, page, favoritesCourseBean.data.total);
                // A new click listener is attached after each successful page.
                adapter.setOnItemChildClickListener(new ItemClick());
            } else {
                App.toast(R.string.no_data);
                RecyclerViewUtil.onFailed(load, adapter, mode);
            }
        }

        @Override
        public void onFailure(Call<FavoritesCourseBean> call, Throwable t) {
            hideNoCancelDialog();
            // The mode tells RecyclerViewUtil whether a refresh or a load-more has failed.
            RecyclerViewUtil.onFailed(load, adapter, mode);
            LogUtils.d("获取课程收藏列表失败：" + t);
            App.toast(R.string.get_mine_favorites_fail_try);
        }
    }

    /**
     * RecyclerView的Item点击事件
     */
    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // The position indexes the adapter's current data list, which holds every page loaded
            // so far.
            List<FavoritesCourseBean.DataBean.ListBean> data = adapter.getData();
            FavoritesCourseBean.DataBean.ListBean listBean = data.get(position);
            switch (view.getId()) {
                case R.id.cl_MineFavoritesItem:
                    // Only taps on the item's root view are handled: the resource id is used to
                    // fetch the course, and the package and favorite ids are passed on to the
                    // detail screen.
                    getSelectClass(listBean.resourcesID, listBean.userPackageID, listBean.id);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 查询所选中的收藏
     */
    private void getSelectClass(String id, String userPackageID, String ucId) {
        // The course is looked up by its resource id; the package id and favorite id travel with
        // the Search callback.
        Call<CourseBean> call = NetUtil.getInstance().createService(InterFace.class).getSingleClass(id);
        call.enqueue(new Search(userPackageID, ucId));
    }

    /**
     * 查询单个课程
     */
    private class Search implements Callback<CourseBean> {
        String userPackageId;
        String ucId;

        public Search(String userPackageID, String ucId) {
            this.userPackageId = userPackageID;
            this.ucId = ucId;
        }

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            hideNoCancelDialog();
            String json = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("查询单个课程成功：" + json);
            CourseBean courseBean = new Gson().fromJson(json, CourseBean.class);
            // A course opens only when the list is non-empty and the code is 200, and only its
            // first entry is used.
            if (courseBean != null &&
                    courseBean.data != null &&
                    courseBean.data.list != null &&
                    courseBean.data.list.size() > 0 &&
                    courseBean.code == 200) {
                CourseBean.DataBean.ListBean listBean = courseBean.data.list.get(0);
                // An empty userPackageId opens the detail screen with mode 1, any other value with
                // mode 0.
                if (TzUtils.isNull(userPackageId)) {
                    //未購買
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), listBean.type, 1, listBean, ucId);
                } else {
                    //已购买
                    VideoLearnDetailsActivity.openActivity(getBaseActivity(), listBean.type, 0, listBean, ucId);
                }
                // Finishing after the launch takes this list off the back stack, so leaving the
                // detail screen does not return here.
                finish();
            } else {
                App.toast(R.string.no_data);
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            hideNoCancelDialog();
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("模糊查询失败：" + t);
        }
    }

    /**
     * 下拉刷新
     */
    private class Refresh implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            // Load-more is switched off so a page load cannot run during the refresh.
            showNoCancelDialog(R.string.get_mine_favorites);
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);

        }

        @Override
        public void onRefreshClick() {
            showNoCancelDialog(R.string.get_mine_favorites);
            // The layout is reset to its empty state before the list is reloaded.
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }


    /**
     * 上拉加载
     */
    private class LoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is switched off while the next page loads, so the two kinds of load
            // cannot overlap.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    /**
     * Activity的打开
     */
    public static void openActivity(Activity activity) {
        // No extras are passed; the screen takes the class ids it needs from SpUtils.
        Intent intent = new Intent(activity, MineFavoritesActivity.class);
        activity.startActivity(intent);
    }
}
