/*
 * Builds the first-start privacy prompt in onCreate as one spannable text whose two bracketed
 * names are tappable links, each opening its agreement screen over the host activity. The dialog
 * cannot be cancelled, so it ends only through its two buttons. Each button dismisses it; agree
 * stores the acceptance in SpUtils, and any other click sends the "AppClose" broadcast.
 */
package com.altavan.lawedu.utils.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.ProtocolActivity;
import com.altavan.lawedu.ui.UserProtocolActivity;
import com.altavan.lawedu.utils.SpUtils;

/**
 * First-start privacy summary with links to the user agreement and the privacy policy. "同意" saves
 * the acceptance; "不同意" closes the app's screens ("AppClose" broadcast).
 */
public class PrivacyProtocolDialog extends Dialog implements View.OnClickListener {
    private final BaseActivity activity;

    public PrivacyProtocolDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_protocol);
        setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您在使用前仔细阅读");
        link(text, "《用户协议》", false);
        text.append("和");
        link(text, "《隐私政策》", true);
        text.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。");
        TextView tvContent = findViewById(R.id.tv_content_PrivacyProtocolDialog);
        tvContent.setText(text);
        // Without LinkMovementMethod the TextView would draw the ClickableSpans but would not pass
        // taps to them.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agree_PrivacyProtocolDialog).setOnClickListener(this);
        findViewById(R.id.tv_disagree_PrivacyProtocolDialog).setOnClickListener(this);
    }

    private void link(SpannableStringBuilder text, String name, final boolean privacy) {
        // start is taken before the append, so the span covers exactly the appended name; for
        // example, the first link spans 15 to 21 after the 15-character opening text.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (privacy) ProtocolActivity.openActivity(activity);
                else UserProtocolActivity.openActivity(activity);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before acting, so either choice closes it, including when the
        // broadcast follows.
        dismiss();
        if (v.getId() == R.id.tv_agree_PrivacyProtocolDialog) {
            SpUtils.saveUserAcceptPrivacyProtocol(true);
        } else {
            // No acceptance is saved on this path.
            activity.sendBroadcast(new Intent("AppClose"));
        }
    }
}
