/*
 * Client for a remote SignInIBeacon service with seven operations. Each operation has a static
 * __pack method that turns its arguments into a tagged byte request, and a static __unpack method
 * that reads the reply into caller-supplied holders or lists and returns an int code. Blocking
 * methods pass invoke's ResponseNode straight to the matching __unpack. Async methods hand the
 * packed request and a callback to asyncCall, and callbacks such as VerifyDeviceCallback call the
 * same __unpack when the reply arrives. Short overloads fill in a timeout of 10000 and usetcp
 * true, and get lazily creates one shared instance.
 */
package com.belrebex.protocol.ibeacon;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 提供ibeacon服务
 */
public class SignInIBeaconClient extends AaceInvoker {

    /**
     * Guards creation of the shared instance in get; it is static so every caller locks the same
     * object.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null value in get's unlocked first check also sees a
     * fully constructed client.
     */
    private static volatile SignInIBeaconClient uniqInstance = null;

	// Request layout: field count byte, then a type tag byte before each field
	// (2 = integer, 3 = string, 4 = list, 6 = struct).
	public static byte[] __packGenIBeaconId(long uid, String minorstr) {
		PackBuffer pack = new PackBuffer();
		// The buffer is sized to exactly the bytes written: 3 covers the field-count byte plus the
		// two type tags, and the sizeOf helpers cover the long and string bodies, so any added
		// write needs a matching change here.
		byte[] buffer = new byte[PackBuffer.sizeOfLong(uid) + 3 + PackBuffer.sizeOfString(minorstr)];
		pack.setBuffer(buffer);
		// Field count: uid and minorstr.
		pack.writeByte((byte) 2);
		pack.writeByte((byte) 2);
		pack.writeLong(uid);
		pack.writeByte((byte) 3);
		pack.writeString(minorstr);
		return buffer;
	}

	public static byte[] __packGetAllUUIDs(long uid) {
		PackBuffer pack = new PackBuffer();
		// 2 is the field-count byte plus the single integer tag for uid.
		byte[] buffer = new byte[PackBuffer.sizeOfLong(uid) + 2];
		pack.setBuffer(buffer);
		pack.writeByte((byte) 1);
		pack.writeByte((byte) 2);
		pack.writeLong(uid);
		return buffer;
	}

	public static byte[] __packGetDevice(long uid, long id) {
		PackBuffer pack = new PackBuffer();
		// 3 is the count byte plus one integer tag each for uid and id.
		byte[] buffer = new byte[PackBuffer.sizeOfLong(uid) + 3 + PackBuffer.sizeOfLong(id)];
		pack.setBuffer(buffer);
		pack.writeByte((byte) 2);
		pack.writeByte((byte) 2);
		pack.writeLong(uid);
		pack.writeByte((byte) 2);
		pack.writeLong(id);
		return buffer;
	}

	public static byte[] __packGetIBeaconIds(long uid) {
		PackBuffer pack = new PackBuffer();
		// Same layout as __packGetAllUUIDs; only the method name sent with it differs.
		byte[] buffer = new byte[PackBuffer.sizeOfLong(uid) + 2];
		pack.setBuffer(buffer);
		pack.writeByte((byte) 1);
		pack.writeByte((byte) 2);
		pack.writeLong(uid);
		return buffer;
	}

	public static byte[] __packSaveDevice(long uid, IBeacon name) {
		PackBuffer pack = new PackBuffer();
		// name.size() supplies the packed length of the struct, which packData then writes; a null
		// name throws NullPointerException here, before anything is sent.
		byte[] buffer = new byte[PackBuffer.sizeOfLong(uid) + 3 + name.size()];
		pack.setBuffer(buffer);
		pack.writeByte((byte) 2);
		pack.writeByte((byte) 2);
		pack.writeLong(uid);
		pack.writeByte((byte) 6);
		name.packData(pack);
		return buffer;
	}

