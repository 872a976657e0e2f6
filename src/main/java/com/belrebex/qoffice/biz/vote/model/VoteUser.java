package com.belrebex.qoffice.biz.vote.model;

import java.io.Serializable;

/**
 * A member of a vote, as the vote's member lists show it.
 */
public class VoteUser implements Serializable {
    public String uid;
    public String name;
    public int status;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
