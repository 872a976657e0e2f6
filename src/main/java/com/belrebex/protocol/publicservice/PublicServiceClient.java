/*
 * Client-side stubs for a remote service addressed as "PublicService". Each operation has a static
 * packer that turns its arguments into a tagged byte array, and a static unpacker that reads a
 * ResponseNode into caller-supplied holders or collections. A blocking wrapper sends the packed
 * bytes through the inherited invoke and then unpacks the reply; an async wrapper hands the packed
 * bytes and a callback to the inherited asyncCall. Every packer writes a leading field-count byte,
 * then a type tag and the value for each argument, into an array sized exactly in advance. Every
 * unpacker returns a nonzero transport retcode as is; otherwise it reads an int that becomes the
 * result, checks the field count and each tag, and maps decode failures to that int or to -90006.
 * One shared instance is created lazily through get().
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Adds only the singleton fields and per-operation wrappers to AaceInvoker; every call passes the
 * literal service name "PublicService" plus an operation name string to invoke or asyncCall.
 */
public class PublicServiceClient extends AaceInvoker {

	/**
	 * Guards only the first creation of the shared instance; once uniqInstance is set, get() never
	 * touches the lock again.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread taking the unlocked fast path in get() sees a fully constructed
	 * instance rather than a partially published reference.
	 */
	private static volatile PublicServiceClient uniqInstance = null;

