/*
 * Training-result pages for a ViewPager2. It adds nothing to ViewPagerAdapter, so the pages come
 * from setFragments.
 */
package com.altavan.lawedu.ui.mine.adapter;

import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;

/**
 * 培训结果的页面（ViewPager2）
 */
public class TrainingResultsAdapter extends ViewPagerAdapter {
    public TrainingResultsAdapter(BaseActivity activity) {
        super(activity);
    }
}
