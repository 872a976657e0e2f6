package com.belrebex.component.thread.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Named executors by kind of work. io is unbounded and suits blocking file and network calls.
 */
public enum ExecutorPool {
    io;

    private final ExecutorService executor;

    ExecutorPool() {
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, name() + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    public Executor executor() {
        return executor;
    }
}
