/*
 * Shows the details of one order. initView reads the buy type and order id from the launching
 * intent and requests that order from the server. GetOrderItem passes the first entry of
 * buy_classes to setData, which fills the labelled views and hides the submit bar for a paid
 * order. openActivity puts the extras in under the same keys that initView reads.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.OrderItemBean;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：订单详情
 */

public class OrderActivity extends BaseActivity {

    @BindView(R.id.ttv_number_OrderActivity)
    TTView ttvNumber;
    @BindView(R.id.ttv_info_OrderActivity)
    TTView ttvInfo;
    @BindView(R.id.ttv_name_OrderActivity)
    TTView ttvName;
    @BindView(R.id.ttv_price_OrderActivity)
    TTView ttvPrice;
    @BindView(R.id.ttv_type_OrderActivity)
    TTView ttvType;
    @BindView(R.id.ttv_time_OrderActivity)
    TTView ttvTime;
    @BindView(R.id.ttv_payTime_OrderActivity)
    TTView ttvPayTime;
    @BindView(R.id.tv_payState_OrderActivity)
    BaseTextView tvPayState;
    @BindView(R.id.ttv_payType_OrderActivity)
    TTView ttvPayType;
    @BindView(R.id.ttv_countPrice_OrderActivity)
    TTView ttvCountPrice;
    @BindView(R.id.tv_submitOrder_OrderActivity)
    BaseTextView tvSubmitOrder;
    @BindView(R.id.ll_submit_OrderActivity)
    LinearLayout llSubmit;

    /**
     * Both extras default to 0 when the intent does not carry them.
     */
    private int buyType;
    private int orderId;
    /**
     * Set to 1 only in setData, for order state 2.
     */
    private int payState = 0;//支付状态，未支付 = 0，已支付 = 1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_order);
        initView();
    }

    private void initView() {
        // Binding comes before the request, so the views exist when setData runs in the callback.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        buyType = intent.getIntExtra("BUY_HISTORY_TYPE", 0);
        orderId = intent.getIntExtra("ORDER_ID", 0);
        //获取订单详情
        Call<OrderItemBean> call = NetUtil.getInstance().createService(InterFace.class).getOrderItem(buyType, orderId);
        call.enqueue(new GetOrderItem());

    }

    /**
     * 获取订单详情
     */
    private class GetOrderItem implements Callback<OrderItemBean> {

        @Override
        public void onResponse(Call<OrderItemBean> call, Response<OrderItemBean> response) {
            // The response is shown only when errorCode is 1 and buy_classes has at least one
            // entry; otherwise the screen stays blank and no toast is shown.
            if (response.body() != null &&
                    response.body().getResult().getErrorCode() == 1) {
                if (response.body().getBuy_classes() == null ||
                        response.body().getBuy_classes().size() == 0) {
                } else {
                    OrderItemBean.BuyClassesBean bean = response.body().getBuy_classes().get(0);
                    setData(bean);
                }
            }
        }

        @Override
        public void onFailure(Call<OrderItemBean> call, Throwable t) {
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("获取订单详情失败" + t);
        }
    }

    private void setData(OrderItemBean.BuyClassesBean bean) {
        ttvNumber.setContent(bean.getOrder_code());
        ttvName.setContent(bean.getOrder_name());
        ttvPrice.setContent("￥" + bean.getOrder_price());
        // Both timestamps go to the Date(long) constructor, so they are read as milliseconds since
        // the epoch.
        ttvTime.setContent(TimeFormatUtil.dateToStrLong(new Date(bean.getOrder_time())));
        ttvPayTime.setContent(TimeFormatUtil.dateToStrLong(new Date(bean.getBuy_time())));
        // State 1 is shown as unpaid, 2 as paid, 3 as cancelled; any other value leaves both
        // pay-state views untouched.
        if (bean.getOrder_state() == 1) {
            tvPayState.setText("未支付");
            ttvPayType.setContent("未支付");
        } else if (bean.getOrder_state() == 2) {
            payState = 1;
            tvPayState.setText("已支付");
            // Pay type 1 shows the first label; every other value shows the second.
            ttvPayType.setContent(bean.getOrder_paytype() == 1 ? "微信" : "支付宝");
            llSubmit.setVisibility(View.GONE);
        } else if (bean.getOrder_state() == 3) {
            tvPayState.setText("已取消");
            ttvPayType.setContent("已取消");
        }
        // Order type 1 shows the first label; every other value shows the second.
        ttvType.setContent(bean.getOrder_type() == 1 ? "课程资源" : "试题资源");
    }


    /**
     * Called through the debounced click listener that OrderActivity_ViewBinding sets on the
     * submit text view.
     */
    @OnClick(R.id.tv_submitOrder_OrderActivity)
    public void onViewClicked() {

    }

    /**
     * Activity的打开
     */
    public static void openActivity(Activity activity, int buyType, int orderId) {
        // The extra keys must match the ones initView reads, or both values fall back to 0.
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("BUY_HISTORY_TYPE", buyType);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

}
