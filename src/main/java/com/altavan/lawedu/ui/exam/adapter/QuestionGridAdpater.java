/*
 * Draws question numbers in a clickable grid, either showing which questions are answered or
 * marking a single selected cell. With selectType 1, a cell is filled when the
 * ExamActivity.examQuestionList entry at the same position has an examTest and outlined otherwise;
 * with any other value only the cell at selectIndex is filled. setSelect only stores the index, so
 * the caller has to notify the adapter before the new selection appears.
 */
package com.altavan.lawedu.ui.exam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.ui.exam.activity.ExamActivity;

public class QuestionGridAdpater extends BaseQuickAdapter<String, QuestionGridAdpater.ViewHolder> {

    /**
     * 1 selects the answered-state mode; any other value selects single-selection mode.
     */
    private int selectType = 0;
    /**
     * Position of the filled cell in selection mode; it starts at the first cell.
     */
    private int selectIndex = 0;

    public QuestionGridAdpater(int selectType) {
        super(R.layout.item_question_grid);
        this.selectType = selectType;
    }

    @Override protected void convert(ViewHolder helper, String item) {
        helper.setText(R.id.tv_QuestionGridItem, item);
        helper.addOnClickListener(R.id.tv_QuestionGridItem);

        if (selectType == 1) {
            // Requires examQuestionList to have an entry for every grid position, in the same
            // order, or get throws IndexOutOfBoundsException.
            if (ExamActivity.examQuestionList.get(helper.getLayoutPosition()).examTest == null) {
                helper.getView(R.id.tv_QuestionGridItem).setBackground(
                        mContext.getResources().getDrawable(R.drawable.shape_stroke_2abaff));
                helper.setTextColor(R.id.tv_QuestionGridItem,
                        mContext.getResources().getColor(R.color.black_262626));
            } else {
                helper.getView(R.id.tv_QuestionGridItem).setBackground(
                        mContext.getResources().getDrawable(R.drawable.shape_solid_2abaff));
                helper.setTextColor(R.id.tv_QuestionGridItem,
                        mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (helper.getLayoutPosition() == selectIndex) {
                helper.getView(R.id.tv_QuestionGridItem).setBackground(
                        mContext.getResources().getDrawable(R.drawable.shape_solid_2abaff));
                helper.setTextColor(R.id.tv_QuestionGridItem,
                        mContext.getResources().getColor(R.color.white));
            } else {
                helper.getView(R.id.tv_QuestionGridItem).setBackground(
                        mContext.getResources().getDrawable(R.drawable.shape_stroke_2abaff));
                helper.setTextColor(R.id.tv_QuestionGridItem,
                        mContext.getResources().getColor(R.color.black_262626));
            }
        }
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void setSelect(int position) {
        // Only stores the index; no notify call is made here.
        this.selectIndex = position;
    }
}
