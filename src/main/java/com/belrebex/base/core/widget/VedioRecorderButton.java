/*
 * Implements a press-and-hold record button. Holding for 200 ms reports onRecordStart, and
 * releasing or reaching maxSeconds reports onRecordStop. The owner is expected to call
 * startRecording and stopRecording, which switch the drawn state and run two handler timers. One
 * timer counts whole seconds and the other ticks every 50 ms to redraw a progress arc. onDraw
 * draws an idle circle with a ring, or a rounded square with that arc while recording.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

public class VedioRecorderButton extends View {


    public interface RecordListener {
        void onRecordStart();

        void onRecordStop();
    }

    /**
     * Both runnables and onTouchEvent call this without a null check, so it must be set before any
     * press that lasts 200 ms.
     */
    RecordListener listener;

    private Paint outerPaint;

    private Paint innerPaint;

    /**
     * The recording limit is 11 seconds, lowered to 10 on devices matched by
     * isMarshmallowDeviceMatch.
     */
    private int maxSeconds = 11;
    private int recordingColor;
    private int whiteColor;

    /**
     * 0 draws the idle circle; any other value, as set by startRecording, draws the recording
     * square.
     */
    private int state;
    private Handler handler = new Handler();
    private boolean longPressed = false;
    /**
     * Posted 200 ms after ACTION_DOWN and removed on up or cancel, so short taps never start a
     * recording.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            listener.onRecordStart();
        }
    };

    private int elapsedSeconds;
    private int elapsedTicks;

    /**
     * Counts seconds and stops at the limit. Clearing longPressed first keeps the later ACTION_UP
     * from reporting a second stop.
     */
    private Runnable secondTimer = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;

            if (elapsedSeconds >= maxSeconds) {
                longPressed = false;
                listener.onRecordStop();
            } else {
                handler.postDelayed(secondTimer, 1000);
            }
        }
    };

    /**
     * Ticks every 50 ms, which is 20 per second, matching maxTicks = 20 * maxSeconds in onDraw.
     */
    private Runnable progressTimer = new Runnable() {
        @Override
        public void run() {
            elapsedTicks++;
            invalidate();
            handler.postDelayed(progressTimer, 50);
        }
    };

    public VedioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void initPaints() {
        if (CommonUtils.isMarshmallowDeviceMatch()) {
            maxSeconds = 10;
        }
        recordingColor = getContext().getResources().getColor(R.color.c_caution);
        whiteColor = getContext().getResources().getColor(R.color.c_white);
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(recordingColor);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setStyle(Paint.Style.FILL);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(whiteColor);
        innerPaint.setStrokeCap(Paint.Cap.SQUARE);
        innerPaint.setStyle(Paint.Style.STROKE);
        int strokeWidth = CommonUtils.dipToPx(getContext(), 4);
        innerPaint.setStrokeWidth(strokeWidth);

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    /**
     * Both timers first fire after their delay. The counters are reset on ACTION_DOWN, not here.
     */
    public void startRecording() {
        state = 1;
        invalidate();
        handler.postDelayed(progressTimer, 50);
        handler.postDelayed(secondTimer, 1000);
    }

    public void stopRecording() {
        state = 0;
        handler.removeCallbacks(secondTimer);
        handler.removeCallbacks(progressTimer);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();
        int cx = w / 2;
        int cy = h / 2;

        if (state == 0) {
            int circleD = CommonUtils.dipToPx(getContext(), 59);
            canvas.drawCircle(cx, cy, circleD / 2, outerPaint);
            int innerOffset = CommonUtils.dipToPx(getContext(), 6);

            innerPaint.setColor(whiteColor);
            // The white ring is drawn 6 dp outside the filled circle with a 4 dp stroke.
            canvas.drawCircle(cx, cy, circleD / 2 + innerOffset, innerPaint);
        } else {
            int slideD = CommonUtils.dipToPx(getContext(), 32);
            int roundCorner = CommonUtils.dipToPx(getContext(), 4);
            int offset = (w - slideD) / 2;
            int offsetY = (h - slideD) / 2;
            RectF rectF = new RectF(offset, offsetY, offset + slideD, offsetY + slideD);
            canvas.drawRoundRect(rectF, roundCorner, roundCorner, outerPaint);

            // The arc radius is half the width minus 4 dp, so the arc sits just inside the view's
            // left and right edges.
            int r = cx - roundCorner;
            RectF arcRect = new RectF();
            arcRect.left = cx - r;
            arcRect.top = cy - r;
            arcRect.right = arcRect.left + 2 * r;
            arcRect.bottom = arcRect.top + 2 * r;

            int maxTicks = 20 * maxSeconds;
            // Once ticks pass the limit no arc is drawn at all.
            if (elapsedTicks > 0 && elapsedTicks <= maxTicks) {
                // With an 11 s limit maxTicks is 220, so 55 ticks gives 90 degrees. The recording
                // colour sweeps 90 degrees clockwise from the top (-90), and white fills the other
                // 270 degrees starting at 0.
                int endAngle = (int) ((Float.valueOf(elapsedTicks) / maxTicks) * 360);
                innerPaint.setColor(whiteColor);
                canvas.drawArc(arcRect, endAngle - 90, 360 - endAngle, false, innerPaint);

                innerPaint.setColor(recordingColor);
                canvas.drawArc(arcRect, -90, endAngle, false, innerPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Each press restarts the counters, so the arc starts empty for a new recording.
            case MotionEvent.ACTION_DOWN:
                elapsedSeconds = 0;
                elapsedTicks = 0;
                longPressed = false;
                postDelayed(longPressRunnable, 200);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                handler.removeCallbacks(secondTimer);
                handler.removeCallbacks(progressTimer);
                // A stop is reported only if a start was reported and the second timer has not
                // already stopped it.
                if (longPressed) {
                    longPressed = false;
                    listener.onRecordStop();
                }
                break;
        }
        // Passing the event on keeps the view's normal click and long-click handling.
        return super.onTouchEvent(event);
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

}
