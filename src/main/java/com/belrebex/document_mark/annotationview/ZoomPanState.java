/*
 * Keeps the zoom level and pan offset for a view showing content of a fixed size, and maps screen
 * points to content coordinates. A pinch starts with trackFocus, which fixes the pivot and the
 * finger distance. Each onScaleMove then rescales from the distance ratio and pans by the pivot's
 * movement, while a one-finger drag uses beginPan followed by panTo. Both gestures go through
 * moveTo, which recomputes the offset limits for the current scale and pivot and clamps the offset
 * so content edges cannot be dragged inside the view.
 */
package com.belrebex.document_mark.annotationview;

import android.graphics.PointF;
import android.view.MotionEvent;

public class ZoomPanState {

    /**
     * Pan offset in content units: a content point appears on screen at (content + offset +
     * margin) * scale plus the pivot shift lastFocus * (1 - scale).
     */
    private float offsetX;
    private float offsetY;
    private float maxOffsetX;
    private float minOffsetX;
    private float maxOffsetY;
    private float minOffsetY;
    /**
     * Finger distance at the previous pinch event; updateScale divides by it, so trackFocus must
     * have set it to a non-zero value first.
     */
    private float lastDistance;

    private float centerX;
    private float centerY;

    private float marginX;
    private float marginY;
    private int width;
    private int height;
    private int contentWidth;
    private int contentHeight;
    private float scale = 1;

    private PointF lastFocus;
    /**
     * Point that moveTo measures movement from; beginPan or trackFocus must set it before any
     * move.
     */
    private PointF lastTouch;


    public ZoomPanState(int contentWidth, int contentHeight, int viewWidth, int viewHeight) {

        // Content shorter than the view is centred vertically: a view 1000 high with content 600
        // high gives marginY 200, and marginX is always 0.
        this.marginY = viewHeight >= contentHeight ? (viewHeight - contentHeight) * 1.0f / 2 : 0.0F;
        this.marginX = 0.0F;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        width = viewWidth;
        height = viewHeight;
        centerX = viewWidth / 2.0f;
        centerY = viewHeight / 2.0f;
    }

    private void moveTo(PointF touched) {
        // Panning before any pinch uses (0,0) as the pivot.
        if (lastFocus == null) {
            lastFocus = new PointF(0, 0);
        }
        // Upper bound keeps the content's left edge at or left of the view's left edge: pivot x
        // 100, scale 2 and no margin give (200 - 100) / 2 = 50, and the bound never drops below 0.
        maxOffsetX = (lastFocus.x - marginX) * scale - lastFocus.x;
        maxOffsetX = maxOffsetX / scale;
        if (maxOffsetX < 0) {
            maxOffsetX = 0.0f;
        }

        // Lower bound keeps the right edge at or past the view's right edge: width 1000, pivot 100
        // and scale 2 give (1800 - 900) / 2 = 450, so minOffsetX is -450; at scale 1 it is 0.
        float maxOffsetHorizontal = (width - lastFocus.x - marginX) * scale - (width - lastFocus.x);
        maxOffsetHorizontal = maxOffsetHorizontal / scale;
        if (maxOffsetHorizontal < 0) {
            minOffsetX = 0.0f;
        } else {
            minOffsetX = -maxOffsetHorizontal;
        }

        maxOffsetY = (lastFocus.y - marginY) * scale - lastFocus.y;
        maxOffsetY = maxOffsetY / scale;
        if (maxOffsetY < 0) {
            maxOffsetY = 0.0f;
        }

        // Content taller than the view adds its overflow to the downward range: height 1000,
        // content 1500, pivot y 500 and scale 1 give minOffsetY -500, so the extra 500 can scroll
        // into view.
        float maxOffsetVertical = height - lastFocus.y;
        if (contentHeight > height) {
            maxOffsetVertical = (contentHeight - height + maxOffsetVertical) * scale - maxOffsetVertical;
        } else {
            maxOffsetVertical = (maxOffsetVertical - marginY) * scale - maxOffsetVertical;
        }
        maxOffsetVertical = maxOffsetVertical / scale;
        if (maxOffsetVertical < 0) {
            minOffsetY = 0.0f;
        } else {
            minOffsetY = -maxOffsetVertical;
        }
        // Screen movement since lastTouch is divided by scale to get content units, then clamped
        // to the range above.
        float dx = touched.x - lastTouch.x;
        float dy = touched.y - lastTouch.y;
        offsetX = offsetX + dx / scale;
        if (offsetX > maxOffsetX) {
            offsetX = maxOffsetX;
        }

        if (offsetX < minOffsetX) {
            offsetX = minOffsetX;
        }

        offsetY = offsetY + dy / scale;
        if (offsetY > maxOffsetY) {
            offsetY = maxOffsetY;
        }

        if (offsetY < minOffsetY) {
            offsetY = minOffsetY;
        }

        lastTouch = touched;

    }

