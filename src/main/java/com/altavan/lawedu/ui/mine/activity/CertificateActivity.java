/*
 * Displays one certificate image whose path arrives in the intent extra keyed by
 * TzUtils.CERTIFICATE_PATH. GlideUtils loads the image into the view, with icon_err_certificate as
 * the fallback picture.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.TzUtils;

/**
 * 证书：显示证书图片
 */
public class CertificateActivity extends BaseActivity {

    public static void openActivity(Activity activity, String path) {
        Intent intent = new Intent(activity, CertificateActivity.class);
        // Callers go through this method so that the path is stored under the same key that
        // onCreate reads.
        intent.putExtra(TzUtils.CERTIFICATE_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_certificate);
        ImageView iv = findViewById(R.id.iv_CertificateActivity);
        GlideUtils.loadImage(this, getIntent().getStringExtra(TzUtils.CERTIFICATE_PATH), iv, R.mipmap.icon_err_certificate);
    }
}
