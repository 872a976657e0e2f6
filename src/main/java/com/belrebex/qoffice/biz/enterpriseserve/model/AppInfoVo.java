/*
 * Holds one app's placement, target, source, flags and counts as a bean read and written through
 * getters and setters. Several int fields are flags that helper methods read: isNew and isHot
 * count only the value 1, and needAlertThird any appSrc other than 0. SearchHistoryVO compares two
 * app entries by appId and target, and getUniqueId returns appId too. The pinyin units are left
 * out of the serialized form.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

import com.belrebex.component.util.pinyin.PinyinUnit;

import java.io.Serializable;
import java.util.List;

/**
 * An app as the service centre and the app search show it.
 */
public class AppInfoVo implements Serializable {
    private int targetType;
    /**
     * Together with appId, target decides whether two app history entries are the same; two
     * entries of one app with different targets stay apart.
     */
    private String target;
    private String name;
    private String icon;
    private int parentId;
    private int sequence;
    private int type;
    /**
     * appId is the app's key in several places: getUniqueId returns it, and SearchHistoryVO hashes
     * and compares by it.
     */
    private String appId;
    /**
     * Any non-zero value, for example 2, makes needAlertThird return true.
     */
    private int appSrc;
    private int rGet;
    private String desc;
    /**
     * isNew() reads this as true only when it is 1, so 2 or -1 count as not new.
     */
    private int isNew;
    private long siteId;
    private long accountId;
    private long shortCutId;
    private long orgId;
    private int tokenType;
    /**
     * Read the same way by isHot(): only 1 means hot.
     */
    private int isHot;
    private boolean needUpdateApp;
    private String message;
    private String searchConfig;
    private String bubbleName;
    private int tag;
    private int appType;
    private int msgCount;
    /**
     * Being transient, the pinyin units are skipped by Java serialization, so a deserialized copy
     * has null here and its pinyin data must be set again.
     */
    private transient List<PinyinUnit> pinyinUnits;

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

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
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

    public boolean getNeedUpdateApp() {
        return needUpdateApp;
    }

    public void setNeedUpdateApp(boolean needUpdateApp) {
        this.needUpdateApp = needUpdateApp;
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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * getIsNew returns the raw flag while this returns the boolean view; both share one field.
     */
    public boolean isNew() {
        return isNew == 1;
    }

    public boolean isHot() {
        return isHot == 1;
    }

    /** The key of the app's badges and red dots. */
    public String getUniqueId() {
        return appId;
    }

    /** Apps from outside sources (appSrc other than 0) warn before they open. */
    public boolean needAlertThird() {
        return appSrc != 0;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Null until set through setPinyinUnits, and again after deserialization.
     */
    public List<PinyinUnit> getPinyinUnits() {
        return pinyinUnits;
    }

    public void setPinyinUnits(List<PinyinUnit> pinyinUnits) {
        this.pinyinUnits = pinyinUnits;
    }
}
