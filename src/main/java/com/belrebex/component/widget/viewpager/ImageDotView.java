/*
 * Draws imageCount dots, each 6 dp with 6 dp gaps, centred in the view. The dot at index selection
 * uses selectBitmap and the others use normalBitmap, each scaled into the dot square, or a grey
 * circle when that bitmap is unset. onMeasure and onDraw compute the same row width. setImageCount
 * requests a new layout because the width depends on the count, while the other setters only
 * redraw.
 */
package com.belrebex.component.widget.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots: one per page, the selected one drawn apart. Each dot is an image when one
 * is set, else a filled circle (dark for the selected page, light for the others).
 */
public class ImageDotView extends View {
    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_GAP_DP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int imageCount;
    private int selection;
    private Bitmap selectBitmap;
    private Bitmap normalBitmap;

    public ImageDotView(Context context) {
        this(context, null);
    }

    public ImageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageCount(int count) {
        this.imageCount = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        this.selection = position;
        invalidate();
    }

    public void setSelectBitmap(int resId) {
        this.selectBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setmNormalBitmap(int resId) {
        this.normalBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    /**
     * Converts dp to pixels with rounding; at density 2.0, 6 dp becomes 12 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width is n dots plus n - 1 gaps; at density 2 with 5 pages that is 5 × 12 + 4 ×
        // 12 = 108 px. A count of 0 or less gives width 0.
        int width = imageCount <= 0 ? 0 : imageCount * dp(DOT_SIZE_DP) + (imageCount - 1) * dp(DOT_GAP_DP);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dp(DOT_SIZE_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dp(DOT_SIZE_DP);
        int step = size + dp(DOT_GAP_DP);
        int total = imageCount <= 0 ? 0 : imageCount * size + (imageCount - 1) * dp(DOT_GAP_DP);
        // Centres the row in the actual view size, so extra space from an exact spec is split
        // evenly on both sides.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - size) / 2f;
        for (int i = 0; i < imageCount; i++) {
            // A selection outside 0 to imageCount - 1 matches no dot, so every dot is drawn as
            // unselected.
            boolean selected = i == selection;
            Bitmap bitmap = selected ? selectBitmap : normalBitmap;
            float x = left + i * step;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new android.graphics.RectF(x, top, x + size, top + size), paint);
            } else {
                paint.setColor(selected ? Color.DKGRAY : Color.LTGRAY);
                canvas.drawCircle(x + size / 2f, top + size / 2f, size / 2f, paint);
            }
        }
    }
}
