/*
 * Wires ExamListFragment's annotated fields and click handler to a view tree. The constructor
 * finds each view by id, stores it in the fragment and routes clicks on the three tab rows to
 * onViewClicked. unbind later clears those fields and listeners and may be called only once per
 * binding.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  /**
   * The three clickable rows are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131296709;

  private View view2131296707;

  private View view2131296679;

  public ExamListFragment_ViewBinding(final ExamListFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the id is not in the layout, so every
    // listed view must exist.
    target.viewPublic = Utils.findRequiredView(source, R.id.view_public_ExamListFragment, "field 'viewPublic'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_public_ExamListFragment, "field 'llPublic' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.llPublic = Utils.castView(view, R.id.ll_public_ExamListFragment, "field 'llPublic'", LinearLayout.class);
    view2131296709 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewProfession = Utils.findRequiredView(source, R.id.view_profession_ExamListFragment, "field 'viewProfession'");
    view = Utils.findRequiredView(source, R.id.ll_profession_ExamListFragment, "field 'llProfession' and method 'onViewClicked'");
    target.llProfession = Utils.castView(view, R.id.ll_profession_ExamListFragment, "field 'llProfession'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBuyClass = Utils.findRequiredView(source, R.id.view_buyClass_ExamListFragment, "field 'viewBuyClass'");
    view = Utils.findRequiredView(source, R.id.ll_buyClass_ExamListFragment, "field 'llBuyClass' and method 'onViewClicked'");
    target.llBuyClass = Utils.castView(view, R.id.ll_buyClass_ExamListFragment, "field 'llBuyClass'", LinearLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_ExamListFragment, "field 'vp'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ExamListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPublic = null;
    target.llPublic = null;
    target.viewProfession = null;
    target.llProfession = null;
    target.viewBuyClass = null;
    target.llBuyClass = null;
    target.vp = null;

    // Removing the listeners drops the views' references to the fragment, since each listener
    // holds the fragment as target.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
