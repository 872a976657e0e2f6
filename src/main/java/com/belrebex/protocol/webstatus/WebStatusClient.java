/*
 * Client stub for the remote WebStatus service. Each request method packs its arguments into a
 * byte array. It then does one of three things: invokes and decodes the reply at once, dispatches
 * asynchronously with a callback that decodes later, or sends a one-way notify that has no reply.
 * The static __pack and __unpack methods are shared by the blocking methods and the callback
 * classes, so both paths build requests and read replies the same way. A reply's transport code is
 * checked first, and the body, which starts with an int result, is read only when that code is
 * zero. get() lazily creates one shared instance.
 */
package com.belrebex.protocol.webstatus;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;

import java.util.concurrent.locks.ReentrantLock;

public class WebStatusClient extends AaceInvoker
{
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Read without the lock on get()'s fast path. Being volatile makes a fully constructed
     * instance visible to threads that never take the lock.
     */
    private static volatile WebStatusClient uniqInstance = null;

    /**
     * Blocks inside invoke and returns either the non-zero transport code or the server's int
     * result, as decoded by __unpackKickOut.
     */
    public int kickOut(int timeout, boolean fast) {
        byte[] reqbuf = __packKickOut();
        ResponseNode resp = invoke("WebStatus",
                "kickOut",
                reqbuf, timeout, fast);
        return __unpackKickOut(resp);
    }

    /**
     * Returns asyncCall's boolean. The decoded result reaches the callback later through its
     * __process, which calls __unpackKickOut.
     */
    public boolean async_kickOut(KickOutCallback callback, int timeout, boolean fast) {
        byte[] reqbuf = __packKickOut();
        return asyncCall("WebStatus",
                "kickOut",
                reqbuf, callback, timeout, fast);
    }

    public static byte[] __packKickOut() {
        // request without fields: field count 0
        return new byte[]{0};
    }

    /**
     * A non-zero transport code is returned unchanged. Otherwise the first int of the body is the
     * result. If reading that int throws PackException, -90006 is returned instead.
     */
    public static int __unpackKickOut(ResponseNode an) {
        int ret = an.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer oa = new PackBuffer();
        oa.setInBuffer(an.getRspdata());
        try {
            int result = oa.getInt();
            return result;
        } catch (PackException pe) {
        }
        return -90006;
    }

    public int getNotify(BooleanHolder isAllowTrans, int timeout, boolean fast) {
        byte[] reqbuf = __packGetNotify();
        ResponseNode resp = invoke("WebStatus",
                "getNotify",
                reqbuf, timeout, fast);
        return __unpackGetNotify(resp,
                isAllowTrans);
    }

    public boolean async_getNotify(GetNotifyCallback callback, int timeout, boolean fast) {
        byte[] reqbuf = __packGetNotify();
        return asyncCall("WebStatus",
                "getNotify",
                reqbuf, callback, timeout, fast);
    }

    public static byte[] __packGetNotify() {
        // request without fields: field count 0
        return new byte[]{0};
    }

