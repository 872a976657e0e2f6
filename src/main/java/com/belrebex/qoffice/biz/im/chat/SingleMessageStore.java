/*
 * Stores one-to-one chat messages as SingleMessage rows through the greenDAO session from
 * ServiceLocator and turns rows back into MessageVo objects. Writes and deletes are posted to the
 * Handler given to the constructor, so they run later, in posting order, on that handler's thread.
 * The load methods, hasMessage, getMessage and mergeMessages query on the caller's thread.
 * Deletion is either hard, removing rows, or soft, setting isDelete, and every load query filters
 * soft-deleted rows out. Messages of type 1 are also passed to a search index through EntryManager
 * when saved or newly merged. When ServiceLocator has no DaoSession, each method returns early
 * without touching anything.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.db.generator.SingleMessageDao;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class SingleMessageStore {
    /**
     * Each posted write runs one after another on this handler's Looper thread, in the order it
     * was posted.
     */
    private Handler handler;

    public SingleMessageStore(Handler handler) {
        this.handler = handler;
    }


    /**
     * Only type 1 rows are indexed, keyed by message id with their content.
     */
    private void indexMessage(SingleMessage singleMessage) {
        if (singleMessage != null && singleMessage.getType() == 1) {
            EntryManager.instance.getSingleMessageEntry().addAsync(singleMessage.getMid(), singleMessage.getContent(), false);
        }
    }

    /**
     * Soft delete: the row is kept with isDelete set, so load queries skip it. mergeMessages still
     * finds it and will neither revive nor rewrite it.
     */
    public void markMessageDeleted(final long messageId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                AbstractDao abstractDao = daoSession.getSingleMessageDao();
                SingleMessage singleMessage = (SingleMessage) abstractDao.load(messageId);
                if (singleMessage != null) {
                    singleMessage.setIsDelete(true);
                    abstractDao.insertOrReplace(singleMessage);
                }
            }
        });

    }

    /**
     * With deleteCloud the rows are removed by primary key; otherwise the same ids are matched
     * against the Mid column and soft-deleted.
     */
    public void deleteByIds(final List<Long> ids, final boolean deleteCloud) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                AbstractDao abstractDao = daoSession.getSingleMessageDao();
                if (deleteCloud) {
                    abstractDao.deleteByKeyInTx(ids);
                } else {
                    List<SingleMessage> singleMessages = abstractDao.queryBuilder().where(SingleMessageDao.Properties.Mid.in(ids)).list();
                    if (singleMessages != null && singleMessages.size() > 0) {
                        for (SingleMessage singleMessage : singleMessages) {
                            singleMessage.setIsDelete(true);
                        }
                        // The flagged rows are written back in one transaction.
                        abstractDao.insertOrReplaceInTx(singleMessages);
                    }
                }
            }
        });
    }

    /**
     * Removes every row of every conversation, whether soft-deleted or not.
     */
    public void clearAll() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                AbstractDao abstractDao = daoSession.getSingleMessageDao();
                abstractDao.deleteAll();
            }
        });
    }

    public void deleteByConversation(final String cid, final boolean deleteCloud) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                AbstractDao abstractDao = daoSession.getSingleMessageDao();
                if (deleteCloud) {
                    // The bulk delete bypasses greenDAO's entity cache, so detachAll clears cached
                    // entities that load could otherwise still return.
                    abstractDao.queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid)).buildDelete().executeDeleteWithoutDetachingEntities();
                    abstractDao.detachAll();

                } else {
                    List<SingleMessage> singleMessages = abstractDao.queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid)).list();
                    if (singleMessages != null && singleMessages.size() > 0) {
                        for (SingleMessage singleMessage : singleMessages) {
                            singleMessage.setIsDelete(true);
                        }
                        abstractDao.insertOrReplaceInTx(singleMessages);
                    }
                }
            }
        });
    }

    /**
     * Runs synchronously and counts soft-deleted rows as present, unlike getMessage.
     */
    public boolean hasMessage(final long messageId) {
        boolean hasMessage = false;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return false;
        }
        AbstractDao abstractDao = daoSession.getSingleMessageDao();
        SingleMessage singleMessage = (SingleMessage) abstractDao.load(messageId);
        if (singleMessage != null) {
            hasMessage = true;
        }
        return hasMessage;
    }

    /**
     * Returns null when there is no session, no row, or a soft-deleted row. The MessageVo variant
     * is chosen from the row's type before it is filled from the row.
     */
    public MessageVo getMessage(long messageId) {
        MessageVo messageVo = null;
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        AbstractDao abstractDao = daoSession.getSingleMessageDao();
        SingleMessage singleMessage = (SingleMessage) abstractDao.load(messageId);
        if (singleMessage != null) {
            messageVo = MessageVo.getMessageVo(singleMessage.getType());
            messageVo.setSingleFromDb(singleMessage);
            if (messageVo.isDelete) {
                return null;
            }
        }
        return messageVo;
    }

    /**
     * Newest first across all the given conversations together, not per conversation, and
     * excluding soft-deleted and IsClound rows. Returns null, not an empty list, when nothing
     * matches.
     */
    public List<MessageVo> loadRecentMessagesByCids(List<String> cids, int limit) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.in(cids), SingleMessageDao.Properties.IsDelete.eq(0), SingleMessageDao.Properties.IsClound.eq(0)).orderDesc(SingleMessageDao.Properties.Time).limit(limit).build().list();
        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
            return result;
        }
        return null;
    }

    /**
     * Unlike the other loaders, this returns an empty list, never null.
     */
    public List<MessageVo> loadBidaMessages(int type) {
        List<MessageVo> result = new ArrayList<MessageVo>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return result;
        }

        AbstractDao abstractDao = daoSession.getSingleMessageDao();

        WhereCondition condition;
        // A type of 1 keeps messages whose Uid is the current account's; any other value keeps
        // everyone else's.
        if (type == 1) {
            condition = SingleMessageDao.Properties.Uid.eq(AccountManager.getInstance().getUid());
        } else {
            condition = SingleMessageDao.Properties.Uid.notEq(AccountManager.getInstance().getUid());
        }

        // The whereOr group is ANDed with the rest: type 1 or 3, IsBida 1, not deleted, the Uid
        // condition, and Time no older than 90 days before server time. The long literals give
        // 90×24×3600×1000 = 7,776,000,000 ms, which would overflow as int arithmetic. Results are
        // newest first, at most 100.
        List<SingleMessage> messages = abstractDao.queryBuilder().whereOr(SingleMessageDao.Properties.Type.eq(1), SingleMessageDao.Properties.Type.eq(3)).where(SingleMessageDao.Properties.IsBida.eq(1), SingleMessageDao.Properties.IsDelete.eq(0), condition, SingleMessageDao.Properties.Time.ge(AccountManager.getInstance().getServerTime() - 90L * 24L * 3600L * 1000L)).orderDesc(SingleMessageDao.Properties.Time).limit(100).build().list();

        if (messages != null && messages.size() > 0) {
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
        }

        return result;
    }


    /**
     * The newest limit messages of one conversation, newest first, excluding IsClound rows.
     */
    public List<MessageVo> loadRecentMessages(String cid, int limit) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.IsDelete.eq(0), SingleMessageDao.Properties.IsClound.eq(0)).orderDesc(SingleMessageDao.Properties.Time).limit(limit).build().list();
        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
            return result;
        }
        return null;
    }

    /**
     * Unlike the paged loaders, this keeps IsClound rows and returns all matches oldest first,
     * with no limit.
     */
    public List<MessageVo> loadMessagesByTypes(String cid, List<Integer> types) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.Type.in(types),
                SingleMessageDao.Properties.IsDelete.eq(0)).orderAsc(SingleMessageDao.Properties.Time).build().list();
        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
            return result;
        }
        return null;
    }


    /**
     * Both bounds are exclusive. Example: moreThan 100 and lowerThan 200 return times 101 to 199,
     * newest first, with no limit.
     */
    public List<MessageVo> loadMessagesBetween(String cid, long moreThan, long lowerThan) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.Time.gt(moreThan), SingleMessageDao.Properties.Time.lt(lowerThan), SingleMessageDao.Properties.IsDelete.eq(0), SingleMessageDao.Properties.IsClound.eq(0)).orderDesc(SingleMessageDao.Properties.Time).build().list();
        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
            return result;
        }
        return null;
    }

    /**
     * The lower bound is inclusive, there is no limit, and IsClound rows are kept, unlike
     * loadMessagesBetween.
     */
    public List<MessageVo> loadMessagesSince(String cid, long moreThan) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.Time.ge(moreThan), SingleMessageDao.Properties.IsDelete.eq(0)).orderDesc(SingleMessageDao.Properties.Time).build().list();
        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
            return result;
        }
        return null;
    }

    /**
     * A fixed page of 20 rows strictly older than beforTime, newest first.
     */
    public List<MessageVo> loadMessagesBefore(String cid, long beforTime) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.Time.lt(beforTime), SingleMessageDao.Properties.IsDelete.eq(0), SingleMessageDao.Properties.IsClound.eq(0)).orderDesc(SingleMessageDao.Properties.Time).limit(20).build().list();

        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());

                vo.setSingleFromDb(singleMessage);

                result.add(vo);

            }
            return result;
        }
        return null;
    }

    public List<MessageVo> loadLinkMessages(String cid, int offset, int limit) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        // offset counts pages, not rows: offset 2 with limit 20 skips 40 rows. A row matches when
        // TextHasLink is 1 or its type is 10.
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.IsDelete.eq(0)).whereOr(SingleMessageDao.Properties.TextHasLink.eq(1), SingleMessageDao.Properties.Type.eq(10)).orderDesc(SingleMessageDao.Properties.Time).offset(offset * limit).limit(limit).build().list();
        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);
            }
            return result;
        }
        return null;
    }

    public List<MessageVo> loadMediaMessages(String cid) {
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        // All rows of type 2 or 44 in the conversation, oldest first, with no limit.
        List<SingleMessage> messages = daoSession.getSingleMessageDao().queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid), SingleMessageDao.Properties.IsDelete.eq(0)).
                whereOr(SingleMessageDao.Properties.Type.eq(2), SingleMessageDao.Properties.Type.eq(44)).
                orderAsc(SingleMessageDao.Properties.Time).build().list();

        if (messages != null && messages.size() > 0) {
            List<MessageVo> result = new ArrayList<MessageVo>();
            for (SingleMessage singleMessage : messages) {
                MessageVo vo = MessageVo.getMessageVo(singleMessage.getType());
                vo.setSingleFromDb(singleMessage);
                result.add(vo);

            }
            return result;
        }

        return null;
    }

    /**
     * The write runs later on the handler thread, while indexMessage below runs at once on the
     * caller's thread. The index can therefore be updated before the row exists.
     */
    public void replaceMessage(final long oldMessageId, final MessageVo messageVo) {
        // The SingleMessage is obtained now, before posting; the same object is both written later
        // and indexed at once.
        final SingleMessage singleMessage = messageVo.getSingleFromDb();
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                AbstractDao abstractDao = daoSession.getSingleMessageDao();
                // The new row is written before the old key is removed, both within one posted
                // task.
                abstractDao.insertOrReplace(singleMessage);
                abstractDao.deleteByKey(oldMessageId);
            }
        });
        indexMessage(singleMessage);
    }

    /**
     * Messages of conversation "10003" are never stored. The row is written whatever the status,
     * but only status 0 reaches indexMessage.
     */
    public void saveMessage(MessageVo messageVo) {
        if (messageVo.cid.equals("10003")) {
            return;
        }
        final SingleMessage singleMessage = messageVo.getSingleFromDb();
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
                if (daoSession == null) {
                    return;
                }
                AbstractDao abstractDao = daoSession.getSingleMessageDao();
                abstractDao.insertOrReplace(singleMessage);
            }
        });

        if (messageVo.status == 0) {
            indexMessage(singleMessage);
        }
    }

    /**
     * The list is copied so that later changes to the caller's list do not reach the posted merge;
     * the merge's result is thrown away.
     */
    public void saveMessages(final List<MessageVo> messageVos) {
        if (messageVos == null || messageVos.size() == 0) {
            return;
        }

        final List<MessageVo> messageVoList = new ArrayList<MessageVo>();

        messageVoList.addAll(messageVos);
        handler.post(new Runnable() {
            @Override
            public void run() {
                mergeMessages(messageVoList, false);
            }
        });

    }

    /**
     * Runs on the caller's thread; saveMessages calls it on the handler thread. Unknown ids become
     * new rows with IsClound set to isCloud. Soft-deleted rows are skipped and left out of the
     * result. Existing rows are refreshed and rewritten. Two entries with the same id in one batch
     * are both treated as new, and insertOrReplaceInTx keeps the later one.
     */
    public List<MessageVo> mergeMessages(List<MessageVo> messageVos, boolean isCloud) {
        List<MessageVo> result = new ArrayList<MessageVo>();
        DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
        if (daoSession == null) {
            return result;
        }
        if (messageVos.size() > 0) {
            List<SingleMessage> saveLists = new ArrayList<SingleMessage>();
            List<SingleMessage> newLists = new ArrayList<SingleMessage>();
            for (MessageVo messageVo : messageVos) {
                if (messageVo == null) {
                    continue;
                }
                String cid = messageVo.cid;
                if (cid == null || cid.equals("10003")) {
                    continue;
                }

                SingleMessage single = daoSession.getSingleMessageDao().load(messageVo.messageId);
                if (single == null) {
                    SingleMessage singleFromNet = messageVo.getSingleFromDb();
                    singleFromNet.setIsClound(isCloud);
                    newLists.add(singleFromNet);
                }

                if (single != null && single.getIsDelete()) {
                    continue;
                }

                if (single != null) {
                    // The unread count only changes from 0 to a positive incoming value; a stored
                    // nonzero count is never overwritten.
                    if (messageVo.unreadCount > 0 && single.getUnreadcount() == 0) {
                        single.setUnreadcount(messageVo.unreadCount);
                    }
                    // The stored row is wrapped as a MessageVo to compare conversation ids. An
                    // incoming cid that differs replaces the stored one.
                    MessageVo messageDb = MessageVo.getMessageVo(single.getType());
                    messageDb.setSingleFromDb(single);

                    if (!messageDb.cid.equals(messageVo.cid)) {
                        messageDb.cid = messageVo.cid;
                        single.setCid(messageVo.cid);
                    }
                    // When the stored row has no extra, the incoming extra is copied in and the
                    // incoming message goes into the result; otherwise the stored version does.
                    if (TextUtils.isEmpty(single.getExtra())) {
                        String extra = messageVo.getExtraData(false);
                        if (!TextUtils.isEmpty(extra)) {
                            single.setExtra(extra);
                        }
                        result.add(messageVo);
                    } else {
                        result.add(messageDb);
                    }

                    // Any row seen again here stops being marked IsClound, even in a cloud merge,
                    // so it then shows up in the loaders that exclude cloud rows.
                    if (single.getIsClound() != null && single.getIsClound()) {
                        single.setIsClound(false);
                    }
                    saveLists.add(single);
                } else {
                    result.add(messageVo);
                }
            }
            // Updated and new rows are written in one transaction, with the new rows appended
            // after the updates.
            if (saveLists.size() > 0 || newLists.size() > 0) {
                saveLists.addAll(newLists);
                daoSession.getSingleMessageDao().insertOrReplaceInTx(saveLists);
            }

            // Only rows newly inserted by a non-cloud merge reach indexMessage; updates and cloud
            // syncs do not.
            if (newLists.size() > 0 && !isCloud) {
                for (SingleMessage singleMessage : newLists) {
                    indexMessage(singleMessage);
                }
            }
        }
        return result;
    }
}
