/*
 * Binds each purchased question-bank item to a row of three TTView title/content pairs: the name
 * with a fixed status text, the update time, and the valid period built from startTime and
 * endTime. Taps on the title view and on the row layout are registered as child clicks, so the
 * host receives them through the base adapter's child-click listener. updateQuestion stores a
 * position and redraws every row.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.QuestionsListBean;
import com.altavan.lawedu.view.TTView;

public class AlreadBuyQuestionAdapter extends BaseQuickAdapter<QuestionsListBean.DataBean.ListBean, AlreadBuyQuestionAdapter.ViewHolder> {

    private int pos;

    public AlreadBuyQuestionAdapter() {
        super(R.layout.item_alread_buy_question);
    }

    @Override
    protected void convert(ViewHolder helper, QuestionsListBean.DataBean.ListBean item) {
        helper.setTitleAndContent(R.id.ttv_title_AlreadBuyQuestionItem, item.name, "试题库已最新");
        helper.addOnClickListener(R.id.ttv_title_AlreadBuyQuestionItem)
                .addOnClickListener(R.id.ll_AlreadBuyQuestionItem);
        // The update-time row shows the update time and the valid-time row the start-to-end range.
        String userTime = item.startTime + "至" + item.endTime;
        helper.setTitleAndContent(R.id.ttv_updateTime_AlreadBuyQuestionItem, "试题库更新时间：", item.updateTime);
        helper.setTitleAndContent(R.id.ttv_userTime_AlreadBuyQuestionItem, "试题库有效时间：", userTime);
    }

    /**
     * Stores the position in pos and calls notifyDataSetChanged, which makes convert run again for
     * every visible row.
     */
    public void updateQuestion(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Writes both parts only when the id resolves to a TTView and neither string is null;
         * otherwise the view is left as it was.
         */
        public void setTitleAndContent(int id, String title, String content) {
            View v = itemView.findViewById(id);
            if (v instanceof TTView && title != null && content != null) {
                ((TTView) v).setTitle(title);
                ((TTView) v).setContent(content);
            }
        }
    }

}
