/*
 * Binds an ExamFragment's four text tabs, its ViewPager2 and its LinearLayout from the fragment's
 * root view, and connects each tab to onViewClicked. The learning-package tab calls the
 * no-argument handler. The public, profession and already-bought tabs call the overload that takes
 * the tapped view. Each tapped view is kept in its own field so that unbind can detach its
 * listener after it has nulled the fragment's fields.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  private View view7f090410;

  private View view7f09043a;

  private View view7f090438;

  private View view7f0903d6;

  @UiThread
  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    // The learning-package tab alone goes to the no-argument onViewClicked, so the handler does
    // not receive the tapped view here.
    view = Utils.findRequiredView(source, R.id.tv_learnPackage_ExamFragment, "field 'tvLearnPackage' and method 'onViewClicked'");
    target.tvLearnPackage = Utils.castView(view, R.id.tv_learnPackage_ExamFragment, "field 'tvLearnPackage'", BaseTextView.class);
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publicExam_ExamFragment, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tv_publicExam_ExamFragment, "field 'tvPublic'", BaseTextView.class);
    view7f09043a = view;
    // DebouncingOnClickListener drops any tap that arrives before the main thread has re-enabled
    // clicks after the last handled one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_professionExam_ExamFragment, "field 'tvProfession' and method 'onViewClicked'");
    target.tvProfession = Utils.castView(view, R.id.tv_professionExam_ExamFragment, "field 'tvProfession'", BaseTextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the layout are bound as fields only. They get no listener, so unbind needs no
    // stored view for them.
    target.vpExamFragment = Utils.findRequiredViewAsType(source, R.id.vp_ExamFragment, "field 'vpExamFragment'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_alreadBuy_ExamFragment, "field 'tvAlread' and method 'onViewClicked'");
    target.tvAlread = Utils.castView(view, R.id.tv_alreadBuy_ExamFragment, "field 'tvAlread'", BaseTextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExamFragment = Utils.findRequiredViewAsType(source, R.id.ll_ExamFragment, "field 'llExamFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLearnPackage = null;
    target.tvPublic = null;
    target.tvProfession = null;
    target.vpExamFragment = null;
    target.tvAlread = null;
    target.llExamFragment = null;

    // Listeners are detached after the fields are nulled, using the views kept in this binding
    // rather than the fragment's fields.
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
  }
}
