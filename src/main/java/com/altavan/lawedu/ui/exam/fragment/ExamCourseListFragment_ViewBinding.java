/*
 * Connects ExamCourseListFragment's rv and sr fields to their views by id when constructed, and
 * clears those fields and the target reference in unbind.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class ExamCourseListFragment_ViewBinding implements Unbinder {
  private ExamCourseListFragment target;

  @UiThread
  public ExamCourseListFragment_ViewBinding(ExamCourseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or has another view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_LearnCourseListFragment, "field 'rv'", RecyclerView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr_LearnCourseListFragment, "field 'sr'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamCourseListFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sr = null;
  }
}
