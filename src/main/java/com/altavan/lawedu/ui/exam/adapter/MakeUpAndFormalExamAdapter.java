/*
 * Shows one row per exam record: a pass or fail label colored by comparing Grades with PassLink,
 * the begin time, the time used and the grade. The view-paper and view-wrong-questions buttons are
 * registered as clickable children, so the host handles them through the base adapter's
 * child-click callback.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.ExamRecordBean;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.TTView;

public class MakeUpAndFormalExamAdapter extends BaseQuickAdapter<ExamRecordBean.DataBean.ListBean, MakeUpAndFormalExamAdapter.ViewHolder> {

    public MakeUpAndFormalExamAdapter() {
        super(R.layout.item_make_up_and_formal_exam);
    }

    @Override
    protected void convert(ViewHolder helper, ExamRecordBean.DataBean.ListBean item) {
        String examRequest;
        int color;
        // A grade equal to the pass mark counts as a pass. For example, Grades 60 with PassLink 60
        // gives the passing label in green.
        if (item.Grades >= item.PassLink) {
            examRequest = "考试及格";
            color = mContext.getResources().getColor(R.color.green_3dcc00);
        } else {
            examRequest = "考试不及格";
            color = mContext.getResources().getColor(R.color.red_b30000);
        }
        helper.setChecked(R.id.tv_lookTestPager_MakeUpAndFormalExamItem, true)
                .setText(R.id.tv_examRequest_MakeUpAndFormalExamItem, examRequest)
                .setTextColor(R.id.tv_examRequest_MakeUpAndFormalExamItem, color)
                .setText(R.id.tv_examTime_MakeUpAndFormalExamItem, item.BeginTime)
                .addOnClickListener(R.id.tv_lookTestPager_MakeUpAndFormalExamItem)
                .addOnClickListener(R.id.tv_lookErrQuestion_MakeUpAndFormalExamItem);
        // The time used stays at a fixed placeholder unless both CreateTime and BeginTime are
        // present. In that case TimeFormatUtil.getDistanceTime computes it from the two.
        String usedTime = "无";
        if (!TzUtils.isNull(item.CreateTime) && !TzUtils.isNull(item.BeginTime)) {
            usedTime = TimeFormatUtil.getDistanceTime(item.CreateTime, item.BeginTime);
        }
        helper.setContent(R.id.ttv_examTime_MakeUpAndFormalExamItem, usedTime);
        helper.setContent(R.id.ttv_examGrades_MakeUpAndFormalExamItem, item.Grades + "");
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Writes only to a TTView and skips null or empty text, so in that case the view keeps its
         * previous content.
         */
        public void setContent(int id, String s) {
            View v = itemView.findViewById(id);
            if (v instanceof TTView) {
                if (v != null && !TextUtils.isEmpty(s)) {
                    ((TTView) v).setContent(s);
                }
            }
        }
    }

}
