/*
 * Client stub for a remote service registered as PartyBuilding, where each operation is split into
 * a static pack method that encodes the arguments into an exactly sized byte array, a static
 * unpack method that decodes a ResponseNode into caller-supplied holders, lists and structs, and
 * instance wrappers that join the two through the inherited invoke or asyncCall. A request starts
 * with a field-count byte, followed by a tag byte before each field: 2 before a long, 3 before a
 * string, 4 before a list (followed by its element tag) and 6 before a struct. A reply is read as
 * an int result code, then a field-count byte that must reach the expected number, then tagged
 * fields in a fixed order that always ends with a retinfo string. Synchronous wrappers return one
 * int that carries the transport retcode, the service result or a fixed unpack error code; the
 * short overloads pass 30000 and true for the timeout and network flag. One shared instance is
 * built lazily by get under a static lock.
 */
package com.belrebex.protocol.partybuilding;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.partybuildingstruct.CacheDept;
import com.belrebex.protocol.partybuildingstruct.CacheMainDept;
import com.belrebex.protocol.partybuildingstruct.CacheOrg;
import com.belrebex.protocol.partybuildingstruct.CacheUser;
import com.belrebex.protocol.partybuildingstruct.PBAdmin;
import com.belrebex.protocol.partybuildingstruct.PBAdminRole;
import com.belrebex.protocol.partybuildingstruct.PBDept;
import com.belrebex.protocol.partybuildingstruct.PBDeptLeader;
import com.belrebex.protocol.partybuildingstruct.PBInfo;
import com.belrebex.protocol.partybuildingstruct.PBInfoDesc;
import com.belrebex.protocol.partybuildingstruct.PBInfoDetail;
import com.belrebex.protocol.partybuildingstruct.PBLeader;
import com.belrebex.protocol.partybuildingstruct.PBLicenced;
import com.belrebex.protocol.partybuildingstruct.PBRolePermit;
import com.belrebex.protocol.partybuildingstruct.PBUser;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reuses the transport of AaceInvoker through its invoke and asyncCall methods and declares no
 * instance fields of its own, so every instance method works only through those inherited calls
 * and the static codecs below.
 */
public class PartyBuildingClient extends AaceInvoker
{
	/**
	 * Taken only on the slow path of get, so that when several threads race at startup the
	 * constructor runs once and they all receive the same object.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Declared volatile so that a thread taking the lock-free fast path in get sees a fully built
	 * instance that another thread published under the lock.
	 */
	private static volatile PartyBuildingClient uniqInstance = null;

