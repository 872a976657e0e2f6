/*
 * Paints the current account's display name as a tiled, rotated text watermark across the view.
 * Each constructor loads the text, size and color, then sets the view alpha: faint by default,
 * strong only when the int constructor gets type 1, and otherwise left at the default of 1.
 * onSizeChanged tracks the largest width and height seen. onDraw passes those sizes to
 * drawWatermark, which rotates the canvas and lays the text out in a staggered grid.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class ChatBgView extends View {
    private String watermarkText;
    private int textSize;
    private int textColor;
    /**
     * Largest sizes reported so far; they never shrink, and height falls back to the screen height
     * while it is still zero.
     */
    private int viewWidth , viewHeight;

    /**
     * Shared by every draw; its color and size are reset before each tiling pass.
     */
    Paint paint = new Paint();

    public ChatBgView(Context context) {
        super(context);

        initWatermark(context);
        setFaintAlpha();
    }


    public ChatBgView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWatermark(context);
        setFaintAlpha();
    }

    /**
     * Type 1 gives alpha 0.2; any other value skips setAlpha, so the view stays fully opaque.
     */
    public ChatBgView(Context context, int type) {
        super(context);

        initWatermark(context);
        if (type == 1)
            setStrongAlpha();
    }

    private void drawWatermark(Canvas canvas, int width, int height) {
        // A null or empty display name skips drawing entirely.
        if (TextUtils.isEmpty(watermarkText)) {
            return;
        }

        paint.setColor(textColor);
        paint.setTextSize(textSize);

        int rotateDegree = -37;
        // Width plus height is never shorter than the view's diagonal, which leaves room for the
        // grid once it is turned by -37 degrees.
        int textWidth = width + height;
        int textHeight = width + height;

        drawTiledText(canvas, textWidth, textHeight, rotateDegree);
    }

    private void initWatermark(Context context) {
        // Read only at construction, so a later name change appears only in newly created views.
        watermarkText = AccountManager.getInstance().getDisplayName();
        // 14dp in pixels; drawTiledText also uses it as the estimated width of each character.
        textSize = CommonUtils.dipToPx(context, 14f);
        textColor = getResources().getColor(R.color.c_black);
    }

    void drawTiledText(Canvas canvas, int textWidth, int textHeight,
                       float rotateDegree) {
        // Canvas.rotate turns around the canvas origin, the view's top-left corner.
        if (rotateDegree != 0) {
            canvas.rotate(rotateDegree);
        }

        // Horizontal gap between tiles and vertical gap between rows, in pixels, taken from
        // dimension resources.
        int xMargin = getContext().getResources().getDimensionPixelSize(R.dimen.security_bg_width_margin);
        int yMargin = getContext().getResources().getDimensionPixelSize(R.dimen.security_bg_height_margin);
        int startPointX = -textWidth / 2;
        int x, y; // 绘制的坐标
        int rowCounts; // 一行绘制多少个
        int columnCounts; // 一列绘制多少行
        // Estimates the text width as textSize times the character count rather than measuring it.
        int textLength = textSize * watermarkText.length();

        // 计算一行绘制多少个
        rowCounts = textWidth / (xMargin + textLength) + 1;
        // Adding 1 covers the leftover part-span. Example: a 1080x1920 view gives a span of 3000,
        // and a 3-character name at 42px gives textLength 126. With xMargin 100, rowCounts =
        // 3000/226 + 1 = 14; with yMargin 60, columnCounts = 3000/102 + 1 = 30.
        columnCounts = textHeight / (textSize + yMargin) + 1;
        // Works out to about half a tile pitch. With textLength 126 and xMargin 100, (252+100)/2 -
        // 63 = 113, half of the 226 pitch, so odd rows sit between the tiles of even rows.
        int leftStartX = (textLength * 2 + xMargin) / 2 - textLength / 2; // 第二行，左侧开始的距离

        for (int i = 0; i < columnCounts; i++) {
            for (int j = 0; j < rowCounts; j++) {
                // Even rows start at startPointX, and odd rows add leftStartX, so the tiles
                // alternate like brickwork.
                if (i % 2 == 0) {
                    x = j * (textLength + xMargin) + startPointX;
                } else {
                    x = j * (textLength + xMargin) + startPointX + leftStartX;
                }

                // drawText takes y as the baseline, so the first row sits yMargin below the origin
                // and each later row moves down by textSize + yMargin.
                y = i * (textSize + yMargin) + yMargin;
                canvas.drawText(watermarkText, x, y, paint);
            }
        }

        // Turns the canvas back by the same angle, so later drawing on it is not rotated.
        if (rotateDegree != 0) {
            canvas.rotate(-rotateDegree);
        }
    }

    public void setStrongAlpha(){
        setAlpha(0.2f);
    }

    public void setFaintAlpha(){
        // About 5% opacity, far fainter than setStrongAlpha's 0.2.
        setAlpha(0.050980393f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the tracked maximum size, not the current width and height, so a view that was once
        // larger keeps drawing the larger grid.
        drawWatermark(canvas, viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keeps only growth; a height change from 1920 to 1200 leaves viewHeight at 1920.
        if (w > viewWidth)
            viewWidth = w;

        if (h > viewHeight)
            viewHeight = h;

        // Until a nonzero height arrives, the screen height stands in, so the tiled span still
        // covers a full screen's height.
        if (viewHeight == 0){
           viewHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }
    }
}
