/*
 * Client for the EnterpriseServe service with two calls, chinaMobile and serverList. Each call is
 * offered synchronously, through invoke returning an int code, and asynchronously, through
 * asyncCall handing the reply to a callback. Both calls pack the same EntServerParam request
 * shape. Both unpack a response that starts with an int code followed by a one-field record. One
 * shared instance is obtained through get().
 */
package com.belrebex.protocol.enterpriseserve;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.ChinaMobileInfo;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.EntServerParam;

import java.util.concurrent.locks.ReentrantLock;

public class EnterpriseServeClient extends AaceInvoker {

	public static byte[] __packChinaMobile(EntServerParam req) {
		PackBuffer bb = new PackBuffer();
		// The array is sized exactly: 2 bytes for the two bytes written below plus req.size(), so
		// req.size() must equal what req.packData writes.
		byte[] key = new byte[2 + req.size()];
		bb.setOutBuffer(key);
		bb.putByte((byte) 1);
		bb.putByte((byte) 6);
		req.packData(bb);
		return key;
	}

	public static byte[] __packServerList(EntServerParam req) {
		PackBuffer bb = new PackBuffer();
		byte[] key = new byte[2 + req.size()];
		bb.setOutBuffer(key);
		bb.putByte((byte) 1);
		bb.putByte((byte) 6);
		req.packData(bb);
		return key;
	}

	public static int __unpackChinaMobile(ResponseNode node, ChinaMobileInfo info) {
		// A nonzero return code on the node is passed straight back, and the payload is not read.
		int returnCode = node.getRetcode();
		if (returnCode != 0) {
			return returnCode;
		}
		PackBuffer bb = new PackBuffer();
		bb.setInBuffer(node.getRspdata());
		int _sz;
		try {
			// The payload begins with an int, which becomes the method's result on success; if
			// even that int cannot be read, -90006 is returned.
			_sz = bb.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldCnt = bb.getByte();
			if (fieldCnt < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(bb.getField().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// When no target object is given, a local one still consumes the record, so a
			// malformed payload still produces an error code.
			if (info == null) {
				info = new ChinaMobileInfo();
			}
			info.unpackData(bb);
		} catch (PackException e) {
			// On a parse failure a nonzero leading int is still returned, and only a leading 0 is
			// replaced by -90006, so a caller never sees 0 after a decoding error.
			return _sz != 0 ? _sz : -90006;
		}
		return _sz;
	}

	public static int __unpackServerList(ResponseNode node, EntServerInfo info) {
		int returnCode = node.getRetcode();
		if (returnCode != 0) {
			return returnCode;
		}
		PackBuffer bb = new PackBuffer();
		bb.setInBuffer(node.getRspdata());
		int _sz;
		try {
			_sz = bb.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldCnt = bb.getByte();
			if (fieldCnt < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(bb.getField().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Same null handling as in __unpackChinaMobile: a local EntServerInfo consumes the
			// record so that decoding errors are still reported.
			if (info == null) {
				info = new EntServerInfo();
			}
			info.unpackData(bb);
		} catch (PackException e) {
			return _sz != 0 ? _sz : -90006;
		}
		return _sz;
	}

	public boolean async_chinaMobile(EntServerParam req, ChinaMobileCallback callback) {
		// Defaults are a timeout of 10000 and terminatable set to true; the four-argument
		// overloads let a caller choose both.
		return async_chinaMobile(req, callback, 10000, true);
	}

	public int chinaMobile(EntServerParam req, ChinaMobileInfo info) {
		return chinaMobile(req, info, 10000, true);
	}

	public boolean async_chinaMobile(EntServerParam req, ChinaMobileCallback callback, int timeout, boolean terminatable) {
		return asyncCall("EnterpriseServe", "chinaMobile", __packChinaMobile(req), callback, timeout, terminatable);
	}

	public int chinaMobile(EntServerParam req, ChinaMobileInfo info, int timeout, boolean terminatable) {
		ResponseNode node = invoke("EnterpriseServe", "chinaMobile", __packChinaMobile(req), timeout, terminatable);
		return __unpackChinaMobile(node, info);
	}

	public boolean async_serverList(EntServerParam req, ServerListCallback callback) {
		return async_serverList(req, callback, 10000, true);
	}

	public int serverList(EntServerParam req, EntServerInfo info) {
		return serverList(req, info, 10000, true);
	}

	public boolean async_serverList(EntServerParam req, ServerListCallback callback, int timeout, boolean terminatable) {
		return asyncCall("EnterpriseServe", "serverList", __packServerList(req), callback, timeout, terminatable);
	}

	public int serverList(EntServerParam req, EntServerInfo info, int timeout, boolean terminatable) {
		ResponseNode node = invoke("EnterpriseServe", "serverList", __packServerList(req), timeout, terminatable);
		return __unpackServerList(node, info);
	}

	private static volatile EnterpriseServeClient uniqInstance = null;
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * Double-checked locking: the unlocked check is the fast path once the instance exists. The
	 * second check under uniqLock_ stops two racing threads from each building an instance. The
	 * volatile field makes the published reference visible to other threads.
	 */
	public static EnterpriseServeClient get() {
		if (uniqInstance != null)
			return uniqInstance;
		
		uniqLock_.lock();

		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		} else {
			uniqInstance = new EnterpriseServeClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}
}
