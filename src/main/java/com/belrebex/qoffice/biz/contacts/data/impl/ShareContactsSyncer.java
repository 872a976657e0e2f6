/*
 * Synchronizes shared-organization contacts from the contacts server into the local database.
 * doSyncShareContacts fetches versions per organization, deletes organizations the server no
 * longer lists, and starts one OrgSyncWorker thread per changed organization, waiting up to 60
 * seconds on a CountDownLatch. Each worker downloads its organization's info and departments,
 * deletes and saves departments, and asks the server for users of changed departments, recording
 * success in a shared CopyOnWriteArrayList. A candidate version map under "sharelatestorgvermap"
 * becomes the local org-version map only after failed organizations are pruned from it.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.ShareOrganization;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventShareOrgLoaded;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgBaseInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.repository.ShareContactsRepository;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;
import app.contacts.index.entry.ShareContactsEntry;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ShareContactsSyncer implements ShareContactsRepository {

    /**
     * Task and timer of the latest sync run; each run replaces both, and the task cancels its own
     * timer after its single run.
     */
    private TimerTask syncTimerTask;
    private Timer syncTimer;

    /**
     * Emits one user count for the organization from the contacts database, then completes; the
     * read happens on subscription, on whatever scheduler the caller subscribes on.
     */
    @Override
    public Observable<Long> countOrgUsers(final long orgId, final boolean distinct) {
        return Observable.create(emitter -> {
            emitter.onNext(ServiceLocator.getInstance().getContactsDbHelper().countUsers(orgId, distinct));
            emitter.onComplete();
        });
    }

    /**
     * Emits one EventQueryOrgItems holding the department's users and child branches read from the
     * database, then completes.
     */
    @Override
    public Observable<EventQueryOrgItems> queryOrgItems(final long orgId, final long departmentId) {
        return Observable.create(emitter -> {
            List<UserVo> userVoList = ServiceLocator.getInstance().getContactsDbHelper().getUsersByDepartment(orgId, departmentId);
            List<BranchVo> branchVoList = ServiceLocator.getInstance().getContactsDbHelper().getChildBranches(orgId, departmentId);
            EventQueryOrgItems eventQueryOrgItems = new EventQueryOrgItems();
            eventQueryOrgItems.departmentId = departmentId;
            eventQueryOrgItems.branchVoList = branchVoList;
            eventQueryOrgItems.userVoList = userVoList;
            emitter.onNext(eventQueryOrgItems);
            emitter.onComplete();
        });
    }

    /**
     * Runs doSyncShareContacts as a BackgroundExecutor task named syncShareContacts in group
     * share_contacts_group; only exceptions from creating or starting that task are caught here.
     */
    @Override
    public void startSyncShareContacts() {
        try{
            BackgroundExecutor shareContactsExec = BackgroundExecutor.create(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    doSyncShareContacts();
                    return null;
                }
            }, null);
            shareContactsExec.setGroup("share_contacts_group");
            shareContactsExec.setName("syncShareContacts");
            shareContactsExec.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Blocks the calling thread for up to 60 seconds while workers run. It throws when the server
     * version check fails, before anything local is changed.
     */
    public void doSyncShareContacts() throws Exception {
        TreeMap<Long, String> remoteOrgVersionMap = new TreeMap<>();
        checkNewVersion(remoteOrgVersionMap);
        removeDeletedOrgs(remoteOrgVersionMap);
        Set<Long> changedOrgIds = findChangedOrgIds(remoteOrgVersionMap);
        // The helper's flag decides the no-change path: when true nothing more is done, and when
        // false retryOrgDeptUsers re-requests users for every stored department.
        boolean empty = ServiceLocator.getInstance().getContactsDbHelper().isAllDepartmentsSynced();
        if (changedOrgIds.isEmpty()) {
            if (empty) {
                return;
            }
            retryOrgDeptUsers();
            return;
        }

        if (!empty) {
            // When there are changes and the flag is false, organizations the helper reports as
            // needing sync join the workers' list too.
            changedOrgIds.addAll(ServiceLocator.getInstance().getContactsDbHelper().getOrgIdsNeedingSync());
        }

        // The full remote map is saved as the candidate before workers start, because a worker
        // that gets code 705 loads, edits and re-saves this same key.
        ShareVersionCache.instance.saveVersionMap("sharelatestorgvermap", remoteOrgVersionMap);

        // One count per organization. Each worker counts down in finally, so the latch reaches
        // zero even when workers fail.
        final CountDownLatch latch = new CountDownLatch(changedOrgIds.size());
        final CopyOnWriteArrayList<Long> completedOrgIds = new CopyOnWriteArrayList<>();
        for (Long orgId : changedOrgIds) {
            new OrgSyncWorker(latch, completedOrgIds, orgId).start();
        }
        // The timeout result is ignored: after 60 seconds the code goes on with the organizations
        // completed so far, while unfinished workers keep running.
        latch.await(60, TimeUnit.SECONDS);

        // With no organization completed, the local org-version map stays unchanged, so the same
        // organizations are seen as changed on the next run.
        if (completedOrgIds.size() == 0) {
            resetSyncState();
            return;
        }

        pruneStaleOrgVersions(remoteOrgVersionMap, changedOrgIds, completedOrgIds);

        // Promotes the pruned candidate map to the local org-version map, which is persisted under
        // shareorgversion.
        ShareVersionCache.getInstance().setOrgVersionMap(
                ShareVersionCache.getInstance().loadVersionMap("sharelatestorgvermap"));

        // One-shot check 60 seconds later: if the helper's flag is false, the share-contacts index
        // is ensured, the rebuilding flag is cleared and the finish flag is stored in preferences.
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (!ServiceLocator.getInstance().getContactsDbHelper().isAllDepartmentsSynced()) {
                    LogUtils.warn("sync_contacts", "start timertask");

                    try {
                        EntryManager.getInstance().getShareContactsEntry().ensureIndex();
                        EntryManager.getInstance();
                        ShareContactsEntry.rebuilding = false;
                        PrefsHelper.getInstance().putBoolean2("shareindextFinishFlag", true);
                        resetSyncState();
                    } catch (Exception e) {
                        LogUtils.error("sync_contacts", "timertask exception", e);
                    }
                }

                if (syncTimer != null) {
                    syncTimer.cancel();
                }
            }
        };

        syncTimer = new Timer();
        syncTimer.schedule(syncTimerTask, 60 * 1000);

        LogUtils.warn("sync_contacts", "end pull contacts");
        // Posted right after scheduling, before the delayed timer task runs.
        EventBus.getDefault().post(new EventShareOrgLoaded());
    }


    private void resetSyncState(){}

    /**
     * Worker thread that syncs one organization and reports success by adding its id to the shared
     * list; run counts the latch down exactly once per worker.
     */
    class OrgSyncWorker extends Thread {
        private CountDownLatch latch;
        /**
         * Shared with doSyncShareContacts and with all other workers, so it must be a thread-safe
         * list.
         */
        private CopyOnWriteArrayList<Long> completedOrgIds;
        private long orgId;

        public OrgSyncWorker(final CountDownLatch latch, final CopyOnWriteArrayList<Long> orgIds,
                final long orgId) {
            this.latch = latch;
            this.completedOrgIds = orgIds;
            this.orgId = orgId;
        }

        @Override
        public void run() {
            try {
                syncOrg();
            } catch (Exception e) {
                LogUtils.error("sync_contacts", "ContactWorker exception=" + e.getMessage(), e);
            } finally {
                // Counting down in finally keeps doSyncShareContacts from waiting the full timeout
                // when this worker throws.
                latch.countDown();
            }
        }

        /**
         * Any failed server call returns early without marking the organization completed, so
         * pruneStaleOrgVersions drops it from the saved versions.
         */
        private void syncOrg() throws Exception {
            LogUtils.warn("sync_contacts", "ContactWorker start orgId=" + orgId);

            OrgBaseInfo orgBaseInfo = fetchOrgBaseInfo(orgId);
            if (orgBaseInfo == null) {
                LogUtils.warn("sync_contacts", "getOrgInfo error");
                return;
            }

            LongHolder remoteOrgVersion = new LongHolder();
            ArrayList<DepartmentVo> departmentVoList = new ArrayList<>();
            if (!fetchShareOrgDepts(orgId, departmentVoList, remoteOrgVersion)) {
                LogUtils.warn("sync_contacts", "getAllDeptFromNet error");
                return;
            }

            Map<Long, Long> localDeptVersionMap = getOrgDeptVersions(orgId);
            // Deletion uses the local versions read before saving, since the save below writes the
            // remote departments.
            removeDeletedDepartments(orgId, localDeptVersionMap, departmentVoList);
            // Changed departments are chosen before saveBranches overwrites the stored versions.
            ArrayList<DepartmentVo> changedDepartments = filterChangedDepartments(localDeptVersionMap, departmentVoList);
            saveBranches(orgBaseInfo, departmentVoList);

            if (!changedDepartments.isEmpty()) {
                // This runs after saveBranches, so the full save cannot overwrite the -1 versions
                // of the changed departments.
                saveRetryBranches(orgBaseInfo, changedDepartments);
            }

            updateOrgVersion(remoteOrgVersion, changedDepartments);
            LogUtils.warn("sync_contacts", "ContactWorker end orgId=" + orgId);
        }

        /**
         * Builds the department ids to ask the server about: id 0 when the remote organization
         * version differs from the direct-version entry, plus every changed department. Example:
         * remote version 7, stored "6", changed departments 12 and 15 gives [0, 12, 15]. A remote
         * version of -1 instead writes "0" into the cached direct map without adding id 0. An
         * empty list marks the organization completed with no server call.
         */
        private void updateOrgVersion(LongHolder remoteOrgVersion,
                ArrayList<DepartmentVo> changedDepartments) throws Exception {
            ArrayList<Long> changedDeptIds = new ArrayList<>();

            String localOrgVersion = ShareVersionCache.getInstance().getDirectVersionMap().get(orgId);
            if (remoteOrgVersion.getValue() == -1) {
                // This changes the in-memory map returned by the cache; nothing here persists it.
                ShareVersionCache.getInstance().getDirectVersionMap().put(orgId, "0");
            } else if (localOrgVersion == null || !localOrgVersion.equals(String.valueOf(remoteOrgVersion.getValue()))) {
                changedDeptIds.add(0L);
            }

            for (DepartmentVo dept : changedDepartments) {
                changedDeptIds.add(dept.getId());
            }

            if (!changedDeptIds.isEmpty()) {
                notifyDeptUpdate(changedDeptIds);
            } else {
                completedOrgIds.add(orgId);
            }
        }

        /**
         * Code 0 marks the organization completed; any other code leaves it uncompleted unless the
         * 705 path below later succeeds.
         */
        private void notifyDeptUpdate(ArrayList<Long> changedDeptIds) throws Exception {
            LogUtils.warn("sync_contacts", "updateNotify start orgId=" + orgId);

            StringHolder newDeptVersion = new StringHolder();
            int retCode = ContactsClient.get().needShareOrgDeptUsers(orgId, UrlConfig.appType,
                    changedDeptIds, newDeptVersion);
            if (retCode == 0) {
                completedOrgIds.add(orgId);
                return;
            }

            LogUtils.warn("sync_contacts", "updateNotify error retCode=" + retCode);

            // remember the version returned by the server and sync this org again
            if (retCode == 705) {
                // The stored version lands in the candidate map that doSyncShareContacts later
                // prunes and promotes; syncOrg then repeats the whole fetch for this organization.
                TreeMap<Long, String> latestOrgVersionMap = ShareVersionCache.getInstance()
                        .loadVersionMap("sharelatestorgvermap");
                latestOrgVersionMap.put(orgId, newDeptVersion.getValue());
                ShareVersionCache.getInstance().saveVersionMap("sharelatestorgvermap",
                        latestOrgVersionMap);
                syncOrg();
            }
        }
    }

    /**
     * Fills the map with a version string per organization from the server. Any nonzero code
     * throws after its side effects: 100 resets AaceConfig and sends a ping, and other codes call
     * resetSyncState.
     */
    private void checkNewVersion(TreeMap<Long, String> remoteOrgVersionMap) throws Exception {
        int retCode = ContactsClient.get().getShareOrgVers(UrlConfig.appType, remoteOrgVersionMap);
        if (retCode == 0) {
            return;
        }
        if (retCode == 100) {
            AaceConfig.getInstance().reset();
            AccountManager.getInstance().sendPing();
        } else {
            resetSyncState();
        }
        LogUtils.warn("sync_contacts", "checkNew retCode=" + retCode);
        throw new Exception("checkNew retCode=" + retCode);
    }

    /**
     * Re-requests users for the stored department ids of each organization, repeating a request
     * once when it returns 705; all other codes, and the second result, are ignored.
     */
    private void retryOrgDeptUsers() {
        Map<Long, List<Long>> orgDeptsMap = ServiceLocator.getInstance().getContactsDbHelper().getDepartmentIdsByOrg();
        for (Map.Entry<Long, List<Long>> entry : orgDeptsMap.entrySet()) {
            StringHolder atomicString = new StringHolder();
            int retCode = ContactsClient.get().needShareOrgDeptUsers(entry.getKey(), UrlConfig.appType,
                    (ArrayList<Long>) entry.getValue(), atomicString);
            if (retCode == 705) {
                ContactsClient.get().needShareOrgDeptUsers(entry.getKey(), UrlConfig.appType,
                        (ArrayList<Long>) entry.getValue(), atomicString);
            }
        }
    }


    /**
     * Deletes departments, with their users, that exist locally but are missing from the server
     * list. Example: local {1,2,3} and remote {1,3} deletes 2. Nothing happens when the
     * organization has no local departments.
     */
    private void removeDeletedDepartments(Long orgId, Map<Long, Long> localDeptVersionMap,
            ArrayList<DepartmentVo> departmentVoList) {
        if (localDeptVersionMap.isEmpty()) {
            return;
        }
        Set<Long> localDepartmentIds = localDeptVersionMap.keySet();
        Set<Long> remoteDepartmentIds = new HashSet<>();
        for (DepartmentVo dept : departmentVoList) {
            remoteDepartmentIds.add(dept.getId());
        }
        List<Long> deletedDepartmentIds = new ArrayList<>();
        for (Long i : localDepartmentIds) {
            if (!remoteDepartmentIds.contains(i)) {
                deletedDepartmentIds.add(i);
            }
        }
        if (!deletedDepartmentIds.isEmpty()) {
            ServiceLocator.getInstance().getContactsDbHelper().deleteDepartmentsAndUsers(orgId, deletedDepartmentIds);
        }
    }


    /**
     * Local organizations come from the cached org-version map, or from the database when that map
     * is empty. Each one absent from the server map is deleted from the database. When the
     * user-version map is non-empty, it is also removed from both cached maps, which are then
     * persisted. Any deletion triggers a rebuild of the share-contacts index.
     */
    private void removeDeletedOrgs(TreeMap<Long, String> remoteOrgVersionMap) throws Exception {
        TreeMap<Long, String> localOrgVersionMap = ShareVersionCache.getInstance().getOrgVersionMap();
        Set<Long> remoteOrgIds = remoteOrgVersionMap.keySet();
        Set<Long> localOrgIds = localOrgVersionMap.keySet();
        if (localOrgIds == null || localOrgIds.size() == 0) {
            localOrgIds = new HashSet<>(ServiceLocator.getInstance().getContactsDbHelper().getOrgIds());
        }

        List<Long> deletedOrgIds = new ArrayList<>();
        for (Long i : localOrgIds) {
            if (!remoteOrgIds.contains(i)) {
                deletedOrgIds.add(i);
            }
        }
        if (deletedOrgIds.size() > 0) {
            ServiceLocator.getInstance().getContactsDbHelper().deleteOrganizations(new ArrayList<>(deletedOrgIds));
            Map<Long, String> orgUserMap = ShareVersionCache.getInstance().getOrgUserVersionMap();
            if (orgUserMap != null && orgUserMap.size() > 0) {
                for (Long orgId : deletedOrgIds) {
                    orgUserMap.remove(orgId);
                    localOrgVersionMap.remove(orgId);
                }
                ShareVersionCache.getInstance().setOrgUserVersionMap(orgUserMap);
                ShareVersionCache.getInstance().setOrgVersionMap(localOrgVersionMap);
            }
            EntryManager.getInstance().getShareContactsEntry().rebuild();
        }
    }

    private Map<Long, Long> getOrgDeptVersions(long orgId) {
        return ServiceLocator.getInstance().getContactsDbHelper().getDepartmentVersions(orgId);
    }

    /**
     * A department counts as changed when it has no local version or its version differs. Example:
     * local {7:3}, with remote department 7 at version 4 and department 8 at version 1, returns
     * both.
     */
    private ArrayList<DepartmentVo> filterChangedDepartments(Map<Long, Long> localDeptVersionMap,
            ArrayList<DepartmentVo> departmentVoList) {
        ArrayList<DepartmentVo> changedDepartments = new ArrayList<>();
        for (DepartmentVo dept : departmentVoList) {
            Long localDept = localDeptVersionMap.get(dept.getId());
            if (localDept == null || localDept.longValue() != dept.getVersion()) {
                changedDepartments.add(dept);
            }
        }
        return changedDepartments;
    }


    /**
     * Converts each remote department, together with the organization info, into a BranchVo and
     * saves them in one call; null or empty lists are skipped.
     */
    private void saveBranches(OrgBaseInfo orgBaseInfo, List<DepartmentVo> departmentVoList) {
        if (null == departmentVoList || departmentVoList.size() <= 0) {
            return;
        }
        List<BranchVo> branchVoList = new ArrayList<>();
        for (DepartmentVo departmentVo : departmentVoList) {
            BranchVo branchVo = new BranchVo();
            branchVo.setFromNet(orgBaseInfo, departmentVo);
            branchVoList.add(branchVo);
        }
        ServiceLocator.getInstance().getContactsDbHelper().saveDepartments(branchVoList);
    }

    /**
     * Same conversion as saveBranches, but the remote version on each branch is replaced with -1
     * before saving.
     */
    private void saveRetryBranches(OrgBaseInfo orgBaseInfo, List<DepartmentVo> departmentVoList) {
        if (null == departmentVoList || departmentVoList.size() <= 0) {
            return;
        }
        List<BranchVo> branchVoList = new ArrayList<>();
        for (DepartmentVo departmentVo : departmentVoList) {
            BranchVo branchVo = new BranchVo();
            branchVo.setFromNet(orgBaseInfo, departmentVo);
            branchVo.version = -1L;
            branchVoList.add(branchVo);
        }
        ServiceLocator.getInstance().getContactsDbHelper().saveDepartments(branchVoList);
    }

    /**
     * Returns null when the server call fails; on success the organization is also saved to the
     * database before returning.
     */
    private OrgBaseInfo fetchOrgBaseInfo(long orgId) {
        OrgBaseInfo orgBaseInfo = new OrgBaseInfo();
        int result = ContactsClient.get().getOrgBaseInfo(orgId, orgBaseInfo);
        if (result != 0) {
            return null;
        }
        saveOrgBaseInfo(orgBaseInfo);
        return orgBaseInfo;
    }

    /**
     * Fills the department list and the remote organization version; returns true only for result
     * code 0.
     */
    private boolean fetchShareOrgDepts(long orgId, ArrayList<DepartmentVo > departmentVoList,
            LongHolder remoteOrgVersion) {
        int result = ContactsClient.get().getShareOrgDepts(orgId, UrlConfig.appType, departmentVoList,
                remoteOrgVersion);
        return result == 0;
    }

    /**
     * Picks server organizations whose version string is non-empty and not equal to the cached
     * one, so organizations missing locally count as changed. Example: remote {1:"5", 2:"", 3:"9"}
     * with local {1:"5", 3:"8"} gives {3}.
     */
    private Set<Long> findChangedOrgIds(TreeMap<Long, String> remoteOrgVersionMap) {
        Set<Long> changedOrgIds = new HashSet<>();
        Map<Long, String> localOrgVersionMap = ShareVersionCache.getInstance().getOrgVersionMap();
        for (Map.Entry<Long, String> orgVersionEntry : remoteOrgVersionMap.entrySet()) {
            if (!TextUtils.isEmpty(orgVersionEntry.getValue()) && !orgVersionEntry.getValue()
                    .equals(localOrgVersionMap.get(orgVersionEntry.getKey()))) {
                changedOrgIds.add(orgVersionEntry.getKey());
            }
        }
        return changedOrgIds;
    }

    /**
     * Converts the server info into a ShareOrganization entity and saves it.
     */
    private void saveOrgBaseInfo(OrgBaseInfo resultDto) {
        ShareOrganization org = new OrganizationVo().setFromNetForOrgBaseInfo(resultDto);
        ServiceLocator.getInstance().getContactsDbHelper().saveOrganization(org);
    }

    // orgs that did not finish syncing keep their old version so they are synced again next time
    private void pruneStaleOrgVersions(TreeMap<Long, String> remoteOrgVersionMap, Set<Long> changedOrgIds,
            CopyOnWriteArrayList<Long> completedOrgIds) {
        // Example: changed {1,2,3} with completed {1,3} removes 2 before re-saving the candidate
        // map. When every changed organization completed, the map saved before the workers started
        // is kept as is.
        if (completedOrgIds.size() != changedOrgIds.size()) {

            List<Long> failOrgIds = new ArrayList<>();
            for (Long i : changedOrgIds) {
                if (!completedOrgIds.contains(i)) {
                    failOrgIds.add(i);
                }
            }

            for (Long ele : failOrgIds) {
                remoteOrgVersionMap.remove(ele);
            }

            ShareVersionCache.getInstance().saveVersionMap("sharelatestorgvermap", remoteOrgVersionMap);
        }
    }

}
