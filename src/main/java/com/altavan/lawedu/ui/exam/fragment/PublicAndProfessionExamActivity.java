/*
 * Hosts four pages for one exam course type in a ViewPager2: exam situation, simulation records,
 * formal records and type-3 records. A row of tabs and a sliding indicator a quarter of the screen
 * wide sit above the pages. openActivity passes the course type and the title text as extras.
 * Selecting a page updates the tab selection and the indicator offset, and tapping a tab switches
 * the page. A local EXAM_REFRESH broadcast reruns initView, rebuilding every page. The receiver is
 * removed in onDestroy.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.WindowUtil;
import com.altavan.lawedu.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicAndProfessionExamActivity extends BaseActivity {
    @BindView(R.id.vp_PublicAndProfessionExamFragment)
    ViewPager2 vp;
    @BindView(R.id.ll_title_PublicProfessionExamFragment)
    LinearLayout llTitle;
    @BindView(R.id.view_PublicProfessionExamFragment)
    View viewShow;
    @BindView(R.id.tl_PublicProfessionExamFragment)
    TitleLayout tl;

    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;
    /**
     * -1 when the extra is missing.
     */
    private int examCourseType;

    public static void openActivity(BaseActivity activity, int examCourseType,String mealName) {
        Intent intent = new Intent(activity, PublicAndProfessionExamActivity.class);
        intent.putExtra("EXAM_COURSE_TYPE", examCourseType);
        intent.putExtra("MEAL_NAME", mealName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styles the status bar before the layout is set.
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.fragment_public_profession_eaxm);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        initViewLine();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EXAM_REFRESH");
        // Unregistered in onDestroy. An EXAM_REFRESH broadcast reruns initView, which rebuilds the
        // fragments and the adapter; dropping the receiver first keeps it registered once.
        localBroadcastManager.unregisterReceiver(receiver);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        Intent intent = getIntent();
        examCourseType = intent.getIntExtra("EXAM_COURSE_TYPE", -1);
        String mealName = intent.getStringExtra("MEAL_NAME");
        tl.setTitleText(mealName);

        // Tab i selects page i, so this list's order must match the order of llTitle's children.
        fragments = new ArrayList<>();

        fragments.add(ExamSituationFragment.instance(examCourseType));//考试情况
        fragments.add(MakeUpAndFormalExamFragment.instance(examCourseType, 2));//模拟考试
        fragments.add(MakeUpAndFormalExamFragment.instance(examCourseType, 1));//正式考试
        fragments.add(MakeUpAndFormalExamFragment.instance(examCourseType, 3));


        adapter = new ViewPagerAdapter(getBaseActivity());
        adapter.setFragments(fragments);
        vp.setAdapter(adapter);
        vp.registerOnPageChangeCallback(new PageChangeSelect());

        // Each tab gets its own listener, which looks up the tab's index at click time.
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            View view = llTitle.getChildAt(i);
            view.setOnClickListener(new TitleItemClick());
        }
    }

    /**
     * Sizes the indicator to a quarter of the window width: with a 1080-pixel window, it is 270
     * pixels wide.
     */
    private void initViewLine() {
        viewShow.setBackgroundColor(getResources().getColor(R.color.bule_2abaff));
        int windowWidth = WindowUtil.getWindowWidth(getResources());
        int lineWidth = windowWidth / 4;
        viewShow.getLayoutParams().width = lineWidth;
        viewShow.requestLayout();
    }

    /**
     * Multiplies before dividing, so with a 1080-pixel window, position 2 shifts the indicator 540
     * pixels.
     */
    private void initTitleLine(int position) {
        int windowWidth = WindowUtil.getWindowWidth(getResources());
        viewShow.setTranslationX(position * windowWidth / 4);
    }

    /**
     * Selects exactly the tab at position and clears all the others.
     */
    private void initTitleSelect(int position) {
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            llTitle.getChildAt(i).setSelected(position == i);
        }
    }

    private class TitleItemClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            vp.setCurrentItem(llTitle.indexOfChild(view));
        }
    }

    private class PageChangeSelect extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            initTitleSelect(position);
            initTitleLine(position);
        }
    }

    /**
     * Pairs with the registration in initView so that the broadcaster no longer references this
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(receiver);
    }

    /**
     * Rebuilds the pages and the adapter on EXAM_REFRESH, so each page reloads its data.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initView();
        }
    };
}
