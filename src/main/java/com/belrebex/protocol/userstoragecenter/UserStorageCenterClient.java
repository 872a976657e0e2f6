/*
 * Client stub for the remote "UserStorageCenter" service. For each operation, a static __packX
 * method writes the arguments into a byte array sized exactly in advance. A static __unpackX
 * method turns the ResponseNode into a result code and fills caller-supplied holders or
 * collections. Instance methods join the two halves. The synchronous form sends the packed bytes
 * through the inherited invoke and passes the reply straight to the matching unpacker. The async_
 * form passes the same bytes and a callback to asyncCall and does no unpacking here. Every message
 * starts with a field-count byte, a type byte precedes each field, and unpackers read fields in
 * the server's order.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits the transport calls invoke, asyncCall and notify from AaceInvoker. This class adds only
 * the serialization, the service name "UserStorageCenter" and the per-operation method names.
 */
public class UserStorageCenterClient extends AaceInvoker
{
	/**
	 * Returns the process-wide client using double-checked locking. The first read of the volatile
	 * field skips the lock once the instance exists. The second read, under uniqLock_, stops two
	 * threads that both saw null from each building a client.
	 */
	public static UserStorageCenterClient get()
	{
		if (null != uniqInstance) {
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checked again after taking the lock because another thread may have created the instance
		// while this one waited; the lock is released on this early-return path as well.
		if (null != uniqInstance) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new UserStorageCenterClient();
		uniqLock_.unlock();
		return uniqInstance;
	}


	/**
	 * Serializes uid, bizType, a list of StorageUser structs and, only when otherid is non-zero,
	 * otherid. The length is summed first so the buffer is allocated once. Every term added to len
	 * must match a byte written below, or the put calls will run past the end or leave unused
	 * trailing bytes.
	 */
	public static byte[] __packAddRecentContacts(long uid,int bizType,
			ArrayList<StorageUser> users,long otherid)
	{
		PackBuffer  pk = new PackBuffer();
		// Field-count byte, then the type byte and value of uid, then the type byte of bizType.
		int len = 1 + 1 + PackBuffer.sizeOfLong(uid)+1;
		// The extra 2 cover the list's container type byte (4) and the element type byte (6), both
		// written before the element count.
		len += PackBuffer.sizeOfInt(bizType)+2;
		// A null list is sent as one zero byte in place of an int count, so exactly one byte is
		// reserved for it.
		if(users==null)
		{
			++len;
		}
		else
		{
			// Each StorageUser reports its own encoded size, which must equal what its packData
			// writes.
			len += PackBuffer.sizeOfInt(users.size());
			for(int i=0;i<users.size();++i)
			{
				len+=users.get(i).size();
			}
		}
		// otherid is optional and zero means absent, so an actual 0 can't be sent. Example:
		// otherid = 0 leaves the field count at 3; otherid = 7 adds one type byte plus
		// sizeOfLong(7) and raises the count to 4.
		if(otherid!=0)
		{
			++len;
			len += PackBuffer.sizeOfLong(otherid);
		}
		byte[] data = new byte[len];
		byte vtype =(byte)3;
		if(otherid!=0)vtype++;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(uid);
		pk.putByte((byte)2);
		pk.putInt(bizType);
		// List header: container type byte and element type byte, matching the +2 reserved above.
		pk.putByte((byte)4);
		pk.putByte((byte)6);
		if(users==null)
		{
			pk.putByte((byte)0);
		}
		else
		{
			pk.putInt(users.size());
			for(int j=0;j<users.size();++j)
			{
				users.get(j).packData(pk);
			}
		}
		if(otherid!=0)
		{
			pk.putByte((byte)2);
			pk.putLong(otherid);
		}
		return data;
	}
	/**
	 * A non-zero transport code from getRetcode is returned unchanged. Otherwise the service's own
	 * int result is read from the body. If the body is too short for that int, the PackException
	 * is swallowed and the starting value -90006 is returned.
	 */
	public static int __unpackAddRecentContacts(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		// Fallback returned when the body can't be read at all; overwritten as soon as getInt
		// succeeds.
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * Single-field request carrying one RecentReceiverGroup struct: count byte 1, struct type byte
	 * 6, then the group's own encoding.
	 */
	public static byte[] __packAddRecentReceivers(RecentReceiverGroup group)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		// group must be non-null, and its size() must agree with what packData writes, or the
		// fixed buffer won't fit the output.
		len +=group.size();
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)6);
		group.packData(pk);
		return data;
	}
	/**
	 * Same result-only decoding as __unpackAddRecentContacts: the retcode is checked first, then
	 * the body's int is read, falling back to -90006 if it can't be read.
	 */
	public static int __unpackAddRecentReceivers(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * Two string fields, each preceded by type byte 3; the field count is 2.
	 */
	public static byte[] __packAddUserAttention(String bizKey1,String bizKey2)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+PackBuffer.sizeOfString(bizKey1)+1+PackBuffer.sizeOfString(bizKey2);
		byte[] data = new byte[len];
		byte vtype =(byte)2;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)3);
		pk.putString(bizKey1);
		pk.putByte((byte)3);
		pk.putString(bizKey2);
		
		return data;
	}
	/**
	 * After the result int, expects a boolean written into added and then a long written into
	 * updateTime, type-checked in that order.
	 */
	public static int __unpackAddUserAttention(ResponseNode retNode,BooleanHolder added,
			LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		// Field-count byte of the reply. Fewer than two fields can't carry both outputs, so this
		// is treated as a length error; fields beyond the first two are left unread.
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// readField() exposes the next field's type byte, which is compared with the expected type
		// before the value is read.
		if(!PackBuffer.matchType(pk.readField().type,(byte)1))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		added.setValue( pk.getBoolean());
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			// A decode failure after the server reported success (res == 0) must not look like
			// success, so it becomes -90006. A non-zero server result is kept because it already
			// signals failure. Holders set before the failure keep their new values.
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Encodes the TreeMap as one map field of string keys to string values. Both loops walk
	 * keySet(), so entries go out in the map's sorted key order.
	 */
	public static byte[] __packAddUserAttentionBatch(
			TreeMap<String,String> bizTypeKeys)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		// Null map: the key and value type bytes plus one zero byte for the missing count, 3 bytes
		// in total.
		if(bizTypeKeys==null)
		{
			len +=3;
		}
		else
		{
			// The 2 covers the key and value type bytes written after map type byte 5; the initial
			// 1 + 1 already counts the field-count byte and that 5.
			len += 2 + PackBuffer.sizeOfInt(bizTypeKeys.size());
			// Example: a map holding one pair "a" to "x" adds sizeOfInt(1), then sizeOfString("a")
			// + sizeOfString("x"), on top of the 2 header bytes.
			for(Iterator<String> itrMap = bizTypeKeys.keySet().iterator();itrMap.hasNext();)
			{
				String key = itrMap.next();
				len += PackBuffer.sizeOfString(key)+PackBuffer.sizeOfString(bizTypeKeys.get(key));
			}
		}
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)5);
		pk.putByte((byte)3);
		pk.putByte((byte)3);
		if(bizTypeKeys==null)
		{
			pk.putByte((byte)0);
		}
		else
		{
			pk.putInt(bizTypeKeys.size());
			// The writing pass must visit the same keys in the same order as the sizing loop so
			// the bytes written equal the length reserved.
			for(Iterator<String> itrMap = bizTypeKeys.keySet().iterator();itrMap.hasNext();)
			{
				String key = itrMap.next();
				pk.putString(key);
				pk.putString(bizTypeKeys.get(key));
			}
		}
		return data;
	}
	/**
	 * Decodes the same shape as __unpackAddUserAttention: result int, boolean into added, long
	 * into updateTime. The same -90006 rule applies when decoding fails after a success result.
	 */
	public static int __unpackAddUserAttentionBatch(ResponseNode retNode,
			BooleanHolder added,LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)1))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		added.setValue( pk.getBoolean());
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Three fields: int type, string key, and the raw payload tagged with type byte 8.
	 * sizeOfBytes(data) must match what putBytes writes for the same array.
	 */
	public static byte[] __packAddUserRecentUsed(int type,String key,
			byte[] data)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		len += PackBuffer.sizeOfInt(type)+1;
		len += PackBuffer.sizeOfString(key)+1;
		len += PackBuffer.sizeOfBytes(data);
		// Named strData because the name data already belongs to the payload parameter.
		byte[] strData = new byte[len];
		byte vtype =(byte)3;
		pk.setOutBuffer(strData);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putInt(type);
		pk.putByte((byte)3);
		pk.putString(key);
		pk.putByte((byte)8);
		pk.putBytes(data);
		return strData;
	}
	/**
	 * Result-only decoding; the reply carries nothing beyond the service's int result.
	 */
	public static int __unpackAddUserRecentUsed(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * Six fields: a list of uid longs followed by five strings, each string preceded by type byte
	 * 3.
	 */
	public static byte[] __packCheckUserMobile(ArrayList<Long> uids,
			String md5Mobl,String mobl,String cellphone,String cellphone1,
			String cellphone2)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		// Null list: element type byte 2 plus one zero byte, 2 in total. Example: uids = [5, 9]
		// instead adds 1 for the element type byte, sizeOfInt(2), and sizeOfLong(5) +
		// sizeOfLong(9).
		if(uids==null)
		{
			len +=2;
		}
		else
		{
			len += 1 + PackBuffer.sizeOfInt(uids.size());
			for(int j=0;j<uids.size();++j)
			{
				// sizeOfLong is given each value, so every element is measured individually rather
				// than assuming a fixed width times the count.
				len+=PackBuffer.sizeOfLong(uids.get(j));
			}
		}
		len += 1+PackBuffer.sizeOfString(md5Mobl)+1+PackBuffer.sizeOfString(mobl)+1+PackBuffer.sizeOfString(cellphone)+1+PackBuffer.sizeOfString(cellphone1)+1+PackBuffer.sizeOfString(cellphone2);
		byte[] data = new byte[len];
		byte vtype =(byte)6;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)4);
		pk.putByte((byte)2);
		if(uids==null)
		{
			pk.putByte((byte)0);
		}
		else
		{
			pk.putInt(uids.size());
			for(int j=0;j<uids.size();++j)
			{
				// Auto-unboxing: a null element in uids throws NullPointerException here, as it
				// already would in the sizing loop.
				pk.putLong(uids.get(j));
			}
		}
		pk.putByte((byte)3);
		pk.putString(md5Mobl);
		pk.putByte((byte)3);
		pk.putString(mobl);
		pk.putByte((byte)3);
		pk.putString(cellphone);
		pk.putByte((byte)3);
		pk.putString(cellphone1);
		pk.putByte((byte)3);
		pk.putString(cellphone2);
		return data;
	}
	/**
	 * Result-only decoding; only the int result follows the retcode.
	 */
	public static int __unpackCheckUserMobile(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * One long field: count byte 1, type byte 2, then targetUid.
	 */
	public static byte[] __packDelOrgContactDesc(long targetUid)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(targetUid);
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(targetUid);
		
		return data;
	}
	public static int __unpackDelOrgContactDesc(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * One string field holding bizkey.
	 */
	public static byte[] __packDelUserAttention(String bizkey)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+PackBuffer.sizeOfString(bizkey);
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)3);
		pk.putString(bizkey);
		
		return data;
	}
	/**
	 * After the result int, expects at least one field: a long copied into updateTime.
	 */
	public static int __unpackDelUserAttention(ResponseNode retNode,
			LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		// A reply declaring zero fields is a length error, which becomes -90006 if the server's
		// result was 0.
		if(pk.getByte() < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Two fields, int type then string key. No type byte is reserved after key because nothing
	 * follows it.
	 */
	public static byte[] __packDelUserRecentUsed(int type,String key)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		len += PackBuffer.sizeOfInt(type)+1;
		len += PackBuffer.sizeOfString(key);
		byte[] data = new byte[len];
		byte vtype =(byte)2;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putInt(type);
		pk.putByte((byte)3);
		pk.putString(key);
		
		return data;
	}
	public static int __unpackDelUserRecentUsed(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * Two long fields, targetUid then localOid, each with type byte 2.
	 */
	public static byte[] __packGetOrgContactDesc(long targetUid,long localOid)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(targetUid)+1+PackBuffer.sizeOfLong(localOid);
		byte[] data = new byte[len];
		byte vtype =(byte)2;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(targetUid);
		pk.putByte((byte)2);
		pk.putLong(localOid);
		
		return data;
	}
	/**
	 * Fills descs from a map field (type 5) of string pairs, then sets updateTime from the
	 * following long. Entries are added to whatever descs already holds, and a repeated key keeps
	 * the last value read.
	 */
	public static int __unpackGetOrgContactDesc(ResponseNode retNode,
			TreeMap<String,String> descs,LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)5))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Map entry count, bounded to 0..10<<20 (10485760) before looping so a corrupted count
		// can't drive a huge loop. Negative or larger values raise a length error.
		int   __len4 = pk.getInt();
		if(__len4>10<<20||__len4<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		for(int i = 0;i<__len4;++i)
		{
			String  __key5=null;
			String  val5=null;
			// Key then value, read in the order the server writes them; a PackException partway
			// through leaves the entries read so far in descs.
			__key5 = pk.getString();
			val5 = pk.getString();
			descs.put(__key5, val5);
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * One long field holding userid.
	 */
	public static byte[] __packGetPersonalSetting(long userid)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(userid);
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(userid);
		
		return data;
	}
	/**
	 * Decodes a PersonalSetting struct (type 6) into setting, then a long into version.
	 */
	public static int __unpackGetPersonalSetting(ResponseNode retNode,
			PersonalSetting setting,LongHolder version)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)6))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// With a null setting, a local instance still consumes the struct bytes, so the reader
		// moves on to the version field. The decoded struct stays local to this method.
		if(setting ==null)
		{
			setting =  new PersonalSetting();
		}
		setting.unpackData(pk);
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		version.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * One list field of prefix strings, laid out like the uid list in __packCheckUserMobile but
	 * with element type byte 3.
	 */
	public static byte[] __packGetPersonalSettingBatch(
			ArrayList<String> prefixs)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		if(prefixs==null)
		{
			// Null list: the element type byte plus one zero byte.
			len +=2;
		}
		else
		{
			len += 1 + PackBuffer.sizeOfInt(prefixs.size());
			for(int j=0;j<prefixs.size();++j)
			{
				len+=PackBuffer.sizeOfString(prefixs.get(j));
			}
		}
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)4);
		pk.putByte((byte)3);
		if(prefixs==null)
		{
			pk.putByte((byte)0);
		}
		else
		{
			pk.putInt(prefixs.size());
			for(int j=0;j<prefixs.size();++j)
			{
				pk.putString(prefixs.get(j));
			}
		}
		return data;
	}
	/**
	 * Reads a map of string keys to PersonalSetting structs into settings, creating a fresh
	 * PersonalSetting for each entry. Only one field is required after the result int.
	 */
	public static int __unpackGetPersonalSettingBatch(ResponseNode retNode,
			TreeMap<String, PersonalSetting> settings)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)5))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Same 0..10<<20 bound on the entry count as the other map decoders.
		int   __len4 = pk.getInt();
		if(__len4>10<<20||__len4<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		for(int i = 0;i<__len4;++i)
		{
			String  __key5=null;
			PersonalSetting val5=null;
			__key5 = pk.getString();
			val5 = new PersonalSetting();
			val5.unpackData(pk);
			settings.put(__key5, val5);
		}
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Sends uid, bizType, othersid and, optionally, lastregtime. As with otherid in
	 * __packAddRecentContacts, zero omits the field and the count drops from 4 to 3.
	 */
	public static byte[] __packGetRecentContacts(long uid,int bizType,
			long othersid,long lastregtime)
	{
		PackBuffer  pk = new PackBuffer();
		// Count byte, uid's type byte and value, then bizType's type byte.
		int len = 1 + 1+ PackBuffer.sizeOfLong(uid)+1;
		len += PackBuffer.sizeOfInt(bizType)+1;
		len += PackBuffer.sizeOfLong(othersid);
		if(lastregtime!=0)
		{
			++len;
			len += PackBuffer.sizeOfLong(lastregtime);
		}
		byte[] data = new byte[len];
		byte vtype =(byte)3;
		if(lastregtime!=0)vtype++;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(uid);
		pk.putByte((byte)2);
		pk.putInt(bizType);
		pk.putByte((byte)2);
		pk.putLong(othersid);
		if(lastregtime!=0)
		{
			pk.putByte((byte)2);
			pk.putLong(lastregtime);
		}
		return data;
	}
	/**
	 * Decodes a map of long keys to lists of StorageUser, then a long into updateTime. Each
	 * entry's value is its own int count followed by that many StorageUser structs.
	 */
	public static int __unpackGetRecentContacts(ResponseNode retNode,
			TreeMap<Long, ArrayList<StorageUser>> users,LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)5))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		int   __len4 = pk.getInt();
		if(__len4>10<<20||__len4<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		for(int i = 0;i<__len4;++i)
		{
			Long  __key5=null;
			ArrayList<StorageUser>  val5=null;
			__key5 = new Long( pk.getLong());
			// Inner list count, bounded like the outer entry count.
			int   __len6 = pk.getInt();
			if(__len6>10<<20||__len6<0)
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}
			// A list is only allocated for a positive count. An entry with zero users is therefore
			// stored with a null value, so callers must check for null as well as empty.
			if(__len6>0)
			{
				val5 = new ArrayList<StorageUser>(__len6);
			}
			for(int k=0;k<__len6;++k)
			{
				StorageUser val7=null;
				val7 = new StorageUser();
				val7.unpackData(pk);
				val5.add(val7);
			}
			users.put(__key5, val5);
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * One long field holding uid.
	 */
	public static byte[] __packGetRecentReceivers(long uid)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(uid);
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(uid);
		
		return data;
	}
	/**
	 * Reads a map of long keys to RecentReceiverGroup structs into groups, then a long into
	 * version. Each value is a fresh group filled by its own unpackData.
	 */
	public static int __unpackGetRecentReceivers(ResponseNode retNode,
			TreeMap<Long, RecentReceiverGroup> groups,LongHolder version)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)5))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		int   __len4 = pk.getInt();
		if(__len4>10<<20||__len4<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		for(int i = 0;i<__len4;++i)
		{
			Long  __key5=null;
			RecentReceiverGroup  val5=null;
			__key5 = new Long( pk.getLong());
			val5 = new RecentReceiverGroup();
			val5.unpackData(pk);
			groups.put(__key5, val5);
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		version.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * No arguments, so the message is only the field-count byte 0 and len is 1.
	 */
	public static byte[] __packGetUidOrg()
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 ;
		byte[] data = new byte[len];
		byte vtype =(byte)0;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		
		return data;
	}
	/**
	 * After the result int, reads a single long field into org.
	 */
	public static int __unpackGetUidOrg(ResponseNode retNode,
			LongHolder org)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		org.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * One long field holding the caller's updateTime.
	 */
	public static byte[] __packGetUserAttention(long updateTime)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(updateTime);
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(updateTime);
		
		return data;
	}
	/**
	 * Reads the long into updateTime first, then a list (type 4) of StorageUser structs appended
	 * to users. ensureCapacity only reserves space; existing items stay in the list.
	 */
	public static int __unpackGetUserAttention(ResponseNode retNode,
			LongHolder updateTime,ArrayList<StorageUser> users)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 2)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)4))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		int   __len4 = pk.getInt();
		// The list count is bounded to 0..10<<20 before ensureCapacity, so a corrupted value can't
		// request a huge allocation.
		if(__len4>10<<20||__len4<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		users.ensureCapacity(__len4);
		for(int j = 0;j < __len4; ++j)
		{
			StorageUser  ele4=null;
			ele4 = new StorageUser();
			ele4.unpackData(pk);
			users.add(ele4);
		}
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Two fields: int type, then long updateTime.
	 */
	public static byte[] __packGetUserRecentUsed(int type,long updateTime)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		len += PackBuffer.sizeOfInt(type)+1;
		len += PackBuffer.sizeOfLong(updateTime);
		byte[] data = new byte[len];
		byte vtype =(byte)2;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putInt(type);
		pk.putByte((byte)2);
		pk.putLong(updateTime);
		
		return data;
	}
	/**
	 * Needs three fields, in order: a long into updateTime, a list of RecentInfo structs into
	 * infos, and a list of strings into orders. Both lists are appended to, not cleared.
	 */
	public static int __unpackGetUserRecentUsed(ResponseNode retNode,
			LongHolder updateTime,ArrayList<RecentInfo> infos,ArrayList<String> orders)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 3)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)4))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		int   __len4 = pk.getInt();
		if(__len4>10<<20||__len4<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		infos.ensureCapacity(__len4);
		for(int j = 0;j < __len4; ++j)
		{
			RecentInfo  ele4=null;
			ele4 = new RecentInfo();
			ele4.unpackData(pk);
			infos.add(ele4);
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)4))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// The second list has its own count and its own bound check.
		int   __len5 = pk.getInt();
		if(__len5>10<<20||__len5<0)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		orders.ensureCapacity(__len5);
		for(int j = 0;j < __len5; ++j)
		{
			String  ele5=null;
			ele5 = pk.getString();
			orders.add(ele5);
		}
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Two fields: long targetUid, then string name.
	 */
	public static byte[] __packModRecentReceiverGroupName(long targetUid,
			String name)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(targetUid)+1+PackBuffer.sizeOfString(name);
		byte[] data = new byte[len];
		byte vtype =(byte)2;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(targetUid);
		pk.putByte((byte)3);
		pk.putString(name);
		
		return data;
	}
	/**
	 * Result-only decoding of the int that follows the retcode.
	 */
	public static int __unpackModRecentReceiverGroupName(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * Two fields: long targetUid, then string key.
	 */
	public static byte[] __packRemoveOrgContactDesc(long targetUid,String key)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(targetUid)+1+PackBuffer.sizeOfString(key);
		byte[] data = new byte[len];
		byte vtype =(byte)2;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(targetUid);
		pk.putByte((byte)3);
		pk.putString(key);
		
		return data;
	}
	/**
	 * After the result int, reads one long into updateTime.
	 */
	public static int __unpackRemoveOrgContactDesc(ResponseNode retNode,
			LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * Three fields: long targetUid, then the key and val strings; the field count is 3.
	 */
	public static byte[] __packSetOrgContactDesc(long targetUid,String key,
			String val)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(targetUid)+1+PackBuffer.sizeOfString(key)+1+PackBuffer.sizeOfString(val);
		byte[] data = new byte[len];
		byte vtype =(byte)3;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(targetUid);
		pk.putByte((byte)3);
		pk.putString(key);
		pk.putByte((byte)3);
		pk.putString(val);
		
		return data;
	}
	public static int __unpackSetOrgContactDesc(ResponseNode retNode,
			LongHolder updateTime)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		updateTime.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * One struct field. setting must be non-null because both its size() and packData() are
	 * called.
	 */
	public static byte[] __packSetPersonalSetting(PersonalSetting setting)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		len +=setting.size();
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)6);
		setting.packData(pk);
		return data;
	}
	/**
	 * After the result int, reads one long into version.
	 */
	public static int __unpackSetPersonalSetting(ResponseNode retNode,
			LongHolder version)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		if(pk.getByte() < 1)
		{
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(!PackBuffer.matchType(pk.readField().type,(byte)2))
		{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		version.setValue( pk.getLong());
		
		return res;
		
		}
		catch(PackException e)
		{
			if(res == 0)
			{
				res = -90006;
			}
		}
		return res;
	}
	
	
	/**
	 * One long field holding org.
	 */
	public static byte[] __packSetUidOrg(long org)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1+ PackBuffer.sizeOfLong(org);
		byte[] data = new byte[len];
		byte vtype =(byte)1;
		pk.setOutBuffer(data);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putLong(org);
		
		return data;
	}
	public static int __unpackSetUidOrg(ResponseNode retNode)
	{
		int retCode = retNode.getRetcode();
		if(retCode != 0)
		{
			return retCode;
		}
		PackBuffer  pk = new PackBuffer();
		pk.setInBuffer(retNode.getRspdata());
		int res = -90006;
		
		try{
		
		res = pk.getInt();
		
		return res;
		
		}
		catch(PackException e)
		{
			//不需要处理
		}
		return res;
	}
	
	
	/**
	 * Defaults withAck to true.
	 */
	public boolean ntfUserRecentUsed(int type,String key,
			byte[] data)
	{
		return ntfUserRecentUsed(type,key,data,true);
	}
	/**
	 * Sent through notify instead of invoke, so no reply is unpacked. The boolean returned is
	 * whatever notify reports.
	 */
	public boolean ntfUserRecentUsed(int type,String key,
			byte[] data,boolean withAck)
	{
		byte[] strData = __packNtfUserRecentUsed(type,key,data);
		return this.notify("UserStorageCenter","ntfUserRecentUsed",strData,withAck);
	}
	/**
	 * Produces the same byte layout as __packAddUserRecentUsed.
	 */
	public static byte[] __packNtfUserRecentUsed(int type,String key,
			byte[] data)
	{
		PackBuffer  pk = new PackBuffer();
		int len = 1 + 1;
		len += PackBuffer.sizeOfInt(type)+1;
		len += PackBuffer.sizeOfString(key)+1;
		len += PackBuffer.sizeOfBytes(data);
		byte[] strData = new byte[len];
		byte vtype =(byte)3;
		pk.setOutBuffer(strData);
		pk.putByte(vtype);
		pk.putByte((byte)2);
		pk.putInt(type);
		pk.putByte((byte)3);
		pk.putString(key);
		pk.putByte((byte)8);
		pk.putBytes(data);
		return strData;
	}
	
	/**
	 * Short form using timeout 10000 and post true, the same defaults every short overload in this
	 * class passes.
	 */
	public int addRecentContacts(long uid,int bizType,ArrayList<StorageUser> users,long otherid)
	{
		return  addRecentContacts(uid,bizType,users,otherid,10000,true);
	}
	/**
	 * Synchronous path: pack, invoke by service and method name, then decode. The method-name
	 * string and the unpacker must belong to the same operation, because each unpacker expects a
	 * different field layout.
	 */
	public int addRecentContacts(long uid,int bizType,
			ArrayList<StorageUser> users,long otherid,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddRecentContacts(uid,bizType,users,otherid);
		return __unpackAddRecentContacts(invoke("UserStorageCenter","addRecentContacts",__pk,timeout,post));
	}
	/**
	 * Async short form with the same defaults.
	 */
	public boolean async_addRecentContacts(long uid,int bizType,
			ArrayList<StorageUser> users,long otherid,AddRecentContactsCallback __fn)
	{
		return async_addRecentContacts(uid,bizType,users,otherid,__fn,10000,true);
	}
	/**
	 * Only packs the request and hands the bytes and callback to asyncCall. Decoding the reply
	 * happens outside this class, and the boolean comes from asyncCall.
	 */
	public boolean async_addRecentContacts(long uid,int bizType,
			ArrayList<StorageUser> users,long otherid,AddRecentContactsCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddRecentContacts(uid,bizType,users,otherid);
		return asyncCall("UserStorageCenter", "addRecentContacts", __pk, __fn, timeout, post);
	}
	
	
	public int addRecentReceivers(RecentReceiverGroup group)
	{
		return  addRecentReceivers(group,10000,true);
	}
	public int addRecentReceivers(RecentReceiverGroup group,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddRecentReceivers(group);
		return __unpackAddRecentReceivers(invoke("UserStorageCenter","addRecentReceivers",__pk,timeout,post));
	}
	public boolean async_addRecentReceivers(RecentReceiverGroup group,AddRecentReceiversCallback __fn)
	{
		return async_addRecentReceivers(group,__fn,10000,true);
	}
	public boolean async_addRecentReceivers(RecentReceiverGroup group,AddRecentReceiversCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddRecentReceivers(group);
		return asyncCall("UserStorageCenter", "addRecentReceivers", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * added and updateTime are filled only as far as the reply decodes; check the returned code
	 * before trusting them.
	 */
	public int addUserAttention(String bizKey1,String bizKey2,BooleanHolder added,LongHolder updateTime)
	{
		return  addUserAttention(bizKey1,bizKey2,added,updateTime,10000,true);
	}
	public int addUserAttention(String bizKey1,String bizKey2,
			BooleanHolder added,LongHolder updateTime,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddUserAttention(bizKey1,bizKey2);
		return __unpackAddUserAttention(invoke("UserStorageCenter","addUserAttention",__pk,timeout,post),
				added,updateTime);
	}
	public boolean async_addUserAttention(String bizKey1,String bizKey2,AddUserAttentionCallback __fn)
	{
		return async_addUserAttention(bizKey1,bizKey2,__fn,10000,true);
	}
	public boolean async_addUserAttention(String bizKey1,String bizKey2,AddUserAttentionCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddUserAttention(bizKey1,bizKey2);
		return asyncCall("UserStorageCenter", "addUserAttention", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * Same outputs as addUserAttention but for a whole map of keys in one request.
	 */
	public int addUserAttentionBatch(TreeMap<String,String> bizTypeKeys,BooleanHolder added,LongHolder updateTime)
	{
		return  addUserAttentionBatch(bizTypeKeys,added,updateTime,10000,true);
	}
	public int addUserAttentionBatch(TreeMap<String,String> bizTypeKeys,
			BooleanHolder added,LongHolder updateTime,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddUserAttentionBatch(bizTypeKeys);
		return __unpackAddUserAttentionBatch(invoke("UserStorageCenter","addUserAttentionBatch",__pk,timeout,post),
				added,updateTime);
	}
	public boolean async_addUserAttentionBatch(TreeMap<String,String> bizTypeKeys,AddUserAttentionBatchCallback __fn)
	{
		return async_addUserAttentionBatch(bizTypeKeys,__fn,10000,true);
	}
	public boolean async_addUserAttentionBatch(TreeMap<String,String> bizTypeKeys,AddUserAttentionBatchCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddUserAttentionBatch(bizTypeKeys);
		return asyncCall("UserStorageCenter", "addUserAttentionBatch", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * The payload array is sent as one byte field; the reply carries only the int result.
	 */
	public int addUserRecentUsed(int type,String key,byte[] data)
	{
		return  addUserRecentUsed(type,key,data,10000,true);
	}
	public int addUserRecentUsed(int type,String key,
			byte[] data,int timeout,boolean post)
	{
		byte[] __pk = __packAddUserRecentUsed(type,key,data);
		return __unpackAddUserRecentUsed(invoke("UserStorageCenter","addUserRecentUsed",__pk,timeout,post));
	}
	public boolean async_addUserRecentUsed(int type,String key,byte[] data,AddUserRecentUsedCallback __fn)
	{
		return async_addUserRecentUsed(type,key,data,__fn,10000,true);
	}
	public boolean async_addUserRecentUsed(int type,String key,byte[] data,AddUserRecentUsedCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packAddUserRecentUsed(type,key,data);
		return asyncCall("UserStorageCenter", "addUserRecentUsed", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * Packs the uid list and five strings in the fixed order __packCheckUserMobile writes them;
	 * the reply carries only an int result.
	 */
	public int checkUserMobile(ArrayList<Long> uids,String md5Mobl,String mobl,String cellphone,String cellphone1,String cellphone2)
	{
		return  checkUserMobile(uids,md5Mobl,mobl,cellphone,cellphone1,cellphone2,10000,true);
	}
	public int checkUserMobile(ArrayList<Long> uids,
			String md5Mobl,String mobl,String cellphone,String cellphone1,
			String cellphone2,int timeout,boolean post)
	{
		byte[] __pk = __packCheckUserMobile(uids,md5Mobl,mobl,cellphone,cellphone1,
				cellphone2);
		return __unpackCheckUserMobile(invoke("UserStorageCenter","checkUserMobile",__pk,timeout,post));
	}
	public boolean async_checkUserMobile(ArrayList<Long> uids,String md5Mobl,String mobl,String cellphone,String cellphone1,String cellphone2,CheckUserMobileCallback __fn)
	{
		return async_checkUserMobile(uids,md5Mobl,mobl,cellphone,cellphone1,cellphone2,__fn,10000,true);
	}
	public boolean async_checkUserMobile(ArrayList<Long> uids,
			String md5Mobl,String mobl,String cellphone,String cellphone1,
			String cellphone2,CheckUserMobileCallback __fn,int timeout,boolean post)
	{
		byte[] __pk = __packCheckUserMobile(uids,md5Mobl,mobl,cellphone,cellphone1,
				cellphone2);
		return asyncCall("UserStorageCenter", "checkUserMobile", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * Result-only operation keyed by targetUid.
	 */
	public int delOrgContactDesc(long targetUid)
	{
		return  delOrgContactDesc(targetUid,10000,true);
	}
	public int delOrgContactDesc(long targetUid,int timeout,boolean post)
	{
		byte[] __pk = __packDelOrgContactDesc(targetUid);
		return __unpackDelOrgContactDesc(invoke("UserStorageCenter","delOrgContactDesc",__pk,timeout,post));
	}
	public boolean async_delOrgContactDesc(long targetUid,DelOrgContactDescCallback __fn)
	{
		return async_delOrgContactDesc(targetUid,__fn,10000,true);
	}
	public boolean async_delOrgContactDesc(long targetUid,DelOrgContactDescCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packDelOrgContactDesc(targetUid);
		return asyncCall("UserStorageCenter", "delOrgContactDesc", __pk, __fn, timeout, post);
	}
	
	
	public int delUserAttention(String bizkey,LongHolder updateTime)
	{
		return  delUserAttention(bizkey,updateTime,10000,true);
	}
	public int delUserAttention(String bizkey,LongHolder updateTime,
			int timeout,boolean post)
	{
		byte[] __pk = __packDelUserAttention(bizkey);
		return __unpackDelUserAttention(invoke("UserStorageCenter","delUserAttention",__pk,timeout,post),
				updateTime);
	}
	public boolean async_delUserAttention(String bizkey,DelUserAttentionCallback __fn)
	{
		return async_delUserAttention(bizkey,__fn,10000,true);
	}
	public boolean async_delUserAttention(String bizkey,DelUserAttentionCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packDelUserAttention(bizkey);
		return asyncCall("UserStorageCenter", "delUserAttention", __pk, __fn, timeout, post);
	}
	
	
	public int delUserRecentUsed(int type,String key)
	{
		return  delUserRecentUsed(type,key,10000,true);
	}
	public int delUserRecentUsed(int type,String key,
			int timeout,boolean post)
	{
		byte[] __pk = __packDelUserRecentUsed(type,key);
		return __unpackDelUserRecentUsed(invoke("UserStorageCenter","delUserRecentUsed",__pk,timeout,post));
	}
	public boolean async_delUserRecentUsed(int type,String key,DelUserRecentUsedCallback __fn)
	{
		return async_delUserRecentUsed(type,key,__fn,10000,true);
	}
	public boolean async_delUserRecentUsed(int type,String key,DelUserRecentUsedCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packDelUserRecentUsed(type,key);
		return asyncCall("UserStorageCenter", "delUserRecentUsed", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * descs is added to, not cleared, and updateTime receives the long that follows the map.
	 */
	public int getOrgContactDesc(long targetUid,long localOid,TreeMap<String,String> descs,LongHolder updateTime)
	{
		return  getOrgContactDesc(targetUid,localOid,descs,updateTime,10000,true);
	}
	public int getOrgContactDesc(long targetUid,long localOid,
			TreeMap<String,String> descs,LongHolder updateTime,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetOrgContactDesc(targetUid,localOid);
		return __unpackGetOrgContactDesc(invoke("UserStorageCenter","getOrgContactDesc",__pk,timeout,post),
				descs,updateTime);
	}
	public boolean async_getOrgContactDesc(long targetUid,long localOid,GetOrgContactDescCallback __fn)
	{
		return async_getOrgContactDesc(targetUid,localOid,__fn,10000,true);
	}
	public boolean async_getOrgContactDesc(long targetUid,long localOid,GetOrgContactDescCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetOrgContactDesc(targetUid,localOid);
		return asyncCall("UserStorageCenter", "getOrgContactDesc", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * setting is filled in place. With null, the decoded struct stays inside the unpacker and only
	 * version is set.
	 */
	public int getPersonalSetting(long userid,PersonalSetting setting,LongHolder version)
	{
		return  getPersonalSetting(userid,setting,version,10000,true);
	}
	public int getPersonalSetting(long userid,PersonalSetting setting,
			LongHolder version,int timeout,boolean post)
	{
		byte[] __pk = __packGetPersonalSetting(userid);
		return __unpackGetPersonalSetting(invoke("UserStorageCenter","getPersonalSetting",__pk,timeout,post),
				setting,version);
	}
	public boolean async_getPersonalSetting(long userid,GetPersonalSettingCallback __fn)
	{
		return async_getPersonalSetting(userid,__fn,10000,true);
	}
	public boolean async_getPersonalSetting(long userid,GetPersonalSettingCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetPersonalSetting(userid);
		return asyncCall("UserStorageCenter", "getPersonalSetting", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * settings receives one new PersonalSetting per returned key, alongside any entries already
	 * present.
	 */
	public int getPersonalSettingBatch(ArrayList<String> prefixs,TreeMap<String, PersonalSetting> settings)
	{
		return  getPersonalSettingBatch(prefixs,settings,10000,true);
	}
	public int getPersonalSettingBatch(ArrayList<String> prefixs,
			TreeMap<String, PersonalSetting> settings,int timeout,boolean post)
	{
		byte[] __pk = __packGetPersonalSettingBatch(prefixs);
		return __unpackGetPersonalSettingBatch(invoke("UserStorageCenter","getPersonalSettingBatch",__pk,timeout,post),
				settings);
	}
	public boolean async_getPersonalSettingBatch(ArrayList<String> prefixs,GetPersonalSettingBatchCallback __fn)
	{
		return async_getPersonalSettingBatch(prefixs,__fn,10000,true);
	}
	public boolean async_getPersonalSettingBatch(ArrayList<String> prefixs,GetPersonalSettingBatchCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetPersonalSettingBatch(prefixs);
		return asyncCall("UserStorageCenter", "getPersonalSettingBatch", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * lastregtime of 0 is omitted from the request. Entries in users may map to null when the
	 * server returns an empty list.
	 */
	public int getRecentContacts(long uid,int bizType,long othersid,long lastregtime,TreeMap<Long, ArrayList<StorageUser>> users,LongHolder updateTime)
	{
		return  getRecentContacts(uid,bizType,othersid,lastregtime,users,updateTime,10000,true);
	}
	public int getRecentContacts(long uid,int bizType,
			long othersid,long lastregtime,TreeMap<Long, ArrayList<StorageUser>> users,
			LongHolder updateTime,int timeout,boolean post)
	{
		byte[] __pk = __packGetRecentContacts(uid,bizType,othersid,lastregtime);
		return __unpackGetRecentContacts(invoke("UserStorageCenter","getRecentContacts",__pk,timeout,post),
				users,updateTime);
	}
	public boolean async_getRecentContacts(long uid,int bizType,long othersid,long lastregtime,GetRecentContactsCallback __fn)
	{
		return async_getRecentContacts(uid,bizType,othersid,lastregtime,__fn,10000,true);
	}
	public boolean async_getRecentContacts(long uid,int bizType,
			long othersid,long lastregtime,GetRecentContactsCallback __fn,int timeout,
			boolean post)
	{
		byte[] __pk = __packGetRecentContacts(uid,bizType,othersid,lastregtime);
		return asyncCall("UserStorageCenter", "getRecentContacts", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * groups receives one new RecentReceiverGroup per returned key; version gets the trailing
	 * long.
	 */
	public int getRecentReceivers(long uid,TreeMap<Long, RecentReceiverGroup> groups,LongHolder version)
	{
		return  getRecentReceivers(uid,groups,version,10000,true);
	}
	public int getRecentReceivers(long uid,TreeMap<Long, RecentReceiverGroup> groups,
			LongHolder version,int timeout,boolean post)
	{
		byte[] __pk = __packGetRecentReceivers(uid);
		return __unpackGetRecentReceivers(invoke("UserStorageCenter","getRecentReceivers",__pk,timeout,post),
				groups,version);
	}
	public boolean async_getRecentReceivers(long uid,GetRecentReceiversCallback __fn)
	{
		return async_getRecentReceivers(uid,__fn,10000,true);
	}
	public boolean async_getRecentReceivers(long uid,GetRecentReceiversCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetRecentReceivers(uid);
		return asyncCall("UserStorageCenter", "getRecentReceivers", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * Takes no request arguments; org receives the single long in the reply.
	 */
	public int getUidOrg(LongHolder org)
	{
		return  getUidOrg(org,10000,true);
	}
	public int getUidOrg(LongHolder org,int timeout,boolean post)
	{
		byte[] __pk = __packGetUidOrg();
		return __unpackGetUidOrg(invoke("UserStorageCenter","getUidOrg",__pk,timeout,post),
				org);
	}
	public boolean async_getUidOrg(GetUidOrgCallback __fn)
	{
		return async_getUidOrg(__fn,10000,true);
	}
	public boolean async_getUidOrg(GetUidOrgCallback __fn,int timeout,boolean post)
	{
		byte[] __pk = __packGetUidOrg();
		return asyncCall("UserStorageCenter", "getUidOrg", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * The long updateTime is the request argument, while version receives the server's long from
	 * the reply before users is filled.
	 */
	public int getUserAttention(long updateTime,LongHolder version,ArrayList<StorageUser> users)
	{
		return  getUserAttention(updateTime,version,users,10000,true);
	}
	public int getUserAttention(long updateTime,LongHolder version,ArrayList<StorageUser> users,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetUserAttention(updateTime);
		return __unpackGetUserAttention(invoke("UserStorageCenter","getUserAttention",__pk,timeout,post),
				version,users);
	}
	public boolean async_getUserAttention(long updateTime,GetUserAttentionCallback __fn)
	{
		return async_getUserAttention(updateTime,__fn,10000,true);
	}
	public boolean async_getUserAttention(long updateTime,GetUserAttentionCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetUserAttention(updateTime);
		return asyncCall("UserStorageCenter", "getUserAttention", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * type and updateTime form the request. version, infos and orders are filled from the reply in
	 * that order.
	 */
	public int getUserRecentUsed(int type,long updateTime,LongHolder version,ArrayList<RecentInfo> infos,ArrayList<String> orders)
	{
		return  getUserRecentUsed(type,updateTime,version,infos,orders,10000,true);
	}
	public int getUserRecentUsed(int type,long updateTime,
			LongHolder version,ArrayList<RecentInfo> infos,ArrayList<String> orders,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetUserRecentUsed(type,updateTime);
		return __unpackGetUserRecentUsed(invoke("UserStorageCenter","getUserRecentUsed",__pk,timeout,post),
				version,infos,orders);
	}
	public boolean async_getUserRecentUsed(int type,long updateTime,GetUserRecentUsedCallback __fn)
	{
		return async_getUserRecentUsed(type,updateTime,__fn,10000,true);
	}
	public boolean async_getUserRecentUsed(int type,long updateTime,GetUserRecentUsedCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packGetUserRecentUsed(type,updateTime);
		return asyncCall("UserStorageCenter", "getUserRecentUsed", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * Result-only operation; the reply carries just the int result.
	 */
	public int modRecentReceiverGroupName(long targetUid,String name)
	{
		return  modRecentReceiverGroupName(targetUid,name,10000,true);
	}
	public int modRecentReceiverGroupName(long targetUid,String name,
			int timeout,boolean post)
	{
		byte[] __pk = __packModRecentReceiverGroupName(targetUid,name);
		return __unpackModRecentReceiverGroupName(invoke("UserStorageCenter","modRecentReceiverGroupName",__pk,timeout,post));
	}
	public boolean async_modRecentReceiverGroupName(long targetUid,String name,ModRecentReceiverGroupNameCallback __fn)
	{
		return async_modRecentReceiverGroupName(targetUid,name,__fn,10000,true);
	}
	public boolean async_modRecentReceiverGroupName(long targetUid,String name,ModRecentReceiverGroupNameCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packModRecentReceiverGroupName(targetUid,name);
		return asyncCall("UserStorageCenter", "modRecentReceiverGroupName", __pk, __fn, timeout, post);
	}
	
	
	public int removeOrgContactDesc(long targetUid,String key,LongHolder updateTime)
	{
		return  removeOrgContactDesc(targetUid,key,updateTime,10000,true);
	}
	public int removeOrgContactDesc(long targetUid,String key,
			LongHolder updateTime,int timeout,boolean post)
	{
		byte[] __pk = __packRemoveOrgContactDesc(targetUid,key);
		return __unpackRemoveOrgContactDesc(invoke("UserStorageCenter","removeOrgContactDesc",__pk,timeout,post),
				updateTime);
	}
	public boolean async_removeOrgContactDesc(long targetUid,String key,RemoveOrgContactDescCallback __fn)
	{
		return async_removeOrgContactDesc(targetUid,key,__fn,10000,true);
	}
	public boolean async_removeOrgContactDesc(long targetUid,String key,RemoveOrgContactDescCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packRemoveOrgContactDesc(targetUid,key);
		return asyncCall("UserStorageCenter", "removeOrgContactDesc", __pk, __fn, timeout, post);
	}
	
	
	public int setOrgContactDesc(long targetUid,String key,String val,LongHolder updateTime)
	{
		return  setOrgContactDesc(targetUid,key,val,updateTime,10000,true);
	}
	public int setOrgContactDesc(long targetUid,String key,
			String val,LongHolder updateTime,int timeout,boolean post)
	{
		byte[] __pk = __packSetOrgContactDesc(targetUid,key,val);
		return __unpackSetOrgContactDesc(invoke("UserStorageCenter","setOrgContactDesc",__pk,timeout,post),
				updateTime);
	}
	public boolean async_setOrgContactDesc(long targetUid,String key,String val,SetOrgContactDescCallback __fn)
	{
		return async_setOrgContactDesc(targetUid,key,val,__fn,10000,true);
	}
	public boolean async_setOrgContactDesc(long targetUid,String key,String val,SetOrgContactDescCallback __fn,
			int timeout,boolean post)
	{
		byte[] __pk = __packSetOrgContactDesc(targetUid,key,val);
		return asyncCall("UserStorageCenter", "setOrgContactDesc", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * The whole setting struct is packed, so its size() must match its packData output.
	 */
	public int setPersonalSetting(PersonalSetting setting,LongHolder version)
	{
		return  setPersonalSetting(setting,version,10000,true);
	}
	public int setPersonalSetting(PersonalSetting setting,LongHolder version,
			int timeout,boolean post)
	{
		byte[] __pk = __packSetPersonalSetting(setting);
		return __unpackSetPersonalSetting(invoke("UserStorageCenter","setPersonalSetting",__pk,timeout,post),
				version);
	}
	public boolean async_setPersonalSetting(PersonalSetting setting,SetPersonalSettingCallback __fn)
	{
		return async_setPersonalSetting(setting,__fn,10000,true);
	}
	public boolean async_setPersonalSetting(PersonalSetting setting,SetPersonalSettingCallback __fn,int timeout,
			boolean post)
	{
		byte[] __pk = __packSetPersonalSetting(setting);
		return asyncCall("UserStorageCenter", "setPersonalSetting", __pk, __fn, timeout, post);
	}
	
	
	/**
	 * Result-only operation sending one long.
	 */
	public int setUidOrg(long org)
	{
		return  setUidOrg(org,10000,true);
	}
	public int setUidOrg(long org,int timeout,boolean post)
	{
		byte[] __pk = __packSetUidOrg(org);
		return __unpackSetUidOrg(invoke("UserStorageCenter","setUidOrg",__pk,timeout,post));
	}
	public boolean async_setUidOrg(long org,SetUidOrgCallback __fn)
	{
		return async_setUidOrg(org,__fn,10000,true);
	}
	public boolean async_setUidOrg(long org,SetUidOrgCallback __fn,int timeout,
			boolean post)
	{
		byte[] __pk = __packSetUidOrg(org);
		return asyncCall("UserStorageCenter", "setUidOrg", __pk, __fn, timeout, post);
	}
	


/**
 * Guards creation of the single instance in get().
 */
private static ReentrantLock uniqLock_ = new ReentrantLock();
/**
 * volatile, so a thread on the unlocked fast path in get() sees a fully constructed client once
 * the reference is non-null.
 */
private static volatile UserStorageCenterClient uniqInstance =null;
}
