/*
 * Holds one restriction entry as an int type together with a department id, a name and a uid.
 * Every field can be set and read, and nothing checks which combination a given type calls for.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class RestrictVO implements Serializable {
    private int type;
    private long deptId;
    private String name;
    private String uid;

    public void setType(int type) {
        this.type = type;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }
}
