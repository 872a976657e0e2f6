/*
 * Client stubs for the HomeManualToolsService remote service. Two write calls, editManualTools and
 * deleteManualTools, return only an int result. Four lookups append ManualToolResponse items to a
 * list the caller supplies. Every call packs its arguments with a static __pack method into a byte
 * array sized in advance, passes it to the inherited invoke under a fixed method name, and decodes
 * the reply with the matching static __unpack method. String lists are written as a count followed
 * by each string, or as a single 0 byte when the list is null; replies start with an int result.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.ManualToolResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class HomeManualToolsServiceClient extends AaceInvoker {

	/**
	 * 批量编辑
	 */
	public static byte[] __packEditManualTools(String orgId,
			ArrayList<String> orderFileDesc) {
		PackBuffer pack = new PackBuffer();
		// A base size of 4 covers the argument count, the string tag and the two-byte list tag. A
		// null list reserves one byte for its 0 marker; otherwise room is reserved for the count
		// int.
		byte[] __aacebytes__ = new byte[4 + PackBuffer.sizeOfString(orgId)
				+ ((orderFileDesc == null) ? 1 : PackBuffer.sizeOfInt(orderFileDesc
						.size()))];
		if (orderFileDesc != null) {
			// The array grows by each string's packed size. Example: orgId plus a list of two
			// strings gives 4 + size(orgId) + sizeOfInt(2) + size(s0) + size(s1).
			for (int _odi = 0; _odi < orderFileDesc.size(); _odi++) {
				__aacebytes__ = Arrays.copyOf(__aacebytes__, __aacebytes__.length
						+ PackBuffer.sizeOfString(orderFileDesc.get(_odi)));
			}
		}
		pack.setOutBuffer(__aacebytes__);
		// 首字节为参数个数，每个参数前写类型标记，列表为空时写 0
		pack.putByte((byte) 2);
		pack.putByte((byte) 3);
		pack.putString(orgId);
		// Tag 4 followed by tag 3 precedes the string list; the same pair is written before each
		// list in __packDeleteManualTools.
		pack.putByte((byte) 4);
		pack.putByte((byte) 3);
		// A null list is written as one 0 byte, matching the one byte reserved above. An empty
		// list instead goes through putInt with a count of 0.
		if (orderFileDesc == null) {
			pack.putByte((byte) 0);
		} else {
			pack.putInt(orderFileDesc.size());
			for (int local3 = 0; local3 < orderFileDesc.size(); local3++) {
				pack.putString(orderFileDesc.get(local3));
			}
		}
		return __aacebytes__;
	}

	/**
	 * Only the int result is read; any further body bytes are ignored.
	 */
	public static int __unpackEditManualTools(ResponseNode __rspNoda__) {
		int __errcode__ = __rspNoda__.getRetcode();
		if (__errcode__ != 0) {
			return __errcode__;
		}
		PackBuffer __iBuf__ = new PackBuffer();
		__iBuf__.setInBuffer(__rspNoda__.getRspdata());
		// Fallback value returned when the body has no readable int.
		int __funcRe__ = -90006;
		try {
			__funcRe__ = __iBuf__.getInt();
		} catch (PackException e) {
			return __funcRe__;
		}
		return __funcRe__;
	}

	/**
	 * 批量删除
	 */
	public static byte[] __packDeleteManualTools(String orgId,
			ArrayList<String> orderidList, ArrayList<String> oidList) {
		PackBuffer pack = new PackBuffer();
		// Six bytes cover the argument count, the orgId tag and the two tag bytes for each of the
		// two lists. Each list then adds 1 byte if null or its count int, plus its strings in the
		// loops below.
		byte[] __aacebytes__ = new byte[6 + PackBuffer.sizeOfString(orgId)
				+ ((orderidList == null) ? 1 : PackBuffer.sizeOfInt(orderidList.size()))
				+ ((oidList == null) ? 1 : PackBuffer.sizeOfInt(oidList.size()))];
		if (orderidList != null) {
			for (int _odi = 0; _odi < orderidList.size(); _odi++) {
				__aacebytes__ = Arrays.copyOf(__aacebytes__, __aacebytes__.length
						+ PackBuffer.sizeOfString(orderidList.get(_odi)));
			}
		}
		if (oidList != null) {
			for (int _odi = 0; _odi < oidList.size(); _odi++) {
				__aacebytes__ = Arrays.copyOf(__aacebytes__, __aacebytes__.length
						+ PackBuffer.sizeOfString(oidList.get(_odi)));
			}
		}
		pack.setOutBuffer(__aacebytes__);
		// Three arguments in order: orgId, then orderidList, then oidList, with each list packed
		// like the one in __packEditManualTools.
		pack.putByte((byte) 3);
		pack.putByte((byte) 3);
		pack.putString(orgId);
		pack.putByte((byte) 4);
		pack.putByte((byte) 3);
		if (orderidList == null) {
			pack.putByte((byte) 0);
		} else {
			pack.putInt(orderidList.size());
			for (int orderid = 0; orderid < orderidList.size(); orderid++) {
				pack.putString(orderidList.get(orderid));
			}
		}
		pack.putByte((byte) 4);
		pack.putByte((byte) 3);
		if (oidList == null) {
			pack.putByte((byte) 0);
		} else {
			pack.putInt(oidList.size());
			for (int oid = 0; oid < oidList.size(); oid++) {
				pack.putString(oidList.get(oid));
			}
		}
		return __aacebytes__;
	}

	public static int __unpackDeleteManualTools(ResponseNode __rspNoda__) {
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

	public static byte[] __packGetNoManualByRoleIdTools(String orgId, String oid) {
		PackBuffer pack = new PackBuffer();
		// Three bytes cover the argument count and one tag per string.
		byte[] __aacebytes__ = new byte[3 + PackBuffer.sizeOfString(orgId) + PackBuffer.sizeOfString(oid)];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 2);
		pack.putByte((byte) 3);
		pack.putString(orgId);
		pack.putByte((byte) 3);
		pack.putString(oid);
		return __aacebytes__;
	}

	public static int __unpackGetNoManualByRoleIdTools(ResponseNode __rspNoda__,
			ArrayList<ManualToolResponse> __rsp) {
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

			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The field after the result must be tagged 4 and hold the list.
			if (!PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The list length must be between 0 and 10 * 1024 * 1024 = 10485760. A negative or
			// larger count is rejected as a length error before any capacity is reserved.
			int __sizeOfList__ = __iBuf__.getInt();
			if ((__sizeOfList__ > ((1024 * 1024) * 10))
					|| (__sizeOfList__ < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Items are appended after whatever __rsp already holds; the list is not cleared
			// first.
			__rsp.ensureCapacity(__sizeOfList__);
			for (int index = 0; index < __sizeOfList__; index++) {
				ManualToolResponse item = new ManualToolResponse();
				item.unpackData(__iBuf__);
				__rsp.add(item);
			}

		} catch (PackException e) {

			// If the result was 0 but the list failed to decode, -90006 is returned, and any items
			// read before the failure stay in __rsp.
			return __funcRe__ != 0 ? __funcRe__ : -90006;
		}

		return __funcRe__;
	}

	public static byte[] __packGetManualByRoleIdTools(String oid) {
		PackBuffer pack = new PackBuffer();
		// Two bytes cover the argument count and the string tag.
		byte[] __aacebytes__ = new byte[2 + PackBuffer.sizeOfString(oid)];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 1);
		pack.putByte((byte) 3);
		pack.putString(oid);
		return __aacebytes__;
	}

	public static int __unpackGetManualByRoleIdTools(ResponseNode __rspNoda__,
			ArrayList<ManualToolResponse> __rsp) {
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

			// A reply with no field after the result is a length error.
			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Same length bound as the other list replies: 0 to 10485760 items.
			int __sizeOfList__ = __iBuf__.getInt();
			if ((__sizeOfList__ > ((1024 * 1024) * 10))
					|| (__sizeOfList__ < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			__rsp.ensureCapacity(__sizeOfList__);
			for (int index = 0; index < __sizeOfList__; index++) {
				ManualToolResponse item = new ManualToolResponse();
				item.unpackData(__iBuf__);
				__rsp.add(item);
			}

		} catch (PackException e) {

			return __funcRe__ != 0 ? __funcRe__ : -90006;
		}

		return __funcRe__;
	}

	public static byte[] __packGetManualByUidTools(String userId) {
		PackBuffer pack = new PackBuffer();
		byte[] __aacebytes__ = new byte[2 + PackBuffer.sizeOfString(userId)];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 1);
		pack.putByte((byte) 3);
		pack.putString(userId);
		return __aacebytes__;
	}

	public static int __unpackGetManualByUidTools(ResponseNode __rspNoda__,
			ArrayList<ManualToolResponse> __rsp) {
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

			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __sizeOfList__ = __iBuf__.getInt();
			if ((__sizeOfList__ > ((1024 * 1024) * 10))
					|| (__sizeOfList__ < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Appends to __rsp, so reusing one list across calls accumulates items.
			__rsp.ensureCapacity(__sizeOfList__);
			for (int index = 0; index < __sizeOfList__; index++) {
				ManualToolResponse item = new ManualToolResponse();
				item.unpackData(__iBuf__);
				__rsp.add(item);
			}

		} catch (PackException e) {

			return __funcRe__ != 0 ? __funcRe__ : -90006;
		}

		return __funcRe__;
	}

	/**
	 * Same layout as __packGetNoManualByRoleIdTools: count 2, then two tagged strings.
	 */
	public static byte[] __packGetNoManualByUidTools(String orgId, String uid) {
		PackBuffer pack = new PackBuffer();
		byte[] __aacebytes__ = new byte[3 + PackBuffer.sizeOfString(orgId) + PackBuffer.sizeOfString(uid)];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 2);
		pack.putByte((byte) 3);
		pack.putString(orgId);
		pack.putByte((byte) 3);
		pack.putString(uid);
		return __aacebytes__;
	}

	public static int __unpackGetNoManualByUidTools(ResponseNode __rspNoda__,
			ArrayList<ManualToolResponse> __rsp) {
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

			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __sizeOfList__ = __iBuf__.getInt();
			if ((__sizeOfList__ > ((1024 * 1024) * 10))
					|| (__sizeOfList__ < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			__rsp.ensureCapacity(__sizeOfList__);
			for (int index = 0; index < __sizeOfList__; index++) {
				ManualToolResponse item = new ManualToolResponse();
				item.unpackData(__iBuf__);
				__rsp.add(item);
			}

		} catch (PackException e) {

			// A zero result with a broken list body becomes -90006.
			return __funcRe__ != 0 ? __funcRe__ : -90006;
		}

		return __funcRe__;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static HomeManualToolsServiceClient uniqInstance = null;

	/**
	 * Creates the shared instance once. The second null check under the lock stops a thread that
	 * waited from replacing the instance another thread built.
	 */
	public static HomeManualToolsServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		try {
			if (uniqInstance != null) {
				return uniqInstance;
			}
			uniqInstance = new HomeManualToolsServiceClient();
			return uniqInstance;
		} finally {
			uniqLock_.unlock();
		}
	}

	public int deleteManualTools(String orgId,
			ArrayList<String> orderidList, ArrayList<String> oidList) {
		// The short overloads pass 10000 as the timeout and true as the last flag.
		return deleteManualTools(orgId, orderidList, oidList, 10000, true);
	}

	public int editManualTools(String orgId,
			ArrayList<String> orderFileDesc) {
		return editManualTools(orgId, orderFileDesc, 10000, true);
	}

	public int getManualByRoleIdTools(String oid,
			ArrayList<ManualToolResponse> __rsp) {
		return getManualByRoleIdTools(oid, __rsp, 10000, true);
	}

	public int getManualByUidTools(String userId,
			ArrayList<ManualToolResponse> __rsp) {
		return getManualByUidTools(userId, __rsp, 10000, true);
	}

	public int getNoManualByRoleIdTools(String orgId, String oid,
			ArrayList<ManualToolResponse> __rsp) {
		return getNoManualByRoleIdTools(orgId, oid, __rsp, 10000, true);
	}

	public int getNoManualByUidTools(String orgId, String uid,
			ArrayList<ManualToolResponse> __rsp) {
		return getNoManualByUidTools(orgId, uid, __rsp, 10000, true);
	}

	public int deleteManualTools(String orgId,
			ArrayList<String> orderidList, ArrayList<String> oidList,
			int __timeoutMils__, boolean __tcpTemp__) {
		byte[] __packet__ = __packDeleteManualTools(orgId, orderidList, oidList);
		// Sent under service HomeManualToolsService; each full overload uses its own method name
		// string.
		ResponseNode __rspNoda__ = invoke("HomeManualToolsService",
				"deleteManualTools", __packet__, __timeoutMils__, __tcpTemp__);
		return __unpackDeleteManualTools(__rspNoda__);
	}

	public int editManualTools(String orgId,
			ArrayList<String> orderFileDesc, int __timeoutMils__,
			boolean __tcpTemp__) {
		byte[] __packet__ = __packEditManualTools(orgId, orderFileDesc);
		ResponseNode __rspNoda__ = invoke("HomeManualToolsService",
				"editManualTools", __packet__, __timeoutMils__, __tcpTemp__);
		return __unpackEditManualTools(__rspNoda__);
	}

	public int getManualByRoleIdTools(String oid,
			ArrayList<ManualToolResponse> __rsp, int __timeoutMils__,
			boolean __tcpTemp__) {
		byte[] __packet__ = __packGetManualByRoleIdTools(oid);
		// Only the role string is sent, and the reply list is decoded into the caller's __rsp.
		ResponseNode __rspNoda__ = invoke("HomeManualToolsService",
				"getManualByRoleIdTools", __packet__, __timeoutMils__,
				__tcpTemp__);
		return __unpackGetManualByRoleIdTools(__rspNoda__, __rsp);
	}

	public int getManualByUidTools(String userId,
			ArrayList<ManualToolResponse> __rsp, int __timeoutMils__,
			boolean __tcpTemp__) {
		byte[] __packet__ = __packGetManualByUidTools(userId);
		ResponseNode __rspNoda__ = invoke("HomeManualToolsService",
				"getManualByUidTools", __packet__, __timeoutMils__, __tcpTemp__);
		return __unpackGetManualByUidTools(__rspNoda__, __rsp);
	}

	public int getNoManualByRoleIdTools(String orgId, String oid,
			ArrayList<ManualToolResponse> __rsp, int __timeoutMils__,
			boolean __tcpTemp__) {
		byte[] __packet__ = __packGetNoManualByRoleIdTools(orgId, oid);
		ResponseNode __rspNoda__ = invoke("HomeManualToolsService",
				"getNoManualByRoleIdTools", __packet__, __timeoutMils__,
				__tcpTemp__);
		return __unpackGetNoManualByRoleIdTools(__rspNoda__, __rsp);
	}

	public int getNoManualByUidTools(String orgId, String uid,
			ArrayList<ManualToolResponse> __rsp, int __timeoutMils__,
			boolean __tcpTemp__) {
		byte[] __packet__ = __packGetNoManualByUidTools(orgId, uid);
		ResponseNode __rspNoda__ = invoke("HomeManualToolsService", "getNoManualByUidTools",
				__packet__, __timeoutMils__, __tcpTemp__);
		return __unpackGetNoManualByUidTools(__rspNoda__, __rsp);
	}

}
