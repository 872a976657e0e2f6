/*
 * Client for a remote service named DepartmentGroupCenter with four calls: check, create, delete
 * and list department groups. Each call packs two longs with a static pack method and sends them
 * through the inherited invoke or asyncCall. The matching static unpack method decodes the
 * ResponseNode, writes results into caller-supplied holders and returns a code. Asynchronous calls
 * leave decoding to the callback classes, which use the same unpack methods. The shared instance
 * comes from get.
 */
package com.belrebex.protocol.departmentgroup;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DepartmentGroupCenterClient extends AaceInvoker{
/**拼包函数*/

public static byte[] __packCheckDepartmentGroup(long dgId, long orgId)
{
	byte[] packDatas0;
	PackBuffer struPacker0 = new PackBuffer();
	// Sized before writing: 1 for the field-count byte, then for each long 1 tag byte plus
	// PackBuffer.sizeOfLong of the value. If sizeOfLong gave 1 and 3, the array would be 1 + 2 + 4
	// = 7 bytes. Any write added below must be added to this sum.
	int bufferSizePacker = 1;
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(dgId));
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(orgId));
	packDatas0 = new byte[bufferSizePacker];
	struPacker0.init(packDatas0);
	// field count, then a type tag before each field
	struPacker0.writeByte((byte) 2);
	// Tag 2 marks a long, the same tag each unpack method checks with isTypeMatch before calling
	// readLong.
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(dgId);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(orgId);
	return packDatas0;
}
/**
 * Writes the same layout as the check packer: count 2, then tagged dgId and orgId. Only the method
 * name passed to invoke or asyncCall tells the operations apart.
 */
public static byte[] __packCreateDepartmentGroup(long dgId, long orgId)
{
	byte[] packDatas0;
	PackBuffer struPacker0 = new PackBuffer();
	int bufferSizePacker = 1;
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(dgId));
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(orgId));
	packDatas0 = new byte[bufferSizePacker];
	struPacker0.init(packDatas0);
	// field count, then a type tag before each field
	struPacker0.writeByte((byte) 2);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(dgId);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(orgId);
	return packDatas0;
}
public static byte[] __packDelDepartmentGroup(long dgId, long orgId)
{
	byte[] packDatas0;
	PackBuffer struPacker0 = new PackBuffer();
	int bufferSizePacker = 1;
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(dgId));
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(orgId));
	packDatas0 = new byte[bufferSizePacker];
	struPacker0.init(packDatas0);
	// field count, then a type tag before each field
	struPacker0.writeByte((byte) 2);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(dgId);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(orgId);
	return packDatas0;
}
/**
 * Same layout with rev in the first slot; the matching unpacker expects a list and a long back.
 */