    /**
     * Inverts the forward mapping: scale 2, pivot (100,100), zero offset and zero margin send
     * screen x 300 to (300 + 100) / 2 = 200.
     */
    public PointF screenToContent(float x, float y) {
        float centerShiftX = 0;
        float centerShiftY = 0;
        if (lastFocus != null) {
            centerShiftX = lastFocus.x - scale * lastFocus.x;
            centerShiftY = lastFocus.y - scale * lastFocus.y;
        }
        float xInContent = (x - offsetX * scale - marginX * scale - centerShiftX) / scale;
        float yInContent = (y - offsetY * scale - marginY * scale - centerShiftY) / scale;
        return new PointF(xInContent, yInContent);
    }

    public PointF screenToContentNoMargin(float x, float y) {
        float centerShiftX = 0;
        float centerShiftY = 0;
        if (lastFocus != null) {
            centerShiftX = lastFocus.x - scale * lastFocus.x;
            centerShiftY = lastFocus.y - scale * lastFocus.y;
        }
        float xInContent = (x - offsetX * scale - centerShiftX) / scale;
        float yInContent = (y - offsetY * scale - centerShiftY) / scale;
        return new PointF(xInContent, yInContent);
    }

    public void trackFocus(MotionEvent event) {
        PointF oldFocus = lastFocus;
        lastFocus = GeometryUtils.midpointOfPointers(event);
        lastTouch = lastFocus;
        lastDistance = GeometryUtils.pointerDistance(event);
        if (oldFocus != null) {
            // Moving the pivot would shift the image by the change in pivot shift; adding that
            // change back to the offset keeps the content under the fingers still.
            float dx = (oldFocus.x - oldFocus.x * scale - (lastFocus.x - lastFocus.x * scale)) / scale;
            float dy = (oldFocus.y - oldFocus.y * scale - (lastFocus.y - lastFocus.y * scale)) / scale;
            offsetX = offsetX + dx;
            offsetY = offsetY + dy;
        }
    }

    public void onScaleMove(MotionEvent event) {
        updateScale(event);
        moveTo(GeometryUtils.midpointOfPointers(event));
    }

    public void updateScale(MotionEvent event) {
        float distance = GeometryUtils.pointerDistance(event);
        float newScale = scale;

        // Works out to scale * distance / lastDistance, clamped to 1..3: scale 1.5 with the
        // fingers going from 200 to 300 apart gives 2.25, and going to 500 apart gives 3.
        newScale = newScale * ((distance - lastDistance) / lastDistance + 1);
        lastDistance = distance;
        if (newScale > 3) {
            newScale = 3;
        }
        if (newScale < 1) {
            newScale = 1;
        }
        scale = newScale;
    }

    public PointF getCenterContent() {
        return screenToContentNoMargin(centerX, centerY);
    }

    public PointF getLastFocus() {
        return lastFocus;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public float getMarginX() {
        return marginX;
    }

    public float getMarginY() {
        return marginY;
    }

    public float getScale() {
        return scale;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void reset() {
        scale = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
    }

    public void beginPan(MotionEvent event) {
        lastTouch = new PointF(event.getX(), event.getY());
    }

    public void panTo(MotionEvent event) {
        moveTo(new PointF(event.getX(), event.getY()));
    }
}