	public static byte[] __packSignIn(long registId, String name, String company, int ctype) {
		PackBuffer pack = new PackBuffer();
		// 5 is the count byte plus four tags, one each for registId, name, company and ctype.
		byte[] buffer = new byte[PackBuffer.sizeOfLong(registId) + 5
				+ PackBuffer.sizeOfString(name)
				+ PackBuffer.sizeOfString(company)
				+ PackBuffer.sizeOfInt(ctype)];
		pack.setBuffer(buffer);
		pack.writeByte((byte) 4);
		pack.writeByte((byte) 2);
		pack.writeLong(registId);
		pack.writeByte((byte) 3);
		pack.writeString(name);
		pack.writeByte((byte) 3);
		pack.writeString(company);
		pack.writeByte((byte) 2);
		pack.writeInt(ctype);
		return buffer;
	}

	public static byte[] __packVerifyDevice(long uid, ArrayList<String> deviceName) {
		PackBuffer pack = new PackBuffer();
		// 4 covers the count byte, the uid tag, the list tag and the element-type tag written
		// after it.
		int capacity = PackBuffer.sizeOfLong(uid) + 4;
		// A null list is sent as a single 0 byte instead of a length, so one byte is reserved for
		// it; an empty list instead takes sizeOfInt(0) for its length.
		if (deviceName == null) {
			capacity++;
		}
		else {
			capacity += PackBuffer.sizeOfInt(deviceName.size());
			for (int i = 0; i < deviceName.size(); ++i) {
				capacity += PackBuffer.sizeOfString(deviceName.get(i));
			}
		}
		byte[] buffer = new byte[capacity];
		pack.setBuffer(buffer);
		pack.writeByte((byte) 2);
		pack.writeByte((byte) 2);
		pack.writeLong(uid);
		pack.writeByte((byte) 4);
		// Element type of the list: strings.
		pack.writeByte((byte) 3);
		if (deviceName == null) {
			pack.writeByte((byte) 0);
		}
		else {
			pack.writeInt(deviceName.size());
			for (int i = 0; i < deviceName.size(); ++i) {
				pack.writeString(deviceName.get(i));
			}
		}
		return buffer;
	}

