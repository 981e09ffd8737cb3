/*
 * Single-method callback that delivers a role id as a string.
 */
package com.altavan.lawedu.utils.listener;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnRoleListener
 */
public interface IOnRoleListener {
    void getRoleId(String roleId);
}
