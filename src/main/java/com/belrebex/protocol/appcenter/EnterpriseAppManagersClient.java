/*
 * Client stubs for the EnterpriseAppManagers remote service. Each public call packs its arguments
 * into a byte array with a static __pack method and sends it through the inherited invoke under a
 * fixed method name. The reply is then decoded by the matching static __unpack method. Packets
 * start with the argument count and put a type tag before each argument. Replies begin with an int
 * result; for getAppBuildDetail that int is followed by one object, which is unpacked into the
 * caller's EnterpriseAppDetail.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.EnterpriseAppDetail;
import com.belrebex.protocol.homepage.EnterpriseDetail;
import com.belrebex.protocol.homepage.SaveEnterpriseAppDetailDto;

import java.util.concurrent.locks.ReentrantLock;

public class EnterpriseAppManagersClient extends AaceInvoker {

	/**
	 * 添加应用
	 */
	public static byte[] __packAddApplicationBuild(SaveEnterpriseAppDetailDto item, String orgId,
			String userId) {
		PackBuffer pack = new PackBuffer();
		// The array is sized up front and must match the writes below. Four bytes cover the count
		// and the three tags, plus the item's own size and both strings, so any change to the
		// writes needs a matching change here.
		byte[] __aacebytes__ = new byte[4 + item.size() + PackBuffer.sizeOfString(orgId)
				+ PackBuffer.sizeOfString(userId)];
		pack.setOutBuffer(__aacebytes__);
		// 首字节为参数个数，每个参数前写类型标记
		pack.putByte((byte) 3);
		// Tag 6 goes before the object written by packData; tag 3 goes before each string.
		pack.putByte((byte) 6);
		item.packData(pack);
		pack.putByte((byte) 3);
		pack.putString(orgId);
		pack.putByte((byte) 3);
		pack.putString(userId);
		return __aacebytes__;
	}

	public static int __unpackAddApplicationBuild(ResponseNode __rspNoda__) {
		// A nonzero return code is passed back unchanged, and the body is not read.
		int __errcode__ = __rspNoda__.getRetcode();
		if (__errcode__ != 0) {
			return __errcode__;
		}
		PackBuffer __iBuf__ = new PackBuffer();
		__iBuf__.setInBuffer(__rspNoda__.getRspdata());
		// -90006 is returned when the leading int cannot be read from the body.
		int __funcRe__ = -90006;
		try {
			__funcRe__ = __iBuf__.getInt();
		} catch (PackException e) {
			return __funcRe__;
		}
		return __funcRe__;
	}
	
	/**
	 * 删除
	 */
	public static byte[] __packDelAppBulid(String bulidId) {
		PackBuffer pack = new PackBuffer();
		byte[] __aacebytes__ = new byte[2 + PackBuffer.sizeOfString(bulidId)];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 1);
		pack.putByte((byte) 3);
		pack.putString(bulidId);
		return __aacebytes__;
	}

	public static int __unpackDelAppBulid(ResponseNode __rspNoda__) {
		int __errcode__ = __rspNoda__.getRetcode();
		if (__errcode__ != 0) {
			return __errcode__;
		}
		PackBuffer __iBuf__ = new PackBuffer();
		__iBuf__.setInBuffer(__rspNoda__.getRspdata());
		int __funcRe__ = -90006;
		try {
			__funcRe__ = __iBuf__.getInt();
		} catch (PackException e) {
			return __funcRe__;
		}
		return __funcRe__;
	}
	
	/**
	 * 查询应用详情
	 */
	public static byte[] __packGetAppBuildDetail(EnterpriseDetail item) {
		PackBuffer pack = new PackBuffer();
		byte[] __aacebytes__ = new byte[2 + item.size()];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 1);
		pack.putByte((byte) 6);
		item.packData(pack);
		return __aacebytes__;
	}

	public static int __unpackGetAppBuildDetail(ResponseNode __rspNoda__,
			EnterpriseAppDetail __rsp) {
		int __errcode__ = __rspNoda__.getRetcode();
		if (__errcode__ != 0) {
			return __errcode__;
		}
		PackBuffer __iBuf__ = new PackBuffer();
		__iBuf__.setInBuffer(__rspNoda__.getRspdata());
		int __funcRe__ = -90006;
		try {
			__funcRe__ = __iBuf__.getInt();
		} catch (PackException e) {
			return __funcRe__;
		}
		try {

			// After the result, the body must hold at least one more field tagged 6 before the
			// detail object is filled in place.
			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (__rsp == null) {
				__rsp = new EnterpriseAppDetail();
			}
			__rsp.unpackData(__iBuf__);

		} catch (PackException e) {

			// A decode failure after a zero result reports -90006, so callers do not see 0 with a
			// half-filled detail; a nonzero result is kept as is.
			return __funcRe__ != 0 ? __funcRe__ : -90006;
		}

		return __funcRe__;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static EnterpriseAppManagersClient uniqInstance = null;

	/**
	 * Returns the shared instance and creates it on first use. The null check is repeated under
	 * the lock, so a thread that waited returns the instance another thread just made instead of
	 * creating a second one.
	 */
	public static EnterpriseAppManagersClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		try {
			if (uniqInstance != null) {
				return uniqInstance;
			}
			uniqInstance = new EnterpriseAppManagersClient();
			return uniqInstance;
		} finally {
			uniqLock_.unlock();
		}
	}

	public int addApplicationBuild(SaveEnterpriseAppDetailDto item, String orgId,
			String userId) {
		// Passes 10000 as the timeout and true as the last flag to the full overload; the other
		// short overloads use the same defaults.
		return addApplicationBuild(item, orgId, userId, 10000, true);
	}

	public int delAppBulid(String bulidId) {
		return delAppBulid(bulidId, 10000, true);
	}

	public int getAppBuildDetail(EnterpriseDetail item,
			EnterpriseAppDetail __rsp) {
		return getAppBuildDetail(item, __rsp, 10000, true);
	}

	public int addApplicationBuild(SaveEnterpriseAppDetailDto item, String orgId,
			String userId, int __timeoutMils__, boolean __tcpTemp__) {
		byte[] __packet__ = __packAddApplicationBuild(item, orgId, userId);
		// The packet is sent under service EnterpriseAppManagers with method name
		// addApplicationBuild.
		ResponseNode __rspNoda__ = invoke("EnterpriseAppManagers", "addApplicationBuild",
				__packet__, __timeoutMils__, __tcpTemp__);
		return __unpackAddApplicationBuild(__rspNoda__);
	}

	public int delAppBulid(String bulidId, int __timeoutMils__,
			boolean __tcpTemp__) {
		byte[] __packet__ = __packDelAppBulid(bulidId);
		ResponseNode __rspNoda__ = invoke("EnterpriseAppManagers", "delAppBulid",
				__packet__, __timeoutMils__, __tcpTemp__);
		return __unpackDelAppBulid(__rspNoda__);
	}

	public int getAppBuildDetail(EnterpriseDetail item, EnterpriseAppDetail __rsp,
			int __timeoutMils__, boolean __tcpTemp__) {
		byte[] __packet__ = __packGetAppBuildDetail(item);
		ResponseNode __rspNoda__ = invoke("EnterpriseAppManagers", "getAppBuildDetail",
				__packet__, __timeoutMils__, __tcpTemp__);
		return __unpackGetAppBuildDetail(__rspNoda__, __rsp);
	}

}
