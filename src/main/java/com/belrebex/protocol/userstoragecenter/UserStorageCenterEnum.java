/*
 * Holds one int type code for this protocol.
 */
package com.belrebex.protocol.userstoragecenter;

public class UserStorageCenterEnum {
	public static final int USRT_USER_CLOUDDISK_RECENT_FILE = 5;
}
