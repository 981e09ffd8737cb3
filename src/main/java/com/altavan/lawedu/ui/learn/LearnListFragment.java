/*
 * Shows a three-tab course screen whose pages sit in a ViewPager2 with swiping turned off.
 * Positions 0 and 1 are course lists built with arguments 1 and 2, and position 2 is the
 * optional-course page. Tab taps go through onViewClicked, which moves the pager, shows only the
 * tapped tab's underline and marks only that tab selected. initView binds the views and selects
 * the first tab before the adapter and its fragments are attached.
 */
package com.altavan.lawedu.ui.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.ui.learn.fragment.LearnCourseListFragment;
import com.altavan.lawedu.ui.learn.fragment.OptionalDelimiterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：列表页面
 */
public class LearnListFragment extends BaseFragment {

    @BindView(R.id.view_public_LearnListFragment)       View viewPublic;//公共课的下面线
    @BindView(R.id.ll_public_LearnListFragment)         LinearLayout llPublic;//公共课的按钮
    @BindView(R.id.view_profession_LearnListFragment)   View viewProfession;//专业课的下面线
    @BindView(R.id.ll_profession_LearnListFragment)     LinearLayout llProfession;//专业课的按钮
    @BindView(R.id.vp_LearnListFragment)                ViewPager2 vp;
    @BindView(R.id.view_optionalDelimiter_LearnListFragment)    View viewOptionalDelimiter;//自选课的下面线
    @BindView(R.id.ll_optionalDelimiter_LearnListFragment)      LinearLayout llOptionalDelimiter;//自选課的按钮

    public static LearnListFragment instance() {
        return new LearnListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and is not attached, so the fragment returns it
        // for the framework to place.
        View view = inflater.inflate(R.layout.fragment_learn_list, null, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this,view);
        // Selecting the public tab here sets its underline and selected flag, and the pager has no
        // adapter yet, so it starts on page 0 once the adapter is attached.
        onViewClicked(llPublic);
        //设置适配器
        ViewPagerAdapter adapter = new ViewPagerAdapter(getBaseActivity());
        // List order must match the positions used in onViewClicked: 0 is public (instance(1)), 1
        // is profession (instance(2)) and 2 is optional.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(LearnCourseListFragment.instance(1));
        fragmentList.add(LearnCourseListFragment.instance(2));
        fragmentList.add(OptionalDelimiterFragment.instance());
        //关闭viewPager的滑动手势
        vp.setUserInputEnabled(false);
        vp.setAdapter(adapter);
        // Fragments are handed over after the adapter is attached to the pager.
        adapter.setFragments(fragmentList);
    }

    @OnClick({R.id.ll_public_LearnListFragment, R.id.ll_profession_LearnListFragment, R.id.ll_optionalDelimiter_LearnListFragment})
    public void onViewClicked(View view) {
        // Tapping the tab that is already selected does nothing, so its page is not set again.
        if (view.isSelected()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_public_LearnListFragment://公共课
                viewPublic.setVisibility(View.VISIBLE);
                viewProfession.setVisibility(View.GONE);
                viewOptionalDelimiter.setVisibility(View.GONE);
                vp.setCurrentItem(0);
                break;
            case R.id.ll_optionalDelimiter_LearnListFragment://自选课
                viewPublic.setVisibility(View.GONE);
                viewProfession.setVisibility(View.GONE);
                viewOptionalDelimiter.setVisibility(View.VISIBLE);
                vp.setCurrentItem(2);
                break;
            case R.id.ll_profession_LearnListFragment://专业课
                viewPublic.setVisibility(View.GONE);
                viewProfession.setVisibility(View.VISIBLE);
                viewOptionalDelimiter.setVisibility(View.GONE);
                vp.setCurrentItem(1);
                break;
        }
        // Exactly one of the three tabs ends up selected, which is what the early return above
        // checks on the next tap.
        llPublic.setSelected(view == llPublic);
        llProfession.setSelected(view == llProfession);
        llOptionalDelimiter.setSelected(view == llOptionalDelimiter);
    }
}
