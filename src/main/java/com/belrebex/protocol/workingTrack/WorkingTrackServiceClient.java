/*
 * Client stubs for a remote service addressed as "WorkingTrackService". Each operation packs its
 * arguments into a byte array and sends it through the inherited invoke, which blocks, or
 * asyncCall, which takes a callback; the blocking wrappers then decode the reply into a holder,
 * list, map or object supplied by the caller. Packing and unpacking live in public static helpers,
 * so each blocking wrapper is just a pack, an invoke and an unpack. Every unpack helper returns an
 * int code: the ResponseNode's code if it is nonzero, otherwise the service's code read from the
 * start of the reply body, or -90006 when the body cannot be read. Overloads without timeout
 * arguments fill in 10000 or 6000 and enable answer expiry, and get() hands out one shared
 * instance.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 *service实现
 */
public class WorkingTrackServiceClient extends AaceInvoker {
	/**
	 * Lazily created shared instance. It is volatile so a thread that reads it in get() without
	 * taking the lock sees a fully constructed object once another thread has published it.
	 */
	private static volatile WorkingTrackServiceClient uniqInstance = null;
	
	/**
	*get 
	*<pre>
	*静态单例方法
	*/
	static public WorkingTrackServiceClient get() {
		// Fast path: once the instance exists, callers return without touching the lock.
		if (null != uniqInstance) {
			return uniqInstance;
		}
		// Slow path: only the first callers, racing while the instance is still null, reach this
		// lock.
		uniqLock_.lock();
		// Second check under the lock. Another thread may have built the instance between the
		// first check and acquiring the lock, and without this check a second instance would
		// replace it.
		if (null != uniqInstance) {
			// The lock is released on this early return as well, otherwise any later caller
			// reaching the slow path would wait on a lock that is never freed.
			uniqLock_.unlock();
			return uniqInstance;
		}
		// Assigned while the lock is held, so only one construction happens; the volatile write
		// publishes it to the fast path above.
		uniqInstance = new WorkingTrackServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	*unpackFindAllTrackList 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackFindAllTrackList(ResponseNode responseNode, TrackInfoList result) {
		// A nonzero code on the ResponseNode means there is no service reply to decode. It is
		// returned unchanged, and result is left untouched.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		// The reply body is wrapped in a fresh reader; the first value in it is the service's own
		// result code.
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			// From here on retcode holds the service code, so a nonzero value is still returned
			// after the payload has been decoded.
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			// A body too short to hold even the code maps to -90006, whatever the service meant.
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				// This guard runs before readHeader: nothing left after the code means no payload.
				// The exception is caught by this method's own catch below and never escapes.
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// The payload must carry tag 6, the tag the pack helpers in this class write before a
			// packed object. A long, list or map tag here is rejected as a type mismatch.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new TrackInfoList();
			}
			// The caller's object decodes itself from the same reader, continuing just after the
			// header byte.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			// On a parse failure a nonzero service code wins over -90006, so an error reply
			// without a usable payload still reports the service's error. For example, code 5 with
			// an empty body returns 5, and code 0 with an empty body returns -90006.
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		// Zero after a full decode; otherwise the service's nonzero code, with result filled all
		// the same.
		return retcode;
	}

