/*
 * Client for the remote PhoneContacts service: it adds, sets, deletes some, deletes all and
 * fetches a user's phone entries. Each operation comes as a blocking call that returns an int code
 * and as an async call that reports through a callback. Every operation takes the same path: a
 * static __pack method builds the request bytes, invoke or asyncCall inherited from AaceInvoker
 * sends them under the service and method name, and a static __unpack method turns the
 * ResponseNode into a code. The callback classes reuse those same unpack methods, and get() hands
 * out one shared instance.
 */
package com.belrebex.protocol.phonecontacts;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PhoneContactsClient extends AaceInvoker
{
	// Lazily created singleton, checked again under the lock
	public static PhoneContactsClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new PhoneContactsClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Computes the exact request length first, then writes into a buffer of exactly that size. The
	 * layout is three header bytes, then either a single 0 byte for a null list or the count
	 * followed by each entry's packed form. Example: a null list gives 3 + 1 = 4 bytes (1, 4, 6,
	 * 0).
	 */
	public static byte[] __packAddUserPhoneData(ArrayList<UserPhoneInfo> ainfo)
	{
		PackData __os = new PackData();
		// The 3 accounts for the three header bytes written below. Every size added here must
		// match what the matching pack call writes later.
		int __sz = 3;
		{
			if (ainfo == null)
				__sz += 1;
			else
			{
				__sz += PackData.sizeOfInt(ainfo.size());
				for (int __i = 0; __i < ainfo.size(); __i++)
					__sz += ainfo.get(__i).size();
			}
		}
		byte[] __buffer = new byte[__sz];
		__os.setOutputBuffer(__buffer);
		// The first byte is a field count of one, the same kind of count byte that
		// UserPhoneInfo.packData and the get unpacker read. The next byte is the type byte 4 that
		// __unpackGetUserPhoneData checks for its list field.
		__os.packByte((byte) 1);
		__os.packByte((byte) 4);
		__os.packByte((byte) 6);
		if (ainfo == null)
			__os.packByte((byte) 0);
		else
		{
			__os.packInt(ainfo.size());
			for (int __i = 0; __i < ainfo.size(); __i++)
				ainfo.get(__i).packData(__os);
		}
		return __buffer;
	}

	/**
	 * Requests that carry no arguments are a single zero byte, so there is nothing to size.
	 */
	public static byte[] __packDelUserAllPhoneData()
	{
		return new byte[]{0};
	}

	/**
	 * Uses the same layout as the add request, but the element type byte is 2 and each element is
	 * a packed long id. This is the same type code UserPhoneInfo writes before its long index.
	 */
	public static byte[] __packDelUserPhoneData(ArrayList<Long> ids)
	{
		PackData __os = new PackData();
		int __sz = 3;
		{
			if (ids == null)
				__sz += 1;
			else
			{
				__sz += PackData.sizeOfInt(ids.size());
				for (int __i = 0; __i < ids.size(); __i++)
					__sz += PackData.sizeOfLong(ids.get(__i));
			}
		}
		byte[] __buffer = new byte[__sz];
		__os.setOutputBuffer(__buffer);
		__os.packByte((byte) 1);
		__os.packByte((byte) 4);
		__os.packByte((byte) 2);
		if (ids == null)
			__os.packByte((byte) 0);
		else
		{
			__os.packInt(ids.size());
			for (int __i = 0; __i < ids.size(); __i++)
				__os.packLong(ids.get(__i));
		}
		return __buffer;
	}

	public static byte[] __packGetUserPhoneData()
	{
		return new byte[]{0};
	}

	/**
	 * Writes bytes identical to __packAddUserPhoneData for the same list. The only thing that
	 * tells the two requests apart is the method name passed to invoke or asyncCall.
	 */
	public static byte[] __packSetUserPhoneData(ArrayList<UserPhoneInfo> ainfo)
	{
		PackData __os = new PackData();
		int __sz = 3;
		{
			if (ainfo == null)
				__sz += 1;
			else
			{
				__sz += PackData.sizeOfInt(ainfo.size());
				for (int __i = 0; __i < ainfo.size(); __i++)
					__sz += ainfo.get(__i).size();
			}
		}
		byte[] __buffer = new byte[__sz];
		__os.setOutputBuffer(__buffer);
		__os.packByte((byte) 1);
		__os.packByte((byte) 4);
		__os.packByte((byte) 6);
		if (ainfo == null)
			__os.packByte((byte) 0);
		else
		{
			__os.packInt(ainfo.size());
			for (int __i = 0; __i < ainfo.size(); __i++)
				ainfo.get(__i).packData(__os);
		}
		return __buffer;
	}

	/**
	 * A nonzero retcode on the node is returned unchanged without reading the payload. Otherwise
	 * the first int of the payload is the service's own result, and -90006 is returned if even
	 * that int cannot be read.
	 */
	public static int __unpackAddUserPhoneData(ResponseNode __rsn)
	{
		if (__rsn.getRetcode() != 0)
			return __rsn.getRetcode();
		PackData __is = new PackData();
		__is.setInputBuffer(__rsn.getRspdata());
		int __ret = 0;
		try
		{
			__ret = __is.unpackInt();
		}
		catch (PackException e)
		{
			__ret = -90006;
		}
		return __ret;
	}

	public static int __unpackDelUserAllPhoneData(ResponseNode __rsn)
	{
		if (__rsn.getRetcode() != 0)
			return __rsn.getRetcode();
		PackData __is = new PackData();
		__is.setInputBuffer(__rsn.getRspdata());
		int __ret = 0;
		try
		{
			__ret = __is.unpackInt();
		}
		catch (PackException e)
		{
			__ret = -90006;
		}
		return __ret;
	}

	public static int __unpackDelUserPhoneData(ResponseNode __rsn)
	{
		if (__rsn.getRetcode() != 0)
			return __rsn.getRetcode();
		PackData __is = new PackData();
		__is.setInputBuffer(__rsn.getRspdata());
		int __ret = 0;
		try
		{
			__ret = __is.unpackInt();
		}
		catch (PackException e)
		{
			__ret = -90006;
		}
		return __ret;
	}

	/**
	 * Entries are appended to the caller's list, which is not cleared first. A list that already
	 * holds entries therefore keeps them in front of the new ones.
	 */
	public static int __unpackGetUserPhoneData(ResponseNode __rsn, ArrayList<UserPhoneInfo> ainfo)
	{
		if (__rsn.getRetcode() != 0)
			return __rsn.getRetcode();
		PackData __is = new PackData();
		__is.setInputBuffer(__rsn.getRspdata());
		int __ret = 0;
		try
		{
			// The service result is read before the list, so a later parse failure can still leave
			// this value in __ret.
			__ret = __is.unpackInt();

			if (__is.unpackByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackData.matchType(__is.unpackFieldType().baseType, (byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int __sz;

			__sz = __is.unpackInt();
			// Rejects a negative count or one above 10485760 before ensureCapacity, so a corrupt
			// count cannot force a huge allocation.
			if (__sz > 10 * 1024 * 1024 || __sz < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			ainfo.ensureCapacity(__sz);
			for (int __i = 0; __i < __sz; __i++)
			{
				UserPhoneInfo info = new UserPhoneInfo();
				info.unpackData(__is);
				// Entries decoded before a failure stay in the list.
				ainfo.add(info);
			}
		}
		catch (PackException e)
		{
			// The parse-error code -90006 only replaces a zero result. A nonzero service result
			// read before the failure is returned as it is.
			if (__ret == 0)
				__ret = -90006;
		}
		return __ret;
	}

	public static int __unpackSetUserPhoneData(ResponseNode __rsn)
	{
		if (__rsn.getRetcode() != 0)
			return __rsn.getRetcode();
		PackData __is = new PackData();
		__is.setInputBuffer(__rsn.getRspdata());
		int __ret = 0;
		try
		{
			__ret = __is.unpackInt();
		}
		catch (PackException e)
		{
			__ret = -90006;
		}
		return __ret;
	}

	/**
	 * The short overloads fix the timeout at 10000 and turn retry on.
	 */
	public int addUserPhoneData(ArrayList<UserPhoneInfo> ainfo)
	{
		return addUserPhoneData(ainfo, 10000, true);
	}

	public boolean async_addUserPhoneData(ArrayList<UserPhoneInfo> ainfo, final AddUserPhoneDataCallback __callback)
	{
		return async_addUserPhoneData(ainfo, __callback, 10000, true);
	}

	public boolean async_delUserAllPhoneData(final DelUserAllPhoneDataCallback __callback)
	{
		return async_delUserAllPhoneData(__callback, 10000, true);
	}

	public boolean async_delUserPhoneData(ArrayList<Long> ids, final DelUserPhoneDataCallback __callback)
	{
		return async_delUserPhoneData(ids, __callback, 10000, true);
	}

	public boolean async_getUserPhoneData(final GetUserPhoneDataCallback __callback)
	{
		return async_getUserPhoneData(__callback, 10000, true);
	}

	public boolean async_setUserPhoneData(ArrayList<UserPhoneInfo> ainfo, final SetUserPhoneDataCallback __callback)
	{
		return async_setUserPhoneData(ainfo, __callback, 10000, true);
	}

	public int delUserAllPhoneData()
	{
		return delUserAllPhoneData(10000, true);
	}

	public int delUserPhoneData(ArrayList<Long> ids)
	{
		return delUserPhoneData(ids, 10000, true);
	}

	public int getUserPhoneData(ArrayList<UserPhoneInfo> ainfo)
	{
		return getUserPhoneData(ainfo, 10000, true);
	}

	public int setUserPhoneData(ArrayList<UserPhoneInfo> ainfo)
	{
		return setUserPhoneData(ainfo, 10000, true);
	}

	/**
	 * Blocks on invoke, then decodes the response.
	 */
	public int addUserPhoneData(ArrayList<UserPhoneInfo> ainfo, int __timeout, boolean __retry)
	{
		ResponseNode __rsn = invoke("PhoneContacts", "addUserPhoneData", __packAddUserPhoneData(ainfo), __timeout, __retry);
		return __unpackAddUserPhoneData(__rsn);
	}

	public boolean async_addUserPhoneData(ArrayList<UserPhoneInfo> ainfo, final AddUserPhoneDataCallback __callback, int __timeout,
			boolean __retry)
	{
		// The callback is passed to asyncCall, and its __process runs the same unpack method that
		// the blocking form uses.
		return asyncCall("PhoneContacts", "addUserPhoneData", __packAddUserPhoneData(ainfo), __callback, __timeout, __retry);
	}

	public boolean async_delUserAllPhoneData(final DelUserAllPhoneDataCallback __callback, int __timeout, boolean __retry)
	{
		return asyncCall("PhoneContacts", "delUserAllPhoneData", __packDelUserAllPhoneData(), __callback, __timeout, __retry);
	}

	public boolean async_delUserPhoneData(ArrayList<Long> ids, final DelUserPhoneDataCallback __callback, int __timeout, boolean __retry)
	{
		return asyncCall("PhoneContacts", "delUserPhoneData", __packDelUserPhoneData(ids), __callback, __timeout, __retry);
	}

	public boolean async_getUserPhoneData(final GetUserPhoneDataCallback __callback, int __timeout, boolean __retry)
	{
		return asyncCall("PhoneContacts", "getUserPhoneData", __packGetUserPhoneData(), __callback, __timeout, __retry);
	}

	public boolean async_setUserPhoneData(ArrayList<UserPhoneInfo> ainfo, final SetUserPhoneDataCallback __callback, int __timeout, boolean __retry)
	{
		return asyncCall("PhoneContacts", "setUserPhoneData", __packSetUserPhoneData(ainfo), __callback, __timeout, __retry);
	}

	public int delUserAllPhoneData(int __timeout, boolean __retry)
	{
		ResponseNode __rsn = invoke("PhoneContacts", "delUserAllPhoneData", __packDelUserAllPhoneData(), __timeout, __retry);
		return __unpackDelUserAllPhoneData(__rsn);
	}

	public int delUserPhoneData(ArrayList<Long> ids, int __timeout, boolean __retry)
	{
		ResponseNode __rsn = invoke("PhoneContacts", "delUserPhoneData", __packDelUserPhoneData(ids), __timeout, __retry);
		return __unpackDelUserPhoneData(__rsn);
	}

	public int getUserPhoneData(ArrayList<UserPhoneInfo> ainfo, int __timeout, boolean __retry)
	{
		ResponseNode __rsn = invoke("PhoneContacts", "getUserPhoneData", __packGetUserPhoneData(), __timeout, __retry);
		return __unpackGetUserPhoneData(__rsn, ainfo);
	}

	public int setUserPhoneData(ArrayList<UserPhoneInfo> ainfo, int __timeout, boolean __retry)
	{
		ResponseNode __rsn = invoke("PhoneContacts", "setUserPhoneData", __packSetUserPhoneData(ainfo), __timeout, __retry);
		return __unpackSetUserPhoneData(__rsn);
	}

	/**
	 * volatile makes a thread that sees a non-null reference on the unlocked fast path in get()
	 * also see a fully constructed object.
	 */
	private static volatile PhoneContactsClient uniqInstance = null;
	/**
	 * Serialises creation so that only one instance is built even when several threads call get()
	 * at once.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
}
