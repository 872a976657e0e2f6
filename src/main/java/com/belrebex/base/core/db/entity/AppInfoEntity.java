/*
 * Holds one app entry as a mutable bean of twenty-eight private fields, each with one getter and
 * one setter, and no logic of its own. A caller either starts from the no-argument constructor and
 * applies setters, or fills every field at once through the positional constructor. Accessors
 * store and return the given value or reference as is, with no checks or conversion. Instances
 * share no state, and no call order is required.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the APP_INFO_ENTITY table, keyed by id. Read and written through AppInfoEntityDao.
 */
public class AppInfoEntity {

    /**
     * A Long, so it can be null; the no-argument constructor leaves it null, while every primitive
     * field here starts at 0 or false.
     */
    private Long id;
    private int targetType;
    private String target;
    private String name;
    private String icon;
    /**
     * An int, while siteId, accountId, shortCutId and orgId are long; a long id copied in here
     * needs an explicit cast, which keeps only the low 32 bits.
     */
    private int parentId;
    private int sequence;
    private int type;
    private String appId;
    private int appSrc;
    private int rGet;
    private String desc;
    private int isNew;
    private long siteId;
    private long accountId;
    private long shortCutId;
    private int tokenType;
    private int isHot;
    /**
     * The only boolean field, so it defaults to false, and its getter uses the get prefix rather
     * than is.
     */
    private boolean needUpdateApp;
    private String bgColor;
    private String tokenParam;
    private String message;
    private String searchConfig;
    private String bubbleName;
    private long orgId;
    private int appType;
    private String pinYin;
    private String shortPinYin;

    /**
     * Leaves String fields null, numeric fields 0 and needUpdateApp false until setters run.
     */
    public AppInfoEntity() {
    }

    /**
     * Parameters follow field declaration order, and many neighbours share a type, such as
     * parentId, sequence and type, all int. Swapping two of them still compiles and silently
     * stores each value in the other field, so callers must match this order exactly. Ints passed
     * to the long parameters widen without loss.
     */
    public AppInfoEntity(Long id, int targetType, String target, String name, String icon, int parentId, int sequence, int type, String appId, int appSrc, int rGet, String desc, int isNew, long siteId, long accountId, long shortCutId, int tokenType, int isHot, boolean needUpdateApp, String bgColor, String tokenParam, String message, String searchConfig, String bubbleName, long orgId, int appType, String pinYin, String shortPinYin) {
        this.id = id;
        this.targetType = targetType;
        this.target = target;
        this.name = name;
        this.icon = icon;
        this.parentId = parentId;
        this.sequence = sequence;
        this.type = type;
        this.appId = appId;
        this.appSrc = appSrc;
        this.rGet = rGet;
        this.desc = desc;
        this.isNew = isNew;
        this.siteId = siteId;
        this.accountId = accountId;
        this.shortCutId = shortCutId;
        this.tokenType = tokenType;
        this.isHot = isHot;
        this.needUpdateApp = needUpdateApp;
        this.bgColor = bgColor;
        this.tokenParam = tokenParam;
        this.message = message;
        this.searchConfig = searchConfig;
        this.bubbleName = bubbleName;
        this.orgId = orgId;
        this.appType = appType;
        this.pinYin = pinYin;
        this.shortPinYin = shortPinYin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAppSrc() {
        return appSrc;
    }

    public void setAppSrc(int appSrc) {
        this.appSrc = appSrc;
    }

    /**
     * Bean introspection keeps the two leading capitals, so it names this property RGet rather
     * than rGet; any name-based mapping must use that spelling.
     */
    public int getRGet() {
        return rGet;
    }

    public void setRGet(int rGet) {
        this.rGet = rGet;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getShortCutId() {
        return shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    /**
     * Named with get, not is. Bean introspection accepts either prefix for a boolean, so the
     * property is still found as needUpdateApp.
     */
    public boolean getNeedUpdateApp() {
        return needUpdateApp;
    }

    public void setNeedUpdateApp(boolean needUpdateApp) {
        this.needUpdateApp = needUpdateApp;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTokenParam() {
        return tokenParam;
    }

    public void setTokenParam(String tokenParam) {
        this.tokenParam = tokenParam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSearchConfig() {
        return searchConfig;
    }

    public void setSearchConfig(String searchConfig) {
        this.searchConfig = searchConfig;
    }

    public String getBubbleName() {
        return bubbleName;
    }

    public void setBubbleName(String bubbleName) {
        this.bubbleName = bubbleName;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * The capital Y makes the bean property pinYin, which differs from the all-lowercase pinyin
     * property of CloudDiskSpaceEntity.
     */
    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getShortPinYin() {
        return shortPinYin;
    }

    public void setShortPinYin(String shortPinYin) {
        this.shortPinYin = shortPinYin;
    }
}
