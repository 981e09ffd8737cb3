/*
 * Finds each view of the order layout in the source view and assigns it to the matching
 * OrderActivity field; findRequiredView fails if any one is missing. The submit text view also
 * gets a DebouncingOnClickListener that calls onViewClicked. That view is kept so unbind can
 * remove the listener, and unbind also clears every field and throws on a second call.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view7f09045c;

  /**
   * With no source view given, the views are looked up in the activity window's decor view.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    target.ttvNumber = Utils.findRequiredViewAsType(source, R.id.ttv_number_OrderActivity, "field 'ttvNumber'", TTView.class);
    target.ttvInfo = Utils.findRequiredViewAsType(source, R.id.ttv_info_OrderActivity, "field 'ttvInfo'", TTView.class);
    target.ttvName = Utils.findRequiredViewAsType(source, R.id.ttv_name_OrderActivity, "field 'ttvName'", TTView.class);
    target.ttvPrice = Utils.findRequiredViewAsType(source, R.id.ttv_price_OrderActivity, "field 'ttvPrice'", TTView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type_OrderActivity, "field 'ttvType'", TTView.class);
    target.ttvTime = Utils.findRequiredViewAsType(source, R.id.ttv_time_OrderActivity, "field 'ttvTime'", TTView.class);
    target.ttvPayTime = Utils.findRequiredViewAsType(source, R.id.ttv_payTime_OrderActivity, "field 'ttvPayTime'", TTView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_payState_OrderActivity, "field 'tvPayState'", BaseTextView.class);
    target.ttvPayType = Utils.findRequiredViewAsType(source, R.id.ttv_payType_OrderActivity, "field 'ttvPayType'", TTView.class);
    target.ttvCountPrice = Utils.findRequiredViewAsType(source, R.id.ttv_countPrice_OrderActivity, "field 'ttvCountPrice'", TTView.class);
    View view;
    // The submit view is found once and used twice: it is cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submitOrder_OrderActivity, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submitOrder_OrderActivity, "field 'tvSubmitOrder'", BaseTextView.class);
    view7f09045c = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit_OrderActivity, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttvNumber = null;
    target.ttvInfo = null;
    target.ttvName = null;
    target.ttvPrice = null;
    target.ttvType = null;
    target.ttvTime = null;
    target.ttvPayTime = null;
    target.tvPayState = null;
    target.ttvPayType = null;
    target.ttvCountPrice = null;
    target.tvSubmitOrder = null;
    target.llSubmit = null;

    // Removing the listener drops its reference to the activity held through the final target
    // parameter.
    view7f09045c.setOnClickListener(null);
    view7f09045c = null;
  }
}
