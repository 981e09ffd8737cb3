/*
 * Connects the fragment's annotated fields to views found in a given root and sends clicks on four
 * of those views to onViewClicked. The constructor finds each id with required-view helpers, which
 * throw if a view is missing or has the wrong type. The four clickable views are also kept here so
 * that unbind can remove their listeners later. unbind nulls the fragment's view fields and this
 * object's references, and it can run only once.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;

public class ViewTestPagerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private ViewTestPagerFragment target;

  /**
   * The clickable views are held here because the error-report view has no field in the fragment,
   * and unbind needs every one of them to remove its listener.
   */
  private View tvParsingView;
  private View tvUpView;
  private View tvDownView;
  private View errCorrectionView;

  public ViewTestPagerFragment_ViewBinding(final ViewTestPagerFragment target, View source) {
    this.target = target;

    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName_ViewTestPagerFragment, "field 'tvCourseName'", BaseTextView.class);
    target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_questionText_ViewTestPagerFragment, "field 'tvQuestionText'", BaseTextView.class);
    target.nosl = Utils.findRequiredViewAsType(source, R.id.nosl_questionList_ViewTestPagerFragment, "field 'nosl'", RecyclerView.class);
    target.ttvCorrect = Utils.findRequiredViewAsType(source, R.id.ttv_correct_ViewTestPagerFragment, "field 'ttvCorrect'", TTView.class);
    target.ttvUser = Utils.findRequiredViewAsType(source, R.id.ttv_user_ViewTestPagerFragment, "field 'ttvUser'", TTView.class);
    View view;
    // The description string is used in the exception message when this id is not found in the
    // root.
    view = Utils.findRequiredView(source, R.id.tv_parsing_ViewTestPagerFragment, "field 'tvParsing' and method 'onViewClicked'");
    target.tvParsing = Utils.castView(view, R.id.tv_parsing_ViewTestPagerFragment, "field 'tvParsing'", BaseTextView.class);
    tvParsingView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap does not send two page broadcasts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_ViewTestPagerFragment, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up_ViewTestPagerFragment, "field 'tvUp'", BaseTextView.class);
    tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_ViewTestPagerFragment, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = Utils.castView(view, R.id.tv_down_ViewTestPagerFragment, "field 'tvDown'", BaseTextView.class);
    tvDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_questionType_ViewTestPagerFragment, "field 'tvQuestionType'", BaseTextView.class);
    target.svViewTestPagerFragment = Utils.findRequiredViewAsType(source, R.id.sv_ViewTestPagerFragment, "field 'svViewTestPagerFragment'", ScrollView.class);
    // Only a click handler is attached here, since the fragment declares no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_errCorrection_ViewTestPagerFragment, "method 'onViewClicked'");
    errCorrectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewTestPagerFragment target = this.target;
    // Calling unbind a second time throws here instead of failing on the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvQuestionText = null;
    target.nosl = null;
    target.ttvCorrect = null;
    target.ttvUser = null;
    target.tvParsing = null;
    target.tvUp = null;
    target.tvDown = null;
    target.tvQuestionType = null;
    target.svViewTestPagerFragment = null;

    // The listeners are removed because each one holds the fragment, and the views would otherwise
    // keep it reachable.
    tvParsingView.setOnClickListener(null);
    tvParsingView = null;
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
    errCorrectionView.setOnClickListener(null);
    errCorrectionView = null;
  }
}
