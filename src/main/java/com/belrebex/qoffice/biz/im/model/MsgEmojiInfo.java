/*
 * Pairs an int type with a list of UserInfo entries; both start unset, with the list null until
 * setUserInfos is called.
 */
package com.belrebex.qoffice.biz.im.model;

import java.util.List;

public class MsgEmojiInfo {
    private int type;
    private List<UserInfo> userInfos;

    public int getType() {
        return type;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    public void setType(int emojiType) {
        type = emojiType;
    }

    public void setUserInfos(List<UserInfo> infos) {
        userInfos = infos;
    }
}
