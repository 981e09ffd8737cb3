/*
 * A RelativeLayout that inflates ttb_view and fills its title and content text views from ttb_*
 * attributes: texts, sizes and the title color. After construction setTitle and setContent change
 * the texts; empty title input is ignored while empty content clears the field.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.altavan.lawedu.R;

public class TTBView extends RelativeLayout {
    BaseTextView tvTitle;
    BaseTextView tvContent;

    public TTBView(Context context) {
        this(context, null);
    }

    public TTBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching so the layout root is added once as a single child; the text
        // views are then found under this view.
        View view = LayoutInflater.from(context).inflate(R.layout.ttb_view, this, false);
        addView(view);
        tvTitle = findViewById(R.id.tv_title_TTBView);
        tvContent = findViewById(R.id.tv_content_TTBView);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TTBView);
        CharSequence titleText = ta.getText(R.styleable.TTBView_ttb_title);
        tvTitle.setText(titleText);
        CharSequence contentText = ta.getText(R.styleable.TTBView_ttb_content);
        // Missing content becomes an empty string instead of null.
        if (TextUtils.isEmpty(contentText)) {
            tvContent.setText("");
        } else {
            tvContent.setText(contentText);
        }
        int textSize = (int) ta.getDimension(R.styleable.TTBView_ttb_textSize, 0);
        int contentSize = (int) ta.getDimension(R.styleable.TTBView_ttb_contentSize, 0);
        // A size left out of the layout (0) keeps the text view's own size.
        if (textSize == 0 || contentSize != 0) {
            if (textSize != 0) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (contentSize != 0) tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        } else {
            // Only a title size was given, so it is used for both views: ttb_textSize 16px with no
            // ttb_contentSize sets title and content to 16px. When both are given, the branch
            // above applies each on its own.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Applied only when given; otherwise the title keeps the color from the inflated layout.
        ColorStateList colorStateList = ta.getColorStateList(R.styleable.TTBView_ttb_titleColor);
        if (colorStateList != null) {
            tvTitle.setTextColor(colorStateList);
        }
        ta.recycle();

    }

    public void setTitle(CharSequence title) {
        // Empty or null titles are ignored, keeping the previous title, whereas setContent clears
        // its field.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    public void setContent(CharSequence contentTitle) {
        if (!TextUtils.isEmpty(contentTitle))
            tvContent.setText(contentTitle);
        else
            tvContent.setText("");
    }

}
