/*
 * Lets the signed-in user photograph an ID card and upload it as their card image. Tapping the
 * card image opens a bottom SelectPop; its first action starts CameraActivity, which writes the
 * photo to a file under external storage. onActivityResult decodes that file into the shared
 * bitmap field, which the upload button requires. The upload sends the file over HTTP on a worker
 * thread and then enqueues updateUserImg with the same imgName. The activity closes when the
 * server answers with errorCode 1.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gamerole.orcameralib.CameraActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.LoginBean;
import com.altavan.lawedu.utils.FileDownUtils;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.PermissionUtils;
import com.altavan.lawedu.utils.ProjectUtils;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.pop.SelectPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：我的证件照片
 */
public class PerfectCardActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    /**
     * Sent with the camera intent and checked again in onActivityResult, so only results from this
     * request are decoded.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 120;

    private String filePath;
    private File outputFile;

    /**
     * Read from SpUtils in initView; when it is 0, addCard does nothing, with no request and no
     * message.
     */
    private int user_id;
    /**
     * Comes from the CARD_TYPE extra (default 0) and is only forwarded to
     * FileDownUtils.uploadFile.
     */
    private int cardType;

    /**
     * False until the first photo arrives: the first bitmap goes through GlideUtils and later ones
     * are set directly on the ImageView.
     */
    private boolean isShow;
    /**
     * Null until a photo result is decoded; the upload button checks it, and onDestroy recycles
     * it.
     */
    private Bitmap bitmap;
    private String imgName;
    private List<String> list;
    private SelectPop pop;

    /**
     * The card type rides in the CARD_TYPE extra that initView reads back.
     */
    public static void openActivity(Activity activity, int cardType) {
        Intent intent = new Intent(activity, PerfectCardActivity.class);
        intent.putExtra("CARD_TYPE", cardType);
        activity.startActivity(intent);
    }

    @BindView(R.id.iv_card_PerfectCardActivity)
    ImageView ivCard;
    @BindView(R.id.ll_PerfectCardActivity)
    LinearLayout llPerfectCardActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_perfect_card);
        initView();
    }

    /**
     * ButterKnife.bind must run first so the bound views exist, and initData must fill list before
     * SelectPop is built from it.
     */
    private void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        user_id = SpUtils.getUserId();
        cardType = intent.getIntExtra("CARD_TYPE", 0);
        // The name joins getNowLong(), the user id and "user.jpg", so for user 42 it ends in
        // "42user.jpg". The same name is used for the local file, the upload query and
        // updateUserImg.
        imgName = TimeFormatUtil.getNowLong() + user_id + "user.jpg";
        initData();
        pop = new SelectPop(getBaseActivity(), list);
    }

    private void initData() {
        list = new ArrayList<>();
        list.add("拍照");
        list.add("取消");
    }

    @OnClick({R.id.iv_card_PerfectCardActivity, R.id.tv_upload_PerfectCardActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_PerfectCardActivity:
                // The guard stops a second tap from showing the pop again and dimming the screen
                // twice; onDismiss undoes the dimming.
                if (!pop.isShowing()) {
                    pop.showAtLocation(llPerfectCardActivity, Gravity.BOTTOM, 0, 0);
                    // 设置背景颜色变暗
                    TzUtils.lightOff(getBaseActivity());
                    pop.setOnDismissListener(this);
                    pop.SelectPopClick(new SelectPopItemClick());
                }
                break;
            case R.id.tv_upload_PerfectCardActivity:
                // imgName is always set by initView, so in practice this check waits for a decoded
                // photo in bitmap.
                if (imgName == null || TextUtils.equals(imgName, "") || bitmap == null) {
                    App.toast("证件不能为空，请选择证件照片上传！");
                } else {
                    TzUtils.dialog(getBaseActivity(), "提交", "确定上传该证件吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addCard();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * The Retrofit call is built on the calling thread but only enqueued from the worker thread
     * once the upload returns.
     */
    private void addCard() {
        if (user_id != 0) {

            // The user record is updated only after the upload has succeeded.
            final Call<LoginBean.ResultBean> call = NetUtil.getInstance()
                    .createService(InterFace.class)
                    .updateUserImg(user_id, imgName);
            new Thread() {
                public void run() {
                    super.run();
                    // Looper.prepare lets the background thread host Handler-based work.
                    // quitSafely lets Looper.loop return once that work is done, so the thread ends.
                    Looper.prepare();
                    // A non-null result counts as success. The call blocks, which is why it runs
                    // on the worker thread and not on the UI thread.
                    if (FileDownUtils.uploadFile("https://training.example/legalseServer/action/legalse/uploadFile?url=regusers&image=" + imgName, outputFile, 1, cardType) != null) {
                        call.enqueue(new UpdateUserImg());
                    } else {
                        // The toast is posted to the UI thread because this branch runs on the
                        // worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                App.toast(R.string.update_fail_try);
                            }
                        });
                    }
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }.start();
        }
    }

    /**
     * Handles the updateUserImg result. Retrofit on Android delivers these callbacks on the main
     * thread, so finish and the toasts need no thread switch.
     */
    private class UpdateUserImg implements Callback<LoginBean.ResultBean> {
        @Override
        public void onResponse(Call<LoginBean.ResultBean> call, Response<LoginBean.ResultBean> response) {
            // Only a body with errorCode 1 closes the screen. A missing body or any other code
            // keeps the user here with a retry message.
            if (response.body() != null && response.body().errorCode == 1) {
                PerfectCardActivity.this.finish();
            } else App.toast(R.string.update_fail_try);
        }

        @Override
        public void onFailure(Call<LoginBean.ResultBean> call, Throwable t) {
            LogUtils.d("上传证件照失败" + t);
            App.toast(R.string.update_fail_try);
        }
    }

    /**
     * Undoes TzUtils.lightOff from the tap handler, whether the pop closes by an item or by
     * touching outside it.
     */
    @Override
    public void onDismiss() {
        TzUtils.lightOn(getBaseActivity());
    }

    /**
     * Acts on type 0 only. Any other type, such as the cancel entry, does nothing here.
     */
    private class SelectPopItemClick implements SelectPop.IOnPopClick {
        @Override
        public void itemClick(String text, int type) {
            if (type == 0) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    builder.detectFileUriExposure();
                }
                // Returns before any file or intent is prepared when ProjectUtils.isCamera reports
                // no usable camera.
                if (!ProjectUtils.isCamera(getBaseActivity())) return;
                File file = new File(Environment.getExternalStorageDirectory(), "Pictures");
                if (!file.exists()) {
                    file.mkdir();
                }
                // The path becomes "<external storage>/Pictures/<imgName>". outputFile is kept in
                // a field because onActivityResult and addCard both read it later.
                filePath = file.getAbsolutePath() + "/" + imgName;
                outputFile = new File(filePath);
                // When getCameraPermissions returns false, the camera is not started, but filePath
                // and outputFile have already been set.
                if (PermissionUtils.getCameraPermissions(getBaseActivity(), 1)) {
                    Intent intent = new Intent(getBaseActivity(), CameraActivity.class);
                    intent.putExtra("outputFilePath", outputFile.getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                }
            }
        }
    }

    /**
     * Relies on outputFile set by the pop handler before the camera was started. A cancelled
     * capture leaves the bitmap and the image unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            bitmap = BitmapFactory.decodeFile(outputFile.getAbsolutePath());
            if (isShow) {
                ivCard.setImageBitmap(bitmap);
            } else {
                GlideUtils.loadImage(getBaseActivity(), bitmap, ivCard);
                isShow = true;
            }
        }
    }

    /**
     * Shows the stored card image by appending card_file to the server's upload directory, with
     * R.mipmap.card as the placeholder. The isFinishing check keeps Glide from loading into a
     * closing activity.
     */
    private class GetUserInfo implements Callback<LoginBean> {
        @Override
        public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
            if (response.body() != null && response.body().result.errorCode == 1) {
                LoginBean.RegusersBean info = response.body().regusers;
                if (!isFinishing()) {
                    GlideUtils.loadImage(getBaseActivity(), "http://203.0.113.10/upload/regusers/" + info.card_file, ivCard, R.mipmap.card);
                }
            }
        }

        @Override
        public void onFailure(Call<LoginBean> call, Throwable t) {
            LogUtils.d("获取个人信息失败：" + t);
            App.toast("获取个人信息失败");
        }
    }

    /**
     * Recycling frees the decoded photo's pixel memory, and the bitmap is not used after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) bitmap.recycle();
    }
}
