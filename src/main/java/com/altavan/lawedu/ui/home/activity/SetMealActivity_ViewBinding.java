/*
 * Binds a SetMealActivity's two meal text tabs and its ViewPager2, and sends taps on both tabs to
 * onViewClicked(View) with the tapped view. The two tab views are held so that unbind can remove
 * their listeners, and unbind refuses a second call.
 */
package com.altavan.lawedu.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class SetMealActivity_ViewBinding implements Unbinder {
  private SetMealActivity target;

  private View view7f0903f2;

  private View view7f0903f0;

  public SetMealActivity_ViewBinding(SetMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMealActivity_ViewBinding(final SetMealActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the exception if
    // this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_publicMeal_SetMealActivity, "field 'tvPublicMeal' and method 'onViewClicked'");
    target.tvPublicMeal = Utils.castView(view, R.id.tv_publicMeal_SetMealActivity, "field 'tvPublicMeal'", TextView.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both tabs share one handler, so the tapped view passed in is the only way the activity can
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_professionMeal_SetMealActivity, "field 'tvProfessionMeal' and method 'onViewClicked'");
    target.tvProfessionMeal = Utils.castView(view, R.id.tv_professionMeal_SetMealActivity, "field 'tvProfessionMeal'", TextView.class);
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets no listener, so no view is stored for it.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_SetMealActivity, "field 'vp'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    SetMealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublicMeal = null;
    target.tvProfessionMeal = null;
    target.vp = null;

    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
  }
}
