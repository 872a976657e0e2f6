/*
 * Holds one friend's data as a plain Serializable bean and exposes it to other modules through
 * IFriendVo. It can be built empty or from its nine core profile fields. Besides the profile it
 * carries search state: pyFirst, matchKeywords, matchStartIndex, the name's pinyin units and the
 * search type. The name field can be reached through two accessor pairs.
 */
package com.belrebex.qoffice.biz.friends.model;

import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;

import com.belrebex.router.model.IFriendVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A friend, or a friend request (orgName, state, source and content_new are set only for requests).
 */
public class FriendVo implements Serializable, IFriendVo {
    private String uid;
    private String name;
    private String mobile;
    private String remark;
    private String pinyin;
    private String shortPinyin;
    private long modifyTime;
    private String orgLabel;
    private String noteName;
    private String orgName;
    /**
     * A primitive, so it reads 0 when it was never set.
     */
    private long orgId;
    /**
     * A boxed Short, so unlike the primitive fields it can be null when no state was set.
     */
    private Short state;
    private String source;
    private String content_new;
    private String pyFirst;
    /**
     * The search fields are set through setters, never by the constructors, and otherwise stay at
     * null, 0 or the defaults below.
     */
    private String matchKeywords;
    private int matchStartIndex;
    /**
     * Starts as an empty list rather than null so it can be iterated without a check, though
     * setNamePinyinUnits can still store null.
     */
    private List<PinyinUnit> namePinyinUnits = new ArrayList<>();
    /**
     * Starts at Contacts.SearchType.NULL rather than a null reference.
     */
    private Contacts.SearchType searchType = Contacts.SearchType.NULL;

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
    public FriendVo() {
    }

    /**
     * Sets the nine profile fields only. orgName, orgId, state, source, content_new and the search
     * fields keep their defaults.
     */
    public FriendVo(String uid, String name, String mobile, String remark, String pinyin, String shortPinyin,
                    long modifyTime, String orgLabel, String noteName) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
        this.remark = remark;
        this.pinyin = pinyin;
        this.shortPinyin = shortPinyin;
        this.modifyTime = modifyTime;
        this.orgLabel = orgLabel;
        this.noteName = noteName;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * getUserName and setUserName read and write the same name field as getName and setName, so
     * each pair sees the other's changes.
     */
    public String getUserName() { return name; }
    public void setUserName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getShortPinyin() { return shortPinyin; }
    public void setShortPinyin(String shortPinyin) { this.shortPinyin = shortPinyin; }
    public long getModifyTime() { return modifyTime; }
    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }
    public String getOrgLabel() { return orgLabel; }
    public void setOrgLabel(String orgLabel) { this.orgLabel = orgLabel; }
    public String getNoteName() { return noteName; }
    public void setNoteName(String noteName) { this.noteName = noteName; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public long getOrgId() { return orgId; }
    public void setOrgId(long orgId) { this.orgId = orgId; }
    public Short getState() { return state; }
    public void setState(Short state) { this.state = state; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getContent_new() { return content_new; }
    public void setContent_new(String content_new) { this.content_new = content_new; }
    public String getPyFirst() { return pyFirst; }
    public void setPyFirst(String pyFirst) { this.pyFirst = pyFirst; }
    public String getMatchKeywords() { return matchKeywords; }
    public void setMatchKeywords(String matchKeywords) { this.matchKeywords = matchKeywords; }
    public int getMatchStartIndex() { return matchStartIndex; }
    public void setMatchStartIndex(int matchStartIndex) { this.matchStartIndex = matchStartIndex; }
    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public List<PinyinUnit> getNamePinyinUnits() { return namePinyinUnits; }
    public void setNamePinyinUnits(List<PinyinUnit> units) { this.namePinyinUnits = units; }
    public Contacts.SearchType getSearchType() { return searchType; }
    public void setSearchType(Contacts.SearchType searchType) { this.searchType = searchType; }
}
