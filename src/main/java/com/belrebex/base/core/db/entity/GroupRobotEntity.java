/*
 * Holds one robot configured for a group as flat fields, with a getter and setter each and no
 * logic. Every value, including the pairing of isOpen with openTime, is kept exactly as set.
 */
package com.belrebex.base.core.db.entity;

public class GroupRobotEntity {
    /**
     * Boxed Long, so it can be null; from the no-argument constructor getId returns null until
     * setId is called, while groupId and orgId are primitives and read 0.
     */
    private Long id;

    /** 自定义机器人id */
    private String robotId;

    /** 自定义机器人名称 */
    private String name;

    /** 自定义机器人描述 */
    private String describe;

    /** 自定义机器人头像 */
    private String avatar;

    /**
     * Stored as a String with no format check, unlike groupId and orgId, which are longs.
     */
    private String createId;

    /** 群id */
    private long groupId;

    /** 企业id */
    private long orgId;

    /** 机器人状态 */
    private boolean isOpen;

    /** 创建时间 */
    private long createTime = 0;

    /** 开启时间 */
    private long openTime = 0;

    /** appId */
    private String appId;

    /**
     * Twelve positional arguments: robotId, name, describe, avatar and createId are consecutive
     * Strings, and groupId, orgId, createTime and openTime are longs. A swap compiles and lands
     * values in the wrong fields.
     */
    public GroupRobotEntity(Long id, String robotId, String name, String describe,
            String avatar, String createId, long groupId, long orgId,
            boolean isOpen, long createTime, long openTime, String appId) {
        this.id = id;
        this.robotId = robotId;
        this.name = name;
        this.describe = describe;
        this.avatar = avatar;
        this.createId = createId;
        this.groupId = groupId;
        this.orgId = orgId;
        this.isOpen = isOpen;
        this.createTime = createTime;
        this.openTime = openTime;
        this.appId = appId;
    }

    /**
     * Leaves isOpen false, createTime, openTime, groupId and orgId at 0, and the Strings and id
     * null.
     */
    public GroupRobotEntity() {
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getCreateId() {
        return this.createId;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getDescribe() {
        return this.describe;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public String getName() {
        return this.name;
    }

    public long getOpenTime() {
        return this.openTime;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public String getRobotId() {
        return this.robotId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Changing isOpen does not touch openTime.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setRobotId(String robotId) {
        this.robotId = robotId;
    }
}
