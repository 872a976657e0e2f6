/*
 * Client for the remote OpenApi service's checkJsapiSignature call, offered both blocking and
 * asynchronous. Both paths serialize the six arguments through __packCheckJsapiSignature. The
 * blocking path decodes the reply with __unpackCheckJsapiSignature. The async path hands the reply
 * to a CheckJsapiSignatureCallback, which calls the same decoder. Callers share one lazily created
 * instance obtained from get().
 */
package com.belrebex.protocol.openapi;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class OpenApiClient extends AaceInvoker{
	public static byte[] __packCheckJsapiSignature(String appId, long timestamp, int orgId, long transId, String nonceStr,
			String signature) {
		PackBuffer pk=new PackBuffer();
		// The buffer is sized exactly: the encoded sizes of the six values, plus 7 single bytes
		// (one field-count byte and one type tag before each of the six fields).
		int __size=(PackBuffer.stringSize(appId) + PackBuffer.longSize(timestamp) + PackBuffer.intSize(orgId) + PackBuffer.longSize(transId) + PackBuffer.stringSize(nonceStr) + PackBuffer.stringSize(signature)) + 7;
		byte[] __data=new byte[__size];
		pk.setOutBuffer(__data);
		// Field count 6 comes first. Each value then follows its type tag, 3 before strings and 2
		// before the long and int values, in this fixed order.
		pk.putByte((byte)6);
		pk.putByte((byte)3);
		
		pk.putString(appId);
		pk.putByte((byte)2);
		pk.putLong(timestamp);
		pk.putByte((byte)2);
		pk.putInt(orgId);
		pk.putByte((byte)2);
		pk.putLong(transId);
		pk.putByte((byte)3);
		pk.putString(nonceStr);
		pk.putByte((byte)3);
		pk.putString(signature);
		return __data;
	}
	
	public static int __unpackCheckJsapiSignature(ResponseNode rsp) {
		int retcode=rsp.getRetcode();
		// A non-zero code on the response itself is returned unchanged, and the body is not read.
		if(retcode!=0){
			return retcode;
		}
		
		PackBuffer pk=new PackBuffer();
		pk.setInBuffer(rsp.getRspdata());
		try{
			retcode=pk.getInt();
		}catch(PackException e){
			// A body too short to hold the leading int yields -90006.
			retcode=-90006;
		}
		return retcode;
	}

	private static ReentrantLock  uniqLock_=new ReentrantLock();
	private static volatile OpenApiClient  uniqInstance=null;

	public static OpenApiClient get(){
		// This check runs without the lock. The re-check under the lock stops two racing first
		// callers from each building an instance.
		if(null!=uniqInstance)return uniqInstance;
		uniqLock_.lock();
		if(null!=uniqInstance){
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new OpenApiClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_checkJsapiSignature(String appId, long timestamp, int orgId, long transId, String nonceStr,
			String signature, CheckJsapiSignatureCallback cb) {
		return async_checkJsapiSignature(appId, timestamp, orgId, transId, nonceStr, signature, cb, 10000, true);
	}

	public int checkJsapiSignature(String appId, long timestamp, int orgId, long transId, String nonceStr,
			String signature) {
		return checkJsapiSignature(appId, timestamp, orgId, transId, nonceStr, signature, 10000, true);
	}

	public boolean async_checkJsapiSignature(String appId, long timestamp, int orgId, long transId, String nonceStr,
			String signature, CheckJsapiSignatureCallback cb, int timeout, boolean retry) {
		return asyncCall("OpenApi", "checkJsapiSignature", __packCheckJsapiSignature(appId, timestamp, orgId, transId, nonceStr, signature), cb, timeout, retry);
	}

	public int checkJsapiSignature(String appId, long timestamp, int orgId, long transId, String nonceStr,
			String signature, int timeout, boolean retry) {
		return __unpackCheckJsapiSignature(invoke("OpenApi", "checkJsapiSignature", __packCheckJsapiSignature(appId, timestamp, orgId, transId, nonceStr, signature), timeout, retry));
	}
}
