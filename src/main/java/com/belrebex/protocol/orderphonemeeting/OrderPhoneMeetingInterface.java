/*
 * Server-side handler for the OrderPhoneMeeting closeReminds call. registerHandler binds that
 * method name to __closeReminds, which decodes a packed list of long ids from the request bytes
 * and passes it to the subclass's closeReminds. A decode failure returns 6 without calling the
 * subclass; success returns -90005.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class OrderPhoneMeetingInterface extends BaseHandler{
	public int __closeReminds(byte[] __buf) {
		PackBuffer bo = new PackBuffer();
		bo.setInBuffer(__buf);
		// Stays null when the list is empty, so closeReminds must accept a null argument.
		ArrayList<Long> ids = null;
		try {
			 byte varcount_ = bo.getByte();
			if(varcount_ < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(PackBuffer.matchType(bo.getFieldType().baseType, (byte) 4)== false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int EleCount_ = bo.getInt();
			// The count is bounds-checked before it becomes an ArrayList capacity.
			if( EleCount_ > 10485760 || EleCount_ < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(EleCount_ > 0)
			{
				ids = new ArrayList<Long>(EleCount_);
			}
			for(int i = 0;i < EleCount_;++i)
			{
				Long ele;
				ele = new Long(bo.getLong());
				ids.add(ele);
			}
		} catch (PackException e) {
			return 6;
		}
		closeReminds(ids);
		return -90005;
	}
	//接口
	protected abstract void closeReminds(ArrayList<Long> ids);
	
	@Override
	protected boolean registerHandler() {
		if (aaceMgr_.registerMethod (
				"OrderPhoneMeeting", 
				"closeReminds", 
				this, 
				"__closeReminds",
				0) == false)
		{
			return false;
		}
		return true;
	}

}
