/*
 * Binds the ListLoadLayout with id load_MineFavorites to the activity's load field, using the
 * window's decor view when no source view is given. unbind clears the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class MineFavoritesActivity_ViewBinding implements Unbinder {
  private MineFavoritesActivity target;

  public MineFavoritesActivity_ViewBinding(MineFavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFavoritesActivity_ViewBinding(MineFavoritesActivity target, View source) {
    this.target = target;

    target.load = Utils.findRequiredViewAsType(source, R.id.load_MineFavorites, "field 'load'", ListLoadLayout.class);
  }

  @Override
  public void unbind() {
    MineFavoritesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call fails at the check above.
    this.target = null;

    target.load = null;
  }
}
