/*
 * Draws a mask over an avatar: a solid fill in roundColor, or white when unset, with a rounded
 * rectangle cut out of it, so whatever lies beneath shows only inside the rounded shape. onDraw
 * builds the solid and rounded bitmaps on demand and stores them in a static map shared by every
 * instance. It then blends them in an offscreen layer.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AvatarMaskView extends View {

    /**
     * Shared by all instances, and nothing here removes entries, so cached bitmaps stay for the
     * life of the process.
     */
    static Map<String, Bitmap> bitmapCache = new HashMap<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill color for the corners around the rounded shape; 0 means white. setRoundColor sets it
     * and the next draw reads it.
     */
    private int roundColor;

    public AvatarMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AvatarMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 创建一个圆角矩形
    private Bitmap createRoundRectBitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only this paint's opacity matters: SRC_OUT in onDraw reads the destination's alpha and
        // discards its color.
        p.setColor(0xFFFFCC44);
        RectF rect = new RectF();
        rect.right = w;
        rect.bottom = h;
        // Corner radius is 10% of the width, truncated to int, on both axes; for example, w = 95
        // gives 9.5, so the radius is 9 px.
        int rd = (int) (w * 0.1f);
        canvas.drawRoundRect(rect, rd, rd, p);
        return bitmap;
    }

    // 创建一个同样尺寸的全填充bitmap
    private Bitmap createSolidBitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Zero counts as unset, so a fully transparent fill can't be requested and falls back to
        // white.
        if (roundColor != 0) {
            p.setColor(roundColor);
        } else {
            p.setColor(Color.WHITE);
        }
        canvas.drawRect(0, 0, w, h, p);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Bitmap b1 = bitmapCache.get(roundColor + "s" + w);
        Bitmap b2 = bitmapCache.get(roundColor + "d" + w);
        if (b1 == null) {
            b1 = createSolidBitmap(w, h);
            bitmapCache.put("s" + w, b1);
        }
        if (b2 == null) {
            b2 = createRoundRectBitmap(w, h);
            bitmapCache.put("d" + w, b2);
        }
        paint.setFilterBitmap(false);
        // 使用SRC_OUT模式作图
        int sc = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        // The rounded rectangle is drawn first as the destination inside the offscreen layer, so
        // the blend never reads what is already on the view's canvas.
        canvas.drawBitmap(b2, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // With SRC_OUT the solid bitmap survives only where the rounded rectangle is transparent,
        // leaving the corners filled and the interior clear.
        canvas.drawBitmap(b1, 0, 0, paint);
        // The paint is reused on every draw, so the blend mode is reset here.
        paint.setXfermode(null);
        // Composites the blended layer back onto the view's canvas.
        canvas.restoreToCount(sc);
    }

    /**
     * Does not invalidate the view; the new color shows on the next draw.
     */
    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }
}
