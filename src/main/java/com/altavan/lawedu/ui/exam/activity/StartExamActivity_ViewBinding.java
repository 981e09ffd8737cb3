/*
 * Binds the start-exam screen's views to the fields of StartExamActivity and sends taps on the
 * start button to its onViewClicked method. The constructor fills every field from one root view
 * and fails at once if an id is missing or has the wrong type. It also keeps the start button so
 * that unbind can detach its listener. unbind then nulls every field and may run only once per
 * binding.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

public class StartExamActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; null means the bindings are already cleared.
   */
  private StartExamActivity target;

  /**
   * Kept apart from target.tvStart because unbind nulls the target fields but still needs this
   * view to remove its click listener.
   */
  private View tvStartView;

  public StartExamActivity_ViewBinding(StartExamActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StartExamActivity_ViewBinding(final StartExamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // TTView; the quoted description is used only in that error message.
    target.ttvUserName = Utils.findRequiredViewAsType(source, R.id.ttv_userName_StartExamActivity, "field 'ttvUserName'", TTView.class);
    target.ttvUnit = Utils.findRequiredViewAsType(source, R.id.ttv_unit_StartExamActivity, "field 'ttvUnit'", TTView.class);
    target.ttvArea = Utils.findRequiredViewAsType(source, R.id.ttv_area_StartExamActivity, "field 'ttvArea'", TTView.class);
    target.ttvType = Utils.findRequiredViewAsType(source, R.id.ttv_type_StartExamActivity, "field 'ttvType'", TTView.class);
    target.ttvStartTime = Utils.findRequiredViewAsType(source, R.id.ttv_startTime_StartExamActivity, "field 'ttvStartTime'", TTView.class);
    target.ttvEndTime = Utils.findRequiredViewAsType(source, R.id.ttv_endTime_StartExamActivity, "field 'ttvEndTime'", TTView.class);
    target.ttvTime = Utils.findRequiredViewAsType(source, R.id.ttv_time_StartExamActivity, "field 'ttvTime'", TTView.class);
    target.ttvExamFraction = Utils.findRequiredViewAsType(source, R.id.ttv_examFraction_StartExamActivity, "field 'ttvExamFraction'", TTView.class);
    target.ttvPassLine = Utils.findRequiredViewAsType(source, R.id.ttv_passLine_StartExamActivity, "field 'ttvPassLine'", TTView.class);
    target.ttvExamLast = Utils.findRequiredViewAsType(source, R.id.ttv_examLast_StartExamActivity, "field 'ttvExamLast'", TTView.class);
    target.ttvClassStandard = Utils.findRequiredViewAsType(source, R.id.ttv_classStandard_StartExamActivity, "field 'ttvClassStandard'", TTView.class);
    target.ttvExamStatus = Utils.findRequiredViewAsType(source, R.id.ttv_examStatus_StartExamActivity, "field 'ttvExamStatus'", TTView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule_StartExamActivity, "field 'tvRule'", BaseTextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_StartExamActivity, "field 'tl'", TitleLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.tv_startExam_StartExamActivity, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_startExam_StartExamActivity, "field 'tvStart'", BaseTextView.class);
    tvStartView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvExamRule = Utils.findRequiredViewAsType(source, R.id.tv_examRule_StartExamActivity, "field 'tvExamRule'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    StartExamActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the check above.
    this.target = null;

    target.ttvUserName = null;
    target.ttvUnit = null;
    target.ttvArea = null;
    target.ttvType = null;
    target.ttvStartTime = null;
    target.ttvEndTime = null;
    target.ttvTime = null;
    target.ttvExamFraction = null;
    target.ttvPassLine = null;
    target.ttvExamLast = null;
    target.ttvClassStandard = null;
    target.ttvExamStatus = null;
    target.tvRule = null;
    target.tl = null;
    target.tvStart = null;
    target.tvExamRule = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
