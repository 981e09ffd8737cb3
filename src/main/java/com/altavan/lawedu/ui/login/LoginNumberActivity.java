/*
 * Screen for signing in with an account and a password. The login click checks both trimmed
 * fields, then sends a login request whose reply is handled by LoginPhoneActivity.LoginCallBack.
 * If the server asks for a role, the chosen role and user ID go into a second loginAgain request
 * with the same credentials. The switch click opens the phone-code login screen and closes this
 * one.
 */
package com.altavan.lawedu.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 账号密码登录
 */
public class LoginNumberActivity extends BaseActivity {
    @BindView(R.id.et_number_LoginNumberActivity)
    BaseEditText etNumber;
    @BindView(R.id.et_password_LoginNumberActivity)
    BaseEditText etPassword;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginNumberActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setTextBar(this);
        setContentView(R.layout.activity_login_number);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_login_LoginNumberActivity, R.id.tv_switch_LoginNumberActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_LoginNumberActivity:
                String number = etNumber.getTrimText();
                String password = etPassword.getTrimText();
                // The account is checked before the password, so when both are empty only the
                // account prompt shows.
                if (TzUtils.isNull(number)) {
                    App.toast("请输入账号");
                } else if (TzUtils.isNull(password)) {
                    App.toast("请输入密码");
                } else {
                    // The non-cancelable dialog blocks further taps until LoginCallBack hides it.
                    showNoCancelDialog("登录中...");
                    NetUtil.getInstance().createService(InterFace.class).login(number, password, null)
                            .enqueue(new LoginPhoneActivity.LoginCallBack(this, (roleID, userID) -> {
                                // The dialog is shown again because LoginCallBack already hid it
                                // when the first reply arrived.
                                showNoCancelDialog("登录中...");
                                // The follow-up callback gets a null LoginAgain, so a reply that
                                // lists roles again only shows the server message.
                                NetUtil.getInstance().createService(InterFace.class).loginAgain(number, password, roleID, userID)
                                        .enqueue(new LoginPhoneActivity.LoginCallBack(this, null));
                            }));
                }
                break;
            case R.id.tv_switch_LoginNumberActivity:
                LoginPhoneActivity.openActivity(this);
                finish();
                break;
        }
    }
}
