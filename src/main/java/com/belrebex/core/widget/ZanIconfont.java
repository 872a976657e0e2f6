/*
 * A touch handler drives the press. Down records the start time and starts a ticker that reports
 * currentProgress every tick. Up, ACTION_CANCEL or a drag outside the bounds ends it. pressing is
 * the shared flag that ends the ticker loop and lets one press end in at most one onProgress or
 * onCancel.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrebex.base.core.widget.fonticon.FontIcon;

/**
 * The chat input bar's "like" icon: held down, it fills from 0 to 100 over three seconds and
 * reports the level; released, it hands over the level reached; dragged off or cancelled, it
 * reports a cancel.
 */
public class ZanIconfont extends FontIcon {

    /** Time for a hold to reach 100. */
    private static final long FULL_MILLIS = 3000L;
    /**
     * Gap between progress reports while held, so a full three-second hold gives about 30
     * onProgressChanged calls.
     */
    private static final long TICK_MILLIS = 100L;

    public interface RecordListener {
        void onStart();

        /** The level (0-100) at which the press was released. */
        void onProgress(int progress);

        void onProgressChanged(int progress);

        void onCancel();
    }

    private RecordListener listener;
    /**
     * Wall-clock time of ACTION_DOWN; currentProgress measures from it.
     */
    private long pressStart;
    private boolean pressing;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Each run reposts itself, so this check is what ends the loop once the press is over.
            if (!pressing) {
                return;
            }
            if (listener != null) {
                listener.onProgressChanged(currentProgress());
            }
            postDelayed(this, TICK_MILLIS);
        }
    };

    public ZanIconfont(Context context) {
        super(context);
    }

    public ZanIconfont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanIconfont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishListenter(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Held time as a whole-percent share of FULL_MILLIS, capped: 1500 ms gives 1500 * 100 / 3000 =
     * 50, and 4000 ms gives 133, cut to 100.
     */
    private int currentProgress() {
        long held = System.currentTimeMillis() - pressStart;
        return (int) Math.min(100L, held * 100L / FULL_MILLIS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled icon takes no touches, so no listener call happens.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                pressStart = System.currentTimeMillis();
                if (listener != null) {
                    listener.onStart();
                }
                // The first level report comes one tick after the press, after onStart has told
                // the listener the press began.
                postDelayed(ticker, TICK_MILLIS);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move past any edge of the view cancels the press. Moves inside it are consumed
                // and change nothing.
                if (pressing && (event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight())) {
                    cancelPress();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Skipped if a drag out or cancel already ended the press, so no level follows
                // onCancel.
                if (pressing) {
                    pressing = false;
                    removeCallbacks(ticker);
                    if (listener != null) {
                        listener.onProgress(currentProgress());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Shared by a drag out and ACTION_CANCEL. Once the press has ended it does nothing, so
     * onCancel fires at most once per press.
     */
    private void cancelPress() {
        if (!pressing) {
            return;
        }
        pressing = false;
        removeCallbacks(ticker);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
