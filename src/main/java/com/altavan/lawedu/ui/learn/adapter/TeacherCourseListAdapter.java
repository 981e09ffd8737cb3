/*
 * Shows a teacher's courses in a plain `RecyclerView` with a title, hour count and cover per row.
 * Tapping a row reports its course bean to one registered listener. The list is empty until
 * `setNewData` supplies beans, and each call replaces the list and redraws every row. The
 * `ViewHolder` helpers skip views of the wrong type and empty values instead of failing.
 */
package com.altavan.lawedu.ui.learn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.utils.GlideUtils;

import java.util.List;

public class TeacherCourseListAdapter extends RecyclerView.Adapter<TeacherCourseListAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until `setNewData` is called. The list is stored by reference, and the click handlers
     * read from it when a tap happens.
     */
    private List<CourseBean.DataBean.ListBean> beans;
    /**
     * Optional receiver for row taps. While it is null, taps are ignored.
     */
    IOnTeacherCourseItemListener iOnTeacherCourseItemListener;

    public TeacherCourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TeacherCourseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates into `parent` without attaching it, as `RecyclerView` requires; the adapter
        // attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_course_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherCourseListAdapter.ViewHolder holder, final int position) {
        holder.setText(R.id.tv_title_TeacherCourseListItem, beans.get(position).name);
        // An hour value of 3 becomes "3课时".
        holder.setText(R.id.tv_count_TeacherCourseListItem, beans.get(position).hour + "课时");
        holder.setImage(R.id.iv_img_TeacherCourseListItem,beans.get(position).cover );
        // Sets a new listener on every bind, replacing the one left from the row's previous
        // position.
        holder.addOnclick(R.id.ll_TeacherCourseListItem, position);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means `onBindViewHolder`, which reads `beans`, is never
        // called before data arrives.
        return beans == null ? 0 : beans.size();
    }

    public void setNewData(List<CourseBean.DataBean.ListBean> beans) {
        this.beans = beans;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    /**
     * Only stores the listener; no click is delivered here. A later call replaces the earlier
     * listener.
     */
    public void onItemClick(IOnTeacherCourseItemListener iOnTeacherCourseItemListener) {
        this.iOnTeacherCourseItemListener = iOnTeacherCourseItemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setText(int layId, String txt) {
            View view = itemView.findViewById(layId);
            // A null view also fails `instanceof`, so a missing id does nothing. Empty or null
            // text leaves the current content unchanged.
            if (view != null && view instanceof TextView) {
                if (!TextUtils.isEmpty(txt)) {
                    ((TextView) view).setText(txt);
                }
            }
        }

        public void setImage(int layId, String url) {
            View view = itemView.findViewById(layId);
            if (view != null && view instanceof SimpleDraweeView) {
                // A null or empty URL skips loading.
                if (!TextUtils.isEmpty(url)) {
                    GlideUtils.loadImage((SimpleDraweeView)view,url);
                }
            }
        }

        public void addOnclick(int layId, final int position) {
            View view = itemView.findViewById(layId);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (iOnTeacherCourseItemListener != null) {
                            // `position` is the one captured at bind time, and the bean is read
                            // from `beans` only when the tap happens.
                            CourseBean.DataBean.ListBean classlistBean = beans.get(position);
                            iOnTeacherCourseItemListener.teacherCourseItem(classlistBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback for row taps. It receives the whole course bean for the tapped row.
     */
    public interface IOnTeacherCourseItemListener {
        void teacherCourseItem(CourseBean.DataBean.ListBean classlistBean);
    }

}
