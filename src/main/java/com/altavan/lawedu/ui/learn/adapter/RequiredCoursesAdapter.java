/*
 * Renders course rows (`CourseBean.DataBean.ListBean`) in the `item_required_courses` layout. The
 * `type` chosen at construction switches the right-hand text between completed hours and price.
 * Each row also shows a title, the speaker, the course hours and a cover image, and the whole item
 * is registered for child clicks.
 */
package com.altavan.lawedu.ui.learn.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.TzUtils;

public class RequiredCoursesAdapter extends BaseQuickAdapter<CourseBean.DataBean.ListBean, RequiredCoursesAdapter.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime. A value of 1 selects progress mode, and any other value
     * selects price mode.
     */
    private int type;

    public RequiredCoursesAdapter(int type) {
        super(R.layout.item_required_courses);
        this.type = type;
    }

    @Override
    protected void convert(RequiredCoursesAdapter.ViewHolder helper, CourseBean.DataBean.ListBean item) {
        String money, time;
        // With `type` 1 the text is "已完成" + `TzUtils.saveTwo(lisenceTime)` + "课时". Otherwise a
        // price of 98 shows "￥98". Either way, `hour` 4 shows "4课时".
        if ( type==1) {
            money = "已完成"+TzUtils.saveTwo(item.lisenceTime)+"课时";
            time = item.hour + "课时";
        } else {
            money = "￥" + item.price;
            time = item.hour + "课时";
        }
        // The speaker is `teachName` unless `TzUtils.isNull` flags it, in which case `teacherName`
        // is used instead.
        helper
                .setText(R.id.tv_title_RequiredCoursesItem, item.name)
                .addOnClickListener(R.id.cl_RequiredCoursesItem)
                .setText(R.id.tv_subTitle_RequiredCoursesItem, "主讲人：" + (TzUtils.isNull(item.teachName) ? item.teacherName : item.teachName))
                .setText(R.id.tv_time_RequiredCoursesItem, time)
                .setText(R.id.tv_price_RequiredCoursesItem, money);
        // The cover URL is loaded into the row's `SimpleDraweeView` through `GlideUtils`.
        GlideUtils.loadImage((SimpleDraweeView) helper.getView(R.id.niv_RequiredCoursesItem), item.cover);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
