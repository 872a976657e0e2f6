/*
 * ImageSpan that sizes its line around its drawable and, when flagged, paints a solid colour block
 * behind the image across the full line height before drawing it. getSize shapes the line's font
 * metrics from the drawable bounds, and draw then places the drawable according to the vertical
 * alignment. The drawable used in draw is cached through a weak reference and fetched again from
 * getDrawable once it has been cleared.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class HighlightImageSpan extends ImageSpan {
    /**
     * draw compares mVerticalAlignment against this value to choose centred placement;
     * ALIGN_BASELINE has its own branch, and any other value puts the drawable's bottom on the
     * line bottom.
     */
    public static int centerAlignment = 2;

    /**
     * Held weakly, so it can be cleared; draw then builds a ColorDrawable of the same colour for
     * that pass.
     */
    private WeakReference<ColorDrawable> highlightDrawable;
    private WeakReference<Drawable> cachedDrawable;
    private boolean highlighted = false;

    public HighlightImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        highlightDrawable = new WeakReference<>(new ColorDrawable(0xFFAFE1F4));
    }

    private Drawable resolveDrawable() {
        Drawable d = null;
        if (cachedDrawable != null) {
            d = cachedDrawable.get();
        }

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }

    /**
     * Only recorded; nothing is redrawn here, so the change shows on the next draw.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = resolveDrawable();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        if (highlighted) {
            canvas.save();
            canvas.translate(x, 0);

            // The highlight takes the drawable's horizontal bounds and the line's full
            // top-to-bottom span, and is drawn at x.
            Rect rect = new Rect(drawable.getBounds());
            rect.bottom = bottom;
            rect.top = top;
            ColorDrawable cd = highlightDrawable.get();
            if (cd != null) {
                cd.setBounds(rect);
                cd.draw(canvas);
            } else {

                cd = new ColorDrawable(0xFFAFE1F4);
                cd.setBounds(rect);
                cd.draw(canvas);
            }
            canvas.restore();
        }


        // Default placement puts the drawable's bottom on the line bottom; the baseline branch
        // raises it by the font descent.
        int transY = bottom - drawable.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == centerAlignment) {
            // Centres the drawable on the middle of the text's ascent-descent span. For example,
            // with y 100, ascent -32, descent 8 and a 60px-tall drawable, the midpoint is (200 -
            // 24) / 2 = 88 and transY is 88 - 30 = 58.
            transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        }

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // center the drawable on the line, shifted by a quarter of the font height
            int sumFm = fmPaint.bottom - fmPaint.top;
            int sumDrawable = rect.bottom - rect.top;
            // Example: font top -32 and bottom 8 give sumFm 40. A 60px-tall drawable then gives
            // detal 30 - 10 = 20 and ascent -40, so the line is exactly the drawable's height,
            // with its middle 10px above the baseline.
            int detal = sumDrawable / 2 - sumFm / 4;
            fm.ascent = -(sumDrawable / 2 + sumFm / 4);
            fm.descent = detal;
            fm.top = fm.ascent;
            fm.bottom = detal;
        }

        // The advance width is bounds.right, which equals the image width when the bounds start at
        // 0.
        return rect.right;
    }
}
