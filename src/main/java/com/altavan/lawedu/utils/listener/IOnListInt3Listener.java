/*
 * Single-method callback passing a course list bean plus three int values: pid, rid and sid.
 */
package com.altavan.lawedu.utils.listener;

import com.altavan.lawedu.bean.CourseBean;

/**
 * @FileName：com.altavan.lawedu.utils.listener.IOnListInt3Listener
 */
public interface IOnListInt3Listener {
    void onListInt3Listener(CourseBean.DataBean.ListBean listBean, int pid, int rid, int sid);
}
