/*
 * Single-method callback delivering a string together with an int position.
 */
package com.altavan.lawedu.utils.listener;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnStringIntListener
 */
public interface IOnStringIntListener {
    void onStringIntListner(String str, int pos);
}
