/*
 * Calls the remote AppWriteService. Each public call packs its arguments into an exactly sized
 * byte array, sends it through the inherited invoke, and reduces the ResponseNode to a single int
 * code. Unlike the read client, the unpack methods read only the result code and no payload. The
 * pack methods' length sums must match the bytes they write. One shared instance is created lazily
 * by get() under uniqLock_.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AppWriteServiceClient extends AaceInvoker {

	/**
	 * 3 = argument-count byte plus one type tag each for the long and the string.
	 */
	public static byte[] __packReloadApps2Cache(long orgId, String userId) {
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
	 * 5 = count byte plus four type tags. shortcut must be non-null because its size() and
	 * packData are called directly; maxAllowScopes is an int sent under tag 2.
	 */
	public static byte[] __packSaveShortcutInfo(ShortCutVo shortcut, String userId, long orgId, int maxAllowScopes) {
		PackBuffer __b = new PackBuffer();

		byte[] data = new byte[5 + shortcut.size() + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfLong(orgId)
				+ PackBuffer.sizeOfInt(maxAllowScopes)];
		__b.setOutputBuffer(data);

		// 1、写入参数个数
		__b.putByte((byte) 4);

		// 2、写入包装参数数据
		// 写入参数1
		__b.putByte((byte) 6);
		shortcut.packData(__b);

		// 写入参数2
		__b.putByte((byte) 3);
		__b.putString(userId);

		// 写入参数3
		__b.putByte((byte) 2);
		__b.putLong(orgId);

		// 写入参数4
		__b.putByte((byte) 2);
		__b.putInt(maxAllowScopes);

		return data;
	}

	public static byte[] __packSaveShortcutsScope(long orgId, ArrayList<ShortCutVo> shortcuts) {
		PackBuffer __b = new PackBuffer();

		// 4 = count byte, the long's tag, and the list tag plus element tag 6. A null shortcuts
		// list reserves one byte and is written as a single 0 instead of an int count.
		int datalen = 4;
		datalen += PackBuffer.sizeOfLong(orgId);
		if (shortcuts == null) {
			datalen += 1;
		} else {
			datalen += PackBuffer.sizeOfInt(shortcuts.size());
			for (int __1ii = 0; __1ii < shortcuts.size(); __1ii++) {
				datalen += shortcuts.get(__1ii).size();
			}
		}
		byte[] data = new byte[datalen];
		__b.setOutputBuffer(data);

		// 1、写入参数个数
		__b.putByte((byte) 2);

		// 2、写入包装参数数据
		// 写入参数1
		__b.putByte((byte) 2);
		__b.putLong(orgId);

		// 写入参数2
		__b.putByte((byte) 4);
		__b.putByte((byte) 6);
		if (shortcuts == null) {
			__b.putByte((byte) 0);
		} else {
			__b.putInt(shortcuts.size());
			for (int __1ii = 0; __1ii < shortcuts.size(); __1ii++) {
				// Each element packs itself, so each element's size() above must equal what its
				// packData writes or the array length is wrong.
				shortcuts.get(__1ii).packData(__b);
			}
		}

		return data;
	}

	/**
	 * Returns the transport code when non-zero; otherwise the int result code, or -90006 if even
	 * that cannot be read.
	 */
	public static int __unpackReloadApps2Cache(ResponseNode __rn) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();
		} catch (PackException e) {
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	/**
	 * Same result-code-only decoding as __unpackReloadApps2Cache.
	 */
	public static int __unpackSaveShortcutInfo(ResponseNode __rn) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();
		} catch (PackException e) {
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	/**
	 * Same result-code-only decoding; nothing after the int is read.
	 */
	public static int __unpackSaveShortcutsScope(ResponseNode __rn) {
		if (__rn.getRetcode() != 0) {
			return __rn.getRetcode();
		}

		PackBuffer __b = new PackBuffer();
		__b.setInputBuffer(__rn.getRspdata());

		int __ret = 0;
		try {
			__ret = __b.readInt();
		} catch (PackException e) {
			return (__ret != 0 ? __ret : -90006);
		}

		return __ret;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();

	private static volatile AppWriteServiceClient uniqInstance = null;

	/**
	 * Same double-checked lazy creation as the read client: an unlocked fast path, a recheck under
	 * the lock, and an unlock on both exits.
	 */
	public static AppWriteServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		} else {
			uniqLock_.lock();
			if (uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}

			uniqInstance = new AppWriteServiceClient();

			uniqLock_.unlock();
			return uniqInstance;
		}
	}

	/**
	 * Default timeout 10000 and useTCP true, forwarded to the full overloads.
	 */
	public int reloadApps2Cache(long orgId, String userId) {
		return this.reloadApps2Cache(orgId, userId, 10000, true);
	}

	public int saveShortcutInfo(ShortCutVo shortcut, String userId, long orgId, int maxAllowScopes) {
		return this.saveShortcutInfo(shortcut, userId, orgId, maxAllowScopes, 10000, true);
	}

	public int saveShortcutsScope(long orgId, ArrayList<ShortCutVo> shortcuts) {
		return this.saveShortcutsScope(orgId, shortcuts, 10000, true);
	}

	public int reloadApps2Cache(long orgId, String userId, int timeout, boolean useTCP) {
		ResponseNode __ret = this.invoke("AppWriteService", "reloadApps2Cache",
				__packReloadApps2Cache(orgId, userId), timeout, useTCP);

		return __unpackReloadApps2Cache(__ret);
	}

	public int saveShortcutInfo(ShortCutVo shortcut, String userId, long orgId, int maxAllowScopes, int timeout,
			boolean useTCP) {
		ResponseNode __ret = this.invoke("AppWriteService", "saveShortcutInfo",
				__packSaveShortcutInfo(shortcut, userId, orgId, maxAllowScopes), timeout, useTCP);

		return __unpackSaveShortcutInfo(__ret);
	}

	/**
	 * Packs orgId and the list, sends them to saveShortcutsScope on AppWriteService and returns
	 * the code; a null shortcuts list is sent as a lone 0 byte.
	 */
	public int saveShortcutsScope(long orgId, ArrayList<ShortCutVo> shortcuts, int timeout, boolean useTCP) {
		ResponseNode __ret = this.invoke("AppWriteService", "saveShortcutsScope",
				__packSaveShortcutsScope(orgId, shortcuts), timeout, useTCP);

		return __unpackSaveShortcutsScope(__ret);
	}

}
