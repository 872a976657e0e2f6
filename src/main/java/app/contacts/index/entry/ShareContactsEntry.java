/*
 * Indexes shared external contacts, with each ShareUser turned into text by ShareVersionCache.
 * batchAdd adds users on SearchThread into the cached store. On the final batch it flushes and
 * records completion in "shareindextFinishFlag" and the static rebuilding field. refresh follows
 * BaseEntry.refresh but fills the store from the database itself: after moving old files it
 * re-adds every user, it rebuilds when no usable files exist, and it regenerates when the store
 * fails to open or the last build did not finish.
 */
package app.contacts.index.entry;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.ShareUser;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.ShareUserDao;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.component.filetrie.TrieStore;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.contacts.data.impl.ShareVersionCache;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import java.io.File;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 外部联系人搜索索引
 */
public class ShareContactsEntry extends BaseEntry<ShareUser> {
    public ShareContactsEntry(String entryName, int indexType) {
        super(entryName, indexType);
    }

    /**
     * volatile and static. It is true from the start of a batch or rebuild until a finishing batch
     * completes, and refresh reads it to avoid starting a second build.
     */
    public static volatile boolean rebuilding;

    @Override
    protected void addToIndex(long id, ShareUser data, boolean sync) {

    }


    /**
     * 增加
     */
    public void batchAdd(List<ShareUser> users, boolean sync, boolean finish) {
        SearchThread.getInstance().post(() -> {
            index = ensureIndex();
            // Reset to false at the start of every batch, so an interruption before the finishing
            // batch makes the next refresh rebuild.
            PrefsHelper.getInstance().putBoolean2("shareindextFinishFlag", false);
            rebuilding = true;
            for (ShareUser user : users) {
                try {
                    if (user == null) {
                        continue;
                    }
                    index.addChecked(user.getId(), ShareVersionCache.instance.toSearchString(user), sync);
                } catch (Exception e) {
                    LogUtils.error("sync_contacts", "batchAdd entry exception", e);
                }
            }
            // Only the final batch flushes and marks the build finished. Earlier batches leave
            // rebuilding true.
            if (finish) {
                if (index != null) {
                    index.flush();
                }
                rebuilding = false;
                PrefsHelper.getInstance().putBoolean2("shareindextFinishFlag", true);
                LogUtils.warn("sync_contacts", "share_sync_contacts index end");
            }
        });
    }

    @Override
    public void refresh(String uid){
        String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + uid);
        String treePath = path + "/tree.ubs";
        String nodePath = path + "/node.ubs";
        String idPath = path + "/id.ubs";
        if(!new File(treePath).exists()){
            String path2 = FileUtils.getOldEntryPath(AppContext.getApplication(), entryName + uid);
            String tree2Path = path2 + "/tree.ubs";
            String node2Path = path2 + "/node.ubs";
            String id2Path = path2 + "/id.ubs";
            File file = new File(id2Path);
            //检查文件
            if(!file.exists() || file.length() <= 10){
                SearchThread.getInstance().post(() -> {
                    try {
                        rebuild();
                    } catch (Exception e) {
                        LogUtils.error("sync_contacts", "rebuild exception", e);
                    }
                });
                return;
            }
            TrieStore newIndex = new TrieStore();
            boolean ok = newIndex.open(id2Path, tree2Path, node2Path, indexType);
            newIndex.close();
            // After the move, every user in the database is re-added as a single finishing batch
            // instead of relying on the moved contents.
            if(ok){
                //文件迁移
                FileUtils.moveDirectory(path2, path);
                if (index != null) {
                    index.close();
                    index = null;
                }

                // This database query runs on the calling thread. Only the adds run on the search
                // thread.
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    AbstractDao shareUserDao = session.getShareUserDao();
                    List<ShareUser> users = shareUserDao.queryBuilder().build().list();
                    if (users != null && users.size() > 0) {
                        LogUtils.logTrace("sync_contacts", "after move rebuid index");
                        batchAdd(users,true,true);
                    }
                }
                return;
            }
        }
        TrieStore newIndex = new TrieStore();
        boolean ok = newIndex.open(idPath, treePath, nodePath, indexType);
        // 索引损坏或者没有创建完毕，重建索引
        boolean indexFinish = PrefsHelper.getInstance().getBooleanWithDefault("shareindextFinishFlag", true);
        // For example, if the files open fine but the flag is false and no build is running (the
        // process ended mid-build), the files are deleted and regenerated.
        if (!ok || (!indexFinish && !rebuilding)) {
            LogUtils.warn("sync_contacts", "sync_contacts initEntry index start");
            // Set before the work is posted, so a second refresh in the meantime does not start
            // another build.
            rebuilding = true;
            PrefsHelper.getInstance().putBoolean2("shareindextFinishFlag", false);

            newIndex.close();
            FileUtils.deleteFile(treePath);
            FileUtils.deleteFile(nodePath);
            FileUtils.deleteFile(idPath);
            newIndex.open(idPath, treePath, nodePath, indexType);

            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                AbstractDao shareUserDao = session.getShareUserDao();

                List<ShareUser> users = shareUserDao.queryBuilder().build().list();
                if (users != null) {
                    final TrieStore finalNewIndex1 = newIndex;
                    SearchThread.getInstance().post(() -> {
                        for (ShareUser user : users) {
                            try {
                                finalNewIndex1.add(user.getId(), ShareVersionCache.instance.toSearchString(user));
                            } catch (Exception e) {
                                LogUtils.error("sync_contacts", "initEntry exception", e);
                            }
                        }
                        finalNewIndex1.flush();
                        // The new store replaces the live index only after every user has been
                        // added and flushed.
                        index = finalNewIndex1;
                        rebuilding = false;
                        PrefsHelper.getInstance().putBoolean2("shareindextFinishFlag", true);
                        LogUtils.warn("sync_contacts", "sync_contacts initEntry index end");
                    });
                }
            }
        }
    }


    /**
     * Indexes only users whose OrgId is in the helper's organisation list. Nothing is rebuilt when
     * that list is empty, when no users match, or when no one is logged in.
     */
    public void rebuild() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            AbstractDao shareUserDao = session.getShareUserDao();
            List<Long> orgIds = ServiceLocator.getInstance().getContactsDbHelper().getOrgIds();
            if (orgIds != null && orgIds.size() > 0) {
                List<ShareUser> users = shareUserDao.queryBuilder().where(ShareUserDao.Properties.OrgId.in(orgIds)).build().list();
                String uid = AccountManager.getInstance().getUid();
                if (users != null && users.size() > 0 && !TextUtils.isEmpty(uid)) {
                    // ensureIndex and close leave the same store object in place so it can be
                    // reopened on the emptied files.
                    index = ensureIndex();
                    index.close();
                    String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + uid);
                    String treePath = path + "/tree.ubs";
                    String nodePath = path + "/node.ubs";
                    String idPath = path + "/id.ubs";
                    FileUtils.deleteFile(treePath);
                    FileUtils.deleteFile(nodePath);
                    FileUtils.deleteFile(idPath);
                    index.open(idPath, treePath, nodePath, indexType);
                    // batchAdd posts its work, so this method returns before any user is in the
                    // index.
                    batchAdd(users, true, true);
                }
                // Logged whenever the organisation list is non-empty, even if no users were found.
                LogUtils.warn("sync_contacts", "sync_contacts rebuild end");
            }
        }
    }
}
