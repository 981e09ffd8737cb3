/*
 * Drives a resend button through a countdown. Each tick makes the TextView and the optional
 * LinearLayout unclickable and shows the remaining seconds with the leading characters in red. On
 * finish both become clickable again and the label and background are restored.
 */
package com.altavan.lawedu.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavan.lawedu.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private LinearLayout linearLayout;

    /**
     * linearLayout may be null, since every use checks for null; textView is used without a check.
     */
    public CountDownTimerUtils(LinearLayout linearLayout, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.linearLayout = linearLayout;
    }

    //计时完毕时触发
    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setClickable(true);
        if (linearLayout != null) {
            linearLayout.setClickable(true);
        }
        mTextView.setBackgroundResource(R.drawable.shape_but_con_solid_theme);

    }

    //计时过程显示
    @Override
    public void onTick(long millisUntilFinished) {
        if (linearLayout != null) {
            linearLayout.setClickable(false);
        }
        mTextView.setClickable(false);
        // Integer division floors the seconds, so 59999 ms remaining shows 59.
        mTextView.setText((millisUntilFinished / 1000) + "秒重发");
        mTextView.setBackgroundResource(R.drawable.bg_identify_code_press);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colors exactly the first two characters. For 59 seconds that is both digits, but for 9
        // seconds it is the digit plus 秒.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }
}
