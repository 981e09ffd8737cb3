/*
 * Connects LoginIndexActivity to its layout: looks up the pager and splash image by id in the
 * given root view, stores them in the activity's vp and ivImg fields, and routes splash-image
 * clicks to onViewClicked through a debouncing listener. unbind reverses this once, clearing the
 * fields and the listener.
 */
package com.altavan.lawedu.ui.login;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class LoginIndexActivity_ViewBinding implements Unbinder {
  private LoginIndexActivity target;

  private View ivImgView;

  public LoginIndexActivity_ViewBinding(LoginIndexActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginIndexActivity_ViewBinding(final LoginIndexActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_LoginIndexActivity, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_img_LoginIndexActivity, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img_LoginIndexActivity, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginIndexActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.ivImg = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
