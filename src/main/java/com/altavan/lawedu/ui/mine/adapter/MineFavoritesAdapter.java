/*
 * Binds the user's favorited courses into one row layout, showing title, lecturer and cover image.
 * A click on the whole row container is registered, so the host gets it through the child-click
 * callback.
 */
package com.altavan.lawedu.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.FavoritesCourseBean;
import com.altavan.lawedu.utils.GlideUtils;

public class MineFavoritesAdapter extends BaseQuickAdapter<FavoritesCourseBean.DataBean.ListBean, MineFavoritesAdapter.ViewHolder> {

    public MineFavoritesAdapter() {
        super(R.layout.item_mine_favorites);
    }

    @Override
    protected void convert(ViewHolder helper, FavoritesCourseBean.DataBean.ListBean item) {
        // The lecturer line is the label 主讲人： followed by teachName; a null teachName would show
        // as the text null.
        helper.setText(R.id.tv_title_MineFavoritesItem, item.reesName)
                .addOnClickListener(R.id.cl_MineFavoritesItem)
                .setText(R.id.tv_subTitle_MineFavoritesItem, "主讲人：" + item.teachName);
        // Uses the GlideUtils overload that takes no context, with teacher_course_err as the
        // fallback; getView is cast to ImageView, so the layout's view with this id must be one.
        GlideUtils.loadImage(item.cover, (ImageView) helper.getView(R.id.niv_MineFavoritesItem), R.mipmap.teacher_course_err);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
