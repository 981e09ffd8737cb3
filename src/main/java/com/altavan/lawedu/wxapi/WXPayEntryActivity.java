/*
 * Receives the WeChat SDK's callback for a payment. The SDK handler routes the launching intent,
 * or a later one, to onResp. onResp logs the result code, hands control to the order screen and
 * closes this screen.
 */
package com.altavan.lawedu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.altavan.lawedu.ui.PayOrderActivity;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：重新打开订单页去核对订单
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // When handleIntent reports an intent the SDK does not handle, the screen closes at once
        // rather than staying open empty.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, because this instance is
        // reused rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("微信支付返回：" + baseResp.errCode);
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra(TzUtils.PAY_STATUE, 1);
        startActivity(intent);
        finish();
    }
}
