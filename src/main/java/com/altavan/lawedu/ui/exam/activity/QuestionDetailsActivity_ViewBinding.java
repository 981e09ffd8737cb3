/*
 * Connects QuestionDetailsActivity's title bar, pay text and load layout fields to the inflated
 * layout, and routes debounced pay clicks to onViewClicked. Only the pay view is kept, because it
 * is the only view with a listener that unbind must detach.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
    private QuestionDetailsActivity target;

    private View view7f090428;

    @UiThread
    public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target) {
        // Looks up views from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl_QuestionDetailsActivity, "field 'tl'", TitleLayout.class);
        // findRequiredView fails with the description string when the id is missing, so the layout
        // must contain all three ids.
        View view = Utils.findRequiredView(source, R.id.tv_pay_QuestionDetailsActivity, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay_QuestionDetailsActivity, "field 'tvPay'", BaseTextView.class);
        view7f090428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.load = Utils.findRequiredViewAsType(source, R.id.load_QuestionDetailsActivity, "field 'load'", ListLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tl = null;
        target.tvPay = null;
        target.load = null;

        // Detaching the click listener drops its reference to the activity.
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
    }
}
