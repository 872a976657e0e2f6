package com.belrebex.qoffice.biz.workbench.model.main;

/**
 * How a team schedule sorts among others: the team order of its first and second joiner, or, when
 * all members take part, one order alone.
 */
public class ScheduleOrder {

    private final boolean allIn;

    private final int firstOrder;

    private final int secondOrder;

    /** All members take part. */
    public ScheduleOrder(int firstOrder) {
        this.allIn = true;
        this.firstOrder = firstOrder;
        this.secondOrder = firstOrder;
    }

    public ScheduleOrder(int firstOrder, int secondOrder) {
        this.allIn = false;
        this.firstOrder = firstOrder;
        this.secondOrder = secondOrder;
    }

    public boolean isAllIn() {
        return allIn;
    }

    public int getFirstOrder() {
        return firstOrder;
    }

    public int getSecondOrder() {
        return secondOrder;
    }
}
