/*
 * Client for a remote service named Traffic with six operations. Each operation has a static
 * __pack method that builds the request bytes, an async_ pair that sends them through asyncCall
 * with a typed callback, and a blocking pair that sends them through invoke. A static __unpack
 * method then turns the ResponseNode into a return code plus any output object. The callbacks and
 * the blocking methods decode with the same __unpack methods, so a change to a reply format only
 * has to be made there. Each request starts with a count byte, followed by a type tag before every
 * argument.
 */
package com.belrebex.protocol.traffic;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class TrafficClient extends AaceInvoker{
	/**
	 * Guards only the first creation of the shared instance in get.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Marked volatile so that a thread reading it without the lock sees a fully constructed
	 * client.
	 */
	private static volatile TrafficClient uniqInstance = null;
	/**
	 * Creates one shared client lazily: the unlocked read serves every call after the first, and
	 * the check is repeated under the lock because another thread may have created the instance
	 * while this one waited.
	 */
	public static TrafficClient get(){
		if(uniqInstance != null){
			return uniqInstance;
		}
		uniqLock_.lock();
		if(uniqInstance != null){
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new TrafficClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	/**
	 * The fixed 6 is one count byte plus one tag for each of the five arguments; each value's
	 * packed size is added to that.
	 */
	public static byte[] __packChangeTraffic(long traffic,String content,String pictures,String videos,String title){
		int __h_reqBufferLength__ = 6;
		__h_reqBufferLength__ += PackBuffer.sizeLong(traffic);
		__h_reqBufferLength__ += PackBuffer.sizeString(content);
		__h_reqBufferLength__ += PackBuffer.sizeString(pictures);
		__h_reqBufferLength__ += PackBuffer.sizeString(videos);
		__h_reqBufferLength__ += PackBuffer.sizeString(title);
		byte[] __h_reqBuffer__ = new byte[__h_reqBufferLength__];
		PackBuffer __h_packBuffer__ = new PackBuffer();
		__h_packBuffer__.setOutput(__h_reqBuffer__);
		// The count byte tells the reader how many tagged fields follow and must equal the five
		// written below.
		__h_packBuffer__.putByte((byte)5);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(traffic);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(content);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(pictures);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(videos);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(title);
		return __h_reqBuffer__;
	}

	/**
	 * Uses a 10000 ms timeout and arrivedCall set to true, the same defaults every convenience
	 * overload in this class passes.
	 */
	public boolean async_changeTraffic(long traffic,String content,String pictures,String videos,String title,ChangeTrafficCallback callback){
		return async_changeTraffic(traffic,content,pictures,videos,title,callback,10000,true);
	}

	/**
	 * Returns whatever asyncCall returns; the decoded code reaches the callback through its
	 * __process.
	 */
	public boolean async_changeTraffic(long traffic,String content,String pictures,String videos,String title,ChangeTrafficCallback callback,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packChangeTraffic(traffic,content,pictures,videos,title);
		return asyncCall("Traffic","changeTraffic",reqBuffer,callback,timeoutMs,arrivedCall);
	}
	public static byte[] __packCheckTrafficExpired(long uid){
		// 2 is one count byte plus the tag for the single long.
		int __h_reqBufferLength__ = 2;
		__h_reqBufferLength__ += PackBuffer.sizeLong(uid);
		byte[] __h_reqBuffer__ = new byte[__h_reqBufferLength__];
		PackBuffer __h_packBuffer__ = new PackBuffer();
		__h_packBuffer__.setOutput(__h_reqBuffer__);
		__h_packBuffer__.putByte((byte)1);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(uid);
		return __h_reqBuffer__;
	}

	public boolean async_checkTrafficExpired(long uid,CheckTrafficExpiredCallback callback){
		return async_checkTrafficExpired(uid,callback,10000,true);
	}

	public boolean async_checkTrafficExpired(long uid,CheckTrafficExpiredCallback callback,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packCheckTrafficExpired(uid);
		return asyncCall("Traffic","checkTrafficExpired",reqBuffer,callback,timeoutMs,arrivedCall);
	}
	public static byte[] __packGetTrafficBalance(String uid,long organizationId){
		// 3 is one count byte plus the tags for uid and organizationId.
		int __h_reqBufferLength__ = 3;
		__h_reqBufferLength__ += PackBuffer.sizeString(uid);
		__h_reqBufferLength__ += PackBuffer.sizeLong(organizationId);
		byte[] __h_reqBuffer__ = new byte[__h_reqBufferLength__];
		PackBuffer __h_packBuffer__ = new PackBuffer();
		__h_packBuffer__.setOutput(__h_reqBuffer__);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(uid);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(organizationId);
		return __h_reqBuffer__;
	}

	public boolean async_getTrafficBalance(String uid,long organizationId,GetTrafficBalanceCallback callback){
		return async_getTrafficBalance(uid,organizationId,callback,10000,true);
	}

	public boolean async_getTrafficBalance(String uid,long organizationId,GetTrafficBalanceCallback callback,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packGetTrafficBalance(uid,organizationId);
		return asyncCall("Traffic","getTrafficBalance",reqBuffer,callback,timeoutMs,arrivedCall);
	}
	/**
	 * Same layout as the other two-argument requests, except that trafficCount is packed with
	 * putInt under tag 2.
	 */
	public static byte[] __packGiveTraffic(long trafficRecord,int trafficCount){
		int __h_reqBufferLength__ = 3;
		__h_reqBufferLength__ += PackBuffer.sizeLong(trafficRecord);
		__h_reqBufferLength__ += PackBuffer.sizeInt(trafficCount);
		byte[] __h_reqBuffer__ = new byte[__h_reqBufferLength__];
		PackBuffer __h_packBuffer__ = new PackBuffer();
		__h_packBuffer__.setOutput(__h_reqBuffer__);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(trafficRecord);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putInt(trafficCount);
		return __h_reqBuffer__;
	}

	public boolean async_giveTraffic(long trafficRecord,int trafficCount,GiveTrafficCallback callback){
		return async_giveTraffic(trafficRecord,trafficCount,callback,10000,true);
	}

	public boolean async_giveTraffic(long trafficRecord,int trafficCount,GiveTrafficCallback callback,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packGiveTraffic(trafficRecord,trafficCount);
		return asyncCall("Traffic","giveTraffic",reqBuffer,callback,timeoutMs,arrivedCall);
	}
	public static byte[] __packSendTraffic(String title,int trafficCount,long organizationId,ArrayList<String> uids){
		// 6 is the count byte, three argument tags, the array tag and its element tag. With two
		// uids, the array part adds sizeInt(2) plus both string sizes.
		int __h_reqBufferLength__ = 6;
		__h_reqBufferLength__ += PackBuffer.sizeString(title);
		__h_reqBufferLength__ += PackBuffer.sizeInt(trafficCount);
		__h_reqBufferLength__ += PackBuffer.sizeLong(organizationId);
		// A null list reserves only the single zero byte written below, not an int length.
		if(uids==null){
			__h_reqBufferLength__ += 1;
		}else{
			__h_reqBufferLength__ += PackBuffer.sizeInt(uids.size());
			for(int __h_containerIndex__ = 0; __h_containerIndex__ < uids.size(); __h_containerIndex__++){
				__h_reqBufferLength__ += PackBuffer.sizeString(uids.get(__h_containerIndex__));
			}
		}
		byte[] __h_reqBuffer__ = new byte[__h_reqBufferLength__];
		PackBuffer __h_packBuffer__ = new PackBuffer();
		__h_packBuffer__.setOutput(__h_reqBuffer__);
		__h_packBuffer__.putByte((byte)4);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(title);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putInt(trafficCount);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(organizationId);
		// array tag followed by the element type tag
		__h_packBuffer__.putByte((byte)4);
		__h_packBuffer__.putByte((byte)3);
		// Null and non-null lists are encoded differently, as a lone 0 byte or as an int count
		// followed by the strings, matching the sizing above.
		if(uids==null) {
			__h_packBuffer__.putByte((byte)0);
		} else {
			__h_packBuffer__.putInt(uids.size());
			for(int __h_containerIndex__ = 0; __h_containerIndex__ < uids.size(); __h_containerIndex__++){
				__h_packBuffer__.putString(uids.get(__h_containerIndex__));
			}
		}
		return __h_reqBuffer__;
	}

	public boolean async_sendTraffic(String title,int trafficCount,long organizationId,ArrayList<String> uids,SendTrafficCallback callback){
		return async_sendTraffic(title,trafficCount,organizationId,uids,callback,10000,true);
	}

	public boolean async_sendTraffic(String title,int trafficCount,long organizationId,ArrayList<String> uids,SendTrafficCallback callback,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packSendTraffic(title,trafficCount,organizationId,uids);
		return asyncCall("Traffic","sendTraffic",reqBuffer,callback,timeoutMs,arrivedCall);
	}
	/**
	 * Uses the same uid-then-organizationId layout as __packGetTrafficBalance.
	 */
	public static byte[] __packSendTrafficDetail(String uid,long organizationId){
		int __h_reqBufferLength__ = 3;
		__h_reqBufferLength__ += PackBuffer.sizeString(uid);
		__h_reqBufferLength__ += PackBuffer.sizeLong(organizationId);
		byte[] __h_reqBuffer__ = new byte[__h_reqBufferLength__];
		PackBuffer __h_packBuffer__ = new PackBuffer();
		__h_packBuffer__.setOutput(__h_reqBuffer__);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putByte((byte)3);
		__h_packBuffer__.putString(uid);
		__h_packBuffer__.putByte((byte)2);
		__h_packBuffer__.putLong(organizationId);
		return __h_reqBuffer__;
	}

	public boolean async_sendTrafficDetail(String uid,long organizationId,SendTrafficDetailCallback callback){
		return async_sendTrafficDetail(uid,organizationId,callback,10000,true);
	}

	public boolean async_sendTrafficDetail(String uid,long organizationId,SendTrafficDetailCallback callback,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packSendTrafficDetail(uid,organizationId);
		return asyncCall("Traffic","sendTrafficDetail",reqBuffer,callback,timeoutMs,arrivedCall);
	}
	public int changeTraffic(long traffic,String content,String pictures,String videos,String title){
		return changeTraffic(traffic,content,pictures,videos,title,10000,true);
	}
	/**
	 * Blocking form: invoke returns the ResponseNode directly, and it goes through the same
	 * decoder the async callback uses.
	 */
	public int changeTraffic(long traffic,String content,String pictures,String videos,String title,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packChangeTraffic(traffic,content,pictures,videos,title);
		ResponseNode res = invoke("Traffic","changeTraffic",reqBuffer,timeoutMs,arrivedCall);
		return __unpackChangeTraffic(res);
	}
	/**
	 * A non-zero retcode on the response is returned as is, without reading the body. Otherwise
	 * the body's first int is the result, and -90006 is returned when even that int cannot be
	 * read.
	 */
	public static int __unpackChangeTraffic(ResponseNode res){
		int __h_errorCode__ = res.getRetcode();
		if(__h_errorCode__ != 0){
			return __h_errorCode__;
		}
		byte[] resBuffer = res.getRspdata();
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(resBuffer);
		try{
		int result = packBuffer.readInt();
		return result;
		}catch(PackException e){
			return -90006;
		}
	}

	public int checkTrafficExpired(long uid,GiveDetail d){
		return checkTrafficExpired(uid,d,10000,true);
	}
	/**
	 * d receives the decoded record and is filled in place only when the reply carries one that
	 * parses.
	 */
	public int checkTrafficExpired(long uid,GiveDetail d,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packCheckTrafficExpired(uid);
		ResponseNode res = invoke("Traffic","checkTrafficExpired",reqBuffer,timeoutMs,arrivedCall);
		return __unpackCheckTrafficExpired(res,d);
	}
	/**
	 * The reply body is a result int, a count byte of at least one, and then the record under tag
	 * 6. For example, with retcode 0 and a bad record tag, a result of 0 gives -90006 while a
	 * result of 7 gives 7.
	 */
	public static int __unpackCheckTrafficExpired(ResponseNode res, GiveDetail d){
		int __h_errorCode__ = res.getRetcode();
		if(__h_errorCode__ != 0){
			return __h_errorCode__;
		}
		byte[] resBuffer = res.getRspdata();
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(resBuffer);
		int result;
		try{
		result = packBuffer.readInt();
		}catch(PackException e){
			return -90006;
		}
		try{
		int __h_length__ = 0; 
		__h_length__ += 1;
		if(packBuffer.readByte() < __h_length__){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(packBuffer.readFieldType().baseType,(byte)6)){
			// With a null d, a local GiveDetail absorbs the parse, so the body is still checked
			// but the caller gets only the code.
			if(d == null){
				d = new GiveDetail();
			}
			d.unpackData(packBuffer);
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		return result;
		}catch(PackException e){
			// a server error code takes precedence over the body parse failure
			if(result != 0){
				return result;
			}
		}
		return -90006;
	}

	public int getTrafficBalance(String uid,long organizationId,TrafficCount d){
		return getTrafficBalance(uid,organizationId,d,10000,true);
	}
	public int getTrafficBalance(String uid,long organizationId,TrafficCount d,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packGetTrafficBalance(uid,organizationId);
		ResponseNode res = invoke("Traffic","getTrafficBalance",reqBuffer,timeoutMs,arrivedCall);
		return __unpackGetTrafficBalance(res,d);
	}
	/**
	 * Decodes exactly like __unpackCheckTrafficExpired, with a TrafficCount as the tag-6 record.
	 */
	public static int __unpackGetTrafficBalance(ResponseNode res, TrafficCount d){
		int __h_errorCode__ = res.getRetcode();
		if(__h_errorCode__ != 0){
			return __h_errorCode__;
		}
		byte[] resBuffer = res.getRspdata();
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(resBuffer);
		int result;
		try{
		result = packBuffer.readInt();
		}catch(PackException e){
			return -90006;
		}
		try{
		int __h_length__ = 0; 
		__h_length__ += 1;
		if(packBuffer.readByte() < __h_length__){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(packBuffer.readFieldType().baseType,(byte)6)){
			// A null d is replaced by a local TrafficCount whose contents the caller never sees.
			if(d == null){
				d = new TrafficCount();
			}
			d.unpackData(packBuffer);
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		return result;
		}catch(PackException e){
			// A parse failure with a zero result yields -90006; a non-zero result is reported
			// instead.
			if(result != 0){
				return result;
			}
		}
		return -90006;
	}

	public int giveTraffic(long trafficRecord,int trafficCount){
		return giveTraffic(trafficRecord,trafficCount,10000,true);
	}
	public int giveTraffic(long trafficRecord,int trafficCount,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packGiveTraffic(trafficRecord,trafficCount);
		ResponseNode res = invoke("Traffic","giveTraffic",reqBuffer,timeoutMs,arrivedCall);
		return __unpackGiveTraffic(res);
	}
	/**
	 * Nothing after the result int is read for this call.
	 */
	public static int __unpackGiveTraffic(ResponseNode res){
		int __h_errorCode__ = res.getRetcode();
		if(__h_errorCode__ != 0){
			return __h_errorCode__;
		}
		byte[] resBuffer = res.getRspdata();
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(resBuffer);
		try{
		int result = packBuffer.readInt();
		return result;
		}catch(PackException e){
			return -90006;
		}
	}

	public int sendTraffic(String title,int trafficCount,long organizationId,ArrayList<String> uids,LongHolder d){
		return sendTraffic(title,trafficCount,organizationId,uids,d,10000,true);
	}
	/**
	 * d must be non-null, because the decoder writes the returned long straight into it.
	 */
	public int sendTraffic(String title,int trafficCount,long organizationId,ArrayList<String> uids,LongHolder d,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packSendTraffic(title,trafficCount,organizationId,uids);
		ResponseNode res = invoke("Traffic","sendTraffic",reqBuffer,timeoutMs,arrivedCall);
		return __unpackSendTraffic(res,d);
	}
	/**
	 * The single output field is a long under tag 2, stored into d only when the tag matches.
	 */
	public static int __unpackSendTraffic(ResponseNode res, LongHolder d){
		int __h_errorCode__ = res.getRetcode();
		if(__h_errorCode__ != 0){
			return __h_errorCode__;
		}
		byte[] resBuffer = res.getRspdata();
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(resBuffer);
		int result;
		try{
		result = packBuffer.readInt();
		}catch(PackException e){
			return -90006;
		}
		try{
		int __h_length__ = 0; 
		__h_length__ += 1;
		if(packBuffer.readByte() < __h_length__){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(packBuffer.readFieldType().baseType,(byte)2)){
			d.setValue(packBuffer.readLong());
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		return result;
		}catch(PackException e){
			if(result != 0){
				return result;
			}
		}
		return -90006;
	}

	public int sendTrafficDetail(String uid,long organizationId,ArrayList<TrafficGive> d){
		return sendTrafficDetail(uid,organizationId,d,10000,true);
	}
	/**
	 * Decoded TrafficGive entries are appended to d, and any entries already in it are kept.
	 */
	public int sendTrafficDetail(String uid,long organizationId,ArrayList<TrafficGive> d,int timeoutMs,boolean arrivedCall){
		byte[] reqBuffer = __packSendTrafficDetail(uid,organizationId);
		ResponseNode res = invoke("Traffic","sendTrafficDetail",reqBuffer,timeoutMs,arrivedCall);
		return __unpackSendTrafficDetail(res,d);
	}
	/**
	 * The output field is an array under tag 4: an int element count, then that many packed
	 * TrafficGive records.
	 */
	public static int __unpackSendTrafficDetail(ResponseNode res, ArrayList<TrafficGive> d){
		int __h_errorCode__ = res.getRetcode();
		if(__h_errorCode__ != 0){
			return __h_errorCode__;
		}
		byte[] resBuffer = res.getRspdata();
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(resBuffer);
		int result;
		try{
		result = packBuffer.readInt();
		}catch(PackException e){
			return -90006;
		}
		try{
		int __h_length__ = 0; 
		__h_length__ += 1;
		if(packBuffer.readByte() < __h_length__){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(packBuffer.readFieldType().baseType,(byte)4)){
			int length = packBuffer.readInt();
			// Counts above 10485760 or below zero are rejected before ensureCapacity, so a corrupt
			// count cannot force a huge allocation.
			if(length > 10485760 || length < 0){
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}
			d.ensureCapacity(length);
			for(int __h_containerIndex__ = 0; __h_containerIndex__ < length; __h_containerIndex__++){
			TrafficGive __h_content__ = new TrafficGive();
			// If a record fails partway through the list, the entries already added stay in d even
			// though the call returns an error code or the result.
			__h_content__.unpackData(packBuffer);
			d.add(__h_content__);
			}
		}else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		return result;
		}catch(PackException e){
			if(result != 0){
				return result;
			}
		}
		return -90006;
	}


}
