/*
 * Searches indexed chat messages by keyword. Ids come from the message index cursor and are
 * resolved through the message store; messages that are deleted, or whose conversation the IM data
 * source does not return, are dropped. searchMessages groups hits into one SearchResult per
 * conversation and pulls more batches of ids from the same cursor when too few conversations turn
 * up. asyncLoadMessages instead returns every hit of one conversation, sorted. The async methods
 * run on BackgroundExecutor and hand results to the callback through VolleyManager's handler, and
 * nothing is kept between calls.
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

public class MessageSearchHelper {

    /**
     * Reads up to nums distinct ids from the cursor, skipping ids already read in this call, and
     * stops once nums new ids are collected. A nums of zero or less never reaches zero after
     * decrementing, so the whole cursor is read. A null cursor gives an empty list and any
     * exception gives null. Example: nums 3 with a cursor yielding 5,5,8,9,11 returns [5,8,9].
     */
    private ArrayList<Long> readMessageIds(int nums, TrieCursor cursor) {
        try {
            ArrayList<Long> result = new ArrayList<Long>();
            if (cursor != null) {
                while (cursor.hasNext()) {
                    long nextMessageId = cursor.next();
                    if (!result.contains(nextMessageId)) {
                        result.add(nextMessageId);
                        nums -= 1;
                        if (nums == 0) {
                            break;
                        }
                    }
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Runs searchMessages with a count of 60 off the calling thread, then posts the list to the
     * callback through VolleyManager's handler rather than calling it on the background thread.
     */
    public void asyncSearchMessages(final String keyWord, final DataCallback<List<SearchResult>> callback) {

        BackgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final List<SearchResult> searchResults = searchMessages(keyWord, 60);

                VolleyManager
                        .getInstance()
                        .getHandler()
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(searchResults);
                            }
                        });

            }
        });
    }

    /**
     * Loads every indexed hit for keyWord that belongs to conversation cid. Results are sorted by
     * MessageVo's natural order and then reversed, so the callback gets them in descending
     * compareTo order.
     */
    public void asyncLoadMessages(final String cid, final String keyWord, final DataCallback<List<MessageVo>> callback) {
        BackgroundExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final List<MessageVo> result = new ArrayList<>();
                TrieCursor cursor = EntryManager.getInstance().getSingleMessageEntry().ensureIndex().search(keyWord);
                // Integer.MAX_VALUE as the limit means the whole cursor is read in one batch.
                ArrayList<Long> messageIds = readMessageIds(Integer.MAX_VALUE, cursor);
                if (!messageIds.isEmpty()) {
                    for (Long messageId : messageIds) {
                        MessageVo messageVo = ServiceLocator.getInstance().getSingleMessageStore().getMessage(messageId);
                        if (messageVo != null && !messageVo.isDelete) {

                            // Hits whose conversation the IM data source does not return are
                            // skipped, as in collectMessagesByIds.
                            ChatConversation imCidVo = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(messageVo.getCid());
                            if (imCidVo == null) {
                                continue;
                            }
                            result.add(messageVo);
                        }
                    }
                }

                final List<MessageVo> finalResult = new ArrayList<>();
                if (result.size() > 0) {
                    for (MessageVo messageVo : result) {
                        // The conversation filter runs only after all hits are loaded, so every
                        // match in the index is resolved from the store even though only one
                        // conversation is kept.
                        if (messageVo.cid.equals(cid)) {
                            finalResult.add(messageVo);
                        }
                    }
                }
                // Collections.sort relies on MessageVo being Comparable; reversing afterwards
                // turns ascending order into descending.
                Collections.sort(finalResult);
                Collections.reverse(finalResult);
                VolleyManager
                        .getInstance()
                        .getHandler()
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(finalResult);
                            }
                        });
            }
        });
    }

    /**
     * count is raised to at least 6 (for example 3 becomes 6) and serves both as the id batch size
     * and as the target number of conversations. The list is built from HashMap values, so
     * conversations come back in no defined order; with no hits it is empty.
     */
    public List<SearchResult> searchMessages(String keyWord, int count) {
        List<SearchResult> result = new ArrayList<SearchResult>();
        if (count < 6) {
            count = 6;
        }
        TrieCursor cursor = EntryManager.getInstance().getSingleMessageEntry().ensureIndex().search(keyWord);
        ArrayList<Long> messageIds = readMessageIds(count, cursor);
        if (!messageIds.isEmpty()) {
            Map<String, SearchResult> TempResult = new HashMap<String, SearchResult>();
            // The same cursor is passed on so collectMessagesByIds can keep reading past the first
            // batch.
            TempResult = collectMessagesByIds(messageIds, TempResult, count, cursor);
            if (!TempResult.isEmpty()) {
                result = new ArrayList<SearchResult>(TempResult.values());
            }

        }
        return result;
    }


    /**
     * Adds each live message to the SearchResult of its conversation. The first hit creates that
     * result with the conversation name and that message's content and send time. Later hits only
     * append their id, content and time and raise count. The given map is changed in place and
     * returned.
     */
    private Map<String, SearchResult> collectMessagesByIds(ArrayList<Long> messageIds, Map<String, SearchResult> result, int count,
                                                           TrieCursor cursor) {
        if (!messageIds.isEmpty()) {
            for (Long messageId : messageIds) {
                MessageVo messageVo = ServiceLocator.getInstance().getSingleMessageStore().getMessage(messageId);
                if (messageVo != null && !messageVo.isDelete) {

                    ChatConversation imCidVo = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(messageVo.getCid());
                    if (imCidVo == null) {
                        continue;
                    }
                    SearchResult searchResult = result.get(messageVo.getCid());
                    if (searchResult == null) {
                        searchResult = new SearchResult();
                        MessageVO vo = new MessageVO();
                        vo.mids = new ArrayList<>();
                        vo.messages = new ArrayList<>();
                        vo.times = new ArrayList<>();
                        vo.cid = messageVo.getCid();
                        vo.name = imCidVo.getName();
                        vo.lastMessage = messageVo.getContent();
                        vo.sendTime = messageVo.sendTime;
                        searchResult.messageVo = vo;
                        searchResult.type = 10;
                        result.put(messageVo.getCid(), searchResult);
                    }

                    searchResult.messageVo.mids.add(String.valueOf(messageId));
                    searchResult.messageVo.messages.add(messageVo.getContent());
                    searchResult.messageVo.times.add(messageVo.getSendTime());
                    searchResult.messageVo.count += 1;
                }
            }
            // fewer conversations than wanted: read the next batch of ids from the same cursor
            if (result.size() < count && messageIds.size() >= count) {
                // Example with count 60: a first batch of 60 ids spread over 12 conversations
                // gives 12 < 60 with a full batch, so 60 more ids are read. A batch shorter than
                // 60 means the cursor ran out, and recursion stops. The return value is ignored
                // because the same map is filled.
                collectMessagesByIds(readMessageIds(count, cursor), result, count, cursor);
            }
        }
        return result;
    }

}
