/*
 * Client side of the SingleChat service. Each remote operation has a static pack method that
 * encodes its arguments into a byte array sized from PackBuffer's size helpers, and a static
 * unpack method that turns the reply into a result code plus holder values. Blocking methods pass
 * the packed bytes to invoke and unpack the returned node at once. The async_ methods hand the
 * bytes and a callback to asyncCall, and that callback's __process later runs the same unpack
 * method. The notify methods send bytes and read no reply, and get() supplies one shared instance.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.msgstruct.AckSingleMsg;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SingleChatClient extends AaceInvoker
{
	/**
	 * Taken only in get() while uniqInstance is still null, so it guards nothing but the first
	 * creation.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
	 * constructed client.
	 */
	private static volatile SingleChatClient uniqInstance = null;

	static public SingleChatClient get()
	{
		// Fast path: once the instance exists, callers return without touching the lock.
		if (uniqInstance != null)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checked again under the lock, because another thread may have created the instance
		// between the first check and lock(); without this, two clients could be built.
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new SingleChatClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	// Packed layout: field count byte, then a type tag byte before each field value.
	public static byte[] __packAckReadMsg(ArrayList<AckSingleMsg> msgReportList)
	{
		// The leading byte is 1 here, one list field; the 4 and 6 bytes written after it come
		// before the list data and, with this byte, make up the starting length of 3.
		byte class_flag = 1;
		int bufferlen_0 = 3;
		// A null list is written as a single zero byte in place of the count, so it adds exactly
		// one byte. An empty list instead writes packInt(0), whose size comes from getIntSize.
		if (msgReportList == null)
		{
			bufferlen_0 = bufferlen_0 + 1;
		}
		else
		{
			int bufferlen_1 = 0;
			int bufferlen_2 = 0;
			int bufferlen_3 = PackBuffer.getIntSize(msgReportList.size());
			for (int i = 0; i < msgReportList.size(); ++i)
			{
				// Each element's size() must equal the number of bytes its packData writes;
				// otherwise the fixed-length sendbuffer is too short or ends with unused zero
				// bytes.
				bufferlen_2 = msgReportList.get(i).size();
				bufferlen_1 = bufferlen_1 + bufferlen_2;
			}
			bufferlen_0 = bufferlen_0 + (bufferlen_1 + bufferlen_3);
		}
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 4);
		buffer.packByte((byte) 6);
		if (msgReportList == null)
		{
			buffer.packByte((byte) 0);
		}
		else
		{
			// The count is written first, then the elements in list order, matching the size sum
			// above.
			buffer.packInt(msgReportList.size());
			for (int i = 0; i < msgReportList.size(); ++i)
			{
				msgReportList.get(i).packData(buffer);
			}
		}
		return sendbuffer;
	}

	public static byte[] __packCheckRelation(String uuid, int companyId, long msgId, long sequence)
	{
		byte class_flag = 4;
		// A zero sequence leaves the fourth field out entirely: class_flag 3 tells the receiver
		// three fields follow. Any other value, negatives included, sends four fields.
		if (sequence == 0)
		{
			class_flag = 3;
		}
		// 4 is the class flag plus the three tag bytes before uuid, companyId and msgId. In the
		// four-field case the sequence's tag byte and long size are added below.
		int bufferlen_0 = 4;
		int bufferlen_1 = PackBuffer.getStringSize(uuid);
		bufferlen_0 = bufferlen_0 + bufferlen_1;
		int bufferlen_2 = PackBuffer.getIntSize(companyId);
		bufferlen_0 = bufferlen_0 + bufferlen_2;
		int bufferlen_3 = PackBuffer.getLongSize(msgId);
		bufferlen_0 = bufferlen_0 + bufferlen_3;
		if (class_flag != 3)
		{
			bufferlen_0 = bufferlen_0 + 1;
			int bufferlen_4 = PackBuffer.getLongSize(sequence);
			bufferlen_0 = bufferlen_0 + bufferlen_4;
		}
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 3);
		buffer.packString(uuid);
		buffer.packByte((byte) 2);
		buffer.packInt(companyId);
		buffer.packByte((byte) 2);
		buffer.packLong(msgId);
		if (class_flag != 3)
		{
			buffer.packByte((byte) 2);
			buffer.packLong(sequence);
		}
		return sendbuffer;
	}

	public static byte[] __packClearUnreadMsgCount(String uuid, long sequence)
	{
		// 3 is the class flag plus the tag bytes before uuid and sequence; the string and long
		// sizes come from the same PackBuffer helpers the pack calls use.
		byte class_flag = 2;
		int bufferlen_0 = 3;
		int bufferlen_1 = PackBuffer.getStringSize(uuid);
		bufferlen_0 = bufferlen_0 + bufferlen_1;
		int bufferlen_2 = PackBuffer.getLongSize(sequence);
		bufferlen_0 = bufferlen_0 + bufferlen_2;
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 3);
		buffer.packString(uuid);
		buffer.packByte((byte) 2);
		buffer.packLong(sequence);
		return sendbuffer;
	}

	public static byte[] __packNotifyInputStatus(String uuid, int companyId)
	{
		// Same two-field layout as __packClearUnreadMsgCount, except that the second field is an
		// int sized by getIntSize.
		byte class_flag = 2;
		int bufferlen_0 = 3;
		int bufferlen_1 = PackBuffer.getStringSize(uuid);
		bufferlen_0 = bufferlen_0 + bufferlen_1;
		int bufferlen_2 = PackBuffer.getIntSize(companyId);
		bufferlen_0 = bufferlen_0 + bufferlen_2;
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 3);
		buffer.packString(uuid);
		buffer.packByte((byte) 2);
		buffer.packInt(companyId);
		return sendbuffer;
	}

	public static byte[] __packNotifyMsg(String from_uuid, int from_companyId, byte[] msg, boolean notifyMe, long sequence, long msgId, boolean needConfirm)
	{
		// When needConfirm is true, class_flag becomes 7 and a seventh tagged boolean is appended.
		// With false, six fields are sent, and __notifyMsg on the receiving side reads them back
		// as needConfirm false.
		byte class_flag = 6;
		if (needConfirm != false)
		{
			class_flag = 7;
		}
		// 8 is the class flag, the six tag bytes before from_uuid, from_companyId, msg, notifyMe,
		// sequence and msgId, and notifyMe's one boolean byte. The seven-field case adds 2: one
		// tag byte and one boolean byte.
		int bufferlen_0 = 8;
		int bufferlen_1 = PackBuffer.getStringSize(from_uuid);
		bufferlen_0 = bufferlen_0 + bufferlen_1;
		int bufferlen_2 = PackBuffer.getIntSize(from_companyId);
		bufferlen_0 = bufferlen_0 + bufferlen_2;
		int bufferlen_3 = PackBuffer.getBytesSize(msg);
		bufferlen_0 = bufferlen_0 + bufferlen_3;
		int bufferlen_5 = PackBuffer.getLongSize(sequence);
		bufferlen_0 = bufferlen_0 + bufferlen_5;
		int bufferlen_6 = PackBuffer.getLongSize(msgId);
		bufferlen_0 = bufferlen_0 + bufferlen_6;
		if (class_flag != 6)
		{
			bufferlen_0 = bufferlen_0 + 1;
			bufferlen_0 = bufferlen_0 + 1;
		}
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 3);
		buffer.packString(from_uuid);
		buffer.packByte((byte) 2);
		buffer.packInt(from_companyId);
		buffer.packByte((byte) 8);
		buffer.packBytes(msg);
		buffer.packByte((byte) 1);
		buffer.packBoolean(notifyMe);
		buffer.packByte((byte) 2);
		buffer.packLong(sequence);
		buffer.packByte((byte) 2);
		buffer.packLong(msgId);
		if (class_flag != 6)
		{
			buffer.packByte((byte) 1);
			buffer.packBoolean(needConfirm);
		}
		return sendbuffer;
	}

	public static byte[] __packSendInputStatus(String to_account, int to_companyId)
	{
		// Writes exactly the same bytes as __packNotifyInputStatus, under different parameter
		// names.
		byte class_flag = 2;
		int bufferlen_0 = 3;
		int bufferlen_1 = PackBuffer.getStringSize(to_account);
		bufferlen_0 = bufferlen_0 + bufferlen_1;
		int bufferlen_2 = PackBuffer.getIntSize(to_companyId);
		bufferlen_0 = bufferlen_0 + bufferlen_2;
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 3);
		buffer.packString(to_account);
		buffer.packByte((byte) 2);
		buffer.packInt(to_companyId);
		return sendbuffer;
	}

	public static byte[] __packSendMsg(String to_account, int to_companyId, byte[] msg, boolean notifyMe, boolean needConfirm, String notifyMsg)
	{
		// Chooses the field count from the optional trailing fields. An empty notifyMsg with
		// needConfirm false gives 4, so neither is sent. An empty notifyMsg with needConfirm true
		// gives 5, so needConfirm only. Any other notifyMsg gives 6, so both are sent, even when
		// needConfirm is false.
		byte class_flag = 6;
		if ("".equals(notifyMsg))
		{
			class_flag = 5;
			if (needConfirm == false)
			{
				class_flag = 4;
			}
		}
		// 6 is the class flag, the four tag bytes before to_account, to_companyId, msg and
		// notifyMe, and notifyMe's one boolean byte. Example: flag 5 adds 2 for needConfirm's tag
		// and byte; flag 6 adds those 2, plus 1 for the string tag, plus getStringSize(notifyMsg).
		int bufferlen_0 = 6;
		int bufferlen_1 = PackBuffer.getStringSize(to_account);
		bufferlen_0 = bufferlen_0 + bufferlen_1;
		int bufferlen_2 = PackBuffer.getIntSize(to_companyId);
		bufferlen_0 = bufferlen_0 + bufferlen_2;
		int bufferlen_3 = PackBuffer.getBytesSize(msg);
		bufferlen_0 = bufferlen_0 + bufferlen_3;
		if (class_flag != 4)
		{
			bufferlen_0 = bufferlen_0 + 1;
			bufferlen_0 = bufferlen_0 + 1;
			if (class_flag != 5)
			{
				bufferlen_0 = bufferlen_0 + 1;
				int bufferlen_5 = PackBuffer.getStringSize(notifyMsg);
				bufferlen_0 = bufferlen_0 + bufferlen_5;
			}
		}
		byte[] sendbuffer = new byte[bufferlen_0];
		PackBuffer buffer = new PackBuffer();
		buffer.setOutBuffer(sendbuffer);
		buffer.packByte(class_flag);
		buffer.packByte((byte) 3);
		buffer.packString(to_account);
		buffer.packByte((byte) 2);
		buffer.packInt(to_companyId);
		buffer.packByte((byte) 8);
		buffer.packBytes(msg);
		buffer.packByte((byte) 1);
		buffer.packBoolean(notifyMe);
		// Uses the same flag tests as the size sum above, so the bytes written fill exactly the
		// length that was allocated.
		if (class_flag != 4)
		{
			buffer.packByte((byte) 1);
			buffer.packBoolean(needConfirm);
			if (class_flag != 5)
			{
				buffer.packByte((byte) 3);
				buffer.packString(notifyMsg);
			}
		}
		return sendbuffer;
	}

	public static int __unpackAckReadMsg(ResponseNode rspnode)
	{
		int retcode = rspnode.getRetcode();
		// A nonzero transport retcode is returned as it is, and the payload is never read.
		if (retcode != 0)
		{
			return retcode;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rspnode.getRspdata());
		try
		{
			int prcdret = 0;
			// The reply's first int is the server's result and becomes the return value; anything
			// after it is not read.
			prcdret = buffer.unpackInt();
			return prcdret;
		}
		catch (PackException pe)
		{
		}
		// Reached only when the result int cannot be unpacked.
		return -90006;
	}

	public static int __unpackCheckRelation(ResponseNode rspnode, BooleanHolder isFriendH, StringHolder strRelationInfoH)
	{
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rspnode.getRspdata());
		// Starts at -90006, so a failure before the result int is read returns that code.
		int prcdret = -90006;
		try
		{
			prcdret = buffer.unpackInt();
			int bufferlen = 0;
			bufferlen = buffer.unpackByte();
			// The reply body must hold at least the two fields read below; a larger count is
			// accepted, but the extra fields are not read.
			if (bufferlen < 2)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 1) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Holders are set as each field decodes, so a failure at the string still leaves
			// isFriendH filled.
			isFriendH.setValue(buffer.unpackBoolean());
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 3) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			strRelationInfoH.setValue(buffer.unpackString());
			return prcdret;
		}
		catch (PackException pe)
		{
		}
		// After a decode failure, a zero result would report success with fields missing, so zero
		// is replaced by -90006; a nonzero result read before the failure is returned unchanged.
		// Example: int 0 then count 1 returns -90006; int 7 then count 1 returns 7.
		if (prcdret == 0)
		{
			prcdret = -90006;
		}
		return prcdret;
	}

	/**
	 * Same decoding as __unpackAckReadMsg: the transport retcode if nonzero, otherwise the reply's
	 * single int, or -90006 when that int cannot be read.
	 */
	public static int __unpackClearUnreadMsgCount(ResponseNode rspnode)
	{
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rspnode.getRspdata());
		try
		{
			int prcdret = 0;
			prcdret = buffer.unpackInt();
			return prcdret;
		}
		catch (PackException pe)
		{
		}
		return -90006;
	}

	public static int __unpackSendMsg(ResponseNode rspnode, LongHolder msgIdH, LongHolder sequenceH, BooleanHolder isSyncMsgH)
	{
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
		{
			return retcode;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rspnode.getRspdata());
		// Reset before decoding, so the flag reads false after a decode failure or after a reply
		// with only two fields. A nonzero retcode returns above this line and leaves the holder
		// untouched.
		isSyncMsgH.setValue(false);
		int prcdret = -90006;
		try
		{
			prcdret = buffer.unpackInt();
			int bufferlen = 0;
			bufferlen = buffer.unpackByte();
			// msgId and sequence are required; a third field is optional.
			if (bufferlen < 2)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			msgIdH.setValue(buffer.unpackLong());
			if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2) == false)
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sequenceH.setValue(buffer.unpackLong());
			// Only a count of 3 or more carries the sync flag; two-field replies still succeed
			// with the flag left false.
			if (bufferlen >= 3)
			{
				if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 1) == false)
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				isSyncMsgH.setValue(buffer.unpackBoolean());
			}
			return prcdret;
		}
		catch (PackException pe)
		{
		}
		// Same rule as in __unpackCheckRelation: a zero result followed by a decode failure
		// becomes -90006, while a nonzero result is kept.
		if (prcdret == 0)
		{
			prcdret = -90006;
		}
		return prcdret;
	}

	/**
	 * Blocking send with a 10000 ms timeout and is_udp true. Results land in the three holders,
	 * and the return value is the transport retcode or the server result from __unpackSendMsg.
	 */
	public int sendMsg(String to_account, int to_companyId, byte[] msg, boolean notifyMe, boolean needConfirm, String notifyMsg, LongHolder msgIdH, LongHolder sequenceH, BooleanHolder isSyncMsgH)
	{
		return sendMsg(to_account, to_companyId, msg, notifyMe, needConfirm, notifyMsg, msgIdH, sequenceH, isSyncMsgH, 10000, true);
	}

	public int sendMsg(String to_account, int to_companyId, byte[] msg, boolean notifyMe, boolean needConfirm, String notifyMsg, LongHolder msgIdH, LongHolder sequenceH, BooleanHolder isSyncMsgH, int timeout_ms, boolean is_udp)
	{
		// Packs the request, invokes SingleChat.sendMsg and unpacks the returned node in one
		// expression; on a nonzero transport retcode none of the holders is written.
		return __unpackSendMsg(invoke("SingleChat", "sendMsg", __packSendMsg(to_account, to_companyId, msg, notifyMe, needConfirm, notifyMsg), timeout_ms, is_udp), msgIdH, sequenceH, isSyncMsgH);
	}

	/**
	 * Returns asyncCall's boolean, not a result code. The outcome reaches cbentry's process only
	 * after SendMsgCallback.__process unpacks the reply.
	 */
	public boolean async_sendMsg(String to_account, int to_companyId, byte[] msg, boolean notifyMe, boolean needConfirm, String notifyMsg, SendMsgCallback cbentry)
	{
		return async_sendMsg(to_account, to_companyId, msg, notifyMe, needConfirm, notifyMsg, cbentry, 10000, true);
	}

	public boolean async_sendMsg(String to_account, int to_companyId, byte[] msg, boolean notifyMe, boolean needConfirm, String notifyMsg, SendMsgCallback cbentry, int timeout_ms, boolean is_udp)
	{
		return asyncCall("SingleChat", "sendMsg", __packSendMsg(to_account, to_companyId, msg, notifyMe, needConfirm, notifyMsg), cbentry, timeout_ms, is_udp);
	}

	/**
	 * Blocking acknowledgement with the same 10000 ms and is_udp true defaults. The return value
	 * is the server's int from the reply, or the transport or decode error code.
	 */
	public int ackReadMsg(ArrayList<AckSingleMsg> msgReportList)
	{
		return ackReadMsg(msgReportList, 10000, true);
	}

	public int ackReadMsg(ArrayList<AckSingleMsg> msgReportList, int timeout_ms, boolean is_udp)
	{
		return __unpackAckReadMsg(invoke("SingleChat", "ackReadMsg", __packAckReadMsg(msgReportList), timeout_ms, is_udp));
	}

	public boolean async_ackReadMsg(ArrayList<AckSingleMsg> msgReportList, AckReadMsgCallback cbentry)
	{
		return async_ackReadMsg(msgReportList, cbentry, 10000, true);
	}

	public boolean async_ackReadMsg(ArrayList<AckSingleMsg> msgReportList, AckReadMsgCallback cbentry, int timeout_ms, boolean is_udp)
	{
		return asyncCall("SingleChat", "ackReadMsg", __packAckReadMsg(msgReportList), cbentry, timeout_ms, is_udp);
	}

	/**
	 * consversation fills the request's string field and msgId fills its long field; the return
	 * value follows __unpackClearUnreadMsgCount.
	 */
	public int clearUnreadMsgCount(String consversation, long msgId)
	{
		return clearUnreadMsgCount(consversation, msgId, 10000, true);
	}

	public int clearUnreadMsgCount(String consversation, long msgId, int timeout_ms, boolean is_udp)
	{
		return __unpackClearUnreadMsgCount(invoke("SingleChat", "clearUnreadMsgCount", __packClearUnreadMsgCount(consversation, msgId), timeout_ms, is_udp));
	}

	public boolean async_clearUnreadMsgCount(String consversation, long msgId, ClearUnreadMsgCountCallback cbentry)
	{
		return async_clearUnreadMsgCount(consversation, msgId, cbentry, 10000, true);
	}

	public boolean async_clearUnreadMsgCount(String consversation, long msgId, ClearUnreadMsgCountCallback cbentry, int timeout_ms, boolean is_udp)
	{
		return asyncCall("SingleChat", "clearUnreadMsgCount", __packClearUnreadMsgCount(consversation, msgId), cbentry, timeout_ms, is_udp);
	}

	/**
	 * Blocking call that fills isFriendH and strRelationInfoH from the reply. When -90006 comes
	 * back, the holders may be only partly filled.
	 */
	public int checkRelation(String strRelationId, int cid, long csequence, long msgId, BooleanHolder isFriendH, StringHolder strRelationInfoH)
	{
		return checkRelation(strRelationId, cid, csequence, msgId, isFriendH, strRelationInfoH, 10000, true);
	}

	public int checkRelation(String strRelationId, int cid, long csequence, long msgId, BooleanHolder isFriendH, StringHolder strRelationInfoH, int timeout_ms, boolean is_udp)
	{
		return __unpackCheckRelation(invoke("SingleChat", "checkRelation", __packCheckRelation(strRelationId, cid, csequence, msgId), timeout_ms, is_udp), isFriendH, strRelationInfoH);
	}

	public boolean async_checkRelation(String strRelationId, int cid, long csequence, long msgId, CheckRelationCallback cbentry)
	{
		return async_checkRelation(strRelationId, cid, csequence, msgId, cbentry, 10000, true);
	}

	public boolean async_checkRelation(String strRelationId, int cid, long csequence, long msgId, CheckRelationCallback cbentry, int timeout_ms, boolean is_udp)
	{
		return asyncCall("SingleChat", "checkRelation", __packCheckRelation(strRelationId, cid, csequence, msgId), cbentry, timeout_ms, is_udp);
	}

	/**
	 * Fire-and-forget with isUdp defaulting to true: notify's boolean is returned and no reply is
	 * unpacked.
	 */
	public boolean notifyInputStatus(String from_uuid, int from_companyId)
	{
		return notifyInputStatus(from_uuid, from_companyId, true);
	}

	public boolean notifyInputStatus(String from_uuid, int from_companyId, boolean isUdp)
	{
		return notify("SingleChat", "notifyInputStatus", __packNotifyInputStatus(from_uuid, from_companyId), isUdp);
	}

	public boolean sendInputStatus(String to_account, int to_companyId)
	{
		return sendInputStatus(to_account, to_companyId, true);
	}

	public boolean sendInputStatus(String to_account, int to_companyId, boolean isUdp)
	{
		return notify("SingleChat", "sendInputStatus", __packSendInputStatus(to_account, to_companyId), isUdp);
	}

	/**
	 * needConfirm decides whether the request carries six or seven fields, as chosen in
	 * __packNotifyMsg.
	 */
	public boolean notifyMsg(String from_uuid, int from_companyId, byte[] msg, boolean notifyMe, long sequence, long msgId, boolean needConfirm)
	{
		return notifyMsg(from_uuid, from_companyId, msg, notifyMe, sequence, msgId, needConfirm, true);
	}

	public boolean notifyMsg(String from_uuid, int from_companyId, byte[] msg, boolean notifyMe, long sequence, long msgId, boolean needConfirm, boolean isUdp)
	{
		return notify("SingleChat", "notifyMsg", __packNotifyMsg(from_uuid, from_companyId, msg, notifyMe, sequence, msgId, needConfirm), isUdp);
	}
}
