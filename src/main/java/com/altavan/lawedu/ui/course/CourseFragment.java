/*
 * Shows two course lists in a ViewPager2. One CourseListFragment is created with 1 and one with 2,
 * and the user switches between them by tapping the two tab text views because swiping is
 * disabled. Each tab's selected state mirrors the current page: the first tab starts selected, and
 * each tap moves the page and reselects.
 */
package com.altavan.lawedu.ui.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseFragment;
import com.altavan.lawedu.ui.course.fragment.CourseListFragment;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {


    private View view;
    @BindView(R.id.tv_publicCourse_CourseFragment)
    TextView tvPublicCourse;
    @BindView(R.id.tv_professionCourse_CourseFragment)
    TextView tvProfessionCourse;
    @BindView(R.id.vp_CourseFragment)
    ViewPager2 vp;
    private List<Fragment> fragments;
    private ViewPagerAdapter adapter;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static CourseFragment instance() {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's XML layout params are not resolved against
        // a container.
        view = inflater.inflate(R.layout.fragment_course, null, false);
        initView();
        return view;
    }

    private void initView() {
        ButterKnife.bind(this, view);
        // Page 0 shows first, so the first tab is marked selected to match.
        tvPublicCourse.setSelected(true);

        fragments = new ArrayList<>();
        fragments.add(CourseListFragment.instance(1));
        fragments.add(CourseListFragment.instance(2));
        // With swiping off, the page changes only through onViewClicked, which keeps tab selection
        // in step with the page.
        vp.setUserInputEnabled(false);
        adapter = new ViewPagerAdapter(getBaseActivity());
        vp.setAdapter(adapter);
        // Index 0 is the list created with 1 and index 1 the list created with 2, matching
        // setCurrentItem(0) and setCurrentItem(1).
        adapter.setFragments(fragments);

    }

    @OnClick({R.id.tv_publicCourse_CourseFragment, R.id.tv_professionCourse_CourseFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publicCourse_CourseFragment:
                vp.setCurrentItem(0);
                break;
            case R.id.tv_professionCourse_CourseFragment:
                vp.setCurrentItem(1);
                break;
        }
        // Comparing the clicked view with both fields leaves exactly one tab selected after any
        // tap.
        tvPublicCourse.setSelected(view == tvPublicCourse);
        tvProfessionCourse.setSelected(view == tvProfessionCourse);
    }
}
