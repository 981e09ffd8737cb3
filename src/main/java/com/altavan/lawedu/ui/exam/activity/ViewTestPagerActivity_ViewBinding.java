/*
 * Binds ViewTestPagerActivity's title bar, message text, pager, counter texts, count view and
 * counter row to its fields. It sends taps on the ll_ViewTestPagerActivity container to
 * onViewClicked. That container has no field, so it is kept only in llView, which lets unbind
 * detach its listener. unbind nulls the fields and throws if it is called twice.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

public class ViewTestPagerActivity_ViewBinding implements Unbinder {
  private ViewTestPagerActivity target;

  private View llView;

  public ViewTestPagerActivity_ViewBinding(ViewTestPagerActivity target) {
    // Uses the decor view as the search root; the activity binds only after setContentView, so the
    // layout is already present.
    this(target, target.getWindow().getDecorView());
  }

  public ViewTestPagerActivity_ViewBinding(final ViewTestPagerActivity target, View source) {
    this.target = target;

    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_ViewTestPagerActivity, "field 'tl'", TitleLayout.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show_ViewTestPagerActivity, "field 'tvShow'", BaseTextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_ViewTestPagerActivity, "field 'vp'", ViewPager2.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good_ViewTestPagerActivity, "field 'tvGood'", BaseTextView.class);
    target.tvErr = Utils.findRequiredViewAsType(source, R.id.tv_err_ViewTestPagerActivity, "field 'tvErr'", BaseTextView.class);
    target.ttvCount = Utils.findRequiredViewAsType(source, R.id.ttv_count_ViewTestPagerActivity, "field 'ttvCount'", TTView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show_ViewTestPagerActivity, "field 'llShow'", LinearLayout.class);
    View view;
    // This view is bound only for its click, so the description names just the method; a missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.ll_ViewTestPagerActivity, "method 'onViewClicked'");
    llView = view;
    // Debounced, so a quick double tap opens the grid screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViewTestPagerActivity target = this.target;
    // Guards against a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.tvShow = null;
    target.vp = null;
    target.tvGood = null;
    target.tvErr = null;
    target.ttvCount = null;
    target.llShow = null;

    // Removes the listener that captured target before the view reference is dropped.
    llView.setOnClickListener(null);
    llView = null;
  }
}
