/*
 * Links BuyHistoryMakeUpExamFragment's load field to the view with id
 * load_BuyHistoryMakeUpExamFragment, and sets it back to null when unbind is called.
 */
package com.altavan.lawedu.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class BuyHistoryMakeUpExamFragment_ViewBinding implements Unbinder {
  private BuyHistoryMakeUpExamFragment target;

  public BuyHistoryMakeUpExamFragment_ViewBinding(BuyHistoryMakeUpExamFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this view or if the view is not a ListLoadLayout.
    target.load = Utils.findRequiredViewAsType(source, R.id.load_BuyHistoryMakeUpExamFragment, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    BuyHistoryMakeUpExamFragment target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
