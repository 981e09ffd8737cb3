/*
 * Shows the signed-in user's profile page. onCreateView inflates the layout, and initData binds
 * the views, starts an asynchronous user-info request, hides the title's back icon and fills in
 * the cache size and app version. When GetUserInfo gets a code-200 reply with data, it keeps that
 * data in bean, and setData writes the name, masked phone, unit and login account into the views.
 * Every bound click lands in onViewClicked, which opens other screens, clears the cache, asks for
 * an upgrade check or logs out. The profile-edit, bind-phone and change-password actions depend on
 * bean having been filled by an earlier reply.
 */
package com.altavan.lawedu.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.base.version.VersionUtils;
import com.altavan.lawedu.bean.UserBean;
import com.altavan.lawedu.ui.ProtocolActivity;
import com.altavan.lawedu.ui.UserProtocolActivity;
import com.altavan.lawedu.ui.exam.activity.PerfectCardActivity;
import com.altavan.lawedu.ui.home.activity.SetMealActivity;
import com.altavan.lawedu.ui.login.GetPhoneCodeActivity;
import com.altavan.lawedu.ui.login.LoginPhoneActivity;
import com.altavan.lawedu.ui.mine.activity.AboutUsActivity;
import com.altavan.lawedu.ui.mine.activity.BuyHistotyActivity;
import com.altavan.lawedu.ui.mine.activity.MineFavoritesActivity;
import com.altavan.lawedu.ui.mine.activity.TrainingResultsActivity;
import com.altavan.lawedu.ui.mine.activity.UserInfoActivity;
import com.altavan.lawedu.utils.CacheUtils;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTBView;
import com.altavan.lawedu.view.TitleLayout;
import com.tencent.bugly.beta.Beta;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的Fragment
 */
