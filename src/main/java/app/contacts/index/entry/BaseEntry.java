/*
 * Base for a single file-backed TrieStore index kept in three files (id, tree and node) under a
 * directory named after the entry and the user id. ensureIndex lazily opens the current user's
 * files. refresh checks them at startup: it moves files over from the old directory when the tree
 * file is absent, or hands a freshly opened store to buildIndex when no usable files exist or they
 * fail to open. Subclasses override buildIndex to fill the store from the database and assign it
 * to index.
 */
package app.contacts.index.entry;

import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.filetrie.TrieStore;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.io.File;

public abstract class BaseEntry<T> {

    protected String entryName;
    protected int indexType;
    protected TrieStore index;

    public BaseEntry(String entryName, int indexType) {
        this.entryName = entryName;
        this.indexType = indexType;
    }


    /**
     * 增加
     */
    protected void addToIndex(long id, T data, boolean sync) {
        // The data is cast to String, so a subclass whose T is not String must override this
        // method.
        ensureIndex().addChecked(id, (String) data, sync);
    }

    public void addAsync(long id, T data, boolean sync) {
        // Runs on the shared search thread, so adds are applied in the order they were posted.
        // After SearchThread.quit the released instance drops them silently.
        SearchThread.getInstance().post(() -> addToIndex(id, data, sync));
    }

    public TrieStore ensureIndex() {
        if (index == null) {
            // Takes the uid of whichever account is logged in at first call, not a parameter. The
            // opened store stays cached until close sets index back to null.
            String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + AccountManager.getInstance().getUid());
            String treePath = path + "/tree.ubs";
            String nodePath = path + "/node.ubs";
            String idPath = path + "/id.ubs";
            index = new TrieStore();
            index.open(idPath, treePath, nodePath, indexType);
        }
        return index;
    }

    public void refreshAsync(final String uid){
        BackgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                refresh(uid);
            }
        }).start();
    }

    public void refresh(String uid){
        String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + uid);
        String treePath = path + "/tree.ubs";
        String nodePath = path + "/node.ubs";
        String idPath = path + "/id.ubs";
        // The tree file is missing at the current path, so the older directory layout is tried
        // before anything is rebuilt.
        if(!new File(treePath).exists()){
            String path2 = FileUtils.getOldEntryPath(AppContext.getApplication(), entryName + uid);
            String tree2Path = path2 + "/tree.ubs";
            String node2Path = path2 + "/node.ubs";
            String id2Path = path2 + "/id.ubs";
            File file = new File(id2Path);
            //检查文件
            if(!file.exists() || file.length() <= 10){
                SearchThread.getInstance().post(() -> {
                    TrieStore newIndex = new TrieStore();
                    newIndex.open(idPath, treePath, nodePath, indexType);
                    buildIndex(newIndex);
                });
                return;
            }
            TrieStore newIndex = new TrieStore();
            // Opened only to test whether the old files are readable. The store is closed straight
            // away and only the result is kept.
            boolean ok = newIndex.open(id2Path, tree2Path, node2Path, indexType);
            newIndex.close();
            if(ok){
                //文件迁移
                FileUtils.moveDirectory(path2, path);
                // The cached store is dropped so the next ensureIndex reopens from the moved
                // files.
                if (index != null) {
                    index.close();
                    index = null;
                }
                return;
            }
        }

        TrieStore newIndex = new TrieStore();
        // The tree file exists here, so opening it checks the files. A failed open leads to the
        // files being deleted and rebuilt below.
        boolean ok = newIndex.open(idPath, treePath, nodePath, indexType);
        // 索引损坏，重建索引
        if (!ok) {
            newIndex.close();
            FileUtils.deleteFile(treePath);
            FileUtils.deleteFile(nodePath);
            FileUtils.deleteFile(idPath);
            newIndex.open(idPath, treePath, nodePath, indexType);
            // On this path buildIndex runs on the calling thread, unlike the posted build used
            // when no files exist.
            buildIndex(newIndex);
        }
    }


    /**
     * The default leaves the new store empty and does not assign it to index.
     */
    protected void buildIndex(TrieStore treeIndex) {

    }


    public void close() {
        if (index != null) {
            index.close();
            index = null;
        }
        // Quitting affects every index that posts to SearchThread, not just this one.
        SearchThread.getInstance().quit();
    }
}
