/*
 * Binds each teacher's name, poster text and avatar into item_teacher rows. The avatar is loaded
 * through GlideUtils with teacher_course_err as its third argument. Taps on cd_TeacherItem are
 * reported through the library's child-click listener.
 */
package com.altavan.lawedu.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.utils.GlideUtils;

public class TeacherAdapter extends BaseQuickAdapter<TeacherListBean.DataBean.ListBean, TeacherAdapter.ViewHolder> {

    public TeacherAdapter() {
        super(R.layout.item_teacher);
    }

    @Override
    protected void convert(ViewHolder helper, TeacherListBean.DataBean.ListBean item) {
        // The setter calls are chained because each one returns the same holder.
        helper.setText(R.id.tv_name_TeacherItem, item.name)
                .addOnClickListener(R.id.cd_TeacherItem)
                .setText(R.id.tv_post_TeacherItem, item.poster);
        ImageView imageView = helper.getView(R.id.civ_avatar_TeacherItem);
        // The ImageView is looked up first because GlideUtils.loadImage takes the view itself
        // rather than an id.
        GlideUtils.loadImage(item.path, imageView, R.mipmap.teacher_course_err);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
