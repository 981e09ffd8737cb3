/*
 * Shows a paged list of courses the user can buy, loaded with getCanBuyCourseList. Each onResume
 * binds the views, makes a new adapter and loads the first page. Pull-to-refresh and the retry
 * click reload from the first page, while load-more asks for the page after countPage. Responses
 * go through RecyclerViewUtil, whose onSuccess returns the page count kept in countPage. Tapping
 * an item opens VideoLearnDetailsActivity with a learn type taken from the course's payment
 * fields.
 */
package com.altavan.lawedu.ui.learn.activity;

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
import com.altavan.lawedu.ui.learn.adapter.RequiredCoursesAdapter;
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

public class BuyOptionalActivity extends BaseActivity {

    @BindView(R.id.tl_BuyOptionalActivity)              TitleLayout tl;
    @BindView(R.id.load_BuyOptionalActivity)            ListLoadLayout load;

    /**
     * Last page loaded, as returned by RecyclerViewUtil.onSuccess; load-more asks for countPage +
     * 1.
     */
    private int countPage;
    private RequiredCoursesAdapter adapter;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, BuyOptionalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets the bar and the layout; binding and loading wait for onResume.
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_buy_optional);
    }

    private void initView() {
        ButterKnife.bind(this);
        // A new adapter on every resume means returning to this screen discards the old list and
        // starts again from the first page.
        adapter = new RequiredCoursesAdapter(2);

        // One OnRefresh type serves both the swipe gesture and the retry click, and both reload
        // from the first page.
        load.getSrl().setOnRefreshListener(new OnRefresh());
        load.setOnRefreshClickListener(new OnRefresh());
        adapter.setOnLoadMoreListener(new OnLoadComple(),load.getRv());
        load.getRv().setAdapter(adapter);
        load.showNullData(null);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView runs on every resume, so views are bound again and data is fetched each time
        // the activity comes to the front.
        initView();
    }

    //获取数据
    private void getData(int mode) {
        // Example: a refresh asks for INIT_INDEX_NUMBER with DEFAULT_DATA_SIZE items, while a
        // load-more after countPage = 3 asks for page 4.
        int pageSize = RecyclerViewUtil.DEFAULT_DATA_SIZE,pageNum = RecyclerViewUtil.INIT_INDEX_NUMBER;
        if (mode != RecyclerViewUtil.REFRESH_LOAD_MODE)
            pageNum = countPage + 1;
        Call<CourseBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getCanBuyCourseList(pageNum, pageSize);
        // mode and pageNum travel with the callback, so the response is applied as a refresh or an
        // append for the page actually requested.
        call.enqueue(new GetBuyOptionalClass(mode,pageNum));
    }

    //数据获得成功
    private class GetBuyOptionalClass implements Callback<CourseBean> {

        int mode,page;
        public GetBuyOptionalClass(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
            // The body is written to JSON and parsed back; a null body becomes the text "null",
            // which parses to a null bean and takes the else branch.
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取可购买的自选课程列表成功：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            CourseBean bean = new Gson().fromJson(json, CourseBean.class);
            // An empty list goes to onSuccess too, which empties the list on a refresh. A null
            // body, missing data or a code other than 200 stops the spinner, ends load-more and
            // re-enables pull-to-refresh.
            if (bean != null && bean.data != null && bean.data.list!= null
                    && bean.code == 200) {
                List<CourseBean.DataBean.ListBean> classList = bean.data.list;
                countPage = RecyclerViewUtil.onSuccess(load,adapter,
                        classList,mode,page,bean.data.total);
                // The item click listener is set again after every successful page.
                adapter.setOnItemChildClickListener(new ItemClick());
            }else{
                RecyclerViewUtil.setRvLoadComplete(load.getSrl(),adapter,mode);
                adapter.loadMoreEnd();
            }
        }

        @Override
        public void onFailure(Call<CourseBean> call, Throwable t) {
            LogUtils.d("获取可购买的自选课程列表失败:" + t);
            App.toast(R.string.get_data_fail_try);
            // Failure handling is left to RecyclerViewUtil.onFailed for the same mode the request
            // used.
            RecyclerViewUtil.onFailed(load,adapter,mode);
        }
    }

    protected class OnRefresh implements OnRefreshClickListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Load-more is switched off while a refresh runs, so a first-page request and an
            // append are not in flight together.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefreshClick() {
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    //列表加载更多
    private class OnLoadComple implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is disabled during load-more, for the same reason in reverse.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    //列表条目点击
    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // The item comes from the adapter's current data at the tapped position.
            CourseBean.DataBean.ListBean classList =
                    (CourseBean.DataBean.ListBean) adapter.getData().get(i);

            //处理逻辑问题，如果后台自己有返回状态就用后台的状态
            int learnType = 2;
            // Example: payState "2" gives 1, no uspID gives 2, and any other case gives 1; the
            // remap below then turns 1 into 0 and 2 into 1, so paid or owned courses pass 0 and
            // others pass 1.
            if (TextUtils.equals(classList.payState, "2")) {
                learnType = 1;
            }else if(TzUtils.isNull(classList.uspID)){
                learnType = 2;
            }else{
                learnType = 1;
            }
            if (learnType == 1)
                learnType = 0;
            else
                learnType = 1;
            // Only a tap on the item's cl_RequiredCoursesItem child opens the details, with 3 as
            // the first argument.
            if (view.getId() == R.id.cl_RequiredCoursesItem) {
                VideoLearnDetailsActivity.openActivity(getBaseActivity(), 3,
                        learnType, classList, classList.ucID);
            }
        }
    }
}
