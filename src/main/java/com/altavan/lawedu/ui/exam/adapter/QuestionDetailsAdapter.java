/*
 * Lists CourseBean.DataBean.ListBean items, showing each item's name as the row title and
 * registering the row container as a child click target, so taps reach whatever item-child-click
 * listener the owner sets.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.CourseBean;

public class QuestionDetailsAdapter
        extends BaseQuickAdapter<CourseBean.DataBean.ListBean, QuestionDetailsAdapter.ViewHolder> {


    public QuestionDetailsAdapter() {
        // One row layout is used for every item.
        super(R.layout.item_question_details);
    }

    @Override protected void convert(ViewHolder helper, CourseBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title_QuestionDetailsItem, item.name)
                .addOnClickListener(R.id.rl_QuestionDetailsItem);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
