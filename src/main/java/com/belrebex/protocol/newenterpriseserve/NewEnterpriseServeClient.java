/*
 * Client stub for the remote newServerList call on the NewEnterpriseServe service, in a blocking
 * form and a callback form. Both forms pack an EntServerParam with __packNewServerList and pass
 * the bytes, with the service and method names, to the inherited invoke or asyncCall. The blocking
 * form decodes the reply with __unpackNewServerList. NewServerListCallback calls that same static
 * decoder, so both paths share one wire format and one set of result codes. Callers reach the
 * methods through the shared instance returned by get().
 */
package com.belrebex.protocol.newenterpriseserve;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.EntServerParam;

import java.util.concurrent.locks.ReentrantLock;

public class NewEnterpriseServeClient extends AaceInvoker
{

	static public byte[] __packNewServerList(EntServerParam __param_entServerParam)
	{
		PackBuffer __pack_buffer__ = new PackBuffer();

		byte[] __temp__;

		// two header bytes precede the packed parameter
		int __temp_int__ = 2 + __param_entServerParam.size();

		// The buffer writes straight into this array, which is also the return value, so its
		// length is fixed before packing and must cover everything packData writes.
		__temp__ = new byte[__temp_int__];
		__pack_buffer__.setOutBuffer(__temp__);
		__pack_buffer__.packByte((byte) 1);
		__pack_buffer__.packByte((byte) 6);
		__param_entServerParam.packData(__pack_buffer__);
		return __temp__;

	}

	static public int __unpackNewServerList(ResponseNode __rsp__, EntServerInfo __param_entServerInfo)
	{
		int ret = __rsp__.getRetcode();

		// A nonzero transport code returns at once, so the body is never parsed and the
		// out-parameter is left untouched.
		if (ret != 0)
			return ret;

		PackBuffer unpack_buffer = new PackBuffer();
		unpack_buffer.setInBuffer(__rsp__.getRspdata());

		// error code returned when the response cannot be unpacked
		ret = -90006;

		int getbuf_res;
		int buffSize = 0;

		try
		{
			// The leading int is read first; if even that read throws, the outer catch returns the
			// preset -90006.
			getbuf_res = unpack_buffer.unpackInt();

			try
			{
				buffSize = unpack_buffer.unpackFieldCount();

				// Example: a body of int 0 followed by a field count of 0 throws here, and because
				// the leading int is 0 the method returns -90006.
				if (buffSize < 1)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				if (!PackBuffer.matchType(unpack_buffer.unpackFieldType().baseType, (byte) 6))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// A null argument gets a local instance so the field is still consumed; the
				// caller's own reference stays null and receives nothing.
				if (__param_entServerInfo == null)
				{
					__param_entServerInfo = new EntServerInfo();
				}

				__param_entServerInfo.unpackData(unpack_buffer);
				ret = getbuf_res;

			}
			catch (PackException e)
			{
				// When decoding fails after the leading int, a nonzero int wins over -90006; for
				// example, int 5 followed by a wrong field type returns 5.
				if (getbuf_res != 0)
				{
					ret = getbuf_res;
				}

			}

		}
		catch (PackException e)
		{
			return ret;
		}

		return ret;

	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();

	private static NewEnterpriseServeClient uniqInstance = null;

	/**
	 * The unlocked check serves later calls without locking; the second check under the lock keeps
	 * two racing first callers from each building an instance.
	 */
	public static NewEnterpriseServeClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();
		try
		{
			if (uniqInstance != null)
				return uniqInstance;

			uniqInstance = new NewEnterpriseServeClient();
		}
		finally
		{
			uniqLock_.unlock();
		}
		return uniqInstance;
	}

	/**
	 * Applies the defaults timeout 10000 and isAsyn true; the returned boolean comes straight from
	 * asyncCall.
	 */
	public boolean async_newServerList(EntServerParam __param_entServerParam, NewServerListCallback callback)
	{
		return async_newServerList(__param_entServerParam, callback, 10000, true);
	}

	public int newServerList(EntServerParam __param_entServerParam, EntServerInfo __param_entServerInfo)
	{
		return newServerList(__param_entServerParam, __param_entServerInfo, 10000, true);
	}

	public boolean async_newServerList(EntServerParam __param_entServerParam, NewServerListCallback callback,
			int timeout, boolean isAsyn)
	{
		byte[] content = __packNewServerList(__param_entServerParam);
		return asyncCall("NewEnterpriseServe", "newServerList", content, callback, timeout, isAsyn);
	}

	public int newServerList(EntServerParam __param_entServerParam, EntServerInfo __param_entServerInfo, int timeout,
			boolean isAsyn)
	{
		byte[] content = __packNewServerList(__param_entServerParam);
		ResponseNode __rsp__ = invoke("NewEnterpriseServe", "newServerList", content, timeout, isAsyn);
		return __unpackNewServerList(__rsp__, __param_entServerInfo);
	}

}
