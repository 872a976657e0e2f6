/*
 * Server side of three one-way SingleChat methods. registerHandler maps each method name to a
 * decoder. Each decoder unpacks the request bytes with PackBuffer and, only if every field decodes
 * with the expected type tag, passes the values to an abstract hook that a subclass implements. A
 * decoding failure returns 6 without calling the hook; a successful decode returns -90005 after
 * the hook runs. The layouts read here are the ones SingleChatClient packs for the same method
 * names.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

abstract public class SingleChatInterface extends BaseHandler
{
	@Override
	protected boolean registerHandler()
	{
		// Registration stops at the first failure and returns false, leaving earlier methods
		// registered. The fourth argument spells the decoder method's name exactly.
		if (aaceMgr_.registerMethod("SingleChat", "sendInputStatus", this, "__sendInputStatus", 0) == false)
			return false;
		if (aaceMgr_.registerMethod("SingleChat", "notifyMsg", this, "__notifyMsg", 0) == false)
			return false;
		if (aaceMgr_.registerMethod("SingleChat", "notifyInputStatus", this, "__notifyInputStatus", 0) == false)
			return false;
		return true;
	}

	public int __sendInputStatus(byte[] reqdata)
	{
		String to_account;
		int to_companyId;
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(reqdata);
		try
		{
			int bufferlen = 0;
			// The leading byte is the field count. to_account and to_companyId must both be
			// present, and any extra fields are not read.
			bufferlen = buffer.unpackByte();
			if (bufferlen < 2)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 3) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			to_account = buffer.unpackString();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			to_companyId = buffer.unpackInt();
		}
		catch (PackException pe)
		{
			return 6;
		}
		// The hook runs outside the try, so a runtime exception it throws propagates instead of
		// becoming the 6 return.
		sendInputStatus(to_account, to_companyId);
		return -90005;
	}

	public int __notifyMsg(byte[] reqdata)
	{
		String from_uuid;
		int from_companyId;
		byte[] msg;
		boolean notifyMe;
		long sequence;
		long msgId;
		boolean needConfirm;
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(reqdata);
		try
		{
			// Six fields are required, and a count of 7 or more adds needConfirm, matching the 6
			// or 7 that __packNotifyMsg writes. Example: a count of 6 gives needConfirm false, and
			// a count of 5 returns 6 without calling the hook.
			byte class_flag = buffer.unpackByte();
			if (class_flag < 6)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 3) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			from_uuid = buffer.unpackString();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			from_companyId = buffer.unpackInt();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 8) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			msg = buffer.unpackBytes();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 1) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			notifyMe = buffer.unpackBoolean();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sequence = buffer.unpackLong();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			msgId = buffer.unpackLong();
			if (class_flag >= 7)
			{
				if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 1) == false)
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				needConfirm = buffer.unpackBoolean();
			}
			else
			{
				needConfirm = false;
			}
		}
		catch (PackException pe)
		{
			return 6;
		}
		notifyMsg(from_uuid, from_companyId, msg, notifyMe, sequence, msgId, needConfirm);
		return -90005;
	}

	public int __notifyInputStatus(byte[] reqdata)
	{
		String from_uuid;
		int from_companyId;
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(reqdata);
		try
		{
			int bufferlen = 0;
			// Same two-field decoding and rules as __sendInputStatus; the values go to
			// notifyInputStatus instead.
			bufferlen = buffer.unpackByte();
			if (bufferlen < 2)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 3) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			from_uuid = buffer.unpackString();
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			from_companyId = buffer.unpackInt();
		}
		catch (PackException pe)
		{
			return 6;
		}
		notifyInputStatus(from_uuid, from_companyId);
		return -90005;
	}

	/**
	 * Hooks are called synchronously by their decoders, and only with fully decoded values.
	 */
	abstract protected void notifyInputStatus(String from_uuid, int from_companyId);

	abstract protected void sendInputStatus(String to_account, int to_companyId);

	abstract protected void notifyMsg(String from_uuid, int from_companyId, byte[] msg, boolean notifyMe, long sequence, long msgId, boolean needConfirm);
}
