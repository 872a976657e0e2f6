/*
 * Carries just uid, name and mobile for a user. Each transfer overload overwrites all three fields
 * from one source type (friend entity, friend view object, friend request entity or matched
 * contact), throws IllegalArgumentException when that source is null, and returns this so it can
 * be chained after construction.
 */
package com.belrebex.qoffice.biz.friends.model;

import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.FriendReqEntity;

public class SimpleUser {
    private String uid;
    private String name;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public SimpleUser transfer(FriendEntity friendEntity) {
        if (friendEntity == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        this.uid = friendEntity.getUid();
        this.name = friendEntity.getName();
        this.mobile = friendEntity.getMobile();
        return this;
    }


    public SimpleUser transfer(FriendVo friendVo) {
        if (friendVo == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        uid = friendVo.getUid();
        name = friendVo.getName();
        mobile = friendVo.getMobile();
        return this;
    }

    public SimpleUser transfer(FriendReqEntity entity) {
        if (entity == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        this.uid = entity.getUid();
        this.name = entity.getName();
        this.mobile = entity.getMobile();
        return this;
    }

    /**
     * Only contactsMatchedVo is checked for null; uid comes from matchedPeople, while name and
     * mobile come from the contact.
     */
    public SimpleUser transfer(ContactsMatchedVo contactsMatchedVo, MatchedPeople matchedPeople) {
        if (contactsMatchedVo == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        this.uid = matchedPeople.getUid();
        this.name = contactsMatchedVo.getName();
        this.mobile = contactsMatchedVo.getMobile();
        return this;
    }

    /**
     * uid is taken as stored on the contact, so after convertFromContacts it is an empty string.
     */
    public SimpleUser transfer(ContactsMatchedVo contactsMatchedVo) {
        if (contactsMatchedVo == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        this.uid = contactsMatchedVo.getUid();
        this.name = contactsMatchedVo.getName();
        this.mobile = contactsMatchedVo.getMobile();
        return this;
    }


}
