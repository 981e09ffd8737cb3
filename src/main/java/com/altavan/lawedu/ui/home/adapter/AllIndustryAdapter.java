/*
 * Shows the names from a list of DepBean.DataBean in a RecyclerView and takes an entry out when it
 * is tapped. setList supplies the list and adapterItemClick registers the IOnDepBeanListListener.
 * On a tap the listener first receives the bean, then the entry is removed from the list and every
 * row is rebound. Until a listener is registered, taps change nothing.
 */
package com.altavan.lawedu.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.listener.IOnDepBeanListListener;

import java.util.List;

public class AllIndustryAdapter extends RecyclerView.Adapter<AllIndustryAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list object itself, as setList stores the reference, so removals made
     * on click also change the list the caller passed in.
     */
    private List<DepBean.DataBean> list;
    public IOnDepBeanListListener onStringListener;


    public AllIndustryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_industry, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setString(R.id.tv_AllIndustryItem, list.get(position).name);
        // A new click handler is attached on every bind, carrying this row's bean and its index at
        // bind time.
        holder.itemOnClick(R.id.tv_AllIndustryItem, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while setList has not been called yet, so the adapter can be attached before
        // data arrives.
        return list == null ? 0 : list.size();
    }

    public void setList(List<DepBean.DataBean> allList) {
        // Replaces the list and redraws every row, since the adapter has no finer-grained change
        // notices.
        this.list = allList;
        notifyDataSetChanged();
    }

    public void adapterItemClick(IOnDepBeanListListener onStringListener) {
        this.onStringListener = onStringListener;
    }

    // 绑定数据
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }


        // 填充字符串
        public void setString(int id, String s) {
            View v = itemView.findViewById(id);
            if (v != null) {
                if (v instanceof TextView) {
                    // When TzUtils.isNull(s) is true the text is cleared, so a recycled row does not
                    // keep its earlier name.
                    if (!TzUtils.isNull(s)) {
                        ((TextView) v).setText(s);
                    } else {
                        ((TextView) v).setText("");
                    }
                }
            }
        }


        public void itemOnClick(int id, DepBean.DataBean bean, int position) {
            View v = itemView.findViewById(id);
            if (v != null) {
                v.setOnClickListener(new ItemClick(bean, position));
            }

        }
    }

    private class ItemClick implements View.OnClickListener {
        int position;
        DepBean.DataBean bean;

        public ItemClick(DepBean.DataBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, the tap neither reports the bean nor removes it.
            if (onStringListener != null) {
                onStringListener.onDepBeanListener(bean);
                // The stored position stays correct because notifyDataSetChanged rebinds every row
                // with its new index. Example: with three names, tapping index 1 removes it, the
                // third name moves to index 1, and its next tap removes index 1.
                list.remove(position);
                notifyDataSetChanged();
            }
        }
    }


}
