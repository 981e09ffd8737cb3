/*
 * Shows chapters as rows, each with its own inner list of lessons. Every bind builds a new
 * VideoLearnBarListAdapter and passes it the chapter's nodes, the shared updated node and the
 * shared current id. setNewData, setClickItem and setNewUpdate store their value and rebind every
 * chapter, which rebuilds each inner adapter. A lesson tap is mapped back to its node through the
 * chapter position and lesson position, and goes to the IOnChapBeanListener unless that node's id
 * is the current id.
 */
package com.altavan.lawedu.ui.learn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.ChapterListBean;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.listener.IOnChapBeanListener;
import com.altavan.lawedu.view.BaseTextView;

import java.util.List;

public class VideoLearnListAdapter extends RecyclerView.Adapter<VideoLearnListAdapter.ViewHolder> {

    Context context;
    private int learnType;

    public VideoLearnListAdapter(Context context, int learnType) {
        this.context = context;
        this.learnType = learnType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params in the row layout are not
        // applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_learn_list,null,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new inner adapter is created on every bind, so the field keeps only the adapter bound
        // last.
        adapter = new VideoLearnBarListAdapter(learnType);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(adapter);
        // Data goes in first, then the updated node and current id; each setter rebinds the inner
        // list.
        adapter.setNewData(list.get(position).node);
        adapter.setBarNewUpdata(childrenBean);
        adapter.setBarClickItem(id);

        holder.setTextContent(R.id.tv_title_VideoLearnListItem,list.get(position).name);
        // Disabling nested scrolling lets the inner list scroll together with the outer list
        // instead of by itself.
        holder.recyclerView.setNestedScrollingEnabled(false);
        // The chapter position is fixed when the row is bound, so the click handler depends on the
        // data order not changing between binds.
        adapter.setOnItemChildClickListener(new VideoLearnBarListAdapterItemClick(position));
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_VideoLearnListItem);
        }

        /**
         * Sets text only when the view is a BaseTextView and TzUtils.isNull(value) is false;
         * otherwise the old text stays.
         */
        public void setTextContent(int id, String value) {
            View view = itemView.findViewById(id);
            if (view instanceof BaseTextView && !TzUtils.isNull(value)) {
                ((BaseTextView) view).setText(value);
            }

        }
    }

    private List<ChapterListBean.DataBean.ListBean> list;

    public void setNewData( List<ChapterListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private String id;

    public void setClickItem(String id){
        this.id = id;
        notifyDataSetChanged();
    }

    private ChapterListBean.DataBean.ListBean.NodeBean childrenBean;

    public void setNewUpdate(ChapterListBean.DataBean.ListBean.NodeBean barNewUpdata) {
        this.childrenBean = barNewUpdata;
        notifyDataSetChanged();
    }

    /**
     * Registers the receiver of lesson taps; taps are dropped while it is null.
     */
    public void chapChildItemClick(IOnChapBeanListener onChapChildBeanListener) {
        this.onChapBeanListener = onChapChildBeanListener;
    }

    IOnChapBeanListener onChapBeanListener;

    /**
     * Carries the chapter position so a lesson position from the inner list can be turned into a
     * node.
     */
    private class VideoLearnBarListAdapterItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        int groupPosition;
        public VideoLearnBarListAdapterItemClick(int position) {
            this.groupPosition = position;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            if (view.getId() == R.id.rl_VideoLearnBarListItem) {
                if (onChapBeanListener != null) {
                    // Looks up the node in the current list, so that list must still match the one
                    // bound to this row.
                    ChapterListBean.DataBean.ListBean.NodeBean node = list.get(groupPosition).node.get(position);
                    if (!TextUtils.equals(id, node.id)) {//免得点击的还是同一个
                        onChapBeanListener.chapClick(node,node.name);
                    }

                }
            }
        }
    }

    private VideoLearnBarListAdapter adapter;
}
