/*
 * Carries a set of integer targets and answers whether a given target is in it.
 */
package com.belrebex.core.eventbus;

import java.util.HashSet;

public class EventUpdateSchedule {
    private HashSet<Integer> targets;


    public EventUpdateSchedule(HashSet<Integer> targets) {
        this.targets = targets;
    }

    public HashSet<Integer> getTargets() {
        return targets;
    }

    /**
     * Null targets means nothing matches, so an event built with the empty constructor never
     * matches any target.
     */
    public boolean isTarget(int target) {
        if (targets == null) {
            return false;
        } else {
            return targets.contains(target);
        }
    }

    public void setTargets(HashSet<Integer> targets) {
        this.targets = targets;
    }

    /**
     * Builds a new one-element set holding the given target.
     */
    public EventUpdateSchedule(Integer target) {
        targets = new HashSet<>();
        targets.add(target);
    }

    public EventUpdateSchedule() {
    }
}
