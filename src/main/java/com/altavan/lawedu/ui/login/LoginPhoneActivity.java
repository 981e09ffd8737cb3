/*
 * Screen for signing in with a phone number and a code sent to that phone. It also holds the login
 * reply handling that the account-password screen uses. Requesting a code checks for 11 digits,
 * sends the request and starts a 60-second countdown on the code button at once. On success
 * LoginCallBack saves the token and IDs and opens MainActivity; otherwise it either shows a role
 * picker, whose choice goes to the LoginAgain callback for a second request, or a message.
 * openActivity starts the screen in a fresh task.
 */
package com.altavan.lawedu.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.MultiRoleLoginBean;
import com.altavan.lawedu.utils.CountDownTimerUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.pop.SelectMultiRolePop;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手机验证码登录
 */
public class LoginPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone_LoginPhoneActivity)
    BaseEditText etPhone;
    @BindView(R.id.et_code_LoginPhoneActivity)
    BaseEditText etCode;
    @BindView(R.id.tv_getCode_LoginPhoneActivity)
    BaseTextView tvGetCode;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Refilled from the inputs on every click. The login lambda reads these fields only when a
     * role is picked, so it sends whatever values the latest click left here.
     */
    private String phone, code;

    /**
     * 会话结束（退出、401、改手机号/密码/资料）后进入登录：新任务，清掉其下的页面
     */
    public static void openActivity(Activity activity) {
        // The cast selects the Context overload, which does the work.
        openActivity((Context) activity);
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK finishes every page
        // already in the task, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setTextBar(this);
        setContentView(R.layout.activity_login_phone);
        ButterKnife.bind(this);
        // Needs tvGetCode, so it is created after ButterKnife.bind; 60000 ms in 1000 ms ticks
        // gives a 60-second wait.
        countDownTimerUtils = new CountDownTimerUtils(null, tvGetCode, 60000, 1000);
    }

    @OnClick({R.id.tv_getCode_LoginPhoneActivity, R.id.tv_login_LoginPhoneActivity, R.id.tv_switch_LoginPhoneActivity})
    public void onViewClicked(View view) {
        // Read before the switch, so every branch refreshes the shared fields, including the
        // switch branch.
        phone = etPhone.getTrimText();
        code = etCode.getTrimText();
        switch (view.getId()) {
            case R.id.tv_getCode_LoginPhoneActivity:
                // The whole text must be exactly eleven digits: 12345678901 passes, while ten
                // digits or a number with spaces fails.
                if (phone.matches("\\d{11}")) {
                    getCode();
                } else {
                    App.toast(R.string.please_input_phone);
                }
                break;
            case R.id.tv_login_LoginPhoneActivity:
                if (!phone.matches("\\d{11}")) {
                    App.toast(R.string.please_input_phone);
                } else if (TzUtils.isNull(code)) {
                    App.toast(R.string.please_input_code);
                } else {
                    showNoCancelDialog("登录中...");
                    NetUtil.getInstance().createService(InterFace.class).phoneLogin(phone, code, null)
                            .enqueue(new LoginCallBack(this, (roleID, userID) -> {
                                // Shown again because LoginCallBack hid the dialog before it
                                // offered the role picker.
                                showNoCancelDialog("登录中...");
                                NetUtil.getInstance().createService(InterFace.class).phoneLoginAgain(phone, code, roleID, userID)
                                        .enqueue(new LoginCallBack(this, null));
                            }));
                }
                break;
            case R.id.tv_switch_LoginPhoneActivity:
                LoginNumberActivity.openActivity(this);
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getCode(phone, TzUtils.getPhoneType(getContentResolver()));
        call.enqueue(new GetCode());
        // The countdown starts as soon as the request is queued, whether or not the request later
        // succeeds.
        countDownTimerUtils.start();
    }

    /**
     * Only shows the outcome: code 200 means the code was sent, any other code shows the server
     * message, and a missing body shows a generic retry message.
     */
    private class GetCode implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            BaseResultBean bean = response.body();
            LogUtils.d("获取验证码：" + new Gson().toJson(bean));
            if (bean != null && bean.code == 200) {
                App.toast(R.string.code_alread_send_your_phone);
            } else if (bean != null) {
                App.toast(bean.message);
            } else {
                App.toast(R.string.get_data_fail_try);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            LogUtils.d("获取验证码失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    /**
     * 登录返回：{code,message,data}；成功 200 data{token,userID}，多角色 data{userID,roles}（无token），失败时data可为文字
     */
    static class LoginResultBean {
        int code;
        String message;
        /**
         * Kept as raw JSON because a failed login can carry plain text here; it becomes a DataBean
         * only when it is a JSON object.
         */
        JsonElement data;

        static class DataBean {
            String token;
            String userID;
            /**
             * Sent for multi-role accounts instead of a token.
             */
            List<MultiRoleLoginBean.DataBean.RolesBean> roles;
        }
    }

    /**
     * Receives the picked role and the user ID from the first reply, and sends the second login
     * request.
     */
    interface LoginAgain {
        void loginAgain(String roleID, String userID);
    }

    /**
     * 登录请求返回（账号密码登录共用）：成功保存token进首页，多角色先选角色再登录
     */
    static class LoginCallBack implements Callback<ResponseBody> {
        private final BaseActivity activity;
        /**
         * Null on the second request. This turns off the role-picker branch, so any roles in that
         * reply fall through to the message toast.
         */
        private final LoginAgain again;

        LoginCallBack(BaseActivity activity, LoginAgain again) {
            this.activity = activity;
            this.again = again;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Hidden first, so the dialog closes on every outcome, including a parse failure.
            activity.hideNoCancelDialog();
            LoginResultBean bean = null;
            LoginResultBean.DataBean data = null;
            try {
                // Error replies are read as well, because their body may still carry a code and a
                // message.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                // string() reads and closes the body, so it runs once. An IOException here lands
                // in the catch with bean still null.
                String s = body == null ? null : body.string();
                LogUtils.d("登录返回：" + s);
                // A null or empty string gives a null bean, and malformed JSON throws; either way
                // the generic failure toast follows.
                bean = new Gson().fromJson(s, LoginResultBean.class);
                // A text data value, such as an error sentence, leaves data null instead of
                // failing the whole parse.
                if (bean != null && bean.data != null && bean.data.isJsonObject()) {
                    data = new Gson().fromJson(bean.data, LoginResultBean.DataBean.class);
                }
            } catch (Exception e) {
                LogUtils.d("登录返回解析失败：" + e);
            }
            if (bean == null) {
                App.toast(R.string.get_data_fail_try);
            } else if (bean.code == 200 && data != null && !TzUtils.isNull(data.token)) {
                SpUtils.saveToken(data.token);
                SpUtils.saveId(data.userID);
                // Only 1 to 9 digits are parsed, which keeps Integer.parseInt within int range:
                // 999999999 fits, while a 10-digit ID is saved only as text.
                if (data.userID != null && data.userID.matches("\\d{1,9}")) {
                    SpUtils.saveUserId(Integer.parseInt(data.userID));
                }
                MainActivity.openActivity(activity);
                activity.finish();
            } else if (again != null && data != null && data.roles != null && !data.roles.isEmpty()) {
                // Copied before the popup opens, so the later role callback sends this reply's
                // user ID.
                String userID = data.userID;
                SelectMultiRolePop pop = new SelectMultiRolePop(activity, data.roles);
                TzUtils.lightOff(activity);
                pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                pop.getRoleId(roleId -> {
                    // An empty role shows a prompt and sends nothing.
                    if (TzUtils.isNull(roleId)) {
                        App.toast("请选择角色");
                    } else {
                        again.loginAgain(roleId, userID);
                    }
                });
            } else {
                // Falls back to a fixed text when the server gave no message.
                App.toast(TzUtils.isNull(bean.message) ? "登录失败" : bean.message);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // On a network or conversion failure, the dialog is hidden and the generic retry toast
            // is shown.
            activity.hideNoCancelDialog();
            LogUtils.d("登录失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }
}
