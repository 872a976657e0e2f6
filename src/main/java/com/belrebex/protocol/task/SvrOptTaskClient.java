/*
 * Client stubs for two calls on the "SvrOptTask" service, each sending two longs and getting back
 * one int. The blocking forms pack the arguments, pass them to the inherited invoke and decode its
 * ResponseNode. The async_ forms hand the same bytes and the callback to the inherited asyncCall
 * and return its boolean. Callers share the one instance returned by get().
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class SvrOptTaskClient extends AaceInvoker {

	/**
	 * Double-checked lazy creation: the unlocked read serves the common case, and the second check
	 * under the lock stops two threads that both saw null from each building an instance; the
	 * volatile field makes the published reference visible once set.
	 */
	public static SvrOptTaskClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new SvrOptTaskClient();
		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * The short overloads fill in a timeout of 10000 and isProbe true, then delegate to the full
	 * overloads below.
	 */
	public boolean async_mobileReceiveSms(long uid, long id, MobileReceiveSmsCallback callback) {
		return async_mobileReceiveSms(uid, id, callback, 10000, true);
	}

	public boolean async_mobileReceiveVoice(long uid, long id, MobileReceiveVoiceCallback callback) {
		return async_mobileReceiveVoice(uid, id, callback, 10000, true);
	}

	public int mobileReceiveSms(long uid, long id) {
		return mobileReceiveSms(uid, id, 10000, true);
	}

	public int mobileReceiveVoice(long uid, long id) {
		return mobileReceiveVoice(uid, id, 10000, true);
	}

	public boolean async_mobileReceiveSms(long uid, long id, MobileReceiveSmsCallback callback, int timeout, boolean isProbe) {
		return asyncCall("SvrOptTask", "mobileReceiveSms", __packMobileReceiveSms(uid, id), callback, timeout, isProbe);
	}

	public boolean async_mobileReceiveVoice(long uid, long id, MobileReceiveVoiceCallback callback, int timeout, boolean isProbe) {
		return asyncCall("SvrOptTask", "mobileReceiveVoice", __packMobileReceiveVoice(uid, id), callback, timeout, isProbe);
	}

	public int mobileReceiveSms(long uid, long id, int timeout, boolean isProbe) {
		return __unpackMobileReceiveSms(invoke("SvrOptTask", "mobileReceiveSms", __packMobileReceiveSms(uid, id), timeout, isProbe));
	}

	public int mobileReceiveVoice(long uid, long id, int timeout, boolean isProbe) {
		return __unpackMobileReceiveVoice(invoke("SvrOptTask", "mobileReceiveVoice", __packMobileReceiveVoice(uid, id), timeout, isProbe));
	}

	/**
	 * Layout: a leading 2 giving the field count, then type tag 2 before each long; the 3 in the
	 * buffer size counts those three single bytes, and the two sizeLong calls size the values. The
	 * voice packer writes identical bytes, so only the method name passed to the call tells the
	 * two apart.
	 */
	public static byte[] __packMobileReceiveSms(long uid, long id) {
		PackBuffer __pk__ = new PackBuffer();
		byte[] __buf__ = new byte[PackBuffer.sizeLong(uid) + 3 + PackBuffer.sizeLong(id)];
		__pk__.setOutput(__buf__);

		__pk__.putByte((byte) 2);
		__pk__.putByte((byte) 2);
		__pk__.putLong(uid);
		__pk__.putByte((byte) 2);
		__pk__.putLong(id);

		return __buf__;
	}

	public static byte[] __packMobileReceiveVoice(long uid, long id) {
		PackBuffer __pk__ = new PackBuffer();
		byte[] __buf__ = new byte[PackBuffer.sizeLong(uid) + 3 + PackBuffer.sizeLong(id)];
		__pk__.setOutput(__buf__);

		__pk__.putByte((byte) 2);
		__pk__.putByte((byte) 2);
		__pk__.putLong(uid);
		__pk__.putByte((byte) 2);
		__pk__.putLong(id);

		return __buf__;
	}

	/**
	 * A nonzero retcode is returned as is and the payload is not read; otherwise the first int of
	 * rspdata is the result, and -90006 is returned if reading it throws PackException.
	 */
	public static int __unpackMobileReceiveSms(ResponseNode rn) {
		if (rn.getRetcode() != 0) {
			return rn.getRetcode();
		}

		PackBuffer __pk__ = new PackBuffer();
		__pk__.setInput(rn.getRspdata());

		try {
			return __pk__.getInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	public static int __unpackMobileReceiveVoice(ResponseNode rn) {
		if (rn.getRetcode() != 0) {
			return rn.getRetcode();
		}

		PackBuffer __pk__ = new PackBuffer();
		__pk__.setInput(rn.getRspdata());

		try {
			return __pk__.getInt();
		} catch (PackException e) {
			return -90006;
		}
	}

	private static volatile SvrOptTaskClient uniqInstance = null;
	private static ReentrantLock uniqLock_ = new ReentrantLock();
}
