/*
 * Text view that hard-wraps its text by inserting newlines at the character where a line would
 * exceed the view's content width, instead of leaving line breaking to the layout. setAdaptiveText
 * sets the raw text, wrapText measures it with the view's paint, and the wrapped result replaces
 * it.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SDAdaptiveTextView extends TextView {
    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
    }

    private String wrapText(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // The content width comes from the current getWidth, so wrapping matches the size the view
        // has when setAdaptiveText is called.
        float textView_width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        String[] paragraph = text.replaceAll("\r", "").split("\n");
        StringBuilder wrapturedText = new StringBuilder();
        boolean firstParagraph = true;
        for (String p : paragraph) {
            // keep the original paragraph breaks
            if (!firstParagraph) {
                wrapturedText.append("\n");
            }
            firstParagraph = false;
            if (paint.measureText(p) <= textView_width) {
                wrapturedText.append(p);
            } else {
                // Character widths are added up one by one. On overflow a newline is appended, and
                // --k makes the same character be measured again at the start of the new line. For
                // example, a width of 100 px and 30 px characters turn "abcdefg" into the lines
                // abc, def and g.
                float length = 0f;
                for (int k = 0; k != p.length(); ++k) {
                    char c = p.charAt(k);
                    length += paint.measureText(String.valueOf(c));
                    if (length <= textView_width) {
                       wrapturedText.append(c);
                    } else {
                        // changeline
                        wrapturedText.append("\n");
                        --k;
                        length = 0f;
                    }
                }
            }
        }
        return wrapturedText.toString();
    }

    public void setAdaptiveText(String text) {
        // Set first because wrapText reads the text back from the view.
        this.setText(text);
        this.setText(wrapText(this));
    }
}
