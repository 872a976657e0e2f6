/*
 * Abstract contract for a drawing controller that turns touch events and stroke coordinates into
 * drawing. It reports whether it is enabled, accepts bounds, and exposes its layer, frame, zoom
 * factor and pen settings.
 */
package com.belrebex.base.core.widget.graffitiview;

import android.view.MotionEvent;

public abstract class GraffitiController {
    public abstract boolean isEnabled();

    public abstract void startStroke(float x, float y);

    public abstract void moveStroke(float x, float y);

    public abstract void handleTouchDown(MotionEvent ev);

    public abstract void handleTouchUp(MotionEvent ev);

    public abstract GraffitiLayer getLayer();

    public abstract GraffitiFrame getFrame();

    public abstract void setBounds(int left, int top, int width, int height);

    public abstract float getZoom();

    public abstract PenSettings getPen();
}
