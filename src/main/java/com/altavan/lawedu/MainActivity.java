/*
 * Hosts five tab pages (home, course, learn, exam, mine) in one frame layout and switches between
 * them from a bottom bar of five buttons. Setup runs from onCreate through initView. It shows the
 * privacy dialog if the user has not yet accepted, then builds or recovers the five pages and
 * selects home. It then starts the user-info request and finally applies any starting tab passed
 * in the intent. A tab click goes changePage → changeFragments → showHideFragment, which builds
 * one transaction that shows the chosen page and hides the rest. Two back presses within one
 * second send an "AppClose" broadcast instead of finishing.
 */
package com.altavan.lawedu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.altavan.lawedu.base.App;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.bean.UserBean;
import com.altavan.lawedu.ui.course.CourseFragment;
import com.altavan.lawedu.ui.exam.fragment.ExamListFragment;
import com.altavan.lawedu.ui.home.HomeFragment;
import com.altavan.lawedu.ui.learn.LearnListFragment;
import com.altavan.lawedu.ui.mine.fragment.MineFragment;
import com.altavan.lawedu.utils.InterFace;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.dialog.PrivacyProtocolDialog;
import com.altavan.lawedu.view.NavigationBarButton;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.fl_MainActivity)
    FrameLayout fl;
    @BindView(R.id.nb_home_MainActivity)
    NavigationBarButton nbHome;
    @BindView(R.id.nb_course_MainActivity)
    NavigationBarButton nbCourse;
    @BindView(R.id.nb_learn_MainActivity)
    NavigationBarButton nbLearn;
    @BindView(R.id.nb_exam_MainActivity)
    NavigationBarButton nbExam;
    @BindView(R.id.nb_mine_MainActivity)
    NavigationBarButton nbMine;
    @BindView(R.id.rl_MainActivity)
    RelativeLayout rlMainActivity;
    
    /**
     * One page per tab. Each is created in initView and may be swapped for one the fragment
     * manager restored. A page is attached to fl only the first time its tab is shown.
     */
    private HomeFragment homeFragment;
    private CourseFragment courseFragment;
    private LearnListFragment learnFragment;
    private ExamListFragment examFragment;
    private MineFragment mineFragment;

    private PrivacyProtocolDialog dialog;
    /**
     * Read once in initView. When false, the privacy dialog opens over the page while the rest of
     * setup still runs.
     */
    private boolean isAccept;

    /**
     * With no extra, initView reads JUMP_TYPE as -1 and the home tab stays selected.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type picks the starting tab: 0 home, 1 course, 2 learn, 3 exam, 4 mine. Any other value
     * leaves the home tab showing.
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("JUMP_TYPE", type);
        activity.startActivity(intent);
    }

    public static void openActivity(Context activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TzUtils.setBlueTextBar(this);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        isAccept = SpUtils.getUserAcceptPrivacyProtocol();
        if (!isAccept) {
            dialog = new PrivacyProtocolDialog(getBaseActivity());
            dialog.show();
        }



        homeFragment = HomeFragment.instance();
        courseFragment = CourseFragment.instance();
        learnFragment = LearnListFragment.instance();
        examFragment = ExamListFragment.instance();
        mineFragment = MineFragment.instance();
        // After a recreate the fragment manager has the old pages back; they are used in place of
        // the new ones, so no page is added twice.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            else if (fragment instanceof CourseFragment) courseFragment = (CourseFragment) fragment;
            else if (fragment instanceof LearnListFragment) learnFragment = (LearnListFragment) fragment;
            else if (fragment instanceof ExamListFragment) examFragment = (ExamListFragment) fragment;
            else if (fragment instanceof MineFragment) mineFragment = (MineFragment) fragment;
        }

        // Home is selected before the jump check below, so a JUMP_TYPE of 0 hits the isSelected
        // early return in changePage and changes nothing.
        changePage(nbHome);

        //获取个人信息
        Call<UserBean> userInfo = NetUtil.getInstance().createService(InterFace.class).getUserInfo();
        // The request is asynchronous and its result arrives in GetUserInfo after the page is
        // already up; nothing below waits for it.
        userInfo.enqueue(new GetUserInfo());

        int jumpType = getIntent().getIntExtra("JUMP_TYPE", -1);
        if (jumpType != -1) {
            switch (jumpType) {
                case 0:
                    changePage(nbHome);
                    break;
                case 1:
                    changePage(nbCourse);
                    break;
                case 2:
                    changePage(nbLearn);
                    break;
                case 3:
                    changePage(nbExam);
                    break;
                case 4:
                    changePage(nbMine);
                    break;
            }
        }

    }

    /**
     * Runs when a popup that has this activity as its dismiss listener closes, and hands the
     * activity to TzUtils.lightOn.
     */
    @Override
    public void onDismiss() {
        TzUtils.lightOn(getBaseActivity());
    }

    /**
     * Clicking the tab that is already current returns at once and builds no transaction. The
     * selected flags are set only after the pages switch, and they are what the early return
     * checks on the next click.
     */
    @OnClick({R.id.nb_home_MainActivity, R.id.nb_course_MainActivity, R.id.nb_learn_MainActivity, R.id.nb_exam_MainActivity, R.id.nb_mine_MainActivity})
    public void changePage(View view) {
        if (view.isSelected()) {
            return;
        }
        switch (view.getId()) {
            case R.id.nb_home_MainActivity:
                changeFragments(0);
                break;
            case R.id.nb_course_MainActivity:
                changeFragments(1);
                break;
            case R.id.nb_learn_MainActivity:
                changeFragments(2);
                break;
            case R.id.nb_exam_MainActivity:
                changeFragments(3);
                break;
            case R.id.nb_mine_MainActivity:
                changeFragments(4);
                break;
        }
        nbHome.setSelected(view == nbHome);
        nbCourse.setSelected(view == nbCourse);
        nbLearn.setSelected(view == nbLearn);
        nbExam.setSelected(view == nbExam);
        nbMine.setSelected(view == nbMine);
    }

    /**
     * All five show or hide steps go into one transaction. commitNow applies it before returning,
     * so isAdded is already true for the shown page at the next switch. Example: going from home
     * to exam with position 3 adds or shows examFragment and hides homeFragment.
     */
    private void changeFragments(int position) {
        FragmentTransaction fragmentTransaction = getFragmentTransaction();
        showHideFragment(position, homeFragment, 0, fragmentTransaction);
        showHideFragment(position, courseFragment, 1, fragmentTransaction);
        showHideFragment(position, learnFragment, 2, fragmentTransaction);
        showHideFragment(position, examFragment, 3, fragmentTransaction);
        showHideFragment(position, mineFragment, 4, fragmentTransaction);
        fragmentTransaction.commitNow();
    }

    /**
     * The chosen page is added on its first showing and only shown afterwards. Pages that were
     * never added are skipped when hiding, so each page is added to fl at most once.
     */
    private void showHideFragment(int i, BaseFragment fragment, int fragmentPosition, FragmentTransaction fragmentTransaction) {
        if (i == fragmentPosition) {
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_MainActivity, fragment).show(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
        } else {
            if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }
    }

    //确认退出
    private long lastTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Date date = new Date();
            long nowTime = date.getTime();
            // Example: a press at 5000 ms stores 5000. Another press at 5600 gives 600 < 1000 and
            // sends the broadcast. A press at 6200 instead gives 1200, toasts again and stores
            // 6200.
            if (nowTime - lastTime < 1000) {
                //快速点击两次关闭程序
                Intent intent = new Intent();
                intent.setAction("AppClose");
                sendBroadcast(intent);
            } else {
                //提示要关闭程序
                App.toast("再点击一次关闭程序");
                lastTime = nowTime;
            }
            // Back is reported as not handled and super.onKeyDown is never reached for it, so the
            // activity does not finish here. Closing depends on whatever receives the AppClose
            // broadcast.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the user-info reply on the main thread and copies a few profile fields into SpUtils
     * storage.
     */
    private class GetUserInfo implements retrofit2.Callback<UserBean> {
        @Override
        public void onResponse(Call<UserBean> call, Response<UserBean> response) {
            // The body is turned into JSON and parsed back into a fresh UserBean. A null body
            // becomes JSON null, which parses back to null and falls into the toast branch.
            String data = new Gson().toJson(response.body());
            // The HTTP code goes to TzUtils.yzToken before the body is checked, so it sees every
            // response, including failed ones.
            TzUtils.yzToken(getBaseActivity(), response.code());
            UserBean bean = new Gson().fromJson(data, UserBean.class);
            // Name, unit and phone are saved only when the body parsed, has a users object and its
            // own code field is 200. Any other case shows the no-data toast and leaves the stored
            // values unchanged.
            if (bean != null
                    && bean.data != null
                    && bean.data.users != null
                    && bean.code == 200) {
                UserBean.DataBean.UsersBean dataBean = bean.data.users;
                SpUtils.saveUserName(dataBean.name);//姓名
                SpUtils.saveUserUnit(dataBean.deptUnit);//所属单位
                SpUtils.saveUserPhone(dataBean.phone);//手机
            } else {
                App.toast(R.string.no_data);
            }
        }

        /**
         * Network or conversion failures are only logged; no toast is shown and no stored value
         * changes.
         */
        @Override
        public void onFailure(Call<UserBean> call, Throwable t) {
            LogUtils.d("MainActivity获取个人信息失败：" + t);
        }
    }
}
