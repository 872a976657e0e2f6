/*
 * A person on a task, with a uid and a display name; equality and hash follow only the uid, so
 * sets and maps of them deduplicate by uid.
 */
package com.belrebex.qoffice.biz.task.model;

import com.belrebex.router.model.MemberAble;

import java.io.Serializable;

/**
 * A person on a task (creator, charger, member or notifier). Identity is the uid alone.
 */
public class TaskUserVO implements MemberAble, Serializable {

    private String uid;

    private String name;

    public TaskUserVO() {
    }

    public TaskUserVO(String uid) {
        this.uid = uid;
    }

    public TaskUserVO(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskUserVO)) {
            return false;
        }
        String other = ((TaskUserVO) o).uid;
        // Two null uids are equal and names are ignored, so ("7", "Ann") equals ("7", "Bob").
        return uid != null ? uid.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; changing uid on an object already in a HashSet or used as a
        // HashMap key loses it there.
        return uid != null ? uid.hashCode() : 0;
    }
}
