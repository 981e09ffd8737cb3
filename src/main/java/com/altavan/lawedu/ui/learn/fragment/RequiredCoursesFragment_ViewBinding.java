/*
 * Fills RequiredCoursesFragment's load field by looking its id up under the given view as a
 * ListLoadLayout, failing when the view is missing. unbind nulls the field.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class RequiredCoursesFragment_ViewBinding implements Unbinder {
  private RequiredCoursesFragment target;

  @UiThread
  public RequiredCoursesFragment_ViewBinding(RequiredCoursesFragment target, View source) {
    this.target = target;

    target.load = Utils.findRequiredViewAsType(source, R.id.load_RequiredCoursesFragment, "field 'load'", ListLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequiredCoursesFragment target = this.target;
    // The first unbind clears target, so a repeated call throws here rather than nulling the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
