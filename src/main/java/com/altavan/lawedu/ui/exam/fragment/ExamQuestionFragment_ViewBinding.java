/*
 * Binds the seven view fields of ExamQuestionFragment from an inflated layout, and sends clicks on
 * the previous and next buttons to onViewClicked. unbind reverses this: it clears the fields and
 * detaches both listeners.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;

public class ExamQuestionFragment_ViewBinding implements Unbinder {
  private ExamQuestionFragment target;

  /**
   * The previous and next buttons are kept here only so that unbind can detach their click
   * listeners.
   */
  private View view7f090489;

  private View view7f0903e3;

  /**
   * Each quoted description is used in the error raised when a required view is missing from
   * source or has the wrong type.
   */
  public ExamQuestionFragment_ViewBinding(final ExamQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName_ExamQuestionFragment, "field 'tvCourseName'", BaseTextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_questionType_ExamQuestionFragment, "field 'tvQuestionType'", BaseTextView.class);
    target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_questionText_ExamQuestionFragment, "field 'tvQuestionText'", BaseTextView.class);
    target.noslQuestionList = Utils.findRequiredViewAsType(source, R.id.nosl_questionList_ExamQuestionFragment, "field 'noslQuestionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_up_ExamQuestionFragment, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up_ExamQuestionFragment, "field 'tvUp'", BaseTextView.class);
    view7f090489 = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap does not send two
    // page broadcasts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_ExamQuestionFragment, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down_ExamQuestionFragment, "field 'tvDown'", BaseTextView.class);
    view7f0903e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhengque = Utils.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    ExamQuestionFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvQuestionType = null;
    target.tvQuestionText = null;
    target.noslQuestionList = null;
    target.tvUp = null;
    target.tvDown = null;
    target.tvZhengque = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
  }
}
