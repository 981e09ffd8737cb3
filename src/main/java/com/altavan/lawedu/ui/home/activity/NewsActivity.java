/*
 * Shows a web page whose URL arrives in the NEWS_URL intent extra, which openActivity sets.
 * initView binds the views and configures the WebView to load without cache and with JavaScript
 * and DOM storage on. It then loads the URL while a progress bar tracks loading, and onDestroy
 * detaches and tears down the WebView.
 */
package com.altavan.lawedu.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.utils.TzUtils;

/**
 * 公告详情
 */

public class NewsActivity extends BaseActivity {


    @BindView(R.id.web_NewsActivity)
    WebView web;
    @BindView(R.id.pb_NewsActivity)
    ProgressBar pbNewsActivity;
    private String path;


    public static void openActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, NewsActivity.class);
        intent.putExtra("NEWS_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_news);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Cache is cleared and the cache mode set to LOAD_NO_CACHE, so each opening fetches the
        // page anew rather than showing a stored copy.
        web.clearCache(true);
        path = getIntent().getStringExtra("NEWS_URL");
        // An initial scale of 100 shows the page at 100 percent.
        web.setInitialScale(100);
        WebSettings webSettings = web.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value, e.g. 40, shows it filled to that point,
                // so it reappears if a later load starts.
                if (newProgress == 100) {
                    pbNewsActivity.setVisibility(View.GONE);
                } else {
                    pbNewsActivity.setVisibility(View.VISIBLE);
                    pbNewsActivity.setProgress(newProgress);
                }
            }
        });
        web.loadUrl(path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (web != null) {
            // The WebView is removed from its parent before destroy, so the layout no longer holds
            // a destroyed view.
            ViewParent parent = web.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(web);
            }
            web.stopLoading();
            web.getSettings().setJavaScriptEnabled(false);
            web.clearHistory();
            web.clearView();
            web.removeAllViews();
            web.destroy();
        }
    }
}
