/*
 * Lets the user pick between two meal pages shown in a ViewPager2: page 0 holds
 * SelectMealFragment.instance(1) and page 1 holds instance(2). Swiping is turned off, so the two
 * tab texts are the only way to change page. Each click moves the pager and marks just the clicked
 * tab as selected.
 */
package com.altavan.lawedu.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.home.SelectMealFragment;
import com.altavan.lawedu.ui.learn.adapter.ViewPagerAdapter;
import com.altavan.lawedu.utils.TzUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择套餐页
 */

public class SetMealActivity extends BaseActivity {


    @BindView(R.id.tv_publicMeal_SetMealActivity)
    TextView tvPublicMeal;
    @BindView(R.id.tv_professionMeal_SetMealActivity)
    TextView tvProfessionMeal;
    @BindView(R.id.vp_SetMealActivity)
    ViewPager2 vp;
    private ViewPagerAdapter adapter;

    /**
     * Passes mealType in the MEAL_TYPE extra.
     */
    public static void openActivity(Activity activity, int mealType) {
        Intent intent = new Intent(activity, SetMealActivity.class);
        intent.putExtra("MEAL_TYPE", mealType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.activity_set_meal);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // The first tab starts selected, matching the pager's first page.
        tvPublicMeal.setSelected(true);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SelectMealFragment.instance(1));
        fragments.add(SelectMealFragment.instance(2));

        adapter = new ViewPagerAdapter(getBaseActivity());
        vp.setAdapter(adapter);
        // With user input off, the pager changes page only through setCurrentItem in
        // onViewClicked.
        vp.setUserInputEnabled(false);
        adapter.setFragments(fragments);
    }

    @OnClick({R.id.tv_publicMeal_SetMealActivity, R.id.tv_professionMeal_SetMealActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publicMeal_SetMealActivity:// 公共课套餐
                vp.setCurrentItem(0);
                break;
            case R.id.tv_professionMeal_SetMealActivity:// 专项课套餐
                vp.setCurrentItem(1);
                break;
        }
        // Comparing the clicked view with each tab leaves exactly one selected; e.g. a click on
        // tvProfessionMeal selects it and deselects tvPublicMeal.
        tvPublicMeal.setSelected(view == tvPublicMeal);
        tvProfessionMeal.setSelected(view == tvProfessionMeal);
    }
}
