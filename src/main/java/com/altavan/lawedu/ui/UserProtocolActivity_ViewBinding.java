/*
 * Binds UserProtocolActivity's protocol text view and title layout from the source view into its
 * fields. Binding fails if either id is missing or has the wrong type, and unbind nulls both
 * fields and throws if it is called twice.
 */
package com.altavan.lawedu.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    this.target = target;

    target.tvProtocolActivity = Utils.findRequiredViewAsType(source, R.id.tv_ProtocolActivity, "field 'tvProtocolActivity'", BaseTextView.class);
    target.tlProtocolActivity = Utils.findRequiredViewAsType(source, R.id.tl_ProtocolActivity, "field 'tlProtocolActivity'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    UserProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocolActivity = null;
    target.tlProtocolActivity = null;
  }
}
