/*
 * Stores the user's custom smile entities through the DAO session that ServiceLocator returns,
 * looked up again on each call. Every write is wrapped in a Runnable and posted to the
 * constructor's handler, so it runs later on that handler's thread and gives the caller no result.
 * getCustomSmiles instead queries on the calling thread. Without a session, writes do nothing and
 * the read returns null. checkSmileCount touches no storage and only tests a caller-supplied count
 * against a fixed cap.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.content.Context;
import android.os.Handler;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.generator.CustomSmileEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.List;

public class CustomSmileStore {

    /**
     * Thread target for every posted write; this class neither creates nor stops it, so the caller
     * owns its looper.
     */
    private Handler handler;

    public CustomSmileStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Upserts the whole list in one transaction on the handler thread: rows whose key already
     * exists are replaced and the rest are inserted. The list is read when the runnable runs, not
     * when this method returns, so the caller's later changes to it can show up in what is
     * written.
     */
    public void saveCustomSmiles(final List<CustomSmileEntity> entities) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getCustomSmileEntityDao().insertOrReplaceInTx(entities);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and returns rows by ascending Sequence, or null when there is no
     * session, so callers must handle null as well as an empty list.
     */
    public List<CustomSmileEntity> getCustomSmiles() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            return session.getCustomSmileEntityDao().queryBuilder().orderAsc(CustomSmileEntityDao.Properties.Sequence).build().list();
        } else {
            return null;
        }
    }

    /**
     * size comes from the caller and nothing is counted here; size 46 passes, while size 47 or
     * more shows a toast and returns false.
     */
    public boolean checkSmileCount(Context context, int size) {
        // 47 is the maximum number of custom smiles
        if (size >= 47) {
            ToastUtils.showTextToast(context, context.getString(R.string.custom_smile_max_count));
            return false;
        }
        return true;
    }

    /**
     * Single-entity upsert posted to the handler, replacing any row with the same key.
     */
    public void saveCustomSmile(final CustomSmileEntity entity) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getCustomSmileEntityDao().insertOrReplace(entity);
                }
            }
        });
    }

    /**
     * deleteAll runs first so rows absent from smileEntities do not survive the replace; both
     * steps run inside the same posted runnable.
     */
    public void replaceCustomSmiles(final List<CustomSmileEntity> smileEntities) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getCustomSmileEntityDao().deleteAll();
                    session.getCustomSmileEntityDao().insertOrReplaceInTx(smileEntities);
                }
            }
        });
    }

    /**
     * Bulk delete of rows whose IconId is in iconIds, run on the handler thread; entities already
     * held by the DAO are left attached rather than detached.
     */
    public void deleteCustomSmilesByIconIds(final List<Long> iconIds) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getCustomSmileEntityDao().queryBuilder().where(CustomSmileEntityDao.Properties.IconId.in(iconIds))
                            .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }
}
