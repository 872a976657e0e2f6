/*
 * Holds one record tied to a message id: sender uid and name, send time, chat id, the numbers type
 * and masterId, and the flag bAdd, with a getter and setter for each. The no-argument constructor
 * leaves masterId at 0 and bAdd true; the full constructor overwrites both with its arguments.
 */
package com.belrebex.base.core.db.entity;

public class EmojiMessageEntity {
    /**
     * 消息id
     */
    private long msgId;

    /**
     * 发送者uid
     */
    private String uid;

    /**
     * 发送者name
     */
    private String userName;

    /**
     * 行为类型
     */
    private int type;

    /**
     * 发送时间
     */
    private long sendTime;

    /**
     * 大类表情id
     */
    private long masterId = 0;

    /**
     * 是否添加行为
     */
    private boolean bAdd = true;

    /**
     * chatId
     */
    private long chatId;

    public EmojiMessageEntity() {
    }

    /**
     * bAdd has two accessor pairs, getBAdd/setBAdd and isbAdd/setbAdd, which read and write the
     * same field, so either spelling can be used and both always agree.
     */
    public boolean getBAdd() {
        return this.bAdd;
    }

    public long getChatId() {
        return this.chatId;
    }

    public long getMasterId() {
        return this.masterId;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public int getType() {
        return this.type;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isbAdd() {
        return this.bAdd;
    }

    public void setBAdd(boolean bAdd) {
        this.bAdd = bAdd;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setbAdd(boolean bAdd) {
        this.bAdd = bAdd;
    }

    /**
     * Arguments are positional, and msgId, sendTime, masterId and chatId are all longs, so
     * swapping two of them compiles and stores wrong values.
     */
    public EmojiMessageEntity(long msgId, String uid, String userName, int type, long sendTime, long masterId, boolean bAdd, long chatId) {
        this.msgId = msgId;
        this.uid = uid;
        this.userName = userName;
        this.type = type;
        this.sendTime = sendTime;
        this.masterId = masterId;
        this.bAdd = bAdd;
        this.chatId = chatId;
    }
}
