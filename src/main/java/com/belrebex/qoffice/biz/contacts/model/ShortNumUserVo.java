/*
 * Holds one contact's uid, name and short number as a serializable value. Its identity is the uid
 * alone: equals and hashCode both read only uid, so two entries with the same uid but different
 * names or numbers count as duplicates in sets and as the same map key.
 */
package com.belrebex.qoffice.biz.contacts.model;

import java.io.Serializable;
import java.util.Objects;

public class ShortNumUserVo implements Serializable {

	public String uid;
    public String name;
    public String shortNum;

    /**
     * Two instances whose uids are both null compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShortNumUserVo.class != obj.getClass()) {
            return false;
        }
        ShortNumUserVo other = (ShortNumUserVo) obj;
        return Objects.equals(uid, other.uid);
    }

    public String getName() {
        return name;
    }

    public String getShortNum() {
        return shortNum;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
