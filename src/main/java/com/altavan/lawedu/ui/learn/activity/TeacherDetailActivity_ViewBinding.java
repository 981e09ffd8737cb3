/*
 * Binds the views of the teacher detail screen into fields of a `TeacherDetailActivity` and routes
 * taps on one text view to its `onShow()`. A constructor looks up every view under a root view,
 * writes it into the activity, and keeps the one clickable view in a private field. `unbind()`
 * later clears those fields and removes the listener; it works only once per binding. Every lookup
 * is required: a missing id or a view of the wrong class throws during construction, before any
 * later field is set.
 */
package com.altavan.lawedu.ui.learn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by `unbind()`, and that null is what marks
   * the binding as already released.
   */
  private TeacherDetailActivity target;

  /**
   * Second reference to the `tvShow` view, kept so `unbind()` can detach its listener after the
   * activity's own field has been cleared.
   */
  private View view7f09044f;

  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // The root is the window's decor view, so the layout must already be set. Otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    // Each `findRequiredViewAsType` throws if the id is absent under `source` or the view is not
    // of the given class. The quoted text names the field in that error.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar_TeacherDetailActivity, "field 'civAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName_TeacherDetailActivity, "field 'tvTeacherName'", BaseTextView.class);
    target.tvTeacherJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacherJobTitle_TeacherDetailActivity, "field 'tvTeacherJobTitle'", BaseTextView.class);
    target.tvTeacherEducation = Utils.findRequiredViewAsType(source, R.id.tv_teacherEducation_TeacherDetailActivity, "field 'tvTeacherEducation'", BaseTextView.class);
    target.tvTeacherDetail = Utils.findRequiredViewAsType(source, R.id.tv_teacherDetail_TeacherDetailActivity, "field 'tvTeacherDetail'", BaseTextView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load_TeacherDetailActivity, "field 'load'", RecyclerView.class);
    target.llTeacherDetailActivity = Utils.findRequiredViewAsType(source, R.id.ll_TeacherDetailActivity, "field 'llTeacherDetailActivity'", LinearLayout.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_TeacherDetailActivity, "field 'tl'", TitleLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData_TeacherDetailActivity, "field 'tvNoData'", BaseTextView.class);
    target.ivTeacherImg = Utils.findRequiredViewAsType(source, R.id.iv_teacherImg_TeacherDetailActivity, "field 'ivTeacherImg'", ImageView.class);
    // Fetched untyped first because this view serves as both a field and a click source. The
    // description names both uses, and `castView` then checks the type.
    View view = Utils.findRequiredView(source, R.id.tv_show_TeacherDetailActivity, "field 'tvShow' and method 'onShow'");
    target.tvShow = Utils.castView(view, R.id.tv_show_TeacherDetailActivity, "field 'tvShow'", BaseTextView.class);
    view7f09044f = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not call
    // `onShow()` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShow();
      }
    });
    target.llIntroductionDetails = Utils.findRequiredViewAsType(source, R.id.ll_introductionDetails_TeacherDetailActivity, "field 'llIntroductionDetails'", LinearLayout.class);
    target.tvIntroductionNoData = Utils.findRequiredViewAsType(source, R.id.tv_introductionNoData_TeacherDetailActivity, "field 'tvIntroductionNoData'", BaseTextView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second `unbind()` throws. `target` is copied to a local first so the fields below can
    // still be cleared after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherJobTitle = null;
    target.tvTeacherEducation = null;
    target.tvTeacherDetail = null;
    target.load = null;
    target.llTeacherDetailActivity = null;
    target.tl = null;
    target.tvNoData = null;
    target.ivTeacherImg = null;
    target.tvShow = null;
    target.llIntroductionDetails = null;
    target.tvIntroductionNoData = null;

    // Removing the listener stops the view from holding the anonymous listener, which captures the
    // activity.
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
  }
}
