/*
 * Binds a LearnFragment's four text tabs, its ViewPager2 and a LinearLayout from the fragment's
 * root view. Taps on the learning-package tab go to the no-argument onViewClicked(). The
 * public-course, profession-course and optional tabs go to onViewClicked(View) with the tapped
 * view. The four tapped views are stored in their own fields because unbind needs them to detach
 * listeners after it has nulled the fragment's fields.
 */
package com.altavan.lawedu.ui.learn;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  private View view7f0903f4;

  private View view7f0903ef;

  private View view7f0903e5;

  private View view7f0903cf;

  /**
   * The caller passes in the root to search. Unlike the activity bindings, there is no
   * single-argument constructor that uses a window.
   */
  public LearnFragment_ViewBinding(final LearnFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent, and castView
    // throws if the view is not a BaseTextView.
    view = Utils.findRequiredView(source, R.id.tv_learnPackage_LearnFragment, "field 'tvLearnPackage' and method 'onViewClicked'");
    target.tvLearnPackage = Utils.castView(view, R.id.tv_learnPackage_LearnFragment, "field 'tvLearnPackage'", BaseTextView.class);
    view7f0903f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publicCourse_LearnFragment, "field 'tvPublicCourse' and method 'onViewClicked'");
    target.tvPublicCourse = Utils.castView(view, R.id.tv_publicCourse_LearnFragment, "field 'tvPublicCourse'", BaseTextView.class);
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_professionCourse_LearnFragment, "field 'tvProfessionCourse' and method 'onViewClicked'");
    target.tvProfessionCourse = Utils.castView(view, R.id.tv_professionCourse_LearnFragment, "field 'tvProfessionCourse'", BaseTextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the public and profession tabs, this tab passes the tapped view, so the shared handler
    // can branch on it.
    view = Utils.findRequiredView(source, R.id.tv_optionalDelimiter_LearnFragment, "field 'tvOptionalDelimiter' and method 'onViewClicked'");
    target.tvOptionalDelimiter = Utils.castView(view, R.id.tv_optionalDelimiter_LearnFragment, "field 'tvOptionalDelimiter'", BaseTextView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_LearnFragment, "field 'vp'", ViewPager2.class);
    target.llLearnFragment = Utils.findRequiredViewAsType(source, R.id.ll_LearnFragment, "field 'llLearnFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearnPackage = null;
    target.tvPublicCourse = null;
    target.tvProfessionCourse = null;
    target.tvOptionalDelimiter = null;
    target.vp = null;
    target.llLearnFragment = null;

    // Detaching each listener drops the anonymous listener's hold on the fragment, so the view no
    // longer keeps the fragment reachable.
    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