	/**
	 * Double-checked lazy creation. The unlocked read serves every call after the first, and the
	 * locked section runs only while the instance is still null.
	 */
	public static PublicServiceClient get() {
		if (null != uniqInstance)
			return uniqInstance;
		uniqLock_.lock();
		// Checked again under the lock because another thread may have created the instance
		// between the first null test and acquiring the lock; without this, two instances could be
		// built.
		if (null != uniqInstance) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new PublicServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Every short overload in this class forwards with a timeout of 10000 and disableLocalCache
	 * set to true; only the long overloads let callers change them.
	 */
	public boolean async_getChinaMobilesTypeBatch(
			ArrayList<String> mobiles,
			GetChinaMobilesTypeBatchCallback callbackObj) {
		return async_getChinaMobilesTypeBatch(mobiles, callbackObj,
				10000, true);
	}

	/**
	 * Packs the request immediately on the calling thread and returns asyncCall's boolean
	 * unchanged. No response is decoded here; the reply goes to callbackObj through AaceInvoker.
	 */
	public boolean async_getChinaMobilesTypeBatch(
			ArrayList<String> mobiles,
			GetChinaMobilesTypeBatchCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetChinaMobilesTypeBatch(mobiles);
		return asyncCall("PublicService", "getChinaMobilesTypeBatch", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	/**
	 * Both output lists are appended to, not cleared, so callers normally pass empty lists; the
	 * int result is the unpacker's return code.
	 */
	public int getChinaMobilesTypeBatch(ArrayList<String> mobiles,
			ArrayList<String> mobilesSH, ArrayList<String> mobilesNJ) {
		return getChinaMobilesTypeBatch(mobiles, mobilesSH, mobilesNJ,
				10000, true);
	}

	/**
	 * Blocking path: invoke returns a ResponseNode, and the unpacker fills mobilesSH and mobilesNJ
	 * from it, in that order.
	 */
	public int getChinaMobilesTypeBatch(ArrayList<String> mobiles,
			ArrayList<String> mobilesSH, ArrayList<String> mobilesNJ,
			int timeout, boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getChinaMobilesTypeBatch",
				__packGetChinaMobilesTypeBatch(mobiles), timeout,
				disableLocalCache);
		return __unpackGetChinaMobilesTypeBatch(rsp, mobilesSH, mobilesNJ);
	}

	/**
	 * Layout: count byte 1, list tag 4, element tag 3, then either a single 0 byte for a null list
	 * or an int size followed by each string. For two numbers the array holds 3 header bytes, the
	 * encoded int 2 and both encoded strings.
	 */
	public static byte[] __packGetChinaMobilesTypeBatch(ArrayList<String> mobiles) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			if (mobiles == null) {
				// Null case: 2 covers the element tag byte and the single 0 byte, so the array is
				// 4 bytes in total and all 4 are written.
				len_ += 2;
			} else {
				// The +1 reserves the element tag byte; the count byte and list tag are added when
				// the array is allocated.
				len_ += PackBuffer.getIntSize(mobiles.size()) + 1;
				for (int i = 0; i < mobiles.size(); ++i) {
					len_ += PackBuffer.getStringSize(mobiles.get(i));
				}
			}
		} while (false);
		// The extra 2 holds the field-count byte and the list tag. Because the size pass and the
		// write pass both walk mobiles, the list must not change between them or the writes
		// overrun or underfill the array.
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 4);
		obuf_.putByte((byte) 3);
		do {
			if (mobiles == null) {
				obuf_.putByte((byte) 0);
			} else {
				obuf_.putInt(mobiles.size());
				for (int i = 0; i < mobiles.size(); ++i) {
					obuf_.putString(mobiles.get(i));
				}
			}
		} while (false);
		return ibuf_;
	}

	/**
	 * Reads two string lists from the reply; the first goes to mobilesSH, the second to mobilesNJ.
	 */
	public static int __unpackGetChinaMobilesTypeBatch(ResponseNode rsp,
			ArrayList<String> mobilesSH, ArrayList<String> mobilesNJ) {
		int version_ = 0;
		// -90006 is what the caller gets when decoding fails before a nonzero leading int has been
		// read, for example when that int itself cannot be read.
		int retcode_ = -90006;
		do {
			// A transport or server failure is passed straight through, and neither output list is
			// touched.
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				// The leading int of the reply becomes the method's return value, whether decoding
				// succeeds or fails after it.
				version_ = ibuf_.getInt();
				// The field-count byte must announce at least two fields. Any fields past the two
				// read here are left unread.
				if (ibuf_.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int mobilesSHSize = ibuf_.getInt();
				// Rejects negative counts and counts above 10485760 before ensureCapacity, so a
				// corrupt size cannot trigger a huge allocation.
				if (mobilesSHSize > 10 * 1024 * 1024 || mobilesSHSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				mobilesSH.ensureCapacity(mobilesSHSize);
				for (int i = 0; i < mobilesSHSize; ++i) {
					mobilesSH.add(ibuf_.getString());
				}
				// The second list is checked and read only after the first has been fully
				// consumed, since fields are read strictly in order from one cursor.
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int mobilesNJSize = ibuf_.getInt();
				if (mobilesNJSize > 10 * 1024 * 1024 || mobilesNJSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				mobilesNJ.ensureCapacity(mobilesNJSize);
				for (int i = 0; i < mobilesNJSize; ++i) {
					mobilesNJ.add(ibuf_.getString());
				}
			} catch (PackException e) {
				// On a decode error, strings already appended to mobilesSH, and possibly to
				// mobilesNJ, stay there; the return code is the leading int if it is nonzero,
				// otherwise -90006.
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			// Success returns the leading int itself, so a zero result comes only from the server
			// writing zero there.
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	public boolean async_getMeetingDisNum(int nowTime,
			GetMeetingDisNumCallback callbackObj) {
		return async_getMeetingDisNum(nowTime, callbackObj, 10000,
				true);
	}

	/**
	 * Same pattern as the other async wrappers: the int is packed up front, and the callback
	 * receives the outcome.
	 */
	public boolean async_getMeetingDisNum(int nowTime,
			GetMeetingDisNumCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetMeetingDisNum(nowTime);
		return asyncCall("PublicService", "getMeetingDisNum", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	/**
	 * retval receives one string on success; on failure it keeps whatever it held before.
	 */
	public int getMeetingDisNum(int nowTime, StringHolder retval) {
		return getMeetingDisNum(nowTime, retval, 10000, true);
	}

	public int getMeetingDisNum(int nowTime, StringHolder retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getMeetingDisNum",
				__packGetMeetingDisNum(nowTime), timeout, disableLocalCache);
		return __unpackGetMeetingDisNum(rsp, retval);
	}

	/**
	 * One int field: count byte 1, the tag this file always writes before an int (2), then the
	 * encoded nowTime. The array is getIntSize(nowTime) + 2 bytes long.
	 */
	public static byte[] __packGetMeetingDisNum(int nowTime) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getIntSize(nowTime);
		} while (false);
		// The extra 2 bytes are the field-count byte and the int tag.
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 2);
		obuf_.putInt(nowTime);
		return ibuf_;
	}

	/**
	 * Expects one field with the tag that every string field is checked against (3). A tag
	 * mismatch leaves retval unchanged and returns the leading int or -90006.
	 */
	public static int __unpackGetMeetingDisNum(ResponseNode rsp,
			StringHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				// At least one field must be announced; a reply with a count of 0 fails here
				// before any value is read.
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getString());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	public boolean async_getMobileInfo(String mobile,
			GetMobileInfoCallback callbackObj) {
		return async_getMobileInfo(mobile, callbackObj, 10000, true);
	}

	/**
	 * The single string argument is packed in the same one-field layout as getMobileType and
	 * isShangHaiMobile.
	 */
	public boolean async_getMobileInfo(String mobile,
			GetMobileInfoCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetMobileInfo(mobile);
		return asyncCall("PublicService", "getMobileInfo", reqObj, callbackObj,
				timeout, disableLocalCache);
	}

	public int getMobileInfo(String mobile, MobileInfo retval) {
		return getMobileInfo(mobile, retval, 10000, true);
	}

	public int getMobileInfo(String mobile, MobileInfo retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getMobileInfo",
				__packGetMobileInfo(mobile), timeout, disableLocalCache);
		return __unpackGetMobileInfo(rsp, retval);
	}

	/**
	 * Count byte 1, string tag 3, then the encoded mobile. getStringSize and putString decide how
	 * a null string is handled.
	 */
	public static byte[] __packGetMobileInfo(String mobile) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getStringSize(mobile);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 3);
		obuf_.putString(mobile);
		return ibuf_;
	}

	/**
	 * Reads one structured field: tag 6 must match, and MobileInfo.unpackData then consumes the
	 * struct's own encoding from the same buffer.
	 */
	public static int __unpackGetMobileInfo(ResponseNode rsp, MobileInfo retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (null == retval)
					retval = new MobileInfo();
				// unpackData advances the shared cursor, so anything read afterwards would start
				// after the struct's bytes; here nothing follows.
				retval.unpackData(ibuf_);
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	public boolean async_getMobileType(String mobile,
			GetMobileTypeCallback callbackObj) {
		return async_getMobileType(mobile, callbackObj, 10000, true);
	}

	public boolean async_getMobileType(String mobile,
			GetMobileTypeCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetMobileType(mobile);
		return asyncCall("PublicService", "getMobileType", reqObj, callbackObj,
				timeout, disableLocalCache);
	}

	/**
	 * The IntHolder named retcode is a decoded reply field and is separate from the int this
	 * method returns.
	 */
	public int getMobileType(String mobile, IntHolder retcode,
			StringHolder province, StringHolder area) {
		return getMobileType(mobile, retcode, province, area, 10000,
				true);
	}

	public int getMobileType(String mobile, IntHolder retcode,
			StringHolder province, StringHolder area, int timeout,
			boolean disableLocalCache) {
		// Blocking call whose reply carries three fields, which fill retcode, province and area.
		ResponseNode rsp = invoke("PublicService", "getMobileType",
				__packGetMobileType(mobile), timeout, disableLocalCache);
		return __unpackGetMobileType(rsp, retcode, province, area);
	}

	public static byte[] __packGetMobileType(String mobile) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getStringSize(mobile);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 3);
		obuf_.putString(mobile);
		return ibuf_;
	}

	/**
	 * Reads an int and then two strings, in that fixed order. The count byte must be at least 3,
	 * and each value has its own tag check.
	 */
	public static int __unpackGetMobileType(ResponseNode rsp, IntHolder retcode,
			StringHolder province, StringHolder area) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// Each holder is set as soon as its field decodes, so after a later tag mismatch
				// retcode, and possibly province, already hold new values while area does not.
				retcode.setValue(ibuf_.getInt());
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				province.setValue(ibuf_.getString());
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				area.setValue(ibuf_.getString());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * The request body is byte-for-byte the same as for getChinaMobilesTypeBatch; only the
	 * operation name and the reply shape differ.
	 */
	public boolean async_getMobileTypeBatch(ArrayList<String> mobiles,
			GetMobileTypeBatchCallback callbackObj) {
		return async_getMobileTypeBatch(mobiles, callbackObj, 10000,
				true);
	}

	public boolean async_getMobileTypeBatch(ArrayList<String> mobiles,
			GetMobileTypeBatchCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetMobileTypeBatch(mobiles);
		return asyncCall("PublicService", "getMobileTypeBatch", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	/**
	 * The map is added to, not cleared, and its keys come back in TreeMap order.
	 */
	public int getMobileTypeBatch(ArrayList<String> mobiles,
			TreeMap<String, MobileInfo> retval) {
		return getMobileTypeBatch(mobiles, retval, 10000, true);
	}

	public int getMobileTypeBatch(ArrayList<String> mobiles,
			TreeMap<String, MobileInfo> retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getMobileTypeBatch",
				__packGetMobileTypeBatch(mobiles), timeout, disableLocalCache);
		return __unpackGetMobileTypeBatch(rsp, retval);
	}

	/**
	 * Same layout and size arithmetic as __packGetChinaMobilesTypeBatch: count 1, list tag 4,
	 * element tag 3, then a 0 byte for null or a size and the strings.
	 */
	public static byte[] __packGetMobileTypeBatch(ArrayList<String> mobiles) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			if (mobiles == null) {
				len_ += 2;
			} else {
				len_ += PackBuffer.getIntSize(mobiles.size()) + 1;
				for (int i = 0; i < mobiles.size(); ++i) {
					len_ += PackBuffer.getStringSize(mobiles.get(i));
				}
			}
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 4);
		obuf_.putByte((byte) 3);
		do {
			if (mobiles == null) {
				obuf_.putByte((byte) 0);
			} else {
				obuf_.putInt(mobiles.size());
				for (int i = 0; i < mobiles.size(); ++i) {
					obuf_.putString(mobiles.get(i));
				}
			}
		} while (false);
		return ibuf_;
	}

	/**
	 * Reads one map field (tag 5): an int entry count, then for each entry a string key followed
	 * by a MobileInfo decoded in place.
	 */
	public static int __unpackGetMobileTypeBatch(ResponseNode rsp,
			TreeMap<String, MobileInfo> retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 5)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int retvalsize = ibuf_.getInt();
				// Same 10485760 upper bound and negative check as the list readers. No capacity is
				// reserved, because TreeMap has no such call.
				if (retvalsize > 10 * 1024 * 1024 || retvalsize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				int i = 0;
				while (i < retvalsize) {
					String retval_key = ibuf_.getString();
					// A fresh MobileInfo per entry, because each one is stored in the map and must
					// not be shared across keys.
					MobileInfo __retval_MobileInfo = new MobileInfo();
					__retval_MobileInfo.unpackData(ibuf_);
					// put replaces an earlier value for the same key, so a duplicate key in the
					// reply keeps only its last MobileInfo and the map ends up smaller than the
					// count.
					retval.put(retval_key, __retval_MobileInfo);
					++i;
				}
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * No arguments: the callback is the only input besides the defaults.
	 */
	public boolean async_getOrgType(GetOrgTypeCallback callbackObj) {
		return async_getOrgType(callbackObj, 10000, true);
	}

	public boolean async_getOrgType(GetOrgTypeCallback callbackObj,
			int timeout, boolean disableLocalCache) {
		byte[] reqObj = __packGetOrgType();
		return asyncCall("PublicService", "getOrgType", reqObj, callbackObj,
				timeout, disableLocalCache);
	}

	public int getOrgType(IntHolder retval) {
		return getOrgType(retval, 10000, true);
	}

	public int getOrgType(IntHolder retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getOrgType",
				__packGetOrgType(), timeout, disableLocalCache);
		return __unpackGetOrgType(rsp, retval);
	}

	/**
	 * With no arguments the request is a single byte, a field count of 0, so no PackBuffer or size
	 * pass is needed.
	 */
	public static byte[] __packGetOrgType() {
		return new byte[] { 0 };
	}

	/**
	 * One int field under tag 2, copied into retval; on failure retval keeps its prior value.
	 */
	public static int __unpackGetOrgType(ResponseNode rsp, IntHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getInt());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Async lookup keyed by an int; the request layout matches getOrgTypeName's blocking path.
	 */
	public boolean async_getOrgTypeName(int type,
			GetOrgTypeNameCallback callbackObj) {
		return async_getOrgTypeName(type, callbackObj, 10000, true);
	}

	public boolean async_getOrgTypeName(int type,
			GetOrgTypeNameCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetOrgTypeName(type);
		return asyncCall("PublicService", "getOrgTypeName", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	public int getOrgTypeName(int type, StringHolder retval) {
		return getOrgTypeName(type, retval, 10000, true);
	}

	public int getOrgTypeName(int type, StringHolder retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getOrgTypeName",
				__packGetOrgTypeName(type), timeout, disableLocalCache);
		return __unpackGetOrgTypeName(rsp, retval);
	}

	/**
	 * One int field: count 1, tag 2, the int. The array is getIntSize(type) + 2 bytes.
	 */
	public static byte[] __packGetOrgTypeName(int type) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getIntSize(type);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 2);
		obuf_.putInt(type);
		return ibuf_;
	}

	/**
	 * One string field checked against tag 3; structurally identical to __unpackGetMeetingDisNum.
	 */
	public static int __unpackGetOrgTypeName(ResponseNode rsp,
			StringHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getString());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	public boolean async_getPublicService(int type,
			GetPublicServiceCallback callbackObj) {
		return async_getPublicService(type, callbackObj, 10000, true);
	}

	public boolean async_getPublicService(int type,
			GetPublicServiceCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetPublicService(type);
		return asyncCall("PublicService", "getPublicService", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	/**
	 * Two outputs: remainNum gets an int, and retval is appended with one AllServiceStruct per
	 * list element.
	 */
	public int getPublicService(int type, IntHolder remainNum,
			ArrayList<AllServiceStruct> retval) {
		return getPublicService(type, remainNum, retval, 10000, true);
	}

	public int getPublicService(int type, IntHolder remainNum,
			ArrayList<AllServiceStruct> retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getPublicService",
				__packGetPublicService(type), timeout, disableLocalCache);
		return __unpackGetPublicService(rsp, remainNum, retval);
	}

	/**
	 * Identical encoding to the other single-int packers; only the operation name sent with it
	 * differs.
	 */
	public static byte[] __packGetPublicService(int type) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getIntSize(type);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 2);
		obuf_.putInt(type);
		return ibuf_;
	}

	/**
	 * Expects an int field followed by a list field. The count byte must be at least 2, and the
	 * list tag is checked only after remainNum has been read.
	 */
	public static int __unpackGetPublicService(ResponseNode rsp,
			IntHolder remainNum, ArrayList<AllServiceStruct> retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// remainNum is written before the list is validated, so a failure in the list
				// still leaves the new remainNum in place.
				remainNum.setValue(ibuf_.getInt());
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int retvalsize = ibuf_.getInt();
				if (retvalsize > 10 * 1024 * 1024 || retvalsize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Reserved only after the count passed the bounds check; elements are appended
				// after any existing contents.
				retval.ensureCapacity(retvalsize);
				for (int i = 0; i < retvalsize; ++i) {
					// Each element is a new struct that decodes itself from the shared cursor, so
					// the elements must be read one after another, in order.
					AllServiceStruct retvalObj = new AllServiceStruct();
					retvalObj.unpackData(ibuf_);
					retval.add(retvalObj);
				}
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Same zero-argument shape as getOrgType, with a LongHolder for the blocking result.
	 */
	public boolean async_getServerTime(GetServerTimeCallback callbackObj) {
		return async_getServerTime(callbackObj, 10000, true);
	}

	public boolean async_getServerTime(GetServerTimeCallback callbackObj,
			int timeout, boolean disableLocalCache) {
		byte[] reqObj = __packGetServerTime();
		return asyncCall("PublicService", "getServerTime", reqObj, callbackObj,
				timeout, disableLocalCache);
	}

	public int getServerTime(LongHolder retval) {
		return getServerTime(retval, 10000, true);
	}

	public int getServerTime(LongHolder retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getServerTime",
				__packGetServerTime(), timeout, disableLocalCache);
		return __unpackGetServerTime(rsp, retval);
	}

	/**
	 * Zero-argument request: one byte holding a field count of 0.
	 */
	public static byte[] __packGetServerTime() {
		return new byte[] { 0 };
	}

	/**
	 * One field, gated by the same tag check as the int readers; the value is then taken with
	 * getLong into retval.
	 */
	public static int __unpackGetServerTime(ResponseNode rsp, LongHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// Whether a long passes the tag 2 check is decided by PackBuffer.matchType on the
				// field's base type; this code adds no check of its own.
				retval.setValue(ibuf_.getLong());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Async lookup by a single string, packed in the one-string layout.
	 */
	public boolean async_getServiceByServiceName(String serviceName,
			GetServiceByServiceNameCallback callbackObj) {
		return async_getServiceByServiceName(serviceName, callbackObj,
				10000, true);
	}

	public boolean async_getServiceByServiceName(String serviceName,
			GetServiceByServiceNameCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetServiceByServiceName(serviceName);
		return asyncCall("PublicService", "getServiceByServiceName", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	public int getServiceByServiceName(String serviceName,
			ArrayList<SubServiceStruct> retval) {
		return getServiceByServiceName(serviceName, retval, 10000,
				true);
	}

	public int getServiceByServiceName(String serviceName,
			ArrayList<SubServiceStruct> retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getServiceByServiceName",
				__packGetServiceByServiceName(serviceName), timeout,
				disableLocalCache);
		return __unpackGetServiceByServiceName(rsp, retval);
	}

	/**
	 * Count byte 1, string tag 3, then serviceName; the array is getStringSize(serviceName) + 2
	 * bytes.
	 */
	public static byte[] __packGetServiceByServiceName(String serviceName) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getStringSize(serviceName);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 3);
		obuf_.putString(serviceName);
		return ibuf_;
	}

	/**
	 * Reads a list (tag 4) of SubServiceStruct values, each decoded by its own unpackData, after
	 * the same 10485760 bound on the count.
	 */
	public static int __unpackGetServiceByServiceName(ResponseNode rsp,
			ArrayList<SubServiceStruct> retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int retvalsize = ibuf_.getInt();
				if (retvalsize > 10 * 1024 * 1024 || retvalsize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				retval.ensureCapacity(retvalsize);
				for (int i = 0; i < retvalsize; ++i) {
					SubServiceStruct retvalObj = new SubServiceStruct();
					retvalObj.unpackData(ibuf_);
					retval.add(retvalObj);
				}
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * No request arguments; the reply is a list of strings.
	 */
	public boolean async_getServiceList(GetServiceListCallback callbackObj) {
		return async_getServiceList(callbackObj, 10000, true);
	}

	public boolean async_getServiceList(GetServiceListCallback callbackObj,
			int timeout, boolean disableLocalCache) {
		byte[] reqObj = __packGetServiceList();
		return asyncCall("PublicService", "getServiceList", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	public int getServiceList(ArrayList<String> retval) {
		return getServiceList(retval, 10000, true);
	}

	public int getServiceList(ArrayList<String> retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getServiceList",
				__packGetServiceList(), timeout, disableLocalCache);
		return __unpackGetServiceList(rsp, retval);
	}

	/**
	 * One byte, field count 0.
	 */
	public static byte[] __packGetServiceList() {
		return new byte[] { 0 };
	}

	/**
	 * List-of-strings reader: tag 4, bounded count, then one getString per element appended to
	 * retval.
	 */
	public static int __unpackGetServiceList(ResponseNode rsp,
			ArrayList<String> retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int retvalsize = ibuf_.getInt();
				if (retvalsize > 10 * 1024 * 1024 || retvalsize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				retval.ensureCapacity(retvalsize);
				for (int i = 0; i < retvalsize; ++i) {
					retval.add(ibuf_.getString());
				}
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Three request fields: a string-to-string map, an int and a string.
	 */
	public boolean async_getUidTypeBatch(TreeMap<String, String> queryUids,
			int clientType, String clientVersion,
			GetUidTypeBatchCallback callbackObj) {
		return async_getUidTypeBatch(queryUids, clientType, clientVersion,
				callbackObj, 10000, true);
	}

	public boolean async_getUidTypeBatch(TreeMap<String, String> queryUids,
			int clientType, String clientVersion,
			GetUidTypeBatchCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packGetUidTypeBatch(queryUids, clientType,
				clientVersion);
		return asyncCall("PublicService", "getUidTypeBatch", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	/**
	 * retval is appended with the strings from the reply list; queryUids is only read.
	 */
	public int getUidTypeBatch(TreeMap<String, String> queryUids,
			int clientType, String clientVersion, ArrayList<String> retval) {
		return getUidTypeBatch(queryUids, clientType, clientVersion, retval,
				10000, true);
	}

	public int getUidTypeBatch(TreeMap<String, String> queryUids,
			int clientType, String clientVersion, ArrayList<String> retval,
			int timeout, boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "getUidTypeBatch",
				__packGetUidTypeBatch(queryUids, clientType, clientVersion),
				timeout, disableLocalCache);
		return __unpackGetUidTypeBatch(rsp, retval);
	}

	/**
	 * Layout: count 3, map tag 5, key tag 3, value tag 3, then a 0 byte for null or an int size
	 * and key/value string pairs, then tag 2 with clientType and tag 3 with clientVersion. For
	 * example, {"a":"x"}, 7, "v" gives 3,5,3,3, int 1, "a", "x", 2, int 7, 3, "v".
	 */
	public static byte[] __packGetUidTypeBatch(
			TreeMap<String, String> queryUids, int clientType,
			String clientVersion) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			if (queryUids == null) {
				len_ += 2;
			} else {
				// The +1 reserves one of the tag bytes, as the list packers do; the allocation
				// below adds the rest.
				len_ += PackBuffer.getIntSize(queryUids.size()) + 1;
				// TreeMap iterates keys in ascending order, so the entries are packed sorted, and
				// this loop and the write loop see the same order and sizes as long as the map is
				// unchanged in between.
				for (Map.Entry<String, String> entry : queryUids.entrySet()) {
					len_ += PackBuffer.getStringSize(entry.getKey())
							+ PackBuffer.getStringSize(entry.getValue());
				}
			}
			len_ += PackBuffer.getIntSize(clientType);
			len_ += PackBuffer.getStringSize(clientVersion);
		} while (false);
		// The 5 extra bytes plus the +1 (or the 2 in the null case) cover every fixed byte: count,
		// map tag, two element tags, the int tag and the string tag, with one 0 byte in the null
		// case. Non-null totals 6 fixed bytes, null totals 7.
		byte[] ibuf_ = new byte[len_ + 5];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 3);
		obuf_.putByte((byte) 5);
		obuf_.putByte((byte) 3);
		obuf_.putByte((byte) 3);
		do {
			if (queryUids == null) {
				// A null map is written as one 0 byte in place of the size and entries.
				obuf_.putByte((byte) 0);
			} else {
				obuf_.putInt(queryUids.size());
				for (Map.Entry<String, String> entry : queryUids.entrySet()) {
					obuf_.putString(entry.getKey());
					obuf_.putString(entry.getValue());
				}
			}
			// Each scalar after the map carries its own tag byte, written just before its value.
			obuf_.putByte((byte) 2);
			obuf_.putInt(clientType);
			obuf_.putByte((byte) 3);
			obuf_.putString(clientVersion);
		} while (false);
		return ibuf_;
	}

	/**
	 * Reads one list of strings (tag 4), bounded to 10485760 entries, and appends each string to
	 * retval.
	 */
	public static int __unpackGetUidTypeBatch(ResponseNode rsp,
			ArrayList<String> retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int retvalsize = ibuf_.getInt();
				if (retvalsize > 10 * 1024 * 1024 || retvalsize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				retval.ensureCapacity(retvalsize);
				for (int i = 0; i < retvalsize; ++i) {
					retval.add(ibuf_.getString());
				}
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Async variant: packs a string, an int and a string in argument order.
	 */
	public boolean async_isAreaMobile(String connectorMobile, int connectorId,
			String connectorName, IsAreaMobileCallback callbackObj) {
		return async_isAreaMobile(connectorMobile, connectorId, connectorName,
				callbackObj, 10000, true);
	}

	public boolean async_isAreaMobile(String connectorMobile, int connectorId,
			String connectorName, IsAreaMobileCallback callbackObj,
			int timeout, boolean disableLocalCache) {
		byte[] reqObj = __packIsAreaMobile(connectorMobile, connectorId,
				connectorName);
		return asyncCall("PublicService", "isAreaMobile", reqObj, callbackObj,
				timeout, disableLocalCache);
	}

	/**
	 * retval receives the decoded boolean; the return int follows the usual leading-int rule.
	 */
	public int isAreaMobile(String connectorMobile, int connectorId,
			String connectorName, BooleanHolder retval) {
		return isAreaMobile(connectorMobile, connectorId, connectorName,
				retval, 10000, true);
	}

	public int isAreaMobile(String connectorMobile, int connectorId,
			String connectorName, BooleanHolder retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "isAreaMobile",
				__packIsAreaMobile(connectorMobile, connectorId, connectorName),
				timeout, disableLocalCache);
		return __unpackIsAreaMobile(rsp, retval);
	}

	/**
	 * Three fields, each preceded by its tag: count 3, tag 3 and connectorMobile, tag 2 and
	 * connectorId, tag 3 and connectorName.
	 */
	public static byte[] __packIsAreaMobile(String connectorMobile,
			int connectorId, String connectorName) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getStringSize(connectorMobile);
			len_ += PackBuffer.getIntSize(connectorId);
			len_ += PackBuffer.getStringSize(connectorName);
		} while (false);
		// The 4 extra bytes are the count byte and the three field tags.
		byte[] ibuf_ = new byte[len_ + 4];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 3);
		obuf_.putByte((byte) 3);
		obuf_.putString(connectorMobile);
		obuf_.putByte((byte) 2);
		obuf_.putInt(connectorId);
		obuf_.putByte((byte) 3);
		obuf_.putString(connectorName);
		return ibuf_;
	}

	/**
	 * One field, checked against tag 1 and read with getBoolean; only this reply shape and its
	 * twins below use that tag.
	 */
	public static int __unpackIsAreaMobile(ResponseNode rsp, BooleanHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getBoolean());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * No arguments; only the callback and defaults are passed on.
	 */
	public boolean async_isInLimitTime(IsInLimitTimeCallback callbackObj) {
		return async_isInLimitTime(callbackObj, 10000, true);
	}

	public boolean async_isInLimitTime(IsInLimitTimeCallback callbackObj,
			int timeout, boolean disableLocalCache) {
		byte[] reqObj = __packIsInLimitTime();
		return asyncCall("PublicService", "isInLimitTime", reqObj, callbackObj,
				timeout, disableLocalCache);
	}

	public int isInLimitTime(BooleanHolder retval) {
		return isInLimitTime(retval, 10000, true);
	}

	public int isInLimitTime(BooleanHolder retval, int timeout,
			boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "isInLimitTime",
				__packIsInLimitTime(), timeout, disableLocalCache);
		return __unpackIsInLimitTime(rsp, retval);
	}

	/**
	 * Zero fields: a single count byte of 0.
	 */
	public static byte[] __packIsInLimitTime() {
		return new byte[] { 0 };
	}

	/**
	 * Same boolean reader as __unpackIsAreaMobile: at least one field, tag 1, then getBoolean into
	 * retval.
	 */
	public static int __unpackIsInLimitTime(ResponseNode rsp,
			BooleanHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getBoolean());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	public boolean async_isShangHaiMobile(String mobile,
			IsShangHaiMobileCallback callbackObj) {
		return async_isShangHaiMobile(mobile, callbackObj, 10000,
				true);
	}

	public boolean async_isShangHaiMobile(String mobile,
			IsShangHaiMobileCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packIsShangHaiMobile(mobile);
		return asyncCall("PublicService", "isShangHaiMobile", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	public int isShangHaiMobile(String mobile, BooleanHolder retval) {
		return isShangHaiMobile(mobile, retval, 10000, true);
	}

	public int isShangHaiMobile(String mobile, BooleanHolder retval,
			int timeout, boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "isShangHaiMobile",
				__packIsShangHaiMobile(mobile), timeout, disableLocalCache);
		return __unpackIsShangHaiMobile(rsp, retval);
	}

	/**
	 * Same one-string layout as __packGetMobileInfo: count 1, tag 3, mobile; the array is
	 * getStringSize(mobile) + 2 bytes.
	 */
	public static byte[] __packIsShangHaiMobile(String mobile) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getStringSize(mobile);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 3);
		obuf_.putString(mobile);
		return ibuf_;
	}

	/**
	 * Decodes a single boolean; on a transport failure retval is left as it was, and the transport
	 * retcode is returned.
	 */
	public static int __unpackIsShangHaiMobile(ResponseNode rsp,
			BooleanHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getBoolean());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Async form of the int-to-boolean query; the int is packed before asyncCall is reached.
	 */
	public boolean async_orgTypeNeedRegister(int orgType,
			OrgTypeNeedRegisterCallback callbackObj) {
		return async_orgTypeNeedRegister(orgType, callbackObj, 10000,
				true);
	}

	public boolean async_orgTypeNeedRegister(int orgType,
			OrgTypeNeedRegisterCallback callbackObj, int timeout,
			boolean disableLocalCache) {
		byte[] reqObj = __packOrgTypeNeedRegister(orgType);
		return asyncCall("PublicService", "orgTypeNeedRegister", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	public int orgTypeNeedRegister(int orgType, BooleanHolder retval) {
		return orgTypeNeedRegister(orgType, retval, 10000, true);
	}

	public int orgTypeNeedRegister(int orgType, BooleanHolder retval,
			int timeout, boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "orgTypeNeedRegister",
				__packOrgTypeNeedRegister(orgType), timeout, disableLocalCache);
		return __unpackOrgTypeNeedRegister(rsp, retval);
	}

	/**
	 * Count 1, tag 2, orgType; the array is getIntSize(orgType) + 2 bytes.
	 */
	public static byte[] __packOrgTypeNeedRegister(int orgType) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getIntSize(orgType);
		} while (false);
		byte[] ibuf_ = new byte[len_ + 2];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 1);
		obuf_.putByte((byte) 2);
		obuf_.putInt(orgType);
		return ibuf_;
	}

	/**
	 * Boolean reply under tag 1. On a decode error the result is the leading int if nonzero,
	 * otherwise -90006.
	 */
	public static int __unpackOrgTypeNeedRegister(ResponseNode rsp,
			BooleanHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getBoolean());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}

	/**
	 * Two request fields, a string then an int, sent with the callback to asyncCall.
	 */
	public boolean async_pushLimitTimeSysMsg(String companyName,
			int serviceType, PushLimitTimeSysMsgCallback callbackObj) {
		return async_pushLimitTimeSysMsg(companyName, serviceType, callbackObj,
				10000, true);
	}

	public boolean async_pushLimitTimeSysMsg(String companyName,
			int serviceType, PushLimitTimeSysMsgCallback callbackObj,
			int timeout, boolean disableLocalCache) {
		byte[] reqObj = __packPushLimitTimeSysMsg(companyName, serviceType);
		return asyncCall("PublicService", "pushLimitTimeSysMsg", reqObj,
				callbackObj, timeout, disableLocalCache);
	}

	public int pushLimitTimeSysMsg(String companyName, int serviceType,
			BooleanHolder retval) {
		return pushLimitTimeSysMsg(companyName, serviceType, retval,
				10000, true);
	}

	public int pushLimitTimeSysMsg(String companyName, int serviceType,
			BooleanHolder retval, int timeout, boolean disableLocalCache) {
		ResponseNode rsp = invoke("PublicService", "pushLimitTimeSysMsg",
				__packPushLimitTimeSysMsg(companyName, serviceType), timeout,
				disableLocalCache);
		return __unpackPushLimitTimeSysMsg(rsp, retval);
	}

	/**
	 * Count 2, tag 3 with companyName, then tag 2 with serviceType. The size pass adds each
	 * value's encoded size, and the allocation adds the three fixed bytes.
	 */
	public static byte[] __packPushLimitTimeSysMsg(String companyName,
			int serviceType) {

		PackBuffer obuf_ = new PackBuffer();
		int len_ = 0;
		do {
			len_ += PackBuffer.getStringSize(companyName);
			len_ += PackBuffer.getIntSize(serviceType);
		} while (false);
		// The 3 extra bytes are the count byte and the two field tags; any change to the fields
		// written below must change this number too.
		byte[] ibuf_ = new byte[len_ + 3];
		obuf_.setOutBuffer(ibuf_);
		obuf_.putByte((byte) 2);
		obuf_.putByte((byte) 3);
		obuf_.putString(companyName);
		obuf_.putByte((byte) 2);
		obuf_.putInt(serviceType);
		return ibuf_;
	}

	/**
	 * Last of the boolean readers: the transport retcode is returned if nonzero, then the leading
	 * int is read, at least one field is required, the tag 1 check applies, and the value goes
	 * into retval.
	 */
	public static int __unpackPushLimitTimeSysMsg(ResponseNode rsp,
			BooleanHolder retval) {
		int version_ = 0;
		int retcode_ = -90006;
		do {
			if (rsp.getRetcode() != 0)
				return rsp.getRetcode();
			PackBuffer ibuf_ = new PackBuffer();
			ibuf_.setInBuffer(rsp.getRspdata());
			try {
				version_ = ibuf_.getInt();
				if (ibuf_.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(ibuf_.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retval.setValue(ibuf_.getBoolean());
			} catch (PackException e) {
				if (version_ != 0)
					retcode_ = version_;
				break;
			}
			retcode_ = version_;
		} while (false);
		return retcode_;
	}
}
