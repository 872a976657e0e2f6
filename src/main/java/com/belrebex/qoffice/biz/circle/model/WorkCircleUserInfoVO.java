/*
 * Holds one user's work-circle profile: background url, manager flag, name, uid, and like and
 * comment counts. WorkCircleRepository.loadUserInfo produces it through CircleMapper. Every field
 * has a setter, and the counts read 0 until set.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class WorkCircleUserInfoVO implements Serializable {
    private String backUrl;
    private boolean manager;
    private String userName;
    private String uid;
    /**
     * Plain counts filled by setters; nothing in this class derives them.
     */
    private int likeCount;
    private int commentCount;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isManager() {
        return manager;
    }

    public String getUid() {
        return uid;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getUserName() {
        return userName;
    }
}
