/*
 * Client for the remote GrooveDot service's dot method. It is a lazily created singleton that
 * packs platform, product and data into a request, then sends it either blocking (dot) or with a
 * DotCallback (async_dot). Both paths share __packDot, and the blocking path decodes the reply
 * with __unpackDot, the same decoder DotCallback uses.
 */
package com.belrebex.protocol.groovedot;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class GrooveDotClient extends AaceInvoker {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile lets the unlocked read in get see a fully published instance.
	 */
	private static volatile GrooveDotClient uniqInstance = null;

	public static byte[] __packDot(int platform, int product, String data) {
		PackBuffer packBuffer = new PackBuffer();
		// The 4 covers the field-count byte and the three type bytes written before each value.
		int PackLength = 4
				+ PackBuffer.intSize(platform)
				+ PackBuffer.intSize(product)
				+ PackBuffer.stringSize(data);
		byte __reqdata[] = new byte[PackLength];
		packBuffer.setOutBuffer(__reqdata);
		// Field count 3, followed by type byte 2 before each int and 3 before the string.
		packBuffer.packByte((byte)3);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(platform);
		packBuffer.packByte((byte)2);
		packBuffer.packInt(product);
		packBuffer.packByte((byte)3);
		packBuffer.packString(data);
		return __reqdata;
	}

	public static int __unpackDot(ResponseNode __rn) {
		int ____result = __rn.getRetcode();
		// A nonzero transport or server return code is passed straight through, and the body is
		// not decoded.
		if (____result != 0) {
			return ____result;
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInBuffer(__rn.getRspdata());
		try {
			____result = packBuffer.unpackInt();
			return ____result;
		} catch (PackException e) {
			// If the body cannot be decoded, the caller gets the fixed code -90006 instead of an
			// exception.
			return -90006;
		}
	}

	public static GrooveDotClient get() {
		// The fast path reads without the lock once the instance exists. The second check under
		// the lock stops two racing threads from creating two instances.
		GrooveDotClient tmpInstance = uniqInstance;
		if (tmpInstance != null) {
			return tmpInstance;
		}
		uniqLock_.lock();
		tmpInstance = uniqInstance;
		if (tmpInstance != null) {
			uniqLock_.unlock();
			return tmpInstance;
		}
		tmpInstance = new GrooveDotClient();
		uniqInstance = tmpInstance;
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * The short overloads default to a 10000 timeout with resend enabled.
	 */
	public boolean async_dot(int platform, int product, String data, DotCallback callback) {
		return async_dot(platform, product, data, callback, 10000, true);
	}

	public int dot(int platform, int product, String data) {
		return dot(platform, product, data, 10000, true);
	}

	public boolean async_dot(int platform, int product, String data, DotCallback callback, int timeout, boolean resend) {
		byte[] __reqdata;
		__reqdata = __packDot(platform, product, data);
		// The boolean is whatever asyncCall reports. The call's int result reaches the callback
		// later through __process.
		boolean ____result = asyncCall("GrooveDot", "dot", __reqdata, callback, timeout, resend);
		return ____result;
	}

	public int dot(int platform, int product, String data, int timeout, boolean resend) {
		byte[] __reqdata;
		__reqdata = __packDot(platform, product, data);
		ResponseNode __rn = invoke("GrooveDot", "dot", __reqdata, timeout, resend);
		int ____result = __unpackDot(__rn);
		return ____result;
	}

}
