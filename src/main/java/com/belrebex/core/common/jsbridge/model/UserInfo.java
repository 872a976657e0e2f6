/*
 * Holds a user's uid, name and mobile; with no setters here, unset fields read null.
 */
package com.belrebex.core.common.jsbridge.model;

public class UserInfo {
    private String uid;
    private String name;
    private String mobile;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
