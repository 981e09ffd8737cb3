/*
 * Binds TeacherListActivity's load field to its ListLoadLayout in the layout, and unbind clears
 * that field once; a second unbind throws because target is already null.
 */
package com.altavan.lawedu.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class TeacherListActivity_ViewBinding implements Unbinder {
  private TeacherListActivity target;

  public TeacherListActivity_ViewBinding(TeacherListActivity target) {
    // Looks the view up from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherListActivity_ViewBinding(TeacherListActivity target, View source) {
    this.target = target;

    target.load = Utils.findRequiredViewAsType(source, R.id.load_TeacherListActivity, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    TeacherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
