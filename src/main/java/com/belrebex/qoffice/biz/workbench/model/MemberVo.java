package com.belrebex.qoffice.biz.workbench.model;

import com.belrebex.router.model.MemberAble;

import java.io.Serializable;

/**
 * A member of a team schedule: a user id, a name and an order. Two members are equal when their
 * user ids are; they sort by their order in the team.
 */
public class MemberVo implements MemberAble, Serializable, Comparable<MemberVo> {

    private String uid;

    private String name;

    private int order;

    public MemberVo() {
    }

    public MemberVo(String uid, String name) {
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemberVo)) {
            return false;
        }
        String other = ((MemberVo) o).uid;
        return uid == null ? other == null : uid.equals(other);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public int compareTo(MemberVo other) {
        return Integer.compare(order, other.order);
    }
}
