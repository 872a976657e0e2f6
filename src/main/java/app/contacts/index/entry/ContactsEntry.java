/*
 * Builds the contacts search index per organisation: each organisation id maps to its own
 * TrieStore in the static entriesByOrg, with file names suffixed by the org id inside the user's
 * entry directory. Users arrive in batches posted to SearchThread. search opens one cursor per
 * organisation and chains them through MergedIterator, putting the current organisation first. The
 * "indextFinishFlag" preference and the volatile syncing field mark an unfinished build. refresh
 * re-creates any organisation whose tree file is missing or whose last build did not finish, and a
 * one-time step deletes files left in the older single-store layout.
 */
package app.contacts.index.entry;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.component.filetrie.LongIterator;
import com.belrebex.component.filetrie.TrieCursor;
import com.belrebex.component.filetrie.TrieStore;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.core.eventbus.EventContactsIndexEnd;
import com.belrebex.qoffice.biz.contacts.data.impl.VersionCache;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.RunOnceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人搜索索引
 */
public class ContactsEntry {

    protected String entryName;
    protected int indexType;
    /**
     * Static, so it is shared by every ContactsEntry. Stores stay open here until deleteIndex or
     * clear removes them.
     */
    private static LongSparseArray<TrieStore> entriesByOrg = new LongSparseArray<>();

    public ContactsEntry(String entryName, int indexType) {
        this.entryName = entryName;
        this.indexType = indexType;
    }

    /**
     * 删除
     */
    private void deleteEntry(String uid) {
        // Removes the single-store layout at both the current and the old path. refresh runs this
        // once through RunOnceHelper.
        String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + uid);
        if (!TextUtils.isEmpty(path)) {
            String treePath = path + "/tree.ubs";
            String nodePath = path + "/node.ubs";
            String idPath = path + "/id.ubs";

            // The directory is deleted first, and each of the three files is then removed only if
            // it still exists.
            FileUtils.deleteFile(path);
            File file = new File(treePath);
            if (file.exists()) {
                FileUtils.deleteFile(treePath);
            }
            file = new File(nodePath);
            if (file.exists()) {
                FileUtils.deleteFile(nodePath);
            }
            file = new File(idPath);
            if (file.exists()) {
                FileUtils.deleteFile(idPath);
            }
        }

