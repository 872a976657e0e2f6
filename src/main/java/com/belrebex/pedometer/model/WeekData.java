package com.belrebex.pedometer.model;

/**
 * One day's bar in the week histogram: the day's label and its step count.
 */
public class WeekData {
    public String weekName;
    public int stepCount;
}
