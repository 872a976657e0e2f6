/*
 * Client for the remote "CarOrderService" call "queryCurrentCarOrderAction", in blocking and
 * callback forms. Both forms send the same empty request built by
 * __packQueryCurrentCarOrderAction. The blocking form decodes the reply at once through
 * __unpackQueryCurrentCarOrderAction. The callback form leaves decoding to
 * QueryCurrentCarOrderActionCallback, which calls the same static decoder. get() lazily creates
 * one instance that all callers share.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class CarOrderServiceClient extends AaceInvoker {
	/**
	 * Returns the node's retcode if it is nonzero. Otherwise it returns the int at the head of the
	 * body, then fills vo and response in that order. If vo or response is null, a local object is
	 * filled instead, and the caller never sees it.
	 */
	public static int __unpackQueryCurrentCarOrderAction(ResponseNode node, CurrentCarOrderVO vo, Response response) {
		int code = node.getRetcode();
		if (code != 0) {
			return code;
		}

		PackBuffer buf = new PackBuffer();
		buf.setInput(node.getRspdata());
		// Stays -90006 if readInt itself fails, so an unreadable body never reports 0.
		int ret = -90006;

		try {
			ret = buf.readInt();
			// The body must declare at least two fields, the two objects read below. Any further
			// fields are not skipped here.
			byte objLen = buf.readByte();
			if(objLen < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");

			// Each object must be tagged 6 before its own unpackData reads it, so a mismatched
			// layout fails fast.
			if(!PackBuffer.matchType(buf.readFieldType().baseType, (byte) 6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if(vo == null)
				vo = new CurrentCarOrderVO();
			vo.unpackData(buf);

			if(!PackBuffer.matchType(buf.readFieldType().baseType, (byte) 6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if(response == null)
				response = new Response();
			response.unpackData(buf);
		} catch(PackException ex) {
			// a server return code of 0 with a broken body is still an error
			if(ret == 0) {
				ret = -90006;
			}
		}

		return ret;
	}

	/**
	 * Together with the volatile field, this gives double-checked locking: the volatile read makes
	 * a fully built instance visible to threads that skip the lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile CarOrderServiceClient uniqInstance = null;

	public static CarOrderServiceClient get() {
		CarOrderServiceClient obj = uniqInstance;
		if(obj != null) {
			return obj;
		}

		uniqLock_.lock();
		// Rechecked under the lock because another thread may have created the instance between
		// the first read and lock().
		obj = uniqInstance;
		if(obj != null) {
			uniqLock_.unlock();
			return obj;
		}

		uniqInstance = new CarOrderServiceClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Uses a timeout of 10000 and priority true, matching the blocking overload below.
	 */
	public boolean async_queryCurrentCarOrderAction(QueryCurrentCarOrderActionCallback callback) {
		return async_queryCurrentCarOrderAction(callback, 10000, true);
	}

	public int queryCurrentCarOrderAction(CurrentCarOrderVO vo, Response response) {
		return queryCurrentCarOrderAction(vo, response, 10000, true);
	}

	public boolean async_queryCurrentCarOrderAction(QueryCurrentCarOrderActionCallback callback, int timeout, boolean priority) {
		return this.asyncCall("CarOrderService", "queryCurrentCarOrderAction", __packQueryCurrentCarOrderAction(), callback, timeout, priority);
	}

	public int queryCurrentCarOrderAction(CurrentCarOrderVO vo, Response response, int timeout, boolean priority) {
		ResponseNode node = this.invoke("CarOrderService", "queryCurrentCarOrderAction", __packQueryCurrentCarOrderAction(), timeout, priority);
		return __unpackQueryCurrentCarOrderAction(node, vo, response);
	}


	public static byte[] __packQueryCurrentCarOrderAction() {
		// request without arguments: a struct with zero fields
		return new byte[]{0};
	}
}
