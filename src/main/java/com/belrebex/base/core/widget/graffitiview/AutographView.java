/*
 * Captures a finger-drawn signature on an off-screen white bitmap that matches the view's size,
 * and returns that bitmap as is or scaled to 480 pixels wide. A touch-down starts a new path, and
 * each move extends it with smoothed quadratic segments. onDraw paints the current path into the
 * bitmap and then copies the bitmap to the screen. The bitmap and its canvas are created in
 * onSizeChanged, so the getters return content only after layout. The listener is told once, on
 * the first move that adds content.
 */
package com.belrebex.base.core.widget.graffitiview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

public class AutographView extends View {
    private Paint paint;
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX;
    private float lastY;
    private Path path;
    /**
     * Four density-independent pixels, converted to pixels when the view is constructed.
     */
    private int strokeWidth = CommonUtils.dpToPx(4);
    private AutographListener listener;
    /**
     * Set on the first move and never cleared here, so the listener fires at most once per view.
     */
    private boolean hasContent = false;

    public AutographView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutographView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Replaces the current path; strokes already painted into the bitmap by onDraw stay there.
     */
    private void startStroke(float x, float y) {
        path = new Path();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    private void moveStroke(float x, float y) {
        // A move that arrives before any touch-down has no path to extend and is ignored.
        if (path == null) {
            return;
        }
        // Uses the previous point as control and the midpoint as end, e.g. last (10,10) and new
        // (20,30) give control (10,10) and end (15,20), which rounds corners; the path trails the
        // finger by half a segment.
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
        if (!hasContent) {
            hasContent = true;
            if (listener != null) {
                listener.onStrokeStarted();
            }
        }
        postInvalidate();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void initBitmap() {
        // Rebuilt on every size change, so earlier drawing is discarded; RGB_565 has no alpha
        // channel, which is why the canvas is filled white.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
    }

    /**
     * 缩放到宽度480的图片
     */
    public Bitmap get480Bitmap() {
        // The same ratio is used on both axes to keep the aspect ratio, e.g. width 1080 gives
        // about 0.444; narrower bitmaps are scaled up.
        float ratio = 480f / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (path != null) {
            // Draws into the off-screen bitmap through the field canvas, not the screen canvas;
            // the whole growing path is repainted each frame.
            this.canvas.drawPath(path, paint);
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initBitmap();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Up and cancel are not handled, so the path stays current until the next touch-down
        // replaces it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                moveStroke(event.getX(), event.getY());
                break;
        }

        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setAutographListener(AutographListener autographListener) {
        listener = autographListener;
    }
}
