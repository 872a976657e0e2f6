/*
 * Holds one member's registration and sign-in state for an activity and gives its uid and name
 * through MemberAble. An instance can be built empty and filled by setters, built from an IUserVo,
 * or copied from another instance. The two display flags start with opposite defaults.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;

public class ActivityMemberVo implements MemberAble {

    private String uid;
    private String name;

    private boolean isRegistered;   //是否报名

    private long regTime;           //报名时间
    /**
     * Defaults to false, while showSignTime defaults to true.
     */
    private boolean showRegTime = false;

    private boolean isSignIn;       //是否签到
    private long signTime;          //签到时间
    private boolean showSignTime = true;

    public ActivityMemberVo() {
    }

    public boolean getIsRegistered() {
        return this.isRegistered;
    }

    public boolean getIsSignIn() {
        return this.isSignIn;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public long getRegTime() {
        return this.regTime;
    }

    public boolean getShowRegTime() {
        return this.showRegTime;
    }

    public boolean getShowSignTime() {
        return this.showSignTime;
    }

    public long getSignTime() {
        return this.signTime;
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setIsSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setShowRegTime(boolean showRegTime) {
        this.showRegTime = showRegTime;
    }

    public void setShowSignTime(boolean showSignTime) {
        this.showSignTime = showSignTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public ActivityMemberVo(IUserVo user) {
        // The empty-string concatenation turns the user id into its string form; registration and
        // sign-in fields keep their defaults.
        this.uid = "" + user.getUserId();
        this.name = user.getName();
    }

    /**
     * Copies identity and both state/time pairs but not the two show flags, so the copy always has
     * showRegTime false and showSignTime true, whatever the source holds.
     */
    public ActivityMemberVo(ActivityMemberVo other) {
        this.uid = other.uid;
        this.name = other.name;
        this.isRegistered = other.isRegistered;
        this.regTime = other.regTime;
        this.isSignIn = other.isSignIn;
        this.signTime = other.signTime;
    }
}
