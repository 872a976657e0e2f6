/*
 * Holds the state of one conversation as twenty plain mutable fields with matching getters and
 * setters and no logic or validation. An instance is created either empty or through the
 * all-fields constructor, which takes values in the order the fields are declared. The boolean
 * accessors use getIs and setIs prefixes rather than the isX form.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the CONVERSATION table, keyed by cid. Read and written through ConversationDao.
 */
public class Conversation {

    /**
     * The key is the String cid. It can be null, unlike the numeric and boolean fields, which
     * default to 0 or false.
     */
    private String cid;
    private int conversationType;
    private boolean isNotification;
    private String lastMessage;
    private long lastModifyTime;
    private String name;
    /**
     * A plain int with no bounds check, so any value, including a negative one, is kept as given.
     */
    private int unreadCount;
    private String urlList;
    /**
     * The accessors keep the field's spelling, so callers must use getChatBackgroud and
     * setChatBackgroud.
     */
    private String chatBackgroud;
    private String groupToken;
    private boolean isTop;
    private boolean isAt;
    private int messageType;
    private String draft;
    private boolean isSecurit;
    private boolean isOpenState;
    private int groupType;
    /**
     * lastMid, lastPullMid and cloundMid are three adjacent long fields, and each starts at 0 when
     * the no-arg constructor is used.
     */
    private long lastMid;
    private long lastPullMid;
    private long cloundMid;

    /**
     * Every String stays null, every number 0 and every boolean false until a setter is called.
     */
    public Conversation() {
    }

    /**
     * Takes twenty positional arguments with runs of the same type, such as the three longs at the
     * end. A swapped argument still compiles but lands in the wrong field.
     */
    public Conversation(String cid, int conversationType, boolean isNotification, String lastMessage, long lastModifyTime, String name, int unreadCount, String urlList, String chatBackgroud, String groupToken, boolean isTop, boolean isAt, int messageType, String draft, boolean isSecurit, boolean isOpenState, int groupType, long lastMid, long lastPullMid, long cloundMid) {
        this.cid = cid;
        this.conversationType = conversationType;
        this.isNotification = isNotification;
        this.lastMessage = lastMessage;
        this.lastModifyTime = lastModifyTime;
        this.name = name;
        this.unreadCount = unreadCount;
        this.urlList = urlList;
        this.chatBackgroud = chatBackgroud;
        this.groupToken = groupToken;
        this.isTop = isTop;
        this.isAt = isAt;
        this.messageType = messageType;
        this.draft = draft;
        this.isSecurit = isSecurit;
        this.isOpenState = isOpenState;
        this.groupType = groupType;
        this.lastMid = lastMid;
        this.lastPullMid = lastPullMid;
        this.cloundMid = cloundMid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    /**
     * Because the getter is named getIsNotification rather than isNotification, JavaBeans tooling
     * sees a property called isNotification.
     */
    public boolean getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Stores any int as given, with no clamp at zero.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUrlList() {
        return urlList;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
    }

    public String getChatBackgroud() {
        return chatBackgroud;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    /**
     * Follows the same getIs naming as the other boolean getters.
     */
    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean getIsAt() {
        return isAt;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getDraft() {
        return draft;
    }

    /**
     * draft may be null, and no default text is substituted.
     */
    public void setDraft(String draft) {
        this.draft = draft;
    }

    public boolean getIsSecurit() {
        return isSecurit;
    }

    public void setIsSecurit(boolean isSecurit) {
        this.isSecurit = isSecurit;
    }

    public boolean getIsOpenState() {
        return isOpenState;
    }

    public void setIsOpenState(boolean isOpenState) {
        this.isOpenState = isOpenState;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Returns the stored value unchanged, which is 0 if it was never set.
     */
    public long getLastMid() {
        return lastMid;
    }

    public void setLastMid(long lastMid) {
        this.lastMid = lastMid;
    }

    public long getLastPullMid() {
        return lastPullMid;
    }

    public void setLastPullMid(long lastPullMid) {
        this.lastPullMid = lastPullMid;
    }

    public long getCloundMid() {
        return cloundMid;
    }

    public void setCloundMid(long cloundMid) {
        this.cloundMid = cloundMid;
    }
}
