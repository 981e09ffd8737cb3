/*
 * Binds a NewsActivity's WebView and progress bar from the window decor view or from a given root,
 * and nulls both fields on unbind; no listeners are set.
 */
package com.altavan.lawedu.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // The decor view only holds these views after setContentView, so this constructor must be
    // called after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web_NewsActivity, "field 'web'", WebView.class);
    target.pbNewsActivity = Utils.findRequiredViewAsType(source, R.id.pb_NewsActivity, "field 'pbNewsActivity'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.pbNewsActivity = null;
  }
}
