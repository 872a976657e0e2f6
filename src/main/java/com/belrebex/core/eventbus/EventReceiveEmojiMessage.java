/*
 * Carries every detail of one emoji update in public fields, all set by a single constructor in
 * parameter order.
 */
package com.belrebex.core.eventbus;

public class EventReceiveEmojiMessage {
    public String cid;

    public long masterId;
    public boolean bAdd;
    public String fromUid;
    public String userName;
    public int type;
    public long sendTime;

    /**
     * Arguments map one to one onto fields, so keep that order when adding parameters.
     */
    public EventReceiveEmojiMessage(String cid, long masterId, boolean bAdd, String fromUid, String userName, int type, long sendTime) {
        this.cid = cid;
        this.masterId = masterId;
        this.bAdd = bAdd;
        this.fromUid = fromUid;
        this.userName = userName;
        this.type = type;
        this.sendTime = sendTime;
    }

}
