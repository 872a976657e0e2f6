/*
 * Callback interface that reports a changed time range by its start and end long values.
 */
package com.belrebex.qoffice.biz.workbench.main;

public interface TimeRangeListener
{
    void onTimeRangeChanged(long startDate, long endDate);
}
