/*
 * A button that reports presses and releases to a single listener instead of clicks. onTouchEvent
 * calls onRecordPressed when a finger goes down and onRecordReleased when it lifts or the gesture
 * is cancelled. pressedDown makes sure exactly one release follows each press.
 */
package com.belrebex.qoffice.biz.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Press and hold to record: pressing starts a recording and lifting the finger ends it.
 */
public class RecordButton extends AppCompatButton {

    public interface RecordButtonListener {
        void onRecordPressed();

        void onRecordReleased();
    }

    private RecordButtonListener listener;
    /**
     * True between a handled down and its matching up or cancel.
     */
    private boolean pressedDown;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("REC");
    }

    public void setRecordButtonListener(RecordButtonListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button ignores touches and reports nothing.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                setPressed(true);
                if (listener != null) {
                    listener.onRecordPressed();
                }
                // Returning true on down makes the view receive the rest of the gesture, including
                // the up.
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel, such as when a parent takes over the gesture, ends the press just as a
            // lift does.
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel without a preceding handled down is ignored, so no release is
                // reported twice.
                if (pressedDown) {
                    pressedDown = false;
                    setPressed(false);
                    if (listener != null) {
                        listener.onRecordReleased();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
