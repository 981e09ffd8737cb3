/*
 * Connects TrainingResultDetailsActivity to its layout in ButterKnife style: the constructor looks
 * up each annotated view in source, assigns it to the matching activity field, and wires the four
 * clickable views to onViewClicked through debouncing listeners. The one-argument constructor uses
 * the window's decor view as source, so the content view must already be set. unbind reverses
 * this: it nulls the fields and removes the listeners, and a second call throws.
 */
package com.altavan.lawedu.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

public class TrainingResultDetailsActivity_ViewBinding implements Unbinder {
  private TrainingResultDetailsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewCertificate;

  private View viewDelete;

  private View viewLoad;

  private View viewShare;

  @UiThread
  public TrainingResultDetailsActivity_ViewBinding(TrainingResultDetailsActivity target) {
    // Lookups start from the decor view, so this works only after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingResultDetailsActivity_ViewBinding(final TrainingResultDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_TrainingResultDetailsActivity, "field 'tl'", TitleLayout.class);
    target.ttUserName = Utils.findRequiredViewAsType(source, R.id.tt_userName_TrainingResultDetailsActivity, "field 'ttUserName'", TTView.class);
    target.ttIdCode = Utils.findRequiredViewAsType(source, R.id.tt_idCode_TrainingResultDetailsActivity, "field 'ttIdCode'", TTView.class);
    target.ttOwnedDep = Utils.findRequiredViewAsType(source, R.id.tt_ownedDep_TrainingResultDetailsActivity, "field 'ttOwnedDep'", TTView.class);
    target.ttOwnedUnit = Utils.findRequiredViewAsType(source, R.id.tt_ownedUnit_TrainingResultDetailsActivity, "field 'ttOwnedUnit'", TTView.class);
    target.ttTariningCategory = Utils.findRequiredViewAsType(source, R.id.tt_tariningCategory_TrainingResultDetailsActivity, "field 'ttTariningCategory'", TTView.class);
    target.ttTariningYear = Utils.findRequiredViewAsType(source, R.id.tt_tariningYear_TrainingResultDetailsActivity, "field 'ttTariningYear'", TTView.class);
    target.ttLearnTime = Utils.findRequiredViewAsType(source, R.id.tt_learnTime_TrainingResultDetailsActivity, "field 'ttLearnTime'", TTView.class);
    target.ttExamTime = Utils.findRequiredViewAsType(source, R.id.tt_examTime_TrainingResultDetailsActivity, "field 'ttExamTime'", TTView.class);
    target.ttLearnLesson = Utils.findRequiredViewAsType(source, R.id.tt_learnLesson_TrainingResultDetailsActivity, "field 'ttLearnLesson'", TTView.class);
    target.ttFinalResult = Utils.findRequiredViewAsType(source, R.id.tt_finalResult_TrainingResultDetailsActivity, "field 'ttFinalResult'", TTView.class);
    target.ttTrainingResult = Utils.findRequiredViewAsType(source, R.id.tt_trainingResult_TrainingResultDetailsActivity, "field 'ttTrainingResult'", TTView.class);
    target.llShowCertificate = Utils.findRequiredViewAsType(source, R.id.ll_showCertificate_TrainingResultDetailsActivity, "field 'llShowCertificate'", LinearLayout.class);
    // The certificate image is both a field and a click target, so it is looked up once, then cast
    // and stored in both places.
    view = Utils.findRequiredView(source, R.id.iv_certificate_TrainingResulyDetailsActivity, "field 'ivCertificate' and method 'onViewClicked'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate_TrainingResulyDetailsActivity, "field 'ivCertificate'", ImageView.class);
    viewCertificate = view;
    // Clicks go through DebouncingOnClickListener, which ignores further clicks that arrive right
    // after one is handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_TrainingResultDetailsActivity, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_TrainingResultDetailsActivity, "method 'onViewClicked'");
    viewLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_TrainingResultDetailsActivity, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingResultDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so that the activity no longer refers to the views once unbound.
    target.tl = null;
    target.ttUserName = null;
    target.ttIdCode = null;
    target.ttOwnedDep = null;
    target.ttOwnedUnit = null;
    target.ttTariningCategory = null;
    target.ttTariningYear = null;
    target.ttLearnTime = null;
    target.ttExamTime = null;
    target.ttLearnLesson = null;
    target.ttFinalResult = null;
    target.ttTrainingResult = null;
    target.llShowCertificate = null;
    target.ivCertificate = null;

    // Removing each listener drops the anonymous listener's reference to target from the view.
    viewCertificate.setOnClickListener(null);
    viewCertificate = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLoad.setOnClickListener(null);
    viewLoad = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
