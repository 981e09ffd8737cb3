/*
 * Connects PerfectCardActivity's ivCard and llPerfectCardActivity fields to the inflated layout
 * and sends clicks on the card image and the upload text to onViewClicked. Both listeners
 * debounce, so rapid repeated taps reach the activity once. The bound views are kept so unbind can
 * detach the listeners and clear the fields.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class PerfectCardActivity_ViewBinding implements Unbinder {
    private PerfectCardActivity target;

    private View view7f09013e;
    private View view7f090492;

    @UiThread
    public PerfectCardActivity_ViewBinding(PerfectCardActivity target) {
        // Looks up views from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectCardActivity_ViewBinding(final PerfectCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string when the id is absent from the
        // layout, so the layout must contain all three ids.
        view = Utils.findRequiredView(source, R.id.iv_card_PerfectCardActivity, "field 'ivCard' and method 'onViewClicked'");
        target.ivCard = Utils.castView(view, R.id.iv_card_PerfectCardActivity, "field 'ivCard'", ImageView.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPerfectCardActivity = Utils.findRequiredViewAsType(source, R.id.ll_PerfectCardActivity, "field 'llPerfectCardActivity'", LinearLayout.class);
        // The upload text is not stored in a field; only its click handler and the view kept for
        // unbind are set up.
        view = Utils.findRequiredView(source, R.id.tv_upload_PerfectCardActivity, "method 'onViewClicked'");
        view7f090492 = view;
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
        PerfectCardActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCard = null;
        target.llPerfectCardActivity = null;

        // Removing the listeners drops their references to the activity, so the views do not keep
        // it reachable.
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f090492.setOnClickListener(null);
        view7f090492 = null;
    }
}
