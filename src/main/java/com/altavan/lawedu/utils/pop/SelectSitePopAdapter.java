/*
 * Adapter for station types that shows each name in a clickable text view and colors the selected
 * row differently from the rest. setItemClick records the selected position and refreshes all
 * rows, so the previous highlight is cleared when a new row is chosen.
 */
package com.altavan.lawedu.utils.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.StationBean;

public class SelectSitePopAdapter extends BaseQuickAdapter<StationBean.StationTypesBean, SelectSitePopAdapter.ViewHolder> {

    /**
     * -1 means no row is highlighted.
     */
    private int index =-1;

    public SelectSitePopAdapter() {
        super(R.layout.item_select_site_pop);
    }

    @Override
    protected void convert(ViewHolder helper, StationBean.StationTypesBean item) {
        // addOnClickListener returns the holder, so setText chains onto the same text view.
        helper.addOnClickListener(R.id.tv_text_SelectSitePopItem).setText(
                R.id.tv_text_SelectSitePopItem,item.getName());

        // Only the row at index is given the highlight color here; the others get the default back.
        if (index == helper.getPosition()){

            helper.setTextColor(R.id.tv_text_SelectSitePopItem,mContext.getResources().getColor(R.color.bule_2abaff));
        }else {
            helper.setTextColor(R.id.tv_text_SelectSitePopItem,mContext.getResources().getColor(R.color.black_262626));
        }

    }

    public void setItemClick(int i) {
        index =i;
        // Example: choosing row 3 after row 1 rebinds both, so row 3 turns blue and row 1 goes
        // back to the default color.
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
