/*
 * Sends the "SC" service's three notifications. Each instance method builds its payload with a
 * static __pack helper (a count byte, then a type byte before each value) and passes it to the
 * inherited notify. get() creates one shared instance lazily.
 */
package com.belrebex.protocol.im.imsc;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.concurrent.locks.ReentrantLock;

public class SCClient extends AaceInvoker {
	
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static SCClient uniqInstance = null;
	
	/**
	 * force disconnect
	 * @param code
	 * @param ver
	 */
	public boolean forceDisconnect(int code, int ver){
		return notify("SC", "forceDisconnect", __packForceDisconnect(code));
	}

	/**
	 * logoff
	 * @param ver
	 */
	public boolean logoff(int ver){
		return notify("SC", "logoff", __packLogoff());
	}

	/**
	 * renewLoginSession
	 * @param ver
	 * @param optData : 分配的optData
	 * @param errCode
	 */
	public boolean renewLoginSession(int errCode, byte[] optData, int ver){
		return notify("SC", "renewLoginSession", __packRenewLoginSession(errCode, optData));
	}

	/**
	 * 返回NOTIFY包，仅限内部使用
	 */
	public static byte[] __packForceDisconnect(int code){
		PackBuffer buffer = new PackBuffer();
		// One count byte and one type byte, plus the int's encoded size, so the writes below fill
		// the array exactly.
		byte[] result = new byte[2 + PackBuffer.sizeOfInt(code)];
		buffer.setOutputBuffer(result);

		// Attrs count
		buffer.writeByte((byte) 1);

		// Attr Code
		buffer.writeByte((byte) 2);
		buffer.writeInt(code);

		return result;
	}

	/**
	 * Logoff carries no fields, so the payload is only a zero attribute count.
	 */
	public static byte[] __packLogoff(){
		// Attrs count
		return new byte[]{0};
	}

	/**
	 * 返回NOTIFY包，仅限内部使用
	 */
	public static byte[] __packRenewLoginSession(int errCode, byte[] optData){
		PackBuffer buffer = new PackBuffer();
		// The 3 is the count byte plus the two type bytes, one before each field.
		byte[] result = new byte[3 + PackBuffer.sizeOfInt(errCode) + PackBuffer.sizeOfBytes(optData)];
		buffer.setOutputBuffer(result);

		// Attrs count
		buffer.writeByte((byte) 2);

		// Attr ErrCode
		buffer.writeByte((byte) 2);
		buffer.writeInt(errCode);

		// Attr OptData
		buffer.writeByte((byte) 8);
		buffer.writeBytes(optData);

		return result;
	}

	public static SCClient get(){
		// Once the instance is set, this returns without locking. The recheck under the lock keeps
		// two threads that both saw null from creating two instances.
		if(null != uniqInstance)
			return uniqInstance;
		
		uniqLock_.lock();
		if(null != uniqInstance){
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		uniqInstance = new SCClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
}
