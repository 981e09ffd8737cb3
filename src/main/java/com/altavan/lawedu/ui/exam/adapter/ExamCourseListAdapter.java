/*
 * Renders each exam as a card with its formal and make-up time windows and, for each kind of exam,
 * the allowed, used, best and remaining attempts. The item's tgType, maxGrades and tgCnt are
 * parallel comma-separated lists: tgType says which kind each position holds, and the other two
 * give that kind's best grade and used count at the same position. convert first maps each kind to
 * its position, then reads grades and counts at those positions, and uses "0" when a kind or a
 * list is absent. The enter and make-up buttons are registered as clickable children.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.ExamListBean;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.view.TTView;

import java.util.Arrays;
import java.util.List;

public class ExamCourseListAdapter extends BaseQuickAdapter<ExamListBean.DataBean, ExamCourseListAdapter.ViewHolder> {

    public ExamCourseListAdapter() {
        super(R.layout.item_exam_course_list);
    }

    @Override
    protected void convert(ViewHolder helper, ExamListBean.DataBean item) {
        helper.setText(R.id.tv_title_ExamCourseListAdapter, item.name);
        helper.setContentText(R.id.tt_formalTime_ExamCourseListAdapter, TzUtils.interceptTimeString(item.testBeginTime, 16) + "至" + TzUtils.interceptTimeString(item.testEndTime, 16));
        helper.setContentText(R.id.tt_makeUpExamTime_ExamCourseListAdapter, TzUtils.interceptTimeString(item.againStartTime, 16) + "至" + TzUtils.interceptTimeString(item.againEndTime, 16));
        // Positions of the three kinds within tgType, where -1 means the kind is absent. Codes
        // other than 0, 1 and 2 are ignored, and a repeated code overwrites the earlier position.
        // For tgType "1,0", zs is 0, mn is 1 and bk stays -1.
        int mn = -1;
        int zs = -1;
        int bk = -1;
        if (!TzUtils.isNull(item.tgType)) {
            List<String> arrType = Arrays.asList(item.tgType.split(","));
            for (int i = 0; i < arrType.size(); i++) {
                String type = arrType.get(i);
                int index = -1;
                switch (type) {
                    case "0":
                        index = 0;
                        break;
                    case "1":
                        index = 1;
                        break;
                    case "2":
                        index = 2;
                        break;
                }
                switch (index) {
                    case 0:
                        mn = i;
                        break;
                    case 1:
                        zs = i;
                        break;
                    case 2:
                        bk = i;
                        break;
                }
            }
        }

        String mnHigh = "0";
        String zsHigh = "0";
        String bkHigh = "0";
        // Reading by the positions found above assumes maxGrades has an entry at each of them.
        // Continuing the example, maxGrades "85,70" gives zsHigh "85" and mnHigh "70".
        if (!TzUtils.isNull(item.maxGrades)) {
            List<String> arrGrades = Arrays.asList(item.maxGrades.split(","));
            if (mn != -1) {
                mnHigh = arrGrades.get(mn);
            }
            if (zs != -1) {
                zsHigh = arrGrades.get(zs);
            }
            if (bk != -1) {
                bkHigh = arrGrades.get(bk);
            }
        }

        String mnAlready = "0";
        String zsAlready = "0";
        String bkAlready = "0";
        // tgCnt is read the same way. Its entries must be integer text, because the formal and
        // make-up counts are later passed to Integer.parseInt.
        if (!TzUtils.isNull(item.tgCnt)) {
            List<String> arrTg = Arrays.asList(item.tgCnt.split(","));
            if (mn != -1) {
                mnAlready = arrTg.get(mn);
            }
            if (zs != -1) {
                zsAlready = arrTg.get(zs);
            }
            if (bk != -1) {
                bkAlready = arrTg.get(bk);
            }
        }


        // The make-up button is shown only when isAgainExams is 1 and is removed from the layout
        // otherwise.
        if (item.isAgainExams == 1) {
            helper.setGone(R.id.tv_makeUpExam_ExamCourseListAdapter, true);
        } else {
            helper.setGone(R.id.tv_makeUpExam_ExamCourseListAdapter, false);
        }


        helper.setContentText(R.id.tt_formalCan_ExamCourseListAdapter, item.testNum + "");
        helper.setContentText(R.id.tt_formalAlready_ExamCourseListAdapter, zsAlready);
        helper.setContentText(R.id.tt_formalHigh_ExamCourseListAdapter, zsHigh);
        // Remaining attempts are the allowed count minus the used count. For example, testNum 3
        // with tgCnt "2,1" and zs at 0 gives 3 - 2 = 1. A kind missing from tgType counts as 0
        // used, so all its attempts remain.
        helper.setContentText(R.id.tt_formalLast_ExamCourseListAdapter, (item.testNum - Integer.parseInt(zsAlready)) + "");
        helper.setContentText(R.id.tt_makeUpCan_ExamCourseListAdapter, item.againNum + "");
        helper.setContentText(R.id.tt_makeUpAlready_ExamCourseListAdapter, bkAlready);
        helper.setContentText(R.id.tt_makeUpHigh_ExamCourseListAdapter, bkHigh);
        helper.setContentText(R.id.tt_makeUpLast_ExamCourseListAdapter, (item.againNum - Integer.parseInt(bkAlready)) + "");
        helper.addOnClickListener(R.id.tv_makeUpExam_ExamCourseListAdapter);
        helper.addOnClickListener(R.id.tv_enterExam_ExamCourseListAdapter);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Sets only the content part, and does nothing when the id is not a TTView.
         */
        public void setContentText(int id, String s) {
            View view = this.itemView.findViewById(id);
            if (view != null && view instanceof TTView) {
                ((TTView) view).setContent(s);
            }
        }

    }
}
