/*
 * Client stub for the ActivityQuery service, which lists brief activity types for an organisation
 * or for a sponsor within one. Each call has a static __pack method that encodes its arguments
 * into an exactly sized byte array, and a static __unpack method that turns the reply into a
 * return code plus list entries. Sync methods are built on invoke and async ones on asyncCall. The
 * short overloads pass timeout 10000 and compression true, and get() lazily builds one shared
 * instance.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ActivityQueryClient extends AaceInvoker {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile ActivityQueryClient uniqInstance = null;

	public static byte[] __packGetOrgActivityType(long orgId) {
		PackBuffer t_PBuff = new PackBuffer();
		byte[] t_Buff;

		// One field: count byte 1, tag 2 before the long, then the long itself.
		int total = 1 + 1 + (PackBuffer.sizeLong(orgId));
		t_Buff = new byte[total];
		t_PBuff.setOutBuffer(t_Buff);

		t_PBuff.putByte((byte) 1);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putLong(orgId);

		return t_Buff;

	}

	public static byte[] __packGetSponsorActivityType(String sponsor,
			long orgId) {
		PackBuffer t_PBuff = new PackBuffer();
		byte[] t_Buff;

		// The leading 2 is the field count and the string tag, and the 1 is the orgId tag. The
		// buffer is exactly this size, so it must equal what is written.
		int total = 2 + (PackBuffer.sizeString(sponsor)) + 1
				+ (PackBuffer.sizeLong(orgId));
		t_Buff = new byte[total];
		t_PBuff.setOutBuffer(t_Buff);

		t_PBuff.putByte((byte) 2);

		// sponsor goes first, under tag 3, the tag these packers write before strings.
		t_PBuff.putByte((byte) 3);

		t_PBuff.putString(sponsor);

		t_PBuff.putByte((byte) 2);

		t_PBuff.putLong(orgId);

		return t_Buff;

	}

	public static int __unpackGetOrgActivityType(ResponseNode resp,
			ArrayList<BriefActivityType> infos) {
		// A nonzero transport code is returned untouched, with nothing decoded.
		int ret = resp.getRetcode();
		if (ret != 0)
			return ret;

		PackBuffer t_PBuff = new PackBuffer();

		t_PBuff.setInBuffer(resp.getRspdata());
		try {
			// The first int of the body is the service return code.
			ret = t_PBuff.getInt();
		} catch (PackException ex) {
			// decoding error
			return -90006;
		}
		try {
			if (t_PBuff.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The single result field must carry tag 4, the tag ActivityMemberClient's list packer
			// writes before a sequence.
			if (!PackBuffer.matchType(t_PBuff.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = t_PBuff.getInt();
			// Negative counts, or counts above 10485760, fail as length errors before any
			// allocation.
			if (size > 10 * 1024 * 1024 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Pre-sizing from the checked count avoids repeated growth. Items are appended to
			// whatever infos already holds, and items read before a decode failure remain.
			infos.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				BriefActivityType listE = new BriefActivityType();
				listE.unpackData(t_PBuff);
				infos.add(listE);
			}
		} catch (PackException e) {
			// Decode errors turn only a zero service code into -90006; a nonzero code is kept.
			if (ret == 0)
				ret = -90006;
		}
		return ret;
	}

	public static int __unpackGetSponsorActivityType(ResponseNode resp,
			ArrayList<BriefActivityType> infos) {
		// Decodes exactly like __unpackGetOrgActivityType: transport code, service code, then a
		// tagged count and that many BriefActivityType records appended to infos.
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
			if (!PackBuffer.matchType(t_PBuff.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int size = t_PBuff.getInt();
			if (size > 10 * 1024 * 1024 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			infos.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				BriefActivityType listE = new BriefActivityType();
				listE.unpackData(t_PBuff);
				infos.add(listE);
			}
		} catch (PackException e) {
			if (ret == 0)
				ret = -90006;
		}
		return ret;
	}

	/**
	 * Double-checked creation under uniqLock_; the volatile field lets the unlocked fast-path read
	 * see a complete object.
	 */
	public static ActivityQueryClient get() {
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new ActivityQueryClient();

		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * The short overloads below all use timeout 10000 and isCompressor true.
	 */
	public boolean async_getOrgActivityType(long orgId,
			GetOrgActivityTypeCallback callback) {
		return async_getOrgActivityType(orgId, callback, 10000, true);
	}

	public boolean async_getSponsorActivityType(String sponsor, long orgId,
			GetSponsorActivityTypeCallback callback) {
		return async_getSponsorActivityType(sponsor, orgId, callback, 10000,
				true);
	}

	public int getOrgActivityType(long orgId,
			ArrayList<BriefActivityType> infos) {
		return getOrgActivityType(orgId, infos, 10000, true);
	}

	public int getSponsorActivityType(String sponsor, long orgId,
			ArrayList<BriefActivityType> infos) {
		return getSponsorActivityType(sponsor, orgId, infos, 10000, true);
	}

	public boolean async_getOrgActivityType(long orgId,
			GetOrgActivityTypeCallback callback, int timeout,
			boolean isCompressor) {
		// The result is asyncCall's boolean; nothing is decoded here.
		return super.asyncCall("ActivityQuery", "getOrgActivityType",
				__packGetOrgActivityType(orgId),
				callback, timeout, isCompressor);
	}

	public boolean async_getSponsorActivityType(String sponsor, long orgId,
			GetSponsorActivityTypeCallback callback, int timeout,
			boolean isCompressor) {
		return super.asyncCall("ActivityQuery", "getSponsorActivityType",
				__packGetSponsorActivityType(sponsor, orgId),
				callback, timeout, isCompressor);
	}

	public int getOrgActivityType(long orgId,
			ArrayList<BriefActivityType> infos, int timeout, boolean isCompressor) {
		// Synchronous: invoke returns the reply node, which is decoded straight into infos.
		ResponseNode resp = invoke("ActivityQuery", "getOrgActivityType",
				__packGetOrgActivityType(orgId), timeout, isCompressor);
		return __unpackGetOrgActivityType(resp, infos);
	}

	public int getSponsorActivityType(String sponsor, long orgId,
			ArrayList<BriefActivityType> infos, int timeout, boolean isCompressor) {
		ResponseNode resp = invoke("ActivityQuery", "getSponsorActivityType",
				__packGetSponsorActivityType(sponsor, orgId), timeout,
				isCompressor);
		return __unpackGetSponsorActivityType(resp, infos);
	}
}
