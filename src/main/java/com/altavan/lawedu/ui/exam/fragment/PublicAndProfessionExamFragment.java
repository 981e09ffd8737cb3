/*
 * Shows four exam pages in a ViewPager2, with a row of title views above them and an indicator bar
 * that slides under the selected title. initView builds the pages from the course type stored by
 * instance(). It wires page changes to title selection and indicator movement, and wires title
 * clicks back to page changes, matching the two by position. An "EXAM_REFRESH" local broadcast
 * reruns initView, which rebuilds the pages and adapter. onDestroy removes the receiver.
 */
package com.altavan.lawedu.ui.exam.fragment;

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
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.ShapeUtil;
import com.altavan.lawedu.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicAndProfessionExamFragment extends BaseFragment {

    @BindView(R.id.vp_PublicAndProfessionExamFragment)
    ViewPager2 vp;
    @BindView(R.id.ll_title_PublicProfessionExamFragment)
    LinearLayout llTitle;
    @BindView(R.id.view_PublicProfessionExamFragment)
    View viewShow;
    private View view;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragments;

    private int examCourstType;
    /**
     * Rebuilds the whole page set on refresh, so the child pages are recreated from the stored
     * course type instead of being updated in place.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initView();
        }
    };

    /**
     * The course type is stored under the same key that initView reads back, so the fragment must
     * be created here for getArguments() to hold a bundle.
     */
    public static PublicAndProfessionExamFragment instance(int examCourstType) {
        PublicAndProfessionExamFragment fragment = new PublicAndProfessionExamFragment();
        Bundle args = new Bundle();
        args.putInt("EXAM_COURSE_TYPE", examCourstType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field because initView binds against it again on every
        // refresh broadcast.
        view = inflater.inflate(R.layout.fragment_public_profession_eaxm, null, false);
        initView();
        return view;
    }

    private void initView() {
        ButterKnife.bind(this, view);
        initViewLine();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("EXAM_REFRESH");
        // Dropped first, so a rerun of initView leaves the receiver registered once.
        localBroadcastManager.unregisterReceiver(receiver);
        localBroadcastManager.registerReceiver(receiver, intentFilter);

        Bundle bundle = getArguments();
        examCourstType = bundle.getInt("EXAM_COURSE_TYPE");

        // Page order sets the title index for each page: 0 is the situation page, and 1, 2 and 3
        // are the make-up/formal pages with modes 2, 1 and 3.
        fragments = new ArrayList<>();
        fragments.add(ExamSituationFragment.instance(examCourstType));
        fragments.add(MakeUpAndFormalExamFragment.instance(examCourstType, 2));
        fragments.add(MakeUpAndFormalExamFragment.instance(examCourstType, 1));
        fragments.add(MakeUpAndFormalExamFragment.instance(examCourstType, 3));

        adapter = new ViewPagerAdapter(getBaseActivity());
        adapter.setFragments(fragments);
        vp.setAdapter(adapter);
        vp.registerOnPageChangeCallback(new PageChangeSelect());


        for (int i = 0; i < llTitle.getChildCount(); i++) {
            View tvTitle = llTitle.getChildAt(i);
            tvTitle.setOnClickListener(new TitleItemClick());
        }
    }

    /**
     * Sizes the indicator to a quarter of the screen width minus 10dp, using integer division; for
     * example, a 1080px screen at density 3 gives (1080 - 30) / 4 = 262px.
     */
    private void initViewLine() {
        //指示线
        int pink = getResources().getColor(R.color.bule_2abaff);
        int dp5 = DimenUtil.dip2px(5);
        viewShow.setBackground(ShapeUtil.createRectangleShape(pink, dp5));
        int dp10 = DimenUtil.dip2px(10);
        //获取屏幕宽度
        int windowWidth = WindowUtil.getWindowWidth(getResources()) - dp10;
        //设置Item条目的宽度，即可用宽度的四分之一
        int itemWidth = windowWidth / 4;
        viewShow.getLayoutParams().width = itemWidth;
        viewShow.requestLayout();
    }

    /**
     * The offset is computed in int before it is stored as a float, so it is truncated. For
     * example, a 1080px screen at density 3 with position 2 gives 2160 / 4 - 30 = 510px, and
     * position 0 gives -30, which shifts the bar left by 10dp.
     */
    private void initTitleLine(int position) {
        int dp10 = DimenUtil.dip2px(10);
        int windowWidth = WindowUtil.getWindowWidth(getResources());
        float v = (windowWidth * position) / 4 - dp10;
        viewShow.setTranslationX(v);
    }

    //初始化标题
    private void initTitleSelect(int pos) {
        // Marks only the title at pos as selected and clears the rest, so exactly one title is
        // highlighted when pos is in range.
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            View childAt = llTitle.getChildAt(i);
            childAt.setSelected(pos == i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(receiver);
    }

    private class PageChangeSelect extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            initTitleSelect(position);
            initTitleLine(position);
        }
    }

    private class TitleItemClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The title's position in llTitle is used directly as the page index, so title
            // children must stay in the same order as the fragments list.
            vp.setCurrentItem(llTitle.indexOfChild(v));
        }
    }
}