public class MineFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView; initData binds against it, so it must be set before
     * initData runs.
     */
    private View view;
    @BindView(R.id.civ_avatar_MineFragment)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name_MineFragment)
    BaseTextView tvName;
    @BindView(R.id.ttb_loginNumber_MineFragment)
    TTBView ttbLoginNumber;//登录账号
    @BindView(R.id.ttb_bindPhone_MineFragment)
    TTBView ttbBindPhone;
    @BindView(R.id.ttb_clearCache_MineFragment)
    TTBView ttbClearCache;
    @BindView(R.id.ttb_checkUpdate_MineFragment)
    TTBView ttbCheckUpdate;
    @BindView(R.id.tl_title_MineFragment)
    TitleLayout tlTitle;
    @BindView(R.id.tv_dept_MineFragment)
    BaseTextView tvDept;
    /**
     * Stays null until GetUserInfo receives a code-200 response with data. The edit-info,
     * bind-phone and change-password clicks check it and its users part, and show no_data while
     * either is null.
     */
    private UserBean.DataBean bean;//个人信息Bean
    /**
     * Cache size text measured once in initData. The clear-cache toast reports this value, so it
     * describes the size when the view was created, not at the moment of the click.
     */
    private String cache;

    public MineFragment() {
    }

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static MineFragment instance() {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root gets no layout parameters from a
        // parent; the view is returned to the framework rather than attached here.
        view = inflater.inflate(R.layout.fragment_mine, null, false);
        initData();
        return view;
    }

    private void initData() {
        // Binding has to come first: the later steps and the user-info callback write into the
        // bound view fields, which are null until this call.
        ButterKnife.bind(this, view);
        getUserData();
        tlTitle.setBackIvVisibility(View.INVISIBLE);
        cache = CacheUtils.getTotalCacheSize(getBaseActivity());
        ttbClearCache.setContent(cache);
        // Shown as "V" followed by the version name, so a version name of 2.1.0 appears as V2.1.0.
        ttbCheckUpdate.setContent("V" + VersionUtils.getVersionName(getBaseActivity()));
    }

    /**
     * 获取个人信息
     */
    private void getUserData() {
        // Builds the service from the shared NetUtil instance and enqueues the call, so the result
        // arrives later in GetUserInfo and this method returns before any data is known.
        Call<UserBean> call = NetUtil.getInstance().createService(InterFace.class).getUserInfo();
        call.enqueue(new GetUserInfo());
    }

    @OnClick({R.id.rl_lookEditInfoData_MineFragment, R.id.nb_trainingResults_MineFragment, R.id.nb_buyHistory_MineFragment,
            R.id.nb_mineFavorites_MineFragment, R.id.ttb_loginNumber_MineFragment, R.id.ttb_bindMeal_MineFragment,
            R.id.ttb_bindPhone_MineFragment, R.id.ttb_documentUpload_MineFragment, R.id.ttb_changePassword_MineFragment,
            R.id.ttb_clearCache_MineFragment, R.id.ttb_aboutUs_MineFragment, R.id.ttb_checkUpdate_MineFragment,
            R.id.ttb_userProtocol_MineFragment, R.id.ttb_protocol_MineFragment, R.id.tv_outLogin_LoginActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lookEditInfoData_MineFragment://查看/修改资料
                if (bean != null && bean.users != null)//不为Null才能跳转
                    UserInfoActivity.openActivity(getBaseActivity(), bean);
                else
                    App.toast(R.string.no_data);
                break;
            case R.id.ttb_bindMeal_MineFragment://绑定套餐
                SetMealActivity.openActivity(getBaseActivity(), 1);
                break;
            case R.id.ttb_bindPhone_MineFragment://更新绑定手机号码
                if (bean == null || bean.users == null) {//个人信息尚未获取
                    App.toast(R.string.no_data);
                    break;
                }
                // With no info part, only the users fields are passed and the last argument is 0;
                // otherwise the current phone, both version values and both ids go along with 1.
                if (bean.info == null)//未绑定手机
                    GetPhoneCodeActivity.openActivity(getBaseActivity(), "3", bean.users.version, bean.users.id, 0);
                else//已绑定手机
                    GetPhoneCodeActivity.openActivity(getBaseActivity(), bean.users.phone, "3", bean.users.version, bean.info.version, bean.users.id, bean.info.id, 1);
                break;
            case R.id.ttb_changePassword_MineFragment://更改密码
                if (bean == null || bean.users == null) {//个人信息尚未获取
                    App.toast(R.string.no_data);
                    break;
                }
                // Same split as the bind-phone case, differing only in the "2" passed instead of
                // "3".
                if (bean.info == null)
                    GetPhoneCodeActivity.openActivity(getBaseActivity(), "2", bean.users.version, bean.users.id, 0);
                else
                    GetPhoneCodeActivity.openActivity(getBaseActivity(), bean.users.phone, "2", bean.users.version, bean.info.version, bean.users.id, bean.info.id, 1);
                break;
            case R.id.ttb_documentUpload_MineFragment://我的证件照片
                PerfectCardActivity.openActivity(getBaseActivity(), 1);
                break;
            case R.id.ttb_userProtocol_MineFragment://用户协议
                UserProtocolActivity.openActivity(getBaseActivity());
                break;
            case R.id.ttb_clearCache_MineFragment://清理缓存
                // Clears only when CacheUtils reports something cached. Afterwards the row is
                // blanked, but the cache field keeps the old size text.
                if (CacheUtils.isCache(getBaseActivity())) {
                    CacheUtils.clearAllCache(getBaseActivity());
                    App.toast("已清理" + cache);
                    ttbClearCache.setContent("");
                } else
                    App.toast(R.string.no_cache);
                break;
            case R.id.ttb_checkUpdate_MineFragment://检查更新
                Beta.checkUpgrade(true, false);//升级检查
                break;
            case R.id.ttb_aboutUs_MineFragment://关于我们
                AboutUsActivity.openActivity(getBaseActivity());
                break;
            case R.id.ttb_protocol_MineFragment://协议
                ProtocolActivity.openActivity(getBaseActivity());
                break;
            case R.id.tv_outLogin_LoginActivity://退出登录
                // Overwrites the saved token with an empty string, then opens the login screen;
                // nothing here finishes the current activity.
                SpUtils.saveToken("");
                LoginPhoneActivity.openActivity(getBaseActivity());
                App.toast(R.string.out_login_success);
                break;
            case R.id.nb_buyHistory_MineFragment:
                BuyHistotyActivity.openActivity(getBaseActivity());
                break;
            case R.id.nb_mineFavorites_MineFragment:
                MineFavoritesActivity.openActivity(getBaseActivity());
                break;
            case R.id.nb_trainingResults_MineFragment:
                TrainingResultsActivity.openActivity(getBaseActivity());
                break;
        }
    }


    /**
     * 获取个人信息接口回调
     */
    private class GetUserInfo implements Callback<UserBean> {

        @Override
        public void onResponse(Call<UserBean> call, Response<UserBean> response) {
            // Re-serialises the body and parses it again into a fresh UserBean. When body() is
            // null, Gson writes "null" and parses it back to null, so the check below skips the
            // update.
            String body = new Gson().toJson(response.body());
            // Passes the HTTP status to TzUtils.yzToken before the body is examined, for every
            // response that reaches this method.
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取个人信息成功：" + body);
            UserBean baseBean = new Gson().fromJson(body, UserBean.class);
            // Any other outcome (null body, missing data or a code other than 200) leaves bean and
            // the views as they were, with no toast.
            if (baseBean != null && baseBean.data != null && baseBean.code == 200) {
                bean = baseBean.data;
                setData(bean);
            }
        }

        @Override
        public void onFailure(Call<UserBean> call, Throwable t) {
            LogUtils.d("获取个人信息失败：" + t);
            // A transport failure leaves bean unchanged, so the guarded clicks keep showing
            // no_data unless an earlier reply already filled it.
            App.toast(R.string.get_user_info_fail_try);
        }
    }

    /**
     * 设置个人信息
     */
    private void setData(UserBean.DataBean bean) {
        UserBean.DataBean.UsersBean user = bean.users;
        if (user != null) {
            String phone = user.phone;
            tvName.setText(user.name);
            if (!TzUtils.isNull(phone))//隐藏手机号中间四位
                ttbBindPhone.setContent(phone.substring(0, 3) + "****" + phone.substring(7));
            // deptUnit is appended as is, so a null value shows as the text null after the label.
            tvDept.setText("单位：" + user.deptUnit);
            ttbLoginNumber.setContent(user.originalAccount);//登录账号
        } else
            App.toast(R.string.no_data);
    }
}
