/*
 * Receives the "IMLogin" service's notifyHwToken push. registerHandler binds the name to
 * __notifyHwToken, which unpacks a string and a string list from the payload, checking the count
 * and each type byte, then calls the subclass's notifyHwToken. Bad input returns 6 before the
 * subclass is called; success returns -90005.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class IMLoginInterface extends BaseHandler {
	
	/**
	 * 推送全量的hwToken
	 * @param hwToken ：当前生效可用的hwToken
	 * @param longList ：多余的hwToken，华为认证失败的一系列hwToken
	 */
	protected abstract void notifyHwToken(String hwToken, ArrayList<String> longList);

	public int __notifyHwToken(byte[] data){
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(data);

		String hwToken;
		ArrayList<String> longList;
		try {
			if (buffer.readByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// 元素:hwToken
			if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			hwToken = buffer.readString();
			// 元素:longList
			if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int longListSize = buffer.readInt();
			// Negative sizes and sizes above 0x00a00000 are rejected before a list is allocated
			// with that capacity.
			if (longListSize > 0x00a00000 || longListSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A list of size 0 reaches notifyHwToken as null, not as an empty list, so
			// implementations must handle null.
			if(longListSize > 0)
				longList = new ArrayList<String>(longListSize);
			else
				longList = null;
			for (int i = 0; i < longListSize; ++i){
				String longListTmp;
				longListTmp = buffer.readString();
				longList.add(longListTmp);
			}
		} catch (PackException e) {
			return 6;
		}

		notifyHwToken(hwToken, longList);

		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		if (!aaceMgr_.registerMethod("IMLogin", "notifyHwToken", this, "__notifyHwToken", 0))
			return false;

		return true;
	}
}
