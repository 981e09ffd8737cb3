/*
 * Learn screen with three pages that can only be switched by tabs: public courses, profession
 * courses and an optional page. It keeps the active study package in SpUtils. Choosing a public
 * package clears the stored profession id, and choosing a profession package clears the public id.
 * At startup it either fetches the bound public packages for the user to pick from, or refreshes
 * stored package details on background threads. Package choices made through the server response
 * or the popup are saved and announced with a "LEARN_REFRESH" local broadcast, and the tab with
 * the active package is marked with an asterisk.
 */
package com.altavan.lawedu.ui.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.HaveBindMealBean;
import com.altavan.lawedu.bean.UpdatePackageMessageBean;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.ui.learn.fragment.OptionalDelimiterFragment;
import com.altavan.lawedu.ui.learn.fragment.PublicCourseFragment;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.http_utils.ResponseCodeException;
import com.altavan.lawedu.utils.pop.SelectMealPop;
import com.altavan.lawedu.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 学习页面
 */
public class LearnFragment extends BaseFragment {

    @BindView(R.id.tv_learnPackage_LearnFragment)
    BaseTextView tvLearnPackage;
    @BindView(R.id.tv_publicCourse_LearnFragment)
    BaseTextView tvPublicCourse;
    @BindView(R.id.tv_professionCourse_LearnFragment)
    BaseTextView tvProfessionCourse;
    @BindView(R.id.tv_optionalDelimiter_LearnFragment)
    BaseTextView tvOptionalDelimiter;
    @BindView(R.id.vp_LearnFragment)
    ViewPager2 vp;
    @BindView(R.id.ll_LearnFragment)
    LinearLayout llLearnFragment;
    /**
     * Page order matters: index 0 is public, 1 is profession and 2 is optional, matching the
     * setCurrentItem calls in onViewClicked and the currentItem + 1 package type in the label
     * click.
     */
    private List<Fragment> list = new ArrayList<>();

