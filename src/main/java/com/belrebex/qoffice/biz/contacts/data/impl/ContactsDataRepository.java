/*
 * Keeps the local contacts store in step with the server and answers contact, department and admin
 * queries from that store and from cached lists. syncContacts drives a sync. It compares cached
 * organization versions with the server's, deletes organizations the server no longer lists and
 * starts role and admin refreshes. It then runs one OrgSyncWorker thread per changed organization
 * and waits on a latch for up to 60 seconds before it commits the new version map. Versions live
 * in VersionCache maps such as "latestorgvermap" and "orgactivevermap", and settings and small
 * lists live in PrefsHelper; the sync thread and the workers share these maps. Admin queries read
 * the AccountManager cache that loadAdminInfos fills, and frequent departments are held in a field
 * mirrored to prefs.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.eventbus.EventAdminInfo;
import com.belrebex.core.eventbus.EventContactsIndexEnd;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFreqDepart;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventUpdateCustomerInfo;
import com.belrebex.core.eventbus.EventUpdateOrgRole;
import com.belrebex.protocol.clientsms.ClientSmsClient;
import com.belrebex.protocol.contacts.CheckUserFrequentOrgDepartmentCallback;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.DepartmentVo;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.protocol.contacts.OrgVo;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.protocol.contacts.User;
import com.belrebex.protocol.contacts.UserOrgDepartment;
import com.belrebex.protocol.contacts.UserOrgName;
import com.belrebex.protocol.contacts.UserOrgRoleInfo;
import com.belrebex.protocol.customerinfo.CustomerInfoVO;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.orgadmin.AdminCacheInfo;
import com.belrebex.protocol.orgadminapplycenter.OAApplyUserInfo;
import com.belrebex.protocol.orgjoinapply.JoinOrgApplyInfo;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;
import com.belrebex.protocol.roleservice.PostManageDeptAdmins;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.cache.ContactsLoaderHelper;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRepository;
import com.belrebex.qoffice.biz.contacts.cache.RemindDetailView;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.ShortNumUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.AdminInfoInterface;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;
import app.contacts.index.entry.ContactsEntry;
import app.contacts.index.entry.SearchThread;
import app.avatar.AppUtils;
import app.avatar.ResultErrorHandler;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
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

/**
 * Extends NetworkChecker for isThereInternetConnection, which getUserOrganizations uses to decide
 * whether to call the server at all.
 */
