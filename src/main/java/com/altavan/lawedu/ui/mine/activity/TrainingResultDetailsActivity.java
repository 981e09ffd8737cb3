/*
 * Shows one training-result record passed in through the intent, decides whether it passed, and
 * offers actions on its certificate. openActivity puts the record and a type code into the intent;
 * onCreate binds the views, and initView reads both values back and hands the record to setData,
 * which fills the rows and stores certificatePath. onViewClicked routes four buttons: regenerating
 * opens CertificateActivity after a confirm dialog, delete calls the server through
 * DeleteCertificate, and download and share run on worker threads that post their outcome to the
 * static handler by message code. certificatePath is state shared by all of these: when it is null
 * or empty, delete, download and share only show a toast, and a successful delete clears it.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.BaseBean;
import com.altavan.lawedu.bean.TrainBean;
import com.altavan.lawedu.utils.BitmapUtils;
import com.altavan.lawedu.utils.FileDownUtils;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.UrlUtils;
import com.altavan.lawedu.utils.WechatShareManager;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 培训结果详情
 */

public class TrainingResultDetailsActivity extends BaseActivity {

    @BindView(R.id.tl_TrainingResultDetailsActivity)
    TitleLayout tl;
    @BindView(R.id.tt_userName_TrainingResultDetailsActivity)
    TTView ttUserName;
    @BindView(R.id.tt_idCode_TrainingResultDetailsActivity)
    TTView ttIdCode;
    @BindView(R.id.tt_ownedDep_TrainingResultDetailsActivity)
    TTView ttOwnedDep;
    @BindView(R.id.tt_ownedUnit_TrainingResultDetailsActivity)
    TTView ttOwnedUnit;
    @BindView(R.id.tt_tariningCategory_TrainingResultDetailsActivity)
    TTView ttTariningCategory;
    @BindView(R.id.tt_tariningYear_TrainingResultDetailsActivity)
    TTView ttTariningYear;
    @BindView(R.id.tt_learnTime_TrainingResultDetailsActivity)
    TTView ttLearnTime;
    @BindView(R.id.tt_examTime_TrainingResultDetailsActivity)
    TTView ttExamTime;
    @BindView(R.id.tt_learnLesson_TrainingResultDetailsActivity)
    TTView ttLearnLesson;
    @BindView(R.id.tt_finalResult_TrainingResultDetailsActivity)
    TTView ttFinalResult;
    @BindView(R.id.tt_trainingResult_TrainingResultDetailsActivity)
    TTView ttTrainingResult;
    @BindView(R.id.ll_showCertificate_TrainingResultDetailsActivity)
    LinearLayout llShowCertificate;
    @BindView(R.id.iv_certificate_TrainingResulyDetailsActivity)
    ImageView ivCertificate;
    /**
     * Target file of the latest download; the download thread assigns it and updateGallery reads
     * it to build the scan URI.
     */
    private File file;
    /**
     * Record read from the intent; onViewClicked reads its fields without a null check, so the
     * buttons rely on it having been passed.
     */
    private TrainBean.DataBean.ListBean list;
    /**
     * Certificate location taken from the record; delete, download and share check it with
     * TzUtils.isNull before doing anything.
     */
    private String certificatePath;
    /**
     * Only 1 selects the public-training title; any other value, including the default 0 when the
     * extra is missing, selects the professional title.
     */
    private int type;

    /**
     * Message codes the worker threads put in Message.what; handler switches on them, so each
     * value must be distinct.
     */
    private static final int LOAD_SUCCESS = 1;
    private static final int LOAD_FAIL = 2;
    private static final int SHARE = 3;
    private static final int EXIST = 4;
    /**
     * Static so the static handler can reach it; initView assigns it, and initView runs in
     * onCreate before any button can be clicked.
     */
    private static WechatShareManager shareManager;

