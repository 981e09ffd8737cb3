/*
 * Shows an exam list screen with three tab rows (public, professional and bought classes), each
 * with an indicator view, over a ViewPager2 that pages only on tab taps. onViewClicked keeps one
 * tab selected, shows its indicator and moves the pager to the matching page. The first two pages
 * are ExamCourseListFragment with arguments 1 and 2, and the third is AlreadBuyQuestionFragment.
 */
package com.altavan.lawedu.ui.exam.fragment;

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

import java.util.ArrayList;
import java.util.List;

public class ExamListFragment extends BaseFragment {
    @BindView(R.id.view_public_ExamListFragment)
    View viewPublic;
    @BindView(R.id.ll_public_ExamListFragment)
    LinearLayout llPublic;
    @BindView(R.id.view_profession_ExamListFragment)
    View viewProfession;
    @BindView(R.id.ll_profession_ExamListFragment)
    LinearLayout llProfession;
    @BindView(R.id.view_buyClass_ExamListFragment)
    View viewBuyClass;
    @BindView(R.id.ll_buyClass_ExamListFragment)
    LinearLayout llBuyClass;
    @BindView(R.id.vp_ExamListFragment)
    ViewPager2 vp;

    public static ExamListFragment instance(){
        return new ExamListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_list,null,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ButterKnife.bind(this,view);
        // Selecting the public tab here makes it the starting tab; because it is then marked
        // selected, later taps on it return early.
        onViewClicked(llPublic);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getBaseActivity());
        List<Fragment>fragmentList = new ArrayList<>();
        fragmentList.add(ExamCourseListFragment.instance(1));
        fragmentList.add(ExamCourseListFragment.instance(2));
        fragmentList.add(AlreadBuyQuestionFragment.instance());
        // Swiping is turned off so the page changes only through onViewClicked, which keeps it in
        // step with the selected tab.
        vp.setUserInputEnabled(false);
        vp.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setFragments(fragmentList);
    }
    @OnClick({R.id.ll_public_ExamListFragment, R.id.ll_profession_ExamListFragment, R.id.ll_buyClass_ExamListFragment})
    public void onViewClicked(View v) {
        // A tap on the tab that is already selected does nothing, so the pager is not reset.
        if (v.isSelected()){
            return;
        }
        // Each case shows only its own indicator and moves to page 0, 1 or 2 in tab order.
        switch (v.getId()) {
            case R.id.ll_public_ExamListFragment:
                viewPublic.setVisibility(View.VISIBLE);
                viewBuyClass.setVisibility(View.GONE);
                viewProfession.setVisibility(View.GONE);
                vp.setCurrentItem(0);
                break;
            case R.id.ll_profession_ExamListFragment:
                viewPublic.setVisibility(View.GONE);
                viewBuyClass.setVisibility(View.GONE);
                viewProfession.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1);
                break;
            case R.id.ll_buyClass_ExamListFragment:
                viewBuyClass.setVisibility(View.VISIBLE);
                viewProfession.setVisibility(View.GONE);
                viewPublic.setVisibility(View.GONE);
                vp.setCurrentItem(2);
                break;
        }
        // Identity comparison leaves exactly the tapped row selected, which the early return above
        // checks on the next tap.
        llPublic.setSelected(v == llPublic);
        llProfession.setSelected(v == llProfession);
        llBuyClass.setSelected(v == llBuyClass);
    }
}