public static byte[] __packGetDepartmentGroups(long rev, long orgId)
{
	byte[] packDatas0;
	PackBuffer struPacker0 = new PackBuffer();
	int bufferSizePacker = 1;
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(rev));
	bufferSizePacker += (1 + PackBuffer.sizeOfLong(orgId));
	packDatas0 = new byte[bufferSizePacker];
	struPacker0.init(packDatas0);
	// field count, then a type tag before each field
	struPacker0.writeByte((byte) 2);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(rev);
	struPacker0.writeByte((byte) 2);
	struPacker0.writeLong(orgId);
	return packDatas0;
}
/**拆包函数*/

 public static int __unpackCheckDepartmentGroup(ResponseNode responseNode, LongHolder dgIdHolder)
{
	PackBuffer struUnPacker0 = null;
	int __ret2;
	// A nonzero code on the node itself is returned unchanged and dgIdHolder is not touched; the
	// body is decoded only when that code is 0.
	__ret2 = responseNode.getRetcode();
	if(__ret2 != 0 )			{
		return __ret2;
	} 
	struUnPacker0 = new PackBuffer();
	struUnPacker0.setData(responseNode.getRspdata());
	// -90006 is the result if the first readInt fails. It also replaces a 0 read from the body
	// when later decoding fails, so a broken body is never reported as success.
	int uPcretcode = -90006;
	try
	{
			// The body opens with the service's own return code, then a field-count byte. That
			// count must be at least the number of fields read here (1), so extra trailing fields
			// are allowed.
			uPcretcode = struUnPacker0.readInt();
			//读结构头
			if (struUnPacker0.readByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		//读字段头
		//拆字段
		if (!PackBuffer.isTypeMatch(struUnPacker0.readHeader().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dgIdHolder.setValue(struUnPacker0.readLong());
	}catch(PackException e){
		// A nonzero code already read from the body is kept, so a server error whose body ends
		// after the code still reaches the caller as that code.
		if (uPcretcode == 0) {
			uPcretcode = -90006;
		}
		return uPcretcode;
	}
	return uPcretcode;
}

 /**
  * Same steps as the check unpacker, but it needs at least two fields and fills dgIdHolder, then
  * orgIdHolder. If the second field fails, dgIdHolder keeps the value already set.
  */
 public static int __unpackCreateDepartmentGroup(ResponseNode responseNode, LongHolder dgIdHolder, LongHolder orgIdHolder)
{
	PackBuffer struUnPacker0 = null;
	int __ret2;
	__ret2 = responseNode.getRetcode();
	if(__ret2 != 0 )			{
		return __ret2;
	} 
	struUnPacker0 = new PackBuffer();
	struUnPacker0.setData(responseNode.getRspdata());
	int uPcretcode = -90006;
	try
	{
			uPcretcode = struUnPacker0.readInt();
			//读结构头
			if (struUnPacker0.readByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		//读字段头
		//拆字段
		if (!PackBuffer.isTypeMatch(struUnPacker0.readHeader().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dgIdHolder.setValue(struUnPacker0.readLong());
	//读字段头
		//拆字段
		if (!PackBuffer.isTypeMatch(struUnPacker0.readHeader().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgIdHolder.setValue(struUnPacker0.readLong());
	}catch(PackException e){
		if (uPcretcode == 0) {
			uPcretcode = -90006;
		}
		return uPcretcode;
	}
	return uPcretcode;
}

 public static int __unpackDelDepartmentGroup(ResponseNode responseNode, LongHolder dgIdHolder)
{
	PackBuffer struUnPacker0 = null;
	int __ret2;
	__ret2 = responseNode.getRetcode();
	if(__ret2 != 0 )			{
		return __ret2;
	} 
	struUnPacker0 = new PackBuffer();
	struUnPacker0.setData(responseNode.getRspdata());
	int uPcretcode = -90006;
	try
	{
			uPcretcode = struUnPacker0.readInt();
			//读结构头
			if (struUnPacker0.readByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		//读字段头
		//拆字段
		if (!PackBuffer.isTypeMatch(struUnPacker0.readHeader().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		dgIdHolder.setValue(struUnPacker0.readLong());
	}catch(PackException e){
		if (uPcretcode == 0) {
			uPcretcode = -90006;
		}
		return uPcretcode;
	}
	return uPcretcode;
}

 /**
  * The first field must carry tag 4 and holds a count followed by that many longs; the second
  * field, tag 2, is the new revision.
  */
 public static int __unpackGetDepartmentGroups(ResponseNode responseNode, ArrayList<Long> dgIds, LongHolder newRevHolder)
{
	PackBuffer struUnPacker0 = null;
	int __ret2;
	__ret2 = responseNode.getRetcode();
	if(__ret2 != 0 )			{
		return __ret2;
	} 
	struUnPacker0 = new PackBuffer();
	struUnPacker0.setData(responseNode.getRspdata());
	int uPcretcode = -90006;
	try
	{
			uPcretcode = struUnPacker0.readInt();
			//读结构头
			if (struUnPacker0.readByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
		//读字段头
		//拆字段
		if (!PackBuffer.isTypeMatch(struUnPacker0.readHeader().type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A count below 0 or above 10485760 is rejected before ensureCapacity reserves room for
		// it.
		int size0 = struUnPacker0.readInt();
		if (size0 > 10485760 || size0 < 0)	 {
		 	throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Ids are appended to the caller's list without clearing it, and a decode error midway
		// leaves the ids read so far in place.
		dgIds.ensureCapacity(size0);
		for (int i = 0; i < size0; i++) {
			dgIds.add(new Long(struUnPacker0.readLong()));
		};
	//读字段头
		//拆字段
		if (!PackBuffer.isTypeMatch(struUnPacker0.readHeader().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		newRevHolder.setValue(struUnPacker0.readLong());
	}catch(PackException e){
		if (uPcretcode == 0) {
			uPcretcode = -90006;
		}
		return uPcretcode;
	}
	return uPcretcode;
}

/**单例*/
private static ReentrantLock uniqLock_ = new ReentrantLock();

/**唯一实例*/
private static volatile DepartmentGroupCenterClient uniqInstance = null;

/**获得唯一实例*/
public static DepartmentGroupCenterClient get(){
	
 	// Fast path without the lock. The field is volatile, so a thread sees a fully built instance
 	// once the reference is set.
 	if (uniqInstance != null) {
		return uniqInstance;
	}

	uniqLock_.lock();

	// Checked again under the lock because another thread may have created the instance after the
	// first check; both return paths unlock before returning.
	if (uniqInstance != null) {
		uniqLock_.unlock();
		return uniqInstance;
	}

	uniqInstance = new DepartmentGroupCenterClient();

	uniqLock_.unlock();
	return uniqInstance;
}

/**异步调用函数*/

public boolean async_checkDepartmentGroup(long dgId, long orgId, CheckDepartmentGroupCallback callback)
{
	 // Short form: passes 10 * 1000 as the timeout and true as sendNow, and returns whatever the
	 // full overload returns.
	 return async_checkDepartmentGroup(dgId, orgId, callback, 10 * 1000, true);
}
public boolean async_createDepartmentGroup(long dgId, long orgId, CreateDepartmentGroupCallback callback)
{
	 return async_createDepartmentGroup(dgId, orgId, callback, 10 * 1000, true);
}
public boolean async_delDepartmentGroup(long dgId, long orgId, DelDepartmentGroupCallback callback)
{
	 return async_delDepartmentGroup(dgId, orgId, callback, 10 * 1000, true);
}
public boolean async_getDepartmentGroups(long rev, long orgId, GetDepartmentGroupsCallback callback)
{
	 return async_getDepartmentGroups(rev, orgId, callback, 10 * 1000, true);
}

/**同步调用函数*/
public int checkDepartmentGroup(long dgId, long orgId, LongHolder dgIdHolder)
{
		 // Short form with the same defaults. The result is the unpacker's code: the node's
		 // nonzero code, the service's code, or -90006.
		 return checkDepartmentGroup(dgId, orgId, dgIdHolder, 10 * 1000, true);
}
public int createDepartmentGroup(long dgId, long orgId, LongHolder dgIdHolder, LongHolder orgIdHolder)
{
		 return createDepartmentGroup(dgId, orgId, dgIdHolder, orgIdHolder, 10 * 1000, true);
}
public int delDepartmentGroup(long dgId, long orgId, LongHolder dgIdHolder)
{
		 return delDepartmentGroup(dgId, orgId, dgIdHolder, 10 * 1000, true);
}
public int getDepartmentGroups(long rev, long orgId, ArrayList<Long> dgIds, LongHolder newRevHolder)
{
		 return getDepartmentGroups(rev, orgId, dgIds, newRevHolder, 10 * 1000, true);
}

/*异步多参调用函数*/

public boolean async_checkDepartmentGroup(long dgId, long orgId, CheckDepartmentGroupCallback callback, int timeout, boolean sendNow)
{
	// Packs the arguments at once and gives the bytes and callback to asyncCall under the service
	// and method names. The callback decodes the reply later through __unpackCheckDepartmentGroup.
	return asyncCall("DepartmentGroupCenter", "checkDepartmentGroup", __packCheckDepartmentGroup(dgId, orgId), callback, timeout, sendNow); 
}
public boolean async_createDepartmentGroup(long dgId, long orgId, CreateDepartmentGroupCallback callback, int timeout, boolean sendNow)
{
	return asyncCall("DepartmentGroupCenter", "createDepartmentGroup", __packCreateDepartmentGroup(dgId, orgId), callback, timeout, sendNow); 
}
public boolean async_delDepartmentGroup(long dgId, long orgId, DelDepartmentGroupCallback callback, int timeout, boolean sendNow)
{
	return asyncCall("DepartmentGroupCenter", "delDepartmentGroup", __packDelDepartmentGroup(dgId, orgId), callback, timeout, sendNow); 
}
public boolean async_getDepartmentGroups(long rev, long orgId, GetDepartmentGroupsCallback callback, int timeout, boolean sendNow)
{
	return asyncCall("DepartmentGroupCenter", "getDepartmentGroups", __packGetDepartmentGroups(rev, orgId), callback, timeout, sendNow); 
}

/*同步多参调用函数*/

public int checkDepartmentGroup(long dgId, long orgId, LongHolder dgIdHolder, int timeout, boolean sendNow)
{
	byte[] inOstream0 = __packCheckDepartmentGroup(dgId, orgId);
	ResponseNode responseNode = invoke("DepartmentGroupCenter", "checkDepartmentGroup", inOstream0, timeout, sendNow);
	// Decodes whatever ResponseNode invoke returned; dgIdHolder is written only when the node's
	// code is 0 and the body holds a tagged long.
	return __unpackCheckDepartmentGroup(responseNode, dgIdHolder);
}
public int createDepartmentGroup(long dgId, long orgId, LongHolder dgIdHolder, LongHolder orgIdHolder, int timeout, boolean sendNow)
{
	byte[] inOstream0 = __packCreateDepartmentGroup(dgId, orgId);
	ResponseNode responseNode = invoke("DepartmentGroupCenter", "createDepartmentGroup", inOstream0, timeout, sendNow);
	return __unpackCreateDepartmentGroup(responseNode, dgIdHolder, orgIdHolder);
}
public int delDepartmentGroup(long dgId, long orgId, LongHolder dgIdHolder, int timeout, boolean sendNow)
{
	byte[] inOstream0 = __packDelDepartmentGroup(dgId, orgId);
	ResponseNode responseNode = invoke("DepartmentGroupCenter", "delDepartmentGroup", inOstream0, timeout, sendNow);
	return __unpackDelDepartmentGroup(responseNode, dgIdHolder);
}
public int getDepartmentGroups(long rev, long orgId, ArrayList<Long> dgIds, LongHolder newRevHolder, int timeout, boolean sendNow)
{
	byte[] inOstream0 = __packGetDepartmentGroups(rev, orgId);
	ResponseNode responseNode = invoke("DepartmentGroupCenter", "getDepartmentGroups", inOstream0, timeout, sendNow);
	// dgIds is appended to, so a list that already holds ids keeps them ahead of the new ones.
	return __unpackGetDepartmentGroups(responseNode, dgIds, newRevHolder);
}
}