	/**
	 * Builds the checkDeptNotEmpty request. The array is sized before anything is packed: 3 bytes
	 * cover the count byte and the two tag bytes, and sizeOfLong adds the encoded size of each id.
	 * If the pack calls below change, this sum must change with them; otherwise the array is too
	 * short for the writes, or it keeps unused zero bytes at its end.
	 */
	public static byte[] __packCheckDeptNotEmpty(long orgId,long deptId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		// Field count: exactly two tagged fields follow, orgId and then deptId.
		__outpk_.packByte((byte)2);
		// Tag that goes in front of orgId; every long in these requests is preceded by a 2.
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a checkDeptNotEmpty reply into isEmpty and retinfo, and both holders must be
	 * non-null. A nonzero transport retcode is returned at once, and then the payload is not read
	 * and the holders keep their old values.
	 */
	public static int __unpackCheckDeptNotEmpty(ResponseNode __rspnode,BooleanHolder isEmpty,StringHolder retinfo)
	{
		// The fallback code, returned only when decoding throws and the result code read from the
		// payload was zero or had not been read yet.
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		// Transport-level failure: the retcode from the ResponseNode passes through unchanged, so
		// callers can tell transport errors from service results only by the value itself.
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			// The result code from the service. It is returned on success, and it is also returned
			// after a later decoding failure when it is nonzero, so a server error is never
			// replaced by -90006.
			__result = __inpk_.unpackInt();
			// Field-count byte. A reply with fewer than two fields is rejected. Any fields after
			// the two read here are ignored, because the method returns as soon as retinfo has
			// been read.
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			// matchType compares the tag read from the stream with the expected one, which is 1 in
			// front of this boolean. A mismatch throws before any value is read into a holder.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)1))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			isEmpty.setValue(__inpk_.unpackBoolean());
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// retinfo is read last. If only this step fails, isEmpty has already been set, so a
			// caller that gets a nonzero return should not rely on it.
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		// Reached only after a PackException was caught. A nonzero service result from the payload
		// takes priority; otherwise the fixed unpack error code signals a malformed reply. Fields
		// decoded before the failure stay in the holders.
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking round trip that packs the arguments, invokes checkDeptNotEmpty on PartyBuilding
	 * with the given timeout and network flag, and decodes the returned node into the holders. The
	 * single int returned mixes three sources: the transport retcode, the service result, or
	 * -90006.
	 */
	public int checkDeptNotEmpty(long orgId,long deptId,BooleanHolder isEmpty,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackCheckDeptNotEmpty(invoke("PartyBuilding", "checkDeptNotEmpty", __packCheckDeptNotEmpty(orgId,deptId), __timeout, __network), isEmpty,retinfo);
	}
	
	public int checkDeptNotEmpty(long orgId,long deptId,BooleanHolder isEmpty,StringHolder retinfo)
	{
		// Same call with the defaults used by every short overload in this class: 30000 for the
		// timeout and true for the network flag.
		return checkDeptNotEmpty(orgId,deptId,isEmpty,retinfo,30000,true);
	}
	
	/**
	 * Non-blocking form. Only the request is built here and handed to asyncCall together with cb.
	 * The method takes no holders, so nothing is decoded on the calling thread, and the boolean it
	 * returns is whatever asyncCall reports.
	 */
	public boolean async_checkDeptNotEmpty(long orgId,long deptId,CheckDeptNotEmptyCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","checkDeptNotEmpty",__packCheckDeptNotEmpty(orgId,deptId),cb,__timeout,__network);
	}
	
	/**
	 * Default-argument form of the asynchronous call; it forwards 30000 and true like the other
	 * short overloads.
	 */
	public boolean async_checkDeptNotEmpty(long orgId,long deptId,CheckDeptNotEmptyCallback cb)
	{
		return async_checkDeptNotEmpty(orgId,deptId,cb,30000,true);
	}
	
	/**
	 * Request for delLeader, with the same two-long layout as checkDeptNotEmpty: count 2, then
	 * orgId and userId, each behind tag 2. For example, if sizeOfLong gave 8 for each id, the
	 * array would be 3+8+8 = 19 bytes.
	 */
	public static byte[] __packDelLeader(long orgId,long userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(userId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a reply whose only field is retinfo. Because the method has no other outputs, the
	 * int it returns is the only sign of whether the leader was removed.
	 */
	public static int __unpackDelLeader(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			// The minimum field count here is 1, since retinfo is the sole field expected.
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking delLeader call. The reply fills only retinfo, and the int return carries the
	 * status.
	 */
	public int delLeader(long orgId,long userId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackDelLeader(invoke("PartyBuilding", "delLeader", __packDelLeader(orgId,userId), __timeout, __network), retinfo);
	}
	
	public int delLeader(long orgId,long userId,StringHolder retinfo)
	{
		return delLeader(orgId,userId,retinfo,30000,true);
	}
	
	/**
	 * The asynchronous delLeader takes the same inputs, with the callback in place of the retinfo
	 * holder.
	 */
	public boolean async_delLeader(long orgId,long userId,DelLeaderCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","delLeader",__packDelLeader(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_delLeader(long orgId,long userId,DelLeaderCallback cb)
	{
		return async_delLeader(orgId,userId,cb,30000,true);
	}
	
	/**
	 * Single-field request: count byte 1, tag 2 and orgId, so the fixed overhead is 2 bytes
	 * instead of 3.
	 */
	public static byte[] __packGetAdmin(long orgId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[2+PackBuffer.sizeOfLong(orgId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)1);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a getAdmin reply made of one PBAdmin struct followed by retinfo.
	 */
	public static int __unpackGetAdmin(ResponseNode __rspnode,PBAdmin pbAdmin,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			// Tag 6 marks a struct. The struct's own unpackData consumes its bytes, so the reader
			// is positioned correctly for retinfo only if that method reads exactly what the
			// server wrote.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null pbAdmin is still decoded, into a local instance, so that the reader moves
			// past the struct to reach retinfo. That instance is not returned, so in this case the
			// caller receives only the code and retinfo.
			PBAdmin __pbAdmin = (pbAdmin == null) ? new PBAdmin() : pbAdmin;
			__pbAdmin.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getAdmin call. The caller's pbAdmin is filled in place.
	 */
	public int getAdmin(long orgId,PBAdmin pbAdmin,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetAdmin(invoke("PartyBuilding", "getAdmin", __packGetAdmin(orgId), __timeout, __network), pbAdmin,retinfo);
	}
	
	public int getAdmin(long orgId,PBAdmin pbAdmin,StringHolder retinfo)
	{
		return getAdmin(orgId,pbAdmin,retinfo,30000,true);
	}
	
	/**
	 * The asynchronous getAdmin takes no output struct, because the reply goes to cb.
	 */
	public boolean async_getAdmin(long orgId,GetAdminCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getAdmin",__packGetAdmin(orgId),cb,__timeout,__network);
	}
	
	public boolean async_getAdmin(long orgId,GetAdminCallback cb)
	{
		return async_getAdmin(orgId,cb,30000,true);
	}
	
	/**
	 * Request for getAdminByDept, with the same two-long layout: orgId, then deptId.
	 */
	public static byte[] __packGetAdminByDept(long orgId,long deptId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a list of PBAdmin and then retinfo. New elements are appended after whatever admins
	 * already holds; the list is not cleared first, so pass an empty list to get only this reply's
	 * entries. admins must be non-null, because ensureCapacity is called on it.
	 */
	public static int __unpackGetAdminByDept(ResponseNode __rspnode,ArrayList<PBAdmin> admins,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			// Tag 4 marks a list, and its element count is then read as an int.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			// A count above 10*1024*1024 or below zero is rejected before ensureCapacity runs.
			// This bounds how much capacity a single count from the wire can reserve. For example,
			// a count of -1 or of 20000000 fails here with nothing appended.
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			// Growing the backing array once, to the known count, avoids repeated reallocation
			// while elements are appended.
			admins.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				// A new element is made for each entry, so appended elements never share state.
				PBAdmin __stru_elem = new PBAdmin();
				__stru_elem.unpackData(__inpk_);
				admins . add (__stru_elem);
			}
			
			// retinfo follows the list. If an element fails to decode part way through, the
			// elements already decoded stay in admins while the method returns an error code.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getAdminByDept call, which appends the reply's admins to the caller's list.
	 */
	public int getAdminByDept(long orgId,long deptId,ArrayList<PBAdmin> admins,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetAdminByDept(invoke("PartyBuilding", "getAdminByDept", __packGetAdminByDept(orgId,deptId), __timeout, __network), admins,retinfo);
	}
	
	public int getAdminByDept(long orgId,long deptId,ArrayList<PBAdmin> admins,StringHolder retinfo)
	{
		return getAdminByDept(orgId,deptId,admins,retinfo,30000,true);
	}
	
	/**
	 * The asynchronous form sends the same request. The callback receives the reply, and no list
	 * is passed in.
	 */
	public boolean async_getAdminByDept(long orgId,long deptId,GetAdminByDeptCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getAdminByDept",__packGetAdminByDept(orgId,deptId),cb,__timeout,__network);
	}
	
	public boolean async_getAdminByDept(long orgId,long deptId,GetAdminByDeptCallback cb)
	{
		return async_getAdminByDept(orgId,deptId,cb,30000,true);
	}
	
	/**
	 * Request for getAdminByRole: orgId and roleId, both behind tag 2.
	 */
	public static byte[] __packGetAdminByRole(long orgId,long roleId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(roleId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(roleId);
		return __outbuf_;
	}
	
	/**
	 * The reply layout is the same as for getAdminByDept: a PBAdmin list, then retinfo. pbAdmins
	 * is appended to, not replaced, and must be non-null.
	 */
	public static int __unpackGetAdminByRole(ResponseNode __rspnode,ArrayList<PBAdmin> pbAdmins,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			// The same count bound as the other list replies. A negative value is rejected here
			// rather than being passed to the loop, where it would simply add nothing.
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			pbAdmins.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBAdmin __stru_elem = new PBAdmin();
				__stru_elem.unpackData(__inpk_);
				pbAdmins . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getAdminByRole call, which appends matching admins to pbAdmins.
	 */
	public int getAdminByRole(long orgId,long roleId,ArrayList<PBAdmin> pbAdmins,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetAdminByRole(invoke("PartyBuilding", "getAdminByRole", __packGetAdminByRole(orgId,roleId), __timeout, __network), pbAdmins,retinfo);
	}
	
	public int getAdminByRole(long orgId,long roleId,ArrayList<PBAdmin> pbAdmins,StringHolder retinfo)
	{
		return getAdminByRole(orgId,roleId,pbAdmins,retinfo,30000,true);
	}
	
	public boolean async_getAdminByRole(long orgId,long roleId,GetAdminByRoleCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getAdminByRole",__packGetAdminByRole(orgId,roleId),cb,__timeout,__network);
	}
	
	public boolean async_getAdminByRole(long orgId,long roleId,GetAdminByRoleCallback cb)
	{
		return async_getAdminByRole(orgId,roleId,cb,30000,true);
	}
	
	/**
	 * Mixed request: orgId behind tag 2, then userId as a string behind tag 3. The size comes from
	 * sizeOfString, so the array length follows the encoded length of the string rather than a
	 * fixed width.
	 */
	public static byte[] __packGetAdminByUid(long orgId,String userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfString(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)3);
		__outpk_.packString(userId);
		return __outbuf_;
	}
	
	/**
	 * Decodes one PBAdminRole struct, not a list, followed by retinfo.
	 */
	public static int __unpackGetAdminByUid(ResponseNode __rspnode,PBAdminRole pbAdmins,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			// Tag 6 is expected here, because the payload is a single struct even though the
			// output parameter has a plural name.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// Null handling is the same as in the other struct replies: a local PBAdminRole
			// absorbs the bytes so that retinfo can still be read, and that instance is then
			// dropped.
			PBAdminRole __pbAdmins = (pbAdmins == null) ? new PBAdminRole() : pbAdmins;
			__pbAdmins.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getAdminByUid call, which looks up a string user id and fills the caller's
	 * PBAdminRole.
	 */
	public int getAdminByUid(long orgId,String userId,PBAdminRole pbAdmins,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetAdminByUid(invoke("PartyBuilding", "getAdminByUid", __packGetAdminByUid(orgId,userId), __timeout, __network), pbAdmins,retinfo);
	}
	
	public int getAdminByUid(long orgId,String userId,PBAdminRole pbAdmins,StringHolder retinfo)
	{
		return getAdminByUid(orgId,userId,pbAdmins,retinfo,30000,true);
	}
	
	public boolean async_getAdminByUid(long orgId,String userId,GetAdminByUidCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getAdminByUid",__packGetAdminByUid(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_getAdminByUid(long orgId,String userId,GetAdminByUidCallback cb)
	{
		return async_getAdminByUid(orgId,userId,cb,30000,true);
	}
	
	/**
	 * Three-field request: count 3, orgId and pageno each behind tag 2, and pattern behind tag 3.
	 * The overhead is 4 bytes, one count byte plus three tags, for example
	 * 4+sizeOfLong(orgId)+sizeOfLong(pageno)+sizeOfString(pattern).
	 */
	public static byte[] __packGetAdminList(long orgId,long pageno,String pattern)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[4+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(pageno)+PackBuffer.sizeOfString(pattern)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)3);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		// pageno is sent as a plain long, and nothing on this side checks its range.
		__outpk_.packByte((byte)2);
		__outpk_.packLong(pageno);
		__outpk_.packByte((byte)3);
		__outpk_.packString(pattern);
		return __outbuf_;
	}
	
	/**
	 * Decodes one page of PBAdmin entries and then retinfo. The entries are appended, so
	 * collecting pages one after another into the same list accumulates them.
	 */
	public static int __unpackGetAdminList(ResponseNode __rspnode,ArrayList<PBAdmin> pbAdmins,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			pbAdmins.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBAdmin __stru_elem = new PBAdmin();
				__stru_elem.unpackData(__inpk_);
				pbAdmins . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getAdminList call with paging and a pattern. Results are appended to pbAdmins.
	 */
	public int getAdminList(long orgId,long pageno,String pattern,ArrayList<PBAdmin> pbAdmins,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetAdminList(invoke("PartyBuilding", "getAdminList", __packGetAdminList(orgId,pageno,pattern), __timeout, __network), pbAdmins,retinfo);
	}
	
	public int getAdminList(long orgId,long pageno,String pattern,ArrayList<PBAdmin> pbAdmins,StringHolder retinfo)
	{
		return getAdminList(orgId,pageno,pattern,pbAdmins,retinfo,30000,true);
	}
	
	public boolean async_getAdminList(long orgId,long pageno,String pattern,GetAdminListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getAdminList",__packGetAdminList(orgId,pageno,pattern),cb,__timeout,__network);
	}
	
	public boolean async_getAdminList(long orgId,long pageno,String pattern,GetAdminListCallback cb)
	{
		return async_getAdminList(orgId,pageno,pattern,cb,30000,true);
	}
	
	/**
	 * Request for getDeptAllList: orgId and then timestamp, both longs behind tag 2. The timestamp
	 * is only sent, and this reply carries no new timestamp back.
	 */
	public static byte[] __packGetDeptAllList(long orgId,long timestamp)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(timestamp)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(timestamp);
		return __outbuf_;
	}
	
	/**
	 * Decodes a list of PBDept and then retinfo, appending to depts, which must be non-null.
	 */
	public static int __unpackGetDeptAllList(ResponseNode __rspnode,ArrayList<PBDept> depts,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			depts.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBDept __stru_elem = new PBDept();
				__stru_elem.unpackData(__inpk_);
				depts . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getDeptAllList call. The same timestamp value goes out, and departments are
	 * appended to depts.
	 */
	public int getDeptAllList(long orgId,long timestamp,ArrayList<PBDept> depts,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetDeptAllList(invoke("PartyBuilding", "getDeptAllList", __packGetDeptAllList(orgId,timestamp), __timeout, __network), depts,retinfo);
	}
	
	public int getDeptAllList(long orgId,long timestamp,ArrayList<PBDept> depts,StringHolder retinfo)
	{
		return getDeptAllList(orgId,timestamp,depts,retinfo,30000,true);
	}
	
	public boolean async_getDeptAllList(long orgId,long timestamp,GetDeptAllListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getDeptAllList",__packGetDeptAllList(orgId,timestamp),cb,__timeout,__network);
	}
	
	public boolean async_getDeptAllList(long orgId,long timestamp,GetDeptAllListCallback cb)
	{
		return async_getDeptAllList(orgId,timestamp,cb,30000,true);
	}
	
	/**
	 * Request for getDeptById: orgId and deptId, both behind tag 2.
	 */
	public static byte[] __packGetDeptById(long orgId,long deptId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a single PBDept struct, marked by tag 6, followed by retinfo.
	 */
	public static int __unpackGetDeptById(ResponseNode __rspnode,PBDept pbDept,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// A null pbDept is decoded into a local instance only to keep the reader aligned for
			// retinfo, and the decoded department is then discarded.
			PBDept __pbDept = (pbDept == null) ? new PBDept() : pbDept;
			__pbDept.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getDeptById call that fills the caller's PBDept in place.
	 */
	public int getDeptById(long orgId,long deptId,PBDept pbDept,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetDeptById(invoke("PartyBuilding", "getDeptById", __packGetDeptById(orgId,deptId), __timeout, __network), pbDept,retinfo);
	}
	
	public int getDeptById(long orgId,long deptId,PBDept pbDept,StringHolder retinfo)
	{
		return getDeptById(orgId,deptId,pbDept,retinfo,30000,true);
	}
	
	public boolean async_getDeptById(long orgId,long deptId,GetDeptByIdCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getDeptById",__packGetDeptById(orgId,deptId),cb,__timeout,__network);
	}
	
	public boolean async_getDeptById(long orgId,long deptId,GetDeptByIdCallback cb)
	{
		return async_getDeptById(orgId,deptId,cb,30000,true);
	}
	
	/**
	 * List request. The base of 4 covers the count byte, orgId's tag, the list tag and the element
	 * tag. A null deptIds adds 1 byte for the zero written in place of a count. Otherwise
	 * sizeOfInt of the size is added, plus sizeOfLong of each id. For example, a null list gives
	 * 4+sizeOfLong(orgId)+1 bytes.
	 */
	public static byte[] __packGetDeptByIds(long orgId,ArrayList<Long> deptIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		// The null check here must match the one below, because the sizing and the writing have to
		// take the same branch.
		if(deptIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(deptIds.size());
			// Each element is unboxed to a long, so the list must contain no null entries.
			for(int __i = 0;__i < deptIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfLong(deptIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		// List tag 4, then element tag 2, which declares every element to be a long.
		__outpk_.packByte((byte)4);
		__outpk_.packByte((byte)2);
		
		// A null list is sent as a single zero byte with no count. An empty list takes the else
		// branch and sends a count of 0, so the two are encoded differently.
		if(deptIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			// The element count is written before the elements, in the same order in which the
			// size was summed above.
			__outpk_.packInt(deptIds.size());
			for(int __i = 0;__i < deptIds.size();++__i)
				__outpk_.packLong(deptIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes a list of PBDept and then retinfo, appending to depts.
	 */
	public static int __unpackGetDeptByIds(ResponseNode __rspnode,ArrayList<PBDept> depts,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			depts.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBDept __stru_elem = new PBDept();
				__stru_elem.unpackData(__inpk_);
				depts . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getDeptByIds call. deptIds may be null, which is encoded as the no-data byte, while
	 * depts must not be null.
	 */
	public int getDeptByIds(long orgId,ArrayList<Long> deptIds,ArrayList<PBDept> depts,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetDeptByIds(invoke("PartyBuilding", "getDeptByIds", __packGetDeptByIds(orgId,deptIds), __timeout, __network), depts,retinfo);
	}
	
	public int getDeptByIds(long orgId,ArrayList<Long> deptIds,ArrayList<PBDept> depts,StringHolder retinfo)
	{
		return getDeptByIds(orgId,deptIds,depts,retinfo,30000,true);
	}
	
	public boolean async_getDeptByIds(long orgId,ArrayList<Long> deptIds,GetDeptByIdsCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getDeptByIds",__packGetDeptByIds(orgId,deptIds),cb,__timeout,__network);
	}
	
	public boolean async_getDeptByIds(long orgId,ArrayList<Long> deptIds,GetDeptByIdsCallback cb)
	{
		return async_getDeptByIds(orgId,deptIds,cb,30000,true);
	}
	
	/**
	 * Request for getDeptList: orgId, then pid, both longs behind tag 2.
	 */
	public static byte[] __packGetDeptList(long orgId,long pid)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(pid)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(pid);
		return __outbuf_;
	}
	
	/**
	 * Decodes three fields in order: a PBDept list, a long timestamp, then retinfo. The field
	 * count must therefore be at least 3.
	 */
	public static int __unpackGetDeptList(ResponseNode __rspnode,ArrayList<PBDept> depts,LongHolder timestamp,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			// At least three fields are required, one more than the list-only replies.
			if(__inpk_.unpackByte() < 3)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			depts.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBDept __stru_elem = new PBDept();
				__stru_elem.unpackData(__inpk_);
				depts . add (__stru_elem);
			}
			
			// Tag 2 is expected before the timestamp long that follows the list.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// timestamp is set only after every department has been decoded, so a failure inside
			// the list leaves the holder unchanged.
			timestamp.setValue(__inpk_.unpackLong());
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getDeptList call, which appends departments and stores the reply's timestamp in the
	 * holder.
	 */
	public int getDeptList(long orgId,long pid,ArrayList<PBDept> depts,LongHolder timestamp,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetDeptList(invoke("PartyBuilding", "getDeptList", __packGetDeptList(orgId,pid), __timeout, __network), depts,timestamp,retinfo);
	}
	
	public int getDeptList(long orgId,long pid,ArrayList<PBDept> depts,LongHolder timestamp,StringHolder retinfo)
	{
		return getDeptList(orgId,pid,depts,timestamp,retinfo,30000,true);
	}
	
	public boolean async_getDeptList(long orgId,long pid,GetDeptListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getDeptList",__packGetDeptList(orgId,pid),cb,__timeout,__network);
	}
	
	public boolean async_getDeptList(long orgId,long pid,GetDeptListCallback cb)
	{
		return async_getDeptList(orgId,pid,cb,30000,true);
	}
	
	/**
	 * Request for getInfoDetail: orgId and infoId, both behind tag 2.
	 */
	public static byte[] __packGetInfoDetail(long orgId,long infoId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(infoId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(infoId);
		return __outbuf_;
	}
	
	/**
	 * Decodes one PBInfoDetail struct followed by retinfo.
	 */
	public static int __unpackGetInfoDetail(ResponseNode __rspnode,PBInfoDetail detail,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If detail is null, a local PBInfoDetail takes the decoded bytes so that retinfo is
			// still read; its contents are then lost.
			PBInfoDetail __detail = (detail == null) ? new PBInfoDetail() : detail;
			__detail.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getInfoDetail call that fills detail in place.
	 */
	public int getInfoDetail(long orgId,long infoId,PBInfoDetail detail,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetInfoDetail(invoke("PartyBuilding", "getInfoDetail", __packGetInfoDetail(orgId,infoId), __timeout, __network), detail,retinfo);
	}
	
	public int getInfoDetail(long orgId,long infoId,PBInfoDetail detail,StringHolder retinfo)
	{
		return getInfoDetail(orgId,infoId,detail,retinfo,30000,true);
	}
	
	public boolean async_getInfoDetail(long orgId,long infoId,GetInfoDetailCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getInfoDetail",__packGetInfoDetail(orgId,infoId),cb,__timeout,__network);
	}
	
	public boolean async_getInfoDetail(long orgId,long infoId,GetInfoDetailCallback cb)
	{
		return async_getInfoDetail(orgId,infoId,cb,30000,true);
	}
	
	/**
	 * Four-field request: count 4, then orgId, infoType and timestamp each behind tag 2, and
	 * pattern behind tag 3. The overhead of 5 is the count byte plus four tags.
	 */
	public static byte[] __packGetInfoList(long orgId,long infoType,long timestamp,String pattern)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[5+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(infoType)+PackBuffer.sizeOfLong(timestamp)+PackBuffer.sizeOfString(pattern)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)4);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(infoType);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(timestamp);
		__outpk_.packByte((byte)3);
		__outpk_.packString(pattern);
		return __outbuf_;
	}
	
	/**
	 * In this reply the long comes before the list: first the timestamp, then the infos list, then
	 * retinfo. This is the reverse of the order in getDeptList.
	 */
	public static int __unpackGetInfoList(ResponseNode __rspnode,LongHolder timestamp,ArrayList<PBInfoDesc> infos,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			// Three fields are required: the long, the list and retinfo.
			if(__inpk_.unpackByte() < 3)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// The timestamp holder is set before the list is read, so it holds the new value even
			// if list decoding then fails.
			timestamp.setValue(__inpk_.unpackLong());
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			infos.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBInfoDesc __stru_elem = new PBInfoDesc();
				__stru_elem.unpackData(__inpk_);
				infos . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * The caller's version holder receives the reply's leading long, which the unpack method calls
	 * timestamp. The timestamp argument itself is only sent in the request.
	 */
	public int getInfoList(long orgId,long infoType,long timestamp,String pattern,LongHolder version,ArrayList<PBInfoDesc> infos,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetInfoList(invoke("PartyBuilding", "getInfoList", __packGetInfoList(orgId,infoType,timestamp,pattern), __timeout, __network), version,infos,retinfo);
	}
	
	public int getInfoList(long orgId,long infoType,long timestamp,String pattern,LongHolder version,ArrayList<PBInfoDesc> infos,StringHolder retinfo)
	{
		return getInfoList(orgId,infoType,timestamp,pattern,version,infos,retinfo,30000,true);
	}
	
	/**
	 * The asynchronous getInfoList sends the same four fields, and its callback receives the
	 * version and the list.
	 */
	public boolean async_getInfoList(long orgId,long infoType,long timestamp,String pattern,GetInfoListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getInfoList",__packGetInfoList(orgId,infoType,timestamp,pattern),cb,__timeout,__network);
	}
	
	public boolean async_getInfoList(long orgId,long infoType,long timestamp,String pattern,GetInfoListCallback cb)
	{
		return async_getInfoList(orgId,infoType,timestamp,pattern,cb,30000,true);
	}
	
	/**
	 * Request for getLeaderList: orgId and deptId behind tag 2.
	 */
	public static byte[] __packGetLeaderList(long orgId,long deptId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a list of PBDeptLeader and then retinfo, appending to leaders.
	 */
	public static int __unpackGetLeaderList(ResponseNode __rspnode,ArrayList<PBDeptLeader> leaders,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			leaders.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBDeptLeader __stru_elem = new PBDeptLeader();
				__stru_elem.unpackData(__inpk_);
				leaders . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getLeaderList call, which appends the department's leaders to the caller's list.
	 */
	public int getLeaderList(long orgId,long deptId,ArrayList<PBDeptLeader> leaders,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetLeaderList(invoke("PartyBuilding", "getLeaderList", __packGetLeaderList(orgId,deptId), __timeout, __network), leaders,retinfo);
	}
	
	public int getLeaderList(long orgId,long deptId,ArrayList<PBDeptLeader> leaders,StringHolder retinfo)
	{
		return getLeaderList(orgId,deptId,leaders,retinfo,30000,true);
	}
	
	public boolean async_getLeaderList(long orgId,long deptId,GetLeaderListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getLeaderList",__packGetLeaderList(orgId,deptId),cb,__timeout,__network);
	}
	
	public boolean async_getLeaderList(long orgId,long deptId,GetLeaderListCallback cb)
	{
		return async_getLeaderList(orgId,deptId,cb,30000,true);
	}
	
	/**
	 * Single-field request carrying only orgId, so the overhead is 2 bytes.
	 */
	public static byte[] __packGetLicencedInfo(long orgId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[2+PackBuffer.sizeOfLong(orgId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)1);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		return __outbuf_;
	}
	
	/**
	 * Decodes one PBLicenced struct and then retinfo.
	 */
	public static int __unpackGetLicencedInfo(ResponseNode __rspnode,PBLicenced licenced,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If licenced is null, a local PBLicenced absorbs the struct and is dropped after
			// retinfo has been read.
			PBLicenced __licenced = (licenced == null) ? new PBLicenced() : licenced;
			__licenced.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getLicencedInfo call that fills licenced in place.
	 */
	public int getLicencedInfo(long orgId,PBLicenced licenced,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetLicencedInfo(invoke("PartyBuilding", "getLicencedInfo", __packGetLicencedInfo(orgId), __timeout, __network), licenced,retinfo);
	}
	
	public int getLicencedInfo(long orgId,PBLicenced licenced,StringHolder retinfo)
	{
		return getLicencedInfo(orgId,licenced,retinfo,30000,true);
	}
	
	public boolean async_getLicencedInfo(long orgId,GetLicencedInfoCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getLicencedInfo",__packGetLicencedInfo(orgId),cb,__timeout,__network);
	}
	
	public boolean async_getLicencedInfo(long orgId,GetLicencedInfoCallback cb)
	{
		return async_getLicencedInfo(orgId,cb,30000,true);
	}
	
	/**
	 * Request for getOrgDeptUser: orgId and timestamp, both longs behind tag 2.
	 */
	public static byte[] __packGetOrgDeptUser(long orgId,long timestamp)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(timestamp)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(timestamp);
		return __outbuf_;
	}
	
	/**
	 * Decodes two lists in a row, CacheDept entries and then CacheUser entries, followed by
	 * retinfo. Both lists must be non-null and both are appended to.
	 */
	public static int __unpackGetOrgDeptUser(ResponseNode __rspnode,ArrayList<CacheDept> cacheDepts,ArrayList<CacheUser> cacheUsers,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			// At least three fields are needed: two lists and retinfo.
			if(__inpk_.unpackByte() < 3)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			cacheDepts.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				CacheDept __stru_elem = new CacheDept();
				__stru_elem.unpackData(__inpk_);
				cacheDepts . add (__stru_elem);
			}
			
			// The second list has its own tag 4 check. A mismatch here leaves cacheDepts already
			// filled while cacheUsers stays untouched.
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			// The counter is reused for the user list, with the same 0 to 10*1024*1024 bound
			// checked again.
			__stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			cacheUsers.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				CacheUser __stru_elem = new CacheUser();
				__stru_elem.unpackData(__inpk_);
				cacheUsers . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getOrgDeptUser call, which fills both caller lists from one reply.
	 */
	public int getOrgDeptUser(long orgId,long timestamp,ArrayList<CacheDept> cacheDepts,ArrayList<CacheUser> cacheUsers,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetOrgDeptUser(invoke("PartyBuilding", "getOrgDeptUser", __packGetOrgDeptUser(orgId,timestamp), __timeout, __network), cacheDepts,cacheUsers,retinfo);
	}
	
	public int getOrgDeptUser(long orgId,long timestamp,ArrayList<CacheDept> cacheDepts,ArrayList<CacheUser> cacheUsers,StringHolder retinfo)
	{
		return getOrgDeptUser(orgId,timestamp,cacheDepts,cacheUsers,retinfo,30000,true);
	}
	
	public boolean async_getOrgDeptUser(long orgId,long timestamp,GetOrgDeptUserCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getOrgDeptUser",__packGetOrgDeptUser(orgId,timestamp),cb,__timeout,__network);
	}
	
	public boolean async_getOrgDeptUser(long orgId,long timestamp,GetOrgDeptUserCallback cb)
	{
		return async_getOrgDeptUser(orgId,timestamp,cb,30000,true);
	}
	
	/**
	 * Request carrying only orgId.
	 */
	public static byte[] __packGetOrgInfo(long orgId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[2+PackBuffer.sizeOfLong(orgId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)1);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		return __outbuf_;
	}
	
	/**
	 * Decodes one CacheOrg struct and then retinfo.
	 */
	public static int __unpackGetOrgInfo(ResponseNode __rspnode,CacheOrg cacheOrg,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If cacheOrg is null, a local CacheOrg takes the struct so that retinfo can be
			// reached, and the decoded org is not kept.
			CacheOrg __cacheOrg = (cacheOrg == null) ? new CacheOrg() : cacheOrg;
			__cacheOrg.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getOrgInfo call that fills cacheOrg in place.
	 */
	public int getOrgInfo(long orgId,CacheOrg cacheOrg,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetOrgInfo(invoke("PartyBuilding", "getOrgInfo", __packGetOrgInfo(orgId), __timeout, __network), cacheOrg,retinfo);
	}
	
	public int getOrgInfo(long orgId,CacheOrg cacheOrg,StringHolder retinfo)
	{
		return getOrgInfo(orgId,cacheOrg,retinfo,30000,true);
	}
	
	public boolean async_getOrgInfo(long orgId,GetOrgInfoCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getOrgInfo",__packGetOrgInfo(orgId),cb,__timeout,__network);
	}
	
	public boolean async_getOrgInfo(long orgId,GetOrgInfoCallback cb)
	{
		return async_getOrgInfo(orgId,cb,30000,true);
	}
	
	/**
	 * Request for getPBDeptUser, with the same orgId and timestamp layout as getOrgDeptUser.
	 */
	public static byte[] __packGetPBDeptUser(long orgId,long timestamp)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(timestamp)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(timestamp);
		return __outbuf_;
	}
	
	/**
	 * The reply layout is the same as getOrgDeptUser: CacheDept list, CacheUser list, retinfo.
	 * Both lists are appended to.
	 */
	public static int __unpackGetPBDeptUser(ResponseNode __rspnode,ArrayList<CacheDept> cacheDepts,ArrayList<CacheUser> cacheUsers,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 3)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			cacheDepts.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				CacheDept __stru_elem = new CacheDept();
				__stru_elem.unpackData(__inpk_);
				cacheDepts . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			// The counter is reused and bounds-checked again for the CacheUser list.
			__stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			cacheUsers.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				CacheUser __stru_elem = new CacheUser();
				__stru_elem.unpackData(__inpk_);
				cacheUsers . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getPBDeptUser call. It fills cacheDepts first and then cacheUsers, in the order in
	 * which they arrive.
	 */
	public int getPBDeptUser(long orgId,long timestamp,ArrayList<CacheDept> cacheDepts,ArrayList<CacheUser> cacheUsers,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetPBDeptUser(invoke("PartyBuilding", "getPBDeptUser", __packGetPBDeptUser(orgId,timestamp), __timeout, __network), cacheDepts,cacheUsers,retinfo);
	}
	
	public int getPBDeptUser(long orgId,long timestamp,ArrayList<CacheDept> cacheDepts,ArrayList<CacheUser> cacheUsers,StringHolder retinfo)
	{
		return getPBDeptUser(orgId,timestamp,cacheDepts,cacheUsers,retinfo,30000,true);
	}
	
	public boolean async_getPBDeptUser(long orgId,long timestamp,GetPBDeptUserCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getPBDeptUser",__packGetPBDeptUser(orgId,timestamp),cb,__timeout,__network);
	}
	
	public boolean async_getPBDeptUser(long orgId,long timestamp,GetPBDeptUserCallback cb)
	{
		return async_getPBDeptUser(orgId,timestamp,cb,30000,true);
	}
	
	/**
	 * Request carrying only orgId.
	 */
	public static byte[] __packGetPBMainDept(long orgId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[2+PackBuffer.sizeOfLong(orgId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)1);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		return __outbuf_;
	}
	
	/**
	 * Decodes one CacheMainDept struct and then retinfo.
	 */
	public static int __unpackGetPBMainDept(ResponseNode __rspnode,CacheMainDept cacheDept,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If cacheDept is null, a local CacheMainDept takes the struct; only the code and
			// retinfo then reach the caller.
			CacheMainDept __cacheDept = (cacheDept == null) ? new CacheMainDept() : cacheDept;
			__cacheDept.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getPBMainDept call that fills cacheDept in place.
	 */
	public int getPBMainDept(long orgId,CacheMainDept cacheDept,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetPBMainDept(invoke("PartyBuilding", "getPBMainDept", __packGetPBMainDept(orgId), __timeout, __network), cacheDept,retinfo);
	}
	
	public int getPBMainDept(long orgId,CacheMainDept cacheDept,StringHolder retinfo)
	{
		return getPBMainDept(orgId,cacheDept,retinfo,30000,true);
	}
	
	public boolean async_getPBMainDept(long orgId,GetPBMainDeptCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getPBMainDept",__packGetPBMainDept(orgId),cb,__timeout,__network);
	}
	
	public boolean async_getPBMainDept(long orgId,GetPBMainDeptCallback cb)
	{
		return async_getPBMainDept(orgId,cb,30000,true);
	}
	
	/**
	 * Request carrying only orgId, behind tag 2.
	 */
	public static byte[] __packGetRoleList(long orgId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[2+PackBuffer.sizeOfLong(orgId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)1);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a list of PBRolePermit and then retinfo, appending to pbRolePermits.
	 */
	public static int __unpackGetRoleList(ResponseNode __rspnode,ArrayList<PBRolePermit> pbRolePermits,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			pbRolePermits.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBRolePermit __stru_elem = new PBRolePermit();
				__stru_elem.unpackData(__inpk_);
				pbRolePermits . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getRoleList call, which appends the organisation's role entries to the caller's
	 * list.
	 */
	public int getRoleList(long orgId,ArrayList<PBRolePermit> pbRolePermits,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetRoleList(invoke("PartyBuilding", "getRoleList", __packGetRoleList(orgId), __timeout, __network), pbRolePermits,retinfo);
	}
	
	public int getRoleList(long orgId,ArrayList<PBRolePermit> pbRolePermits,StringHolder retinfo)
	{
		return getRoleList(orgId,pbRolePermits,retinfo,30000,true);
	}
	
	public boolean async_getRoleList(long orgId,GetRoleListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getRoleList",__packGetRoleList(orgId),cb,__timeout,__network);
	}
	
	public boolean async_getRoleList(long orgId,GetRoleListCallback cb)
	{
		return async_getRoleList(orgId,cb,30000,true);
	}
	
	/**
	 * Request for getRolePermit: orgId and roleId, both longs behind tag 2.
	 */
	public static byte[] __packGetRolePermit(long orgId,long roleId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(roleId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(roleId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a single PBRolePermit struct and then retinfo.
	 */
	public static int __unpackGetRolePermit(ResponseNode __rspnode,PBRolePermit pbRolePermit,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If pbRolePermit is null, a local instance takes the struct so that the stream stays
			// aligned; its values are discarded.
			PBRolePermit __pbRolePermit = (pbRolePermit == null) ? new PBRolePermit() : pbRolePermit;
			__pbRolePermit.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getRolePermit call that fills pbRolePermit in place.
	 */
	public int getRolePermit(long orgId,long roleId,PBRolePermit pbRolePermit,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetRolePermit(invoke("PartyBuilding", "getRolePermit", __packGetRolePermit(orgId,roleId), __timeout, __network), pbRolePermit,retinfo);
	}
	
	public int getRolePermit(long orgId,long roleId,PBRolePermit pbRolePermit,StringHolder retinfo)
	{
		return getRolePermit(orgId,roleId,pbRolePermit,retinfo,30000,true);
	}
	
	public boolean async_getRolePermit(long orgId,long roleId,GetRolePermitCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getRolePermit",__packGetRolePermit(orgId,roleId),cb,__timeout,__network);
	}
	
	public boolean async_getRolePermit(long orgId,long roleId,GetRolePermitCallback cb)
	{
		return async_getRolePermit(orgId,roleId,cb,30000,true);
	}
	
	/**
	 * Request for getUserAllByName: orgId behind tag 2, keyWord behind tag 3, sized with
	 * sizeOfString.
	 */
	public static byte[] __packGetUserAllByName(long orgId,String keyWord)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfString(keyWord)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)3);
		__outpk_.packString(keyWord);
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo, appending to users.
	 */
	public static int __unpackGetUserAllByName(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserAllByName call that appends every returned user to the caller's list.
	 */
	public int getUserAllByName(long orgId,String keyWord,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserAllByName(invoke("PartyBuilding", "getUserAllByName", __packGetUserAllByName(orgId,keyWord), __timeout, __network), users,retinfo);
	}
	
	public int getUserAllByName(long orgId,String keyWord,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserAllByName(orgId,keyWord,users,retinfo,30000,true);
	}
	
	public boolean async_getUserAllByName(long orgId,String keyWord,GetUserAllByNameCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserAllByName",__packGetUserAllByName(orgId,keyWord),cb,__timeout,__network);
	}
	
	public boolean async_getUserAllByName(long orgId,String keyWord,GetUserAllByNameCallback cb)
	{
		return async_getUserAllByName(orgId,keyWord,cb,30000,true);
	}
	
	/**
	 * Request for getUserAllList: orgId and timestamp behind tag 2.
	 */
	public static byte[] __packGetUserAllList(long orgId,long timestamp)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(timestamp)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(timestamp);
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo. Unlike getDeptList, no new timestamp comes back.
	 */
	public static int __unpackGetUserAllList(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserAllList call, which appends users to the caller's list.
	 */
	public int getUserAllList(long orgId,long timestamp,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserAllList(invoke("PartyBuilding", "getUserAllList", __packGetUserAllList(orgId,timestamp), __timeout, __network), users,retinfo);
	}
	
	public int getUserAllList(long orgId,long timestamp,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserAllList(orgId,timestamp,users,retinfo,30000,true);
	}
	
	public boolean async_getUserAllList(long orgId,long timestamp,GetUserAllListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserAllList",__packGetUserAllList(orgId,timestamp),cb,__timeout,__network);
	}
	
	public boolean async_getUserAllList(long orgId,long timestamp,GetUserAllListCallback cb)
	{
		return async_getUserAllList(orgId,timestamp,cb,30000,true);
	}
	
	/**
	 * Request for getUserById: orgId and userId, both longs behind tag 2.
	 */
	public static byte[] __packGetUserById(long orgId,long userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(userId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a single PBUser struct and then retinfo.
	 */
	public static int __unpackGetUserById(ResponseNode __rspnode,PBUser user,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If user is null, a local PBUser takes the struct, keeping retinfo readable; the
			// decoded user is then dropped.
			PBUser __user = (user == null) ? new PBUser() : user;
			__user.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserById call that fills user in place.
	 */
	public int getUserById(long orgId,long userId,PBUser user,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserById(invoke("PartyBuilding", "getUserById", __packGetUserById(orgId,userId), __timeout, __network), user,retinfo);
	}
	
	public int getUserById(long orgId,long userId,PBUser user,StringHolder retinfo)
	{
		return getUserById(orgId,userId,user,retinfo,30000,true);
	}
	
	public boolean async_getUserById(long orgId,long userId,GetUserByIdCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserById",__packGetUserById(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_getUserById(long orgId,long userId,GetUserByIdCallback cb)
	{
		return async_getUserById(orgId,userId,cb,30000,true);
	}
	
	/**
	 * List request with long elements. The base of 4 covers the count byte, orgId's tag, the list
	 * tag and element tag 2. A null userIds adds 1 byte, while a list of n ids adds sizeOfInt(n)
	 * plus one sizeOfLong per id.
	 */
	public static byte[] __packGetUserByIds(long orgId,ArrayList<Long> userIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(userIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(userIds.size());
			// Each id is unboxed to a long here and again when packed, so null entries are not
			// allowed.
			for(int __i = 0;__i < userIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfLong(userIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		__outpk_.packByte((byte)2);
		
		// Null is sent as the single no-data byte; an empty list is sent as a count of 0.
		if(userIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outpk_.packLong(userIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo, appending to users.
	 */
	public static int __unpackGetUserByIds(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserByIds call. The id list may be null, but users must not be.
	 */
	public int getUserByIds(long orgId,ArrayList<Long> userIds,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserByIds(invoke("PartyBuilding", "getUserByIds", __packGetUserByIds(orgId,userIds), __timeout, __network), users,retinfo);
	}
	
	public int getUserByIds(long orgId,ArrayList<Long> userIds,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserByIds(orgId,userIds,users,retinfo,30000,true);
	}
	
	public boolean async_getUserByIds(long orgId,ArrayList<Long> userIds,GetUserByIdsCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserByIds",__packGetUserByIds(orgId,userIds),cb,__timeout,__network);
	}
	
	public boolean async_getUserByIds(long orgId,ArrayList<Long> userIds,GetUserByIdsCallback cb)
	{
		return async_getUserByIds(orgId,userIds,cb,30000,true);
	}
	
	/**
	 * Three-field request: orgId and deptId behind tag 2, then keyWord behind tag 3. The overhead
	 * of 4 is the count byte plus three tags.
	 */
	public static byte[] __packGetUserByName(long orgId,long deptId,String keyWord)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[4+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)+PackBuffer.sizeOfString(keyWord)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)3);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		__outpk_.packByte((byte)3);
		__outpk_.packString(keyWord);
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo, appending to users.
	 */
	public static int __unpackGetUserByName(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserByName call, restricted to deptId and keyWord, which appends matches to
	 * users.
	 */
	public int getUserByName(long orgId,long deptId,String keyWord,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserByName(invoke("PartyBuilding", "getUserByName", __packGetUserByName(orgId,deptId,keyWord), __timeout, __network), users,retinfo);
	}
	
	public int getUserByName(long orgId,long deptId,String keyWord,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserByName(orgId,deptId,keyWord,users,retinfo,30000,true);
	}
	
	public boolean async_getUserByName(long orgId,long deptId,String keyWord,GetUserByNameCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserByName",__packGetUserByName(orgId,deptId,keyWord),cb,__timeout,__network);
	}
	
	public boolean async_getUserByName(long orgId,long deptId,String keyWord,GetUserByNameCallback cb)
	{
		return async_getUserByName(orgId,deptId,keyWord,cb,30000,true);
	}
	
	/**
	 * Request for getUserByUid: orgId behind tag 2 and the string userId behind tag 3.
	 */
	public static byte[] __packGetUserByUid(long orgId,String userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfString(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)3);
		__outpk_.packString(userId);
		return __outbuf_;
	}
	
	/**
	 * Although it looks up a single uid, this decodes a list of PBUser rather than one struct, so
	 * the caller passes a list that receives every entry the reply holds.
	 */
	public static int __unpackGetUserByUid(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserByUid call, which appends the results to users.
	 */
	public int getUserByUid(long orgId,String userId,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserByUid(invoke("PartyBuilding", "getUserByUid", __packGetUserByUid(orgId,userId), __timeout, __network), users,retinfo);
	}
	
	public int getUserByUid(long orgId,String userId,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserByUid(orgId,userId,users,retinfo,30000,true);
	}
	
	public boolean async_getUserByUid(long orgId,String userId,GetUserByUidCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserByUid",__packGetUserByUid(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_getUserByUid(long orgId,String userId,GetUserByUidCallback cb)
	{
		return async_getUserByUid(orgId,userId,cb,30000,true);
	}
	
	/**
	 * List request with string elements. Each element is sized with sizeOfString, so the total
	 * depends on every string's encoded length. A null list still costs only the single no-data
	 * byte.
	 */
	public static byte[] __packGetUserByUids(long orgId,ArrayList<String> userIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(userIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfString(userIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		// Element tag 3 declares every list element to be a string, unlike the long lists, which
		// use 2.
		__outpk_.packByte((byte)3);
		
		if(userIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(userIds.size());
			// The strings are packed in list order, matching the sizing loop above one for one.
			for(int __i = 0;__i < userIds.size();++__i)
				__outpk_.packString(userIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo, appending to users.
	 */
	public static int __unpackGetUserByUids(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserByUids call with a list of string ids.
	 */
	public int getUserByUids(long orgId,ArrayList<String> userIds,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserByUids(invoke("PartyBuilding", "getUserByUids", __packGetUserByUids(orgId,userIds), __timeout, __network), users,retinfo);
	}
	
	public int getUserByUids(long orgId,ArrayList<String> userIds,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserByUids(orgId,userIds,users,retinfo,30000,true);
	}
	
	public boolean async_getUserByUids(long orgId,ArrayList<String> userIds,GetUserByUidsCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserByUids",__packGetUserByUids(orgId,userIds),cb,__timeout,__network);
	}
	
	public boolean async_getUserByUids(long orgId,ArrayList<String> userIds,GetUserByUidsCallback cb)
	{
		return async_getUserByUids(orgId,userIds,cb,30000,true);
	}
	
	/**
	 * Request for getUserList: orgId and deptId behind tag 2.
	 */
	public static byte[] __packGetUserList(long orgId,long deptId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo, appending to users.
	 */
	public static int __unpackGetUserList(ResponseNode __rspnode,ArrayList<PBUser> users,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			users.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				users . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking getUserList call for one department, which appends its users.
	 */
	public int getUserList(long orgId,long deptId,ArrayList<PBUser> users,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackGetUserList(invoke("PartyBuilding", "getUserList", __packGetUserList(orgId,deptId), __timeout, __network), users,retinfo);
	}
	
	public int getUserList(long orgId,long deptId,ArrayList<PBUser> users,StringHolder retinfo)
	{
		return getUserList(orgId,deptId,users,retinfo,30000,true);
	}
	
	public boolean async_getUserList(long orgId,long deptId,GetUserListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","getUserList",__packGetUserList(orgId,deptId),cb,__timeout,__network);
	}
	
	public boolean async_getUserList(long orgId,long deptId,GetUserListCallback cb)
	{
		return async_getUserList(orgId,deptId,cb,30000,true);
	}
	
	/**
	 * Request for removeAdmin: orgId behind tag 2 and the string userId behind tag 3.
	 */
	public static byte[] __packRemoveAdmin(long orgId,String userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfString(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)3);
		__outpk_.packString(userId);
		return __outbuf_;
	}
	
	/**
	 * Decodes a reply whose only field is retinfo; the returned int tells success from failure.
	 */
	public static int __unpackRemoveAdmin(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeAdmin call, with retinfo as its only output.
	 */
	public int removeAdmin(long orgId,String userId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveAdmin(invoke("PartyBuilding", "removeAdmin", __packRemoveAdmin(orgId,userId), __timeout, __network), retinfo);
	}
	
	public int removeAdmin(long orgId,String userId,StringHolder retinfo)
	{
		return removeAdmin(orgId,userId,retinfo,30000,true);
	}
	
	public boolean async_removeAdmin(long orgId,String userId,RemoveAdminCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeAdmin",__packRemoveAdmin(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_removeAdmin(long orgId,String userId,RemoveAdminCallback cb)
	{
		return async_removeAdmin(orgId,userId,cb,30000,true);
	}
	
	/**
	 * List request of string ids for removeAdminList, using the same null, empty and sizing rules
	 * as getUserByUids.
	 */
	public static byte[] __packRemoveAdminList(long orgId,ArrayList<String> userIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(userIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfString(userIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		// Element tag 3: every entry is a string.
		__outpk_.packByte((byte)3);
		
		if(userIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outpk_.packString(userIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * retinfo is the only field in the reply, so a count of 1 is enough.
	 */
	public static int __unpackRemoveAdminList(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeAdminList call. Per-id outcomes are not returned, only the overall code and
	 * retinfo.
	 */
	public int removeAdminList(long orgId,ArrayList<String> userIds,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveAdminList(invoke("PartyBuilding", "removeAdminList", __packRemoveAdminList(orgId,userIds), __timeout, __network), retinfo);
	}
	
	public int removeAdminList(long orgId,ArrayList<String> userIds,StringHolder retinfo)
	{
		return removeAdminList(orgId,userIds,retinfo,30000,true);
	}
	
	public boolean async_removeAdminList(long orgId,ArrayList<String> userIds,RemoveAdminListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeAdminList",__packRemoveAdminList(orgId,userIds),cb,__timeout,__network);
	}
	
	public boolean async_removeAdminList(long orgId,ArrayList<String> userIds,RemoveAdminListCallback cb)
	{
		return async_removeAdminList(orgId,userIds,cb,30000,true);
	}
	
	/**
	 * Request for removeDept: orgId and deptId behind tag 2.
	 */
	public static byte[] __packRemoveDept(long orgId,long deptId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply.
	 */
	public static int __unpackRemoveDept(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeDept call, with retinfo as its only output.
	 */
	public int removeDept(long orgId,long deptId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveDept(invoke("PartyBuilding", "removeDept", __packRemoveDept(orgId,deptId), __timeout, __network), retinfo);
	}
	
	public int removeDept(long orgId,long deptId,StringHolder retinfo)
	{
		return removeDept(orgId,deptId,retinfo,30000,true);
	}
	
	public boolean async_removeDept(long orgId,long deptId,RemoveDeptCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeDept",__packRemoveDept(orgId,deptId),cb,__timeout,__network);
	}
	
	public boolean async_removeDept(long orgId,long deptId,RemoveDeptCallback cb)
	{
		return async_removeDept(orgId,deptId,cb,30000,true);
	}
	
	/**
	 * List request of long department ids. A null list costs 1 byte, while a list of n ids costs
	 * sizeOfInt(n) plus one sizeOfLong per id; entries must be non-null because they are unboxed.
	 */
	public static byte[] __packRemoveDeptList(long orgId,ArrayList<Long> deptIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(deptIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(deptIds.size());
			for(int __i = 0;__i < deptIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfLong(deptIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		__outpk_.packByte((byte)2);
		
		if(deptIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(deptIds.size());
			for(int __i = 0;__i < deptIds.size();++__i)
				__outpk_.packLong(deptIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply, the same as for removeDept.
	 */
	public static int __unpackRemoveDeptList(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeDeptList call, which reports one code for the whole batch.
	 */
	public int removeDeptList(long orgId,ArrayList<Long> deptIds,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveDeptList(invoke("PartyBuilding", "removeDeptList", __packRemoveDeptList(orgId,deptIds), __timeout, __network), retinfo);
	}
	
	public int removeDeptList(long orgId,ArrayList<Long> deptIds,StringHolder retinfo)
	{
		return removeDeptList(orgId,deptIds,retinfo,30000,true);
	}
	
	public boolean async_removeDeptList(long orgId,ArrayList<Long> deptIds,RemoveDeptListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeDeptList",__packRemoveDeptList(orgId,deptIds),cb,__timeout,__network);
	}
	
	public boolean async_removeDeptList(long orgId,ArrayList<Long> deptIds,RemoveDeptListCallback cb)
	{
		return async_removeDeptList(orgId,deptIds,cb,30000,true);
	}
	
	/**
	 * Request for removeInfo: orgId and infoId behind tag 2.
	 */
	public static byte[] __packRemoveInfo(long orgId,long infoId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(infoId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(infoId);
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply.
	 */
	public static int __unpackRemoveInfo(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeInfo call, with retinfo as its only output.
	 */
	public int removeInfo(long orgId,long infoId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveInfo(invoke("PartyBuilding", "removeInfo", __packRemoveInfo(orgId,infoId), __timeout, __network), retinfo);
	}
	
	public int removeInfo(long orgId,long infoId,StringHolder retinfo)
	{
		return removeInfo(orgId,infoId,retinfo,30000,true);
	}
	
	public boolean async_removeInfo(long orgId,long infoId,RemoveInfoCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeInfo",__packRemoveInfo(orgId,infoId),cb,__timeout,__network);
	}
	
	public boolean async_removeInfo(long orgId,long infoId,RemoveInfoCallback cb)
	{
		return async_removeInfo(orgId,infoId,cb,30000,true);
	}
	
	/**
	 * Request for removeUserById: orgId and userId, both longs behind tag 2.
	 */
	public static byte[] __packRemoveUserById(long orgId,long userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(userId);
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply.
	 */
	public static int __unpackRemoveUserById(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeUserById call keyed by a numeric id.
	 */
	public int removeUserById(long orgId,long userId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveUserById(invoke("PartyBuilding", "removeUserById", __packRemoveUserById(orgId,userId), __timeout, __network), retinfo);
	}
	
	public int removeUserById(long orgId,long userId,StringHolder retinfo)
	{
		return removeUserById(orgId,userId,retinfo,30000,true);
	}
	
	public boolean async_removeUserById(long orgId,long userId,RemoveUserByIdCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeUserById",__packRemoveUserById(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_removeUserById(long orgId,long userId,RemoveUserByIdCallback cb)
	{
		return async_removeUserById(orgId,userId,cb,30000,true);
	}
	
	/**
	 * List request of long user ids, with the same null and empty encoding as getUserByIds.
	 */
	public static byte[] __packRemoveUserByIds(long orgId,ArrayList<Long> userIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(userIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfLong(userIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		__outpk_.packByte((byte)2);
		
		if(userIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outpk_.packLong(userIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply for the whole batch.
	 */
	public static int __unpackRemoveUserByIds(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeUserByIds call that returns one status code for all the ids.
	 */
	public int removeUserByIds(long orgId,ArrayList<Long> userIds,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveUserByIds(invoke("PartyBuilding", "removeUserByIds", __packRemoveUserByIds(orgId,userIds), __timeout, __network), retinfo);
	}
	
	public int removeUserByIds(long orgId,ArrayList<Long> userIds,StringHolder retinfo)
	{
		return removeUserByIds(orgId,userIds,retinfo,30000,true);
	}
	
	public boolean async_removeUserByIds(long orgId,ArrayList<Long> userIds,RemoveUserByIdsCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeUserByIds",__packRemoveUserByIds(orgId,userIds),cb,__timeout,__network);
	}
	
	public boolean async_removeUserByIds(long orgId,ArrayList<Long> userIds,RemoveUserByIdsCallback cb)
	{
		return async_removeUserByIds(orgId,userIds,cb,30000,true);
	}
	
	/**
	 * Request for removeUserByUid: orgId behind tag 2 and the string userId behind tag 3.
	 */
	public static byte[] __packRemoveUserByUid(long orgId,String userId)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfString(userId)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)3);
		__outpk_.packString(userId);
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply.
	 */
	public static int __unpackRemoveUserByUid(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeUserByUid call keyed by a string id.
	 */
	public int removeUserByUid(long orgId,String userId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveUserByUid(invoke("PartyBuilding", "removeUserByUid", __packRemoveUserByUid(orgId,userId), __timeout, __network), retinfo);
	}
	
	public int removeUserByUid(long orgId,String userId,StringHolder retinfo)
	{
		return removeUserByUid(orgId,userId,retinfo,30000,true);
	}
	
	public boolean async_removeUserByUid(long orgId,String userId,RemoveUserByUidCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeUserByUid",__packRemoveUserByUid(orgId,userId),cb,__timeout,__network);
	}
	
	public boolean async_removeUserByUid(long orgId,String userId,RemoveUserByUidCallback cb)
	{
		return async_removeUserByUid(orgId,userId,cb,30000,true);
	}
	
	/**
	 * List request of string user ids. Its size is summed from each string's sizeOfString, plus
	 * sizeOfInt of the count, or plus 1 byte when the list is null.
	 */
	public static byte[] __packRemoveUserByUids(long orgId,ArrayList<String> userIds)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(userIds == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outlen_ += PackBuffer.sizeOfString(userIds.get(__i));
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		__outpk_.packByte((byte)3);
		
		if(userIds == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(userIds.size());
			for(int __i = 0;__i < userIds.size();++__i)
				__outpk_.packString(userIds.get(__i));
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply.
	 */
	public static int __unpackRemoveUserByUids(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking removeUserByUids call that returns one status code for all the uids.
	 */
	public int removeUserByUids(long orgId,ArrayList<String> userIds,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackRemoveUserByUids(invoke("PartyBuilding", "removeUserByUids", __packRemoveUserByUids(orgId,userIds), __timeout, __network), retinfo);
	}
	
	public int removeUserByUids(long orgId,ArrayList<String> userIds,StringHolder retinfo)
	{
		return removeUserByUids(orgId,userIds,retinfo,30000,true);
	}
	
	public boolean async_removeUserByUids(long orgId,ArrayList<String> userIds,RemoveUserByUidsCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","removeUserByUids",__packRemoveUserByUids(orgId,userIds),cb,__timeout,__network);
	}
	
	public boolean async_removeUserByUids(long orgId,ArrayList<String> userIds,RemoveUserByUidsCallback cb)
	{
		return async_removeUserByUids(orgId,userIds,cb,30000,true);
	}
	
	/**
	 * Struct request: orgId behind tag 2, then info behind tag 6. The size comes from info.size(),
	 * so that method and info.packData must agree exactly on the byte count. info must be
	 * non-null, because size() is called on it first.
	 */
	public static byte[] __packSaveInfo(long orgId,PBInfo info)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+info.size()];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		// Tag 6 marks the struct; the struct's own packData writes its fields.
		__outpk_.packByte((byte)6);
		info.packData(__outpk_);
		return __outbuf_;
	}
	
	/**
	 * Decodes a long infoId and then retinfo. The field count must be at least 2.
	 */
	public static int __unpackSaveInfo(ResponseNode __rspnode,LongHolder infoId,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)2))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// infoId is set before retinfo is read, so it holds the returned id even if retinfo
			// fails to decode.
			infoId.setValue(__inpk_.unpackLong());
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking saveInfo call, which sends the whole PBInfo and receives an id in infoId.
	 */
	public int saveInfo(long orgId,PBInfo info,LongHolder infoId,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSaveInfo(invoke("PartyBuilding", "saveInfo", __packSaveInfo(orgId,info), __timeout, __network), infoId,retinfo);
	}
	
	public int saveInfo(long orgId,PBInfo info,LongHolder infoId,StringHolder retinfo)
	{
		return saveInfo(orgId,info,infoId,retinfo,30000,true);
	}
	
	public boolean async_saveInfo(long orgId,PBInfo info,SaveInfoCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","saveInfo",__packSaveInfo(orgId,info),cb,__timeout,__network);
	}
	
	public boolean async_saveInfo(long orgId,PBInfo info,SaveInfoCallback cb)
	{
		return async_saveInfo(orgId,info,cb,30000,true);
	}
	
	/**
	 * Three-field request for searchDept: orgId and timestamp behind tag 2, then pattern behind
	 * tag 3.
	 */
	public static byte[] __packSearchDept(long orgId,long timestamp,String pattern)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[4+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(timestamp)+PackBuffer.sizeOfString(pattern)];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)3);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(timestamp);
		__outpk_.packByte((byte)3);
		__outpk_.packString(pattern);
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBDept list and then retinfo, appending to depts.
	 */
	public static int __unpackSearchDept(ResponseNode __rspnode,ArrayList<PBDept> depts,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			depts.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBDept __stru_elem = new PBDept();
				__stru_elem.unpackData(__inpk_);
				depts . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking searchDept call, which appends matching departments to depts.
	 */
	public int searchDept(long orgId,long timestamp,String pattern,ArrayList<PBDept> depts,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSearchDept(invoke("PartyBuilding", "searchDept", __packSearchDept(orgId,timestamp,pattern), __timeout, __network), depts,retinfo);
	}
	
	public int searchDept(long orgId,long timestamp,String pattern,ArrayList<PBDept> depts,StringHolder retinfo)
	{
		return searchDept(orgId,timestamp,pattern,depts,retinfo,30000,true);
	}
	
	public boolean async_searchDept(long orgId,long timestamp,String pattern,SearchDeptCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","searchDept",__packSearchDept(orgId,timestamp,pattern),cb,__timeout,__network);
	}
	
	public boolean async_searchDept(long orgId,long timestamp,String pattern,SearchDeptCallback cb)
	{
		return async_searchDept(orgId,timestamp,pattern,cb,30000,true);
	}
	
	/**
	 * Struct request for setAdmin. The size relies on admin.size() matching what admin.packData
	 * writes, and admin must be non-null.
	 */
	public static byte[] __packSetAdmin(long orgId,PBAdmin admin)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+admin.size()];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)6);
		admin.packData(__outpk_);
		return __outbuf_;
	}
	
	/**
	 * Decodes the retinfo-only reply, so no updated admin comes back from this operation.
	 */
	public static int __unpackSetAdmin(ResponseNode __rspnode,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking setAdmin call, with retinfo as its only output.
	 */
	public int setAdmin(long orgId,PBAdmin admin,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSetAdmin(invoke("PartyBuilding", "setAdmin", __packSetAdmin(orgId,admin), __timeout, __network), retinfo);
	}
	
	public int setAdmin(long orgId,PBAdmin admin,StringHolder retinfo)
	{
		return setAdmin(orgId,admin,retinfo,30000,true);
	}
	
	public boolean async_setAdmin(long orgId,PBAdmin admin,SetAdminCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","setAdmin",__packSetAdmin(orgId,admin),cb,__timeout,__network);
	}
	
	public boolean async_setAdmin(long orgId,PBAdmin admin,SetAdminCallback cb)
	{
		return async_setAdmin(orgId,admin,cb,30000,true);
	}
	
	/**
	 * List-of-structs request. The base of 4 includes list tag 4 and element tag 6. Each element
	 * adds its own size(), so every entry must be non-null and its size() must match what its
	 * packData writes. A null list is sent as the single no-data byte.
	 */
	public static byte[] __packSetAdminList(long orgId,ArrayList<PBAdmin> admins)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(admins == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(admins.size());
			for(int __i = 0;__i < admins.size();++__i)
				__outlen_ += admins.get(__i).size();
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		// Element tag 6: every list entry is packed as a struct.
		__outpk_.packByte((byte)6);
		
		if(admins == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(admins.size());
			// Each admin packs itself in list order, which matches the order used by the sizing
			// loop.
			for(int __i = 0;__i < admins.size();++__i)
				admins.get(__i).packData(__outpk_);
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBAdmin list and then retinfo into resultList, which is separate from the admins
	 * that were sent and is appended to, not cleared.
	 */
	public static int __unpackSetAdminList(ResponseNode __rspnode,ArrayList<PBAdmin> resultList,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			resultList.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBAdmin __stru_elem = new PBAdmin();
				__stru_elem.unpackData(__inpk_);
				resultList . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking setAdminList call. admins is only sent, and resultList receives the PBAdmin entries
	 * from the reply.
	 */
	public int setAdminList(long orgId,ArrayList<PBAdmin> admins,ArrayList<PBAdmin> resultList,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSetAdminList(invoke("PartyBuilding", "setAdminList", __packSetAdminList(orgId,admins), __timeout, __network), resultList,retinfo);
	}
	
	public int setAdminList(long orgId,ArrayList<PBAdmin> admins,ArrayList<PBAdmin> resultList,StringHolder retinfo)
	{
		return setAdminList(orgId,admins,resultList,retinfo,30000,true);
	}
	
	public boolean async_setAdminList(long orgId,ArrayList<PBAdmin> admins,SetAdminListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","setAdminList",__packSetAdminList(orgId,admins),cb,__timeout,__network);
	}
	
	public boolean async_setAdminList(long orgId,ArrayList<PBAdmin> admins,SetAdminListCallback cb)
	{
		return async_setAdminList(orgId,admins,cb,30000,true);
	}
	
	/**
	 * Struct request for setDept, sized with dept.size(). dept must be non-null, and its size()
	 * must agree with its packData.
	 */
	public static byte[] __packSetDept(long orgId,PBDept dept)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+dept.size()];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)6);
		dept.packData(__outpk_);
		return __outbuf_;
	}
	
	/**
	 * Decodes one PBDept struct and then retinfo into the dept holder passed in; in setDept that
	 * holder is the pbDept argument.
	 */
	public static int __unpackSetDept(ResponseNode __rspnode,PBDept dept,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If the output struct is null, the returned department is decoded into a local PBDept
			// and dropped, and only retinfo and the code reach the caller.
			PBDept __dept = (dept == null) ? new PBDept() : dept;
			__dept.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking setDept call. dept is sent and pbDept receives the department from the reply;
	 * passing the same object for both makes the reply overwrite the input.
	 */
	public int setDept(long orgId,PBDept dept,PBDept pbDept,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSetDept(invoke("PartyBuilding", "setDept", __packSetDept(orgId,dept), __timeout, __network), pbDept,retinfo);
	}
	
	public int setDept(long orgId,PBDept dept,PBDept pbDept,StringHolder retinfo)
	{
		return setDept(orgId,dept,pbDept,retinfo,30000,true);
	}
	
	public boolean async_setDept(long orgId,PBDept dept,SetDeptCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","setDept",__packSetDept(orgId,dept),cb,__timeout,__network);
	}
	
	public boolean async_setDept(long orgId,PBDept dept,SetDeptCallback cb)
	{
		return async_setDept(orgId,dept,cb,30000,true);
	}
	
	/**
	 * Three-field request: orgId and deptId behind tag 2, then leader behind tag 6. The overhead
	 * is 4 bytes, plus leader.size(), which must match what leader.packData writes.
	 */
	public static byte[] __packSetLeader(long orgId,long deptId,PBLeader leader)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[4+PackBuffer.sizeOfLong(orgId)+PackBuffer.sizeOfLong(deptId)+leader.size()];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)3);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(deptId);
		__outpk_.packByte((byte)6);
		leader.packData(__outpk_);
		return __outbuf_;
	}
	
	/**
	 * Decodes one PBLeader struct and then retinfo into resultLeader.
	 */
	public static int __unpackSetLeader(ResponseNode __rspnode,PBLeader resultLeader,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If resultLeader is null, a local PBLeader absorbs the struct so that retinfo is
			// still reached; the decoded leader is then discarded.
			PBLeader __resultLeader = (resultLeader == null) ? new PBLeader() : resultLeader;
			__resultLeader.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking setLeader call. leader is sent and resultLeader receives the struct from the reply;
	 * the two may be the same object.
	 */
	public int setLeader(long orgId,long deptId,PBLeader leader,PBLeader resultLeader,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSetLeader(invoke("PartyBuilding", "setLeader", __packSetLeader(orgId,deptId,leader), __timeout, __network), resultLeader,retinfo);
	}
	
	public int setLeader(long orgId,long deptId,PBLeader leader,PBLeader resultLeader,StringHolder retinfo)
	{
		return setLeader(orgId,deptId,leader,resultLeader,retinfo,30000,true);
	}
	
	public boolean async_setLeader(long orgId,long deptId,PBLeader leader,SetLeaderCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","setLeader",__packSetLeader(orgId,deptId,leader),cb,__timeout,__network);
	}
	
	public boolean async_setLeader(long orgId,long deptId,PBLeader leader,SetLeaderCallback cb)
	{
		return async_setLeader(orgId,deptId,leader,cb,30000,true);
	}
	
	/**
	 * Struct request for setUser, sized with user.size(). user must be non-null.
	 */
	public static byte[] __packSetUser(long orgId,PBUser user)
	{
		PackBuffer __outpk_ = new PackBuffer();
		byte[] __outbuf_ = new byte[3+PackBuffer.sizeOfLong(orgId)+user.size()];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)6);
		user.packData(__outpk_);
		return __outbuf_;
	}
	
	/**
	 * Decodes one PBUser struct and then retinfo. The user parameter here is the output struct,
	 * not the user that was sent.
	 */
	public static int __unpackSetUser(ResponseNode __rspnode,PBUser user,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)6))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			// If the output is null, a local PBUser keeps the reader aligned for retinfo and is
			// then dropped.
			PBUser __user = (user == null) ? new PBUser() : user;
			__user.unpackData(__inpk_);
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking setUser call. user is packed into the request, while pbUser receives the struct
	 * from the reply.
	 */
	public int setUser(long orgId,PBUser user,PBUser pbUser,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSetUser(invoke("PartyBuilding", "setUser", __packSetUser(orgId,user), __timeout, __network), pbUser,retinfo);
	}
	
	public int setUser(long orgId,PBUser user,PBUser pbUser,StringHolder retinfo)
	{
		return setUser(orgId,user,pbUser,retinfo,30000,true);
	}
	
	public boolean async_setUser(long orgId,PBUser user,SetUserCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","setUser",__packSetUser(orgId,user),cb,__timeout,__network);
	}
	
	public boolean async_setUser(long orgId,PBUser user,SetUserCallback cb)
	{
		return async_setUser(orgId,user,cb,30000,true);
	}
	
	/**
	 * List-of-structs request of PBUser, sized from each element's own size(). Every entry must be
	 * non-null, and a null list is sent as the single no-data byte.
	 */
	public static byte[] __packSetUserList(long orgId,ArrayList<PBUser> users)
	{
		PackBuffer __outpk_ = new PackBuffer();
		int __outlen_ = 4+PackBuffer.sizeOfLong(orgId);
		if(users == null)
			__outlen_ += 1;
		else
		{
			__outlen_ += PackBuffer.sizeOfInt(users.size());
			for(int __i = 0;__i < users.size();++__i)
				__outlen_ += users.get(__i).size();
		}
		byte[] __outbuf_ = new byte[__outlen_];
		
		__outpk_.setOutBuffer(__outbuf_);
		__outpk_.packByte((byte)2);
		__outpk_.packByte((byte)2);
		__outpk_.packLong(orgId);
		__outpk_.packByte((byte)4);
		// Element tag 6: each user is packed as a struct.
		__outpk_.packByte((byte)6);
		
		if(users == null)
			__outpk_.packByte((byte)0);//No Data
		else
		{
			__outpk_.packInt(users.size());
			for(int __i = 0;__i < users.size();++__i)
				users.get(__i).packData(__outpk_);
		}
		return __outbuf_;
	}
	
	/**
	 * Decodes a PBUser list and then retinfo into resultList, appending to it.
	 */
	public static int __unpackSetUserList(ResponseNode __rspnode,ArrayList<PBUser> resultList,StringHolder retinfo)
	{
		final int __unpackErrorCode = -90006;
		
		int __result = 0;
		if((__result = __rspnode.getRetcode()) != 0)
			return __result;
		
		PackBuffer __inpk_ = new PackBuffer();
		__inpk_.setInBuffer(__rspnode.getRspdata());
		
		try
		{
			__result = __inpk_.unpackInt();
			if(__inpk_.unpackByte() < 2)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)4))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			
			int __stru_len = __inpk_.unpackInt();
			if(__stru_len > 10*1024*1024 || __stru_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			
			resultList.ensureCapacity(__stru_len);
			for(int __stru_i = 0;__stru_i < __stru_len;++__stru_i)
			{
				PBUser __stru_elem = new PBUser();
				__stru_elem.unpackData(__inpk_);
				resultList . add (__stru_elem);
			}
			
			if(!PackBuffer.matchType(__inpk_.unpackFieldType().baseType, (byte)3))
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			retinfo.setValue(__inpk_.unpackString());
			
			return __result;
		}catch(PackException ex)
		{
		}
		
		if(__result != 0)
			return __result;
		return __unpackErrorCode;
	}
	
	/**
	 * Blocking setUserList call. users is only sent, and resultList receives the entries from the
	 * reply.
	 */
	public int setUserList(long orgId,ArrayList<PBUser> users,ArrayList<PBUser> resultList,StringHolder retinfo,int __timeout,boolean __network)
	{
		return __unpackSetUserList(invoke("PartyBuilding", "setUserList", __packSetUserList(orgId,users), __timeout, __network), resultList,retinfo);
	}
	
	public int setUserList(long orgId,ArrayList<PBUser> users,ArrayList<PBUser> resultList,StringHolder retinfo)
	{
		return setUserList(orgId,users,resultList,retinfo,30000,true);
	}
	
	public boolean async_setUserList(long orgId,ArrayList<PBUser> users,SetUserListCallback cb,int __timeout,boolean __network)
	{
		return asyncCall("PartyBuilding","setUserList",__packSetUserList(orgId,users),cb,__timeout,__network);
	}
	
	public boolean async_setUserList(long orgId,ArrayList<PBUser> users,SetUserListCallback cb)
	{
		return async_setUserList(orgId,users,cb,30000,true);
	}
	
	/**
	 * Returns the shared client, creating it on first use with double-checked locking: a lock-free
	 * read of the volatile field, then a second check under uniqLock_, so that racing callers all
	 * get one instance.
	 */
	public static PartyBuildingClient get(){
		// Fast path: once the instance exists, callers return without touching the lock.
		if(uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		// Checked again after taking the lock, because another thread may have created the
		// instance between the first check and lock(); without this check a second instance could
		// be created.
		if(uniqInstance != null){
			uniqLock_.unlock();
			return uniqInstance;
		}
		// The constructor runs while the lock is held, and because the field is volatile, the fast
		// path can only see a fully constructed instance.
		uniqInstance = new PartyBuildingClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
}
