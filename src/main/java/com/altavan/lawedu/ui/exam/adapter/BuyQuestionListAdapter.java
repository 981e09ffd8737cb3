/*
 * Shows the question banks that can be bought, one row per item: the name with a suffix, the
 * update time after a label, and a fixed price text. Only the whole row layout is registered as a
 * clickable child, so the host learns of taps through the base adapter's child-click callback.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.QuestionsListBean;

public class BuyQuestionListAdapter extends BaseQuickAdapter<QuestionsListBean.DataBean.ListBean, BuyQuestionListAdapter.ViewHolder> {

    public BuyQuestionListAdapter() {
        super(R.layout.item_buy_question_list);
    }

    @Override
    protected void convert(ViewHolder helper, QuestionsListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title_BuyQuestionListItem, item.name + "试题库")
                .setText(R.id.tv_updateTime_BuyQuestionListItem, "更新时间：" + item.updateTime)
                .addOnClickListener(R.id.cl_BuyQuestionListItem)
                .setText(R.id.tv_price_BuyQuestionListItem, "￥30");
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }
}
