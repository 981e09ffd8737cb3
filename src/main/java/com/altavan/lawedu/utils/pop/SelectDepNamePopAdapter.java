/*
 * Lists department name strings in a single column and highlights the row at the stored index,
 * which setItemClick updates.
 */
package com.altavan.lawedu.utils.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;

public class SelectDepNamePopAdapter extends BaseQuickAdapter<String, SelectDepNamePopAdapter.ViewHolder> {

    /**
     * -1 means no row is highlighted until setItemClick is called.
     */
    private int index = -1;

    public SelectDepNamePopAdapter() {
        super(R.layout.item_select_site_pop);
    }


    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        // The text view is registered as a child click target so that taps reach the popup's item
        // child listener.
        helper.addOnClickListener(R.id.tv_text_SelectSitePopItem)
                .setText(R.id.tv_text_SelectSitePopItem, item);
        // Only the row at index gets the highlight colour; the others get the default back.
        if (index == helper.getPosition()) {
            helper.setTextColor(R.id.tv_text_SelectSitePopItem, mContext.getResources().getColor(R.color.bule_2abaff));
        } else {
            helper.setTextColor(R.id.tv_text_SelectSitePopItem, mContext.getResources().getColor(R.color.black_262626));
        }
    }

    /**
     * Stores the tapped position and rebinds every row so that only that row keeps the highlight.
     */
    public void setItemClick(int position) {
        index = position;
        notifyDataSetChanged();
    }
}
