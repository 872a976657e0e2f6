/*
 * Indexes department names on top of BaseEntry. buildIndex reads every department through the DAO
 * session and adds each id and name, and rebuild wipes the files and regenerates them on the
 * search thread. The store's open flag also works as a stop signal: rebuild clears it on the live
 * index, and buildIndex stops adding and closes the store whenever the store reports it is not
 * open.
 */
package app.contacts.index.entry;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.component.AppContext;
import com.belrebex.component.filetrie.TrieStore;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 组织架构搜索索引
 */
public class DepartmentEntry extends BaseEntry<String> {

    public DepartmentEntry(String entryName, int indexType) {
        super(entryName, indexType);
    }

    @Override
    protected void buildIndex(TrieStore treeIndex) {
        // When there is no session or the query returns null, the new store is closed and index
        // keeps its previous value.
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            AbstractDao departmentDao = session.getDepartmentDao();
            List<Department> departments =  departmentDao.queryBuilder().build().list();
            if (departments != null) {
                for (Department department : departments) {
                    // Checked before each add, so the loop ends as soon as the store reports it is
                    // closed.
                    if (!treeIndex.isOpen()) {
                        break;
                    }
                    treeIndex.addChecked(department.getId(), department.getName(), true);
                }
                // A store that stopped partway is closed rather than flushed, and it never becomes
                // index.
                if(!treeIndex.isOpen()){
                    treeIndex.close();
                    return;
                }
                treeIndex.flush();
                // Only a fully added and flushed store replaces the live index.
                index = treeIndex;
            } else {
                treeIndex.close();
            }
        } else {
            treeIndex.close();
        }
    }

    /**
     * synchronized covers only marking the live index as not open. The file deletion and the build
     * happen later on the search thread.
     */
    public synchronized void rebuild(){
        if (index != null){
            index.setOpen(false);
        }

        SearchThread.getInstance().post(() -> {
            String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + AccountManager.getInstance().getUid());
            String idPath = path + "/id.ubs";
            String treePath = path + "/tree.ubs";
            String nodePath = path + "/node.ubs";
            // The three files are deleted before the fresh open, so buildIndex starts from empty
            // files.
            FileUtils.deleteFile(treePath);
            FileUtils.deleteFile(nodePath);
            FileUtils.deleteFile(idPath);

            TrieStore newIndex = new TrieStore();
            newIndex.open(idPath, treePath, nodePath, indexType);
            buildIndex(newIndex);
        });
    }
}
