/*
 * Keeps cloud contacts in the local database through the DAO session from the service locator.
 * Writes (clear, delete by keys, save) are posted to the injected handler, so they run on that
 * handler's thread in posting order. Reads run at once on the caller's thread. Every operation
 * does nothing when no DAO session is available.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.os.Handler;

import com.belrebex.base.core.db.generator.CloudContact;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class RemindDetailPresenter {
    /**
     * Queue for database writes; its looper decides which thread the writes run on.
     */
    private Handler    handler;

    public RemindDetailPresenter(Handler handler) {
        this.handler = handler;
    }

    /**
     * Deletion happens later on the handler thread, so a read made right after this call may still
     * see the old rows.
     */
    public void clearAll(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession!=null){
                    daoSession.getCloudContactDao().deleteAll();
                }
            }
        });
    }

    /**
     * The keys list is read when the posted task runs, so the caller should not change it before
     * then.
     */
    public void deleteByKeys(final List<Long> keys){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession!=null){
                    daoSession.getCloudContactDao().deleteByKeyInTx(keys);
                }
            }
        });
    }

    /**
     * Runs synchronously and returns an empty list, never null, when there is no DAO session; each
     * row is wrapped in a CloudContactVo.
     */
    public List<CloudContactVo> loadAll() {
        List<CloudContactVo> contactVos = new ArrayList<CloudContactVo>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession!=null){
            List<CloudContact> contacts = daoSession.getCloudContactDao().loadAll();
            for (CloudContact c:contacts
                 ) {
                contactVos.add(new CloudContactVo(c));
            }
        }
        return contactVos;
    }

    /**
     * Entities are taken from the value objects on the caller's thread before posting.
     * Insert-or-replace means a vo whose key is already stored overwrites that row rather than
     * duplicating it.
     */
    public void saveAll(List<CloudContactVo> vos){
        final List<CloudContact> contacts = new ArrayList<>();
        for (CloudContactVo vo:vos
             ) {
            contacts.add(vo.getDbEntity());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession!=null){
                    daoSession.getCloudContactDao().insertOrReplaceInTx(contacts);
                }
            }
        });
    }
}
