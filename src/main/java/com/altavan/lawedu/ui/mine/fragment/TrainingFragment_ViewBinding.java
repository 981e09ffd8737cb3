/*
 * Looks up the fragment's ListLoadLayout in the inflated layout and stores it in the load field,
 * throwing if the view is absent. unbind clears that field and throws if called a second time.
 */
package com.altavan.lawedu.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;

public class TrainingFragment_ViewBinding implements Unbinder {
    private TrainingFragment target;

    @UiThread
    public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
        this.target = target;

        target.load = Utils.findRequiredViewAsType(source, R.id.load_TrainingFragment, "field 'load'", ListLoadLayout.class);
    }

    @Override
    public void unbind() {
        TrainingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.load = null;
    }
}
