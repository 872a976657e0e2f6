/*
 * A mutable app entry that crosses screens as a Parcelable, as a Serializable and as a list item.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order with the
 * same types, so a new field has to be added to both. Identity in equals, hashCode and
 * getListItemId rests on appId and shortCutId only, so entries that differ in other fields still
 * compare equal. clone is shallow, so a copy shares its VisibleVo with the original.
 */
package com.belrebex.qoffice.biz.work.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.qoffice.biz.circle.adapter.BaseLoadMoreAdapter;

import java.io.Serializable;
import java.util.Objects;

/**
 * A shortcut (an app entry) on the work page.
 */
public class Shortcut implements Serializable, Parcelable, Cloneable, BaseLoadMoreAdapter.ListItem {
    private int type;
    private int targetType;
    private String target;
    private String name;
    private String icon;
    private int parentId;
    private int sequence;
    private String appId;
    private int appSrc;
    private int rGet;
    private long shortCutId;
    private String desc;
    private int isNew;
    private int isHot;
    private long siteId;
    private long accountId;
    /**
     * The only nested object; it may be null and travels inside the parcel through VisibleVo's own
     * Parcelable code.
     */
    private VisibleVo visibleSetting;
    private int isVisibleModified;
    private int tokenType;
    private long gId;
    /**
     * Parceled as the int 1 or 0.
     */
    private boolean needUpdateApp;
    private String bgColor;
    private String tokenParam;
    private String message;
    private String searchConfig;
    private int xsTag;
    private String bubbleName;
    private int tag;

    public Shortcut() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; one mismatch shifts every field
     * after it.
     */
    protected Shortcut(Parcel in) {
        type = in.readInt();
        targetType = in.readInt();
        target = in.readString();
        name = in.readString();
        icon = in.readString();
        parentId = in.readInt();
        sequence = in.readInt();
        appId = in.readString();
        appSrc = in.readInt();
        rGet = in.readInt();
        shortCutId = in.readLong();
        desc = in.readString();
        isNew = in.readInt();
        isHot = in.readInt();
        siteId = in.readLong();
        accountId = in.readLong();
        // VisibleVo's class loader lets the parcel find its CREATOR.
        visibleSetting = in.readParcelable(VisibleVo.class.getClassLoader());
        isVisibleModified = in.readInt();
        tokenType = in.readInt();
        gId = in.readLong();
        // Any value other than 1 reads back as false.
        needUpdateApp = in.readInt() == 1;
        bgColor = in.readString();
        tokenParam = in.readString();
        message = in.readString();
        searchConfig = in.readString();
        xsTag = in.readInt();
        bubbleName = in.readString();
        tag = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild a Shortcut, or an array of them, from
     * a parcel.
     */
    public static final Creator<Shortcut> CREATOR = new Creator<Shortcut>() {
        @Override
        public Shortcut createFromParcel(Parcel in) {
            return new Shortcut(in);
        }

        @Override
        public Shortcut[] newArray(int size) {
            return new Shortcut[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the contract read back by the Parcel constructor.
        dest.writeInt(type);
        dest.writeInt(targetType);
        dest.writeString(target);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(parentId);
        dest.writeInt(sequence);
        dest.writeString(appId);
        dest.writeInt(appSrc);
        dest.writeInt(rGet);
        dest.writeLong(shortCutId);
        dest.writeString(desc);
        dest.writeInt(isNew);
        dest.writeInt(isHot);
        dest.writeLong(siteId);
        dest.writeLong(accountId);
        // The flags are passed on so the nested VisibleVo is written under the same rules.
        dest.writeParcelable(visibleSetting, flags);
        dest.writeInt(isVisibleModified);
        dest.writeInt(tokenType);
        dest.writeLong(gId);
        dest.writeInt(needUpdateApp ? 1 : 0);
        dest.writeString(bgColor);
        dest.writeString(tokenParam);
        dest.writeString(message);
        dest.writeString(searchConfig);
        dest.writeInt(xsTag);
        dest.writeString(bubbleName);
        dest.writeInt(tag);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getShortCutId() {
        return shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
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

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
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

    public VisibleVo getVisibleSetting() {
        return visibleSetting;
    }

    public void setVisibleSetting(VisibleVo visibleSetting) {
        this.visibleSetting = visibleSetting;
    }

    public int getIsVisibleModified() {
        return isVisibleModified;
    }

    public void setIsVisibleModified(int isVisibleModified) {
        this.isVisibleModified = isVisibleModified;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public long getGId() {
        return gId;
    }

    public void setGId(long gId) {
        this.gId = gId;
    }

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

    public int getXsTag() {
        return xsTag;
    }

    public void setXsTag(int xsTag) {
        this.xsTag = xsTag;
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

    /**
     * Returns the same int as getIsHot.
     */
    public int isHot() {
        return isHot;
    }

    /** The key of the shortcut's badges and red dots. */
    public String getUniqueId() {
        // Only appId counts, so two shortcuts of one app with different shortCutIds share badges
        // and red dots.
        return appId;
    }

    @Override
    public String getListItemId() {
        // Example: appId "a1" and shortCutId 7 give "a1_7"; a null appId gives "null_7".
        return appId + "_" + shortCutId;
    }

    /** The same app entry: the same app id and shortcut id. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses.
        if (!(o instanceof Shortcut)) {
            return false;
        }
        Shortcut that = (Shortcut) o;
        // Objects.equals lets null appIds match each other.
        return shortCutId == that.shortCutId && Objects.equals(appId, that.appId);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so Shortcuts behave in hash sets, as map keys
        // and in List.contains, as ToolGroupView uses on its chosen list.
        return Objects.hash(appId, shortCutId);
    }

    @Override
    public Shortcut clone() {
        try {
            // Object.clone copies each field as is; strings are immutable, but visibleSetting is
            // shared, so changing the copy's VisibleVo in place changes the original's.
            return (Shortcut) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
