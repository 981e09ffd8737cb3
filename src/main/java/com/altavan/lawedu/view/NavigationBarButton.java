/*
 * A vertical LinearLayout that builds a tab button in code: an icon above a caption, both centered
 * horizontally. Each constructor runs initLayout, which adds the icon first and the text second,
 * so the child order fixes the stacking, then applies optional nbb_* attributes over the defaults.
 * setSelected passes the selected state to both children, which lets state-list drawables and
 * color lists switch together. Size, text and image can also be changed later through the setters.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.DimenUtil;

public class NavigationBarButton extends LinearLayout {
    public NavigationBarButton(Context context) {
        super(context);
        initLayout(null);
    }

    public NavigationBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(attrs);
    }

    public NavigationBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(attrs);
    }

    /**
     * Both children are created in initLayout during construction and never replaced, so the
     * getters and setters can use them at once.
     */
    private ImageView iconIv;
    private BaseTextView textTv;

    private void initLayout(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // Passing 0 asks for the default 20 dp square icon; attribute sizes are applied
        // afterwards.
        iconIv = initIconIv(0);
        textTv = initTextTv();
        if (attrs != null) {
            TypedArray tvlTa = getContext().obtainStyledAttributes(attrs, R.styleable.NavigationBarButton);

            // -1 marks an absent icon reference, so the empty ImageView is left as is.
            int srcId = tvlTa.getResourceId(R.styleable.NavigationBarButton_nbb_iconSrc, -1);
            if (srcId != -1) {
                iconIv.setImageResource(srcId);
            }
            // Dimensions come back in pixels and are truncated to int; 0 stands for not set, so a
            // size under one pixel is ignored too.
            int iconSize = (int) tvlTa.getDimension(R.styleable.NavigationBarButton_nbb_iconSize, 0);
            if (iconSize != 0) {
                ViewGroup.LayoutParams ivLp = iconIv.getLayoutParams();
                ivLp.width = iconSize;
                ivLp.height = iconSize;
                iconIv.requestLayout();
            }
            int textSize = (int) tvlTa.getDimension(R.styleable.NavigationBarButton_nbb_textSize, 0);
            if (textSize != 0) {
                textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Set even when the attribute is missing, which leaves the caption empty.
            CharSequence text = tvlTa.getText(R.styleable.NavigationBarButton_nbb_title);
            textTv.setText(text);
            ColorStateList colorStateList = tvlTa.getColorStateList(R.styleable.NavigationBarButton_nbb_textColor);
            if (colorStateList != null) {
                textTv.setTextColor(colorStateList);
            }
            tvlTa.recycle();
        }
    }

    private BaseTextView initTextTv() {
        Context context = getContext();
        BaseTextView tv = new BaseTextView(context);
        tv.setTextSizeDp(13);
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 5 dp under the caption; with the icon's 5 dp top and bottom margins the default column
        // is 5 + 20 + 5 dp of icon area, then the text, then 5 dp.
        tvLp.bottomMargin = DimenUtil.dip2px(5);
        tvLp.gravity = Gravity.CENTER_HORIZONTAL;
        tv.setLayoutParams(tvLp);
        addView(tv);
        return tv;
    }

    private ImageView initIconIv(int iconSize) {
        ImageView iv = new ImageView(getContext());
        if (iconSize == 0) {
            iconSize = DimenUtil.dip2px(20);
        }
        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(iconSize, iconSize);
        ivLp.gravity = Gravity.CENTER_HORIZONTAL;
        int dp5 = DimenUtil.dip2px(5);
        ivLp.topMargin = dp5;
        ivLp.bottomMargin = dp5;
        iv.setLayoutParams(ivLp);
        addView(iv);
        return iv;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Icon and caption are set directly so their state-list drawables and color lists show the
        // same state as the button.
        iconIv.setSelected(selected);
        textTv.setSelected(selected);

    }

    public void setSize(int iconSize, int textSize) {
        //todo icon只支持了正方形，可设置Width，Height
        ViewGroup.LayoutParams iconLp = iconIv.getLayoutParams();
        // Expects a pixel icon edge and a pixel text size; layout is requested on the whole button
        // because both children change size.
        iconLp.height = iconSize;
        iconLp.width = iconSize;
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        requestLayout();
    }

    public ImageView getIconIv() {
        return iconIv;
    }

    public BaseTextView getTextTv() {
        return textTv;
    }

    public void setTitleText(String content) {

        textTv.setText(content);
    }

    public void setImageRes(int imageRes) {
        // 0 is skipped, so a missing resource id leaves the current icon.
        if (imageRes != 0)
            iconIv.setImageResource(imageRes);

    }

    public void setIconSize(int iconSize) {
        ViewGroup.LayoutParams iconLp = iconIv.getLayoutParams();
        iconLp.height = iconSize;
        iconLp.width = iconSize;
        iconIv.requestLayout();
    }
}
