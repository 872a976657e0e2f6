/*
 * A blinking text cursor drawn where WordLayout.cursorBounds reports. A self-reposting runnable
 * invalidates the view every 600 ms. Each onDraw flips visible, paints the rect in the brand color
 * or transparent, and reschedules the blink so that only one is pending. stop cancels the pending
 * blink, and the next invalidate restarts the cycle from onDraw.
 */
package com.belrebex.document_mark.annotationview.writing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.sdcy.R;

public class WritingCursorView extends View {

    private Paint paint;

    private int activeColor;
    private int inactiveColor;
    private WordLayout layout;
    private boolean visible = true;

    /**
     * Calls blink, which posts this same runnable again, so the invalidation repeats until
     * removed.
     */
    private Runnable blinkTask = () -> blink();

    private void blink() {
        invalidate();
        postDelayed(blinkTask, 600);
    }

    /**
     * Blinking starts as soon as the view is built, even before a layout is set.
     */
    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        activeColor = getResources().getColor(R.color.c_brand);
        inactiveColor = getResources().getColor(R.color.transparent);
        blink();
    }

    public WritingCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void stop() {
        removeCallbacks(blinkTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The blink posted by blink itself keeps running, so the cursor appears on a later tick
        // once a layout is set.
        if (layout == null) {
            // not ready yet
            return;
        }
        RectF bounds = layout.cursorBounds();
        // visible means the next frame should show the cursor. setShow(true) makes the next draw
        // use the active color.
        if (visible) {
            visible = false;
            paint.setColor(activeColor);
        } else {
            visible = true;
            paint.setColor(inactiveColor);
        }
        canvas.drawRect(bounds, paint);
        // Removing before posting keeps invalidations from other sources from starting a second
        // blink chain.
        removeCallbacks(blinkTask);
        postDelayed(blinkTask, 600);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    /**
     * Only the first layout is kept; later calls are ignored.
     */
    public void setWordLayout(WordLayout layout) {
        if (this.layout != null) {
            return;
        }
        this.layout = layout;
    }

    public void setShow(boolean show) {
        visible = show;
    }
}
