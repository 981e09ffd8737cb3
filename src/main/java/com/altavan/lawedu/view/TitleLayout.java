/*
 * A FrameLayout title bar assembled in code: a centered single-line title, an optional back arrow
 * on the left and, on demand, a text or icon on the right. initLayout reads tl_* attributes, adds
 * the title first, then the back arrow when tl_showBack is true (its default), whose click
 * finishes the hosting Activity. With tl_transparentStatusBar the bar is pushed below the status
 * bar by a top margin. The right text and right icon are created lazily by their setters, so
 * methods touching them need that setter called first; the back arrow likewise exists only when
 * shown at inflation.
 */
package com.altavan.lawedu.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.immersive.StatusBarUtil;

public class TitleLayout extends FrameLayout {


    private ImageView backIv;
    private BaseTextView titleTv;
    private BaseTextView rightTv;
    private ImageView rightIv;
    private CharSequence title;
    /**
     * Title color from tl_titleColor, white by default; the right text view copies it when it is
     * first created.
     */
    private int titleColor;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before initLayout because every child view is built from this context.
        this.context = context;
        initLayout(attrs);
    }

    /**
     * The constructor's context; the back handler finishes it when it is an Activity.
     */
    private Context context;

    private void initLayout(AttributeSet attrs) {
        boolean transparentStatusBar = false;
        boolean whiteBack = false;
        boolean showBack = false;
        if (attrs != null) {
            TypedArray tvlTa = getContext().obtainStyledAttributes(attrs, R.styleable.TitleLayout);
            title = tvlTa.getText(R.styleable.TitleLayout_tl_title);
            titleColor = tvlTa.getColor(R.styleable.TitleLayout_tl_titleColor, Color.WHITE);
            transparentStatusBar =tvlTa.getBoolean(R.styleable.TitleLayout_tl_transparentStatusBar,false);
            showBack = tvlTa.getBoolean(R.styleable.TitleLayout_tl_showBack, true);
            if (transparentStatusBar) {
                // Posted: the inflater gives this view its parent's params only after the constructor.
                post(() -> initDefaultStatusHeightMarginTop());
            }
            whiteBack = tvlTa.getBoolean(R.styleable.TitleLayout_tl_whiteBack, false);
            tvlTa.recycle();
        }
        // The title is added before the back arrow, so the arrow is drawn above it where they
        // overlap.
        initTitleText(title, titleColor);
        if (showBack) {
            initBackBtn();
            setLeftBack(true);
            if (whiteBack) {
                setWhiteBackStyle();
            }
        }
    }

    /**
     * Only LinearLayout and RelativeLayout parameters get the margin; any other type, such as a
     * FrameLayout parent's, is left unchanged. With no parameters yet, LinearLayout ones are
     * created first.
     */
    public void initDefaultStatusHeightMarginTop() {
        //获取margin
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
        }
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) lp;
            // The margin equals the height from StatusBarUtil.getStatusBarHeight, so the bar
            // starts right below the status bar.
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
            lllp.topMargin = statusBarHeight;
            setLayoutParams(lllp);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lllp = (RelativeLayout.LayoutParams) lp;
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
            lllp.topMargin = statusBarHeight;
            setLayoutParams(lllp);
        }
    }

    private void initBackBtn() {
        backIv = new ImageView(context);
        // A 40 dp touch target with 10 dp padding on each side leaves 20 dp for the arrow image.
        int iconSize = DimenUtil.dip2px(40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconSize, iconSize);
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        backIv.setImageResource(R.mipmap.left_back_white);
        int p = DimenUtil.dip2px(10);
        backIv.setPadding(p, p, p, p);
        addView(backIv, lp);
    }

    public void initTitleText(CharSequence title, int titleColor) {
        titleTv = new BaseTextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(titleColor);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // 50 dp side margins keep a long title, cut with an ellipsis at the end, clear of the 40
        // dp icons at both edges.
        lp.leftMargin = DimenUtil.dip2px(50);
        lp.rightMargin = DimenUtil.dip2px(50);
        addView(titleTv, lp);
    }


    public void setBackIvVisibility(int visibility) {
        backIv.setVisibility(visibility);
    }


    public void setRightText(String text) {
        initRightTv();
        rightTv.setText(text);

    }

    private void initRightTv() {
        // Creates the view once; later calls only change its text.
        if (rightTv != null) {
            return;
        }
        rightTv = new BaseTextView(context);
        int p = DimenUtil.dip2px(10);
        rightTv.setPadding(p, 0, p, 0);
        // Uses the title color held at creation, so a later title color change does not reach it.
        rightTv.setTextColor(titleColor);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        addView(rightTv, lp);
    }

    public void setRightListener(OnClickListener onClickListener) {
        // Ignored when setRightText has not been called yet, since the text view does not exist
        // then.
        if (rightTv != null) {
            rightTv.setOnClickListener(onClickListener);
        }
    }

    public void setLeftListener(OnClickListener onClickListener) {
        if (backIv != null) {
            // The listener set next replaces the finish handler on the arrow; nothing happens when
            // no back arrow was built.
            setLeftBack(false);
            backIv.setOnClickListener(onClickListener);
        }

    }


    public void setLeftBack(boolean enable) {
        // Passing false leaves the current listener in place; true installs a handler that
        // finishes the context only when it is an Activity.
        if (enable) {
            backIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });

        }
    }

    public void setBackIvBlack() {
        backIv.setImageResource(R.mipmap.left_black);
    }

    public void setWhiteBackStyle() {
        // Needs the back arrow, which exists only when tl_showBack was true; turns title and arrow
        // black and re-installs the finish handler.
        this.titleTv.setTextColorRes(R.color.black_000);
        this.setBackIvBlack();
        this.setBackIvVisibility(VISIBLE);
        this.setLeftBack(true);
    }

    public BaseTextView getRightTv() {
        return rightTv;

    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setRightIv(int iconRes, OnClickListener rightListener) {
        // The icon is built once and reused; each call swaps its image and listener.
        if (rightIv == null) {
            initRightIv();
        }
        rightIv.setImageResource(iconRes);
        rightIv.setOnClickListener(rightListener);

    }

    private void initRightIv() {
        rightIv = new ImageView(context);
        int iconSize = DimenUtil.dip2px(40);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconSize, iconSize);
        lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        int p = DimenUtil.dip2px(10);
        rightIv.setPadding(p, p, p, p);
        addView(rightIv, lp);
    }

    public void hideRightIv() {
        // Call after setRightIv, which creates the icon; INVISIBLE keeps its space in the bar.
        rightIv.setVisibility(INVISIBLE);
    }

    public void showRightIv() {
        rightIv.setVisibility(VISIBLE);
    }

    public ImageView getBackIv() {
        return backIv;
    }

    public ImageView getRightIv() {
        return rightIv;
    }
}
