package com.belrebex.qoffice.biz.clouddisk.model;
import java.io.Serializable;
/**
 * A department that a shared space is shared with; type is its role there.
 */
public class ShareGroupDeptVo implements Serializable {
    public long id;
    public String name;
    public int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
