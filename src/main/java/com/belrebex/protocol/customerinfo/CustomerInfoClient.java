/*
 * Queries the remote "CustomerInfo" service's "getByOrgIds" with a string and an int, and fills a
 * caller-supplied TreeMap from string keys to CustomerInfoVO values. The synchronous overloads
 * pack, invoke and unpack on the calling thread. The async overloads pass the same packed request
 * and a GetByOrgIdsCallback to asyncCall, and the callback later runs the same static unpacker.
 * The short overloads use 60000 ms and failover true. get() returns one lazily created shared
 * instance.
 */
package com.belrebex.protocol.customerinfo;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/** CustomerInfo客户端 */
public class CustomerInfoClient extends AaceInvoker {

	/** 取得CustomerInfoClient唯一实例 */
	public static CustomerInfoClient get() {
		// Check, then lock and check again, so concurrent first calls create only one client.
		CustomerInfoClient instance = uniqInstance;
		if (instance != null) return instance;

		uniqLock_.lock();
		try {
			instance = uniqInstance;
			if (instance != null) return instance;

			uniqInstance = new CustomerInfoClient();
			instance = uniqInstance;
		} finally {
			uniqLock_.unlock();
		}

		return instance;
	}

	public int getByOrgIds(String orgIds, int attr, TreeMap<String,CustomerInfoVO> result) {
		return getByOrgIds(orgIds, attr, result, 60000, true);
	}

	/**
	 * The boolean comes from asyncCall; the decoded map reaches the callback's process method, not
	 * the caller.
	 */
	public boolean async_getByOrgIds(String orgIds, int attr, GetByOrgIdsCallback callback) {
		return async_getByOrgIds(orgIds, attr, callback, 60000, true);
	}

	/** 同步调用，结果写入result，返回返回码 */
	public int getByOrgIds(String orgIds, int attr, TreeMap<String,CustomerInfoVO> result
		, int __connTimeoutMs
		, boolean failover
	) {
		byte[] __req = __packGetByOrgIds(orgIds, attr);
		ResponseNode __rspn = this.invoke("CustomerInfo", "getByOrgIds", __req, __connTimeoutMs, failover);
		return __unpackGetByOrgIds(__rspn, result);
	}

	public boolean async_getByOrgIds(String orgIds, int attr, GetByOrgIdsCallback callback
		, int __connTimeoutMs
		, boolean failover
	) {
		return this.asyncCall("CustomerInfo", "getByOrgIds", __packGetByOrgIds(orgIds, attr)
			, callback, __connTimeoutMs, failover);
	}

	/** pack getByOrgIds */
	public static byte[] __packGetByOrgIds(String orgIds, int attr) {
		PackBuffer __pb = new PackBuffer();
		// The three extra bytes are the field-count byte and one type tag for each of the two
		// arguments.
		byte[] __buf = new byte[PackBuffer.stringSize(orgIds) + 3 + PackBuffer.intSize(attr)];

		__pb.setOutBuffer(__buf);
		// The count byte is 2; tag 3 precedes the string and tag 2 precedes the int.
		__pb.putByte((byte)2);
		__pb.putByte((byte)3);
		__pb.putString(orgIds);
		__pb.putByte((byte)2);
		__pb.putInt(attr);

		return __buf;
	}

	/** unpack getByOrgIds */
	public static int __unpackGetByOrgIds(ResponseNode __rspn, TreeMap<String,CustomerInfoVO> result) {
		int __retcode = __rspn.getRetcode();
		if (__retcode != 0) return __retcode;

		PackBuffer __pb = new PackBuffer();
		__pb.setInBuffer(__rspn.getRspdata());
		try {
			// The first int of the body is the service's own return code.
			__retcode = __pb.getInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			// After that code the body must hold a count byte of at least 1 and a field tagged 5;
			// failures become code 3 or 5 exceptions.
			if (__pb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(__pb.getFieldType().type, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int __size = __pb.getInt();
			// The entry count must lie between 0 and 10 * 1024 * 1024 = 10485760, so a corrupt
			// length cannot drive a near-endless loop.
			if (__size > 10 * 1024 * 1024 || __size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int __i = 0; __i < __size; ++__i) {
				String __key = __pb.getString();
				CustomerInfoVO __val = new CustomerInfoVO();
				__val.unpackData(__pb);
				// put replaces any earlier value under the same key; entries already in the
				// caller's map stay in it.
				result.put(__key, __val);
			}
		} catch (PackException e) {
			// Decode failure after a zero service code yields -90006; a nonzero service code is
			// kept. Entries read before the failure remain in result either way.
			if (__retcode == 0) __retcode = -90006;
		}

		return __retcode;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile CustomerInfoClient uniqInstance = null;
}
