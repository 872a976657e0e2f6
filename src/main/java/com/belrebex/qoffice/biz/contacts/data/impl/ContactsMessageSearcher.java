/*
 * Searches the group-message text index for a keyword and groups the hits by conversation. A trie
 * cursor from the index yields message ids, and takeUniqueIds pulls them in batches.
 * collectMessages then loads each message, drops deleted ones and ones whose conversation is
 * missing or hidden, and folds the rest into one SearchResult per conversation id. When a batch is
 * full but too few conversations were found, collectMessages pulls another batch from the same
 * cursor, so that cursor is shared state across the calls. loadChatMessages uses the same index
 * lookup to list the matching messages of one conversation.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.filetrie.TrieCursor;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;
import app.contacts.index.EntryManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsMessageSearcher {

  /**
   * Fills result, keyed by conversation id, from one batch of ids and returns the same map.
   * keepCount is both the batch size and the target number of conversations.
   */
  private Map<String, SearchResult> collectMessages(
      ArrayList<Long> midList,
      Map<String, SearchResult> result,
      int keepCount,
      TrieCursor cursor) {
    if (!midList.isEmpty()) {
      for (long mid : midList) {
        MessageVo messageVo =
            ServiceLocator.getInstance().getGroupMessageStore().findById(mid);
        if (messageVo != null && !messageVo.isDelete) {
          ChatConversation chat =
              (ChatConversation)
                  AppDataManager.getInstance().getImDataSource().getConversation(messageVo.getCid());
          if (chat != null && !AppDataManager.getInstance().getImDataSource().isHiddenConversation(chat.getCid())) {
            // The first hit in a conversation creates its entry, with name, members and that
            // message as the preview. Later hits only append to it.
            SearchResult res = result.get(messageVo.getCid());
            if (res == null) {
              // 不存在，则新建
              res = new SearchResult();
              MessageVO messageResult = new MessageVO();
              messageResult.mids = new ArrayList<>();
              messageResult.messages = new ArrayList<>();
              messageResult.times = new ArrayList<>();
              messageResult.name = chat.getName();
              messageResult.cid = messageVo.getCid();
              messageResult.lastMessage = messageVo.getContent();
              messageResult.sendTime = messageVo.sendTime;
              messageResult.members =
                  AppDataManager.getInstance()
                      .getImDataSource()
                      .getConversation(messageVo.cid)
                      .getGroupUsers();
              res.messageVo = messageResult;
              res.type = 11;
              result.put(messageVo.getCid(), res);
            }

            // The mid check counts a message once even if the cursor yields it again in a later
            // batch, because takeUniqueIds removes duplicates only within one batch. The mids,
            // messages and times lists stay index-aligned, and count equals their length.
            if (!res.messageVo.mids.contains(String.valueOf(mid))) {
              res.messageVo.mids.add(String.valueOf(mid));
              res.messageVo.messages.add(messageVo.getContent());
              res.messageVo.times.add(messageVo.getSendTime());
              res.messageVo.count++;
            }
          }
        }
      }
      // Example with keepCount 6: a batch of 6 ids that falls into 2 conversations leaves 2 < 6
      // with a full batch, so the next 6 ids are read from the same cursor and merged. A short
      // batch means the cursor ran out, and recursion stops.
      if (result.size() < keepCount && midList.size() >= keepCount) {
        //再取一次
        ArrayList<Long> newMidList = takeUniqueIds(keepCount, cursor);
        collectMessages(newMidList, result, keepCount, cursor);
      }
    }
    return result;
  }

  /**
   * Reads up to maxCount distinct ids from the cursor's current position and leaves the cursor
   * just past the last id taken. Example: the cursor yields 5, 5, 7, 9 with maxCount 2, giving [5,
   * 7], and a later call starts at 9. A null cursor gives an empty list.
   */
  private ArrayList<Long> takeUniqueIds(int maxCount, TrieCursor cursor) {
    ArrayList<Long> result = new ArrayList<>();
    if (cursor != null) {
      while (cursor.hasNext()) {
        long mid = cursor.next();
        if (result.contains(mid)) {
          continue;
        }
        result.add(mid);
        if (--maxCount == 0) {
          break;
        }
      }
    }
    return result;
  }

  /**
   * Runs searchMessages with a limit of 60 on the background executor and hands the list to the
   * callback through the VolleyManager handler.
   */
  public void searchMessagesAsync(
      final String keyword, final DataCallback<List<SearchResult>> callback) {
    BackgroundExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            final List<SearchResult> list = searchMessages(keyword, 60);
            VolleyManager.getInstance()
                .getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        callback.onDataReceived(list);
                      }
                    });
          }
        });
  }

  /**
   * maxCount is raised to at least 6 and serves as both batch size and conversation target. The
   * returned list follows HashMap iteration order and is not sorted. No match gives an empty list.
   */
  public List<SearchResult> searchMessages(String keyword, int maxCount) {
    List<SearchResult> result = new ArrayList<>();
    if (maxCount < 6) {
      maxCount = 6;
    }
    TrieCursor cursor = EntryManager.instance.getGroupMessageEntry().ensureIndex().search(keyword);
    ArrayList<Long> midList = takeUniqueIds(maxCount, cursor);
    if (!midList.isEmpty()) {
      Map<String, SearchResult> messageAll = new HashMap<>();
      collectMessages(midList, messageAll, maxCount, cursor);

      if (!messageAll.isEmpty()) {
        result = new ArrayList<>(messageAll.values());
      }
    }
    return result;
  }

  /**
   * Takes every index hit with no cap and keeps messages that exist, are not deleted and belong to
   * an existing conversation, then only those of cid. Unlike collectMessages, hidden conversations
   * are not filtered out here.
   */
  public void loadChatMessages(
      final String cid, final String keyword, final DataCallback<List<MessageVo>> callback) {
    BackgroundExecutor.execute(
        new Runnable() {
          @Override
          public void run() {

            List<MessageVo> messages = new ArrayList<>();
            TrieCursor cursor =
                EntryManager.instance.getGroupMessageEntry().ensureIndex().search(keyword);
            ArrayList<Long> midList = takeUniqueIds(Integer.MAX_VALUE, cursor);

            if (!midList.isEmpty()) {
              for (long mid : midList) {
                MessageVo messageVo =
                    ServiceLocator.getInstance().getGroupMessageStore().findById(mid);
                if (messageVo != null && !messageVo.isDelete) {
                  ChatConversation chat =
                      (ChatConversation) AppDataManager.getInstance()
                          .getImDataSource()
                          .getConversation(messageVo.getCid());
                  if (chat != null) {

                    messages.add(messageVo);
                  }
                }
              }
            }

            final List<MessageVo> messagesNew = new ArrayList<>();

            if (messages.size() > 0) {
              for (MessageVo message : messages) {
                if (message.cid.equals(cid)) {
                  messagesNew.add(message);
                }
              }
            }
            // Sorting by MessageVo's natural order and then reversing gives descending natural
            // order.
            Collections.sort(messagesNew);
            Collections.reverse(messagesNew);

            VolleyManager.getInstance()
                .getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        callback.onDataReceived(messagesNew);
                      }
                    });
          }
        });
  }
}
