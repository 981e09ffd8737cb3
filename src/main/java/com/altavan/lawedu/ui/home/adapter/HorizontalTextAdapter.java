/*
 * Shows DepBean.DataBean names as a horizontal row of tabs and highlights the single tab chosen
 * through setItem. convert compares each row's layout position with the stored position and marks
 * it selected with the larger text size, or unselected with the smaller one. Taps on
 * ll_HorizontalTextItem reach the library's child-click listener.
 */
package com.altavan.lawedu.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.view.BaseTextView;

public class HorizontalTextAdapter extends BaseQuickAdapter<DepBean.DataBean, HorizontalTextAdapter.ViewHolder> {

    /**
     * -1 matches no layout position, so no tab is highlighted until setItem is called.
     */
    private int position = -1;

    public HorizontalTextAdapter() {
        super(R.layout.item_horizontal_text);
    }

    @Override
    protected void convert(ViewHolder helper, DepBean.DataBean item) {
        BaseTextView tv_title = helper.getView(R.id.tv_title_HorizontalTextItem);
        ImageView iv_line = helper.getView(R.id.iv_HorizontalTextItem);
        helper.setText(R.id.tv_title_HorizontalTextItem, item.name);
        helper.addOnClickListener(R.id.ll_HorizontalTextItem);

        // Both branches set every state, so a reused row never keeps an earlier highlight.
        if (position == helper.getLayoutPosition()) {
            tv_title.setSelected(true);
            iv_line.setSelected(true);
            tv_title.setTextSize(DimenUtil.dip2px(6));
        } else {
            tv_title.setSelected(false);
            iv_line.setSelected(false);
            tv_title.setTextSize(DimenUtil.dip2px(5));
        }
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    public void setItem(int position) {
        this.position = position;
        // Rebinds all rows so the old highlight is cleared as well. Example: after setItem(2),
        // only the row at position 2 is selected.
        notifyDataSetChanged();
    }
}
