/*
 * Client stubs for the remote service AppcenterService. Each public call packs its arguments into
 * a byte array, sends it through the inherited invoke along with a remote method name, and decodes
 * the returned ResponseNode into objects the caller supplies. Every operation comes as a pair: a
 * short overload that fixes the timeout and re flag, and a full overload that does the work
 * through one static __pack method and one static __unpack method. Packers write a parameter count
 * byte, then a type tag and a value for each parameter, into a buffer sized exactly beforehand.
 * Unpackers check the node's return code, read a header int, then check the out-parameter count
 * and each type descriptor in order. The int a call returns is the node's code if that is nonzero,
 * otherwise the header value, and -90006 when decoding fails while the header is still zero.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.AccountInfo;
import com.belrebex.protocol.homepage.AccountQuery;
import com.belrebex.protocol.homepage.AppInfo;
import com.belrebex.protocol.homepage.AppInfoSchema;
import com.belrebex.protocol.homepage.AppInstore;
import com.belrebex.protocol.homepage.AppSubscribeDetail;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.OrgAppRelation;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.Subscribe;
import com.belrebex.protocol.homepage.SubscribeRelation;
import com.belrebex.protocol.homepage.User;
import com.belrebex.protocol.homepage.WorkCardInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke from AaceInvoker. Every instance method below passes it the fixed service name
 * AppcenterService, a remote method name, the packed request, a timeout and the re flag, then
 * hands the ResponseNode to the matching static unpacker.
 */
public class AppcenterServiceClient extends AaceInvoker
{
	//单件模式
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * get() reads this field without holding the lock, so it is volatile. A thread that sees a
	 * non-null value here also sees the writes made by the constructor that produced it.
	 */
	private static volatile AppcenterServiceClient uniqInstance = null;

