package com.belrebex.qoffice.biz.friends.model;

import com.belrebex.protocol.contactsmatching.MatchingPeople;

/**
 * A phone contact that the server matched to a user, with whether that user has activated an account
 * and, when known, the user's organization.
 */
public class MatchedPeople {
    private String uid;
    private String mobile;
    private String userName;
    private long orgId;
    private String orgName;
    private boolean activated;

    public void convertMatchingPeople(MatchingPeople people, boolean activated) {
        this.uid = people.getUid();
        this.mobile = people.getMobile();
        this.activated = activated;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getMobile() { return mobile; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public long getOrgId() { return orgId; }
    public void setOrgId(long orgId) { this.orgId = orgId; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public boolean isActivated() { return activated; }
}
