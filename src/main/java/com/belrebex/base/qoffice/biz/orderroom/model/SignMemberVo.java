/*
 * A plain data holder: uid and name answer the MemberAble getters, and signTime is stored exactly
 * as given, with no unit or conversion applied here. All three fields go through Java
 * serialization.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import com.belrebex.router.model.MemberAble;

import java.io.Serializable;

/**
 * A meeting member with the time of signing in (0 while not signed in).
 */
public class SignMemberVo implements MemberAble, Serializable {

    private String uid;

    private String name;

    private long signTime;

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

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }
}
