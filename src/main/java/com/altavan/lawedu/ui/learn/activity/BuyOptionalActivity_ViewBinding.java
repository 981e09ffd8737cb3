/*
 * Binds BuyOptionalActivity's title and list views by id and clears them again in unbind.
 */
package com.altavan.lawedu.ui.learn.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.loadlayout.ListLoadLayout;
import com.altavan.lawedu.view.TitleLayout;

public class BuyOptionalActivity_ViewBinding implements Unbinder {
    private BuyOptionalActivity target;

    public BuyOptionalActivity_ViewBinding(BuyOptionalActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set when it is used.
        this(target, target.getWindow().getDecorView());
    }

    public BuyOptionalActivity_ViewBinding(BuyOptionalActivity target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl_BuyOptionalActivity, "field 'tl'", TitleLayout.class);
        target.load = Utils.findRequiredViewAsType(source, R.id.load_BuyOptionalActivity, "field 'load'", ListLoadLayout.class);
    }

    @Override
    public void unbind() {
        BuyOptionalActivity target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tl = null;
        target.load = null;
    }
}
