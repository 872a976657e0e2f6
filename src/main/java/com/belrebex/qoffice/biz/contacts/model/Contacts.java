/*
 * Holds one phone contact for listing and search: its identifiers, name, number, email and sort
 * key, plus the state a search leaves on it. That state is the matched keywords, where the match
 * starts, the short pinyin, the name's pinyin units and whether the name or the number matched.
 * compareTo orders contacts by sort key, with non-letter keys last.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.component.util.pinyin.PinyinUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the phone's own address book, with what a search matched in it.
 */
public class Contacts implements Serializable, Comparable<Contacts> {

    /** What a search matched: nothing, the name, or the number. */
    public enum SearchType {
        NULL, Name, Number
    }

    private long contactId;
    private String name;
    private String phoneNumber;
    private String email;
    private String sortKey;
    private String virtualCellPhone;
    private String matchKeywords;
    /**
     * matchKeywords and matchStartIndex are written by whoever runs the search; this class never
     * computes them.
     */
    private int matchStartIndex;
    private String shortPinyin;
    /**
     * There is no setter; callers fill the list that getNamePinyinUnits returns, which starts
     * empty.
     */
    private List<PinyinUnit> namePinyinUnits = new ArrayList<>();
    /**
     * Starts at NULL, meaning no match yet.
     */
    private SearchType searchType = SearchType.NULL;

    public Contacts(String name) {
        this.name = name;
    }

    public Contacts(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public long getContactId() { return contactId; }
    public void setContactId(long contactId) { this.contactId = contactId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSortKey() { return sortKey; }
    public void setSortKey(String sortKey) { this.sortKey = sortKey; }
    public String getVirtualCellPhone() { return virtualCellPhone; }
    public void setVirtualCellPhone(String virtualCellPhone) { this.virtualCellPhone = virtualCellPhone; }
    public String getMatchKeywords() { return matchKeywords; }
    public void setMatchKeywords(String matchKeywords) { this.matchKeywords = matchKeywords; }
    public int getMatchStartIndex() { return matchStartIndex; }
    public void setMatchStartIndex(int matchStartIndex) { this.matchStartIndex = matchStartIndex; }
    public String getShortPinyin() { return shortPinyin; }
    public void setShortPinyin(String shortPinyin) { this.shortPinyin = shortPinyin; }
    public List<PinyinUnit> getNamePinyinUnits() { return namePinyinUnits; }
    public SearchType getSearchType() { return searchType; }
    public void setSearchType(SearchType searchType) { this.searchType = searchType; }

    /** By sort key; a key starting with '#' (not a letter) sorts after the letters. */
    @Override
    public int compareTo(Contacts another) {
        // A null sort key counts as "#", so contacts without one sort among the non-letter keys.
        String a = sortKey == null ? "#" : sortKey;
        String b = another.sortKey == null ? "#" : another.sortKey;
        boolean ha = a.startsWith("#"), hb = b.startsWith("#");
        if (ha != hb) {
            // Keys on different sides of "#" are ordered by that alone: "A" against "#1" gives -1,
            // so A comes first.
            return ha ? 1 : -1;
        }
        // Within the same group plain String order applies, so "A" comes before "B" and "#1"
        // before "#2".
        return a.compareTo(b);
    }
}
