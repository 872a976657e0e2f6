/*
 * Gives a view a background made of one line image tiled horizontally. The drawable resource is
 * decoded, resized by scaleBitmap to a fixed dp size, and wrapped in a repeating BitmapDrawable;
 * the view's height is then set to one tile's height.
 */
package com.belrebex.qoffice.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class RepeatLineBackground {

    /**
     * The view must already have layout params, since they are edited in place. The 14dp value is
     * passed as the tile width and the 7dp value as its height, so the view ends up 7dp tall.
     */
    public static void applyRepeatingBackground(View parent, Context ctx) {
        Bitmap b = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.bg_line);
        int height = CommonUtils.dipToPxTyped(ctx, 14);
        int barHeight = CommonUtils.dipToPxTyped(ctx, 7);
        Bitmap scaleb = scaleBitmap(b, height, barHeight);
        BitmapDrawable d = new BitmapDrawable(scaleb);
        // Only X repeats; Y needs no tiling because the view's height equals one tile's height.
        d.setTileModeX(Shader.TileMode.REPEAT);
        d.setDither(true);

        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        layoutParams.height = scaleb.getHeight();
        parent.setLayoutParams(layoutParams);
        parent.setBackgroundDrawable(d);
    }

    public static Bitmap scaleBitmap(Bitmap originalImage, int width, int height) {
        int originalWidth = originalImage.getWidth();
        int originalHeight = originalImage.getHeight();
        float scaleHeight = (float) height / originalHeight;
        float scaleWidth = (float) width / originalWidth;
        // At equal size the input bitmap itself is returned and is not recycled.
        if (scaleHeight == 1.0f && scaleWidth == 1.0f) {
            return originalImage;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap result = Bitmap.createBitmap(originalImage, 0, 0, originalWidth, originalHeight, matrix, false);
        // The source is recycled after copying, so callers must not use it again. For example, a
        // 28×14 px source scaled to 14×7 px uses factors 0.5 and 0.5.
        originalImage.recycle();
        return result;
    }
}
