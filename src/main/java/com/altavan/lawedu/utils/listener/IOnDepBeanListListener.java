/*
 * Single-method callback that hands one DepBean.DataBean to the implementer.
 */
package com.altavan.lawedu.utils.listener;

import com.altavan.lawedu.bean.DepBean;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnDepBeanListListener
 */
public interface IOnDepBeanListListener {
    void onDepBeanListener(DepBean.DataBean dataBean);
}