	public static int __unpackGenIBeaconId(ResponseNode node, StringHolder uuid) {
		// A non-zero transport-level code from the node is returned as is, and the payload is not
		// read.
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			// The first int of the payload is the service's own return code; a payload too short
			// for it yields -90006.
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		try {
			// The result field needs at least a one-byte header; a reply without it falls into the
			// catch below.
			if (pack.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (! PackBuffer.checkType(pack.readHeader().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uuid.setValue(pack.readString());

		}
		catch (PackException e) {
			// A decode failure leaves a non-zero service code untouched and turns a zero into
			// -90006, so a broken reply is never reported as success; e.g. code 0 with a truncated
			// string returns -90006, and code 7 returns 7.
			retcode_ = retcode_ != 0 ? retcode_ : -90006;
		}
		return retcode_;
	}

	public static int __unpackGetAllUUIDs(ResponseNode node, ArrayList<String> uuids) {
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		try {
			if (pack.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Expects the list tag (4), then an int length and that many strings.
			if (! PackBuffer.checkType(pack.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count = pack.readInt();
			// The length must lie in 0..10485760 before ensureCapacity allocates for it, so a
			// corrupt length cannot request a negative or oversized array.
			if (count > 10485760 || count < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			uuids.ensureCapacity(count);
			// Strings are appended to the caller's list, so entries already in it stay, and on a
			// failure mid-list the strings read so far remain.
			for (int i = 0; i < count; ++i) {
				uuids.add(pack.readString());
			}

		}
		catch (PackException e) {
			retcode_ = retcode_ != 0 ? retcode_ : -90006;
		}
		return retcode_;
	}

	public static int __unpackGetDevice(ResponseNode node, IBeacon body) {
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		try {
			if (pack.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Expects a struct (6); body.unpackData reads its fields into the given object in
			// place.
			if (! PackBuffer.checkType(pack.readHeader().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (body == null) body = new IBeacon();
			body.unpackData(pack);

		}
		catch (PackException e) {
			retcode_ = retcode_ != 0 ? retcode_ : -90006;
		}
		return retcode_;
	}

	public static int __unpackGetIBeaconIds(ResponseNode node, ArrayList<String> uuids) {
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		try {
			if (pack.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Same decoding as __unpackGetAllUUIDs, filling uuids from this reply.
			if (! PackBuffer.checkType(pack.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count = pack.readInt();
			if (count > 10485760 || count < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			uuids.ensureCapacity(count);
			for (int i = 0; i < count; ++i) {
				uuids.add(pack.readString());
			}

		}
		catch (PackException e) {
			retcode_ = retcode_ != 0 ? retcode_ : -90006;
		}
		return retcode_;
	}

	public static int __unpackSaveDevice(ResponseNode node) {
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		// The saveDevice reply carries only the service code; any bytes after it are not examined.
		return retcode_;
	}

	public static int __unpackSignIn(ResponseNode node, IntHolder result) {
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		try {
			if (pack.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (! PackBuffer.checkType(pack.readHeader().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// result receives the int only when the read succeeds; otherwise it keeps whatever
			// value it had.
			result.setValue(pack.readInt());

		}
		catch (PackException e) {
			retcode_ = retcode_ != 0 ? retcode_ : -90006;
		}
		return retcode_;
	}

	public static int __unpackVerifyDevice(ResponseNode node, ArrayList<String> deviceName) {
		int retcode = node.getRetcode();
		if (retcode != 0) return retcode;

		PackBuffer pack = new PackBuffer();
		pack.setData(node.getRspdata());
		int retcode_;
		try {
			retcode_ = pack.readInt();
		}
		catch (PackException e) {
			return -90006;
		}

		try {
			if (pack.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (! PackBuffer.checkType(pack.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count = pack.readInt();
			if (count > 10485760 || count < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Fills the list given here, which in verifyDevice is the separate output list, not
			// the one that was sent.
			deviceName.ensureCapacity(count);
			for (int i = 0; i < count; ++i) {
				deviceName.add(pack.readString());
			}

		}
		catch (PackException e) {
			retcode_ = retcode_ != 0 ? retcode_ : -90006;
		}
		return retcode_;
	}


	/**
	 * Double-checked locking: the unlocked check is the fast path once the client exists, and the
	 * second check under the lock stops two racing first callers from each creating an instance.
	 */
	public static SignInIBeaconClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		try {
			if (uniqInstance != null) {
				return uniqInstance;
			}
			uniqInstance = new SignInIBeaconClient();
		} finally {
			uniqLock_.unlock();
		}
		return uniqInstance;
	}

	/**
	 * The boolean is asyncCall's result; the operation's outcome arrives later through the
	 * callback.
	 */
	public boolean async_genIBeaconId(long uid, String minorstr, GenIBeaconIdCallback callback) {
		return async_genIBeaconId(uid, minorstr, callback, 10000, true);
	}

	public boolean async_getAllUUIDs(long uid, GetAllUUIDsCallback callback) {
		return async_getAllUUIDs(uid, callback, 10000, true);
	}

	public boolean async_getDevice(long uid, long id, GetDeviceCallback callback) {
		return async_getDevice(uid, id, callback, 10000, true);
	}

	public boolean async_getIBeaconIds(long uid, GetIBeaconIdsCallback callback) {
		return async_getIBeaconIds(uid, callback, 10000, true);
	}

	public boolean async_saveDevice(long uid, IBeacon name, SaveDeviceCallback callback) {
		return async_saveDevice(uid, name, callback, 10000, true);
	}

	public boolean async_signIn(long registId, String name, String company, int ctype, SignInCallback callback) {
		return async_signIn(registId, name, company, ctype, callback, 10000, true);
	}

	public boolean async_verifyDevice(long uid, ArrayList<String> deviceName, VerifyDeviceCallback callback) {
		return async_verifyDevice(uid, deviceName, callback, 10000, true);
	}

	/**
	 * Blocking short overloads with the same defaults; they return the code from the matching
	 * __unpack.
	 */
	public int genIBeaconId(long uid, String minorstr, StringHolder uuid) {
		return genIBeaconId(uid, minorstr, uuid, 10000, true);
	}

	public int getAllUUIDs(long uid, ArrayList<String> uuids) {
		return getAllUUIDs(uid, uuids, 10000, true);
	}

	public int getDevice(long uid, long id, IBeacon body) {
		return getDevice(uid, id, body, 10000, true);
	}

	public int getIBeaconIds(long uid, ArrayList<String> uuids) {
		return getIBeaconIds(uid, uuids, 10000, true);
	}

	public int saveDevice(long uid, IBeacon name) {
		return saveDevice(uid, name, 10000, true);
	}

	public int signIn(long registId, String name, String company, int ctype, IntHolder result) {
		return signIn(registId, name, company, ctype, result, 10000, true);
	}

	public int verifyDevice(long uid, ArrayList<String> deviceName, ArrayList<String> outDeviceName) {
		return verifyDevice(uid, deviceName, outDeviceName, 10000, true);
	}

	/**
	 * The request is packed on the calling thread before asyncCall, so a packing error, such as a
	 * null IBeacon in async_saveDevice, is thrown here and never reaches the callback.
	 */
	public boolean async_genIBeaconId(long uid, String minorstr, GenIBeaconIdCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "genIBeaconId", __packGenIBeaconId(uid, minorstr), callback, timeout, usetcp);
	}

	public boolean async_getAllUUIDs(long uid, GetAllUUIDsCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "getAllUUIDs", __packGetAllUUIDs(uid), callback, timeout, usetcp);
	}

	public boolean async_getDevice(long uid, long id, GetDeviceCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "getDevice", __packGetDevice(uid, id), callback, timeout, usetcp);
	}

	public boolean async_getIBeaconIds(long uid, GetIBeaconIdsCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "getIBeaconIds", __packGetIBeaconIds(uid), callback, timeout, usetcp);
	}

	public boolean async_saveDevice(long uid, IBeacon name, SaveDeviceCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "saveDevice", __packSaveDevice(uid, name), callback, timeout, usetcp);
	}

	public boolean async_signIn(long registId, String name, String company, int ctype, SignInCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "signIn", __packSignIn(registId, name, company, ctype), callback, timeout, usetcp);
	}

	public boolean async_verifyDevice(long uid, ArrayList<String> deviceName, VerifyDeviceCallback callback, int timeout, boolean usetcp) {
		return asyncCall("SignInIBeacon", "verifyDevice", __packVerifyDevice(uid, deviceName), callback, timeout, usetcp);
	}

	/**
	 * invoke's ResponseNode is unpacked directly; the service and method strings are the same pair
	 * used by the async form.
	 */
	public int genIBeaconId(long uid, String minorstr, StringHolder uuid, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "genIBeaconId", __packGenIBeaconId(uid, minorstr), timeout, usetcp);
		return __unpackGenIBeaconId(rsp, uuid);
	}

	public int getAllUUIDs(long uid, ArrayList<String> uuids, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "getAllUUIDs", __packGetAllUUIDs(uid), timeout, usetcp);
		return __unpackGetAllUUIDs(rsp, uuids);
	}

	public int getDevice(long uid, long id, IBeacon body, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "getDevice", __packGetDevice(uid, id), timeout, usetcp);
		return __unpackGetDevice(rsp, body);
	}

	public int getIBeaconIds(long uid, ArrayList<String> uuids, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "getIBeaconIds", __packGetIBeaconIds(uid), timeout, usetcp);
		return __unpackGetIBeaconIds(rsp, uuids);
	}

	public int saveDevice(long uid, IBeacon name, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "saveDevice", __packSaveDevice(uid, name), timeout, usetcp);
		return __unpackSaveDevice(rsp);
	}

	public int signIn(long registId, String name, String company, int ctype, IntHolder result, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "signIn", __packSignIn(registId, name, company, ctype), timeout, usetcp);
		return __unpackSignIn(rsp, result);
	}

	/**
	 * deviceName is only sent; names from the reply are appended to outDeviceName.
	 */
	public int verifyDevice(long uid, ArrayList<String> deviceName, ArrayList<String> outDeviceName, int timeout, boolean usetcp) {
		ResponseNode rsp = invoke("SignInIBeacon", "verifyDevice", __packVerifyDevice(uid, deviceName), timeout, usetcp);
		return __unpackVerifyDevice(rsp, outDeviceName);
	}

}
