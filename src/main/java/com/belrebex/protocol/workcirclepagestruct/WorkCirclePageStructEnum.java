/*
 * Defines int constants: two small codes, 1 and 2, and two codes numbered 2001 and 2002.
 */
package com.belrebex.protocol.workcirclepagestruct;

public class WorkCirclePageStructEnum {
    public static final int CT_LIKE = 1;
    public static final int CT_COMMENT = 2;

    public static final int INVALID_USER_INFO = 2001;
    public static final int REPEAT_COMMENT = 2002;
}
