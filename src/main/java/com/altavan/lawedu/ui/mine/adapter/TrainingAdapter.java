/*
 * Binds yearly training records into rows that show the year, the period, the department fields
 * and a pass label. The pass label comes from the exam result when the record has an exam, and
 * from credited hours otherwise. The TTView-backed fields go through the holder's setContent.
 */
package com.altavan.lawedu.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.TrainBean;
import com.altavan.lawedu.view.TTView;

public class TrainingAdapter extends BaseQuickAdapter<TrainBean.DataBean.ListBean, TrainingAdapter.ViewHolder> {

    public TrainingAdapter() {
        super(R.layout.item_training);
    }

    @Override
    protected void convert(ViewHolder helper, TrainBean.DataBean.ListBean item) {
        String isPass = "";
        // isExams 1 means the result field decides: result 1 is passed, and any other value is
        // not.
        if (item.isExams == 1) {
            isPass = item.result == 1 ? "已通过" : "未通过";
        } else {
            // Otherwise yx_ks is compared with hourLine and passes when it is at least the line:
            // yx_ks 24 with hourLine 24 passes, while 23 does not.
            isPass = item.yx_ks >= item.hourLine ? "已通过" : "未通过";
        }

        helper.setText(R.id.tv_time_TrainingItem, item.year + "年度")
                .addOnClickListener(R.id.ll_TrainingItem)
                .setText(R.id.tv_status_TrainingItem, isPass);
        // The period shows as startTime, 至 and endTime joined without spaces.
        helper.setContent(R.id.tt_time_TrainingItem, item.startTime + "至" + item.endTime);
        helper.setContent(R.id.tt_category_TrainingItem, item.deptName);
        helper.setContent(R.id.tt_unit_TrainingItem, item.deptUnit);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Writes only when the id resolves to a TTView; any other view, or an id not found in the
         * row, is skipped without error.
         */
        public void setContent(int viewId, String content) {
            View view = itemView.findViewById(viewId);
            // A null or empty value clears the TTView's content, so a recycled row keeps no old text.
            if (view instanceof TTView && view != null) {
                ((TTView) view).setContent(content);
            }
        }

    }
}
