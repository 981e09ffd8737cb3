/*
 * Shows one course type as three swipeable pages: a learning-situation page, then two course-list
 * pages built with second argument 2 and then 1. The course type and the title text come from the
 * intent extras that openActivity sets. The children of llTitle act as tabs. Tapping a child moves
 * the pager to that child's index. Each page change marks the matching child selected and slides
 * viewLine to sit under it. View fields are null until ButterKnife.bind runs, so initView binds
 * before anything touches a view.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altavan.lawedu.R;
import com.altavan.lawedu.base.BaseActivity;
import com.altavan.lawedu.ui.learn.adapter.LearnCourseAdapter;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.ShapeUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.WindowUtil;
import com.altavan.lawedu.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicCourseActivity extends BaseActivity {

    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.vp_PublicCourseFragment)
    ViewPager2 vp;
    @BindView(R.id.ll_title_PublicCourseFragment)
    LinearLayout llTitle;
    @BindView(R.id.view_PublicCourseFragment)
    View viewLine;
    @BindView(R.id.tl_PublicCourseFragment)
    TitleLayout tl;
    private LearnCourseAdapter adapter;

    /**
     * The extra keys written here must match the ones initView reads back, or the type falls back
     * to -1 and the title to null.
     */
    public static void openActivity(BaseActivity baseActivity, int type, String mealName) {
        Intent intent = new Intent(baseActivity, PublicCourseActivity.class);
        intent.putExtra("COURSE_TYPE",type);
        intent.putExtra("MEAL_NAME",mealName);
        baseActivity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TzUtils.setBlueTextBar(this);
        setContentView(R.layout.fragment_public_course);
        initView();
    }

    private void initView() {
        // Binding must come first because initViewLine and the rest of initView dereference the
        // bound view fields.
        ButterKnife.bind(this);
        initViewLine();
        adapter = new LearnCourseAdapter(getBaseActivity());
        Intent intent = getIntent();
        // A missing extra gives -1, which is passed to all three fragments unchanged.
        int type = intent.getIntExtra("COURSE_TYPE", -1);
        String mealName =  intent.getStringExtra("MEAL_NAME");

        tl.setTitleText(mealName);

        LearnSituationFragment learnFra = LearnSituationFragment.instance(type);
        RequiredCoursesFragment requiredFra = RequiredCoursesFragment.instance(type, 2);
        RequiredCoursesFragment electiveFra = RequiredCoursesFragment.instance(type, 1);
        // The order of adds fixes each page's index, and that index must match the order of
        // children in llTitle, since clicks use indexOfChild and selection compares child indexes.
        fragments.add(learnFra);
        fragments.add(requiredFra);
        fragments.add(electiveFra);
        vp.setAdapter(adapter);
        adapter.setFragments(fragments);
        // Each child gets its own listener, so a tap on child i asks the pager for page i.
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            View childAt = llTitle.getChildAt(i);
            childAt.setOnClickListener(new ChildClick());
        }
        vp.registerOnPageChangeCallback(new OnPageChange());
    }

    private void initViewLine() {
        int color = getResources().getColor(R.color.bule_2abaff);
        float dip = DimenUtil.dip2px(5);
        viewLine.setBackground(ShapeUtil.createRectangleShape(color, dip));
        // The indicator spans one third of the window width because there are three pages, e.g.
        // 1080 px wide gives 360 px.
        int w = WindowUtil.getWindowWidth(getResources()) / 3;
        viewLine.getLayoutParams().width=w;
        viewLine.requestLayout();

    }

    private class OnPageChange extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectText(position);
            selectLine(position);
        }
    }

    private void selectLine(int position) {
        int w = WindowUtil.getWindowWidth(getResources());
        // The multiplication happens before the integer division, e.g. position 2 on a 1080 px
        // window gives 2160 / 3 = 720 px.
        viewLine.setTranslationX(position * w / 3);
    }

    private void selectText(int position) {
        // Exactly the child whose index equals position is selected and all others are cleared, so
        // only one tab looks active.
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            llTitle.getChildAt(i)
                    .setSelected(position == i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class ChildClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The view is always a child of llTitle, because listeners are only attached to those
            // children, so the index is never -1 here.
            int index = llTitle.indexOfChild(v);
            vp.setCurrentItem(index);
        }
    }
}
