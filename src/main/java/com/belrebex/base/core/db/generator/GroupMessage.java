/*
 * Holds one group message as plain mutable fields, so GroupMessageDao can build it with the full
 * constructor when reading a cursor and refill it through the setters. The full constructor takes
 * its 21 arguments in the table's column order, the same order in which GroupMessageDao.readEntity
 * passes them.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the GROUP_MESSAGE table, keyed by mid. Read and written through GroupMessageDao.
 */
public class GroupMessage {

    /**
     * A null mid means the message has no key yet; on insert the database assigns one and
     * GroupMessageDao writes it back through setMid.
     */
    private Long mid;
    /**
     * Primitive fields cannot be null, so any left unset are stored as 0 or false, never as SQL
     * NULL.
     */
    private long seqId;
    private String cid;
    private String uid;
    private String name;
    private int type;
    private String content;
    private long time;
    private int status;
    private boolean needBack;
    private boolean isBida;
    private int unreadcount;
    private boolean isRead;
    private boolean isReadSuccess;
    private String extra;
    private boolean isMsmSend;
    /**
     * isDelete, isClound and isAtMe are the only wrapper-typed flags, so each has three states.
     * Null is stored as SQL NULL and read back as null rather than false.
     */
    private Boolean isDelete;
    private Boolean isClound;
    private Boolean isAtMe;
    private long parentMid;
    private boolean textHasLink;

    /**
     * Leaves mid and every object field null and every primitive at 0 or false until the setters
     * fill them.
     */
    public GroupMessage() {
    }

    /**
     * Parameter order must match the column order read by GroupMessageDao.readEntity. Swapping two
     * parameters of the same type, such as cid and uid or seqId and time, still compiles but puts
     * values in the wrong fields.
     */
    public GroupMessage(Long mid, long seqId, String cid, String uid, String name, int type, String content, long time, int status, boolean needBack, boolean isBida, int unreadcount, boolean isRead, boolean isReadSuccess, String extra, boolean isMsmSend, Boolean isDelete, Boolean isClound, Boolean isAtMe, long parentMid, boolean textHasLink) {
        this.mid = mid;
        this.seqId = seqId;
        this.cid = cid;
        this.uid = uid;
        this.name = name;
        this.type = type;
        this.content = content;
        this.time = time;
        this.status = status;
        this.needBack = needBack;
        this.isBida = isBida;
        this.unreadcount = unreadcount;
        this.isRead = isRead;
        this.isReadSuccess = isReadSuccess;
        this.extra = extra;
        this.isMsmSend = isMsmSend;
        this.isDelete = isDelete;
        this.isClound = isClound;
        this.isAtMe = isAtMe;
        this.parentMid = parentMid;
        this.textHasLink = textHasLink;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getNeedBack() {
        return needBack;
    }

    public void setNeedBack(boolean needBack) {
        this.needBack = needBack;
    }

    public boolean getIsBida() {
        return isBida;
    }

    public void setIsBida(boolean isBida) {
        this.isBida = isBida;
    }

    public int getUnreadcount() {
        return unreadcount;
    }

    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsReadSuccess() {
        return isReadSuccess;
    }

    public void setIsReadSuccess(boolean isReadSuccess) {
        this.isReadSuccess = isReadSuccess;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getIsMsmSend() {
        return isMsmSend;
    }

    public void setIsMsmSend(boolean isMsmSend) {
        this.isMsmSend = isMsmSend;
    }

    /**
     * The column may hold NULL, so callers that unbox this into a boolean must handle null first
     * or face a NullPointerException.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Boolean getIsClound() {
        return isClound;
    }

    public void setIsClound(Boolean isClound) {
        this.isClound = isClound;
    }

    public Boolean getIsAtMe() {
        return isAtMe;
    }

    public void setIsAtMe(Boolean isAtMe) {
        this.isAtMe = isAtMe;
    }

    public long getParentMid() {
        return parentMid;
    }

    public void setParentMid(long parentMid) {
        this.parentMid = parentMid;
    }

    public boolean getTextHasLink() {
        return textHasLink;
    }

    public void setTextHasLink(boolean textHasLink) {
        this.textHasLink = textHasLink;
    }
}
