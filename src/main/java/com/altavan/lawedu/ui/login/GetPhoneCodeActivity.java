/*
 * Receives a flow type, record ids and an area type through intent extras, immediately forwards to
 * the password-update or phone-rebind screen, and closes itself. The two openActivity overloads
 * write the extras that init reads back under the same keys. Requesting a code (getCode, answered
 * in GetCode) and checking one (VerificationCode, which forwards through goNext on success) share
 * the phone and type fields filled in init. Both callbacks reduce the response body to a
 * BaseResultBean before looking at its code.
 */
package com.altavan.lawedu.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.ui.UpdatePasswordActivity;
import com.altavan.lawedu.ui.mine.activity.ResetBindPhoneActivity;
import com.altavan.lawedu.utils.CountDownTimerUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.VerifyCodeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取手机验证码
 * */
public class GetPhoneCodeActivity extends BaseActivity implements VerifyCodeView.InputCompleteListener {

    @BindView(R.id.vcv_GetPhoneCodeActivity)
    VerifyCodeView vcvGetPhoneCodeActivity;
    @BindView(R.id.tv_GetPhoneCodeActivity)
    TextView tvGetPhoneCodeActivity;
    private CountDownTimerUtils countDownTimerUtils;
    private String userPhone;//手机号
    /**
     * Compared as a string: in init only "2" is tested, and every other value, "3" and null
     * included, takes the areaType route, while goNext() also recognises "3".
     */
    private String type;//跳转到个用途的标志
    private int version;//版本号
    private int infoVersion;//资料
    private String id;//用户id
    private String uliId;

    /**
     * 1 selects the longer ResetBindPhoneActivity overload that also passes infoVersion and uliId;
     * any other value, including the -1 default, selects the shorter one.
     */
    private int areaType;

    /**
     * 电话跳验证码跳转
     */
    public static void openActivity(Activity activity, String type, int version, String id, int areaType) {
        // Leaves out PHONE, INFO_VERSION and ULIID, so init reads them back as null, -1 and null.
        Intent intent = new Intent(activity, GetPhoneCodeActivity.class);
        intent.putExtra("LOGIN_GET_PHONE_CODE", type);
        intent.putExtra("VERSION", version);
        intent.putExtra("ID", id);
        intent.putExtra("AREA_TYPE", areaType);
        activity.startActivity(intent);
    }

    /**
     * 设置验证码跳转
     */
    public static void openActivity(Activity activity, String userPhone, String type, int version, int infoVersion, String id, String uliId, int areaType) {
        // Keys here must match the keys read in init; a mismatch yields null or -1 rather than an
        // error.
        Intent intent = new Intent(activity, GetPhoneCodeActivity.class);
        intent.putExtra("PHONE", userPhone);
        intent.putExtra("LOGIN_GET_PHONE_CODE", type);
        intent.putExtra("VERSION", version);
        intent.putExtra("INFO_VERSION", infoVersion);
        intent.putExtra("ID", id);
        intent.putExtra("ULIID", uliId);
        intent.putExtra("AREA_TYPE", areaType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(GetPhoneCodeActivity.this);
        setContentView(R.layout.activity_get_phone_code);
        init();
    }

    /**
     * 初始化操作
     */
    private void init() {
        ButterKnife.bind(GetPhoneCodeActivity.this);

        Intent intent = getIntent();
        // Int extras default to -1 and string extras to null when absent.
        infoVersion = intent.getIntExtra("INFO_VERSION", -1);
        type = intent.getStringExtra("LOGIN_GET_PHONE_CODE");
        userPhone = intent.getStringExtra("PHONE");
        version = intent.getIntExtra("VERSION", -1);
        id = intent.getStringExtra("ID");
        uliId = intent.getStringExtra("ULIID");
        areaType = intent.getIntExtra("AREA_TYPE", -1);

        // This screen only forwards by type and closes itself at once, so no code is requested or
        // checked here and the screen stays off the back stack.
        if (TextUtils.equals(type, "2")) goNext();
        else goNext(areaType);

        finish();
    }


    //手机号跳转
    private void goNext(int areaType) {
        // Example: areaType 1 forwards version, id, infoVersion, uliId and areaType; 0 or -1
        // forwards only version, id and areaType.
        if (areaType == 1) {
            ResetBindPhoneActivity.openActivity(getBaseActivity(), version, id, infoVersion, uliId, areaType);
        } else {
            ResetBindPhoneActivity.openActivity(getBaseActivity(), version, id, areaType);
        }
    }

    /**
     * 验证码成功后的跳转
     */
    private void goNext() {
        // Any other type starts nothing, yet both callers finish right after.
        if (TextUtils.equals(type, "2")) {//设置密码跳转
            UpdatePasswordActivity.openActivity(getBaseActivity(), version, id, infoVersion, uliId);
        } else if (TextUtils.equals(type, "3")) {//重新绑定手机号
            ResetBindPhoneActivity.openActivity(getBaseActivity(), version, id, infoVersion, uliId, areaType);
        }
    }



    /**
     * 获取验证码操作
     */
    private void getCode() {
        // The request carries the PHONE extra and a phone type read through the content resolver;
        // the answer arrives asynchronously in GetCode.
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).getCode(userPhone, TzUtils.getPhoneType(getContentResolver()));
        call.enqueue(new GetCode());
        countDownTimerUtils.start();
    }


    @OnClick({R.id.iv_back_GetPhoneCodeActivity, R.id.tv_GetPhoneCodeActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_GetPhoneCodeActivity:
                finish();
                break;
            // Each tap sends a new request; this method has no guard against repeated taps.
            case R.id.tv_GetPhoneCodeActivity:
                //重新获取验证码
                getCode();
                break;
        }
    }

    @Override
    public void invalidContent() {

    }

    @Override
    public void inputComplete() {
        // Only an empty code gets feedback, a toast; a filled-in code gets no further action in
        // this method.
        String code = vcvGetPhoneCodeActivity.getEditContent();
        if (TzUtils.isNull(code)) {
            App.toast(R.string.please_input_code_after_submit);
        }
    }

    /**
     * 获取验证码请求返回的
     */
    private class GetCode implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            // The body is turned into JSON and parsed back; with Gson a null body becomes "null",
            // which parses to null, so an empty response shows no toast.
            String json = new Gson().toJson(response.body());
            LogUtils.d("获取验证码成功：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            BaseResultBean baseResultBean = new Gson().fromJson(json, BaseResultBean.class);
            // Server code 200 confirms sending; any other code shows the server's own message
            // text.
            if (baseResultBean != null && baseResultBean.code == 200) {
                App.toast(R.string.code_alread_send_your_phone);
            } else if (baseResultBean != null) {
                App.toast(baseResultBean.message);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            // A network or conversion failure, rather than a server rejection, lands here and
            // shows a generic retry toast.
            LogUtils.d("获取验证码失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    /**
     * 验证验证码请求返回的
     */
    private class VerificationCode implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            String json = new Gson().toJson(response.body());
            LogUtils.d("验证成功：" + json);
            TzUtils.yzToken(getBaseActivity(), response.code());
            BaseResultBean baseResultBean = new Gson().fromJson(json, BaseResultBean.class);
            // Only code 200 forwards and closes; any other code or a null body leaves the screen
            // open without a message.
            if (baseResultBean != null && baseResultBean.code == 200) {
                goNext();
                finish();
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            LogUtils.d("验证验证码失败：" + t);
            App.toast(R.string.verification_code_fail_try);
        }
    }
}
