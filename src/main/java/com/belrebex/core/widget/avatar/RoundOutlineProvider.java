/*
 * Clips a view to a rounded rectangle with a fixed corner radius; it is passed to
 * setOutlineProvider together with setClipToOutline.
 */
package com.belrebex.core.widget.avatar;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.belrebex.base.core.utils.LogUtils;

public class RoundOutlineProvider extends ViewOutlineProvider {

    private float radius;

    public RoundOutlineProvider(float radius) {
        LogUtils.logTrace("aaaaaa", "xx=" + radius);
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        LogUtils.logTrace("aaaaaa", "view.getWidth()=" + view.getWidth());

        // The rectangle is rebuilt from the view's current size on each request, so it follows
        // resizes while the radius stays fixed.
        outline.setRoundRect(new Rect(0, 0, view.getWidth(),
                view.getHeight()), radius);
    }

}
