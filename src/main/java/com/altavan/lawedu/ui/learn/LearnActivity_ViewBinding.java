/*
 * Binds LearnActivity to its layout: it looks up each required view in a source view, stores it in
 * the activity's fields, and routes clicks on the three tabs to onViewClicked. The three tab views
 * are also kept here so that unbind can remove their listeners. unbind nulls the activity's fields
 * and listeners; a second call throws.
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

public class LearnActivity_ViewBinding implements Unbinder {
  private LearnActivity target;

  private View view7f0903ef;

  private View view7f0903e5;

  private View view7f0903cf;

  /**
   * Uses the window's decor view as the source, so the content view must already be set, as
   * LearnActivity.initView ensures.
   */
  public LearnActivity_ViewBinding(LearnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnActivity_ViewBinding(final LearnActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type throws, with the quoted text naming the field in the error
    // message.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_LearnFragment, "field 'vp'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_publicCourse_LearnFragment, "field 'tvPublicCourse' and method 'onViewClicked'");
    target.tvPublicCourse = Utils.castView(view, R.id.tv_publicCourse_LearnFragment, "field 'tvPublicCourse'", BaseTextView.class);
    // Kept so unbind can detach this tab's listener later.
    view7f0903ef = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the tapped view to
    // onViewClicked, which switches on its id.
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
    view = Utils.findRequiredView(source, R.id.tv_optionalDelimiter_LearnFragment, "field 'tvOptionalDelimiter' and method 'onViewClicked'");
    target.tvOptionalDelimiter = Utils.castView(view, R.id.tv_optionalDelimiter_LearnFragment, "field 'tvOptionalDelimiter'", BaseTextView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound but no click handler is attached to it.
    target.llLearnFragment = Utils.findRequiredViewAsType(source, R.id.ll_LearnFragment, "field 'llLearnFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnActivity target = this.target;
    // A null target marks bindings already cleared, so calling unbind twice throws instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvPublicCourse = null;
    target.tvProfessionCourse = null;
    target.tvOptionalDelimiter = null;
    target.llLearnFragment = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
