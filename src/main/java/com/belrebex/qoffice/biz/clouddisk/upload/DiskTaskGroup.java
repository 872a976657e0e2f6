package com.belrebex.qoffice.biz.clouddisk.upload;

import java.util.LinkedList;

/**
 * The queue of transfers, run one at a time in the order they were added: a job added while the
 * queue is idle starts at once, the next one when the running job ends or fails. The listener
 * that start sets hears of each job that ends or fails.
 */
public class DiskTaskGroup implements UploadQueue {
    private final LinkedList<UploadJob> jobs = new LinkedList<>();
    private UploadJob running;
    private QueueListener listener;

    @Override
    public void add(UploadJob job) {
        synchronized (this) {
            if (job == null || jobs.contains(job)) {
                return;
            }
            jobs.add(job);
        }
        next();
    }

    @Override
    public synchronized void remove(UploadJob job) {
        jobs.remove(job);
    }

    @Override
    public synchronized boolean isEmpty() {
        return jobs.isEmpty();
    }

    public void start(QueueListener listener) {
        this.listener = listener;
        next();
    }

    private void next() {
        UploadJob job;
        synchronized (this) {
            if (running != null || jobs.isEmpty()) {
                return;
            }
            job = jobs.peek();
            running = job;
        }
        job.setListener(new UploadJob.Listener() {
            @Override
            public void onError(UploadJob job, Throwable throwable) {
                done(job);
                if (listener != null) {
                    listener.onError(job, throwable);
                }
                next();
            }

            @Override
            public void onFinished(UploadJob job) {
                done(job);
                if (listener != null) {
                    listener.onFinished(job);
                }
                next();
            }
        });
        job.start();
    }

    private synchronized void done(UploadJob job) {
        jobs.remove(job);
        if (running == job) {
            running = null;
        }
    }
}
