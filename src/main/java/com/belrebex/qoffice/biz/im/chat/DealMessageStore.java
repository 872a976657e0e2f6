/*
 * Stores DealMessage rows through the DAO session from ServiceLocator. Saves and deletes are
 * posted to the injected handler and run asynchronously. The list and count reads run on the
 * caller's thread. Without a session, posted writes do nothing, getDealMessages returns an empty
 * list and getDealMessageCount returns zero.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.DealMessageDao;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class DealMessageStore {

    private Handler handler;

    public DealMessageStore(Handler handler) {
        this.handler = handler;
    }

    public void saveDealMessage(final DealMessage dealMessage) {
        handler.post(() -> {
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                session.getDealMessageDao().insertOrReplaceInTx(dealMessage);
            }
        });
    }

    public void deleteDealMessage(final Long id) {
        handler.post(() -> {
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                session.getDealMessageDao().deleteByKey(id);
            }
        });
    }

    /**
     * keys is copied on the calling thread, so changes the caller makes to id after this call do
     * not change which rows the posted delete removes.
     */
    public void deleteDealMessages(final List<Long> id) {
        List<Long> keys = new ArrayList<>();
        keys.addAll(id);
        handler.post(() -> {
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                session.getDealMessageDao().deleteByKeyInTx(keys);
            }
        });
    }

    /**
     * Returns messages newest first by Time and never returns null, even when there is no session
     * or the query yields null.
     */
    public List<DealMessage> getDealMessages() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        List<DealMessage> entityList = new ArrayList<>();
        if (session != null) {
            entityList = session.getDealMessageDao().queryBuilder().orderDesc(DealMessageDao.Properties.Time).build().list();
        }
        if (entityList == null) {
            entityList = new ArrayList<>();
        }
        return entityList;
    }

    /**
     * Runs a synchronous count on the caller's thread; 0 can mean either no rows or no session.
     */
    public long getDealMessageCount() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            return session.getDealMessageDao().queryBuilder().count();
        }
        return 0;
    }

}
