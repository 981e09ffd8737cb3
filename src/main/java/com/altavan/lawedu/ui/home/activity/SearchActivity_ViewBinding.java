/*
 * Connects SearchActivity's search field, result list and placeholder text to its layout, and
 * routes debounced clicks on the back button to onViewClicked. unbind undoes this exactly once,
 * clearing the three fields and removing the listener.
 */
package com.altavan.lawedu.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The back button view, kept only so unbind can remove its click listener; it has no field in
   * the activity.
   */
  private View view;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchActivity = Utils.findRequiredViewAsType(source, R.id.et_SearchActivity, "field 'etSearchActivity'", BaseEditText.class);
    target.rvSearchActivity = Utils.findRequiredViewAsType(source, R.id.rv_SearchActivity, "field 'rvSearchActivity'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_SearchActivity, "field 'tv'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_SearchActivity, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchActivity = null;
    target.rvSearchActivity = null;
    target.tv = null;

    view.setOnClickListener(null);
    view = null;
  }
}
