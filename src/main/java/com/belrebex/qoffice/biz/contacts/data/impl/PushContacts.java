/*
 * Applies contacts change pushes from the server to the local contacts database and caches.
 * Organisation setting and type-2 change pushes either fetch the organisation configuration or ask
 * the data source for a refresh. Per-department user pushes are queued on one lazily created
 * background thread. That job compares each department's pushed users against the users stored
 * locally by uid and sorts them into changed, updated, added and deleted lists. Those lists, plus
 * the raw push, go to the database manager in one sync call at the end. Regular organisation users
 * go through the contacts DB manager and VersionCache; shared organisation users go through the DB
 * helper and ShareVersionCache.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.os.Handler;
import android.os.HandlerThread;

import com.belrebex.base.core.db.entity.ShareUser;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.protocol.contacts.ContactsImpl;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.OrgDepartmentUser;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Push handler whose user syncs run off the main thread on a single looper, so pushes are applied
 * one after another in the order they were posted.
 */
public class PushContacts extends ContactsImpl {
    /**
     * Created on the first user push and never stopped here; the handler below is bound to its
     * looper.
     */
    private HandlerThread contactsThread;
    private Handler contactsHandler;

    /**
     * Double-checked creation of the worker thread so that concurrent first pushes start only one
     * thread; the handler is built from the started thread's looper.
     */
    private void checkThread() {
        if (contactsThread == null) {
            synchronized (this) {
                if (contactsThread == null) {
                    contactsThread = new HandlerThread("contacts-thread");
                    contactsThread.start();
                    contactsHandler = new Handler(contactsThread.getLooper());
                }
            }
        }
    }

    /**
     * Fetches the organisation configuration on an IO thread and stores it through AccountManager
     * on the main thread; a failure is only logged, so the stored setting stays as it was.
     */
    private void getOrgConf(final long orgId) {
        AppDataManager.getInstance().getContactsDataSource().getOrgConf(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<OrgConfVo>() {
                    @Override
                    public void accept(OrgConfVo orgConf) throws Exception {
                        AccountManager.getInstance().setOrgSetting(orgId, orgConf);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.warn("sync_contacts", "getOrgConf error orgId=" + orgId + ", " + throwable);
                    }
                });
    }

