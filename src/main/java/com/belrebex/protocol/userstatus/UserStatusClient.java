/*
 * Client for a remote service named "UserStatus". It is reached through a lazily created shared
 * instance and offers two operations, each in a blocking and a callback form. Every form builds
 * its request through the matching static __pack method, a count byte followed by two typed
 * parameters, and decodes the reply through the matching static __unpack method. Those unpack
 * methods are also the ones the callback adapters call, so the blocking and async paths share one
 * wire format and one error-code scheme: the transport code first, then the code in the body, then
 * -90006 when the body cannot be decoded.
 */
package com.belrebex.protocol.userstatus;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class UserStatusClient extends AaceInvoker {
    
    /**
     * The lock and the volatile field together back the lazy creation of the single instance in
     * get().
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile UserStatusClient uniqInstance = null;
    
    /**
     * The first check avoids taking the lock once the instance exists. The check is repeated under
     * the lock so that threads racing on first use still construct only one instance.
     */
    public static UserStatusClient get() {
        if(uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new UserStatusClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * 异步调用：批量检查用户的状态
     * @param orgId
     * @param time
     * @param cb
     * @return 
     */
    public boolean async_checkOrgUserStatus(long orgId, long time, final CheckOrgUserStatusCallback cb){
        // Defaults to a resend time of 10000 and a resend flag of true.
        return async_checkOrgUserStatus(orgId, time, cb, 10000, true);
    }

    /**
     * 异步调用：批量检查用户的状态
     * @param orgId
     * @param time
     * @param cb
     * @param reSendTime
     * @param reSendTimes
     * @return 
     */
    public boolean async_checkOrgUserStatus(long orgId, long time, final CheckOrgUserStatusCallback cb, int reSendTime, boolean reSendTimes){
        byte[] _buffer = __packCheckOrgUserStatus(orgId, time);
        return asyncCall("UserStatus", "checkOrgUserStatus", _buffer, cb, reSendTime, reSendTimes);
    }

    /**
     * 打包:批量检查用户的状态
     * @param orgId
     * @param time
     * @return 
     */
    public static byte[] __packCheckOrgUserStatus(long orgId, long time) {
        PackBuffer __buffer = new PackBuffer();
        // The array is sized exactly: 1 count byte, 2 type markers, and the packed size of each
        // long. Any change to the fields written must change this sum too.
        byte[] _buffer = new byte[3+PackBuffer.sizeLong(orgId)+PackBuffer.sizeLong(time)];
        
        __buffer.setOutBuffer(_buffer);
        
        // The count byte says two parameters follow.
        __buffer.putByte((byte)2);
        
        // 输入类型标记
        __buffer.putByte((byte) 2);
        __buffer.putLong(orgId);
        
        // 输入类型标记
        __buffer.putByte((byte) 2);
        __buffer.putLong(time);    
        
        return _buffer;
    }

    /**
     * 解包:批量检查用户的状态
     * @param __node
     * @param users
     * @param messageTimeHolder
     * @return 
     */
    public static int __unpackCheckOrgUserStatus(final ResponseNode __node, ArrayList<USInfo> users, LongHolder messageTimeHolder) {
    	// A non-zero transport code is returned without reading the body, and users and the holder
    	// are left untouched.
    	int retcode = __node.getRetcode();
		if( retcode != 0 )
			return retcode;
        
		PackBuffer __buffer = new PackBuffer();
		__buffer.setInBuffer(__node.getRspdata());
		
		try {
			// The body begins with the service's own result code. If even that int cannot be read,
			// -90006 is returned.
			retcode = __buffer.getInt();
		}catch(PackException ex) {
			return -90006;
		};
		
		try{
        byte  __count;
        __count = __buffer.getByte();
        // The reply must hold both the user list and the message time.
        if( __count < 2 )	
            throw new PackException(3, "PACK_LENGTH_ERROR");
        
        // 解析第1个数据
        
        if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)4) )
        {
            int __cnt = __buffer.getInt();
            // Same length limits as the other list decoders: negative lengths and lengths over
            // 10,485,760 are rejected before the list grows.
            if( __cnt > 10*1024*1024 || __cnt < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            else
                users.ensureCapacity(__cnt);
            
            for( int __cur = 0; __cur < __cnt; ++__cur )
            {
                USInfo _tmp = new USInfo();

                // Each element decodes itself, so USInfo's own count and marker checks apply. A
                // PackException from any element stops the whole decode.
                _tmp.unpackData(__buffer);
                
                users.add(_tmp);
            }
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
            
            // The message time follows the list as a marker-2 long.
            if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)2) )
                messageTimeHolder.setValue(__buffer.getLong());
            else
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            return retcode;
	   } catch(PackException ex) {
			// On a decode failure the body's result code is returned if it is non-zero, otherwise
			// -90006. users may already hold the elements decoded before the failure.
			if(retcode!=0) return retcode;
		}
		return -90006;
    }

    /**
     * 异步调用：获取用户的状态
     * @param from
     * @param uid
     * @param cb
     * @return 
     */
    public boolean async_getUserStatus(long from, String uid, final GetUserStatusCallback cb){
        // Same defaults as the batch call: 10000 and true.
        return async_getUserStatus(from, uid, cb, 10000, true);
    }

    /**
     * 异步调用：获取用户的状态
     * @param from
     * @param uid
     * @param cb
     * @param reSendTime
     * @param reSendTimes
     * @return 
     */
    public boolean async_getUserStatus(long from, String uid, final GetUserStatusCallback cb, int reSendTime, boolean reSendTimes){
        byte[] _buffer = __packGetUserStatus(from, uid);
        return asyncCall("UserStatus", "getUserStatus", _buffer, cb, reSendTime, reSendTimes);
    }

    /**
     * 打包:获取用户的状态
     * @param from
     * @param uid
     * @return 
     */
    public static byte[] __packGetUserStatus(long from, String uid) {
        PackBuffer __buffer = new PackBuffer();
        // Sized as 1 count byte, 2 markers, the packed long and the packed string.
        byte[] _buffer = new byte[3+PackBuffer.sizeLong(from)+PackBuffer.sizeString(uid)];
        
        __buffer.setOutBuffer(_buffer);
        
        __buffer.putByte((byte)2);
        
        // 输入类型标记
        __buffer.putByte((byte) 2);
        __buffer.putLong(from);
        
        // 输入类型标记
        __buffer.putByte((byte) 3);
        __buffer.putString(uid);    
        
        return _buffer;
    }

    /**
     * 解包:获取用户的状态
     * @param __node
     * @param usinfoInfo
     * @return 
     */
    public static int __unpackGetUserStatus(final ResponseNode __node, USInfo usinfoInfo) {
    	int retcode = __node.getRetcode();
		if( retcode != 0 )
			return retcode;
        
		PackBuffer __buffer = new PackBuffer();
		__buffer.setInBuffer(__node.getRspdata());
		
		try {
			// Same order of result codes as the batch decoder: transport code, then body code,
			// then -90006.
			retcode = __buffer.getInt();
		}catch(PackException ex) {
			return -90006;
		};
		
		try{
        byte  __count;
        __count = __buffer.getByte();
        if( __count < 1 )	
            throw new PackException(3, "PACK_LENGTH_ERROR");
        
        // 解析第1个数据
        
        if( PackBuffer.matchType(__buffer.getFieldType().baseType, (byte)6) )
        {
            if( usinfoInfo == null )
                usinfoInfo = new USInfo();
            // Marker 6 tags a nested object, whose count byte and fields USInfo.unpackData reads
            // itself.
            usinfoInfo.unpackData(__buffer);
            
        }
        else
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        
        return retcode;
	   } catch(PackException ex) {
			if(retcode!=0) return retcode;
		}
		return -90006;
    }

    /**
     * 同步调用：批量检查用户的状态
     * @param orgId
     * @param time
     * @param users
     * @param messageTimeHolder
     * @return 
     */
    public int checkOrgUserStatus(long orgId, long time, ArrayList<USInfo> users, LongHolder messageTimeHolder) {
        return this.checkOrgUserStatus(orgId, time, users, messageTimeHolder, 10000, true);
    }

    /**
     * 同步调用：批量检查用户的状态
     * @param orgId
     * @param time
     * @param users
     * @param messageTimeHolder
     * @param reSendTime
     * @param reSendTimes
     * @return 
     */
    public int checkOrgUserStatus(long orgId, long time, ArrayList<USInfo> users, LongHolder messageTimeHolder, int reSendTime, boolean reSendTimes) {
        byte[] _buffer = __packCheckOrgUserStatus(orgId, time);
        // Sends the same bytes as the async form through invoke, then decodes the returned node
        // with the same unpack method the callback uses.
        ResponseNode __node = this.invoke("UserStatus", "checkOrgUserStatus", _buffer, reSendTime, reSendTimes);
        return __unpackCheckOrgUserStatus(__node, users, messageTimeHolder);
    }

    /**
     * 同步调用：获取用户的状态
     * @param from
     * @param uid
     * @param usinfoInfo
     * @return 
     */
    public int getUserStatus(long from, String uid, USInfo usinfoInfo) {
        return this.getUserStatus(from, uid, usinfoInfo, 10000, true);
    }

    /**
     * 同步调用：获取用户的状态
     * @param from
     * @param uid
     * @param usinfoInfo
     * @param reSendTime
     * @param reSendTimes
     * @return 
     */
    public int getUserStatus(long from, String uid, USInfo usinfoInfo, int reSendTime, boolean reSendTimes) {
        byte[] _buffer = __packGetUserStatus(from, uid);
        // Same packing and decoding as async_getUserStatus, with the call made through invoke and
        // the result returned directly.
        ResponseNode __node = this.invoke("UserStatus", "getUserStatus", _buffer, reSendTime, reSendTimes);
        return __unpackGetUserStatus(__node, usinfoInfo);
    }
}
