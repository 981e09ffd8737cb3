/*
 * Finds the exam-situation fragment's views in its inflated layout and stores them in the
 * fragment's fields. It also wires two clickable views to the fragment's shared onViewClicked
 * handler. The constructor does all lookups and listener setup in one pass, and unbind undoes it.
 * The two clickable views are kept in private fields so that unbind can detach their listeners.
 * Calling unbind a second time throws, because the target reference is cleared on the first call.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.UpTDownTView;

public class ExamSituationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and later calls use that null as
   * a sign that the bindings were already cleared.
   */
  private ExamSituationFragment target;

  /**
   * Holds the apply-make-up view so that unbind can remove its click listener.
   */
  private View view7f090374;

  /**
   * Holds the go-formal-exam view for the same reason.
   */
  private View view7f0903fa;

  /**
   * source is the root of the fragment's layout. Each required lookup throws if the ID is absent
   * or the view is not of the expected type. The quoted field text is used in that error message.
   */
  @UiThread
  public ExamSituationFragment_ViewBinding(final ExamSituationFragment target,
      View source) {
    this.target = target;

    // Reused for both clickable views, which need the untyped view to attach a listener.
    View view;
    target.ttvExamTitle = Utils.findRequiredViewAsType(source, R.id.ttv_examTitle_ExamSituationFragment, "field 'ttvExamTitle'", TTView.class);
    target.ttvFormalExamTime = Utils.findRequiredViewAsType(source, R.id.ttv_formalExamTime_ExamSituationFragment, "field 'ttvFormalExamTime'", TTView.class);
    target.ttvMakeUpExamTime = Utils.findRequiredViewAsType(source, R.id.ttv_makeUpExamTime_ExamSituationFragment, "field 'ttvMakeUpExamTime'", TTView.class);
    target.ttvExamMustLearn = Utils.findRequiredViewAsType(source, R.id.ttv_examMustLearn_ExamSituationFragment, "field 'ttvExamMustLearn'", TTView.class);
    target.ttvFormalExam = Utils.findRequiredViewAsType(source, R.id.ttv_formalExam_ExamSituationFragment, "field 'ttvFormalExam'", TTView.class);
    target.utdtFormalCanExam = Utils.findRequiredViewAsType(source, R.id.utdt_formalCanExam_ExamSituationFragment, "field 'utdtFormalCanExam'", UpTDownTView.class);
    target.utdtFormalLastExam = Utils.findRequiredViewAsType(source, R.id.utdt_formalLastExam_ExamSituationFragment, "field 'utdtFormalLastExam'", UpTDownTView.class);
    target.utdtFormalAlreadExam = Utils.findRequiredViewAsType(source, R.id.utdt_formalAlreadExam_ExamSituationFragment, "field 'utdtFormalAlreadExam'", UpTDownTView.class);
    target.utdtFormalHighExam = Utils.findRequiredViewAsType(source, R.id.utdt_formalHighExam_ExamSituationFragment, "field 'utdtFormalHighExam'", UpTDownTView.class);
    target.utdtMakeUpCanExam = Utils.findRequiredViewAsType(source, R.id.utdt_makeUpCanExam_ExamSituationFragment, "field 'utdtMakeUpCanExam'", UpTDownTView.class);
    target.utdtMakeUpLastExam = Utils.findRequiredViewAsType(source, R.id.utdt_makeUpLastExam_ExamSituationFragment, "field 'utdtMakeUpLastExam'", UpTDownTView.class);
    target.utdtMakeUpAlreadExam = Utils.findRequiredViewAsType(source, R.id.utdt_makeUpAlreadExam_ExamSituationFragment, "field 'utdtMakeUpAlreadExam'", UpTDownTView.class);
    target.utdtMakeUpHighExam = Utils.findRequiredViewAsType(source, R.id.utdt_makeUpHighExam_ExamSituationFragment, "field 'utdtMakeUpHighExam'", UpTDownTView.class);
    target.tvExamRequest = Utils.findRequiredViewAsType(source, R.id.tv_examRequest_ExamSituationFragment, "field 'tvExamRequest'", BaseTextView.class);
    // Looked up untyped first and then cast, because the same view is also stored and given a
    // listener below.
    view = Utils.findRequiredView(source, R.id.ttv_applyMakeUp_ExamSituationFragment, "field 'ttvApplyMakeUp' and method 'onViewClicked'");
    target.ttvApplyMakeUp = Utils.castView(view, R.id.ttv_applyMakeUp_ExamSituationFragment, "field 'ttvApplyMakeUp'", TTView.class);
    view7f090374 = view;
    // A debouncing listener suppresses rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, so the fragment has to tell them apart by
        // the clicked view's ID.
        target.onViewClicked(p0);
      }
    });
    target.utdtSimulationCanExam = Utils.findRequiredViewAsType(source, R.id.utdt_simulationCanExam_ExamSituationFragment, "field 'utdtSimulationCanExam'", UpTDownTView.class);
    target.utdtSimulationLastExam = Utils.findRequiredViewAsType(source, R.id.utdt_simulationLastExam_ExamSituationFragment, "field 'utdtSimulationLastExam'", UpTDownTView.class);
    target.utdtSimulationAlreadExam = Utils.findRequiredViewAsType(source, R.id.utdt_simulationAlreadExam_ExamSituationFragment, "field 'utdtSimulationAlreadExam'", UpTDownTView.class);
    target.utdtSimulationHighExam = Utils.findRequiredViewAsType(source, R.id.utdt_simulationHighExam_ExamSituationFragment, "field 'utdtSimulationHighExam'", UpTDownTView.class);
    target.llMakeUpExam = Utils.findRequiredViewAsType(source, R.id.ll_makeUpExam_ExamSituationFragment, "field 'llMakeUpExam'", LinearLayout.class);
    // The second clickable view follows the same find, cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.tv_goFormalExam_ExamSituationFragment, "field 'tvGoFormalExam' and method 'onViewClicked'");
    target.tvGoFormalExam = Utils.castView(view, R.id.tv_goFormalExam_ExamSituationFragment, "field 'tvGoFormalExam'", BaseTextView.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and checked before it is cleared, so a repeated unbind fails fast instead
    // of touching stale fields.
    ExamSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so that the fragment no longer holds views after its layout is
    // gone.
    target.ttvExamTitle = null;
    target.ttvFormalExamTime = null;
    target.ttvMakeUpExamTime = null;
    target.ttvExamMustLearn = null;
    target.ttvFormalExam = null;
    target.utdtFormalCanExam = null;
    target.utdtFormalLastExam = null;
    target.utdtFormalAlreadExam = null;
    target.utdtFormalHighExam = null;
    target.utdtMakeUpCanExam = null;
    target.utdtMakeUpLastExam = null;
    target.utdtMakeUpAlreadExam = null;
    target.utdtMakeUpHighExam = null;
    target.tvExamRequest = null;
    target.ttvApplyMakeUp = null;
    target.utdtSimulationCanExam = null;
    target.utdtSimulationLastExam = null;
    target.utdtSimulationAlreadExam = null;
    target.utdtSimulationHighExam = null;
    target.llMakeUpExam = null;
    target.tvGoFormalExam = null;

    // Listeners are removed from the views too, so that a later click cannot call into the unbound
    // fragment.
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
