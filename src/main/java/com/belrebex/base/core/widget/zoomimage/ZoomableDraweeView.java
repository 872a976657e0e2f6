/*
 * Draws a Fresco drawee image through a zoom matrix that GestureZoomController keeps. Layout gives
 * the controller the view and image rectangles, and touch events go to the controller first. When
 * the controller reports a new matrix, the view invalidates, and onDraw applies the current matrix
 * before the image is drawn.
 */
package com.belrebex.base.core.widget.zoomimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image that pinches to zoom, pans, and zooms on a double tap, through a
 * {@link GestureZoomController}.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private final GestureZoomController zoomController;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomController = GestureZoomController.create(context);
        // The controller reports each matrix change here, and the invalidate redraws the view with
        // it; without this, gestures would change the matrix but not the screen.
        zoomController.setListener(matrix -> invalidate());
        zoomController.setEnabled(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        zoomController.setViewRect(new RectF(0, 0, right - left, bottom - top));
        RectF imageBounds = new RectF();
        if (hasHierarchy()) {
            getHierarchy().getActualImageBounds(imageBounds);
        }
        // When there is no hierarchy, or it reports empty image bounds, the whole view rect is
        // used as the image rect, so the controller never gets an empty one.
        zoomController.setImageRect(imageBounds.isEmpty() ? new RectF(0, 0, right - left, bottom - top) : imageBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        // The matrix is concatenated before super.onDraw so the image is drawn in zoomed
        // coordinates, and restoreToCount keeps it off anything drawn later.
        canvas.concat(zoomController.getMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomController.onTouch(event)) {
            // Above a scale of 1.01 the parent may not intercept, so a zoomed image pans rather
            // than letting the parent scroll; near 1 the parent may take the gesture again.
            getParent().requestDisallowInterceptTouchEvent(zoomController.getScale() > 1.01f);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** A single tap calls click, a long press calls longClick; both get a null view. */
    public void setClickListeners(View.OnClickListener click, View.OnLongClickListener longClick) {
        zoomController.setListeners(click, longClick);
    }
}
