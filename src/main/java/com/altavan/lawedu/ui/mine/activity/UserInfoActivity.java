/*
 * Shows a user's profile from the bean passed in the intent and lets the user replace the profile
 * photo. setMessage fills every row once from that bean: it masks the ID card and phone numbers,
 * and it hides the info rows when the bean has no info part. The edit button opens one of two edit
 * screens, chosen by whether info is present. The photo runs a chain of steps: picker, preview,
 * multipart upload through InterFace.upLoadFile, then updateAdmissionTicket with the returned
 * objectUrl and the version and userId kept from setMessage, then LoginNumberActivity. One
 * non-cancellable dialog stays up across both network calls, and every exit path of the chain
 * hides it.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.altavan.lawedu.bean.BaseResultBean;
import com.altavan.lawedu.bean.UpLoadFileBean;
import com.altavan.lawedu.bean.UserBean;
import com.altavan.lawedu.ui.login.LoginNumberActivity;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.dialog.SignShowDialog;
import com.altavan.lawedu.view.TTView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tt_name_UserInfoActivity)
    TTView ttName;
    @BindView(R.id.tt_sex_UserInfoActivity)
    TTView ttSex;
    @BindView(R.id.tt_idCode_UserInfoActivity)
    TTView ttIdCode;
    @BindView(R.id.tt_contactNumber_UserInfoActivity)
    TTView ttContactNumber;
    @BindView(R.id.tt_userName_UserInfoActivity)
    TTView ttUserName;
    @BindView(R.id.tt_ownedSite_UserInfoActivity)
    TTView ttOwnedSite;
    @BindView(R.id.tt_ownedArea_UserInfoActivity)
    TTView ttOwnedArea;
    @BindView(R.id.tt_depCategory_UserInfoActivity)
    TTView ttDepCategory;
    @BindView(R.id.tt_depName_UserInfoActivity)
    TTView ttDepName;
    @BindView(R.id.tt_unitName_UserInfoActivity)
    TTView ttUnitName;
    @BindView(R.id.tt_userPosition_UserInfoActivity)
    TTView ttUserPosition;
    @BindView(R.id.tt_licensedStatus_UserInfoActivity)
    TTView ttLicensedStatus;
    @BindView(R.id.tt_lawType_UserInfoActivity)
    TTView ttLawType;
    @BindView(R.id.tt_lawNumber_UserInfoActivity)
    TTView ttLawNumber;
    @BindView(R.id.tt_politicalStatus_UserInfoActivity)
    TTView ttPoliticalStatus;
    @BindView(R.id.tt_nationality_UserInfoActivity)
    TTView ttNationality;
    @BindView(R.id.tt_highestEducation_UserInfoActivity)
    TTView ttHighestEducation;
    @BindView(R.id.tt_educationalDegree_UserInfoActivity)
    TTView ttEducationalDegree;
    @BindView(R.id.tt_isHave_UserInfoActivity)
    TTView ttIsHave;
    @BindView(R.id.tt_compilationNature_UserInfoActivity)
    TTView ttCompilationNature;
    @BindView(R.id.tt_lawOffice_UserInfoActivity)
    TTView ttLawOffice;
    @BindView(R.id.tt_time_UserInfoActivity)
    TTView ttTime;
    @BindView(R.id.tt_field_UserInfoActivity)
    TTView ttField;
    @BindView(R.id.tt_isOfficer_UserInfoActivity)
    TTView ttIsOfficer;
    @BindView(R.id.ll_isLawTask_UserInfoActivity)
    LinearLayout llIsLawTask;
    @BindView(R.id.iv_loadPic_UserInfoActivity)
    ImageView ivLoadPicUserInfoActivity;
    /**
     * The profile bean this screen shows. It is also handed on unchanged to the edit screens.
     */
    private UserBean.DataBean bean;
    private SignShowDialog signShowDialog;
    /**
     * Copied from bean.users in setMessage and sent with the new photo URL in loadPic, so
     * setMessage must run before any upload.
     */
    private String userId;
    private int version;

    /**
     * The bean travels as a Serializable extra under "USER_BEAN", the same key initView reads
     * back.
     */
    public static void openActivity(Activity activity, UserBean.DataBean bean) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("USER_BEAN", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setTextBar(UserInfoActivity.this);
        // The layout must be set before binding, because the binding looks the views up in the
        // window's decor view.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // setMessage reads dataBean.users with no null checks, so the intent must carry a bean
        // whose users part is set.
        bean = (UserBean.DataBean) getIntent().getSerializableExtra("USER_BEAN");
        signShowDialog = new SignShowDialog(this, true);
        setMessage(bean);
    }

    @OnClick(R.id.tv_changeUserInfo_UserInfoActivity)
    public void onViewClicked() {
        // With no bean nothing opens. A bean with an info part goes to ChangeUserInfoActivity, and
        // any other bean goes to ChangeOtherUserInfoActivity.
        if (bean != null) {
            if (bean.info != null) {
                ChangeUserInfoActivity.openActivity(getBaseActivity(), bean);
            } else {
                ChangeOtherUserInfoActivity.openActivity(getBaseActivity(), bean);
            }
        }
    }

    private void setMessage(UserBean.DataBean dataBean) {
        UserBean.DataBean.UsersBean usersBean = dataBean.users;
        UserBean.DataBean.InfoBean infoBean = dataBean.info;
        userId = usersBean.id;
        version = usersBean.version;
        // Besides loading the image, this stores the photo URL in picUrl, which decides what a tap
        // on the photo does. The field initializer at its declaration runs when the object is
        // built, before onCreate, so it does not overwrite this value.
        GlideUtils.loadImage(this, picUrl = usersBean.pictUrl, ivLoadPicUserInfoActivity, R.mipmap.load_pic);
        ttName.setContent(usersBean.name);
        // Only sex 0 gives the first label; any other value, including unexpected ones, shows the
        // second.
        ttSex.setContent(usersBean.sex == 0 ? "女" : "男");
        // card needs at least 14 characters. The text at indices 3 to 13 (11 characters) is
        // swapped for 11 asterisks, so an 18-character number keeps its first 3 and last 4
        // characters. replace swaps every occurrence of that text, not just the one at index 3.
        String card = usersBean.card.replace(usersBean.card.substring(3, 14), "***********");
        ttIdCode.setContent(card);
        if (!TzUtils.isNull(usersBean.phone)) {
            // The phone needs at least 7 characters. Indices 3 to 6 become four asterisks, so an
            // 11-digit number shows its first 3 and last 4 digits.
            String hidePhone = usersBean.phone.replace(usersBean.phone.substring(3, 7), "****");
            ttContactNumber.setContent(hidePhone);
        } else {
            ttContactNumber.setContent("无");
        }
        ttUserName.setContent(TzUtils.isContent(usersBean.nickName));
        ttOwnedSite.setContent(TzUtils.isContent(usersBean.stationID));
        ttDepCategory.setContent(usersBean.deptID);
        ttDepName.setContent(dataBean.deptName);
        ttUnitName.setContent(usersBean.deptUnit);
        ttUserPosition.setContent(usersBean.position);
        ttTime.setContent(usersBean.createTime);
        if (infoBean != null) {
            int isLaw = infoBean.isLaw;
            ttIsOfficer.setContent(isLaw == 0 ? "否" : "是");
            // The law-task block is shown only when isLaw is non-zero, matching the yes/no text
            // set just above.
            if (isLaw == 0) {
                llIsLawTask.setVisibility(View.GONE);
            } else {
                llIsLawTask.setVisibility(View.VISIBLE);
            }
            // Only lawState 1 gives the first label; every other value shows the second.
            ttLicensedStatus.setContent(infoBean.lawState == 1 ? "持证" : "新增");
            ttField.setContent(infoBean.lawDomain);
            String lawType = "";
            // A lawType other than 1, 2 or 3 leaves the row empty.
            switch (infoBean.lawType) {
                case 1:
                    lawType = "监督证";
                    break;
                case 2:
                    lawType = "执法证";
                    break;
                case 3:
                    lawType = "辅助执法";
                    break;
            }
            ttLawType.setContent(lawType);
            ttLawNumber.setContent(TzUtils.isContent(infoBean.lawNumber));

            ttPoliticalStatus.setContent(infoBean.politicalLandscape);
            ttNationality.setContent(infoBean.national);
            ttHighestEducation.setContent(infoBean.highestEducation);
            ttEducationalDegree.setContent(infoBean.educationMajor);
            ttIsHave.setContent(infoBean.isLegalQualification == 1 ? "有" : "无");
            String organizationNature = "";
            // Values outside 1 to 4 leave the row empty.
            switch (infoBean.organizationNature) {
                case 1:
                    organizationNature = "行政编制";
                    break;
                case 2:
                    organizationNature = "事业编制";
                    break;
                case 3:
                    organizationNature = "企业编制";
                    break;
                case 4:
                    organizationNature = "其他";
                    break;
            }
            ttCompilationNature.setContent(organizationNature);
            ttLawOffice.setContent(infoBean.lawRoom);
        } else {
            // Without an info part, the rows that would read from it are hidden instead of left
            // blank. ttOwnedArea and llIsLawTask are not touched here.
            goneMessageShow();
        }
    }

    /**
     * Hides the twelve rows whose text comes from the info part, including the officer row.
     */
    private void goneMessageShow() {
        ttPoliticalStatus.setVisibility(View.GONE);
        ttNationality.setVisibility(View.GONE);
        ttHighestEducation.setVisibility(View.GONE);
        ttEducationalDegree.setVisibility(View.GONE);
        ttIsHave.setVisibility(View.GONE);
        ttIsOfficer.setVisibility(View.GONE);
        ttCompilationNature.setVisibility(View.GONE);
        ttField.setVisibility(View.GONE);
        ttLawOffice.setVisibility(View.GONE);
        ttLawType.setVisibility(View.GONE);
        ttLicensedStatus.setVisibility(View.GONE);
        ttLawNumber.setVisibility(View.GONE);
    }

    private String picUrl = "";

    @OnClick(R.id.iv_loadPic_UserInfoActivity)
    public void onSelectPic() {
        // With no stored photo URL, storage permission is requested and the picker opens once it
        // is granted. requestEach emits one Permission per requested name, and only one is
        // requested here. With a URL, the current photo is shown in the dialog, and its change
        // action also leads to the picker.
        if (TzUtils.isNull(picUrl)) {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                toSelectPic();
                            } else {
                                App.toast("拒绝");
                            }
                        }
                    });
        } else {
            // Guards against a second show while the dialog is already open. A tap while it is
            // open does nothing.
            if (!signShowDialog.isShowing()) {
                signShowDialog.setUrl(picUrl);
                signShowDialog.changePic(new ChangeSign());
                signShowDialog.show();
            }
        }
    }

    /**
     * Bridges the dialog's change action to the same picker flow used when no photo exists.
     */
    private class ChangeSign implements SignShowDialog.IOnRoleListener {

        @Override
        public void clickChange() {
            toSelectPic();
        }
    }

    /**
     * Exactly one image from the gallery, with no camera, compressed before return. The choice
     * comes back through onActivityResult with CHOOSE_REQUEST.
     */
    private void toSelectPic() {
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isCamera(false)
                .previewImage(true)
                .compress(true)
                .cropCompressQuality(90)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no effect, so no dialog is
        // shown for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // get(0) relies on minSelectNum(1) in toSelectPic.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The local file is previewed at once. The non-cancellable dialog then stays
                    // up until one of the upload callbacks hides it, or upLoadFile finds no file.
                    GlideUtils.loadImage(this, images.get(0).getPath(), ivLoadPicUserInfoActivity);
                    showNoCancelDialog(R.string.load_pic_img);
                    upLoadFile(images.get(0).getPath());
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void upLoadFile(String path) {
        // Wraps the file in a one-part multipart form under the field name "mFile". parts.get(0)
        // is that single part, which the upload call takes on its own.
        File file = new File(path);
        if (file.exists()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("mFile", file.getName(), fileBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            MultipartBody.Part part = parts.get(0);
            Call<UpLoadFileBean> call = NetUtil.getInstance().createService(InterFace.class).upLoadFile(part);
            call.enqueue(new UpLoadFile());
        } else {
            hideNoCancelDialog();
            App.toast(R.string.field);
        }
    }

    private class UpLoadFile implements Callback<UpLoadFileBean> {

        @Override
        public void onResponse(Call<UpLoadFileBean> call, Response<UpLoadFileBean> response) {
            // The body goes through Gson twice. A null body serialises to "null" and parses back
            // to null, which sends it to the failure branch.
            String body = new Gson().toJson(response.body());
            LogUtils.d("上传文件成功：" + body);
            UpLoadFileBean loadBean = new Gson().fromJson(body, UpLoadFileBean.class);
            // On code 200 the dialog is left open, because loadPic continues the chain and
            // UploadPic closes it.
            if (loadBean != null && loadBean.code == 200) {
                loadPic(loadBean.data.objectUrl);
            } else {
                hideNoCancelDialog();
                App.toast(R.string.field);
            }

        }

        @Override
        public void onFailure(Call<UpLoadFileBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("上传文件失败：" + t);
            App.toast(R.string.fail);
        }
    }

    private void loadPic(String objectUrl) {
        // version and userId come from setMessage. objectUrl is the storage URL the upload
        // response returned.
        Call<BaseResultBean> call = NetUtil.getInstance().createService(InterFace.class).updateAdmissionTicket(version, userId, objectUrl);
        call.enqueue(new UploadPic());
    }

    private class UploadPic implements Callback<BaseResultBean> {

        @Override
        public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
            String string = new Gson().toJson(response.body());
            LogUtils.d("上传准考证照片成功：" + string);
            BaseResultBean resultBean = new Gson().fromJson(string, BaseResultBean.class);
            // On code 200 the dialog closes, a success toast shows, and LoginNumberActivity opens.
            // Any other code or a null body closes the dialog with an error toast.
            if (resultBean != null && resultBean.code == 200) {
                hideNoCancelDialog();
                App.toast(R.string.upload_success);
                LoginNumberActivity.openActivity(UserInfoActivity.this);
            } else {
                hideNoCancelDialog();
                App.toast(R.string.field);
            }
        }

        @Override
        public void onFailure(Call<BaseResultBean> call, Throwable t) {
            hideNoCancelDialog();
            LogUtils.d("上传准考证照片成功：" + t);
            App.toast(R.string.fail);
        }
    }
}
