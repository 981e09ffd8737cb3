/*
 * Binds the meal detail screen's views into the fields of a MealDetailActivity and wires one
 * click. The constructor looks up each view by id in the given root and assigns it, attaching a
 * debounced listener that forwards clicks on tv to onViewClicked. unbind reverses this once,
 * nulling every bound field and detaching the listener, so it must follow the constructor and may
 * run only once.
 */
package com.altavan.lawedu.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;

public class MealDetailActivity_ViewBinding implements Unbinder {
  private MealDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from tv; the constructor's local of the same name
   * shadows it until it is assigned.
   */
  private View view;

  public MealDetailActivity_ViewBinding(MealDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MealDetailActivity_ViewBinding(final MealDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // not a BaseTextView.
    target.tvMealNumber = Utils.findRequiredViewAsType(source, R.id.tv_mealNumber_MealDetailActivity, "field 'tvMealNumber'", BaseTextView.class);
    target.tvMakeDep = Utils.findRequiredViewAsType(source, R.id.tv_makeDep_MealDetailActivity, "field 'tvMakeDep'", BaseTextView.class);
    target.tvWhereArea = Utils.findRequiredViewAsType(source, R.id.tv_whereArea_MealDetailActivity, "field 'tvWhereArea'", BaseTextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_paymentType_MealDetailActivity, "field 'tvPaymentType'", BaseTextView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_mealTime_MealDetailActivity, "field 'tvMealTime'", BaseTextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_examTime_MealDetailActivity, "field 'tvExamTime'", BaseTextView.class);
    target.tvMakeUpTime = Utils.findRequiredViewAsType(source, R.id.tv_makeUpTime_MealDetailActivity, "field 'tvMakeUpTime'", BaseTextView.class);
    target.tvMakeUpCount = Utils.findRequiredViewAsType(source, R.id.tv_makeUpCount_MealDetailActivity, "field 'tvMakeUpCount'", BaseTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_MealDetailActivity, "field 'tv' and method 'onViewClicked'");
    // tv is both a bound field and the click source, so it is found once and then cast instead of
    // being looked up twice.
    target.tv = Utils.castView(view, R.id.tv_MealDetailActivity, "field 'tv'", BaseTextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llIsExamMealDetailActivity = Utils.findRequiredViewAsType(source, R.id.ll_isExam_MealDetailActivity, "field 'llIsExamMealDetailActivity'", LinearLayout.class);
    target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_examCount_MealDetailActivity, "field 'tvExamCount'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    MealDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMealNumber = null;
    target.tvMakeDep = null;
    target.tvWhereArea = null;
    target.tvPaymentType = null;
    target.tvMealTime = null;
    target.tvExamTime = null;
    target.tvMakeUpTime = null;
    target.tvMakeUpCount = null;
    target.tv = null;
    target.llIsExamMealDetailActivity = null;
    target.tvExamCount = null;

    view.setOnClickListener(null);
    view = null;
  }
}
