/*
 * Builds in code a vertical, centred LinearLayout that shows an image above a text hint, used as a
 * status panel. The constructor creates both child views at once, so setImageRes, setText and the
 * getters work right after construction. LoadLayout uses three of these panels and reaches the
 * image through getHintIv to hide it or change its size.
 */
package com.altavan.lawedu.utils.loadlayout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.view.BaseTextView;

/**
 * 加载状态提示布局（图片 + 文字）
 */
public class ChildLayout extends LinearLayout {

    private Context mContext;
    private ImageView iv;
    private BaseTextView tv;

    public ChildLayout(Context context) {
        super(context);
        mContext = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addImageView();
        addTextView();
    }

    private void addImageView() {
        iv = new ImageView(mContext);
        // The image starts as a 250 dp square; LoadLayout later overrides these params for its
        // empty and failed panels.
        int iv_size = DimenUtil.dip2px(250);
        LayoutParams lp = new LayoutParams(iv_size, iv_size);
        addView(iv, lp);
    }

    private void addTextView() {
        tv = new BaseTextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColorRes(R.color.black_000);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This 40 dp gap sits above the text, below the image or below the progress bar that
        // LoadLayout inserts at index 0.
        lp.topMargin = DimenUtil.dip2px(40);
        addView(tv, lp);
    }

    public void setImageRes(int imageRes) {
        iv.setImageResource(imageRes);
    }

    public void setText(CharSequence text) {
        tv.setText(text);
    }

    public ImageView getHintIv() {
        return iv;
    }

    public TextView getHintTv() {
        return tv;
    }
}
