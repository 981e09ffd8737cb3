/*
 * Shows three course pages in a ViewPager2 whose swiping is turned off, so the three text tabs are
 * the only way to change page. onCreate styles the status bar, inflates the layout, binds the
 * views with ButterKnife, then builds the page list and hands it to the adapter. A tab click moves
 * the pager to the matching index and marks only that tab as selected. The order of pages in the
 * list must match the indices used in onViewClicked.
 */
package com.altavan.lawedu.ui.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.ui.learn.fragment.OptionalDelimiterFragment;
import com.altavan.lawedu.ui.learn.fragment.PublicCourseFragment;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class LearnActivity extends BaseActivity {
    @BindView(R.id.vp_LearnFragment)
    ViewPager2 vp;
    @BindView(R.id.tv_publicCourse_LearnFragment)
    BaseTextView tvPublicCourse;
    @BindView(R.id.tv_professionCourse_LearnFragment)
    BaseTextView tvProfessionCourse;
    @BindView(R.id.tv_optionalDelimiter_LearnFragment)
    BaseTextView tvOptionalDelimiter;
    @BindView(R.id.ll_LearnFragment)
    LinearLayout llLearnFragment;
    /**
     * Pages in tab order; index 0 is public, 1 professional, 2 optional.
     */
    private List<Fragment> list = new ArrayList<>();

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void openActivity(BaseActivity baseActivity) {
        Intent intent = new Intent(baseActivity, LearnActivity.class);
        baseActivity.startActivity(intent);
    }

    private void initData() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getBaseActivity());
        // The public tab starts selected because ViewPager2 opens on item 0, which is the first
        // page added below.
        tvPublicCourse.setSelected(true);
        // One page per tab, in tab order: public, professional, optional.
        list.add(PublicCourseFragment.instance(1));
        list.add(PublicCourseFragment.instance(2));
        list.add(OptionalDelimiterFragment.instance());
        // With swiping off, the page changes only through onViewClicked, so the selected tab
        // cannot drift from the visible page; nothing here listens for page changes.
        vp.setUserInputEnabled(false);
        vp.setAdapter(adapter);
        adapter.setFragments(list);
    }


    @OnClick({R.id.tv_publicCourse_LearnFragment, R.id.tv_professionCourse_LearnFragment, R.id.tv_optionalDelimiter_LearnFragment})
    public void onViewClicked(View view) {
        // These indices must line up with the order of list.add calls in initData.
        switch (view.getId()) {
            case R.id.tv_publicCourse_LearnFragment:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_professionCourse_LearnFragment:
                vp.setCurrentItem(1);
                break;
            case R.id.tv_optionalDelimiter_LearnFragment:
                vp.setCurrentItem(2);
                break;
        }
        // Exactly one tab ends up selected; for example, clicking the professional tab calls
        // setCurrentItem(1), then sets public false, professional true and optional false.
        tvPublicCourse.setSelected(view == tvPublicCourse);
        tvProfessionCourse.setSelected(view == tvProfessionCourse);
        tvOptionalDelimiter.setSelected(view == tvOptionalDelimiter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the layout is inflated.
        TzUtils.setImageBar(this);
        setContentView(R.layout.fragment_learn);
        initView();
    }

    private void initView() {
        // Binding must follow setContentView, since it looks the views up in the window; initData
        // reads the bound fields, so calling it before bind would hit null views.
        ButterKnife.bind(this);
        initData();
    }
}
