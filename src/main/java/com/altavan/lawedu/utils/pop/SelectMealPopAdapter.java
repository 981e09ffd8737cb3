/*
 * Adapter that shows each meal package as its name followed by a bracketed label: the
 * public-package label when type is 1 and the professional-package label for any other type value.
 * It also registers the row text as a child click target so that SelectMealPop receives taps.
 */
package com.altavan.lawedu.utils.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.HaveBindMealBean;

public class SelectMealPopAdapter extends BaseQuickAdapter<HaveBindMealBean.DataBean, SelectMealPopAdapter.ViewHolder> {
    public SelectMealPopAdapter() {
        super(R.layout.item_select_pop);
    }

    @Override
    protected void convert(ViewHolder helper, HaveBindMealBean.DataBean item) {
        helper.setText(R.id.tv_text_SelectPopItem,item.name+"（"+(item.type==1?"公共套餐":"专业套餐")+"）");
        // Without this registration the pop's OnItemChildClickListener would never be called for
        // this view.
        helper.addOnClickListener(R.id.tv_text_SelectPopItem);
    }

    public class ViewHolder extends BaseViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
