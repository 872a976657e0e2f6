/*
 * Keeps start and current positions for up to two pointers and works out the gesture's values from
 * them on request. Whenever a pointer goes down or up, the current gesture ends, updatePointers
 * picks the pointers still down, and a new gesture starts with start equal to current, so every
 * total restarts from zero. Moves only update the current positions and call onUpdate. With one
 * pointer, scale is 1 and rotation is 0, while pivot and translation follow that pointer.
 */
package com.belrebex.base.core.widget.zoomimage;

import android.view.MotionEvent;

/**
 * Two-finger transform gesture: follows up to two pointers and reports, as totals since the
 * gesture began, the translation of their centre, the change in their distance (scale) and in
 * their angle (rotation, in radians), about the centre where they started (pivot).
 */
public class ZoomTarget {

    public interface ZoomListener {
        void onStart(ZoomTarget zoomable);

        void onUpdate(ZoomTarget zoomable);

        void onEnd(ZoomTarget zoomable);
    }

    private static final int MAX_POINTERS = 2;
    /**
     * Slot i holds the id whose positions sit at index i of the four position arrays; unused slots
     * hold INVALID_POINTER_ID.
     */
    private final int[] ids = new int[MAX_POINTERS];
    private final float[] startX = new float[MAX_POINTERS];
    private final float[] startY = new float[MAX_POINTERS];
    private final float[] currentX = new float[MAX_POINTERS];
    private final float[] currentY = new float[MAX_POINTERS];
    /**
     * Number of filled slots, from 0 to 2. With fewer than 2, the getters use slot 0 alone.
     */
    private int count;
    private boolean gestureInProgress;
    private ZoomListener listener;

    public ZoomTarget() {
        reset();
    }

    public static ZoomTarget newInstance() {
        return new ZoomTarget();
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    /** Drops any gesture in progress without telling the listener. */
    public void reset() {
        gestureInProgress = false;
        count = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            ids[i] = MotionEvent.INVALID_POINTER_ID;
        }
    }

    public boolean isGestureInProgress() {
        return gestureInProgress;
    }

    /** Ends the gesture and starts a new one from where the pointers are now. */
    public void restartGesture() {
        if (!gestureInProgress) {
            return;
        }
        stopGesture();
        // Copying current into start zeroes the totals while the same pointers stay down; e.g.
        // after a 2x pinch, getScale returns 1 again.
        for (int i = 0; i < MAX_POINTERS; i++) {
            startX[i] = currentX[i];
            startY[i] = currentY[i];
        }
        startGesture();
    }

    private void startGesture() {
        // A gesture starts only with at least one pointer, so lifting the last finger ends it
        // without starting another.
        if (!gestureInProgress && count > 0) {
            gestureInProgress = true;
            if (listener != null) {
                listener.onStart(this);
            }
        }
    }

    private void stopGesture() {
        if (gestureInProgress) {
            gestureInProgress = false;
            if (listener != null) {
                listener.onEnd(this);
            }
        }
    }

    /** Takes the first pointers still down, leaving out the one going up. */
    private void updatePointers(MotionEvent event) {
        count = 0;
        // For ACTION_UP and ACTION_POINTER_UP, the lifting pointer is still in the event, so its
        // index is skipped. For example, with three fingers down and the first lifting, the second
        // and third fill the slots.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                || event.getActionMasked() == MotionEvent.ACTION_UP ? event.getActionIndex() : -1;
        for (int i = 0; i < MAX_POINTERS; i++) {
            ids[i] = MotionEvent.INVALID_POINTER_ID;
        }
        // Pointers past the second are left out. Start is set equal to current, so a new gesture
        // begins with no movement.
        for (int index = 0; index < event.getPointerCount() && count < MAX_POINTERS; index++) {
            if (index == skip) {
                continue;
            }
            ids[count] = event.getPointerId(index);
            startX[count] = currentX[count] = event.getX(index);
            startY[count] = currentY[count] = event.getY(index);
            count++;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < count; i++) {
                    // Looks each pointer up by id, because indexes can shift between events; a
                    // pointer that can't be found keeps its last position.
                    int index = event.findPointerIndex(ids[i]);
                    if (index != -1) {
                        currentX[i] = event.getX(index);
                        currentY[i] = event.getY(index);
                    }
                }
                if (gestureInProgress && listener != null) {
                    listener.onUpdate(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // the pointer set changed: the gesture restarts from the remaining pointers
                stopGesture();
                updatePointers(event);
                startGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                stopGesture();
                // Cancel also clears the pointers, so the next DOWN starts afresh.
                reset();
                break;
            default:
                break;
        }
        return true;
    }

    private float centre(float[] values) {
        // For example, x values of 100 and 300 give 200.
        return count < 2 ? values[0] : (values[0] + values[1]) / 2;
    }

    public float getPivotX() {
        return centre(startX);
    }

    public float getPivotY() {
        return centre(startY);
    }

    public float getTranslationX() {
        return centre(currentX) - centre(startX);
    }

    public float getTranslationY() {
        return centre(currentY) - centre(startY);
    }

    public float getScale() {
        if (count < 2) {
            return 1;
        }
        float startDistance = (float) Math.hypot(startX[1] - startX[0], startY[1] - startY[0]);
        float currentDistance = (float) Math.hypot(currentX[1] - currentX[0], currentY[1] - currentY[0]);
        // A zero start distance gives 1 instead of dividing by zero. For example, fingers 100 px
        // apart that move to 150 px give 1.5.
        return startDistance == 0 ? 1 : currentDistance / startDistance;
    }

    public float getRotation() {
        if (count < 2) {
            return 0;
        }
        float startAngle = (float) Math.atan2(startY[1] - startY[0], startX[1] - startX[0]);
        float currentAngle = (float) Math.atan2(currentY[1] - currentY[0], currentX[1] - currentX[0]);
        // Positive values turn from the x axis towards the y axis. On screen, where y points down,
        // that is clockwise, so a quarter turn clockwise gives about 1.57.
        return currentAngle - startAngle;
    }
}
