/*
 * Converts a network StepPraiseMe record into display-ready fields, turning its timestamp into a
 * formatted string.
 */
package com.belrebex.pedometer.model;

import com.belrebex.component.util.DateUtils;
import com.belrebex.pedometer.protocol.StepPraiseMe;

/**
 * 赞过我的人的信息，包括用户id，用户姓名，赞的时间
 * （从网络返回结构转换）
 */
public class PraiseMeUser {
    /**
     * 用户的uid
     */
    public String uid;
    /**
     * 用户姓名
     */
    public String name;
    /**
     * 赞的时间
     */
    public String time;

    /**
     * 从网络返回的赞过我的结构，转换成可用的结构
     *
     * @param user 网络返回的赞过我的用户
     */
    public void transformFromNet(StepPraiseMe user) {
        uid = user.getUid();
        name = user.getName();
        // Each call overwrites all three fields. Only time is transformed, by formatting the raw
        // timestamp through DateUtils.
        time = DateUtils.formatTimestamp(user.getTimestamp());
    }
}
