/*
 * Links BuyHistoryCourseFragment's load field to the view with id load_BuyHistoryCourseFragment,
 * and sets it back to null on unbind.
 */
package com.altavan.lawedu.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class BuyHistoryCourseFragment_ViewBinding implements Unbinder {
  private BuyHistoryCourseFragment target;

  public BuyHistoryCourseFragment_ViewBinding(BuyHistoryCourseFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or if it is not a ListLoadLayout.
    target.load = Utils.findRequiredViewAsType(source, R.id.load_BuyHistoryCourseFragment, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    BuyHistoryCourseFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
