/*
 * Client stubs for the EnterpriseServe remote service, whose two calls share one request shape.
 * Each packs a single EntServerParam behind argument count 1 and tag 6, sends it via the inherited
 * invoke, and decodes an int result followed by one tagged object. chinaMobile fills a
 * ChinaMobileInfo and serverList fills an EntServerInfo, both supplied by the caller. The shared
 * instance comes from get(); its field is volatile, so the unlocked first check sees a fully built
 * instance.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.ChinaMobileInfo;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.EntServerParam;

import java.util.concurrent.locks.ReentrantLock;

public class EnterpriseServeClient extends AaceInvoker {

	public static byte[] __packChinaMobile(EntServerParam item) {
		PackBuffer pack = new PackBuffer();
		// Two bytes cover the argument count and the tag; the rest is the object's own packed
		// size.
		byte[] __aacebytes__ = new byte[2 + item.size()];
		pack.setOutBuffer(__aacebytes__);
		// 首字节为参数个数，之后为类型标记
		pack.putByte((byte) 1);
		pack.putByte((byte) 6);
		item.packData(pack);
		return __aacebytes__;
	}

	public static int __unpackChinaMobile(ResponseNode __rspNoda__,
			ChinaMobileInfo __rsp) {
		int __errcode__ = __rspNoda__.getRetcode();
		if (__errcode__ != 0) {
			return __errcode__;
		}
		PackBuffer __iBuf__ = new PackBuffer();
		__iBuf__.setInBuffer(__rspNoda__.getRspdata());
		// The result stays -90006 if the leading int can't be read.
		int __funcRe__ = -90006;
		try {
			__funcRe__ = __iBuf__.getInt();
		} catch (PackException e) {
			return __funcRe__;
		}
		try {

			// After the result, the body must carry one more field tagged 6; otherwise a
			// PackException is thrown and handled below.
			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (__rsp == null) {
				__rsp = new ChinaMobileInfo();
			}
			__rsp.unpackData(__iBuf__);

		} catch (PackException e) {

			// On a decode error, a zero result is turned into -90006, while a nonzero result from
			// the service is returned unchanged.
			return __funcRe__ != 0 ? __funcRe__ : -90006;
		}

		return __funcRe__;
	}
	
	public static byte[] __packServerList(EntServerParam serverparam){
		PackBuffer pack = new PackBuffer();
		// Same layout as __packChinaMobile; only the method name sent by serverList differs.
		byte[] __aacebytes__ = new byte[ 2 + serverparam.size()];
		pack.setOutBuffer(__aacebytes__);
		pack.putByte((byte) 1);
		pack.putByte((byte)6);
		serverparam.packData(pack);
		return __aacebytes__;
	}
	
	public static int __unpackServerList(ResponseNode __rspNode,EntServerInfo imagePaths)
	{
		int __errcode__ = __rspNode.getRetcode();
		if (__errcode__ != 0) {
			return __errcode__;
		}
		PackBuffer __iBuf__ = new PackBuffer();
		__iBuf__.setInBuffer(__rspNode.getRspdata());
		int __funcRe__ = -90006;
		try {
			__funcRe__ = __iBuf__.getInt();
		} catch (PackException e) {
			return __funcRe__;
		}

		try {


			if (__iBuf__.getFieldCount() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!(PackBuffer.matchType(__iBuf__.getFieldType().baseType, (byte) 6))) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if(imagePaths == null) {
				imagePaths = new EntServerInfo();
			}
			imagePaths.unpackData(__iBuf__);
		} catch (PackException e) {
			// 出现了解包异常
			return (__funcRe__ != 0)? __funcRe__ : -90006;
		}
		return __funcRe__;
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile EnterpriseServeClient uniqInstance = null;

	/**
	 * Double-checked creation: the unlocked read skips the lock once the instance exists, and the
	 * second check under the lock stops waiting threads from making another.
	 */
	public static EnterpriseServeClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		try {
			if (uniqInstance != null) {
				return uniqInstance;
			}
			uniqInstance = new EnterpriseServeClient();
			return uniqInstance;
		} finally {
			uniqLock_.unlock();
		}
	}

	public int chinaMobile(EntServerParam item, ChinaMobileInfo __rsp) {
		// Defaults are a timeout of 10000 and true for the last flag.
		return chinaMobile(item, __rsp, 10000, true);
	}
	
	public int serverList(EntServerParam serverparam,EntServerInfo __rsp)
	{
		return serverList(serverparam,__rsp,10000,true);
	}

	public int chinaMobile(EntServerParam item, ChinaMobileInfo __rsp,
			int __timeoutMils__, boolean __tcpTemp__) {
		byte[] __packet__ = __packChinaMobile(item);
		ResponseNode __rspNoda__ = invoke("EnterpriseServe", "chinaMobile",
				__packet__, __timeoutMils__, __tcpTemp__);
		return __unpackChinaMobile(__rspNoda__, __rsp);
	}
	
	public int serverList(EntServerParam serverparam,EntServerInfo __rsp,int timeout_mils,boolean temp)
	{
		byte[] __packet__ = __packServerList(serverparam);
		// Sent under service EnterpriseServe with method name serverList.
		ResponseNode __rspNode = invoke("EnterpriseServe", "serverList", __packet__, timeout_mils, temp);
		return __unpackServerList(__rspNode, __rsp);
	}

}
