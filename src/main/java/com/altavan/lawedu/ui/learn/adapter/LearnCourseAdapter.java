package com.altavan.lawedu.ui.learn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.altavan.lawedu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * ViewPager2 pages on the activity's FragmentManager; setFragments may come after setAdapter.
 */
public class LearnCourseAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public LearnCourseAdapter(BaseActivity activity) {
        super(activity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