public class ContactsDataRepository extends NetworkChecker implements
        ContactsRepository {

    /**
     * In-memory list of the user's frequent departments, mirrored to prefs under "myfreqdepart".
     * getFrequentDepartments reloads it from prefs when it is empty, but isFrequentDepartment,
     * isFrequentDepartmentsFull and sendFrequentDepartment read only the field, so they see
     * nothing until a load, add or fetch has filled it.
     */
    private List<BranchVo> frequentDepartments = new ArrayList<>();
    /**
     * Set to true by the timer task that syncContacts schedules, when the store reports contacts
     * synced 60 seconds after a sync. isSyncing returns it and setAutoRefresh overwrites it.
     */
    private boolean indexFinished;
    /**
     * At most one pending timer: a new full sync cancels the previous one before scheduling, and
     * recycle cancels it too.
     */
    private Timer syncTimer;
    private TimerTask syncTimerTask;
    /**
     * Epoch milliseconds of the last sync that reached the end of syncContacts. 0 means none.
     */
    private long lastSyncTime;
    /**
     * Starts true so that the first syncActiveUsers call queries the server. checkVersions
     * recomputes it on every sync, and syncActiveUsers returns early while it is false.
     */
    private boolean needRefresh = true;

    @Override
    public void recycle() {
        OrganizationCache.getInstance().clear();
        lastSyncTime = 0;
        if (syncTimer != null) {
            syncTimer.cancel();
        }
    }

    @Override
    public void syncContacts(boolean force) throws Exception {
        LogUtils.warn("sync_contacts", "start sync contacts");
        // Both maps are filled by checkVersions with the server's versions keyed by organization
        // id; they start empty so that only server data lands in them.
        TreeMap<Long, Long> orgVerMap = new TreeMap<>();
        TreeMap<Long, Long> eduOrgVerMap = new TreeMap<>();
        checkVersions(force, orgVerMap, eduOrgVerMap);
        LogUtils.warn("sync_contacts", "checkNew end");
        // Both removals run before changedOrgIds, so deleted organizations are also dropped from
        // the cached version maps and are not compared against the server list.
        removeStaleUsers(orgVerMap);
        removeStaleOrgs(eduOrgVerMap);
        // Compares the cached org versions with the server's. Example: cached {1:5, 2:7} and
        // server {1:6, 3:1} gives {1, 3}; org 2 was already deleted by removeStaleUsers.
        Set<Long> orgIds = changedOrgIds(VersionCache.instance.getOrgVersion(), orgVerMap);
        //缓存的更新
        updateUserRoles(orgVerMap, eduOrgVerMap, orgIds);
        loadAdminsForChanged(orgVerMap, eduOrgVerMap);
        ArrayList<Long> allOrgIds = new ArrayList<>(orgVerMap.keySet());
        // A copy of the key set is handed to the UI thread, because orgVerMap is still modified
        // later by removeFailedOrgs on this thread.
        ThreadUtils.runOnUiThread(() -> OrganizationCache.getInstance().setOrgIds(allOrgIds, eduOrgVerMap));
        // An empty server map means the user belongs to no organization. First-sync success is
        // recorded, adverts refresh and the loaded event is posted, and the version save, workers
        // and timer are all skipped.
        if (orgVerMap.isEmpty()) {
            PrefsHelper.getInstance().putBoolean2("firstasyncsuccess", true);
            AppDataManager.getInstance().getAdvertSource().syncPandoraConfigs()
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            AppDataManager.getInstance().getAdvertSource().refreshAdvs();
            postOrgLoaded();
            return;
        }
        AppDataManager.getInstance().getUserStatusSource().refresh();
        AppDataManager.getInstance().getAdvertSource().syncPandoraConfigs()
                .subscribeOn(Schedulers.io())
                .subscribe();
        AppDataManager.getInstance().getAdvertSource().refreshAdvs();
        AppDataManager.getInstance().getImDataSource().refresh();
        AppDataManager.getInstance().getContactsDataSource().syncAdminRoles();
        // Asked on the UI thread once setOrgIds above has run there, as the request reads those
        // org ids.
        ThreadUtils.runOnUiThread(() -> AppDataManager.getInstance().getContactsDataSource().getDeptAdmins()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe());
        // Read once here and used both for the no-change branch and to decide whether unsynced
        // organizations are added below.
        boolean isFull = ServiceLocator.getInstance().getContactsDbManager().isContactsSynced();
        // No organization version changed. Virtual codes, the settings timestamp and active users
        // are still refreshed and the loaded event is posted. Only when the store is not fully
        // synced does it go on to ask the server again for the departments still missing.
        if (orgIds.isEmpty()) {
            refreshVirtualCodes();
            if (isFull) {
                ContactsSettingVO settingVO = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
                if (settingVO != null) {
                    settingVO.setLastUpdateTime(System.currentTimeMillis());
                    settingVO.setHasNew(false);
                    PrefsHelper.getInstance().putObject("contactsSetting", settingVO);
                }
            }
            syncActiveUsers();
            postOrgLoaded();
            if(isFull)return;
            retryNeedOrgDepartments();
            return;
        }
        // When the store is not fully synced, organizations with unsynced data are added even
        // though their versions match, so the workers fetch them again.
        if (!isFull) {
            orgIds.addAll(ServiceLocator.getInstance().getContactsDbManager().findUnsyncedOrgIds());
        }
        // When a sync is not allowed now, "latestorgvermap" is not saved and the org versions are
        // not committed, so the next sync finds the same organizations changed.
        if (!shouldSyncNow(force)) {
            syncActiveUsers();
            return;
        }

        // Saved before any worker starts, because pushNeedOrgDepartments reads and unboxes each
        // organization's entry from this map. A 705 answer and removeFailedOrgs later edit this
        // stored copy, not orgVerMap.
        VersionCache.instance.saveVersionMap("latestorgvermap", orgVerMap);
        // One count per organization. Each worker counts down in its finally block, so await
        // returns once every worker ends or after 60 seconds, whichever comes first; workers still
        // running after the timeout carry on in the background.
        CountDownLatch countDownLatch = new CountDownLatch(orgIds.size());
        CopyOnWriteArrayList<Long> finishedOrgIds = new CopyOnWriteArrayList<>();
        Iterator<Long> iterator = orgIds.iterator();
        while (iterator.hasNext()) {
            long orgId = iterator.next();
            new OrgSyncWorker(countDownLatch, finishedOrgIds, orgId).start();
        }
        countDownLatch.await(60, TimeUnit.SECONDS);
        // No organization finished, so the failure event is posted and neither the version map nor
        // lastSyncTime is updated.
        if (finishedOrgIds.size() == 0) {
            postOrgLoadFailed();
            return;
        }
        // Organizations that did not finish are dropped from the stored latest map before it
        // becomes the committed version. Example: orgIds {1, 3} with only 1 finished leaves no
        // cached version for 3, so changedOrgIds reports 3 as changed on the next sync and it is
        // fetched again.
        removeFailedOrgs(orgVerMap, orgIds, finishedOrgIds);
        VersionCache.instance.setOrgVersion(VersionCache.instance.loadVersionMap("latestorgvermap"));
        OrganizationCache.getInstance().refresh();
        EntryManager.getInstance().getDepartmentEntry().rebuild();
        EventBus.getDefault().post(new EventConversationChange(""));
        EventOrgUpdated eventOrgUpdated = new EventOrgUpdated();
        eventOrgUpdated.orgList = getOrgAndBranches();
        EventBus.getDefault().post(eventOrgUpdated);
        // The task checks the store 60 seconds later. If contacts are still not synced, it flushes
        // the index, clears ContactsEntry.syncing, sets the index-finished pref and posts the
        // index-end and failure events. Otherwise it sets indexFinished. Either way the timer
        // cancels itself after this single run.
        Timer timer = new Timer();
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (!ServiceLocator.getInstance().getContactsDbManager().isContactsSynced()) {
                    EntryManager.getInstance().getContactsEntry().flushAll();
                    ContactsEntry.syncing = false;
                    PrefsHelper.getInstance().putBoolean2("indextFinishFlag", true);
                    EventBus.getDefault().post(new EventContactsIndexEnd());
                    postOrgLoadFailed();
                } else {
                    indexFinished = true;
                }
                timer.cancel();
            }
        };
        if (syncTimer != null) {
            syncTimer.cancel();
        }
        syncTimer = timer;
        syncTimer.schedule(syncTimerTask, 60 * 1000);
        // Reached only on the path that started workers, so canSyncNow's 60-second window counts
        // from the last sync that ran workers.
        setLastSyncTime(System.currentTimeMillis());
    }

    /**
     * Replaces the list with the branches found in the store for each organization's department
     * ids, then persists it. An organization whose branches are not in the store adds nothing, so
     * the list can be shorter than the server's.
     */
    public void loadFrequentDepartments(List<UserOrgDepartment> list) {
        frequentDepartments.clear();
        for (int i = 0; i < list.size(); i++) {
            List<BranchVo> branchVoList = ServiceLocator.getInstance().getContactsDbManager().findBranchVosByDeptIds(list.get(i).getOrgId(), list.get(i).getDepartments());
            if (branchVoList != null) {
                frequentDepartments.addAll(branchVoList);
            }
        }
        PrefsHelper.getInstance().putObject("myfreqdepart", frequentDepartments);
    }

    @Override
    public List getFrequentDepartments() {
        if (frequentDepartments.size() <= 0) {
            List<BranchVo> branchVoList = (List<BranchVo>) PrefsHelper.getInstance().getJson("myfreqdepart", new TypeToken<List<BranchVo>>() {
            }.getType());
            if (branchVoList != null && branchVoList.size() > 0) {
                frequentDepartments = branchVoList;
            }
        }

        return new ArrayList<>(frequentDepartments);
    }

    /**
     * Only runs when the counts differ. Each unfinished id is removed from orgVerMap and from the
     * stored "latestorgvermap", which is then saved again for syncContacts to commit.
     */
    private void removeFailedOrgs(TreeMap<Long, Long> orgVerMap, Set<Long> orgIds, CopyOnWriteArrayList<Long> finishedOrgIds) {
        if (finishedOrgIds.size() != orgIds.size()) {
            List<Long> removed = new ArrayList<>();
            Iterator<Long> iterator = orgIds.iterator();
            while (iterator.hasNext()) {
                long orgId = iterator.next();
                if (!finishedOrgIds.contains(orgId)) {
                    removed.add(orgId);
                }
            }
            Iterator<Long> removedIterator = removed.iterator();
            TreeMap<Long, Long> latestOrgVerMap = VersionCache.instance.loadVersionMap("latestorgvermap");
            while (removedIterator.hasNext()) {
                long orgId = removedIterator.next();
                orgVerMap.remove(orgId);
                latestOrgVerMap.remove(orgId);
            }
            VersionCache.instance.saveVersionMap("latestorgvermap", latestOrgVerMap);
        }
    }

    /**
     * Checks in order: a forced sync always runs; a sync runs while the "firstasyncsuccess" key
     * has never been written; otherwise the stored auto-update setting decides, limited to Wi-Fi
     * when that option is on. A default settings object stands in when none is stored.
     */
    private boolean shouldSyncNow(boolean force) {
        ContactsSettingVO settingVO = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        if (settingVO == null) {
            settingVO = new ContactsSettingVO();
        }
        if (force) {
            return true;
        } else if (!PrefsHelper.getInstance().contains("firstasyncsuccess")) {
            return true;
        } else if (settingVO.isAutoUpdate()) {
            if (settingVO.isOnlyWifiUpdate()) {
                return CommonUtils.isWifiConnected();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills orgVerMap, eduOrgVerMap, newVerMap and the org settings map from one server call. A
     * forced check sends empty local maps and clears the per-org user versions, so every
     * organization the server lists comes back as changed.
     */
    private void checkVersions(boolean force, TreeMap<Long, Long> orgVerMap, TreeMap<Long, Long> eduOrgVerMap) throws Exception {
        TreeMap<Long, Long> newVerMap = new TreeMap<>();
        TreeMap<Long, Long> localOrgVerMap;
        TreeMap<Long, Long> localEduOrgVerMap;
        if (force) {
            localOrgVerMap = new TreeMap<>();
            localEduOrgVerMap = new TreeMap<>();
            VersionCache.instance.setOrgVersion(localOrgVerMap);
            VersionCache.instance.setEduOrgVersion(localEduOrgVerMap);
            VersionCache.instance.setOrgUserVersion(null);
        } else {
            localOrgVerMap = VersionCache.instance.getOrgVersion();
            localEduOrgVerMap = VersionCache.instance.getEduOrgVersion();
        }
        TreeMap<Long, OrgConfVo> orgConfVoTreeMap = new TreeMap<Long, OrgConfVo>();
        int retCode = ContactsClient.get().checkVer(UrlConfig.appType, localOrgVerMap, localEduOrgVerMap, orgVerMap, eduOrgVerMap, newVerMap, orgConfVoTreeMap);
        // Any non-zero code throws, so syncContacts stops here. Code 100 resets the client config
        // and pings the account instead of posting the failure event; every other code posts it.
        if (retCode != 0) {
            if (retCode == 100) {
                AaceConfig.getInstance().reset();
                AccountManager.getInstance().sendPing();
            } else {
                postOrgLoadFailed();
            }
            LogUtils.logNotice("sync_contacts", "checkNew retCode=" + retCode + " orgVerMap " + localOrgVerMap.size());
            throw new Exception("checkNew retCode=" + retCode);
        }

        // Each organization's settings are stored. Message encryption is opened for orgs with the
        // flag, and each org's start tab is kept under "server_tab_position_<orgId>".
        if (orgConfVoTreeMap.size() > 0) {
            AccountManager.getInstance().setOrgSettings(orgConfVoTreeMap);
            for (Map.Entry<Long, OrgConfVo> entry : orgConfVoTreeMap.entrySet()) {
                if (entry.getValue().getMsgEncryptOpen()) {
                    AppDataManager.getInstance().getCloudContactsSource().openMsgEncrypt(entry.getKey());
                }
                PrefsHelper.getInstance().putInt2("server_tab_position_" + entry.getKey(), entry.getValue().getStartTab());
            }
        }
        // needRefresh is recomputed only over organizations that appear in both newVerMap and
        // orgVerMap, in ascending id order, and the loop stops at the first mismatch. Example:
        // stored active {1:4} and new {1:4, 2:9} sets false for org 1, then true for org 2. With
        // no matching entries, the previous value stays.
        TreeMap<Long, Long> activeVersionMap = VersionCache.instance.loadVersionMap("orgactivevermap");
        for (Map.Entry<Long, Long> entry : newVerMap.entrySet()) {
            Long orgId = entry.getKey();
            if (orgVerMap.get(orgId) == null) {
                continue;
            }
            Long enterpriseVersion = entry.getValue();
            Long orgActiveVersion = activeVersionMap.get(orgId);
            if (orgActiveVersion == null || !orgActiveVersion.equals(enterpriseVersion)) {
                needRefresh = true;
                break;
            } else {
                needRefresh = false;
            }
        }
    }

    /**
     * Posts the sorted org list, marks the index finished, starts a frequent-department fetch with
     * no listener and reloads party admins. The same sequence runs after a no-change sync and from
     * refreshCache.
     */
    private void postOrgLoaded() {
        EventOrgLoaded loadOrgList = new EventOrgLoaded();
        loadOrgList.orgList = getOrgAndBranches();
        EventBus.getDefault().post(loadOrgList);
        PrefsHelper.getInstance().putBoolean2("indextFinishFlag", true);
        AppDataManager.getInstance().getContactsDataSource().syncFrequentDepartments(null);
        loadPartyAdmins();
    }

    /**
     * The failure event carries no org list; listeners only get isSuccess false.
     */
    private void postOrgLoadFailed() {
        EventOrgLoaded loadOrgList = new EventOrgLoaded();
        loadOrgList.isSuccess = false;
        EventBus.getDefault().post(loadOrgList);
    }

    /**
     * A server version of 0 is skipped. An id missing from the local map counts as changed,
     * because equals against null is false.
     */
    private Set<Long> changedOrgIds(TreeMap<Long, Long> orgVersionMap, TreeMap<Long, Long> newVerMap) {
        Set<Long> orgIds = new HashSet<>();
        for (Map.Entry<Long, Long> entry : newVerMap.entrySet()) {
            if (entry.getValue() == 0) {
                continue;
            }
            if (!entry.getValue().equals(orgVersionMap.get(entry.getKey()))) {
                orgIds.add(entry.getKey());
            }
        }
        return orgIds;
    }

    /**
     * With no cached role info, roles are requested for every organization in both maps; otherwise
     * they are requested only for the changed ones. The changed education orgs are computed here
     * from the old cache, before saveOrgVersions can overwrite it.
     */
    private void updateUserRoles(TreeMap<Long, Long> orgVerMap, TreeMap<Long, Long> eduOrgVerMap, Set<Long> orgIds) {
        //缓存用户角色信息
        Set<Long> updateIds = changedOrgIds(VersionCache.instance.getEduOrgVersion(), eduOrgVerMap);
        Map<Long, UserOrgRoleInfo> loginUserOrgRoleInfoMap = AccountManager.getInstance().loadUserOrgInfos();
        if (loginUserOrgRoleInfoMap == null || loginUserOrgRoleInfoMap.size() == 0) {
            Set<Long> loginOrgIds = new HashSet<>();
            loginOrgIds.addAll(orgVerMap.keySet());
            loginOrgIds.addAll(eduOrgVerMap.keySet());
            AppDataManager.getInstance().getContactsDataSource().getOrgRoleInfos(new ArrayList<>(loginOrgIds)).subscribe();
        } else {
            Set<Long> refreshOrgIds = new HashSet<>();
            refreshOrgIds.addAll(orgIds);
            refreshOrgIds.addAll(updateIds);
            if (!refreshOrgIds.isEmpty()) {
                AppDataManager.getInstance().getContactsDataSource().getOrgRoleInfos(new ArrayList<>(refreshOrgIds)).subscribe();
            }
        }
        saveOrgVersions(updateIds, eduOrgVerMap);
    }

    /**
     * Requests each changed education org at once, with concurrency equal to the set size, and
     * ignores the results. The new education version map is saved only on completion, so one
     * failed request leaves the old versions and those orgs show as changed on the next sync. An
     * empty set saves nothing.
     */
    private void saveOrgVersions(Set<Long> orgIds, TreeMap<Long, Long> eduOrgVerMap) {
        if (CollectionUtils.isNotEmptyCollection(orgIds)) {
            List<Observable<OrgVo>> orgRequests = new ArrayList<>();
            for (long orgId : orgIds) {
                orgRequests.add(ContactsRemoteRepository.getInstance().getRelationOrg2(orgId));
            }
            Observable.fromIterable(orgRequests).flatMap(Functions.<Observable<OrgVo>>identity(), orgIds.size()).subscribe(new DisposableObserver<OrgVo>() {
                @Override
                public void onNext(OrgVo org) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    VersionCache.instance.setEduOrgVersion(eduOrgVerMap);
                }
            });
        }
    }

    /**
     * Requests admin infos for the union of both maps' keys. The results reach the AccountManager
     * cache through loadAdminInfos' doOnNext, and errors are dropped.
     */
    private void loadAdminsForChanged(TreeMap<Long, Long> orgVerMap, TreeMap<Long, Long> eduOrgVerMap) {
        Set<Long> orgIds = new HashSet<>();
        if (eduOrgVerMap != null && eduOrgVerMap.size() > 0) {
            orgIds.addAll(eduOrgVerMap.keySet());
        }
        if (orgVerMap != null && orgVerMap.size() > 0) {
            orgIds.addAll(orgVerMap.keySet());
        }
        loadAdminInfos(new ArrayList<>(orgIds))
                .subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(adminInfos -> {
                }, e -> {

                });
    }

    /**
     * Loads the party admin role for each stored organization of type 3 for the current uid. Each
     * result is stored under "party_admin_<orgIdPB>", where getAdminRole reads it back.
     */
    private void loadPartyAdmins() {
        String uid = AccountManager.getInstance().getUid();
        List<OrganizationVo> organizationVos = ServiceLocator.getInstance().getContactsDbManager().findOrganizationsByType(3);
        if (CollectionUtils.isNotEmptyCollection(organizationVos)) {
            for (OrganizationVo organizationVo : organizationVos) {
                ContactsRemoteRepository.getInstance().getPbAdminByUid(organizationVo.id, uid)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(new Consumer<PBAdminRole>() {
                            @Override
                            public void accept(PBAdminRole pbAdminRole) throws Exception {
                                PrefsHelper.getInstance().putObject("party_admin_" + pbAdminRole.getOrgIdPB(), pbAdminRole);
                            }
                        });
            }
        }
    }

    /**
     * Makes one blocking server call per organization, sending the stored active version (0 when
     * none). On success it stores the returned version and marks the returned uids as logged in; a
     * failed call keeps that org's old version. The map is saved even if every call fails.
     */
    private void syncActiveUsers() {
        if (!needRefresh) {
            return;
        }
        List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
        if (orgIds == null || orgIds.isEmpty()) {
            return;
        }
        List<Long> tempOrgIdList = new ArrayList<>();
        tempOrgIdList.addAll(orgIds);
        TreeMap<Long, Long> orgActiveVerTreeMap = VersionCache.instance.loadVersionMap("orgactivevermap");
        // Iterates a copy, so the AccountManager list is never iterated directly here.
        for (long orgId : tempOrgIdList) {
            Long activeVersion = orgActiveVerTreeMap.get(orgId);
            if (activeVersion == null) {
                activeVersion = 0L;
            }
            ArrayList<String> uids = new ArrayList<>();
            LongHolder lastVer = new LongHolder();
            int retCode = ContactsClient.get().getOrgActiveUser(orgId, activeVersion, uids, lastVer);
            if (retCode == 0) {
                orgActiveVerTreeMap.put(orgId, lastVer.getValue());
                ServiceLocator.getInstance().getContactsDbManager().setUsersLoggedIn(uids);
            }
        }
        VersionCache.instance.saveVersionMap("orgactivevermap", orgActiveVerTreeMap);
    }

    /**
     * For each organization with departments the store still marks unsynced, asks the server for
     * them using the cached org version. Beyond the single 705 retry, the result is not checked.
     */
    private void retryNeedOrgDepartments() {
        for (Map.Entry<Long, List<Long>> entry : ServiceLocator.getInstance().getContactsDbManager().findUnsyncedDeptMap().entrySet()) {
            LongHolder newLtsVer = new LongHolder();
            long orgVersion = VersionCache.instance.getOrgVersion().get(entry.getKey());
            // the server answers 705 when the version is outdated; retry once with the version it returned
            if (ContactsClient.get().needOrgDepartments(entry.getKey(), orgVersion, (ArrayList<Long>) entry.getValue(), newLtsVer) == 705) {
                ContactsClient.get().needOrgDepartments(entry.getKey(), newLtsVer.getValue(), (ArrayList<Long>) entry.getValue(), newLtsVer);
            }
        }
    }

    /**
     * Collects the current user's virtual codes across all of their records and asks the server
     * which are valid. The answer is stored as JSON under "VirtualCodeValid" for isVirtualCodeValid
     * and hasValidVirtualCode. No uid or no codes means no request.
     */
    private void refreshVirtualCodes() {
        if (!CommonUtils.isVirtualCodeSupported()) {
            return;
        }
        Set<String> range = new HashSet<>();
        String ownerUid = AccountManager.getInstance().getUid();
        if(TextUtils.isEmpty(ownerUid))return;
        // Long.valueOf throws for a uid that is not numeric; the empty case has already returned
        // above.
        List<UserVo> userVos = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.valueOf(ownerUid));
        if (CollectionUtils.isNotEmptyCollection(userVos)) {
            for (UserVo userVo : userVos) {
                String vCode = userVo.virtualCode;
                if (vCode != null) {
                    range.add(vCode);
                }
            }
            if (CollectionUtils.isEmptyCollection(range)) {
                return;
            }
            ContactsRemoteRepository.getInstance().checkVirtualCodesValid(range).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new DisposableObserver<Map<String, Boolean>>() {
                        @Override
                        public void onNext(Map<String, Boolean> stringBooleanMap) {
                            // The whole stored map is replaced by the latest answer. An error
                            // leaves the previous map in place.
                            PrefsHelper.getInstance().putString2("VirtualCodeValid", JsonUtils.toJson(stringBooleanMap));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Example: a sync finished at t; a call at t+30 s returns false and one at t+61 s returns
     * true. Exactly 60 s still returns false because the comparison is strict. refreshContacts
     * applies this only to forced refreshes.
     */
    public boolean canSyncNow() {
        return (lastSyncTime == 0) ||
                (System.currentTimeMillis() - lastSyncTime > 1000 * 60);
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * Fills departmentVos and lastLtsVer as out parameters; false means both may be incomplete and
     * the worker stops.
     */
    private boolean fetchDepartments(long orgId, ArrayList<DepartmentVo> departmentVos, LongHolder lastLtsVer) {
        String account = AccountManager.getInstance().getUserId();
        int retCode = ContactsClient.get().getDepts(account, orgId, departmentVos, lastLtsVer);
        return retCode == 0;
    }

    private void saveDepartments(OrgVo orgVo, List<DepartmentVo> departmentVos) {
        if (departmentVos != null && departmentVos.size() > 0) {
            List<BranchVo> branchVos = new ArrayList<>();
            for (DepartmentVo vo : departmentVos) {
                BranchVo departmentVo = new BranchVo();
                departmentVo.setFromNet(orgVo, vo);
                branchVos.add(departmentVo);
            }
            ServiceLocator.getInstance().getContactsDbManager().saveBranches(branchVos);
        }
    }

    /**
     * Same as saveDepartments, except every row is stored with version -1 instead of the server's
     * value.
     */
    private void saveDepartmentsWithVersion(OrgVo orgVo, List<DepartmentVo> departmentVos) {
        if (departmentVos != null && departmentVos.size() > 0) {
            List<BranchVo> branchVos = new ArrayList<>();
            for (DepartmentVo vo : departmentVos) {
                BranchVo departmentVo = new BranchVo();
                departmentVo.setFromNet(orgVo, vo);
                departmentVo.version = -1L;
                branchVos.add(departmentVo);
            }
            ServiceLocator.getInstance().getContactsDbManager().saveBranches(branchVos);
        }
    }

    /**
     * Keeps the server departments whose stored version is missing or differs. Example: local
     * {10:3, 11:4} and server [10 v3, 11 v5, 12 v1] gives [11, 12].
     */
    private ArrayList<DepartmentVo> filterChangedDepartments(Map<Long, Long> localDeptVerMap, ArrayList<DepartmentVo> netDepartments) {
        ArrayList<DepartmentVo> changedDepts = new ArrayList<>();
        for (DepartmentVo departmentVo : netDepartments) {
            Long oldVer = localDeptVerMap.get(departmentVo.getId());
            if (oldVer == null || oldVer != departmentVo.getVersion()) {
                changedDepts.add(departmentVo);
            }
        }
        return changedDepts;
    }

    /**
     * Saves the organization on success. It returns null on failure, and syncOrg then stops
     * without marking the organization finished.
     */
    private OrgVo fetchOrgInfo(long orgId) {
        OrgVo orgVo = new OrgVo();
        int retCode = ContactsClient.get().getOrgInfo(orgId, orgVo);
        if (retCode == 0) {
            saveOrganization(orgVo);
            return orgVo;
        }
        return null;
    }

    private void saveOrganization(OrgVo orgVo) {
        OrganizationVo organizationVo = new OrganizationVo();
        organizationVo.setFromNet(orgVo);
        ServiceLocator.getInstance().getContactsDbManager().saveOrganization(organizationVo);
    }

    /**
     * Local organizations come from the cached versions, or from the store when the cache is
     * empty. Any local org missing from the server list is deleted. Example: local {1, 2} and
     * server {1} deletes org 2, calls recycle and rebuilds the search index for {1}, then deletes
     * org 2's index entries on the search thread.
     */
    private void removeStaleUsers(TreeMap<Long, Long> orgVersions) throws Exception {
        TreeMap<Long, Long> versionTreeMap = VersionCache.instance.getOrgVersion();
        Set<Long> netOrgs = orgVersions.keySet();
        Set<Long> localOrgs = versionTreeMap.keySet();
        if (localOrgs == null || localOrgs.size() == 0) {
            localOrgs = ServiceLocator.getInstance().getContactsDbManager().findOrganizationIds();
        }
        List<Long> removedOrgIds = new ArrayList<>();
        for (Long localOrg : localOrgs) {
            if (!netOrgs.contains(localOrg)) {
                removedOrgIds.add(localOrg);
            }
        }
        List<Long> newOrgList = new ArrayList<>();
        for (Long netOrg : netOrgs) {
            newOrgList.add(netOrg);
        }
        if (removedOrgIds.size() > 0) {
            ServiceLocator.getInstance().getContactsDbManager().deleteOrganizations(new ArrayList<>(removedOrgIds));
            recycle();
            TreeMap<Long, Long> orgUserVersions = VersionCache.instance.getOrgUserVersion();
            // The removed ids are taken out of both version maps only when per-org user versions
            // exist. Otherwise the org version map keeps them until checkVersions or a later
            // commit replaces it.
            if (orgUserVersions != null && orgUserVersions.size() > 0) {
                for (long orgId : removedOrgIds) {
                    orgUserVersions.remove(orgId);
                    versionTreeMap.remove(orgId);
                }
                VersionCache.instance.setOrgUserVersion(orgUserVersions);
                VersionCache.instance.setOrgVersion(versionTreeMap);
            }
            SearchThread.getInstance().post(() -> {
                try {
                    EntryManager.getInstance().getContactsEntry().rebuild(newOrgList);
                    EntryManager.getInstance().getContactsEntry().deleteIndexes(removedOrgIds);
                } catch (Exception e) {
                    LogUtils.error("sync_contacts", "rebuild exception", e);
                }
            });
        }
    }

    /**
     * The same pruning for the education version map, using ContactsDbStore. A removed org is
     * deleted and dropped from the cached map, which is saved again.
     */
    private void removeStaleOrgs(TreeMap<Long, Long> orgVersions) throws Exception {
        TreeMap<Long, Long> eduOrgVerMap = VersionCache.instance.getEduOrgVersion();
        Set<Long> netOrgIds = orgVersions.keySet();
        Set<Long> localPartIds = eduOrgVerMap.keySet();
        if (localPartIds == null || localPartIds.size() == 0) {
            localPartIds = ServiceLocator.getInstance().getContactsDbStore().getOrganizationIds();
        }
        List<Long> removedOrgIds = new ArrayList<>();
        for (Long localOrg : localPartIds) {
            if (!netOrgIds.contains(localOrg)) {
                removedOrgIds.add(localOrg);
            }
        }
        if (removedOrgIds.size() > 0) {
            ServiceLocator.getInstance().getContactsDbStore().deleteOrganizations(new ArrayList<>(removedOrgIds));
            for (long orgId : removedOrgIds) {
                eduOrgVerMap.remove(orgId);
            }
            VersionCache.instance.setEduOrgVersion(eduOrgVerMap);
        }
    }

    /**
     * Does nothing when the store holds no departments for the org, as on its first sync.
     * Otherwise it deletes every stored department, along with its users, that the server list
     * lacks. Example: local {10, 11, 12} and server [10, 12] deletes 11.
     */
    private void removeStaleDepartments(Long orgId, Map<Long, Long> localDeptVerMap, ArrayList<DepartmentVo> netDepartments) {
        if (!localDeptVerMap.isEmpty()) {
            Set<Long> keySet = localDeptVerMap.keySet();
            Set<Long> netSet = new HashSet<>();
            for (DepartmentVo departmentVo : netDepartments) {
                netSet.add(departmentVo.getId());
            }
            List<Long> removedBranches = new ArrayList<>();
            for (Long deptId : keySet) {
                if (!netSet.contains(deptId)) {
                    removedBranches.add(deptId);
                }
            }
            if (!removedBranches.isEmpty()) {
                ServiceLocator.getInstance().getContactsDbManager().deleteDepartmentsAndUsers(orgId, removedBranches);
            }

        }
    }

    /**
     * Synchronized because workers for different organizations read, modify and write the same
     * shared map at the same time. It returns true when the org has no stored user version or a
     * different one, which sends syncOrg down the full path. Example: stored 8 and server 9 stores
     * 9 and returns true.
     */
    private synchronized boolean updateOrgVersion(long orgId, long newOrgVersion) {
        TreeMap<Long, Long> versionTreeMap = VersionCache.instance.getOrgUserVersion();
        if (versionTreeMap.get(orgId) == null ||
                versionTreeMap.get(orgId) != newOrgVersion) {
            versionTreeMap.put(orgId, newOrgVersion);
            VersionCache.instance.setOrgUserVersion(versionTreeMap);
            return true;
        }
        return false;
    }

    private Map<Long, Long> getOrgVersionMap(long orgId) {
        return ServiceLocator.getInstance().getContactsDbManager().getDeptVersionMap(orgId);
    }

    /**
     * A null, empty or "0" id counts as no id; getPersonDetail then falls back to the mobile
     * number.
     */
    public static boolean isEmptyId(String id) {
        return TextUtils.isEmpty(id) || "0".equals(id);
    }

    @Override
    public Observable<List<UserOrgRoleInfo>> getOrgRoleInfos(ArrayList<Long> orgIds) {
        return ContactsRemoteRepository.getInstance().getUserOrgInfos2(orgIds)
                .doOnNext(list -> {
                    AccountManager.getInstance().saveUserOrgInfo(list);
                    EventBus.getDefault().post(new EventUpdateOrgRole());
                });
    }

    /**
     * The stored ids are joined into one string and split back. Empty parts are skipped, and a
     * part that is not numeric throws NumberFormatException.
     */
    private List<Long> getUserDeptIds(Long orgId, Long uid) {
        List<Long> deptIds = new ArrayList<>();
        String deptIdsStr = TextUtils.join(",", ServiceLocator.getInstance().getContactsDbManager().findDeptIdsOfUser(orgId, uid));
        if (TextUtils.isEmpty(deptIdsStr)) {
            return deptIds;
        }
        String[] deptIdStrs = deptIdsStr.split(",");
        if (deptIdStrs == null || deptIdStrs.length <= 0) {
            return deptIds;
        }
        for (String deptIdStr : deptIdStrs) {
            if (!TextUtils.isEmpty(deptIdStr)) {
                deptIds.add(Long.valueOf(Long.valueOf(deptIdStr)));
            }
        }
        return deptIds;
    }


    /**
     * An empty branch list is true. So is any listed branch equal to deptId or 0, and any listed
     * branch that getUserDeptIds(orgId, deptId) returns (deptId is looked up there as a uid).
     */
    @Override
    public boolean isAllInBranch(Long orgId, Long deptId, List<Long> branches) {
        if (CollectionUtils.isEmptyCollection(branches)) {
            return true;
        }

        for (long branch : branches) {
            if (branch == deptId || branch == 0) {
                return true;
            }
        }
        List<Long> deptIds = getUserDeptIds(orgId, deptId);
        for (Long branch : branches) {
            if (deptIds.contains(branch)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PBAdminRole getAdminRole(long orgId) {
        return (PBAdminRole) PrefsHelper.getInstance().getJson("party_admin_" + orgId, PBAdminRole.class);
    }

    @Override
    public void checkUserHasLogin(final long uid, final DataCallback<Boolean> registeredListener) {
        IMLoginClient.get().async_userHasLogin(Lists.newArrayList(String.valueOf(uid)), new LoginStatusCallback(this, registeredListener, uid));
    }

    @Override
    public Observable<List<Contacts>> loadContacts(ContactsLoader.LoaderType type, long uid) {
        return Observable.create(new ObservableOnSubscribe<List<Contacts>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Contacts>> emitter) throws Exception {
                try {
                    List<Contacts> contactsList;
                    if (type == ContactsLoader.LoaderType.EMAIL) {
                        contactsList = ContactsLoader.loadEmailContacts(AppContext.getApplication(), false);
                    } else {
                        contactsList = ContactsLoader.loadContacts(AppContext.getApplication(), false);
                    }
                    emitter.onNext(RxSchedulers.nullToEmptyList(contactsList));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });

    }

    @Override
    public Observable getUserOrganizations() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection()) {
                ArrayList<String> uids = new ArrayList<>();
                uids.add(AccountManager.getInstance().getUid());
                ArrayList<UserOrgName> userOrgNames = new ArrayList<>();
                int retCode = ContactsClient.get().getUserOrgNameInfo(uids, UrlConfig.appType, userOrgNames);
                if (retCode == 0) {
                    ArrayList<OrganizationVo> organizations = new ArrayList<>();
                    for (UserOrgName userOrgName : userOrgNames) {
                        OrganizationVo organizationVo = new OrganizationVo();
                        organizationVo.id = userOrgName.getOrgId();
                        organizationVo.name = userOrgName.getOrgName();
                        organizations.add(organizationVo);
                    }
                    emitter.onNext(organizations);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(retCode));
                }
            }
        });
    }

    @Override
    public boolean isFrequentDepartment(long orgId, long departmentId) {
        for (BranchVo vo : frequentDepartments) {
            if (vo.orgId == orgId
                    && vo.departmentId == departmentId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<Integer> getAdminCount(long orgId) {
        return AppDataManager.getInstance().getContactsDataSource().getAdminInfos(orgId)
                .map(new Function<List<AdminInfo>, Integer>() {
                    @Override
                    public Integer apply(List<AdminInfo> adminInfos) throws Exception {
                        int result = 1;
                        if (CollectionUtils.isNotEmptyCollection(adminInfos)) {
                            Map<String, AdminInfo> roleMap = new HashMap<>();
                            for (AdminInfo adminInfo : adminInfos) {
                                List<Integer> roles = adminInfo.getRoles();
                                if (CollectionUtils.isNotEmptyCollection(roles) && (
                                        roles.contains(1) ||
                                                roles.contains(0) ||
                                                roles.contains(5))) {
                                    roleMap.put(adminInfo.getUid(), adminInfo);
                                }
                            }
                            if (roleMap.isEmpty()) {
                                return result;
                            }
                            if (roleMap.get(AccountManager.getInstance().getUid()) == null) {
                                return result = 2;
                            } else {
                                return result = 3;
                            }
                        } else {
                            return result;
                        }
                    }
                });
    }

    @Override
    public Observable<List<RecentGroupVo>> getRecentGroups() {
        return Observable.create(new ObservableOnSubscribe<List<RecentGroupVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecentGroupVo>> emitter) throws Exception {
                try {
                    emitter.onNext(ContactsLoader.loadRecentGroups(AppContext.getApplication()));
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Each admin lands in the first matching bucket: adminRole, then role 0, then role 5. Role-0
     * admins are added only when excludeDefault is false. A limit of -1 means no cap. Example:
     * cap 3, with 2 adminRole, 1 default and 2 assistants gives 5 entries, trimmed to the first 3.
     * If the first bucket alone exceeds the cap, nothing else is appended.
     */
    @Override
    public Observable<List<UserVo>> queryAdminsByRole(long orgId, int adminRole, boolean excludeDefault, int limit) {
        return getAdminInfos(orgId).map(new Function<List<AdminInfo>, List<UserVo>>() {
            @Override
            public List<UserVo> apply(List<AdminInfo> adminInfos) throws Exception {
                if (CollectionUtils.isEmptyCollection(adminInfos)) {
                    return new ArrayList<>();
                }
                List<AdminInfo> adminList = new ArrayList<>();
                List<AdminInfo> defaultAdminList = new ArrayList<>();
                List<AdminInfo> assistantList = new ArrayList<>();
                for (AdminInfo adminInfo : adminInfos) {
                    if (CollectionUtils.isEmptyCollection(adminInfo.getRoles())) {
                        continue;
                    }
                    if (adminInfo.getRoles().contains(adminRole)) {
                        adminList.add(adminInfo);
                    } else if (adminInfo.getRoles().contains(0)) {
                        defaultAdminList.add(adminInfo);
                    } else if (adminInfo.getRoles().contains(5)) {
                        assistantList.add(adminInfo);
                    }
                }
                if (limit != -1) {
                    if (adminList.size() > limit) {
                        adminList = adminList.subList(0, limit);
                    } else {
                        if (!excludeDefault) {
                            adminList.addAll(defaultAdminList);
                        }
                        adminList.addAll(assistantList);
                        if (adminList.size() > limit) {
                            adminList = adminList.subList(0, limit);
                        }
                    }
                } else {
                    if (!excludeDefault) {
                        adminList.addAll(defaultAdminList);
                    }
                    adminList.addAll(assistantList);
                }


                // The chosen AdminInfo list is turned into UserVo rows by the store for this
                // organization.
                return ServiceLocator.getInstance().getContactsDbManager().buildUserVosFromAdmins(orgId, adminList);
            }
        });
    }

    @Override
    public Completable addOrgAdminWithRole(long orgId, String uid, String mobile, String name, int role, boolean silent) {
        return ContactsRemoteRepository.getInstance().addOrgAdminWithRole(orgId, uid, mobile, name, role, silent)
                .doOnComplete(() -> refreshAllAdmins());
    }

    @Override
    public Observable<AdminInfo> batchAddOrgAdmin(long orgId, List<AdminInfo> adminInfos, boolean silent) {
        return ContactsRemoteRepository.getInstance().batchAddOrgAdmin(orgId, adminInfos, silent)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        refreshAllAdmins();
                    }
                });
    }

    @Override
    public void syncAdminRoles() {
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIdList();
        queryOrgVersions(orgIds)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<TreeMap<Long, Integer>>() {
                    @Override
                    public void accept(TreeMap<Long, Integer> orgVersions) throws Exception {
                        ArrayList<Long> netVersionOrgIds = new ArrayList<>();
                        TreeMap<Long, Integer> adminVersions = AccountManager.getInstance().getAdminVersions();
                        if (CollectionUtils.isEmptyMap(adminVersions)) {
                            netVersionOrgIds.addAll(orgIds);
                        } else if (CollectionUtils.isEmptyMap(orgVersions)) {
                            AccountManager.getInstance().setAdminRoles(new TreeMap<>());
                        } else if (CollectionUtils.isNotEmptyMap(adminVersions) && CollectionUtils.isNotEmptyMap(orgVersions)) {
                            for (Long orgId : orgVersions.keySet()) {
                                if (adminVersions.get(orgId) != null && orgVersions.get(orgId) <= adminVersions.get(orgId)) {
                                    continue;
                                }
                                netVersionOrgIds.add(orgId);
                            }
                        }
                        updateOrgAdminRoles(netVersionOrgIds, orgVersions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public Observable<TreeMap<Long, Integer>> queryOrgVersions(ArrayList<Long> orgIds) {
        return ContactsRemoteRepository.getInstance().checkOrgVersions(orgIds);
    }

    /**
     * Versions are stored only after the roles load, so a failed load leaves the old versions for
     * the next syncAdminRoles.
     */
    public void updateOrgAdminRoles(ArrayList<Long> orgIds, TreeMap<Long, Integer> versions) {
        if (CollectionUtils.isEmptyCollection(orgIds)) {
            return;
        }
        loadOrgAdminRoles(orgIds).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<TreeMap<Long, AdminRole>>() {
                    @Override
                    public void accept(TreeMap<Long, AdminRole> adminRoles) throws Exception {
                        AccountManager.getInstance().setAdminVersions(versions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Merges the response into the stored roles. An empty response stores null for every requested
     * org, which getInviteStatus and getInviteOption then treat as not being an admin.
     */
    public Observable<TreeMap<Long, AdminRole>> loadOrgAdminRoles(ArrayList<Long> orgIds) {
        return ContactsRemoteRepository.getInstance().listAdminRoles(orgIds)
                .doOnNext(adminRoleList -> {
                    TreeMap<Long, AdminRole> adminRoleTreeMap = AccountManager.getInstance().loadAdminRoles();
                    if (CollectionUtils.isNotEmptyMap(adminRoleList)) {
                        for (Long orgId : adminRoleList.keySet()) {
                            adminRoleTreeMap.put(orgId, adminRoleList.get(orgId));
                        }
                    } else {
                        for (Long orgId : orgIds) {
                            adminRoleTreeMap.put(orgId, null);
                        }
                    }
                    AccountManager.getInstance().setAdminRoles(adminRoleTreeMap);
                });
    }

    /**
     * Department admins, role 3 in any listed department, come first. Role 0 and role 5 admins are
     * appended after them, and the result is capped at limit.
     */
    @Override
    public Observable<List<UserVo>> queryAdminsOfBranches(long orgId, List<Long> departmentIds, int limit) {
        return getAdminInfos(orgId).map(new Function<List<AdminInfo>, List<UserVo>>() {
            @Override
            public List<UserVo> apply(List<AdminInfo> userVoList) throws Exception {
                List<AdminInfo> adminUsers = new ArrayList<>();
                List<AdminInfo> branchAdmins = new ArrayList<>(userVoList);
                if (!CollectionUtils.isEmptyCollection(departmentIds)) {
                    // The outer loop runs once per listed department, so an admin who heads two
                    // listed departments is added twice.
                    for (Long branchId : departmentIds) {
                        for (AdminInfo adminInfo : userVoList) {
                            if (!CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                                    && adminInfo.getRoles().contains(3)) {
                                if (!(adminInfo.getDeptIds() == null || adminInfo.getDeptIds().size() <= 0)
                                        && adminInfo.getDeptIds().contains(branchId)) {
                                    adminUsers.add(adminInfo);
                                }
                            }
                        }
                    }
                }
                if(CollectionUtils.isEmptyCollection(userVoList)){
                    return new ArrayList<>();
                }
                branchAdmins.removeAll(adminUsers);
                // Admins holding role 0 or 5 are appended even when they were already added as
                // department admins. Example: limit 2, departments [7], admins A(3, depts [7]),
                // B(0), C(5) gives [A, B, C], capped to [A, B].
                for (AdminInfo adminInfo : userVoList) {
                    if (!CollectionUtils.isEmptyCollection(adminInfo.getRoles())
                            && (adminInfo.getRoles().contains(0) || adminInfo.getRoles().contains(5))) {
                        adminUsers.add(adminInfo);
                    }
                }
                List<AdminInfo> userList = adminUsers.size() > limit ? adminUsers.subList(0, limit) : adminUsers;

                return ServiceLocator.getInstance().getContactsDbManager().buildUserVosFromAdmins(orgId, userList);
            }
        });
    }

    /**
     * Copies mobile, name and title from the first stored record of uid in this org. With no
     * record the info stays empty. A uid that is not numeric throws.
     */
    private OAApplyUserInfo buildApplyUserInfo(String uid, long orgId) {
        List<UserVo> userList = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDept(orgId, Long.valueOf(uid));
        OAApplyUserInfo applyUserInfo = new OAApplyUserInfo();
        if (userList != null && !userList.isEmpty()) {
            UserVo admin = userList.get(0);
            applyUserInfo.setMobile(admin.mobile);
            applyUserInfo.setName(admin.name);
            applyUserInfo.setJob(admin.title);
        }
        return applyUserInfo;
    }

    /**
     * No server call reports the invite rights, so they come from the stored admin roles: an
     * admin of the organization adds members (3), anyone else goes to the invite screen (2).
     */
    @Override
    public Observable<Integer> getInviteStatus(long orgId) {
        return Observable.fromCallable(() -> AccountManager.getInstance().getAdminRole(orgId) != null ? 3 : 2);
    }

    /**
     * Like getInviteStatus, from the stored admin roles: an admin of the organization opens the
     * invite screen (2), anyone else gets the phone dialog (1).
     */
    @Override
    public Observable<Integer> getInviteOption(Long orgId) {
        return Observable.fromCallable(() -> AccountManager.getInstance().getAdminRole(orgId) != null ? 2 : 1);
    }

    @Override
    public Completable recommendOrgAdmin(String uid, long orgId, String reason) {
        OAApplyUserInfo applyUserInfo = buildApplyUserInfo(AccountManager.getInstance().getUid(), orgId);
        OAApplyUserInfo applyUserInfo1 = buildApplyUserInfo(uid, orgId);
        return ContactsRemoteRepository.getInstance().recommendOrgAdmin(uid, applyUserInfo1, orgId, reason, applyUserInfo);
    }

    @Override
    public boolean hasOrgPermission(long orgId) {
        int enterprisePermission = ServiceLocator.getInstance().getContactsDbManager().getOrgAuthState(orgId);
        return enterprisePermission == 3;
    }

    @Override
    public boolean canManageBranch(long orgId, long branchId, long personId) {
        List<BranchVo> branchVoList = ServiceLocator.getInstance().getContactsDbManager().findUserBranches(orgId, personId);
        if (CollectionUtils.isEmptyCollection(branchVoList)) {
            return false;
        }
        for (BranchVo branchVo : branchVoList) {
            if (branchVo.departmentId == branchId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFrequentDepartmentsFull(long orgId, long departmentId) {
        int containCount = 0;
        for (BranchVo vo : frequentDepartments) {
            if (vo.orgId == orgId) {
                containCount++;
            }
        }
        if (containCount >= 3) {
            return true;
        }
        return false;
    }

    @Override
    public Observable<List<UserVo>> queryBranchAdmins(long orgId, long branchId, int limit) {
        return getAdminInfos(orgId).flatMap(userVoList -> {
            List<AdminInfo> userList = userVoList.size() > limit ? userVoList.subList(0, limit) : userVoList;
            return ServiceLocator.getInstance().getContactsDbManager().observeUsersInDept(orgId, branchId, userList);
        });
    }

    @Override
    public Observable<OrgConfVo> getOrgConf(long orgId) {
        return ContactsRemoteRepository.getInstance().getOrgConf2(orgId);
    }

    @Override
    public Observable<String> getOrgAddress(long orgId) {
        return ContactsRemoteRepository.getInstance().getOrgAddress(orgId);
    }

    /**
     * A short number can be dialled only inside the signed-in user's own virtual network, so the
     * code must equal the user's available virtual code.
     */
    @Override
    public boolean isWirelessNumber(String virtualCode) {
        return !TextUtils.isEmpty(virtualCode)
                && virtualCode.equals(ServiceLocator.getInstance().getContactsDbManager().getAvailableVirtualCode());
    }

    @Override
    public UserVo getUser(long uid) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();
        List<UserVo> vos = ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDept(orgId, uid);
        if (CollectionUtils.isEmptyCollection(vos)) {
            return null;
        }
        return vos.get(0);
    }

    @Override
    public List<ShortNumUserVo> getShortNumUsers() {
        List<ShortNumUserVo> userVoList = (List<ShortNumUserVo>) PrefsHelper.getInstance().getJson("short_num_history", new TypeToken<List<ShortNumUserVo>>() {
        }.getType());
        if (CollectionUtils.isNotEmptyCollection(userVoList) && userVoList.size() > 20) {
            return userVoList.subList(0, 20);
        }
        return userVoList;
    }

    @Override
    public Observable<List<UserVo>> queryOrgAdmins(final long orgId, int limit) {
        return getAdminInfos(orgId).flatMap(adminInfos ->
                ServiceLocator.getInstance().getContactsDbManager().observeAdminUsers(orgId, adminInfos, limit, 0, 5));
    }

    @Override
    public void sendInstallSms(long orgId, String mobile, DataCallback<Void> listener) {
        ClientSmsClient.get().async_sendInstallSmsNew(orgId, Lists.newArrayList(mobile), new SendSmsCallback(this, listener, orgId));
    }

    @Override
    public Completable recommendAdmin(String uid, long orgId, long deptId, String reason) {
        OAApplyUserInfo applyUserInfo = buildApplyUserInfo(AccountManager.getInstance().getUid(), orgId);
        OAApplyUserInfo applyUserInfo1 = buildApplyUserInfo(uid, orgId);
        return ContactsRemoteRepository.getInstance().recommendDepartHead(uid, applyUserInfo1, orgId, deptId, reason, applyUserInfo);
    }

    @Override
    public Observable<ArrayList<RelationUser>> queryRelations(long orgId, String uid) {
        return ContactsRemoteRepository.getInstance().getOrgUserRelations(orgId, uid);
    }

    @Override
    public Observable<RelationUser> getRelation(long orgId, String uid) {
        return ContactsRemoteRepository.getInstance().getOrgRelationInfo2(orgId, uid);
    }

    @Override
    public Observable<EventQueryOrgItems> queryOrgItems(final long orgId, final List<Long> departmentIds) {
        return Observable.create(new ObservableOnSubscribe<EventQueryOrgItems>() {
            @Override
            public void subscribe(ObservableEmitter<EventQueryOrgItems> emitter) throws Exception {
                List<BranchVo> list = ServiceLocator.getInstance().getContactsDbManager().findBranchVosByDeptIds(orgId, departmentIds);
                EventQueryOrgItems event = new EventQueryOrgItems();
                event.branchVoList = list;
                emitter.onNext(event);
                emitter.onComplete();
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * On success, the time is stored under "CHECK_PHONE_<uid>".
     */
    @Override
    public Completable checkUserMobile(ArrayList<Long> orgIds, final String uid, final String mobile, final String name) {
        AccountManager instance = AccountManager.getInstance();
        String account = instance.getUserId();
        String userName = instance.getUserName();
        return ContactsRemoteRepository.getInstance().checkUserMobile2(orgIds, account, userName, uid, mobile, name)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        PrefsHelper.getInstance().putLong2("CHECK_PHONE_" + uid, System.currentTimeMillis());
                    }
                });
    }

    @Override
    public void recordShortNumUser(ShortNumUserVo vo) {
        List<ShortNumUserVo> userVos = getShortNumUsers();
        if (userVos == null) {
            userVos = new ArrayList<>();
        } else if (userVos.contains(vo)) {
            userVos.remove(vo);
        }
        userVos.add(0, vo);
        PrefsHelper.getInstance().putObject("short_num_history", userVos);

        RemindDetailView.getInstance().notifyCornet(vo.shortNum).compose(RxSchedulers.applyIoCompletable()).subscribe();
    }

    /**
     * The server call is asynchronous; SetFrequentOrgCallback reports to listener.
     */
    public void sendFrequentDepartments(UserOrgDepartment department, DataCallback<Long> listener) {
        ContactsClient.get().async_setUserFrequentOrgDepartment(department, 0L, new SetFrequentOrgCallback(this, listener));
    }

    @Override
    public Observable<TreeMap<Long, PostManageDeptAdmins>> getDeptAdmins() {
        return ContactsRemoteRepository.getInstance().getPostManageDeptAdmins()
                .doOnNext(new Consumer<TreeMap<Long, PostManageDeptAdmins>>() {
                    @Override
                    public void accept(TreeMap<Long, PostManageDeptAdmins> roleDeptAdmins) throws Exception {
                        AccountManager.getInstance().setDeptManagers(roleDeptAdmins);
                    }
                });
    }

    @Override
    public synchronized void refreshCache() {
        OrganizationCache.getInstance().refresh();
        if (getOrgList().size() > 0) {
            syncActiveUsers();
            postOrgLoaded();
            ContactsSettingVO settingVO = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
            if (settingVO != null) {
                settingVO.setLastUpdateTime(System.currentTimeMillis());
                settingVO.setHasNew(false);
                PrefsHelper.getInstance().putObject("contactsSetting", settingVO);
            }
            if (!PrefsHelper.getInstance().getBooleanWithDefault("firstasyncsuccess", false)) {
                AppDataManager.getInstance().getFrequentUsersSource().syncFrequentUsers(true);
                // the special contacts too, which no other call fetches until a friend changes
                AppDataManager.getInstance().getEspeciallyPageSource().syncEspeciallyMembers()
                        .compose(RxSchedulers.applyIoCompletable()).subscribe();
                PrefsHelper.getInstance().putBoolean2("firstasyncsuccess", true);
            }
            if (PrefsHelper.getInstance().getBooleanWithDefault("first_match", true)) {
                AppDataManager.getInstance().getFriendsSource().matchContacts();
            }
            refreshVirtualCodes();
        }
    }

    @Override
    public Observable<List<AdminInfoInterface>> getAdminInterfaces(long orgId) {
        return getAdminInfos(orgId).map(new Function<List<AdminInfo>, List<AdminInfoInterface>>() {
            @Override
            public List<AdminInfoInterface> apply(List<AdminInfo> adminInfos) throws Exception {
                return new ArrayList<>(adminInfos);
            }
        });
    }

    @Override
    public Observable<Long> countOrgUsers(long orgId, boolean distinct) {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                Long count = ServiceLocator.getInstance().getContactsDbManager().countUsersInOrg(orgId, distinct);
                emitter.onNext(count);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<EventQueryOrgItems> queryOrgItemsByBranch(final long orgId, final long departmentId) {
        return Observable.create(new ObservableOnSubscribe<EventQueryOrgItems>() {
            @Override
            public void subscribe(ObservableEmitter<EventQueryOrgItems> emitter) throws Exception {
                List<UserVo> userVoList = ServiceLocator.getInstance().getContactsDbManager().findUserVosInDept(orgId, departmentId);
                List<BranchVo> branchVoList = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(orgId, departmentId);
                EventQueryOrgItems event = new EventQueryOrgItems();
                event.departmentId = departmentId;
                event.branchVoList = branchVoList;
                if (userVoList != null && userVoList.size() > 0) {
                    sortUsersBySetting(userVoList);
                } else if (branchVoList == null || branchVoList.size() == 0) {
                    event.userVoList = userVoList;
                    emitter.onNext(event);
                    try {
                        ArrayList<User> users = new ArrayList<>();
                        BooleanHolder hasNext = new BooleanHolder();
                        int stateCode = ContactsClient.get().getUsersSegment(AccountManager.getInstance().getUserId(), orgId,
                                0, 2000, departmentId, users, hasNext);
                        // Only code 0 replaces the list; on any other code, or an exception, the
                        // second emission carries the same list as the first.
                        if (stateCode == 0) {
                            OrganizationVo organizationVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
                            ArrayList<com.belrebex.base.core.db.generator.User> dbUsers = new ArrayList<>();
                            userVoList = new ArrayList<>();
                            for (User user : users) {
                                OrgVo orgVo = new OrgVo();
                                orgVo.setId(orgId);
                                orgVo.setName(organizationVo.name);
                                UserVo userVo = new UserVo();
                                userVo.setFromNet(orgVo, user);
                                dbUsers.add(userVo.getFromDb());
                                userVoList.add(userVo);
                            }
                            ServiceLocator.getInstance().getContactsDbManager().saveUsers(dbUsers);
                            sortUsersBySetting(userVoList);
                        }
                    } catch (Exception e) {
                        LogUtils.error("sync_contacts", "queryOrgItems error", e);
                    }
                }
                event.userVoList = userVoList;
                EventBus.getDefault().post(event);
                emitter.onNext(event);
                emitter.onComplete();
            }
        });
    }

    /**
     * Sorts in natural order only when the stored sort type is 1; any other type leaves the
     * store's order.
     */
    public static void sortUsersBySetting(List<UserVo> users) {
        ContactsSettingVO settingVO = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        if (settingVO == null) {
            settingVO = new ContactsSettingVO();
        }
        int sortType = settingVO.getSort();
        if (sortType == 1) {
            Collections.sort(users);
        }
    }

    @Override
    public void refreshContacts(boolean force, BackgroundTask callback) {
        if (!CommonUtils.isNetworkAvailable()) {
            if (force) {
                ThreadUtils.runOnUiThread(() -> ToastUtils.showTextToast(AppContext.getApplication(), AppContext.getApplication().getString(R.string.no_network)));
            }
            return;
        }

        if (force && !canSyncNow()) {
            ThreadUtils.runOnUiThread(() -> ToastUtils.showTextToast(AppContext.getApplication(), AppContext.getApplication().getString(R.string.contacts_sync_fast)));
            return;
        }
        BackgroundExecutor backgroundExecutor = BackgroundExecutor.create(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                syncContacts(force);
                return null;
            }
        }, callback);
        backgroundExecutor.setGroup("contacts_group");
        backgroundExecutor.setTag("syncContacts");
        backgroundExecutor.start();
    }

    /**
     * One thread per organization. It adds its id to finishedOrgIds only when that organization
     * synced, and always counts the latch down.
     */
    class OrgSyncWorker extends Thread {

        private CountDownLatch latch;
        private CopyOnWriteArrayList<Long> finishedOrgIds;
        private long orgId;

        public OrgSyncWorker(CountDownLatch latch, CopyOnWriteArrayList<Long> finishedOrgIds, long orgId) {
            this.latch = latch;
            this.finishedOrgIds = finishedOrgIds;
            this.orgId = orgId;
        }

        /**
         * Fetches the org info and department list, prunes departments the server dropped, then
         * takes the full path when the user version changed or the incremental path when it did
         * not. Either fetch failing returns early without marking the org finished.
         */
        private void syncOrg() throws Exception {
            LogUtils.warn("sync_contacts", "ContactWorker start orgId=" + orgId);

            OrgVo orgVo = fetchOrgInfo(orgId);
            if (orgVo == null) {
                LogUtils.logNotice("sync_contacts", "getOrgInfo error");
                return;
            }
            LongHolder lastLtsVer = new LongHolder();
            ArrayList<DepartmentVo> departmentVos = new ArrayList<>();
            if (!fetchDepartments(orgId, departmentVos, lastLtsVer)) {
                LogUtils.warn("sync_contacts", "getAllDeptFromNet error");
                return;
            }


            // The stored department versions are read before any save, so both the pruning and
            // filterChangedDepartments compare against the state before this sync.
            Map<Long, Long> localDeptVerMap = getOrgVersionMap(orgId);
            removeStaleDepartments(orgId, localDeptVerMap, departmentVos);
            // On the full path every department is saved with version -1 and the server is asked
            // with no department list.
            if (updateOrgVersion(orgId, orgVo.getUserVersion())) { // 处理准备全量拉取的问题
                saveDepartmentsWithVersion(orgVo, departmentVos);
                pushNeedOrgDepartments(null);
            } else {//处理增量拉取的问题
                // Changes are computed before saveDepartments writes the server versions, and the
                // changed subset is written again after it.
                ArrayList<DepartmentVo> changedDepts = filterChangedDepartments(localDeptVerMap, departmentVos);
                saveDepartments(orgVo, departmentVos);
                if (!changedDepts.isEmpty()) {
                    saveDepartmentsWithVersion(orgVo, changedDepts);
                }
                notifyDepartments(lastLtsVer, changedDepts);
            }
            LogUtils.warn("sync_contacts", "ContactWorker end orgId=" + orgId);
        }

        /**
         * A latest version of -1 sets the org's direct version to 0 and adds nothing. Any other
         * value adds id 0 when it differs from the direct version. Example: direct 4, latest 5 and
         * changed [12] pushes [0, 12]. With nothing to push, the org is marked finished at once.
         */
        private void notifyDepartments(LongHolder lastLtsVer, ArrayList<DepartmentVo> changedDepts) throws Exception {
            ArrayList<Long> updateDeptIds = new ArrayList<>();
            Long orgVer = (Long) VersionCache.instance.getDirectVersion().get(orgId);
            if (lastLtsVer.getValue() == -1L) {
                VersionCache.instance.getDirectVersion().put(orgId, 0L);
            } else if (orgVer == null || orgVer != lastLtsVer.getValue()) {
                updateDeptIds.add(0L);
            }

            for (DepartmentVo departmentVo : changedDepts) {
                updateDeptIds.add(departmentVo.getId());
            }
            if (!updateDeptIds.isEmpty()) {
                pushNeedOrgDepartments(updateDeptIds);
            } else {
                finishedOrgIds.add(orgId);
            }
        }

        /**
         * Success marks the org finished and sets the settings hasNew flag. On 705, the version
         * the server returned is written into "latestorgvermap" under the repository lock, and
         * syncOrg runs again from the start. Any other code leaves the org unfinished.
         */
        private void pushNeedOrgDepartments(ArrayList<Long> departmentIds) throws Exception {
            LogUtils.warn("sync_contacts", "updateNotify start orgId=" + orgId);
            LongHolder newLtsVer = new LongHolder();
            // Reads the entry syncContacts saved before starting workers, or one a 705 answer
            // stored. A missing entry fails the unboxing, and the exception ends the worker
            // through run's catch.
            long latestOrgVersion = ((Long) VersionCache.instance.loadVersionMap("latestorgvermap").get(orgId)).longValue();
            int retCode = ContactsClient.get().needOrgDepartments(orgId, latestOrgVersion, departmentIds, newLtsVer);
            if (retCode == 0) {
                finishedOrgIds.add(orgId);
                ContactsSettingVO setting = (ContactsSettingVO) PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
                if (setting == null) {
                    setting = new ContactsSettingVO();
                }
                setting.setHasNew(true);
                PrefsHelper.getInstance().putObject("contactsSetting", setting);
            } else {
                LogUtils.warn("sync_contacts", "updateNotify error retCode=" + retCode);
                if (retCode == 705) {
                    // Locks the outer instance, the same monitor as updateOrgVersion and
                    // refreshCache, so two workers do not overwrite each other's load-modify-save
                    // of the shared map.
                    synchronized (ContactsDataRepository.this) {
                        TreeMap<Long, Long> treeMap = VersionCache.instance.loadVersionMap("latestorgvermap");
                        treeMap.put(orgId, newLtsVer.getValue());
                        VersionCache.instance.saveVersionMap("latestorgvermap", treeMap);
                    }
                    syncOrg();
                }
            }
        }

        @Override
        public void run() {
            try {
                syncOrg();
            } catch (Exception e) {
                LogUtils.error("sync_contacts", "ContactWorker exception=" + e.getMessage(), e);
            } finally {
                latch.countDown();
            }
        }
    }

    /**
     * Turns each org's cache entries into AdminInfo items, skipping entries with an empty uid, and
     * keys the map by org id as a string. The whole map replaces the AccountManager admin cache
     * and EventAdminInfo is posted. An org missing from the response is left out of the map.
     */
    private Observable<Map<String, List<AdminInfo>>> loadAdminInfos(ArrayList<Long> orgIds) {
        return ContactsRemoteRepository.getInstance().getOrgAdminInfos(new ArrayList<>(orgIds))
                .map(new Function<Map<Long, ArrayList<AdminCacheInfo>>, Map<String, List<AdminInfo>>>() {
                    @Override
                    public Map<String, List<AdminInfo>> apply(Map<Long, ArrayList<AdminCacheInfo>> longArrayListMap) throws Exception {
                        Map<String, List<AdminInfo>> adminInfoMap = new HashMap<>();
                        for (Map.Entry<Long, ArrayList<AdminCacheInfo>> entry : longArrayListMap.entrySet()) {
                            long orgId = entry.getKey();
                            ArrayList<AdminCacheInfo> adminCacheInfos = entry.getValue();
                            List<AdminInfo> adminInfoList = new ArrayList<>();
                            if (adminCacheInfos != null && !adminCacheInfos.isEmpty()) {
                                for (AdminCacheInfo cacheInfo : adminCacheInfos) {
                                    if (!TextUtils.isEmpty(cacheInfo.getUid())) {
                                        AdminInfo adminInfo = new AdminInfo();
                                        adminInfo.setDeptIds(cacheInfo.getDeptIds());
                                        adminInfo.setMobile(cacheInfo.getMobile());
                                        adminInfo.setUid(cacheInfo.getUid());
                                        adminInfo.setRoles(cacheInfo.getRoles());
                                        adminInfo.setUserName(cacheInfo.getUsername());
                                        adminInfoList.add(adminInfo);
                                    }
                                }
                            }
                            adminInfoMap.put(String.valueOf(orgId), adminInfoList);
                        }
                        return adminInfoMap;
                    }
                }).doOnNext(new Consumer<Map<String, List<AdminInfo>>>() {
                    @Override
                    public void accept(Map<String, List<AdminInfo>> stringListMap) throws Exception {
                        AccountManager.getInstance().setOrgAdminInfos(stringListMap);
                        EventBus.getDefault().post(new EventAdminInfo());
                    }
                });
    }

    @Override
    public List<UserVo> queryMailUsersByUids(List<String> ids) {
        List<Long> uids = new ArrayList<>();
        if (ids == null || ids.isEmpty()) {
            return Collections.emptyList();
        } else {
            for (String id : ids) {
                uids.add(Long.valueOf(id));
            }
            List<UserVo> result = ServiceLocator.getInstance().getContactsDbManager().findUsersByUids(uids);
            if (result == null || result.isEmpty()) {
                return Collections.emptyList();
            }
            List<UserVo> userVoEmails = new ArrayList<>();
            for (UserVo vo : result) {
                if (!TextUtils.isEmpty(vo.email)) {
                    userVoEmails.add(vo);
                }
            }
            return userVoEmails;
        }
    }

    @Override
    public List<BranchVo> queryMyDepartments(long orgId, long uid) {
        return ServiceLocator.getInstance().getContactsDbManager().findUserBranches(orgId, uid);
    }

    @Override
    public void syncFrequentDepartments(DataCallback<Long> listener) {
        long localVersion = PrefsHelper.getInstance().getLongWithDefault("frequDepartment_version", 0L);
        ContactsClient.get().async_checkUserFrequentOrgDepartment(0L, new CheckUserFrequentOrgDepartmentCallback() {

            @Override
            protected void process(int retCode, ArrayList<UserOrgDepartment> frequentDepartments, long lastUpdateTime) {
                if (ResultErrorHandler.handleUserResult(retCode, listener)) {
                    if (localVersion != lastUpdateTime) {
                        PrefsHelper.getInstance().putLong2("frequDepartment_version", lastUpdateTime);
                        if (frequentDepartments != null) {
                            loadFrequentDepartments(frequentDepartments);
                        }
                    }
                    EventBus.getDefault().post(new EventFreqDepart());
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onDataReceived(lastUpdateTime);
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public void loadUsersAsync(long orgId, long[] uiList, DataCallback<List<UserVo>> ul) {
        BackgroundExecutor.execute(new LoadUsersRunnable(this, orgId, uiList, ul));
    }

    @Override
    public void loadBranches(long orgId, ArrayList<Long> departmentIds, DataCallback<List<BranchVo>> bl) {
        BackgroundExecutor.execute(new LoadBranchListRunnable(this, orgId, departmentIds, bl));
    }

    @Override
    public void loadChildBranches(long orgId, long departmentId, DataCallback<List<BranchVo>> bl) {
        BackgroundExecutor.execute(new LoadBranchRangeRunnable(this, orgId, departmentId, bl));
    }

    @Override
    public void addFrequentDepartment(BranchVo vo, DataCallback<Long> listener) {
        if (!frequentDepartments.contains(vo)) {
            frequentDepartments.add(vo);
            PrefsHelper.getInstance().putObject("myfreqdepart", frequentDepartments);
            sendFrequentDepartment(vo, listener);
            EventBus.getDefault().post(new EventFreqDepart());
        }
    }

    /**
     * Nothing happens when the list is empty. The remaining set for vo's org is sent, and the
     * event is posted only with postEvent.
     */
    @Override
    public void removeFrequentDepartment(BranchVo vo, boolean postEvent, DataCallback<Long> orgCallBack) {
        if (frequentDepartments.size() > 0) {
            frequentDepartments.remove(vo);
            PrefsHelper.getInstance().putObject("myfreqdepart", frequentDepartments);
            sendFrequentDepartment(vo, orgCallBack);
            if (postEvent) {
                EventBus.getDefault().post(new EventFreqDepart());
            }
        }
    }

    @Override
    public List<OrgAndBranchVO> getOrgAndBranches() {
        List<OrgAndBranchVO> list = OrganizationCache.getInstance().getOrgAndBranches();
        if (list != null) {
            return AppUtils.sortOrgAndBranch(list);
        }
        return null;
    }

    /**
     * Sends the full current set of department ids for vo's organization, not just vo. Example:
     * list (org1, d2), (org1, d5), (org2, d3) with vo in org1 sends [2, 5]. After a removal, the
     * set lacks the removed department.
     */
    private void sendFrequentDepartment(BranchVo vo, DataCallback<Long> listener) {
        if (vo == null) {
            return;
        }
        UserOrgDepartment department = new UserOrgDepartment();
        department.setOrgId(vo.orgId);
        ArrayList<Long> departMentIds = new ArrayList<>();
        for (BranchVo branch : frequentDepartments) {
            if (branch.orgId == vo.orgId) {
                departMentIds.add(branch.departmentId);
            }
        }
        department.setDepartments(departMentIds);
        sendFrequentDepartments(department, listener);
    }

    @Override
    public String getBranchName(long orgId, long departmentId) {
        BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(orgId, departmentId);
        if (branchVo == null) {
            return "";
        }
        return branchVo.name;
    }

    @Override
    public Completable removeOrgAdminRole(long orgId, ArrayList<String> uids, int role) {
        return ContactsRemoteRepository.getInstance().removeOrgAdminRole(orgId, uids, role)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        refreshAllAdmins();
                    }
                });
    }

    @Override
    public List<OrganizationVo> getOrgList() {
        return OrganizationCache.getInstance().getOrganizations();
    }

    @Override
    public LinkedHashMap<Long, List<UserVo>> getUsersGroupedByOrg(long uid) {
        ArrayList<UserVo> userList = new ArrayList<UserVo>();
        collectUsersByUid(userList, uid);
        return groupUsersByOrg(userList);
    }

    @Override
    public Observable<Pair<String, String>> getEmployeePhotoUrl(long orgId, String uid) {
        return ContactsRemoteRepository.getInstance().getEmployeePhotoUrl2(orgId, uid);
    }

    @Override
    public LinkedHashMap<Long, List<UserVo>> groupUsersByOrg(List<UserVo> userList) {
        List<Long> orgList = new ArrayList<Long>();
        List<UserVo> resultList = new ArrayList<UserVo>();
        LinkedHashMap<Long, List<UserVo>> usersGroupByOrg = new LinkedHashMap<>();
        if (userList != null && userList.size() > 0) {
            for (UserVo userVo : userList) {
                if (!orgList.contains(userVo.orgId)) {
                    long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
                    if (currentOrgId == userVo.orgId) {
                        orgList.add(0, userVo.orgId);
                    } else {
                        orgList.add(userVo.orgId);
                    }
                }
                BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, userVo.departmentId);
                boolean needBuildOnline = false;
                if (branchVo == null) {
                    needBuildOnline = true;
                    branchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, userVo.departmentId);
                    // A user whose branch is missing or unnamed keeps no department name and gets
                    // sequence 0, so such users sort first in their org.
                    if (branchVo == null || TextUtils.isEmpty(branchVo.name)) {
                        userVo.sequence = 0;
                        resultList.add(userVo);
                        continue;
                    }
                }
                userVo.srcDepartName = branchVo.name;
                userVo.sequence = branchVo.sequence;
                userVo.departName = buildDepartmentNamePath(branchVo, needBuildOnline);
                resultList.add(userVo);
            }

            for (long orgId : orgList) {
                List<UserVo> resultForOrg = new ArrayList<UserVo>();
                for (UserVo user : resultList) {
                    if (orgId == user.orgId) {
                        resultForOrg.add(user);
                    }
                }
                Collections.sort(resultForOrg, new Comparator<UserVo>() {

                    @Override
                    public int compare(UserVo uv1, UserVo uv2) {
                        return uv1.sequence - uv2.sequence;
                    }
                });
                usersGroupByOrg.put(orgId, resultForOrg);
            }

        }
        return usersGroupByOrg;
    }

    /**
     * Walks up the parents and prefixes each parent's name with "-", stopping at a parent whose
     * parentId is 0 or at a missing parent. Example: A (root) over B over C gives "A-B-C".
     */
    private String buildDepartmentNamePath(BranchVo branchVo, boolean needBuildOnline) {
        String rstDepartName = branchVo.name;
        if (branchVo.parentId == 0) {
            return rstDepartName;
        }

        BranchVo parentBranch;
        if (!needBuildOnline) {
            parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, branchVo.parentId);
        } else {
            parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, branchVo.parentId);
        }

        while (parentBranch != null) {
            rstDepartName = parentBranch.name + "-" + rstDepartName;

            if (parentBranch.parentId == 0) {
                break;
            }
            if (!needBuildOnline) {
                parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, parentBranch.parentId);
            } else {
                parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, parentBranch.parentId);
            }
        }
        return rstDepartName;
    }

    /**
     * pickCardUser uses only the number of comma-separated entries. A branch whose parentId is 0
     * gives one entry, and each stored ancestor adds one more.
     */
    private String buildDepartmentIdPath(BranchVo branchVo, boolean needBuildOnline) {
        String rstDepartIds = String.valueOf(branchVo.departmentId);

        if (branchVo.parentId == 0) {
            return rstDepartIds;
        }

        BranchVo parentBranch;

        if (!needBuildOnline) {
            parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, branchVo.parentId);
        } else {
            parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, branchVo.parentId);
        }

        while (parentBranch != null) {
            rstDepartIds = parentBranch.parentId + "," + rstDepartIds;

            if (parentBranch.parentId == 0) {
                break;
            }

            if (!needBuildOnline) {
                parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, parentBranch.parentId);
            } else {
                parentBranch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(branchVo.orgId, parentBranch.parentId);
            }
        }

        return rstDepartIds;
    }

    @Override
    public void refreshAllAdmins() {
        loadAllAdmins()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Map<String, List<AdminInfo>>>() {
                    @Override
                    public void accept(Map<String, List<AdminInfo>> adminListMap) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Emits the cached admins, or an empty map when none are cached; it never calls the server.
     */
    public Observable<Map<String, List<AdminInfo>>> loadAdminCache() {
        return Observable.create(new ObservableOnSubscribe<Map<String, List<AdminInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<AdminInfo>>> emitter) throws Exception {
                Map<String, List<AdminInfo>> result = AccountManager.getInstance().getOrgAdminInfos();
                if (result != null && result.size() > 0) {
                    emitter.onNext(result);
                } else {
                    emitter.onNext(new HashMap<String, List<AdminInfo>>());
                }
                emitter.onComplete();
            }
        });
    }

    public Observable<Map<String, List<AdminInfo>>> loadAllAdmins() {
        ArrayList<Long> orgIds = (ArrayList<Long>) AccountManager.getInstance().getOrgIdList();
        return loadAdminInfos(orgIds);
    }

    /**
     * Picks the lookup by key shape: 11 characters starting with "1" search mobiles; 3 to 6
     * characters or a "600" prefix search work phones, and 6 characters fall back to phones; 7 or
     * more characters search phones. Example: "6001234" searches only work phones. A 1 or 2
     * character key gives null.
     */
    private List<UserVo> searchUsersByKey(String key) {
        List<UserVo> userVoList;
        if (key.length() == 11 && key.startsWith("1")) {
            userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(key);
            if (CollectionUtils.isEmptyCollection(userVoList)) {
                userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(key);
            }
        } else if (key.length() == 6 || key.length() == 5 ||
                key.length() == 4 || key.length() == 3 || key.startsWith("600")) {
            userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByWorkPhone(key);
            if (CollectionUtils.isEmptyCollection(userVoList)) {
                userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByWorkPhone(key);
            }
            if (key.length() == 6 && CollectionUtils.isEmptyCollection(userVoList)) {
                userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(key);
                if (CollectionUtils.isEmptyCollection(userVoList)) {
                    userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(key);
                }
            }
        } else if (key.length() >= 7) {
            userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(key);
            if (CollectionUtils.isEmptyCollection(userVoList)) {
                userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(key);
            }
        } else {
            userVoList = null;
        }
        return userVoList;
    }

    /**
     * Appends to main each sub entry whose orgId_userId key is not already in main, and returns
     * main, which is changed in place. If either list is empty, the other is returned unchanged,
     * which may be null.
     */
    public static List mergeUserLists(List<UserVo> main, List<UserVo> sub) {
        if (CollectionUtils.isEmptyCollection(sub)) {
            return main;
        } else if (CollectionUtils.isEmptyCollection(main)) {
            return sub;
        } else {
            Map<String, UserVo> mainMap = new HashMap<>();
            for (UserVo userVo : main) {
                mainMap.put(userVo.orgId + "_" + userVo.getUserId(), userVo);
            }
            for (UserVo userVo : sub) {
                if (mainMap.size() != 0) {
                    if (mainMap.get(userVo.orgId + "_" + userVo.getUserId()) == null) {
                        main.add(userVo);
                    }
                } else {
                    main.add(userVo);
                }
            }
            return main;
        }
    }

    @Override
    public Observable<List<UserVo>> searchUsers(String key) {
        return Observable.create(new ObservableOnSubscribe<List<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserVo>> emitter) throws Exception {
                List<UserVo> cargoOwnerVos = searchUsersByKey(key);
                UserVo userVo = pickCardUser(cargoOwnerVos);
                List<UserVo> resultVos = new ArrayList<>();
                Set<Object> uids = new HashSet<>();
                resultVos.add(userVo);
                uids.add(userVo.uid);
                if (!CollectionUtils.isEmptyCollection(cargoOwnerVos)) {
                    for (UserVo userVo1 : cargoOwnerVos) {
                        if (!uids.contains(userVo1.uid)) {
                            resultVos.add(userVo1);
                            uids.add(userVo1.uid);
                        }
                    }
                }
                emitter.onNext(resultVos);
                emitter.onComplete();
            }
        });
    }

    /**
     * With no users, a blank UserVo is returned. Otherwise candidates come only from the chosen
     * org, each candidate's departName is set to its own branch name, and the winner gets the full
     * name path.
     */
    private UserVo pickCardUser(List<UserVo> userVos) {
        UserVo resultUserVo = new UserVo();
        if (CollectionUtils.isNotEmptyCollection(userVos)) {
            long myOrgId = AccountManager.getInstance().getCurrentOrgId();
            List<UserVo> sameOrgUsers = new ArrayList<>();
            resultUserVo = userVos.get(0);
            // prefer the current organization, otherwise the organization of the first user
            long orgId = resultUserVo.orgId;
            for (UserVo userVo : userVos) {
                if (myOrgId == userVo.orgId) {
                    resultUserVo = userVo;
                    orgId = myOrgId;
                    break;
                }
            }
            for (UserVo userVo : userVos) {
                if (orgId == userVo.orgId) {
                    sameOrgUsers.add(userVo);
                }
            }
            LogUtils.info("tag", "getUserInfoForCard  name====" + resultUserVo.name);

            // pick the user in the shallowest department, ties broken by the department sequence
            BranchVo branchVo = null;
            int departSplitSize = Integer.MAX_VALUE;
            int departSequence = Integer.MAX_VALUE;
            for (UserVo userVo : sameOrgUsers) {
                BranchVo myBranchVo = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, userVo.departmentId);
                if (myBranchVo == null) {
                    continue;
                }
                userVo.departName = myBranchVo.name;
                String depId = buildDepartmentIdPath(myBranchVo, false);
                if (TextUtils.isEmpty(depId)) {
                    continue;
                }
                // Example: a user in a root branch (1 entry) beats one in a child branch (2
                // entries). Two users at one depth with sequences 4 and 2 give the second.
                int splitSize = Splitter.on(",").splitToList(depId).size();
                if (departSplitSize > splitSize) {
                    resultUserVo = userVo;
                    branchVo = myBranchVo;
                    departSplitSize = splitSize;
                    departSequence = myBranchVo.sequence;
                } else if (departSplitSize == splitSize) {
                    if (departSequence > myBranchVo.sequence) {
                        resultUserVo = userVo;
                        branchVo = myBranchVo;
                        departSequence = myBranchVo.sequence;
                    }
                }
            }
            if (branchVo != null) {
                resultUserVo.departName = buildDepartmentNamePath(branchVo, false);
            }

            LogUtils.info("tag", "getUserInfoForCard  name22222====" + resultUserVo.name);
        }
        return resultUserVo;
    }

    @Override
    public boolean isSyncing() {
        return indexFinished;
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        this.indexFinished = autoRefresh;
    }

    @Override
    public Observable<String> getOrgName(final long orgId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String name = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId).address;
                emitter.onNext(name);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<TreeMap<String, CustomerInfoVO>> getCustomerInfos() {
        return ContactsRemoteRepository.getInstance().getCustomerInfosByOrgs()
                .doOnNext(new Consumer<TreeMap<String, CustomerInfoVO>>() {
                    @Override
                    public void accept(TreeMap<String, CustomerInfoVO> map) throws Exception {
                        AccountManager.getInstance().setCustomerInfos(map);
                        PrefsHelper.getInstance().putObject("org_customer_infos", map);
                        EventBus.getDefault().post(new EventUpdateCustomerInfo());
                    }
                });
    }

    @Override
    public Observable<List<Contacts>> loadAllContacts(ContactsLoader.LoaderType type) {
        return ContactsLoaderHelper.loadContacts(this, type);
    }

    @Override
    public void modifyUserEmail(long uid, String email) throws Exception {
        int ret = ContactsClient.get().modifyUserEmail(uid, email);
        if (ret != 0) {
            // 修改邮箱失败时，不将邮箱信息入库， 直接抛出异常
            throw new Exception("code=" + ret);
        }

        // 修改邮箱成功时，再将邮箱入库
        ServiceLocator.getInstance().getContactsDbManager().updateUserEmail(uid, email);
    }

    @Override
    public Completable applyDeptAdmin(long orgId, long deptId, String reason) {
        OAApplyUserInfo oaApplyUserInfo = buildApplyUserInfo(AccountManager.getInstance().getUid(), orgId);
        return ContactsRemoteRepository.getInstance().applyDepartHead2(orgId, deptId, reason, oaApplyUserInfo);
    }

    /**
     * Pinyin is stored with the name. The cache is refreshed before the org list is posted.
     */
    @Override
    public void updateOrgName(long orgId, String orgName) {
        String namePinyin = PinyinMatcher.getPinyin(orgName);
        ServiceLocator.getInstance().getContactsDbManager().updateOrganizationName(orgId, orgName, namePinyin);
        OrganizationCache.getInstance().refresh();
        EventOrgLoaded loadOrgList = new EventOrgLoaded();
        loadOrgList.orgList = getOrgAndBranches();
        EventBus.getDefault().post(loadOrgList);
    }

    @Override
    public boolean collectUsersByUid(List<UserVo> resultList, long uid) {
        List<UserVo> userVos = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(uid);
        List<UserVo> cargoOwnerVos = mergeUserLists(userVos, ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(uid));
        if (CollectionUtils.isEmptyCollection(cargoOwnerVos)) {
            return false;
        }
        boolean isCargoOwner = CollectionUtils.isEmptyCollection(userVos);
        if (resultList != null) {
            resultList.addAll(cargoOwnerVos);
        } else {
            List<UserVo> userVos1 = new ArrayList<>();
            userVos1.addAll(cargoOwnerVos);
        }
        return isCargoOwner;
    }

    @Override
    public int getEnterpriseType(long orgId) {
        return ServiceLocator.getInstance().getContactsDbManager().getOrgType(orgId);
    }

    @Override
    public Observable<List<UserVo>> getPersonDetail(String uid, String mobile) {
        return Observable.create(new ObservableOnSubscribe<List<UserVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UserVo>> emitter) throws Exception {
                List<UserVo> queryList = null;
                try {
                    if (!isEmptyId(uid)) {
                        queryList = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.valueOf(uid));
                    } else if (!TextUtils.isEmpty(mobile)) {
                        queryList = searchUsersByKey(mobile);
                    }
                } catch (Exception e) {
                    queryList = new ArrayList<>();
                } finally {
                    if (queryList == null) {
                        queryList = new ArrayList<>();
                    }
                    emitter.onNext(queryList);
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public Completable recommendJoinOrg(long orgId, long departmentId, String departmentName, String phoneNum, String name, String title, String reason) {
        JoinOrgApplyInfo applyInfo = new JoinOrgApplyInfo();
        applyInfo.setDeptId(departmentId);
        if (departmentId == 0) {
            applyInfo.setDeptName(AccountManager.getInstance().getOrgName(orgId));
        } else {
            applyInfo.setDeptName(departmentName);
        }
        applyInfo.setMobile(phoneNum);
        applyInfo.setName(name);
        applyInfo.setJob(title);
        applyInfo.setDesc(reason);

        return ContactsRemoteRepository.getInstance().recommendJoinOrg(orgId, applyInfo);
    }

    @Override
    public Observable<List<AdminInfo>> getAdminInfos(final long orgId) {
        return loadAdminCache().map(new Function<Map<String, List<AdminInfo>>, List<AdminInfo>>() {
            @Override
            public List<AdminInfo> apply(Map<String, List<AdminInfo>> stringListMap) throws Exception {
                List<AdminInfo> adminInfoList = stringListMap.get(String.valueOf(orgId));
                return adminInfoList != null ? adminInfoList : new ArrayList<AdminInfo>();
            }
        });
    }

    @Override
    public Observable<List<Integer>> getRoleTypes(final long orgId) {
        final String uid = AccountManager.getInstance().getUid();
        return getAdminInfos(orgId).map(new Function<List<AdminInfo>, List<Integer>>() {
            @Override
            public List<Integer> apply(List<AdminInfo> adminInfos) throws Exception {
                if (adminInfos != null && !adminInfos.isEmpty()) {
                    for (AdminInfo info : adminInfos) {
                        if (info.getUid().equals(uid)) {
                            return info.getRoles();
                        }
                    }
                }
                return new ArrayList<>();
            }
        });
    }

    @Override
    public boolean collectUsersByPhone(List<UserVo> uvlist, String key) {
        List<UserVo> result = null;
        List<UserVo> cargoOwnerList = null;
        if (key.length() == 11) {
            result = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(key);
            cargoOwnerList = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(key);
        } else if (key.length() == 6 || key.length() == 5 || key.length() == 4 || key.length() == 3) {
            result = ServiceLocator.getInstance().getContactsDbManager().findUsersByWorkPhone(key);
            cargoOwnerList = ServiceLocator.getInstance().getContactsDbManager().findUsersByWorkPhone(key);
        } else if (key.length() >= 7) {
            result = ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(key);
            cargoOwnerList = ServiceLocator.getInstance().getContactsDbManager().findUsersByPhone(key);
        }
        List<UserVo> cargoOwnerVos = mergeUserLists(result, cargoOwnerList);
        if (CollectionUtils.isEmptyCollection(cargoOwnerVos)) {
            return false;
        }
        if (uvlist != null) {
            uvlist.addAll(cargoOwnerVos);
        } else {
            List<UserVo> userVos1 = new ArrayList<>();
            userVos1.addAll(cargoOwnerVos);
        }
        if (CollectionUtils.isEmptyCollection(result)) {
            return true;
        }
        return false;
    }

    @Override
    public ArrayList<UserVo> getContactsAndFriend(List<Long> uids) {
        ArrayList<UserVo> contactVos = ServiceLocator.getInstance().getContactsDbManager().findUsersByUids(uids);
        Map<Object, UserVo> uidMap = new HashMap<>();
        if (contactVos != null && contactVos.size() > 0) {
            for (UserVo vo : contactVos) {
                uidMap.put(vo.uid, vo);
            }
        }
        for (Long uid : uids) {
            if (uidMap.get(uid) == null) {
                FriendVo friendVo = AppDataManager.getInstance().getFriendsSource().getFriend(String.valueOf(uid));
                if (friendVo != null) {
                    UserVo userVo = new UserVo();
                    userVo.setFromFriend(friendVo);
                    if (contactVos == null) {
                        contactVos = new ArrayList<>();
                    }
                    contactVos.add(userVo);
                }
            }
        }
        return contactVos;
    }

    @Override
    public Observable<Boolean> verifyMember(final long orgId, final long deptId, final String uid) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(ServiceLocator.getInstance().getContactsDbManager().existsUser(orgId, deptId, uid));
                emitter.onComplete();
            }
        });
    }

    @Override
    public void modifyName(String name, final DataCallback<Void> callback) {
        IMLoginClient.get().async_modifyName(AccountManager.getInstance().getUserId(), name, new RenameCallback(this, callback, name));
    }

    @Override
    public boolean isVirtualCodeValid(String code) {
        String result = PrefsHelper.getInstance().getString("VirtualCodeValid");
        Map<String, Boolean> resultMap = null;
        if (!TextUtils.isEmpty(result)) {
            resultMap = new Gson().fromJson(result, new TypeToken<Map<String, Boolean>>() {
            }.getType());
            if (resultMap != null && resultMap.get(code) != null && resultMap.get(code)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public boolean hasValidVirtualCode(Set<String> virtualCodes) {
        String result = PrefsHelper.getInstance().getString("VirtualCodeValid");
        Map<String, Boolean> resultMap = null;
        if (!TextUtils.isEmpty(result)) {
            resultMap = new Gson().fromJson(result, new TypeToken<Map<String, Boolean>>() {
            }.getType());
            if (resultMap != null && virtualCodes != null && !virtualCodes.isEmpty()) {
                for (String virtualCode : virtualCodes) {
                    if (resultMap.get(virtualCode) != null && resultMap.get(virtualCode)) {
                        return true;
                    }
                }

            }
        }
        return false;

    }

}
