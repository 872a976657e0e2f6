/*
 * Caches per-organization keys as OrgKeyEntity rows, mapping the view object's id and key to the
 * entity's keyId and key plus the organization id. Reading runs synchronously on the caller's
 * thread; saving converts the list at once and posts the write to the handler given to the
 * constructor.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.os.Handler;

import com.belrebex.base.core.db.entity.OrgKeyEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OrgKeyEntityDao;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class OrgKeyDbStore {

    private Handler handler;

    public OrgKeyDbStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns null when the organization has no keys or there is no session; each view object's id
     * is the entity's keyId.
     */
    public List<OrgKeyVo> getOrgKeys(long orgId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<OrgKeyEntity> orgKeys = session.getOrgKeyEntityDao().queryBuilder()
                    .where(OrgKeyEntityDao.Properties.OrgId.eq(orgId))
                    .list();
            if (orgKeys != null && orgKeys.size() > 0) {
                List<OrgKeyVo> orgKeyVos = new ArrayList<>();
                for (OrgKeyEntity orgKey : orgKeys) {
                    OrgKeyVo orgKeyVo = new OrgKeyVo();
                    orgKeyVo.setId(orgKey.getKeyId());
                    orgKeyVo.setKey(orgKey.getKey());
                    orgKeyVos.add(orgKeyVo);
                }
                return orgKeyVos;
            }
        }
        return null;
    }

    /**
     * A null list does nothing; an empty list posts a task that writes nothing.
     */
    public  void saveOrgKeys(final long orgId, List<OrgKeyVo> list) {
        if (list == null) return;

        final List<OrgKeyEntity> orgKeyEntities = new ArrayList<>();
        for (OrgKeyVo vo : list) {
            OrgKeyEntity entity = new OrgKeyEntity();
            entity.setOrgId(orgId);
            entity.setKey(vo.getKey());
            entity.setKeyId(vo.getId());
            orgKeyEntities.add(entity);
        }
        // Nothing here deletes rows, so keys already stored for the organization but absent from
        // the list stay unless a new entity replaces them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null&&orgKeyEntities.size()>0) {
                    session.getOrgKeyEntityDao().insertOrReplaceInTx(orgKeyEntities);
                }
            }
        });
    }
}
