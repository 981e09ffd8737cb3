/*
 * Binds an AlreadBuyQuestionFragment's load layout and buy text view from the given root view, and
 * sends taps on the buy view to the fragment's no-argument onViewClicked(). unbind clears the
 * fields and detaches the listener, and it can run only once.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.BaseTextView;

public class AlreadBuyQuestionFragment_ViewBinding implements Unbinder {
  private AlreadBuyQuestionFragment target;

  private View view7f0903e2;

  @UiThread
  public AlreadBuyQuestionFragment_ViewBinding(final AlreadBuyQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.load = Utils.findRequiredViewAsType(source, R.id.load_Fragment, "field 'load'", ListLoadLayout.class);
    // One lookup serves both the field and the click handler, and castView then checks that this
    // same view is a BaseTextView.
    view = Utils.findRequiredView(source, R.id.tv_buyQuestion_AlreadBuyQuestionFragment, "field 'tvBuyQuestion' and method 'onViewClicked'");
    target.tvBuyQuestion = Utils.castView(view, R.id.tv_buyQuestion_AlreadBuyQuestionFragment, "field 'tvBuyQuestion'", BaseTextView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlreadBuyQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
    target.tvBuyQuestion = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which the
    // view would otherwise keep.
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
  }
}
