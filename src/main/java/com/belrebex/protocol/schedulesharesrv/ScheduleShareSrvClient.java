/*
 * Client stubs for the remote service addressed as "ScheduleShareSrv", with one group of methods
 * per remote operation. For each operation, the blocking form packs the arguments and passes them
 * with a method name to the inherited invoke. It then decodes the returned ResponseNode into an
 * int status and any out-parameter. The async form hands the same packed bytes and a callback to
 * the inherited asyncCall and returns whether the call was accepted. Overloads without timeout and
 * new_socket fill in 10000 and true. Each static __pack method sizes its buffer exactly before
 * writing a field-count byte and tagged fields, and each static __unpack method reads them back.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;

public class ScheduleShareSrvClient extends AaceInvoker{

	/**
	 * Taken only on the slow path of get(), so the instance is built once even when several
	 * threads arrive before it exists.
	 */
	private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Declared volatile so that a thread which sees a non-null reference in the unlocked check in
	 * get() also sees a fully built object.
	 */
	private static volatile ScheduleShareSrvClient uniqInstance = null; 

	/**
	 * Uses double-checked creation. The unlocked test returns at once after the first build, and
	 * the second test under the lock stops two racing threads from each creating an instance.
	 */
	public static ScheduleShareSrvClient get()
	{
		if(uniqInstance != null)
		   return uniqInstance;

		uniqLock_.lock();
		if(uniqInstance == null)
		   uniqInstance = new ScheduleShareSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Blocking create that uses a 10000 timeout on a new socket. The new share's id goes into the
	 * holder only when the reply decodes with an id field.
	 */
	public int createScheduleShare(java.lang.String name,long uid,int type,ScheduleShareDetail detail,LongHolder id)
	{
		return createScheduleShare(name,uid,type,detail,id,10000,true);
	}

	public int createScheduleShare(java.lang.String name,long uid,int type,ScheduleShareDetail detail,LongHolder id,int timeout,boolean new_socket)
	{
		// The arguments are packed before invoke runs, so a null detail fails here before anything
		// is sent.
		return __unpackCreateScheduleShare(invoke("ScheduleShareSrv","createScheduleShare",__packCreateScheduleShare(name,uid,type,detail),timeout,new_socket),id);
	}

	public boolean async_createScheduleShare(java.lang.String name,long uid,int type,ScheduleShareDetail detail,CreateScheduleShareCallback cb)
	{
		return async_createScheduleShare(name,uid,type,detail,cb,10000,true);
	}

	public boolean async_createScheduleShare(java.lang.String name,long uid,int type,ScheduleShareDetail detail,CreateScheduleShareCallback cb,int timeout,boolean new_socket)
	{
		// Packing happens on the calling thread as an argument to asyncCall, so packing errors
		// surface here rather than in cb. The boolean only reports whether the request was
		// accepted.
		return asyncCall("ScheduleShareSrv","createScheduleShare",__packCreateScheduleShare(name,uid,type,detail),cb,timeout,new_socket);
	}


	/**
	 * Works in two passes over the same fields, first summing sizes and then writing. outbuf is
	 * allocated at exactly outlen, so every size term must equal what the matching pack call
	 * emits. Each field costs one type-tag byte plus its value: name uses tag 3, uid and type both
	 * use tag 2, and detail uses tag 6.
	 */
	public static byte[] __packCreateScheduleShare(java.lang.String name,long uid,int type,ScheduleShareDetail detail)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		// the first field also accounts for the field-count byte
		outlen += 2 + PackBuffer.sizeOfString(name);
		packnum++;
		outlen += 1 + PackBuffer.sizeOfLong(uid);
		packnum++;
		outlen += 1 + PackBuffer.sizeOfInt(type);
		packnum++;
		// detail must be non-null, and its size() must equal the byte count its packData writes,
		// or the write pass will not fit the buffer.
		outlen += 1 + detail.size();
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		// packnum is 4 at this point and is written as the leading field-count byte, before any
		// tag.
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)3);
		pkgbuf.packString(name);
		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(uid);
		pkgbuf.packByte((byte)2);
		pkgbuf.packInt(type);
		pkgbuf.packByte((byte)6);
		detail.packData(pkgbuf);

		return outbuf;
	}

    /**
     * Has two levels of status. A nonzero transport retcode is returned unchanged without reading
     * the payload. Otherwise the payload begins with the service's own int status, followed by a
     * field count and a tag-2 long that holds the new id.
     */
    public static int __unpackCreateScheduleShare(ResponseNode response,LongHolder id)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		int tagsize = 0;
		byte b = 0;
		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			// The service status is read first and kept even when nonzero, and the id field is
			// then still expected after it.
			retval = pkgbuf.unpackInt();
			tagsize = pkgbuf.unpackFieldNum();
			// A reply that carries no fields throws here, which leaves the catch block to decide
			// the result.
			if(tagsize < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			b = pkgbuf.unpackFieldType().baseType;
			// Tag 2 is the same tag the requests use for both int and long values, so one check
			// covers either width.
			if(!PackBuffer.matchType(b, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			id.setValue(pkgbuf.unpackLong());

		}catch (PackException e) {
			// If the service already reported a nonzero status before the fields ran out, that
			// status is returned. With a zero status, a missing or mistyped id becomes -90006. In
			// both cases id keeps its old value.
			if(retval != 0) return retval;
			return -90006;
		}
		return retval;
	}

	public int addScheduleShare(long shareId,java.lang.String name,long uid,int type,ScheduleShareDetail detail)
	{
		return addScheduleShare(shareId,name,uid,type,detail,10000,true);
	}

	/**
	 * Sends the target share id along with the same fields as create, and returns only a status
	 * code.
	 */
	public int addScheduleShare(long shareId,java.lang.String name,long uid,int type,ScheduleShareDetail detail,int timeout,boolean new_socket)
	{
		return __unpackAddScheduleShare(invoke("ScheduleShareSrv","addScheduleShare",__packAddScheduleShare(shareId,name,uid,type,detail),timeout,new_socket));
	}

	public boolean async_addScheduleShare(long shareId,java.lang.String name,long uid,int type,ScheduleShareDetail detail,AddScheduleShareCallback cb)
	{
		return async_addScheduleShare(shareId,name,uid,type,detail,cb,10000,true);
	}

	public boolean async_addScheduleShare(long shareId,java.lang.String name,long uid,int type,ScheduleShareDetail detail,AddScheduleShareCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","addScheduleShare",__packAddScheduleShare(shareId,name,uid,type,detail),cb,timeout,new_socket);
	}


	/**
	 * Uses the same layout as create with shareId placed first as a tag-2 long. shareId therefore
	 * carries the field-count byte (2 + size), name drops to 1 + size, and packnum ends at 5.
	 */
	public static byte[] __packAddScheduleShare(long shareId,java.lang.String name,long uid,int type,ScheduleShareDetail detail)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;
		outlen += 1 + PackBuffer.sizeOfString(name);
		packnum++;
		outlen += 1 + PackBuffer.sizeOfLong(uid);
		packnum++;
		outlen += 1 + PackBuffer.sizeOfInt(type);
		packnum++;
		outlen += 1 + detail.size();
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);
		pkgbuf.packByte((byte)3);
		pkgbuf.packString(name);
		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(uid);
		pkgbuf.packByte((byte)2);
		pkgbuf.packInt(type);
		pkgbuf.packByte((byte)6);
		detail.packData(pkgbuf);

		return outbuf;
	}

	/**
	 * Reads only the leading int, and any bytes after it are ignored. Because retval still holds
	 * the zero retcode when unpackInt throws, every PackException, including an empty payload,
	 * yields -90006.
	 */
	public static int __unpackAddScheduleShare(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int delScheduleShare(long shareId)
	{
		return delScheduleShare(shareId,10000,true);
	}

	/**
	 * Blocking delete of one share. The result is the transport retcode when nonzero, otherwise
	 * the service's status.
	 */
	public int delScheduleShare(long shareId,int timeout,boolean new_socket)
	{
		return __unpackDelScheduleShare(invoke("ScheduleShareSrv","delScheduleShare",__packDelScheduleShare(shareId),timeout,new_socket));
	}

	public boolean async_delScheduleShare(long shareId,DelScheduleShareCallback cb)
	{
		return async_delScheduleShare(shareId,cb,10000,true);
	}

	public boolean async_delScheduleShare(long shareId,DelScheduleShareCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","delScheduleShare",__packDelScheduleShare(shareId),cb,timeout,new_socket);
	}


	/**
	 * Builds a one-field request with outlen = 2 + sizeOfLong(shareId), laid out as count byte 1,
	 * tag 2, then the long. The get, cancel, close-warn and open-warn requests are built the same
	 * way.
	 */
	public static byte[] __packDelScheduleShare(long shareId)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);

		return outbuf;
	}

	public static int __unpackDelScheduleShare(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int modScheduleSharedetail(long shareId,ScheduleShareDetail detail,boolean modtype)
	{
		return modScheduleSharedetail(shareId,detail,modtype,10000,true);
	}

	/**
	 * Sends modtype as the last field, after detail; the reply carries only a status.
	 */
	public int modScheduleSharedetail(long shareId,ScheduleShareDetail detail,boolean modtype,int timeout,boolean new_socket)
	{
		return __unpackModScheduleSharedetail(invoke("ScheduleShareSrv","modScheduleSharedetail",__packModScheduleSharedetail(shareId,detail,modtype),timeout,new_socket));
	}

	public boolean async_modScheduleSharedetail(long shareId,ScheduleShareDetail detail,boolean modtype,ModScheduleSharedetailCallback cb)
	{
		return async_modScheduleSharedetail(shareId,detail,modtype,cb,10000,true);
	}

	public boolean async_modScheduleSharedetail(long shareId,ScheduleShareDetail detail,boolean modtype,ModScheduleSharedetailCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","modScheduleSharedetail",__packModScheduleSharedetail(shareId,detail,modtype),cb,timeout,new_socket);
	}


	/**
	 * Writes the fields in order: shareId (tag 2), detail (tag 6), modtype (tag 1). The bool is
	 * budgeted as 1 + 1, a tag byte plus one value byte, so packBool has to emit exactly one byte
	 * for outlen to match.
	 */
	public static byte[] __packModScheduleSharedetail(long shareId,ScheduleShareDetail detail,boolean modtype)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;
		outlen += 1 + detail.size();
		packnum++;
		outlen += 1 + 1;
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);
		pkgbuf.packByte((byte)6);
		detail.packData(pkgbuf);
		pkgbuf.packByte((byte)1);
		pkgbuf.packBool(modtype);

		return outbuf;
	}

	public static int __unpackModScheduleSharedetail(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int getScheduleSharedetail(long shareId,ScheduleShareInfo info)
	{
		return getScheduleSharedetail(shareId,info,10000,true);
	}

	/**
	 * info is filled in place by the decoder rather than replaced, so the caller must keep its own
	 * reference to read the result.
	 */
	public int getScheduleSharedetail(long shareId,ScheduleShareInfo info,int timeout,boolean new_socket)
	{
		return __unpackGetScheduleSharedetail(invoke("ScheduleShareSrv","getScheduleSharedetail",__packGetScheduleSharedetail(shareId),timeout,new_socket),info);
	}

	public boolean async_getScheduleSharedetail(long shareId,GetScheduleSharedetailCallback cb)
	{
		return async_getScheduleSharedetail(shareId,cb,10000,true);
	}

	public boolean async_getScheduleSharedetail(long shareId,GetScheduleSharedetailCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","getScheduleSharedetail",__packGetScheduleSharedetail(shareId),cb,timeout,new_socket);
	}


	public static byte[] __packGetScheduleSharedetail(long shareId)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);

		return outbuf;
	}

    /**
     * Expects a reply of int status, field count, then a tag-6 struct that
     * ScheduleShareInfo.unpackData reads from the current buffer position.
     */
    public static int __unpackGetScheduleSharedetail(ResponseNode response,ScheduleShareInfo info)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		int tagsize = 0;
		byte b = 0;
		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();
			tagsize = pkgbuf.unpackFieldNum();
			if(tagsize < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			b = pkgbuf.unpackFieldType().baseType;
			// When info is null, the payload is decoded into a new local object that the caller
			// never receives, so a caller must pass an instance to obtain the data.
			if(!PackBuffer.matchType(b, (byte) 6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			{ if(info == null) info = new ScheduleShareInfo(); info.unpackData(pkgbuf); } 

		}catch (PackException e) {
			// A nonzero status arriving without a struct is returned as is. A zero status with a
			// missing or mistyped struct becomes -90006.
			if(retval != 0) return retval;
			return -90006;
		}
		return retval;
	}

	public int cancelScheduleShare(long shareId)
	{
		return cancelScheduleShare(shareId,10000,true);
	}

	/**
	 * Builds the same one-long body as delete; only the method name passed to invoke differs.
	 */
	public int cancelScheduleShare(long shareId,int timeout,boolean new_socket)
	{
		return __unpackCancelScheduleShare(invoke("ScheduleShareSrv","cancelScheduleShare",__packCancelScheduleShare(shareId),timeout,new_socket));
	}

	public boolean async_cancelScheduleShare(long shareId,CancelScheduleShareCallback cb)
	{
		return async_cancelScheduleShare(shareId,cb,10000,true);
	}

	public boolean async_cancelScheduleShare(long shareId,CancelScheduleShareCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","cancelScheduleShare",__packCancelScheduleShare(shareId),cb,timeout,new_socket);
	}


	public static byte[] __packCancelScheduleShare(long shareId)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);

		return outbuf;
	}

	public static int __unpackCancelScheduleShare(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int writeRemark(long shareId,java.lang.String remark)
	{
		return writeRemark(shareId,remark,10000,true);
	}

	/**
	 * Blocking remark write for one share, returning only a status code.
	 */
	public int writeRemark(long shareId,java.lang.String remark,int timeout,boolean new_socket)
	{
		return __unpackWriteRemark(invoke("ScheduleShareSrv","writeRemark",__packWriteRemark(shareId,remark),timeout,new_socket));
	}

	public boolean async_writeRemark(long shareId,java.lang.String remark,WriteRemarkCallback cb)
	{
		return async_writeRemark(shareId,remark,cb,10000,true);
	}

	public boolean async_writeRemark(long shareId,java.lang.String remark,WriteRemarkCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","writeRemark",__packWriteRemark(shareId,remark),cb,timeout,new_socket);
	}


	/**
	 * Packs two fields. shareId carries the count byte (2 + size), and remark costs 1 +
	 * sizeOfString with tag 3.
	 */
	public static byte[] __packWriteRemark(long shareId,java.lang.String remark)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;
		outlen += 1 + PackBuffer.sizeOfString(remark);
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);
		pkgbuf.packByte((byte)3);
		pkgbuf.packString(remark);

		return outbuf;
	}

	public static int __unpackWriteRemark(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int delScheduleShares(java.util.ArrayList<Long> shareIds)
	{
		return delScheduleShares(shareIds,10000,true);
	}

	/**
	 * shareIds may be null; it is then sent as an empty vector rather than rejected.
	 */
	public int delScheduleShares(java.util.ArrayList<Long> shareIds,int timeout,boolean new_socket)
	{
		return __unpackDelScheduleShares(invoke("ScheduleShareSrv","delScheduleShares",__packDelScheduleShares(shareIds),timeout,new_socket));
	}

	public boolean async_delScheduleShares(java.util.ArrayList<Long> shareIds,DelScheduleSharesCallback cb)
	{
		return async_delScheduleShares(shareIds,cb,10000,true);
	}

	public boolean async_delScheduleShares(java.util.ArrayList<Long> shareIds,DelScheduleSharesCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","delScheduleShares",__packDelScheduleShares(shareIds),cb,timeout,new_socket);
	}


	/**
	 * For a non-null list, outlen covers the count byte, field tag, element tag, the sizeOfInt
	 * length prefix and each element's sizeOfLong. A null list reserves 2 + 2, which makes the
	 * whole buffer four bytes: 1, 4, 2, 0.
	 */
	public static byte[] __packDelScheduleShares(java.util.ArrayList<Long> shareIds)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		if(shareIds == null) outlen += 2 + 2;
		else{
			outlen += 2 + 1 + PackBuffer.sizeOfInt(shareIds.size());
			for(int i = 0; i < shareIds.size(); i++){
				// Each element is sized one at a time because sizeOfLong takes the value itself.
				// Elements must be non-null, since each is unboxed to long.
				outlen += PackBuffer.sizeOfLong(shareIds.get(i));
			}
		}
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		// vector field whose elements are longs
		pkgbuf.packByte((byte)4);
		pkgbuf.packByte((byte)2);
		// For null, a single zero byte stands in for the length. For an empty list, packInt(0) is
		// written instead, taking sizeOfInt(0) bytes as budgeted.
		if(shareIds == null) pkgbuf.packByte((byte)0);
		else{
			pkgbuf.packInt(shareIds.size());
			for(int i = 0; i < shareIds.size(); i++){
				pkgbuf.packLong(shareIds.get(i));
			}
		}

		return outbuf;
	}

	public static int __unpackDelScheduleShares(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int getScheduleSharedetails(java.util.ArrayList<Long> shareIds,java.util.TreeMap<Long,ScheduleShareInfo> details)
	{
		return getScheduleSharedetails(shareIds,details,10000,true);
	}

	/**
	 * Decoded entries are added to the caller's details map keyed by share id. The map is not
	 * cleared first, so earlier contents stay.
	 */
	public int getScheduleSharedetails(java.util.ArrayList<Long> shareIds,java.util.TreeMap<Long,ScheduleShareInfo> details,int timeout,boolean new_socket)
	{
		return __unpackGetScheduleSharedetails(invoke("ScheduleShareSrv","getScheduleSharedetails",__packGetScheduleSharedetails(shareIds),timeout,new_socket),details);
	}

	public boolean async_getScheduleSharedetails(java.util.ArrayList<Long> shareIds,GetScheduleSharedetailsCallback cb)
	{
		return async_getScheduleSharedetails(shareIds,cb,10000,true);
	}

	public boolean async_getScheduleSharedetails(java.util.ArrayList<Long> shareIds,GetScheduleSharedetailsCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","getScheduleSharedetails",__packGetScheduleSharedetails(shareIds),cb,timeout,new_socket);
	}


	/**
	 * Builds the same vector encoding as __packDelScheduleShares, null case included; only the
	 * method name in the call differs.
	 */
	public static byte[] __packGetScheduleSharedetails(java.util.ArrayList<Long> shareIds)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		if(shareIds == null) outlen += 2 + 2;
		else{
			outlen += 2 + 1 + PackBuffer.sizeOfInt(shareIds.size());
			for(int i = 0; i < shareIds.size(); i++){
				outlen += PackBuffer.sizeOfLong(shareIds.get(i));
			}
		}
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		// vector field whose elements are longs
		pkgbuf.packByte((byte)4);
		pkgbuf.packByte((byte)2);
		if(shareIds == null) pkgbuf.packByte((byte)0);
		else{
			pkgbuf.packInt(shareIds.size());
			for(int i = 0; i < shareIds.size(); i++){
				pkgbuf.packLong(shareIds.get(i));
			}
		}

		return outbuf;
	}

    /**
     * Expects a reply of int status, field count, then a tag-5 map whose int entry count is
     * followed by that many pairs, each a long key and a ScheduleShareInfo.
     */
    public static int __unpackGetScheduleSharedetails(ResponseNode response,java.util.TreeMap<Long,ScheduleShareInfo> details)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		int tagsize = 0;
		long valsize = 0;
		byte b = 0;
		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();
			tagsize = pkgbuf.unpackFieldNum();
			if(tagsize < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			b = pkgbuf.unpackFieldType().baseType;
			// The entry count must lie in 0..10485760, or the reply is rejected as a length error.
			// Each entry is put into details as soon as it is read, so a failure part-way leaves
			// the entries already decoded in the map. A repeated key replaces the earlier value,
			// and details must not be null.
			if(!PackBuffer.matchType(b, (byte) 5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			{ valsize = pkgbuf.unpackInt(); if(valsize > 10485760 || valsize < 0) throw new PackException(3, "PACK_LENGTH_ERROR"); for(int i = 0; i < valsize; i++){ Long mapKey = new Long(pkgbuf.unpackLong()); ScheduleShareInfo mapVal = new ScheduleShareInfo();mapVal.unpackData(pkgbuf); details.put(mapKey, mapVal); } }

		}catch (PackException e) {
			// Uses the same fallback as the other struct replies: a nonzero service status is
			// returned, and otherwise any decoding failure gives -90006.
			if(retval != 0) return retval;
			return -90006;
		}
		return retval;
	}

	public int closeScheduleShareWarn(long shareId)
	{
		return closeScheduleShareWarn(shareId,10000,true);
	}

	/**
	 * Blocking request with a one-long body, using the same layout as delete, and a status-only
	 * reply.
	 */
	public int closeScheduleShareWarn(long shareId,int timeout,boolean new_socket)
	{
		return __unpackCloseScheduleShareWarn(invoke("ScheduleShareSrv","closeScheduleShareWarn",__packCloseScheduleShareWarn(shareId),timeout,new_socket));
	}

	public boolean async_closeScheduleShareWarn(long shareId,CloseScheduleShareWarnCallback cb)
	{
		return async_closeScheduleShareWarn(shareId,cb,10000,true);
	}

	public boolean async_closeScheduleShareWarn(long shareId,CloseScheduleShareWarnCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","closeScheduleShareWarn",__packCloseScheduleShareWarn(shareId),cb,timeout,new_socket);
	}


	public static byte[] __packCloseScheduleShareWarn(long shareId)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);

		return outbuf;
	}

	public static int __unpackCloseScheduleShareWarn(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int openScheduleShareWarn(long shareId)
	{
		return openScheduleShareWarn(shareId,10000,true);
	}

	/**
	 * Mirror of closeScheduleShareWarn with a different method name; the request bytes are
	 * identical.
	 */
	public int openScheduleShareWarn(long shareId,int timeout,boolean new_socket)
	{
		return __unpackOpenScheduleShareWarn(invoke("ScheduleShareSrv","openScheduleShareWarn",__packOpenScheduleShareWarn(shareId),timeout,new_socket));
	}

	public boolean async_openScheduleShareWarn(long shareId,OpenScheduleShareWarnCallback cb)
	{
		return async_openScheduleShareWarn(shareId,cb,10000,true);
	}

	public boolean async_openScheduleShareWarn(long shareId,OpenScheduleShareWarnCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","openScheduleShareWarn",__packOpenScheduleShareWarn(shareId),cb,timeout,new_socket);
	}


	public static byte[] __packOpenScheduleShareWarn(long shareId)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		outlen += 2 + PackBuffer.sizeOfLong(shareId);
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		pkgbuf.packByte((byte)2);
		pkgbuf.packLong(shareId);

		return outbuf;
	}

	public static int __unpackOpenScheduleShareWarn(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

	public int closeScheduleShareWarns(java.util.ArrayList<Long> shareIds)
	{
		return closeScheduleShareWarns(shareIds,10000,true);
	}

	/**
	 * Batch form over a list of ids; a null list is sent as an empty vector.
	 */
	public int closeScheduleShareWarns(java.util.ArrayList<Long> shareIds,int timeout,boolean new_socket)
	{
		return __unpackCloseScheduleShareWarns(invoke("ScheduleShareSrv","closeScheduleShareWarns",__packCloseScheduleShareWarns(shareIds),timeout,new_socket));
	}

	public boolean async_closeScheduleShareWarns(java.util.ArrayList<Long> shareIds,CloseScheduleShareWarnsCallback cb)
	{
		return async_closeScheduleShareWarns(shareIds,cb,10000,true);
	}

	public boolean async_closeScheduleShareWarns(java.util.ArrayList<Long> shareIds,CloseScheduleShareWarnsCallback cb,int timeout,boolean new_socket)
	{
		return asyncCall("ScheduleShareSrv","closeScheduleShareWarns",__packCloseScheduleShareWarns(shareIds),cb,timeout,new_socket);
	}


	/**
	 * Uses the same vector sizing and layout as __packDelScheduleShares, including the four-byte
	 * null case.
	 */
	public static byte[] __packCloseScheduleShareWarns(java.util.ArrayList<Long> shareIds)
	{
		int outlen = 0;
		int packnum = 0;
		PackBuffer pkgbuf = new PackBuffer();
		if(shareIds == null) outlen += 2 + 2;
		else{
			outlen += 2 + 1 + PackBuffer.sizeOfInt(shareIds.size());
			for(int i = 0; i < shareIds.size(); i++){
				outlen += PackBuffer.sizeOfLong(shareIds.get(i));
			}
		}
		packnum++;

		byte[] outbuf = new byte[outlen];
		pkgbuf.setOutBuffer(outbuf);
		pkgbuf.packByte((byte)packnum);

		// vector field whose elements are longs
		pkgbuf.packByte((byte)4);
		pkgbuf.packByte((byte)2);
		if(shareIds == null) pkgbuf.packByte((byte)0);
		else{
			pkgbuf.packInt(shareIds.size());
			for(int i = 0; i < shareIds.size(); i++){
				pkgbuf.packLong(shareIds.get(i));
			}
		}

		return outbuf;
	}

	/**
	 * Decodes a status-only reply. A nonzero transport retcode passes through; otherwise the
	 * result is the service's int, or -90006 when that int cannot be read.
	 */
	public static int __unpackCloseScheduleShareWarns(ResponseNode response)
	{
		int retval = response.getRetcode();
		if(retval != 0) return retval;

		PackBuffer pkgbuf = new PackBuffer();
		pkgbuf.setInBuffer(response.getRspdata());
		try{
			retval = pkgbuf.unpackInt();

		}catch (PackException e) {
			return -90006;
		}
		return retval;
	}

}
