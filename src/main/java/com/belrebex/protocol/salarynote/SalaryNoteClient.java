/*
 * Client for the SalaryNote service's delSalaryRecord, getDetail and list calls. Each call first
 * packs its arguments into an exactly sized byte array with a static __pack method. The
 * synchronous form passes that array to invoke and decodes the ResponseNode with the matching
 * __unpack method. The async form hands the array and a callback to asyncCall. The short overloads
 * fill in a timeout of 10000 and compression on, and one shared instance is created lazily by
 * get().
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SalaryNoteClient extends AaceInvoker
{
	/**
	 * The lock guards creation of the shared instance; the volatile field lets a thread that sees
	 * it non-null also see the fully constructed object.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile SalaryNoteClient uniqInstance = null;

	/**
	 * Takes salaryId before spaceId and writes them in that order, unlike getDetail.
	 */
	public static byte[] __packDelSalaryRecord(long salaryId, long spaceId)
	{
		final PackBuffer buffer = new PackBuffer();

		// The size is worked out first and the array allocated to fit exactly; each Byte.SIZE /
		// Byte.SIZE adds one byte, for the count or a head.
		int allLen = 0;
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += PackBuffer.sizeOfLong(salaryId);
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += PackBuffer.sizeOfLong(spaceId);

		final byte[] data = new byte[allLen];
		buffer.setOutBuffer(data);

		{

			byte fieldsNum = 2;
			buffer.putByte(fieldsNum);

			buffer.putByte((byte) 2);
			buffer.putLong((long)salaryId);

			buffer.putByte((byte) 2);
			buffer.putLong((long)spaceId);

		}

		return data;
	}

	public static byte[] __packGetDetail(long spaceId, long salaryId, boolean isOwner)
	{
		final PackBuffer buffer = new PackBuffer();

		// The leading byte is the field count: 2 when isOwner is false, which is then left off,
		// and 3 when it is true and sent as a third field. For example, isOwner false gives one
		// count byte plus two heads and two longs, with no bool.
		byte requestVersion = 2;
		if (isOwner)
		{
			requestVersion = 3;
		}

		int allLen = 0;
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += PackBuffer.sizeOfLong(spaceId);
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += PackBuffer.sizeOfLong(salaryId);
		// This must match the condition used when writing, or the array will be too large or too
		// small.
		if (requestVersion != 2)
		{
			allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
			allLen += 1 /* bool size */;
		}

		final byte[] data = new byte[allLen];
		buffer.setOutBuffer(data);

		buffer.putByte(requestVersion);
		{

			buffer.putByte((byte) 2);
			buffer.putLong((long)spaceId);

			buffer.putByte((byte) 2);
			buffer.putLong((long)salaryId);

			if (2 < requestVersion)
			{
				buffer.putByte((byte) 1);
				buffer.putBoolean(isOwner);
			}
		}

		return data;
	}

	public static byte[] __packList(long spaceId)
	{
		final PackBuffer buffer = new PackBuffer();

		// A single field, spaceId, is sent.
		byte requestVersion = 1;

		int allLen = 0;
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += java.lang.Byte.SIZE / java.lang.Byte.SIZE;
		allLen += PackBuffer.sizeOfLong(spaceId);

		final byte[] data = new byte[allLen];
		buffer.setOutBuffer(data);

		buffer.putByte(requestVersion);
		{

			buffer.putByte((byte) 2);
			buffer.putLong((long)spaceId);
		}

		return data;
	}

	public static int __unpackDelSalaryRecord(final ResponseNode response)
	{
		// A non-zero code on the response node is returned as is, without reading the payload.
		int ret = response.getRetcode();
		if (ret != 0)
		{
			return ret;
		}

		final PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(response.getRspdata());

		try
		{
			// The first int of the payload is the service's own result code and is the whole reply
			// for this call.
			return buffer.getInt();
		}
		catch (PackException e)
		{
			// -90006 is the code for a payload that could not be read.
			return -90006;
		}
	}

	public static int __unpackGetDetail(final ResponseNode response, SalaryDetailCo body)
	{
		int ret = response.getRetcode();
		if (ret != 0)
		{
			return ret;
		}

		final PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(response.getRspdata());

		int retcode;
		try
		{
			retcode = buffer.getInt();
		}
		catch (PackException e)
		{
			return -90006;
		}

		try
		{
			// After the code, the reply must hold at least one field, beginning with a head of tag
			// 6, before the detail record is read into body.
			if (buffer.getByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 6))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			{
				if (body == null)
				{
					body = new SalaryDetailCo();
				}
				// body is filled in place; if parsing fails part-way, the fields read before the
				// failure stay set.
				body.unpackData(buffer);
			}
			return retcode;
		}
		catch (PackException e)
		{
			// a non-zero server code takes precedence over the parse error
			ret = retcode != 0 ? retcode : -90006;
		}

		return ret;
	}

	public static int __unpackList(final ResponseNode response, ArrayList<SalaryListCo> body)
	{
		int ret = response.getRetcode();
		if (ret != 0)
		{
			return ret;
		}

		final PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(response.getRspdata());

		int retcode;
		try
		{
			retcode = buffer.getInt();
		}
		catch (PackException e)
		{
			return -90006;
		}

		try
		{
			if (buffer.getByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buffer.readFieldType().tag, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = buffer.getInt();
			if (size > 10485760 || size < 0)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Entries are appended to body, which must not be null and is not cleared first.
			// Earlier contents stay ahead of the new entries, and entries parsed before a failure
			// also remain.
			body.ensureCapacity(size);
			for (int i = 0; i < size; i++)
			{
				SalaryListCo obj = new SalaryListCo();
				obj.unpackData(buffer);
				body.add(obj);
			}
			return retcode;
		}
		catch (PackException e)
		{
			// a non-zero server code takes precedence over the parse error
			ret = retcode != 0 ? retcode : -90006;
		}

		return ret;
	}

	/**
	 * Double-checked: the unlocked read serves the common case, and the second check under the
	 * lock stops two threads that both saw null from each making an instance.
	 */
	public static SalaryNoteClient get()
	{
		if (null != uniqInstance)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		if (null != uniqInstance)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new SalaryNoteClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_delSalaryRecord(long salaryId, long spaceId,
	        DelSalaryRecordCallback callback)
	{
		// Same as the full overload, with a timeout of 10000 and compression on.
		return async_delSalaryRecord(salaryId, spaceId, callback, 10000, true);
	}

	public boolean async_getDetail(long spaceId, long salaryId, boolean isOwner,
	        GetDetailCallback callback)
	{
		return async_getDetail(spaceId, salaryId, isOwner, callback, 10000, true);
	}

	public boolean async_list(long spaceId, ListCallback callback)
	{
		return async_list(spaceId, callback, 10000, true);
	}

	public int delSalaryRecord(long salaryId, long spaceId)
	{
		return delSalaryRecord(salaryId, spaceId, 10000, true);
	}

	public int getDetail(long spaceId, long salaryId, boolean isOwner, SalaryDetailCo body)
	{
		return getDetail(spaceId, salaryId, isOwner, body, 10000, true);
	}

	public int list(long spaceId, ArrayList<SalaryListCo> body)
	{
		return list(spaceId, body, 10000, true);
	}

	public boolean async_delSalaryRecord(long salaryId, long spaceId,
	        DelSalaryRecordCallback callback, int timeout, boolean compress)
	{
		final byte[] data = __packDelSalaryRecord(salaryId, spaceId);
		return asyncCall("SalaryNote", "delSalaryRecord", data, callback, timeout, compress);
	}

	public boolean async_getDetail(long spaceId, long salaryId, boolean isOwner,
	        GetDetailCallback callback, int timeout, boolean compress)
	{
		final byte[] data = __packGetDetail(spaceId, salaryId, isOwner);
		return asyncCall("SalaryNote", "getDetail", data, callback, timeout, compress);
	}

	public boolean async_list(long spaceId, ListCallback callback, int timeout, boolean compress)
	{
		final byte[] data = __packList(spaceId);
		return asyncCall("SalaryNote", "list", data, callback, timeout, compress);
	}

	public int delSalaryRecord(long salaryId, long spaceId, int timeout, boolean compress)
	{
		final byte[] data = __packDelSalaryRecord(salaryId, spaceId);
		// Blocks in invoke until the reply or the timeout, then decodes the reply's result code.
		final ResponseNode responsenode = invoke("SalaryNote", "delSalaryRecord", data, timeout,
		        compress);
		return __unpackDelSalaryRecord(responsenode);
	}

	public int getDetail(long spaceId, long salaryId, boolean isOwner, SalaryDetailCo body,
	        int timeout, boolean compress)
	{
		final byte[] data = __packGetDetail(spaceId, salaryId, isOwner);
		final ResponseNode responsenode = invoke("SalaryNote", "getDetail", data, timeout, compress);
		return __unpackGetDetail(responsenode, body);
	}

	public int list(long spaceId, ArrayList<SalaryListCo> body, int timeout, boolean compress)
	{
		final byte[] data = __packList(spaceId);
		final ResponseNode responsenode = invoke("SalaryNote", "list", data, timeout, compress);
		return __unpackList(responsenode, body);
	}
}
