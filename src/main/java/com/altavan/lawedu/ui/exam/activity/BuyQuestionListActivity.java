/*
 * Lists question sets that can be bought, in pages inside a ListLoadLayout with pull-to-refresh,
 * retry and load-more, and opens the question details screen for a tapped row. onCreate binds the
 * views and wires the listeners once, while onResume reloads from the first page each time the
 * screen comes back. getData shows a blocking dialog, picks the page from the mode and countPage,
 * and enqueues the request. GetBuyQuestionList hides the dialog, passes the HTTP status to the
 * token check, and either hands the rows to RecyclerViewUtil or marks the load as failed.
 */
package com.altavan.lawedu.ui.exam.activity;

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
import com.altavan.lawedu.bean.QuestionsListBean;
import com.altavan.lawedu.ui.exam.adapter.BuyQuestionListAdapter;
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
 * 可购买的试题动列表页面
 */
public class BuyQuestionListActivity extends BaseActivity {


    @BindView(R.id.load_BuyQuestionListActivity)
    ListLoadLayout load;

    //自定义属性
    private BuyQuestionListAdapter adapter;
    /**
     * Starts at 0, so a load-more before any success asks for the initial page. After a success it
     * holds what RecyclerViewUtil.onSuccess returned.
     */
    private int countPage;


    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, BuyQuestionListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_buy_question_list);
        initView();
    }


    private void initView() {
        ButterKnife.bind(this);
        //适配器
        adapter = new BuyQuestionListAdapter();
        load.getRv().setAdapter(adapter);
        //刷新
        load.setOnRefreshClickListener(new BuyQuestionListRefresh());
        load.getSrl().setOnRefreshListener(new BuyQuestionListRefresh());
        //加载更多事件
        adapter.setOnLoadMoreListener(new LoadMore(), load.getRv());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初次加载
        load.showNullData(null);
        // Loading in onResume rather than onCreate refreshes the list each time the screen returns
        // from the details screen.
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }


    /**
     * 获取数据
     *
     * @param mode 0刷新，其他为加载下一页
     */
    private void getData(int mode) {
        // The dialog cannot be cancelled, so the screen stays blocked until onResponse or
        // onFailure hides it.
        showNoCancelDialog(R.string.get_data);
        int page = RecyclerViewUtil.INIT_INDEX_NUMBER;
        // Load-more adds countPage to the initial index, while a refresh always uses the initial
        // index.
        if (mode != RecyclerViewUtil.REFRESH_LOAD_MODE) {
            page += countPage;
        }
        Call<QuestionsListBean> call = NetUtil.getInstance()
                .createService(InterFace.class)
                .getBuyQuestionList(page, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        // The argument order here is page then mode, matching the constructor of
        // GetBuyQuestionList.
        call.enqueue(new GetBuyQuestionList(page, mode));
    }


    private class GetBuyQuestionList implements Callback<QuestionsListBean> {
        int page, mode;

        public GetBuyQuestionList(int page, int mode) {
            this.page = page;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<QuestionsListBean> call, Response<QuestionsListBean> response) {
            // The dialog is hidden first, so every outcome, including a reply that fails the
            // check, leaves the screen usable.
            hideNoCancelDialog();
            String s = new Gson().toJson(response.body());
            // The HTTP status code goes to TzUtils.yzToken before the body is examined.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("可购买的试题库的列表成功：" + s);
            // A null body becomes the JSON text null and parses back to null, which falls to the
            // else branch.
            QuestionsListBean bean = new Gson().fromJson(s, QuestionsListBean.class);
            if (bean != null && bean.code == 200) {
                // A code of 200 is taken to mean data is present. The list and total go to
                // onSuccess together with this request's mode and page.
                List<QuestionsListBean.DataBean.ListBean> list = bean.data.list;
                countPage = RecyclerViewUtil.onSuccess(load, adapter, list, mode, page, bean.data.total);
                // A new click listener replaces the old one on each successful load.
                adapter.setOnItemChildClickListener(new ItemClick());
            } else {
                // Another code or no body ends the refresh or load-more as failed.
                RecyclerViewUtil.onFailed(load, adapter, mode);
            }
        }

        @Override
        public void onFailure(Call<QuestionsListBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("可购买的试题库的列表失败：" + t);
            App.toast(R.string.get_data_fail_try);
            // A network failure also shows a toast, which a reply with another code does not.
            RecyclerViewUtil.onFailed(load, adapter, mode);
        }
    }

    /**
     * 刷新监听
     */
    private class BuyQuestionListRefresh implements OnRefreshClickListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefreshClick() {
            // Retry from the layout shows the empty-data state, then reloads from the initial
            // page.
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefresh() {
            // Stops load-more while a swipe refresh runs, so both requests are never in flight
            // from the two gestures at once.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    /**
     * 加载更多
     */
    private class LoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Disables swipe refresh while the next page loads.
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    /**
     * 条目监听
     */
    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Position i indexes the adapter's current data list.
            QuestionsListBean.DataBean.ListBean bean = adapter.getData().get(i);
            switch (view.getId()) {
                case R.id.cl_BuyQuestionListItem://进入试题详情
                    QuestionDetailsActivity.openActivity(getBaseActivity(), bean, 1);
                    break;
            }
        }
    }

}
