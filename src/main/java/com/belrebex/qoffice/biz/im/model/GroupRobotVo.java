/*
 * Serializable bean describing a group robot: its ids, display data, open state and two
 * timestamps. It also offers a conversion into a GroupMemberVo, which builds a member entry
 * flagged as a robot.
 */
package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;

public class GroupRobotVo implements Serializable {

    private String robotId;
    private String appId;
    private String name;
    private String describe;
    private String avatar;
    private boolean isOpen;
    /**
     * Both timestamps stay 0 until a setter assigns them.
     */
    private long createTime = 0;
    private long openTime = 0;
    private String createId;

    public String getRobotId() {
        return robotId;
    }

    public void setRobotId(String robotId) {
        this.robotId = robotId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * getIsOpen/setIsOpen and isOpen/setOpen read and write the same isOpen field, so either pair
     * sees the same value.
     */
    public boolean getIsOpen(){return isOpen;}

    public void setIsOpen(boolean isOpen){ this.isOpen = isOpen; }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getCreateId(){return createId;}

    public void setCreateId(String createId){this.createId = createId;}

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Copies robotId into uid and name into name, and sets isRobot. Every other member field keeps
     * its default, for example cid 0, isActive false and pinyin null, so a pinyin search has
     * nothing to match on for this entry.
     */
    public GroupMemberVo toGroupMemberVo() {
        GroupMemberVo groupMemberVo = new GroupMemberVo();
        groupMemberVo.uid = this.robotId;
        groupMemberVo.name = this.name;
        groupMemberVo.isRobot = true;
        return groupMemberVo;
    }
}
