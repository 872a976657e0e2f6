/*
 * Receives the "SC" service's notifications. registerHandler binds each method name to its __
 * entry point, which unpacks the payload, checks the attribute count and each field's type byte,
 * and passes the values to the abstract method a subclass implements. A payload that fails any
 * check returns 6 and the subclass is not called; otherwise -90005 is returned after the call.
 */
package com.belrebex.protocol.im.imsc;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class SCInterface extends BaseHandler {
	
	/**
	 * force disconnect
	 * @param code
	 */
	protected abstract void forceDisconnect(int code);

	/**
	 * logoff
	 */
	protected abstract void logoff();

	/**
	 * renewLoginSession
	 * @param optData : 分配的optData
	 * @param errCode
	 */
	protected abstract void renewLoginSession(int errCode, byte[] optData);

	public int __forceDisconnect(byte[] data){
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(data);

		int errCode;
		try {
			// A count below 1 means the field is absent. A larger count is accepted, and the extra
			// fields stay unread.
			if (buffer.readByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// 元素:errCode
			if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errCode = buffer.readInt();
		} catch (PackException e) {
			return 6;
		}

		forceDisconnect(errCode);

		return -90005;
	}

	/**
	 * The payload is never read, so any data, even an empty array, triggers logoff.
	 */
	public int __logoff(byte[] data){
		logoff();

		return -90005;
	}

	public int __renewLoginSession(byte[] data){
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(data);

		int errCode;
		byte[] optData;
		try {
			if (buffer.readByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// 元素:errCode
			if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			errCode = buffer.readInt();
			// 元素:optData
			if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 8))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			optData = buffer.readBytes();
		} catch (PackException e) {
			return 6;
		}

		renewLoginSession(errCode, optData);

		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		// Stops at the first refused registration and returns false, leaving the later methods
		// unregistered.
		if (!aaceMgr_.registerMethod("SC", "forceDisconnect", this, "__forceDisconnect", 0))
			return false;
		if (!aaceMgr_.registerMethod("SC", "renewLoginSession", this, "__renewLoginSession", 0))
			return false;
		if (!aaceMgr_.registerMethod("SC", "logoff", this, "__logoff", 0))
			return false;

		return true;
	}
}
