/*
 * Lets the user edit a user record passed in by intent: name, sex, ID card, unit, post and an
 * optional new password, with the department shown read-only. openActivity stores the
 * UserBean.DataBean under "USER_BEAN", initView reads it back into fields, and setData fills the
 * form. On save, onViewClicked reads the trimmed inputs and checks that required fields are filled
 * and the password length is valid. next then calls updateUserInfo directly if the ID card is
 * unchanged; otherwise it checks the card format and asks the server through TestCard first. On a
 * 200 result, UpdateUser opens the phone login screen and closes this one.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseBean;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.UserBean;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.IDCardUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeOtherUserInfoActivity extends BaseActivity {

    @BindView(R.id.et_name_ChangeOtherUserInfoActivity)
    BaseEditText etName;
    @BindView(R.id.iv_man_ChangeOtherUserInfoActivity)
    ImageView ivMan;
    @BindView(R.id.ll_selectSexMan_ChangeOtherUserInfoActivity)
    LinearLayout llSelectSexMan;
    @BindView(R.id.iv_woman_ChangeOtherUserInfoActivity)
    ImageView ivWoman;
    @BindView(R.id.ll_selectSexWoman_ChangeOtherUserInfoActivity)
    LinearLayout llSelectSexWoman;
    @BindView(R.id.et_card_ChangeOtherUserInfoActivity)
    BaseEditText etCard;
    @BindView(R.id.et_newPassword_ChangeOtherUserInfoActivity)
    BaseEditText etNewPassword;
    @BindView(R.id.tv_department_ChangeOtherUserInfoActivity)
    BaseTextView tvDepartment;
    @BindView(R.id.et_unit_ChangeOtherUserInfoActivity)
    BaseEditText etUnit;
    @BindView(R.id.et_post_ChangeOtherUserInfoActivity)
    BaseEditText etPost;
    /**
     * These fields hold the values sent to updateUser: initView seeds them from the bean,
     * onViewClicked overwrites the text ones from the form, and onSelectSex changes sex; oldCard
     * is never overwritten, so next can tell whether the card was edited.
     */
    private String userId;
    private String oldCard;
    private String userName;
    /**
     * Holds 1 for man and 0 for woman, as written by onSelectSex and read by setData.
     */
    private int sex;
    private String dep;
    private String post;
    private String password;
    private UserBean.DataBean bean;
    private String idCard;

    /**
     * initView reads the bean back with getSerializableExtra under the same "USER_BEAN" key, so
     * the two key strings must match.
     */
    public static void openActivity(Activity baseActivity, UserBean.DataBean bean) {
        Intent intent=new Intent(baseActivity,ChangeOtherUserInfoActivity.class);
        intent.putExtra("USER_BEAN",bean);
        baseActivity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_change_other_user_info);
        initView();
    }
    private void initView() {
        // Binding must come first, so the views are non-null before setData and tvDepartment are
        // written.
        ButterKnife.bind(this);
        // bean and bean.users are dereferenced without checks, so the activity relies on being
        // opened through openActivity with a bean that holds users.
        bean= (UserBean.DataBean) getIntent().getSerializableExtra("USER_BEAN");
        UserBean.DataBean.UsersBean usersBean=bean.users;
        userId=usersBean.id;
        oldCard=usersBean.card;
        userName=usersBean.name;
        sex=usersBean.sex;
        dep=usersBean.deptUnit;
        post=usersBean.position;
        tvDepartment.setText(bean.deptName);
        setData();
    }

    private void setData() {
        etName.setText(userName);
        // Any value other than 0 selects the man icon; for example, sex 2 shows as man.
        if (sex==0){
            ivWoman.setSelected(true);
        }else {
            ivMan.setSelected(true);
        }
        etCard.setText(oldCard);
        etUnit.setText(dep);
        etPost.setText(post);
    }

    @OnClick({R.id.ll_selectSexMan_ChangeOtherUserInfoActivity, R.id.ll_selectSexWoman_ChangeOtherUserInfoActivity})
    public void onSelectSex(View view) {
        switch (view.getId()) {
            case R.id.ll_selectSexMan_ChangeOtherUserInfoActivity:
                sex=1;
                break;
            case R.id.ll_selectSexWoman_ChangeOtherUserInfoActivity:
                sex=0;
                break;
        }
        // Both icons are set from the clicked view, so exactly one stays selected after a click.
        ivMan.setSelected(view == llSelectSexMan);
        ivWoman.setSelected(view == llSelectSexWoman);
    }

    @OnClick(R.id.tv_save_ChangeOtherUserInfoActivity)
    public void onViewClicked() {
        userName=etName.getTrimText();
        idCard=etCard.getTrimText();
        post=etPost.getTrimText();
        dep=etUnit.getTrimText();
        password=etNewPassword.getTrimText();
        boolean isAllComplete= true;
        if (TzUtils.isNull(userName)||TzUtils.isNull(idCard)||TzUtils.isNull(post)||TzUtils.isNull(dep)){
            isAllComplete=false;
        }
        // An empty password means it is left out of the change check; a non-empty one shorter than
        // 6, e.g. "12345", is rejected here, before the completeness toast, even when other fields
        // are empty.
        if (!TzUtils.isNull(password)&&password.length()<6){
            App.toast(R.string.input_correct_password);
            return;
        }
        if (isAllComplete) {
            next();
        } else {
            App.toast(R.string.please_complete);
        }
    }

    private void next() {
        // If the card is unchanged, both the format check and the server duplicate check are
        // skipped; for example, oldCard "A" and idCard "A" go straight to updateUserInfo.
        if (TextUtils.equals(idCard,oldCard)){
            updateUserInfo();
        }else {
            if (IDCardUtils.isValidatedAllIdcard(idCard)) {
                Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).testCard(idCard);
                call.enqueue(new TestCard());
            } else {
                App.toast(R.string.please_input_correct_idcard);
            }
        }
    }

    private void updateUserInfo() {
        showNoCancelDialog(R.string.submit);
        // The record's version from the intent bean is sent with the edited values, and password
        // is passed as read, even when empty.
        Call<BaseResultBean> call=NetUtil.getInstance().createService(InterFace.class)
                .updateUser(bean.users.version,idCard,userName,dep,post,sex,userId,password);
        call.enqueue(new UpdateUser());

    }

    private class UpdateUser implements Callback<BaseResultBean>{

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            // The body is re-serialized and parsed as BaseBean to read its code; a null body
            // becomes the JSON "null", which Gson parses to null, so it ends in the failure toast.
            String s=new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(),response.code());
            LogUtils.d("修改个人信息成功："+s);
            BaseBean bean= new Gson().fromJson(s,BaseBean.class);
            if (bean!=null&&bean.code==200){
                App.toast(R.string.info_change_reset_login);
                // A successful change forces a new login: the login screen opens and this activity
                // finishes.
                LoginPhoneActivity.openActivity(getBaseActivity());
                finish();
            }else {
                App.toast(R.string.change_data_fail_try);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            // The dialog is dismissed on network failure too, so the screen is not left blocked.
            hideNoCancelDialog();
            App.toast(R.string.change_data_fail_try);
            LogUtils.d("修改个人信息失败："+t);
        }
    }

    private class TestCard implements Callback<BaseResultBean>{

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            // The same JSON round trip as in UpdateUser; a null body falls through to the
            // check-failed toast.
            String s=new Gson().toJson(response.body());
            LogUtils.d("身份证查重成功："+s);
            BaseResultBean baseResultBean= new Gson().fromJson(s,BaseResultBean.class);
            // Only a 200 code with non-null data counts as an answer; otherwise no update is sent.
            if (baseResultBean!=null&&baseResultBean.data!=null&&baseResultBean.code==200){
                // "0" means the ID card is not used by anyone else yet
                if (!"0".equals(baseResultBean.data)){
                    App.toast(R.string.the_id_has_been_used);
                } else {
                    updateUserInfo();
                }
            } else {
                App.toast(R.string.test_card_fail);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable throwable) {
            LogUtils.d("身份证查重失败："+throwable);
            App.toast(R.string.test_card_fail);
        }
    }
}
