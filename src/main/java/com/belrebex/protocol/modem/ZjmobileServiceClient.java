/*
 * Client for the remote service "ZjmobileService", with three calls: checkAuth, send10086Sms and
 * validate10086Sms. Each call takes a ZjMobileRequest and yields a ZjMobileResponse. Every request
 * is packed the same way, as a one-parameter list whose struct is tagged 6, and a matching static
 * unpacker returns the transport or server code while filling the response. Blocking variants run
 * invoke and then the unpacker; async variants give the bytes and callback to asyncCall. The short
 * overloads use 10000 and true for timeout and resend, and get() returns a lazily created shared
 * instance.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class ZjmobileServiceClient extends AaceInvoker
{

	/**
	 * The array is a count byte plus a tag byte plus request.size(). The request's size() must
	 * equal the bytes its packData writes, since the array has no spare room.
	 */
	public static byte[] __packCheckAuth(ZjMobileRequest request)
	{
		PackBuffer __packer = new PackBuffer();
		byte[] __packedData = new byte[1 + 1 + request.size()];
		__packer.setOutBuffer(__packedData);
		__packer.putByte((byte) 1); // param count
		__packer.putByte((byte) 6);
		request.packData(__packer);
		return __packedData;
	}

	/**
	 * Writes the same bytes as __packCheckAuth; only the method name sent with them differs.
	 */
	public static byte[] __packSend10086Sms(ZjMobileRequest request)
	{
		PackBuffer __packer = new PackBuffer();
		byte[] __packedData = new byte[1 + 1 + request.size()];
		__packer.setOutBuffer(__packedData);
		__packer.putByte((byte) 1); // param count
		__packer.putByte((byte) 6);
		request.packData(__packer);
		return __packedData;
	}

	/**
	 * Writes the same bytes as __packCheckAuth; only the method name sent with them differs.
	 */
	public static byte[] __packValidate10086Sms(ZjMobileRequest request)
	{
		PackBuffer __packer = new PackBuffer();
		byte[] __packedData = new byte[1 + 1 + request.size()];
		__packer.setOutBuffer(__packedData);
		__packer.putByte((byte) 1); // param count
		__packer.putByte((byte) 6);
		request.packData(__packer);
		return __packedData;
	}

	/**
	 * A nonzero transport retcode is returned first. Otherwise an int server code is read, with
	 * -90006 returned if it is missing. Then the single struct parameter, tag 6, is decoded into
	 * result. A decoding error keeps a nonzero server code but turns 0 into -90006. When result is
	 * null, a local response is created, so the caller sees only the code.
	 */
	public static int __unpackCheckAuth(ResponseNode rsp, ZjMobileResponse result)
	{
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackBuffer __unpacker = new PackBuffer();
		__unpacker.setInBuffer(rsp.getRspdata());
		int __result = -90006;
		try {
			__result = __unpacker.getInt();// int
		} catch (PackException e) {
			return __result;
		}
		try {
			// For example, a body of int 0 followed by a count of 0 gives -90006, while int 7
			// followed by a wrong tag still returns 7.
			if (__unpacker.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 6)) {
				if (result==null) result = new ZjMobileResponse();
				result.unpackData(__unpacker);
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} catch (PackException pe) {
			if (__result == 0) __result = -90006;
		}
		return __result;
	}

	/**
	 * Decodes exactly as __unpackCheckAuth does.
	 */
	public static int __unpackSend10086Sms(ResponseNode rsp, ZjMobileResponse result)
	{
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackBuffer __unpacker = new PackBuffer();
		__unpacker.setInBuffer(rsp.getRspdata());
		int __result = -90006;
		try {
			__result = __unpacker.getInt();// int
		} catch (PackException e) {
			return __result;
		}
		try {
			if (__unpacker.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 6)) {
				if (result==null) result = new ZjMobileResponse();
				result.unpackData(__unpacker);
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} catch (PackException pe) {
			if (__result == 0) __result = -90006;
		}
		return __result;
	}

	/**
	 * Decodes exactly as __unpackCheckAuth does; Validate10086SmsCallback calls it with a fresh,
	 * non-null response.
	 */
	public static int __unpackValidate10086Sms(ResponseNode rsp, ZjMobileResponse result)
	{
		if (rsp.getRetcode() != 0) return rsp.getRetcode();
		PackBuffer __unpacker = new PackBuffer();
		__unpacker.setInBuffer(rsp.getRspdata());
		int __result = -90006;
		try {
			__result = __unpacker.getInt();// int
		} catch (PackException e) {
			return __result;
		}
		try {
			if (__unpacker.getByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 6)) {
				if (result==null) result = new ZjMobileResponse();
				result.unpackData(__unpacker);
			}
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} catch (PackException pe) {
			if (__result == 0) __result = -90006;
		}
		return __result;
	}

	/**
	 * Serialises first-time creation in get().
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile, so a thread taking the unlocked path in get() sees a fully constructed client.
	 */
	private static volatile ZjmobileServiceClient uniqInstance = null;

	/**
	 * The second check under the lock stops a racing thread from replacing an instance another
	 * thread just created, and that path releases the lock before returning.
	 */
	public static ZjmobileServiceClient get()
	{
		if(uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		if(uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
		uniqInstance = new ZjmobileServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * The short overloads forward with a timeout of 10000 and resend true.
	 */
	public boolean async_checkAuth(ZjMobileRequest req, CheckAuthCallback cb_)
	{
		return this.async_checkAuth(req, cb_, 10000, true);
	}

	public boolean async_send10086Sms(ZjMobileRequest req, Send10086SmsCallback cb_)
	{
		return this.async_send10086Sms(req, cb_, 10000, true);
	}

	public boolean async_validate10086Sms(ZjMobileRequest req, Validate10086SmsCallback cb_)
	{
		return this.async_validate10086Sms(req, cb_, 10000, true);
	}

	public int checkAuth(ZjMobileRequest req, ZjMobileResponse result)
	{
		return this.checkAuth(req, result, 10000, true);
	}

	public int send10086Sms(ZjMobileRequest req, ZjMobileResponse result)
	{
		return this.send10086Sms(req, result, 10000, true);
	}

	public int validate10086Sms(ZjMobileRequest req, ZjMobileResponse result)
	{
		return this.validate10086Sms(req, result, 10000, true);
	}

	/**
	 * Returns asyncCall's boolean; decoding happens later in the callback.
	 */
	public boolean async_checkAuth(ZjMobileRequest req, CheckAuthCallback cb_, int timeout, boolean resend)
	{
		byte[] __reqdata = __packCheckAuth(req);
		return this.asyncCall("ZjmobileService", "checkAuth", __reqdata, cb_, timeout, resend);
	}

	public boolean async_send10086Sms(ZjMobileRequest req, Send10086SmsCallback cb_, int timeout, boolean resend)
	{
		byte[] __reqdata = __packSend10086Sms(req);
		return this.asyncCall("ZjmobileService", "send10086Sms", __reqdata, cb_, timeout, resend);
	}

	public boolean async_validate10086Sms(ZjMobileRequest req, Validate10086SmsCallback cb_, int timeout, boolean resend)
	{
		byte[] __reqdata = __packValidate10086Sms(req);
		return this.asyncCall("ZjmobileService", "validate10086Sms", __reqdata, cb_, timeout, resend);
	}

	/**
	 * Blocks in invoke, then decodes into result; the return value is the transport code, the
	 * server code, or -90006.
	 */
	public int checkAuth(ZjMobileRequest req, ZjMobileResponse result, int timeout, boolean resend)
	{
		byte[] __reqdata = __packCheckAuth(req);
		ResponseNode __rspnode =
				this.invoke("ZjmobileService", "checkAuth", __reqdata, timeout, resend);
		return __unpackCheckAuth(__rspnode, result);
	}

	public int send10086Sms(ZjMobileRequest req, ZjMobileResponse result, int timeout, boolean resend)
	{
		byte[] __reqdata = __packSend10086Sms(req);
		ResponseNode __rspnode =
				this.invoke("ZjmobileService", "send10086Sms", __reqdata, timeout, resend);
		return __unpackSend10086Sms(__rspnode, result);
	}

	public int validate10086Sms(ZjMobileRequest req, ZjMobileResponse result, int timeout, boolean resend)
	{
		byte[] __reqdata = __packValidate10086Sms(req);
		ResponseNode __rspnode =
				this.invoke("ZjmobileService", "validate10086Sms", __reqdata, timeout, resend);
		return __unpackValidate10086Sms(__rspnode, result);
	}
}
