/*
 * Connects the activity's load field to the ListLoadLayout in the content view and releases it
 * again on unbind. The one-argument constructor searches from the window's decor view. unbind may
 * run only once and throws if the bindings were already cleared.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class BuyQuestionListActivity_ViewBinding implements Unbinder {
  private BuyQuestionListActivity target;

  public BuyQuestionListActivity_ViewBinding(BuyQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyQuestionListActivity_ViewBinding(BuyQuestionListActivity target, View source) {
    this.target = target;

    target.load = Utils.findRequiredViewAsType(source, R.id.load_BuyQuestionListActivity, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    BuyQuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
