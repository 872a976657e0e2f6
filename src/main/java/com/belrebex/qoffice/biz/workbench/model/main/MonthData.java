/*
 * Bundles calendar data for display: the days that have events, festival names by day, work-day
 * flags by date and detail lists by date. Callers fill it through the constructors or setters and
 * read the same collections back, since the getters return the stored objects themselves rather
 * than copies.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;

public class MonthData {

    private Set<Integer> hasEventDay;

    private ArrayMap<Integer, String> festivals;

    private TreeMap<Long, Boolean> tipsMap;//做班提示标志

    private TreeMap<Long, ArrayList<WorkbenchDetailVo>> sourceData;

    public MonthData() {
    }

    /**
     * Empties only hasEventDay and festivals, leaving tipsMap and sourceData as they are; both
     * cleared collections must be non-null, which the no-argument constructor does not ensure.
     */
    public void clear() {
        hasEventDay.clear();
        festivals.clear();
    }

    public String getFestival(int day) {
        return festivals.get(day);
    }

    public ArrayMap<Integer, String> getFestivals() {
        return festivals;
    }

    public Set<Integer> getHasEventDay() {
        return hasEventDay;
    }

    public TreeMap<Long, ArrayList<WorkbenchDetailVo>> getSourceData() {
        return sourceData;
    }

    public TreeMap<Long, Boolean> getTipsMap() {
        return tipsMap;
    }

    /**
     * Three-way answer: null when no map was set or the date has no entry, otherwise the stored
     * flag.
     */
    public Boolean isWork(long date) {
        if (tipsMap == null) {
            return null;
        }
        return tipsMap.get(date);
    }

    public void setFestivals(ArrayMap<Integer, String> festivals) {
        this.festivals = festivals;
    }

    public void setHasEventDay(Set<Integer> hasEventDay) {
        this.hasEventDay = hasEventDay;
    }

    public void setSourceData(TreeMap<Long, ArrayList<WorkbenchDetailVo>> sourceData) {
        this.sourceData = sourceData;
    }

    public void setTipsMap(TreeMap<Long, Boolean> tipsMap) {
        this.tipsMap = tipsMap;
    }

    public MonthData(Set<Integer> hasEventDay, ArrayMap<Integer, String> festivals) {
        this.hasEventDay = hasEventDay;
        this.festivals = festivals;
    }

    public MonthData(Set<Integer> hasEventDay, ArrayMap<Integer, String> festivals, TreeMap<Long, Boolean> tipsMap) {
        this.hasEventDay = hasEventDay;
        this.festivals = festivals;
        this.tipsMap = tipsMap;
    }
}
