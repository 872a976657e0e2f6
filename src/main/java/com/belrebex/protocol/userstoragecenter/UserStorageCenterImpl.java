/*
 * Concrete handler whose override does nothing, so decoded notifications are dropped.
 */
package com.belrebex.protocol.userstoragecenter;

public class UserStorageCenterImpl extends UserStorageCenterInterface {


	@Override
	public void ntfUserRecentUsed(int type, String key, byte[] value) {
	}

}
