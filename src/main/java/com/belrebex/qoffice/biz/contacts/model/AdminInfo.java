/*
 * Holds one organisation admin's uid, name, mobile, role codes and managed department ids, exposed
 * through AdminInfoInterface and Serializable.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.router.model.AdminInfoInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An administrator of an organization: the user, the admin roles held and the departments managed.
 */
public class AdminInfo implements Serializable, AdminInfoInterface {
    private String uid;
    private String userName;
    private String mobile;
    /**
     * Both lists start empty, so a fresh object returns empty lists. The setters store whatever is
     * passed, null included, and the getters hand back the same list for callers to change.
     */
    private List<Integer> roles = new ArrayList<>();
    private List<Long> deptIds = new ArrayList<>();

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public List<Integer> getRoles() { return roles; }
    public void setRoles(List<Integer> roles) { this.roles = roles; }
    public List<Long> getDeptIds() { return deptIds; }
    public void setDeptIds(List<Long> deptIds) { this.deptIds = deptIds; }
}
