/*
 * Shows training results in two tabs, each a TrainingFragment page inside a ViewPager2, with
 * titles in a TabLayout. initView fills the titles with initData, builds the two fragments, sets
 * the adapter and gives it the fragment list, then attaches a TabLayoutMediator. The mediator
 * calls TabAddTitle, which reads tabList by tab position, so tabList and fragments must stay
 * index-aligned and be filled before attach runs.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.mine.adapter.TrainingResultsAdapter;
import com.altavan.lawedu.ui.mine.fragment.TrainingFragment;
import com.altavan.lawedu.utils.TzUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训结果
 */

public class TrainingResultsActivity extends BaseActivity {


    @BindView(R.id.tab_TrainingResultsActivity)
    TabLayout tab;
    @BindView(R.id.vp_TrainingResultsActivity)
    ViewPager2 vp;
    /**
     * Tab titles by position; index 0 and 1 must match the fragments list below.
     */
    private List<String> tabList=new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TrainingResultsAdapter adapter;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, TrainingResultsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_training_results);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        initData();
        // Position 0 gets instance(1) and position 1 gets instance(2), in the same order as the
        // titles in tabList.
        fragments.add(TrainingFragment.instance(1));
        fragments.add(TrainingFragment.instance(2));
        adapter = new TrainingResultsAdapter(this);
        vp.setAdapter(adapter);
        vp.registerOnPageChangeCallback(new OnPageChangeCallBack());
        adapter.setFragments(fragments);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tab, vp, new TabAddTitle());
        tabLayoutMediator.attach();
    }

    /**
     * Only calls super, so page changes have no effect here.
     */
    private class OnPageChangeCallBack extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    }

    private void initData() {
        tabList.add("公共培训");
        tabList.add("专业培训");
    }

    /**
     * A position beyond the size of tabList would throw, so the tab count must not exceed the two
     * titles.
     */
    private class TabAddTitle implements TabLayoutMediator.TabConfigurationStrategy {
        @Override
        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            tab.setText(tabList.get(position));
        }
    }
}
