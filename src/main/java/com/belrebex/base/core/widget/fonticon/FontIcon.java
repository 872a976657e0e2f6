/*
 * A TextView that draws glyphs from an icon font loaded from the app's assets and shared by all
 * instances through a static cache. An optional bold attribute is applied as fake bold on the
 * paint at draw time.
 */
package com.belrebex.base.core.widget.fonticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;

public class FontIcon extends TextView {

    public FontIcon(Context context) {
        this(context, null);
    }

    private boolean bold = false;

    private void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FontIcon);
        //设置字体是否加粗
        bold = mTypedArray.getBoolean(R.styleable.FontIcon_bold, false);
        mTypedArray.recycle();
    }

    /**
     * Process-wide cache; it holds Typeface.DEFAULT after a failed load.
     */
    private static Typeface typeface;

    private static Typeface createTypeface() {
        try {
            // Any Throwable, such as a missing asset, makes this fall back to Typeface.DEFAULT.
            return Typeface.createFromAsset(AppContext.getApplication()
                    .getAssets(), "fonts/iconfont.ttf");
        } catch (Throwable e) {
        }
        //兜底逻辑
        return Typeface.DEFAULT;
    }

    public static Typeface getFace() {
        // A cached DEFAULT counts as not loaded, so a failed load is retried on each later call
        // instead of being kept.
        if (typeface == null || typeface == Typeface.DEFAULT) {
            typeface = createTypeface();
        }
        return typeface;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The flag is only ever set, never cleared, which matches bold being read only during
        // construction.
        if (bold) {
            TextPaint textPaint = getPaint();
            textPaint.setFakeBoldText(true);
        }
        super.onDraw(canvas);
    }

    public FontIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The three-argument constructor already ran initAttrs, so this second call reads the same
        // attribute again with the same result.
        initAttrs(context, attrs);
    }

    public FontIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getFace());
        setIncludeFontPadding(true);
        initAttrs(context, attrs);
    }
}
