/*
 * Immutable pair of a double distance and an int step count, both fixed by the constructor and
 * exposed only through getters.
 */
package com.belrebex.pedometer.data;

public class MeasureRecord {

    private double distance;
    private int steps;

    public MeasureRecord(double distance, int steps) {
        this.distance = distance;
        this.steps = steps;
    }


    public double getDistance() {
        return distance;
    }

    public int getSteps() {
        return steps;
    }
}
