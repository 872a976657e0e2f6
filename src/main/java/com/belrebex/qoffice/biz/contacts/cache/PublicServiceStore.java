/*
 * Reads and replaces the locally stored public services, converting between greenDAO PublicService
 * rows and ServiceVO objects. Reads run synchronously on the caller's thread, while saving is
 * posted to the handler given at construction, so a read made right after saveServices may still
 * see the old rows. Every method gets the DaoSession from ServiceLocator and skips the database
 * when it is null.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.PublicService;
import com.belrebex.base.core.db.generator.PublicServiceDao;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class PublicServiceStore {


    /**
     * Queue for database writes; its looper's thread runs each save.
     */
    private Handler handler;

    public PublicServiceStore(Handler handler){

        this.handler = handler;
    }

    public List<ServiceVO> getServicesByIds(List<Long> ids) {
        List<ServiceVO> list = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Matches rows whose Id is in ids; a null session or no match yields an empty list,
            // never null.
            List<PublicService> dbRow = session.getPublicServiceDao().queryBuilder().where(PublicServiceDao.Properties.Id.in(ids)).build().list();
            if (dbRow != null && dbRow.size() > 0) {
                for (PublicService entity : dbRow) {
                    ServiceVO serviceVO = new ServiceVO();
                    serviceVO.setFromDb(entity);
                    list.add(serviceVO);
                }
            }
        }
        return list;
    }

    public List<ServiceVO> getAllServices() {
        List<ServiceVO> list = new ArrayList<>();
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Unfiltered query, so every stored row is converted.
            List<PublicService> dbRow = session.getPublicServiceDao().queryBuilder().list();
            if (dbRow != null && dbRow.size() > 0) {
                for (PublicService entity : dbRow) {
                    ServiceVO serviceVO = new ServiceVO();
                    serviceVO.setFromDb(entity);
                    list.add(serviceVO);
                }
            }
        }
        return list;
    }


    public void saveServices(final List<ServiceVO> services) {
        // Entities are built on the caller's thread, so services is read here rather than from the
        // handler.
        final List<PublicService> entities = new ArrayList<>();
        for (ServiceVO serviceVO : services) {
            entities.add(serviceVO.getFromDb());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    AbstractDao publicServiceDao = session.getPublicServiceDao();
                    // Clearing first makes the table hold exactly the new list, dropping services
                    // absent from it.
                    publicServiceDao.deleteAll();
                    publicServiceDao.insertOrReplaceInTx(entities);
                }
            }
        });
    }

}
