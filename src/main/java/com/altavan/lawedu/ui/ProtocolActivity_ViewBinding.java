/*
 * Binds ProtocolActivity's text view and title layout by id, searching the window's decor view
 * when no root is given; unbind clears both fields and throws if it has already run.
 */
package com.altavan.lawedu.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TitleLayout;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
        this.target = target;

        // Both lookups are required, so a missing id or a wrong view type fails here.
        target.tvProtocolActivity = Utils.findRequiredViewAsType(source, R.id.tv_ProtocolActivity, "field 'tvProtocolActivity'", BaseTextView.class);
        target.tlProtocolActivity = Utils.findRequiredViewAsType(source, R.id.tl_ProtocolActivity, "field 'tlProtocolActivity'", TitleLayout.class);
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvProtocolActivity = null;
        target.tlProtocolActivity = null;
    }
}
