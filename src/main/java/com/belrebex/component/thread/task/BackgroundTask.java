package com.belrebex.component.thread.task;

import com.belrebex.component.util.ThreadUtils;

import java.util.concurrent.Callable;

/**
 * Work for a BackgroundExecutor together with its callbacks. doInBackground runs on a pool
 * thread; every callback runs on the main thread. A task may also be driven by hand: postResult
 * delivers a success, onException a failure, publishProgress and onStepFinished progress.
 * <p>
 * Callbacks, in order: onStart, onPreExecute, onPrepare, onBegin; then any progress
 * (onProgress, onUpdate, onProgressUpdate); then onCancelled, or onException, or the success
 * callbacks onSuccess(result), onSuccess(), onComplete(result), onDataReceived(result); last
 * onFinish, onFinished, onComplete(). All are empty here.
 */
public class BackgroundTask<Result> implements Callable<Result> {

    public Result doInBackground() throws Exception {
        return null;
    }

    @Override
    public Result call() throws Exception {
        return doInBackground();
    }

    public void onStart() {
    }

    public void onPreExecute() {
    }

    public void onPrepare() {
    }

    public void onBegin() {
    }

    public void onProgress(long progress, long total, Object... extra) {
    }

    public void onUpdate(long progress, long total, Object... extra) {
    }

    public void onProgressUpdate(long progress, long total, Object... extra) {
    }

    /**
     * A step of count items is done.
     */
    public void onProgress(int count) {
    }

    public void onSuccess(Result result) {
    }

    public void onSuccess() {
    }

    public void onComplete(Result result) {
    }

    public void onDataReceived(Result result) {
    }

    public void onException(Throwable e) {
    }

    public void onCancelled() {
    }

    public void onFinish() {
    }

    public void onFinished() {
    }

    public void onComplete() {
    }

    /**
     * Posts the progress callbacks to the main thread.
     */
    public void publishProgress(long progress, long total, Object... extra) {
        ThreadUtils.runOnUiThread(() -> {
            onProgress(progress, total, extra);
            onUpdate(progress, total, extra);
            onProgressUpdate(progress, total, extra);
        });
    }

    /**
     * Posts onProgress(count) to the main thread.
     */
    public void onStepFinished(int count) {
        ThreadUtils.runOnUiThread(() -> onProgress(count));
    }

    /**
     * Posts the success and finish callbacks to the main thread.
     */
    public void postResult(Result result) {
        ThreadUtils.runOnUiThread(() -> {
            dispatchSuccess(result);
            dispatchFinish();
        });
    }

    public final void dispatchStart() {
        onStart();
        onPreExecute();
        onPrepare();
        onBegin();
    }

    public final void dispatchSuccess(Result result) {
        onSuccess(result);
        onSuccess();
        onComplete(result);
        onDataReceived(result);
    }

    public final void dispatchFinish() {
        onFinish();
        onFinished();
        onComplete();
    }
}
