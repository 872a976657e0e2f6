/*
 * Stores account records in the local database through greenDAO. The DaoSession is fetched from
 * ServiceLocator on every call, and each operation does nothing when it is null. Writes (delete
 * and save) are posted to the given Handler, so they run on its thread in the order they were
 * posted. Reads run at once on the caller's thread, so a read issued right after a save may not
 * see it yet. Entities become OpenAccountVo through setFromDb, and OpenAccountVo becomes an entity
 * through getEntity.
 */
package com.belrebex.qoffice.biz.openaccount.service;

import android.os.Handler;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OpenAccountEntity;
import com.belrebex.base.core.db.generator.OpenAccountEntityDao;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class OpenAccountStorage {

    /**
     * Runs every write; its Looper decides which thread touches the database for writes.
     */
    private Handler handler;

    public OpenAccountStorage(Handler handler) {
        this.handler = handler;
    }


    public void deleteByOpenId(final String openId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The session is looked up when the task runs, not when it is posted.
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Entities that were already loaded are cleared from the DAO's identity scope
                    // after this delete.
                    daoSession.getOpenAccountEntityDao().queryBuilder().where(OpenAccountEntityDao.Properties.OpenId.eq(openId)).buildDelete().executeDeleteWithoutDetachingEntities();
                    // detachAll empties the DAO's whole identity scope, so every cached account
                    // entity, not only the deleted one, is read again from the database
                    // afterwards.
                    daoSession.getOpenAccountEntityDao().detachAll();
                }
            }
        });
    }


    public OpenAccountVo loadByOpenId(String openId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Loads by primary key, which is the String openId. Unlike the other reads this
            // applies no Type filter, and it returns null when the session is missing or no row
            // exists.
            OpenAccountEntity open = daoSession.getOpenAccountEntityDao().load(openId);
            if (open != null) {
                OpenAccountVo openAccountVo = new OpenAccountVo();
                openAccountVo.setFromDb(open);
                return openAccountVo;
            }
        }
        return null;
    }

    public List<OpenAccountVo> loadAllAccounts() {
        List<OpenAccountVo> accountVos = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            // Only rows with Type 2 are returned. The result is an empty list, never null, when
            // there is no session or no match.
            List<OpenAccountEntity> option = daoSession.getOpenAccountEntityDao().queryBuilder().where(OpenAccountEntityDao.Properties.Type.eq(2)).list();
            if (option != null && option.size() > 0) {
                for (OpenAccountEntity o : option) {
                    OpenAccountVo openAccountVo = new OpenAccountVo();
                    openAccountVo.setFromDb(o);
                    accountVos.add(openAccountVo);
                }
            }
        }
        return accountVos;
    }

    public void saveAccount(final OpenAccountVo accountVo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // insertOrReplace overwrites any existing row with the same openId, so saving
                    // twice does not create duplicates.
                    daoSession.getOpenAccountEntityDao().insertOrReplace(accountVo.getEntity());
                }
            }
        });
    }

    public void saveAccounts(final List<OpenAccountVo> accounts) {
        // The entities are built on the caller's thread at call time. A null list throws
        // NullPointerException here, before anything is posted.
        final List<OpenAccountEntity> accountEntities = new ArrayList<>();
        for (OpenAccountVo accountVo : accounts) {
            accountEntities.add(accountVo.getEntity());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                // An empty list skips the transaction; a non-empty one is written in a single
                // insertOrReplaceInTx, so rows are replaced by openId.
                if (daoSession != null && accounts.size() > 0) {
                    daoSession.getOpenAccountEntityDao().insertOrReplaceInTx(accountEntities);
                }
            }
        });
    }

    public List<OpenAccountVo> searchAccounts(String key) {
        List<OpenAccountVo> accountVos = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao<OpenAccountEntity, String> entityDao = daoSession.getOpenAccountEntityDao();
            // Wraps the key for a substring LIKE match, e.g. "ab" becomes "%ab%". A null key
            // becomes "%null%" through string concatenation.
            key = "%" + key + "%";
            WhereCondition one = OpenAccountEntityDao.Properties.Pinyin.like(key);
            WhereCondition two = OpenAccountEntityDao.Properties.Name.like(key);

            // A row matches if either pinyin or name contains the key. This is then ANDed with
            // Type 2 below, so a name match on a row of another type is excluded.
            WhereCondition three = entityDao.queryBuilder().or(one, two);

            List<OpenAccountEntity> option = entityDao.queryBuilder().where
                    (OpenAccountEntityDao.Properties.Type.eq(2), three).list();

            if (option != null && option.size() > 0) {
                for (OpenAccountEntity o : option) {
                    OpenAccountVo openAccountVo = new OpenAccountVo();
                    openAccountVo.setFromDb(o);
                    accountVos.add(openAccountVo);
                }
            }
        }
        return accountVos;
    }
}
