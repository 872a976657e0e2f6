/*
 * Keeps values ordered by absolute due time in milliseconds so the due ones can be taken out in
 * order. dataMap_ maps each value to its due time, and queue_ maps each time to the values due
 * then, in insertion order. The two maps are kept in step by add and remove. A value appears at
 * most once, judged by its equals and hashCode; adding it again moves it to the new time.
 */
package com.belrebex.base.component.aace.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class TimerQueue<K> {

    protected HashMap<K, Long> dataMap_;
    protected TreeMap<Long, LinkedList<K>> queue_;

    public TimerQueue() {
        this.dataMap_ = new HashMap<K, Long>();
        this.queue_ = new TreeMap<Long, LinkedList<K>>();
    }

    /**
     * Example: add(a, 100) then add(a, 200) first removes a from bucket 100, so a is due only at
     * 200.
     */
    public void add(K val, long timeval) {

        if (this.dataMap_.containsKey(val)) {
            this.remove(val);
        }

        this.dataMap_.put(val, timeval);

        LinkedList<K> list = this.queue_.get(timeval);
        if (list == null) {
            list = new LinkedList<K>();
            list.add(val);
            this.queue_.put(timeval, list);
        } else {
            list.add(val);
        }
    }

    /**
     * Walks buckets in ascending time and collects values due strictly before now, stopping after
     * n values when n is positive. It returns null when nothing is due; otherwise it removes and
     * returns what it collected. Example: with buckets now-10 holding [a, b] and now+5 holding
     * [c], get(1) returns [a] and leaves b and c.
     */
    public ArrayList<K> get(int n) {
        long timeout = System.currentTimeMillis();
        ArrayList<K> result = null;

        if (n > 0) {
            result = new ArrayList<K>(n);
        } else {
            result = new ArrayList<K>();
        }

        int count = 0;
        for (Map.Entry<Long, LinkedList<K>> entry : this.queue_.entrySet()) {
            Long tt = entry.getKey();
            // A bucket due exactly at the current millisecond is not taken yet.
            if (tt >= timeout) {
                break;
            }

            LinkedList<K> list = entry.getValue();
            if (list == null) {
                continue;
            }

            boolean isBreak = false;

            for (K k : list) {
                result.add(k);
                count++;

                if (n > 0 && count >= n) {
                    isBreak = true;
                    break;
                }
            }

            if (isBreak) {
                break;
            }
        }

        // Callers must handle null rather than an empty list.
        if (result.isEmpty()) {
            return null;
        }

        // Removal waits until the walk is over, because remove changes the lists and map being
        // iterated.
        for (K k : result) {
            this.remove(k);
        }

        return result;
    }

    /**
     * tick is relative to now, and the method always returns true.
     */
    public boolean insert(K val, int tick) {
        long timeval = System.currentTimeMillis() + tick;

        this.add(val, timeval);

        return true;
    }

    public boolean remove(K val) {

        // Removing a value that is not queued returns false and changes nothing.
        Long timeval = this.dataMap_.remove(val);
        if (timeval == null) {
            return false;
        }

        LinkedList<K> list = this.queue_.get(timeval);
        if (list == null) {
            return true;
        }

        if (list.remove(val)) {
            // Empty buckets are dropped so get does not walk them and the map does not grow with
            // stale times.
            if (list.isEmpty()) {
                this.queue_.remove(timeval);
            }
        }

        return true;
    }
}
