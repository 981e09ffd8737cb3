/*
 * Decides the first screen after launch: a five-page image pager, or a splash image that leads on
 * after 500 ms. init reads a saved login-state flag and a token, builds the pages and requests
 * missing runtime permissions; a false flag shows the pager, a true one shows the splash and posts
 * the delayed runnable. Tapping the splash, or the fifth page once selected, cancels any pending
 * runnable and calls goLoginOrMain. That method saves the flag as true and opens login when there
 * is no token; otherwise it checks the token by fetching user info and opens the main screen or
 * login from the answer. onDestroy empties the shared handler so the runnable cannot fire
 * afterwards.
 */
package com.altavan.lawedu.ui.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.MainActivity;
import com.altavan.lawedu.R;
import com.altavan.lawedu.adapter.LoginIndexAdapter;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.bean.CodeBean;
import com.altavan.lawedu.bean.UserBean;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 引导页
 */
public class LoginIndexActivity extends BaseActivity {
    @BindView(R.id.vp_LoginIndexActivity)
    ViewPager vp;
    @BindView(R.id.iv_img_LoginIndexActivity)
    ImageView ivImg;
    private LoginIndexAdapter adapter;
    private List<View> list;
    /**
     * Holds SpUtils.getLoginState(): false selects the pager, true the splash; goLoginOrMain
     * stores true.
     */
    private boolean isFirst = false;
    /**
     * Only tested for emptiness through TzUtils.isNull; a non-empty value is checked against the
     * server via getUserInfo.
     */
    private String token;//是否登入用

    /**
     * Shared by the delayed splash runnable, both click paths and onDestroy, which sets it to
     * null.
     */
    private Handler handler = new Handler();
    /**
     * Assigned only on the splash path; on the pager path it stays null.
     */
    private Runnable runable;//handler消息的执行


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setImageBar(LoginIndexActivity.this);
        setContentView(R.layout.activity_login_index);
        init();
    }


    /**
     * 初始化
     */
    private void init() {
        // Binding comes first so vp and ivImg are set before initData and the visibility switch
        // use them.
        ButterKnife.bind(LoginIndexActivity.this);
        isFirst = SpUtils.getLoginState();
        token = SpUtils.getToken();
        initData();
        // The permission dialog does not hold back the splash timer posted below; the 500 ms delay
        // starts whatever the user answers.
        checkPermission();//检查权限
        if (!isFirst) {//不是第一次进来
            vp.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            vp.setVisibility(View.GONE);
            runable = new Runnable() {
                @Override
                public void run() {
                    goLoginOrMain();
                }
            };
            // Example: with the flag true and no tap, goLoginOrMain runs 500 ms after init.
            handler.postDelayed(runable, 500);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Builds five full-bleed ImageViews in display order; the fifth, at index 4, is the page
        // that becomes clickable.
        list = new ArrayList<>();
        ImageView iv1 = new ImageView(this);
        iv1.setImageResource(R.mipmap.icon_index1);
        iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        iv1.setAdjustViewBounds(true);
        ImageView iv2 = new ImageView(this);
        iv2.setImageResource(R.mipmap.icon_index2);
        iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        iv2.setAdjustViewBounds(true);
        ImageView iv3 = new ImageView(this);
        iv3.setImageResource(R.mipmap.icon_index3);
        iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        iv3.setAdjustViewBounds(true);
        ImageView iv4 = new ImageView(this);
        iv4.setImageResource(R.mipmap.icon_index4);
        iv4.setScaleType(ImageView.ScaleType.FIT_XY);
        iv4.setAdjustViewBounds(true);
        ImageView iv5 = new ImageView(this);
        iv5.setImageResource(R.mipmap.ic_show);
        iv5.setScaleType(ImageView.ScaleType.FIT_XY);
        iv5.setAdjustViewBounds(true);
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        list.add(iv4);
        list.add(iv5);
        adapter = new LoginIndexAdapter(list);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new PageChange());
    }

    private class PageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Index 4 is the fifth and last page; its listener is set each time it is selected,
            // replacing the previous one, so one tap still triggers one navigation.
            if (position == 4) {//跳到首页
                list.get(position).setOnClickListener(new ItemClick());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 跳到首页，去点击事件
     */
    private class ItemClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clears any delayed splash runnable before navigating, so goLoginOrMain does not also
            // run from the timer.
            handler.removeCallbacks(runable);
            goLoginOrMain();
        }
    }

    /**
     * 跳登入或者首页
     */
    private void goLoginOrMain() {
        // The flag is saved before either branch, so even a failed token check leaves true for the
        // next launch.
        SpUtils.saveLoginState(true);
        // Without a token, login opens at once and this screen finishes; with one, this screen
        // stays until GetUserInfo answers.
        if (TzUtils.isNull(token)) {//登入页面
            LoginPhoneActivity.openActivity(getBaseActivity());
            finish();
        } else {//获取用户信息
            Call<UserBean> call = NetUtil.getInstance().createService(InterFace.class).getUserInfo();
            call.enqueue(new GetUserInfo());
        }
    }

    /**
     * 获取用户信息的返回（测试token是否失效）
     */
    private class GetUserInfo implements Callback<UserBean> {
        @Override
        public void onResponse(Call<UserBean> call, Response<UserBean> response) {
            TzUtils.yzToken(getBaseActivity(), response.code());
            String json = new Gson().toJson(response.body());
            LogUtils.d("返回的：" + json);
            // Parsed into CodeBean only for its code field. A null body or any code other than 200
            // leads to login (401 already did, through yzToken).
            CodeBean baseResultBean = new Gson().fromJson(json, CodeBean.class);
            if (baseResultBean != null && baseResultBean.code == 200) {
                MainActivity.openActivity(getBaseActivity());
            } else if (response.code() != 401) {
                LoginPhoneActivity.openActivity(getBaseActivity());
            }
            // Finishes for every response, including a 401 where neither screen is opened here.
            finish();
        }

        @Override
        public void onFailure(Call<UserBean> call, Throwable t) {
            // A network failure falls back to login without retrying, so a start without
            // connection ends on the login screen even with a token.
            LoginPhoneActivity.openActivity(getBaseActivity());
            finish();
            LogUtils.d("测试token是否失效失败：" + t);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks stops the 500 ms runnable from calling goLoginOrMain on a
        // destroyed screen; the null check matters because the handler is set to null here.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 创建一个mList，生成缺少的权限
            List<String> mList = new ArrayList<>();
            // 逐个判断你需要的权限是否已经通过
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Each of the ten permissions is checked separately and only the ones not yet
                // granted are collected.
                mList.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.ACCESS_WIFI_STATE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.INTERNET);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            }

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
                mList.add(Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
            // 如果mList不为空，则需要去申请这些权限

            if (mList.size() != 0) {
                // All missing permissions go out in one request tagged 100.
                ActivityCompat.requestPermissions(this,
                        mList.toArray(new String[0]), 100);
            }
        }

    }


    /**
     * 点击启动图跳转
     */
    @OnClick(R.id.iv_img_LoginIndexActivity)
    public void onViewClicked() {
        // Cancels the pending 500 ms runnable first, so a tap before it fires does not navigate
        // twice.
        handler.removeCallbacks(runable);
        goLoginOrMain();
    }
}
