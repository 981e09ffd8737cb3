// Stand-in for zzhoujay RichText (not served by any registry here): hands the HTML on to android.text.Html.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /** The tag that clear(tag) releases; the stand-in keeps nothing under it. */
    public RichText bind(Object tag) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
    }

    /** The stand-in keeps no state per tag, so there is nothing to release. */
    public static void clear(Object tag) {
    }
}
