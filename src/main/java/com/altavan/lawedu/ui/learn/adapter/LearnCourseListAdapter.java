/*
 * Renders learning plan rows (`LearnListBean.DataBean`) in the `item_learn_course_list` layout.
 * Each row shows a title, the study and exam periods, and course and hour counts. It also shows a
 * met/not-met label and an exam button that is enabled only once earned hours reach the required
 * line. Taps on the "learn now" and "enter exam" children go through `BaseQuickAdapter`'s
 * child-click mechanism. The custom `ViewHolder` adds `setContentText` for `TTView` cells.
 */
package com.altavan.lawedu.ui.learn.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.LearnListBean;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.TTView;

public class LearnCourseListAdapter extends BaseQuickAdapter<LearnListBean.DataBean, LearnCourseListAdapter.ViewHolder> {
    public LearnCourseListAdapter() {
        super(R.layout.item_learn_course_list);
    }

    @Override
    protected void convert(ViewHolder helper, LearnListBean.DataBean item) {
        helper.setText(R.id.tv_title_LearnCourseListAdapter,item.name);
        // Each endpoint is passed through `TzUtils.interceptTimeString`, and the two are joined
        // with "至". The exam period on the next line is built the same way.
        helper.setContentText(R.id.tt_time_LearnCourseListAdapter, TzUtils.interceptTimeString(item.startTime)+"至"+TzUtils.interceptTimeString(item.endTime));
        helper.setContentText(R.id.tt_examTime_LearnCourseListAdapter, TzUtils.interceptTimeString(item.testBeginTime)+"至"+TzUtils.interceptTimeString(item.testEndTime));
        // Appending `""` turns the numeric count into the string the view expects.
        helper.setContentText(R.id.tt_mustLearnCourse_LearnCourseListAdapter,item.cnt+"");
        helper.setContentText(R.id.tt_countNumber_LearnCourseListAdapter,item.smHour+"");
        helper.setContentText(R.id.tt_learnNumber_LearnCourseListAdapter, TzUtils.saveTwo(item.yxHour)+"");
        // Only 0 shows "未达标"; any other value shows "已达标".
        helper.setText(R.id.tv_standard_LearnCourseListAdapter,item.isStudyComplete==0?"未达标":"已达标");
        // The exam gate: for example, `yxHour` 12 with `hourLine` 12 enables the blue button,
        // while 11 leaves it grey and disabled. Both branches set the state explicitly because row
        // views are reused.
        if (item.yxHour>=item.hourLine) {
            helper.setBackgroundColor(R.id.tv_enterExam_LearnCourseListAdapter, mContext.getResources().getColor(R.color.bule_2abaff));
            helper.getView(R.id.tv_enterExam_LearnCourseListAdapter).setEnabled(true);
        } else {
            helper.setBackgroundColor(R.id.tv_enterExam_LearnCourseListAdapter, mContext.getResources().getColor(R.color.gray_a4a4a4));
            helper.getView(R.id.tv_enterExam_LearnCourseListAdapter).setEnabled(false);
        }
        // Registers the child ids with the adapter's item-child-click listener. The exam button
        // does not deliver clicks while it is disabled.
        helper.addOnClickListener(R.id.tv_learnNow_LearnCourseListAdapter);
        helper.addOnClickListener(R.id.tv_enterExam_LearnCourseListAdapter);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Looks the view up by id and does nothing when it is missing or is not a `TTView`. A
         * wrong id therefore fails silently.
         */
        public void setContentText(int id, String text) {
            View view = itemView.findViewById(id);

            if (view instanceof TTView) {
                ((TTView) view).setContent(text);
            }
        }
    }
}
