/*
 * Reads and writes the local contacts database (users, departments and organizations) through
 * greenDAO, fetching the DaoSession from ServiceLocator on every call so that each method copes on
 * its own with a missing session. Most queries run on the caller's thread and turn entity rows
 * into UserVo, BranchVo or OrganizationVo objects. Some writes are posted to one background
 * HandlerThread, so they run one at a time in the order they were posted. Lists of uids or
 * department ids longer than 500 are split into chunks before IN queries. The sync path applies
 * updates, inserts and deletes, then department versions, and when no department is left at
 * version -1 it refreshes the cache and signals that syncing has finished.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.db.generator.DepartmentDao;
import com.belrebex.base.core.db.generator.Organization;
import com.belrebex.base.core.db.generator.OrganizationDao;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.db.generator.UserDao;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventWorkLoad;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.model.IBranchVo;
import com.umeng.umzid.R;

import de.greenrobot.event.EventBus;

import app.contacts.index.EntryManager;
import app.contacts.index.entry.ContactsEntry;
import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * Description: 通讯录数据库操作，部分操作在独立线程中异步执行
 */
public class ContactsDbManager {

    /**
     * Background thread for the async writes. It is created lazily by initWorkerThread and set
     * back to null by stopWorkerThread, so a later post starts a fresh thread.
     */
    private HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper. Runnables posted here run one after another on that thread,
     * so the async writes never overlap with each other, although they can overlap with
     * synchronous calls made on other threads.
     */
    private Handler handler;

    /**
     * Starts the worker thread right away. The Handler argument is not stored; all posting goes
     * through the handler this class creates itself.
     */
    public ContactsDbManager(Handler h) {
        initWorkerThread();
    }

