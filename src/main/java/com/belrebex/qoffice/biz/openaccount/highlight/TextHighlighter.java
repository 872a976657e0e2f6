/*
 * Colours every occurrence of a keyword in a TextView's current text with the brand colour and
 * puts the styled text back into the view.
 */
package com.belrebex.qoffice.biz.openaccount.highlight;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.belrebex.sdcy.R;

public class TextHighlighter {
    public static void highlight(Context context,TextView textView, String keyword) {
        // Null views, null text and null or empty keywords leave the view untouched.
        if (textView == null || textView.getText() == null || keyword == null || keyword.length() < 1) {
            return;
        }
        // Built from the plain string, so any spans already on the text are dropped.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText().toString());
        String oriText = textView.getText().toString();
        // Every start position is tried, so overlapping matches are coloured too. With text "aaa"
        // and keyword "aa", i runs 0 to 1 and both positions match.
        for (int i = 0; i < oriText.length() - keyword.length() + 1; i++) {
            if (keyword.equals(oriText.substring(i, i + keyword.length()))) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_brand)), i, i + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableStringBuilder);

    }
}
