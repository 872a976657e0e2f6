/*
 * Holds one ROLODEX_INFO row in memory as 22 fields in the table's column order. RolodexInfoDao
 * reads a row through the all-arguments constructor or the setters, and writes it by reading the
 * getters. Fields with wrapper types may be null and map to nullable columns. The two int fields
 * default to 0 and map to NOT NULL columns.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the ROLODEX_INFO table, keyed by id. Read and written through RolodexInfoDao.
 */
public class RolodexInfo {

    /**
     * The key is null until the row is inserted and greenDAO writes the assigned row id back
     * through setId.
     */
    private Long id;
    private String userId;
    private String name;
    private String org;
    /**
     * Boxed so a NULL column value stays null instead of becoming 0.
     */
    private Long managerPerson;
    private String ecid;
    private String content;
    private String cardId;
    private String phoneNum;
    private String address;
    /**
     * Nullable Integer; the DAO binds it as a long and reads it with getInt.
     */
    private Integer type;
    private String account;
    private String headAddress;
    private String createDate;
    private String updateDate;
    private String remarks;
    /**
     * Stored as 1 for true and 0 for false; any non-zero stored value reads back as true, and null
     * when the column is NULL.
     */
    private Boolean isEffective;
    private String headImagePath;
    private Long groupId;
    private String workPhones;
    /**
     * A primitive, so a new instance holds 0 and the NOT NULL column always gets a value.
     */
    private int cardType;
    /**
     * An int, not a boolean: a stored 2 comes back as 2.
     */
    private int isIdentify;

    /**
     * Used where the entity is built field by field; boxed fields start null, cardType and
     * isIdentify start 0.
     */
    public RolodexInfo() {
    }

    /**
     * The parameter order matches the column order that RolodexInfoDao.readEntity passes, so
     * reordering or inserting a parameter shifts every value after it to the wrong field.
     */
    public RolodexInfo(Long id, String userId, String name, String org, Long managerPerson, String ecid, String content, String cardId, String phoneNum, String address, Integer type, String account, String headAddress, String createDate, String updateDate, String remarks, Boolean isEffective, String headImagePath, Long groupId, String workPhones, int cardType, int isIdentify) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.org = org;
        this.managerPerson = managerPerson;
        this.ecid = ecid;
        this.content = content;
        this.cardId = cardId;
        this.phoneNum = phoneNum;
        this.address = address;
        this.type = type;
        this.account = account;
        this.headAddress = headAddress;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.remarks = remarks;
        this.isEffective = isEffective;
        this.headImagePath = headImagePath;
        this.groupId = groupId;
        this.workPhones = workPhones;
        this.cardType = cardType;
        this.isIdentify = isIdentify;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public Long getManagerPerson() {
        return managerPerson;
    }

    public void setManagerPerson(Long managerPerson) {
        this.managerPerson = managerPerson;
    }

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadAddress() {
        return headAddress;
    }

    public void setHeadAddress(String headAddress) {
        this.headAddress = headAddress;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * May return null; unboxing it straight into a boolean would throw NullPointerException.
     */
    public Boolean getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Boolean isEffective) {
        this.isEffective = isEffective;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    /**
     * Nullable Long; not covered by a unique index, so many rows may share a group id.
     */
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getWorkPhones() {
        return workPhones;
    }

    public void setWorkPhones(String workPhones) {
        this.workPhones = workPhones;
    }

    /**
     * Never null, so callers may use it without a null check.
     */
    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(int isIdentify) {
        this.isIdentify = isIdentify;
    }
}
