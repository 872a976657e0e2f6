/*
 * Runnable that loads the remarks for one user in one organization and hands them to the callback
 * through LoadResultDelivery and ThreadUtils.runOnUiThread. RemarkStore posts it to its handler,
 * so the query runs on that handler's thread and only the delivery is switched.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RemarkEntityDao;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

class RemarkLoader implements Runnable {
    final String uid;
    final long orgId;
    final DataCallback callback;

    RemarkLoader(RemarkStore remarkStore, String uid, long orgId, DataCallback callback) {

        this.uid = uid;
        this.orgId = orgId;
        this.callback = callback;

    }

    @Override
    public void run() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        final List<RemarkEntity> result = new ArrayList<>();
        // With no session or no match the callback still receives an empty list rather than null.
        if (daoSession != null) {
            List<RemarkEntity> list = daoSession.getRemarkEntityDao().queryBuilder().where(
                    RemarkEntityDao.Properties.Uid.eq(uid),
                    RemarkEntityDao.Properties.OrgId.eq(orgId)).build().list();
            if (list != null && list.size() > 0) {
                result.addAll(list);
            }
        }
        ThreadUtils.runOnUiThread(new LoadResultDelivery(RemarkLoader.this, result));
    }
}
