/*
 * Shows the purchase history for one order type as a paged list with pull-to-refresh, load-more,
 * and cancel and pay buttons on each row. The type is put in the arguments by instance; it picks
 * the item layout and is sent with every list request and to the pay screen. initView runs on
 * every resume and whenever the fragment is shown again, and each run rebuilds the adapter and
 * listeners and asks for the first page. getData builds the request from a mode, and
 * GetBuyHistoryCourse passes the result to RecyclerViewUtil and stores countPage. ItemClick sends
 * row buttons either to a confirm dialog and cancelOrder or to PayOrderActivity.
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
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.OrderBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.ui.mine.adapter.BuyHistoryCourseAdapter;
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

public class BuyHistoryCourseFragment extends BaseFragment {
    private View view;
    @BindView(R.id.load_BuyHistoryCourseFragment)
    ListLoadLayout load;
    private BuyHistoryCourseAdapter adapter;
    /**
     * Holds the value RecyclerViewUtil.onSuccess returned for the last loaded page; load more asks
     * for countPage + 1, so a value of 2 leads to a request for page 3.
     */
    private int countPage;
    private int type;

    /**
     * Stores type under BUY_HISTORY_TYPE, the same key initView reads it back with, so the two
     * strings must match.
     */
    public static BuyHistoryCourseFragment instance(int type) {
        BuyHistoryCourseFragment buyHistoryCourseFragment = new BuyHistoryCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BUY_HISTORY_TYPE", type);
        buyHistoryCourseFragment.setArguments(bundle);
        return buyHistoryCourseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the view is kept in a field because initView binds to it later,
        // not here.
        view = inflater.inflate(R.layout.fragment_buy_history_course, null, false);
        return view;
    }

    private void initView() {
        // Binding happens here rather than in onCreateView, so load stays unset until the first
        // onResume.
        ButterKnife.bind(this, view);
        type = getArguments().getInt("BUY_HISTORY_TYPE");
        //区分 课程和套卷
        if (type == 3) {
            adapter = new BuyHistoryCourseAdapter(R.layout.item_buy_history_course, type);
        } else if (type == 6 || type == 5) {
            adapter = new BuyHistoryCourseAdapter(R.layout.item_buy_history_test_questions, type);
        }
        // The same listener class serves both the swipe gesture and the load layout's retry click.
        load.getSrl().setOnRefreshListener(new OnRefresh());
        load.setOnRefreshClickListener(new OnRefresh());
        adapter.setOnLoadMoreListener(new LoadMore(), load.getRv());
        load.getRv().setAdapter(adapter);
        getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume repeats the whole setup, so coming back to this screen replaces the adapter
        // and reloads the first page.
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//可见
            initView();
        }
    }

    private void getData(int mode) {
        /** mode: 0.刷新   1.加载更多*/
        int index = RecyclerViewUtil.INIT_INDEX_NUMBER;
        // Any mode other than refresh counts as load more and asks for the page after countPage; a
        // refresh always starts at INIT_INDEX_NUMBER.
        if (mode != RecyclerViewUtil.REFRESH_LOAD_MODE) {
            index = countPage + 1;
        }
        Call<OrderBean> buyHistoryCourse = NetUtil.getInstance().createService(InterFace.class).getBuyHistoryCourse(type, index, RecyclerViewUtil.DEFAULT_DATA_SIZE);
        // The callback keeps index and mode so the response is applied to the page that was asked
        // for.
        buyHistoryCourse.enqueue(new GetBuyHistoryCourse(index, mode));
    }

    private class OnRefresh implements OnRefreshClickListener, SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefreshClick() {
            // The retry click puts the layout back in its empty state before asking for the first
            // page again.
            load.showNullData(null);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }

        @Override
        public void onRefresh() {
            // Load more is switched off while a pull-to-refresh request runs, and LoadMore
            // disables the swipe layout in turn, so the two requests don't overlap.
            adapter.setEnableLoadMore(false);
            getData(RecyclerViewUtil.REFRESH_LOAD_MODE);
        }
    }

    private class LoadMore implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            load.getSrl().setEnabled(false);
            getData(RecyclerViewUtil.ADD_LOAD_MODE);
        }
    }

    private class GetBuyHistoryCourse implements Callback<OrderBean> {
        int mode, page;

        public GetBuyHistoryCourse(int page, int mode) {
            this.page = page;
            this.mode = mode;
        }

        @Override
        public void onResponse(Call<OrderBean> call, Response<OrderBean> response) {
            // The body is turned into JSON for the log and parsed back; a null body becomes the
            // text null, parses to a null orderBean, and fails the check below.
            String json = new Gson().toJson(response.body());
            // Called with the HTTP code on every response, before the body is checked.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取购买记录成功：" + json);
            OrderBean orderBean = new Gson().fromJson(json, OrderBean.class);
            // A page counts as loaded with code 200 and a list; an empty one also shows a toast, and
            // onSuccess ends the loading. Otherwise the toast is shown, onFailed ends the loading
            // and countPage keeps its old value.
            if (orderBean != null && orderBean.data != null && orderBean.data.list != null && orderBean.code == 200) {
                List<OrderBean.DataBean.ListBean> list = orderBean.data.list;
                if (list.size() == 0)
                    App.toast(R.string.no_data);
                countPage = RecyclerViewUtil.onSuccess(load, adapter, list, mode, page, orderBean.data.total);
                // The row-button listener is attached again after every successful page.
                adapter.setOnItemChildClickListener(new ItemClick());
            } else {
                App.toast(R.string.no_data);
                RecyclerViewUtil.onFailed(load, adapter, mode);
            }
        }

        @Override
        public void onFailure(Call<OrderBean> call, Throwable t) {
            // A network failure ends the loading the same way as a bad response, but shows a retry
            // message.
            RecyclerViewUtil.onFailed(load, adapter, mode);
            LogUtils.d("获取购买记录失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the fragment's own adapter field, which the parameter of the same
            // name shadows.
            OrderBean.DataBean.ListBean listBean = BuyHistoryCourseFragment.this.adapter.getData().get(position);
            String orderId = listBean.id;
            int state = listBean.state;
            int orderBeanVersion = listBean.version;//版本
            switch (view.getId()) {
                case R.id.tv_cancel_BuyHistoryTestQuestionsItem://取消订单
                case R.id.tv_cancel_BuyHistoryCourseItem://取消订单
                    // Only the positive button cancels; the negative listener is empty, so that
                    // button just closes the dialog.
                    showDialog(getBaseActivity(), "取消订单", "是否要取消该订单？", null, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelOrder(orderId, orderBeanVersion, position);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    break;
                case R.id.tv_lookTestQuestions_BuyHistoryTestQuestionsItem://查看套卷
                case R.id.tv_lookCourse_BuyHistoryCourseItem://查看课程
                    // Both view buttons only show a toast and open nothing.
                    App.toast("还没有区分 所以暂不能直接进入详情");
                    break;
                case R.id.tv_pay_BuyHistoryTestQuestionsItem://支付
                case R.id.tv_pay_BuyHistoryCourseItem://支付
                    // Payment opens only for orders whose state is 1; taps on other orders do
                    // nothing.
                    if (state == 1) {
                        PayOrderActivity.openActivity(getBaseActivity(), type, "" + orderId, orderBeanVersion);
                    }
                    break;
            }

        }
    }


    /**
     * 取消订单
     */
    private void cancelOrder(String orderId, int orderBeanVersion, int position) {
        // The order's version is sent along with its id.
        Call<BaseResultBean> baseResultBeanCall = NetUtil.getInstance().createService(InterFace.class).cancelOrder(orderId, orderBeanVersion);
        baseResultBeanCall.enqueue(new CancelOrder(position));
    }
    /**
     * Keeps the row position from the click so that a successful cancel removes that row.
     */
    private class CancelOrder implements Callback<BaseResultBean> {
        int position;

        public CancelOrder(int position) {
            this.position = position;
        }

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("取消订单成功：" + s);
            BaseResultBean baseResultBean = new Gson().fromJson(s, BaseResultBean.class);
            // Only code 200 removes the row; any other code, a null body or a network error leaves
            // the list as it is and shows the cancel-failed message.
            if (baseResultBean != null && baseResultBean.code == 200) {
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                App.toast(R.string.cancel_success);
            } else {
                App.toast(R.string.cancel_fail);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            App.toast(R.string.cancel_fail);
            LogUtils.d("取消订单失败：" + t);
        }
    }
}
