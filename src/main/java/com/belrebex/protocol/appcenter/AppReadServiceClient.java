/*
 * Calls the remote AppReadService. Each public call packs its arguments into an exactly sized byte
 * array and sends it through the inherited invoke with a service and method name. It then decodes
 * the ResponseNode into a caller-supplied ShortCutVo or list. The static __pack methods compute
 * the buffer length before writing, so their length sums must stay in step with the bytes written.
 * The __unpack methods return the transport code when it is non-zero, otherwise the int result
 * code read from the payload. One shared instance is created lazily by get().
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AppReadServiceClient extends AaceInvoker {

	/**
	 * 3 bytes cover the argument-count byte and one type tag per argument; the rest is the value
	 * sizes, so the array is filled exactly.
	 */
	public static byte[] __packGetAppInfo(long orgId, String userId) {
		PackBuffer __b = new PackBuffer();

		byte[] data = new byte[3 + PackBuffer.sizeOfLong(orgId) + PackBuffer.sizeOfString(userId)];
		__b.setOutputBuffer(data);

		// 1、写入参数个数
		__b.putByte((byte) 2);

		// 2、写入包装参数数据
		// 写入参数1
		__b.putByte((byte) 2);
		__b.putLong(orgId);

		// 写入参数2
		__b.putByte((byte) 3);
		__b.putString(userId);

		return data;
	}

	/**
	 * Same two-argument layout as __packGetAppInfo; only the remote method that receives it
	 * differs.
	 */
	public static byte[] __packGetOrgVisiableShortcuts(long orgId, String userId) {
		PackBuffer __b = new PackBuffer();

		byte[] data = new byte[3 + PackBuffer.sizeOfLong(orgId) + PackBuffer.sizeOfString(userId)];
		__b.setOutputBuffer(data);

		// 1、写入参数个数
		__b.putByte((byte) 2);

		// 2、写入包装参数数据
		// 写入参数1
		__b.putByte((byte) 2);
		__b.putLong(orgId);

		// 写入参数2
		__b.putByte((byte) 3);
		__b.putString(userId);

		return data;
	}

	/**
	 * Both arguments are longs, so each gets tag 2 and the length is 3 plus two long sizes.
	 */
	public static byte[] __packGetShortcutInfo(long orgId, long shortcutId) {
		PackBuffer __b = new PackBuffer();

		byte[] data = new byte[3 + PackBuffer.sizeOfLong(orgId) + PackBuffer.sizeOfLong(shortcutId)];
		__b.setOutputBuffer(data);

		// 1、写入参数个数
		__b.putByte((byte) 2);

		// 2、写入包装参数数据
		// 写入参数1
		__b.putByte((byte) 2);
		__b.putLong(orgId);

		// 写入参数2
		__b.putByte((byte) 2);
		__b.putLong(shortcutId);

		return data;
	}

	/**
	 * Builds a three-argument request: an object, a string list and a long list. request must be
	 * non-null, because its size() and packData are called directly.
	 */
	public static byte[] __packGetUserVisiableShortcuts(HRequestVo request, ArrayList<String> cuids,
			ArrayList<Long> orgIds) {
		PackBuffer __b = new PackBuffer();

		// 6 = count byte, object tag, and a list tag plus element tag for each of the two lists. A
		// null list costs one byte because it is written as a single 0 instead of an int count and
		// elements.
		int datalen = 6;
		datalen += request.size();
		if (cuids == null) {
			datalen += 1;
		} else {
			datalen += PackBuffer.sizeOfInt(cuids.size());
			for (int __1ii = 0; __1ii < cuids.size(); __1ii++) {
				datalen += PackBuffer.sizeOfString(cuids.get(__1ii));
			}
		}
		if (orgIds == null) {
			datalen += 1;
		} else {
			datalen += PackBuffer.sizeOfInt(orgIds.size());
			for (int __1ii = 0; __1ii < orgIds.size(); __1ii++) {
				datalen += PackBuffer.sizeOfLong(orgIds.get(__1ii));
			}
		}
		byte[] data = new byte[datalen];
		__b.setOutputBuffer(data);

		// 1、写入参数个数
		__b.putByte((byte) 3);

		// 2、写入包装参数数据
		// 写入参数1
		__b.putByte((byte) 6);
		request.packData(__b);

		// 写入参数2
		__b.putByte((byte) 4);
		// A list is written as tag 4, then the element tag (3 for strings here), then the count
		// and the elements; an empty non-null list writes a zero int count and nothing else.
		__b.putByte((byte) 3);
		if (cuids == null) {
			__b.putByte((byte) 0);
		} else {
			__b.putInt(cuids.size());
			for (int __1ii = 0; __1ii < cuids.size(); __1ii++) {
				__b.putString(cuids.get(__1ii));
			}
		}

		// 写入参数3
		__b.putByte((byte) 4);
		__b.putByte((byte) 2);
		// A null orgIds is sent as a single 0 byte where the count would be, matching the one byte
		// reserved for it above.
		if (orgIds == null) {
			__b.putByte((byte) 0);
		} else {
			__b.putInt(orgIds.size());
			for (int __1ii = 0; __1ii < orgIds.size(); __1ii++) {
				__b.putLong(orgIds.get(__1ii));
			}
		}

		return data;
	}

	/**
	 * A non-zero retcode means the call itself failed; that code is returned and ret is left
	 * unchanged. Otherwise the payload is an int result code, a count byte of at least 1, and a
	 * tag-6 object decoded into ret. If ret is null, a fresh object is decoded and discarded, so
	 * only the code reaches the caller.
	 */
	public static int __unpackGetAppInfo(ResponseNode __rn, ShortCutVo ret) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();

			byte __pn = __b.readByte();
			if (__pn < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 1、opt处理
			byte __oit = __b.readFieldHeader().type;

			// 2、类型检查
			if (!PackBuffer.typeMatches(__oit,
					(byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			// 3、参数解包
			ShortCutVo __ret_1 = (ret == null ? new ShortCutVo() : ret);
			__ret_1.unpackData(__b);
		} catch (PackException e) {
			// A decode error keeps a non-zero result code that was already read and otherwise maps
			// to -90006; for example, result 0 followed by a wrong type tag returns -90006.
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	/**
	 * Appends decoded shortcuts to ret without clearing it, so ret must be non-null and any
	 * earlier contents stay in front. The payload list must carry tag 4.
	 */
	public static int __unpackGetOrgVisiableShortcuts(ResponseNode __rn, ArrayList<ShortCutVo> ret) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();

			byte __pn = __b.readByte();
			if (__pn < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 1、opt处理
			byte __oit = __b.readFieldHeader().type;

			// 2、类型检查
			if (!PackBuffer.typeMatches(__oit,
					(byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			// 3、参数解包
			// 校验可变长度信息长度
			int ret_1_sz = __b.readInt();
			// A count outside 0..10485760 is rejected before ensureCapacity, so a corrupt length
			// cannot drive a huge allocation.
			if (ret_1_sz > 10485760 || ret_1_sz < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			ret.ensureCapacity(ret_1_sz);
			// If an element fails mid-loop, the catch returns a code, but elements already added
			// remain in ret.
			for (int i = 0; i < ret_1_sz; i++) {
				ShortCutVo ret_1_obj = new ShortCutVo();
				ret_1_obj.unpackData(__b);
				ret.add(ret_1_obj);
			}
		} catch (PackException e) {
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	/**
	 * Decodes the same shape as __unpackGetAppInfo: result code, count byte, one tag-6 ShortCutVo.
	 */
	public static int __unpackGetShortcutInfo(ResponseNode __rn, ShortCutVo ret) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();

			byte __pn = __b.readByte();
			if (__pn < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 1、opt处理
			byte __oit = __b.readFieldHeader().type;

			// 2、类型检查
			if (!PackBuffer.typeMatches(__oit,
					(byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			// 3、参数解包
			ShortCutVo __ret_1 = (ret == null ? new ShortCutVo() : ret);
			__ret_1.unpackData(__b);
		} catch (PackException e) {
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	/**
	 * Same list decoding as __unpackGetOrgVisiableShortcuts, with the same non-null ret and append
	 * rules.
	 */
	public static int __unpackGetUserVisiableShortcuts(ResponseNode __rn, ArrayList<ShortCutVo> ret) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();

			byte __pn = __b.readByte();
			if (__pn < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// 1、opt处理
			byte __oit = __b.readFieldHeader().type;

			// 2、类型检查
			if (!PackBuffer.typeMatches(__oit,
					(byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}

			// 3、参数解包
			// 校验可变长度信息长度
			int ret_1_sz = __b.readInt();
			if (ret_1_sz > 10485760 || ret_1_sz < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			ret.ensureCapacity(ret_1_sz);
			for (int i = 0; i < ret_1_sz; i++) {
				ShortCutVo ret_1_obj = new ShortCutVo();
				ret_1_obj.unpackData(__b);
				ret.add(ret_1_obj);
			}
		} catch (PackException e) {
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * volatile, so a thread that sees a non-null reference in the unlocked check also sees the
	 * fully constructed client.
	 */
	private static volatile AppReadServiceClient uniqInstance = null;

	/**
	 * Double-checked lazy creation: the unlocked check returns fast once the client exists, and
	 * the second check under uniqLock_ stops two racing threads from each constructing one. The
	 * lock is released on both exit paths.
	 */
	public static AppReadServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		} else {
			uniqLock_.lock();
			if (uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}

			uniqInstance = new AppReadServiceClient();

			uniqLock_.unlock();
			return uniqInstance;
		}
	}

	/**
	 * These convenience overloads pass a timeout of 10000 and useTCP true to the full forms below.
	 */
	public int getAppInfo(long orgId, String userId, ShortCutVo ret) {
		return this.getAppInfo(orgId, userId, ret, 10000, true);
	}

	public int getOrgVisiableShortcuts(long orgId, String userId, ArrayList<ShortCutVo> ret) {
		return this.getOrgVisiableShortcuts(orgId, userId, ret, 10000, true);
	}

	public int getShortcutInfo(long orgId, long shortcutId, ShortCutVo ret) {
		return this.getShortcutInfo(orgId, shortcutId, ret, 10000, true);
	}

	public int getUserVisiableShortcuts(HRequestVo request, ArrayList<String> cuids, ArrayList<Long> orgIds,
			ArrayList<ShortCutVo> ret) {
		return this.getUserVisiableShortcuts(request, cuids, orgIds, ret, 10000, true);
	}

	/**
	 * Packs the arguments, sends them to getAppInfo on AppReadService and returns the unpacked
	 * code; ret receives the decoded object.
	 */
	public int getAppInfo(long orgId, String userId, ShortCutVo ret, int timeout, boolean useTCP) {
		ResponseNode __ret = this.invoke("AppReadService", "getAppInfo", __packGetAppInfo(orgId, userId), timeout,
				useTCP);

		return __unpackGetAppInfo(__ret, ret);
	}

	public int getOrgVisiableShortcuts(long orgId, String userId, ArrayList<ShortCutVo> ret, int timeout,
			boolean useTCP) {
		ResponseNode __ret = this.invoke("AppReadService", "getOrgVisiableShortcuts",
				__packGetOrgVisiableShortcuts(orgId, userId), timeout, useTCP);

		return __unpackGetOrgVisiableShortcuts(__ret, ret);
	}

	public int getShortcutInfo(long orgId, long shortcutId, ShortCutVo ret, int timeout, boolean useTCP) {
		ResponseNode __ret = this.invoke("AppReadService", "getShortcutInfo",
				__packGetShortcutInfo(orgId, shortcutId), timeout, useTCP);

		return __unpackGetShortcutInfo(__ret, ret);
	}

	public int getUserVisiableShortcuts(HRequestVo request, ArrayList<String> cuids, ArrayList<Long> orgIds,
			ArrayList<ShortCutVo> ret, int timeout, boolean useTCP) {
		ResponseNode __ret = this.invoke("AppReadService", "getUserVisiableShortcuts",
				__packGetUserVisiableShortcuts(request, cuids, orgIds), timeout, useTCP);

		return __unpackGetUserVisiableShortcuts(__ret, ret);
	}

}
