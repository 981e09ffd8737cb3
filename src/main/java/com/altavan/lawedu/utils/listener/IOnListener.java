/*
 * Single-method callback taking no arguments and returning nothing.
 */
package com.altavan.lawedu.utils.listener;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnListener
 */
public interface IOnListener {
    void click();
}
