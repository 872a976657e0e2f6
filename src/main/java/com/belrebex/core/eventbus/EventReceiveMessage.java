/*
 * Carries message results for a conversation: a single MessageVo, a list, an error code, paging
 * counts and flags.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.List;

public class EventReceiveMessage {
    public String cid;
    public int errorCode;
    public boolean isAdd;
    public boolean isEnd;
    public boolean isFlat;
    public boolean isInit;
    public int addOldCounts;
    public List<MessageVo> list;
    public MessageVo messageVo;
    public int animationType;

    /**
     * 删除自己发送的消息时使用
     */
    public long deleteMid;

    /**
     * Leaves every field at its default: null cid and list, zero errorCode and counts, false
     * flags.
     */
    public EventReceiveMessage() {

    }

    public EventReceiveMessage(String cid) {
        this.cid = cid;
    }

    public EventReceiveMessage(String cid, MessageVo messageVo) {
        this.cid = cid;
        this.messageVo = messageVo;
    }

}
