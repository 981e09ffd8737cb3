/*
 * Looks up the three annotated views in the inflated layout and assigns them to the fragment's
 * fields, then nulls those fields when unbind is called.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class PublicAndProfessionExamFragment_ViewBinding implements Unbinder {
  private PublicAndProfessionExamFragment target;

  public PublicAndProfessionExamFragment_ViewBinding(PublicAndProfessionExamFragment target,
      View source) {
    this.target = target;

    // ButterKnife's required lookups throw if the id is absent from the layout or the view has the
    // wrong type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_PublicAndProfessionExamFragment, "field 'vp'", ViewPager2.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title_PublicProfessionExamFragment, "field 'llTitle'", LinearLayout.class);
    target.viewShow = Utils.findRequiredView(source, R.id.view_PublicProfessionExamFragment, "field 'viewShow'");
  }

  @Override
  public void unbind() {
    PublicAndProfessionExamFragment target = this.target;
    // A second unbind fails here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.llTitle = null;
    target.viewShow = null;
  }
}
