/*
 * Lets the signed-in user edit their profile and submit it to the server. openActivity passes the
 * profile bean in the Intent; onCreate then runs initView, which binds the views and calls
 * getData, which copies the bean into fields and calls setData to fill the form. The click
 * handlers change those fields and the selection images while the user edits. On save, the text is
 * read back and checked. Then next, the TestCard server check if the ID number changed, and
 * updateUserInfo run in turn, and a successful reply sends the user to the login screen.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseBean;
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.LoginBean;
import com.altavan.lawedu.bean.UserBean;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.IDCardUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.pop.SelectPop;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:修改用户信息
 */
public class ChangeUserInfoActivity extends BaseActivity implements PopupWindow.OnDismissListener{
    /**
     * These fields are injected by ButterKnife.bind in initView and stay null until then, so no
     * method that touches a view may run before that call.
     */
    @BindView(R.id.ll_ChangeUserInfoActivity)
    LinearLayout llChangeUserInfoActivity;
    @BindView(R.id.et_name_ChangeUserInfoActivity)
    BaseEditText etName;
    @BindView(R.id.ll_selectSexMan_ChangeUserInfoActivity)
    LinearLayout llSelectSexMan;
    @BindView(R.id.iv_man_ChangeUserInfoActivity)
    ImageView ivMan;
    @BindView(R.id.ll_selectSexWoman_ChangeUserInfoActivity)
    LinearLayout llSelectSexWoman;
    @BindView(R.id.iv_woman_ChangeUserInfoActivity)
    ImageView ivWoman;
    @BindView(R.id.et_card_ChangeUserInfoActivity)
    BaseEditText etCard;
    @BindView(R.id.et_unit_ChangeUserInfoActivity)
    BaseEditText etUnit;
    @BindView(R.id.et_post_ChangeUserInfoActivity)
    BaseEditText etPost;
    @BindView(R.id.ll_noOfficer_ChangeUserInfoActivity)
    LinearLayout llNoOfficer;
    @BindView(R.id.iv_noOfficer_ChangeUserInfoActivity)
    ImageView ivNoOfficer;
    @BindView(R.id.ll_isOfficer_ChangeUserInfoActivity)
    LinearLayout llIsOfficer;
    @BindView(R.id.iv_isOfficer_ChangeUserInfoActivity)
    ImageView ivIsOfficer;
    @BindView(R.id.ll_isLawTask_ChangeUserInfoActivity)
    LinearLayout llIsLawTask;
    @BindView(R.id.ll_lawCertificate_ChangeUserInfoActivity)
    LinearLayout llLawCertificate;
    @BindView(R.id.iv_lawCertificate_ChangeUserInfoActivity)
    ImageView ivLawCertificate;
    @BindView(R.id.ll_supervisionCertificate_ChangeUserInfoActivity)
    LinearLayout llSupervisionCertificate;
    @BindView(R.id.iv_supervisionCertificate_ChangeUserInfoActivity)
    ImageView ivSupervisionCertificate;
    @BindView(R.id.ll_assistCertificate_ChangeUserInfoActivity)
    LinearLayout llAssistCertificate;
    @BindView(R.id.iv_assistCertificate_ChangeUserInfoActivity)
    ImageView ivAssistCertificate;
    @BindView(R.id.ll_add_ChangeUserInfoActivity)
    LinearLayout llAdd;
    @BindView(R.id.iv_add_ChangeUserInfoActivity)
    ImageView ivAdd;
    @BindView(R.id.ll_already_ChangeUserInfoActivity)
    LinearLayout llAlready;
    @BindView(R.id.iv_already_ChangeUserInfoActivity)
    ImageView ivAlready;
    @BindView(R.id.et_lawNumber_ChangeUserInfoActivity)
    BaseEditText etLawNumber;
    @BindView(R.id.iv_have_ChangeUserInfoActivity)
    ImageView ivHave;
    @BindView(R.id.iv_not_ChangeUserInfoActivity)
    ImageView ivNot;
    @BindView(R.id.et_politicalStatus_ChangeUserInfoActivity)
    BaseTextView etPoliticalStatus;
    @BindView(R.id.et_nationality_ChangeUserInfoActivity)
    BaseEditText etNationality;
    @BindView(R.id.tv_highestEducation_ChangeUserInfoActivity)
    BaseTextView tvHighestEducation;
    @BindView(R.id.et_educationalDegree_ChangeUserInfoActivity)
    BaseEditText etEducationalDegree;
    @BindView(R.id.et_lawTypes_ChangeUserInfoActivity)
    BaseEditText etLawTypes;
    @BindView(R.id.et_lawOffice_ChangeUserInfoActivity)
    BaseEditText etLawOffice;
    @BindView(R.id.ll_administrative_ChangeUserInfoActivity)
    LinearLayout llAdministrative;
    @BindView(R.id.iv_administrative_ChangeUserInfoActivity)
    ImageView ivAdministrative;
    @BindView(R.id.ll_cause_ChangeUserInfoActivity)
    LinearLayout llCause;
    @BindView(R.id.iv_cause_ChangeUserInfoActivity)
    ImageView ivCause;
    @BindView(R.id.ll_enterprise_ChangeUserInfoActivity)
    LinearLayout llEnterprise;
    @BindView(R.id.iv_enterprise_ChangeUserInfoActivity)
    ImageView ivEnterprise;
    @BindView(R.id.ll_other_ChangeUserInfoActivity)
    LinearLayout llOther;
    @BindView(R.id.iv_other_ChangeUserInfoActivity)
    ImageView ivOther;
    @BindView(R.id.ll_selectHave_ChangeUserInfoActivity)
    LinearLayout llSelectHave;
    @BindView(R.id.ll_selectNot_ChangeUserInfoActivity)
    LinearLayout llSelectNot;
    @BindView(R.id.et_newPassword_ChangeUserInfoActivity)
    BaseEditText etNewPassword;
    @BindView(R.id.tt_lawNumber_ChangeUserInfoActivity)
    TTView ttLawNumber;
    @BindView(R.id.tv_department_ChangeUserInfoActivity)
    BaseTextView tvDepartment;

