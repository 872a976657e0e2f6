/*
 * Main-thread Handler that turns progress messages into callbacks on a UI listener. A sender posts
 * a Message whose what is UPDATE, START or FINISH and whose obj is a ProgressModel. handleMessage
 * unpacks the model's current bytes, content length and done flag and passes them, with the
 * listener, to the matching abstract method that a subclass implements. The listener is held only
 * weakly, so once it has been collected, pending messages are dropped instead of keeping it alive.
 */
package com.belrebex.base.core.utils.uploadlibrary.listener.impl.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belrebex.base.core.utils.uploadlibrary.listener.impl.UIProgressListener;
import com.belrebex.base.core.utils.uploadlibrary.listener.impl.model.ProgressModel;

import java.lang.ref.WeakReference;

/**
 * 自定义进度Handler
 *
 *
 */

public abstract class ProgressHandler extends Handler {

    public final static int UPDATE = 1;
    public final static int START = 2;
    public final static int FINISH = 3;


    /**
     * Weak, so queued messages do not keep the listener, and whatever it references, reachable.
     */
    private final WeakReference<UIProgressListener> mUIProgressListenerWeakReference;

    public ProgressHandler(UIProgressListener uiProgressListener) {
        // Bound to the main looper, so every callback runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.mUIProgressListenerWeakReference = new WeakReference<>(uiProgressListener);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UPDATE:
                UIProgressListener uiProgressListener = mUIProgressListenerWeakReference.get();
                if (uiProgressListener != null) {
                    // For all three codes obj must be a ProgressModel; any other type fails this
                    // cast.
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    progress(uiProgressListener, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            case START:
                uiProgressListener = mUIProgressListenerWeakReference.get();
                if (uiProgressListener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    // In each case the model's isDone value is the fourth argument, so start
                    // receives it as hasMultipleFiles and finish receives it as allFinished.
                    start(uiProgressListener, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            case FINISH:
                uiProgressListener = mUIProgressListenerWeakReference.get();
                if (uiProgressListener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    finish(uiProgressListener, progressModel.getCurrentBytes(), progressModel.getContentLength(), progressModel.isDone());
                }
                break;
            // Unknown codes go to the base Handler, which does nothing with them.
            default:
                super.handleMessage(msg);
                break;
        }
    }


    public abstract void progress(UIProgressListener uiProgressListener, long currentBytes, long totalBytes, boolean done);

    public abstract void start(UIProgressListener uiProgressListener, long currentBytes, long totalBytes, boolean hasMultipleFiles);

    public abstract void finish(UIProgressListener uiProgressListener, long currentBytes, long totalBytes, boolean allFinished);
}
