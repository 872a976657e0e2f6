/*
 * Holds one phone contact for matching and search: name, mobile, an md5 of the mobile, uid, an int
 * type, pinyin forms of the name and per-search match state. convertFromContacts fills it from a
 * Contacts, convertToDb copies uid, md5, mobile, name, pinyin and type into a ContactMatched row,
 * and dbToConvert reads such a row back. compareTo orders instances by short pinyin, with entries
 * whose full pinyin starts with '#' placed last.
 */
package com.belrebex.qoffice.biz.friends.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.ContactMatched;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactsMatchedVo implements Serializable, Comparable<ContactsMatchedVo> {
    /**
     * Copied to and from the database row unchanged; nothing in this class reads its value.
     */
    private int type = 0;
    /**
     * 全拼音
     */
    private String pinyin;
    /**
     * 拼音首字母
     */
    protected String pyFirst;
    /**
     * 缩写
     */
    private String shortPinyin;
    private String name;
    private String mobile;
    private String uid;
    private PhoneContactState mState;
    /**
     * 电话号码的md5
     */
    private String md5Mobile;
    private Contacts.SearchType mSearchType;

    /**
     * 姓名拼音单元
     */
    private List<PinyinUnit> mNamePinyinUnits;

    /**
     * 匹配后，显示的开始下标
     */
    private int mMatchStartIndex;

    /**
     * 匹配的关键字
     */
    private StringBuffer mMatchKeywords;

    public ContactsMatchedVo() {
        mNamePinyinUnits = new ArrayList<PinyinUnit>();
        mSearchType = Contacts.SearchType.NULL;
        mMatchKeywords = new StringBuffer();
        mMatchKeywords.delete(0, mMatchKeywords.length());
        // Starts at -1 and keeps that value until setMatchStartIndex is called.
        mMatchStartIndex = -1;
    }

    /**
     * Overwrites this instance and returns it for chaining. uid is set to an empty string, not
     * null, so SimpleUser.transfer(ContactsMatchedVo) passes on "".
     */
    public ContactsMatchedVo convertFromContacts(Contacts c, String md5) {
        setPinyin(PinyinMatcher.toPinyin(c.getName()));
        setShortPinyin(PinyinMatcher.toShortPinyin(c.getName()));
        setName(c.getName());
        setMobile(c.getPhoneNumber());
        setMd5Mobile(md5);
        setUid("");
        return this;
    }

    public ContactMatched convertToDb() {
        ContactMatched pb = new ContactMatched();
        pb.setUid(uid);
        pb.setMd5Mobile(md5Mobile);
        pb.setMobile(mobile);
        pb.setName(name);
        pb.setPinyin(pinyin);
        pb.setType(type);
        return pb;
    }

    /**
     * State, search type and match fields are left as they are. shortPinyin is not written by
     * convertToDb, so it is rebuilt from the name whenever the row's value is null or empty.
     */
    public void dbToConvert(ContactMatched p){
        uid = p.getUid();
        if(TextUtils.isEmpty(p.getShortPinyin())){
            shortPinyin = PinyinMatcher.toShortPinyin(p.getName());
        }else{
            shortPinyin = p.getShortPinyin();
        }
        md5Mobile = p.getMd5Mobile();
        mobile = p.getMobile();
        name = p.getName();
        pinyin = p.getPinyin();
        type = p.getType();
    }

    // getter and setter below---------
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMd5Mobile() {
        return md5Mobile;
    }

    public void setMd5Mobile(String md5Mobile) {
        this.md5Mobile = md5Mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Contacts toContacts() {
        return new Contacts(name, mobile);
    }

    public PhoneContactState getState() {
        return mState;
    }

    public void setState(PhoneContactState state) {
        mState = state;
    }

    public Contacts.SearchType getSearchType() {
        return mSearchType;
    }

    public void setSearchType(Contacts.SearchType type) {
        mSearchType = type;
    }

    /**
     * Clears and refills the current buffer in place, so a buffer already returned by
     * getMatchKeywords shows the new keywords.
     */
    public void setMatchKeywords(String keywords) {
        mMatchKeywords.delete(0, mMatchKeywords.length());
        mMatchKeywords.append(keywords);
    }

    public StringBuffer getMatchKeywords() {
        return mMatchKeywords;
    }

    /**
     * Replaces the buffer reference, so later String updates write into the caller's buffer.
     */
    public void setMatchKeywords(StringBuffer mbMatchKeywords) {
        this.mMatchKeywords = mbMatchKeywords;
    }

    public void setMatchStartIndex(int startIndex) {
        mMatchStartIndex = startIndex;
    }

    public int getMatchStartIndex() {
        return mMatchStartIndex;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    @Override
    public int compareTo(ContactsMatchedVo another) {
        // 首字母是非法字母的放最后面
        if (another == null || another.getPinyin() == null) {
            return 1;
        }
        if (getPinyin() == null) {
            return -1;
        }
        // Both pinyins must be non-empty here, since charAt(0) is read. Example: "#abc" against
        // "zhang" returns 1, so the '#' entry goes after.
        if (getPinyin().charAt(0) == '#' && another.getPinyin().charAt(0) != '#') {
            return 1;
        }
        if (getPinyin().charAt(0) != '#' && another.getPinyin().charAt(0) == '#') {
            return -1;
        }
        // Needs a non-null shortPinyin on this instance; two '#' entries or two normal entries
        // fall through to this comparison.
        return getShortPinyin().compareTo(another.getShortPinyin());
    }

    public List<PinyinUnit> getNamePinyinUnits() {
        return mNamePinyinUnits;
    }

    public void setNamePinyinUnits(List<PinyinUnit> NamePinyinUnits) {
        mNamePinyinUnits = NamePinyinUnits;
    }

    public String getPyFirst() {
        return pyFirst;
    }

    public void setPyFirst(String pyFirst) {
        this.pyFirst = pyFirst;
    }
}