    /**
     * Reads the int result, then a field count of at least 1 and a boolean field into
     * isAllowTrans. For example, result 0 with a well-formed boolean returns 0 and sets the
     * holder. Result 5 with an unreadable body still returns 5 but leaves the holder unset. Result
     * 0 with an unreadable body returns -90006.
     */
    public static int __unpackGetNotify(ResponseNode an,
                                  BooleanHolder isAllowTrans
                                  ) {
        int ret = an.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer oa = new PackBuffer();
        oa.setInBuffer(an.getRspdata());
        // Declared outside both try blocks so the second catch can still report it.
        int result;
        try {
            result = oa.getInt();
        } catch (PackException pe) {
            return -90006;
        }
        try {
            if (oa.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Type code 1 is the code the packers in this class write before every boolean field.
            if (!PackBuffer.matchType(oa.getFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isAllowTrans.setValue(oa.getBoolean());
            return result;
        } catch (PackException pe) {
            // a failing server code is reported even when the body cannot be read
            if (result != 0) {
                return result;
            }
        }
        return -90006;
    }

    /**
     * Same flow as getNotify, but the boolean is sent in the request and the reply carries only
     * the int result.
     */
    public int setNotify(boolean isAllowTrans, int timeout, boolean fast) {
        byte[] reqbuf = __packSetNotify(isAllowTrans);
        ResponseNode resp = invoke("WebStatus",
                "setNotify",
                reqbuf, timeout, fast);
        return __unpackSetNotify(resp);
    }

    public boolean async_setNotify(boolean isAllowTrans, SetNotifyCallback callback, int timeout, boolean fast) {
        byte[] reqbuf = __packSetNotify(isAllowTrans);
        return asyncCall("WebStatus",
                "setNotify",
                reqbuf, callback, timeout, fast);
    }

    /**
     * Three bytes: the count 1, the type code 1, then the boolean. A buffer of 1 + 2 leaves
     * exactly one byte for the value.
     */
    public static byte[] __packSetNotify(boolean isAllowTrans) {
        PackBuffer oa = new PackBuffer();
        byte[] reqbuf = new byte[1 + 2];
        oa.setOutBuffer(reqbuf);
        // field count
        oa.putByte((byte) 1);
        {
            // field type: boolean
            oa.putByte((byte) 1);
            oa.putBoolean(isAllowTrans);

        }
        return reqbuf;
    }

    public static int __unpackSetNotify(ResponseNode an) {
        int ret = an.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer oa = new PackBuffer();
        oa.setInBuffer(an.getRspdata());
        try {
            int result = oa.getInt();
            return result;
        } catch (PackException pe) {
        }
        return -90006;
    }

    /**
     * Double-checked locking. The unlocked read serves the common case. The second check under the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static WebStatusClient get() {
        if (null != uniqInstance) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (null != uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new WebStatusClient();
        uniqLock_.unlock();
        return uniqInstance;
    }


    /**
     * Convenience overloads pass a timeout of 10000 and fast set to true.
     */
    public int kickOut() {
        return kickOut(10000, true);
    }

    public boolean async_kickOut(KickOutCallback callback) {
        return async_kickOut(callback, 10000, true);
    }

    public int getNotify(BooleanHolder isAllowTrans) {
        return getNotify(isAllowTrans, 10000, true);
    }

    public boolean async_getNotify(GetNotifyCallback callback) {
        return async_getNotify(callback, 10000, true);
    }

    public int setNotify(boolean isAllowTrans) {
        return setNotify(isAllowTrans, 10000, true);
    }

    public boolean async_setNotify(boolean isAllowTrans, SetNotifyCallback callback) {
        return async_setNotify(isAllowTrans, callback, 10000, true);
    }
	/**
	 * One-way call. It returns notify's boolean, and no reply is decoded.
	 */
	public boolean notifyWebStatus(boolean isOnline, boolean isAppLogin, boolean fast)
	{
		byte[] reqbuf = __packNotifyWebStatus(isOnline, isAppLogin);
		return notify("WebStatus", "notifyWebStatus", reqbuf, fast);
	}
	public boolean notifyWebStatus(boolean isOnline, boolean isAppLogin)
	{
		return notifyWebStatus(isOnline, isAppLogin, true);
	}

	public static byte[] __packNotifyWebStatus(boolean isOnline, boolean isAppLogin)
	{
		PackBuffer oa = new PackBuffer();
	    // Five bytes: the count 2, then a type-code byte and a one-byte value for each boolean.
	    byte[] reqbuf = new byte[1 + 2 + 2];
	    oa.setOutBuffer(reqbuf);
	    
	    // field count
	    oa.putByte((byte) 2);
	    {
	        // field type: boolean
	        oa.putByte((byte) 1);
	        oa.putBoolean(isOnline);
	        // Each field carries its own type code, so the second boolean repeats code 1.
	        oa.putByte((byte) 1);
	        oa.putBoolean(isAppLogin);
	        
	    }
		return reqbuf;
	}

	public boolean confirmWebLogin(String waterMark, boolean isLogin, boolean fast)
	{
		byte[] reqbuf = __packConfirmWebLogin(waterMark, isLogin);
		return notify("WebStatus", "confirmWebLogin", reqbuf, fast);
	}
	public boolean confirmWebLogin(String waterMark, boolean isLogin)
	{
		return confirmWebLogin(waterMark, isLogin, true);
	}

	public static byte[] __packConfirmWebLogin(String waterMark, boolean isLogin)
	{
		PackBuffer oa = new PackBuffer();
	    // The size is the count byte, the string's type code, the stringSize bytes for waterMark,
	    // then the boolean's type code and its one-byte value.
	    byte[] reqbuf = new byte[1 + 1 + 2 + PackBuffer.stringSize(waterMark)];
	    oa.setOutBuffer(reqbuf);
	    
	    // field count
	    oa.putByte((byte) 2);
	    {
	        // field type: string
	        oa.putByte((byte) 3);
	        oa.putString(waterMark);
	        // field type: boolean
	        oa.putByte((byte) 1);
	        oa.putBoolean(isLogin);
	        
	    }
		return reqbuf;
	}
}
