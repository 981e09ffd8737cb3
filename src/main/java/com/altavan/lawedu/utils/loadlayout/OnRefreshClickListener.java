/*
 * Callback fired when the user taps LoadLayout's empty or load-failed panel.
 */
package com.altavan.lawedu.utils.loadlayout;

public interface OnRefreshClickListener {
    void onRefreshClick();
}
