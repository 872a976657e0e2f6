/*
 * Keeps two local tables: conversation rows, converted to and from ChatConversation, and emoji
 * records keyed by chat, master id, type and user. Most writes go through Runnables posted to the
 * injected handler. Reads, and insertEmojiMessages, run on the caller's thread against the DAO
 * session that ServiceLocator returns on every call. getEmojiUsers turns one chat's emoji records
 * into a map from master id to emoji type to the users recorded for it. getLastMsgId gives the
 * highest stored emoji message id for a chat. A missing session makes each method do nothing or
 * return null, zero or an empty map.
 */
package com.belrebex.qoffice.biz.im.chat;

import android.database.Cursor;
import android.os.Handler;

import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.base.core.db.generator.ConversationDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.EmojiMessageEntityDao;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.msgstruct.EmojiMessage;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmojiChatStore {

    private Handler handler;

    public EmojiChatStore(Handler handler) {
        this.handler = handler;
    }

    /**
     * Conversion to Conversation happens on the calling thread, and only the DAO write is posted.
     * Null or empty input returns before anything is posted.
     */
    public void saveConversations(final List<ChatConversation> conversations) {
        List<Conversation> conversationList = new ArrayList<>();

        if (conversations == null || conversations.size() == 0) {
            return;
        }

        for (final ChatConversation conversation : conversations) {
            conversationList.add(conversation.toConversation());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null && conversationList.size() > 0) {
                    session.getConversationDao().insertOrReplaceInTx(conversationList);
                }
            }
        });
    }

    /**
     * toConversation is called on the handler thread, so the conversation's state is read when the
     * runnable runs, not at this call.
     */
    public void saveConversation(final ChatConversation chatConversation) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    Conversation conversation = chatConversation.toConversation();
                    session.getConversationDao().insertOrReplace(conversation);
                }
            }
        });
    }

    /**
     * The key is the type and chatId joined as a string; for example, type 1 and chatId "42" give
     * "142". Only a row stored under that exact string is removed.
     */
    public void deleteConversation(final int type, final String chatId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getConversationDao().deleteByKey(type + chatId);
                }
            }
        });
    }

    public void clearConversations() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getConversationDao().deleteAll();
                }
            }
        });
    }

    /**
     * chatId must parse as a long: Long.valueOf throws NumberFormatException on the calling thread
     * before anything is posted. The entity is built here, and only its insert is posted.
     */
    public void saveEmojiMessage(EmojiMessage emojiMessage, String chatId, String uid, long msgId, long sendTime) {
        EmojiMessageEntity entity = new EmojiMessageEntity();
        entity.setMasterId(emojiMessage.getMasterId());
        entity.setMsgId(msgId);
        entity.setUid(uid);
        entity.setUserName(emojiMessage.getUserName());
        entity.setType(emojiMessage.getType());
        entity.setBAdd(emojiMessage.getBAdd());
        entity.setChatId(Long.valueOf(chatId));
        entity.setSendTime(sendTime);
        insertEmojiMessage(entity);
    }

    /**
     * Unlike the other writes, this runs directly on the caller's thread as a plain insert in one
     * transaction, not an insert-or-replace.
     */
    public void insertEmojiMessages(List<EmojiMessageEntity> entityList) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            session.getEmojiMessageEntityDao().insertInTx(entityList);
        }
    }

    private void insertEmojiMessage(final EmojiMessageEntity entity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = ServiceLocator.getInstance().getDaoSession();
                if (session != null) {
                    session.getEmojiMessageEntityDao().insertInTx(entity);
                }
            }
        });
    }

    /**
     * Ordered newest LastModifyTime first; returns null rather than an empty list when there are
     * no rows or no session.
     */
    public List<ChatConversation> getConversations() {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<Conversation> conversations = session.getConversationDao().queryBuilder().orderDesc(ConversationDao.Properties.LastModifyTime).build().list();
            if (conversations != null && conversations.size() > 0) {
                List<ChatConversation> chatConversations = new ArrayList<>();
                for (final Conversation conversation : conversations) {
                    ChatConversation chatConversation = new ChatConversation();
                    chatConversation.fromConversation(conversation);
                    chatConversations.add(chatConversation);
                }
                return chatConversations;
            }
        }
        return null;
    }

    /**
     * Reads at most the 500 newest records for the chat by MsgId descending. The key
     * masterId_type_uid keeps only the first, and therefore newest, record per user, type and
     * master id. Each kept record is inserted at index 0, so userInfos ends up oldest first. For
     * example, msgId 9 (m1, type 1, u1), 7 (m1, type 1, u1) and 5 (m1, type 2, u2) keep 9 and 5
     * and give [5, 9].
     */
    public Map<Long, LinkedHashMap<Integer, List<UserInfo>>> getEmojiUsers(long chatId) {
        Map<Long, LinkedHashMap<Integer, List<UserInfo>>> emojiMap = new HashMap<>();

        List<UserInfo> userInfos = new ArrayList<>();
        List<String> uidList = new ArrayList<>();

        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            List<EmojiMessageEntity> emojiMessageEntityList = session.getEmojiMessageEntityDao().queryBuilder().where(EmojiMessageEntityDao.Properties.ChatId.eq(chatId))
                    .orderDesc(EmojiMessageEntityDao.Properties.MsgId).limit(500).list();

            if (CollectionUtils.isNotEmptyCollection(emojiMessageEntityList)) {
                for (EmojiMessageEntity entity : emojiMessageEntityList) {
                    long masterId = entity.getMasterId();
                    int type = entity.getType();
                    UserInfo info = new UserInfo(entity.getUid(), entity.getUserName(), entity.isbAdd());
                    info.setMasterId(masterId);
                    info.setEmojiType(type);
                    info.setSendTime(entity.getSendTime());
                    String uid = masterId + "_" + type + "_" + info.getUid();
                    if (!uidList.contains(uid)) {
                        userInfos.add(0, info);
                        uidList.add(uid);
                    }
                }
            }
        }

        // Groups by master id, then by type. The LinkedHashMap keeps types in first-seen order of
        // the oldest-first list, so the example above gives {m1: {2: [u2], 1: [u1]}}.
        if (CollectionUtils.isNotEmptyCollection(userInfos)) {
            for (UserInfo userInfo : userInfos) {
                LinkedHashMap<Integer, List<UserInfo>> typeListMap = emojiMap.get(userInfo.getMasterId());
                if (typeListMap == null) {
                    typeListMap = new LinkedHashMap<>();
                    List<UserInfo> infos = new ArrayList<>();
                    infos.add(userInfo);
                    typeListMap.put(userInfo.getEmojiType(), infos);
                } else {
                    List<UserInfo> infos = typeListMap.get(userInfo.getEmojiType());
                    if (CollectionUtils.isNotEmptyCollection(infos)) {
                        if (!infos.contains(userInfo)) {
                            infos.add(userInfo);
                            typeListMap.put(userInfo.getEmojiType(), infos);
                        }
                    } else {
                        List<UserInfo> us = new ArrayList<>();
                        us.add(userInfo);
                        typeListMap.put(userInfo.getEmojiType(), us);
                    }
                }
                // Needed only when typeListMap was just created; for an existing one it stores the
                // same reference again.
                emojiMap.put(userInfo.getMasterId(), typeListMap);
            }
        }
        return emojiMap;
    }

    /**
     * Raw query for the largest MsgId stored for chatId. Returns 0 when no row matches, when there
     * is no session, or when the query throws, in which case the exception is only printed. chatId
     * is bound as a ? argument rather than concatenated into the SQL.
     */
    public long getLastMsgId(String chatId) {
        long msgId = 0;
        String query = "select " + EmojiMessageEntityDao.Properties.MsgId.columnName + " from " + EmojiMessageEntityDao.TABLENAME
                + " where " + EmojiMessageEntityDao.Properties.ChatId.columnName + " = ? "
                + " order by " + EmojiMessageEntityDao.Properties.MsgId.columnName + " desc" + " limit 1";
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            Cursor cursor = null;
            try {
                cursor = session.getEmojiMessageEntityDao().getDatabase().rawQuery(query, new String[]{
                        chatId
                });
                if (cursor != null && cursor.moveToFirst()) {
                    msgId = cursor.getLong(cursor.getColumnIndex(EmojiMessageEntityDao.Properties.MsgId.columnName));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the cursor on the error path as well.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return msgId;
    }

    /**
     * Newest record sent by the logged-in account, whose uid comes from AccountManager, for this
     * chat, master id and type, or null. limit(1) keeps unique() to at most one row even when
     * several match.
     */
    public EmojiMessageEntity getEmojiMessage(String chatId, long masterId, int type) {
        DaoSession session = ServiceLocator.getInstance().getDaoSession();
        if (session != null) {
            return session.getEmojiMessageEntityDao().queryBuilder().where(EmojiMessageEntityDao.Properties.ChatId.eq(chatId),
                    EmojiMessageEntityDao.Properties.Type.eq(type),
                    EmojiMessageEntityDao.Properties.Uid.eq(AccountManager.getInstance().getUid()),
                    EmojiMessageEntityDao.Properties.MasterId.eq(masterId))
                    .orderDesc(EmojiMessageEntityDao.Properties.MsgId).limit(1).unique();
        }
        return null;
    }

    /**
     * Posts a raw Conversation upsert with no null check. conversations must be non-null, and its
     * size is read only when the runnable runs on the handler thread.
     */
    public void saveConversationEntities(List<Conversation> conversations) {
        handler.post(() -> {
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null && conversations.size() > 0) {
                session.getConversationDao().insertOrReplaceInTx(conversations);
            }
        });
    }
}
