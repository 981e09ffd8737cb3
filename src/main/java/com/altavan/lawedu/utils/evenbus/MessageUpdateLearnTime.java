/*
 * Wraps one chapter child bean in an immutable message object; instance() is only shorthand for
 * calling the constructor.
 */
package com.altavan.lawedu.utils.evenbus;

import com.altavan.lawedu.bean.ChapterBean;

/**
 * @FileName：com.altavan.lawedu.utils.evenbus.MessageUpdateLearnTime
 * @Description：更新播放时长
 */
public class MessageUpdateLearnTime {

    /**
     * Set once in the constructor; a null bean is accepted unchanged.
     */
    public final ChapterBean.ChildrenBean bean;

    public MessageUpdateLearnTime(ChapterBean.ChildrenBean bean) {
        this.bean = bean;
    }

    public static MessageUpdateLearnTime instance(ChapterBean.ChildrenBean bean) {
        return new MessageUpdateLearnTime(bean);
    }
}
