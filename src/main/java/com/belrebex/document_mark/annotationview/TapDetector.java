/*
 * Decides whether a touch counts as a tap: recordDown stores press position and time, which later
 * checks compare against, so it must run first.
 */
package com.belrebex.document_mark.annotationview;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.belrebex.base.core.utils.CommonUtils;

public class TapDetector {

    protected PointF currentPoint;
    protected long downTime;
    protected PointF downPoint;
    protected boolean released = true;

    // 2dp，距离2dp以内算是点击
    public static final int TAP_SLOP =  CommonUtils.dpToPxDefault(2);

    public boolean isTapAt(PointF lastPoint) {
        // Answers false while released is set, before any distance check.
        if (released) return false;
        float dx = Math.abs(downPoint.x - lastPoint.x);
        float dy = Math.abs(downPoint.y - lastPoint.y);
        long dt = System.currentTimeMillis() - downTime;

        // A tap needs movement under TAP_SLOP on each axis within 300 ms; a drift below the slop
        // after 200 ms qualifies, after 300 ms it does not.
        if (dx < TAP_SLOP && dy < TAP_SLOP && dt < 300) {
            return true;
        }

        return false;
    }

    public boolean isTap(MotionEvent ev) {
        PointF lastPoint = toPoint(ev);

        // Skips the released check; downPoint must already be set by recordDown.
        float dx = Math.abs(downPoint.x - lastPoint.x);
        float dy = Math.abs(downPoint.y - lastPoint.y);
        long dt = System.currentTimeMillis() - downTime;

        if (dx < TAP_SLOP && dy < TAP_SLOP && dt < 300) {
            return true;
        }

        return false;
    }

    public PointF toPoint(MotionEvent ev) {
        return new PointF(ev.getX(), ev.getY());
    }

    public PointF getDownPoint() {
        return downPoint;
    }

    public void recordDown(MotionEvent ev) {
        this.downPoint = toPoint(ev);
        this.downTime = System.currentTimeMillis();
    }
}
