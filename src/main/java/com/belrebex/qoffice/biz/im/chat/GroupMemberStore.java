/*
 * Caches group members per group id (cid) in a local table and converts rows to and from
 * GroupMemberVo. Reads run on the caller's thread. Saves, replaces and deletes are posted to the
 * injected handler and run later on its thread. getGroupMembers also repairs rows as it reads
 * them: members with an empty pinyin get one computed from their name, and those rows are written
 * back in one transaction. Every method fetches the DAO session from ServiceLocator and does
 * nothing or returns null when none exists.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupMember;
import com.belrebex.base.core.db.generator.GroupMemberDao;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberStore {

    private Handler handler;

    public GroupMemberStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns null, not an empty list, when there is no session or the group has no rows. The
     * pinyin write-back runs on the calling thread, not through the handler, so this read can also
     * change the table.
     */
    public List<GroupMemberVo> getGroupMembers(final long cid) {
        List<GroupMemberVo> groupMemberVos = null;
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<GroupMember> groupMembers = session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid)).build().list();
            if (groupMembers != null && groupMembers.size() > 0) {
                List<GroupMemberVo> voList = new ArrayList<>();
                // Created lazily, so when every pinyin is already filled no write happens at all.
                List<GroupMember> members = null;
                for (final GroupMember gm : groupMembers) {
                    GroupMemberVo vo = new GroupMemberVo();
                    voList.add(vo.setFromDb(gm));
                    // fill in missing pinyin and write it back to the database
                    if (TextUtils.isEmpty(vo.pinyin)) {
                        vo.pinyin = PinyinMatcher.getPinyin(vo.name);
                        gm.setPinyin(vo.pinyin);
                        if (members == null) {
                            members = new ArrayList<>();
                        }
                        members.add(gm);
                    }
                }
                if (members != null) {
                    session.getGroupMemberDao().insertOrReplaceInTx(members);
                }
                groupMemberVos = voList;
            }
        }
        return groupMemberVos;
    }

    /**
     * Like getGroupMembers, but caps the result at limit rows and skips the pinyin repair. No
     * order is set, so which rows come back is up to the database.
     */
    public List<GroupMemberVo> getGroupMembersLimit(final long cid, int limit) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session == null) {
            return null;
        }
        List<GroupMember> groupMembers = session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid))
                .limit(limit).build().list();
        if (groupMembers != null && groupMembers.size() > 0) {
            List<GroupMemberVo> voList = new ArrayList<>();
            for (final GroupMember gm : groupMembers) {
                GroupMemberVo vo = new GroupMemberVo();
                voList.add(vo.setFromDb(gm));
            }
            return voList;
        }
        return null;
    }

    /**
     * The size check and the copy of members happen when the runnable runs, so a null list throws
     * on the handler thread, not in the caller. An empty list writes nothing.
     */
    public void saveGroupMembers(final List<GroupMemberVo> members) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    if (members.size() > 0) {
                        final List<GroupMember> list = new ArrayList<GroupMember>();
                        for (final GroupMemberVo vo : new ArrayList<>(members)) {
                            list.add(vo.getFromDb());
                        }
                        session.getGroupMemberDao().insertOrReplaceInTx(list);
                    }
                }
            }
        });
    }

    /**
     * Bulk delete of every row for cid, posted to the handler; entities already loaded stay
     * attached to the DAO.
     */
    public void deleteGroupMembers(final long cid) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * If several rows match cid and uid, the loop keeps only the last one returned. Returns null
     * when none match or there is no session.
     */
    public GroupMemberVo getGroupMember(final long cid, final String uid) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session == null) {
            return null;
        }
        List<GroupMember> groupMembers = session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid)
                , GroupMemberDao.Properties.Uid.eq(uid)).build().list();
        GroupMemberVo groupMember = null;
        if (groupMembers != null && groupMembers.size() > 0) {
            GroupMemberVo vo = null;
            for (final GroupMember gm : groupMembers) {
                vo = new GroupMemberVo();
                vo.setFromDb(gm);
            }
            groupMember = vo;
        }
        return groupMember;
    }

    /**
     * The delete and the insert share one posted runnable, so no other work posted to this handler
     * runs between them. Deleting first removes members absent from the new list; an empty list
     * leaves the group with no rows.
     */
    public void replaceGroupMembers(final long cid, final List<GroupMemberVo> members) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid)).buildDelete().executeDeleteWithoutDetachingEntities();
                    if (members.size() > 0) {
                        final List<GroupMember> list = new ArrayList<GroupMember>();
                        for (final GroupMemberVo vo : new ArrayList<>(members)) {
                            list.add(vo.getFromDb());
                        }
                        session.getGroupMemberDao().insertOrReplaceInTx(list);
                    }
                }
            }
        });
    }

    /**
     * Removes only the listed uids within cid; rows of the same uids in other groups are kept.
     */
    public void deleteGroupMembersByUids(final long cid, final List<String> uids) {
        handler.post(new Runnable() {
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Cid.eq(cid), GroupMemberDao.Properties.Uid.in(uids)).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }
}
