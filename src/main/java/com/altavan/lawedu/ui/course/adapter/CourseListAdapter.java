/*
 * Binds each course entry of a list response to one row of the course layout. It fills title,
 * lecturer, lesson hours and price text, and loads the cover into an image view. The row container
 * is registered for child clicks, so the owning screen decides what a tap does.
 */
package com.altavan.lawedu.ui.course.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.utils.GlideUtils;

public class CourseListAdapter extends BaseQuickAdapter<CourseBean.DataBean.ListBean, CourseListAdapter.ViewHolder> {
    public CourseListAdapter() {
        super(R.layout.item_required_courses);
    }

    @Override
    protected void convert(ViewHolder helper, CourseBean.DataBean.ListBean item) {
        // The prefixes and suffixes are added here, so an item with price 99 shows as ￥99 and hour
        // 12 as 12课时.
        helper.setText(R.id.tv_title_RequiredCoursesItem, item.name)
                .addOnClickListener(R.id.cl_RequiredCoursesItem)
                .setText(R.id.tv_subTitle_RequiredCoursesItem, "主讲人：" + item.teacherName)
                .setText(R.id.tv_time_RequiredCoursesItem, item.hour + "课时")
                .setText(R.id.tv_price_RequiredCoursesItem, "￥" + item.price);
        //图片加载
        GlideUtils.loadImage(
                (SimpleDraweeView) helper.getView(R.id.niv_RequiredCoursesItem),
                item.cover
        );
    }


    /**
     * Holder subclass named as the adapter's second type argument; it adds nothing to the library
     * holder.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
