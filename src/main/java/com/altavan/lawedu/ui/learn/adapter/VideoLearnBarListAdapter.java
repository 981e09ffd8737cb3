/*
 * Renders the lesson rows of one chapter in the video screen's nested list. Each row shows the
 * lesson name, its duration and a progress label worked out from lesTime against hours. The row
 * whose id equals the id given to setBarClickItem gets the highlight colour and pause icon, and
 * every other row gets the play icon. The node given to setBarNewUpdata replaces the progress
 * label of the row with the same id, so fresh progress shows without reloading the list. Both
 * setters rebind every row, and learnType picks the progress label or the lock and audition
 * layout.
 */
package com.altavan.lawedu.ui.learn.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.ChapterListBean;
import com.altavan.lawedu.utils.LogUtils;
import com.altavan.lawedu.utils.TimeFormatUtil;
import com.altavan.lawedu.utils.TzUtils;

/**
 * Holds lesson nodes of one chapter; the owning adapter supplies the data, the current id and the
 * updated node.
 */
public class VideoLearnBarListAdapter extends BaseQuickAdapter<ChapterListBean.DataBean.ListBean.NodeBean, VideoLearnBarListAdapter.ViewHolder> {

    /**
     * 0 selects the progress layout; any other value selects the locked layout with a free first
     * row.
     */
    private int learnType;

    public VideoLearnBarListAdapter(int learnType) {
        super(R.layout.item_video_learn_bar_list);
        this.learnType = learnType;
    }

    @Override
    protected void convert(ViewHolder helper, ChapterListBean.DataBean.ListBean.NodeBean itemChild) {

        LogUtils.d("id是否相等:"+id+"--------"+itemChild.id);
        // The highlight and icon are set only when TzUtils.isNull(id) is false; otherwise the
        // colours and icons are left as they are.
        if (!TzUtils.isNull(id)){
            if (TextUtils.equals(id, itemChild.id)) {
                helper.setTextColor(R.id.tv_name_VideoLearnBarListItem, Color.parseColor("#ffff6700"));
                helper.setBackgroundRes(R.id.iv_playOrPause_VideoLearnBarListItem, R.mipmap.pause);
            } else {
                helper.setTextColor(R.id.tv_name_VideoLearnBarListItem, Color.parseColor("#ff262626"));
                helper.setBackgroundRes(R.id.iv_playOrPause_VideoLearnBarListItem, R.mipmap.play);
            }
        }

        String learnResult = "";
        // hours must be a decimal integer string, or parseInt throws. If lesTime is 90 and hours
        // is "300", the row shows "观至：" with 90 formatted; if lesTime is 300 or more, it shows
        // "已看完"; a lesTime of 0 below hours shows "未开始".
        if (itemChild.lesTime > 0 && itemChild.lesTime < Integer.parseInt(itemChild.hours)) {
            learnResult = "观至：" + TimeFormatUtil.getVideoTime((int) itemChild.lesTime);
        } else if (itemChild.lesTime >= Integer.parseInt(itemChild.hours)) {
            learnResult = "已看完";
            helper.setTextColor(R.id.tv_alreadLearn_VideoLearnBarListItem, mContext.getResources().getColor(R.color.bule_2abaff));
        } else if (itemChild.lesTime == 0) {
            learnResult = "未开始";
        }
        // The row click is registered on the row container, so clicks reach the
        // OnItemChildClickListener set by the owning adapter rather than an item click listener.
        helper.setText(R.id.tv_name_VideoLearnBarListItem, itemChild.name)
                .setText(R.id.tv_alreadLearn_VideoLearnBarListItem, learnResult)
                // 针对某个性添加监听start
                .addOnClickListener(R.id.rl_VideoLearnBarListItem)
                .setText(R.id.tv_time_VideoLearnBarListItem, "时长：" + TimeFormatUtil.getVideoTime(Integer.parseInt(itemChild.hours)));
        // setGone(view, true) shows the view and false hides it: type 0 shows only the progress
        // label, and other types hide it and show the lock.
        if (learnType == 0) {
            helper.setGone(R.id.tv_alreadLearn_VideoLearnBarListItem, true);
            helper.setGone(R.id.tv_audition_VideoLearnBarListItem, false);
            helper.setGone(R.id.iv_showLock_VideoLearnBarListItem, false);
        } else {
            helper.setGone(R.id.tv_alreadLearn_VideoLearnBarListItem, false);
            helper.setGone(R.id.iv_showLock_VideoLearnBarListItem, true);
            helper.setGone(R.id.tv_audition_VideoLearnBarListItem, false);
            //第一个可以免费试听
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.iv_showLock_VideoLearnBarListItem, false);
                helper.setGone(R.id.tv_audition_VideoLearnBarListItem, true);
            }
        }

        // For the matching row, the label is rebuilt from childrenBean's lesTime and hours, not
        // the row's own. For example, childrenBean lesTime 120 and hours "600" give "观至：" with 120
        // formatted, even if the row still holds 0. Name and duration always come from itemChild.
        if(childrenBean!=null){
            String learnTime = "";
            if (TextUtils.equals(itemChild.id, childrenBean.id)) {//判断id
                if (childrenBean.lesTime > 0 && childrenBean.lesTime < Integer.parseInt(childrenBean.hours)) {
                    learnTime = "观至：" + TimeFormatUtil.getVideoTime((int) childrenBean.lesTime);
                } else if (childrenBean.lesTime >= Integer.parseInt(childrenBean.hours)) {
                    learnTime = "已看完";
                    helper.setTextColor(R.id.tv_alreadLearn_VideoLearnBarListItem, mContext.getResources().getColor(R.color.bule_2abaff));
                } else if (childrenBean.lesTime == 0) {
                    learnTime = "未开始";
                }

                helper.setText(R.id.tv_name_VideoLearnBarListItem, itemChild.name)
                        .setText(R.id.tv_alreadLearn_VideoLearnBarListItem, learnTime)
                        // 针对某个性添加监听start
                        .addOnClickListener(R.id.rl_VideoLearnBarListItem)
                        .setText(R.id.tv_time_VideoLearnBarListItem, "时长：" + TimeFormatUtil.getVideoTime(Integer.parseInt(itemChild.hours)));
            }else{
                helper.setText(R.id.tv_name_VideoLearnBarListItem, itemChild.name)
                        .setText(R.id.tv_alreadLearn_VideoLearnBarListItem, learnResult)
                        // 针对某个性添加监听start
                        .addOnClickListener(R.id.rl_VideoLearnBarListItem)
                        .setText(R.id.tv_time_VideoLearnBarListItem, "时长：" + TimeFormatUtil.getVideoTime(Integer.parseInt(itemChild.hours)));
            }
        }
    }


    /**
     * Id of the lesson currently playing, compared with each row's id; stays null until
     * setBarClickItem is called.
     */
    private String id;

    /**
     * Stores the playing lesson id and rebinds all rows so only that row keeps the highlight.
     */
    public void setBarClickItem(String id){
        this.id = id;
        notifyDataSetChanged();
    }

    private ChapterListBean.DataBean.ListBean.NodeBean list;

    /**
     * Stores the lesson with updated progress and rebinds all rows so the matching row's label
     * uses its values.
     */
    public void setBarNewUpdata(ChapterListBean.DataBean.ListBean.NodeBean barNewUpdata) {
        this.childrenBean = barNewUpdata;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

    }

    /**
     * Latest progress node from setBarNewUpdata; when null, the override block in convert is
     * skipped.
     */
    private ChapterListBean.DataBean.ListBean.NodeBean childrenBean;
}
