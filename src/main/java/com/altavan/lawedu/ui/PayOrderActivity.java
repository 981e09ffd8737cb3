/*
 * Shows an order's details, lets the user pay for it, then reports the payment to the server. Each
 * onResume does one of two things. Normally it reads the order id, version and buy type from the
 * launching intent, saves them to SpUtils and fetches the details. When the intent carries a
 * nonzero PAY_STATUE, it reloads those three values from SpUtils and posts an order update
 * instead. Fetched details fill the views and set orderBean and orderPayInfo, which the WeChat
 * choice in the pay popup needs. An Alipay path runs the pay task on a worker thread and hands its
 * result to mHandler, which marks the order paid according to the buy type.
 */
package com.altavan.lawedu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseBean;
import com.altavan.lawedu.bean.LoginBean;
import com.altavan.lawedu.bean.OrderDetailsBean;
import com.altavan.lawedu.bean.OrderPayBean;
import com.altavan.lawedu.bean.UpdateOrderBean;
import com.altavan.lawedu.bean.WeChatPayBean;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.PayResult;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.pop.SelectPop;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.shehuan.niv.NiceImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
public class PayOrderActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    /**
     * Bound by the generated binder when ButterKnife.bind runs in initData, so these fields are
     * null until the first onResume.
     */
    @BindView(R.id.tv_userName_OrderDetailsActivity)
    BaseTextView tvUserName;
    @BindView(R.id.iv_teacherAvatar_OrderDetailsActivity)
    NiceImageView ivTeacherAvatar;
    @BindView(R.id.tv_orderName_OrderDetailsActivity)
    BaseTextView tvOrderName;
    @BindView(R.id.tv_teacherName_OrderDetailsActivity)
    BaseTextView tvTeacherName;
    @BindView(R.id.ttv_orderTime_OrderDetailsActivity)
    TTView ttvOrderTime;
    @BindView(R.id.ttv_orderNumber_OrderDetailsActivity)
    TTView ttvOrderNumber;
    @BindView(R.id.ttv_orderName_OrderDetailsActivity)
    TTView ttvOrderName;
    @BindView(R.id.ttv_price_OrderDetailsActivity)
    TTView ttvPrice;
    @BindView(R.id.ttv_countPrice_OrderDetailsActivity)
    TTView ttvCountPrice;
    @BindView(R.id.rl_OrderDetailsActivity)
    RelativeLayout rlOrderDetailsActivity;
    @BindView(R.id.ll_meal_OrderDetailsActivity)
    LinearLayout llMeal;
    /**
     * Order id sent to the details, WeChat and update requests; it comes from the intent or, on a
     * PAY_STATUE resume, from SpUtils.
     */
    private String orderId;
    /**
     * Passed unchanged to updateOrder; it is -1 when the intent has no VERSION extra.
     */
    private int version;
    /**
     * Popup labels: index 0 starts WeChat pay, and any other index only restores the screen light.
     */
    private List<String> list;
    /**
     * Read from the intent on every resume; a nonzero value switches onResume to the order-update
     * path.
     */
    private int payStatue = 0;
    /**
     * 购买类型：1、2 课程或试题，3 补考，4 套餐
     */
    private int buyType;
    private String userName;
    /**
     * Null until GetOrderDetails succeeds; choosing WeChat pay while it is null shows a toast and
     * closes the screen.
     */
    private OrderDetailsBean.DataBean orderBean;
    /**
     * Created when WeChat is chosen in the popup; goPayWeiXin and GetWXPayInfo both send through
     * it, so it must exist before either runs.
     */
    private IWXAPI iwxapi;
    /**
     * The order's payUrl, copied in setData; when present it is parsed as JSON pay fields, which
     * skips the server round trip.
     */
    private String orderPayInfo;


    /**
     * Only sets the layout; binding and data loading happen in onResume through initData, which
     * must run after setContentView so the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_order_details);
    }

    /**
     * These extra keys must match the ones initData reads; for example buyType 4 with version 3
     * travels as BUY_HISTORY_TYPE 4 and VERSION 3.
     */
    public static void openActivity(Activity activity, int buyType, String orderId, int version) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("BUY_HISTORY_TYPE", buyType);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("VERSION", version);
        activity.startActivity(intent);
    }

    private void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        buyType = intent.getIntExtra("BUY_HISTORY_TYPE", 0);
        orderId = intent.getStringExtra("ORDER_ID");
        version = intent.getIntExtra("VERSION", -1);
        // Persisted because the PAY_STATUE branch of onResume reads these three values back from
        // SpUtils rather than from the intent.
        SpUtils.saveBuyType(buyType);
        SpUtils.saveOrderId(orderId);
        SpUtils.saveVersion(version);
        list = new ArrayList<>();
        list.add("微信");
        list.add("取消");
        userName = SpUtils.getUserName();
        getOrderDetails(orderId);
    }

    private void getOrderDetails(String orderId) {
        // This blocking dialog stays up until GetOrderDetails hides it in either callback.
        showNoCancelDialog(R.string.get_data);
        Call<OrderDetailsBean> call = NetUtil.getInstance().createService(InterFace.class).getOrderDetails(orderId);
        call.enqueue(new GetOrderDetails());
    }

    @OnClick(R.id.tv_submitOrder_OrderDetailsActivity)
    public void onViewClicked() {
        // A new popup is built from list on each click.
        SelectPop selectPop = new SelectPop(getBaseActivity(), list);
        if (!selectPop.isShowing()) {
            // 灯光关闭
            TzUtils.lightOff(getBaseActivity());
            selectPop.showAtLocation(rlOrderDetailsActivity, Gravity.BOTTOM, 0, 0);
            // 灯光打开
            selectPop.setOnDismissListener(this);
            selectPop.SelectPopClick(new PopItemSelect());
        }
    }

    //设置屏幕锁灯打开
    @Override
    public void onDismiss() {
        TzUtils.lightOn(getBaseActivity());
    }

    private class PopItemSelect implements SelectPop.IOnPopClick {
        @Override
        public void itemClick(String type, int position) {
            if (position == 0) {
                // Created and registered on each WeChat choice, before the installed check, so
                // iwxapi is set before either pay path below uses it.
                iwxapi = WXAPIFactory.createWXAPI(getBaseActivity(), "YOUR_WECHAT_APP_ID", true);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (!iwxapi.isWXAppInstalled()) {
                    App.toast(R.string.please_installation_wechat_client);
                    return;
                }
                if (orderBean != null) {
                    // When TzUtils.isNull reports no stored pay info, the server is asked for pay
                    // parameters by order id.
                    if (TzUtils.isNull(orderPayInfo)) {
                        String orderId = orderBean.id;
                        payWeiXin(orderId);
                    } else {
                        goPayWeiXin(orderPayInfo);
                    }
                } else {
                    // The details never arrived, so there is nothing to pay for and the screen
                    // closes.
                    App.toast(R.string.order_info_incomplete);
                    finish();
                }
            } else {
                onDismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued Alipay result so handleMessage does not run after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zero or absent selects the normal load; any other value reloads the saved order and
        // reports the payment to the server.
        payStatue = getIntent().getIntExtra("PAY_STATUE", 0);
        if (payStatue != 0) {
            orderId = SpUtils.getOrderId();
            version = SpUtils.getVersion();
            buyType = SpUtils.getBuyType();
            updateOrderStatus(orderId, version);
        } else {
            // Runs on each ordinary resume, so binding and the details request repeat whenever the
            // screen comes back to the front.
            initData();
        }
    }


    private void updateOrderStatus(String orderId, int version) {
        // Sends the saved version with the order id; UpdateOrder decides where the user goes next.
        Call<UpdateOrderBean> call = NetUtil.getInstance().createService(InterFace.class).updateOrder(orderId, version);
        call.enqueue(new UpdateOrder());
    }

    private class UpdateOrder implements Callback<UpdateOrderBean> {

        @Override
        public void onResponse(Call<UpdateOrderBean> call, Response<UpdateOrderBean> response) {
            // The body is turned back into JSON and reread as BaseBean to reach code and message.
            // A null body becomes the JSON null, which parses back to null, so the screen just
            // finishes without a toast.
            String s = new Gson().toJson(response.body());
            LogUtils.d("修改订单成功：" + s);
            TzUtils.yzToken(getBaseActivity(), response.code());
            BaseBean baseResultBean = new Gson().fromJson(s, BaseBean.class);
            // Example: code 200 shows the success toast, opens MainActivity and closes; code 500
            // with a message shows that message and closes.
            if (baseResultBean != null && baseResultBean.code == 200) {
                App.toast(R.string.pay_success);
                MainActivity.openActivity(getBaseActivity());
                finish();
            } else {
                if (baseResultBean != null) {
                    App.toast(baseResultBean.message);
                }
                finish();
            }
        }

        @Override
        public void onFailure(Call<UpdateOrderBean> call, Throwable t) {
            // Failure only logs, and the screen stays open.
            LogUtils.d("修改订单失败：" + t);
        }
    }

    /**
     * The three update helpers send the same arguments to different endpoints; mHandler picks one
     * by buyType.
     */
    private void updateMealOrder(int state, String code, int payType) {
        Call<LoginBean.ResultBean> call = NetUtil.getInstance().createService(InterFace.class).updateMealOrder(state, code, payType);
        call.enqueue(new UpdateMealOrder());
    }

    private void updateMakeUpOrder(int state, String code, int payType) {
        Call<LoginBean.ResultBean> call = NetUtil.getInstance().createService(InterFace.class).updateMakeUpOrder(state, code, payType);
        // Make-up and course/test updates share one callback.
        call.enqueue(new UpdateCourseOrTestOrMakeUpOrder());
    }

    private void updateCourseOrTestOrder(int state, String code, int payType) {
        Call<LoginBean.ResultBean> call = NetUtil.getInstance().createService(InterFace.class).updateCourseOrTestOrder(state, code, payType);
        call.enqueue(new UpdateCourseOrTestOrMakeUpOrder());
    }

    private class UpdateMealOrder implements Callback<LoginBean.ResultBean> {
        @Override
        public void onResponse(Call<LoginBean.ResultBean> call, Response<LoginBean.ResultBean> response) {
        }

        /**
         * Only failure gives the user feedback: a retry toast and a log line.
         */
        @Override
        public void onFailure(Call<LoginBean.ResultBean> call, Throwable t) {
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("修改套餐支付状态失败：" + t);
        }
    }

    private class UpdateCourseOrTestOrMakeUpOrder implements Callback<LoginBean.ResultBean> {
        @Override
        public void onResponse(Call<LoginBean.ResultBean> call, Response<LoginBean.ResultBean> response) {

        }

        @Override
        public void onFailure(Call<LoginBean.ResultBean> call, Throwable t) {
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("修改课程/试题/补考支付状态失败：" + t);
        }
    }

    private void goPayWeiXin(String str) {
        // orderPayInfo holds the pay fields as JSON; they are copied one to one into the SDK
        // request, with the timestamp turned into the string PayReq takes.
        OrderPayBean dataBean = new Gson().fromJson(str, OrderPayBean.class);
        PayReq req = new PayReq();
        req.appId = dataBean.appid;
        req.partnerId = dataBean.partnerid;
        req.prepayId = dataBean.prepayid;
        req.nonceStr = dataBean.noncestr;
        req.timeStamp = String.valueOf(dataBean.timestamp);
        req.packageValue = dataBean.packageX;
        req.sign = dataBean.sign;
        // Hands the request to the WeChat client; nothing here waits for or reads the result.
        iwxapi.sendReq(req);
    }

    private void payZFB(String orderPhone, String orderInfo, float order_price, String orderCode) {
        Call<LoginBean.ResultBean> call = NetUtil.getInstance().createService(InterFace.class).getZFBPayInfo(orderPhone, orderInfo, order_price, orderCode);
        call.enqueue(new GetZFBPayInfo());
    }

    private class GetZFBPayInfo implements Callback<LoginBean.ResultBean> {
        @Override
        public void onResponse(Call<LoginBean.ResultBean> call, Response<LoginBean.ResultBean> response) {
            // Continues only when there is a body and errorCode is 1; any other response ends
            // silently.
            if (response.body() == null || response.body().errorCode != 1) {
                return;
            }
            // On success errorMessage carries the order info that is passed to payV2.
            String orderInfo = response.body().errorMessage;   // 订单信息
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 returns only when the pay flow ends, so it runs on this worker thread
                    // and its result map goes to mHandler.
                    PayTask alipay = new PayTask(getBaseActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = Message.obtain();
                    // 1 is the only message code handleMessage acts on.
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        @Override
        public void onFailure(Call<LoginBean.ResultBean> call, Throwable t) {

        }
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                LogUtils.d("支付返回结果：" + resultStatus);
                // "9000" is the status this code treats as paid; any other status shows the memo.
                if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                    // Example: buyType 3 calls updateMakeUpOrder(2, orderId, 2); a buyType outside
                    // 1 to 4 skips the update but still shows the toast and leaves.
                    if (buyType == 1 || buyType == 2) {
                        updateCourseOrTestOrder(2, orderId, 2);
                    } else if (buyType == 3) {
                        updateMakeUpOrder(2, orderId, 2);
                    } else if (buyType == 4) {
                        updateMealOrder(2, orderId, 2);
                    }
                    App.toast(R.string.pay_success_re_learn);
                    // Opens the phone login screen right after enqueueing the update, without
                    // waiting for its response.
                    LoginPhoneActivity.openActivity(getBaseActivity());
                    finish();
                } else {
                    App.toast("2131820860" + payResult.getMemo());
                }
            }
        }
    };


    private void payWeiXin(String code) {
        // The dialog is hidden first thing in either GetWXPayInfo callback.
        showNoCancelDialog(R.string.get_data);
        Call<ResponseBody> call = NetUtil.getInstance().createService(InterFace.class).getWXPayInfo(code);
        call.enqueue(new GetWXPayInfo());
    }

    private class GetWXPayInfo implements Callback<ResponseBody> {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            hideNoCancelDialog();
            // Stays empty when there is no body or reading it throws.
            String data = "";
            try {
                if (response.body() != null) {
                    data = response.body().string();
                    LogUtils.d("微信信息返回：" + data);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            TzUtils.yzToken(getBaseActivity(), response.code());
            // The data is parsed twice: first as BaseBean for the status, then as WeChatPayBean
            // for the pay fields.
            BaseBean baseResultBean = new Gson().fromJson(data, BaseBean.class);
            if (baseResultBean != null && baseResultBean.code == 200) {
                WeChatPayBean weChatPayBean = new Gson().fromJson(data, WeChatPayBean.class);
                // Status 200 without a data object still cannot be paid, so the user gets the
                // pay-info failure toast.
                if (weChatPayBean == null || weChatPayBean.data == null) {
                    App.toast(R.string.get_payinfo_fail);
                    return;
                }
                WeChatPayBean.DataBean dataBean = weChatPayBean.data;
                PayReq req = new PayReq();
                req.appId = dataBean.appid;
                req.partnerId = dataBean.partnerid;
                req.prepayId = dataBean.prepayid;
                req.nonceStr = dataBean.noncestr;
                req.timeStamp = String.valueOf(dataBean.timestamp);
                req.packageValue = dataBean.packageX;
                req.sign = dataBean.sign;
                // Relies on iwxapi having been set by PopItemSelect before payWeiXin was called.
                iwxapi.sendReq(req);
            } else if (baseResultBean != null) {
                App.toast(baseResultBean.message);
            }
        }


        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            hideNoCancelDialog();
            // Failure hides the dialog and only logs.
            LogUtils.d("获取微信支付信息失败：" + t);
        }
    }


    private class GetOrderDetails implements Callback<OrderDetailsBean> {
        @Override
        public void onResponse(Call<OrderDetailsBean> call, Response<OrderDetailsBean> response) {
            hideNoCancelDialog();
            // Same round trip as UpdateOrder: the body is turned into JSON for the log, then read
            // back into a bean.
            String data = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取订单详情成功：" + data);
            OrderDetailsBean orderDetailsBean = new Gson().fromJson(data, OrderDetailsBean.class);
            // All three checks must pass; then orderBean is kept for the pay popup and the views
            // are filled.
            if (orderDetailsBean != null && orderDetailsBean.data != null && orderDetailsBean.code == 200) {
                orderBean = orderDetailsBean.data;
                setData(orderBean);
            } else {
                App.toast("获取订单详情失败");
            }
        }

        @Override
        public void onFailure(Call<OrderDetailsBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("获取订单详情失败：" + t);
        }
    }

    /**
     * The price appears twice with a ￥ prefix, as the line subtotal and as the total, because the
     * title fixes the count at one item. payUrl is kept for goPayWeiXin.
     */
    private void setData(OrderDetailsBean.DataBean dataBean) {
        ttvOrderTime.setContent(dataBean.createTime);
        ttvOrderNumber.setContent(dataBean.code);
        ttvOrderName.setContent(dataBean.name);
        tvUserName.setText(userName);
        ttvPrice.setTitle("共1件，小计：");
        ttvPrice.setContent("￥" + dataBean.price);
        ttvCountPrice.setContent("￥" + dataBean.price);
        orderPayInfo = dataBean.payUrl;
    }
}
