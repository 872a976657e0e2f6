/*
 * Plain holder for a contact group's id, display name and int type, filled either through setters
 * or through the constructor below.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

public class RolodexGroup {

    private int type;

    /**
     * id
     */
    private long id;

    private String name;


    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RolodexGroup() {

    }

    /**
     * Arguments run id, name, type, which differs from the field order type, id, name.
     */
    public RolodexGroup(long groupId, String name, int type) {
        this.id = groupId;
        this.name = name;
        this.type = type;
    }
}
