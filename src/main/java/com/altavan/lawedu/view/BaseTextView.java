/*
 * An AppCompatTextView that can draw fake bold text chosen from the btv_bold layout attribute,
 * takes sizes from dimension resources or dp values, and carries an extra string tag. Both
 * constructors turn off font padding; only the attribute constructor reads the bold flag.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.altavan.lawedu.R;

public class BaseTextView extends AppCompatTextView {
    /**
     * A free string slot kept apart from View's own tag; nothing in this class reads it.
     */
    private String tagText;

    public BaseTextView(Context context) {
        super(context);
        initTypeface();
        setIncludeFontPadding(false);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
        init(attrs);

        setIncludeFontPadding(false);
    }

    private void initTypeface() {
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Only btv_bold is read; it defaults to false, and the typed array is recycled after
            // use.
            TypedArray tvlTa = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextView);
            boolean textBold = tvlTa.getBoolean(R.styleable.BaseTextView_btv_bold, false);
            setFakeBoldText(textBold);
            tvlTa.recycle();
        }
    }


    public void setFakeBoldText(boolean fakeBoldText) {
        // Sets the flag on the paint that draws this view's text, so it applies to all of the text
        // rather than to spans.
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(fakeBoldText);
    }

    public void setTextSizeRes(int textSizeRes) {
        int textSize = getResources().getDimensionPixelSize(textSizeRes);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextSizeDp(int textSizeDp) {
        // Dip units ignore the user's font scale, unlike sp; a call with 13 gives 13 dp whatever
        // the system text size.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
    }

    public void setTextColorRes(int textColorRes) {
        ColorStateList colorStateList = getResources().getColorStateList(textColorRes);
        setTextColor(colorStateList);
    }
    public String getTrimText(){
        return getText().toString().trim();
    }
    public String getTagText() {
        return tagText;
    }
    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
