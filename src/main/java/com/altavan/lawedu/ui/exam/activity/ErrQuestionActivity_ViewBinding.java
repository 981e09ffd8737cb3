/*
 * Binds the grid and the text field of the error report screen, and routes clicks on the submit
 * view to onViewClicked through a debouncing listener. The submit view is kept in a field so
 * unbind can remove its listener. unbind clears all fields and throws if it is called a second
 * time.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;

public class ErrQuestionActivity_ViewBinding implements Unbinder {
  private ErrQuestionActivity target;

  /**
   * Holds the submit view only so unbind can detach its click listener.
   */
  private View view2131297374;

  public ErrQuestionActivity_ViewBinding(ErrQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrQuestionActivity_ViewBinding(final ErrQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_ErrQuestionActivity, "field 'rv'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content_ErrQuestionActivity, "field 'etContent'", BaseEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_ErrQuestionActivity, "method 'onViewClicked'");
    view2131297374 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one fast
    // double tap triggers a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ErrQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etContent = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
