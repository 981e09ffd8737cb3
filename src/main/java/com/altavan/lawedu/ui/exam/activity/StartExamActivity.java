/*
 * Pre-exam screen that picks the stored public or professional package id according to the course
 * type, fetches that package's exam rule over Retrofit, and fills the info rows and the start
 * button from the result. Start becomes usable only when the current time lies between the rule's
 * begin and end times and study is complete. Formal and mock exams are also blocked when no
 * attempts remain. Pressing start, after an end-time reminder for formal and make-up exams, either
 * opens ExamActivity directly or, when the rule asks for anti-cheating checks, requires overlay
 * and camera permission and takes a photo through CameraActivity. That photo is shrunk, saved and
 * shown in ImageShowDialog, whose upload result opens ExamActivity with the image URL.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gamerole.orcameralib.CameraActivity;
import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.RuleBean;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SaveUtils;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.dialog.ImageShowDialog;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartExamActivity extends BaseActivity {
    @BindView(R.id.tl_StartExamActivity)
    TitleLayout tl;
    @BindView(R.id.ttv_userName_StartExamActivity)
    TTView ttvUserName;
    @BindView(R.id.ttv_unit_StartExamActivity)
    TTView ttvUnit;
    @BindView(R.id.ttv_area_StartExamActivity)
    TTView ttvArea;
    @BindView(R.id.ttv_type_StartExamActivity)
    TTView ttvType;
    @BindView(R.id.ttv_examFraction_StartExamActivity)
    TTView ttvExamFraction;
    @BindView(R.id.ttv_passLine_StartExamActivity)
    TTView ttvPassLine;
    @BindView(R.id.ttv_examStatus_StartExamActivity)
    TTView ttvExamStatus;
    @BindView(R.id.ttv_examLast_StartExamActivity)
    TTView ttvExamLast;
    @BindView(R.id.ttv_time_StartExamActivity)
    TTView ttvTime;
    @BindView(R.id.ttv_startTime_StartExamActivity)
    TTView ttvStartTime;
    @BindView(R.id.ttv_endTime_StartExamActivity)
    TTView ttvEndTime;
    @BindView(R.id.ttv_classStandard_StartExamActivity)
    TTView ttvClassStandard;
    @BindView(R.id.tv_startExam_StartExamActivity)
    BaseTextView tvStart;
    @BindView(R.id.tv_rule_StartExamActivity)
    BaseTextView tvRule;
    @BindView(R.id.tv_examRule_StartExamActivity)
    BaseTextView tvExamRule;

    private int examCoursType;//考试课程类型:0 公共，1专业
    private String userName;
    private String department;
    private int meal_id;
    private int user_id;
    /**
     * Set to 0 for the public package or 1 for the professional one in initData, then passed on to
     * ExamActivity.
     */
    private int examSubmitType = 0;
    private int examType;
    private int years;
    /**
     * Set to an empty string in initView and passed unchanged to ExamActivity.
     */
    private String is_file;
    /**
     * isCatch comes from the rule's isPreventExamsCheat in setData and decides in goAnswer whether
     * a photo is required first.
     */
    private boolean isTimes = true, isCatch, isTest;
    /**
     * Both package ids are read from SpUtils in initView, and initData picks one of them by course
     * type.
     */
    private String publicClassId;
    private String professionClassId;

    /**
     * initData treats couserType 0 as the public package and any other value as the professional
     * one. examType 1, 2 and 3 select the formal, mock and make-up exam texts.
     */
    public static void openActivity(Activity context, int couserType, int examType) {
        Intent intent = new Intent(context, StartExamActivity.class);
        intent.putExtra("EXAM_COURSE_TYPE", couserType);
        intent.putExtra("EXAM_TYPE", examType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_exam);
        TzUtils.setBlueTextBar(this);
        initView();
        // A screen recreated while the camera was in front gets the photo's path back here.
        if (savedInstanceState != null && savedInstanceState.getString("FILE_PATH") != null) {
            filePath = savedInstanceState.getString("FILE_PATH");
            outuputFile = new File(filePath);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // filePath is still null until openCamera runs. The null check in onCreate then skips the
        // restore.
        outState.putString("FILE_PATH", filePath);
    }

    private void initView() {
        isTest = false;
        is_file = "";
        ButterKnife.bind(this);
        Intent intent = getIntent();
        examCoursType = intent.getIntExtra("EXAM_COURSE_TYPE", 0);
        examType = intent.getIntExtra("EXAM_TYPE", 0);
        userName = SpUtils.getUserName();
        department = SpUtils.getUserUnit();
        isImg = SpUtils.getIsImg();
        user_id = SpUtils.getUserId();
        publicClassId = SpUtils.getPublicExamId();
        professionClassId = SpUtils.getProfessionExamId();

        // One name per screen instance, made from a TimeFormatUtil time value plus
        // "exam_before.jpg". It names both the camera's output file and the saved thumbnail.
        imgName = TimeFormatUtil.getNowLong() + "exam_before.jpg";
        // Any examType other than 1, 2 or 3 leaves the layout's default title and button texts.
        if (examType == 1) {
            tl.setTitleText("正式考试");
            ttvType.setContent("正式考试");
            tvStart.setText("开始正式考试");
        } else if (examType == 2) {
            ttvType.setContent("模拟考试");
            tl.setTitleText("模拟考试");
            tvStart.setText("开始模拟考试");
        } else if (examType == 3) {
            ttvType.setContent("补考考试");
            tl.setTitleText("补考考试");
            tvStart.setText("开始补考考试");
        }
        ttvUserName.setContent(userName);
        ttvUnit.setContent(department);
        // Start stays unclickable until setData finds the rule allows it.
        tvStart.setClickable(false);
        initData();
    }

    private void initData() {
        // A missing package id shows a toast asking to switch packages and closes the screen
        // without sending any request.
        if (examCoursType == 0) {
            if(!TzUtils.isNull(publicClassId)){
                getData(publicClassId);
                examSubmitType = 0;
            }else{
                App.toast("请将考试套餐切换为公共套餐");
                finish();
            }
        } else {
            if(!TzUtils.isNull(professionClassId)){
                getData(professionClassId);
                examSubmitType = 1;
            }else{
                App.toast("请将考试套餐切换为专业套餐");
                finish();
            }

        }

    }

    private void getData(String meal_id) {
        // The request runs asynchronously. Until GetExamRule handles the answer, the rows stay
        // empty and start stays unclickable.
        Call<RuleBean> ruleCall = NetUtil.getInstance().createService(InterFace.class).getFormalExamRule(meal_id);
        ruleCall.enqueue(new GetExamRule());
    }

    @OnClick({R.id.tv_startExam_StartExamActivity})
    public void onViewClicked() {
        // Formal (1) and make-up (3) exams first confirm against the end time shown in its row,
        // while mock exams go straight on. The negative button does nothing, so the screen stays
        // as it is.
        if (examType == 1 || examType == 3) {
            String content = "该套餐的考试结束时间为" + ttvEndTime.getTvContent().getText().toString() + "\n请在该套餐考试结束时间之前完成考试";
            TzUtils.dialog(this, "考试结束时间提醒", content, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goAnswer();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        } else {
            goAnswer();
        }

    }

    private void goAnswer() {
        if (isCatch) {
            // Without overlay permission the settings page opens and the method returns, so the
            // user must press start again after granting it.
            if (!Settings.canDrawOverlays(this)) {
                App.toast("当前无悬浮窗权限，请授权");
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OPEN_CAMERA);
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The permission answer arrives in onRequestPermissionsResult, which opens the
                // camera on success.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, OPEN_CAMERA);
            } else {
                openCamera();
            }
        } else {
            // Without the anti-cheating check no photo is taken, so an empty string is passed in
            // place of the image URL.
            ExamActivity.openActivity(getBaseActivity(), examSubmitType, examType, years, is_file, "");
            finish();
        }
    }

    /**
     * Handles the rule request. Only a complete rule with business code 200 reaches setData.
     */
    private class GetExamRule implements retrofit2.Callback<RuleBean> {

        @Override
        public void onResponse(Call<RuleBean> call, Response<RuleBean> response) {
            // The body is serialized to JSON, logged, and parsed back into a new RuleBean. A null
            // body becomes the JSON "null", which Gson parses back to null, so the else branch
            // runs.
            String json = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取考试规则成功：" + json);
            RuleBean ruleBean = new Gson().fromJson(json, RuleBean.class);
            // Start can become usable only when the business code is 200 and both TLP and USP are
            // present.
            if (ruleBean != null && ruleBean.data != null && ruleBean.data.TLP != null && ruleBean.data.USP != null && ruleBean.code == 200) {
                RuleBean.DataBean dataBean = ruleBean.data;
                setData(dataBean.TLP, dataBean.TGS, dataBean.USP);
            } else {
                // An unusable rule leaves start gray and unclickable, with a label saying no exam
                // is possible.
                App.toast(R.string.no_data);
                tvStart.setText("不可以考试");
                tvStart.setClickable(false);
                tvStart.setBackgroundColor(getResources().getColor(R.color.gray_cccccc));
            }
        }

        @Override
        public void onFailure(Call<RuleBean> call, Throwable t) {
            LogUtils.d("获取考试规则失败：" + t);
            // Failure only toasts; the button stays gray and unclickable as initView left it.
            App.toast(R.string.get_exam_rule_fail);
        }
    }

    /**
     * Derives the remaining attempts and the start button state from the rule's three parts.
     */
    private void setData(RuleBean.DataBean.TLPBean tlp, List<RuleBean.DataBean.TGSBean> tgsBeans, RuleBean.DataBean.USPBean usp) {
        int noExamNum = 0;
        // noExamNum takes gradesNum from the last TGS entry with Type 1, and stays 0 when there is
        // none.
        for (int i = 0; i < tgsBeans.size(); i++) {
            RuleBean.DataBean.TGSBean tgsBean = tgsBeans.get(i);
            if (tgsBean.Type == 1) {
                noExamNum = tgsBean.gradesNum;
            }
        }
        isCatch = TzUtils.isTure(tlp.isPreventExamsCheat);
        // For example, testNum 3 with a Type 1 gradesNum of 1 shows "2次" here.
        ttvExamLast.setContent(tlp.testNum - noExamNum + "次");
        ttvExamFraction.setContent(tlp.testTotalScore + "分");
        ttvPassLine.setContent(tlp.passLink + "分");
        ttvTime.setContent(tlp.testLength + "分钟");
        ttvStartTime.setContent(tlp.testBeginTime);
        ttvEndTime.setContent(tlp.testEndTime);
        ttvClassStandard.setContent(usp.isStudyComplete == 0 ? "未达标" : "已达标");
        // Both time bounds are inclusive, and study must be complete (isStudyComplete == 1).
        boolean isTime = TimeFormatUtil.getTime(tlp.testEndTime) >= TimeFormatUtil.getNowTimeLong() && TimeFormatUtil.getNowTimeLong() >= TimeFormatUtil.getTime(tlp.testBeginTime)
                && usp.isStudyComplete == 1;
        if (isTime) {
            tvStart.setClickable(true);
            tvStart.setBackgroundColor(TzUtils.getColor(getBaseActivity(), R.color.bule_2abaff));

            ttvExamStatus.setContent("可以考试");
            ttvExamStatus.setContentColor(TzUtils.getColor(getBaseActivity(), R.color.bule_2abaff));

        } else {
            ttvExamStatus.setContentColor(TzUtils.getColor(getBaseActivity(), R.color.theme_color));
            ttvExamStatus.setContent("不可以考试");
            tvStart.setClickable(false);
            tvStart.setBackgroundColor(TzUtils.getColor(getBaseActivity(), R.color.gray_b3b3b3));
            // The label names the failed condition, and incomplete study takes precedence over the
            // time window.
            if (usp.isStudyComplete == 0) {
                tvStart.setText("课时未达标");
            } else {
                tvStart.setText("不在考试时间内");
            }
        }
        // This runs after the time check and overrides its result. For example, testNum 3 with
        // gradesNum 3 leaves 0 and disables start even inside the window. Make-up exams (3) skip
        // this count.
        if (examType == 1 || examType == 2) {
            if (tlp.testNum - noExamNum <= 0) {
                tvStart.setClickable(false);
                tvStart.setText("已无考试次数");
                tvStart.setBackgroundColor(TzUtils.getColor(getBaseActivity(), R.color.gray_b3b3b3));
                isTimes = false;
            } else {
                isTimes = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OPEN_CAMERA also returns from the overlay settings page. That case only shows a toast,
        // and start has to be pressed again.
        if (resultCode == RESULT_OK && requestCode == OPEN_CAMERA) {
            App.toast("权限授予成功");

        }
        // Only a successful camera result is forwarded to onTakePhoneFinished.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            LogUtils.d("返回的data值：" + data);
            onTakePhoneFinished(resultCode, data);
        }
    }

    private void onTakePhoneFinished(int resultCode, Intent data) {
        // RESULT_FIRST_USER is treated as a cancellation, and any other code except RESULT_OK as a
        // failure.
        if (resultCode == RESULT_FIRST_USER) {
            App.toast("拍照取消");
            return;
        } else if (resultCode != RESULT_OK) {
            App.toast("拍照失败");
            return;
        }

        // The camera wrote the full photo to outuputFile. The photo is shrunk
        // to 400×623, saved again under imgName, and outuputFile then points at the saved copy.
        bitmap = BitmapFactory.decodeFile(outuputFile.getAbsolutePath());
        // ThumbnailUtils scales and crops from the center, so the result is exactly 400×623
        // whatever the photo's aspect ratio.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 400, 623);
        //存本地
        outuputFile = SaveUtils.saveFile(imgName, bitmap);
        // The dialog gets both the saved file and the bitmap, and its cancel and upload listeners
        // decide what happens next.
        imageShowDialog = new ImageShowDialog(getBaseActivity(), outuputFile, bitmap);
        imageShowDialog.show();
        imageShowDialog.dialogCancel(new CancelListener());
        imageShowDialog.dialogUpload(new UpdateListener());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bitmap is set only after a photo was taken, so screens that never took one skip the
        // recycle.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granting camera permission opens the camera at once. Denying it closes the screen, so
        // the user has to come back and start again.
        if (requestCode == OPEN_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openCamera();

            } else {
                App.toast("请打开相关权限，否则功能无法正常使用！");
                finish();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private Bitmap bitmap;
    private File outuputFile;
    private ImageShowDialog imageShowDialog;
    private String imgName;
    private String filePath;
    /**
     * OPEN_CAMERA is used both for the overlay settings screen and for the camera permission
     * request. REQUEST_CODE_TAKE_PHOTO identifies the camera activity's result.
     */
    private static final int CODE_WINDOW = 0;
    private static int REQUEST_CODE_TAKE_PHOTO = 100;
    private static final int OPEN_CAMERA = 0;
    public static boolean isImg;

    private void openCamera() {
        // The app-specific external Pictures directory, which is created here if it does not exist
        // yet.
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // Kept in a field so onSaveInstanceState can carry the path across recreation of the
        // screen.
        filePath = folder.getAbsolutePath() + "/" + imgName;
        outuputFile = new File(filePath);

        // The camera writes the photo to filePath, where onTakePhoneFinished decodes it from.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Cancel only closes the preview. The screen stays open, so start can be pressed again.
     */
    private class CancelListener implements ImageShowDialog.IOnImageShowCancel {
        @Override
        public void cancelClick() {
            imageShowDialog.dismiss();

        }
    }

    private class UpdateListener implements ImageShowDialog.IOnImageShowUpload {
        @Override
        public void uploadClick(boolean isUpdate, String imgUrl) {
            imageShowDialog.dismiss();
            App.toast(R.string.upload);
            if (isUpdate) {
                hideNoCancelDialog();
                App.toast(R.string.upload_success);
                ExamActivity.openActivity(getBaseActivity(), examSubmitType, examType, years, is_file, imgUrl);
                finish();
            } else {
                hideNoCancelDialog();
                App.toast(R.string.upload_fail_try_again);
            }
        }
    }

}
