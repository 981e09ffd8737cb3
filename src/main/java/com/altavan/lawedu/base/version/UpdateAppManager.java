/*
 * Checks a server-reported version code against the installed one, offers an update through one of
 * two dialogs, downloads the package over HTTPS on a background task and hands the saved file to
 * the system installer. getUpdateMsg is the entry point: it stores the version text, then either
 * shows a notice dialog or reports that nothing is newer. Both dialogs lead to showDownloadDialog,
 * whose task writes to FILE_NAME and then either calls installApp, or deletes that file and posts
 * a failure message. Toasts for "up to date" and "download failed" go through one shared Handler,
 * keyed by message what 0 or 1.
 */
package com.altavan.lawedu.base.version;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.altavan.lawedu.base.App;
import com.altavan.lawedu.utils.UrlUtils;
import com.altavan.lawedu.utils.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class UpdateAppManager {

    private static final String TAG = "Update_log";

    private Context context;
    /**
     * When this is 0, a check that finds no newer version is announced with a toast; any other
     * value keeps that case silent.
     */
    private int type;
    private static final int INSTALL_TOKEN = 1;

    private String versionName;//服务器软件版本
    private String remake;//软件简介
    private AlertDialog dialog;

    private ProgressDialog progressDialog;
    /**
     * Fixed target for every download; the task creates UrlUtils.FILE_PATH first if it is missing,
     * installApp reads this same path, and it is deleted when a download fails.
     */
    private static final String FILE_NAME = UrlUtils.FILE_PATH + "lawApp.apk";

    private UpdateDialog updateDialog;

    public UpdateAppManager(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * code is compared with the installed version code, so an update is offered only when it is
     * strictly greater; an equal code counts as up to date. isCompel chooses the dialog in
     * showNoticeDialog.
     */
    public void getUpdateMsg(int code, String versionName, String remake, int isCompel) {
        this.remake = remake;
        // Replacing null keeps Html.fromHtml in both dialogs from receiving null.
        if (remake == null) {
            this.remake = "无";
        }
        this.versionName = versionName;

        if (code > VersionUtils.getVersionCode(context)) {
            showNoticeDialog(isCompel);
        } else {
            if (type == 0) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
     * this manager. The value what 0 means up to date, and every other value means the download
     * failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "下载失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void showNoticeDialog(int isCompel) {

        // The value 2 shows the custom UpdateDialog, whose update callback starts the download;
        // any other value shows a standard dialog with update-now and later buttons. In both cases
        // remake is parsed as HTML and flattened to plain text.
        if (isCompel == 2) {
            updateDialog = new UpdateDialog(context, true, null);
            updateDialog.show();
            updateDialog.setContent("最新版本:" + versionName + "\n\n" + Html.fromHtml(remake).toString());
            updateDialog.setOnUpdateClickListener(new UpdateListener(updateDialog));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("检测到新版本 " + versionName);
            builder.setMessage(Html.fromHtml(remake).toString());
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface diaInterface, int i) {
                    diaInterface.dismiss();
                    showDownloadDialog();
                }
            });
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface diaInterface, int i) {
                    diaInterface.dismiss();
                }
            });
            AlertDialog noticeDialog = builder.create();
            noticeDialog.show();
        }


    }

    /**
     * The dialog is only configured here; onPreExecute shows it once the task starts. Back and
     * outside touches cannot close it, so it stays until onPostExecute dismisses it.
     */
    public void showDownloadDialog() {

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new downloadAsyncTask().execute();
    }

    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            URL url;
            HttpsURLConnection connection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                url = new URL("https://updates.app-host.example/legalse/upload/appdownload/lawApp.apk");
                connection = (HttpsURLConnection) url.openConnection();
                in = connection.getInputStream();
                // This is -1 when the server sends no length, and that value turns off both the
                // early break and the short-download check below.
                long fileLength = connection.getContentLength();
                File file_path = new File(UrlUtils.FILE_PATH);
                if (!file_path.exists()) {
                    file_path.mkdirs();
                }
                out = new FileOutputStream(new File(FILE_NAME));
                byte[] buffer = new byte[1024 * 1024];
                int len;
                long readLength = 0;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    readLength += len;
                    // Percent of bytes received so far, truncated toward zero: with fileLength
                    // 3,000,000 and a first chunk of 1,048,576 bytes, 0.3495 × 100 gives 34.
                    int curProgress = (int) (((float) readLength / fileLength) * 100);

                    publishProgress(curProgress);

                    // Stops as soon as the announced length has arrived, without waiting for the
                    // stream to end.
                    if (fileLength > 0 && readLength >= fileLength) {
                        break;
                    }

                }
                out.flush();
                // A stream that ended early against a known length becomes an exception, so the
                // catch below leads to the null return and the partial file is deleted.
                if (fileLength > 0 && readLength < fileLength) {
                    throw new IOException("incomplete download: " + readLength + "/" + fileLength);
                }
                // 1 marks success; every exception path falls through to the null return, which
                // onPostExecute treats as failure.
                return 1;
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread with the percent passed to publishProgress.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            progressDialog.dismiss();
            // On null, any partial file from this run is removed, so installApp never receives it,
            // and what 1 is posted for the failure toast.
            if (integer == null) {
                File appFile = new File(FILE_NAME);
                if (appFile.exists()) {
                    appFile.delete();
                }
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
                return;
            }
            installApp();
        }
    }

    //下载完毕后安装应用
    private void installApp() {
        // Builds an ACTION_VIEW intent with the package-archive MIME type for the saved file, or
        // posts the failure message if the file is gone.
        File appFile = new File(FILE_NAME);
        if (!appFile.exists()) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // NEW_TASK is needed because the activity is started from the application context
            // rather than an Activity.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(App.getApp(), "com.altavan.lawedu.fileprovider", appFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Starting only when some activity resolves the intent avoids ActivityNotFoundException;
        // if none does, nothing happens and no message is shown.
        if (App.getApp().getPackageManager().queryIntentActivities(intent, 0).size() > 0)
            App.getApp().startActivity(intent);

    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getApp().startActivity(intent);
    }

    /**
     * Bridges the UpdateDialog callback to the same download path as the standard dialog's update
     * button.
     */
    private class UpdateListener implements UpdateDialog.OnUpdateClickListener {

        private UpdateDialog updateDialog;

        public UpdateListener(UpdateDialog updateDialog) {
            this.updateDialog = updateDialog;
        }

        @Override
        public void update(String url) {
            // The download started here takes its address from the task, not from url.
            showDownloadDialog();
            updateDialog.dismiss();
        }
    }
}
