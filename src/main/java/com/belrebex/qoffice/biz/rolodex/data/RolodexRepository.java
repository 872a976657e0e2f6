/*
 * Wraps greenDAO access for card records, RolodexInfo rows and groups. Each method fetches the
 * DaoSession from ServiceLocator, and when it is absent the method does nothing or returns empty
 * or null. Writes are posted to the handler given at construction, so they run on its thread in
 * posting order, while reads run synchronously on the caller's thread. A read made right after a
 * write call may therefore not yet see that write. findRolodexByWorkPhone is the only method
 * returning an Observable, and it queries when subscribed.
 */
package com.belrebex.qoffice.biz.rolodex.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.BCradInfoDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.RolodexGroupEntityDao;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.db.generator.RolodexInfoDao;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;

import app.core.service.locator.ServiceLocator;
import framework.util.result.ResultUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;

public class RolodexRepository {
    /**
     * Every write method posts a Runnable here, so the handler's looper thread decides where
     * database writes run.
     */
    private Handler handler;

    public RolodexRepository(Handler handler) {
        this.handler = handler;
    }

    /**
     * 保存名片信息
     */
    public void saveCard(final BCradInfo entity){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Insert-or-replace: a row with the same key is overwritten rather than
                    // duplicated.
                    daoSession.getBCradInfoDao().insertOrReplaceInTx(entity);
                }
            }
        });
    }

    /**
     * 保存个人名片信息
     */
    public void saveRolodexInfo(final RolodexInfo  entityInfo){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Same insert-or-replace behaviour as saveCard, for RolodexInfo rows.
                    daoSession.getRolodexInfoDao().insertOrReplaceInTx(entityInfo);
                }
            }
        });
    }

    public List<RolodexInfo> searchRolodexByContent(String content) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<RolodexInfo> result = new ArrayList<>();
        if (daoSession != null) {
            // content is used as the whole LIKE pattern, so the caller must add any % wildcards;
            // plain text matches only a whole Content value.
            Query<RolodexInfo> query = daoSession.getRolodexInfoDao().queryBuilder().where(RolodexInfoDao.Properties.Content.like(content)).build();
            List<RolodexInfo> list = query.list();
            if (list != null && list.size() > 0) {
                result.addAll(list);
            }
        }
        // Never null: the list is empty when there is no session or no match.
        return result;
    }

    /**
     * 更新名片
     */
    public void updateGroupIdByCardIds(final List<String> cardIds,final Long groupId){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    // Builds an UPDATE of ROLODEX_INFO that sets the group id column where the
                    // card id column matches, both as bind arguments. One statement runs per card
                    // id, not inside a shared transaction.
                    String query = SqlUtils.createSqlUpdate("ROLODEX_INFO", new String[]{RolodexInfoDao.Properties.GroupId.columnName},
                            new String[]{RolodexInfoDao.Properties.CardId.columnName});
                    for (int i = 0; i < cardIds.size(); i++) {
                        // groupId is bound as its decimal text, so 42 becomes "42".
                        session.getRolodexInfoDao().getDatabase().execSQL(query, new String[]{groupId+"", cardIds.get(i)});
                    }
                    // The raw SQL bypasses greenDAO's entity cache, so clearing the session drops
                    // cached RolodexInfo objects that would otherwise still hold the old group id.
                    session.clear();
                }
            }
        });
    }

    public void deleteCard(final BCradInfo entity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // The delete matches on the entity's primary key.
                    daoSession.getBCradInfoDao().delete(entity);
                }
            }
        });
    }

    public void deleteRolodexByCardId(final String cardId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Deletes every row with this card id directly in SQL; objects already loaded
                    // into the session cache stay attached.
                    daoSession.getRolodexInfoDao().queryBuilder().where(RolodexInfoDao.Properties.CardId.eq(cardId)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    public void deleteRolodexByCardIds(final List<String> cardIds) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Same as deleteRolodexByCardId but for a batch, using an IN clause over all
                    // the given ids.
                    daoSession.getRolodexInfoDao().queryBuilder().where(RolodexInfoDao.Properties.CardId.in(cardIds)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    public void replaceAllRolodexInfos(final List<RolodexInfo> rolodexInfos) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // The delete and the insert run in one transaction.
                    daoSession.runInTx(() -> {
                        // Rows are removed first, so once the transaction commits the table holds
                        // exactly the given list; an empty list leaves the table empty.
                        daoSession.getRolodexInfoDao().deleteAll();
                        daoSession.getRolodexInfoDao().insertOrReplaceInTx(rolodexInfos);
                    });
                }
            }
        });
    }

    public void replaceAllGroups(final List<RolodexGroupEntity> rolodexGroupEntities) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Same as replaceAllRolodexInfos: both calls run in one transaction.
                    daoSession.runInTx(() -> {
                        daoSession.getRolodexGroupEntityDao().deleteAll();
                        daoSession.getRolodexGroupEntityDao().insertOrReplaceInTx(rolodexGroupEntities);
                    });
                }
            }
        });
    }


    public void deleteGroup(final long groupId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    // Removes every group row with this group id, not just one.
                    daoSession.getRolodexGroupEntityDao().queryBuilder().where(RolodexGroupEntityDao.
                            Properties.GroupId.eq(groupId)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    public Observable<ResultUtil<RolodexInfo>> findRolodexByWorkPhone(final String phone) {
        // Observable.create defers the query until subscription, so it runs on the subscriber's
        // scheduler. It emits one ResultUtil, which is empty when there is no session or no match,
        // then completes.
        return Observable.create(emitter -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            RolodexInfo info = null;
            if (daoSession != null) {
                // Work phones are expected to be stored with '|' around each number. For phone
                // 123, the pattern is "%|123|%", which matches only the whole number. If more
                // than one row matches, the first one is used.
                info = daoSession.getRolodexInfoDao().queryBuilder().where(RolodexInfoDao.Properties.WorkPhones.like("%|" + phone + "|%")).limit(1).unique();
            }
            emitter.onNext(ResultUtil.ofNullable(info));
            emitter.onComplete();
        });
    }

    public void insertGroup(final long groupId, final String groupName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RolodexGroupEntity entity = new RolodexGroupEntity(null, groupId, groupName);
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getRolodexGroupEntityDao().insertOrReplace(entity);
                }
            }
        });
    }

    public RolodexGroupEntity findGroup(long groupId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Query<RolodexGroupEntity> query = daoSession.getRolodexGroupEntityDao().queryBuilder()
                    .where(RolodexGroupEntityDao.Properties.GroupId.eq(groupId)).build();
            // Returns the first matching group, or null when there is no session or no match.
            if (query != null) {
                List<RolodexGroupEntity> list = query.list();
                if (list != null && list.size() > 0) {
                    return list.get(0);
                }
            }
        }
        return null;
    }

    public List<RolodexGroupEntity> getAllGroups() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Query<RolodexGroupEntity> query = daoSession.getRolodexGroupEntityDao().queryBuilder()
                    .where(RolodexGroupEntityDao.Properties.GroupId.isNotNull()).build();
            if (query != null) {
                return query.list();
            }
        }
        return null;
    }

    /**
     * 加载所有个人名片
     */
    public List<RolodexInfo> getAllRolodexInfos() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        List<RolodexInfo> list = new ArrayList<>();
        if (daoSession != null) {
            Query<RolodexInfo> query = daoSession.getRolodexInfoDao().queryBuilder()
                    .orderDesc(RolodexInfoDao.Properties.CreateDate).build();
            list = query.list();
        }
        return list;
    }

    public RolodexInfoVo findRolodexVoByCardId(String cardId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        RolodexInfo rolodexInfo = null;
        if (daoSession != null) {
            Query<RolodexInfo> rolodexInfoQuery = daoSession.getRolodexInfoDao().queryBuilder().where(RolodexInfoDao.Properties.CardId.eq(cardId)).build();
            List<RolodexInfo> list = rolodexInfoQuery.list();
            // Only the first row for the card id is used and converted by RolodexInfoHelper.toVo;
            // the method returns null when none is found.
            if (list.size() > 0) {
                rolodexInfo = list.get(0);
            }

        }

        if (rolodexInfo != null) {
            return RolodexInfoHelper.toVo(rolodexInfo);

        }
        return null;
    }

    /**
     * 通过uuid查找原始名片信息
     *
     */
    public BCradInfo findCardByUuid(String uuid) {
        BCradInfo bCradInfo = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Query<BCradInfo> query = daoSession.getBCradInfoDao().queryBuilder().where(BCradInfoDao.Properties.UuId.eq(uuid)).build();
            // Returns the first record with this uuid, or null when none is found or there is no
            // session.
            if (query.list().size() > 0) {
                bCradInfo = query.list().get(0);
            }
        }
        return bCradInfo;
    }
}
