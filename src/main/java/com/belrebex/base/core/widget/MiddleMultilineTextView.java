/*
 * Multi-line text view that, when its text overflows maxLines, replaces it with a copy cut in the
 * middle and joined by an ellipsis. After each measure it counts the characters the layout shows
 * on the visible lines. If the text is longer, it passes that count minus the ellipsis length to
 * ellipsize and sets the result, which starts another measure.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MiddleMultilineTextView extends AppCompatTextView {

    private String ellipsis = "…";
    private final int ellipsisLength = ellipsis.length();

    public MiddleMultilineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MiddleMultilineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String ellipsize(String input, int maxLength) {
        String ellip = ellipsis;
        if (input == null || maxLength < 1 || input.length() <= maxLength)
            return input;
        // A limit of 1 keeps one character and appends three dots instead of the single ellipsis
        // character.
        if (maxLength == 1)
            return input.substring(0, 1) + "...";
        // Integer division runs before Math.ceil, so p is the floor of half the length, and the
        // same holds for n1. For example, "abcdefghij" with maxLength 6 gives p 5, n 4, n1 2 and
        // the output "abc", the ellipsis, then "hij".
        int p = (int) Math.ceil(input.length() / 2);
        int n = input.length() - maxLength;
        int n1 = (int) Math.ceil(n / 2);  // p - n1 will be >= 0
        String output = input.substring(0, p - n1) + ellip + input.substring(p + (n - n1));
        return output;
    }

    private int getVisibleLength() {
        int start = getLayout().getLineStart(0);
        // The last visible line is the smaller of maxLines and the real line count, minus one for
        // the zero-based index.
        int end = getLayout().getLineEnd(Math.min(getMaxLines(), getLayout().getLineCount()) - 1);
        CharSequence charSequence = getText().toString().substring(start, end);
        return charSequence.length();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When maxLines is 1 or less, the text is left as it is.
        if (getMaxLines() > 1) {//多行
            final int charSequenceLength = getText().length();
            int visibleLength = getVisibleLength();
            if (charSequenceLength > visibleLength) {
                // Subtracting the ellipsis length makes the result exactly as long as the visible
                // count; for example, 30 visible characters give 29 kept characters plus the
                // ellipsis.
                String firstLineString = ellipsize(getText().toString(), visibleLength - ellipsisLength);
                setText(firstLineString);
            }
        }
    }
}
