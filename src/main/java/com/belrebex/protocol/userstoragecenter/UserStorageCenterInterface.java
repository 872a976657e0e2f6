/*
 * Receives the UserStorageCenter ntfUserRecentUsed notification. registerHandler binds that method
 * name to __ntfUserRecentUsed through aaceMgr_. The decoder turns a raw packet into type, key and
 * value and passes them to the abstract ntfUserRecentUsed. Subclasses supply only that handler.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class UserStorageCenterInterface extends BaseHandler
{

	protected boolean registerHandler()
	{
		// Returns false when binding fails, so callers can tell no packets will be routed here.
		if (!aaceMgr_.registerMethod("UserStorageCenter", "ntfUserRecentUsed", this, "__ntfUserRecentUsed", 0)) return false;
		return true;
	}
	protected abstract void ntfUserRecentUsed(int type, String key, byte[] value);
	
	/**
	 * Reads an int, then a string, then bytes, checking each type byte before it reads the value.
	 */
	public int __ntfUserRecentUsed(byte[] _packet_)
	{
		PackBuffer bb = new PackBuffer();
		bb.setInBuffer(_packet_);
		int _type_;
		String _key_;
		byte[] _value_;

		try {
			// top level
			if(bb.getByte() < 3)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// param type;
			if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 

			_type_=bb.getInt();

			// param key;
			if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 

			_key_=bb.getString();

			// param value;
			if(!PackBuffer.matchType(bb.getFieldType().baseType, (byte)8))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR"); 

			_value_=bb.getBytes();
		} catch (PackException e) {
			// Any decode failure returns 6 and never calls the handler.
			return 6;
		}
		ntfUserRecentUsed(_type_,_key_,_value_);
		// Once the handler has run, it returns the fixed code -90005, which differs from the
		// failure code 6.
		return -90005;		
	}
}
