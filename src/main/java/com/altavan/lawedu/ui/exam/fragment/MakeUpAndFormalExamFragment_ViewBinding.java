/*
 * Binds a MakeUpAndFormalExamFragment's list load layout and its go-to-exam text view from the
 * fragment's root view, and routes taps on that view to the no-argument onViewClicked(). The view
 * is kept in view7f090401 so that unbind can detach the listener after nulling the fragment's
 * fields.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.BaseTextView;

public class MakeUpAndFormalExamFragment_ViewBinding implements Unbinder {
  private MakeUpAndFormalExamFragment target;

  private View view7f090401;

  @UiThread
  public MakeUpAndFormalExamFragment_ViewBinding(final MakeUpAndFormalExamFragment target, View source) {
    this.target = target;

    View view;
    target.load = Utils.findRequiredViewAsType(source, R.id.load_ListFragment, "field 'load'", ListLoadLayout.class);
    // findRequiredView throws if the layout lacks this id, so the fragment's layout must always
    // contain this view.
    view = Utils.findRequiredView(source, R.id.tv_goExam_MakeUpAndFormalExamFragment, "field 'tvGoExam' and method 'onViewClicked'");
    target.tvGoExam = Utils.castView(view, R.id.tv_goExam_MakeUpAndFormalExamFragment, "field 'tvGoExam'", BaseTextView.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MakeUpAndFormalExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load = null;
    target.tvGoExam = null;

    view7f090401.setOnClickListener(null);
    view7f090401 = null;
  }
}
