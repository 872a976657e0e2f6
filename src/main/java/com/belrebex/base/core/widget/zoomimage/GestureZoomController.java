/*
 * Adds tap, double-tap and long-press handling to ZoomController. It feeds every touch to a
 * GestureDetector before the parent's pinch and drag handling. A double tap toggles the zoom:
 * above scale 1 it goes back to 1, otherwise it zooms to 2, centered on the tapped point in
 * normalized image coordinates. A confirmed single tap and a long press call the View listeners
 * given to setListeners, with null as the view. While the controller is disabled, which is the
 * parent's starting state, no touch reaches either path.
 */
package com.belrebex.base.core.widget.zoomimage;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureZoomController extends ZoomController implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    private GestureDetector gestureDetector;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public GestureZoomController(ZoomTarget zoomable, Context context) {
        super(zoomable);

        // This object serves as both the gesture listener and the double-tap listener, so one
        // detector drives all the callbacks below.
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    public static GestureZoomController create(Context context) {
        return new GestureZoomController(ZoomTarget.newInstance(), context);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        if (isEnabled()) {
            // The detector's return value is ignored, so returning false from onDown or onScroll
            // does not stop detection or affect the result. Only the parent's handling decides
            // what onTouch returns.
            gestureDetector.onTouchEvent(event);
            return super.onTouch(event);
        }

        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        PointF pos = new PointF(motionEvent.getX(), motionEvent.getY());
        PointF normalized = toImagePoint(pos);

        // For example, scale 2.5 zooms to 1 and scale 1 zooms to 2. zoomTo then clamps either
        // target to the min and max scale. getScale reads the x scale entry, so with rotation on
        // the test uses that entry rather than the true scale.
        if (getScale() > 1) {
            zoomTo(1, normalized);
        } else {
            zoomTo(2, normalized);
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        if (longClickListener != null) {
            // The listener receives null as the view, and its return value is ignored.
            longClickListener.onLongClick(null);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (clickListener != null) {
            // The click listener receives null as the view. A confirmed single tap fires only once
            // the detector has ruled out a double tap.
            clickListener.onClick(null);
        }

        return false;
    }

    public void setListeners(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }
}
