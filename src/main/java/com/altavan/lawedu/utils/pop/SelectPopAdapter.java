/*
 * Adapter that binds each string to the row text view of item_select_pop and registers that view
 * as a child click target, which is how SelectPop receives row taps.
 */
package com.altavan.lawedu.utils.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;

public class SelectPopAdapter extends BaseQuickAdapter<String, SelectPopAdapter.ViewHolder> {
    public SelectPopAdapter() {
        super(R.layout.item_select_pop);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        helper.setText(R.id.tv_text_SelectPopItem,item);
        helper.addOnClickListener(R.id.tv_text_SelectPopItem);
    }

    public class ViewHolder extends BaseViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
