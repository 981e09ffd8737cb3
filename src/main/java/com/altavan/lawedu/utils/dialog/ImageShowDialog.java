/*
 * Shows a photo preview in a dialog that cannot be cancelled and, on upload, sends the file as a
 * multipart part through the InterFace service from NetUtil. The result reaches the host through
 * IOnImageShowUpload and the cancel button through IOnImageShowCancel; both are set after
 * construction and may be left null. Nothing here hides the progress dialog or dismisses the
 * dialog, so the host's callbacks must do both.
 */
package com.altavan.lawedu.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.UpLoadFileBean;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Previews a photo. "上传" uploads the file (part "mFile") with the host's progress dialog showing
 * and reports uploadClick(success, objectUrl); "取消" reports cancelClick. The host hides the
 * progress dialog and dismisses this one.
 */
public class ImageShowDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final File file;
    private IOnImageShowCancel cancel;
    private IOnImageShowUpload upload;

    public ImageShowDialog(Context context, File file, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.file = file;
        // This must run before setContentView, because Android rejects a window feature requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_show);
        setCancelable(false);
        ((ImageView) findViewById(R.id.iv_ImageShowDialog)).setImageBitmap(bitmap);
        findViewById(R.id.tv_cancel_ImageShowDialog).setOnClickListener(this);
        findViewById(R.id.tv_upload_ImageShowDialog).setOnClickListener(this);
    }

    public void dialogCancel(IOnImageShowCancel cancel) {
        this.cancel = cancel;
    }

    public void dialogUpload(IOnImageShowUpload upload) {
        this.upload = upload;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not cancel is treated as upload, since only these two views use this
        // listener.
        if (v.getId() == R.id.tv_cancel_ImageShowDialog) {
            if (cancel != null) cancel.cancelClick();
            return;
        }
        // Only a BaseActivity host gets the progress dialog; with any other Context the upload
        // runs without one.
        if (context instanceof BaseActivity) ((BaseActivity) context).showNoCancelDialog("正在上传...");
        MultipartBody.Part part = MultipartBody.Part.createFormData("mFile", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // NetUtil's client adds the Authorization token, and its callback executor posts
        // onResponse and onFailure to the main thread, so report may touch views.
        NetUtil.getInstance().createService(InterFace.class).upLoadFile(part).enqueue(new Callback<UpLoadFileBean>() {
            @Override
            public void onResponse(Call<UpLoadFileBean> call, Response<UpLoadFileBean> response) {
                UpLoadFileBean bean = response.body();
                // Retrofit leaves body() null on an HTTP error status, so that counts as a
                // failure, the same as a code other than 200 or missing data.
                boolean ok = bean != null && bean.code == 200 && bean.data != null;
                report(ok, ok ? bean.data.objectUrl : null);
            }

            @Override
            public void onFailure(Call<UpLoadFileBean> call, Throwable t) {
                LogUtils.d("上传文件失败：" + t);
                report(false, null);
            }
        });
    }

    private void report(boolean ok, String url) {
        if (upload != null) upload.uploadClick(ok, url);
    }

    public interface IOnImageShowCancel {
        void cancelClick();
    }

    public interface IOnImageShowUpload {
        void uploadClick(boolean isUpdate, String imgUrl);
    }
}
