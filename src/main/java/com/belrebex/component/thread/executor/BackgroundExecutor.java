package com.belrebex.component.thread.executor;

import com.belrebex.component.thread.pool.ThreadPoolManager;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.util.ThreadUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Runs one task on the shared pool of ThreadPoolManager and reports to its BackgroundTask on the
 * main thread: the start callbacks before the work, then cancellation, failure or success, then
 * the finish callbacks. Nothing runs until start() or execute() (submit starts at once); an
 * executor runs once.
 * Name, tag, group, code and request code only label it.
 */
public class BackgroundExecutor<Result> {

    private final Callable<Result> task;
    private final BackgroundTask<Result> callback;
    private String name;
    private String tag;
    private String group;
    private String code;
    private int requestCode;
    private boolean cancelable = true;
    private volatile boolean cancelled;
    private boolean started;
    private Future<?> future;

    /**
     * callback may be null.
     */
    public BackgroundExecutor(Callable<Result> task, BackgroundTask<Result> callback) {
        this.task = task;
        this.callback = callback;
    }

    public static <R> BackgroundExecutor<R> create(Callable<R> task, BackgroundTask<R> callback) {
        return new BackgroundExecutor<>(task, callback);
    }

    public static BackgroundExecutor<Void> create(Runnable runnable) {
        return new BackgroundExecutor<>(() -> {
            runnable.run();
            return null;
        }, null);
    }

    public static BackgroundExecutor<Void> fromRunnable(Runnable runnable) {
        return create(runnable);
    }

    public static BackgroundExecutor<Void> newTask(Runnable runnable) {
        return create(runnable);
    }

    /**
     * Started at once; a caller may still label it, and its later start() does nothing.
     */
    public static BackgroundExecutor<Void> submit(Runnable runnable) {
        BackgroundExecutor<Void> executor = create(runnable);
        executor.start();
        return executor;
    }

    /**
     * Runs the runnable on the pool at once.
     */
    public static void execute(Runnable runnable) {
        ThreadPoolManager.INSTANCE.getExecutor().execute(runnable);
    }

    public static void post(Runnable runnable) {
        execute(runnable);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExecutorName(String name) {
        this.name = name;
    }

    public void setTaskName(String taskName) {
        this.tag = taskName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getGroup() {
        return group;
    }

    public String getCode() {
        return code;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Stops a cancelable executor: the work is interrupted and only onCancelled and the finish
     * callbacks follow. Returns false for one made not cancelable.
     */
    public boolean cancel() {
        if (!cancelable) {
            return false;
        }
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
        return true;
    }

    public void execute() {
        start();
    }

    /**
     * Starts the work once; later calls do nothing.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        if (callback != null) {
            ThreadUtils.runOnUiThread(callback::dispatchStart);
        }
        future = ThreadPoolManager.INSTANCE.getExecutor().submit(this::run);
    }

    private void run() {
        Result result = null;
        Throwable error = null;
        if (!cancelled) {
            try {
                result = task.call();
            } catch (Throwable e) {
                error = e;
            }
        }
        if (callback == null) {
            if (error != null && !cancelled) {
                error.printStackTrace();
            }
            return;
        }
        final Result finalResult = result;
        final Throwable finalError = error;
        ThreadUtils.runOnUiThread(() -> {
            if (cancelled) {
                callback.onCancelled();
            } else if (finalError != null) {
                callback.onException(finalError);
            } else {
                callback.dispatchSuccess(finalResult);
            }
            callback.dispatchFinish();
        });
    }
}
