/*
 * Wires CourseFragment to its layout: the constructor finds the two course tabs and the ViewPager2
 * by id, stores them in the fragment's fields and routes clicks on both tabs to onViewClicked;
 * unbind undoes all of it. The clicked views are also kept in the fields view7f0903ee and
 * view7f0903e4, so unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.altavan.lawedu.ui.course;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View view7f0903ee;

  private View view7f0903e4;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.tv_publicCourse_CourseFragment, "field 'tvPublicCourse' and method 'onViewClicked'");
    target.tvPublicCourse = Utils.castView(view, R.id.tv_publicCourse_CourseFragment, "field 'tvPublicCourse'", TextView.class);
    view7f0903ee = view;
    // The listener passes the clicked view on, letting onViewClicked tell the two tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_professionCourse_CourseFragment, "field 'tvProfessionCourse' and method 'onViewClicked'");
    target.tvProfessionCourse = Utils.castView(view, R.id.tv_professionCourse_CourseFragment, "field 'tvProfessionCourse'", TextView.class);
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_CourseFragment, "field 'vp'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublicCourse = null;
    target.tvProfessionCourse = null;
    target.vp = null;

    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}
