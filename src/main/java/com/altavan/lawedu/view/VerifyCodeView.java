/*
 * Six-digit code input built in code: a row of six bordered boxes, with a transparent, cursorless
 * EditText laid over them that catches taps and keys. After every text change the watcher copies
 * one character into each box and blanks the rest, then tells the listener whether the code is
 * complete. The listener comes only from the constructing Context, so the host activity must
 * implement InputCompleteListener to be notified.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavan.lawedu.utils.DimenUtil;
import com.altavan.lawedu.utils.ShapeUtil;

/**
 * Six boxes for a numeric code. One transparent EditText over the boxes takes the input, and each
 * box shows one digit. A host that implements InputCompleteListener hears when all six are in
 * (inputComplete) or when a digit is removed again (invalidContent).
 */
public class VerifyCodeView extends FrameLayout {
    private static final int COUNT = 6;
    private final EditText et;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // There is no setter, so a host Context that does not implement the interface gets no
        // callbacks.
        if (context instanceof InputCompleteListener) listener = (InputCompleteListener) context;
        LinearLayout row = new LinearLayout(context);
        int size = DimenUtil.dip2px(40), m = DimenUtil.dip2px(5);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(0xff262626);
            box.setBackground(ShapeUtil.createStrokeRectangleShape(0xffcccccc, m, 2));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(m, 0, m, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        et = new EditText(context);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at six characters, so pasting eight digits keeps only
        // the first six.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        et.setTextColor(Color.TRANSPARENT);
        et.setBackground(null);
        et.setCursorVisible(false);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Box i shows character i or nothing; for example, "123" fills boxes 0 to 2 and
                // clears boxes 3 to 5.
                for (int i = 0; i < COUNT; i++) boxes[i].setText(i < s.length() ? s.subSequence(i, i + 1) : "");
                if (listener == null) return;
                // invalidContent fires on every change that leaves fewer than six digits,
                // including typing the first digits, not only on deletion.
                if (s.length() == COUNT) listener.inputComplete();
                else listener.invalidContent();
            }
        });
        // The EditText is added after the row, so it sits on top and receives touches over the
        // boxes.
        addView(et, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getEditContent() {
        return et.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
