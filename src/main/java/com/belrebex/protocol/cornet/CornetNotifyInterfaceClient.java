/*
 * Sends one string to the remote "CornetNotifyInterface" service's "notify" method and returns an
 * int code. get() hands out one lazily created shared client. notify packs the argument into an
 * exact-size byte array, sends it through the inherited invoke with a timeout and failover flag,
 * and decodes the reply. A nonzero code from the response node is returned unchanged; otherwise
 * the first int of the response data is the result.
 */
package com.belrebex.protocol.cornet;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.concurrent.locks.ReentrantLock;

/** CornetNotifyInterface客户端 */
public class CornetNotifyInterfaceClient extends AaceInvoker {

	/** 取得CornetNotifyInterfaceClient唯一实例 */
	public static CornetNotifyInterfaceClient get() {
		// The first read needs no lock once the instance exists; the second read under the lock
		// makes sure two threads racing on the first call build only one client.
		CornetNotifyInterfaceClient instance = uniqInstance;
		if (instance != null) return instance;

		uniqLock_.lock();
		try {
			instance = uniqInstance;
			if (instance != null) return instance;

			uniqInstance = new CornetNotifyInterfaceClient();
			instance = uniqInstance;
		} finally {
			uniqLock_.unlock();
		}

		return instance;
	}

	/**
	 * 调用notify，默认超时10000毫秒
	 * @return int 返回码
	 */
	public int notify(String content) {
		return notify(content, 10000, true);
	}

	/**
	 * 调用notify
	 * @return int 返回码
	 */
	public int notify(String content
		, int __connTimeoutMs
		, boolean failover
	) {
		byte[] __req = __packNotify(content);
		ResponseNode __rspn = this.invoke("CornetNotifyInterface", "notify", __req, __connTimeoutMs, failover);
		return __unpackNotify(__rspn);
	}

	/** pack notify */
	public static byte[] __packNotify(String content) {
		PackBuffer __pb = new PackBuffer();
		// The two extra bytes hold the field-count byte and the type tag written before the
		// string, so the buffer is filled exactly.
		byte[] __buf = new byte[PackBuffer.stringSize(content) + 2];

		__pb.setOutBuffer(__buf);
		// One field follows, and tag 3 marks it as a string, matching how the value classes tag
		// their string fields.
		__pb.putByte((byte)1);
		__pb.putByte((byte)3);
		__pb.putString(content);

		return __buf;
	}

	/** unpack notify */
	public static int __unpackNotify(ResponseNode __rspn) {
		int __retcode = __rspn.getRetcode();
		// A failed call is reported by its own code and the response body is not parsed.
		if (__retcode != 0) return __retcode;

		PackBuffer __pb = new PackBuffer();
		__pb.setInBuffer(__rspn.getRspdata());
		try {
			__retcode = __pb.getInt();
		} catch (PackException e) {
			// -90006 means the body could not be decoded.
			return -90006;
		}

		return __retcode;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile CornetNotifyInterfaceClient uniqInstance = null;
}
