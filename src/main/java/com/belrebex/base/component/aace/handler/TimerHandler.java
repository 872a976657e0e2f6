/*
 * Runs a daemon thread that calls TimeoutCallback handlers after a delay in milliseconds, once or
 * repeatedly. schedule and addTask wrap each handler in a TimerTask2 and insert it into a
 * TimerQueue keyed by its absolute due time. After start(), run wakes every 500 ms, takes every
 * task that is due, calls each handler with its data, and re-inserts repeating tasks with the same
 * interval.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.model.TimerQueue;

import java.util.ArrayList;

public class TimerHandler extends Thread {
    /**
     * Holds everything needed to fire a task again: the handler, its data, whether it repeats, and
     * its interval in milliseconds.
     */
    private static class TimerTask2 {
        protected Object data;
        protected TimeoutCallback handler;

        protected int interval;

        protected boolean repeat;

        public TimerTask2(TimeoutCallback handler, Object data, boolean repeat, int interval) {
            this.handler = handler;
            this.data = data;
            this.repeat = repeat;
            this.interval = interval;
        }

        /**
         * Equality is identity, so two tasks with the same handler and data remain separate queue
         * entries.
         */
        @Override
        public boolean equals(Object obj) {
            if (!obj.getClass().equals(TimerTask2.class)) {
                return false;
            } else {
                return (this == obj);
            }
        }

        /**
         * Every task whose handler has the same class gets the same hash; equals still tells them
         * apart, so they only share a hash bucket.
         */
        @Override
        public int hashCode() {
            String key = this.handler.getClass().getName();
            return key.hashCode();
        }
    }

    protected TimerQueue<TimerTask2> queue;

    public TimerHandler() {
        this.queue = new TimerQueue<TimerTask2>();

        this.setName("AACE-TimerHandler");
        this.setDaemon(true);
    }

    /**
     * Reschedules by building a new TimerTask2 from the old one's fields, so the next run is due
     * interval ms after this moment.
     */
    protected void runTask(TimerTask2 task) {
        this.addTask(task.handler, task.data, task.repeat, task.interval);
    }

    /**
     * Repeats every tick ms and passes null data to the handler.
     */
    public void schedule(TimeoutCallback handler, int tick) {
        this.addTask(handler, null, true, tick);
    }

    public void addTask(TimeoutCallback handler, Object data, boolean repeat, int tick) {
        TimerTask2 task = new TimerTask2(handler, data, repeat, tick);
        // insert adds tick to the current time, so tick 1000 makes the task due one second from
        // now.
        this.queue.insert(task, tick);
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Tasks are only checked on each 500 ms wake-up, so a handler can fire up to about
                // half a second after its due time.
                Thread.sleep(500);
                // -1 removes the size limit, so every task due before now is taken and removed
                // from the queue.
                ArrayList<TimerTask2> tasks = this.queue.get(-1);
                if (tasks == null || tasks.isEmpty()) {
                    continue;
                }

                for (TimerTask2 task : tasks) {
                    if ((task == null) || (task.handler == null)) {
                        continue;
                    }

                    // A failing handler is caught here so the remaining due tasks in this batch
                    // still fire.
                    try {
                        task.handler.onTrigger(task.data);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // The task is re-inserted only after its handler returns, so time spent in the
                    // handler is added to each period.
                    if (task.repeat) {
                        this.runTask(task);
                    }
                }
            } catch (Throwable e) {

            }
        }
    }

}
