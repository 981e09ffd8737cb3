package com.altavan.lawedu.utils.player;

import android.content.Context;
import android.util.AttributeSet;

import com.altavan.lawedu.bean.ChapterListBean;
import com.altavan.lawedu.utils.evenbus.MessageSaveRecording;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd that reports study time: when playback completes, or stops (the screen releases the
 * player, or another video starts), it sets node.lesTime to the seconds reached and posts
 * MessageSaveRecording(node) on EventBus. No node set, nothing posted.
 */
public class MyJzvdStd extends JzvdStd {
    public ChapterListBean.DataBean.ListBean.NodeBean node;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        save(getDuration());
        super.onStateAutoComplete();
    }

    @Override
    public void reset() {
        if (state == STATE_PLAYING || state == STATE_PAUSE) save(getCurrentPositionWhenPlaying());
        super.reset();
    }

    private void save(long millis) {
        if (node == null || millis <= 0) return;
        node.lesTime = millis / 1000;
        EventBus.getDefault().post(MessageSaveRecording.instance(node));
    }
}
