/*
 * Wires the tl and load fields of CourseListActivity to the views with matching ids, and clears
 * them again on unbind.
 */
package com.altavan.lawedu.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.TitleLayout;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // With no source view given, lookups start at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_CourseListActivity, "field 'tl'", TitleLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load_CourseListActivity, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.load = null;
  }
}