    /**
     * The option lists for the two pop-up pickers. Only getData fills them, and it appends rather
     * than clears.
     */
    private List<String> highestEducationList = new ArrayList<>();//最高学历集合
    private List<String> politicalStatusList = new ArrayList<>();//政治面貌集合
    private int changeType=1;

    /**
     * 跳转到当前Activity
     *
     * @param activity 当前页面的Activity
     */
    public static void openActivity(Activity activity, UserBean.DataBean dataBean) {
        // The bean goes in under the key "USER_BEAN", and initView reads it back with
        // getSerializableExtra under the same key, so the two keys must stay equal.
        Intent intent = new Intent(activity, ChangeUserInfoActivity.class);
        intent.putExtra("USER_BEAN", dataBean);
        activity.startActivity(intent);
    }

    /**
     * The loaded profile. updateUserInfo later reads the users and info version values from it, so
     * it must outlive the form edits.
     */
    private UserBean.DataBean bean;
    /**
     * oldCard keeps the ID number as loaded. next compares the edited number with it to decide
     * whether the duplicate check on the server is needed.
     */
    private String userId,oldCard;
    private String userName, idCard, post, dep, lawNumber, politicalStatus,highestEducation,educationalDegree,lawTypes,lawOffice,nationality;
    /**
     * Integer codes set by the click handlers: sex 1 man, 0 woman; lawState 1 has certificate, 2
     * from the "add" row, 0 forced for non-officers on save; lawType 1, 2 or 3; isOfficer and
     * isHave 1 or 0.
     */
    private int sex, lawState, lawType, isOfficer, isHave, compilationNature;//compilationNature编制性质（1行政 2事业 3企业 4其他）
    private String infoId;
    /**
     * Sent as typed in updateUserInfo. An empty value passes the save check, and a non-empty one
     * needs at least six characters.
     */
    private String password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        // Pans the window, rather than resizing it, when the soft keyboard opens over a lower
        // input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_change_user_info);
        // initView must come after setContentView, because ButterKnife.bind looks up the views in
        // the layout that was just inflated.
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // getData reads bean.users and bean.info without null checks, so the extra must be present
        // and carry both parts.
        bean = (UserBean.DataBean) getIntent().getSerializableExtra("USER_BEAN");
        getData();
    }

    private void getData() {
        // The copied fields are the working state: click handlers change them, setData displays
        // them, and the save handler overwrites the text-based ones.
        UserBean.DataBean.UsersBean usersBean = bean.users;
        UserBean.DataBean.InfoBean infoBean = bean.info;
        userId = usersBean.id;
        oldCard = usersBean.card;
        userName = usersBean.name;
        sex = usersBean.sex;
        dep = usersBean.deptUnit;
        post = usersBean.position;

        lawState = infoBean.lawState;
        lawType = infoBean.lawType;
        lawNumber = infoBean.lawNumber;
        isOfficer = infoBean.isLaw;
        infoId = infoBean.id;
        /*是否有法律职业资格证书*/
        isHave=infoBean.isLegalQualification;
        /*编制性质*/
        compilationNature=infoBean.organizationNature;

        nationality=infoBean.national;
        politicalStatus=infoBean.politicalLandscape;
        highestEducation=infoBean.highestEducation;
        educationalDegree=infoBean.educationMajor;
        lawTypes=infoBean.lawDomain;
        lawOffice=infoBean.lawRoom;

        // The department label comes from bean.deptName, while dep (deptUnit) is what goes into
        // etUnit and what is sent on save.
        tvDepartment.setText(bean.deptName);

        // Options shown by the highest-education picker opened in the no-argument onViewClicked.
        highestEducationList.add("博士研究生");
        highestEducationList.add("硕士研究生");
        highestEducationList.add("大学本科");
        highestEducationList.add("大学专科");
        highestEducationList.add("高中/中专");
        highestEducationList.add("初中");
        highestEducationList.add("小学");

        // Options shown by the political-status picker opened in politicalStatus().
        politicalStatusList.add("群众");
        politicalStatusList.add("无党派人士");
        politicalStatusList.add("中共党员");
        politicalStatusList.add("中共预备党员");
        politicalStatusList.add("共青团员");
        politicalStatusList.add("民革党员");
        politicalStatusList.add("民盟盟员");
        politicalStatusList.add("民建会员");
        politicalStatusList.add("民进会员");
        politicalStatusList.add("农工党党员");
        politicalStatusList.add("致公党党员");
        politicalStatusList.add("九三学社社员");
        politicalStatusList.add("台盟盟员");

        // setData has to run last, because it displays the fields assigned above.
        setData();
    }

    /**
     * The save button handler.
     */
    @OnClick({R.id.tv_save_ChangeUserInfoActivity,  })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_ChangeUserInfoActivity://保存

                // Text values are re-read here so the request carries the current input. The
                // choice values (sex, lawType, compilationNature and the others) were already
                // updated by their click handlers.
                userName = etName.getTrimText();
                idCard = etCard.getTrimText();
                post = etPost.getTrimText();
                dep = etUnit.getTrimText();
                password=etNewPassword.getTrimText();

                nationality=etNationality.getTrimText();
                politicalStatus=etPoliticalStatus.getTrimText();
                highestEducation=tvHighestEducation.getTrimText();
                educationalDegree=etEducationalDegree.getTrimText();
                lawTypes=etLawTypes.getTrimText();
                lawOffice=etLawOffice.getTrimText();

                boolean isAllComplete;
                // The OR chain is true as soon as any field is empty. Officers must also fill
                // post, lawTypes and lawOffice.
                if (isOfficer == 1) {//是否在法律岗位（1是 0否）
                    isAllComplete = TzUtils.isNull(userName)
                            || TzUtils.isNull(idCard)
                            || TzUtils.isNull(post)
                            || TzUtils.isNull(dep)
                            || TzUtils.isNull(nationality)
                            || TzUtils.isNull(politicalStatus)
                            || TzUtils.isNull(highestEducation)
                            || TzUtils.isNull(educationalDegree)
                            || TzUtils.isNull(lawTypes)
                            || TzUtils.isNull(lawOffice);
                    // Negated so that isAllComplete is true only when every required field is
                    // non-empty.
                    isAllComplete = !isAllComplete;
                } else {
                    // Non-officers are not checked on post, lawTypes or lawOffice. For example, an
                    // empty lawOffice blocks an officer's save but not a non-officer's.
                    isAllComplete = TzUtils.isNull(userName)
                            || TzUtils.isNull(idCard)
                            || TzUtils.isNull(dep)
                            || TzUtils.isNull(nationality)
                            || TzUtils.isNull(politicalStatus)
                            || TzUtils.isNull(highestEducation)
                            || TzUtils.isNull(educationalDegree);
                    isAllComplete = !isAllComplete;
                    // With lawState 0, the lawState == 1 check in next never asks a non-officer
                    // for a law number.
                    lawState = 0;//非执法人员默认无证
                    ivAdd.setSelected(true);
                }
                //如果密码不为空 且长度小于6
                if (!TzUtils.isNull(password)&&password.length()<6){
                    App.toast(R.string.input_correct_password);
                    return;
                }

                if (!isAllComplete) {
                    App.toast(R.string.please_complete);
                    return;
                }
                next();

                break;
        }
    }

    /**
     * Requires a law number when lawState is 1. Otherwise it updates at once if the ID number is
     * unchanged, runs the async duplicate check if it changed and is valid, and shows a toast if
     * it is invalid.
     */
    private void next() {
        lawNumber = etLawNumber.getTrimText();
        //有执法证件 并且证件号为空
        if (lawState == 1 && TzUtils.isNull(lawNumber)) {
            App.toast(R.string.please_input_your_law_number);
        }
        else {
            // TextUtils.equals also treats two nulls as equal, so an unchanged ID number skips the
            // network check entirely.
            if (TextUtils.equals(oldCard, idCard)) {//如果身份证号未更改
                updateUserInfo();
            } else if (IDCardUtils.isValidatedAllIdcard(idCard)) {//如果身份证号已更改
                // The call is asynchronous: updateUserInfo runs later, from TestCard, and only if
                // the server reports the number as unused.
                Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).testCard(idCard);
                call.enqueue(new TestCard());
            } else {
                App.toast(R.string.please_input_correct_idcard);
            }
        }
    }

    /**
     * Callback for a law-number duplicate check. If the body's result.errorCode is 1, the number
     * is reported as existing and a toast is shown; any other reply shows nothing.
     */
    private class TestLawNumber implements Callback<LoginBean> {
        String lawNumber;

        public TestLawNumber(String lawNumber) {
            this.lawNumber = lawNumber;
        }

        @Override
        public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
            if (response.body() != null && response.body().result.errorCode == 1) {//如果存在
                App.toast(R.string.the_law_number_alread);
            }
        }

        @Override
        public void onFailure(Call<LoginBean> call, Throwable t) {
            LogUtils.d("执法证号查重失败：" + t);
            App.toast(R.string.test_law_number_fail);
        }
    }

    private class TestCard implements Callback<BaseResultBean> {
        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            // The body is round-tripped through Gson. A null body serializes to "null", which
            // parses back to null, so the null check below also covers an empty response.
            String s = new Gson().toJson(response.body());
            LogUtils.d("身份证查重成功：" + s);
            BaseResultBean bean = new Gson().fromJson(s, BaseResultBean.class);
            if (bean != null) {
                // With code 200, data "0" means the number is unused and the update continues,
                // while any other data means it is taken. Codes other than 200 end here with no
                // message.
                if (bean.code == 200 && !"0".equals(bean.data)) {//如果存在
                    App.toast(R.string.the_id_has_been_used);
                }
                //不存在继续执行
                else if (bean.code == 200) {
                    updateUserInfo();
                }
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            LogUtils.d("身份证查重失败：" + t);
            App.toast(R.string.test_card_fail);
        }
    }


    /**
     * The dialog shown here is hidden in both UpdateUser callbacks. Arguments are passed by
     * position, so their order is bound to the updateUser parameter order.
     */
    private void updateUserInfo() {
        showNoCancelDialog( R.string.submit);

        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class)
                .updateUser(bean.users.version,
                        bean.info.version,
                        idCard,
                        userName,
                        dep,
                        post,
                        lawState,
                        lawType,
                        lawNumber,
                        sex,
                        nationality,
                        politicalStatus,
                        highestEducation,
                        educationalDegree,
                        lawTypes,
                        lawOffice,
                        isHave,
                        compilationNature,
                        isOfficer,
                        userId,
                        password,
                        infoId);
        call.enqueue(new UpdateUser());
    }

    private class UpdateUser implements Callback<BaseResultBean> {
        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            // The dialog is hidden first so that it closes whatever the result turns out to be.
            hideNoCancelDialog();
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(),response.code());
            LogUtils.d("修改个人信息成功：" + s);
            // Success requires a parsed body with code 200. The user is then sent to the login
            // screen and this activity finishes, so the form cannot be submitted again.
            BaseBean bean = new Gson().fromJson(s, BaseBean.class);
            if (bean != null && bean.code == 200) {
                App.toast(R.string.info_change_reset_login);
                LoginPhoneActivity.openActivity(getBaseActivity());
                finish();
            } else {
                App.toast(R.string.change_data_fail_try);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            hideNoCancelDialog();
            App.toast(R.string.change_data_fail_try);
            LogUtils.d("修改个人信息失败：" + t);
        }
    }

    /**
     * Both images are set from the clicked view, so exactly one sex option ends up selected; man
     * maps to 1 and woman to 0.
     */
    @OnClick({R.id.ll_selectSexMan_ChangeUserInfoActivity, R.id.ll_selectSexWoman_ChangeUserInfoActivity})
    public void onSexViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selectSexMan_ChangeUserInfoActivity:
                sex = 1;
                break;
            case R.id.ll_selectSexWoman_ChangeUserInfoActivity:
                sex = 0;
                break;
        }
        ivMan.setSelected(view == llSelectSexMan);
        ivWoman.setSelected(view == llSelectSexWoman);
    }

    /**
     * isOfficer controls both the visibility of the law-task section and which fields the save
     * handler requires.
     */
    @OnClick({R.id.ll_isOfficer_ChangeUserInfoActivity, R.id.ll_noOfficer_ChangeUserInfoActivity})
    public void onOfficer(View view) {
        switch (view.getId()) {
            case R.id.ll_isOfficer_ChangeUserInfoActivity:
                llIsLawTask.setVisibility(View.VISIBLE);
                isOfficer = 1;
                break;
            case R.id.ll_noOfficer_ChangeUserInfoActivity:
                llIsLawTask.setVisibility(View.GONE);
                isOfficer = 0;
                break;
        }
        ivIsOfficer.setSelected(view == llIsOfficer);
        ivNoOfficer.setSelected(view == llNoOfficer);
    }

    /**
     * The codes are law certificate 2, supervision certificate 1 and assist certificate 3, which
     * are the values setData uses to pick the selected image.
     */
    @OnClick({R.id.ll_lawCertificate_ChangeUserInfoActivity, R.id.ll_supervisionCertificate_ChangeUserInfoActivity, R.id.ll_assistCertificate_ChangeUserInfoActivity})
    public void onLawTypeViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lawCertificate_ChangeUserInfoActivity://法律资格证
                lawType = 2;
                break;
            case R.id.ll_supervisionCertificate_ChangeUserInfoActivity://行政执法证
                lawType = 1;
                break;
            case R.id.ll_assistCertificate_ChangeUserInfoActivity://协助执法证
                lawType = 3;
                break;
        }
        ivLawCertificate.setSelected(view == llLawCertificate);
        ivSupervisionCertificate.setSelected(view == llSupervisionCertificate);
        ivAssistCertificate.setSelected(view == llAssistCertificate);
    }

    /**
     * "Add" sets 2 and clears the required marker, while "already" sets 1 and shows "*". This
     * keeps the marker in step with the law-number check in next.
     */
    @OnClick({R.id.ll_add_ChangeUserInfoActivity, R.id.ll_already_ChangeUserInfoActivity})
    public void onLawStateViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_ChangeUserInfoActivity:
                lawState = 2;
                ttLawNumber.setContent("");//去掉星号
                break;
            case R.id.ll_already_ChangeUserInfoActivity:
                lawState = 1;
                ttLawNumber.setContent("*");
                break;
        }
        ivAdd.setSelected(view == llAdd);
        ivAlready.setSelected(view == llAlready);
    }

    /**
     * Codes 1 to 4 follow the compilationNature field comment, and the four images are updated so
     * that only the clicked row shows as selected.
     */
    @OnClick({R.id.ll_administrative_ChangeUserInfoActivity, R.id.ll_cause_ChangeUserInfoActivity, R.id.ll_enterprise_ChangeUserInfoActivity, R.id.ll_other_ChangeUserInfoActivity})
    public void onCompilationNature(View view) {
        switch (view.getId()) {
            case R.id.ll_administrative_ChangeUserInfoActivity:
                compilationNature = 1;
                break;
            case R.id.ll_cause_ChangeUserInfoActivity:
                compilationNature = 2;
                break;
            case R.id.ll_enterprise_ChangeUserInfoActivity:
                compilationNature = 3;
                break;
            case R.id.ll_other_ChangeUserInfoActivity:
                compilationNature = 4;
                break;
        }
        ivAdministrative.setSelected(view == llAdministrative);
        ivCause.setSelected(view == llCause);
        ivEnterprise.setSelected(view == llEnterprise);
        ivOther.setSelected(view == llOther);
    }

    /**
     * isHave is 1 for "have" and 0 for "not", and it is sent unchanged in updateUserInfo.
     */
    @OnClick({R.id.ll_selectHave_ChangeUserInfoActivity, R.id.ll_selectNot_ChangeUserInfoActivity})
    public void onIsHave(View view) {
        switch (view.getId()) {
            case R.id.ll_selectHave_ChangeUserInfoActivity:
                isHave = 1;
                break;
            case R.id.ll_selectNot_ChangeUserInfoActivity:
                isHave = 0;
                break;
        }
        ivHave.setSelected(view == llSelectHave);
        ivNot.setSelected(view == llSelectNot);
    }

    /**
     * setData only selects one image per group and never clears the others, so it relies on
     * running once on freshly inflated views.
     */
    private void setData() {
        /*姓名*/
        etName.setText(userName);
        /*性别*/
        if (sex == 0) {
            // Any sex value other than 0 shows as man.
            ivWoman.setSelected(true);
        } else {
            ivMan.setSelected(true);
        }
        /*身份证*/
        etCard.setText(oldCard);
        /*所属部门*/
        etUnit.setText(dep);
        /*职务*/
        etPost.setText(post);
        /*是否执法人员*/
        if (isOfficer == 0) {
            ivNoOfficer.setSelected(true);
            llIsLawTask.setVisibility(View.GONE);
        } else {
            ivIsOfficer.setSelected(true);
            llIsLawTask.setVisibility(View.VISIBLE);
        }

        /*执法证件 法律资格证-2 行政执法-1 执法协助证-3*/
        if (lawType == 1) {//行政执法
            ivSupervisionCertificate.setSelected(true);
        } else if (lawType == 3) {//执法协助证
            ivAssistCertificate.setSelected(true);
        } else {//法律资格证书
            ivLawCertificate.setSelected(true);
        }

        /*执法证件状态*/
        if (lawState == 1) {//有证
            ivAlready.setSelected(true);
            ttLawNumber.setContent("*");
        } else {//无证
            ivAdd.setSelected(true);
            ttLawNumber.setContent("");
        }
        /*执法号*/
        etLawNumber.setText(lawNumber);
        /*政治面貌*/
        etPoliticalStatus.setText(politicalStatus);
        /*民族*/
        etNationality.setText(nationality);
        /*最高学历*/
        tvHighestEducation.setText(highestEducation);
        /*学历或学位*/
        etEducationalDegree.setText(educationalDegree);
        /*承办法律事务*/
        etLawTypes.setText(lawTypes);
        /*所在法制科室*/
        etLawOffice.setText(lawOffice);

        /*是否有法律职业资格证书*/
        if (isHave == 1) {//有
            ivHave.setSelected(true);
        } else {//没有
            ivNot.setSelected(true);
        }
        /*编制性质*/
        switch (compilationNature) {
            case 1:
                ivAdministrative.setSelected(true);//行政编制
                break;
            case 2:
                ivCause.setSelected(true);//事业
                break;
            case 3:
                ivEnterprise.setSelected(true);//企业
                break;
            case 4:
                ivOther.setSelected(true);//其他
                break;
        }
    }

    /**
     * lightOff dims the activity while the picker is open, and onDismiss restores it through
     * lightOn.
     */
    @OnClick(R.id.tv_highestEducation_ChangeUserInfoActivity)
    public void onViewClicked() {
        SelectPop selectPop = new SelectPop(getBaseActivity(),highestEducationList);
        selectPop.showAtLocation(llChangeUserInfoActivity, Gravity.BOTTOM, 0, 0);
        TzUtils.lightOff(getBaseActivity());
        // The listener is set after showAtLocation and receives the pop-up's dismissal.
        selectPop.setOnDismissListener(this);

        selectPop.SelectPopClick(new OnItemClick(1));
    }

    @OnClick(R.id.et_politicalStatus_ChangeUserInfoActivity)
    public void politicalStatus() {
        SelectPop selectPop = new SelectPop(getBaseActivity(),politicalStatusList);
        // The political list is longer, so the pop-up gets a fixed height of 350 dp, converted to
        // pixels.
        selectPop.setHeight(DimenUtil.dip2px(350));
        selectPop.showAtLocation(llChangeUserInfoActivity, Gravity.BOTTOM, 0, 0);
        TzUtils.lightOff(getBaseActivity());
        selectPop.setOnDismissListener(this);

        selectPop.SelectPopClick(new OnItemClick(2));
    }

    @Override
    public void onDismiss() {
        TzUtils.lightOn(getBaseActivity());
    }

    /**
     * Writes the chosen text into the field its type selects (1 is education, anything else is
     * political status), and the save handler reads that text back.
     */
    private class OnItemClick implements SelectPop.IOnPopClick {

        int type;//1:最高学历 2：政治面貌

        public OnItemClick(int type) {
            this.type = type;
        }

        @Override
        public void itemClick(String data, int position) {
            if (type==1){
                tvHighestEducation.setText(data);
            }else {
                etPoliticalStatus.setText(data);
            }
            // Brightness is also restored here on item choice, besides in onDismiss.
            TzUtils.lightOn(getBaseActivity());
        }
    }
}
