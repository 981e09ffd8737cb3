package com.altavan.lawedu.ui.learn.adapter;

import com.altavan.lawedu.base.BaseActivity;

/**
 * The pages of a package's study (situation, required, elective).
 */
public class LearnCourseAdapter extends ViewPagerAdapter {
    public LearnCourseAdapter(BaseActivity activity) {
        super(activity);
    }
}
