/*
 * Lazily created singleton that owns a greenDAO session for the signed-in user and a separate
 * background HandlerThread. getSession reads the user id from UserSession and reopens the database
 * whenever that id differs from the one the current session was built for. It returns null when no
 * user id is set. The worker thread is independent of the session: initThread or startThread
 * create it once, getHandler exposes its handler, and release drops the session and stops the
 * thread so both can be created again.
 */
package com.belrebex.base.core.schema;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.db.generator.DaoMaster;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.UserSession;

import app.avatar.DatabaseOpener;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {
    /**
     * Serializes the check-and-reopen step in getSession.
     */
    private DaoSession daoSession;
    private Lock lock = new ReentrantLock();
    private DaoMaster daoMaster;
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * User id the open session was built for; getSession compares it with UserSession's id on
     * every call.
     */
    private String userKey;

    private DatabaseManager() {
    }

    private static DatabaseManager instance;

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * The database name is "appdata" plus a prefix. The prefix is the user key, with the
     * configured host put in front unless the host is empty or equals one fixed value. For
     * example, host H and user U give the name "appdataHU", so one user on two hosts gets two
     * database names. The same prefix is also passed as the second argument of openEncryptedDb.
     */
    private void openSession() {

        String prefix = userKey;

        String aceHost = AaceConfig.getInstance().getHost();
        if (!TextUtils.isEmpty(aceHost) && !aceHost.equals("dispatch.server.example")) {
            prefix = aceHost + userKey;
        }

        Database db = DatabaseOpener.openEncryptedDb("appdata" + prefix, prefix);
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * On the first call it creates and starts the thread and returns false. Later calls change
     * nothing and return true, so the result tells whether a thread already existed.
     */
    public boolean initThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("db-thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            return false;
        }
        return true;
    }

    public Handler getHandler() {
        return handler;
    }

    public DaoSession getSession() {
        String userName = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userName)) {
            return null;
        }

        // Fast check without the lock; the condition is repeated under the lock so that two
        // threads seeing a stale session open it only once.
        if (TextUtils.isEmpty(userKey) || !userKey.equals(userName) || daoSession == null) {
            lock.lock();
            try {
                if (daoSession == null || !userName.equals(userKey)) {
                    userKey = userName;
                    // Cleared before opening, so if openSession throws, no session from the
                    // previous user is handed out and the next call retries.
                    daoSession = null;
                    openSession();
                }
            } finally {
                lock.unlock();
            }
        }

        return daoSession;
    }

    /**
     * Dropping the session makes the next getSession reopen the database. After the looper quits,
     * getHandler returns null until initThread or startThread runs again.
     */
    public void release() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }

        if (handlerThread != null) {
            try {
                handlerThread.quit();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            handler = null;
            handlerThread = null;
        }
    }

    /**
     * Same as initThread without the return value.
     */
    public void startThread() {
        if(handlerThread == null){
            handlerThread = new HandlerThread("db-thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }
}
