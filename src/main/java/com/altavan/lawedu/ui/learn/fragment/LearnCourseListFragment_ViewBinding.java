/*
 * Binds the fragment's list and refresh views from its layout by id, and clears them on unbind.
 */
package com.altavan.lawedu.ui.learn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class LearnCourseListFragment_ViewBinding implements Unbinder {
    private LearnCourseListFragment target;

    public LearnCourseListFragment_ViewBinding(LearnCourseListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, so both ids
        // must exist in the layout.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_LearnCourseListFragment, "field 'rv'", RecyclerView.class);
        target.sr = Utils.findRequiredViewAsType(source, R.id.sr_LearnCourseListFragment, "field 'sr'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LearnCourseListFragment target = this.target;
        // Clearing the target first makes a second unbind call throw instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.sr = null;
    }
}
