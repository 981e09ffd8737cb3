/*
 * Purchase history screen with four tabbed pages: three BuyHistoryCourseFragment pages made with
 * the numbers 3, 5 and 6, and one make-up exam page. The pages go into a ViewPagerAdapter, and
 * TabLayoutMediator labels each tab from tabList by position.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.ui.mine.fragment.BuyHistoryCourseFragment;
import com.altavan.lawedu.ui.mine.fragment.BuyHistoryMakeUpExamFragment;
import com.altavan.lawedu.utils.TzUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 购买记录：课程、套餐、题库、补考
 */
public class BuyHistotyActivity extends BaseActivity {
    /**
     * The labels must match the fragments added in onCreate in order and count, because the
     * mediator looks them up by page position.
     */
    private final List<String> tabList = Arrays.asList("课程", "套餐", "题库", "补考");

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, BuyHistotyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_buy_histoty);
        TabLayout tab = findViewById(R.id.tab_BuyHistotyActivity);
        ViewPager2 vp = findViewById(R.id.vp_BuyHistotyActivity);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BuyHistoryCourseFragment.instance(3));
        fragments.add(BuyHistoryCourseFragment.instance(5));
        fragments.add(BuyHistoryCourseFragment.instance(6));
        fragments.add(BuyHistoryMakeUpExamFragment.instance());
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        // The adapter is set while it is still empty; setFragments then fills it and notifies the
        // pager.
        vp.setAdapter(adapter);
        adapter.setFragments(fragments);
        // attach requires the pager to already have an adapter, otherwise it throws, so it runs
        // last.
        new TabLayoutMediator(tab, vp, (t, position) -> t.setText(tabList.get(position))).attach();
    }
}
