/*
 * Dispatches two incoming activity-service calls. Each __ method decodes a raw request body from a
 * fresh PackBuffer, passes the decoded arguments to an abstract method that a subclass implements,
 * and returns a status code. registerHandler binds both call names under "ActivitySrv" to these __
 * methods through the inherited aaceMgr_.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

/**
 * 活动消息
 */
public abstract class ActivitySrvInterface extends BaseHandler
{
	/**
	* pushRemind 推送消息
	*/
	protected abstract void pushRemind(String reserved);

	/**
	* updateActivityStatus 更新活动状态
	*/
	protected abstract void updateActivityStatus(ArrayList<Long> dayTimes, int reserved);

	/**
	* __pushRemind 推送消息
	*/
	public int __pushRemind(byte[] data) {
		PackBuffer sb = new PackBuffer();
		sb.setInBuffer(data);
		String reserved;
        try {
            // The leading byte is the field count, and at least the one string field is required.
            if (sb.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            reserved = sb.unpackString();
        } catch (PackException ex) {
            // Any decoding failure returns 6, and pushRemind is then never called.
            return 6;
        }
		pushRemind(reserved);
		// Every successful dispatch returns -90005, here and in __updateActivityStatus.
		return -90005;
	}

	/**
	* __updateActivityStatus 更新活动状态
	*/
	public int __updateActivityStatus(byte[] data) {
		PackBuffer sb = new PackBuffer();
		sb.setInBuffer(data);
		ArrayList<Long> dayTimes = null;
		int reserved = 0;
        try {
            // Two fields are required: the list of day times, then the int.
            if (sb.unpackByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int ic = sb.unpackInt();
            // Counts above 10485760 or below zero are rejected before any list is allocated.
            if (ic > 10485760 || ic < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // A count of zero produces null rather than an empty list, so updateActivityStatus has
            // to accept a null dayTimes.
            dayTimes = ic > 0 ? new ArrayList<Long>(ic) : null;
            for ( int i = 0; i < ic; ++i ) {
                dayTimes.add(new Long(sb.unpackLong()));
            }
            if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            reserved = sb.unpackInt();
        } catch (PackException ex) {
            return 6;
        }
		updateActivityStatus(dayTimes, reserved);
		return -90005;
	}

	/**
	* registerHandler
	*/
	protected boolean registerHandler() {
		// Stops at the first failed registration, so pushRemind is not registered when
		// updateActivityStatus fails. The handler method is named by string and must stay in step
		// with the method names above.
		if (!aaceMgr_.registerMethod("ActivitySrv", "updateActivityStatus", this, "__updateActivityStatus", 0)) return false;
		if (!aaceMgr_.registerMethod("ActivitySrv", "pushRemind", this, "__pushRemind", 0)) return false;
		return true;
	}
}
