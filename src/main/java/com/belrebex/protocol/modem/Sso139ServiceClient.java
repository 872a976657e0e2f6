/*
 * Client for the remote service registered as "Sso139Service". It offers two calls, getSsoUrl and
 * getSsoUrlByToken, and each sends one string and gets one string back. For each call a static
 * packer builds the request bytes, and a static unpacker turns the ResponseNode into a result code
 * plus the string. Blocking variants pass the bytes to the inherited invoke and then decode the
 * reply. Callback variants pass the bytes to asyncCall. The short overloads fill in 10000 and true
 * for timeout and resend, and get() hands out one shared instance.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class Sso139ServiceClient extends AaceInvoker
{

	/**
	 * Builds the request body as a parameter-count byte, the type byte 3 that precedes a string,
	 * and then the token. The array is sized exactly 1 + 1 + stringSize(token), so the written
	 * bytes fill it with no spare room.
	 */
	public static byte[] __packGetSsoUrl(String token)
	{
		PackBuffer __packer = new PackBuffer();
		byte[] __packedData = new byte[1 + 1 + PackBuffer.stringSize(token)];
		__packer.setOutBuffer(__packedData);
		__packer.putByte((byte) 1); // param count
		__packer.putByte((byte) 3);
		__packer.putString(token);
		return __packedData;
	}

	/**
	 * Produces byte-for-byte the same body as __packGetSsoUrl; only the method name later passed
	 * to the invoker differs.
	 */
	public static byte[] __packGetSsoUrlByToken(String token)
	{
		PackBuffer __packer = new PackBuffer();
		byte[] __packedData = new byte[1 + 1 + PackBuffer.stringSize(token)];
		__packer.setOutBuffer(__packedData);
		__packer.putByte((byte) 1); // param count
		__packer.putByte((byte) 3);
		__packer.putString(token);
		return __packedData;
	}

	/**
	 * A nonzero transport retcode is returned unchanged. Otherwise the body is read as an int
	 * server result followed by a parameter list holding one string, which is stored in result. If
	 * the int cannot be read, -90006 is returned. If the list is empty or its field is not a
	 * string, a server result of 0 becomes -90006 so that a missing value is not reported as
	 * success. A nonzero server result is kept, for example 5 stays 5.
	 */
	public static int __unpackGetSsoUrl(ResponseNode rsp, StringHolder result)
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
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) result.setValue(__unpacker.getString());
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} catch (PackException pe) {
			if (__result == 0) __result = -90006;
		}
		return __result;
	}

	/**
	 * Decodes exactly as __unpackGetSsoUrl does, including the -90006 fallback and keeping a
	 * nonzero server code.
	 */
	public static int __unpackGetSsoUrlByToken(ResponseNode rsp, StringHolder result)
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
			if (PackBuffer.matchType(__unpacker.getField().type, (byte) 3)) result.setValue(__unpacker.getString());
			else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		} catch (PackException pe) {
			if (__result == 0) __result = -90006;
		}
		return __result;
	}

	/**
	 * Guards creation of the single shared client in get().
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static Sso139ServiceClient uniqInstance = null;

	/**
	 * The unlocked check serves callers once the instance exists; the second check under the lock
	 * makes two threads racing on first use create only one client.
	 */
	public static Sso139ServiceClient get()
	{
		if(uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		if(uniqInstance == null) uniqInstance = new Sso139ServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * The short overloads forward with a timeout of 10000 and resend true.
	 */
	public boolean async_getSsoUrl(String token, GetSsoUrlCallback cb_)
	{
		return this.async_getSsoUrl(token, cb_, 10000, true);
	}

	public boolean async_getSsoUrlByToken(String token, GetSsoUrlByTokenCallback cb_)
	{
		return this.async_getSsoUrlByToken(token, cb_, 10000, true);
	}

	public int getSsoUrl(String token, StringHolder result)
	{
		return this.getSsoUrl(token, result, 10000, true);
	}

	public int getSsoUrlByToken(String token, StringHolder result)
	{
		return this.getSsoUrlByToken(token, result, 10000, true);
	}

	/**
	 * Returns asyncCall's boolean; the reply goes to cb_ and is not decoded here.
	 */
	public boolean async_getSsoUrl(String token, GetSsoUrlCallback cb_, int timeout, boolean resend)
	{
		byte[] __reqdata = __packGetSsoUrl(token);
		return this.asyncCall("Sso139Service", "getSsoUrl", __reqdata, cb_, timeout, resend);
	}

	public boolean async_getSsoUrlByToken(String token, GetSsoUrlByTokenCallback cb_, int timeout, boolean resend)
	{
		byte[] __reqdata = __packGetSsoUrlByToken(token);
		return this.asyncCall("Sso139Service", "getSsoUrlByToken", __reqdata, cb_, timeout, resend);
	}

	/**
	 * Blocks in invoke and then decodes. The return value is the transport or server code, and
	 * result is set only when decoding reaches the string.
	 */
	public int getSsoUrl(String token, StringHolder result, int timeout, boolean resend)
	{
		byte[] __reqdata = __packGetSsoUrl(token);
		ResponseNode __rspnode =
				this.invoke("Sso139Service", "getSsoUrl", __reqdata, timeout, resend);
		return __unpackGetSsoUrl(__rspnode, result);
	}

	public int getSsoUrlByToken(String token, StringHolder result, int timeout, boolean resend)
	{
		byte[] __reqdata = __packGetSsoUrlByToken(token);
		ResponseNode __rspnode =
				this.invoke("Sso139Service", "getSsoUrlByToken", __reqdata, timeout, resend);
		return __unpackGetSsoUrlByToken(__rspnode, result);
	}
}
