/*
 * A search result row holding a uid, display name, phone, integer type, department text and the
 * name's pinyin units. Equality and hashing go by phone alone, so two items with the same phone
 * collapse to one in a hash set, whatever their other fields. Constructors of increasing width
 * fill these fields, and setters can change any of them afterward.
 */
package com.belrebex.router.model;

import com.belrebex.component.util.pinyin.PinyinUnit;

import java.util.List;

public class SNSearchItem {

    /**
     * Values meant for the type field. A constructor that takes no type leaves type at 0, which
     * matches none of them.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_ROLODEX = 3;

    public static final int TYPE_FRIEND = 4;
    public static final int TYPE_SHARE_USER = 5;
    private String uid;
    /**
     * name, phone and deptInfo start as empty strings, so the no-arg and two-arg constructors
     * leave no nulls there. uid and namePinyinUnits start null, and the wider constructors store
     * whatever they are passed, null included.
     */
    private String name = "";
    private String phone = "";
    private int type;
    private String deptInfo = "";
    private List<PinyinUnit> namePinyinUnits;

    public SNSearchItem() {
    }

    public SNSearchItem(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public SNSearchItem(String name, String phone, int type, String deptInfo, List<PinyinUnit> namePinyinUnits) {
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.deptInfo = deptInfo;
        this.namePinyinUnits = namePinyinUnits;
    }

    public SNSearchItem(String uid, String name, String phone, int type, String deptInfo, List<PinyinUnit> namePinyinUnits) {
        this.uid = uid;
        this.name = name;
        this.phone = phone;
        this.type = type;
        this.deptInfo = deptInfo;
        this.namePinyinUnits = namePinyinUnits;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        // Example: items built as ("A", "555") and ("B", "555") are equal despite their different
        // names. An argument that is not an SNSearchItem is never equal.
        if (o instanceof SNSearchItem) {
            SNSearchItem item = (SNSearchItem) o;
            if (phone != null) {
                return phone.equals(item.getPhone());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal phones give equal hashes. With a null phone, Object's identity
        // hash is used.
        if (phone != null) {
            return phone.hashCode();
        }
        return super.hashCode();
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String deptInfo) {
        this.deptInfo = deptInfo;
    }

    public List<PinyinUnit> getNamePinyinUnits() {
        return namePinyinUnits;
    }

    public void setNamePinyinUnits(List<PinyinUnit> namePinyinUnits) {
        this.namePinyinUnits = namePinyinUnits;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Shows only name and phone; uid, type and department are left out.
        return "SNSearchItem{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
