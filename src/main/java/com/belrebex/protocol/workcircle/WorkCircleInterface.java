/*
 * Receives notifyMsg pushes for the WorkCircle service. registerHandler binds that method name to
 * __notifyMsg, which decodes orgId, theme and msgType from the packed bytes and passes them to the
 * subclass's notifyMsg.
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

public   abstract class WorkCircleInterface extends BaseHandler
{
	//消息通知
	protected abstract void notifyMsg(long orgId, long theme, int msgType);




	/**
	 * The payload must declare at least three fields, each tagged with the type checked below. On
	 * any PackException the method returns 6 and notifyMsg is not called; otherwise it returns
	 * -90005 after notifyMsg runs.
	 */
	public int __notifyMsg(byte[] _ams_data)
	{
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(_ams_data);
		long orgId;
		long theme;
		int msgType;
		try
		{
			if(uis.unpackByte() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			orgId = uis.unpackLong();
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			theme = uis.unpackLong();
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			msgType = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return 6;
		}
		notifyMsg(orgId, theme, msgType);
		return -90005;
	}

	@Override
	protected  boolean registerHandler()
	{
		// The handler is given to registerMethod as the string "__notifyMsg", so this string and
		// the method name have to stay in step.
		if(!aaceMgr_.registerMethod("WorkCircle", "notifyMsg", this, "__notifyMsg", 0)) return false;
		return true;
	}



}
