/*
 * Renders one column of area names for the area popup, showing the province, city or county field
 * according to its level. It highlights the one row whose position equals the stored index.
 */
package com.altavan.lawedu.utils.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.AreaBean;

public class SelectAreaPopAdapter extends BaseQuickAdapter<AreaBean.AreasBean, SelectAreaPopAdapter.ViewHolder> {

    /**
     * -1 means no row is highlighted.
     */
    private int index = -1;
    private int areaType;


    public SelectAreaPopAdapter(int areaType) {
        super(R.layout.item_select_site_pop);
        this.areaType = areaType;
    }


    @Override
    protected void convert(ViewHolder helper, AreaBean.AreasBean item) {
        // A level outside 1 to 3 leaves every row's text empty.
        String areaString = "";
        switch (areaType) {
            case 1:
                areaString = item.getP();
                break;
            case 2:
                areaString = item.getM();
                break;
            case 3:
                areaString = item.getC();
                break;
        }
        // Registering the text view as a child click target is what sends its taps to the popup's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_text_SelectSitePopItem)
                .setText(R.id.tv_text_SelectSitePopItem, areaString);
        if (index == helper.getPosition()) {
            helper.setTextColor(R.id.tv_text_SelectSitePopItem, mContext.getResources().getColor(R.color.bule_2abaff));
        } else {
            helper.setTextColor(R.id.tv_text_SelectSitePopItem, mContext.getResources().getColor(R.color.black_262626));
        }
    }


    /**
     * All rows are rebound, so the old row gets the default colour back and the new one gets the
     * highlight.
     */
    public void setItemClick(int position) {
        index = position;
        notifyDataSetChanged();
    }




    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
