/*
 * Wires LearnSituationFragment's annotated fields to views in its layout, as ButterKnife's
 * generated binder does. The constructor looks up each view by ID in the given root and assigns it
 * to the matching field. unbind later sets the same fields to null so the fragment drops its view
 * references. Binding has to happen before any field is read, and unbind may run only once.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.UpTDownTView;

/**
 * Created by ButterKnife.bind(fragment, view) and returned as an Unbinder.
 */
public class LearnSituationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the binding as already used
   * up.
   */
  private LearnSituationFragment target;

  public LearnSituationFragment_ViewBinding(LearnSituationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.ttPackageTime = Utils.findRequiredViewAsType(source, R.id.tt_packageTime_LearnSituationFragment, "field 'ttPackageTime'", TTView.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time_LearnSituationFragment, "field 'ttTime'", TTView.class);
    target.ttRequiredCourse = Utils.findRequiredViewAsType(source, R.id.tt_requiredCourse_LearnSituationFragment, "field 'ttRequiredCourse'", TTView.class);
    target.ttComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete_LearnSituationFragment, "field 'ttComplete'", BaseTextView.class);
    target.utdtRequiredCourseNumber = Utils.findRequiredViewAsType(source, R.id.utdt_requiredCourseNumber_LearnSituationFragment, "field 'utdtRequiredCourseNumber'", UpTDownTView.class);
    target.utdtRequiredTotalClass = Utils.findRequiredViewAsType(source, R.id.utdt_requiredTotalClass_LearnSituationFragment, "field 'utdtRequiredTotalClass'", UpTDownTView.class);
    target.utdtRequiredAlreadLearn = Utils.findRequiredViewAsType(source, R.id.utdt_requiredAlreadLearn_LearnSituationFragment, "field 'utdtRequiredAlreadLearn'", UpTDownTView.class);
    target.utdtRequiredLastClass = Utils.findRequiredViewAsType(source, R.id.utdt_requiredLastClass_LearnSituationFragment, "field 'utdtRequiredLastClass'", UpTDownTView.class);
    // The elective block mirrors the required block above: one TTView header and four UpTDownTView
    // counters.
    target.ttElectiveCourse = Utils.findRequiredViewAsType(source, R.id.tt_electiveCourse_LearnSituationFragment, "field 'ttElectiveCourse'", TTView.class);
    target.utdtElectiveCourseNumber = Utils.findRequiredViewAsType(source, R.id.utdt_electiveCourseNumber_LearnSituationFragment, "field 'utdtElectiveCourseNumber'", UpTDownTView.class);
    target.utdtElectiveTotalClass = Utils.findRequiredViewAsType(source, R.id.utdt_electiveTotalClass_LearnSituationFragment, "field 'utdtElectiveTotalClass'", UpTDownTView.class);
    target.utdtElectiveAlreadLearn = Utils.findRequiredViewAsType(source, R.id.utdt_electiveAlreadLearn_LearnSituationFragment, "field 'utdtElectiveAlreadLearn'", UpTDownTView.class);
    target.utdtElectiveLastClass = Utils.findRequiredViewAsType(source, R.id.utdt_electiveLastClass_LearnSituationFragment, "field 'utdtElectiveLastClass'", UpTDownTView.class);
  }

  @Override
  public void unbind() {
    LearnSituationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling every field lets the view tree be released while the fragment object itself stays
    // alive.
    target.ttPackageTime = null;
    target.ttTime = null;
    target.ttRequiredCourse = null;
    target.ttComplete = null;
    target.utdtRequiredCourseNumber = null;
    target.utdtRequiredTotalClass = null;
    target.utdtRequiredAlreadLearn = null;
    target.utdtRequiredLastClass = null;
    target.ttElectiveCourse = null;
    target.utdtElectiveCourseNumber = null;
    target.utdtElectiveTotalClass = null;
    target.utdtElectiveAlreadLearn = null;
    target.utdtElectiveLastClass = null;
  }
}
