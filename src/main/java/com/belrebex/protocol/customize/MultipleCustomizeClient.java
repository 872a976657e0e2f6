/*
 * Queries the remote "MultipleCustomize" service's "getAllBy" with an int, a string and a list of
 * Long ids, and appends the decoded CustomizeCo records to a caller-supplied list. The synchronous
 * path packs, invokes and unpacks on the calling thread. The async path passes the same packed
 * request and a GetAllByCallback to asyncCall, and the callback runs the same unpacker. The short
 * overloads use 10000 ms and failover true. get() returns one lazily created shared instance.
 */
package com.belrebex.protocol.customize;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/** MultipleCustomize客户端 */
public class MultipleCustomizeClient extends AaceInvoker {

	/** 取得MultipleCustomizeClient唯一实例 */
	public static MultipleCustomizeClient get() {
		// Check, then lock and check again, so concurrent first calls create only one client.
		MultipleCustomizeClient instance = uniqInstance;
		if (instance != null) return instance;

		uniqLock_.lock();
		try {
			instance = uniqInstance;
			if (instance != null) return instance;

			uniqInstance = new MultipleCustomizeClient();
			instance = uniqInstance;
		} finally {
			uniqLock_.unlock();
		}

		return instance;
	}

	public int getAllBy(int type, String country, ArrayList<Long> oids, ArrayList<CustomizeCo> result) {
		return getAllBy(type, country, oids, result, 10000, true);
	}

	public boolean async_getAllBy(int type, String country, ArrayList<Long> oids, GetAllByCallback callback) {
		return async_getAllBy(type, country, oids, callback, 10000, true);
	}

	/** 同步调用，结果写入result，返回返回码 */
	public int getAllBy(int type, final String country, final ArrayList<Long> oids, final ArrayList<CustomizeCo> result
		, int __connTimeoutMs
		, boolean failover
	) {
		byte[] __req = __packGetAllBy(type, country, oids);
		ResponseNode __rspn = this.invoke("MultipleCustomize", "getAllBy", __req, __connTimeoutMs, failover);
		return __unpackGetAllBy(__rspn, result);
	}

	public boolean async_getAllBy(int type, final String country, final ArrayList<Long> oids, GetAllByCallback callback
		, int __connTimeoutMs
		, boolean failover
	) {
		return this.asyncCall("MultipleCustomize", "getAllBy", __packGetAllBy(type, country, oids)
			, callback, __connTimeoutMs, failover);
	}

	/** pack getAllBy */
	public static byte[] __packGetAllBy(int type, final String country, final ArrayList<Long> oids) {
		PackBuffer __pb = new PackBuffer();
		// The 5 bytes are the count byte, the tags for the int, the string and the list, and the
		// list's element tag. The list's own length is added below.
		int __len = 5 + PackBuffer.intSize(type) 
			+ PackBuffer.stringSize(country);
		if (oids == null) {
			// A null list costs a single byte, the 0 written in place of a count.
			++__len;
		} else {
			__len += PackBuffer.intSize(oids.size());
			int __i = 0;
			while (__i < oids.size()) {
				// Each id adds its own longSize; for an empty list only the size int is added.
				__len += PackBuffer.longSize(oids.get(__i));
				++__i;
			}
		}
		byte[] __buf = new byte[__len];

		__pb.setOutBuffer(__buf);
		__pb.putByte((byte)3);
		__pb.putByte((byte)2);
		__pb.putInt(type);
		__pb.putByte((byte)3);
		__pb.putString(country);
		// Tag 4 introduces the list, and the tag 2 after it marks its elements as integers.
		__pb.putByte((byte)4);
		__pb.putByte((byte)2);
		if (oids == null) {
			// A null list is sent as the single byte 0 instead of an int count followed by longs.
			__pb.putByte((byte)0);
		} else {
			__pb.putInt(oids.size());
			int __i = 0;
			while (__i < oids.size()) {
				__pb.putLong(oids.get(__i));
				++__i;
			}
		}

		return __buf;
	}

	/** unpack getAllBy */
	public static int __unpackGetAllBy(ResponseNode __rspn, final ArrayList<CustomizeCo> result) {
		int __retcode = __rspn.getRetcode();
		// A nonzero code from the response node is returned without parsing the body.
		if (__retcode != 0) return __retcode;

		PackBuffer __pb = new PackBuffer();
		__pb.setInBuffer(__rspn.getRspdata());
		try {
			__retcode = __pb.getInt();
		} catch (PackException e) {
			return -90006;
		}

		try {
			// The body must then hold a count byte of at least 1 and a field tagged 4.
			if (__pb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(__pb.getFieldType().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int __size = __pb.getInt();
			// The element count must lie between 0 and 10485760, so a corrupt length cannot drive
			// a huge allocation or loop.
			if (__size > 10 * 1024 * 1024 || __size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Records are appended to result, which is never cleared, so any elements it already
			// holds come first.
			result.ensureCapacity(__size);
			for (int __i = 0; __i < __size; ++__i) {
				CustomizeCo __val = new CustomizeCo();
				__val.unpackData(__pb);
				result.add(__val);
			}
		} catch (PackException e) {
			// Decode failure after a zero service code yields -90006, and records decoded before
			// the failure stay in result.
			if (__retcode == 0) __retcode = -90006;
		}

		return __retcode;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static MultipleCustomizeClient uniqInstance = null;
}
