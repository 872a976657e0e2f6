/*
 * Holds one group record as plain fields, each with a getter and setter, and GroupDao copies these
 * values to and from table columns. The no-argument constructor leaves every field at its Java
 * default. The 24-argument constructor takes the fields in column order, which is how
 * GroupDao.readEntity builds an instance from a cursor. groupId is the only wrapper-typed field,
 * so it alone can be null, and GroupDao fills it in after an insert.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the GROUP table, keyed by groupId. Read and written through GroupDao.
 */
public class Group {

    /**
     * Null until the row is inserted or the id is set by hand. GroupDao binds the null so SQLite
     * assigns an id, then writes that id back through setGroupId.
     */
    private Long groupId;
    /**
     * GroupDao stores every boolean here as 1 or 0 in a NOT NULL column, so one that was never set
     * is saved as 0 and read back as false.
     */
    private boolean isNotification;
    /**
     * String fields may be null. GroupDao skips binding a null one, so it is stored as NULL and
     * comes back as null.
     */
    private String name;
    private String urlList;
    private String pinyin;
    private String chatBackgroud;
    private String groupToken;
    /**
     * Primitive long kept in a NOT NULL column; it is saved as 0 when never set.
     */
    private long memberVersion;
    private String createId;
    /**
     * Bound as a long by GroupDao and read back with getInt, as is type.
     */
    private int memberCount;
    private boolean isSecurit;
    private int type;
    private String notice;
    private long orgId;
    private long departmentId;
    private boolean backMask;
    private boolean joinAuth;
    private boolean joinOnlyAdmin;
    private boolean canSendBida;
    private boolean canUseAt;
    private boolean autoFeedback;
    private boolean onlyShowNick;
    private boolean useCloudDisk;
    private long cloudDiskId;

    /**
     * Leaves groupId null and every primitive at 0 or false. GroupDao's readEntity(Cursor, Group,
     * int) can then fill the instance in place.
     */
    public Group() {
    }

    /**
     * Parameter order equals GroupDao.Properties ordinals 0 to 23, and GroupDao.readEntity passes
     * its arguments positionally. Reordering parameters of the same type without changing that
     * call would silently swap values; orgId and departmentId, for example, are both long.
     */
    public Group(Long groupId, boolean isNotification, String name, String urlList, String pinyin, String chatBackgroud, String groupToken, long memberVersion, String createId, int memberCount, boolean isSecurit, int type, String notice, long orgId, long departmentId, boolean backMask, boolean joinAuth, boolean joinOnlyAdmin, boolean canSendBida, boolean canUseAt, boolean autoFeedback, boolean onlyShowNick, boolean useCloudDisk, long cloudDiskId) {
        this.groupId = groupId;
        this.isNotification = isNotification;
        this.name = name;
        this.urlList = urlList;
        this.pinyin = pinyin;
        this.chatBackgroud = chatBackgroud;
        this.groupToken = groupToken;
        this.memberVersion = memberVersion;
        this.createId = createId;
        this.memberCount = memberCount;
        this.isSecurit = isSecurit;
        this.type = type;
        this.notice = notice;
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.backMask = backMask;
        this.joinAuth = joinAuth;
        this.joinOnlyAdmin = joinOnlyAdmin;
        this.canSendBida = canSendBida;
        this.canUseAt = canUseAt;
        this.autoFeedback = autoFeedback;
        this.onlyShowNick = onlyShowNick;
        this.useCloudDisk = useCloudDisk;
        this.cloudDiskId = cloudDiskId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /**
     * GroupDao calls getIsNotification and getIsSecurit by these exact names when binding, so
     * renaming them breaks both bindValues overloads.
     */
    public boolean getIsNotification() {
        return isNotification;
    }

    public void setIsNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlList() {
        return urlList;
    }

    public void setUrlList(String urlList) {
        this.urlList = urlList;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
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

    public long getMemberVersion() {
        return memberVersion;
    }

    public void setMemberVersion(long memberVersion) {
        this.memberVersion = memberVersion;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public boolean getIsSecurit() {
        return isSecurit;
    }

    public void setIsSecurit(boolean isSecurit) {
        this.isSecurit = isSecurit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public boolean getBackMask() {
        return backMask;
    }

    public void setBackMask(boolean backMask) {
        this.backMask = backMask;
    }

    public boolean getJoinAuth() {
        return joinAuth;
    }

    public void setJoinAuth(boolean joinAuth) {
        this.joinAuth = joinAuth;
    }

    public boolean getJoinOnlyAdmin() {
        return joinOnlyAdmin;
    }

    public void setJoinOnlyAdmin(boolean joinOnlyAdmin) {
        this.joinOnlyAdmin = joinOnlyAdmin;
    }

    public boolean getCanSendBida() {
        return canSendBida;
    }

    public void setCanSendBida(boolean canSendBida) {
        this.canSendBida = canSendBida;
    }

    public boolean getCanUseAt() {
        return canUseAt;
    }

    public void setCanUseAt(boolean canUseAt) {
        this.canUseAt = canUseAt;
    }

    public boolean getAutoFeedback() {
        return autoFeedback;
    }

    public void setAutoFeedback(boolean autoFeedback) {
        this.autoFeedback = autoFeedback;
    }

    public boolean getOnlyShowNick() {
        return onlyShowNick;
    }

    public void setOnlyShowNick(boolean onlyShowNick) {
        this.onlyShowNick = onlyShowNick;
    }

    public boolean getUseCloudDisk() {
        return useCloudDisk;
    }

    public void setUseCloudDisk(boolean useCloudDisk) {
        this.useCloudDisk = useCloudDisk;
    }

    /**
     * Read for the last statement parameter, 24, in both GroupDao bindValues overloads.
     */
    public long getCloudDiskId() {
        return cloudDiskId;
    }

    public void setCloudDiskId(long cloudDiskId) {
        this.cloudDiskId = cloudDiskId;
    }
}
