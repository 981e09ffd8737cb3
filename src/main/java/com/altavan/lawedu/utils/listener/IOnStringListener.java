/*
 * Single-method callback that delivers one string value to the implementer.
 */
package com.altavan.lawedu.utils.listener;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnStringListener
 */
public interface IOnStringListener {
    void onStringListener(String str);
}
