/*
 * Client-side stubs for two remote calls, getByLocId and getByTarget, on the service named
 * "ClientService". Each call packs a ClientParam into a byte array and passes it to the inherited
 * invoke. It then unpacks the ResponseNode into a caller-supplied AdvDTO list and, for
 * getByTarget, a LongHolder. The static pack and unpack helpers use no instance state, so they
 * work apart from invoke. get() lazily builds one shared instance under a static lock.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ClientServiceClient extends AaceInvoker {
	/**
	 * Uses a timeout of 10000 and sends at once. The int result is the transport code, the server
	 * code, or -90006 when the body cannot be read.
	 */
	public int getByLocId(final ClientParam param,
			final ArrayList<AdvDTO> jResult) {
		return getByLocId(param, jResult, 10000, true);
	}

	public int getByLocId(final ClientParam param,
			final ArrayList<AdvDTO> jResult, int iTimeout, boolean bSendNow) {
		final byte[] jParam = __packGetByLocId(param);
		final ResponseNode resp = invoke("ClientService", "getByLocId", jParam,
				iTimeout, bSendNow);
		return __unpackGetByLocId(resp, jResult);
	}

	/**
	 * The array is sized to exactly two header bytes plus param.size(), so size() must count every
	 * byte that packData writes.
	 */
	public static byte[] __packGetByLocId(final ClientParam param) {
		final PackBuffer __buff = new PackBuffer();
		final byte[] __result = new byte[2 + param.size()];
		__buff.setOutBuffer(__result);
		__buff.putByte((byte) 1);
		__buff.putByte((byte) 6);
		param.packData(__buff);
		return __result;
	}

	/**
	 * Decoded items are appended to jResult, which is not cleared first. If unpacking fails
	 * part-way, the items already added stay in the list.
	 */
	public static int __unpackGetByLocId(final ResponseNode resp,
			final ArrayList<AdvDTO> jResult) {
		// A non-zero transport code is returned as is, before the body is read.
		final int __retcode = resp.getRetcode();
		if (__retcode != 0) {
			return __retcode;
		}
		final PackBuffer __buf = new PackBuffer();
		__buf.setInBuffer(resp.getRspdata());
		int iRetCode;
		try {
			iRetCode = __buf.getInt(); // 解析retcode
		} catch (final PackException e) {
			return -90006;
		}
		try {
			// The body carries one field, the AdvDTO list, so a count below 1 is rejected.
			byte nFieldNum = __buf.getByte();
			if (nFieldNum < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(
					__buf.getFieldType().baseType,
					(byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			{
				int iSize = __buf.getInt();
				// Stops a negative or huge count read from the wire from reaching ensureCapacity;
				// such counts end in the catch below.
				if (iSize > 10485760 || iSize < 0) {
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				}
				jResult.ensureCapacity(iSize);
				for (int i = 0; i < iSize; ++i) {
					final AdvDTO iFixd = new AdvDTO();
					iFixd.unpackData(__buf);
					jResult.add(iFixd);
				}
			}

			return iRetCode;
		} catch (final PackException e) {
		}
		// a malformed body still reports a non-zero server code
		return iRetCode != 0 ? iRetCode : -90006;
	}

	/**
	 * The volatile read skips the lock once the instance exists. The second check under the lock
	 * stops two racing threads from each creating one.
	 */
	public static ClientServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new ClientServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public int getByTarget(final ClientParam param,
			final ArrayList<AdvDTO> jResult, final LongHolder nextInterval) {
		return getByTarget(param, jResult, nextInterval, 10000, true);
	}

	public int getByTarget(final ClientParam param,
			final ArrayList<AdvDTO> jResult, final LongHolder nextInterval,
			int iTimeout, boolean bSendNow) {
		final byte[] jParam = __packGetByTarget(param);
		final ResponseNode resp = invoke("ClientService", "getByTarget",
				jParam, iTimeout, bSendNow);
		return __unpackGetByTarget(resp, jResult, nextInterval);
	}

	public static byte[] __packGetByTarget(final ClientParam param) {
		final PackBuffer __buff = new PackBuffer();
		final byte[] __result = new byte[2 + param.size()];
		__buff.setOutBuffer(__result);
		__buff.putByte((byte) 1);
		__buff.putByte((byte) 6);
		param.packData(__buff);
		return __result;
	}

	public static int __unpackGetByTarget(final ResponseNode resp,
			final ArrayList<AdvDTO> jResult, final LongHolder nextInterval) {
		final int __retcode = resp.getRetcode();
		if (__retcode != 0) {
			return __retcode;
		}
		final PackBuffer __buf = new PackBuffer();
		__buf.setInBuffer(resp.getRspdata());
		int iRetCode;
		try {
			iRetCode = __buf.getInt(); // 解析retcode
		} catch (final PackException e) {
			return -90006;
		}
		try {
			byte nFieldNum = __buf.getByte();
			// Two fields are needed here: the AdvDTO list and then the long written into
			// nextInterval.
			if (nFieldNum < 2) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(
					__buf.getFieldType().baseType,
					(byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			{
				int iSize = __buf.getInt();
				if (iSize > 10485760 || iSize < 0) {
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				}
				jResult.ensureCapacity(iSize);
				for (int i = 0; i < iSize; ++i) {
					final AdvDTO iFixd = new AdvDTO();
					iFixd.unpackData(__buf);
					jResult.add(iFixd);
				}
			}
			if (!PackBuffer.matchType(
					__buf.getFieldType().baseType,
					(byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// nextInterval is set only when the whole body parses; on any earlier failure it keeps
			// the caller's value.
			nextInterval.setValue(__buf.getLong());

			return iRetCode;
		} catch (final PackException e) {
		}
		// a malformed body still reports a non-zero server code
		return iRetCode != 0 ? iRetCode : -90006;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile ClientServiceClient uniqInstance = null;
}
