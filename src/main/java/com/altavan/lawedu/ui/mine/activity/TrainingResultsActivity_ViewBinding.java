/*
 * Connects TrainingResultsActivity to its layout: the constructor finds the tab layout and the
 * pager in source and assigns them to the activity, and unbind nulls both and throws if called
 * again.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altavan.lawedu.R;

public class TrainingResultsActivity_ViewBinding implements Unbinder {
  private TrainingResultsActivity target;

  @UiThread
  public TrainingResultsActivity_ViewBinding(TrainingResultsActivity target) {
    // Uses the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingResultsActivity_ViewBinding(TrainingResultsActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this required lookup throw.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_TrainingResultsActivity, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_TrainingResultsActivity, "field 'vp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
