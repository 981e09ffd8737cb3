/*
 * ButterKnife view binding for UpdatePasswordActivity. The constructor finds the two BaseEditText
 * fields and the two eye ImageViews in the source view and stores them on the activity. It also
 * routes clicks on both eyes and on the confirm button to onViewClicked through debouncing
 * listeners. The three clickable views are kept in fields so that unbind can detach their
 * listeners, and unbind also clears the activity's fields.
 */
package com.altavan.lawedu.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View ivNewEyesView;
  private View ivConfirmEyesView;
  private View confirmView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword_UpdatePasswordActivity, "field 'etNewPassword'", BaseEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmPassword_UpdatePasswordActivity, "field 'etConfirmPassword'", BaseEditText.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_neweyes_UpdatePasswordActivity, "field 'ivNewEyes' and method 'onViewClicked'");
    target.ivNewEyes = Utils.castView(view, R.id.iv_neweyes_UpdatePasswordActivity, "field 'ivNewEyes'", ImageView.class);
    ivNewEyesView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirmEyes_UpdatePasswordActivity, "field 'ivConfirmEyes' and method 'onViewClicked'");
    target.ivConfirmEyes = Utils.castView(view, R.id.iv_confirmEyes_UpdatePasswordActivity, "field 'ivConfirmEyes'", ImageView.class);
    ivConfirmEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has no activity field; only its listener is bound and remembered.
    view = Utils.findRequiredView(source, R.id.tv_confirm_UpdatePasswordActivity, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind call throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.ivNewEyes = null;
    target.ivConfirmEyes = null;

    ivNewEyesView.setOnClickListener(null);
    ivNewEyesView = null;
    ivConfirmEyesView.setOnClickListener(null);
    ivConfirmEyesView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