        String oldPath = FileUtils.getOldEntryPath(AppContext.getApplication(), entryName + uid);
        if (!TextUtils.isEmpty(oldPath)) {
            File file = new File(oldPath);
            if (file.exists()) {
                FileUtils.deleteFile(oldPath);
            }
        }
    }

    /**
     * The cached store is closed, the files are deleted, then the store is dropped, so the next
     * getIndex opens empty files.
     */
    private void deleteIndex(long orgId) {
        TrieStore cached = entriesByOrg.get(orgId);
        if (cached != null) {
            cached.close();
        }
        // The paths come from the current account's uid, not from a passed-in value.
        String[] paths = getIndexPaths(AccountManager.getInstance().getUid(), orgId);
        FileUtils.deleteFile(paths[0]);
        FileUtils.deleteFile(paths[1]);
        FileUtils.deleteFile(paths[2]);

        entriesByOrg.remove(orgId);
    }


    private TrieStore getIndex(long orgId) {
        // Opens each organisation's store at most once, and caches it until deleteIndex or clear
        // drops it.
        if (entriesByOrg.get(orgId) == null) {
            String[] paths = getIndexPaths(AccountManager.getInstance().getUid(), orgId);
            TrieStore store = new TrieStore();
            store.open(paths[0], paths[1], paths[2], indexType);
            entriesByOrg.put(orgId, store);
        }
        return entriesByOrg.get(orgId);
    }

    private String[] getIndexPaths(String uid, long orgId) {
        String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + uid);
        String[] paths = new String[3];
        // For orgId 42 this gives id.ubs_42, tree.ubs_42 and node.ubs_42, in the same id, tree,
        // node order that TrieStore.open takes.
        paths[0] = path + "/id.ubs_" + orgId;
        paths[1] = path + "/tree.ubs_" + orgId;
        paths[2] = path + "/node.ubs_" + orgId;
        return paths;
    }

    /**
     * 索引文件不存在或未创建完毕时重建该组织的索引
     */
    private void rebuildIfMissing(String uid, long orgId) {
        String[] paths = getIndexPaths(uid, orgId);
        // An absent preference defaults to true, which counts as finished. A rebuild happens when
        // the tree file is missing, or when the flag says unfinished and no batch sync is running.
        boolean indextFinish = PrefsHelper.getInstance().getBooleanWithDefault("indextFinishFlag", true);
        if (!new File(paths[1]).exists() || (!indextFinish && !ContactsEntry.syncing)) {
            initIndex(orgId);
        }
    }

    /**
     * Set by batchAdd and rebuild, and read by refresh on the search thread. volatile makes writes
     * from other threads visible there.
     */
    public static volatile boolean syncing = false;

    private void initIndex(long orgId) {
        try {
            List<User> users = ServiceLocator.getInstance().getContactsDbManager().findUsersInOrg(orgId);
            String uid = AccountManager.getInstance().getUid();
            // The old store is deleted only when the organisation has at least one user and
            // someone is logged in. Otherwise the existing files are left as they are.
            if (users != null && users.size() > 0 && !TextUtils.isEmpty(uid)) {
                deleteIndex(orgId);
                TrieStore store = getIndex(orgId);
                for (User user : users) {
                    // The per-user try lets one bad record be logged and skipped without stopping
                    // the rest. The outer catch of Throwable keeps any failure inside this method.
                    try {
                        store.add(user.getId(), VersionCache.instance.joinUserFields(user));
                    } catch (Exception e) {
                        LogUtils.error("sync_contacts", "initEntry exception", e);
                    }
                }
                store.flush();
            }
        } catch (Throwable e) {
            LogUtils.error("sync_contacts", "initEntry exception", e);
        }
    }

    /**
     * sync is passed straight to addChecked. finish marks the last batch: only that call flushes,
     * clears syncing, sets the flag to true and posts EventContactsIndexEnd.
     */
    public void batchAdd(long orgId, List<User> users, boolean sync, boolean finish) {
        SearchThread.getInstance().post(() -> {
            TrieStore multiStore = getIndex(orgId);
            // Set before the loop and left true across batches until a batch with finish set
            // arrives.
            ContactsEntry.syncing = true;
            for (User user : users) {
                try {
                    if (user == null) {
                        continue;
                    }
                    multiStore.addChecked(user.getId(), VersionCache.instance.joinUserFields(user), sync);
                } catch (Exception e) {
                    LogUtils.logNotice("sync_contacts", "batchAdd add Entry exception = " + e.getMessage());
                }
            }
            if (finish) {
                if (multiStore != null) {
                    try {
                        multiStore.flush();
                    } catch (Exception e) {
                        LogUtils.logNotice("sync_contacts", "batchAdd finish Entry exception = " + e.getMessage());
                    }
                }
                ContactsEntry.syncing = false;
                PrefsHelper.getInstance().putBoolean2("indextFinishFlag", true);
                EventBus.getDefault().post(new EventContactsIndexEnd());
                LogUtils.logNotice("sync_contacts", "sync_contacts index end");
            }
        });
    }

    public void deleteIndexes(List<Long> orgIds) {
        SearchThread.getInstance().post(() -> {
            if (CollectionUtils.isNotEmptyCollection(orgIds)) {
                for (Long id : orgIds) {
                    deleteIndex(id);
                }
            }
        });
    }

    public void flushAll() {
        SearchThread.getInstance().post(() -> {
            // Walks the cached stores in LongSparseArray key order and flushes each one on the
            // search thread.
            for (int i = 0; i < entriesByOrg.size(); i++) {
                TrieStore store = entriesByOrg.valueAt(i);
                store.flush();
            }
        });
    }


    public void refresh(String uid) {
        SearchThread.getInstance().post(() -> {
            // RunOnceHelper runs this under the key "old_user_entry", so the legacy files are
            // deleted only once.
            new RunOnceHelper(AppContext.getApplication()).runOnce("old_user_entry", () -> {
                deleteEntry(uid);
            });

            // Only organisations in the account's current list are checked. Cached stores for
            // other ids are left alone.
            List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
            if (CollectionUtils.isNotEmptyCollection(orgIds)) {
                for (Long id : orgIds) {
                    rebuildIfMissing(uid, id);
                }
            }
        });
    }

    /**
     * Runs entirely on the calling thread, unlike the posted methods. If orgIds is null or empty,
     * the account's organisation list is used instead.
     */
    public void rebuild(List<Long> orgIds) {
        try {
            LogUtils.warn("sync_contacts", "rebuild initEntry index start");
            syncing = true;
            // Cleared before any work starts, so a rebuild that stops partway is redone by the
            // next refresh.
            PrefsHelper.getInstance().putBoolean2("indextFinishFlag", false);
            if (CollectionUtils.isEmptyCollection(orgIds)) {
                orgIds = AccountManager.getInstance().getOrgIdList();
            }

            if (!CollectionUtils.isEmptyCollection(orgIds)) {
                for (Long id : orgIds) {
                    initIndex(id);
                }
            }

            syncing = false;
            PrefsHelper.getInstance().putBoolean2("indextFinishFlag", true);
            EventBus.getDefault().post(new EventContactsIndexEnd());
            LogUtils.warn("sync_contacts", "sync_contacts rebuild end");
        } catch (Throwable e) {
            // Even on failure the flag is set to finished and the end event is posted, so
            // listeners still receive it.
            PrefsHelper.getInstance().putBoolean2("indextFinishFlag", true);
            EventBus.getDefault().post(new EventContactsIndexEnd());
            LogUtils.error("sync_contacts", "rebuild exception", e);
        }
    }

    /**
     * Runs on the calling thread: it closes every cached store, empties the map, then quits the
     * shared search thread.
     */
    public void clear() {
        for (int i = 0; i < entriesByOrg.size(); i++) {
            entriesByOrg.valueAt(i).close();
        }
        entriesByOrg.clear();
        SearchThread.getInstance().quit();
    }

    public LongIterator search(List<Long> identities, String key) {
        List<TrieCursor> cursors = new ArrayList<>();

        // An empty or null list means every organisation of the account is searched.
        if (CollectionUtils.isEmptyCollection(identities)) {
            identities = AccountManager.getInstance().getOrgIdList();
        }

        for (long orgId : identities) {
            // The current organisation's cursor goes to the front. With orgs [5, 7, 9] and current
            // org 7, the cursor order is 7, 5, 9, so hits from org 7 come out first.
            if (orgId == AccountManager.getInstance().getCurrentOrgId()) {
                cursors.add(0, getIndex(orgId).search(key));
            } else {
                cursors.add(getIndex(orgId).search(key));
            }
        }
        return new MergedIterator(cursors);
    }


}