	/**
	 * Creates the shared client lazily with double-checked locking. The unlocked check serves
	 * every call after the first, and the lock is taken only while the instance is still null.
	 */
	public static AppcenterServiceClient get() {
		// Fast path: once the instance exists, no lock is touched at all.
		if (uniqInstance != null) {
			return uniqInstance;
		}
		// Threads that race past the first null check wait here, and only the first one through
		// builds the client.
		uniqLock_.lock();
		// Checks again under the lock, because the thread that held it just before may already
		// have assigned the instance. Without this second check a later thread would build a
		// second client and overwrite the first.
		if (uniqInstance != null) {
			// The lock is released on this early-return path as well as after construction, so
			// every exit from the locked region unlocks it.
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		// The assignment happens while the lock is held, so this method creates at most one
		// instance.
		uniqInstance = new AppcenterServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}



	/**
	 * Convenience form with a timeout of 10000 and re set to true. Every short overload in this
	 * class uses these same two defaults and forwards to its full overload.
	 */
	public int getAllApps(ArrayList<AppInfo> response, Result ret) {
		return getAllApps(response, ret, 10000, true);
	}

	/**
	 * Sends a request with no arguments and decodes a vector of AppInfo followed by a Result.
	 * response must be a non-null list, because the decoder calls ensureCapacity and add on it
	 * without a null check.
	 */
	public int getAllApps(ArrayList<AppInfo> response, Result ret, int timeout, boolean re) {
		// For this method the request is always the one-byte array holding 0, the parameter count.
		byte[] req = __packGetAllApps();
		// The service and method names are passed as plain strings, so they must match the
		// server's names exactly.
		ResponseNode node = invoke("AppcenterService", "getAllApps", req, timeout, re);
		// Returns the unpacker's result unchanged: the node's nonzero code, the header value, or
		// -90006 after a decode failure with a zero header.
		return __unpackGetAllApps(node, response, ret);
	}

	/**
	 * Uses the same defaults as getAllApps: timeout 10000, re true.
	 */
	public int getAllAppsAdvertising(ArrayList<AppInstore> response, Result ret) {
		return getAllAppsAdvertising(response, ret, 10000, true);
	}

	/**
	 * Same flow as getAllApps, but it calls the remote method getAllAppsAdvertising and the list
	 * is filled with AppInstore entries.
	 */
	public int getAllAppsAdvertising(ArrayList<AppInstore> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAllAppsAdvertising();
		ResponseNode node = invoke("AppcenterService", "getAllAppsAdvertising", req, timeout, re);
		return __unpackGetAllAppsAdvertising(node, response, ret);
	}

	/**
	 * Short form; the list type and defaults match getAllAppsAdvertising.
	 */
	public int getAllAppsInstore(ArrayList<AppInstore> response, Result ret) {
		return getAllAppsInstore(response, ret, 10000, true);
	}

	/**
	 * Sends the one-byte empty request to getAllAppsInstore and appends the decoded AppInstore
	 * entries to response.
	 */
	public int getAllAppsInstore(ArrayList<AppInstore> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAllAppsInstore();
		ResponseNode node = invoke("AppcenterService", "getAllAppsInstore", req, timeout, re);
		return __unpackGetAllAppsInstore(node, response, ret);
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAllSubsAppsInstore(ArrayList<AppInstore> response, Result ret) {
		return getAllSubsAppsInstore(response, ret, 10000, true);
	}

	/**
	 * Sends no arguments to getAllSubsAppsInstore; the reply layout is the same
	 * vector-of-AppInstore plus Result used by the two calls above.
	 */
	public int getAllSubsAppsInstore(ArrayList<AppInstore> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAllSubsAppsInstore();
		ResponseNode node = invoke("AppcenterService", "getAllSubsAppsInstore", req, timeout, re);
		return __unpackGetAllSubsAppsInstore(node, response, ret);
	}

	/**
	 * Builds the argument block for a call without parameters. The whole request is the count
	 * byte, so the array has length 1.
	 */
	public static byte[] __packGetAllApps(
		) {
		byte[] ___buf = new byte[1];

		___buf[0] = (byte)0;	// 0 parameters

		return ___buf;
	}

	/**
	 * Produces the same one-byte request, {0}, as __packGetAllApps.
	 */
	public static byte[] __packGetAllAppsAdvertising(
		) {
		byte[] ___buf = new byte[1];

		___buf[0] = (byte)0;	// 0 parameters

		return ___buf;
	}

	/**
	 * Also yields the single count byte 0; only the remote method it is sent to differs.
	 */
	public static byte[] __packGetAllAppsInstore(
		) {
		byte[] ___buf = new byte[1];

		___buf[0] = (byte)0;	// 0 parameters

		return ___buf;
	}

	/**
	 * Another zero-parameter packer, returning a fresh one-byte array each time.
	 */
	public static byte[] __packGetAllSubsAppsInstore(
		) {
		byte[] ___buf = new byte[1];

		___buf[0] = (byte)0;	// 0 parameters

		return ___buf;
	}

	/**
	 * Decodes the getAllApps reply. The reply holds a header int and an out-parameter count, then
	 * a vector of AppInfo and a Result struct, each behind a type descriptor that must match
	 * before its data is read.
	 */
	public static int __unpackGetAllApps(ResponseNode node, ArrayList<AppInfo> response, Result ret) {

		// Starts at 0, so a failure before the header is read maps to -90006 in the catch block.
		int ___responseHeaderRet = 0;
		try {
			// A new reader is made on every call, so concurrent calls share no decoding state.
			PackBuffer __unpackBuf = new PackBuffer();

			// A nonzero retcode is returned as is before any byte is read, and then neither
			// response nor ret is touched.
			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			// From here every read consumes the response bytes in sequence, so the checks below
			// must follow the exact layout the server writes.
			__unpackBuf.setInBuffer(node.getRspdata());

			// The header is stored in a variable declared outside the try, so the catch block can
			// still return it if a later read fails.
			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// The count byte must announce at least the two out parameters read below.
				// Example: a count of 1 throws PACK_LENGTH_ERROR, and with a zero header the
				// method returns -90006.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The descriptor must match tag 4, the tag this class's packers write before a
				// vector, as in __packSaveHomePageWorkCardsEditInfo.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				// Negative counts and counts above 10485760 are rejected before ensureCapacity
				// runs, so a corrupt count cannot force a huge allocation.
				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// The list is not cleared first, so new elements go after whatever it already
				// holds. Example: a list with 3 entries and a count of 2 ends with 5 entries.
				response.ensureCapacity(__response_size);

				// Each element decodes straight from the shared reader. If an element fails
				// partway, the entries added before it stay in the list.
				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInfo ____resp = new AppInfo();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				// The Result descriptor must match tag 6, which the packers write before a struct.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// When ret is null, a local Result is decoded so the bytes are still consumed in
				// order. The caller then learns only the return code.
				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			// On success the header value is returned, so the call reports 0 only when the server
			// wrote 0 there.
			return ___responseHeaderRet;
		}
		catch (PackException e) {
			// Only PackException is caught. A nonzero header that was already read takes priority
			// over the fixed -90006.
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Decodes the getAllAppsAdvertising reply with the same layout and checks as
	 * __unpackGetAllApps, but the vector elements are AppInstore.
	 */
	public static int __unpackGetAllAppsAdvertising(ResponseNode node, ArrayList<AppInstore> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			// Failing node codes bypass decoding entirely and leave the caller's list unchanged.
			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// Two out parameters, the vector and the Result, must be announced.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				// The same bounds apply as for every vector in this class: 0 to 10485760 elements
				// inclusive.
				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// Entries are appended, so reusing a list across calls accumulates results.
				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInstore ____resp = new AppInstore();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// A null ret still has its struct bytes read, which keeps the reader aligned
				// through the end of the reply.
				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Decoder for getAllAppsInstore. Its layout, bounds and failure codes match
	 * __unpackGetAllAppsAdvertising exactly.
	 */
	public static int __unpackGetAllAppsInstore(ResponseNode node, ArrayList<AppInstore> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// A reply announcing fewer than two out parameters is rejected before the vector
				// is read.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				// A count of 0 is accepted and adds nothing; only negative or oversized counts
				// throw.
				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInstore ____resp = new AppInstore();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			// A decode error after a nonzero header returns that header, so the caller cannot tell
			// it apart from a clean reply with the same header.
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Decoder for getAllSubsAppsInstore, again a vector of AppInstore followed by a Result.
	 */
	public static int __unpackGetAllSubsAppsInstore(ResponseNode node, ArrayList<AppInstore> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			// The header int always comes before the out-parameter count byte.
			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				response.ensureCapacity(__response_size);

				// Each AppInstore is created fresh and fills itself from the reader before it is
				// added.
				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInstore ____resp = new AppInstore();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAppSubscribeStatus(String appId, long userid, IntHolder response) {
		return getAppSubscribeStatus(appId, userid, response, 10000, true);
	}

	/**
	 * Asks for one int status for the given appId and userid. response must be a non-null
	 * IntHolder, since the decoder calls setValue on it directly.
	 */
	public int getAppSubscribeStatus(String appId, long userid, IntHolder response, int timeout, boolean re) {
		byte[] req = __packGetAppSubscribeStatus(appId, userid);
		ResponseNode node = invoke("AppcenterService", "getAppSubscribeStatus", req, timeout, re);
		return __unpackGetAppSubscribeStatus(node, response);
	}

	/**
	 * Writes count byte 2, then tag 3 with appId and tag 2 with userid. This order must match the
	 * order in which the server reads its arguments.
	 */
	public static byte[] __packGetAppSubscribeStatus(
		String appId , long userid
		) {
		// Adds one byte for the count and one tag byte per parameter to the value sizes reported
		// by PackBuffer, so the array has its exact length. Example: with string size s and long
		// size l the buffer is 3 + s + l bytes.
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.stringSize(appId);	// 1 string
		__need_size += PackBuffer.longSize(userid);	// 2 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		// The writer fills this array in place, and the same array is returned once both values
		// are written.
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(appId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userid);

		return ___buf;
	}

	/**
	 * Decodes a single int out parameter. There is no Result in this reply, so the count byte need
	 * only be at least 1.
	 */
	public static int __unpackGetAppSubscribeStatus(ResponseNode node, IntHolder response) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// One announced out parameter is enough here.
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Tag 2 is the one the packers write before an integer; the value itself is read
				// with unpackInt.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// The holder is written only after both checks pass, so on any failure it keeps
				// its earlier value.
				response.setValue(__unpackBuf.unpackInt());
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			// A failure while reading the count or the value falls back to the header if it was
			// nonzero.
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getSubscribeAppByAppId(String appId, ArrayList<User> response, Result ret) {
		return getSubscribeAppByAppId(appId, response, ret, 10000, true);
	}

	/**
	 * Fetches the User list for one appId, together with a Result.
	 */
	public int getSubscribeAppByAppId(String appId, ArrayList<User> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetSubscribeAppByAppId(appId);
		ResponseNode node = invoke("AppcenterService", "getSubscribeAppByAppId", req, timeout, re);
		return __unpackGetSubscribeAppByAppId(node, response, ret);
	}

	/**
	 * Packs a single string parameter as count byte 1, tag 3, then the string, giving 2 bytes plus
	 * the string size.
	 */
	public static byte[] __packGetSubscribeAppByAppId(
		String appId
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.stringSize(appId);	// 1 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(appId);

		return ___buf;
	}

	/**
	 * Decodes a User vector and then a Result, under the same bounds and append rules as
	 * __unpackGetAllApps.
	 */
	public static int __unpackGetSubscribeAppByAppId(ResponseNode node, ArrayList<User> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// At least two out parameters, the user vector and the Result, must be announced.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				// A count outside 0..10485760 throws before the list grows.
				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// Elements are appended after any the caller's list already holds.
				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					User ____resp = new User();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				// The second out parameter must again carry the struct tag 6.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getSubscribeAppByUid(String uid, ArrayList<AppInfo> response, Result ret) {
		return getSubscribeAppByUid(uid, response, ret, 10000, true);
	}

	/**
	 * Looks up AppInfo entries for a uid string and appends them to response.
	 */
	public int getSubscribeAppByUid(String uid, ArrayList<AppInfo> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetSubscribeAppByUid(uid);
		ResponseNode node = invoke("AppcenterService", "getSubscribeAppByUid", req, timeout, re);
		return __unpackGetSubscribeAppByUid(node, response, ret);
	}

	/**
	 * One string parameter, so the request is the count, tag 3 and the packed uid.
	 */
	public static byte[] __packGetSubscribeAppByUid(
		String uid
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.stringSize(uid);	// 1 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(uid);

		return ___buf;
	}

	/**
	 * Same decode path as __unpackGetAllApps: header, count of at least 2, an AppInfo vector, then
	 * a Result.
	 */
	public static int __unpackGetSubscribeAppByUid(ResponseNode node, ArrayList<AppInfo> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// The count byte is read after the header and before any descriptor.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				// The bounds check protects ensureCapacity from negative or oversized counts.
				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				response.ensureCapacity(__response_size);

				// A failure inside this loop leaves the already decoded AppInfo entries in
				// response.
				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInfo ____resp = new AppInfo();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// A null ret makes the decoder read into a throwaway Result.
				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getSubscribeAppUser(String appId, ArrayList<User> response, Result ret) {
		return getSubscribeAppUser(appId, response, ret, 10000, true);
	}

	/**
	 * Has the same signature as getSubscribeAppByAppId but calls the remote method
	 * getSubscribeAppUser.
	 */
	public int getSubscribeAppUser(String appId, ArrayList<User> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetSubscribeAppUser(appId);
		ResponseNode node = invoke("AppcenterService", "getSubscribeAppUser", req, timeout, re);
		return __unpackGetSubscribeAppUser(node, response, ret);
	}

	/**
	 * Single-string request: count 1, tag 3, then appId.
	 */
	public static byte[] __packGetSubscribeAppUser(
		String appId
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.stringSize(appId);	// 1 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(appId);

		return ___buf;
	}

	/**
	 * Decodes a User vector followed by a Result.
	 */
	public static int __unpackGetSubscribeAppUser(ResponseNode node, ArrayList<User> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// Two out parameters are required.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// Capacity is reserved only after the count has passed the bounds check.
				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					User ____resp = new User();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				// The Result descriptor is checked only after every vector element has been read.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAppsInMyOrg(String orgId, long userId, ArrayList<AppInfoSchema> response, Result ret) {
		return getAppsInMyOrg(orgId, userId, response, ret, 10000, true);
	}

	/**
	 * Sends orgId as a string and userId as a long, and receives a list of AppInfoSchema plus a
	 * Result.
	 */
	public int getAppsInMyOrg(String orgId, long userId, ArrayList<AppInfoSchema> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAppsInMyOrg(orgId, userId);
		ResponseNode node = invoke("AppcenterService", "getAppsInMyOrg", req, timeout, re);
		return __unpackGetAppsInMyOrg(node, response, ret);
	}

	/**
	 * The string goes first and the long second; the server relies on the tags and this order to
	 * read them back.
	 */
	public static byte[] __packGetAppsInMyOrg(
		String orgId , long userId
		) {
		// Example: the count and two tags give the starting 3 bytes, and PackBuffer supplies the
		// sizes of orgId and userId.
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.stringSize(orgId);	// 1 string
		__need_size += PackBuffer.longSize(userId);	// 2 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(orgId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userId);

		return ___buf;
	}

	/**
	 * Decodes an AppInfoSchema vector and a Result under the usual vector rules.
	 */
	public static int __unpackGetAppsInMyOrg(ResponseNode node, ArrayList<AppInfoSchema> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// Fewer than two announced out parameters is a length error.
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// Appends rather than replaces, so an empty list is needed to get only this
				// reply's entries.
				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInfoSchema ____resp = new AppInfoSchema();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// Reading the Result finishes the reply; any bytes after it are not inspected.
				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			// The header takes priority over -90006 whenever it was nonzero.
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int subscribeApp(Subscribe subscribe, Result ret) {
		return subscribeApp(subscribe, ret, 10000, true);
	}

	/**
	 * Sends one Subscribe struct and gets back only a Result, so the reply announces a single out
	 * parameter.
	 */
	public int subscribeApp(Subscribe subscribe, Result ret, int timeout, boolean re) {
		byte[] req = __packSubscribeApp(subscribe);
		ResponseNode node = invoke("AppcenterService", "subscribeApp", req, timeout, re);
		return __unpackSubscribeApp(node, ret);
	}

	/**
	 * The struct reports its own packed length through size(), which is added to the 2 bytes of
	 * count and tag. subscribe must be non-null, because size() is called on it.
	 */
	public static byte[] __packSubscribeApp(
		Subscribe subscribe
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += subscribe.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		// The buffer was sized from size(), so packData fills exactly the bytes that remain after
		// the tag.
		subscribe.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Decoder for replies whose only out parameter is a Result struct.
	 */
	public static int __unpackSubscribeApp(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// One out parameter is enough, because no vector precedes the Result.
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// The single descriptor must match the struct tag 6.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// With a null ret the struct is still read, but only the return code reaches the
				// caller.
				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			// The header value is the call's result when decoding completes.
			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int subscribeAppForOrg(Subscribe subscribe, Result ret) {
		return subscribeAppForOrg(subscribe, ret, 10000, true);
	}

	/**
	 * Same request shape as subscribeApp, sent to subscribeAppForOrg.
	 */
	public int subscribeAppForOrg(Subscribe subscribe, Result ret, int timeout, boolean re) {
		byte[] req = __packSubscribeAppForOrg(subscribe);
		ResponseNode node = invoke("AppcenterService", "subscribeAppForOrg", req, timeout, re);
		return __unpackSubscribeAppForOrg(node, ret);
	}

	/**
	 * Wraps the Subscribe struct as count 1 and tag 6, followed by the struct's own bytes.
	 */
	public static byte[] __packSubscribeAppForOrg(
		Subscribe subscribe
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += subscribe.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		subscribe.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Result-only decoder, identical in layout to __unpackSubscribeApp.
	 */
	public static int __unpackSubscribeAppForOrg(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// A count of 0 throws PACK_LENGTH_ERROR, which returns -90006 when the header was
				// 0.
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int unSubScribeApp(Subscribe subscribe, Result ret) {
		return unSubScribeApp(subscribe, ret, 10000, true);
	}

	/**
	 * Sends a Subscribe struct to unSubScribeApp; the reply is a single Result.
	 */
	public int unSubScribeApp(Subscribe subscribe, Result ret, int timeout, boolean re) {
		byte[] req = __packUnSubScribeApp(subscribe);
		ResponseNode node = invoke("AppcenterService", "unSubScribeApp", req, timeout, re);
		return __unpackUnSubScribeApp(node, ret);
	}

	/**
	 * subscribe must be non-null, since its size() and packData are both called.
	 */
	public static byte[] __packUnSubScribeApp(
		Subscribe subscribe
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += subscribe.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		subscribe.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Reads the header, a count of at least 1, and then a Result.
	 */
	public static int __unpackUnSubScribeApp(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int subscribeAppsInstore(OrgAppRelation relations, Result ret) {
		return subscribeAppsInstore(relations, ret, 10000, true);
	}

	/**
	 * Sends one OrgAppRelation struct and decodes a Result.
	 */
	public int subscribeAppsInstore(OrgAppRelation relations, Result ret, int timeout, boolean re) {
		byte[] req = __packSubscribeAppsInstore(relations);
		ResponseNode node = invoke("AppcenterService", "subscribeAppsInstore", req, timeout, re);
		return __unpackSubscribeAppsInstore(node, ret);
	}

	/**
	 * Sized as 2 bytes plus relations.size(); relations must be non-null.
	 */
	public static byte[] __packSubscribeAppsInstore(
		OrgAppRelation relations
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += relations.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		relations.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Result-only decoder shared in form with the other struct-request calls.
	 */
	public static int __unpackSubscribeAppsInstore(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int incrementSubscribeAppsInstore(OrgAppRelation relations, Result ret) {
		return incrementSubscribeAppsInstore(relations, ret, 10000, true);
	}

	/**
	 * Has the same input and output types as subscribeAppsInstore; only the remote method name
	 * differs.
	 */
	public int incrementSubscribeAppsInstore(OrgAppRelation relations, Result ret, int timeout, boolean re) {
		byte[] req = __packIncrementSubscribeAppsInstore(relations);
		ResponseNode node = invoke("AppcenterService", "incrementSubscribeAppsInstore", req, timeout, re);
		return __unpackIncrementSubscribeAppsInstore(node, ret);
	}

	/**
	 * Packs the OrgAppRelation as the sole struct parameter.
	 */
	public static byte[] __packIncrementSubscribeAppsInstore(
		OrgAppRelation relations
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += relations.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		relations.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Reads the single Result out parameter.
	 */
	public static int __unpackIncrementSubscribeAppsInstore(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int unSubScribeAppsInstore(OrgAppRelation relations, Result ret) {
		return unSubScribeAppsInstore(relations, ret, 10000, true);
	}

	/**
	 * Sends an OrgAppRelation to unSubScribeAppsInstore and decodes a Result.
	 */
	public int unSubScribeAppsInstore(OrgAppRelation relations, Result ret, int timeout, boolean re) {
		byte[] req = __packUnSubScribeAppsInstore(relations);
		ResponseNode node = invoke("AppcenterService", "unSubScribeAppsInstore", req, timeout, re);
		return __unpackUnSubScribeAppsInstore(node, ret);
	}

	/**
	 * Count 1, tag 6, then the relation's packed bytes.
	 */
	public static byte[] __packUnSubScribeAppsInstore(
		OrgAppRelation relations
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += relations.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		relations.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Decodes a reply that carries only a Result.
	 */
	public static int __unpackUnSubScribeAppsInstore(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int deleteAppsInstore(String ids, Result ret) {
		return deleteAppsInstore(ids, ret, 10000, true);
	}

	/**
	 * ids is sent as one string parameter, and the reply carries only a Result.
	 */
	public int deleteAppsInstore(String ids, Result ret, int timeout, boolean re) {
		byte[] req = __packDeleteAppsInstore(ids);
		ResponseNode node = invoke("AppcenterService", "deleteAppsInstore", req, timeout, re);
		return __unpackDeleteAppsInstore(node, ret);
	}

	/**
	 * Request size is 2 bytes plus the string size of ids.
	 */
	public static byte[] __packDeleteAppsInstore(
		String ids
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.stringSize(ids);	// 1 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(ids);

		return ___buf;
	}

	/**
	 * Result-only decoder; the count byte must be at least 1.
	 */
	public static int __unpackDeleteAppsInstore(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAppInstore(String id, AppInstore app, Result ret) {
		return getAppInstore(id, app, ret, 10000, true);
	}

	/**
	 * Fills the caller's AppInstore and Result from the reply for one id.
	 */
	public int getAppInstore(String id, AppInstore app, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAppInstore(id);
		ResponseNode node = invoke("AppcenterService", "getAppInstore", req, timeout, re);
		return __unpackGetAppInstore(node, app, ret);
	}

	/**
	 * One string parameter: count 1, tag 3, then id.
	 */
	public static byte[] __packGetAppInstore(
		String id
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.stringSize(id);	// 1 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(id);

		return ___buf;
	}

	/**
	 * The reply has two struct out parameters, an AppInstore and then a Result, so the count must
	 * be at least 2 and both descriptors must match tag 6.
	 */
	public static int __unpackGetAppInstore(ResponseNode node, AppInstore app, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// A null app is replaced by a local object so that its bytes are consumed and the
				// Result after it can still be read.
				if (app==null)
					app = new AppInstore();
				app.unpackData(__unpackBuf);
			}

			// out parameter 1
			{
				// The second descriptor is checked only after the AppInstore has been fully
				// decoded.
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAppInfo(String id, AppInfo app, Result ret) {
		return getAppInfo(id, app, ret, 10000, true);
	}

	/**
	 * Same shape as getAppInstore, but the first out object is an AppInfo.
	 */
	public int getAppInfo(String id, AppInfo app, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAppInfo(id);
		ResponseNode node = invoke("AppcenterService", "getAppInfo", req, timeout, re);
		return __unpackGetAppInfo(node, app, ret);
	}

	/**
	 * Packs id as the only string parameter.
	 */
	public static byte[] __packGetAppInfo(
		String id
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.stringSize(id);	// 1 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(id);

		return ___buf;
	}

	/**
	 * Decodes an AppInfo struct and then a Result; both must carry tag 6.
	 */
	public static int __unpackGetAppInfo(ResponseNode node, AppInfo app, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// Without a caller object the AppInfo is decoded into a local one only to keep the
				// reader aligned.
				if (app==null)
					app = new AppInfo();
				app.unpackData(__unpackBuf);
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getShortCutAppSubscribeInfo(String orgId, long userId, AppSubscribeDetail detail, Result ret) {
		return getShortCutAppSubscribeInfo(orgId, userId, detail, ret, 10000, true);
	}

	/**
	 * Sends orgId as a string and userId as a long, and fills an AppSubscribeDetail and a Result.
	 */
	public int getShortCutAppSubscribeInfo(String orgId, long userId, AppSubscribeDetail detail, Result ret, int timeout, boolean re) {
		byte[] req = __packGetShortCutAppSubscribeInfo(orgId, userId);
		ResponseNode node = invoke("AppcenterService", "getShortCutAppSubscribeInfo", req, timeout, re);
		return __unpackGetShortCutAppSubscribeInfo(node, detail, ret);
	}

	/**
	 * String first with tag 3, then the long with tag 2.
	 */
	public static byte[] __packGetShortCutAppSubscribeInfo(
		String orgId , long userId
		) {
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.stringSize(orgId);	// 1 string
		__need_size += PackBuffer.longSize(userId);	// 2 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(orgId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userId);

		return ___buf;
	}

	/**
	 * Two structs come back in order, the detail and then the Result.
	 */
	public static int __unpackGetShortCutAppSubscribeInfo(ResponseNode node, AppSubscribeDetail detail, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// A null detail still has its bytes read, so the Result that follows is decoded
				// from the right place.
				if (detail==null)
					detail = new AppSubscribeDetail();
				detail.unpackData(__unpackBuf);
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAppSubscribeInfo(String appId, long orgId, AppSubscribeDetail detail, Result ret) {
		return getAppSubscribeInfo(appId, orgId, detail, ret, 10000, true);
	}

	/**
	 * Here orgId is a long, unlike the string orgId of getShortCutAppSubscribeInfo, so it is
	 * packed with the integer tag.
	 */
	public int getAppSubscribeInfo(String appId, long orgId, AppSubscribeDetail detail, Result ret, int timeout, boolean re) {
		byte[] req = __packGetAppSubscribeInfo(appId, orgId);
		ResponseNode node = invoke("AppcenterService", "getAppSubscribeInfo", req, timeout, re);
		return __unpackGetAppSubscribeInfo(node, detail, ret);
	}

	/**
	 * appId goes first as a string, orgId second as a long.
	 */
	public static byte[] __packGetAppSubscribeInfo(
		String appId , long orgId
		) {
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.stringSize(appId);	// 1 string
		__need_size += PackBuffer.longSize(orgId);	// 2 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(appId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		// orgId is written with packLong under tag 2, matching the longSize counted above.
		__packBuf.packLong(orgId);

		return ___buf;
	}

	/**
	 * Same two-struct decode as __unpackGetShortCutAppSubscribeInfo.
	 */
	public static int __unpackGetAppSubscribeInfo(ResponseNode node, AppSubscribeDetail detail, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (detail==null)
					detail = new AppSubscribeDetail();
				detail.unpackData(__unpackBuf);
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getWorkCardsInfo(long empId, String type, ArrayList<WorkCardInfo> card, Result ret) {
		return getWorkCardsInfo(empId, type, card, ret, 10000, true);
	}

	/**
	 * Packs empId first as a long and type second as a string, the reverse of the string-then-long
	 * order used by getAppsInMyOrg.
	 */
	public int getWorkCardsInfo(long empId, String type, ArrayList<WorkCardInfo> card, Result ret, int timeout, boolean re) {
		byte[] req = __packGetWorkCardsInfo(empId, type);
		ResponseNode node = invoke("AppcenterService", "getWorkCardsInfo", req, timeout, re);
		return __unpackGetWorkCardsInfo(node, card, ret);
	}

	/**
	 * The first tag written is 2, for the long, and the second is 3, for the string.
	 */
	public static byte[] __packGetWorkCardsInfo(
		long empId , String type
		) {
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.longSize(empId);	// 1 integer
		__need_size += PackBuffer.stringSize(type);	// 2 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(empId);
		// 2 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(type);

		return ___buf;
	}

	/**
	 * Decodes a WorkCardInfo vector into card, then a Result.
	 */
	public static int __unpackGetWorkCardsInfo(ResponseNode node, ArrayList<WorkCardInfo> card, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The vector length is read as an int right after the vector descriptor.
				int __card_size = __unpackBuf.unpackInt();

				// Out-of-range lengths throw before card grows.
				if (__card_size>10485760 || __card_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// card must be non-null; entries are appended after any it already holds.
				card.ensureCapacity(__card_size);

				for (int __card_index=0; __card_index<__card_size; ++__card_index) {
					WorkCardInfo ____card = new WorkCardInfo();
				____card.unpackData(__unpackBuf);
					card.add(____card);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getWebAppWorkCardsInfo(long id, ArrayList<CardATO> card, Result ret) {
		return getWebAppWorkCardsInfo(id, card, ret, 10000, true);
	}

	/**
	 * Sends one long id and decodes a list of CardATO plus a Result.
	 */
	public int getWebAppWorkCardsInfo(long id, ArrayList<CardATO> card, Result ret, int timeout, boolean re) {
		byte[] req = __packGetWebAppWorkCardsInfo(id);
		ResponseNode node = invoke("AppcenterService", "getWebAppWorkCardsInfo", req, timeout, re);
		return __unpackGetWebAppWorkCardsInfo(node, card, ret);
	}

	/**
	 * Count 1 and tag 2, then the long; the size is 2 bytes plus longSize(id).
	 */
	public static byte[] __packGetWebAppWorkCardsInfo(
		long id
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.longSize(id);	// 1 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(id);

		return ___buf;
	}

	/**
	 * Decodes a CardATO vector and a Result under the usual bounds.
	 */
	public static int __unpackGetWebAppWorkCardsInfo(ResponseNode node, ArrayList<CardATO> card, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// A negative length would make the loop below skip, so it is rejected explicitly
				// by the check that follows.
				int __card_size = __unpackBuf.unpackInt();

				if (__card_size>10485760 || __card_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				card.ensureCapacity(__card_size);

				for (int __card_index=0; __card_index<__card_size; ++__card_index) {
					CardATO ____card = new CardATO();
				____card.unpackData(__unpackBuf);
					card.add(____card);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getShortCutsInfo(long empId, String type, ArrayList<AppInfo> response, Result ret) {
		return getShortCutsInfo(empId, type, response, ret, 10000, true);
	}

	/**
	 * Uses the same long-then-string request as getWorkCardsInfo, but the reply is a list of
	 * AppInfo.
	 */
	public int getShortCutsInfo(long empId, String type, ArrayList<AppInfo> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetShortCutsInfo(empId, type);
		ResponseNode node = invoke("AppcenterService", "getShortCutsInfo", req, timeout, re);
		return __unpackGetShortCutsInfo(node, response, ret);
	}

	/**
	 * empId with tag 2 first, then type with tag 3.
	 */
	public static byte[] __packGetShortCutsInfo(
		long empId , String type
		) {
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.longSize(empId);	// 1 integer
		__need_size += PackBuffer.stringSize(type);	// 2 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(empId);
		// 2 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(type);

		return ___buf;
	}

	/**
	 * Decodes an AppInfo vector followed by a Result.
	 */
	public static int __unpackGetShortCutsInfo(ResponseNode node, ArrayList<AppInfo> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					AppInfo ____resp = new AppInfo();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getHomePageWorkCardApps(long id, ArrayList<ShortCutVo> response, Result ret) {
		return getHomePageWorkCardApps(id, response, ret, 10000, true);
	}

	/**
	 * Sends one long id and decodes ShortCutVo entries plus a Result.
	 */
	public int getHomePageWorkCardApps(long id, ArrayList<ShortCutVo> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetHomePageWorkCardApps(id);
		ResponseNode node = invoke("AppcenterService", "getHomePageWorkCardApps", req, timeout, re);
		return __unpackGetHomePageWorkCardApps(node, response, ret);
	}

	/**
	 * Single long parameter behind count 1 and tag 2.
	 */
	public static byte[] __packGetHomePageWorkCardApps(
		long id
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.longSize(id);	// 1 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(id);

		return ___buf;
	}

	/**
	 * Vector-of-ShortCutVo decoder with the same 0..10485760 bound.
	 */
	public static int __unpackGetHomePageWorkCardApps(ResponseNode node, ArrayList<ShortCutVo> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					ShortCutVo ____resp = new ShortCutVo();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int deleteHomePageWorkCard(long userId, long cardId, Result ret) {
		return deleteHomePageWorkCard(userId, cardId, ret, 10000, true);
	}

	/**
	 * Two long parameters, userId first and cardId second. Swapping them would not be caught by
	 * the tags, since both carry tag 2.
	 */
	public int deleteHomePageWorkCard(long userId, long cardId, Result ret, int timeout, boolean re) {
		byte[] req = __packDeleteHomePageWorkCard(userId, cardId);
		ResponseNode node = invoke("AppcenterService", "deleteHomePageWorkCard", req, timeout, re);
		return __unpackDeleteHomePageWorkCard(node, ret);
	}

	/**
	 * Both values are packed with packLong under the same integer tag.
	 */
	public static byte[] __packDeleteHomePageWorkCard(
		long userId , long cardId
		) {
		// Example: count plus two tags make 3, and each long adds its PackBuffer longSize.
		int __need_size = 3;	// parameter count + 2 type tags
		__need_size += PackBuffer.longSize(userId);	// 1 integer
		__need_size += PackBuffer.longSize(cardId);	// 2 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(cardId);

		return ___buf;
	}

	/**
	 * Result-only decoder for deleteHomePageWorkCard.
	 */
	public static int __unpackDeleteHomePageWorkCard(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getHomePageWorkCardsEditInfo(long id, ArrayList<CardATO> response, Result ret) {
		return getHomePageWorkCardsEditInfo(id, response, ret, 10000, true);
	}

	/**
	 * Sends one long id and decodes a CardATO vector plus a Result.
	 */
	public int getHomePageWorkCardsEditInfo(long id, ArrayList<CardATO> response, Result ret, int timeout, boolean re) {
		byte[] req = __packGetHomePageWorkCardsEditInfo(id);
		ResponseNode node = invoke("AppcenterService", "getHomePageWorkCardsEditInfo", req, timeout, re);
		return __unpackGetHomePageWorkCardsEditInfo(node, response, ret);
	}

	/**
	 * Count 1, tag 2, then the long id.
	 */
	public static byte[] __packGetHomePageWorkCardsEditInfo(
		long id
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.longSize(id);	// 1 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(id);

		return ___buf;
	}

	/**
	 * The decode matches __unpackGetWebAppWorkCardsInfo: a CardATO vector, then a Result.
	 */
	public static int __unpackGetHomePageWorkCardsEditInfo(ResponseNode node, ArrayList<CardATO> response, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __response_size = __unpackBuf.unpackInt();

				if (__response_size>10485760 || __response_size<0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				response.ensureCapacity(__response_size);

				for (int __response_index=0; __response_index<__response_size; ++__response_index) {
					CardATO ____resp = new CardATO();
				____resp.unpackData(__unpackBuf);
					response.add(____resp);
				}
			}

			// out parameter 1
			{
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int saveHomePageWorkCardsEditInfo(long id, ArrayList<CardATO> cards, Result ret) {
		return saveHomePageWorkCardsEditInfo(id, cards, ret, 10000, true);
	}

	/**
	 * Sends the id and a list of CardATO structs. cards may be null, in which case it is packed as
	 * an empty vector.
	 */
	public int saveHomePageWorkCardsEditInfo(long id, ArrayList<CardATO> cards, Result ret, int timeout, boolean re) {
		byte[] req = __packSaveHomePageWorkCardsEditInfo(id, cards);
		ResponseNode node = invoke("AppcenterService", "saveHomePageWorkCardsEditInfo", req, timeout, re);
		return __unpackSaveHomePageWorkCardsEditInfo(node, ret);
	}

	/**
	 * This is the only packer here that writes a vector: the vector tag, an element-type byte, a
	 * length, then each element's bytes.
	 */
	public static byte[] __packSaveHomePageWorkCardsEditInfo(
		long id , ArrayList<CardATO> cards
		) {
		// Starts at 4: the count byte, one tag per parameter, and the extra element-type byte that
		// follows the vector tag.
		int __need_size = 4;	// parameter count + 2 type tags + vector element type
		__need_size += PackBuffer.longSize(id);	// 1 integer
		{
			// A null list costs one byte, the 0 written in place of a length.
			if (cards==null) {	// empty vector: one length byte
				__need_size += 1;
			}
			else {
				// Otherwise this adds the length as sized by PackBuffer.intSize plus each
				// element's own size(). Example: two cards of sizes a and b add intSize(2) + a +
				// b.
				__need_size += PackBuffer.intSize(cards.size());	// vector length
				for (int __cards_index=0; __cards_index<cards.size(); ++__cards_index) {
					// Every element must be non-null, because size() is called on each one.
					__need_size += cards.get(__cards_index).size();
				}
			}

		}

		// The sizing loop and the packing loop walk the same list, so the list must not change
		// between them or the written bytes would not fill the array.
		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 2);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(id);
		// 2 vector of structs
		__packBuf.packByte((byte) 4);
		// Element type 6 follows the vector tag and tells the reader that each element is a
		// struct.
		__packBuf.packByte((byte) 6);
		// A null list writes a single 0 byte where the length would go, matching the one byte
		// counted above.
		if (cards==null) {	// empty vector
			__packBuf.packByte((byte) 0);
		}
		else {
			// The length is written with packInt, matching the intSize counted above.
			__packBuf.packInt(cards.size());
			for (int __cards_index=0; __cards_index<cards.size(); ++__cards_index) {
				// Elements are packed in list order, each through its own packData.
				cards.get(__cards_index).packData(__packBuf);
			}
		}


		return ___buf;
	}

	/**
	 * Result-only decoder; the reply carries no card data back.
	 */
	public static int __unpackSaveHomePageWorkCardsEditInfo(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int loveApp(String orgId, long userId, String appId, Result ret) {
		return loveApp(orgId, userId, appId, ret, 10000, true);
	}

	/**
	 * Three parameters in the order orgId, userId, appId; the reply is a single Result.
	 */
	public int loveApp(String orgId, long userId, String appId, Result ret, int timeout, boolean re) {
		byte[] req = __packLoveApp(orgId, userId, appId);
		ResponseNode node = invoke("AppcenterService", "loveApp", req, timeout, re);
		return __unpackLoveApp(node, ret);
	}

	/**
	 * Writes tags 3, 2 and 3 before the three values, in parameter order.
	 */
	public static byte[] __packLoveApp(
		String orgId , long userId , String appId
		) {
		// The count plus three tags give the starting 4, before two string sizes and one long size
		// are added.
		int __need_size = 4;	// parameter count + 3 type tags
		__need_size += PackBuffer.stringSize(orgId);	// 1 string
		__need_size += PackBuffer.longSize(userId);	// 2 integer
		__need_size += PackBuffer.stringSize(appId);	// 3 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 3);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(orgId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userId);
		// 3 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(appId);

		return ___buf;
	}

	/**
	 * Reads the header, a count of at least 1, and the Result struct.
	 */
	public static int __unpackLoveApp(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int fuckApp(String orgId, long userId, String appId, Result ret) {
		return fuckApp(orgId, userId, appId, ret, 10000, true);
	}

	/**
	 * Same request layout as loveApp, sent to the remote method fuckApp.
	 */
	public int fuckApp(String orgId, long userId, String appId, Result ret, int timeout, boolean re) {
		byte[] req = __packFuckApp(orgId, userId, appId);
		ResponseNode node = invoke("AppcenterService", "fuckApp", req, timeout, re);
		return __unpackFuckApp(node, ret);
	}

	/**
	 * Count byte 3, then orgId, userId and appId, each behind its tag.
	 */
	public static byte[] __packFuckApp(
		String orgId , long userId , String appId
		) {
		int __need_size = 4;	// parameter count + 3 type tags
		__need_size += PackBuffer.stringSize(orgId);	// 1 string
		__need_size += PackBuffer.longSize(userId);	// 2 integer
		__need_size += PackBuffer.stringSize(appId);	// 3 string

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 3);	// parameter count

		// 1 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(orgId);
		// 2 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userId);
		// 3 string
		__packBuf.packByte((byte) 3);
		__packBuf.packString(appId);

		return ___buf;
	}

	/**
	 * Result-only decoder identical in form to __unpackLoveApp.
	 */
	public static int __unpackFuckApp(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getAccountInfo(AccountQuery query, AccountInfo ret) {
		return getAccountInfo(query, ret, 10000, true);
	}

	/**
	 * Here the out object is an AccountInfo rather than a Result, and it is the only out
	 * parameter.
	 */
	public int getAccountInfo(AccountQuery query, AccountInfo ret, int timeout, boolean re) {
		byte[] req = __packGetAccountInfo(query);
		ResponseNode node = invoke("AppcenterService", "getAccountInfo", req, timeout, re);
		return __unpackGetAccountInfo(node, ret);
	}

	/**
	 * query must be non-null; its size() and packData define the struct part of the request.
	 */
	public static byte[] __packGetAccountInfo(
		AccountQuery query
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += query.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		query.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Decodes one AccountInfo struct; the count byte must be at least 1.
	 */
	public static int __unpackGetAccountInfo(ResponseNode node, AccountInfo ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// A null ret is replaced by a local AccountInfo, so the caller gets only the
				// return code.
				if (ret==null)
					ret = new AccountInfo();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getScopeByTypeIdAndRelateId(AccountQuery query, AccountInfo ret) {
		return getScopeByTypeIdAndRelateId(query, ret, 10000, true);
	}

	/**
	 * Takes the same AccountQuery input and AccountInfo output as getAccountInfo; only the remote
	 * method name differs.
	 */
	public int getScopeByTypeIdAndRelateId(AccountQuery query, AccountInfo ret, int timeout, boolean re) {
		byte[] req = __packGetScopeByTypeIdAndRelateId(query);
		ResponseNode node = invoke("AppcenterService", "getScopeByTypeIdAndRelateId", req, timeout, re);
		return __unpackGetScopeByTypeIdAndRelateId(node, ret);
	}

	/**
	 * Packs the query as the only struct parameter.
	 */
	public static byte[] __packGetScopeByTypeIdAndRelateId(
		AccountQuery query
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += query.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		query.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Single AccountInfo out parameter behind tag 6.
	 */
	public static int __unpackGetScopeByTypeIdAndRelateId(ResponseNode node, AccountInfo ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new AccountInfo();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int submitApp(AppInfo info, Result ret) {
		return submitApp(info, ret, 10000, true);
	}

	/**
	 * Sends an AppInfo struct and decodes a Result.
	 */
	public int submitApp(AppInfo info, Result ret, int timeout, boolean re) {
		byte[] req = __packSubmitApp(info);
		ResponseNode node = invoke("AppcenterService", "submitApp", req, timeout, re);
		return __unpackSubmitApp(node, ret);
	}

	/**
	 * info must be non-null; the buffer is 2 bytes plus info.size().
	 */
	public static byte[] __packSubmitApp(
		AppInfo info
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += info.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		info.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Result-only decoder for submitApp.
	 */
	public static int __unpackSubmitApp(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int saveSubscribeRelation(SubscribeRelation relation, Result ret) {
		return saveSubscribeRelation(relation, ret, 10000, true);
	}

	/**
	 * Sends one SubscribeRelation and decodes a Result.
	 */
	public int saveSubscribeRelation(SubscribeRelation relation, Result ret, int timeout, boolean re) {
		byte[] req = __packSaveSubscribeRelation(relation);
		ResponseNode node = invoke("AppcenterService", "saveSubscribeRelation", req, timeout, re);
		return __unpackSaveSubscribeRelation(node, ret);
	}

	/**
	 * Count 1, tag 6, then the relation's bytes.
	 */
	public static byte[] __packSaveSubscribeRelation(
		SubscribeRelation relation
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += relation.size();	// 1 struct

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 struct
		__packBuf.packByte((byte) 6);
		relation.packData(__packBuf);

		return ___buf;
	}

	/**
	 * Reads a single Result out parameter.
	 */
	public static int __unpackSaveSubscribeRelation(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			return ___responseHeaderRet;
		}
		catch (PackException e) {
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

	/**
	 * Short form with timeout 10000 and re true.
	 */
	public int getCertification(long userId, Result ret) {
		return getCertification(userId, ret, 10000, true);
	}

	/**
	 * Sends a userId as a long; the reply carries only a Result.
	 */
	public int getCertification(long userId, Result ret, int timeout, boolean re) {
		byte[] req = __packGetCertification(userId);
		ResponseNode node = invoke("AppcenterService", "getCertification", req, timeout, re);
		return __unpackGetCertification(node, ret);
	}

	/**
	 * One long parameter: count 1, tag 2, then the value.
	 */
	public static byte[] __packGetCertification(
		long userId
		) {
		int __need_size = 2;	// parameter count + 1 type tag
		__need_size += PackBuffer.longSize(userId);	// 1 integer

		byte[] ___buf = new byte[__need_size];
		PackBuffer __packBuf = new PackBuffer();
		__packBuf.setOutBuffer(___buf);

		__packBuf.packByte((byte) 1);	// parameter count

		// 1 integer
		__packBuf.packByte((byte) 2);
		__packBuf.packLong(userId);

		return ___buf;
	}

	/**
	 * Result-only decoder, the last of its kind in this class.
	 */
	public static int __unpackGetCertification(ResponseNode node, Result ret) {

		int ___responseHeaderRet = 0;
		try {
			PackBuffer __unpackBuf = new PackBuffer();

			int __protocolRet = node.getRetcode();
			if (__protocolRet!=0) {
				return __protocolRet;
			}

			__unpackBuf.setInBuffer(node.getRspdata());

			___responseHeaderRet = __unpackBuf.unpackInt();

			// out parameter 0
			{
				// The reply must announce at least one out parameter.
				if (__unpackBuf.unpackByte()<1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (!PackBuffer.matchType(__unpackBuf.unpackFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}

				// When ret is null, the struct is still decoded into a local object that the
				// caller never sees.
				if (ret==null)
					ret = new Result();
				ret.unpackData(__unpackBuf);
			}

			// The header value becomes the return code once decoding succeeds.
			return ___responseHeaderRet;
		}
		catch (PackException e) {
			// Falls back to -90006 only when no nonzero header was read before the failure.
			if (___responseHeaderRet!=0) {
				return ___responseHeaderRet;
			}
			else {
				return -90006;
			}
		}
	}

}