    /**
     * Shared body of setUsersLoginAsync. It loads every row whose Uid is in the chunk, sets
     * isLogin only on rows that are currently not logged in, and writes all loaded rows back in
     * one insertOrReplace transaction. Example: uid 1 already logged in and uid 2 not, with
     * isLogin true: only row 2 changes, but both rows are rewritten.
     */
    private void updateLoginState(DaoSession daoSession, List<Long> uidList, boolean isLogin) {
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.in(uidList)).build()
                .list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                if (!user.getIsLogin()) {
                    user.setIsLogin(isLogin);
                }
            }
        }
        daoSession.getUserDao().insertOrReplaceInTx(userList);
    }

    /**
     * Creates the thread and handler once, using double-checked locking on this. postToWorker
     * calls it while holding workerLock, so a thread removed by stopWorkerThread is rebuilt on the
     * next post. saveBranches, saveOrganization and deleteOrganizations also lock on this, so they
     * can briefly contend with thread creation.
     */
    private void initWorkerThread() {
        if (handlerThread == null) {
            synchronized (this) {
                if (handlerThread == null) {
                    handlerThread = new HandlerThread("contacts-db-thread");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    /**
     * Serializes posting against stopWorkerThread, so a post never sees the handler half-cleared.
     */
    private final Object workerLock = new Object();

    /**
     * Every async method goes through here. Because it calls initWorkerThread under the lock,
     * posting after stopWorkerThread starts a new thread instead of failing. The caller gets no
     * result or completion signal; the work runs later on the worker.
     */
    private void postToWorker(Runnable runnable) {
        synchronized (workerLock) {
            initWorkerThread();
            handler.post(runnable);
        }
    }

    /**
     * HandlerThread.quit() stops the looper without delivering messages still in the queue, so
     * async writes that were posted but have not started yet are dropped. Any Throwable from quit
     * is swallowed. Nulling both fields makes the next postToWorker build a new thread.
     */
    public void stopWorkerThread() {
        synchronized (workerLock) {
            if (handlerThread != null) {
                try {
                    handlerThread.quit();
                } catch (Throwable throwable) {
                }
            }

            handler = null;
            handlerThread = null;
        }
    }

    /**
     * 设置人员的登陆状态
     *
     * @param uid
     * @param isLogin
     */
    public void setUserLoginAsync(final long uid, final boolean isLogin) {
        // Runs the same read-modify-write as updateLoginState for a single uid, on the worker
        // thread. A row that is already logged in keeps its flag whatever isLogin is.
        postToWorker(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(uid))
                            .build().list();
                    if (userList != null && userList.size() > 0) {
                        for (User user : userList) {
                            if (!user.getIsLogin()) {
                                user.setIsLogin(isLogin);
                            }
                        }
                    }
                    daoSession.getUserDao().insertOrReplaceInTx(userList);
                }
            }
        });

    }

    /**
     * Each uid string is parsed with Long.valueOf on the caller's thread, so a non-numeric uid
     * throws NumberFormatException before anything is posted. A null or empty list does nothing.
     */
    public void setUsersLoggedIn(List<String> uids) {
        if (uids != null && !uids.isEmpty()) {
            List<Long> uidList = new ArrayList<>();
            for (String uid : uids) {
                uidList.add(Long.valueOf(uid));
            }
            setUsersLoginAsync(uidList, true);
        }
    }
    
    /**
     * Returns one UserVo per department row the user has in the org. Each UserVo gets
     * departmentIds set to its department's parent id list when that department exists locally.
     * The list is empty, never null, when there is no session or no row.
     */
    public List<UserVo> findUserVosWithDept(long orgId, long uid) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }

        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).build().list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);

                BranchVo branchVo = findBranchByDeptId(user.getOrgId(), user.getDepartmentId());
                if (branchVo != null) {
                    userVo.departmentIds = branchVo.getParentIdList();
                }
                userVoList.add(userVo);
            }
        }

        return userVoList;
    }

    /**
     * Runs one query per org, matching the uids against the Id property within that org. Results
     * for the current org are put in front with addAll(0, …). Example: orgIds [7, 3] with current
     * org 3: org 7's users are added first, then org 3's users are inserted at index 0, so org 3
     * comes first.
     */
    public List<UserVo> findUsersByOrgs(final List<Long> orgIds, List<Long> uids) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }

        for (Long orgId : orgIds) {
            List<User> users = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.Id.in(uids), UserDao.Properties.OrgId.eq(orgId)).build()
                    .list();

            if (users != null && users.size() > 0) {
                List<UserVo> userVos = new ArrayList<>();
                for (User user : users) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVos.add(userVo);
                }
                // Unboxing with longValue compares the values; comparing the Long objects with ==
                // would test identity.
                if (orgId.longValue() == AccountManager.getInstance().getCurrentOrgId()) {
                    userVoList.addAll(0, userVos);
                } else {
                    userVoList.addAll(userVos);
                }
            }
        }

        return userVoList;
    }

    /**
     * The uid list is read later on the worker thread, so the caller should not change it after
     * this call. Lists longer than 500 are split so that each IN clause stays well under SQLite's
     * limit on bound parameters, and each chunk goes through updateLoginState as its own
     * transaction.
     */
    public void setUsersLoginAsync(final List<Long> uids, final boolean isLogin) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                if (uids.size() > 500) {
                    List<List<Long>> splitUids = CommonUtils.splitList(uids, 500);
                    for (List<Long> uidList : splitUids) {
                        updateLoginState(daoSession, uidList, isLogin);
                    }
                } else {
                    updateLoginState(daoSession, uids, isLogin);
                }
            }
        });
    }

    /**
     * Looks up users by uid (in chunks of 500 when needed) and keeps only the first row found for
     * each uid, so a user in several departments appears once. It returns null, not an empty list,
     * when there is no session or no match. The order follows the query results, not the order of
     * the input uids.
     */
    public ArrayList<UserVo> findUsersByUids(final List<Long> uids) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = null;
        if (uids.size() > 500) {
            List<List<Long>> splitUids = CommonUtils.splitList(uids, 500);
            userList = new ArrayList<>();
            for (List<Long> uidList : splitUids) {
                List<User> findUsers = daoSession.getUserDao().queryBuilder()
                        .where(UserDao.Properties.Uid.in(uidList)).build()
                        .list();
                if (findUsers != null) {
                    userList.addAll(findUsers);
                }
            }
        } else {
            userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.in(uids)).build()
                    .list();
        }
        if (userList != null && userList.size() > 0) {
            ArrayList<UserVo> userVoList = new ArrayList<>();
            // Tracks uids already added, so later rows for the same uid are skipped.
            Set<Long> set = new HashSet<Long>();
            for (User user : userList) {
                if (set.contains(user.getUid())) {
                    continue;
                }
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);

                userVoList.add(userVo);
                set.add(userVo.getUserId());
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Same lookup and per-uid de-duplication as findUsersByUids, plus departName filled from the
     * kept row's department when it exists locally. This is one extra query per returned user.
     * Returns null when there is no session or no match.
     */
    public List<UserVo> findUsersWithDeptNameByUids(final List<Long> uids) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = null;
        if (uids.size() > 500) {
            List<List<Long>> splitUids = CommonUtils.splitList(uids, 500);
            userList = new ArrayList<>();
            for (List<Long> uidList : splitUids) {
                List<User> findUsers = daoSession.getUserDao().queryBuilder()
                        .where(UserDao.Properties.Uid.in(uidList)).build()
                        .list();
                if (findUsers != null) {
                    userList.addAll(findUsers);
                }
            }
        } else {
            userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.in(uids)).build()
                    .list();
        }
        if (userList != null && userList.size() > 0) {
            List<UserVo> userVoList = new ArrayList<>();
            Set<Long> set = new HashSet<Long>();
            for (User user : userList) {
                if (set.contains(user.getUid())) {
                    continue;
                }
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                BranchVo branchVo = findBranchByDeptId(userVo.orgId, userVo.departmentId);
                if (branchVo != null) {
                    userVo.departName = branchVo.name;
                }

                userVoList.add(userVo);
                set.add(userVo.getUserId());
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Same chunked uid lookup, limited to one org, so a user's rows in other orgs never appear.
     * Duplicate rows of the same uid inside the org are collapsed to the first. Returns null when
     * there is no session or no match.
     */
    public ArrayList<UserVo> findUsersByUidsInOrg(final List<Long> uids, final long orgId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = null;
        if (uids.size() > 500) {
            List<List<Long>> splitUids = CommonUtils.splitList(uids, 500);
            userList = new ArrayList<>();
            for (List<Long> uidList : splitUids) {
                List<User> findUsers = daoSession.getUserDao().queryBuilder()
                        .where(UserDao.Properties.Uid.in(uidList), UserDao.Properties.OrgId.eq(orgId)).build()
                        .list();
                if (findUsers != null) {
                    userList.addAll(findUsers);
                }
            }
        } else {
            userList = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.Uid.in(uids), UserDao.Properties.OrgId.eq(orgId)).build()
                    .list();
        }
        if (userList != null && userList.size() > 0) {
            ArrayList<UserVo> userVoList = new ArrayList<>();
            Set<Long> set = new HashSet<Long>();
            for (User user : userList) {
                if (set.contains(user.getUid())) {
                    continue;
                }
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);

                userVoList.add(userVo);
                set.add(userVo.getUserId());
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Converts each BranchVo to a Department entity and upserts them all in one transaction, so
     * existing keys are replaced. Synchronized on this, like the other bulk structure writes. A
     * null list throws; with no session nothing is written.
     */
    public synchronized void saveBranches(List<BranchVo> branchVos) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Department> departments = new ArrayList<>();
            for (BranchVo branchVo : branchVos) {
                departments.add(branchVo.getFromDb());
            }
            daoSession.getDepartmentDao().insertOrReplaceInTx(departments);
        }
    }

    /**
     * 查询用户，优先拿已登陆的信息 返回的size有可能小于参数uids的size
     *
     * @param uids
     * @return
     */
    public List<UserVo> findUsersPreferLogin(final List<Long> uids) {
        // Unlike the other uid lookups this query is not chunked, so the caller must keep uids
        // within SQLite's parameter limit.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.in(uids))
                .build().list();
        if (userList != null && userList.size() > 0) {
            List<UserVo> userVoList = new ArrayList<>();
            Set<Long> set = new HashSet<Long>();
            for (User user : userList) {
                if (set.contains(user.getUid())) {
                    // For a uid seen before, a logged-in row replaces the earlier entry. remove
                    // relies on UserVo.equals to find that entry, and the new one is appended at
                    // the end, so this uid's position in the list moves back.
                    if (user.getIsLogin()) {
                        UserVo userVo = new UserVo();
                        userVo.setFromDb(user);

                        userVoList.remove(userVo);
                        userVoList.add(userVo);
                    }
                } else {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);

                    userVoList.add(userVo);
                    set.add(userVo.getUserId());
                }

            }
            return userVoList;
        }
        return null;
    }

    /**
     * All three conditions must hold: row Id in ids, department in departIds, and the given org.
     * Returns null on no session or no match.
     */
    public List<UserVo> findUsersByIdsAndDepts(long orgId, List<Long> departIds, List<Long> ids) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Id.in(ids),
                UserDao.Properties.DepartmentId.in(departIds),
                UserDao.Properties.OrgId.eq(orgId)).build().list();

        if (userList != null && userList.size() > 0) {
            List<UserVo> userVoList = new ArrayList<>();
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Runs on the worker thread as a bulk SQL delete. executeDeleteWithoutDetachingEntities leaves
     * entity objects already held in the session's identity scope in memory, so a cached object
     * for a deleted row can still be returned by key lookups in this session.
     */
    public void deleteUsersAsync(final long orgId, final long departId) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getUserDao().queryBuilder()
                            .where(UserDao.Properties.OrgId.eq(orgId),
                                    UserDao.Properties.DepartmentId.eq(departId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Synchronous counterpart for a single user. uid is matched as a string, so it must be the
     * same text that is stored in the Uid column.
     */
    public void deleteUser(final long orgId, final long departId, final String uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.eq(departId),
                            UserDao.Properties.Uid.eq(uid))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
    
    /**
     * 对不在列表中的部门，追加其在列表中的第一个上级部门id
     * @param orgId
     * @param departIds
     * @return
     */
    public List<Long> findAncestorDeptIds(final long orgId, final List<Long> departIds) {
        // The result starts as a copy of departIds and is only ever added to. Ids may repeat: two
        // departments under the same listed parent each append that parent.
        List<Long> sholdIds = new ArrayList<>();
        sholdIds.addAll(departIds);
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return  sholdIds;
        }

        List<Department> departmentList = daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.OrgId.eq(orgId)).build().list();
        if (departmentList != null && departmentList.size() > 0) {
            for (Department department : departmentList) {
                // Departments already in the list need no ancestor; only departments outside it
                // are mapped to an ancestor that is in it.
                if (departIds.contains(department.getDepartmentId())) {
                    continue;
                }
                if (TextUtils.isEmpty(department.getParentIds())) {
                    continue;
                }
                // parentIds is a comma-separated chain. The first id in stored order that is in
                // departIds wins. Example: departIds [10], parentIds "1,10" appends 10. With
                // departIds [1, 10], 1 is appended because it comes first.
                String[] parentIds = department.getParentIds().split(",");
                if (parentIds == null || parentIds.length == 0) {
                    continue;
                }
                for (String parentId : parentIds) {
                    //非法的ID的异常
                    try {
                        // Pieces that do not parse as long throw and are skipped by the empty
                        // catch, so one bad id does not stop the scan of the rest of the chain.
                        long iParentId = Long.valueOf(parentId);
                        if(departIds.contains(iParentId)) {
                            sholdIds.add(iParentId);
                            break;
                        }
                    } catch (Exception e) {

                    }
                }
                
            }
        }
       
        return  sholdIds;
    }

    /**
     * Returns every row for the uid across all orgs and departments, one UserVo each, in query
     * order. Empty, never null, when there is no session. Several other methods build on this.
     */
    public List<UserVo> findUserVosByUid(long uid) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }

        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(uid))
                .build().list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
        }

        return userVoList;
    }

    /**
     * Counts matching rows instead of loading them. Without a session the count stays 0, so the
     * answer is false.
     */
    public boolean existsUser(long orgId, long departId, String uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        long count = 0;
        if (daoSession != null) {
            count = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.eq(departId), UserDao.Properties.Uid.eq(uid))
                    .count();
        }
        return count > 0;
    }

    /**
     * Prefers the first row that has a mobile number. If none has one, it falls back to the first
     * row. Returns null only when there is no session or the uid has no row.
     */
    public UserVo findUserWithMobile(long uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        UserVo userVo = null;
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(uid))
                .build().list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                if (!TextUtils.isEmpty(user.getMobile())) {
                    userVo = new UserVo();
                    userVo.setFromDb(user);
                    break;
                }
            }
            if (userVo == null) {
                userVo = new UserVo();
                userVo.setFromDb(userList.get(0));
            }
        }
        return userVo;
    }

    /**
     * Needs a logged-in uid, otherwise it returns an empty list. getDaoSession() is used without a
     * null check here, unlike most methods.
     */
    public List<UserVo> findVirtualUsers(String mobile) {
        List<UserVo> userVoList = new ArrayList<>();
        if (TextUtils.isEmpty(AccountManager.getInstance().getUid())) {
            return userVoList;
        }
        String virtualCode = getAvailableVirtualCode();
        LogUtils.info("tag", "virtualCode====" + virtualCode);

        AbstractDao dao = ServiceLocator.getInstance().getDaoSession().getUserDao();
        List<User> userList = null;
        // In the first app type a user is matched only by both virtual phone and virtual code, so
        // no code means no query and an empty list.
        if (CommonUtils.isFirstAppType()) {
            if (!TextUtils.isEmpty(virtualCode)) {
                userList = dao.queryBuilder()
                        .where(UserDao.Properties.VirtualCellPhone.eq(mobile), UserDao.Properties.VirtualCode
                                .eq(virtualCode)).build().list();
            }
        } else {
            // For isJiangxiApp the virtual code is ignored and the phone alone is matched. Other
            // app types use the code when one is available and fall back to the phone alone.
            if (CommonUtils.isJiangxiApp()) {
                userList = dao.queryBuilder().where(UserDao.Properties.VirtualCellPhone.eq(mobile)).build()
                        .list();
            } else {
                if (!TextUtils.isEmpty(virtualCode)) {
                    userList = dao.queryBuilder()
                            .where(UserDao.Properties.VirtualCellPhone.eq(mobile), UserDao.Properties.VirtualCode
                                    .eq(virtualCode)).build().list();
                } else {
                    userList = dao.queryBuilder().where(UserDao.Properties.VirtualCellPhone.eq(mobile)).build()
                            .list();
                }
            }
        }

        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
        }
        if (userVoList.size() > 0) {
            LogUtils.info("tag", "userVoList.name====" + userVoList.get(0).name);
        }
        return userVoList;
    }

    /**
     * Maps each uid to (email, name) from the first row that has a non-empty email. A uid with no
     * such row is left out of the map, and a repeated uid only writes the same key again. Each uid
     * costs one query through the manager held by ServiceLocator.
     */
    public Map<Long, Pair<String, String>> mapUserEmailsAndNames(List<Long> uids) {
        HashMap<Long, Pair<String, String>> map = new HashMap<Long, Pair<String, String>>();
        for (int i = 0; i < uids.size(); i++) {
            long uid = uids.get(i);
            List<UserVo> userList = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(uid);
            if (userList != null && userList.size() > 0) {
                UserVo userVo;
                for (int j = 0; j < userList.size(); j++) {
                    userVo = userList.get(j);
                    String email = userVo.email;
                    String name = userVo.name;
                    if (!TextUtil.isNullText(email)) {
                        Pair<String, String> pair = new Pair<String, String>(email, name);
                        map.put(uid, pair);
                        break;
                    }
                }
            }
        }

        return map;
    }

    
    /**
     * Returns "" when no one is logged in. Long.valueOf throws if the stored uid is not numeric.
     */
    public String getAvailableVirtualCode() {
        String uid = AccountManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        List<UserVo> userVoList = findUserVosByUid(Long.valueOf(uid));
        List<Long> orgIdList = AccountManager.getInstance().getOrgIdList();
        Set<String> orgCodeSets = new HashSet<String>();
        // The org ids are turned into strings so they can be compared with virtualCode text.
        if (orgIdList != null && orgIdList.size() > 0) {
           for(Long orgId : orgIdList) {
               orgCodeSets.add(orgId + "");
           }
        }

        String virtualCode = "";
        for (UserVo userVo : userVoList) {
            // In the first app type, the result is the first non-empty code found. If none is
            // found, the value left over from the last row is returned, which can be empty or
            // null.
            if (CommonUtils.isFirstAppType()) {
                virtualCode = userVo.virtualCode;
                if (!TextUtils.isEmpty(virtualCode)) {
                    break;
                }
            } else {
                // In other app types a code is taken only if it does not equal one of the user's
                // org ids as text. Example: orgs [100, 200] and row codes "100" then "V9" gives
                // "V9". If getOrgIdList is null, no code is picked.
                if (orgIdList != null) {
                    if (!TextUtils.isEmpty(userVo.virtualCode)
                            && !orgCodeSets.contains(userVo.virtualCode)) {
                        virtualCode = userVo.virtualCode;
                        break;
                    }
                }
            }
        }

        return virtualCode;
    }
    
    /**
     * Returns the current user's first row that has a virtual cell phone, or null when there is
     * none or no one is logged in.
     */
    public UserVo findVirtualPhoneUser() {
        UserVo userVo = null;
        String uid = AccountManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            return userVo;
        }
        List<UserVo> userVoList = findUserVosByUid(Long.valueOf(uid));

        for (UserVo tmpUserVo : userVoList) {
            if (!TextUtils.isEmpty(tmpUserVo.virtualCellPhone)) {
                userVo = tmpUserVo;
                return userVo;
            }
        }
        return userVo;
    }

    /**
     * Unlike the other lookups, a missing session throws here. unique() throws when more than one
     * row matches and returns null when none does.
     */
    public User getUser(long orgId, long departId, long uid) throws Exception {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            throw new Exception("daosession is null!");
        } else {
            return daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.eq(departId),
                            UserDao.Properties.Uid.eq(uid))
                    .build().unique();
        }
    }

    /**
     * Returns the raw entities in query order and throws when there is no session.
     */
    public List<User> getUsersInDept(long orgId, long departId) throws Exception {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            throw new Exception("daosession is null!");
        }
        return daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.eq(departId))
                .build().list();
    }

    /**
     * Returns the current user's first non-empty email in the org, or null. Long.valueOf throws
     * NumberFormatException if the logged-in uid is null or not numeric.
     */
    public String getMyEmailInOrg(long orgId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        AbstractDao dao = daoSession.getUserDao();
        String myUid = AccountManager.getInstance().getUid();
        List<User> userList = dao.queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(Long.valueOf(myUid))).build()
                .list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                String email = user.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    return email;
                }
            }
        }
        return null;
    }
    
    
    /**
     * Empty list for a null phone or no session. Both work-phone columns are searched.
     */
    public List<UserVo> findUsersByWorkPhone(String phone) {
        List<UserVo> userVoList = new ArrayList<>();
        if (phone == null) {
            return userVoList;
        }

        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }
        AbstractDao dao = daoSession.getUserDao();

        List<User> userList = null;
        // Numbers longer than six characters match as substrings, shorter ones only exactly.
        // Example: "1234567" matches a stored "010-1234567", while "12345" matches only "12345".
        if(phone.length() > 6) {
            userList = dao.queryBuilder().whereOr(UserDao.Properties.WorkPhone.like("%"+phone+"%"), UserDao.Properties.WorkPhone2.like("%"+phone+"%")).build().list();

        } else {
            userList = dao.queryBuilder().whereOr(UserDao.Properties.WorkPhone.eq(phone), UserDao.Properties.WorkPhone2.eq(phone)).build().list();
        }
      
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
        }

        return userVoList;
    }
    
    /**
     * Matches mobile or home phone exactly. Returns an empty list rather than null on no session
     * or no match.
     */
    public List<UserVo> findUsersByPhone(String phone) {
        List<UserVo> userVoList = new ArrayList<>();

        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }

        List<User> userList = daoSession.getUserDao().queryBuilder()
                .whereOr(UserDao.Properties.Mobile.eq(phone), UserDao.Properties.HomePhone.eq(phone))
                .build().list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
        }

        return userVoList;
    }

    /**
     * Returns null, not an empty list, on no session or no match.
     */
    public List<UserVo> findUsersByMobile(String mobile) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Mobile.eq(mobile))
                .build().list();

        if (userList != null && userList.size() > 0) {
            List<UserVo> userVoList = new ArrayList<>();
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Matches the email exactly and sorts by name. Returns null on no session or no match.
     */
    public List<UserVo> findUsersByEmail(String userEmail) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Email.eq(userEmail))
                .orderAsc(UserDao.Properties.Name)
                .build().list();

        if (userList != null && userList.size() > 0) {
            List<UserVo> userVoList = new ArrayList<>();
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Uses the same name-sorted query as findUsersByEmail but converts only the first row, so the
     * result is the alphabetically first holder of the address.
     */
    public UserVo findFirstUserByEmail(String userEmail) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Email.eq(userEmail))
                .orderAsc(UserDao.Properties.Name)
                .build().list();

        if (userList != null && userList.size() > 0) {
            UserVo userVo = new UserVo();
            userVo.setFromDb(userList.get(0));
            return userVo;
        }
        return null;
    }

    /**
     * Departments at version -1 are ones whose users have not been synced yet. No such rows means
     * syncing is done. A missing session also counts as synced.
     */
    public boolean isContactsSynced() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return true;
        }
        long count = daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.Version.eq(-1)).count();
        return count == 0;
    }

    /**
     * needDelIds must not be null. Each chunk of up to 500 ids deletes the departments and then
     * the users in them. These deletes are separate statements, not one transaction, so a failure
     * partway leaves earlier chunks deleted.
     */
    public synchronized void deleteDepartmentsAndUsers(final long orgId, final List<Long> needDelIds) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        if (needDelIds.size() > 500) {
            List<List<Long>> splitNeedDelIdsList = CommonUtils.splitList(needDelIds, 500);
            for (int i = 0; i < splitNeedDelIdsList.size(); i++) {
                daoSession.getDepartmentDao().queryBuilder()
                        .where(DepartmentDao.Properties.OrgId.eq(orgId),
                                DepartmentDao.Properties.DepartmentId.in(splitNeedDelIdsList.get(i)))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                daoSession.getUserDao().queryBuilder()
                        .where(UserDao.Properties.OrgId.eq(orgId),
                                UserDao.Properties.DepartmentId.in(splitNeedDelIdsList.get(i)))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        } else {
            daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId),
                            DepartmentDao.Properties.DepartmentId.in(needDelIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId),
                            UserDao.Properties.DepartmentId.in(needDelIds))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * departmentId 0 stands for the org itself, so the org name from AccountManager is returned
     * without a query. The raw SQL hard-codes the table name DEPARTMENT and binds both ids as
     * strings. It returns "" when there is no session or no row.
     */
    public String getDepartmentName(final long orgId, final long departmentId) {
        final String columnName = DepartmentDao.Properties.Name.columnName;
        final String tableName = "DEPARTMENT";
        final String columnOrgIdName = DepartmentDao.Properties.OrgId.columnName;
        final String columnDepartmentId = DepartmentDao.Properties.DepartmentId.columnName;
        final String sql = "select " + columnName + " from " + tableName + " where " + columnOrgIdName + " =? "
                + " and " + columnDepartmentId + " =? limit 1 ";
        String deptName = "";
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (departmentId == 0) {
            return AccountManager.getInstance().getOrgName(orgId);
        }
        if (daoSession == null) {
            return deptName;
        } else {
            AbstractDao dao = daoSession.getDepartmentDao();
            Cursor cursor = null;
            try {
                cursor = dao.getDatabase()
                        .rawQuery(sql, new String[] { String.valueOf(orgId), String.valueOf(departmentId) });
                if (cursor != null && cursor.moveToFirst()) {
                    deptName = cursor.getString(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return deptName;
    }

    /**
     * Looks up the single row for org, department and uid (unique() throws on duplicates) and
     * changes one field. With no session or no row, nothing is written.
     */
    public void updateUserField(final Context context, final long orgId, final long departId, final String uid, int isModule,
                                String fieldName, String fieldVal) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        AbstractDao dao = daoSession.getUserDao();
        User user = (User) dao.queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId),
                        UserDao.Properties.DepartmentId.eq(departId), UserDao.Properties.Uid.eq(uid))
                .unique();
        if (user != null) {
            // When isModule is positive, fieldName is a localized label and only the four
            // recognized labels change a column. Any other label leaves the row unchanged,
            // although it is still written back.
            if (isModule > 0) {
                if (!TextUtils.isEmpty(fieldName)) {
                    if (fieldName.equals(context.getString(com.belrebex.sdcy.R.string.name))) {
                        user.setName(fieldVal);
                    } else if (fieldName.equals(context.getString(com.belrebex.sdcy.R.string.fixed_phone))) {
                        user.setWorkPhone(fieldVal);
                    } else if (fieldName.equals(context.getString(com.belrebex.sdcy.R.string.short_num))) {
                        user.setShortNum(fieldVal);
                    } else if (fieldName.equals(context.getString(com.belrebex.sdcy.R.string.mail_box))) {
                        user.setEmail(fieldVal);
                    }
                }
            } else {
                // Otherwise the value goes into the CustomField JSON map. LinkedHashMap keeps key
                // order, so existing {"a":"1"} plus b=2 becomes {"a":"1","b":"2"}, and an existing
                // key is overwritten in place.
                Gson gson = new Gson();
                LinkedHashMap<String, String> finalCustom = new LinkedHashMap<String, String>();
                if (!TextUtil.isNullText(user.getCustomField())) {
                    try {
                        finalCustom = gson.fromJson(user.getCustomField(),
                                new TypeToken<LinkedHashMap<String, String>>() {
                                }.getType());
                        if (finalCustom != null) {
                            finalCustom.put(fieldName, fieldVal);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finalCustom.put(fieldName, fieldVal);
                }
                user.setCustomField(gson.toJson(finalCustom));
            }
            dao.updateInTx(user);
        }

    }

    /**
     * Posted to the worker. result is filled on that thread, so the caller must not read or change
     * it until the work has finished, and the other lists must not be changed after posting.
     */
    public void syncOrgContacts(final OrgVo org, final ArrayList<User> pullUsers,
            final ArrayList<User> result, final List<User> insert, final List<User> delete,
            final ArrayList<OrgDepartmentUser> orgDepartmentUsers) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                // The order matters. pullUsers are updated first, then insert rows are inserted,
                // then delete rows are removed, and only then are department versions advanced.
                // This way a department is marked synced only after its users have been written.
                AbstractDao userDao = daoSession.getUserDao();
                // 先更新
                userDao.updateInTx(pullUsers);
                // 然后插入
                userDao.getDatabase().beginTransaction();
                // All inserts share one explicit transaction. A row whose plain insert throws,
                // such as on a key conflict, is upserted instead. Either way it receives the
                // returned row id and is added to result.
                try {
                    Iterator<User> insertUsersIterator = insert.iterator();
                    while (insertUsersIterator.hasNext()) {
                        User user = insertUsersIterator.next();
                        try {
                            long id = userDao.insert(user);
                            user.setId(Long.valueOf(id));
                            result.add(user);
                        } catch (Throwable e) {
                            long id = userDao.insertOrReplace(user);
                            user.setId(Long.valueOf(id));
                            result.add(user);
                        }
                    }
                    userDao.getDatabase().setTransactionSuccessful();
                } finally {
                    userDao.getDatabase().endTransaction();
                }
                // 然后删除
                userDao.deleteInTx(delete);
                // 更新version
                AbstractDao departmentDao = daoSession.getDepartmentDao();
                List<Department> updateDepartments = new ArrayList<Department>();
                // Every non-zero department id from the server gets its version stored. A
                // department missing locally is logged and skipped. Id 0 is skipped entirely.
                for (OrgDepartmentUser orgDepartmentUser : orgDepartmentUsers) {
                    long departmentId = orgDepartmentUser.getId();
                    long version = orgDepartmentUser.getVersion();
                    if (departmentId != 0) {
                        Department department = (Department) departmentDao.queryBuilder()
                                .where(DepartmentDao.Properties.OrgId.eq(org.getId()),
                                        DepartmentDao.Properties.DepartmentId.eq(departmentId))
                                .unique();
                        if (department != null) {
                            department.setVersion(version);
                            updateDepartments.add(department);
                        } else {
                            LogUtils.warn("sync_contacts",
                                    "dept unexist orgId=" + org.getId() + ", dpteId=" + departmentId);
                        }

                    }

                }
                departmentDao.updateInTx(updateDepartments);
                // 同步contacts完成
                boolean isContactsSynced = ServiceLocator.getInstance().getContactsDbManager().isContactsSynced();
                // The flag passed to batchAdd is true when more than 500 users were inserted in
                // this batch.
                boolean isWho = result.size() > 500;
                EntryManager.getInstance().getContactsEntry().batchAdd(org.getId(), result, isWho, isContactsSynced);

                // Only when no department in any org is still at version -1 is the cache
                // refreshed. EventWorkLoad(2) is posted only if the synced org is the current one.
                if (isContactsSynced) {
                    LogUtils.warn("sync_contacts", "sync_contacts db end");
                    AppDataManager.getInstance().getContactsDataSource().refreshCache();
                    // post sync_contacts finish event
                    if (AccountManager.getInstance().getCurrentOrgId() == org.getId()) {
                        EventBus.getDefault().post(new EventWorkLoad(2));
                    }
                }
            }
        });
    }

    /**
     * 查询未同步完成的org Ids
     *
     * @return
     */
    public Set<Long> findUnsyncedOrgIds() {
        // Collects the distinct orgs that still have departments at version -1. The empty result
        // is the immutable Collections.emptySet().
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return Collections.emptySet();
        }

        List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.Version.eq(-1)).build().list();
        if (departments != null && departments.size() != 0) {
            Set<Long> set = new HashSet<>();
            for (Department dept : departments) {
                set.add(dept.getOrgId());
            }
            return set;
        }

        return Collections.emptySet();
    }

    /**
     * 查询未同步完成的orgId以及部门ids
     *
     * @return
     */
    public Map<Long, List<Long>> findUnsyncedDeptMap() {
        // Groups unsynced department ids by org. Example: rows (org 1, dept 5), (org 2, dept 7),
        // (org 1, dept 9) give {1: [5, 9], 2: [7]}. Returns an immutable empty map when there is
        // nothing to sync.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return Collections.emptyMap();
        }

        List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.Version.eq(-1)).build().list();
        if (departments == null || departments.size() == 0) {
            return Collections.emptyMap();
        }

        Map<Long, List<Long>> map = new HashMap<>();

        Set<Long> orgIds = new HashSet<>();
        for (Department dept : departments) {
            orgIds.add(dept.getOrgId());
        }

        // Scans all unsynced departments once for each org, so the cost grows with orgs ×
        // departments.
        for (Long orgId : orgIds) {
            List<Long> deptIds = new ArrayList<>();
            for (Department dept : departments) {
                if (dept.getOrgId().equals(orgId)) {
                    deptIds.add(dept.getDepartmentId());
                }
            }

            map.put(orgId, deptIds);
        }

        return map;
    }

    /**
     * The filtering and the database reads run when the Observable is subscribed, on the
     * subscribing thread. It emits one list and completes. Only admins holding role 3 whose
     * deptIds include deptId are kept.
     */
    public Observable<List<UserVo>> observeUsersInDept(long orgId, long deptId, List<AdminInfo> admins) {
        return Observable.create(e -> {
            // 找出所有该部门下的管理员
            List<AdminInfo> selectedAdmins = new ArrayList<>();
            for (AdminInfo admin : admins) {
                if (!CollectionUtils.isEmptyCollection(admin.getRoles())
                        && admin.getRoles().contains(3)) {
                    if (admin.getDeptIds() != null && admin.getDeptIds().size() > 0) {
                        for (Long deptIdItem : admin.getDeptIds()) {
                            if (deptIdItem.longValue() == deptId) {
                                selectedAdmins.add(admin);
                                break;
                            }
                        }
                    }
                }
            }
            List<UserVo> userVoList = buildUserVosFromAdmins(orgId, selectedAdmins);
            e.onNext(userVoList);
            e.onComplete();
        });
    }

    /**
     * Deferred like observeUsersInDept. It passes deptId 0, so role-3 admins are kept only if
     * their deptIds contain 0.
     */
    public Observable<List<UserVo>> observeAdminUsers(long orgId, List<AdminInfo> admins, int maxCount,
            int... roles) {
        return Observable.create(e -> {
            List<UserVo> list = findAdminUsers(orgId, admins, 0, maxCount, roles);
            e.onNext(list);
            e.onComplete();
        });
    }

    /**
     * 查找管理员用户信息，优先从通讯录中拿信息
     *
     * @param orgId    管理员所在的组织id
     * @param admins   管理员数据
     * @param deptId   若查询部门管理员有效，非部门管理员传0
     * @param maxCount 返回的最大数量， -1表示没有限制
     * @param roles    查询的角色列表
     * @return
     */
    public List<UserVo> findAdminUsers(long orgId, List<AdminInfo> admins, long deptId, int maxCount, int... roles) {
        // Each admin is added at most once: the inner loop breaks after the first role that
        // selects it. A role-5 admin not found in the org does not break, so a later role in roles
        // can still select that admin.
        List<AdminInfo> selectedAdmins = new ArrayList<>();
        for (AdminInfo admin : admins) {
            if (!CollectionUtils.isEmptyCollection(admin.getRoles())) {
                for (int role : roles) {
                    if (admin.getRoles().contains(role)) {
                        // Role 5 also requires the admin to be in this org's contacts. Role 3
                        // requires the given department. Any other requested role the admin holds
                        // is enough. Example: A with role 3 and deptIds [8], B with role 1; roles
                        // (1, 3), deptId 8 selects [A, B].
                        if (role == 5) {
                            UserVo userVo = ServiceLocator.getInstance().getContactsDbManager()
                                    .findUserInOrg(orgId, Long.valueOf(admin.getUid()));
                            if (userVo != null) {
                                selectedAdmins.add(admin);
                                break;
                            }
                        } else if (role == 3) {
                            if (CollectionUtils.isNotEmptyCollection(admin.getDeptIds()) && admin.getDeptIds()
                                    .contains(deptId)) {
                                selectedAdmins.add(admin);
                                break;
                            }
                        } else {
                            selectedAdmins.add(admin);
                            break;
                        }
                    }
                }
            }
        }

        List<AdminInfo> resultAdmins = null;
        // -1 means no limit. Otherwise the first maxCount admins in admins order are kept: in the
        // example above, maxCount 1 gives [A]. A value below -1 makes subList throw.
        if (maxCount == -1 || selectedAdmins.size() <= maxCount) {
            resultAdmins = selectedAdmins;
        } else {
            resultAdmins = selectedAdmins.subList(0, maxCount);
        }

        return buildUserVosFromAdmins(orgId, resultAdmins);
    }

    /**
     * For each admin, uses its first row in the org with a department name, or a minimal UserVo
     * built from the admin's own uid, name and mobile when the admin is not in local contacts. The
     * output has the same length and order as the input.
     */
    public List<UserVo> buildUserVosFromAdmins(long orgId, List<AdminInfo> adminUsers) {
        List<UserVo> admins = new ArrayList<>();

        for (AdminInfo admin : adminUsers) {
            List<UserVo> list = ServiceLocator.getInstance().getContactsDbManager()
                    .findUserVosWithDepartName(orgId, Long.valueOf(admin.getUid()));
            UserVo temp = new UserVo();
            if (list != null && list.size() != 0) {
                temp = list.get(0);
            } else {
                temp.uid = Long.valueOf(admin.getUid());
                temp.name = admin.getUserName();
                temp.mobile = admin.getMobile();
            }

            admins.add(temp);
        }

        return admins;
    }

    /**
     * True when the current user has any row with a non-null virtual cell phone. False without a
     * session.
     */
    public boolean hasVirtualPhone() {
        String uid = AccountManager.getInstance().getUid();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        long count = 0;
        if (daoSession != null) {
            count = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.Uid.eq(uid), UserDao.Properties.VirtualCellPhone.isNotNull())
                    .count();
        }

        return count != 0;
    }

    /**
     * IsLogin is a boolean column stored as an integer, so eq(0) selects users who are not logged
     * in. Results are sorted by pinyin. A null or empty departmentIds means the whole org. Returns
     * null on no session or no match.
     */
    public List<UserVo> findUsersNotLoggedIn(long orgId, long[] departmentIds) {
        List<UserVo> userVoList = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }
        AbstractDao dao = daoSession.getUserDao();
        List<User> userList = null;
        if (departmentIds != null && departmentIds.length > 0) {
            List<Long> deptIdList = new ArrayList<>();
            for (long deptId : departmentIds) {
                deptIdList.add(deptId);
            }
            userList = dao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.IsLogin.eq(0),
                            UserDao.Properties.DepartmentId.in(deptIdList))
                    .orderAsc(UserDao.Properties.Pinyin)
                    .build().list();
        } else {
            userList = dao.queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.IsLogin.eq(0))
                    .orderAsc(UserDao.Properties.Pinyin)
                    .build().list();
        }

        if (userList != null && userList.size() > 0) {
            userVoList = new ArrayList<>();
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
        }
        return userVoList;
    }

    /**
     * 根据uid获取所有的邮箱
     * @param uid
     * @return
     */
    public List<String> findUserEmails(long uid) {
        // Collects every non-empty email from all of the uid's rows. The same address can appear
        // more than once.
        List<String> emails = new ArrayList<>();
        List<UserVo> userVoList = findUserVosByUid(uid);
        if (userVoList != null && userVoList.size() > 0) {
            for (UserVo userVo : userVoList) {
                if (!TextUtils.isEmpty(userVo.email)) {
                    emails.add(userVo.email);
                }
            }
        }
        return emails;
    }

    /**
     * 更新用户信息
     *
     * @param orgId    组织id
     * @param departId 部门id
     * @param user     用户信息
     */
    public void updateUserInfo(final long orgId, final long departId, final User user) {
        // Does nothing when no one is logged in. initWorkerThread only makes sure the thread
        // exists; the update itself runs synchronously on the caller's thread.
        if (TextUtils.isEmpty(AccountManager.getInstance().getUid())) {
            return;
        }
        initWorkerThread();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        AbstractDao dao = daoSession.getUserDao();
        // The row is found by the department stored in the passed user, not by departId, and only
        // the first match is changed.
        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.eq(user.getDepartmentId()),
                        UserDao.Properties.Uid.eq(user.getUid()))
                .build().list();

        if (userList == null || userList.size() <= 0) {
            return;
        }

        User oldUser = userList.get(0);

        // A null field in the passed user means leave it unchanged, so a field can be blanked with
        // "" but never set back to null.
        if (user.getName() != null) {
            oldUser.setName(user.getName());
        }

        if (user.getMobile() != null) {
            oldUser.setMobile(user.getMobile());
        }

        if (user.getTitle() != null) {
            oldUser.setTitle(user.getTitle());
        }

        if (user.getTitle() != null) {
            oldUser.setTitle(user.getTitle());
        }

        if (user.getEmail() != null) {
            oldUser.setEmail(user.getEmail());
        }

        if (user.getWorkPhone() != null) {
            oldUser.setWorkPhone(user.getWorkPhone());
        }

        if (user.getWorkPhone2() != null) {
            oldUser.setWorkPhone2(user.getWorkPhone2());
        }

        if (user.getShortNum() != null) {
            oldUser.setShortNum(user.getShortNum());
        }

        if (user.getShortNum2() != null) {
            oldUser.setShortNum2(user.getShortNum2());
        }

        if (user.getHomePhone() != null) {
            oldUser.setHomePhone(user.getHomePhone());
        }

        if (user.getFax() != null) {
            oldUser.setFax(user.getFax());
        }

        // A non-zero departId moves the row. Example: a row found in department 4 with departId 9
        // is saved as department 9.
        if (departId != 0) {
            oldUser.setDepartmentId(departId);
        }

        dao.updateInTx(oldUser);
    }

    /**
     * 获取部门信息
     *
     * @param orgId    组织id
     * @param deptIds  部门id
     */
    public List<BranchVo> findBranchVosByDeptIds(long orgId, List<Long> deptIds) {
        // Returns an empty list, never null, on no session or no match. deptIds must stay within
        // SQLite's parameter limit because it is not chunked.
        List<BranchVo> counts = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return counts;
        }
        List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.in(deptIds))
                .build().list();

        if (CollectionUtils.isNotEmptyCollection(departments)) {
            for (Department department : departments) {
                BranchVo departmentCount = new BranchVo();
                departmentCount.setFromDb(department);
                counts.add(departmentCount);
            }
        }
        return counts;
    }

    /**
     * Same query as findBranchVosByDeptIds but returns null for null or empty deptIds, no session,
     * or no match. Callers must null-check.
     */
    public List<BranchVo> queryBranchesByDeptIds(long orgId, List<Long> deptIds) {
        if (CollectionUtils.isEmptyCollection(deptIds)) {
            return null;
        }
        List<BranchVo> branchVos = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.in(deptIds))
                    .build().list();
            if (departments != null && departments.size() > 0) {
                branchVos = new ArrayList<>();
                for (Department department : departments) {
                    branchVos.add(new BranchVo().setFromDb(department));
                }
            }
        }
        return branchVos;
    }

    /**
     * Same as queryBranchesByDeptIds without the input check, so an empty deptIds list still runs
     * a query. Returns null when nothing is found.
     */
    public List<BranchVo> findBranchesByDeptIds(long orgId, List<Long> deptIds) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.in(deptIds))
                    .build().list();
            if (departments != null && departments.size() > 0) {
                List<BranchVo> branchVos = new ArrayList<>();
                for (Department department : departments) {
                    branchVos.add(new BranchVo().setFromDb(department));
                }
                return branchVos;
            }
        }
        return null;
    }

    /**
     * Mobile must match exactly within the org. Returns null on no session or no match.
     */
    public List<UserVo> findUsersByMobileInOrg(long orgId, String mobile) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Mobile
                .eq(mobile), UserDao.Properties.OrgId.eq(orgId)).build().list();

        if (userList != null && userList.size() > 0) {
            List<UserVo> userVoList = new ArrayList<>();
            for (User user : userList) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                userVoList.add(userVo);
            }
            return userVoList;
        }
        return null;
    }

    /**
     * Returns the raw entities of the org, or null without a session. Synchronized on this, like
     * the bulk writes.
     */
    public synchronized List<User> findUsersInOrg(long orgId) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        return session != null
                ? session.getUserDao().queryBuilder().where(UserDao.Properties.OrgId.eq(orgId)).build().list()
                : null;
    }

    /**
     * Upserts on the caller's thread in one transaction.
     */
    public void saveUsers(ArrayList<User> users) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getUserDao().insertOrReplaceInTx(users);
        }
    }

    /**
     * Same upsert on the worker. The list is read when the runnable runs, so it must not be
     * changed after posting.
     */
    public void saveUsersAsync(final ArrayList<User> users) {
        postToWorker(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getUserDao().insertOrReplaceInTx(users);
                }
            }
        });

    }

    /**
     * 更新组织名称
     * @param orgId
     * @param orgName
     * @param pinyin
     */
    public void updateOrganizationName(long orgId, String orgName, String pinyin) {
        // Renames every org row with this Id and then copies the name into users' OrgName column.
        // The user update runs even when no org row was found.
        initWorkerThread();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao dao = daoSession.getOrganizationDao();
            List<Organization> organizations = dao.queryBuilder().where(OrganizationDao.Properties.Id.eq(orgId))
                    .build().list();
            if (!CollectionUtils.isEmptyCollection(organizations)) {
                for (Organization org : organizations) {
                    org.setName(orgName);
                    org.setPinyin(pinyin);
                }
                dao.updateInTx(organizations);
            }
            updateUserOrgName(orgId, orgName);
        }
    }

    /**
     * 根据用户的uid获取该用户所在的部门信息
     * @param orgId
     * @param uid
     * @return
     */
    public List<BranchVo> findDepartmentsForUser(final long orgId, String uid) {
        // uid is matched as a string. Returns null when there is no session, no row, or none of
        // the user's departments exists locally.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }

        List<Long> deptIds = new ArrayList<>();
        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).list();
        if (CollectionUtils.isNotEmptyCollection(userList)) {
            for (User user : userList) {
                deptIds.add(user.getDepartmentId());
            }
        }
        if (CollectionUtils.isEmptyCollection(deptIds)) {
            return null;
        }
        List<BranchVo> departments = ServiceLocator.getInstance().getContactsDbManager()
                .findBranchVosByDeptIds(orgId, deptIds);
        if (CollectionUtils.isNotEmptyCollection(departments)) {
            return departments;
        } else {
            return null;
        }

    }

    /**
     * -1 means no session or unknown org. Otherwise isAuth picks TYPE_ORG over TYPE_TEAM.
     */
    public int getOrgAuthState(long orgId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return -1;
        }
        Organization organization = (Organization) daoSession.getOrganizationDao().queryBuilder()
                .where(OrganizationDao.Properties.Id.eq(orgId)).unique();
        if (organization == null) {
            return -1;
        }

        return organization.getIsAuth() ? OrgTypeManager.TYPE_ORG : OrgTypeManager.TYPE_TEAM;
    }

    /**
     * 根据组织id获取组织信息
     * @param orgId
     * @return
     */
    public OrganizationVo findOrganizationVo(long orgId) {
        // Looks up by primary key, so unique() yields at most one org. Returns null when absent.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Organization organization = (Organization) daoSession.getOrganizationDao().queryBuilder()
                    .where(OrganizationDao.Properties.Id.eq(orgId)).build().unique();
            if (organization != null) {
                OrganizationVo organizationVo = new OrganizationVo();
                organizationVo.setFromDb(organization);
                return organizationVo;
            }
        }
        return null;
    }

    /**
     * Returns the Id of the first org whose OrgType differs from type, or 0 when there is none.
     * Without ORDER BY, "first" is whatever row SQLite returns first. The user DAO is only used to
     * reach the shared database.
     */
    public long findOrgIdNotOfType(int type) {
        long orgId = 0L;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return orgId;
        }
        AbstractDao dao = daoSession.getUserDao();
        final String sql = "select " + OrganizationDao.Properties.Id.columnName + " from ORGANIZATION where "
                + OrganizationDao.Properties.OrgType.columnName + " !=? ";
        Cursor cursor = null;
        try {
            cursor = dao.getDatabase().rawQuery(sql, new String[] { String.valueOf(type) });
            if (cursor != null && cursor.moveToFirst()) {
                orgId = cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return orgId;
    }

    /**
     * Reads OrgType directly with raw SQL. -1 means no session or no such org.
     */
    public int getOrgType(long orgId) {
        int orgType = -1;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return orgType;
        }
        AbstractDao dao = daoSession.getUserDao();
        final String sql = "select " + OrganizationDao.Properties.OrgType.columnName + " from ORGANIZATION where "
                + OrganizationDao.Properties.Id.columnName + " =? ";
        Cursor cursor = null;
        try {
            cursor = dao.getDatabase().rawQuery(sql, new String[] { String.valueOf(orgId) });
            if (cursor != null && cursor.moveToFirst()) {
                orgType = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return orgType;
    }

    /**
     * Takes the first of possibly several matching rows, so duplicates do not make unique() throw.
     * Returns null when there is none.
     */
    public BranchVo findFirstBranchByDeptId(long orgId, long deptId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
           List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                   .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.eq(deptId))
                   .build().list();
            if (departments != null && departments.size() > 0) {
                BranchVo departmentVo = new BranchVo();
                departmentVo.setFromDb(departments.get(0));
                return departmentVo;
            }
        }
        return null;
    }

    /**
     * One UserVo per department row of the user in the org. departName is set only when the
     * department exists and has a non-empty name. The list is empty, never null, when nothing is
     * found.
     */
    public List<UserVo> findUserVosWithDepartName(long orgId, long uid) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return userVoList;
        }

        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                BranchVo departmentVo = ServiceLocator.getInstance().getContactsDbManager()
                        .findBranchByDeptId(orgId, user.getDepartmentId());
                UserVo userVo = new UserVo();
                userVo.setFromDb(user);
                if (departmentVo != null && !TextUtils.isEmpty(departmentVo.name)) {
                    userVo.departName = departmentVo.name;
                }
                userVoList.add(userVo);
            }
        }

        return userVoList;
    }

    /**
     * Uses the user's first row in the org and adds the department's id and name when that
     * department exists locally. Returns null when the user is not in the org or there is no
     * session.
     */
    public UserVo findUserInOrg(long orgId, long uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<User> userList = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).list();
            if (userList != null && userList.size() > 0) {
                UserVo userVo = new UserVo();
                userVo.setFromDb(userList.get(0));
                BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager()
                        .findBranchByDeptId(orgId, Long.valueOf(userVo.departmentId));
                if (branchVo != null) {
                    userVo.departmentId = branchVo.departmentId;
                    userVo.departName = branchVo.name;
                }
                return userVo;
            }
        }
        return null;
    }

    public Observable<List<UserVo>> observeVirtualContacts() {
        // Runs when subscribed and emits exactly one list, empty when there is no session.
        return Observable.create(new ObservableOnSubscribe<List<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserVo>> observableEmitter) throws Exception {
                List<UserVo> userVoList = new ArrayList<>();
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession != null) {
                    AbstractDao dao = daoSession.getUserDao();
                    // Grouping by Uid gives one row per user with a virtual phone, leaving out the
                    // logged-in user. SQLite fills the other columns from an arbitrary row of each
                    // group.
                    String sql = "select " + UserDao.Properties.Uid.columnName + " , " + UserDao.Properties.Name
                            .columnName + " , " + UserDao.Properties.VirtualCode.columnName + " , " + UserDao
                            .Properties.VirtualCellPhone.columnName
                            + " from USER where " + UserDao.Properties.VirtualCellPhone.columnName + " not null "
                            + " and " + UserDao.Properties.Uid.columnName + "!=? group by " + UserDao.Properties
                            .Uid.columnName;
                    Cursor cursor = null;
                    try {
                        cursor = dao.getDatabase().rawQuery(sql, new String[] { AccountManager.getInstance().getUid() });
                        while (cursor != null && cursor.moveToNext()) {
                            long uid = cursor.getLong(0);
                            String name = cursor.getString(1);
                            String virtualCode = cursor.getString(2);
                            String virtualPhone = cursor.getString(3);
                            UserVo userVo = new UserVo();
                            userVo.setName(name);
                            userVo.setUid(uid);
                            userVo.setVirtualCode(virtualCode);
                            userVo.setVirtualCellPhone(virtualPhone);
                            userVoList.add(userVo);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                observableEmitter.onNext(userVoList);
                observableEmitter.onComplete();
            }
        });
    }

    /**
     * Returns the virtual phone of some row whose mobile equals phone, or "" when none has one.
     */
    public String findVirtualCellPhone(String phone) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return "";
        }
        AbstractDao dao = daoSession.getUserDao();
        String sql = "select " + UserDao.Properties.VirtualCellPhone.columnName + " from USER where "
                + UserDao.Properties.VirtualCellPhone.columnName + " not null "
                + " and " + UserDao.Properties.Mobile.columnName + " =? limit 1 ";
        Cursor cursor = null;
        String virtualPhone = "";
        try {
            cursor = dao.getDatabase().rawQuery(sql, new String[] { phone });
            if (cursor != null && cursor.moveToFirst()) {
                virtualPhone = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return virtualPhone;
    }

    /**
     * Returns the orgs of one type in AppUtils.sortOrganizations order, or null when there are
     * none.
     */
    public List<OrganizationVo> findOrganizationsByType(int orgType) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<Organization> organizationList = daoSession.getOrganizationDao().queryBuilder()
                .where(OrganizationDao.Properties.OrgType.eq(orgType)).build().list();
        if (organizationList != null && organizationList.size() > 0) {
            List<OrganizationVo> organizationVoList = new ArrayList<>();
            for (Organization org : organizationList) {
                organizationVoList.add(new OrganizationVo().setFromDb(org));
            }
            return AppUtils.sortOrganizations(organizationVoList);
        }
        return null;
    }

    /**
     * Raw SQL with hard-coded column names EMAIL, ORG_ID and UID. It sets the email on every
     * department row of the current user in the org.
     */
    public void updateUserEmail(long orgId, String email) {
        String uid = AccountManager.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }

        String sql = "update USER set EMAIL=? where ORG_ID=? and UID=?";
        daoSession.getUserDao().getDatabase().execSQL(sql, new Object[] { email, orgId, uid });
    }

    /**
     * Same lookup as findOrganizationVo in ternary form.
     */
    public OrganizationVo findOrganization(long orgId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        Organization organization = (Organization) daoSession.getOrganizationDao().queryBuilder()
                .where(OrganizationDao.Properties.Id.eq(orgId)).build().unique();
        return organization != null ? new OrganizationVo().setFromDb(organization) : null;
    }

    /**
     * unique() throws if more than one org has this parent, and returns null for none.
     */
    public OrganizationVo findOrganizationByParent(long parentId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        Organization organization = (Organization) daoSession.getOrganizationDao().queryBuilder()
                .where(OrganizationDao.Properties.ParentOrgId.eq(parentId)).build().unique();
        return organization != null ? new OrganizationVo().setFromDb(organization) : null;
    }

    /**
     * Returns every org sorted by AppUtils.sortOrganizations, or null when there are none or no
     * session.
     */
    public List<OrganizationVo> findAllOrganizations() {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Organization> organizationList = daoSession.getOrganizationDao().queryBuilder().build()
                    .list();
            if (organizationList != null && organizationList.size() > 0) {
                List<OrganizationVo> organizationVoList = new ArrayList<>();
                for (Organization org : organizationList) {
                    organizationVoList.add(new OrganizationVo().setFromDb(org));
                }
                return AppUtils.sortOrganizations(organizationVoList);
            }
        }
        return null;
    }

    /**
     * Deletes the orgs by key, then each org's departments and users as separate statements. These
     * are not in one transaction.
     */
    public synchronized void deleteOrganizations(List<Long> ids) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getOrganizationDao().deleteByKeyInTx(ids);
            for (Long orgId : ids) {
                ServiceLocator.getInstance().getDaoSession().getDepartmentDao().queryBuilder()
                        .where(DepartmentDao.Properties.OrgId.eq(orgId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                ServiceLocator.getInstance().getDaoSession().getUserDao().queryBuilder()
                        .where(UserDao.Properties.OrgId.eq(orgId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Compares with the stored org before upserting, so a rename is copied into users' OrgName
     * first. An org that was not stored before is inserted without touching users.
     */
    public synchronized void saveOrganization(OrganizationVo vo) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Organization organization = vo.getFromDb();

            Organization oldOrg = (Organization) daoSession.getOrganizationDao().queryBuilder()
                    .where(OrganizationDao.Properties.Id.eq(vo.id))
                    .build().unique();
            if (oldOrg != null && !oldOrg.getName().equals(organization.getName())) {
                updateUserOrgName(organization.getId(), organization.getName());
            }

            daoSession.getOrganizationDao().insertOrReplaceInTx(organization);
        }
    }

    /**
     * Returns the org of the uid's first row, or 0 when the uid has no row or there is no session.
     */
    public long findOrgIdByUid(long uid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return 0;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.Uid.eq(uid)).build().list();

        return (userList != null && userList.size() > 0) ? userList.get(0).getOrgId() : 0;
    }

    /**
     * distinct counts users, non-distinct counts rows. Example: uid 5 in departments 1 and 2
     * counts 1 with distinct and 2 without. Errors in the distinct query are logged and leave 0.
     */
    public long countUsersInOrg(long orgId, boolean distinct) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        long count = 0L;
        if (daoSession != null) {
            AbstractDao dao = ServiceLocator.getInstance().getDaoSession().getUserDao();
            if (distinct) {
                Cursor cursor = null;
                try {
                    cursor = daoSession.getDatabase()
                            .rawQuery("select count( DISTINCT " + UserDao.Properties.Uid.columnName
                                            + " ) from USER where " + UserDao.Properties.OrgId.columnName + "=?",
                                    new String[] { String.valueOf(orgId) });
                    if (cursor != null && cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                count = dao.queryBuilder().where(UserDao.Properties.OrgId.eq(orgId)).buildCount().count();
            }
        }
        return count;
    }

   
    /**
     * Users of one department in Sequence order. Empty list, never null.
     */
    public List<UserVo> findUserVosInDept(long orgId, long deptId) {
        List<UserVo> userVoList = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            List<User> userList = daoSession.getUserDao().queryBuilder()
                    .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.DepartmentId.eq(deptId))
                    .orderAsc(UserDao.Properties.Sequence).build().list();
            if (userList != null && userList.size() > 0) {
                userVoList = new ArrayList<>();
                for (User user : userList) {
                    UserVo userVo = new UserVo();
                    userVo.setFromDb(user);
                    userVoList.add(userVo);
                }
            }
        }

        return userVoList;
    }

    /**
     * One BranchVo per row of the user in the org. Its name starts as the row's org name, and for
     * a non-root department that exists locally it is replaced by the department's id and name.
     */
    public List<BranchVo> findUserBranches(long orgId, long uid) {
        List<BranchVo> departmentVos = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return departmentVos;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).build().list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                BranchVo departmentVo = new BranchVo();
                departmentVo.orgId = orgId;
                departmentVo.name = user.getOrgName();
                if (user.getDepartmentId() != 0) {
                    //获取部门名字
                    List<Department> departments = daoSession.getDepartmentDao().queryBuilder()
                            .where(DepartmentDao.Properties.OrgId.eq(orgId),
                                    DepartmentDao.Properties.DepartmentId.eq(user.getDepartmentId()))
                            .build().list();
                    if (departments != null && !departments.isEmpty()) {
                        for (Department department : departments) {
                            departmentVo.departmentId = department.getDepartmentId();
                            departmentVo.name = department.getName();
                        }
                    }
                }
                departmentVos.add(departmentVo);
            }
        }

        return departmentVos;
    }

    /**
     * Lists each org where the uid has rows, with the departments of those rows. Orgs where the
     * user has no row are skipped. Root rows (id 0 or less) and departments missing locally add no
     * branch, so an org's list can be empty.
     */
    public List<OrgAndBranchVO> findOrgAndBranches(long uid) {
        List<OrgAndBranchVO> orgAndBranches = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return orgAndBranches;
        }
        AbstractDao userDao = daoSession.getUserDao();
        AbstractDao orgDao = daoSession.getOrganizationDao();
        AbstractDao deptDao = daoSession.getDepartmentDao();

        List<Organization> organizations = orgDao.queryBuilder().build().list();

        if (CollectionUtils.isNotEmptyCollection(organizations)) {
            for (Organization org : organizations) {
                List<User> userList = userDao.queryBuilder()
                        .where(UserDao.Properties.Uid.eq(uid), UserDao.Properties.OrgId.eq(org.getId())).build()
                        .list();
                if (!CollectionUtils.isNotEmptyCollection(userList)) {
                    continue;
                }

                OrgAndBranchVO orgAndBranchVO = new OrgAndBranchVO();

                OrganizationVo organizationVo = new OrganizationVo();
                organizationVo.setFromDb(org);
                orgAndBranchVO.organizationVo = organizationVo;

                List<IBranchVo> branchVos = new ArrayList<>();

                for (User user : userList) {
                    long deptId = user.getDepartmentId();
                    if (deptId <= 0) {
                        continue;
                    }
                    Department department = (Department) deptDao.queryBuilder()
                            .where(DepartmentDao.Properties.OrgId.eq(org.getId()),
                                    DepartmentDao.Properties.DepartmentId.eq(deptId))
                            .orderAsc(DepartmentDao.Properties.Sequence)
                            .build().unique();
                    if (department == null) {
                        continue;
                    }
                    BranchVo branchVo = new BranchVo();
                    branchVo.setFromDb(department);
                    branchVos.add(branchVo);
                }

                orgAndBranchVO.branchVos = branchVos;
                orgAndBranches.add(orgAndBranchVO);
            }
        }

        return orgAndBranches;
    }
    
    /**
     * 获取用户部门ids
     * @param orgId
     * @param uid
     * @return
     */
    public List<Long> findDeptIdsOfUser(final long orgId, final long uid) {
        // Returns the department id of each of the user's rows in the org. 0 marks a root row.
        // Empty when there is none or no session.
        List<Long> deptIds = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return deptIds;
        }
        List<User> userList = daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.OrgId.eq(orgId), UserDao.Properties.Uid.eq(uid)).build().list();
        if (userList != null && userList.size() > 0) {
            for (User user : userList) {
                deptIds.add(user.getDepartmentId());
            }
        }

        return deptIds;
    }
    
    /**
     * Builds one UPDATE that sets OrgName on every user row with this OrgId, binding both values
     * as strings. It keeps the org name copied in USER in line with ORGANIZATION.
     */
    public void updateUserOrgName(final long orgId, final String orgName) {
        initWorkerThread();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao dao = daoSession.getUserDao();
            String sql = SqlUtils.createSqlUpdate("USER",
                    new String[] { UserDao.Properties.OrgName.columnName }
                    , new String[] { UserDao.Properties.OrgId.columnName });
            dao.getDatabase().execSQL(sql, new String[] { orgName, orgId + "" });
        }

    }

    /**
     * Appends the uid of every matching row, so a user with several department rows is added more
     * than once.
     */
    public void collectExistingUids(DaoSession daoSession, List<String> result, List<String> uids) {
        Iterator iterator = daoSession.getUserDao().queryBuilder().where(UserDao.Properties.Uid.in(uids)).build()
                .list().iterator();
        while (iterator.hasNext()) {
            result.add("" + ((User) iterator.next()).getUid());
        }
    }

    /**
     * Returns the uids that exist locally, in chunks of 500 for long lists. The result is empty,
     * never null, without a session.
     */
    public List<String> filterExistingUids(List<String> uids) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        ArrayList<String> result = new ArrayList<>();
        if (daoSession != null) {
            if (uids.size() > 500) {
                List<List<String>> splitUids = CommonUtils.splitList(uids, 500);
                for (List<String> uidList : splitUids) {
                    collectExistingUids(daoSession, result, uidList);
                }
            } else {
                collectExistingUids(daoSession, result, uids);
            }
        }
        return result;
    }
    
    /**
     * Returns the ancestors in the order of the department's parentIds chain. Ids with no local
     * department are skipped. Example: "1,5,9" with 5 missing gives [dept 1, dept 9].
     */
    public  List<Department> findParentDepartments(final long orgId, long deptId) {
        List<Department> departments = new ArrayList<>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return departments;
        }
        Department department = (Department) daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.DepartmentId.eq(deptId),
                        DepartmentDao.Properties.OrgId.eq(orgId)).build().unique();
        String[] parentIds = null;
        if (department != null && !TextUtils.isEmpty(department.getParentIds())) {
            parentIds = department.getParentIds().split(",");
        }
        if (parentIds == null || parentIds.length == 0) {
            return departments;
        }
        List<Department> departmentList = daoSession.getDepartmentDao().queryBuilder()
                .where(DepartmentDao.Properties.OrgId.eq(orgId),
                        DepartmentDao.Properties.DepartmentId.in(Arrays.asList(parentIds)))
                .build().list();
        if (departmentList != null && departmentList.size() > 0) {
            for (String pId : parentIds) {
                for (Department tmpDepartment: departmentList) {
                    if (pId.equals(String.valueOf(tmpDepartment.getDepartmentId()))) {
                        departments.add(tmpDepartment);
                        break;
                    }
                }
            }
        }
        
        return departments;
    }
    
    /**
     * Matches the row's primary key Id, not DepartmentId, so it expects the local row id.
     */
    public BranchVo findBranchById(long branchId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Department department = (Department) daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.Id.eq(branchId)).build().unique();

            if (department != null) {
                BranchVo departmentVo = new BranchVo();
                departmentVo.setFromDb(department);
                return departmentVo;
            }
        }

        return null;
    }

    /**
     * 根据部门id和组织id获取部门信息
     *
     * @param orgId 组织id
     * @param deptId 部门id
     * @return
     */
    public BranchVo findBranchByDeptId(long orgId, long deptId) {
        // unique() throws if the org holds duplicate rows for deptId. Returns null when absent or
        // without a session.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Department department = (Department) daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId),
                            DepartmentDao.Properties.DepartmentId.eq(deptId)).build().unique();

            if (department != null) {
                BranchVo departmentVo = new BranchVo();
                departmentVo.setFromDb(department);
                return departmentVo;
            }
        }

        return null;
    }

    /**
     * 根据部门id和组织id获取部门的parentIds信息
     *
     * @param orgId 组织id
     * @param deptId 部门id
     * @return
     */
    public String getDepartmentParentIds(long orgId, long deptId) {
        // Returns "" when the department is missing, but a stored null comes back as null.
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            Department department = (Department) daoSession.getDepartmentDao().queryBuilder()
                    .where(DepartmentDao.Properties.DepartmentId.eq(deptId), DepartmentDao.Properties.OrgId.eq(orgId)).build()
                    .unique();

            if (department != null) {
                return department.getParentIds();
            }
        }

        return "";
    }

    /**
     * Returns only direct children, matched on ParentId, in Sequence order. Returns null when
     * there are none.
     */
    public List<BranchVo> findChildBranches(long orgId, long departmentId) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao dao = daoSession.getDepartmentDao();
            List<Department> departments = dao.queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.ParentId.eq(departmentId))
                    .orderAsc(DepartmentDao.Properties.Sequence).build().list();

            if (departments != null && departments.size() > 0) {
                List<BranchVo> departmentVos = new ArrayList<>();
                for (Department department : departments) {
                    BranchVo departmentVo = new BranchVo();
                    departmentVo.setFromDb(department);
                    departmentVos.add(departmentVo);
                }
                return departmentVos;
            }
        }

        return null;
    }

    /**
     * Maps departmentId to the stored version. Uses include -1 for departments still unsynced. A
     * repeated id keeps the last row's version.
     */
    public Map<Long, Long> getDeptVersionMap(long orgId) {
        Map<Long, Long> versionMap = new HashMap<Long, Long>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao dao = daoSession.getDepartmentDao();
            List<Department> departments = dao.queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId))
                    .build().list();
            if (departments != null && departments.size() > 0) {
                for (Department department : departments) {
                    versionMap.put(department.getDepartmentId(), department.getVersion());
                }
            }
        }
        return versionMap;
    }

    /**
     * Nothing is deleted until the Completable is subscribed. Only the department row goes; users
     * in it are kept.
     */
    public Completable deleteDepartment(long orgId, long deptId) {
        return  Completable.create(emitter -> {
            DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession != null) {
                AbstractDao departmentDao = daoSession.getDepartmentDao();
                departmentDao.queryBuilder()
                        .where(DepartmentDao.Properties.OrgId.eq(orgId),
                                DepartmentDao.Properties.DepartmentId.eq(deptId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            emitter.onComplete();
        });
    }

    /**
     * Same as findBranchesByDeptIds but sorted by Sequence. Returns null when nothing matches.
     */
    public List<BranchVo> findSortedBranchesByDeptIds(long orgId, List<Long> departmentIds) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao dao = daoSession.getDepartmentDao();
            List<Department> departments = dao.queryBuilder()
                    .where(DepartmentDao.Properties.OrgId.eq(orgId), DepartmentDao.Properties.DepartmentId.in(departmentIds))
                    .orderAsc(DepartmentDao.Properties.Sequence).build().list();

            if (departments != null && departments.size() > 0) {
                List<BranchVo> departmentVos = new ArrayList<>();
                for (Department department : departments) {
                    BranchVo departmentVo = new BranchVo();
                    departmentVo.setFromDb(department);
                    departmentVos.add(departmentVo);
                }
                return departmentVos;
            }
        }

        return null;
    }

    /**
     * 本地通讯录中是否存在该号码且显示名为应用名称
     *
     * @param context
     * @param number
     * @return
     */
    public boolean hasSystemContact(Context context, String number) {
        // Reads the device contacts through the ContactsContract provider, so the READ_CONTACTS
        // permission is needed. A SecurityException from query is thrown before the try block.
        String[] Phone = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER };
        String where = ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?";
        Cursor cursor = context.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, Phone, where,
                        new String[] { String.valueOf(number) }, null);
        if (null == cursor) {
            return false;
        }
        try {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                String displayName = cursor
                        .getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // The expected display name is the app_name string, or a fixed name for
                // isJiangxiApp. A contact counts only when its display name equals it exactly.
                String appName = context.getString(R.string.app_name);
                if (CommonUtils.isJiangxiApp()) {
                    appName = "智办公电话";
                }

                if (TextUtils.isEmpty(displayName))
                    continue;

                if (displayName.equals(appName))
                    return true;
            }
        } catch (Exception e) {
            // Any error while reading rows answers true.
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Collects the ids from findAllOrganizations. The set is empty, never null, when there are
     * none.
     */
    public Set<Long> findOrganizationIds() {
        List<OrganizationVo> organizationVoList = findAllOrganizations();
        Set<Long> orgIds = new HashSet<>();
        if (organizationVoList != null && organizationVoList.size() > 0) {
            for (OrganizationVo organizationVo : organizationVoList) {
                orgIds.add(organizationVo.id);
            }
        }
        return orgIds;
    }
}
