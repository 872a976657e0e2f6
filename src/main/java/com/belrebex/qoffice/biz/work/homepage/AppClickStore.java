/*
 * Keeps per-app click counts and app order rows in the local greenDAO database from
 * ServiceLocator. Clicks are written on the supplied Handler, and repeats for the same time,
 * shortcut id, org id, type and app id are folded into one counted row. queryClickEntities totals
 * those rows per app for an org, busiest first, and deleteClicksBefore prunes old ones. Each
 * method does nothing, or returns an empty list, when no DAO session exists.
 */
package com.belrebex.qoffice.biz.work.homepage;

import android.database.Cursor;
import android.os.Handler;

import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.AppOrderEntity;
import com.belrebex.base.core.db.generator.AppClickEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;

public class AppClickStore {
    /**
     * recordClick posts its database work here, so click writes run on the handler's thread rather
     * than the caller's.
     */
    private Handler handler;
    /**
     * Sums counts per app id, org id, type and shortcut id for one org across all times, largest
     * first; queryClickEntities reads these five columns by index, so their order here matters.
     * Example: counts 3 and 2 for one app on two different times come back as one row with 5.
     */
    private static final String TOP_CLICKS_QUERY = "SELECT " + AppClickEntityDao.Properties.AppId.columnName + ", "
            + AppClickEntityDao.Properties.OrgId.columnName + ", "
            + AppClickEntityDao.Properties.Type.columnName + ", "
            + AppClickEntityDao.Properties.ShortCutId.columnName + ", sum(" + AppClickEntityDao.Properties.ClickCount.columnName + ")" + " as counts"
            + " FROM " + "APP_CLICK_ENTITY" + " where " + AppClickEntityDao.Properties.OrgId.columnName + "=? group by "
            + AppClickEntityDao.Properties.AppId.columnName + ", "
            + AppClickEntityDao.Properties.OrgId.columnName + ", "
            + AppClickEntityDao.Properties.Type.columnName + ", "
            + AppClickEntityDao.Properties.ShortCutId.columnName + " order by counts DESC";

    public AppClickStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Removes rows whose time is at or below the given value; entity objects already loaded stay
     * attached to the session's identity scope.
     */
    public void deleteClicksBefore(String time) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getAppClickEntityDao()
                    .queryBuilder()
                    .where(AppClickEntityDao.Properties.Time.le(time))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    public void clearAppOrders() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getAppOrderEntityDao().deleteAll();
        }
    }

    public List<AppClickEntity> queryClickEntities(long orgId) {
        List<AppClickEntity> list = new ArrayList<>();
        AbstractDaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            Cursor cursor = session.getDatabase().rawQuery(TOP_CLICKS_QUERY, new String[]{orgId + ""});
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Each grouped row becomes a new entity with an empty string as its fifth
                        // constructor argument and the summed count last; an empty result or null
                        // cursor leaves the list empty.
                        list.add(new AppClickEntity(cursor.getString(0),
                                cursor.getLong(1),
                                cursor.getInt(2),
                                cursor.getLong(3),
                                "",
                                cursor.getInt(4)));

                    } while (cursor.moveToNext());
                }
            } finally {
                // Closing in finally releases the cursor even if reading a column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    public void recordClick(final AppClickEntity clickEntity) {
        handler.post(() -> {
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                // A null app id becomes an empty string so the lookup and any inserted row use the
                // same value.
                if (clickEntity.getAppId() == null) {
                    clickEntity.setAppId("");
                }
                AppClickEntity old = session.getAppClickEntityDao().queryBuilder().where(
                        AppClickEntityDao.Properties.Time.eq(clickEntity.getTime()),
                        AppClickEntityDao.Properties.ShortCutId.eq(clickEntity.getShortCutId()),
                        AppClickEntityDao.Properties.OrgId.eq(clickEntity.getOrgId()),
                        AppClickEntityDao.Properties.Type.eq(clickEntity.getType()),
                        AppClickEntityDao.Properties.AppId.eq(clickEntity.getAppId())
                ).unique();
                // unique() gives null when nothing matches; a first click is stored with count 1
                // whatever count it carried, and a repeat adds one to the stored row, so a stored
                // 4 becomes 5.
                if (old == null) {
                    clickEntity.setClickCount(1);
                    session.getAppClickEntityDao().insert(clickEntity);
                } else {
                    old.setClickCount(old.getClickCount() + 1);
                    session.getAppClickEntityDao().insertOrReplace(old);
                }
            }
        });
    }

    /**
     * Inserts all orders in one transaction and keeps existing rows; clearAppOrders is the
     * separate call that empties the table.
     */
    public void saveAppOrders(List<AppOrderEntity> orderEntities) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getAppOrderEntityDao().insertInTx(orderEntities);
        }
    }
}
