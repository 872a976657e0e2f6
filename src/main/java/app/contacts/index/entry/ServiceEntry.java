/*
 * Indexes public service phone entries. buildIndex fills a store from the PublicService rows in
 * the database, and rebuild synchronously replaces the index with a supplied ServiceVO list. In
 * both cases each entry's text is the service, sub-service and phone joined by "|".
 */
package app.contacts.index.entry;

import com.google.common.base.Joiner;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.PublicService;
import com.belrebex.component.filetrie.TrieStore;
import com.belrebex.component.util.FileUtils;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.component.AppContext;

import app.core.service.locator.ServiceLocator;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 公共服务电话搜索索引
 */
public class ServiceEntry extends BaseEntry<String> {

    public ServiceEntry(String entryName, int indexType) {
        super(entryName, indexType);
    }

    @Override
    protected void buildIndex(TrieStore treeIndex) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();

        if (session != null) {
            AbstractDao publicPhoneDao = session.getPublicServiceDao();

            List<PublicService> publicPhones = publicPhoneDao.queryBuilder().build().list();
            if (publicPhones != null) {
                for (PublicService publicPhone : publicPhones) {
                    // Guava's Joiner throws NullPointerException if any of the three values is
                    // null.
                    String data = Joiner.on("|").join(publicPhone.getService(), publicPhone.getSubService(), publicPhone.getPhone());
                    treeIndex.add(publicPhone.getId(), data);
                }
                treeIndex.flush();
                index = treeIndex;
            }
        }
    }

    /**
     * Runs on the calling thread: it closes the current store, deletes its files, reopens empty
     * files in a new store, adds every item, then flushes.
     */
    public synchronized void rebuild(List<ServiceVO> data){
        if (index != null) {
            index.close();
        }
        index = new TrieStore();

        String path = FileUtils.getEntryPath(AppContext.getApplication(), entryName + AccountManager.getInstance().getUid());
        String idPath = path + "/id.ubs";
        String treePath = path + "/tree.ubs";
        String nodePath = path + "/node.ubs";
        FileUtils.deleteFile(treePath);
        FileUtils.deleteFile(nodePath);
        FileUtils.deleteFile(idPath);
        index.open(idPath, treePath, nodePath, indexType);
        for (ServiceVO service : data) {
            // For example, service "Water", sub-service "Repair" and phone "123" give the text
            // "Water|Repair|123".
            index.add(service.id, Joiner.on("|").join(service.service, service.subService, service.phone));
        }
        index.flush();
    }
}
