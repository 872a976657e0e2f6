/*
 * Carries three arrays (totals, non-rejected counts, unread flags) plus a festival name;
 * constructors and setters store the given array references without copying them.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

public class WorkbenchEvent {
    private int[] totalCount;
    private int[] noRejectCount;
    private boolean[] hasUnread;
    /**
     * Defaults to an empty string; only the four-argument constructor or setFestival change it,
     * and they may set null.
     */
    private String festival = "";

    /**
     * The three-argument form keeps the empty festival.
     */
    public WorkbenchEvent(int[] totalCount, int[] noRejectCount, boolean[] hasUnread) {
        this.totalCount = totalCount;
        this.noRejectCount = noRejectCount;
        this.hasUnread = hasUnread;
    }

    /**
     * Leaves all three arrays null until their setters run.
     */
    public WorkbenchEvent() {
    }

    public String getFestival() {
        return festival;
    }

    public boolean[] getHasUnread() {
        return hasUnread;
    }

    public int[] getNoRejectCount() {
        return noRejectCount;
    }

    public int[] getTotalCount() {
        return totalCount;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setHasUnread(boolean[] hasUnread) {
        this.hasUnread = hasUnread;
    }

    public void setNoRejectCount(int[] noRejectCount) {
        this.noRejectCount = noRejectCount;
    }

    public void setTotalCount(int[] totalCount) {
        this.totalCount = totalCount;
    }

    public WorkbenchEvent(int[] totalCount, int[] noRejectCount, boolean[] hasUnread, String festival) {
        this.totalCount = totalCount;
        this.noRejectCount = noRejectCount;
        this.hasUnread = hasUnread;
        this.festival = festival;
    }
}
