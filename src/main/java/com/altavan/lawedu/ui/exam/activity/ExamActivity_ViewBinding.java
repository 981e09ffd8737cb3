/*
 * Wires an ExamActivity's title layout, time text and ViewPager into its fields, and routes taps
 * on the card and submit views to its onViewClicked(View) handler. The constructor finds each view
 * by id under a root view and throws if a view is missing or has the wrong type. It keeps the two
 * tapped views so that unbind can detach their listeners.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  private View view7f0903f0;

  private View view7f090440;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_ExamActivity, "field 'tl'", TitleLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_ExamActivity, "field 'tvTime'", BaseTextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_ExamActivity, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_card_ExamActivity, "method 'onViewClicked'");
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler and pass the tapped view, which is the only thing
        // that tells the two taps apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_ExamActivity, "method 'onViewClicked'");
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // Once the first unbind has cleared target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.tvTime = null;
    target.vp = null;

    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
  }
}
