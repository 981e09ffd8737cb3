/*
 * Connects ChangeOtherUserInfoActivity's @BindView fields and @OnClick methods to its layout. The
 * constructor finds each view by id under the source view (the window decor view by default) and
 * assigns it to the matching activity field. It also attaches debouncing click listeners that call
 * onSelectSex on the two sex rows and onViewClicked on the save button. Those three clicked views
 * are kept in fields so unbind can detach their listeners. unbind nulls every bound field and may
 * run only once.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseEditText;
import com.altavan.lawedu.view.BaseTextView;

public class ChangeOtherUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChangeOtherUserInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0901d1;

  private View view7f0901d4;

  private View view7f09044a;

  /**
   * Convenience constructor that searches the activity's whole window decor view.
   */
  public ChangeOtherUserInfoActivity_ViewBinding(ChangeOtherUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOtherUserInfoActivity_ViewBinding(final ChangeOtherUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_ChangeOtherUserInfoActivity, "field 'etName'", BaseEditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man_ChangeOtherUserInfoActivity, "field 'ivMan'", ImageView.class);
    // One lookup serves both the field and the click handler, so the view is cast for the field
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_selectSexMan_ChangeOtherUserInfoActivity, "field 'llSelectSexMan' and method 'onSelectSex'");
    target.llSelectSexMan = Utils.castView(view, R.id.ll_selectSexMan_ChangeOtherUserInfoActivity, "field 'llSelectSexMan'", LinearLayout.class);
    view7f0901d1 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSex(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman_ChangeOtherUserInfoActivity, "field 'ivWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectSexWoman_ChangeOtherUserInfoActivity, "field 'llSelectSexWoman' and method 'onSelectSex'");
    target.llSelectSexWoman = Utils.castView(view, R.id.ll_selectSexWoman_ChangeOtherUserInfoActivity, "field 'llSelectSexWoman'", LinearLayout.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSex(p0);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card_ChangeOtherUserInfoActivity, "field 'etCard'", BaseEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword_ChangeOtherUserInfoActivity, "field 'etNewPassword'", BaseEditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_ChangeOtherUserInfoActivity, "field 'tvDepartment'", BaseTextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit_ChangeOtherUserInfoActivity, "field 'etUnit'", BaseEditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post_ChangeOtherUserInfoActivity, "field 'etPost'", BaseEditText.class);
    // The save button gets no field in the activity; it is looked up only to attach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save_ChangeOtherUserInfoActivity, "method 'onViewClicked'");
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOtherUserInfoActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivMan = null;
    target.llSelectSexMan = null;
    target.ivWoman = null;
    target.llSelectSexWoman = null;
    target.etCard = null;
    target.etNewPassword = null;
    target.tvDepartment = null;
    target.etUnit = null;
    target.etPost = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
  }
}
