/*
 * Integer constants for friend-center code: 500, 501 and 502 under FRIENDE names, and 1, 2 and 3
 * under FRIENDMT names.
 */
package com.belrebex.protocol.friendcenter;

public class FriendCenterEnum {
   public static final int FRIENDE_NON_REG_USER = 500;
   public static final int FRIENDE_NOT_IN_AUTH_ORG = 502;
   public static final int FRIENDE_NOT_IN_REQUSET_DATA = 501;
   public static final int FRIENDMT_ADD = 1;
   public static final int FRIENDMT_DEL = 2;
   public static final int FRIENDMT_NEW_REQ = 3;
}
