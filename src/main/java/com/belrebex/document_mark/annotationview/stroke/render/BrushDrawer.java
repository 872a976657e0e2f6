/*
 * Draws each stroke as a chain of filled ovals stamped along the straight line between consecutive
 * interpolated points, with the oval size moving linearly from one point's width to the next.
 * interpolate samples the Bézier curve into points and segmentPoints, and drawPoints drains
 * segmentPoints, keeping lastPoint between calls so each batch joins the one before.
 */
package com.belrebex.document_mark.annotationview.stroke.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.belrebex.document_mark.annotationview.stroke.model.StrokePoint;

/**
 * 画笔渲染器，不管是不是真的笔，统一按毛笔在画，速度快慢之间有粗细
 */
public class BrushDrawer extends StrokeDrawer {

    private void drawOvalSegments(Canvas canvas, double startX, double startY, double startW,
                                  double endX, double endY, double endW, Paint paint) {
        double distance = Math.hypot(
                startX - endX,
                startY - endY
        );
        double step;
        // Oval spacing depends on stroke width: one oval per 2 px below 6, one per 4 px above 60,
        // else one per 3 px. Distance 30 at width 10 gives 10 steps, so 11 ovals 30/11 apart; the
        // end point is drawn as the start of the next segment.
        if (paint.getStrokeWidth() < 6) {
            step = (distance / 2);
        } else {
            if (paint.getStrokeWidth() > 60) {
                step = (distance / 4);
            } else {
                step = (distance / 3);
            }
        }

        int count = (int) step + 1;
        double stepX = (endX - startX) / count;
        double stepY = (endY - startY) / count;
        double stepW = (endW - startW) / count;

        for (int i = 0; i < count; i++) {
            RectF oval = new RectF();
            // The box is 3w by 3w, so each oval is a circle of diameter 3w centred half a width
            // right of and above the point.
            oval.set((float) (startX - startW), (float) (startY - (startW * 2)), (float) (startX + startW * 2), (float) (startY + startW));
            canvas.drawOval(oval, paint);

            startX += stepX;
            startY += stepY;
            startW += stepW;
        }
    }

    @Override
    protected void drawSegment(Canvas canvas, StrokePoint point, Paint paint) {
        drawOvalSegments(canvas, lastPoint.x, lastPoint.y, lastPoint.width, point.x, point.y, point.width, paint);
    }

    @Override
    protected void interpolate(double distance) {
        double step;
        // The cast applies to distance before the integer division: distance 45 gives 45 / 20 = 2
        // and a step of 1/3, while any distance under 20 gives step 1 and a single sample at 0.
        step = 1.0 / ((int) distance / 20 + 1);
        for (double f = 0.0f; f < 1.0f; f += step) {
            StrokePoint point = curveSmoother.pointAt(f);
            // A sample at the same position as the last stored point is skipped, since equality
            // compares position only.
            if (points.isEmpty() || !point.equals(points.get(points.size() - 1))) {
                points.add(point);
                segmentPoints.add(point);
            }
        }
    }

    @Override
    protected void drawPoints(Canvas canvas, Paint paint, boolean expandDirty) {

        if (segmentPoints.isEmpty()) {
            try {
                throw new NullPointerException();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        int i = 0;
        // At the start of a stroke or group, the first point only seeds lastPoint and is not drawn
        // itself.
        if (lastPoint == null) {
            lastPoint = segmentPoints.get(0);
            i++;
        }

        for (; i < segmentPoints.size(); i++) {
            StrokePoint point = segmentPoints.get(i);
            // A null paint, as drawPending passes, falls back to the drawer's own paint.
            if (paint == null) {
                drawSegmentIfMoved(canvas, point, this.paint);
            } else {
                drawSegmentIfMoved(canvas, point, paint);
            }
            lastPoint = point;
            if (expandDirty) {
                expandDirtyRect(point);
            }
        }
        // Drained so the next call draws only newer points.
        segmentPoints.clear();
    }
}
