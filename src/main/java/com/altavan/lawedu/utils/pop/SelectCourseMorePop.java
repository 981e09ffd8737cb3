/*
 * Shows a fixed list of courses, given to the constructor, in a ListLoadLayout whose getSrl view
 * is disabled. A null list shows an empty-state message instead. The close button dismisses the
 * popup. Tapping a course row dismisses the popup only when popClick has registered a listener.
 */
package com.altavan.lawedu.utils.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altavan.lawedu.R;
import com.altavan.lawedu.bean.CourseBean;
import com.altavan.lawedu.ui.course.adapter.CourseListAdapter;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.listener.IOnListInt3Listener;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

import java.util.List;

public class SelectCourseMorePop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private ImageView ivClose;
    private ListLoadLayout loadSelectCourse;
    private CourseListAdapter adapter;
    private List<CourseBean.DataBean.ListBean> beans;

    public SelectCourseMorePop(Context context, List<CourseBean.DataBean.ListBean> beans) {
        this.context = context;
        this.beans = beans;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_select_course_more, null, false);
        setContentView(inflate);

        ivClose = inflate.findViewById(R.id.iv_close_SelectCourseMorePop);
        loadSelectCourse = inflate.findViewById(R.id.load_selectCourse_SelectCourseMorePop);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 500 dp, converted to pixels, with a transparent background
        // drawable.
        setHeight(DimenUtil.dip2px(500));
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        loadSelectCourse.getSrl().setEnabled(false);
        ivClose.setOnClickListener(this);
        adapter = new CourseListAdapter();
        loadSelectCourse.getRv().setAdapter(adapter);
        // Only a null list shows the message; an empty list is set as data without it.
        if (beans == null) {
            loadSelectCourse.showNullData("该讲师下暂无课程");
        } else
            adapter.setNewData(beans);
        // The row handler is attached in both cases, and rows exist only when the list is not
        // null.
        adapter.setOnItemChildClickListener(new ItemClick());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_SelectCourseMorePop:
                dismiss();
                break;
        }
    }

    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CourseBean.DataBean.ListBean bean = SelectCourseMorePop.this.adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.cl_RequiredCoursesItem:
                    // Without a registered listener, tapping a row leaves the popup open.
                    if (onListInt3Listener != null) {
                        dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Stores the listener whose presence decides whether a row tap dismisses the popup.
     */
    public void popClick(IOnListInt3Listener onListInt3Listener) {
        this.onListInt3Listener = onListInt3Listener;
    }

    IOnListInt3Listener onListInt3Listener;
}
