/*
 * Sends the six remote calls of the ActivityType service and decodes their replies. Each call has
 * a static __pack method that builds the request bytes and a static __unpack method that turns a
 * ResponseNode into a return code plus any output values. The blocking methods pass the packed
 * request to invoke and decode the reply at once. The async_ methods pass it to asyncCall together
 * with a callback whose __process runs the same __unpack method. Each short overload uses a
 * timeout of 10000 with urgent set to true, and get() supplies one shared client.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ActivityTypeClient extends AaceInvoker
{
	/**
	 * Builds the request into an array sized exactly to what is written: one field-count byte, one
	 * tag per field, and each field's packed size. For example, three fields add 1 + 3 framing
	 * bytes to the two longs and type.size(), and the count byte written is 0x03.
	 */
	public static byte[] __packAddActivityType(long oid, long typeId, ActivityType type)
	{
		PackBuffer _PBUF_ = new PackBuffer();
		byte[] reqdata_=new byte[1
			+PackBuffer.sizeOfLong(oid)
			+PackBuffer.sizeOfLong(typeId)
			+type.size()+3];
		_PBUF_.setOutBuffer(reqdata_);
		_PBUF_.packByte((byte) 0x03);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(oid);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(typeId);
		_PBUF_.packByte((byte) 0x06);
		// type.packData writes its own count and tags, and type.size() already includes them, so
		// type must not be null.
		type.packData(_PBUF_);
		return reqdata_;
	}

	/**
	 * Uses the same layout with two fields: count byte 0x02, then the oid and the nested type,
	 * each after its tag.
	 */
	public static byte[] __packCreateActivityType(long oid, ActivityType type)
	{
		PackBuffer _PBUF_ = new PackBuffer();
		byte[] reqdata_=new byte[1
			+PackBuffer.sizeOfLong(oid)
			+type.size()+2];
		_PBUF_.setOutBuffer(reqdata_);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(oid);
		_PBUF_.packByte((byte) 0x06);
		type.packData(_PBUF_);
		return reqdata_;
	}

	/**
	 * Packs two long fields; the leading 1 covers the count byte and the trailing 2 covers their
	 * two tags.
	 */
	public static byte[] __packDeleteActivityType(long oid, long typeId)
	{
		PackBuffer _PBUF_ = new PackBuffer();
		byte[] reqdata_=new byte[1
			+PackBuffer.sizeOfLong(oid)
			+PackBuffer.sizeOfLong(typeId)
			+2];
		_PBUF_.setOutBuffer(reqdata_);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(oid);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(typeId);
		return reqdata_;
	}

	/**
	 * Packs four fields, so the array adds 1 count byte and 4 tag bytes to the sizes of the two
	 * longs and two ints.
	 */
	public static byte[] __packGetActivitySponsors(long oid, long typeId, int offset, int count)
	{
		PackBuffer _PBUF_ = new PackBuffer();
		byte[] reqdata_=new byte[1
			+PackBuffer.sizeOfLong(oid)
			+PackBuffer.sizeOfLong(typeId)
			+PackBuffer.sizeOfInt(offset)
			+PackBuffer.sizeOfInt(count)
			+4];
		_PBUF_.setOutBuffer(reqdata_);
		_PBUF_.packByte((byte) 0x04);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(oid);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(typeId);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packInt(offset);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packInt(count);
		return reqdata_;
	}

	/**
	 * Packs one field: the count byte, one tag and the oid.
	 */
	public static byte[] __packGetActivityType(long oid)
	{
		PackBuffer _PBUF_ = new PackBuffer();
		byte[] reqdata_=new byte[1
			+PackBuffer.sizeOfLong(oid)
			+1];
		_PBUF_.setOutBuffer(reqdata_);
		_PBUF_.packByte((byte) 0x01);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(oid);
		return reqdata_;
	}

	/**
	 * Sizes the request in two steps because the lists vary in size. reqsize_ holds one count
	 * byte, the two longs and each list's contents; the array then adds 1 + 5 for the two long
	 * tags and the two tag bytes per list. For example, with both lists null, the array holds 7
	 * framing bytes, the two longs and 2 bytes for the two 0x00 markers.
	 */
	public static byte[] __packModifyActivitySponsors(long oid, long typeId, ArrayList<Sponsor> addSponsors, ArrayList<Sponsor> delSponsors)
	{
		int reqsize_=0;
		int _LEN_=0;
		PackBuffer _PBUF_ = new PackBuffer();
		reqsize_=1
			+PackBuffer.sizeOfLong(oid)
			+PackBuffer.sizeOfLong(typeId);
		if(addSponsors==null)
		{
			reqsize_++;
		}
		else
		{
			reqsize_+=PackBuffer.sizeOfInt(addSponsors.size());
			for(_LEN_=0;_LEN_<addSponsors.size();++_LEN_)
			{
				reqsize_+=(addSponsors.get(_LEN_)).size();
			}
		}
		if(delSponsors==null)
		{
			reqsize_++;
		}
		else
		{
			reqsize_+=PackBuffer.sizeOfInt(delSponsors.size());
			for(_LEN_=0;_LEN_<delSponsors.size();++_LEN_)
			{
				reqsize_+=(delSponsors.get(_LEN_)).size();
			}
		}
		byte[] reqdata_=new byte[1+reqsize_+5];
		_PBUF_.setOutBuffer(reqdata_);
		_PBUF_.packByte((byte) 0x04);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(oid);
		_PBUF_.packByte((byte) 0x02);
		_PBUF_.packLong(typeId);
		_PBUF_.packByte((byte) 0x04);
		_PBUF_.packByte((byte) 0x06);
		// Null and empty lists are written differently: null as a single zero byte, empty as an
		// int count of zero.
		if(addSponsors==null)
		{
			_PBUF_.packByte((byte)  0x00);
		}
		else
		{
			_PBUF_.packInt(addSponsors.size());
			for(_LEN_=0;_LEN_<addSponsors.size();++_LEN_)
			{
				addSponsors.get(_LEN_).packData(_PBUF_);
			}
		}
		_PBUF_.packByte((byte) 0x04);
		_PBUF_.packByte((byte) 0x06);
		if(delSponsors==null)
		{
			_PBUF_.packByte((byte)  0x00);
		}
		else
		{
			_PBUF_.packInt(delSponsors.size());
			for(_LEN_=0;_LEN_<delSponsors.size();++_LEN_)
			{
				delSponsors.get(_LEN_).packData(_PBUF_);
			}
		}
		return reqdata_;
	}

	/**
	 * Returns the transport retcode from the ResponseNode when it is nonzero. Otherwise the first
	 * int of the reply body is the call's own result, and -90006 is returned if that int cannot be
	 * decoded.
	 */
	public static int __unpackAddActivityType(ResponseNode rnode)
	{
		int retcode=rnode.getRetcode();
		if(retcode!=0)
		{
			return (retcode);
		}
		PackBuffer _PBUF_=new PackBuffer();
		byte[] rspdata=rnode.getRspdata();
		_PBUF_.setInBuffer(rspdata);
		try{
			retcode = _PBUF_.unpackInt();
		}catch (PackException e) {
			return (-90006);
		}
		return (retcode);
	}

	/**
	 * After the result int, reads a struct with one field that holds the new id into typeId. A
	 * decode failure at this stage turns a zero retcode into -90006 but keeps a nonzero one, and
	 * typeId stays unset if reading fails before it is reached.
	 */
	public static int __unpackCreateActivityType(ResponseNode rnode, LongHolder typeId)
	{
		short _SIZE_=0;
		int retcode=rnode.getRetcode();
		if(retcode!=0)
		{
			return (retcode);
		}
		PackBuffer _PBUF_=new PackBuffer();
		byte[] rspdata=rnode.getRspdata();
		_PBUF_.setInBuffer(rspdata);
		try{
			retcode = _PBUF_.unpackInt();
		}catch (PackException e) {
			return (-90006);
		}
		try{
			_SIZE_=_PBUF_.unpackByte();
			// The reply struct must carry at least its one field.
			if(_SIZE_<1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(_SIZE_>=1)
			{
				if(PackBuffer.matchType(_PBUF_.unpackFieldType().baseType,(byte) 0x02))
				{
					typeId.setValue(_PBUF_.unpackLong());
				}
				else
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
			}
		}catch(PackException e){
			if(retcode==0)
			{
				retcode = -90006;
			}
		}
		return (retcode);
	}

	public static int __unpackDeleteActivityType(ResponseNode rnode)
	{
		int retcode=rnode.getRetcode();
		if(retcode!=0)
		{
			return (retcode);
		}
		PackBuffer _PBUF_=new PackBuffer();
		byte[] rspdata=rnode.getRspdata();
		_PBUF_.setInBuffer(rspdata);
		try{
			retcode = _PBUF_.unpackInt();
		}catch (PackException e) {
			return (-90006);
		}
		return (retcode);
	}

	/**
	 * Appends the decoded sponsors to the caller's list without clearing it. If decoding fails
	 * partway, the elements read so far stay in the list, and retcode becomes -90006 unless the
	 * service already returned a nonzero code.
	 */
	public static int __unpackGetActivitySponsors(ResponseNode rnode, ArrayList<Sponsor> sponsors)
	{
		int _SIZE_=0;
		int _SEQ_=0;
		int retcode=rnode.getRetcode();
		if(retcode!=0)
		{
			return (retcode);
		}
		PackBuffer _PBUF_=new PackBuffer();
		byte[] rspdata=rnode.getRspdata();
		_PBUF_.setInBuffer(rspdata);
		try{
			retcode = _PBUF_.unpackInt();
		}catch (PackException e) {
			return (-90006);
		}
		try{
			_SIZE_=_PBUF_.unpackByte();
			if(_SIZE_<1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(_SIZE_>=1)
			{
				if(PackBuffer.matchType(_PBUF_.unpackFieldType().baseType,(byte) 0x04))
				{
					_SIZE_=_PBUF_.unpackInt();
					// Rejects negative or oversized counts before ensureCapacity reserves room for
					// them.
					if(_SIZE_>10485760||_SIZE_<0)
					{
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					if(_SIZE_>0)
					{
						sponsors.ensureCapacity(_SIZE_);
					}
					for(_SEQ_=0;_SEQ_<_SIZE_;++_SEQ_)
					{
						Sponsor _ELEM_=new Sponsor();
						_ELEM_.unpackData(_PBUF_);
						sponsors.add(_ELEM_);
					}
				}
				else
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
			}
		}catch(PackException e){
			if(retcode==0)
			{
				retcode = -90006;
			}
		}
		return (retcode);
	}

	/**
	 * Decodes the same way as __unpackGetActivitySponsors, except that each element is a full
	 * ActivityType read by its own unpackData and appended to aList.
	 */
	public static int __unpackGetActivityType(ResponseNode rnode, ArrayList<ActivityType> aList)
	{
		int _SIZE_=0;
		int _SEQ_=0;
		int retcode=rnode.getRetcode();
		if(retcode!=0)
		{
			return (retcode);
		}
		PackBuffer _PBUF_=new PackBuffer();
		byte[] rspdata=rnode.getRspdata();
		_PBUF_.setInBuffer(rspdata);
		try{
			retcode = _PBUF_.unpackInt();
		}catch (PackException e) {
			return (-90006);
		}
		try{
			_SIZE_=_PBUF_.unpackByte();
			if(_SIZE_<1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(_SIZE_>=1)
			{
				if(PackBuffer.matchType(_PBUF_.unpackFieldType().baseType,(byte) 0x04))
				{
					_SIZE_=_PBUF_.unpackInt();
					if(_SIZE_>10485760||_SIZE_<0)
					{
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					if(_SIZE_>0)
					{
						aList.ensureCapacity(_SIZE_);
					}
					for(_SEQ_=0;_SEQ_<_SIZE_;++_SEQ_)
					{
						ActivityType _ELEM_=new ActivityType();
						_ELEM_.unpackData(_PBUF_);
						aList.add(_ELEM_);
					}
				}
				else
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
			}
		}catch(PackException e){
			if(retcode==0)
			{
				retcode = -90006;
			}
		}
		return (retcode);
	}

	public static int __unpackModifyActivitySponsors(ResponseNode rnode)
	{
		int retcode=rnode.getRetcode();
		if(retcode!=0)
		{
			return (retcode);
		}
		PackBuffer _PBUF_=new PackBuffer();
		byte[] rspdata=rnode.getRspdata();
		_PBUF_.setInBuffer(rspdata);
		try{
			retcode = _PBUF_.unpackInt();
		}catch (PackException e) {
			return (-90006);
		}
		return (retcode);
	}

	/**
	 * Set once by get() and shared by every later caller.
	 */
	private static ActivityTypeClient uniqInstance=null;

	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * Returns the shared client. It first reads the field without the lock, and only if the field
	 * is still null does it lock and check again, so callers that race past the first check create
	 * just one instance between them.
	 */
	public static ActivityTypeClient get()
	{
		if(uniqInstance!=null)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		// Checks again under the lock, because another caller may have created the instance
		// between the first check and taking the lock.
		if(uniqInstance!=null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		final ActivityTypeClient instance=new ActivityTypeClient();
		uniqInstance=instance;
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_addActivityType(long oid, long typeId, ActivityType type, AddActivityTypeCallback rpcall) 
	{
		return async_addActivityType(oid,typeId,type,rpcall,10000,true);
	}

	/**
	 * Returns asyncCall's boolean unchanged; the decoded retcode reaches rpcall through its
	 * __process, which runs __unpackAddActivityType.
	 */
	public boolean async_addActivityType(long oid, long typeId, ActivityType type, AddActivityTypeCallback rpcall, int timeout, boolean urgent) 
	{
		return asyncCall("ActivityType","addActivityType",__packAddActivityType(oid, typeId, type),rpcall,timeout,urgent);
	}

	public boolean async_createActivityType(long oid, ActivityType type, CreateActivityTypeCallback rpcall) 
	{
		return async_createActivityType(oid,type,rpcall,10000,true);
	}

	public boolean async_createActivityType(long oid, ActivityType type, CreateActivityTypeCallback rpcall, int timeout, boolean urgent) 
	{
		return asyncCall("ActivityType","createActivityType",__packCreateActivityType(oid, type),rpcall,timeout,urgent);
	}

	public boolean async_deleteActivityType(long oid, long typeId, DeleteActivityTypeCallback rpcall) 
	{
		return async_deleteActivityType(oid,typeId,rpcall,10000,true);
	}

	public boolean async_deleteActivityType(long oid, long typeId, DeleteActivityTypeCallback rpcall, int timeout, boolean urgent) 
	{
		return asyncCall("ActivityType","deleteActivityType",__packDeleteActivityType(oid, typeId),rpcall,timeout,urgent);
	}

	public boolean async_getActivitySponsors(long oid, long typeId, int offset, int count, GetActivitySponsorsCallback rpcall) 
	{
		return async_getActivitySponsors(oid,typeId,offset,count,rpcall,10000,true);
	}

	public boolean async_getActivitySponsors(long oid, long typeId, int offset, int count, GetActivitySponsorsCallback rpcall, int timeout, boolean urgent) 
	{
		return asyncCall("ActivityType","getActivitySponsors",__packGetActivitySponsors(oid, typeId, offset, count),rpcall,timeout,urgent);
	}

	public boolean async_getActivityType(long oid, GetActivityTypeCallback rpcall) 
	{
		return async_getActivityType(oid,rpcall,10000,true);
	}

	public boolean async_getActivityType(long oid, GetActivityTypeCallback rpcall, int timeout, boolean urgent) 
	{
		return asyncCall("ActivityType","getActivityType",__packGetActivityType(oid),rpcall,timeout,urgent);
	}

	public boolean async_modifyActivitySponsors(long oid, long typeId, ArrayList<Sponsor> addSponsors, ArrayList<Sponsor> delSponsors, ModifyActivitySponsorsCallback rpcall) 
	{
		return async_modifyActivitySponsors(oid,typeId,addSponsors,delSponsors,rpcall,10000,true);
	}

	public boolean async_modifyActivitySponsors(long oid, long typeId, ArrayList<Sponsor> addSponsors, ArrayList<Sponsor> delSponsors, ModifyActivitySponsorsCallback rpcall, int timeout, boolean urgent) 
	{
		return asyncCall("ActivityType","modifyActivitySponsors",__packModifyActivitySponsors(oid, typeId, addSponsors, delSponsors),rpcall,timeout,urgent);
	}

	public int addActivityType(long oid, long typeId, ActivityType type) 
	{
		return addActivityType(oid,typeId,type,10000,true);
	}

	/**
	 * Calls invoke and decodes its ResponseNode at once. It returns the transport or service
	 * retcode, or -90006 if the result int cannot be read.
	 */
	public int addActivityType(long oid, long typeId, ActivityType type, int timeout, boolean urgent) 
	{
		ResponseNode rnode = invoke("ActivityType","addActivityType",__packAddActivityType(oid, typeId, type), timeout, urgent);
		return __unpackAddActivityType(rnode);
	}

	public int createActivityType(long oid, ActivityType type, LongHolder typeId) 
	{
		return createActivityType(oid,type,typeId,10000,true);
	}

	/**
	 * typeId holds the id from the reply only when decoding reaches it, so check the returned code
	 * before using typeId.
	 */
	public int createActivityType(long oid, ActivityType type, LongHolder typeId, int timeout, boolean urgent) 
	{
		ResponseNode rnode = invoke("ActivityType","createActivityType",__packCreateActivityType(oid, type), timeout, urgent);
		return __unpackCreateActivityType(rnode, typeId);
	}

	public int deleteActivityType(long oid, long typeId) 
	{
		return deleteActivityType(oid,typeId,10000,true);
	}

	public int deleteActivityType(long oid, long typeId, int timeout, boolean urgent) 
	{
		ResponseNode rnode = invoke("ActivityType","deleteActivityType",__packDeleteActivityType(oid, typeId), timeout, urgent);
		return __unpackDeleteActivityType(rnode);
	}

	public int getActivitySponsors(long oid, long typeId, int offset, int count, ArrayList<Sponsor> sponsors) 
	{
		return getActivitySponsors(oid,typeId,offset,count,sponsors,10000,true);
	}

	/**
	 * The decoded sponsors are appended to sponsors, and whatever the list held before is kept.
	 */
	public int getActivitySponsors(long oid, long typeId, int offset, int count, ArrayList<Sponsor> sponsors, int timeout, boolean urgent) 
	{
		ResponseNode rnode = invoke("ActivityType","getActivitySponsors",__packGetActivitySponsors(oid, typeId, offset, count), timeout, urgent);
		return __unpackGetActivitySponsors(rnode, sponsors);
	}

	public int getActivityType(long oid, ArrayList<ActivityType> aList) 
	{
		return getActivityType(oid,aList,10000,true);
	}

	/**
	 * The decoded activity types are appended to aList, and whatever the list held before is kept.
	 */
	public int getActivityType(long oid, ArrayList<ActivityType> aList, int timeout, boolean urgent) 
	{
		ResponseNode rnode = invoke("ActivityType","getActivityType",__packGetActivityType(oid), timeout, urgent);
		return __unpackGetActivityType(rnode, aList);
	}

	public int modifyActivitySponsors(long oid, long typeId, ArrayList<Sponsor> addSponsors, ArrayList<Sponsor> delSponsors) 
	{
		return modifyActivitySponsors(oid,typeId,addSponsors,delSponsors,10000,true);
	}

	public int modifyActivitySponsors(long oid, long typeId, ArrayList<Sponsor> addSponsors, ArrayList<Sponsor> delSponsors, int timeout, boolean urgent) 
	{
		ResponseNode rnode = invoke("ActivityType","modifyActivitySponsors",__packModifyActivitySponsors(oid, typeId, addSponsors, delSponsors), timeout, urgent);
		return __unpackModifyActivitySponsors(rnode);
	}

}
