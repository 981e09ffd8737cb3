/*
 * Wraps one chapter node bean in an immutable message object; instance() is only shorthand for
 * calling the constructor.
 */
package com.altavan.lawedu.utils.evenbus;

import com.altavan.lawedu.bean.ChapterListBean;

/**
 * @FileName：com.altavan.lawedu.utils.evenbus.MessageSaveRecording
 * @Description：保存录音
 */
public class MessageSaveRecording {
    /**
     * Set once in the constructor and never null-checked, so it may hold null.
     */
    public final ChapterListBean.DataBean.ListBean.NodeBean bean;

    public MessageSaveRecording(ChapterListBean.DataBean.ListBean.NodeBean bean) {
        this.bean = bean;
    }

    public static MessageSaveRecording instance(ChapterListBean.DataBean.ListBean.NodeBean bean) {
        return new MessageSaveRecording(bean);
    }
}
