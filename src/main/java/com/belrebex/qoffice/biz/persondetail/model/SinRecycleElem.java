/*
 * Holds one row of a person detail list: a label key, a value and three int codes picked from the
 * constant groups below. The codes give the row's layout kind, how its data is treated, and what a
 * click does. Department id and name are optional extras set after construction, and vo is a
 * public link to the source user record.
 */
package com.belrebex.qoffice.biz.persondetail.model;

import com.belrebex.qoffice.biz.contacts.model.UserVo;

public class SinRecycleElem {
    /**
     * Codes for the type field.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_REMARK = 1;
    public static final int TYPE_DIVIDER = 2;


    /**
     * Codes for the datatype field.
     */
    public static final int DATATYPE_TEXT = 0;
    public static final int DATATYPE_PHONE = 1;
    public static final int DATATYPE_PHONE_HIDE = 2;
    public static final int DATATYPE_EMAIL = 3;
    public static final int DATATYPE_CUSTOM = 4;
    public static final int DATATYPE_DEPART = 5;
    public static final int DATATYPE_FIXED_PHONE = 6;


    /**
     * Codes for clickType; CLICK_NULL uses -1, apart from the 0-based actions.
     */
    public static final int CLICK_NULL = -1;
    public static final int CLICK_PHONE = 0;
    public static final int CLICK_SHORTNUM = 1;
    public static final int CLICK_GUDING = 2;
    public static final int CLICK_OTHER = 3;
    public static final int CLICK_DEPART = 4;

    private String key;
    private String value;
    private int type;
    private int datatype;
    private int clickType;

    /**
     * Not set by the constructor; stays 0 until setDepartmentId is called.
     */
    private long departmentId;

    /**
     * Stays null until setDepartmentName is called.
     */
    private String departmentName;

    /**
     * Public and never assigned inside this class.
     */
    public UserVo vo;

    /**
     * The codes are stored as given, with no check against the constants.
     */
    public SinRecycleElem(String key, String value, int type, int datatype , int clickType) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.datatype = datatype;
        this.clickType = clickType;
    }

    public int getClickType() {
        return clickType;
    }

    public int getDatatype() {
        return datatype;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
