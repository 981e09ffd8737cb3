/*
 * Vertical, centred LinearLayout holding two TextViews it creates itself. The large blue one is
 * the value; it starts at "0" and setTitle replaces it. The small grey one is the label, taken
 * from the view's tag.
 */
package com.altavan.lawedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A big value over a small label. The label is the view's android:tag from the layout; setTitle
 * sets the value.
 */
public class UpTDownTView extends LinearLayout {
    private final TextView tvTitle;

    public UpTDownTView(Context context) {
        this(context, null);
    }

    public UpTDownTView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(20);
        tvTitle.setTextColor(0xff2abaff);
        tvTitle.setText("0");
        addView(tvTitle);
        TextView tvLabel = new TextView(context);
        tvLabel.setTextSize(12);
        tvLabel.setTextColor(0xffa4a4a4);
        // The tag is read once here, after super has applied the layout's android:tag; a tag set
        // later in code never reaches the label.
        if (getTag() != null) tvLabel.setText(getTag().toString());
        addView(tvLabel);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
