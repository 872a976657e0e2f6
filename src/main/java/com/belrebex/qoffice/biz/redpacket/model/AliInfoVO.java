/*
 * Holds the fields of a bound Alipay account for red packets, each with a plain getter and setter
 * and no checks. It is Serializable, so it can be written with Java serialization.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import java.io.Serializable;

/**
 * The Alipay account bound to the user for red packets: account id, nick, avatar, place and gender.
 */
public class AliInfoVO implements Serializable {
    /**
     * An account id kept as a String; nothing here parses it.
     */
    private String buyerAccountId;
    private String nick;
    private String avatar;
    private String province;
    private String city;
    /**
     * Kept as the int code received; nothing here maps it to a label, and it stays 0 until set.
     */
    private int gender;

    public String getBuyerAccountId() {
        return buyerAccountId;
    }

    public void setBuyerAccountId(String buyerAccountId) {
        this.buyerAccountId = buyerAccountId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
