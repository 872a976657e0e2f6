package com.belrebex.pedometer.model;

/**
 * One row of a step ranking. type 0 is the user's own row, 1 a ranked colleague.
 */
public class PedometerItem {
    public String uid;
    public String name;
    public int rank;
    public int stepCount;
    public int type;
    public int praiseNumber;
    public boolean isPraise;
}
