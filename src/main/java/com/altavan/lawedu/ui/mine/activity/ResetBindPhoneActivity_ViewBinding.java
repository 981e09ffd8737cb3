/*
 * Connects ResetBindPhoneActivity's fields and click handler to its layout, built when the
 * activity calls ButterKnife.bind(this). Two edit boxes and the get-code text view are looked up
 * by id and cast to their custom types, and both buttons route clicks through debouncing listeners
 * to onViewClicked. unbind reverses this and can run only once.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

public class ResetBindPhoneActivity_ViewBinding implements Unbinder {
  private ResetBindPhoneActivity target;

  private View tvGetCodeView;
  private View tvConfirmView;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole window.
   */
  public ResetBindPhoneActivity_ViewBinding(ResetBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetBindPhoneActivity_ViewBinding(final ResetBindPhoneActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type; the quoted text names the field in that
    // error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_ResetBindPhoneActivity, "field 'etPhone'", BaseEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_ResetBindPhoneActivity, "field 'etCode'", BaseEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_getCode_ResetBindPhoneActivity, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode_ResetBindPhoneActivity, "field 'tvGetCode'", BaseTextView.class);
    tvGetCodeView = view;
    // The listener filters rapid repeated clicks; p0 is the clicked view, so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is not a field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_ResetBindPhoneActivity, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Removing listeners stops the views from holding the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
