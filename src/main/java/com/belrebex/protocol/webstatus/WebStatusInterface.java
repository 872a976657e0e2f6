/*
 * Server-side receiver for WebStatus one-way messages. registerHandler binds the notifyWebStatus
 * and confirmWebLogin methods, by name, to the public __ decoders. Each decoder checks and reads
 * its request buffer, then hands the fields to an abstract method that a subclass implements.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class WebStatusInterface extends BaseHandler
{
	@Override
	protected boolean registerHandler()
	{
		// Registration stops at the first failure, so a false result can leave notifyWebStatus
		// registered without confirmWebLogin.
		if (!aaceMgr_.registerMethod("WebStatus",
				"notifyWebStatus",
				this, "__notifyWebStatus", 0)) return false;
		if (!aaceMgr_.registerMethod("WebStatus",
				"confirmWebLogin",
				this, "__confirmWebLogin", 0)) return false;
		return true;
	}

	protected abstract void confirmWebLogin(String waterMark, boolean isLogin
		);

	public int __confirmWebLogin(byte[] reqbuf
		)
	{
		PackBuffer na = new PackBuffer();
		na.setInBuffer(reqbuf);
		String __p_waterMark;
		boolean __p_isLogin;
		try {
			// A field count of at least 2 is required, with a string field before a boolean field.
			// Any decode error returns 6, and confirmWebLogin is not called.
			if (na.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(na.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__p_waterMark = na.getString();
			if (!PackBuffer.matchType(na.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__p_isLogin = na.getBoolean();
		} catch (PackException pe) {
			return 6;
		}
		confirmWebLogin(__p_waterMark, __p_isLogin);
		// -90005 is returned only after the subclass method has run. __notifyWebStatus ends the
		// same way.
		return -90005;
	}

	protected abstract void notifyWebStatus(boolean isOnline, boolean isAppLogin
		);

	public int __notifyWebStatus(byte[] reqbuf
		)
	{
		PackBuffer na = new PackBuffer();
		na.setInBuffer(reqbuf);
		boolean __p_isOnline;
		boolean __p_isAppLogin;
		try {
			// These are the same checks as in __confirmWebLogin, but both fields must be booleans.
			// Any fields beyond the second are left unread.
			if (na.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(na.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__p_isOnline = na.getBoolean();
			if (!PackBuffer.matchType(na.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__p_isAppLogin = na.getBoolean();
		} catch (PackException pe) {
			return 6;
		}
		notifyWebStatus(__p_isOnline, __p_isAppLogin);
		return -90005;
	}

}
