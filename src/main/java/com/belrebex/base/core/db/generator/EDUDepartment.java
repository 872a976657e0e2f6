/*
 * Holds one EDUDEPARTMENT row as plain fields, filled by the all-fields constructor or by setters
 * after the no-argument constructor. Only id and the String fields can be null. Unlike the same
 * field in Department, orgId is a primitive long, so it always has a value and defaults to 0 when
 * never set.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the EDUDEPARTMENT table, keyed by id. Read and written through EDUDepartmentDao.
 */
public class EDUDepartment {

    /**
     * Null until the row is inserted, when EDUDepartmentDao copies the generated rowid here.
     * hasKey reports a key only while this is non-null.
     */
    private Long id;
    private long departmentId;
    private String name;
    /**
     * Maps to a NOT NULL column, so the DAO binds it on every write, including 0 when it was never
     * set.
     */
    private long orgId;
    private long parentId;
    private String parentIds;
    private int sequence;
    private String description;
    private long userCounts;
    private String orgName;
    private long version;
    private int type;

    public EDUDepartment() {
    }

    /**
     * Parameters follow the EDUDEPARTMENT column order that EDUDepartmentDao.readEntity supplies,
     * from id at 0 to type at 11. There is no avatar parameter, so the list is one shorter than
     * Department's.
     */
    public EDUDepartment(Long id, long departmentId, String name, long orgId, long parentId, String parentIds, int sequence, String description, long userCounts, String orgName, long version, int type) {
        this.id = id;
        this.departmentId = departmentId;
        this.name = name;
        this.orgId = orgId;
        this.parentId = parentId;
        this.parentIds = parentIds;
        this.sequence = sequence;
        this.description = description;
        this.userCounts = userCounts;
        this.orgName = orgName;
        this.version = version;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getUserCounts() {
        return userCounts;
    }

    public void setUserCounts(long userCounts) {
        this.userCounts = userCounts;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
