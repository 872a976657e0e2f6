package com.belrebex.qoffice.appsearch;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.generator.AppInfoEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;

import java.util.List;

import app.core.service.locator.ServiceLocator;

/**
 * The apps that the app search finds: per organisation and kind of app, replaced as a whole each
 * time the work page or the service tab loads them.
 */
public class AppInfoStore {

    /**
     * Replaces the stored apps of the entities' organisation and of this kind (1: work page
     * shortcuts) with the given ones.
     */
    public void saveAppInfos(List<AppInfoEntity> entities, int appType) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session == null || entities == null) {
            return;
        }
        AppInfoEntityDao dao = session.getAppInfoEntityDao();
        session.runInTx(() -> {
            if (!entities.isEmpty()) {
                dao.queryBuilder()
                        .where(AppInfoEntityDao.Properties.OrgId.eq(entities.get(0).getOrgId()),
                                AppInfoEntityDao.Properties.AppType.eq(appType))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            for (AppInfoEntity entity : entities) {
                entity.setAppType(appType);
                entity.setId(null);
            }
            dao.insertInTx(entities);
        });
    }
}
