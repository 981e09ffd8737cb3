/*
 * Single-method callback receiving a chapter node bean together with a class id string.
 */
package com.altavan.lawedu.utils.listener;

import com.altavan.lawedu.bean.ChapterListBean;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnChapBeanListener
 */
public interface IOnChapBeanListener {
    void chapClick(ChapterListBean.DataBean.ListBean.NodeBean nodeBean, String classId);
}
