/*
 * Finds the activity's four bound views in its layout and stores them in its fields. unbind clears
 * them again and throws if called twice.
 */
package com.altavan.lawedu.ui.exam.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.TitleLayout;

public class PublicAndProfessionExamActivity_ViewBinding implements Unbinder {
  private PublicAndProfessionExamActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds views after setContentView has run.
   */
  @UiThread
  public PublicAndProfessionExamActivity_ViewBinding(PublicAndProfessionExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicAndProfessionExamActivity_ViewBinding(PublicAndProfessionExamActivity target,
      View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_PublicAndProfessionExamFragment, "field 'vp'", ViewPager2.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title_PublicProfessionExamFragment, "field 'llTitle'", LinearLayout.class);
    // Kept as a plain View, so no type check is made.
    target.viewShow = Utils.findRequiredView(source, R.id.view_PublicProfessionExamFragment, "field 'viewShow'");
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_PublicProfessionExamFragment, "field 'tl'", TitleLayout.class);
  }

  @Override
  public void unbind() {
    // The target is checked before being cleared, so a second unbind throws rather than nulling
    // fields again.
    PublicAndProfessionExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.llTitle = null;
    target.viewShow = null;
    target.tl = null;
  }
}
