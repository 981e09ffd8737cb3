/*
 * An AppCompatEditText with helpers that switch editing on and off, mask or reveal the text,
 * restrict the keyboard to numbers, read the trimmed text and hint, and apply size and color
 * resources. Both constructors turn off font padding so the text box hugs the glyph height.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class BaseEditText extends AppCompatEditText {

    /**
     * Mirrors the last setEditable call; it starts true and only setEditable changes it, so direct
     * setFocusable calls are not reflected here.
     */
    private boolean editable = true;

    public BaseEditText(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            // Focus is requested at once so re-enabling puts the cursor back in the field.
            requestFocus();
        } else {
            // Read-only mode keeps the view clickable, so click listeners still fire while it can
            // no longer take focus or raise the keyboard.
            setFocusable(false);
            setClickable(true);
            setFocusableInTouchMode(false);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setHideInput() {
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public void setShowInput() {
        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * The number class plus the decimal flag accepts digits and a decimal point; setInputInteger
     * below drops the flag, leaving digits only.
     */
    public void setInputNumberAndPoint(){
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    public void setInputInteger(){
        setInputType(InputType.TYPE_CLASS_NUMBER );
    }
    public String getTrimText() {
        return getText().toString().trim();
    }
    public void setTextSizeRes(int textSizeRes) {
        // Resolves the dimension in pixels and sets it with the pixel unit, so the value is not
        // scaled a second time.
        int textSize = getResources().getDimensionPixelSize(textSizeRes);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextColorRes(int textColorRes) {
        ColorStateList colorStateList = getResources().getColorStateList(textColorRes);
        setTextColor(colorStateList);
    }

    public String getHintText() {
       return getHint().toString();
    }

    public void setHintTextColorRes(int textColorRes) {
        ColorStateList colorStateList = getResources().getColorStateList(textColorRes);
        setHintTextColor(colorStateList);
    }
}
