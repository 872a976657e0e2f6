package com.belrebex.document_mark.annotationview;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.List;

public class GeometryUtils {

    /**
     * Calculates the angle between two points around an arbitrary 0,0 point
     *
     * @param point1 First point
     * @param point2 the other point
     * @return the angle in degrees
     */
    public static float angleBetweenPoints(PointF point1, PointF point2) {
        // The angle points from point2 towards point1, with y growing downward. For example,
        // point1 (1,1) and point2 (0,0) give 45.
        double dx = point1.x - point2.x;
        double dy = point1.y - point2.y;
        double angle = Math.atan2(dy, dx);
        // Result is in degrees, in the range -180 to 180.
        return (float) Math.toDegrees(angle);
    }

    /**
     * Returns the angle between the first and second pointer relative to the x-axis
     *
     * @param event MotionEvent
     * @return float angle between pointers in degrees
     */
    public static float angleBetweenPointers(MotionEvent event) {
        // Needs at least two pointers in the event, because index 1 is read.
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        double angle = Math.atan2(dy, dx);
        return (float) Math.toDegrees(angle);
    }

    // 将 point 绕 centerPoint 旋转 angleDegree 度
    public static PointF rotatePoint(PointF centerPoint, PointF point, float angleDegree) {
        float x = centerPoint.x;
        float y = centerPoint.y;
        float _x = point.x;
        float _y = point.y;

        float preRotationX = _x - x;
        float preRotationY = _y - y;

        // 0.017453292 is π/180, which turns degrees into radians.
        double rotateAngleArc = angleDegree * 0.017453292F;
        // Standard 2D rotation about the centre. For example, (1,0) about (0,0) by 90 gives (0,1),
        // which is clockwise on a y-down screen.
        float rotationX = (float) Math.cos(rotateAngleArc) * preRotationX - (float) Math.sin(rotateAngleArc) * preRotationY + x;
        float rotationY = preRotationX * (float) Math.sin(rotateAngleArc) + preRotationY * (float) Math.cos(rotateAngleArc) + y;
        return new PointF(rotationX, rotationY);
    }

    public static int maxRowSize(List<List<Bitmap>> bitmap) {
        // An empty outer list gives 0.
        int max = 0;
        for (List<Bitmap> rows : bitmap) {
            if (rows.size() > max) {
                max = rows.size();
            }
        }
        return max;
    }

    /**
     * Calculates the position of the midpoint between two pointers
     *
     * @param event TouchEvent to calculate midpoint from
     * @return Midpoint between first and second pointer
     */
    public static PointF midpointOfPointers(MotionEvent event) {
        // Like the other pointer helpers, this needs pointer indexes 0 and 1.
        float x = (event.getX(1) + event.getX(0)) / 2;
        float y = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(x, y);
    }

    public static float distanceBetweenPoints(PointF point1, PointF point2) {
        float x = point1.x - point2.x;
        float y = point1.y - point2.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x*x + y*y);
    }

    /**
     * @param downPoint        点击点
     * @param currentRectAngle 当前图形旋转角度
     * @param rectF            图形框
     * @return true 包含，false不包含
     */
    public static boolean isPointInRotatedRect(PointF downPoint, float currentRectAngle, RectF rectF) {
        float x1, y1;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        // Offset from the rect centre. The point is rotated about that centre and then tested
        // against the unrotated rect.
        float dx = downPoint.x - centerX;
        float dy = downPoint.y - centerY;
        x1 = (float) (dx * Math.cos(Math.toRadians(currentRectAngle)) - dy * Math.sin(Math.toRadians(currentRectAngle)));
        y1 = (float) (dx * Math.sin(Math.toRadians(currentRectAngle)) + dy * Math.cos(Math.toRadians(currentRectAngle)));
        x1 = x1 + rectF.centerX();
        y1 = y1 + rectF.centerY();
        return rectF.contains(x1, y1);
    }

}
