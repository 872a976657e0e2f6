/*
 * Runs one background HandlerThread, started lazily, that executes posted tasks one at a time in
 * posting order for all the index classes. quit stops the looper, drops the handler and clears the
 * singleton. The released instance then ignores posts, while the next getInstance call builds a
 * fresh instance that can start a new thread.
 */
package app.contacts.index.entry;

import android.os.Handler;
import android.os.HandlerThread;

public class SearchThread {
    private static SearchThread instance;

    private HandlerThread thread;
    private Handler handler;
    private boolean released;

    private SearchThread() {
    }

    public static SearchThread getInstance() {
        if (instance == null) {
            synchronized (SearchThread.class) {
                if (instance == null) {
                    instance = new SearchThread();
                }
            }
        }
        return instance;
    }

    /**
     * Not synchronized itself; it is reached through the synchronized post.
     */
    protected void ensureThread() {
        if (thread == null && !released) {
            thread = new HandlerThread("search-handler-thread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public synchronized void post(Runnable runnable) {
        ensureThread();
        // After quit, released is true and no thread exists, so the task is dropped without
        // notice.
        if (released) {
            return;
        }
        handler.post(runnable);
    }

    public synchronized void quit() {
        if (thread != null) {
            try {
                // HandlerThread.quit discards messages still waiting in the queue, so posted tasks
                // that have not started never run.
                thread.quit();
            } catch (Throwable e) {
            }
        }
        handler = null;
        thread = null;
        instance = null;
        released = true;
    }
}
