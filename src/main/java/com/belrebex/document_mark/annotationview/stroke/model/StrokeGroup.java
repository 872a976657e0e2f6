/*
 * One finished stroke: its interpolated points and the color it was drawn in. The list is kept as
 * passed, not copied, and the empty constructor leaves it null.
 */
package com.belrebex.document_mark.annotationview.stroke.model;

import java.util.ArrayList;

/**
 * 连续的笔画集合
 */
public class StrokeGroup {

    private int color;

    private ArrayList<StrokePoint> points;

    public StrokeGroup() {

    }

    public int getColor() {
        return color;
    }

    public ArrayList<StrokePoint> getPoints() {
        return points;
    }

    public StrokeGroup(ArrayList<StrokePoint> points, int color) {
        this.points = points;
        this.color = color;
    }
}
