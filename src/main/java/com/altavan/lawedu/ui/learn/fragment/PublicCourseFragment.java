/*
 * Shows a three-page pager for one course type: a learning-situation page, then two course-list
 * pages created with the second argument 2 and then 1. A row of title views and a sliding
 * underline follow the selected page. initView binds the views, sizes the underline, registers the
 * "LEARN_REFRESH" receiver and builds the pages, and each such broadcast runs initView again. A
 * swipe or a tap on a title both reach OnPageChange, which updates the titles and the underline
 * together.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.ui.learn.adapter.LearnCourseAdapter;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.ShapeUtil;
import com.altavan.lawedu.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

// 公需课
public class PublicCourseFragment extends BaseFragment {

    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.vp_PublicCourseFragment)
    ViewPager2 vp;

    @BindView(R.id.ll_title_PublicCourseFragment)
    LinearLayout llTitle;

    private List<String> tabTitle;

    @BindView(R.id.view_PublicCourseFragment)
    View viewLine;

    private LearnCourseAdapter adapter;
    private View view;
    private OnPageChange onPageChange = new OnPageChange();

    /**
     * initView reads "COURSE_TYPE" from getArguments(), so the fragment must be created through
     * this factory or that read has no arguments to use.
     */
    public static PublicCourseFragment instance(int courseType) {
        PublicCourseFragment fragment = new PublicCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COURSE_TYPE", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field so that initView, called again from the receiver, can rebind
        // to the same view.
        view = inflater.inflate(R.layout.fragment_public_course, null, false);
        initView();
        return view;
    }


    private void initViewLine() {
        int color = getResources().getColor(R.color.bule_2abaff);
        float mRadius = DimenUtil.dip2px(5);
        viewLine.setBackground(ShapeUtil.createRectangleShape(color, mRadius));
        // For example, a 1080px window at density 3 gives 1080 - 120 = 960, so the underline is
        // 320px wide.
        int width = WindowUtil.getWindowWidth(getResources()) - DimenUtil.dip2px(40);

        int v = width / 3;
        ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
        layoutParams.width = v;
        viewLine.requestLayout();


        //注册广播接收器
        LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(getBaseActivity());
        // avoid stacking registrations when the view is rebuilt on refresh
        localBroadcastManager.unregisterReceiver(receiver);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("LEARN_REFRESH");
        localBroadcastManager.registerReceiver(receiver,intentFilter);
    }

    private void initView() {
        ButterKnife.bind(this, view);
        initViewLine();
        adapter = new LearnCourseAdapter(getBaseActivity());
        int courseType = getArguments().getInt("COURSE_TYPE");

        RequiredCoursesFragment requiredFra = RequiredCoursesFragment.instance(courseType, 2);
        RequiredCoursesFragment electiveFra = RequiredCoursesFragment.instance(courseType, 1);
        LearnSituationFragment learnFra=LearnSituationFragment.instance(courseType);

        // The list is reused on every refresh, and clearing it keeps the pager at exactly three
        // pages.
        fragments.clear();
        fragments.add(learnFra);
        fragments.add(requiredFra);
        fragments.add(electiveFra);
        vp.setAdapter(adapter);
        adapter.setFragments(fragments);
        // Title children are matched to pages by index, so child order must be the same as page
        // order: learning situation, then 2, then 1.
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            View child = llTitle.getChildAt(i);
            child.setOnClickListener(new ChildClick());
        }
        // initView runs again on every LEARN_REFRESH broadcast, so the one callback is taken off
        // before it is added, as the receiver is.
        vp.unregisterOnPageChangeCallback(onPageChange);
        vp.registerOnPageChangeCallback(onPageChange);
    }

    private class OnPageChange extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectText(position);
            selectLine(position);
        }
    }

    private void selectLine(int position) {
        int width = WindowUtil.getWindowWidth(getResources());
        // The arithmetic is integer before the float conversion. For example, with 1080px at
        // density 3, position 2 gives 2 * 1080 / 3 - 30 = 690.
        float tranX = position * width / 3 - DimenUtil.dip2px(10);
        viewLine.setTranslationX(tranX);
    }

    private void selectText(int position) {
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            // At most one title is selected, the one whose index equals the page.
            llTitle.getChildAt(i).setSelected(position == i);
        }
    }

    private class ChildClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The child index becomes the page index, and the pager's selection callback then
            // updates the titles and the underline.
            vp.setCurrentItem(llTitle.indexOfChild(v));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in initViewLine.
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(receiver);
    }

    /**
     * Each "LEARN_REFRESH" broadcast rebinds the views and rebuilds all three pages with a new
     * adapter.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initView();
        }
    };

}
