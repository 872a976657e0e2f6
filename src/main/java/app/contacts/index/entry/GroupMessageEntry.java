/*
 * Indexes group chat messages: buildIndex reads every stored group message, adds the content of
 * those whose type equals 1 under the message id, then makes the store the live index.
 */
package app.contacts.index.entry;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.component.filetrie.TrieStore;

import app.core.service.locator.ServiceLocator;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 群组消息搜索索引
 */
public class GroupMessageEntry extends BaseEntry<String> {

    public GroupMessageEntry(String entryName, int indexType) {
        super(entryName, indexType);
    }

    @Override
    protected void buildIndex(TrieStore treeIndex) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            AbstractDao messageDao = session.getGroupMessageDao();

            List<GroupMessage> messages = messageDao.queryBuilder().build().list();
            if (messages != null) {
                for (GroupMessage message : messages) {
                    // Only type 1 messages are indexed. Messages of every other type are skipped.
                    if (message.getType() == 1) {
                        treeIndex.add(message.getMid(), message.getContent());
                    }
                }
                index = treeIndex;
            }
        }
    }
}
