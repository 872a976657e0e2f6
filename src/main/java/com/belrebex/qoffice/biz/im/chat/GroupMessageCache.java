/*
 * Reads and writes group chat messages in the greenDAO database from ServiceLocator, converting
 * between GroupMessage rows and MessageVo objects. Writes are posted as Runnables to the Handler
 * given to the constructor, so they run on that handler's thread in the order posted, while reads
 * and mergeMessages run synchronously on the caller's thread. Deletion is either hard, removing
 * rows, or soft, setting IsDelete; every read query here filters IsDelete and findById returns
 * null for such rows. Type 1 messages that get written are also handed to the EntryManager search
 * index, on the caller's thread right after posting, so indexing does not wait for the database
 * write. When getDaoSession returns null, writes are skipped and reads return null or an empty
 * list.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.GroupMessageDao;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import app.contacts.index.EntryManager;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public class GroupMessageCache {
    /**
     * Handler whose thread runs every posted write; its Looper decides which thread touches the
     * database for writes.
     */
    private Handler handler;

    public GroupMessageCache(Handler handler){
        this.handler=handler;
    }

    /**
     * Only non-null rows of type 1 are indexed, keyed by mid with the message content; addAsync
     * means the index update finishes later, independent of the database write.
     */
    private void indexMessage(GroupMessage message){
        if(message!=null) {
            if (message.getType() == 1) {
                EntryManager.instance.getGroupMessageEntry().addAsync(message.getMid(),
                        message.getContent(), false);
            }
        }
    }

    /**
     * Soft delete: the row is loaded by primary key mid, flagged and written back, and an absent
     * row is ignored. Keeping the row matters because mergeMessages skips flagged rows, so a
     * message delivered again does not come back.
     */
    public void markDeleted(final long mid){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null){
                    AbstractDao dao=ss.getGroupMessageDao();
                    GroupMessage message= (GroupMessage) dao.load(mid);
                    if(message!=null){
                        message.setIsDelete(true);
                        dao.insertOrReplace(message);
                    }

                }
            }
        });

    }



    /**
     * isTotal true removes rows outright; false only flags rows that already exist, so mids not in
     * the database are neither created nor flagged.
     */
    public void deleteByMids(final List<Long> mids, final boolean isTotal){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null){
                    AbstractDao dao=ss.getGroupMessageDao();
                    if(isTotal){
                        // The mids are used as primary keys, the same key that load(mid) uses in
                        // the other methods.
                        dao.deleteByKeyInTx(mids);
                    }else{
                        // Only rows present are returned, so the flagged batch can be smaller than
                        // mids.
                        List<GroupMessage> lists=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Mid.in(mids)).list();
                        if(lists!=null&&lists.size()>0){
                            for(GroupMessage groupMessage:lists){
                                groupMessage.setIsDelete(true);
                            }
                            dao.insertOrReplaceInTx(lists);
                        }
                    }

                }


            }
        });

    }

    /**
     * Removes every group message row for all conversations, not just one cid.
     */
    public void clearAll(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null) {
                    ss.getGroupMessageDao().deleteAll();
                }
            }
        });
    }

    /**
     * Clears one conversation: hard delete when isTotal, otherwise every row of cid is flagged as
     * deleted.
     */
    public void deleteByCid(final String cid, final boolean isTotal) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null){
                    AbstractDao dao=ss.getGroupMessageDao();
                    if(isTotal){
                        // The bulk delete runs as SQL and leaves entities cached in the DAO's
                        // identity scope, so detachAll on the next line clears them; otherwise a
                        // later load could hand back a cached object for a row that no longer
                        // exists.
                        dao.queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid)).buildDelete().executeDeleteWithoutDetachingEntities();
                        dao.detachAll();
                    }else {
                        List<GroupMessage> list = dao.queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid)).list();
                        if (list != null && list.size() > 0) {
                            for (GroupMessage mm : list) {
                                mm.setIsDelete(true);
                            }
                            dao.insertOrReplaceInTx(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Synchronous lookup by primary key; returns null when there is no session, no row, or the row
     * is flagged deleted, so callers cannot tell these cases apart.
     */
    public MessageVo findById(long mid) {
        DaoSession ss = ServiceLocator.getInstance().getDaoSession();
        MessageVo vo=null;
        if (ss != null) {
            GroupMessage message = (GroupMessage) ss.getGroupMessageDao().load(mid);
            if (message != null) {
                vo = MessageVo.getMessageVo(message.getType());
                vo.setGroupFromDb(message);
                if(vo.isDelete){
                    return null;
                }

            }
        }
        return vo;
    }

    /**
     * Never returns null: up to 100 newest rows across all conversations, empty when nothing
     * matches or there is no session.
     */
    public List<MessageVo> getAtMeMessages() {
        List<MessageVo> result=new ArrayList<>();
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            // In greenDAO the whereOr and where clauses are ANDed: (type 1 OR type 44) AND IsAtMe
            // AND not deleted.
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().whereOr(GroupMessageDao.Properties.Type.eq(1),GroupMessageDao.Properties.Type.eq(44))
                    .where(GroupMessageDao.Properties.IsAtMe.eq(1),GroupMessageDao.Properties.IsDelete.eq(0)).orderDesc(
                            GroupMessageDao.Properties.Time).limit(100).build().list();
            if(list!=null&&list.size()>0){
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
            }
        }
        return result;
    }

    /**
     * type equal to 1 selects rows by the current uid and any other value selects everyone else's;
     * the result is an empty list, not null, when nothing matches.
     */
    public List<MessageVo> getBidaMessages(int type) {
        List<MessageVo> result = new ArrayList<>();
        DaoSession ss = ServiceLocator.getInstance().getDaoSession();
        if (ss != null) {
            WhereCondition whereCondition = null;
            // 1: sent by the current user, otherwise sent by others
            if(type == 1){
                whereCondition = GroupMessageDao.Properties.Uid.eq(AccountManager.getInstance().getUid());
            }else{
                whereCondition = GroupMessageDao.Properties.Uid.notEq(AccountManager.getInstance().getUid());
            }
            // only messages from the last 90 days
            List<GroupMessage> list = ss.getGroupMessageDao().queryBuilder().whereOr(GroupMessageDao.Properties.Type.eq(1),GroupMessageDao.Properties.Type.eq(3))
                    .where(GroupMessageDao.Properties.IsBida.eq(1),GroupMessageDao.Properties.IsDelete.eq(0),whereCondition,GroupMessageDao.Properties.Time.ge(AccountManager.getInstance().getServerTime() - (60l * 60l * 24 * 90) * 1000))
                    .orderDesc(GroupMessageDao.Properties.Time).limit(100).build().list();
            if (list != null && list.size() > 0) {
                for (GroupMessage groupMessage : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
            }
        }
        return result;
    }

    /**
     * Returns the newest count rows of cid, newest first, leaving out deleted rows and rows with
     * IsClound set; returns null rather than an empty list when none match, so callers must
     * null-check.
     */
    public List<MessageVo> getRecentMessages(String cid,int count) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),
                    GroupMessageDao.Properties.IsDelete.eq(0),GroupMessageDao.Properties.IsClound.eq(0)).orderDesc(GroupMessageDao.Properties.Time).limit(count).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * No limit and no IsClound filter, oldest first; null when nothing matches.
     */
    public List<MessageVo> getMessagesByTypes(String cid,List<Integer> types) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),GroupMessageDao.Properties.Type.in(types),
                    GroupMessageDao.Properties.IsDelete.eq(0)).orderAsc(GroupMessageDao.Properties.Time).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Both bounds are exclusive: start=100 and end=200 return times 101 through 199, so rows at
     * exactly start or end are left out. Cloud rows are excluded and order is oldest first.
     */
    public List<MessageVo> getMessagesBetween(String cid, long start, long end) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),
                    GroupMessageDao.Properties.Time.gt(start), GroupMessageDao.Properties.Time.lt(end),
                    GroupMessageDao.Properties.IsDelete.eq(0),
                    GroupMessageDao.Properties.IsClound.eq(0)).orderAsc(GroupMessageDao.Properties.Time).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }

        }
        return null;
    }

    /**
     * lastTime is inclusive and there is no limit; unlike getMessagesBetween, rows with IsClound
     * set are included. Newest first.
     */
    public List<MessageVo> getMessagesSince(String cid,long lastTime) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),
                    GroupMessageDao.Properties.Time.ge(lastTime),GroupMessageDao.Properties.IsDelete.eq(0)).orderDesc(GroupMessageDao.Properties.Time).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }

        }
        return null;
    }

    /**
     * Pages back through history: rows strictly older than firstTime, at most 20, newest first,
     * cloud rows excluded. Passing the oldest time already shown gives the next older page.
     */
    public List<MessageVo> getMessagesBefore(String cid,long firstTime) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),
                    GroupMessageDao.Properties.Time.lt(firstTime),GroupMessageDao.Properties.IsDelete.eq(0),GroupMessageDao.Properties.IsClound.eq(0))
                    .orderDesc(GroupMessageDao.Properties.Time).limit(20).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }

        }
        return null;
    }

    /**
     * offset is a page number, not a row count: offset=2, limit=20 skips 40 rows and returns rows
     * 41 to 60, newest first. Rows qualify when TextHasLink is set or their type is 10.
     */
    public List<MessageVo> getLinkMessages(String cid, int offset, int limit) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            // The where and whereOr clauses are ANDed, so the cid and deleted filters also apply
            // to the type 10 branch.
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),
                    GroupMessageDao.Properties.IsDelete.eq(0)).whereOr(GroupMessageDao.Properties.TextHasLink.eq(1),GroupMessageDao.Properties.Type.eq(10))
                    .orderDesc(GroupMessageDao.Properties.Time).offset(offset*limit).limit(limit).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Rows of type 2 or 44 in cid, oldest first, with no limit; null when nothing matches.
     */
    public List<MessageVo> getMessagesOrdered(String cid) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),GroupMessageDao.Properties.IsDelete.eq(0)).whereOr(GroupMessageDao.Properties.Type.eq(2),GroupMessageDao.Properties.Type.eq(44))
                    .orderAsc(GroupMessageDao.Properties.Time).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Type 1 rows of cid whose ParentMid equals mid, oldest first; null when there are none.
     */
    public List<MessageVo> getReplies(String cid,long mid) {
        DaoSession ss= ServiceLocator.getInstance().getDaoSession();
        if(ss!=null){
            List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid),GroupMessageDao.Properties.Type.eq(1),
                    GroupMessageDao.Properties.ParentMid.eq(mid),GroupMessageDao.Properties.IsDelete.eq(0)).orderAsc(GroupMessageDao.Properties.Time).build().list();
            if(list!=null&&list.size()>0){
                List<MessageVo> result=new ArrayList<>();
                for(GroupMessage groupMessage:list){
                    MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                    messageVo.setGroupFromDb(groupMessage);
                    result.add(messageVo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Returns null when AppDataManager's uid list is null or empty. Otherwise it returns a list,
     * possibly empty, of the newest 100 non-deleted rows by those uids across all conversations,
     * excluding type 9.
     */
    public List<MessageVo> getMessagesOfUsers() {
        List<String> uids=AppDataManager.getInstance().getEspeciallyPageSource().getEspeciallyUids();
        if(uids!=null&&uids.size()!=0){
            List<MessageVo> result = new ArrayList<>();
            DaoSession ss= ServiceLocator.getInstance().getDaoSession();
            if(ss!=null){
                List<GroupMessage> list=ss.getGroupMessageDao().queryBuilder().where(GroupMessageDao.Properties.Uid.in(uids),GroupMessageDao.Properties.IsDelete.eq(0)
                        ,GroupMessageDao.Properties.Type.notEq(9)).orderDesc(GroupMessageDao.Properties.Time).limit(100).build().list();
                if(list!=null&&list.size()>0){
                    for(GroupMessage groupMessage:list){
                        MessageVo messageVo=MessageVo.getMessageVo(groupMessage.getType());
                        messageVo.setGroupFromDb(groupMessage);
                        result.add(messageVo);
                    }
                }
            }
            return result;
        }else{
            return null;
        }

    }

    /**
     * One posted task writes vo's row and then removes the row stored under mid. The new row is
     * indexed without the status check that saveMessage applies.
     */
    public void replaceMessage(final long mid,final  MessageVo vo) {
        final GroupMessage message = vo.getGroupFromDb();
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss = ServiceLocator.getInstance().getDaoSession();
                if (ss != null) {
                    AbstractDao dao = ss.getGroupMessageDao();
                    dao.insertOrReplace(message);
                    dao.deleteByKey(mid);
                }
            }
        });
        indexMessage(message);
    }

    /**
     * Insert or replace on the handler thread; the row is indexed only when vo.status is 0.
     */
    public void saveMessage(final MessageVo vo) {
        final GroupMessage message = vo.getGroupFromDb();
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss = ServiceLocator.getInstance().getDaoSession();
                if (ss != null) {
                    ss.getGroupMessageDao().insertOrReplace(message);
                }

            }
        });
        if(vo.status==0){
            indexMessage(message);
        }
    }

    public void saveMessages(final List<MessageVo> messages) {
        // Returning early on null or empty avoids posting a task that would do nothing; otherwise
        // the merge runs later on the handler thread and its result is discarded.
        if(messages==null||messages.size()==0){
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // isClound false means rows new to the database are stored as non-cloud and are
                // indexed.
                mergeMessages(messages,false);
            }
        });
    }


    /**
     * Stores new messages and merges incoming data into already stored ones.
     * Messages marked as deleted in the database are left out of the result.
     */
    public List<MessageVo> mergeMessages(final List<MessageVo> messages, final boolean isClound) {
        // Runs on the caller's thread and does one load per message; messages must not be null
        // because size() is called on it. The result keeps the input order, minus the skipped
        // rows.
        List<MessageVo> result=new ArrayList<>();
        DaoSession ss=ServiceLocator.getInstance().getDaoSession();
        if(ss!=null&&messages.size()>0){
            List<GroupMessage> unsaveds=new ArrayList<>();
            List<GroupMessage> saveds=new ArrayList<>();
            for (MessageVo vo : messages) {
                GroupMessage item = (GroupMessage) ss.getGroupMessageDao().load(vo.messageId);
                // A message not yet stored is tagged with the isClound argument and queued for
                // insertion; its incoming vo is returned as is.
                if(item==null){
                    GroupMessage tmp=vo.getGroupFromDb();
                    tmp.setIsClound(isClound);
                    unsaveds.add(tmp);
                }
                // A row flagged as deleted is skipped entirely, neither returned nor rewritten, so
                // delivering it again does not undo the deletion.
                if ((item!= null && item.getIsDelete())) {
                    continue;
                }
                if (item == null) {
                    result.add(vo);
                } else {
                    // A positive incoming unread count only fills a stored count of 0: stored 0
                    // and incoming 3 gives 3, while stored 2 and incoming 5 keeps 2.
                    if(vo.unreadCount>0){
                        if(item.getUnreadcount()==0){
                            item.setUnreadcount(vo.unreadCount);
                        }
                    }
                    // When the stored extra is empty, the incoming vo's extra is copied in and
                    // that vo is returned. Otherwise a vo rebuilt from the stored row is returned,
                    // so locally stored extra data wins.
                    if(TextUtils.isEmpty(item.getExtra())){
                        String extra=vo.getExtraData(false);
                        if(!TextUtils.isEmpty(extra)){
                            item.setExtra(extra);
                        }
                        result.add(vo);
                    }else{
                        MessageVo messageVo=MessageVo.getMessageVo(item.getType());
                        messageVo.setGroupFromDb(item);
                        result.add(messageVo);
                    }
                    // A stored row seen again loses its cloud flag whatever the isClound argument
                    // is.
                    if(item.getIsClound()!=null&&item.getIsClound()){
                        item.setIsClound(false);
                    }
                    // The at-me flag is only ever set here, never cleared.
                    if(vo.isAtMe){
                        item.setIsAtMe(true);
                    }
                    saveds.add(item);
                }
            }
            // Updated and new rows are written together in one transaction.
            if(saveds.size()>0||unsaveds.size()>0) {
                saveds.addAll(unsaveds);
                ss.getGroupMessageDao().insertOrReplaceInTx(saveds);
            }
            // Only rows new to the database are indexed, and not when they came from a cloud load.
            if(unsaveds.size()>0 &&!isClound){
                for(GroupMessage groupMessage:unsaveds){
                    indexMessage(groupMessage);
                }
            }
        }
        return result;
    }



    /**
     * messages must not be null, since it is iterated on the caller's thread. Every row is passed
     * to indexMessage there even when there is no session, while the database write happens later
     * on the handler thread.
     */
    public void saveGroupMessages(final List<GroupMessage> messages) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession ss= ServiceLocator.getInstance().getDaoSession();
                if(ss!=null){
                    if(messages.size()>0){
                        ss.getGroupMessageDao().insertOrReplaceInTx(messages);
                    }
                }
            }
        });
        for(GroupMessage groupMessage:messages){
            indexMessage(groupMessage);
        }

    }




}
