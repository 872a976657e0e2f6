/*
 * Reports a ScrollView's vertical scroll position and the phases of each touch gesture to one
 * registered ScrollCallbacks object. Calls are skipped while no callback is set, and every touch
 * event still goes on to the normal ScrollView handling.
 */
package com.belrebex.qoffice.biz.rolodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private ScrollCallbacks callbacks;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * View declares this method protected; overriding it as public lets outside code read the
     * content's scroll range.
     */
    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // Only the new vertical offset t is passed on; horizontal offsets are dropped.
            callbacks.onScrolled(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    callbacks.onTouchDown();
                    break;
                // A cancelled gesture is reported as onTouchUp, so the callback sees a finished
                // gesture either way.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    callbacks.onTouchUp();
                    break;
                case MotionEvent.ACTION_MOVE:
                    callbacks.onTouchMove();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setCallbacks(ScrollCallbacks listener) {
        callbacks = listener;
    }

    public interface ScrollCallbacks {
        void onScrolled(int scrollPos);

        void onTouchDown();
        void onTouchUp();
        void onTouchMove();
    }
}
