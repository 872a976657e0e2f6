/*
 * Pairs a ReentrantLock with one Condition so a thread can wait for another to signal. Callers
 * must call lock() before await, timeWait, signal or broadcast, and unlock() afterwards, because
 * Condition methods require the lock to be held.
 */
package com.belrebex.base.component.aace.model;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class Event {
    protected ReentrantLock lock_;
    protected Condition cond_;

    public Event() {
        this.lock_ = new ReentrantLock();
        this.cond_ = this.lock_.newCondition();
    }

    /**
     * An interrupt is swallowed and the interrupt flag stays cleared, so the caller returns as if
     * it had been signalled.
     */
    public void await() {
        try {
            this.cond_.await();
        } catch (InterruptedException e) {
        }
    }

    public void broadcast() {
        this.cond_.signalAll();
    }

    public void lock() {
        this.lock_.lock();
    }

    public void signal() {
        this.cond_.signal();
    }

    /**
     * Converts milliseconds to nanoseconds; 200 ms becomes 200000000 ns. It may return early on a
     * signal or interrupt, and the remaining time is discarded, so callers must recheck their own
     * condition.
     */
    public void timeWait(long timeoutMs) {
        try {
            this.cond_.awaitNanos(timeoutMs * 1000000);
        } catch (InterruptedException e) {
        }
    }

    public void unlock() {
        this.lock_.unlock();
    }
}
