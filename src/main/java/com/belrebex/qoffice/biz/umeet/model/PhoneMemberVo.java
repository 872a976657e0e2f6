/*
 * Describes one participant of a phone meeting: user id, phone, name, role, mute flag, source type
 * and state, plus a virtual number and code and two flags that start as true. Instances are built
 * from a protocol CallUser, a router IUserVo or explicit values, and are handed out through
 * IPhoneMemberVo. Equality treats a shared real user id, or failing that an equal phone, as the
 * same person. getDisplayName falls back to the phone when no name is set.
 */
package com.belrebex.qoffice.biz.umeet.model;

import android.text.TextUtils;

import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.router.model.IPhoneMemberVo;
import com.belrebex.router.model.IUserVo;

import java.io.Serializable;

public class PhoneMemberVo implements Serializable, IPhoneMemberVo {
    /**
     * userId, phone and name start as empty strings, so constructors that omit them leave ""
     * rather than null, and equals then decides by phone alone.
     */
    private String   userId       = "";
    private String   phone        = "";
    private String   name         = "";
    private int      role;
    // 是否被禁言标识
    private boolean isForbidden;
    // 来源类型
    private int      fromType;
    private String   virtualCellPhone;
    private String virtualCode;
    private boolean phoneLegal = true;//判断该手机号是否为合法手机号
    /**
     * Starts as true; only setIsColleague changes it.
     */
    private boolean isColleague = true;
    private String bussinessCardIV = "";
    /**
     * 状态
     */
    private int state;

    public PhoneMemberVo() {
    }

    /**
     * Only phone is set, so userId stays "" and equality for this member rests on the phone.
     */
    public PhoneMemberVo(String phone) {
        this.phone = phone;
    }

    public PhoneMemberVo(String name, String phone, int role, boolean isForbidden, int fromType, int state) {
        this.phone = phone;
        this.name = name;
        this.role = role;
        this.isForbidden = isForbidden;
        this.fromType = fromType;
        this.state = state;
    }

    public PhoneMemberVo(String userId, String name, String phone, int role, boolean isForbidden, int fromType, int state) {
        this.userId = userId;
        this.phone = phone;
        this.name = name;
        this.role = role;
        this.isForbidden = isForbidden;
        this.fromType = fromType;
        this.state = state;
    }

    public PhoneMemberVo(String userId, String name, String phone, int role, boolean isForbidden, int fromType, String bussinessCardIV, int state) {
        this.userId = userId;
        this.phone = phone;
        this.name = name;
        this.role = role;
        this.isForbidden = isForbidden;
        this.fromType = fromType;
        this.bussinessCardIV = bussinessCardIV;
        this.state = state;
    }

    /**
     * Null mobile, username or uid from the protocol become empty strings, keeping these three
     * fields non-null; role, state and the flags keep their defaults.
     */
    public PhoneMemberVo(CallUser user) {
        this.phone = user.getMobile() == null ? "" : user.getMobile();
        this.name = user.getUsername() == null ? "" : user.getUsername();
        this.userId = user.getUid() == null ? "" : user.getUid();
    }

    /**
     * Copies the three values as given, without the null-to-empty mapping the CallUser constructor
     * applies.
     */
    public PhoneMemberVo(IUserVo user) {
        this.phone = user.getMobile();
        this.name = user.getName();
        this.userId = user.getUid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PhoneMemberVo.class != o.getClass()) return false;

        PhoneMemberVo vo = (PhoneMemberVo) o;

        // A shared userId is enough; "0", the uid of an address-book contact with no account, is
        // no user id. Otherwise phone alone decides, so members with different userIds but the
        // same phone are still equal.
        if (!TextUtils.isEmpty(userId) && !"0".equals(userId) && userId.equals(vo.userId)) {
            return true;
        }
        // Null-safe comparison: two members whose phones are both null are equal, and a null phone
        // never equals a non-null one.
        return phone != null ? phone.equals(vo.phone) : vo.phone == null;
    }

    public String getBussinessCardIV() {
        return bussinessCardIV;
    }

    @Override
    public String getDisplayName() {
        // TextUtils.isEmpty covers both null and "", so either case shows the phone; for example
        // an empty name with phone P displays P.
        if (TextUtils.isEmpty(name)) {
            return phone;
        }

        return name;
    }

    public int getFromType() {
        return fromType;
    }

    public boolean getIsColleague() {
        return isColleague;
    }

    /**
     * Reports the phoneLegal flag, which stays true unless setIsZjMobile clears it.
     */
    public boolean getIsZjMobile() {
        return phoneLegal;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getVirtualCellPhone() {
        return virtualCellPhone;
    }

    public String getVirtualCode() {
        return virtualCode;
    }

    public boolean isForbidden() {
        return isForbidden;
    }

    public void setBussinessCardIV(String bussinessCardIV) {
        this.bussinessCardIV = bussinessCardIV;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setIsColleague(boolean isColleague) {
        this.isColleague = isColleague;
    }

    public void setIsZjMobile(boolean phoneLegal) {
        this.phoneLegal = phoneLegal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVirtualCellPhone(String virtualCellPhone) {
        this.virtualCellPhone = virtualCellPhone;
    }

    public void setVirtualCode(String virtualCode) {
        this.virtualCode = virtualCode;
    }

    public void setisForbidden(boolean isForbidden) {
        this.isForbidden = isForbidden;
    }
}
