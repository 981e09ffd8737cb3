/*
 * Connects the views of a change-user-info screen to the matching fields of
 * ChangeUserInfoActivity, and routes their clicks to the activity's handler methods. The
 * constructor looks up each view by id and stores it on the activity. Clickable views also get a
 * debouncing click listener that calls one of several shared handlers, and a copy of each is kept
 * here. unbind() reverses this: it nulls the activity's fields, detaches every listener it
 * attached and drops its own references. It may run only once per binding.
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
import com.altavan.lawedu.view.TTView;

/**
 * Holds the activity from construction until unbind(); a null target marks the binding as already
 * cleared.
 */
public class ChangeUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind() before anything else, so a second unbind() call sees null and throws
   * instead of touching the views again.
   */
  private ChangeUserInfoActivity target;
  /**
   * The views that got click listeners are kept here, separate from the activity's fields, so
   * unbind() can still reach them to remove the listeners after those fields have been nulled.
   */
  private View llSelectSexManView;
  private View llSelectSexWomanView;
  private View llLawCertificateView;
  private View llSupervisionCertificateView;
  private View llAlreadyView;
  private View llAddView;
  private View etPoliticalStatusView;
  private View tvHighestEducationView;
  private View llAdministrativeView;
  private View llCauseView;
  private View llEnterpriseView;
  private View llSelectHaveView;
  private View llSelectNotView;
  private View llAssistCertificateView;
  private View llOtherView;
  private View llIsOfficerView;
  private View llNoOfficerView;
  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups below fail.
   */
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws at once, so the
   * layout passed in must contain all the ids listed here.
   */
  public ChangeUserInfoActivity_ViewBinding(ChangeUserInfoActivity target, View source) {
    this.target = target;

    // A reusable slot for views that need both a field and a listener. It is reassigned before
    // each such pair of steps.
    View view;
    // The quoted text is used only in the error message if the id is missing or the view is not a
    // BaseEditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_ChangeUserInfoActivity, "field 'etName'", BaseEditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man_ChangeUserInfoActivity, "field 'ivMan'", ImageView.class);
    // Lookup and cast are split so the uncast View can be kept for unbind() and given a listener,
    // while the field still gets the LinearLayout type.
    view = Utils.findRequiredView(source, R.id.ll_selectSexMan_ChangeUserInfoActivity, "field 'llSelectSexMan' and method 'onSexViewClicked'");
    target.llSelectSexMan = Utils.castView(view, R.id.ll_selectSexMan_ChangeUserInfoActivity, "field 'llSelectSexMan'", LinearLayout.class);
    llSelectSexManView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled. Its enabled flag is shared by all such listeners, so a fast tap on a
    // second bound view can be dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so a single onSexViewClicked handler can tell the man
        // option from the woman option by its view.
        target.onSexViewClicked(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman_ChangeUserInfoActivity, "field 'ivWoman'", ImageView.class);
    // The woman option is bound the same way as the man option and calls the same handler, which
    // tells the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_selectSexWoman_ChangeUserInfoActivity, "field 'llSelectSexWoman' and method 'onSexViewClicked'");
    target.llSelectSexWoman = Utils.castView(view, R.id.ll_selectSexWoman_ChangeUserInfoActivity, "field 'llSelectSexWoman'", LinearLayout.class);
    llSelectSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexViewClicked(p0);
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card_ChangeUserInfoActivity, "field 'etCard'", BaseEditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit_ChangeUserInfoActivity, "field 'etUnit'", BaseEditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post_ChangeUserInfoActivity, "field 'etPost'", BaseEditText.class);
    target.ivLawCertificate = Utils.findRequiredViewAsType(source, R.id.iv_lawCertificate_ChangeUserInfoActivity, "field 'ivLawCertificate'", ImageView.class);
    // onLawTypeViewClicked is shared by three views: the law, supervision and assist certificate
    // rows. The handler receives the clicked view to decide which one was chosen.
    view = Utils.findRequiredView(source, R.id.ll_lawCertificate_ChangeUserInfoActivity, "field 'llLawCertificate' and method 'onLawTypeViewClicked'");
    target.llLawCertificate = Utils.castView(view, R.id.ll_lawCertificate_ChangeUserInfoActivity, "field 'llLawCertificate'", LinearLayout.class);
    llLawCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawTypeViewClicked(p0);
      }
    });
    target.ivSupervisionCertificate = Utils.findRequiredViewAsType(source, R.id.iv_supervisionCertificate_ChangeUserInfoActivity, "field 'ivSupervisionCertificate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_supervisionCertificate_ChangeUserInfoActivity, "field 'llSupervisionCertificate' and method 'onLawTypeViewClicked'");
    target.llSupervisionCertificate = Utils.castView(view, R.id.ll_supervisionCertificate_ChangeUserInfoActivity, "field 'llSupervisionCertificate'", LinearLayout.class);
    llSupervisionCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawTypeViewClicked(p0);
      }
    });
    target.ivAlready = Utils.findRequiredViewAsType(source, R.id.iv_already_ChangeUserInfoActivity, "field 'ivAlready'", ImageView.class);
    // onLawStateViewClicked is shared by the already and add rows.
    view = Utils.findRequiredView(source, R.id.ll_already_ChangeUserInfoActivity, "field 'llAlready' and method 'onLawStateViewClicked'");
    target.llAlready = Utils.castView(view, R.id.ll_already_ChangeUserInfoActivity, "field 'llAlready'", LinearLayout.class);
    llAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawStateViewClicked(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add_ChangeUserInfoActivity, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_ChangeUserInfoActivity, "field 'llAdd' and method 'onLawStateViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add_ChangeUserInfoActivity, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawStateViewClicked(p0);
      }
    });
    target.etLawNumber = Utils.findRequiredViewAsType(source, R.id.et_lawNumber_ChangeUserInfoActivity, "field 'etLawNumber'", BaseEditText.class);
    // Despite its et prefix, this field is cast to BaseTextView rather than an edit text. Its
    // handler, politicalStatus(), takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.et_politicalStatus_ChangeUserInfoActivity, "field 'etPoliticalStatus' and method 'politicalStatus'");
    target.etPoliticalStatus = Utils.castView(view, R.id.et_politicalStatus_ChangeUserInfoActivity, "field 'etPoliticalStatus'", BaseTextView.class);
    etPoliticalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.politicalStatus();
      }
    });
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality_ChangeUserInfoActivity, "field 'etNationality'", BaseEditText.class);
    // This calls the no-argument onViewClicked(), a different overload from the
    // onViewClicked(View) that the save view calls below. Changing either signature would re-route
    // one of these clicks.
    view = Utils.findRequiredView(source, R.id.tv_highestEducation_ChangeUserInfoActivity, "field 'tvHighestEducation' and method 'onViewClicked'");
    target.tvHighestEducation = Utils.castView(view, R.id.tv_highestEducation_ChangeUserInfoActivity, "field 'tvHighestEducation'", BaseTextView.class);
    tvHighestEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Plain lookups like this one get no listener and need no entry in the View fields. unbind()
    // only nulls the activity's field for them.
    target.etEducationalDegree = Utils.findRequiredViewAsType(source, R.id.et_educationalDegree_ChangeUserInfoActivity, "field 'etEducationalDegree'", BaseEditText.class);
    target.ivAdministrative = Utils.findRequiredViewAsType(source, R.id.iv_administrative_ChangeUserInfoActivity, "field 'ivAdministrative'", ImageView.class);
    // onCompilationNature is shared by four rows: administrative, cause, enterprise and, further
    // down, other. Each passes its own view to the handler.
    view = Utils.findRequiredView(source, R.id.ll_administrative_ChangeUserInfoActivity, "field 'llAdministrative' and method 'onCompilationNature'");
    target.llAdministrative = Utils.castView(view, R.id.ll_administrative_ChangeUserInfoActivity, "field 'llAdministrative'", LinearLayout.class);
    llAdministrativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.ivCause = Utils.findRequiredViewAsType(source, R.id.iv_cause_ChangeUserInfoActivity, "field 'ivCause'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cause_ChangeUserInfoActivity, "field 'llCause' and method 'onCompilationNature'");
    target.llCause = Utils.castView(view, R.id.ll_cause_ChangeUserInfoActivity, "field 'llCause'", LinearLayout.class);
    llCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_ChangeUserInfoActivity, "field 'ivEnterprise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_enterprise_ChangeUserInfoActivity, "field 'llEnterprise' and method 'onCompilationNature'");
    target.llEnterprise = Utils.castView(view, R.id.ll_enterprise_ChangeUserInfoActivity, "field 'llEnterprise'", LinearLayout.class);
    llEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.etLawTypes = Utils.findRequiredViewAsType(source, R.id.et_lawTypes_ChangeUserInfoActivity, "field 'etLawTypes'", BaseEditText.class);
    target.etLawOffice = Utils.findRequiredViewAsType(source, R.id.et_lawOffice_ChangeUserInfoActivity, "field 'etLawOffice'", BaseEditText.class);
    target.ivHave = Utils.findRequiredViewAsType(source, R.id.iv_have_ChangeUserInfoActivity, "field 'ivHave'", ImageView.class);
    // onIsHave is shared by the have and not rows, and each passes its own view to the handler.
    view = Utils.findRequiredView(source, R.id.ll_selectHave_ChangeUserInfoActivity, "field 'llSelectHave' and method 'onIsHave'");
    target.llSelectHave = Utils.castView(view, R.id.ll_selectHave_ChangeUserInfoActivity, "field 'llSelectHave'", LinearLayout.class);
    llSelectHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsHave(p0);
      }
    });
    target.ivNot = Utils.findRequiredViewAsType(source, R.id.iv_not_ChangeUserInfoActivity, "field 'ivNot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectNot_ChangeUserInfoActivity, "field 'llSelectNot' and method 'onIsHave'");
    target.llSelectNot = Utils.castView(view, R.id.ll_selectNot_ChangeUserInfoActivity, "field 'llSelectNot'", LinearLayout.class);
    llSelectNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsHave(p0);
      }
    });
    target.ivAssistCertificate = Utils.findRequiredViewAsType(source, R.id.iv_assistCertificate_ChangeUserInfoActivity, "field 'ivAssistCertificate'", ImageView.class);
    // The assist certificate row is the third view routed to onLawTypeViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_assistCertificate_ChangeUserInfoActivity, "field 'llAssistCertificate' and method 'onLawTypeViewClicked'");
    target.llAssistCertificate = Utils.castView(view, R.id.ll_assistCertificate_ChangeUserInfoActivity, "field 'llAssistCertificate'", LinearLayout.class);
    llAssistCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawTypeViewClicked(p0);
      }
    });
    // These four lookups (the root layout, department text, law number TTView and other image)
    // bind fields only, with no click handling.
    target.llChangeUserInfoActivity = Utils.findRequiredViewAsType(source, R.id.ll_ChangeUserInfoActivity, "field 'llChangeUserInfoActivity'", LinearLayout.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_ChangeUserInfoActivity, "field 'tvDepartment'", BaseTextView.class);
    target.ttLawNumber = Utils.findRequiredViewAsType(source, R.id.tt_lawNumber_ChangeUserInfoActivity, "field 'ttLawNumber'", TTView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other_ChangeUserInfoActivity, "field 'ivOther'", ImageView.class);
    // The other row is the fourth view sharing onCompilationNature, bound after the unrelated
    // lookups above in the same pass.
    view = Utils.findRequiredView(source, R.id.ll_other_ChangeUserInfoActivity, "field 'llOther' and method 'onCompilationNature'");
    target.llOther = Utils.castView(view, R.id.ll_other_ChangeUserInfoActivity, "field 'llOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.ivIsOfficer = Utils.findRequiredViewAsType(source, R.id.iv_isOfficer_ChangeUserInfoActivity, "field 'ivIsOfficer'", ImageView.class);
    // onOfficer is shared by the is-officer and no-officer rows, and each passes its own view to
    // the handler.
    view = Utils.findRequiredView(source, R.id.ll_isOfficer_ChangeUserInfoActivity, "field 'llIsOfficer' and method 'onOfficer'");
    target.llIsOfficer = Utils.castView(view, R.id.ll_isOfficer_ChangeUserInfoActivity, "field 'llIsOfficer'", LinearLayout.class);
    llIsOfficerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficer(p0);
      }
    });
    target.ivNoOfficer = Utils.findRequiredViewAsType(source, R.id.iv_noOfficer_ChangeUserInfoActivity, "field 'ivNoOfficer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_noOfficer_ChangeUserInfoActivity, "field 'llNoOfficer' and method 'onOfficer'");
    target.llNoOfficer = Utils.castView(view, R.id.ll_noOfficer_ChangeUserInfoActivity, "field 'llNoOfficer'", LinearLayout.class);
    llNoOfficerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficer(p0);
      }
    });
    // Both the law task container and the new password field are field-only bindings.
    target.llIsLawTask = Utils.findRequiredViewAsType(source, R.id.ll_isLawTask_ChangeUserInfoActivity, "field 'llIsLawTask'", LinearLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword_ChangeUserInfoActivity, "field 'etNewPassword'", BaseEditText.class);
    // The save view is bound only for its click, so the activity has no field for it. tvSaveView
    // is the only reference kept, and unbind() needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_save_ChangeUserInfoActivity, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view-taking onViewClicked overload. The highest-education row calls the no-argument
        // one.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any fields are touched. If
    // a later step throws, a repeat call still fails fast instead of running the cleanup twice.
    ChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity stops holding views after
    // unbinding. A field added to the constructor needs a matching line here.
    target.etName = null;
    target.ivMan = null;
    target.llSelectSexMan = null;
    target.ivWoman = null;
    target.llSelectSexWoman = null;
    target.etCard = null;
    target.etUnit = null;
    target.etPost = null;
    target.ivLawCertificate = null;
    target.llLawCertificate = null;
    target.ivSupervisionCertificate = null;
    target.llSupervisionCertificate = null;
    target.ivAlready = null;
    target.llAlready = null;
    target.ivAdd = null;
    target.llAdd = null;
    target.etLawNumber = null;
    target.etPoliticalStatus = null;
    target.etNationality = null;
    target.tvHighestEducation = null;
    target.etEducationalDegree = null;
    target.ivAdministrative = null;
    target.llAdministrative = null;
    target.ivCause = null;
    target.llCause = null;
    target.ivEnterprise = null;
    target.llEnterprise = null;
    target.etLawTypes = null;
    target.etLawOffice = null;
    target.ivHave = null;
    target.llSelectHave = null;
    target.ivNot = null;
    target.llSelectNot = null;
    target.ivAssistCertificate = null;
    target.llAssistCertificate = null;
    target.llChangeUserInfoActivity = null;
    target.tvDepartment = null;
    target.ttLawNumber = null;
    target.ivOther = null;
    target.llOther = null;
    target.ivIsOfficer = null;
    target.llIsOfficer = null;
    target.ivNoOfficer = null;
    target.llNoOfficer = null;
    target.llIsLawTask = null;
    target.etNewPassword = null;
    // Each listener captured the activity, so removing it breaks the view-to-listener-to-activity
    // chain. These fields cannot be null here, because the constructor either assigned all of them
    // or threw.
    llSelectSexManView.setOnClickListener(null);
    llSelectSexManView = null;
    llSelectSexWomanView.setOnClickListener(null);
    llSelectSexWomanView = null;
    llLawCertificateView.setOnClickListener(null);
    llLawCertificateView = null;
    llSupervisionCertificateView.setOnClickListener(null);
    llSupervisionCertificateView = null;
    llAlreadyView.setOnClickListener(null);
    llAlreadyView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    etPoliticalStatusView.setOnClickListener(null);
    etPoliticalStatusView = null;
    tvHighestEducationView.setOnClickListener(null);
    tvHighestEducationView = null;
    llAdministrativeView.setOnClickListener(null);
    llAdministrativeView = null;
    llCauseView.setOnClickListener(null);
    llCauseView = null;
    llEnterpriseView.setOnClickListener(null);
    llEnterpriseView = null;
    llSelectHaveView.setOnClickListener(null);
    llSelectHaveView = null;
    llSelectNotView.setOnClickListener(null);
    llSelectNotView = null;
    llAssistCertificateView.setOnClickListener(null);
    llAssistCertificateView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llIsOfficerView.setOnClickListener(null);
    llIsOfficerView = null;
    llNoOfficerView.setOnClickListener(null);
    llNoOfficerView = null;
    // The save view comes last, and like the others it is unhooked before its reference is
    // dropped.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
