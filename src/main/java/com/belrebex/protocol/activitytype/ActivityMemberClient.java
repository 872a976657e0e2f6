/*
 * Client stub for the ActivityMember service with two calls, getActivityTypeRule and
 * getBriefTypeBatch. For each call, a static __pack method encodes the arguments into an exactly
 * sized byte array. A sync method sends that array through invoke and decodes the reply with the
 * matching static __unpack method. An async method hands the same bytes and a callback to
 * asyncCall. The short overloads pass timeout 10000 and compression true, and get() lazily builds
 * one shared instance.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ActivityMemberClient extends AaceInvoker {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile ActivityMemberClient uniqInstance = null;

	public static byte[] __packGetActivityTypeRule(long orgId, long activityId) {
		PackBuffer t_PBuff = new PackBuffer();
		byte[] t_Buff;

		// The leading 2 is the field count plus the orgId tag, and the 1 is the activityId tag.
		// The array is allocated at exactly this size, so it must equal every byte written below.
		int total = 2 + (PackBuffer.sizeLong(orgId)) + 1
				+ (PackBuffer.sizeLong(activityId));
		t_Buff = new byte[total];
		t_PBuff.setOutBuffer(t_Buff);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putLong(orgId);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putLong(activityId);

		return t_Buff;

	}

	public static byte[] __packGetBriefTypeBatch(long orgId,
			ArrayList<Long> ids) {
		PackBuffer t_PBuff = new PackBuffer();
		byte[] t_Buff;

		// The leading 2 is the count and orgId tag, and the trailing 2 is the list tag and its
		// element tag. For three ids the total is 2 + sizeLong(orgId) + 2 + sizeInt(3) + three
		// sizeLong terms. Null ids add one byte, for the zero written in place of a count.
		int total = 2 + (PackBuffer.sizeLong(orgId)) + 2;
		if (ids == null) {
			total += 1;
		} else {
			total += PackBuffer.sizeInt(ids.size());
			for (int i = 0; i < ids.size(); i++) {
				total += (PackBuffer.sizeLong(ids.get(i)));
			}
		}
		t_Buff = new byte[total];
		t_PBuff.setOutBuffer(t_Buff);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putLong(orgId);

		// Tag 4, followed by element tag 2, introduces the ids sequence: a count, then each long.
		t_PBuff.putByte((byte) 4);

		t_PBuff.putByte((byte) 2);

		if (ids == null) {
			t_PBuff.putByte((byte) 0);
		}

		else {
			t_PBuff.putInt(ids.size());
			for (int i = 0; i < ids.size(); i++) {
				t_PBuff.putLong(ids.get(i));
			}
		}

		return t_Buff;

	}

	public static int __unpackGetActivityTypeRule(ResponseNode resp,
			ActivityRule ruleInfo) {
		// A nonzero transport code is returned as it is, with nothing decoded.
		int ret = resp.getRetcode();
		if (ret != 0)
			return ret;

		PackBuffer t_PBuff = new PackBuffer();

		t_PBuff.setInBuffer(resp.getRspdata());
		try {
			// The body starts with the service's own return code, which stays the result unless
			// decoding fails below.
			ret = t_PBuff.getInt();
		} catch (PackException ex) {
			// decoding error
			return -90006;
		}
		try {
			if (t_PBuff.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The single result field must carry tag 6, under which ActivityRule.unpackData reads
			// its own field count and fields.
			if (!PackBuffer.matchType(t_PBuff.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (ruleInfo == null) {
				ruleInfo = new ActivityRule();
			}
			ruleInfo.unpackData(t_PBuff);
		} catch (PackException e) {
			// A decode error after a nonzero service code keeps that code; only a zero code
			// becomes -90006.
			if (ret == 0)
				ret = -90006;
		}
		return ret;
	}

	public static int __unpackGetBriefTypeBatch(ResponseNode resp,
			TreeMap<Long, BriefActivityType> infos) {
		int ret = resp.getRetcode();
		if (ret != 0)
			return ret;

		PackBuffer t_PBuff = new PackBuffer();

		t_PBuff.setInBuffer(resp.getRspdata());
		try {
			ret = t_PBuff.getInt();
		} catch (PackException ex) {
			// decoding error
			return -90006;
		}
		try {
			if (t_PBuff.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(t_PBuff.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = t_PBuff.getInt();
			// Counts below zero or above 10485760 (10 * 1024 * 1024) are rejected before the loop,
			// so a corrupt count fails at once.
			if (size > 10 * 1024 * 1024 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Each entry is a long key followed by a packed BriefActivityType. Entries go into the
			// caller's map without clearing it, a repeated key is overwritten, and entries read
			// before a failure stay in the map.
			for (int i = 0; i < size; i++) {
				Long mapK = new Long(t_PBuff.getLong());
				BriefActivityType mapV = new BriefActivityType();
				mapV.unpackData(t_PBuff);
				infos.put(mapK, mapV);
			}
		} catch (PackException e) {
			if (ret == 0)
				ret = -90006;
		}
		return ret;
	}

	/**
	 * Double-checked creation: the unlocked read returns the instance once it is built, and the
	 * recheck under uniqLock_ keeps racing threads from making a second one; the volatile field
	 * makes that unlocked read see a complete object.
	 */
	public static ActivityMemberClient get() {
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new ActivityMemberClient();

		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * The four short overloads all use timeout 10000 and isCompressor true.
	 */
	public boolean async_getActivityTypeRule(long orgId, long activityId,
			GetActivityTypeRuleCallback callback) {
		return async_getActivityTypeRule(orgId, activityId, callback, 10000,
				true);
	}

	public boolean async_getBriefTypeBatch(long orgId, ArrayList<Long> ids,
			GetBriefTypeBatchCallback callback) {
		return async_getBriefTypeBatch(orgId, ids, callback, 10000, true);
	}

	public int getActivityTypeRule(long orgId, long activityId,
			ActivityRule ruleInfo) {
		return getActivityTypeRule(orgId, activityId, ruleInfo, 10000, true);
	}

	public int getBriefTypeBatch(long orgId, ArrayList<Long> ids,
			TreeMap<Long, BriefActivityType> infos) {
		return getBriefTypeBatch(orgId, ids, infos, 10000, true);
	}

	public boolean async_getActivityTypeRule(long orgId, long activityId,
			GetActivityTypeRuleCallback callback, int timeout, boolean isCompressor) {
		// The result is asyncCall's boolean; nothing is decoded here.
		return super.asyncCall("ActivityMember", "getActivityTypeRule",
				__packGetActivityTypeRule(orgId, activityId),
				callback, timeout, isCompressor);
	}

	public boolean async_getBriefTypeBatch(long orgId, ArrayList<Long> ids,
			GetBriefTypeBatchCallback callback, int timeout,
			boolean isCompressor) {
		return super.asyncCall("ActivityMember", "getBriefTypeBatch",
				__packGetBriefTypeBatch(orgId, ids),
				callback, timeout, isCompressor);
	}

	public int getActivityTypeRule(long orgId, long activityId,
			ActivityRule ruleInfo, int timeout, boolean isCompressor) {
		// Sends the request through invoke, then fills ruleInfo and returns the code chosen by
		// __unpackGetActivityTypeRule.
		ResponseNode resp = invoke("ActivityMember", "getActivityTypeRule",
				__packGetActivityTypeRule(orgId, activityId), timeout,
				isCompressor);
		return __unpackGetActivityTypeRule(resp, ruleInfo);
	}

	public int getBriefTypeBatch(long orgId, ArrayList<Long> ids,
			TreeMap<Long, BriefActivityType> infos, int timeout,
			boolean isCompressor) {
		ResponseNode resp = invoke("ActivityMember", "getBriefTypeBatch",
				__packGetBriefTypeBatch(orgId, ids), timeout, isCompressor);
		return __unpackGetBriefTypeBatch(resp, infos);
	}
}
