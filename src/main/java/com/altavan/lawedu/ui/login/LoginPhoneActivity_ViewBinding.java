/*
 * Connects LoginPhoneActivity's phone and code inputs and its code button to fields, and wires the
 * code, login and switch views to onViewClicked through debouncing listeners. Each clickable view
 * is held so that unbind can clear its listener. unbind also nulls the three activity fields and
 * fails on a second call.
 */
package com.altavan.lawedu.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View tvGetCodeView;

  private View tvLoginView;

  private View tvSwitchView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_LoginPhoneActivity, "field 'etPhone'", BaseEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_LoginPhoneActivity, "field 'etCode'", BaseEditText.class);
    // The code button is both a field and a click target, so it is found once, cast to
    // BaseTextView and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_getCode_LoginPhoneActivity, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode_LoginPhoneActivity, "field 'tvGetCode'", BaseTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_LoginPhoneActivity, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_LoginPhoneActivity, "method 'onViewClicked'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front makes a repeated unbind throw.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