    /**
     * The record goes in as a Serializable extra, and initView reads it back with
     * getSerializableExtra under the same key, so both keys must stay in step.
     */
    public static void openActivity(Activity activity, TrainBean.DataBean.ListBean list, int type) {
        Intent intent = new Intent(activity, TrainingResultDetailsActivity.class);
        intent.putExtra("TRAINING_RESULT", list);
        intent.putExtra("TRAINING_TYPE", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setTextBar(this);
        setContentView(R.layout.activity_training_result_details);
        initView();
    }

    private void initView() {
        // Binding has to come first, because the annotated view fields stay null until it runs.
        ButterKnife.bind(this);
        shareManager = WechatShareManager.getInstance(getBaseActivity());
        Intent intent = getIntent();
        type = intent.getIntExtra("TRAINING_TYPE", 0);
        list = (TrainBean.DataBean.ListBean) intent.getSerializableExtra("TRAINING_RESULT");
        // With no record in the intent, the title and rows keep whatever the layout defines.
        if (list != null) {
            if (type == 1) {
                tl.setTitleText(list.year + "年度公共培训结果");
            } else {
                tl.setTitleText(list.year + "年度专业培训结果");
            }
            setData(list);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setData(TrainBean.DataBean.ListBean list) {
        ttUserName.setContent(list.userName);
        ttIdCode.setContent(list.card);
        ttOwnedDep.setContent(list.deptName);
        ttOwnedUnit.setContent(list.deptUnit);

        String isPass = "";
        if (list.isExams == 1) {
            // 需要考试
            if (list.result == 1) {
                //考试合格
                isPass = "已通过";
            } else {
                //考试未过
                isPass = "未通过";
            }
        } else {
            // 不要考试
            ttExamTime.setVisibility(View.GONE);
            ttFinalResult.setVisibility(View.GONE);
            if (list.yx_ks >= list.hourLine) {
                //学时达标
                isPass = "已通过";
            } else {
                //学时未达标
                isPass = "未通过";
            }
        }

        // Category 1 is shown as public training; any other value is shown as professional.
        ttTariningCategory.setContent(list.type == 1 ? "公共课程培训" : "专业课程培训");
        ttTariningYear.setContent(list.year + "年度");
        ttLearnTime.setContent(TzUtils.interceptTimeString(list.startTime, 16) + "至" + TzUtils.interceptTimeString(list.endTime, 16));
        ttExamTime.setContent(TzUtils.isContent(list.trainStart) + "至" + TzUtils.isContent(list.trainEnd));
        ttLearnLesson.setContent(TzUtils.saveTwo(list.yx_ks) + "课时");
        // A score that TzUtils.isNull treats as missing is shown as 0分.
        ttFinalResult.setContent((TzUtils.isNull(list.sources) ? 0 : list.sources) + "分");
        ttTrainingResult.setContent(isPass);
        certificatePath = list.certificate;

        // Certificate visibility and the result colour follow list.result alone, not isPass, so a
        // record that passed on hours alone shows the certificate block only if result is also 1.
        if (list.result == 1) {
            //合格
            llShowCertificate.setVisibility(View.VISIBLE);
            ttTrainingResult.setContentColor(0xff2abaff);
            // When there is no certificate path, the image keeps its layout default and no load is
            // started.
            if (!TzUtils.isNull(certificatePath)) {
                //展示证书
                GlideUtils.loadImage(getBaseActivity(), certificatePath, ivCertificate, R.mipmap.icon_err_certificate);
            }
        } else {
            llShowCertificate.setVisibility(View.GONE);
            ttTrainingResult.setContentColor(0xffff6700);
        }
    }

    @OnClick({R.id.iv_certificate_TrainingResulyDetailsActivity
            , R.id.tv_delete_TrainingResultDetailsActivity
            , R.id.tv_load_TrainingResultDetailsActivity
            , R.id.tv_share_TrainingResultDetailsActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a query string from the record; name, unit and package name are URI-encoded,
            // while ids, year and card number are appended as they are.
            case R.id.iv_certificate_TrainingResulyDetailsActivity:
                //重新产生证书
                String path = "https://cert-service.example/certificate?"
                        + "name=" + Uri.encode(list.userName)
                        + "&deptUnit=" + Uri.encode(list.deptUnit)
                        + "&testName=" + Uri.encode(list.packName)
                        + "&userId=" + list.userID
                        + "&year=" + list.year
                        + "&packageId=" + list.packageID
                        + "&card=" + list.card
                        + "&examId=" + list.examId;
                LogUtils.d("生成证书内容：" + path);
                // The positive button opens CertificateActivity with the built URL and closes this
                // screen; the negative button does nothing.
                showDialog(getBaseActivity(), "生成正式", "您确定要重新生产证书吗？", (dialogInterface, i) -> {
                    CertificateActivity.openActivity(getBaseActivity(), path);
                    finish();
                }, (dialogInterface, i) -> {
                });
                break;
            case R.id.tv_delete_TrainingResultDetailsActivity:
                // The progress dialog is shown before the request is queued; DeleteCertificate
                // hides it on both success and failure.
                if (!TzUtils.isNull(certificatePath)) {
                    showNoCancelDialog(R.string.delete_certificate);
                    Call<BaseBean> call = NetUtil.getInstance().createService(InterFace.class)
                            .delCertificate(list.examId, list.version);
                    call.enqueue(new DeleteCertificate());
                } else {
                    App.toast(R.string.please_certificate_operating);
                }
                break;
            case R.id.tv_load_TrainingResultDetailsActivity:
                // The progress dialog opened here is closed by the download thread on every branch
                // it takes.
                if (!TzUtils.isNull(certificatePath)) {
                    showNoCancelDialog(R.string.load_certificate);
                    loadCertificate(certificatePath);
                } else {
                    App.toast(R.string.please_certificate_operating);
                }
                break;
            case R.id.tv_share_TrainingResultDetailsActivity:
                if (!TzUtils.isNull(certificatePath)) {
                    // The bitmap is fetched on a new thread and handed to handler as a SHARE
                    // message, so shareWX runs on the handler's looper and not on this thread.
                    Thread shareThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Bitmap bitmap = BitmapUtils.getBitmap(certificatePath);
                            Message message = Message.obtain();
                            message.obj = bitmap;
                            message.what = SHARE;
                            handler.sendMessage(message);
                        }
                    };
                    shareThread.start();
                } else {
                    App.toast(R.string.please_certificate_operating);
                }
                break;
        }
    }

    /**
     * Static handler shared by every instance. LOAD_SUCCESS toasts success or failure depending on
     * whether a file came with it, LOAD_FAIL toasts failure, SHARE passes the bitmap to
     * shareManager or toasts when it is null, EXIST toasts that the file is already there, and
     * unknown codes are ignored.
     */
    static final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_SUCCESS:
                    File file = (File) msg.obj;
                    if (file != null) {
                        App.toast(R.string.load_certificate_success_to_look);
                    } else {
                        App.toast(R.string.load_certificate_fail);
                    }
                    break;
                case LOAD_FAIL:
                    App.toast(R.string.load_certificate_fail);
                    break;
                case SHARE:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    if (bitmap != null) {
                        shareManager.shareWX(bitmap);
                    } else {
                        App.toast(R.string.please_certificate_operating);
                    }
                    break;
                case EXIST:
                    App.toast(R.string.have_exist);
                    break;
            }
        }
    };

    /**
     * Names the target with the current time plus .jpg under UrlUtils.FILE_IMAGE_PATH. An existing
     * file posts EXIST; otherwise FileDownUtils.downLoad runs, and a non-null result posts
     * LOAD_SUCCESS after a gallery scan, while null posts LOAD_FAIL. Each branch hides the dialog
     * before the message is sent.
     */
    private void loadCertificate(String certificatePath) {
        Thread loadTread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Stored in the field rather than a local because updateGallery reads the same
                // path.
                file = new File(UrlUtils.FILE_IMAGE_PATH, TimeFormatUtil.getNowLong() + ".jpg");
                Message message = Message.obtain();
                if (file.exists()) {
                    message.obj = file;
                    message.what = EXIST;
                    hideNoCancelDialog();
                    //如果存在，弹出提示
                } else {
                    File loadFile = FileDownUtils.downLoad(certificatePath, file.getAbsolutePath());
                    if (loadFile != null) {
                        hideNoCancelDialog();
                        message.obj = loadFile;
                        message.what = LOAD_SUCCESS;
                        // updateGallery uses the field assigned above, so it has to run after that
                        // assignment in this same thread.
                        updateGallery();
                    } else {
                        hideNoCancelDialog();
                        message.what = LOAD_FAIL;
                    }
                }
                handler.sendMessage(message);
            }
        };
        loadTread.start();
    }

    /**
     * Broadcasts a media-scanner request for the saved file so gallery apps can list it.
     */
    private void updateGallery() {
        getBaseActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message and callback on the shared handler, which also drops any
        // download or share result still waiting to be delivered.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(SHARE);
        }
    }

    /**
     * The body is converted to JSON and parsed back into BaseBean. A null body becomes the JSON
     * text null, then parses to null and leads to operation_failed. Code 200 clears
     * certificatePath, so later delete, download and share only toast, and the image shows the
     * error placeholder.
     */
    private class DeleteCertificate implements retrofit2.Callback<BaseBean> {
        @Override
        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
            hideNoCancelDialog();
            String s = new Gson().toJson(response.body());
            LogUtils.d("删除证书成功：" + s);
            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
            if (baseBean != null && baseBean.code == 200) {
                certificatePath = null;
                GlideUtils.loadImage(getBaseActivity(), R.mipmap.icon_err_certificate, ivCertificate);
            } else {
                App.toast(R.string.operation_failed);
            }
        }

        @Override
        public void onFailure(Call<BaseBean> call, Throwable t) {
            // A network failure also closes the progress dialog before the toast, so the screen
            // never stays blocked.
            hideNoCancelDialog();
            LogUtils.d("删除证书失败：" + t);
            App.toast(R.string.operation_failed);
        }
    }
}
