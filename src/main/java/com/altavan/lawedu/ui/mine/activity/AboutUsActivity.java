/*
 * Shows the about page, putting the app's version name with a V prefix into the layout's version
 * text; callers open it with a plain startActivity.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.base.version.VersionUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_about_us);
        BaseTextView tvVersion = findViewById(R.id.tv_version_AboutUsActivity);
        // For a version name such as 2.1.0 the text reads V2.1.0; the name comes from
        // VersionUtils.
        tvVersion.setText("V" + VersionUtils.getVersionName(this));
    }
}
