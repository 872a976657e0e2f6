/*
 * Carries a user's identity, contacts, organisation and department as a plain bean with public
 * fields and matching getters and setters, so either way of access reads and writes the same
 * values.
 */
package com.belrebex.qoffice.biz.contacts.model;

import java.io.Serializable;

/**
 * A user as the web (H5) pages see it; ContactsMapper converts it to and from UserVo.
 */
public class UserHVo implements Serializable {
    public String uid;
    public String name;
    public String mobile;
    public String email;
    public String virtualCellPhone;
    public String virtualCode;
    /**
     * Both ids are numbers and stay 0 until set, while the text fields stay null.
     */
    public long orgId;
    public String orgName;
    /**
     * Under the bean naming of isLogin() and setLogin(), the property this field backs is called
     * login.
     */
    public boolean isLogin;
    public long departmentId;
    public String departName;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getVirtualCellPhone() { return virtualCellPhone; }
    public void setVirtualCellPhone(String virtualCellPhone) { this.virtualCellPhone = virtualCellPhone; }
    public String getVirtualCode() { return virtualCode; }
    public void setVirtualCode(String virtualCode) { this.virtualCode = virtualCode; }
    public long getOrgId() { return orgId; }
    public void setOrgId(long orgId) { this.orgId = orgId; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public boolean isLogin() { return isLogin; }
    public void setLogin(boolean login) { isLogin = login; }
    public long getDepartmentId() { return departmentId; }
    public void setDepartmentId(long departmentId) { this.departmentId = departmentId; }
    public String getDepartName() { return departName; }
    public void setDepartName(String departName) { this.departName = departName; }
}
