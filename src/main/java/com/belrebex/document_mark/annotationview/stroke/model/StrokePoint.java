/*
 * Stroke sample with a position, a width and a centre point that mirrors the position for equality
 * and hashing. Its bounds reach width to each side and twice width up and down, with left and top
 * clamped at 0: x 10, y 10 and width 3 give left 7, top 4, right 13, bottom 16.
 */
package com.belrebex.document_mark.annotationview.stroke.model;

import android.graphics.PointF;

public class StrokePoint {

    public float x;
    public float y;
    public float width;
    /**
     * Equality and hash use only this field, so two points at the same position are equal whatever
     * their widths; set and copyFrom keep it in step with x and y, but writing x or y directly
     * does not.
     */
    private PointF center = new PointF();

    public StrokePoint() {

    }

    public StrokePoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.center = new PointF(x, y);
    }

    public float getBottom() {
        return y + width * 2;
    }

    public float getLeft() {
        float left = x - width;
        return left < 0 ? 0 : left;
    }

    public PointF getCenter() {
        return center;
    }

    public float getRight() {
        return x + width;
    }

    public float getTop() {
        float top = y - width * 2;
        return top < 0 ? 0 : top;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StrokePoint.class != obj.getClass()) {
            return false;
        }

        StrokePoint stroke = (StrokePoint) obj;
        return com.belrebex.component.util.ObjectHelper.equalsSafe(center, stroke.center);

    }

    @Override
    public int hashCode() {
        return com.belrebex.component.util.ObjectHelper.hashAll(center);
    }

    public void set(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.center.x = x;
        this.center.y = y;
    }

    public void copyFrom(StrokePoint other) {
        this.x = other.x;
        this.y = other.y;
        this.width = other.width;
        this.center.x = other.x;
        this.center.y = other.y;
    }
}
