/*
 * Completes a user's registration profile: it collects text fields and single-choice rows,
 * requests an SMS code, validates the form, checks the ID number with the server and then submits
 * everything. Each choice row writes an int field, such as lawType, sex or isOffice, and swaps
 * which icon is selected. The two popups write the chosen label into the education and
 * political-status views. Typing an instance number looks up its department. Submitting runs
 * checkMessage, then the TestCard duplicate check, then goSubmitAgain, and a 200 answer from
 * PerfectInfoMessage opens LoginPhoneActivity and closes this screen.
 */
package com.altavan.lawedu.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.altavan.lawedu.bean.NumberMessageBean;
import com.altavan.lawedu.utils.CountDownTimerUtils;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.IDCardUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.http_utils.HttpCallBack;
import com.altavan.lawedu.utils.pop.SelectPop;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the dismiss listener of both SelectPop popups, so closing either one always
 * restores the window brightness.
 */
public class PerfectMessageActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.ll_isOfficer_PerfectMessageActivity)
    LinearLayout llIsOfficer;
    @BindView(R.id.iv_isOfficer_PerfectMessageActivity)
    ImageView ivIsOfficer;
    @BindView(R.id.ll_noOfficer_PerfectMessageActivity)
    LinearLayout llNoOfficer;
    @BindView(R.id.iv_noOfficer_PerfectMessageActivity)
    ImageView ivNoOfficer;
    @BindView(R.id.ll_lawCertificate_PerfectMessageActivity)
    LinearLayout llLaw;
    @BindView(R.id.iv_lawCertificate_PerfectMessageActivity)
    ImageView ivLaw;
    @BindView(R.id.ll_supervisionCertificate_PerfectMessageActivity)
    LinearLayout llSupervision;
    @BindView(R.id.iv_supervisionCertificate_PerfectMessageActivity)
    ImageView ivSupervision;
    @BindView(R.id.ll_assistCertificate_PerfectMessageActivity)
    LinearLayout llAssistCertificate;
    @BindView(R.id.iv_assistCertificate_PerfectMessageActivity)
    ImageView ivAssistCertificate;
    @BindView(R.id.ll_selectSexMan_PerfectMessageActivity)
    LinearLayout llSelectSexMan;
    @BindView(R.id.iv_man_PerfectMessageActivity)
    ImageView ivMan;
    @BindView(R.id.ll_selectSexWoman_PerfectMessageActivity)
    LinearLayout llSelectSexWoman;
    @BindView(R.id.iv_woman_PerfectMessageActivity)
    ImageView ivWoman;
    @BindView(R.id.ll_selectHave_PerfectMessageActivity)
    LinearLayout llSelectHave;
    @BindView(R.id.iv_have_PerfectMessageActivity)
    ImageView ivHave;
    @BindView(R.id.ll_selectNot_PerfectMessageActivity)
    LinearLayout llSelectNot;
    @BindView(R.id.iv_not_PerfectMessageActivity)
    ImageView ivNot;
    @BindView(R.id.ll_PerfectMessageActivity)
    LinearLayout llPerfectMessageActivity;
    @BindView(R.id.et_instanceNumber_PerfectMessageActivity)
    BaseEditText etInstanceNumber;
    @BindView(R.id.et_idCard_PerfectMessageActivity)
    BaseEditText etIdCard;
    @BindView(R.id.et_phone_PerfectMessageActivity)
    BaseEditText etPhone;
    @BindView(R.id.et_code_PerfectMessageActivity)
    BaseEditText etCode;
    @BindView(R.id.tv_getCode_PerfectMessageActivity)
    BaseTextView tvGetCode;
    @BindView(R.id.tv_submit_PerfectMessageActivity)
    BaseTextView tvSubmitPerfectMessageActivity;
    @BindView(R.id.et_name_PerfectMessageActivity)
    BaseEditText etName;
    @BindView(R.id.tv_department_PerfectMessageActivity)
    BaseTextView tvDepartment;
    @BindView(R.id.et_post_PerfectMessageActivity)
    BaseEditText etPost;
    @BindView(R.id.et_lawOffice_PerfectMessageActivity)
    BaseEditText etLawOffice;
    @BindView(R.id.tt_lawNumber_PerfectMessageActivity)
    TTView ttLawNumber;
    @BindView(R.id.et_lawNumber_PerfectMessageActivity)
    BaseEditText etLawNumber;
    @BindView(R.id.et_unit_PerfectMessageActivity)
    BaseEditText etUnit;
    @BindView(R.id.ll_isLawTask_PerfectMessageActivity)
    LinearLayout llIsLawTask;
    @BindView(R.id.et_nationality_PerfectMessageActivity)
    BaseEditText etNationality;
    @BindView(R.id.et_politicalStatus_PerfectMessageActivity)
    BaseTextView etPoliticalStatus;
    @BindView(R.id.tv_highestEducation_PerfectMessageActivity)
    BaseTextView tvHighestEducation;
    @BindView(R.id.ll_already_PerfectMessageActivity)
    LinearLayout llAlready;
    @BindView(R.id.iv_already_PerfectMessageActivity)
    ImageView ivAlready;
    @BindView(R.id.ll_add_PerfectMessageActivity)
    LinearLayout llAdd;
    @BindView(R.id.iv_add_PerfectMessageActivity)
    ImageView ivAdd;
    @BindView(R.id.tv_dateBirth_PerfectMessageActivity)
    BaseTextView tvDateBirth;
    @BindView(R.id.et_lawTypes_PerfectMessageActivity)
    BaseEditText etLawTypes;
    @BindView(R.id.ll_administrative_PerfectMessageActivity)
    LinearLayout llAdministrative;
    @BindView(R.id.iv_administrative_PerfectMessageActivity)
    ImageView ivAdministrative;
    @BindView(R.id.ll_cause_PerfectMessageActivity)
    LinearLayout llCause;
    @BindView(R.id.iv_cause_PerfectMessageActivity)
    ImageView ivCause;
    @BindView(R.id.ll_enterprise_PerfectMessageActivity)
    LinearLayout llEnterprise;
    @BindView(R.id.iv_enterprise_PerfectMessageActivity)
    ImageView ivEnterprise;
    @BindView(R.id.ll_other_PerfectMessageActivity)
    LinearLayout llOther;
    @BindView(R.id.iv_other_PerfectMessageActivity)
    ImageView ivOther;
    @BindView(R.id.et_educationalDegree_PerfectMessageActivity)
    BaseEditText etEducationalDegree;
    /**
     * Drives the get-code button countdown; it is built in initView with a 60000 ms total and a
     * 1000 ms tick, so it counts down for 60 seconds.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Set from etPhone only when the get-code tap passes the 11-character check. The submission
     * reads etPhone again instead of this field, so it sends whatever the field holds at that
     * moment.
     */
    private String phoneNumber;
    /**
     * Filled once in initView and shown by the education popup; the picked string itself, not its
     * index, ends up in tvHighestEducation.
     */
    private List<String> highestEducationList = new ArrayList<>();
    /**
     * Filled once in initView for the political-status popup; 13 entries, which is why that popup
     * is given a fixed height.
     */
    private List<String> politicalStatusList = new ArrayList<>();
    /**
     * 2, 1 or 3 according to onLawTypeClicked. The default 2 matches ivLaw being selected in
     * initView, and the two must be changed together.
     */
    private int lawType = 2;
    /**
     * 1 makes the law number mandatory in checkMessage and shows "*" on ttLawNumber; 2 makes it
     * optional.
     */
    private int lawStatus = 1;
    /**
     * 1 or 0 from onSex; the default 1 matches ivMan being preselected.
     */
    private int sex = 1;
    private int isHave = 1; //资格 1有 2没有
    /**
     * 1 to 4 from onCompilationNature; the default 1 matches ivAdministrative being preselected.
     */
    private int compilationNature = 1;
    /**
     * 1 shows llIsLawTask and makes checkMessage require post, law types, law office and possibly
     * the law number; 0 hides that block and skips those checks.
     */
    private int isOffice = 1;
    /**
     * Captured from etLawNumber at the start of checkMessage and sent by goSubmitAgain, so the
     * submission carries the value seen when submit was tapped.
     */
    private String lawNumber;

    /**
     * Starts the screen with no extras; all state begins from the field defaults.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, PerfectMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be set before initView, because ButterKnife.bind needs the inflated
        // views to fill the @BindView fields.
        setContentView(R.layout.activity_perfect_message);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Null is passed as the first argument, and tvGetCode is the view the countdown updates.
        countDownTimerUtils = new CountDownTimerUtils(null, tvGetCode, 60000, 1000);
        // These preselected icons mirror the int field defaults, so the form and the submitted
        // values agree before any tap.
        ivLaw.setSelected(true);
        ivMan.setSelected(true);
        ivHave.setSelected(true);
        ivAlready.setSelected(true);
        ivAdministrative.setSelected(true);
        ivIsOfficer.setSelected(true);
        highestEducationList.add("博士研究生");
        highestEducationList.add("硕士研究生");
        highestEducationList.add("大学本科");
        highestEducationList.add("大学专科");
        highestEducationList.add("高中/中专");
        highestEducationList.add("初中");
        highestEducationList.add("小学");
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
        // Only the instance-number field is watched; every change may trigger a department lookup
        // through InputChange.
        etInstanceNumber.addTextChangedListener(new InputChange());
    }

    @OnClick({R.id.tv_getCode_PerfectMessageActivity, R.id.tv_submit_PerfectMessageActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode_PerfectMessageActivity:
                phoneNumber = etPhone.getTrimText();
                // TextUtils.isEmpty also covers null, and the length must be exactly 11, so a 10-
                // or 12-character entry is rejected before any request or countdown starts.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    App.toast(R.string.please_input_phone);
                    return;
                }
                getCode();
                break;
            case R.id.tv_submit_PerfectMessageActivity:
                checkMessage();
                break;
        }
    }

    private void getCode() {
        // The countdown starts before the request is sent, and neither GetCodeCall branch stops
        // it, so the button stays in countdown even after a failed request.
        countDownTimerUtils.start();
        // This dialog can't be cancelled by the user; both GetCodeCall callbacks hide it.
        showNoCancelDialog(R.string.get_code);
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).getCode(phoneNumber, TzUtils.getPhoneType(getContentResolver()));
        call.enqueue(new GetCodeCall());
    }

    @OnClick(R.id.tv_highestEducation_PerfectMessageActivity)
    public void onViewClicked() {
        // A new popup is built on every tap; OnItemClick(1) routes the picked label to
        // tvHighestEducation.
        SelectPop selectPop = new SelectPop(getBaseActivity(), highestEducationList);
        selectPop.showAtLocation(llPerfectMessageActivity, Gravity.BOTTOM, 0, 0);
        // The window is dimmed while the popup shows; onDismiss or an item click brightens it
        // again.
        TzUtils.lightOff(getBaseActivity());
        selectPop.setOnDismissListener(this);
        selectPop.SelectPopClick(new OnItemClick(1));
    }

    @OnClick(R.id.et_politicalStatus_PerfectMessageActivity)
    public void politicalStatus() {
        SelectPop selectPop = new SelectPop(getBaseActivity(), politicalStatusList);
        // Given an explicit 350 dp height, unlike the education popup, which keeps SelectPop's own
        // height.
        selectPop.setHeight(DimenUtil.dip2px(350));
        selectPop.showAtLocation(llPerfectMessageActivity, Gravity.BOTTOM, 0, 0);
        TzUtils.lightOff(getBaseActivity());
        selectPop.setOnDismissListener(this);
        // Type 2 makes OnItemClick write into etPoliticalStatus, which is a text view filled only
        // by this popup.
        selectPop.SelectPopClick(new OnItemClick(2));
    }

    @Override
    public void onDismiss() {
        TzUtils.lightOn(getBaseActivity());
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. For example, with
     * isOffice 0 and an empty post field, the officer block is skipped and the next check is the
     * ID card.
     */
    private void checkMessage() {
        lawNumber = etLawNumber.getTrimText();
        String idCard = etIdCard.getTrimText();
        if (TzUtils.isNull(etInstanceNumber.getTrimText())) {
            App.toast(R.string.please_input_your_instance_number);
            return;
        } else if (TzUtils.isNull(etName.getTrimText())) {
            App.toast(R.string.please_input_your_name);
            return;
        } else if (TzUtils.isNull(etPoliticalStatus.getTrimText())) {
            App.toast(R.string.please_input_your_political_status);
            return;
        } else if (TzUtils.isNull(etNationality.getTrimText())) {
            App.toast(R.string.please_input_your_nationality);
            return;
        } else if (TzUtils.isNull(tvHighestEducation.getTrimText())) {
            App.toast(R.string.please_select_education);
            return;
        } else if (TzUtils.isNull(etEducationalDegree.getTrimText())) {
            App.toast(R.string.please_input_your_educational_degree);
            return;
        } else if (TzUtils.isNull(etUnit.getTrimText())) {
            App.toast(R.string.please_perfect_your_unit_info);
            return;
        } else if (isOffice == 1) {
            if (TzUtils.isNull(etPost.getTrimText())) {
                App.toast(R.string.please_input_your_rank);
                return;
            } else if (TzUtils.isNull(etLawTypes.getTrimText())) {
                App.toast(R.string.please_input_your_field);
                return;
            } else if (TzUtils.isNull(etLawOffice.getTrimText())) {
                App.toast(R.string.please_input_your_law_office);
                return;
            } else if (lawStatus == 1 && TzUtils.isNull(lawNumber)) {
                App.toast(R.string.please_input_your_law_number);
                return;
            }
        }
        if (TzUtils.isNull(idCard)) {
            App.toast(R.string.please_input_your_card);
            return;
        } else if (TzUtils.isNull(etPhone.getTrimText()) || etPhone.getTrimText().length() != 11) {
            App.toast(R.string.please_input_phone);
            return;
        } else if (TzUtils.isNull(etCode.getTrimText())) {
            App.toast(R.string.please_input_code);
            return;
        } else if (IDCardUtils.isValidatedAllIdcard(idCard)) {
            Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).testCard(idCard);
            // TestCard submits once the check finds the ID card unused.
            call.enqueue(new TestCard());
        } else {
            App.toast(R.string.please_input_correct_idcard);
            return;
        }
    }

    /**
     * Reached only from TestCard after checkMessage has set lawNumber. Every other value is read
     * from the views now, when the duplicate check answers.
     */
    private void goSubmitAgain() {
        showNoCancelDialog(R.string.registrationt);
        // The argument order must match the InterFace.subUserInfo declaration; the int fields are
        // sent as raw codes.
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class)
                .subUserInfo(etInstanceNumber.getTrimText(), etIdCard.getTrimText(), etPhone.getTrimText(), etCode.getTrimText(),
                        etName.getTrimText(), etUnit.getTrimText(), etPost.getTrimText(), lawStatus, lawType, lawNumber,
                        sex, etNationality.getTrimText(), etPoliticalStatus.getTrimText(), tvHighestEducation.getTrimText(),
                        etEducationalDegree.getTrimText(), compilationNature, isHave, etLawOffice.getTrimText(),
                        etLawTypes.getTrimText(), isOffice);
        call.enqueue(new PerfectInfoMessage());
    }

    /**
     * Maps the tapped row to a lawType code (2, 1 or 3). It then sets each icon from whether the
     * tapped view is its row, so exactly one of the three stays selected.
     */
    @OnClick({R.id.ll_lawCertificate_PerfectMessageActivity, R.id.ll_supervisionCertificate_PerfectMessageActivity, R.id.ll_assistCertificate_PerfectMessageActivity})
    public void onLawTypeClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lawCertificate_PerfectMessageActivity:
                lawType = 2;
                break;
            case R.id.ll_supervisionCertificate_PerfectMessageActivity:
                lawType = 1;
                break;
            case R.id.ll_assistCertificate_PerfectMessageActivity:
                lawType = 3;
                break;
        }
        ivLaw.setSelected(view == llLaw);
        ivSupervision.setSelected(view == llSupervision);
        ivAssistCertificate.setSelected(view == llAssistCertificate);
    }

    /**
     * Besides setting isOffice, this toggles the visibility of the officer block whose fields
     * checkMessage validates only when isOffice is 1.
     */
    @OnClick({R.id.ll_isOfficer_PerfectMessageActivity, R.id.ll_noOfficer_PerfectMessageActivity})
    public void onOfficer(View view) {
        switch (view.getId()) {
            case R.id.ll_isOfficer_PerfectMessageActivity:
                llIsLawTask.setVisibility(View.VISIBLE);
                isOffice = 1;
                break;
            case R.id.ll_noOfficer_PerfectMessageActivity:
                llIsLawTask.setVisibility(View.GONE);
                isOffice = 0;
                break;
        }
        ivIsOfficer.setSelected(view == llIsOfficer);
        ivNoOfficer.setSelected(view == llNoOfficer);
    }

    /**
     * Rows map to codes 1 to 4 in the order administrative, cause, enterprise, other; the four
     * icons are reset by comparing each row to the tapped view.
     */
    @OnClick({R.id.ll_administrative_PerfectMessageActivity, R.id.ll_cause_PerfectMessageActivity, R.id.ll_enterprise_PerfectMessageActivity,
            R.id.ll_other_PerfectMessageActivity})
    public void onCompilationNature(View view) {
        switch (view.getId()) {
            case R.id.ll_administrative_PerfectMessageActivity:
                compilationNature = 1;
                break;
            case R.id.ll_cause_PerfectMessageActivity:
                compilationNature = 2;
                break;
            case R.id.ll_enterprise_PerfectMessageActivity:
                compilationNature = 3;
                break;
            case R.id.ll_other_PerfectMessageActivity:
                compilationNature = 4;
                break;
        }
        ivAdministrative.setSelected(view == llAdministrative);
        ivCause.setSelected(view == llCause);
        ivEnterprise.setSelected(view == llEnterprise);
        ivOther.setSelected(view == llOther);
    }

    /**
     * Keeps ttLawNumber's required marker in step with the checkMessage rule: "*" when lawStatus
     * is 1, blank when it is 2.
     */
    @OnClick({R.id.ll_already_PerfectMessageActivity, R.id.ll_add_PerfectMessageActivity})
    public void onLawStatus(View view) {
        switch (view.getId()) {
            case R.id.ll_already_PerfectMessageActivity:
                lawStatus = 1;
                ttLawNumber.setContent("*");
                break;
            case R.id.ll_add_PerfectMessageActivity:
                lawStatus = 2;
                ttLawNumber.setContent("");
                break;
        }
        ivAlready.setSelected(view == llAlready);
        ivAdd.setSelected(view == llAdd);
    }

    /**
     * Writes the isHave code 1 or 2, whose meaning is given on the field, and selects the matching
     * icon.
     */
    @OnClick({R.id.ll_selectHave_PerfectMessageActivity, R.id.ll_selectNot_PerfectMessageActivity})
    public void onIsHaveQualifications(View view) {
        switch (view.getId()) {
            case R.id.ll_selectHave_PerfectMessageActivity:
                isHave = 1;
                break;
            case R.id.ll_selectNot_PerfectMessageActivity:
                isHave = 2;
                break;
        }
        ivHave.setSelected(view == llSelectHave);
        ivNot.setSelected(view == llSelectNot);
    }

    /**
     * Man maps to 1 and woman to 0, a 1/0 pair unlike the 1/2 pairs used by the other choice rows.
     */
    @OnClick({R.id.ll_selectSexMan_PerfectMessageActivity, R.id.ll_selectSexWoman_PerfectMessageActivity})
    public void onSex(View view) {
        switch (view.getId()) {
            case R.id.ll_selectSexMan_PerfectMessageActivity:
                sex = 1;
                break;
            case R.id.ll_selectSexWoman_PerfectMessageActivity:
                sex = 0;
                break;
        }
        ivMan.setSelected(view == llSelectSexMan);
        ivWoman.setSelected(view == llSelectSexWoman);
    }

    /**
     * One class serves both popups; type selects the target view, so any value other than 1 writes
     * to political status.
     */
    private class OnItemClick implements SelectPop.IOnPopClick {
        int type;

        public OnItemClick(int type) {
            this.type = type;
        }

        @Override
        public void itemClick(String data, int position) {
            if (type == 1) {
                tvHighestEducation.setText(data);
            } else {
                etPoliticalStatus.setText(data);
            }
            // Restores brightness on selection as well, in case the popup stays open after a
            // click; onDismiss does the same when it closes.
            TzUtils.lightOn(getBaseActivity());
        }
    }

    private class GetCodeCall implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            // The body is turned back into JSON and read as BaseBean. A null body gives "null",
            // which Gson reads back as null, so no toast is shown.
            String s = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取验证码成功：" + s);
            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
            // 200 means the code was sent; any other code shows the server's message text.
            if (baseBean != null && baseBean.code == 200) {
                App.toast(R.string.code_alread_send_your_phone);
            } else if (baseBean != null) {
                App.toast(baseBean.message);
            }
        }

        /**
         * Hides the dialog and shows a generic retry toast; the countdown keeps running.
         */
        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("获取验证码失败：" + t);
            App.toast(R.string.get_data_fail_try);
        }
    }

    /**
     * An HttpCallBack that only hides the dialog and logs, on success and on failure alike.
     */
    private class GetPerfectMessage implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            hideNoCancelDialog();
            LogUtils.d("完善信息成功：" + result);
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            LogUtils.d("完善信息失败：" + throwable);
        }
    }

    /**
     * Handles the final submission. A 200 answer goes to the phone login screen and finishes this
     * one, and any other code shows the data text as a toast.
     */
    private class PerfectInfoMessage implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            hideNoCancelDialog();
            String s = new Gson().toJson(response.body());
            LogUtils.d("完善个人信息成功:" + s);
            BaseResultBean baseBean = new Gson().fromJson(s, BaseResultBean.class);
            if (baseBean != null && baseBean.code == 200) {
                LoginPhoneActivity.openActivity(getBaseActivity());
                finish();
            } else if (baseBean != null) {
                App.toast(baseBean.data);
            }
        }

        /**
         * A network failure only hides the dialog and logs; the user sees no toast and the form
         * stays filled for another try.
         */
        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("完善个人信息失败:" + t);
        }
    }

    private class TestCard implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            String s = new Gson().toJson(response.body());
            LogUtils.d("身份证查重成功：" + s);
            BaseResultBean bean = new Gson().fromJson(s, BaseResultBean.class);
            // The ID counts as already used only when the call returns 200 and data is present and
            // not "0"; otherwise the registration is submitted. No dialog is shown for this call, so
            // none is hidden here.
            if (bean != null && bean.data != null && bean.code == 200 && !"0".equals(bean.data)) {
                App.toast(R.string.the_id_has_been_used);
            } else {
                goSubmitAgain();
            }
        }

        /**
         * A failed duplicate check shows a toast and stops, so nothing is submitted.
         */
        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            LogUtils.d("身份证查重失败：" + t);
            App.toast(R.string.test_card_fail);
        }
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
     */
    private class InputChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String number = etInstanceNumber.getTrimText();
            // Only six or more trimmed characters send a lookup, and every such edit sends its own
            // request. Shorter input sends nothing and leaves tvDepartment as it was.
            if (number.length() > 5) {
                Call<ResponseBody> call = NetUtil.getInstance().createService(InterFace.class).numberCanUse(number);
                call.enqueue(new GetDepNumber());
            }
        }
    }

    private class GetDepNumber implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // s stays "" if the body cannot be read, or is missing as on a non-2xx answer.
            String s = "";
            try {
                // string() reads the body once; the result is kept in s so both Gson parses below
                // can use it.
                if (response.body() != null) s = response.body().string();
                LogUtils.d("返回：" + s);
            } catch (IOException e) {
                e.printStackTrace();
            }
            BaseBean baseResultBean = new Gson().fromJson(s, BaseBean.class);
            // 400 means the number cannot be used. The department shows "暂无" and the server's data
            // text is shown as a toast. Any other code is parsed as NumberMessageBean, and its
            // deptName fills the department field ("暂无" when there is no data). An empty s parses
            // to null and changes nothing.
            if (baseResultBean == null) {
                return;
            } else if (baseResultBean.code == 400) {
                BaseResultBean bean = new Gson().fromJson(s, BaseResultBean.class);
                tvDepartment.setText("暂无");
                App.toast(bean.data);
            } else {
                NumberMessageBean bean = new Gson().fromJson(s, NumberMessageBean.class);
                tvDepartment.setText(bean.data != null ? bean.data.deptName : "暂无");
            }
        }

        /**
         * Network failures are ignored, so the department text keeps its previous value.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

        }
    }
}
