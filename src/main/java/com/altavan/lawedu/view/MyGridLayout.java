/*
 * GridLayout fixed at four columns that builds one bordered, single-line TextView per
 * DepBean.DataBean. addItems replaces all children, and addStrText appends one. Each tag's click
 * passes the view and its bean to the single listener set by setOnItemtClickListenner. Cells are
 * not pinned to positions, so after a view is removed the later tags shift into its place.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.altavan.lawedu.bean.DepBean;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.ShapeUtil;

import java.util.List;

/**
 * Four-column grid of tag TextViews, each showing a DepBean.DataBean's name; a tap reports the
 * view and its bean. Removing a view lets the rest flow up.
 */
public class MyGridLayout extends GridLayout {
    private OnItemClickListenner listener;

    public MyGridLayout(Context context) {
        this(context, null);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
    }

    /**
     * Tags are not draggable; kept for the callers, which pass false.
     */
    public void setDragAble(boolean dragAble) {
    }

    /**
     * The grid is cleared first, so repeated calls don't stack tags; a null list just empties the
     * grid.
     */
    public void addItems(List<DepBean.DataBean> list) {
        removeAllViews();
        if (list != null) for (DepBean.DataBean bean : list) addStrText(bean);
    }

    public void addStrText(final DepBean.DataBean bean) {
        TextView tv = new TextView(getContext());
        tv.setText(bean.name);
        tv.setTextSize(13);
        tv.setTextColor(0xff262626);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        int p = DimenUtil.dip2px(6);
        tv.setPadding(p, p, p, p);
        tv.setBackground(ShapeUtil.createStrokeRectangleShape(0xffcccccc, DimenUtil.dip2px(4), 1));
        // With row and column left undefined, GridLayout places each view in the next free cell,
        // so five tags fill one row of four and start a second. Weight 1 with width 0 gives the
        // four columns equal shares of the row width.
        LayoutParams lp = new LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        lp.setMargins(p, p, p, p);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the tags are added.
                if (listener != null) listener.setOnItemClickListenner(v, bean);
            }
        });
        addView(tv, lp);
    }

    public void setOnItemtClickListenner(OnItemClickListenner listener) {
        this.listener = listener;
    }

    public interface OnItemClickListenner {
        void setOnItemClickListenner(View view, DepBean.DataBean dataBean);
    }
}
