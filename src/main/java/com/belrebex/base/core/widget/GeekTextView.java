/*
 * Text view drawn with the font in assets at fonts/geek.ttf. The typeface is cached in a static
 * field shared by every instance of this class, separate from GeekEditText's cache. If loading
 * throws, Typeface.DEFAULT is returned and cached. Because getFace treats DEFAULT the same as
 * null, the next view created retries the load.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.component.AppContext;

public class GeekTextView extends AppCompatTextView {

    private static Typeface typeface;

    public GeekTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public GeekTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        setTypeface(getFace());
    }

    private static Typeface loadFont() {
        try {
            return Typeface.createFromAsset(AppContext.getApplication()
                    .getAssets(), "fonts/geek.ttf");
        } catch (Throwable t) {
            return Typeface.DEFAULT;
        }
    }

    static Typeface getFace() {
        if (typeface == null || typeface == Typeface.DEFAULT) {
            typeface = loadFont();
        }
        return typeface;
    }
}
