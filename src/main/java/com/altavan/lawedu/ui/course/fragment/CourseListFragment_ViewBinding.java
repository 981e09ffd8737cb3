/*
 * Wires CourseListFragment to its layout: binds the search row, whose clicks call the no-argument
 * onViewClicked, and the ListLoadLayout; unbind clears both fields and removes the click listener.
 */
package com.altavan.lawedu.ui.course.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  private View view7f0901e2;

  public CourseListFragment_ViewBinding(final CourseListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search_CourseListFragment, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search_CourseListFragment, "field 'llSearch'", LinearLayout.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no view, because this binding has only one clickable view.
        target.onViewClicked();
      }
    });
    target.load = Utils.findRequiredViewAsType(source, R.id.load_CourseListFragment, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.llSearch = null;
    target.load = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
