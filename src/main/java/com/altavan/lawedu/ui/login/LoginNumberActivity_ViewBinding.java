/*
 * Binds LoginNumberActivity's two text fields from the layout and wires the login and switch views
 * to its onViewClicked with debouncing listeners. The two clickable views are held here only so
 * that unbind can remove their listeners. unbind nulls the fields and throws if it is called
 * twice.
 */
package com.altavan.lawedu.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;

public class LoginNumberActivity_ViewBinding implements Unbinder {
  private LoginNumberActivity target;

  private View tvLoginView;

  private View tvSwitchView;

  @UiThread
  public LoginNumberActivity_ViewBinding(LoginNumberActivity target) {
    // Looks the views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNumberActivity_ViewBinding(final LoginNumberActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, so the layout
    // and the field types must stay in step.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number_LoginNumberActivity, "field 'etNumber'", BaseEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_LoginNumberActivity, "field 'etPassword'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_LoginNumberActivity, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_LoginNumberActivity, "method 'onViewClicked'");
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
    LoginNumberActivity target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etPassword = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
