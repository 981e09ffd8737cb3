/*
 * Pages a ViewPager2 through exam questions, building one ViewTestPagerFragment per position from
 * the full question list, the position and the shared lookType, userAnswer and title. setData
 * replaces all four values together and refreshes the pager; before it is first called the pager
 * has zero pages.
 */
package com.altavan.lawedu.ui.exam.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.altavan.lawedu.bean.Question;
import com.altavan.lawedu.ui.exam.fragment.ViewTestPagerFragment;

import java.util.List;

/**
 * @类 名：试题分页适配器
 */
public class ViewTestPagerAdapter extends FragmentStateAdapter {

    private FragmentActivity fragmentActivity;

    private List<Question.DataBean> questionList;

    private int lookType;
    private String userAnswer;
    private String title;

    public ViewTestPagerAdapter(@NonNull FragmentActivity c) {
        super(c);
        this.fragmentActivity = c;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns null for an empty list or a position past the end; getItemCount uses the same
        // list size, so in-range requests always get a fragment.
        if (questionList == null || questionList.size() <= 0 || position > questionList.size() - 1) return null;
            return ViewTestPagerFragment.instance(questionList,
                    position,
                    lookType, userAnswer, title);
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    public void setData(List<Question.DataBean> questionList,
                        int lookType,
                        String userAnswer, String title) {
        this.questionList = questionList;
        this.lookType = lookType;
        this.userAnswer = userAnswer;
        this.title = title;
        // Called after all four fields are set, so fragments created afterwards see the new values
        // together.
        notifyDataSetChanged();
    }
}
