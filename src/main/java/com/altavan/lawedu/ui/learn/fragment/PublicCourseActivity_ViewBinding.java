/*
 * Fills PublicCourseActivity's four view fields by looking each id up under a source view,
 * checking each found view's type where a type is given. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls the fields, and a second call throws.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.TitleLayout;

public class PublicCourseActivity_ViewBinding implements Unbinder {
  private PublicCourseActivity target;

  @UiThread
  public PublicCourseActivity_ViewBinding(PublicCourseActivity target) {
    // The decor view is the root of the activity's whole view tree, so every id set by
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicCourseActivity_ViewBinding(PublicCourseActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_PublicCourseFragment, "field 'vp'", ViewPager2.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title_PublicCourseFragment, "field 'llTitle'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_PublicCourseFragment, "field 'viewLine'");
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_PublicCourseFragment, "field 'tl'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCourseActivity target = this.target;
    // target is cleared on the first unbind, so a second call is detected here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.llTitle = null;
    target.viewLine = null;
    target.tl = null;
  }
}
