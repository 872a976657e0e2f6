/*
 * Keeps the local group table and maps Group rows to GroupVo objects. Lookups run on the caller's
 * thread, and writes are posted to the injected handler. replaceGroups swaps the whole table for a
 * new list inside one session transaction, while saveGroup and deleteGroup change one row each.
 * Each method looks up the DAO session from ServiceLocator. Without one, writes do nothing and
 * lookups return null, except the org/department and id queries, which return an empty list.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Group;
import com.belrebex.base.core.db.generator.GroupDao;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class GroupStore {

    private Handler handler;

    public GroupStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Conversion to Group happens on the caller's thread. An empty list returns at once, so this
     * never clears the table to empty, and a null list throws here. runInTx makes the deleteAll
     * and the insert take effect together, or not at all if either throws.
     */
    public void replaceGroups(List<GroupVo> groups) {
        if (groups.size() > 0) {
            final List<Group> groupList = new ArrayList<>();
            for (final GroupVo vo : groups) {
                groupList.add(vo.getFromDb());
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    final DaoSession session = ServiceLocator.getInstance().getDaoSession();
                    if (session != null) {
                        session.runInTx(new Runnable() {
                            @Override
                            public void run() {
                                session.getGroupDao().deleteAll();
                                session.getGroupDao().insertOrReplaceInTx(groupList);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Primary-key load by gid; returns null when no row exists or there is no session.
     */
    public GroupVo getGroup(long gid) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            Group group = session.getGroupDao().load(gid);
            if (group != null) {
                GroupVo vo = new GroupVo();
                vo.setFromDb(group);
                return vo;
            }
        }
        return null;
    }

    /**
     * Sorted by Name ascending; returns null instead of an empty list.
     */
    public List<GroupVo> getAllGroups() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<Group> groups = session.getGroupDao().queryBuilder().orderAsc(GroupDao.Properties.Name).build().list();
            if (groups != null && groups.size() > 0) {
                List<GroupVo> groupList = new ArrayList<>();
                for (final Group group : groups) {
                    GroupVo vo = new GroupVo();
                    vo.setFromDb(group);
                    groupList.add(vo);
                }
                return groupList;
            }
        }
        return null;
    }

    /**
     * orgId is matched against OrgId and departmentId against DepartmentId. Returns an empty list when
     * nothing matches.
     */
    public List<GroupVo> getGroupsByOrgDepartment(long orgId, long departmentId) {
        // A missing session becomes a null groupList, so it also yields the empty list.
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        List<Group> groupList = session == null ? null : session.getGroupDao().queryBuilder()
                .where(GroupDao.Properties.OrgId.eq(orgId), GroupDao.Properties.DepartmentId.eq(departmentId)).build().list();
        List<GroupVo> groupVos = new ArrayList<>();
        if (groupList != null && groupList.size() > 0) {
            for (final Group g : groupList) {
                GroupVo vo = new GroupVo();
                vo.setFromDb(g);
                groupVos.add(vo);
            }
        }
        return groupVos;
    }

    /**
     * Matches GroupId against cids with an IN clause. Result order follows the database, not cids,
     * and ids with no row are simply absent.
     */
    public List<GroupVo> getGroupsByIds(List<Long> cids) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        List<Group> groupList = session == null ? null : session.getGroupDao().queryBuilder().where(GroupDao.Properties.GroupId.in(cids)).build().list();
        List<GroupVo> groupVos = new ArrayList<>();
        if (groupList != null && groupList.size() > 0) {
            for (final Group g : groupList) {
                GroupVo vo = new GroupVo();
                vo.setFromDb(g);
                groupVos.add(vo);
            }
        }
        return groupVos;
    }

    /**
     * No sort is applied here, unlike getAllGroups.
     */
    public List<GroupVo> getChatGroups() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            // Every kind of group (the group page sorts them by type); null when none are found or there is no session.
            List<Group> groups = session.getGroupDao().queryBuilder().build().list();
            if (groups != null && groups.size() > 0) {
                List<GroupVo> groupList = new ArrayList<>();
                for (final Group group : groups) {
                    GroupVo vo = new GroupVo();
                    vo.setFromDb(group);
                    groupList.add(vo);
                }
                return groupList;
            }
        }
        return null;
    }

    /**
     * getFromDb runs on the handler thread, so g is read when the runnable runs, and the row is
     * upserted by its key.
     */
    public void saveGroup(final GroupVo g) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getGroupDao().insertOrReplace(g.getFromDb());
                }
            }
        });
    }

    /**
     * Posted delete by primary key; a gid with no row changes nothing.
     */
    public void deleteGroup(final long gid) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getGroupDao().deleteByKey(gid);
                }
            }
        });
    }
}
