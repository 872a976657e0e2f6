/*
 * Filters all inserted text through EmojiFilter, which the two-argument constructor installs and
 * the one-argument constructor also reaches.
 */
package com.belrebex.component.widget.textview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field that refuses emoji: typed or pasted text loses every character outside the basic
 * multilingual plane and every other symbol (the emoji ranges).
 */
public class NoneEmojiEditText extends AppCompatEditText {

    public NoneEmojiEditText(Context context) {
        this(context, null);
    }

    public NoneEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new EmojiFilter()});
    }

    static boolean isEmoji(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || Character.getType(codePoint) == Character.OTHER_SYMBOL;
    }

    static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // kept stays null while every code point passes, and returning null tells the
            // framework to insert the source unchanged. A StringBuilder is built only once the
            // first code point is rejected.
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                int codePoint = Character.codePointAt(source, i);
                int length = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (kept == null) {
                        // Copies the accepted characters before the first rejected one, since
                        // nothing was collected until now. Example: for a, b, an emoji and c, kept
                        // starts as "ab", c is appended later, and the result is "abc".
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source, i, i + length);
                }
                i += length;
            }
            return kept;
        }
    }
}
