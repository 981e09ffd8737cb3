/*
 * Sends a Bitmap to a WeChat chat: the image is wrapped in a WXMediaMessage with a scaled
 * thumbnail and posted as a SendMessageToWX request through the shared App.mWXapi. The thumbnail
 * keeps the aspect ratio at 150 px wide, so a 600×400 image gets a 150×100 thumbnail. One instance
 * serves every caller, and getInstance ignores its context argument.
 */
package com.altavan.lawedu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.altavan.lawedu.base.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Shares an image to a WeChat chat through App.mWXapi.
 */
public class WechatShareManager {
    private static final WechatShareManager instance = new WechatShareManager();

    public static WechatShareManager getInstance(Context context) {
        return instance;
    }

    public void shareWX(Bitmap bitmap) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail must stay small (WeChat limits its bytes).
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / bitmap.getWidth()), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each request's transaction id distinct.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        App.mWXapi.sendReq(req);
    }
}
