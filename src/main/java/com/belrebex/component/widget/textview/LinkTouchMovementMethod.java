/*
 * Tracks one pressed ClickableSpan through a touch gesture. Down records the span under the finger
 * and selects its text, move drops the span if the finger leaves it, and up clicks it only while
 * the finger is still on that same span. Returning false whenever no span is pressed leaves the
 * touch to the TextView.
 */
package com.belrebex.component.widget.textview;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the ClickableSpans of a TextView take taps: a span pressed and released under the finger
 * is clicked. Touches outside any span are left to the TextView, so its own click listener and
 * its parent still work.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * One shared instance, created on first use; pressedSpan is a field of it, so every TextView
     * using it shares one pressed state.
     */
    private static LinkTouchMovementMethod instance;
    private ClickableSpan pressedSpan;

    public static LinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = findSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
                }
                return pressedSpan != null;
            case MotionEvent.ACTION_MOVE:
                if (pressedSpan != null && findSpan(widget, buffer, event) != pressedSpan) {
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
                return pressedSpan != null;
            case MotionEvent.ACTION_UP:
                boolean handled = pressedSpan != null && findSpan(widget, buffer, event) == pressedSpan;
                if (handled) {
                    pressedSpan.onClick(widget);
                }
                pressedSpan = null;
                Selection.removeSelection(buffer);
                return handled;
            // Any other action, such as cancel, clears the press and the selection and reports the
            // touch as unhandled.
            default:
                pressedSpan = null;
                Selection.removeSelection(buffer);
                return false;
        }
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns the touch point into layout coordinates by removing the total padding and adding
        // the scroll offset, so scrolled text maps to the right line.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) {
            return null;
        }
        int line = widget.getLayout().getLineForVertical(y);
        // A touch beside a line's text, for example past the end of a short last line, finds no
        // span, although getOffsetForHorizontal would snap it to the nearest character.
        if (x < widget.getLayout().getLineLeft(line) || x > widget.getLayout().getLineRight(line)) {
            return null;
        }
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
