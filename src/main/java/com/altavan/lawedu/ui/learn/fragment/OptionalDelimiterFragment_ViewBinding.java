/*
 * Binds OptionalDelimiterFragment's list layout and buy button, and routes button clicks to
 * onViewClicked through ButterKnife's debounced listener. The button view is kept so that unbind
 * can detach the listener as well as nulling the fields.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.BaseTextView;

public class OptionalDelimiterFragment_ViewBinding implements Unbinder {
  private OptionalDelimiterFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View tvGoBuyView;

  public OptionalDelimiterFragment_ViewBinding(final OptionalDelimiterFragment target,
      View source) {
    this.target = target;

    target.load = Utils.findRequiredViewAsType(source, R.id.load_OptionalDelimiterFragment, "field 'load'", ListLoadLayout.class);
    View view;
    // findRequiredView throws when the ID is missing; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_goBuy_OptionalDelimiterFragment, "field 'tvGoBuy' and method 'onViewClicked'");
    target.tvGoBuy = Utils.castView(view, R.id.tv_goBuy_OptionalDelimiterFragment, "field 'tvGoBuy'", BaseTextView.class);
    tvGoBuyView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another one, so a double tap
    // opens the buy screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OptionalDelimiterFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
    target.tvGoBuy = null;

    // Removing the listener stops a late click from calling into a fragment whose fields are
    // already null.
    tvGoBuyView.setOnClickListener(null);
    tvGoBuyView = null;
  }
}
