/*
 * Connects UserInfoActivity's fields and click handlers to its layout. The constructor looks up
 * each id in the source view, casts it to the field's type and assigns it into the activity. It
 * also attaches debouncing click listeners that call onSelectPic for the photo and onViewClicked
 * for the edit button. The two clicked views are kept so that unbind can detach their listeners.
 * unbind nulls every field, and a second call throws.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.TTView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * The two views that have click listeners. They are held only so unbind can remove those
     * listeners.
     */
    private View view7f09015a;
    private View view7f0903c7;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error when the id is absent or the view has another
        // type. The quoted text names the field in that error.
        target.ttName = Utils.findRequiredViewAsType(source, R.id.tt_name_UserInfoActivity, "field 'ttName'", TTView.class);
        target.ttSex = Utils.findRequiredViewAsType(source, R.id.tt_sex_UserInfoActivity, "field 'ttSex'", TTView.class);
        target.ttIdCode = Utils.findRequiredViewAsType(source, R.id.tt_idCode_UserInfoActivity, "field 'ttIdCode'", TTView.class);
        target.ttContactNumber = Utils.findRequiredViewAsType(source, R.id.tt_contactNumber_UserInfoActivity, "field 'ttContactNumber'", TTView.class);
        target.ttUserName = Utils.findRequiredViewAsType(source, R.id.tt_userName_UserInfoActivity, "field 'ttUserName'", TTView.class);
        target.ttOwnedSite = Utils.findRequiredViewAsType(source, R.id.tt_ownedSite_UserInfoActivity, "field 'ttOwnedSite'", TTView.class);
        target.ttOwnedArea = Utils.findRequiredViewAsType(source, R.id.tt_ownedArea_UserInfoActivity, "field 'ttOwnedArea'", TTView.class);
        target.ttDepCategory = Utils.findRequiredViewAsType(source, R.id.tt_depCategory_UserInfoActivity, "field 'ttDepCategory'", TTView.class);
        target.ttDepName = Utils.findRequiredViewAsType(source, R.id.tt_depName_UserInfoActivity, "field 'ttDepName'", TTView.class);
        target.ttUnitName = Utils.findRequiredViewAsType(source, R.id.tt_unitName_UserInfoActivity, "field 'ttUnitName'", TTView.class);
        target.ttUserPosition = Utils.findRequiredViewAsType(source, R.id.tt_userPosition_UserInfoActivity, "field 'ttUserPosition'", TTView.class);
        target.ttLicensedStatus = Utils.findRequiredViewAsType(source, R.id.tt_licensedStatus_UserInfoActivity, "field 'ttLicensedStatus'", TTView.class);
        target.ttLawType = Utils.findRequiredViewAsType(source, R.id.tt_lawType_UserInfoActivity, "field 'ttLawType'", TTView.class);
        target.ttLawNumber = Utils.findRequiredViewAsType(source, R.id.tt_lawNumber_UserInfoActivity, "field 'ttLawNumber'", TTView.class);
        target.ttPoliticalStatus = Utils.findRequiredViewAsType(source, R.id.tt_politicalStatus_UserInfoActivity, "field 'ttPoliticalStatus'", TTView.class);
        target.ttNationality = Utils.findRequiredViewAsType(source, R.id.tt_nationality_UserInfoActivity, "field 'ttNationality'", TTView.class);
        target.ttHighestEducation = Utils.findRequiredViewAsType(source, R.id.tt_highestEducation_UserInfoActivity, "field 'ttHighestEducation'", TTView.class);
        target.ttEducationalDegree = Utils.findRequiredViewAsType(source, R.id.tt_educationalDegree_UserInfoActivity, "field 'ttEducationalDegree'", TTView.class);
        target.ttIsHave = Utils.findRequiredViewAsType(source, R.id.tt_isHave_UserInfoActivity, "field 'ttIsHave'", TTView.class);
        target.ttCompilationNature = Utils.findRequiredViewAsType(source, R.id.tt_compilationNature_UserInfoActivity, "field 'ttCompilationNature'", TTView.class);
        target.ttLawOffice = Utils.findRequiredViewAsType(source, R.id.tt_lawOffice_UserInfoActivity, "field 'ttLawOffice'", TTView.class);
        target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time_UserInfoActivity, "field 'ttTime'", TTView.class);
        target.ttField = Utils.findRequiredViewAsType(source, R.id.tt_field_UserInfoActivity, "field 'ttField'", TTView.class);
        target.ttIsOfficer = Utils.findRequiredViewAsType(source, R.id.tt_isOfficer_UserInfoActivity, "field 'ttIsOfficer'", TTView.class);
        target.llIsLawTask = Utils.findRequiredViewAsType(source, R.id.ll_isLawTask_UserInfoActivity, "field 'llIsLawTask'", LinearLayout.class);
        // One lookup serves both the field and the click handler. castView then checks it is an
        // ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.iv_loadPic_UserInfoActivity, "field 'ivLoadPicUserInfoActivity' and method 'onSelectPic'");
        target.ivLoadPicUserInfoActivity = Utils.castView(view, R.id.iv_loadPic_UserInfoActivity, "field 'ivLoadPicUserInfoActivity'", ImageView.class);
        view7f09015a = view;
        // The debouncing listener collapses rapid repeated taps into one call. This keeps the
        // permission request or the photo dialog from being triggered twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectPic();
            }
        });
        // The edit button has no field; it is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.tv_changeUserInfo_UserInfoActivity, "method 'onViewClicked'");
        view7f0903c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // The target is cleared on the first call, so any later call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields drops the activity's references to its views after it is torn down.
        target.ttName = null;
        target.ttSex = null;
        target.ttIdCode = null;
        target.ttContactNumber = null;
        target.ttUserName = null;
        target.ttOwnedSite = null;
        target.ttOwnedArea = null;
        target.ttDepCategory = null;
        target.ttDepName = null;
        target.ttUnitName = null;
        target.ttUserPosition = null;
        target.ttLicensedStatus = null;
        target.ttLawType = null;
        target.ttLawNumber = null;
        target.ttPoliticalStatus = null;
        target.ttNationality = null;
        target.ttHighestEducation = null;
        target.ttEducationalDegree = null;
        target.ttIsHave = null;
        target.ttCompilationNature = null;
        target.ttLawOffice = null;
        target.ttTime = null;
        target.ttField = null;
        target.ttIsOfficer = null;
        target.llIsLawTask = null;
        target.ivLoadPicUserInfoActivity = null;

        // The anonymous listeners hold the activity through the captured target, so removing them
        // releases it from the views.
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f0903c7.setOnClickListener(null);
        view7f0903c7 = null;
    }
}
