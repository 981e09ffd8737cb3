/*
 * Supplies a ViewPager with one ExamQuestionFragment per paper question, each built from its
 * position and the whole question list. FragmentStatePagerAdapter calls getItem as pages are
 * needed and may drop and later restore fragments, so getItem builds a new instance on each call.
 * The page count follows the list size and is zero for a null list.
 */
package com.altavan.lawedu.ui.exam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.altavan.lawedu.bean.ExamTestBean;
import com.altavan.lawedu.ui.exam.fragment.ExamQuestionFragment;

import java.util.List;

public class ExamPagerAdapter extends FragmentStatePagerAdapter {

    private List<ExamTestBean.DataBean.TestPaperBean> examQuestionList;

    public ExamPagerAdapter(FragmentManager fm, List<ExamTestBean.DataBean.TestPaperBean> examQuestionList) {
        super(fm);
        this.examQuestionList = examQuestionList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a null or empty list and for a position past the end of the list.
        if (examQuestionList != null && examQuestionList.size() > 0) {
            if (position > examQuestionList.size() - 1) {
                return null;
            }
            return ExamQuestionFragment.instance(position, examQuestionList);
        }
        return null;
    }

    @Override
    public int getCount() {
        return examQuestionList == null ? 0 : examQuestionList.size();
    }

}
