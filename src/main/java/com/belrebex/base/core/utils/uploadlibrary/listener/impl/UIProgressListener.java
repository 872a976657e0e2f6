/*
 * Wraps each report from onProgress in a ProgressModel and posts it to a ProgressHandler, which
 * calls back the matching onUI method. Messages go out as START (first report only), UPDATE and,
 * when done, FINISH, in that order; the started flag is the only state kept between reports.
 */
package com.belrebex.base.core.utils.uploadlibrary.listener.impl;

import android.os.Message;

import com.belrebex.base.core.utils.uploadlibrary.listener.ProgressListener;
import com.belrebex.base.core.utils.uploadlibrary.listener.impl.handler.ProgressHandler;
import com.belrebex.base.core.utils.uploadlibrary.listener.impl.model.ProgressModel;

/**
 * A ProgressListener whose callbacks run on the main thread, whatever thread reports: onUIStart
 * before the first progress, onUIProgress for every report, and onUIFinish after the report that
 * is done.
 */
public abstract class UIProgressListener implements ProgressListener {

    /**
     * Set on the first report and never cleared, so a later transfer through the same listener
     * gets no second start.
     */
    private boolean started;

    /**
     * Built around this listener; each override forwards the report's values to the matching onUI
     * method.
     */
    private final ProgressHandler handler = new ProgressHandler(this) {
        @Override
        public void progress(UIProgressListener listener, long currentBytes, long totalBytes, boolean done) {
            listener.onUIProgress(currentBytes, totalBytes, done);
        }

        @Override
        public void start(UIProgressListener listener, long currentBytes, long totalBytes, boolean done) {
            listener.onUIStart(currentBytes, totalBytes, done);
        }

        @Override
        public void finish(UIProgressListener listener, long currentBytes, long totalBytes, boolean done) {
            listener.onUIFinish(currentBytes, totalBytes, done);
        }
    };

    @Override
    public void onProgress(long currentBytes, long contentLength, boolean done) {
        ProgressModel model = new ProgressModel(currentBytes, contentLength, done);
        // Example: reports (0,100,false) then (100,100,true) send START, UPDATE, then UPDATE,
        // FINISH, four messages in all.
        if (!started) {
            started = true;
            send(ProgressHandler.START, model);
        }
        send(ProgressHandler.UPDATE, model);
        if (done) {
            send(ProgressHandler.FINISH, model);
        }
    }

    /**
     * The message targets the handler, so the handler gets the messages in the order they are
     * sent.
     */
    private void send(int what, ProgressModel model) {
        Message message = Message.obtain(handler, what, model);
        handler.sendMessage(message);
    }

    public abstract void onUIProgress(long currentBytes, long contentLength, boolean done);

    public void onUIStart(long currentBytes, long contentLength, boolean done) {
    }

    public void onUIFinish(long currentBytes, long contentLength, boolean done) {
    }
}
