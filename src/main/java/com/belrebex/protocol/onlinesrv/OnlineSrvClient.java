/*
 * Sends the getSingleMsg request to the OnlineSrv service and decodes the reply into a
 * caller-supplied record list and hasMore holder. get lazily creates one shared client under a
 * lock. getSingleMsg packs fromId and count, calls invoke, then unpacks. It returns the transport
 * code if non-zero, otherwise the service's own code, with -90006 returned when the reply cannot
 * be decoded.
 */
package com.belrebex.protocol.onlinesrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Client for the "OnlineSrv" service: a page of the single-chat messages that it keeps, from a
 * message id on, with whether more follow.
 */
public class OnlineSrvClient extends AaceInvoker {

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile lets the unlocked first check in get see a fully built instance.
	 */
	private static volatile OnlineSrvClient uniqInstance = null;

	public static OnlineSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance == null) {
			uniqInstance = new OnlineSrvClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packGetSingleMsg(long fromId, int count) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(fromId);
		size += 1;
		size += PackBuffer.sizeOfInt(count);
		// The array is sized exactly from the computed length before packing: one count byte, then
		// a tag byte and value for each argument.
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(fromId);
		buf.putByte((byte) 2);
		buf.putInt(count);
		return data;
	}

	public static int __unpackGetSingleMsg(ResponseNode response, ArrayList<OfflineMsgRecord> records, BooleanHolder hasMore) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count1 = buf.getInt();
			if (count1 > 10485760 || count1 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Records are appended to whatever the caller's list already holds, and if decoding
			// fails partway, those already added stay in it.
			records.ensureCapacity(count1);
			for (int i2 = 0; i2 < count1; i2++) {
				OfflineMsgRecord value3 = new OfflineMsgRecord();
				value3.unpackData(buf);
				records.add(value3);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			hasMore.setValue(buf.getBoolean());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			// A decode failure keeps a non-zero service code. Service code 7 with a bad body
			// returns 7; service code 0 with a truncated body returns -90006.
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	public int getSingleMsg(long fromId, int count, ArrayList<OfflineMsgRecord> records, BooleanHolder hasMore) {
		// Uses a timeout of 10000 with compression on.
		return getSingleMsg(fromId, count, records, hasMore, 10000, true);
	}

	public int getSingleMsg(long fromId, int count, ArrayList<OfflineMsgRecord> records, BooleanHolder hasMore, int timeout, boolean compress) {
		ResponseNode response = invoke("OnlineSrv", "getSingleMsg", __packGetSingleMsg(fromId, count), timeout, compress);
		return __unpackGetSingleMsg(response, records, hasMore);
	}
}
