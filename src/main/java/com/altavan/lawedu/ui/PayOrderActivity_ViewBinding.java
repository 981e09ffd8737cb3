/*
 * Connects PayOrderActivity's fields to views in its layout and sends clicks on the submit view to
 * onViewClicked. The one-argument constructor searches from the window's decor view. Each lookup
 * is required, so a missing id or a wrong view type fails during binding. unbind nulls every field
 * and removes the click listener; a second call throws because target is already null.
 */
package com.altavan.lawedu.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTView;
import com.shehuan.niv.NiceImageView;

public class PayOrderActivity_ViewBinding implements Unbinder {
    private PayOrderActivity target;

    /**
     * Kept only so that unbind can detach the click listener from the submit view.
     */
    private View view7f09045d;

    public PayOrderActivity_ViewBinding(PayOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName_OrderDetailsActivity, "field 'tvUserName'", BaseTextView.class);
        target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacherAvatar_OrderDetailsActivity, "field 'ivTeacherAvatar'", NiceImageView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_orderName_OrderDetailsActivity, "field 'tvOrderName'", BaseTextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName_OrderDetailsActivity, "field 'tvTeacherName'", BaseTextView.class);
        target.ttvOrderTime = Utils.findRequiredViewAsType(source, R.id.ttv_orderTime_OrderDetailsActivity, "field 'ttvOrderTime'", TTView.class);
        target.ttvOrderNumber = Utils.findRequiredViewAsType(source, R.id.ttv_orderNumber_OrderDetailsActivity, "field 'ttvOrderNumber'", TTView.class);
        target.ttvOrderName = Utils.findRequiredViewAsType(source, R.id.ttv_orderName_OrderDetailsActivity, "field 'ttvOrderName'", TTView.class);
        target.ttvPrice = Utils.findRequiredViewAsType(source, R.id.ttv_price_OrderDetailsActivity, "field 'ttvPrice'", TTView.class);
        target.ttvCountPrice = Utils.findRequiredViewAsType(source, R.id.ttv_countPrice_OrderDetailsActivity, "field 'ttvCountPrice'", TTView.class);
        target.rlOrderDetailsActivity = Utils.findRequiredViewAsType(source, R.id.rl_OrderDetailsActivity, "field 'rlOrderDetailsActivity'", RelativeLayout.class);
        target.llMeal = Utils.findRequiredViewAsType(source, R.id.ll_meal_OrderDetailsActivity, "field 'llMeal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submitOrder_OrderDetailsActivity, "method 'onViewClicked'");
        view7f09045d = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which
        // forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PayOrderActivity target = this.target;
        // Guards against unbinding twice: target is cleared just below, so a second call ends up
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUserName = null;
        target.ivTeacherAvatar = null;
        target.tvOrderName = null;
        target.tvTeacherName = null;
        target.ttvOrderTime = null;
        target.ttvOrderNumber = null;
        target.ttvOrderName = null;
        target.ttvPrice = null;
        target.ttvCountPrice = null;
        target.rlOrderDetailsActivity = null;
        target.llMeal = null;

        // Removing the listener stops clicks from reaching the activity after unbind.
        view7f09045d.setOnClickListener(null);
        view7f09045d = null;
    }
}
