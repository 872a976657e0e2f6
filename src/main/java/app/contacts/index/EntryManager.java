/*
 * Keeps one search index object per searchable kind (groups, single and group messages, public
 * service phones, departments, contacts and shared contacts), all created together inside a
 * process-wide singleton. Callers fetch an index through its getter. They pass the user id to
 * refresh so each index checks, migrates or rebuilds its on-disk files, and they call release to
 * close everything. Contacts goes through its own refresh and clear rather than the BaseEntry
 * methods, because ContactsEntry keeps a separate store per organisation.
 */
package app.contacts.index;

import app.contacts.index.entry.ContactsEntry;
import app.contacts.index.entry.DepartmentEntry;
import app.contacts.index.entry.GroupEntry;
import app.contacts.index.entry.GroupMessageEntry;
import app.contacts.index.entry.ServiceEntry;
import app.contacts.index.entry.ShareContactsEntry;
import app.contacts.index.entry.SingleMessageEntry;

/**
 * 索引管理器
 */
public class EntryManager {

    /**
     * Filled at class load through getInstance. The field is public and not final, so the null
     * checks in getInstance only matter if something resets it.
     */
    public static EntryManager instance = EntryManager.getInstance();

    private GroupEntry groupEntry;
    private SingleMessageEntry singleMessageEntry;
    private GroupMessageEntry groupMessageEntry;
    private ServiceEntry serviceEntry;
    private DepartmentEntry departmentEntry;
    private ContactsEntry contactsEntry;
    private ShareContactsEntry shareContactsEntry;

    private EntryManager() {
        // The first argument plus the user id names the index directory. The second is handed to
        // TrieStore.open as the index type: the three chat-related indexes pass 1 and the others
        // pass 0.
        groupEntry = new GroupEntry("groupentry", 1);
        singleMessageEntry = new SingleMessageEntry("singlemessageentry", 1);
        groupMessageEntry = new GroupMessageEntry("groupmessageentry", 1);
        serviceEntry = new ServiceEntry("servicephoneentry", 0);
        departmentEntry = new DepartmentEntry("departmententry", 0);
        contactsEntry = new ContactsEntry("contactsentry", 0);
        shareContactsEntry = new ShareContactsEntry("sharecontactsentry", 0);
    }

    public static EntryManager getInstance() {
        if (instance == null) {
            synchronized (EntryManager.class) {
                if (instance == null) {
                    instance = new EntryManager();
                }
            }
        }
        return instance;
    }

    public DepartmentEntry getDepartmentEntry() {
        return departmentEntry;
    }

    public GroupEntry getGroupEntry() {
        return groupEntry;
    }

    public GroupMessageEntry getGroupMessageEntry() {
        return groupMessageEntry;
    }

    public ServiceEntry getServiceEntry() {
        return serviceEntry;
    }

    public ShareContactsEntry getShareContactsEntry() {
        return shareContactsEntry;
    }

    public SingleMessageEntry getSingleMessageEntry() {
        return singleMessageEntry;
    }

    public ContactsEntry getContactsEntry() {
        return contactsEntry;
    }


    /**
     * 按用户刷新各索引
     */
    public void refresh(String uid){
        // Each refreshAsync call returns once its work is submitted, so these refreshes overlap.
        // ContactsEntry.refresh also returns at once, because it posts its work to the search
        // thread.
        groupEntry.refreshAsync(uid);
        singleMessageEntry.refreshAsync(uid);
        groupMessageEntry.refreshAsync(uid);
        serviceEntry.refreshAsync(uid);
        departmentEntry.refreshAsync(uid);
        contactsEntry.refresh(uid);
        shareContactsEntry.refreshAsync(uid);
    }

    /**
     * 释放资源
     */
    public void release(){
        // Each close and the contacts clear also quit the shared SearchThread. ContactsEntry has
        // no close, so clear shuts its per-organisation stores instead.
        groupEntry.close();
        singleMessageEntry.close();
        groupMessageEntry.close();
        serviceEntry.close();
        departmentEntry.close();
        contactsEntry.clear();
        shareContactsEntry.close();
    }
}
