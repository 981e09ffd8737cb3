/*
 * Lets a user replace the phone number bound to an account through a chain of asynchronous
 * Retrofit calls. Tapping get-code first checks the number with testPhone, and only on a 200
 * result requests an SMS code and starts a 60-second countdown on the button. Tapping confirm
 * sends the code and number for verification, and a 200 result there triggers the update call,
 * whose form depends on the area type passed at launch. A successful update opens the phone login
 * screen. Each callback branches on the code field of a BaseResultBean rebuilt from the response
 * body.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.CountDownTimerUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetBindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone_ResetBindPhoneActivity)
    BaseEditText etPhone;
    @BindView(R.id.et_code_ResetBindPhoneActivity)
    BaseEditText etCode;
    @BindView(R.id.tv_getCode_ResetBindPhoneActivity)
    BaseTextView tvGetCode;


    /**
     * phone is re-read from the phone box on every click, so later callbacks see the value from
     * the latest click; id and uliId come from the launch intent.
     */
    private String phone, code, uliId, id;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * infoVersion is set only by the six-argument openActivity and otherwise stays -1; it is sent
     * only when areaType is 1.
     */
    private int version, infoVersion, areaType;

    /**
     * Without INFO_VERSION and ULIID extras the activity reads -1 and null for them, which the
     * update call uses only when areaType is 1.
     */
    public static void openActivity(Activity activity, int version, String id, int areaType) {
        Intent intent = new Intent(activity, ResetBindPhoneActivity.class);
        intent.putExtra("VERSION", version);
        intent.putExtra("ID", id);
        intent.putExtra("AREA_TYPE", areaType);
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity, int version, String id, int infoVersion, String uLiId, int areaType) {
        Intent intent = new Intent(activity, ResetBindPhoneActivity.class);
        intent.putExtra("VERSION", version);
        intent.putExtra("ID", id);
        intent.putExtra("INFO_VERSION", infoVersion);
        intent.putExtra("ULIID", uLiId);
        intent.putExtra("AREA_TYPE", areaType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_reset_bind_phone);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing int extras default to -1; an areaType of -1 takes the three-argument update
        // branch.
        version = intent.getIntExtra("VERSION", -1);
        infoVersion = intent.getIntExtra("INFO_VERSION", -1);
        id = intent.getStringExtra("ID");
        uliId = intent.getStringExtra("ULIID");
        areaType = intent.getIntExtra("AREA_TYPE", -1);
        // 60000 ms total with 1000 ms ticks gives 60 steps shown on the get-code button; it is
        // built here but started only after the number check passes.
        countDownTimerUtils = new CountDownTimerUtils(null, tvGetCode, 60000, 1000);
    }

    @OnClick({R.id.tv_getCode_ResetBindPhoneActivity, R.id.tv_confirm_ResetBindPhoneActivity})
    public void onViewClicked(View view) {
        // Read for both buttons before the switch, so the confirm branch sends whatever number the
        // box holds at that moment.
        phone = etPhone.getTrimText();
        switch (view.getId()) {
            case R.id.tv_getCode_ResetBindPhoneActivity:
                if (!TzUtils.isNull(phone)) {
                    getCode();
                } else {
                    App.toast(R.string.please_input_phone);
                }
                break;
            case R.id.tv_confirm_ResetBindPhoneActivity:
                code = etCode.getTrimText();
                // Both phone and code must be non-empty before verification is requested.
                if (!TzUtils.isNull(phone) && !TzUtils.isNull(code)) {
                    checkCode(phone, code);
                } else {
                    App.toast(R.string.please_input_code);
                }
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkCode(String phone, String code) {
        // Arguments go code first, then phone; no progress dialog is shown for this call.
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).verificationCode(code, phone);
        call.enqueue(new VerificationCode());
    }

    /**
     * 重绑对应类型用户的手机号码
     */
    private void resetBindPhone(String phone, int areaType) {
        // The dialog opened here stays up until UpdatePhone's onResponse or onFailure hides it.
        showNoCancelDialog(R.string.get_data);
        Call<BaseResultBean> call;
        // areaType 1 selects the five-argument update that also sends infoVersion and uliId; any
        // other value, including -1, sends only version, phone and id.
        if (areaType == 1) {
            call = NetUtil.getInstance().createService(InterFace.class).updateUserPhone(version, infoVersion, phone, id, uliId);
        } else {
            call = NetUtil.getInstance().createService(InterFace.class).updateUserPhone(version, phone, id);
        }
        call.enqueue(new UpdatePhone());
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks on the button once the activity is destroyed.
        countDownTimerUtils.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // TestPhone hides this dialog in both its success and failure paths.
        showNoCancelDialog(R.string.get_data);
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).testPhone(phone);
        call.enqueue(new TestPhone());
    }

    /**
     * Called only from TestPhone after a 200 check; sends the number together with a phone type
     * taken from the content resolver.
     */
    private void getCodeCall() {
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class)
                .getCode(phone, TzUtils.getPhoneType(getContentResolver()));
        call.enqueue(new GetCodeCallBack());
    }

    /**
     * Any result other than code 200, including an absent body, is treated as the number being
     * unavailable.
     */
    private class TestPhone implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            // Gson writes a null body as "null" and parses it back to null, so the bean null check
            // below also covers a missing body.
            String s = new Gson().toJson(response.body());
            // The HTTP status code goes to yzToken before the body's own code is inspected.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("手机号查重：" + s);
            BaseResultBean bean = new Gson().fromJson(s, BaseResultBean.class);
            if (bean != null && bean.code == 200) {
                getCodeCall();
                // The countdown starts at once, alongside the code request, so it runs whether or
                // not that request later succeeds.
                countDownTimerUtils.start();
            } else {
                App.toast("该手机号已绑定");
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.get_data_fail_try);
            LogUtils.d("手机号查重失败：" + e);
        }
    }

    /**
     * Reports the SMS request outcome only; it touches neither the countdown nor the dialog.
     */
    private class GetCodeCallBack implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            String s = new Gson().toJson(response.body());
            LogUtils.d("获取验证码成功：" + s);
            TzUtils.yzToken(getBaseActivity(), response.code());
            BaseResultBean baseBean = new Gson().fromJson(s, BaseResultBean.class);
            if (baseBean != null && baseBean.code == 200) {
                App.toast(R.string.code_alread_send_your_phone);
            } else if (baseBean != null) {
                // A non-200 result with a body shows the server's own message text.
                App.toast(baseBean.message);
            } else {
                App.toast(R.string.get_data_fail_try);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable e) {
            LogUtils.d("获取验证码失败：" + e);
            App.toast(R.string.get_data_fail_try);
        }
    }

    /**
     * Only code 200 moves on to the update; any other result or a transport failure stops the flow
     * with a toast.
     */
    private class VerificationCode implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            String s = new Gson().toJson(response.body());
            LogUtils.d("验证验证码成功：" + s);
            BaseResultBean baseResultBean = new Gson().fromJson(s, BaseResultBean.class);
            if (baseResultBean != null && baseResultBean.code == 200) {
                // Passes the phone field, which holds the number read at the most recent click.
                resetBindPhone(phone, areaType);
            } else {
                App.toast(R.string.data_err);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable e) {
            LogUtils.d("验证验证码失败：" + e);
            App.toast(R.string.get_data_fail_try);
        }
    }

    private class UpdatePhone implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("修改绑定手机号成功：" + s);
            BaseResultBean baseResultBean = new Gson().fromJson(s, BaseResultBean.class);
            if (baseResultBean != null && baseResultBean.code == 200) {
                App.toast(R.string.bind_phone_success);
                // On success the login screen is opened; this activity is not finished here.
                LoginPhoneActivity.openActivity(getBaseActivity());
            } else if (baseResultBean != null) {
                App.toast(baseResultBean.message);
            } else {
                App.toast(R.string.bind_phone_fail);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable e) {
            hideNoCancelDialog();
            App.toast(R.string.bind_phone_fail);
            LogUtils.d("绑定手机号失败：" + e);
        }
    }

}
