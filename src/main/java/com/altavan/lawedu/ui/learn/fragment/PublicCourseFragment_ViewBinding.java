/*
 * Looks up the fragment's pager, title row and underline view by layout id and assigns them to its
 * fields, then sets them back to null on unbind. The lookups fail when a view is missing or has
 * the wrong type.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class PublicCourseFragment_ViewBinding implements Unbinder {
  private PublicCourseFragment target;

  public PublicCourseFragment_ViewBinding(PublicCourseFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_PublicCourseFragment, "field 'vp'", ViewPager2.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title_PublicCourseFragment, "field 'llTitle'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_PublicCourseFragment, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    PublicCourseFragment target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.llTitle = null;
    target.viewLine = null;
  }
}
