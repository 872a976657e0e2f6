package com.belrebex.document_mark.annotationview.curve;

import com.belrebex.document_mark.annotationview.stroke.model.StrokePoint;

/**
 * Smooths a stroke with quadratic segments that run from one midpoint to the next, using the
 * shared input point as control. Width is interpolated linearly along each segment.
 */
public class BezierCurve {

    private StrokePoint controlPoint = new StrokePoint();
    private StrokePoint endPoint = new StrokePoint();
    private StrokePoint targetPoint = new StrokePoint();
    private StrokePoint startPoint = new StrokePoint();

    public BezierCurve() {
    }

    /**
     * Width goes linearly from startPoint.width at t=0 to endPoint.width at t=1.
     */
    private double interpolateZ(double val) {
        double _val = val;
        double z = lerp(startPoint.width, endPoint.width, _val);
        return z;
    }

    private double interpolateX(double val) {
        double _val = val;
        double x = quadBezier(startPoint.x, controlPoint.x, endPoint.x, _val);
        return x;
    }

    private double interpolateY(double val) {
        double _val = val;
        double y = quadBezier(startPoint.y, controlPoint.y, endPoint.y, _val);
        return y;
    }

    /**
     * Shifts the window by one input point. The old midpoint becomes the start, the old target
     * point the control, and the midpoint to the new point the end, so consecutive segments meet
     * at midpoints.
     */
    public void setTarget(float x, float y, float z) {
        startPoint.copyFrom(endPoint);
        controlPoint.copyFrom(targetPoint);
        endPoint.set(midpoint(targetPoint.x, x), midpoint(targetPoint.y, y), midpoint(targetPoint.width, z));
        targetPoint.set(x, y, z);
    }

    public void setTargetPoint(StrokePoint p) {
        setTarget(p.x, p.y, p.width);
    }

    /**
     * Returns a new StrokePoint on each call; t=0 gives startPoint and t=1 gives endPoint.
     */
    public StrokePoint pointAt(double t) {
        float x = (float) interpolateX(t);
        float y = (float) interpolateY(t);
        float z = (float) interpolateZ(t);
        StrokePoint p = new StrokePoint();
        p.set(x, y, z);
        return p;
    }

    /**
     * Starts a curve from p through its quarter point to the p–c midpoint. All three are
     * collinear, so the first piece is straight. c is kept as the target for the next setTarget.
     */
    public void setSegment(float px, float py, float pz, float cx, float cy, float cz) {
        startPoint.set(px, py, pz);
        float midX = midpoint(px, cx);
        float midY = midpoint(py, cy);
        float midZ = midpoint(pz, cz);
        endPoint.set(midX, midY, midZ);
        controlPoint.set(midpoint(px, midX), midpoint(py, midY), midpoint(pz, midZ));
        targetPoint.set(cx, cy, cz);
    }

    public void setSegmentPoints(StrokePoint p1, StrokePoint p2) {
        setSegment(p1.x, p1.y, p1.width, p2.x, p2.y, p2.width);
    }

    /**
     * Summed in double, then narrowed to float.
     */
    private float midpoint(float a, float b) {
        return (float) ((a + b) / 2.0);
    }

    // Quadratic Bezier in expanded polynomial form
    private double quadBezier(double p1, double p2, double p3, double t) {
        // Example: p1=0, p2=10, p3=4, t=0.5 gives -4 + 10 + 0 = 6, the same as 0.25*0 + 0.5*10 +
        // 0.25*4.
        return (p3 - p2 * 2.0 + p1) * t * t + (p2 - p1) * 2.0 * t + p1;
    }

    private double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }
}
