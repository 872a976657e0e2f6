/*
 * Turns taps on a ClickableImageSpan inside a TextView into onClick calls, and leaves alone any
 * position that also has a plain ClickableSpan. It records the down and up times, then maps the
 * touch point to a character offset in the text layout. A single shared instance is handed out, so
 * every TextView using it shares the timing fields.
 */
package com.belrebex.qoffice.biz.im.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ImageSpanMovementMethod extends BaseMovementMethod {

    /**
     * Created lazily without any locking, so getInstance is meant to be called from a single
     * thread.
     */
    private static ImageSpanMovementMethod instance;

    private long downTime;
    private long upTime;

    public static ImageSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ImageSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_DOWN) {
                downTime = event.getDownTime();
            }
            if (action == MotionEvent.ACTION_UP) {
                upTime = event.getEventTime();
            }
            // Moves the touch point into text coordinates by subtracting the padding and adding
            // the scroll. It then finds the line from y and the character offset within that line
            // from x.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
            ClickableImageSpan[] clickableImageSpans = buffer.getSpans(off, off, ClickableImageSpan.class);
            // Example: a down at 1000 ms and an up at 1250 ms is 250 ms, which counts as a click;
            // an up at 1400 ms does not. When several image spans share the offset, only the first
            // gets the click.
            if (clickableSpans.length == 0 && clickableImageSpans.length != 0) {
                // only a short tap on an image span counts as a click
                if (action == MotionEvent.ACTION_UP && upTime - downTime < 300) {
                    clickableImageSpans[0].onClick(widget);
                }
            }
        }
        // Returns true for every event, including moves and taps away from any span, so the
        // TextView consumes all of its touches.
        return true;
    }
}
