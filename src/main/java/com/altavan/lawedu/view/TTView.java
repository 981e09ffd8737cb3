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
        tvTitle = view.findViewById(R.id.tv_title_TTView);
        tvContent = view.findViewById(R.id.tv_content_TTView);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TTView);
        // styleable indices: 0 title color, 1 content color, 2 content size, 3 text size, 4 content, 5 title
        CharSequence textTitle = ta.getText(5);
        tvTitle.setText(textTitle);

        CharSequence textContent = ta.getText(4);
        if (TextUtils.isEmpty(textContent)) {
            tvContent.setText("");
        } else {
            tvContent.setText(textContent);
        }
        int textSize = (int) ta.getDimension(3, 0);
        if (textSize != 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        int textContentSize = (int) ta.getDimension(2, 0);
        if (textContentSize != 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textContentSize);
        }

        ColorStateList titleColor = ta.getColorStateList(0);
        if (titleColor != null) {
            tvTitle.setTextColor(titleColor);
        }
        ColorStateList contentColor = ta.getColorStateList(1);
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
