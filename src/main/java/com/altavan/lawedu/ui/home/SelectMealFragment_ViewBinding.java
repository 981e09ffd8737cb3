/*
 * Finds the ListLoadLayout in the root by id and assigns it to the fragment's load field. unbind
 * clears that field and the fragment reference, so calling unbind twice throws
 * IllegalStateException.
 */
package com.altavan.lawedu.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class SelectMealFragment_ViewBinding implements Unbinder {
  private SelectMealFragment target;

  public SelectMealFragment_ViewBinding(SelectMealFragment target, View source) {
    this.target = target;

    target.load = Utils.findRequiredViewAsType(source, R.id.load_SelectMealFragment, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    SelectMealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
  }
}