	/**
	*unpackFindMyTrackList 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackFindMyTrackList(ResponseNode responseNode, ContrailInfoList result) {
		// Uses the same decoding sequence as __unpackFindAllTrackList, but decodes into a
		// ContrailInfoList. A nonzero ResponseNode code returns before the body is read.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			// The first int of the body becomes the return value, unless the payload then fails to
			// parse while this code is zero.
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Tag 6 is expected: the reply is a single packed object, not a count-prefixed
			// collection.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new ContrailInfoList();
			}
			// Fills the caller's list object in place via its own unpackData.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			// The service code, if nonzero, takes priority over the generic -90006 on a failed
			// decode.
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackFindShareTrackList 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackFindShareTrackList(ResponseNode responseNode, ContrailInfoList result) {
		// Decodes exactly like __unpackFindMyTrackList. The two differ only in which remote
		// operation's reply they are handed.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			// Service result code, read before any payload.
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// A reply whose header is not tag 6 fails here and returns either the service code or
			// -90006.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new ContrailInfoList();
			}
			// Fills the caller's object in place via its own unpackData.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackFindShareTrackListV623 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackFindShareTrackListV623(ResponseNode responseNode, ContrailInfoList result) {
		// Decodes exactly like __unpackFindShareTrackList, reading a single tag-6 object into a
		// ContrailInfoList.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			// Service result code, read first from the body.
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new ContrailInfoList();
			}
			// Fills the caller's object in place via its own unpackData.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			// On a parse failure, return the service code if it is nonzero, otherwise -90006.
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackGetCurrentTrackListByOrg 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackGetCurrentTrackListByOrg(ResponseNode responseNode, ArrayList<ContrailLocation> result) {
		// Reads a list reply into the caller's list. result must be non-null, because
		// ensureCapacity and add are called on it directly.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			// Service result code, read first from the body.
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Tag 4 here, not 6: the payload is an element count followed by that many packed
			// elements.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// The element count is rejected if it is negative or above 10*1024*1024 = 10485760, so
			// a corrupt count cannot ask ensureCapacity for an enormous array.
			int sz5665 = pkBuf.readInt();
			if (sz5665 > 10*1024*1024 || sz5665 < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Existing entries in result are kept; the decoded elements are appended after them.
			result.ensureCapacity(sz5665);
			// Elements decode from the shared reader strictly in sequence. If one fails partway,
			// the elements before it have already been added to result.
			for (int i = 0; i < sz5665; ++i) {
				ContrailLocation elem5665 = new ContrailLocation();
				elem5665.unpackData(pkBuf);
				result.add(elem5665);
			}
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackGetMyTrackListStatistics 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackGetMyTrackListStatistics(ResponseNode responseNode, ArrayList<ContrailInfo> result) {
		// Same list decoding as __unpackGetCurrentTrackListByOrg, but with ContrailInfo elements.
		// result must be non-null.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Tag 4: the reply is a count-prefixed list.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// The count is bounded to 0..10485760; anything outside throws, and the catch turns
			// that into a return code.
			int sz5666 = pkBuf.readInt();
			if (sz5666 > 10*1024*1024 || sz5666 < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Appends to whatever result already holds; the list is not cleared first.
			result.ensureCapacity(sz5666);
			for (int i = 0; i < sz5666; ++i) {
				ContrailInfo elem5666 = new ContrailInfo();
				// Each ContrailInfo consumes its own bytes, leaving the reader positioned at the
				// next element.
				elem5666.unpackData(pkBuf);
				result.add(elem5666);
			}
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackGetShareTrackListStatistics 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackGetShareTrackListStatistics(ResponseNode responseNode, ArrayList<ContrailInfo> result) {
		// Identical in decoding to __unpackGetMyTrackListStatistics; only the remote operation
		// whose reply it reads differs.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 4)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// Count bound as in the other list replies. For example, a count of -1 or 10485761
			// gives the service code or -90006.
			int sz5667 = pkBuf.readInt();
			if (sz5667 > 10*1024*1024 || sz5667 < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Appends to the caller's list without clearing it.
			result.ensureCapacity(sz5667);
			for (int i = 0; i < sz5667; ++i) {
				ContrailInfo elem5667 = new ContrailInfo();
				elem5667.unpackData(pkBuf);
				result.add(elem5667);
			}
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackNewTrackUpload 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackNewTrackUpload(ResponseNode responseNode, LongHolder result) {
		// The reply is a single long, written into the caller's holder. result must be non-null.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Tag 2 is the tag this class writes before every packed long in its requests.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// Set only when both header checks pass; on any failure the holder keeps its previous
			// value.
			result.setValue(pkBuf.readLong());
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackOneMonthCountByorgId 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackOneMonthCountByorgId(ResponseNode responseNode, TreeMap<String, Integer> result) {
		// Decodes a map reply of string keys to int values into the caller's TreeMap. result must
		// be non-null.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Tag 5: a count followed by that many key/value pairs.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 5)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// The pair count is bounded to 0..10485760, like the list counts.
			int sz5668 = pkBuf.readInt();
			if (sz5668 > 10*1024*1024 || sz5668 < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			for (int i = 0; i < sz5668; ++i) {
				// The key string is read before its int, since Java evaluates arguments left to
				// right. A repeated key overwrites the earlier value, and entries already in
				// result stay unless a key matches.
				result.put(pkBuf.readString(), new Integer(pkBuf.readInt()));
			}
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackOneMonthDataByorgId 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackOneMonthDataByorgId(ResponseNode responseNode, TreeMap<String, ArrayList<ContrailInfo>> result) {
		// Decodes a map whose values are lists. Each key is followed by its own bounded element
		// count and then the elements themselves.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Tag 5: the outer structure is a map.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 5)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// Outer pair count, bounded to 0..10485760.
			int sz5669 = pkBuf.readInt();
			if (sz5669 > 10*1024*1024 || sz5669 < 0) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			for (int i = 0; i < sz5669; ++i) {
				// The key comes before its list count on the wire.
				String key71 = pkBuf.readString();
				// Each inner list count is bounded independently, so one bad count aborts the
				// whole decode, leaving the earlier keys already in result.
				int sz5670 = pkBuf.readInt();
				if (sz5670 > 10*1024*1024 || sz5670 < 0) {
					throw new PackException(3,
							"PACK_LENGTH_ERROR");
				}
				// An empty list arrives as a null map value rather than an empty ArrayList, so
				// code reading the map must allow null values.
				ArrayList<ContrailInfo> elem5671 = null;
				if (sz5670 > 0) {
					// Pre-sized to the exact count, since the loop below adds exactly that many.
					elem5671 = new ArrayList<ContrailInfo>(sz5670);
				}
				// When sz5670 is 0 this loop never runs, so the null list is never dereferenced.
				for (int i5672 = 0; i5672 < sz5670; ++i5672) {
					ContrailInfo elem5671_i5672 = new ContrailInfo();
					elem5671_i5672.unpackData(pkBuf);
					elem5671.add(elem5671_i5672);
				}
				// A repeated key replaces the earlier list.
				result.put(key71, elem5671);
			}
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackTrackDetails 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackTrackDetails(ResponseNode responseNode, ContrailInfo result) {
		// Reads one tag-6 object reply into the caller's ContrailInfo, with the same code rules as
		// the other object decoders.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			// Only an object reply is accepted.
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new ContrailInfo();
			}
			// Fills the caller's object in place via its own unpackData.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackTrackUpload 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackTrackUpload(ResponseNode responseNode, LongHolder result) {
		// Same decoding as __unpackNewTrackUpload: one tag-2 long written into a non-null holder.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 2)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			// The holder is untouched when the service sends a nonzero code with no payload.
			result.setValue(pkBuf.readLong());
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackUploadStatisticsToCloudDisk 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackUploadStatisticsToCloudDisk(ResponseNode responseNode, CloudDiskResultInfo result) {
		// Reads one tag-6 object into the caller's CloudDiskResultInfo; the int returned follows
		// the same rules as the other decoders.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new CloudDiskResultInfo();
			}
			// Fills the caller's object in place via its own unpackData.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*unpackUploadToExcel 
	*<pre>
	*解析响应结果
	*/
	static public int __unpackUploadToExcel(ResponseNode responseNode, CloudDiskResultInfo result) {
		// Decodes exactly like __unpackUploadStatisticsToCloudDisk into a CloudDiskResultInfo.
		int retcode = responseNode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer pkBuf = new PackBuffer();
		pkBuf.setData(responseNode.getRspdata());
		try {
			retcode = pkBuf.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// 读取服务结果
			if (pkBuf.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.checkType(pkBuf.readHeader().type, (byte) 6)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			if (result == null) {
				result = new CloudDiskResultInfo();
			}
			// Fills the caller's object in place via its own unpackData.
			result.unpackData(pkBuf);
		}
		catch (PackException ex) {
			// A nonzero service code beats -90006 when the payload cannot be parsed.
			if (retcode != 0) {
				return retcode;
			}
			return -90006;
		}
		return retcode;
	}

	/**
	*packFindAllTrackList 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packFindAllTrackList(TrackParam param) {
		// Builds the request body for a single object argument.
		PackBuffer pkBuf = new PackBuffer();
		// The array is allocated once at an exact size: param.size() bytes for the object plus 2
		// for the leading count and tag bytes. size() must therefore match what packData writes.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		// The leading byte is the argument count: 1 here, and 3 in the three-argument requests
		// further down.
		pkBuf.writeByte((byte) 1);
		// Tag 6 precedes the packed object, matching the tag the unpack helpers check for object
		// replies.
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		// Returns the same array the writes went into.
		return __r;
	}

	/**
	*packFindMyTrackList 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packFindMyTrackList(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Sized as param.size() plus 2 header bytes.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*packFindShareTrackList 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packFindShareTrackList(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Same layout as the other single-object requests: count 1, tag 6, then the packed object.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*packFindShareTrackListV623 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packFindShareTrackListV623(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Same layout: count 1, tag 6, then the packed object.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*packGetCurrentTrackListByOrg 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packGetCurrentTrackListByOrg(long orgId) {
		// Builds a request with one long argument.
		PackBuffer pkBuf = new PackBuffer();
		// Sized as sizeOf(orgId) plus 2: one count byte and one tag byte.
		byte[] __r = new byte[PackBuffer.sizeOf(orgId) + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		// Tag 2 marks the long that follows.
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(orgId);
		return __r;
	}

	/**
	*packGetMyTrackListStatistics 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packGetMyTrackListStatistics(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Count byte, tag byte, then the packed object, sized as param.size() plus 2.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*packGetShareTrackListStatistics 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packGetShareTrackListStatistics(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Same single-object layout as __packGetMyTrackListStatistics.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*packNewTrackUpload 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packNewTrackUpload(ContrailInfo info) {
		PackBuffer pkBuf = new PackBuffer();
		// The object argument here is the ContrailInfo itself, sized as info.size() plus 2.
		byte[] __r = new byte[info.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		info.packData(pkBuf);
		return __r;
	}

	/**
	*packOneMonthCountByorgId 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packOneMonthCountByorgId(long orgId, long firstDate, long lastDate) {
		// Builds a request with three long arguments.
		PackBuffer pkBuf = new PackBuffer();
		// The 4 covers the count byte plus one tag byte per argument. For example, if sizeOf
		// returned 8 for each long, the array would be 8+4+8+8 = 28 bytes.
		byte[] __r = new byte[PackBuffer.sizeOf(orgId) + 4 + PackBuffer.sizeOf(firstDate) + PackBuffer.sizeOf(lastDate)];
		pkBuf.setBuffer(__r);
		// Count 3, then a tag-2/long pair for each argument. The order here, orgId then firstDate
		// then lastDate, is the wire order, so swapping two writes swaps the values the receiver
		// gets.
		pkBuf.writeByte((byte) 3);
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(orgId);
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(firstDate);
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(lastDate);
		return __r;
	}

	/**
	*packOneMonthDataByorgId 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packOneMonthDataByorgId(long orgId, long firstDate, long lastDate) {
		PackBuffer pkBuf = new PackBuffer();
		// Byte layout identical to __packOneMonthCountByorgId; only the operation name sent
		// alongside it differs.
		byte[] __r = new byte[PackBuffer.sizeOf(orgId) + 4 + PackBuffer.sizeOf(firstDate) + PackBuffer.sizeOf(lastDate)];
		pkBuf.setBuffer(__r);
		// Count 3, then a tag-2 byte before each long.
		pkBuf.writeByte((byte) 3);
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(orgId);
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(firstDate);
		pkBuf.writeByte((byte) 2);
		pkBuf.writeLong(lastDate);
		return __r;
	}

	/**
	*packTrackDetails 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packTrackDetails(long trackId) {
		PackBuffer pkBuf = new PackBuffer();
		// One long argument: sizeOf(trackId) plus 2 header bytes.
		byte[] __r = new byte[PackBuffer.sizeOf(trackId) + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 2);
		// The track id follows its tag-2 byte.
		pkBuf.writeLong(trackId);
		return __r;
	}

	/**
	*packTrackUpload 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packTrackUpload(ContrailInfo info) {
		PackBuffer pkBuf = new PackBuffer();
		// Single ContrailInfo argument, laid out like __packNewTrackUpload.
		byte[] __r = new byte[info.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		info.packData(pkBuf);
		return __r;
	}

	/**
	*packUploadStatisticsToCloudDisk 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packUploadStatisticsToCloudDisk(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Count 1 and tag 6, then the packed param.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*packUploadToExcel 
	*<pre>
	*打包请求参数
	*/
	static public byte[] __packUploadToExcel(ContrailParam param) {
		PackBuffer pkBuf = new PackBuffer();
		// Count 1 and tag 6, then the packed param.
		byte[] __r = new byte[param.size() + 2];
		pkBuf.setBuffer(__r);
		pkBuf.writeByte((byte) 1);
		pkBuf.writeByte((byte) 6);
		param.packData(pkBuf);
		return __r;
	}

	/**
	*async_findAllTrackList 
	*<pre>
	*async异步方法
	*/
	public boolean async_findAllTrackList(final TrackParam param, final FindAllTrackListCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_findAllTrackList(param, callback, 10000, true);
	}

	/**
	*findAllTrackList
	*<pre>
	*async异步方法
	*/
	public boolean async_findAllTrackList(final TrackParam param, final FindAllTrackListCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// The request is packed on the calling thread, before asyncCall runs. The boolean comes
		// straight from the inherited asyncCall, and this method does no decoding of its own.
		return asyncCall("WorkingTrackService",
				"findAllTrackList",
				__packFindAllTrackList(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_findMyTrackList 
	*<pre>
	*async异步方法
	*/
	public boolean async_findMyTrackList(final ContrailParam param, final FindMyTrackListCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_findMyTrackList(param, callback, 10000, true);
	}

	/**
	*findMyTrackList
	*<pre>
	*async异步方法
	*/
	public boolean async_findMyTrackList(final ContrailParam param, final FindMyTrackListCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Sends under the operation name "findMyTrackList"; the callback is passed through
		// unchanged.
		return asyncCall("WorkingTrackService",
				"findMyTrackList",
				__packFindMyTrackList(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_findShareTrackList 
	*<pre>
	*async异步方法
	*/
	public boolean async_findShareTrackList(final ContrailParam param, final FindShareTrackListCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_findShareTrackList(param, callback, 10000, true);
	}

	/**
	*findShareTrackList
	*<pre>
	*async异步方法
	*/
	public boolean async_findShareTrackList(final ContrailParam param, final FindShareTrackListCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Packs and hands off; the boolean is asyncCall's result.
		return asyncCall("WorkingTrackService",
				"findShareTrackList",
				__packFindShareTrackList(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_findShareTrackListV623 
	*<pre>
	*async异步方法
	*/
	public boolean async_findShareTrackListV623(final ContrailParam param, final FindShareTrackListV623Callback callback) {
		// This operation defaults to 6000 rather than the usual 10000.
		return async_findShareTrackListV623(param, callback, 6000, true);
	}

	/**
	*findShareTrackListV623
	*<pre>
	*async异步方法
	*/
	public boolean async_findShareTrackListV623(final ContrailParam param, final FindShareTrackListV623Callback callback,int timeout,boolean enalbeAnswerExpire) {
		// Sent under the name "findShareTrackListV623", which is separate from
		// "findShareTrackList" even though the bytes are laid out the same way.
		return asyncCall("WorkingTrackService",
				"findShareTrackListV623",
				__packFindShareTrackListV623(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_getCurrentTrackListByOrg 
	*<pre>
	*async异步方法
	*/
	public boolean async_getCurrentTrackListByOrg(final long orgId, final GetCurrentTrackListByOrgCallback callback) {
		// Default timeout here is 6000.
		return async_getCurrentTrackListByOrg(orgId, callback, 6000, true);
	}

	/**
	*getCurrentTrackListByOrg
	*<pre>
	*async异步方法
	*/
	public boolean async_getCurrentTrackListByOrg(final long orgId, final GetCurrentTrackListByOrgCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// The orgId is packed as a single tagged long before the call.
		return asyncCall("WorkingTrackService",
				"getCurrentTrackListByOrg",
				__packGetCurrentTrackListByOrg(orgId),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_getMyTrackListStatistics 
	*<pre>
	*async异步方法
	*/
	public boolean async_getMyTrackListStatistics(final ContrailParam param, final GetMyTrackListStatisticsCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_getMyTrackListStatistics(param, callback, 10000, true);
	}

	/**
	*getMyTrackListStatistics
	*<pre>
	*async异步方法
	*/
	public boolean async_getMyTrackListStatistics(final ContrailParam param, final GetMyTrackListStatisticsCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Packs and hands off; no decoding happens in this method.
		return asyncCall("WorkingTrackService",
				"getMyTrackListStatistics",
				__packGetMyTrackListStatistics(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_getShareTrackListStatistics 
	*<pre>
	*async异步方法
	*/
	public boolean async_getShareTrackListStatistics(final ContrailParam param, final GetShareTrackListStatisticsCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_getShareTrackListStatistics(param, callback, 10000, true);
	}

	/**
	*getShareTrackListStatistics
	*<pre>
	*async异步方法
	*/
	public boolean async_getShareTrackListStatistics(final ContrailParam param, final GetShareTrackListStatisticsCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Packs and hands off under the name "getShareTrackListStatistics".
		return asyncCall("WorkingTrackService",
				"getShareTrackListStatistics",
				__packGetShareTrackListStatistics(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_newTrackUpload 
	*<pre>
	*async异步方法
	*/
	public boolean async_newTrackUpload(final ContrailInfo info, final NewTrackUploadCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_newTrackUpload(info, callback, 10000, true);
	}

	/**
	*newTrackUpload
	*<pre>
	*async异步方法
	*/
	public boolean async_newTrackUpload(final ContrailInfo info, final NewTrackUploadCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// The ContrailInfo is packed here on the calling thread.
		return asyncCall("WorkingTrackService",
				"newTrackUpload",
				__packNewTrackUpload(info),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_oneMonthCountByorgId 
	*<pre>
	*async异步方法
	*/
	public boolean async_oneMonthCountByorgId(final long orgId, final long firstDate, final long lastDate, final OneMonthCountByorgIdCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_oneMonthCountByorgId(orgId, firstDate, lastDate, callback, 10000, true);
	}

	/**
	*oneMonthCountByorgId
	*<pre>
	*async异步方法
	*/
	public boolean async_oneMonthCountByorgId(final long orgId, final long firstDate, final long lastDate, final OneMonthCountByorgIdCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// The three longs are packed in the order orgId, firstDate, lastDate.
		return asyncCall("WorkingTrackService",
				"oneMonthCountByorgId",
				__packOneMonthCountByorgId(orgId, firstDate, lastDate),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_oneMonthDataByorgId 
	*<pre>
	*async异步方法
	*/
	public boolean async_oneMonthDataByorgId(final long orgId, final long firstDate, final long lastDate, final OneMonthDataByorgIdCallback callback) {
		// Default timeout here is 6000.
		return async_oneMonthDataByorgId(orgId, firstDate, lastDate, callback, 6000, true);
	}

	/**
	*oneMonthDataByorgId
	*<pre>
	*async异步方法
	*/
	public boolean async_oneMonthDataByorgId(final long orgId, final long firstDate, final long lastDate, final OneMonthDataByorgIdCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Same packed layout as the count call, but sent under the name "oneMonthDataByorgId".
		return asyncCall("WorkingTrackService",
				"oneMonthDataByorgId",
				__packOneMonthDataByorgId(orgId, firstDate, lastDate),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_trackDetails 
	*<pre>
	*async异步方法
	*/
	public boolean async_trackDetails(final long trackId, final TrackDetailsCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_trackDetails(trackId, callback, 10000, true);
	}

	/**
	*trackDetails
	*<pre>
	*async异步方法
	*/
	public boolean async_trackDetails(final long trackId, final TrackDetailsCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// The trackId is packed as a single tagged long.
		return asyncCall("WorkingTrackService",
				"trackDetails",
				__packTrackDetails(trackId),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_trackUpload 
	*<pre>
	*async异步方法
	*/
	public boolean async_trackUpload(final ContrailInfo info, final TrackUploadCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_trackUpload(info, callback, 10000, true);
	}

	/**
	*trackUpload
	*<pre>
	*async异步方法
	*/
	public boolean async_trackUpload(final ContrailInfo info, final TrackUploadCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Packs the ContrailInfo and hands off under the name "trackUpload".
		return asyncCall("WorkingTrackService",
				"trackUpload",
				__packTrackUpload(info),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_uploadStatisticsToCloudDisk 
	*<pre>
	*async异步方法
	*/
	public boolean async_uploadStatisticsToCloudDisk(final ContrailParam param, final UploadStatisticsToCloudDiskCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_uploadStatisticsToCloudDisk(param, callback, 10000, true);
	}

	/**
	*uploadStatisticsToCloudDisk
	*<pre>
	*async异步方法
	*/
	public boolean async_uploadStatisticsToCloudDisk(final ContrailParam param, final UploadStatisticsToCloudDiskCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Packs and hands off; the result reaches the caller only through the callback.
		return asyncCall("WorkingTrackService",
				"uploadStatisticsToCloudDisk",
				__packUploadStatisticsToCloudDisk(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*async_uploadToExcel 
	*<pre>
	*async异步方法
	*/
	public boolean async_uploadToExcel(final ContrailParam param, final UploadToExcelCallback callback) {
		// Default overload: timeout 10000 with answer expiry enabled.
		return async_uploadToExcel(param, callback, 10000, true);
	}

	/**
	*uploadToExcel
	*<pre>
	*async异步方法
	*/
	public boolean async_uploadToExcel(final ContrailParam param, final UploadToExcelCallback callback,int timeout,boolean enalbeAnswerExpire) {
		// Packs and hands off under the name "uploadToExcel".
		return asyncCall("WorkingTrackService",
				"uploadToExcel",
				__packUploadToExcel(param),
				callback,
				timeout,
				enalbeAnswerExpire);
	}

	/**
	*findAllTrackList 
	*<pre>
	*sync同步方法
	*/
	public int findAllTrackList(final TrackParam param, final TrackInfoList _return) {
		// Blocking default: timeout 10000 with answer expiry enabled.
		return findAllTrackList(param, _return, 10000, true);
	}

	/**
	*findAllTrackList
	*<pre>
	*sync同步方法
	*/
	public int findAllTrackList(final TrackParam param, final TrackInfoList _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in the inherited invoke until a ResponseNode comes back, then decodes it.
		ResponseNode __rn = invoke("WorkingTrackService",
				"findAllTrackList",
				__packFindAllTrackList(param), 
				timeout,
				enalbeAnswerExpire);
				// The int returned is the unpack helper's code, and _return is filled only when
				// decoding reaches the payload.
				return __unpackFindAllTrackList(__rn,_return);
	}

	/**
	*findMyTrackList 
	*<pre>
	*sync同步方法
	*/
	public int findMyTrackList(final ContrailParam param, final ContrailInfoList _return) {
		// Blocking default: timeout 10000.
		return findMyTrackList(param, _return, 10000, true);
	}

	/**
	*findMyTrackList
	*<pre>
	*sync同步方法
	*/
	public int findMyTrackList(final ContrailParam param, final ContrailInfoList _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"findMyTrackList",
				__packFindMyTrackList(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackFindMyTrackList(__rn,_return);
	}

	/**
	*findShareTrackList 
	*<pre>
	*sync同步方法
	*/
	public int findShareTrackList(final ContrailParam param, final ContrailInfoList _return) {
		// Blocking default: timeout 10000.
		return findShareTrackList(param, _return, 10000, true);
	}

	/**
	*findShareTrackList
	*<pre>
	*sync同步方法
	*/
	public int findShareTrackList(final ContrailParam param, final ContrailInfoList _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"findShareTrackList",
				__packFindShareTrackList(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackFindShareTrackList(__rn,_return);
	}

	/**
	*findShareTrackListV623 
	*<pre>
	*sync同步方法
	*/
	public int findShareTrackListV623(final ContrailParam param, final ContrailInfoList _return) {
		// Blocking default here is 6000.
		return findShareTrackListV623(param, _return, 6000, true);
	}

	/**
	*findShareTrackListV623
	*<pre>
	*sync同步方法
	*/
	public int findShareTrackListV623(final ContrailParam param, final ContrailInfoList _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"findShareTrackListV623",
				__packFindShareTrackListV623(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackFindShareTrackListV623(__rn,_return);
	}

	/**
	*getCurrentTrackListByOrg 
	*<pre>
	*sync同步方法
	*/
	public int getCurrentTrackListByOrg(final long orgId, final ArrayList<ContrailLocation> _return) {
		// Blocking default is 6000. _return must be non-null, and decoded entries are appended to
		// it.
		return getCurrentTrackListByOrg(orgId, _return, 6000, true);
	}

	/**
	*getCurrentTrackListByOrg
	*<pre>
	*sync同步方法
	*/
	public int getCurrentTrackListByOrg(final long orgId, final ArrayList<ContrailLocation> _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"getCurrentTrackListByOrg",
				__packGetCurrentTrackListByOrg(orgId), 
				timeout,
				enalbeAnswerExpire);
				return __unpackGetCurrentTrackListByOrg(__rn,_return);
	}

	/**
	*getMyTrackListStatistics 
	*<pre>
	*sync同步方法
	*/
	public int getMyTrackListStatistics(final ContrailParam param, final ArrayList<ContrailInfo> _return) {
		// Blocking default: timeout 10000. _return must be a non-null list.
		return getMyTrackListStatistics(param, _return, 10000, true);
	}

	/**
	*getMyTrackListStatistics
	*<pre>
	*sync同步方法
	*/
	public int getMyTrackListStatistics(final ContrailParam param, final ArrayList<ContrailInfo> _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"getMyTrackListStatistics",
				__packGetMyTrackListStatistics(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackGetMyTrackListStatistics(__rn,_return);
	}

	/**
	*getShareTrackListStatistics 
	*<pre>
	*sync同步方法
	*/
	public int getShareTrackListStatistics(final ContrailParam param, final ArrayList<ContrailInfo> _return) {
		// Blocking default: timeout 10000. _return must be a non-null list.
		return getShareTrackListStatistics(param, _return, 10000, true);
	}

	/**
	*getShareTrackListStatistics
	*<pre>
	*sync同步方法
	*/
	public int getShareTrackListStatistics(final ContrailParam param, final ArrayList<ContrailInfo> _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"getShareTrackListStatistics",
				__packGetShareTrackListStatistics(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackGetShareTrackListStatistics(__rn,_return);
	}

	/**
	*newTrackUpload 
	*<pre>
	*sync同步方法
	*/
	public int newTrackUpload(final ContrailInfo info, final LongHolder _return) {
		// Blocking default: timeout 10000. _return must be a non-null holder.
		return newTrackUpload(info, _return, 10000, true);
	}

	/**
	*newTrackUpload
	*<pre>
	*sync同步方法
	*/
	public int newTrackUpload(final ContrailInfo info, final LongHolder _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"newTrackUpload",
				__packNewTrackUpload(info), 
				timeout,
				enalbeAnswerExpire);
				// The holder receives the long only when the decode succeeds.
				return __unpackNewTrackUpload(__rn,_return);
	}

	/**
	*oneMonthCountByorgId 
	*<pre>
	*sync同步方法
	*/
	public int oneMonthCountByorgId(final long orgId, final long firstDate, final long lastDate, final TreeMap<String, Integer> _return) {
		// Blocking default: timeout 10000. _return must be a non-null map.
		return oneMonthCountByorgId(orgId, firstDate, lastDate, _return, 10000, true);
	}

	/**
	*oneMonthCountByorgId
	*<pre>
	*sync同步方法
	*/
	public int oneMonthCountByorgId(final long orgId, final long firstDate, final long lastDate, final TreeMap<String, Integer> _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"oneMonthCountByorgId",
				__packOneMonthCountByorgId(orgId, firstDate, lastDate), 
				timeout,
				enalbeAnswerExpire);
				// Decoded pairs are merged into _return, and a repeated key replaces the earlier
				// value.
				return __unpackOneMonthCountByorgId(__rn,_return);
	}

	/**
	*oneMonthDataByorgId 
	*<pre>
	*sync同步方法
	*/
	public int oneMonthDataByorgId(final long orgId, final long firstDate, final long lastDate, final TreeMap<String, ArrayList<ContrailInfo>> _return) {
		// Blocking default is 6000. Values in _return may be null where the reply carried an empty
		// list.
		return oneMonthDataByorgId(orgId, firstDate, lastDate, _return, 6000, true);
	}

	/**
	*oneMonthDataByorgId
	*<pre>
	*sync同步方法
	*/
	public int oneMonthDataByorgId(final long orgId, final long firstDate, final long lastDate, final TreeMap<String, ArrayList<ContrailInfo>> _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"oneMonthDataByorgId",
				__packOneMonthDataByorgId(orgId, firstDate, lastDate), 
				timeout,
				enalbeAnswerExpire);
				return __unpackOneMonthDataByorgId(__rn,_return);
	}

	/**
	*trackDetails 
	*<pre>
	*sync同步方法
	*/
	public int trackDetails(final long trackId, final ContrailInfo _return) {
		// Blocking default: timeout 10000.
		return trackDetails(trackId, _return, 10000, true);
	}

	/**
	*trackDetails
	*<pre>
	*sync同步方法
	*/
	public int trackDetails(final long trackId, final ContrailInfo _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"trackDetails",
				__packTrackDetails(trackId), 
				timeout,
				enalbeAnswerExpire);
				return __unpackTrackDetails(__rn,_return);
	}

	/**
	*trackUpload 
	*<pre>
	*sync同步方法
	*/
	public int trackUpload(final ContrailInfo info, final LongHolder _return) {
		// Blocking default: timeout 10000. _return must be a non-null holder.
		return trackUpload(info, _return, 10000, true);
	}

	/**
	*trackUpload
	*<pre>
	*sync同步方法
	*/
	public int trackUpload(final ContrailInfo info, final LongHolder _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"trackUpload",
				__packTrackUpload(info), 
				timeout,
				enalbeAnswerExpire);
				return __unpackTrackUpload(__rn,_return);
	}

	/**
	*uploadStatisticsToCloudDisk 
	*<pre>
	*sync同步方法
	*/
	public int uploadStatisticsToCloudDisk(final ContrailParam param, final CloudDiskResultInfo _return) {
		// Blocking default: timeout 10000.
		return uploadStatisticsToCloudDisk(param, _return, 10000, true);
	}

	/**
	*uploadStatisticsToCloudDisk
	*<pre>
	*sync同步方法
	*/
	public int uploadStatisticsToCloudDisk(final ContrailParam param, final CloudDiskResultInfo _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"uploadStatisticsToCloudDisk",
				__packUploadStatisticsToCloudDisk(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackUploadStatisticsToCloudDisk(__rn,_return);
	}

	/**
	*uploadToExcel 
	*<pre>
	*sync同步方法
	*/
	public int uploadToExcel(final ContrailParam param, final CloudDiskResultInfo _return) {
		// Blocking default: timeout 10000.
		return uploadToExcel(param, _return, 10000, true);
	}

	/**
	*uploadToExcel
	*<pre>
	*sync同步方法
	*/
	public int uploadToExcel(final ContrailParam param, final CloudDiskResultInfo _return,int timeout,boolean enalbeAnswerExpire) {
		// Blocks in invoke, then decodes the reply into _return.
		ResponseNode __rn = invoke("WorkingTrackService",
				"uploadToExcel",
				__packUploadToExcel(param), 
				timeout,
				enalbeAnswerExpire);
				return __unpackUploadToExcel(__rn,_return);
	}

	/**
	 * Guards instance creation in get(). Although it is declared last, it is set during class
	 * initialization, which finishes before any call to get() can run.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
}
