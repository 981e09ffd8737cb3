/*
 * Dialog that shows a picture loaded from a URL, with change and cancel buttons. setUrl loads it
 * through GlideUtils, with the load_pic mipmap on error, and changePic registers the callback that
 * the change button fires. Every button click dismisses the dialog first.
 */
package com.altavan.lawedu.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.GlideUtils;

/**
 * Shows the user's current picture with a "更换" action. cancelable: whether a tap outside closes it.
 */
public class SignShowDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final ImageView iv;
    private IOnRoleListener listener;

    public SignShowDialog(Activity activity, boolean cancelable) {
        super(activity);
        this.activity = activity;
        // Window features must be requested before setContentView, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sign_show);
        setCanceledOnTouchOutside(cancelable);
        iv = findViewById(R.id.iv_SignShowDialog);
        findViewById(R.id.tv_change_SignShowDialog).setOnClickListener(this);
        findViewById(R.id.tv_cancel_SignShowDialog).setOnClickListener(this);
    }

    /**
     * The views exist from the constructor, so this works before or after show.
     */
    public void setUrl(String url) {
        GlideUtils.loadImage(activity, url, iv, R.mipmap.load_pic);
    }

    public void changePic(IOnRoleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Cancel, or change with no listener set, only dismisses the dialog.
        if (v.getId() == R.id.tv_change_SignShowDialog && listener != null) listener.clickChange();
    }

    public interface IOnRoleListener {
        void clickChange();
    }
}