    /**
     * The org id, version and type are not read; any such push triggers a non-forced contacts
     * refresh through the data source.
     */
    @Override
    public void notifyOrg(long orgId, long version, final int type) {
        AppDataManager.getInstance().getContactsDataSource().refreshContacts(false, new BackgroundTask() {
            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Dispatches on the change type: 1 reloads the organisation settings, 2 refreshes contacts,
     * and any other value is ignored.
     */
    @Override
    public void notifyOrgChange(final long orgId, int type) {
        switch (type) {
            case 1://设置
                getOrgConf(orgId);
                break;
            case 2:
                // An empty BackgroundTask is passed because no completion handling is needed.
                AppDataManager.getInstance().getContactsDataSource().refreshContacts(false, new BackgroundTask() {});
                break;
            default:
                break;
        }
    }

    /**
     * Posts the whole diff to the contacts thread, so the caller returns at once and the database
     * write happens later.
     */
    @Override
    public void notifyOrgUsers(final long orgId, final long userVersion, final ArrayList<OrgDepartmentUser> orgDepartmentUsers) {
        LogUtils.warn("sync_contacts", "notifyOrgUsers start orgId=" + orgId);
        checkThread();
        contactsHandler.post(new Runnable() {
            @Override
            public void run() {
                // The current account's uid, kept as a string so it can be compared with each
                // pushed user's uid below.
                String uid = AccountManager.getInstance().getUid();
                OrganizationVo orgVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
                if (orgVo == null)
                    return;

                // A push older than the stored org user version is dropped; an equal version is
                // still processed.
                if (orgVo.userVersion > userVersion)
                    return;

                OrgVo org = new OrgVo();
                org.setId(orgId);
                org.setName(orgVo.name);

                // These lists collect results across every department in the push and are written
                // together once the loop ends.
                ArrayList<User> finalChangedUsers = new ArrayList<>();
                ArrayList<User> finalDeleteUsers = new ArrayList<>();
                ArrayList<User> finalAddedUsers = new ArrayList<>();
                ArrayList<User> finalUpdateUsers = new ArrayList<>();

                for (OrgDepartmentUser orgDepartmentUser : orgDepartmentUsers) {
                    long deptId = orgDepartmentUser.getId();
                    long version = orgDepartmentUser.getVersion();

                    // Department id 0 holds the organisation's direct users and has no branch row,
                    // so the branch lookup and version checks are skipped for it.
                    if (deptId != 0) {
                        BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, deptId);
                        if (branchVo == null) {
                            continue;
                        }
                        // A version of -1 marks a department that no longer exists, so it and its
                        // users are deleted locally and no user diff is done for it.
                        if (version == -1) {//不存在了
                            LogUtils.warn("sync_contacts", "dept unexist orgId=" + orgId + ", deptId=" + deptId);
                            List<Long> deptIds = new ArrayList<>();
                            deptIds.add(deptId);
                            ServiceLocator.getInstance().getContactsDbManager().deleteDepartmentsAndUsers(orgId, deptIds);
                            continue;
                        }

                        //比较各自维护的部门版本号
                        if (branchVo.version >= version)
                            continue;
                    }

                    // A null user list is treated as empty, so every stored user of that
                    // department ends up unmatched.
                    ArrayList<com.belrebex.protocol.contacts.User> users = orgDepartmentUser.getUsers();
                    if (users == null) {
                        users = new ArrayList<>();
                    }

                    List<User> serverUsers = new ArrayList<>();

                    for (com.belrebex.protocol.contacts.User user1 : users) {
                        UserVo vo1 = new UserVo();
                        vo1.setFromNet(org, user1);
                        serverUsers.add(vo1.getFromDb());

                        //设置自己在组织里的昵称
                        String orgUid = String.valueOf(user1.getUid());
                        // If a pushed user is the signed-in account, its name is saved as this
                        // account's display name in the organisation.
                        if (orgUid.equals(uid))
                            AccountManager.getInstance().setMyNameInOrg(orgId, user1.getName());
                    }

                    List<User> dbUserDb;
                    // If reading the stored users fails, this department is skipped and, for id 0,
                    // its version is not cached.
                    try {
                        dbUserDb = ServiceLocator.getInstance().getContactsDbManager().getUsersInDept(orgId, deptId);
                    } catch (Exception ex) {
                        LogUtils.error("sync_contacts", "getDepartmentUsers error", ex);
                        continue;
                    }

                    // Pushed users keyed by uid; if a uid appears twice, the later entry replaces
                    // the earlier one.
                    Map<Long, User> tempUsers = new HashMap<>();

                    for (User user : serverUsers) {
                        tempUsers.put(user.getUid(), user);
                    }

                    for (User vo : dbUserDb) {
                        boolean find = false;
                        if (tempUsers.containsKey(vo.getUid())) {
                            find = true;
                            User tempVo = tempUsers.get(vo.getUid());
                            // Copying the local row id onto the pushed record makes the later
                            // write target the existing row.
                            tempVo.setId(vo.getId());
                            // Any difference in the full string form marks the user as changed.
                            if (!tempVo.toString().equals(vo.toString())) {
                                finalChangedUsers.add(tempVo);
                            }

                            // A separate check compares only the joined user fields, so a user can
                            // land in the changed list, the updated list, both or neither.
                            if (!VersionCache.getInstance().joinUserFields(tempVo).equals(VersionCache.getInstance().joinUserFields(vo))) {
                                finalUpdateUsers.add(tempVo);
                            }

                            // Removing matched uids leaves only pushed users with no local row in
                            // the map.
                            tempUsers.remove(vo.getUid());//移除
                        }

                        // A stored user with no pushed counterpart is put in finalAddedUsers.
                        // Example: stored uids {1,2} and pushed {2,3} put 1 here and 3 in
                        // finalDeleteUsers.
                        if (!find) {//删除
                            finalAddedUsers.add(vo);
                        }
                    }

                    //剩余的为添加
                    for (Map.Entry<Long, User> o : tempUsers.entrySet()) {
                        // Every pushed user left unmatched is put in finalDeleteUsers.
                        User vo = o.getValue();
                        finalDeleteUsers.add(vo);
                    }

                    // For the direct-user group, the push version is stored in the cached map
                    // keyed by org id.
                    if (deptId == 0) {//更新缓存中部门版本号
                        TreeMap<Long, Long> deptVersions = VersionCache.getInstance().getDirectVersion();
                        deptVersions.put(orgId, version);
                        VersionCache.getInstance().setDirectVersion(deptVersions);
                    }
                }

                // One sync call receives all four lists and the original push, even when every
                // list is empty.
                ServiceLocator.getInstance().getContactsDbManager().syncOrgContacts(org, finalChangedUsers, finalUpdateUsers, finalDeleteUsers, finalAddedUsers, orgDepartmentUsers);
            }
        });
    }

    /**
     * Same diff as notifyOrgUsers but for shared users through the DB helper; the user version
     * argument is not compared, the account's own name is not stored, and each pushed user is
     * marked as logged in.
     */
    @Override
    public void notifyShareOrgUsers(final long orgId, String userVersion, final ArrayList<OrgDepartmentUser> orgDepartmentUsers) {
        LogUtils.warn("sync_contacts", "notifyOrgUsers start orgId=" + orgId);
        checkThread();
        contactsHandler.post(new Runnable() {
            @Override
            public void run() {
                OrganizationVo orgVo = ServiceLocator.getInstance().getContactsDbHelper().getOrganizationById(orgId);
                if (orgVo == null)
                    return;

                OrgVo org = new OrgVo();
                org.setId(orgId);
                org.setName(orgVo.name);

                ArrayList<ShareUser> finalChangedUsers = new ArrayList<>();
                ArrayList<ShareUser> finalDeleteUsers = new ArrayList<>();
                ArrayList<ShareUser> finalAddedUsers = new ArrayList<>();
                ArrayList<ShareUser> finalUpdateUsers = new ArrayList<>();

                for (OrgDepartmentUser orgDepartmentUser : orgDepartmentUsers) {
                    long deptId = orgDepartmentUser.getId();
                    long version = orgDepartmentUser.getVersion();

                    if (deptId != 0) {
                        BranchVo branchVo = ServiceLocator.getInstance().getContactsDbHelper().getBranch(orgId, deptId);
                        if (branchVo == null) {
                            continue;
                        }
                        if (version == -1) {//不存在了
                            LogUtils.warn("sync_contacts", "dept unexist orgId=" + orgId + ", deptId=" + deptId);
                            List<Long> deptIds = new ArrayList<>();
                            deptIds.add(deptId);
                            ServiceLocator.getInstance().getContactsDbHelper().deleteDepartmentsAndUsers(orgId, deptIds);
                            continue;
                        }

                        //比较各自维护的部门版本号
                        if (branchVo.version >= version)
                            continue;
                    }

                    ArrayList<com.belrebex.protocol.contacts.User> users = orgDepartmentUser.getUsers();
                    if (users == null) {
                        users = new ArrayList<>();
                    }

                    List<ShareUser> serverUsers = new ArrayList<>();

                    for (com.belrebex.protocol.contacts.User user1 : users) {
                        UserVo vo1 = new UserVo();
                        vo1.setFromNet(org, user1);
                        ShareUser shareUser = vo1.getShareUserFromDb();
                        shareUser.setIsLogin(true);
                        serverUsers.add(shareUser);
                    }

                    List<ShareUser> dbUserDb;
                    try {
                        dbUserDb = ServiceLocator.getInstance().getContactsDbHelper().getShareUsers(orgId, deptId);
                    } catch (Exception ex) {
                        LogUtils.error("sync_contacts", "getDepartmentUsers error", ex);
                        continue;
                    }

                    Map<Long, ShareUser> tempUsers = new HashMap<>();

                    for (ShareUser shareUser : serverUsers) {
                        tempUsers.put(shareUser.getUid(), shareUser);
                    }

                    for (ShareUser vo : dbUserDb) {
                        boolean find = false;
                        if (tempUsers.containsKey(vo.getUid())) {
                            find = true;
                            ShareUser tempVo = tempUsers.get(vo.getUid());
                            tempVo.setId(vo.getId());
                            if (!tempVo.toString().equals(vo.toString())) {
                                finalChangedUsers.add(tempVo);
                            }

                            // Shared users use the search string form for the update check instead
                            // of joined fields.
                            if (!ShareVersionCache.getInstance().toSearchString(tempVo).equals(ShareVersionCache.getInstance().toSearchString(vo))) {
                                finalUpdateUsers.add(tempVo);
                            }

                            tempUsers.remove(vo.getUid());//移除
                        }

                        if (!find) {//删除
                            finalAddedUsers.add(vo);
                        }
                    }

                    //剩余的为添加
                    for (Map.Entry<Long, ShareUser> o : tempUsers.entrySet()) {
                        ShareUser vo = o.getValue();
                        finalDeleteUsers.add(vo);
                    }

                    // Shared direct versions are cached as strings.
                    if (deptId == 0) {//更新缓存中部门版本号
                        Map<Long, String> deptVersions = ShareVersionCache.getInstance().getDirectVersionMap();
                        deptVersions.put(orgId, String.valueOf(version));
                        ShareVersionCache.getInstance().setDirectVersionMap(deptVersions);
                    }
                }

                ServiceLocator.getInstance().getContactsDbHelper().syncContacts(org, finalChangedUsers, finalUpdateUsers, finalDeleteUsers, finalAddedUsers, orgDepartmentUsers);
            }
        });
    }
}
