package com.belrebex.component.volley;

import com.belrebex.component.volley.image.FileImageCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs requests on a small pool of worker threads between start and stop, beside the file cache
 * that the requests share.
 */
public class RequestQueue {
    private static final int THREADS = 4;
    private final FileImageCache cache;
    private ExecutorService executor;

    public RequestQueue(FileImageCache cache) {
        this.cache = cache;
    }

    public FileImageCache getCache() {
        return cache;
    }

    public synchronized void start() {
        stop();
        executor = Executors.newFixedThreadPool(THREADS);
    }

    /** Cancels the running requests and drops the waiting ones. */
    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /** Queues the request; null when the queue is not started. */
    public synchronized Future<?> add(Runnable request) {
        return executor == null ? null : executor.submit(request);
    }
}
