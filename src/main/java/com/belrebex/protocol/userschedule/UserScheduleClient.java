/*
 * Client for the UserSchedule service's four calls, shared through the singleton built by get().
 * Each call pairs a static __pack method, which builds the request bytes, with a static __unpack
 * method, which turns a ResponseNode into a return code and fills caller-supplied holders or
 * collections. Blocking methods decode invoke's response at once. The async_ methods hand the same
 * bytes to asyncCall with a callback whose __process runs the same __unpack later. Overloads
 * without timeout and keepalive fill in defaults.
 */
package com.belrebex.protocol.userschedule;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class UserScheduleClient extends AaceInvoker {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread taking get()'s unlocked fast path sees a fully built instance.
	 */
	private static volatile UserScheduleClient uniqInstance = null;

	public static byte[] __packGetUserSchedule() {
		// no arguments: only a zero field count
		return new byte[]{0};
	}

	/**
	 * A nonzero transport retcode is returned unchanged. Otherwise the method reads the server's
	 * int return, a field count of at least 1 and a boolean-typed field (type 1) into flag. If
	 * decoding fails, flag is not set.
	 */
	public static int __unpackGetUserSchedule(ResponseNode _rspNode, BooleanHolder flag){
		if (0 != _rspNode.getRetcode()) return _rspNode.getRetcode();
		PackBuffer _pk = new PackBuffer();
		_pk.initUnpack(_rspNode.getRspdata());
		int serverRet = 0;
		try{
			serverRet= _pk.getInt();
			byte sz = _pk.getByte();
			if (sz < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean f = _pk.getBoolean();
			flag.setValue(f);
			return serverRet;
		} catch (PackException e){
			// serverRet is 0 if the failure came before it was read or if the server returned 0,
			// and both cases give -90006. A server return of 7 followed by a bad type byte gives
			// 7.
			if (0 == serverRet){
				return -90006;
			}else{
				return serverRet;
			}
		}
	}

	/**
	 * Layout: field count 1, list type 4 with element type 3, then the count and each uid. The 3
	 * in _len covers those header bytes, and a null list is sent as one zero byte, hence the +1.
	 */
	public static byte[] __packGetUserScheduleBatch(ArrayList<String> uids) {
		int _len=3;
		if (null == uids){
			_len += 1;
		}else{
			_len+=PackBuffer.sizeInt(uids.size());
			for (int iIdx0=0;iIdx0<uids.size();++iIdx0){
				_len+= PackBuffer.sizeString(uids.get(iIdx0));
			}
		}

		PackBuffer _pk=new PackBuffer();
		byte[] _buf=new byte[_len];
		_pk.initPack(_buf);
		_pk.putByte((byte) 1);
		_pk.putByte((byte) 4);
		_pk.putByte((byte) 3);
		if (null == uids){
			_pk.putByte((byte)0);
		}else{
			_pk.putInt(uids.size());
			for (int iIdx0=0;iIdx0<uids.size();++iIdx0){
				_pk.putString(uids.get(iIdx0));
			}
		}

		return _buf;
	}

	/**
	 * Expects a map-typed field (type 5): a count, then uid and boolean pairs. The caller's map is
	 * not cleared first, a repeated uid keeps its last value, and pairs read before a failure stay
	 * in the map.
	 */
	public static int __unpackGetUserScheduleBatch(ResponseNode _rspNode, TreeMap<String , Boolean> uids){
		if (0 != _rspNode.getRetcode()) return _rspNode.getRetcode();
		PackBuffer _pk = new PackBuffer();
		_pk.initUnpack(_rspNode.getRspdata());
		int serverRet = 0;
		try{
			serverRet= _pk.getInt();
			byte sz = _pk.getByte();
			if (sz < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)5))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int len0 = _pk.getInt();
			// Rejects negative counts and any count above 10 * 1024 * 1024 = 10485760 before the
			// loop runs.
			if (len0 > 10*1024*1024||len0<0) throw new PackException(3, "PACK_LENGTH_ERROR");
			for (int i0=0; i0 < len0; ++i0){
				String uid = _pk.getString();
				boolean result = _pk.getBoolean();
				uids.put(uid, new Boolean(result));
			}
			return serverRet;
		} catch (PackException e){
			if (0 == serverRet){
				return -90006;
			}else{
				return serverRet;
			}
		}
	}


	/**
	 * Layout: field count 2, long type 2 with effTime, then struct type 6 and the packed form of
	 * params. The 3 in _len covers those bytes and params.size() covers the struct, so params must
	 * be non-null.
	 */
	public static byte[] __packGetUserUsedScheduleTimeList(long effTime,UserScheduleParams params) {
		int _len=3;
		_len+=PackBuffer.sizeLong(effTime);
		_len+=params.size();

		PackBuffer _pk=new PackBuffer();
		byte[] _buf=new byte[_len];
		_pk.initPack(_buf);
		_pk.putByte((byte) 2);
		_pk.putByte((byte) 2);
		_pk.putLong(effTime);
		_pk.putByte((byte) 6);
		params.packData(_pk);
		return _buf;
	}

	/**
	 * total is reset to 0 first, so it stays 0 when the optional second field is absent or when
	 * decoding fails before reaching it. Decoded entries are appended to userInfos.
	 */
	public static int __unpackGetUserUsedScheduleTimeList(ResponseNode _rspNode, ArrayList<UserScheduleInfo> userInfos,IntHolder total){
		if (0 != _rspNode.getRetcode()) return _rspNode.getRetcode();
		PackBuffer _pk = new PackBuffer();
		_pk.initUnpack(_rspNode.getRspdata());
		total.setValue(0); 
		int serverRet = 0 ;
		try{
			serverRet= _pk.getInt();
			byte sz = _pk.getByte();
			if (sz < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int len0 = _pk.getInt();
			if (len0 > 10 * 1024 * 1024 || len0 < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			userInfos.ensureCapacity(len0);
			for (int i0 = 0; i0 < len0; ++i0) {
				UserScheduleInfo user = new UserScheduleInfo();
				user.unpackData(_pk);
				userInfos.add(user);
			}

			// the total is optional
			if(sz>= 2){

				// A second field must be int-typed (type 2), otherwise decoding fails, though
				// entries already added to userInfos remain.
				if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				int ttotal = _pk.getInt();
				total.setValue(ttotal);
			}
			return serverRet;
		} catch (PackException e){
			if (0 == serverRet){
				return -90006;
			}else{
				return serverRet;
			}
		}
	}


	/**
	 * Layout: field count 1, boolean type 1, then the flag. The fixed three-byte buffer leaves one
	 * byte for the boolean.
	 */
	public static byte[] __packSetUserSchedule(boolean flag) {
		int _len=3;

		PackBuffer _pk=new PackBuffer();
		byte[] _buf=new byte[_len];
		_pk.initPack(_buf);
		_pk.putByte((byte) 1);
		_pk.putByte((byte) 1);
		_pk.putBoolean(flag);
		return _buf;
	}

	/**
	 * The response holds only the server's int return, with no field count, and -90006 is returned
	 * if even that cannot be read.
	 */
	public static int __unpackSetUserSchedule(ResponseNode _rspNode){
		if (0 != _rspNode.getRetcode()) return _rspNode.getRetcode();
		PackBuffer _pk = new PackBuffer();
		_pk.initUnpack(_rspNode.getRspdata());
		try{
			return _pk.getInt();
		} catch (PackException e){
			return -90006;
		}
	}


	/**
	 * The unlocked check serves the common case, and rechecking under the lock keeps two racing
	 * threads from each creating an instance.
	 */
	public static UserScheduleClient get() {
		if (null != uniqInstance) return uniqInstance;
		uniqLock_.lock();
		if (null != uniqInstance) { uniqLock_.unlock(); return uniqInstance; }
		uniqInstance = new UserScheduleClient();
		uniqLock_.unlock();
		return uniqInstance;
	}


	/**
	 * Defaults are a timeout of 10 * 1000 and keepalive true. The getUserUsedScheduleTimeList
	 * overloads, sync and async, use 2 * 60 * 1000 instead, twelve times longer.
	 */
	public int getUserSchedule(BooleanHolder flag) {
		int _timeout = 10 * 1000;
		boolean _keepalive = true;
		return getUserSchedule(flag, _timeout, _keepalive);
	}
	public int getUserScheduleBatch(ArrayList<String> uids, TreeMap<String , Boolean> result) {
		int _timeout = 10 * 1000;
		boolean _keepalive = true;
		return getUserScheduleBatch(uids, result, _timeout, _keepalive);
	}
	public int getUserUsedScheduleTimeList(long effTime,UserScheduleParams params, ArrayList<UserScheduleInfo> userInfos,IntHolder total) {
		int _timeout = 2 * 60 * 1000;
		boolean _keepalive = true;
		return getUserUsedScheduleTimeList(effTime, params, userInfos, total, _timeout, _keepalive);
	}
	public int setUserSchedule(boolean flag) {
		int _timeout = 10 * 1000;
		boolean _keepalive = true;
		return setUserSchedule(flag, _timeout, _keepalive);
	}


	/**
	 * Sends the packed request to the UserSchedule service under this method's name and decodes
	 * the ResponseNode that invoke returns.
	 */
	public int getUserSchedule(BooleanHolder flag, int timeout, boolean keepalive) {
		ResponseNode _rsp;
		_rsp = invoke("UserSchedule", "getUserSchedule", __packGetUserSchedule(), timeout,keepalive);
		return __unpackGetUserSchedule(_rsp, flag);
	}
    public int getUserScheduleBatch(ArrayList<String> uids, TreeMap<String , Boolean> result, int timeout, boolean keepalive){
    	ResponseNode _rsp;
		_rsp = invoke("UserSchedule", "getUserScheduleBatch", __packGetUserScheduleBatch(uids), timeout,keepalive);
		return __unpackGetUserScheduleBatch(_rsp,result);
    }
	public int getUserUsedScheduleTimeList(long effTime,UserScheduleParams params, ArrayList<UserScheduleInfo> userInfos,IntHolder total, int timeout, boolean keepalive) {
		ResponseNode _rsp;
		_rsp = invoke("UserSchedule", "getUserUsedScheduleTimeList", __packGetUserUsedScheduleTimeList(effTime, params), timeout,keepalive);
		return __unpackGetUserUsedScheduleTimeList(_rsp, userInfos,total);
	}
	public int setUserSchedule(boolean flag, int timeout, boolean keepalive) {
		ResponseNode _rsp;
		_rsp = invoke("UserSchedule", "setUserSchedule", __packSetUserSchedule(flag), timeout,keepalive);
		return __unpackSetUserSchedule(_rsp);
	}


	public boolean async_getUserSchedule(GetUserScheduleCallback _cb) {
		int _timeout = 10 * 1000;
		boolean _keepalive = true;
		return async_getUserSchedule(_cb, _timeout, _keepalive);
	}
	public boolean async_getUserScheduleBatch(ArrayList<String> uids, GetUserScheduleBatchCallback _cb) {
		int _timeout = 10 * 1000;
		boolean _keepalive = true;
		return async_getUserScheduleBatch(uids,_cb, _timeout, _keepalive);
	}
	public boolean async_getUserUsedScheduleTimeList(long effTime,UserScheduleParams params, GetUserUsedScheduleTimeListCallback _cb) {
		int _timeout = 2 * 60 * 1000;
		boolean _keepalive = true;
		return async_getUserUsedScheduleTimeList(effTime, params, _cb, _timeout, _keepalive);
	}
	public boolean async_setUserSchedule(boolean flag, SetUserScheduleCallback _cb) {
		int _timeout = 10 * 1000;
		boolean _keepalive = true;
		return async_setUserSchedule(flag, _cb, _timeout, _keepalive);
	}


	/**
	 * Packs the request now, and the callback's __process later decodes the response with the same
	 * __unpack method. Returns whatever asyncCall reports.
	 */
	public boolean async_getUserSchedule(GetUserScheduleCallback _cb, int timeout, boolean keepalive) {
		return this.asyncCall("UserSchedule", "getUserSchedule", __packGetUserSchedule(),   _cb,timeout,keepalive);
	}
	public boolean async_getUserScheduleBatch(ArrayList<String> uids,GetUserScheduleBatchCallback _cb, int timeout, boolean keepalive) {
		return this.asyncCall("UserSchedule", "getUserScheduleBatch", __packGetUserScheduleBatch(uids),   _cb,timeout,keepalive);
	}
	public boolean async_getUserUsedScheduleTimeList(long effTime,UserScheduleParams params, GetUserUsedScheduleTimeListCallback _cb, int timeout, boolean keepalive) {
		return this.asyncCall("UserSchedule", "getUserUsedScheduleTimeList", __packGetUserUsedScheduleTimeList(effTime, params),   _cb,timeout,keepalive);
	}
	public boolean async_setUserSchedule(boolean flag, SetUserScheduleCallback _cb, int timeout, boolean keepalive) {
		return this.asyncCall("UserSchedule", "setUserSchedule", __packSetUserSchedule(flag),   _cb,timeout,keepalive);
	}

}
