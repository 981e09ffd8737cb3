/*
 * Connects LearnListFragment to its inflated layout by finding each required view by id, casting
 * the three tab layouts to LinearLayout and storing them in the fragment's fields. Each tab gets a
 * debouncing click listener that forwards to onViewClicked. unbind clears the fragment's fields
 * and the listeners, and it may run only once per binding.
 */
package com.altavan.lawedu.ui.learn;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class LearnListFragment_ViewBinding implements Unbinder {
    private LearnListFragment target;

    /**
     * Own references to the three clickable tabs let unbind remove their listeners after the
     * fragment's fields have been nulled.
     */
    private View publicLayoutView;
    private View professionLayoutView;
    private View optionalDelimiterLayoutView;

    public LearnListFragment_ViewBinding(final LearnListFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from the layout, and the message names the
        // field that needed it.
        target.viewPublic = Utils.findRequiredView(source, R.id.view_public_LearnListFragment, "field 'viewPublic'");

        View view;
        view = Utils.findRequiredView(source, R.id.ll_public_LearnListFragment, "field 'llPublic' and method 'onViewClicked'");
        target.llPublic = Utils.castView(view, R.id.ll_public_LearnListFragment, "field 'llPublic'", LinearLayout.class);
        publicLayoutView = view;
        // The debouncing listener drops rapid repeated clicks before forwarding the tapped view to
        // the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.viewProfession = Utils.findRequiredView(source, R.id.view_profession_LearnListFragment, "field 'viewProfession'");

        view = Utils.findRequiredView(source, R.id.ll_profession_LearnListFragment, "field 'llProfession' and method 'onViewClicked'");
        target.llProfession = Utils.castView(view, R.id.ll_profession_LearnListFragment, "field 'llProfession'", LinearLayout.class);
        professionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // findRequiredViewAsType also checks that the view is a ViewPager2 before assigning it.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_LearnListFragment, "field 'vp'", ViewPager2.class);

        target.viewOptionalDelimiter = Utils.findRequiredView(source, R.id.view_optionalDelimiter_LearnListFragment, "field 'viewOptionalDelimiter'");

        view = Utils.findRequiredView(source, R.id.ll_optionalDelimiter_LearnListFragment, "field 'llOptionalDelimiter' and method 'onViewClicked'");
        target.llOptionalDelimiter = Utils.castView(view, R.id.ll_optionalDelimiter_LearnListFragment, "field 'llOptionalDelimiter'", LinearLayout.class);
        optionalDelimiterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearnListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first is what lets a repeated call be detected.
        this.target = null;

        target.viewPublic = null;
        target.llPublic = null;
        target.viewProfession = null;
        target.llProfession = null;
        target.vp = null;
        target.viewOptionalDelimiter = null;
        target.llOptionalDelimiter = null;

        // Listeners capture the fragment, so removing them stops the views from keeping it
        // reachable.
        publicLayoutView.setOnClickListener(null);
        publicLayoutView = null;
        professionLayoutView.setOnClickListener(null);
        professionLayoutView = null;
        optionalDelimiterLayoutView.setOnClickListener(null);
        optionalDelimiterLayoutView = null;
    }
}
