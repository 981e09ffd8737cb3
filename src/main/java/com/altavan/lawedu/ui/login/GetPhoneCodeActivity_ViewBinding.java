/*
 * Connects GetPhoneCodeActivity's layout views to its fields, and routes clicks on the code text
 * and the back image to its onViewClicked, each through a debouncing listener. Both clickable
 * views are kept so that unbind can detach their listeners. unbind also nulls the activity's
 * fields and may run only once.
 */
package com.altavan.lawedu.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.VerifyCodeView;

public class GetPhoneCodeActivity_ViewBinding implements Unbinder {
  private GetPhoneCodeActivity target;

  private View tvGetPhoneCodeActivityView;
  private View ivBackView;

  public GetPhoneCodeActivity_ViewBinding(GetPhoneCodeActivity target) {
    // With no root given, views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GetPhoneCodeActivity_ViewBinding(final GetPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    target.vcvGetPhoneCodeActivity = Utils.findRequiredViewAsType(source, R.id.vcv_GetPhoneCodeActivity, "field 'vcvGetPhoneCodeActivity'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_GetPhoneCodeActivity, "field 'tvGetPhoneCodeActivity' and method 'onViewClicked'");
    target.tvGetPhoneCodeActivity = Utils.castView(view, R.id.tv_GetPhoneCodeActivity, "field 'tvGetPhoneCodeActivity'", TextView.class);
    tvGetPhoneCodeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field in the activity; it is held here only so that its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back_GetPhoneCodeActivity, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetPhoneCodeActivity target = this.target;
    // Because the first unbind clears target, a second call throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcvGetPhoneCodeActivity = null;
    target.tvGetPhoneCodeActivity = null;

    tvGetPhoneCodeActivityView.setOnClickListener(null);
    tvGetPhoneCodeActivityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
