/*
 * Client for the remote ClientOrgAdmin service. Each operation has three parts. A static __pack
 * method writes the arguments into a byte array sized exactly for them. A blocking method sends
 * those bytes by name through invoke and decodes the reply at once. An async_ method hands the
 * same bytes and a callback to asyncCall. Decoding lives in static __unpack methods so that
 * callbacks such as GetOrgAdminInfoCallback can reuse them without an instance. The shorter
 * overloads pass a timeout of 10000 and encrypt set to true, and get() lazily creates one shared
 * instance.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class ClientOrgAdminClient extends AaceInvoker
{
	/**
	 * A nonzero retcode from the response node is returned as is, before the body is read.
	 * Otherwise the first int of the body is the result, and -90006 is returned when that int
	 * cannot be read; for example, retcode 0 with a body holding 3 gives 3.
	 */
	public static int __unpackAddOrgAdmin(ResponseNode rsn)
	{
		int ret = rsn.getRetcode();
		if(ret != 0)
			return ret;
		
		PackBuffer _unpack_os = new PackBuffer();
		_unpack_os.setInBuffer(rsn.getRspdata());
		int _unpack_ret;
		try
		{
			_unpack_ret = _unpack_os.unpackInt();
		}
		catch(PackException ex)
		{
			return -90006;
		}
		return _unpack_ret;
	}
	
	public int addOrgAdmin(long orgId, AdminCacheInfo adminCacheInfo, boolean isleader)
	{
		// Same as the full overload with timeout 10000 and encrypt true; every short overload
		// below follows this rule.
		return addOrgAdmin(orgId, adminCacheInfo, isleader, 10000, true);
	}
	
	public int addOrgAdmin(long orgId, AdminCacheInfo adminCacheInfo, boolean isleader, int timeout, boolean encrypt)
	{
		// Packing runs before invoke, so a null adminCacheInfo throws a NullPointerException
		// inside __packAddOrgAdmin and nothing is sent.
		return __unpackAddOrgAdmin(invoke("ClientOrgAdmin", "addOrgAdmin", __packAddOrgAdmin(orgId, adminCacheInfo, isleader), timeout, encrypt));
	}
	
	public boolean async_addOrgAdmin(long orgId, AdminCacheInfo adminCacheInfo, boolean isleader, AddOrgAdminCallback callback)
	{
		return async_addOrgAdmin(orgId, adminCacheInfo, isleader, callback, 10000, true);
	}
	
	public boolean async_addOrgAdmin(long orgId, AdminCacheInfo adminCacheInfo, boolean isleader, AddOrgAdminCallback callback, int timeout, boolean encrypt)
	{
		// Returns only asyncCall's boolean; the reply is decoded later by the callback, not here.
		return asyncCall("ClientOrgAdmin", "addOrgAdmin", __packAddOrgAdmin(orgId, adminCacheInfo, isleader), callback, timeout, encrypt);
	}
	
	public static byte[] __packAddOrgAdmin(long orgId, AdminCacheInfo adminCacheInfo, boolean isleader)
	{
		PackBuffer _pack_os = new PackBuffer();
		// Exact size: 5 covers the field-count byte, the three tag bytes and the one byte left for
		// isleader, while sizeLong and adminCacheInfo.size() cover the other two values, so size()
		// must agree with what packData writes.
		byte[] _pack_tmpbuf = new byte[PackBuffer.sizeLong(orgId) + 5 + adminCacheInfo.size()];
		_pack_os.setOutBuffer(_pack_tmpbuf);
		
		// field count
		_pack_os.packByte((byte) 3);
		// After the count, each field goes out as a tag byte then its value, in this fixed order;
		// changing the order or a tag changes the bytes sent.
		_pack_os.packByte((byte) 2);
		_pack_os.packLong(orgId);
		_pack_os.packByte((byte) 6);
		adminCacheInfo.packData(_pack_os);
		_pack_os.packByte((byte) 1);
		_pack_os.packBool(isleader);
		
		return _pack_tmpbuf;
	}
	
	
	/**
	 * Decodes exactly like __unpackAddOrgAdmin: a nonzero retcode is returned as is, otherwise the
	 * leading int of the body, or -90006 when that int is missing.
	 */
	public static int __unpackDelOrgAdminRole(ResponseNode rsn)
	{
		int ret = rsn.getRetcode();
		if(ret != 0)
			return ret;
		
		PackBuffer _unpack_os = new PackBuffer();
		_unpack_os.setInBuffer(rsn.getRspdata());
		int _unpack_ret;
		try
		{
			_unpack_ret = _unpack_os.unpackInt();
		}
		catch(PackException ex)
		{
			return -90006;
		}
		return _unpack_ret;
	}
	
	public int delOrgAdminRole(long orgId, ArrayList<String> mobiles, int role)
	{
		return delOrgAdminRole(orgId, mobiles, role, 10000, true);
	}
	
	public int delOrgAdminRole(long orgId, ArrayList<String> mobiles, int role, int timeout, boolean encrypt)
	{
		return __unpackDelOrgAdminRole(invoke("ClientOrgAdmin", "delOrgAdminRole", __packDelOrgAdminRole(orgId, mobiles, role), timeout, encrypt));
	}
	
	public boolean async_delOrgAdminRole(long orgId, ArrayList<String> mobiles, int role, DelOrgAdminRoleCallback callback)
	{
		return async_delOrgAdminRole(orgId, mobiles, role, callback, 10000, true);
	}
	
	public boolean async_delOrgAdminRole(long orgId, ArrayList<String> mobiles, int role, DelOrgAdminRoleCallback callback, int timeout, boolean encrypt)
	{
		return asyncCall("ClientOrgAdmin", "delOrgAdminRole", __packDelOrgAdminRole(orgId, mobiles, role), callback, timeout, encrypt);
	}
	
	public static byte[] __packDelOrgAdminRole(long orgId, ArrayList<String> mobiles, int role)
	{
		PackBuffer _pack_os = new PackBuffer();
		// The size is summed in the same order the pack calls run: count byte, tag, orgId, the two
		// tag bytes before the list, the list, then the role tag and role. Both parts must change
		// together, because the buffer is allocated once at this size.
		int _pack_size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1 + 1;
		// A null list costs one byte, the single 0 written below, instead of an int count plus
		// elements; an empty list is sent as packInt(0).
		if(mobiles == null)
		{
			_pack_size += 1;
		}
		else
		{
			_pack_size += PackBuffer.sizeInt(mobiles.size());
			for(int _j = 0; _j < mobiles.size(); ++_j)
			{
				_pack_size += PackBuffer.sizeString(mobiles.get(_j));
			}
		}
		_pack_size += 1 + PackBuffer.sizeInt(role);
		byte[] _pack_tmpbuf = new byte[_pack_size];
		_pack_os.setOutBuffer(_pack_tmpbuf);
		
		// field count
		_pack_os.packByte((byte) 3);
		_pack_os.packByte((byte) 2);
		_pack_os.packLong(orgId);
		_pack_os.packByte((byte) 4);
		// The byte after tag 4 equals the tag this file writes before a lone value of the list's
		// element type: 3 before packString here, 2 before packLong in the org id lists.
		_pack_os.packByte((byte) 3);
		if(mobiles == null)
		{
			_pack_os.packByte((byte) 0);
		}
		else
		{
			_pack_os.packInt(mobiles.size());
			for(int _j = 0; _j < mobiles.size(); ++_j)
			{
				_pack_os.packString(mobiles.get(_j));
			}
		}
		_pack_os.packByte((byte) 2);
		_pack_os.packInt(role);
		
		return _pack_tmpbuf;
	}
	
	
	/**
	 * After the result int, the body must hold a tag byte matching 5, an int entry count, and that
	 * many pairs of a long key and an AdminCacheInfo value, each put into orgs. Existing entries
	 * are not cleared, and equal keys are overwritten. On any decode error the server's result is
	 * returned if it is nonzero, else -90006, and pairs already put stay in orgs.
	 */
	public static int __unpackGetAdminOrgs(ResponseNode rsn, TreeMap<Long, AdminCacheInfo> orgs)
	{
		int ret = rsn.getRetcode();
		if(ret != 0)
			return ret;
		
		PackBuffer _unpack_os = new PackBuffer();
		_unpack_os.setInBuffer(rsn.getRspdata());
		int _unpack_ret;
		try
		{
			_unpack_ret = _unpack_os.unpackInt();
		}
		catch(PackException ex)
		{
			return -90006;
		}
		try
		{
			// A body that ends right after the result int lands in the catch: a result of 7 then
			// returns 7, while a result of 0 returns -90006.
			if (_unpack_os.remaining() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(_unpack_os.unpackFieldType().baseType, (byte) 5))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
			int _mapSize = _unpack_os.unpackInt();
			// The count is checked before looping, so a negative or oversized value fails at once
			// instead of driving the loop.
			if(_mapSize > 10485760 || _mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int _j = 0; _j < _mapSize; ++_j)
			{
				Long _key = new Long(_unpack_os.unpackLong());
				AdminCacheInfo _value = new AdminCacheInfo();
				_value.unpackData(_unpack_os);
				orgs.put(_key, _value);
			}
		}
		catch(PackException ex)
		{
			if(_unpack_ret != 0)
				return _unpack_ret;
			return -90006;
		}
		return _unpack_ret;
	}
	
	/**
	 * orgs is an output parameter filled only when the retcode is 0; pass an empty map to see just
	 * this reply.
	 */
	public int getAdminOrgs(ArrayList<Long> orgIds, String mobile, TreeMap<Long, AdminCacheInfo> orgs)
	{
		return getAdminOrgs(orgIds, mobile, orgs, 10000, true);
	}
	
	public int getAdminOrgs(ArrayList<Long> orgIds, String mobile, TreeMap<Long, AdminCacheInfo> orgs, int timeout, boolean encrypt)
	{
		return __unpackGetAdminOrgs(invoke("ClientOrgAdmin", "getAdminOrgs", __packGetAdminOrgs(orgIds, mobile), timeout, encrypt), orgs);
	}
	
	public boolean async_getAdminOrgs(ArrayList<Long> orgIds, String mobile, GetAdminOrgsCallback callback)
	{
		return async_getAdminOrgs(orgIds, mobile, callback, 10000, true);
	}
	
	public boolean async_getAdminOrgs(ArrayList<Long> orgIds, String mobile, GetAdminOrgsCallback callback, int timeout, boolean encrypt)
	{
		return asyncCall("ClientOrgAdmin", "getAdminOrgs", __packGetAdminOrgs(orgIds, mobile), callback, timeout, encrypt);
	}
	
	public static byte[] __packGetAdminOrgs(ArrayList<Long> orgIds, String mobile)
	{
		PackBuffer _pack_os = new PackBuffer();
		int _pack_size = 1 + 1 + 1;
		if(orgIds == null)
		{
			_pack_size += 1;
		}
		else
		{
			_pack_size += PackBuffer.sizeInt(orgIds.size());
			for(int _j = 0; _j < orgIds.size(); ++_j)
			{
				_pack_size += PackBuffer.sizeLong(orgIds.get(_j).longValue());
			}
		}
		_pack_size += 1 + PackBuffer.sizeString(mobile);
		byte[] _pack_tmpbuf = new byte[_pack_size];
		_pack_os.setOutBuffer(_pack_tmpbuf);
		
		// field count
		_pack_os.packByte((byte) 2);
		_pack_os.packByte((byte) 4);
		_pack_os.packByte((byte) 2);
		if(orgIds == null)
		{
			_pack_os.packByte((byte) 0);
		}
		else
		{
			_pack_os.packInt(orgIds.size());
			for(int _j = 0; _j < orgIds.size(); ++_j)
			{
				_pack_os.packLong(orgIds.get(_j).longValue());
			}
		}
		_pack_os.packByte((byte) 3);
		_pack_os.packString(mobile);
		
		return _pack_tmpbuf;
	}
	
	
	/**
	 * Decodes like __unpackGetAdminOrgs, but expects tag 4 and a list count. Each AdminCacheInfo
	 * is appended after any items adminCacheInfos already holds. Errors give the nonzero server
	 * result if there is one, else -90006, and items added before the failure stay in the list.
	 */
	public static int __unpackGetOrgAdminByDeptRole(ResponseNode rsn, ArrayList<AdminCacheInfo> adminCacheInfos)
	{
		int ret = rsn.getRetcode();
		if(ret != 0)
			return ret;
		
		PackBuffer _unpack_os = new PackBuffer();
		_unpack_os.setInBuffer(rsn.getRspdata());
		int _unpack_ret;
		try
		{
			_unpack_ret = _unpack_os.unpackInt();
		}
		catch(PackException ex)
		{
			return -90006;
		}
		try
		{
			if (_unpack_os.remaining() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(_unpack_os.unpackFieldType().baseType, (byte) 4))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
			int _vectorSize = _unpack_os.unpackInt();
			if(_vectorSize > 10485760 || _vectorSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Space is reserved once for the whole count, which the check above has already capped
			// at 10485760.
			adminCacheInfos.ensureCapacity(_vectorSize);
			for(int _j = 0; _j < _vectorSize; ++_j)
			{
				AdminCacheInfo _value = new AdminCacheInfo();
				_value.unpackData(_unpack_os);
				adminCacheInfos.add(_value);
			}
		}
		catch(PackException ex)
		{
			if(_unpack_ret != 0)
				return _unpack_ret;
			return -90006;
		}
		return _unpack_ret;
	}
	
	public int getOrgAdminByDeptRole(long deptId, long orgId, int role, ArrayList<AdminCacheInfo> adminCacheInfos)
	{
		return getOrgAdminByDeptRole(deptId, orgId, role, adminCacheInfos, 10000, true);
	}
	
	public int getOrgAdminByDeptRole(long deptId, long orgId, int role, ArrayList<AdminCacheInfo> adminCacheInfos, int timeout, boolean encrypt)
	{
		return __unpackGetOrgAdminByDeptRole(invoke("ClientOrgAdmin", "getOrgAdminByDeptRole", __packGetOrgAdminByDeptRole(deptId, orgId, role), timeout, encrypt), adminCacheInfos);
	}
	
	public boolean async_getOrgAdminByDeptRole(long deptId, long orgId, int role, GetOrgAdminByDeptRoleCallback callback)
	{
		return async_getOrgAdminByDeptRole(deptId, orgId, role, callback, 10000, true);
	}
	
	public boolean async_getOrgAdminByDeptRole(long deptId, long orgId, int role, GetOrgAdminByDeptRoleCallback callback, int timeout, boolean encrypt)
	{
		return asyncCall("ClientOrgAdmin", "getOrgAdminByDeptRole", __packGetOrgAdminByDeptRole(deptId, orgId, role), callback, timeout, encrypt);
	}
	
	public static byte[] __packGetOrgAdminByDeptRole(long deptId, long orgId, int role)
	{
		PackBuffer _pack_os = new PackBuffer();
		// Fixed size: 4 covers the count byte and the three tag bytes, since each field is a tag 2
		// followed by its value.
		byte[] _pack_tmpbuf = new byte[PackBuffer.sizeLong(deptId) + 4 + PackBuffer.sizeLong(orgId) + PackBuffer.sizeInt(role)];
		_pack_os.setOutBuffer(_pack_tmpbuf);
		
		// field count
		_pack_os.packByte((byte) 3);
		_pack_os.packByte((byte) 2);
		_pack_os.packLong(deptId);
		_pack_os.packByte((byte) 2);
		_pack_os.packLong(orgId);
		_pack_os.packByte((byte) 2);
		_pack_os.packInt(role);
		
		return _pack_tmpbuf;
	}
	
	
	/**
	 * Decodes a map whose values are lists. After tag 5 and the entry count, each entry is a long
	 * key, an int list count and that many AdminCacheInfo items. The inner lists are read with no
	 * tag byte of their own. Errors follow the same rule as the other decoders, and entries
	 * already put stay in orgRelates.
	 */
	public static int __unpackGetOrgAdminInfo(ResponseNode rsn, TreeMap<Long, ArrayList<AdminCacheInfo>> orgRelates)
	{
		int ret = rsn.getRetcode();
		if(ret != 0)
			return ret;
		
		PackBuffer _unpack_os = new PackBuffer();
		_unpack_os.setInBuffer(rsn.getRspdata());
		int _unpack_ret;
		try
		{
			_unpack_ret = _unpack_os.unpackInt();
		}
		catch(PackException ex)
		{
			return -90006;
		}
		try
		{
			if (_unpack_os.remaining() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		
			if (!PackBuffer.matchType(_unpack_os.unpackFieldType().baseType, (byte) 5))
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
		
			int _mapSize = _unpack_os.unpackInt();
			if(_mapSize > 10485760 || _mapSize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int _j = 0; _j < _mapSize; ++_j)
			{
				Long _key = new Long(_unpack_os.unpackLong());
				int _vectorSize = _unpack_os.unpackInt();
				if(_vectorSize > 10485760 || _vectorSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// An entry with count 0 is stored as null, not as an empty list. A reply entry for
				// key 12 with no items makes orgRelates.get(12L) return null, so readers must
				// check for null.
				ArrayList<AdminCacheInfo> _value = _vectorSize > 0 ? new ArrayList<AdminCacheInfo>(_vectorSize) : null;
				for(int _i = 0; _i < _vectorSize; ++_i)
				{
					AdminCacheInfo _value_i = new AdminCacheInfo();
					_value_i.unpackData(_unpack_os);
					_value.add(_value_i);
				}
				orgRelates.put(_key, _value);
			}
		}
		catch(PackException ex)
		{
			if(_unpack_ret != 0)
				return _unpack_ret;
			return -90006;
		}
		return _unpack_ret;
	}
	
	public int getOrgAdminInfo(ArrayList<Long> orgIds, boolean ignoreDataRole, TreeMap<Long, ArrayList<AdminCacheInfo>> orgRelates)
	{
		return getOrgAdminInfo(orgIds, ignoreDataRole, orgRelates, 10000, true);
	}
	
	public int getOrgAdminInfo(ArrayList<Long> orgIds, boolean ignoreDataRole, TreeMap<Long, ArrayList<AdminCacheInfo>> orgRelates, int timeout, boolean encrypt)
	{
		return __unpackGetOrgAdminInfo(invoke("ClientOrgAdmin", "getOrgAdminInfo", __packGetOrgAdminInfo(orgIds, ignoreDataRole), timeout, encrypt), orgRelates);
	}
	
	public boolean async_getOrgAdminInfo(ArrayList<Long> orgIds, boolean ignoreDataRole, GetOrgAdminInfoCallback callback)
	{
		return async_getOrgAdminInfo(orgIds, ignoreDataRole, callback, 10000, true);
	}
	
	public boolean async_getOrgAdminInfo(ArrayList<Long> orgIds, boolean ignoreDataRole, GetOrgAdminInfoCallback callback, int timeout, boolean encrypt)
	{
		return asyncCall("ClientOrgAdmin", "getOrgAdminInfo", __packGetOrgAdminInfo(orgIds, ignoreDataRole), callback, timeout, encrypt);
	}
	
	public static byte[] __packGetOrgAdminInfo(ArrayList<Long> orgIds, boolean ignoreDataRole)
	{
		PackBuffer _pack_os = new PackBuffer();
		int _pack_size = 1 + 1 + 1;
		if(orgIds == null)
		{
			_pack_size += 1;
		}
		else
		{
			_pack_size += PackBuffer.sizeInt(orgIds.size());
			for(int _j = 0; _j < orgIds.size(); ++_j)
			{
				_pack_size += PackBuffer.sizeLong(orgIds.get(_j).longValue());
			}
		}
		// the boolean field is only sent when it is true
		_pack_size += ignoreDataRole ? 1 + 1 : 0;
		// Example: orgIds null with ignoreDataRole false gives 3 + 1 = 4 bytes (count 1, tags 4
		// and 2, a 0). With ignoreDataRole true, the tag 1 and the bool are added, making 6 bytes
		// with count 2.
		byte[] _pack_tmpbuf = new byte[_pack_size];
		_pack_os.setOutBuffer(_pack_tmpbuf);
		
		// field count
		_pack_os.packByte((byte) (1 + (ignoreDataRole ? 1 : 0)));
		_pack_os.packByte((byte) 4);
		_pack_os.packByte((byte) 2);
		if(orgIds == null)
		{
			_pack_os.packByte((byte) 0);
		}
		else
		{
			_pack_os.packInt(orgIds.size());
			for(int _j = 0; _j < orgIds.size(); ++_j)
			{
				_pack_os.packLong(orgIds.get(_j).longValue());
			}
		}
		if(ignoreDataRole)
		{
			_pack_os.packByte((byte) 1);
			_pack_os.packBool(ignoreDataRole);
		}
		
		return _pack_tmpbuf;
	}
	
	
	/**
	 * Guards only the creation step in get().
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile, so that the unlocked first read in get() sees a fully constructed instance once
	 * another thread has published it.
	 */
	private static volatile ClientOrgAdminClient uniqInstance = null;
	
	/**
	 * The fast path returns without locking once the instance exists. The check is repeated under
	 * the lock because another thread may have created the instance while this one waited, so at
	 * most one instance is built.
	 */
	public static ClientOrgAdminClient get()
	{
		if (uniqInstance != null)
			return uniqInstance;
		
		uniqLock_.lock();
		
		if (uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		uniqInstance = new ClientOrgAdminClient();
		
		uniqLock_.unlock();
		
		return uniqInstance;
	}
}
