/*
 * Client for RoleReadService's getPostManageDeptAdmin call. The request is a map from long keys to
 * ints, packed into an exact-size byte array. It can be sent synchronously through invoke, which
 * returns the decoded result, or asynchronously through asyncCall, where a
 * GetPostManageDeptAdminCallback decodes the reply with the same static unpack method. A single
 * shared instance comes from get().
 */
package com.belrebex.protocol.roleservice;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class RoleReadServiceClient extends AaceInvoker {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile lets the lock-free first check in get() see a fully published instance.
	 */
	private static volatile RoleReadServiceClient uniqInstance = null;
	
	static public byte[] __packGetPostManageDeptAdmin(TreeMap<Long, Integer> postCodeZonemapping) {
		PackBuffer ibuff = new PackBuffer();
		int packsize = 0;
		
		
		// Four bytes for the four fixed tags written below. A null map adds 1 for its zero tag.
		// Otherwise the count is added, plus a long key and an int value per entry.
		packsize += 4;
		if (postCodeZonemapping == null) {
			packsize += 1;
		}else {
			packsize += PackBuffer.sizeOfInt(postCodeZonemapping.size());
			// Keys and values are unboxed here and in the write loop, so every entry must have a
			// non-null key and value.
			for (Map.Entry<java.lang.Long, java.lang.Integer> iter : postCodeZonemapping.entrySet()) {
				packsize += (PackBuffer.sizeOfLong(iter.getKey()) + PackBuffer.sizeOfInt(iter.getValue()));
			}
		}
		// The array is sized exactly from the sum above, so the size arithmetic and the write
		// sequence below must change together.
		byte[] __pack_buffer = new byte[packsize];
		ibuff.useBuffer(__pack_buffer);	

			
		
		ibuff.writeTag((byte)1);
		ibuff.writeTag((byte)5);
		ibuff.writeTag((byte)2);
		ibuff.writeTag((byte)2);
		if (postCodeZonemapping == null) {
			ibuff.writeTag((byte)0);
		}else {
			ibuff.writeInt(postCodeZonemapping.size());
			for (Map.Entry<java.lang.Long, java.lang.Integer> iter : postCodeZonemapping.entrySet()) {
				ibuff.writeLong(iter.getKey());
				ibuff.writeInt(iter.getValue());
			}
		}

		return __pack_buffer;
	}

	static public int __unpackGetPostManageDeptAdmin( ResponseNode rsp, TreeMap<Long, PostManageDeptAdmins> _return) {
		byte[] rspContent = rsp.getRspdata();
		int retcode = rsp.getRetcode();
		// A nonzero transport code is returned as is, and _return is left untouched.
		if (retcode != 0) {
			return retcode;
		}
		PackBuffer obuff = new PackBuffer();
		obuff.reset(rspContent);
		try {
			// The first int in the body is the service's own code. If it cannot be read, the
			// result is -90006.
			retcode = obuff.readInt();
		}
		catch (PackException exp) {
			return -90006;
		}
		try {

			int _len = 0;
			_len = obuff.readByte();
			// The reply must declare at least one field, followed by a map tag and a count within
			// 0..10485760.
			if (_len < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.matchesType(obuff.readTag().type, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_len = obuff.readInt();
			if (_len > 10485760 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}		
			// Each entry is a long key followed by a packed PostManageDeptAdmins. Entries are put
			// into the caller's map as they are decoded, so a later failure leaves earlier entries
			// in place.
			for (int i__return = 0; i__return < _len; ++i__return) {
				java.lang.Long key__return = new java.lang.Long(obuff.readLong());
				PostManageDeptAdmins val__return = new PostManageDeptAdmins();
				val__return.unpackData(obuff);
				_return.put(key__return, val__return);
			}		
		} catch (PackException exp) {
			// A decode failure becomes -90006 only when the service reported 0. A nonzero service
			// code is kept, since it already signals the failure.
			if (retcode == 0) {
				retcode = -90006;
			}			
		}
		return retcode;
	}

	/**
	 * The unlocked check returns quickly once the instance exists. The second check under the lock
	 * ensures that concurrent first callers create only one instance.
	 */
	public static RoleReadServiceClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		} else {
			uniqInstance = new RoleReadServiceClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_getPostManageDeptAdmin(TreeMap<Long, Integer> postCodeZonemapping, GetPostManageDeptAdminCallback cb) {
		// The short overloads use timeout 30000 and useshort true.
		return async_getPostManageDeptAdmin(postCodeZonemapping, cb, 30000, true);
	}

	public int getPostManageDeptAdmin(TreeMap<Long, Integer> postCodeZonemapping, TreeMap<Long, PostManageDeptAdmins> _return) {
		return getPostManageDeptAdmin(postCodeZonemapping, _return, 30000, true);
	}

	public boolean async_getPostManageDeptAdmin(TreeMap<Long, Integer> postCodeZonemapping, GetPostManageDeptAdminCallback cb, int timeout, boolean useshort) {
		byte[] __req = __packGetPostManageDeptAdmin(postCodeZonemapping);
		return asyncCall("RoleReadService", "getPostManageDeptAdmin", __req, cb, timeout, useshort);
	}

	public int getPostManageDeptAdmin(TreeMap<Long, Integer> postCodeZonemapping, TreeMap<Long, PostManageDeptAdmins> _return, int timeout, boolean useshort) {
		byte[] __req = __packGetPostManageDeptAdmin(postCodeZonemapping);
		ResponseNode rspnd = invoke("RoleReadService", "getPostManageDeptAdmin", __req, timeout, useshort);
		int retcode = __unpackGetPostManageDeptAdmin(rspnd, _return);
		return retcode;
	}

}
