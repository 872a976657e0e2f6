/*
 * Holds plain int constants: a COMMENT_ group with values 1 to 6, 11 to 13 and 15, plus the codes
 * 501 and 502 for a user without permission and a record that does not exist.
 */
package com.belrebex.protocol.commentstruct;

public class CommentStructEnum {

    public static final int COMMENT_DAY = 1;

    public static final int COMMENT_WEEK = 2;

    public static final int COMMENT_MON = 3;

    public static final int COMMENT_PRO = 4;

    public static final int COMMENT_MEET = 5;

    public static final int COMMENT_VISIT = 6;

    public static final int COMMENT_APPROVE = 11;

    public static final int COMMENT_REPORT = 12;

    public static final int COMMENT_TOPIC = 13;

    public static final int COMMENT_HNXW = 15;


    /**
     * 用户无权限
     */
    public static final int USER_NOT_ALLOW = 501;

    /**
     * 记录不存在
     */
    public static final int COMMENT_NOT_EXIST = 502;


}
