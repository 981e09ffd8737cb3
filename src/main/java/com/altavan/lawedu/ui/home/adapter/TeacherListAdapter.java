/*
 * Fills item_teacher_list rows with a teacher's name, job title, description and avatar. The title
 * and description pass through TzUtils.StringPrompt, the description is then rendered from HTML,
 * and the avatar is loaded by GlideUtils with teacher_course_err. Taps on ll_TeacherListItem reach
 * the library's child-click listener.
 */
package com.altavan.lawedu.ui.home.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.TeacherListBean;
import com.altavan.lawedu.utils.GlideUtils;
import com.altavan.lawedu.utils.TzUtils;

/**
 * @Description: 老师列表
 */
public class TeacherListAdapter extends BaseQuickAdapter<TeacherListBean.DataBean.ListBean, TeacherListAdapter.ViewHolder> {

    public TeacherListAdapter() {
        super(R.layout.item_teacher_list);
    }

    @Override
    protected void convert(ViewHolder helper, TeacherListBean.DataBean.ListBean item) {
        // The remark goes through StringPrompt with "暂无信息", and then Html.fromHtml turns its HTML
        // markup into styled text before setText.
        helper.setText(R.id.tv_teacherName_TeacherListItem, item.name)
                .addOnClickListener(R.id.ll_TeacherListItem)
                .setText(R.id.tv_teacherJobTitle_TeacherListItem, TzUtils.StringPrompt(item.poster, ""))
                .setText(R.id.tv_teacherContent_TeacherListItem, Html.fromHtml(TzUtils.StringPrompt(item.remark, "暂无信息")));
        // The cast is needed because GlideUtils.loadImage takes an ImageView.
        GlideUtils.loadImage(item.path, (ImageView) helper.getView(R.id.civ_avatar_TeacherListItem), R.mipmap.teacher_course_err);

    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);

        }

    }
}
