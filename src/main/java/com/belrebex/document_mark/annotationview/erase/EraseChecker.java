/*
 * Erases whole strokes when the eraser's path crosses them. onPoint drops points with a negative
 * coordinate and points that moved no more than threshold from the last checked point, then posts
 * a check to one background HandlerThread. There checkErase tests the segment from lastPoint to
 * the new point against each segment of each stroke in the view's current list, removes the first
 * stroke it hits and asks the UI thread to refresh. lastPoint is written only on that thread, and
 * its single looper runs tasks in posting order, so the path-start and path-end resets stay
 * ordered with the checks.
 */
package com.belrebex.document_mark.annotationview.erase;

import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.annotationview.stroke.model.StrokePoint;

import java.util.ArrayList;

public class EraseChecker {
    /**
     * Volatile because the handler thread writes it while onPoint reads it on the caller's thread
     * for the distance filter.
     */
    private volatile PointF lastPoint;
    /**
     * Whether a path is in progress. Touched only by the caller of onPoint.
     */
    private boolean inPath;
    private AnnotationView view;
    private HandlerThread thread;
    private Handler handler;
    /**
     * Minimum movement in pixels, 5 dp on either axis, before another check is posted within a
     * path.
     */
    private float threshold = CommonUtils.dpToPxDefault(5);

    public EraseChecker(AnnotationView view) {
        // The thread and handler must exist before anything posts to them; startThread creates
        // them only when thread is null.
        startThread();
        this.view = view;
    }

    private void checkErase(PointF currentPointF) {

        // Runs on the handler thread. At most one stroke is removed per call, and after a removal
        // the task returns before updating lastPoint, so the next check still starts from the
        // previous anchor.
        handler.post(() -> {
            for (int i = 0; i < view.getCurrentHWPointsList().size(); i++) {
                ArrayList<StrokePoint> points = view.getCurrentHWPointsList().get(i).getPoints();
                if (points.size() > 1) {
                    for (int j = 0; j < points.size() - 1; j++) {
                        // Each stroke is treated as a polyline through consecutive point centers.
                        if (segmentsIntersect(currentPointF, lastPoint, points.get(j).getCenter(), points.get(j + 1).getCenter())) {
                            view.getCurrentHWPointsList().remove(i);
                            ThreadUtils.runOnUiThread(() -> {
                                view.refresh(false);
                            });
                            return;
                        }
                    }
                } else if (points.size() == 1) {
                    // A one-point stroke is a zero-length segment: d1 and d2 are then both 0, so
                    // it counts as hit only when the point is collinear with the eraser segment
                    // and inside its bounding box.
                    if (segmentsIntersect(currentPointF, lastPoint, points.get(0).getCenter(), points.get(0).getCenter())) {
                        view.getCurrentHWPointsList().remove(i);
                        ThreadUtils.runOnUiThread(() -> {
                            view.refresh(false);
                        });
                        return;
                    }
                }
            }
            lastPoint = currentPointF;
        });
    }

    /**
     * Z component of the 2D cross product; its sign tells on which side of the second vector the
     * first one points.
     */
    private double cross(PointF p1, PointF p2) {
        return (p1.x * p2.y) - (p1.y * p2.x);
    }

    private PointF subtract(PointF p1, PointF p2) {
        return new PointF(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * Straddle test: the bounding boxes must overlap, then each segment's ends must lie on
     * opposite sides of, or on, the other's line. Example: (0,0)-(2,2) against (0,2)-(2,0) gives
     * d1=-4, d2=4, d3=-4, d4=4, so both products are -16 and it returns true. Because the test
     * uses <= 0, touching ends and collinear overlap count too.
     */
    private boolean segmentsIntersect(PointF p1, PointF p2, PointF q1, PointF q2) {
        // 包围盒不重叠则不相交
        if (Math.min(p1.y, p2.y) > Math.max(q1.y, q2.y) || // p1p2在q1q2下方
                Math.max(p1.y, p2.y) < Math.min(q1.y, q2.y) || // p1p2在q1q2上方
                Math.min(p1.x, p2.x) > Math.max(q1.x, q2.x) || // p1p2在q1q2右侧
                Math.max(p1.x, p2.x) < Math.min(q1.x, q2.x)) { // p1p2在q1q2左侧
            return false;
        }

        // 计算 p1p2 和 q1q2 的方向
        double d1 = cross(subtract(p1, q2), subtract(q1, q2));
        double d2 = cross(subtract(p2, q2), subtract(q1, q2));
        double d3 = cross(subtract(q1, p1), subtract(p2, p1));
        double d4 = cross(subtract(q2, p1), subtract(p2, p1));

        // 两线段互相跨立则相交
        return d1 * d2 <= 0 && d3 * d4 <= 0;
    }

    private void startThread() {
        if (thread == null) {
            thread = new HandlerThread("check_thread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    /**
     * On a path's first point, a task setting lastPoint to that point is posted before the check,
     * so the first check compares the point with itself. Later points are checked only if they
     * moved more than threshold from lastPoint as seen here, which can trail the handler thread.
     */
    public void onPoint(PointF pointF, boolean isLast) {
        if (pointF.x < 0 || pointF.y < 0) {
            return;
        }
        PointF last = lastPoint;
        if (!inPath) {
            inPath = true;
            handler.post(() -> lastPoint = pointF);
            checkErase(pointF);
        } else {
            if (last == null || Math.abs(pointF.x - last.x) > threshold || Math.abs(pointF.y - last.y) > threshold) {
                checkErase(pointF);
            }
        }
        if (isLast) {
            inPath = false;
        }
        // Posted after any check from this call, so clearing lastPoint on the last point happens
        // after the final check has used it, and the next path starts with no anchor.
        handler.post(() -> {
            if (isLast) {
                lastPoint = null;
            }
        });
    }
}
