/*
 * Adapter that lists login roles as name and department, with at most one row marked selected. The
 * selected position is kept here, and setItemClick rebinds every row so the old row loses its
 * selected state and the new one gains it.
 */
package com.altavan.lawedu.utils.pop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.MultiRoleLoginBean;

public class SelectMultiRoleAdapter extends BaseQuickAdapter<MultiRoleLoginBean.DataBean.RolesBean, SelectMultiRoleAdapter.ViewHolder> {
    /**
     * -1 means nothing is selected, because no bound row has that position.
     */
    private int position = -1;

    public void setItemClick(int position) {
        this.position = position;
        // A full refresh is used because two rows change state: the one that was selected before
        // and the new one.
        notifyDataSetChanged();
    }

    public SelectMultiRoleAdapter() {
        super(R.layout.adapter_select_multi_role);
    }

    @Override
    protected void convert(ViewHolder helper, MultiRoleLoginBean.DataBean.RolesBean item) {
        helper.setText(R.id.tv_SelectMultiRoleAdapter, item.name + "：" + item.deptName);
        helper.addOnClickListener(R.id.tv_SelectMultiRoleAdapter);
        // Example: after setItemClick(2) the third row binds with setSelected(true) and every
        // other row with false.
        if(position == helper.getPosition()){
            helper.getView(R.id.tv_SelectMultiRoleAdapter).setSelected(true);
        }else {
            helper.getView(R.id.tv_SelectMultiRoleAdapter).setSelected(false);

        }
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
