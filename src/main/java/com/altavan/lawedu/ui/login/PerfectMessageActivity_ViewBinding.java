/*
 * Connects the view fields of PerfectMessageActivity to widgets in its layout, and sends clicks on
 * some of those widgets to the activity's handler methods. The constructor looks up each id under
 * a root view, casts the result to the field's type and writes it straight into the activity. For
 * each clickable widget it also keeps the View in a field of its own and installs a debouncing
 * listener that calls a handler on the activity. unbind undoes all of this and may run only once:
 * it nulls the activity's fields, removes every listener and drops its own references.
 */
package com.altavan.lawedu.ui.login;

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

public class PerfectMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, and unbind uses that null
   * check to detect a second call.
   */
  private PerfectMessageActivity target;

  /**
   * Views kept in this class, such as this one, exist only so unbind can remove the click
   * listeners it installed. Widgets that are only looked up and never get a listener have no field
   * here.
   */
  private View tvGetCodeView;

  private View llLawView;

  private View llSupervisionView;

  private View llAlreadyView;

  private View llAddView;

  private View llSelectSexManView;

  private View llSelectSexWomanView;

  private View etPoliticalStatusView;

  private View tvHighestEducationView;

  private View llSelectHaveView;

  private View llSelectNotView;

  private View llAssistCertificateView;

  private View tvSubmitView;

  private View llAdministrativeView;

  private View llCauseView;

  private View llEnterpriseView;

  private View llOtherView;

  private View llIsOfficerView;

  private View llNoOfficerView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view.
   * Otherwise the required lookups find nothing and throw.
   */
  public PerfectMessageActivity_ViewBinding(PerfectMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": if an id is missing under source, or the widget is not the
   * declared type, ButterKnife's Utils throws an IllegalStateException. Its message quotes the
   * description string, so a layout change fails at bind time and names the field involved.
   */
  public PerfectMessageActivity_ViewBinding(final PerfectMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast for widgets that only need a field
    // and no listener.
    target.etInstanceNumber = Utils.findRequiredViewAsType(source, R.id.et_instanceNumber_PerfectMessageActivity, "field 'etInstanceNumber'", BaseEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard_PerfectMessageActivity, "field 'etIdCard'", BaseEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_PerfectMessageActivity, "field 'etPhone'", BaseEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code_PerfectMessageActivity, "field 'etCode'", BaseEditText.class);
    // Clickable widgets are first fetched as a plain View and then cast separately, because the
    // same untyped reference is stored for unbind and receives the listener.
    View view = Utils.findRequiredView(source, R.id.tv_getCode_PerfectMessageActivity, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode_PerfectMessageActivity, "field 'tvGetCode'", BaseTextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs. The anonymous
    // class captures the final target, so the view holds a reference to the activity until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit button further down also calls onViewClicked(View). The activity must
        // therefore tell the two apart by the passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department_PerfectMessageActivity, "field 'tvDepartment'", BaseTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_PerfectMessageActivity, "field 'etName'", BaseEditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit_PerfectMessageActivity, "field 'etUnit'", BaseEditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post_PerfectMessageActivity, "field 'etPost'", BaseEditText.class);
    target.ivLaw = Utils.findRequiredViewAsType(source, R.id.iv_lawCertificate_PerfectMessageActivity, "field 'ivLaw'", ImageView.class);
    // The certificate rows for law, supervision and, further down, assistCertificate all call
    // onLawTypeClicked with the clicked row. Each row's ImageView sibling is bound just before it
    // as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_lawCertificate_PerfectMessageActivity, "field 'llLaw' and method 'onLawTypeClicked'");
    target.llLaw = Utils.castView(view, R.id.ll_lawCertificate_PerfectMessageActivity, "field 'llLaw'", LinearLayout.class);
    llLawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawTypeClicked(p0);
      }
    });
    target.ivSupervision = Utils.findRequiredViewAsType(source, R.id.iv_supervisionCertificate_PerfectMessageActivity, "field 'ivSupervision'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_supervisionCertificate_PerfectMessageActivity, "field 'llSupervision' and method 'onLawTypeClicked'");
    target.llSupervision = Utils.castView(view, R.id.ll_supervisionCertificate_PerfectMessageActivity, "field 'llSupervision'", LinearLayout.class);
    llSupervisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawTypeClicked(p0);
      }
    });
    target.ivAlready = Utils.findRequiredViewAsType(source, R.id.iv_already_PerfectMessageActivity, "field 'ivAlready'", ImageView.class);
    // The llAlready and llAdd rows share onLawStatus, which receives the clicked row as its
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_already_PerfectMessageActivity, "field 'llAlready' and method 'onLawStatus'");
    target.llAlready = Utils.castView(view, R.id.ll_already_PerfectMessageActivity, "field 'llAlready'", LinearLayout.class);
    llAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawStatus(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add_PerfectMessageActivity, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_PerfectMessageActivity, "field 'llAdd' and method 'onLawStatus'");
    target.llAdd = Utils.castView(view, R.id.ll_add_PerfectMessageActivity, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawStatus(p0);
      }
    });
    target.etLawNumber = Utils.findRequiredViewAsType(source, R.id.et_lawNumber_PerfectMessageActivity, "field 'etLawNumber'", BaseEditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man_PerfectMessageActivity, "field 'ivMan'", ImageView.class);
    // The man and woman rows share onSex, and the clicked row is passed so the handler can tell
    // which one was chosen.
    view = Utils.findRequiredView(source, R.id.ll_selectSexMan_PerfectMessageActivity, "field 'llSelectSexMan' and method 'onSex'");
    target.llSelectSexMan = Utils.castView(view, R.id.ll_selectSexMan_PerfectMessageActivity, "field 'llSelectSexMan'", LinearLayout.class);
    llSelectSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSex(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman_PerfectMessageActivity, "field 'ivWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectSexWoman_PerfectMessageActivity, "field 'llSelectSexWoman' and method 'onSex'");
    target.llSelectSexWoman = Utils.castView(view, R.id.ll_selectSexWoman_PerfectMessageActivity, "field 'llSelectSexWoman'", LinearLayout.class);
    llSelectSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSex(p0);
      }
    });
    target.tvDateBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateBirth_PerfectMessageActivity, "field 'tvDateBirth'", BaseTextView.class);
    // Despite its et prefix, this field is cast to BaseTextView, not BaseEditText. A layout change
    // to an edit-text type would still pass the cast, because the check follows the declared
    // class.
    view = Utils.findRequiredView(source, R.id.et_politicalStatus_PerfectMessageActivity, "field 'etPoliticalStatus' and method 'politicalStatus'");
    target.etPoliticalStatus = Utils.castView(view, R.id.et_politicalStatus_PerfectMessageActivity, "field 'etPoliticalStatus'", BaseTextView.class);
    etPoliticalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // politicalStatus takes no argument, so the clicked view is dropped here.
        target.politicalStatus();
      }
    });
    target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality_PerfectMessageActivity, "field 'etNationality'", BaseEditText.class);
    // This tap goes to a different overload, onViewClicked(), with no view. The get-code and
    // submit taps use onViewClicked(View) instead.
    view = Utils.findRequiredView(source, R.id.tv_highestEducation_PerfectMessageActivity, "field 'tvHighestEducation' and method 'onViewClicked'");
    target.tvHighestEducation = Utils.castView(view, R.id.tv_highestEducation_PerfectMessageActivity, "field 'tvHighestEducation'", BaseTextView.class);
    tvHighestEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the no-argument overload is called here, so p0 is ignored.
        target.onViewClicked();
      }
    });
    target.etEducationalDegree = Utils.findRequiredViewAsType(source, R.id.et_educationalDegree_PerfectMessageActivity, "field 'etEducationalDegree'", BaseEditText.class);
    target.ivHave = Utils.findRequiredViewAsType(source, R.id.iv_have_PerfectMessageActivity, "field 'ivHave'", ImageView.class);
    // The llSelectHave and llSelectNot rows both call onIsHaveQualifications with the clicked row.
    view = Utils.findRequiredView(source, R.id.ll_selectHave_PerfectMessageActivity, "field 'llSelectHave' and method 'onIsHaveQualifications'");
    target.llSelectHave = Utils.castView(view, R.id.ll_selectHave_PerfectMessageActivity, "field 'llSelectHave'", LinearLayout.class);
    llSelectHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsHaveQualifications(p0);
      }
    });
    target.ivNot = Utils.findRequiredViewAsType(source, R.id.iv_not_PerfectMessageActivity, "field 'ivNot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectNot_PerfectMessageActivity, "field 'llSelectNot' and method 'onIsHaveQualifications'");
    target.llSelectNot = Utils.castView(view, R.id.ll_selectNot_PerfectMessageActivity, "field 'llSelectNot'", LinearLayout.class);
    llSelectNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIsHaveQualifications(p0);
      }
    });
    target.etLawTypes = Utils.findRequiredViewAsType(source, R.id.et_lawTypes_PerfectMessageActivity, "field 'etLawTypes'", BaseEditText.class);
    target.etLawOffice = Utils.findRequiredViewAsType(source, R.id.et_lawOffice_PerfectMessageActivity, "field 'etLawOffice'", BaseEditText.class);
    target.ivAssistCertificate = Utils.findRequiredViewAsType(source, R.id.iv_assistCertificate_PerfectMessageActivity, "field 'ivAssistCertificate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_assistCertificate_PerfectMessageActivity, "field 'llAssistCertificate' and method 'onLawTypeClicked'");
    target.llAssistCertificate = Utils.castView(view, R.id.ll_assistCertificate_PerfectMessageActivity, "field 'llAssistCertificate'", LinearLayout.class);
    llAssistCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawTypeClicked(p0);
      }
    });
    // llPerfectMessageActivity is bound as a field only; no listener is attached to it.
    target.llPerfectMessageActivity = Utils.findRequiredViewAsType(source, R.id.ll_PerfectMessageActivity, "field 'llPerfectMessageActivity'", LinearLayout.class);
    // The field name carries the activity name, but the view kept for unbind is tvSubmitView. That
    // is the name to use when adding or removing this binding.
    view = Utils.findRequiredView(source, R.id.tv_submit_PerfectMessageActivity, "field 'tvSubmitPerfectMessageActivity' and method 'onViewClicked'");
    target.tvSubmitPerfectMessageActivity = Utils.castView(view, R.id.tv_submit_PerfectMessageActivity, "field 'tvSubmitPerfectMessageActivity'", BaseTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdministrative = Utils.findRequiredViewAsType(source, R.id.iv_administrative_PerfectMessageActivity, "field 'ivAdministrative'", ImageView.class);
    // Four rows, llAdministrative, llCause, llEnterprise and llOther, all call
    // onCompilationNature, so the handler has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_administrative_PerfectMessageActivity, "field 'llAdministrative' and method 'onCompilationNature'");
    target.llAdministrative = Utils.castView(view, R.id.ll_administrative_PerfectMessageActivity, "field 'llAdministrative'", LinearLayout.class);
    llAdministrativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.ivCause = Utils.findRequiredViewAsType(source, R.id.iv_cause_PerfectMessageActivity, "field 'ivCause'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cause_PerfectMessageActivity, "field 'llCause' and method 'onCompilationNature'");
    target.llCause = Utils.castView(view, R.id.ll_cause_PerfectMessageActivity, "field 'llCause'", LinearLayout.class);
    llCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_PerfectMessageActivity, "field 'ivEnterprise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_enterprise_PerfectMessageActivity, "field 'llEnterprise' and method 'onCompilationNature'");
    target.llEnterprise = Utils.castView(view, R.id.ll_enterprise_PerfectMessageActivity, "field 'llEnterprise'", LinearLayout.class);
    llEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    // ttLawNumber is cast to the custom TTView type. It is bound between the option rows but has
    // no listener.
    target.ttLawNumber = Utils.findRequiredViewAsType(source, R.id.tt_lawNumber_PerfectMessageActivity, "field 'ttLawNumber'", TTView.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other_PerfectMessageActivity, "field 'ivOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_PerfectMessageActivity, "field 'llOther' and method 'onCompilationNature'");
    target.llOther = Utils.castView(view, R.id.ll_other_PerfectMessageActivity, "field 'llOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompilationNature(p0);
      }
    });
    target.ivIsOfficer = Utils.findRequiredViewAsType(source, R.id.iv_isOfficer_PerfectMessageActivity, "field 'ivIsOfficer'", ImageView.class);
    // The llIsOfficer and llNoOfficer rows share onOfficer and pass the clicked row.
    view = Utils.findRequiredView(source, R.id.ll_isOfficer_PerfectMessageActivity, "field 'llIsOfficer' and method 'onOfficer'");
    target.llIsOfficer = Utils.castView(view, R.id.ll_isOfficer_PerfectMessageActivity, "field 'llIsOfficer'", LinearLayout.class);
    llIsOfficerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficer(p0);
      }
    });
    target.ivNoOfficer = Utils.findRequiredViewAsType(source, R.id.iv_noOfficer_PerfectMessageActivity, "field 'ivNoOfficer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_noOfficer_PerfectMessageActivity, "field 'llNoOfficer' and method 'onOfficer'");
    target.llNoOfficer = Utils.castView(view, R.id.ll_noOfficer_PerfectMessageActivity, "field 'llNoOfficer'", LinearLayout.class);
    llNoOfficerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficer(p0);
      }
    });
    // Last lookup. llIsLawTask is bound as a field only, with no listener, so it has no entry in
    // the view-removal part of unbind.
    target.llIsLawTask = Utils.findRequiredViewAsType(source, R.id.ll_isLawTask_PerfectMessageActivity, "field 'llIsLawTask'", LinearLayout.class);
  }

  /**
   * Runs once per binding. The activity's view fields are nulled first, then each stored clickable
   * view has its listener removed and its reference dropped.
   */
  @Override
  public void unbind() {
    PerfectMessageActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the per-field work means that if one of the later steps throws, a
    // retry still fails at the check above. It does not partly repeat the work.
    this.target = null;

    // After this block, any activity code that reads these fields gets null. Handlers and other
    // code in the activity must not touch them once bindings are cleared.
    target.etInstanceNumber = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvDepartment = null;
    target.etName = null;
    target.etUnit = null;
    target.etPost = null;
    target.ivLaw = null;
    target.llLaw = null;
    target.ivSupervision = null;
    target.llSupervision = null;
    target.ivAlready = null;
    target.llAlready = null;
    target.ivAdd = null;
    target.llAdd = null;
    target.etLawNumber = null;
    target.ivMan = null;
    target.llSelectSexMan = null;
    target.ivWoman = null;
    target.llSelectSexWoman = null;
    target.tvDateBirth = null;
    target.etPoliticalStatus = null;
    target.etNationality = null;
    target.tvHighestEducation = null;
    target.etEducationalDegree = null;
    target.ivHave = null;
    target.llSelectHave = null;
    target.ivNot = null;
    target.llSelectNot = null;
    target.etLawTypes = null;
    target.etLawOffice = null;
    target.ivAssistCertificate = null;
    target.llAssistCertificate = null;
    target.llPerfectMessageActivity = null;
    target.tvSubmitPerfectMessageActivity = null;
    target.ivAdministrative = null;
    target.llAdministrative = null;
    target.ivCause = null;
    target.llCause = null;
    target.ivEnterprise = null;
    target.llEnterprise = null;
    target.ttLawNumber = null;
    target.ivOther = null;
    target.llOther = null;
    target.ivIsOfficer = null;
    target.llIsOfficer = null;
    target.ivNoOfficer = null;
    target.llNoOfficer = null;
    target.llIsLawTask = null;

    // Setting the listener to null removes the anonymous listener, and with it the captured
    // reference to the activity. The view can then outlive the activity without keeping it in
    // memory.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    llLawView.setOnClickListener(null);
    llLawView = null;
    llSupervisionView.setOnClickListener(null);
    llSupervisionView = null;
    llAlreadyView.setOnClickListener(null);
    llAlreadyView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llSelectSexManView.setOnClickListener(null);
    llSelectSexManView = null;
    llSelectSexWomanView.setOnClickListener(null);
    llSelectSexWomanView = null;
    etPoliticalStatusView.setOnClickListener(null);
    etPoliticalStatusView = null;
    tvHighestEducationView.setOnClickListener(null);
    tvHighestEducationView = null;
    llSelectHaveView.setOnClickListener(null);
    llSelectHaveView = null;
    llSelectNotView.setOnClickListener(null);
    llSelectNotView = null;
    llAssistCertificateView.setOnClickListener(null);
    llAssistCertificateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llAdministrativeView.setOnClickListener(null);
    llAdministrativeView = null;
    llCauseView.setOnClickListener(null);
    llCauseView = null;
    llEnterpriseView.setOnClickListener(null);
    llEnterpriseView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llIsOfficerView.setOnClickListener(null);
    llIsOfficerView = null;
    // Each of the views kept above is cleared in the same way. Adding a clickable binding in the
    // constructor needs a matching pair of lines here.
    llNoOfficerView.setOnClickListener(null);
    llNoOfficerView = null;
  }
}
