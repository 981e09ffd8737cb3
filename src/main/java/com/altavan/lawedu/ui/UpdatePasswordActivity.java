/*
 * Lets a user set a new password. The activity is launched with account identifiers as intent
 * extras. It checks the two entered passwords locally, then sends the new one through the
 * updateUser network call, and opens the phone login screen when the server's own result code is
 * 200. The two eye icons switch their password fields between visible and masked text, and the
 * newShow and confirmShow flags track each field's state. initView runs after setContentView, so
 * ButterKnife binds the fields before any click handler reads them.
 */
package com.altavan.lawedu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.et_newPassword_UpdatePasswordActivity)
    BaseEditText etNewPassword;
    @BindView(R.id.et_confirmPassword_UpdatePasswordActivity)
    BaseEditText etConfirmPassword;
    @BindView(R.id.iv_neweyes_UpdatePasswordActivity)
    ImageView ivNewEyes;
    @BindView(R.id.iv_confirmEyes_UpdatePasswordActivity)
    ImageView ivConfirmEyes;
    private String uliId;
    private int infoVersion;
    private String userId;
    private int version;

    /**
     * false means the next tap reveals the text: showOrHide(false) calls hideEye, which sets plain
     * TYPE_CLASS_TEXT. Each flag is flipped after every call.
     */
    private boolean newShow = false, confirmShow = false;

    /**
     * These extra keys must match the keys initView reads back; a mismatch silently yields -1 or
     * null.
     */
    public static void openActivity(Activity activity, int version, String userId, int infoVersion, String uliId) {
        Intent intent = new Intent(activity, UpdatePasswordActivity.class);
        intent.putExtra("VERSION", version);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("INFO_VERSION", infoVersion);
        intent.putExtra("ULIID", uliId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_update_password);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
       uliId= intent.getStringExtra("ULIID");
       // Missing int extras default to -1 and missing string extras come back null; both reach
       // updatePsd unchanged.
       infoVersion = intent.getIntExtra("INFO_VERSION",-1);
       version = intent.getIntExtra("VERSION",-1);
       userId = intent.getStringExtra("USER_ID");
    }

    @OnClick({R.id.iv_neweyes_UpdatePasswordActivity, R.id.iv_confirmEyes_UpdatePasswordActivity, R.id.tv_confirm_UpdatePasswordActivity})
    public void onViewClicked(View view) {
        // Both fields are read on every click, including eye taps, where the values are not used.
        String etNewPsd = etNewPassword.getTrimText();
        String etConfirmPsd = etConfirmPassword.getTrimText();

        switch (view.getId()) {
            case R.id.iv_neweyes_UpdatePasswordActivity:
                showOrHide(newShow, etNewPassword, ivNewEyes);
                newShow = !newShow;
                break;
            case R.id.iv_confirmEyes_UpdatePasswordActivity:
                showOrHide(confirmShow, etConfirmPassword, ivConfirmEyes);
                confirmShow = !confirmShow;
                break;
            case R.id.tv_confirm_UpdatePasswordActivity:

                // Checks run in order (empty, shorter than six, mismatch), and the first failure
                // toasts and returns. Example: "abc12" typed twice fails the length check, 5 < 6,
                // before equality is tested.
                if (TzUtils.isNull(etNewPsd) || TzUtils.isNull(etConfirmPsd)) {
                    App.toast(R.string.please_complete);
                    return;
                }

                // Only the new password's length is tested, because the next check forces the
                // confirmation to equal it.
                if (etNewPsd.length() < 6) {
                    App.toast(R.string.psd_min_length_more_six);
                    return;
                }

                if (!TextUtils.equals(etNewPsd, etConfirmPsd)) {
                    App.toast(R.string.please_examine_twice_psd);
                    return;
                }
                updatePsd(etNewPsd);//修改密码
                break;
        }
    }

    private void updatePsd(String etNewPsd) {
        // The dialog cannot be cancelled, so both callback paths must hide it or it stays on
        // screen.
        showNoCancelDialog(R.string.submit);
        // Only version, infoVersion, userId, the new password and uliId carry values; every other
        // argument is null or 0. enqueue returns at once and the result arrives in UpdatePsd.
        NetUtil.getInstance().createService(InterFace.class).updateUser(version, infoVersion, null, null, null, null, 0, 0, null, 0, null, null, null, null, null, null, 0, 0, 0, userId, etNewPsd, uliId).enqueue(new UpdatePsd());
    }

    private void showOrHide(boolean showOrHide, BaseEditText etPassword, ImageView ivPassword) {
        if (showOrHide) {
            showEye(etPassword, ivPassword);
        } else {
            hideEye(etPassword, ivPassword);
        }
    }


    /**
     * Sets plain text input so the characters show. The selection is then moved to the end so the
     * cursor sits after the text once the input type has changed.
     */
    private void hideEye(BaseEditText etPassword, ImageView ivPassword) {
        ivPassword.setImageResource(R.mipmap.login_eyes_show);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
        etPassword.setSelection(etPassword.length());
    }

    /**
     * Adding the password variation masks the characters again, and the icon switches to the
     * closed image.
     */
    private void showEye(BaseEditText etPassword, ImageView ivPassword) {
        ivPassword.setImageResource(R.mipmap.login_close);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setSelection(etPassword.length());
    }

    private class UpdatePsd implements Callback<BaseResultBean> {
        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            // A null body, as with an unsuccessful HTTP response, serializes to "null", which Gson
            // parses back to null. This sends that case to the failure toast.
            String s = new Gson().toJson(response.body());
            // The token check receives the HTTP status code before the body's own result is
            // examined.
            TzUtils.yzToken(getBaseActivity(),response.code());
            LogUtils.d("修改密码成功："+s);
            BaseResultBean baseBean = new Gson().fromJson(s, BaseResultBean.class);
            // Success requires the body's code field to be 200, not just a successful HTTP status.
            if (baseBean != null && baseBean.code == 200) {
                LoginPhoneActivity.openActivity(getBaseActivity());
                App.toast(R.string.update_success_reset_login);
            } else {
                App.toast(R.string.update_password_fail_try);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            // Reached when there is no HTTP response at all or conversion fails; it shows a
            // generic retry message.
            hideNoCancelDialog();
            LogUtils.d("修改密码失败："+t);
            App.toast(R.string.data_err_try_again);

        }
    }


}
