/*
 * Drives an order payment through the app and its server for question-bank orders of type 6.
 * newOrder logs in, sets up MainActivity until a user name is stored and creates the order through
 * the API. openPay starts the pay screen with that order's id and version and waits until the
 * order number is displayed. weChatAnswers hands a PayResp to WXPayEntryActivity, follows it back
 * to the pay screen and returns whatever screen that screen starts once it finishes. orderState
 * reads the first entry of the first buy-history page, which the tests take to be the order just
 * created.
 */
package com.altavan.lawedu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.JobTest;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.OrderDetailsBean;
import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Paying an order: the pay screen, WeChat's answer through WXPayEntryActivity, the server's check. */
public class PayOrderTest extends JobTest {
    /**
     * A new service object is built on each call from the shared NetUtil instance.
     */
    private InterFace api() { return NetUtil.getInstance().createService(InterFace.class); }

    /** Opens the pay screen for a new question-bank order as QuestionDetailsActivity does, once the order is shown. */
    private PayOrderActivity openPay(OrderDetailsBean.DataBean order) {
        // Type 6 here must match the type passed to generateOrder and queried in orderState.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("BUY_HISTORY_TYPE", 6).putExtra("ORDER_ID", order.id).putExtra("VERSION", order.version);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        TTView number = pay.findViewById(R.id.ttv_orderNumber_OrderDetailsActivity);
        // The order number shows up only after setup returns, so the tests wait for it before
        // reading any other field.
        waitFor(() -> order.code.contentEquals(number.getTvContent().getText()));
        return pay;
    }

    private OrderDetailsBean.DataBean newOrder() throws Exception {
        loginAs("zhangsan", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The order is created only once MainActivity's setup has stored a user name for the
        // logged-in account.
        waitFor(() -> !SpUtils.getUserName().isEmpty());
        // The arguments are the name, a fresh order number, "b1", type 6 and a price of 30. That
        // price is what the first test expects to see shown as "￥30.0".
        return api().generateOrder("法律基础题库", TzUtils.generateOrderNumber(), "b1", 6, 30).execute().body().data;
    }

    /** WeChat's answer as the SDK hands it to WXPayEntryActivity, which reopens the pay screen; returns the screen opened after its check. */
    private Intent weChatAnswers(int errCode) throws Exception {
        // Only create() is run, because onResp is called directly, as the SDK would call it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        Intent reopen = nextScreen(entry);
        assertEquals(PayOrderActivity.class.getName(), reopen.getComponent().getClassName());
        PayOrderActivity pay = open(reopen);
        // The pay screen finishes after its server check. The screen it starts, or null if it
        // starts none, is the result.
        waitFor(pay::isFinishing);
        return nextScreen(pay);
    }

    private int orderState() throws Exception {
        return api().getBuyHistoryCourse(6, 1, 10).execute().body().data.list.get(0).state;
    }

    /** As it runs here: the order is shown, WeChat is chosen, the screen says WeChat is missing; WeChat's answer is checked and the order stays unpaid. */
    @Test
    public void payWithoutWeChatLeavesOrderUnpaid() throws Exception {
        OrderDetailsBean.DataBean order = newOrder();
        PayOrderActivity pay = openPay(order);
        assertEquals("法律基础题库", ((TTView) pay.findViewById(R.id.ttv_orderName_OrderDetailsActivity)).getTvContent().getText().toString());
        assertEquals(order.createTime, ((TTView) pay.findViewById(R.id.ttv_orderTime_OrderDetailsActivity)).getTvContent().getText().toString());
        assertEquals("￥30.0", ((TTView) pay.findViewById(R.id.ttv_countPrice_OrderDetailsActivity)).getTvContent().getText().toString());
        assertEquals("张三", pay.<TextView>findViewById(R.id.tv_userName_OrderDetailsActivity).getText().toString());

        click(pay.findViewById(R.id.tv_submitOrder_OrderDetailsActivity));
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = choice.getContentView().findViewById(R.id.rv_SelectPop);
        // The popup's list is measured and laid out by hand, at an arbitrary 1080 by 1920, so that
        // its row view holders exist for the lookup below.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 is the WeChat choice in this flow.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text_SelectPopItem));
        assertEquals("请先安装微信客户端", toast());
        // State 1 is what the unpaid order reports; paidOrderGoesOnToMain expects 2 once it is
        // paid.
        assertEquals(1, orderState());

        // errCode -2 is the SDK's user-cancel code. The pay screen then finishes without opening
        // another screen.
        assertNull(weChatAnswers(-2));
        assertEquals("订单未支付", toast());
        assertEquals(1, orderState());
    }

    /** With the order paid on the server, WeChat's answer leads through the server's check to MainActivity. */
    @Test
    public void paidOrderGoesOnToMain() throws Exception {
        OrderDetailsBean.DataBean order = newOrder();
        openPay(order);
        // The order is marked paid on the server before WeChat's success code 0 arrives, so the
        // pay screen's check finds it paid.
        server.markOrderPaid(order.id);
        Intent next = weChatAnswers(0);
        assertEquals("支付成功", toast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, orderState());
    }
}
