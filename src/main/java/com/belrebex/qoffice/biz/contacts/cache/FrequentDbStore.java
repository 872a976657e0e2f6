/*
 * Keeps the cached list of frequent contacts, stored as Frequent rows keyed by uid. Reads and
 * deleteFrequents run on the caller's thread, while deleteFrequent and the write step of
 * saveFrequentUsers are posted to the handler passed to the constructor and finish later on its
 * thread. saveFrequentUsers replaces the whole stored set but keeps each contact's stored click
 * count.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Frequent;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrequentDbStore {
    private Handler handler;

    public FrequentDbStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Deletes one uid asynchronously; the session is fetched when the task runs, not when it is
     * posted.
     */
    public void deleteFrequent( final String uid) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getFrequentDao().deleteByKey(uid);
                }
            }
        });
    }
    /**
     * Deletes many uids synchronously in one transaction.
     */
    public void deleteFrequents( final List<String> uids) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getFrequentDao().deleteByKeyInTx(uids);
        }
    }
    /**
     * Returns null instead of an empty list when nothing is stored.
     */
    public List<FrequentUserVo> getFrequentUsers() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<Frequent> frequents = session.getFrequentDao().loadAll();
            if (frequents != null && frequents.size() > 0) {
                List<FrequentUserVo> frequentUserVos = new ArrayList<>();
                for (Frequent frequent : frequents) {
                    FrequentUserVo frequentUserVo = new FrequentUserVo();
                    frequentUserVo.setGroupFromDb(frequent);
                    frequentUserVos.add(frequentUserVo);
                }
                return frequentUserVos;
            }
        }
        return null;
    }

    public void saveFrequentUsers(final List<FrequentUserVo> frequentUserVos) {
        final DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (frequentUserVos != null && session!=null) {
            final Map<String, Frequent> frequentMap = new HashMap<>();
            for (FrequentUserVo frequentUserVo : frequentUserVos) {
                // Keyed by uid, so a duplicated uid keeps only its last entry.
                frequentMap.put(frequentUserVo.uid, frequentUserVo.getGroupFromDb());
            }

            // carry over the stored click counts to the new entries
            List<Frequent> isExistsFre = session.getFrequentDao().queryBuilder().build().list();
            if (CollectionUtils.isNotEmptyCollection(isExistsFre)) {
                for (Frequent frequent : isExistsFre) {
                    Frequent f = frequentMap.get(frequent.getUid());
                    if (f != null) {
                        // Example: stored uid A with clickSize 3 and a new list A, B gives A
                        // clickSize 3, while B keeps the value from its view object.
                        f.clickSize = frequent.clickSize;
                    }
                }
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    DaoSession session = ServiceLocator.getInstance().getDaoSession();
                        if (session!=null) {
                            // Clearing first drops contacts missing from the new list; a null list
                            // never gets here, but an empty one leaves the table empty.
                            session.getFrequentDao().deleteAll();
                            if (frequentMap.size() > 0) {
                                session.getFrequentDao().insertOrReplaceInTx(frequentMap.values());
                            }
                        }
                    }
            });

        }
    }

}