    private SelectMealPop selectMealPop;
    private View view;
    /**
     * Undoes the dimming applied by lightOff just before the package popup is shown.
     */
    private PopupWindow.OnDismissListener dismissPop = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            TzUtils.lightOn(getBaseActivity());// 恢复亮度
        }
    };
    private LocalBroadcastManager localBroadcastManager;
    private String publicClassId;
    private String professionClassId;

    public static LearnFragment instance() {
        LearnFragment fragment = new LearnFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_learn, null, false);
        initView();
        return view;
    }

    private void initView() {
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getBaseActivity());
        // The public tab starts selected to match the pager's initial page 0.
        tvPublicCourse.setSelected(true);
        list.add(PublicCourseFragment.instance(1));
        list.add(PublicCourseFragment.instance(2));
        list.add(OptionalDelimiterFragment.instance());
        publicClassId = SpUtils.getPublicClassId();
        professionClassId = SpUtils.getProfessionClassId();
        // With no stored package of either kind, it fetches public packages (type 1) with
        // selectType 2, which opens the picker popup instead of applying one automatically.
        if (TzUtils.isNull(publicClassId) && TzUtils.isNull(professionClassId)) {
            getHaveBindMeal(1, 2);
        } else {
            // Only a profession package is stored, so it marks the profession tab while the label
            // shows no package for the visible public page.
            if (TzUtils.isNull(publicClassId)) {
                showProfession();
                tvLearnPackage.setText("学习套餐：无");
            } else {
                // updatePackage does a blocking OkHttp execute, which Android refuses on the main
                // thread, so it runs on its own thread and only writes to SpUtils.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        updatePackage(publicClassId, 0);
                    }
                }).start();
                // The label uses the name already stored; any newer name fetched by the thread is
                // saved but not shown until the label is set again.
                showPublic();
                tvLearnPackage.setText("学习套餐：" + SpUtils.getPublicClassName());
            }
            if (!TzUtils.isNull(professionClassId)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        updatePackage(professionClassId, 1);
                    }
                }).start();
            }
        }
        // Swiping is disabled, so pages change only through the tab clicks.
        vp.setUserInputEnabled(false);
        vp.setAdapter(adapter);
        adapter.setFragments(list);
    }

    /**
     * Fetches one package's details by id with the stored token and saves them under the public
     * fields for type 0 or the profession fields otherwise, clearing the other kind's id. A
     * non-200 HTTP status becomes a ResponseCodeException carrying the body text. It is caught
     * below with every other error and only printed, so a failed refresh leaves stored values
     * unchanged.
     */
    private void updatePackage(String learnClassId, int type) {

        try {
            OkHttpClient client = new OkHttpClient.Builder().build();
            Request.Builder builder = new Request.Builder();
            builder.url("https://service.example/fzpx/packageEntity/" + learnClassId);
            builder.addHeader("Authorization", SpUtils.getToken());
            Request request = builder.get().build();
            Response response = client.newCall(request).execute();
            if (response.code() != 200) {
                String string = null;
                if (response.body() != null) {
                    string = response.body().string();
                }
                throw new ResponseCodeException(response.code(), string);
            }
            String json = response.body().string();
            LogUtils.d("获取最新数据成功：" + json);
            Gson gson = new Gson();
            UpdatePackageMessageBean bindMealBean = gson.fromJson(json, UpdatePackageMessageBean.class);
            // Data is saved only when the HTTP status and the code inside the JSON are both 200
            // and data is present.
            if (bindMealBean != null && bindMealBean.data != null && bindMealBean.code == 200) {
                UpdatePackageMessageBean.DataBean dataBean = bindMealBean.data;
                SpUtils.savePackageExamEndTime(dataBean.endTime);
                if (type == 0) {
                    SpUtils.savePublicLearnFZBState(dataBean.isPreventStudyCheat);
                    SpUtils.savePublicClassName(dataBean.name);
                    SpUtils.savePublicSTL(TzUtils.isTure(dataBean.isPractice));
                    SpUtils.saveProfessionClassId(null);
                } else {
                    SpUtils.saveProfessionLearnFZBState(dataBean.isPreventStudyCheat);
                    SpUtils.saveProfessionClassName(dataBean.name);
                    SpUtils.saveProfessionSTL(TzUtils.isTure(dataBean.isPractice));
                    SpUtils.savePublicClassId(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取已绑定的套餐
     *
     * @param selectBindCombo 绑定套餐的类型
     */
    private void getHaveBindMeal(int selectBindCombo, int selectType) {
        // Shows a blocking dialog and enqueues the request. selectBindCombo is the package type
        // sent to the server (1 public, 2 profession). selectType 2 opens the picker; any other
        // value applies the first returned package directly.
        showNoCancelDialog(R.string.get_bind_meal);
        Call<HaveBindMealBean> haveBindMeal = NetUtil.getInstance().createService(InterFace.class).getHaveBindMeal(selectBindCombo);
        haveBindMeal.enqueue(new GetBindMeal(selectBindCombo, selectType));
    }

    @OnClick({R.id.tv_optionalDelimiter_LearnFragment, R.id.tv_professionCourse_LearnFragment, R.id.tv_publicCourse_LearnFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_optionalDelimiter_LearnFragment:
                vp.setCurrentItem(2);
                break;
            case R.id.tv_professionCourse_LearnFragment://专业课程
                vp.setCurrentItem(1);
                getSelectProfessionMeal();
                break;
            case R.id.tv_publicCourse_LearnFragment://公共课程
                vp.setCurrentItem(0);
                getSelectPublicMeal();
                break;
        }
        tvPublicCourse.setSelected(view == tvPublicCourse);
        tvProfessionCourse.setSelected(view == tvProfessionCourse);
        tvOptionalDelimiter.setSelected(view == tvOptionalDelimiter);
    }

    /**
     * With no stored profession id, it fetches type 2 with selectType 1, so the first bound
     * profession package is applied without a popup.
     */
    private void getSelectProfessionMeal() {
        String professionClassId = SpUtils.getProfessionClassId();
        if (TzUtils.isNull(professionClassId)) {//未绑定专业套餐
            tvLearnPackage.setText("学习套餐：无");
            getHaveBindMeal(2, 1);

        } else {//已绑定专业套餐
            tvLearnPackage.setText("学习套餐：" + SpUtils.getProfessionClassName());
        }
    }

    private void getSelectPublicMeal() {
        String publicClassId = SpUtils.getPublicClassId();
        if (TzUtils.isNull(publicClassId)) {//未绑定公共套餐
            tvLearnPackage.setText("学习套餐：无");
            getHaveBindMeal(1, 1);
        } else {//已绑定公共套餐
            tvLearnPackage.setText("学习套餐：" + SpUtils.getPublicClassName());
        }
    }


    @OnClick(R.id.tv_learnPackage_LearnFragment)
    public void onViewClicked() {
        int currentItem = vp.getCurrentItem();
        getHaveBindMeal(currentItem + 1, 2);
    }

    private class GetBindMeal implements Callback<HaveBindMealBean> {

        int selectBindCombo;
        int selectType;

        public GetBindMeal(int selectBindCombo, int selectType) {
            this.selectBindCombo = selectBindCombo;
            this.selectType = selectType;
        }

        @Override
        public void onResponse(Call<HaveBindMealBean> call, retrofit2.Response<HaveBindMealBean> response) {
            hideNoCancelDialog();
            // The body is turned back into JSON for the log and parsed again; a null body
            // serializes to "null", which Gson parses to null, so it falls to the no-data branch.
            String json = new Gson().toJson(response.body());
            TzUtils.yzToken(getBaseActivity(), response.code());
            LogUtils.d("获取已绑定套餐成功：" + json);
            Gson gson = new Gson();
            HaveBindMealBean bindMealBean = gson.fromJson(json, HaveBindMealBean.class);
            // An empty list, a missing list or a non-200 inner code all show no package and a
            // no-data toast.
            if (bindMealBean != null && bindMealBean.data != null && bindMealBean.data.size() > 0 && bindMealBean.code == 200) {
                if (selectType == 2) {
                    // A new popup is built for each response, using the returned package list.
                    selectMealPop = new SelectMealPop(getBaseActivity(), bindMealBean.data);

                    //判断弹窗打开的状态
                    if (!selectMealPop.isShowing()) {
                        selectMealPop.SelectPopClick(new SelectMeal());
                        selectMealPop.setOnDismissListener(dismissPop);
                        // The window is dimmed before the popup appears, and dismissPop restores
                        // brightness when it closes.
                        TzUtils.lightOff(getBaseActivity());
                        selectMealPop.showAtLocation(llLearnFragment, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    // Only the first returned package is used when applying without the picker.
                    HaveBindMealBean.DataBean dataBean = bindMealBean.data.get(0);
                    //处理数据
                    SpUtils.savePackageExamEndTime(dataBean.testEndTime);
                    if (selectBindCombo == 1) {
                        showPublic();
                        SpUtils.savePublicClassName(dataBean.name);
                        SpUtils.savePublicClassId(dataBean.id);
                        SpUtils.saveProfessionClassId(null);
                        SpUtils.savePublicLearnFZBState(dataBean.isPreventStudyCheat);
                        SpUtils.savePublicSTL(TzUtils.isTure(dataBean.isPractice));
                    } else {
                        showProfession();
                        SpUtils.saveProfessionClassName(dataBean.name);
                        SpUtils.saveProfessionClassId(dataBean.id);
                        SpUtils.savePublicClassId(null);
                        SpUtils.saveProfessionLearnFZBState(dataBean.isPreventStudyCheat);
                        SpUtils.saveProfessionSTL(TzUtils.isTure(dataBean.isPractice));
                    }
                    tvLearnPackage.setText("学习套餐：" + dataBean.name);
                    // Listeners of "LEARN_REFRESH" are told that the stored package changed after
                    // SpUtils has already been updated.
                    Intent intent = new Intent();
                    intent.setAction("LEARN_REFRESH");
                    localBroadcastManager.sendBroadcast(intent);
                }
            } else {
                tvLearnPackage.setText("学习套餐：无");
                App.toast(R.string.no_data);
            }
        }

        @Override
        public void onFailure(Call<HaveBindMealBean> call, Throwable t) {
            // On failure only the dialog is hidden and the error logged; the label and stored
            // package stay as they were.
            hideNoCancelDialog();
            LogUtils.d("获取已绑定套餐失败：" + t);
        }
    }

    /**
     * Handles a pick from the popup: type 1 saves it as the public package and any other type as
     * the profession package, clearing the other kind's id the same way the server response does.
     */
    private class SelectMeal implements SelectMealPop.IOnPopClick {
        @Override
        public void itemClick(String packageID, String pacName, int type, int learnFzb, int examFzb, int sTL, String uspId, String endTime) {
            LogUtils.d("选择的学习套餐：" + packageID + "\n" + pacName + "\n" + learnFzb);
            if (type == 1) {
                showPublic();
                SpUtils.savePublicClassName(pacName);
                SpUtils.savePublicClassId(packageID);
                SpUtils.saveProfessionClassId(null);//清除另一个套餐
                SpUtils.savePublicLearnFZBState(learnFzb);
                SpUtils.savePublicSTL(TzUtils.isTure(sTL));
            } else {
                showProfession();
                SpUtils.saveProfessionClassName(pacName);
                SpUtils.saveProfessionClassId(packageID);
                SpUtils.savePublicClassId(null);
                SpUtils.saveProfessionLearnFZBState(learnFzb);
                SpUtils.saveProfessionSTL(TzUtils.isTure(sTL));
            }
            // The exam end time is saved for either type, overwriting the previous package's
            // value.
            SpUtils.savePackageExamEndTime(endTime);
            tvLearnPackage.setText("学习套餐：" + pacName);
            Intent intent = new Intent();
            intent.setAction("LEARN_REFRESH");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * The asterisk marks the tab whose package kind is active; showPublic does the reverse.
     */
    private void showProfession() {
        tvPublicCourse.setText("公共课程");
        tvProfessionCourse.setText("专业课程*");
    }

    private void showPublic() {
        tvPublicCourse.setText("公共课程*");
        tvProfessionCourse.setText("专业课程");
    }
}
