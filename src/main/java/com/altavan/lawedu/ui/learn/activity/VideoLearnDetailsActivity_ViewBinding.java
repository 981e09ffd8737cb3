/*
 * Binds the views of the video course detail screen into fields of a `VideoLearnDetailsActivity`.
 * It also wires four views to one debounced handler, `onViewClicked(View)`. The constructor
 * resolves each required view under a root, and any missing or mistyped view throws at once. All
 * four click targets pass the tapped view itself, so the activity must tell them apart by id. Only
 * the favorites view is also stored as an activity field; the other three are reachable only
 * through the private fields here. `unbind()` nulls the activity fields and detaches the four
 * listeners, and a second call throws.
 */
package com.altavan.lawedu.ui.learn.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.player.MyJzvdStd;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTBView;
import com.altavan.lawedu.view.TTView;
import com.altavan.lawedu.view.TitleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoLearnDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is nulled by `unbind()` to mark the binding as released.
   */
  private VideoLearnDetailsActivity target;

  /**
   * The four `view…` fields each keep one clickable view so `unbind()` can remove its listener.
   * For three of them this is the only stored reference.
   */
  private View view7f09014e;

  private View view7f0901e7;

  private View view7f0901a6;

  private View view7f0901e6;

  public VideoLearnDetailsActivity_ViewBinding(VideoLearnDetailsActivity target) {
    // Uses the window's decor view as the root, which requires the content layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public VideoLearnDetailsActivity_ViewBinding(final VideoLearnDetailsActivity target, View source) {
    this.target = target;

    // A failed lookup throws an error that quotes the field name given here. Any lookups after it
    // do not run, so the binding is never left half-complete.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl_VideoLearnDetailsActivity, "field 'tl'", TitleLayout.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jzVideo_VideoLearnDetailsActivity, "field 'jzVideo'", MyJzvdStd.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_VideoLearnDetailsActivity, "field 'tvTitle'", TTBView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle_VideoLearnDetailsActivity, "field 'tvSubTitle'", BaseTextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar_VideoLearnDetailsActivity, "field 'civAvatar'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName_VideoLearnDetailsActivity, "field 'tvTeacherName'", BaseTextView.class);
    target.tvTeacherProfession = Utils.findRequiredViewAsType(source, R.id.tv_teacherProfession_VideoLearnDetailsActivity, "field 'tvTeacherProfession'", BaseTextView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load_VideoLearnDetailsActivity, "field 'load'", RecyclerView.class);
    target.llVideoLearnDetailsActivity = Utils.findRequiredViewAsType(source, R.id.ll_VideoLearnDetailsActivity, "field 'llVideoLearnDetailsActivity'", LinearLayout.class);
    target.ttvPrice = Utils.findRequiredViewAsType(source, R.id.ttv_price_VideoLearnDetailsActivity, "field 'ttvPrice'", TTView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_VideoLearnDetailsActivity, "field 'sv'", SurfaceView.class);
    // The description mentions both the field and the method because this view is stored and also
    // clickable. `castView` then enforces `ImageView`.
    View view = Utils.findRequiredView(source, R.id.iv_favorites_VideoLearnDetailsActivity, "field 'ivFavorites' and method 'onViewClicked'");
    target.ivFavorites = Utils.castView(view, R.id.iv_favorites_VideoLearnDetailsActivity, "field 'ivFavorites'", ImageView.class);
    view7f09014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, not its id, so the activity distinguishes favorites from the
        // other three targets by checking the view.
        target.onViewClicked(p0);
      }
    });
    // A method-only binding: the view must exist but is not copied into the activity.
    view = Utils.findRequiredView(source, R.id.ll_toTeacherDetail_VideoLearnDetailsActivity, "method 'onViewClicked'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler again. Adding another clickable view here requires a matching private field and
    // a detach in `unbind()`.
    view = Utils.findRequiredView(source, R.id.ll_audition_VideoLearnDetailsActivity, "method 'onViewClicked'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toBuy_VideoLearnDetailsActivity, "method 'onViewClicked'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoLearnDetailsActivity target = this.target;
    // Throws on a second call. The local copy lets the clearing below proceed after the member is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.jzVideo = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.civAvatar = null;
    target.tvTeacherName = null;
    target.tvTeacherProfession = null;
    target.load = null;
    target.llVideoLearnDetailsActivity = null;
    target.ttvPrice = null;
    target.sv = null;
    target.ivFavorites = null;

    // Each listener captures the activity, so detaching it drops the views' reference back to the
    // activity.
    view7f09014e.setOnClickListener(null);
    view7f09014e = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
  }
}
