/*
 * Sets up process-wide services when the application starts and offers static helpers that other
 * code reaches through the one stored instance. onCreate stores the instance in a static field
 * before init runs, so getApp and the toast helpers work once the application exists. init starts
 * Fresco, the Bugly upgrade and crash SDK, analytics and the WeChat API, and copies any known
 * upgrade's version into preferences through SpUtils. The video cache proxy is built on first
 * request and kept on the instance, and every toast call reuses one shared Toast.
 */
package com.altavan.lawedu.base;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.SpUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    /**
     * Null until init runs from onCreate.
     */
    public static IWXAPI mWXapi;//全局微信api
    private HttpProxyCacheServer proxy;
    private static App app;
    private static Toast toast;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, because init reads it back through getApp() and the static toast
        // helpers depend on it.
        app = this;
        init();
    }

    /**
     * Finds the instance through the application context, so any Context works; the first call
     * builds the proxy and later calls return the same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            proxy = app.newProxy();
            app.proxy = proxy;
        }
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    private void init() {
        Fresco.initialize(this);
        Beta.upgradeDialogLayoutId = R.layout.bugly_updata_dialog;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Bugly reads this delay in milliseconds, so the upgrade check starts 10 seconds after
        // launch.
        Beta.initDelay = 10 * 1000;
        // Upgrade prompts are allowed only while MainActivity is showing.
        Beta.canShowUpgradeActs.add(MainActivity.class);
        UpgradeInfo ui = Beta.getUpgradeInfo();
        // When no upgrade info is available yet, the stored version values are left unchanged.
        if (ui != null) {
            SpUtils.saveVersionName(ui.versionName);
            SpUtils.saveVersion(ui.versionCode);
        }
        UMConfigure.init(App.getApp(), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        mWXapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        mWXapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * A new message replaces the one already on screen instead of queueing behind it. The duration
     * is reset on every call because longToast may have left the shared Toast set to long.
     */
    public static void toast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void longToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void toast(int resStr) {
        String msg = app.getResources().getString(resStr);
        toast(msg);
    }

    public static App getApp() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes in secondary dex files load when init
        // touches the SDKs.
        MultiDex.install(this);
    }

}
