/*
 * Lists the current user's make-up exam orders with one unpaged request and lets the user cancel
 * an order from its row. initView runs once from onCreateView, reads the user id from SpUtils,
 * sets up the adapter and refresh listeners, and starts getData. getData shows a dialog the user
 * can't dismiss, and both callbacks hide it. GetMakeUpExamList passes the whole list to
 * RecyclerViewUtil in refresh mode. AdapterItemClick asks for confirmation, cancelOrder sends the
 * request, and CancelOrder removes the row when the server reports success.
 */
package com.altavan.lawedu.ui.mine.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.LoginBean;
import com.altavan.lawedu.bean.TestOrderBean;
import com.altavan.lawedu.ui.mine.adapter.BuyHistoryMakeUpExamAdapter;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.RecyclerViewUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.utils.loadlayout.OnRefreshClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyHistoryMakeUpExamFragment extends BaseFragment {
    private View view;
    @BindView(R.id.load_BuyHistoryMakeUpExamFragment)
    ListLoadLayout load;
    private BuyHistoryMakeUpExamAdapter adapter;
    /**
     * Read once in initView; every refresh reuses this value instead of reading SpUtils again.
     */
    private int userId;

    /**
     * The bundle stays empty, and this fragment reads no arguments.
     */
    public static BuyHistoryMakeUpExamFragment instance() {
        BuyHistoryMakeUpExamFragment buyHistoryMakeUpExamFragment = new BuyHistoryMakeUpExamFragment();
        Bundle bundle = new Bundle();
        buyHistoryMakeUpExamFragment.setArguments(bundle);
        return buyHistoryMakeUpExamFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buy_history_make_up_exam, null, false);
        // Setup and the first request happen while the view is created, unlike the course list,
        // which waits for onResume.
        initView();
        return view;
    }

    private void initView() {
        ButterKnife.bind(this, view);
        userId = SpUtils.getUserId();
        adapter = new BuyHistoryMakeUpExamAdapter();
        load.getSrl().setOnRefreshListener(new RefreshCallBack());
        load.setOnRefreshClickListener(new RefreshCallBack());
        load.getRv().setAdapter(adapter);
        // Puts the layout in its empty-data state before the first request goes out.
        load.showNullData(null);
        getData(userId);
    }

    /**
     * 获取补考列表
     *
     * @param userId
     */
    private void getData(int userId) {
        // The user can't dismiss this dialog; onResponse and onFailure both hide it, so the dialog
        // closes when any request ends.
        showNoCancelDialog(R.string.get_data);
        Call<TestOrderBean> call = NetUtil.getInstance().createService(InterFace.class).getBuyHistoryMakeUpExam(userId);
        call.enqueue(new GetMakeUpExamList());
    }

    /**
     * 获取补考列表
     */
    private class GetMakeUpExamList implements Callback<TestOrderBean> {

        @Override
        public void onResponse(Call<TestOrderBean> call, Response<TestOrderBean> response) {
            hideNoCancelDialog();
            // Success here means result errorCode 1, not code 200 as in the course list. A null
            // body or any other code leaves the list unchanged, and onFailed ends the refresh.
            if (response.body() != null && response.body().getResult().getErrorCode() == 1) {
                List<TestOrderBean.TestOrdersBean> test_orders = response.body().getTest_orders();
                LogUtils.d("获取购买记录补考成功：" + new Gson().toJson(test_orders));
                if (test_orders != null) {
                    // Always refresh mode with page and total 0, because the whole list arrives in
                    // one response and is never paged.
                    RecyclerViewUtil.onSuccess(load, adapter, test_orders, RecyclerViewUtil.REFRESH_LOAD_MODE, 0, 0);
                    adapter.setOnItemChildClickListener(new AdapterItemClick());//添加条目监听
                }
            } else {
                RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
            }
        }

        @Override
        public void onFailure(Call<TestOrderBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("获取购买记录补考失败：" + t);
            RecyclerViewUtil.onFailed(load, adapter, RecyclerViewUtil.REFRESH_LOAD_MODE);
            App.toast(R.string.get_data_fail_try);
        }
    }

    /**
     * 条目内部点击
     */
    private class AdapterItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            TestOrderBean.TestOrdersBean testOrdersBean = BuyHistoryMakeUpExamFragment.this.adapter.getData().get(position);
            // Only the id is needed; unlike course orders, no version is sent when cancelling.
            int orderId = testOrdersBean.getId();//订单ID
            if (view.getId() == R.id.tv_cancel_BuyHistoryMakeUpExamItem) {//取消订单
                showDialog(getBaseActivity(), "取消订单", "是否要取消该订单？", null, null, new DialogInterface.OnClickListener() {//显示取消订单dialog
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(orderId, position);//取消订单
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
        }
    }

    private void cancelOrder(int orderId, int position) {
        // The order id goes out as a string, and the values 3 and 0 are passed as they stand.
        NetUtil.getInstance().createService(InterFace.class).updateMakeUpOrder(3, String.valueOf(orderId), 0).enqueue(new CancelOrder(position));
    }

    /**
     * Keeps the clicked row's position; errorCode 1 removes that row, and anything else or a
     * network failure only shows the failure toast.
     */
    private class CancelOrder implements Callback<LoginBean.ResultBean> {
        int position;

        public CancelOrder(int position) {
            this.position = position;
        }

        @Override
        public void onResponse(Call<LoginBean.ResultBean> call, Response<LoginBean.ResultBean> response) {
            if (response.body() != null && response.body().errorCode == 1) {//取消成功
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                App.toast(R.string.cancel_success);
            } else {
                App.toast(R.string.cancel_fail);
            }
        }

        @Override
        public void onFailure(Call<LoginBean.ResultBean> call, Throwable t) {
            App.toast(R.string.cancel_fail);
            LogUtils.d("取消订单失败：" + t);
        }
    }

    /**
     * load控件的刷新监听
     */
    private class RefreshCallBack implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            getData(userId);
            // Load more is switched off, since this list sets no load-more listener and has no
            // paging.
            adapter.setEnableLoadMore(false);
        }

        @Override
        public void onRefreshClick() {
            // Unlike the course list, the retry click sends the request first and then shows the
            // empty state.
            getData(userId);
            load.showNullData(null);
        }
    }

}
