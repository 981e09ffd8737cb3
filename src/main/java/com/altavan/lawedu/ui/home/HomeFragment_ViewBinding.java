/*
 * Fills HomeFragment's view fields from a root view by id and routes clicks on a fixed set of
 * views to the fragment's handlers. The constructor does all lookups and listener wiring in one
 * pass. unbind reverses it: it clears every field, detaches every listener and drops the fragment
 * reference, so a second call throws. Views that got a listener are also kept in this class's own
 * fields, because unbind must reach them even when the fragment has no field for them. Each
 * description string names the field or method that needed the view, for the error raised when a
 * required id is absent.
 */
package com.altavan.lawedu.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.stx.xhb.xbanner.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * This field and the eleven View fields after it each hold one view that received a click
   * listener. They exist only so unbind can remove those listeners.
   */
  private View llSearchView;

  private View llRecommendView;

  private View nbMineLearnView;

  private View nbMineExamView;

  private View nbTrainingResultsView;

  private View nbLoadCertificateView;

  private View ivMoreView;

  private View tvProfessionMoreView;

  private View tvPublicMoreView;

  private View llHotMoreView;

  private View llTeacherStyleMoreView;

  private View nbMyFavoritesView;

  /**
   * source is the root searched for every id. Lookups run in order, so if a view is missing or of
   * the wrong type, the exception stops the constructor and later fields and listeners stay unset.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_HomeFragment, "field 'ivAvatar'", CircleImageView.class);
    target.xb = Utils.findRequiredViewAsType(source, R.id.xb_HomeFragment, "field 'xb'", XBanner.class);
    target.tabProfessional = Utils.findRequiredViewAsType(source, R.id.tab_professional_HomeFragment, "field 'tabProfessional'", TabLayout.class);
    target.tabProfessionalCate = Utils.findRequiredViewAsType(source, R.id.tab_professionalCate_HomeFragment, "field 'tabProfessionalCate'", TabLayout.class);
    target.rvProfession = Utils.findRequiredViewAsType(source, R.id.rv_profession_HomeFragment, "field 'rvProfession'", RecyclerView.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public_HomeFragment, "field 'rvPublic'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot_HomeFragment, "field 'rvHot'", RecyclerView.class);
    target.tabTeacherStyle = Utils.findRequiredViewAsType(source, R.id.tab_teacherStyle_HomeFragment, "field 'tabTeacherStyle'", TabLayout.class);
    target.rvTeacherStyle = Utils.findRequiredViewAsType(source, R.id.rv_teacherStyle_HomeFragment, "field 'rvTeacherStyle'", RecyclerView.class);
    target.rlHomeFragment = Utils.findRequiredViewAsType(source, R.id.rl_HomeFragment, "field 'rlHomeFragment'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
    target.tvProfessionNoData = Utils.findRequiredViewAsType(source, R.id.tv_professionNoData_HomeFragment, "field 'tvProfessionNoData'", BaseTextView.class);
    target.tvPublicNoData = Utils.findRequiredViewAsType(source, R.id.tv_publicNoData_HomeFragment, "field 'tvPublicNoData'", BaseTextView.class);
    target.rvProfessionalSelect = Utils.findRequiredViewAsType(source, R.id.rv_professionalSelect_HomeFragment, "field 'rvProfessionalSelect'", RecyclerView.class);
    // The search row is needed both as a field and as a click target. It is found once as a plain
    // View, cast for the fragment's field, and kept in llSearchView for unbind.
    View view = Utils.findRequiredView(source, R.id.ll_search_HomeFragment, "field 'llSearchHomeFragment' and method 'onViewClicked'");
    target.llSearchHomeFragment = Utils.castView(view, R.id.ll_search_HomeFragment, "field 'llSearchHomeFragment'", LinearLayout.class);
    llSearchView = view;
    // Each listener is an anonymous class that captures target. That is why unbind detaches them,
    // so the views stop holding the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell its sources apart by id; eleven
        // views share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend_HomeFragment, "field 'tvRecommend'", BaseTextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend_HomeFragment, "field 'ivRecommend'", ImageView.class);
    // The recommend row goes to onRecommend instead, which takes no argument, so the clicked view
    // is not passed.
    view = Utils.findRequiredView(source, R.id.ll_recommend_HomeFragment, "field 'llRecommend' and method 'onRecommend'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend_HomeFragment, "field 'llRecommend'", LinearLayout.class);
    llRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommend();
      }
    });
    // The field name and the id differ here: selHomeFragment is bound to the srl_HomeFragment
    // view.
    target.selHomeFragment = Utils.findRequiredViewAsType(source, R.id.srl_HomeFragment, "field 'selHomeFragment'", SwipeRefreshLayout.class);
    target.vfHomeFragment = Utils.findRequiredViewAsType(source, R.id.vf_HomeFragment, "field 'vfHomeFragment'", ViewFlipper.class);
    // From here on the description names only a method. These views are not stored on the fragment
    // and are reachable only through this class's fields.
    view = Utils.findRequiredView(source, R.id.nb_mineLearn_HomeFragment, "method 'onViewClicked'");
    nbMineLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_mineExam_HomeFragment, "method 'onViewClicked'");
    nbMineExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_trainingResults_HomeFragment, "method 'onViewClicked'");
    nbTrainingResultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_loadCertificate_HomeFragment, "method 'onViewClicked'");
    nbLoadCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_HomeFragment, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_professionMore_HomeFragment, "method 'onViewClicked'");
    tvProfessionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publicMore_HomeFragment, "method 'onViewClicked'");
    tvPublicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotMore_HomeFragment, "method 'onViewClicked'");
    llHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacherStyleMore_HomeFragment, "method 'onViewClicked'");
    llTeacherStyleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the views sharing onViewClicked; adding another requires a matching
    // field here and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.nb_myFavorites_HomeFragment, "method 'onViewClicked'");
    nbMyFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // For example, calling unbind twice throws on the second call, because the first already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment object itself
    // stays alive.
    target.ivAvatar = null;
    target.xb = null;
    target.tabProfessional = null;
    target.tabProfessionalCate = null;
    target.rvProfession = null;
    target.rvPublic = null;
    target.rvHot = null;
    target.tabTeacherStyle = null;
    target.rvTeacherStyle = null;
    target.rlHomeFragment = null;
    target.tvName = null;
    target.tvProfessionNoData = null;
    target.tvPublicNoData = null;
    target.rvProfessionalSelect = null;
    target.llSearchHomeFragment = null;
    target.tvRecommend = null;
    target.ivRecommend = null;
    target.llRecommend = null;
    target.selHomeFragment = null;
    target.vfHomeFragment = null;

    // Removing the listener drops the anonymous class that captured target, and nulling the field
    // drops this class's own hold on the view.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    nbMineLearnView.setOnClickListener(null);
    nbMineLearnView = null;
    nbMineExamView.setOnClickListener(null);
    nbMineExamView = null;
    nbTrainingResultsView.setOnClickListener(null);
    nbTrainingResultsView = null;
    nbLoadCertificateView.setOnClickListener(null);
    nbLoadCertificateView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvProfessionMoreView.setOnClickListener(null);
    tvProfessionMoreView = null;
    tvPublicMoreView.setOnClickListener(null);
    tvPublicMoreView = null;
    llHotMoreView.setOnClickListener(null);
    llHotMoreView = null;
    llTeacherStyleMoreView.setOnClickListener(null);
    llTeacherStyleMoreView = null;
    nbMyFavoritesView.setOnClickListener(null);
    nbMyFavoritesView = null;
  }
}
