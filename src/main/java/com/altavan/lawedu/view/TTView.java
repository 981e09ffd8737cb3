/*
 * A LinearLayout holding the inflated tt_view layout, whose title and content text views take
 * their texts, sizes and colors from ttv_* attributes. The shared size is applied to both views
 * first and the content size afterwards, so the content size wins for the content view. Setters
 * replace either text, turning null or empty into an empty string, and the getters expose the two
 * views for further styling.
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
import android.widget.LinearLayout;

import com.altavan.lawedu.R;

public class TTView extends LinearLayout {
    BaseTextView tvTitle;
    BaseTextView tvContent;

    public TTView(Context context) {
        this(context, null);
    }

    public TTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.tt_view, this, false);
        addView(view);
        // Looked up on the inflated root; the fields stay set for the view's lifetime.
        tvTitle = view.findViewById(R.id.tv_title_TTView);
        tvContent = view.findViewById(R.id.tv_content_TTView);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TTView);
        CharSequence textTitle = ta.getText(R.styleable.TTView_ttv_title);
        tvTitle.setText(textTitle);

        CharSequence textContent = ta.getText(R.styleable.TTView_ttv_content);
        if (TextUtils.isEmpty(textContent)) {
            tvContent.setText("");
        } else {
            tvContent.setText(textContent);
        }
        int textSize = (int) ta.getDimension(R.styleable.TTView_ttv_textSize, 0);
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Runs after the shared size so it overrides it for content only: ttv_textSize 15px and
        // ttv_contentSize 12px give a 15px title and 12px content; 0 means not given.
        int textContentSize = (int) ta.getDimension(R.styleable.TTView_ttv_contentSize, 0);
        if (textContentSize != 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textContentSize);
        }

        // Each color is applied only when given; otherwise the inflated layout's color stays.
        ColorStateList titleColor = ta.getColorStateList(R.styleable.TTView_ttv_titleColor);
        if (titleColor != null) {
            tvTitle.setTextColor(titleColor);
        }
        ColorStateList contentColor = ta.getColorStateList(R.styleable.TTView_ttv_contentColor);
        if (contentColor != null) {
            tvContent.setTextColor(contentColor);
        }
        ta.recycle();

    }

    public BaseTextView getTvContent() {
        return tvContent;
    }

    public BaseTextView getTvTitle() {
        return tvTitle;
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content))
            tvContent.setText("");
        else
            tvContent.setText(content);
    }

    public void setContentColor(int colorId) {
        // The argument goes to setTextColor(int) as a color value, not a resource id; 0 is
        // skipped, so fully transparent cannot be set here.
        if (colorId != 0) {
            tvContent.setTextColor(colorId);
        }

    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("");
        } else {
            tvTitle.setText(title);
        }
    }
}
