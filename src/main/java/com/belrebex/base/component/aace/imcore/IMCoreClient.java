/*
 * Client for the remote "IMCore" interface, shared process-wide through getInstance. Each call
 * packs its arguments with PackBuffer and sends them through the inherited invoke with a proxy
 * protocol and a sync flag. The returned ResponseNode is then decoded by parseBytes or parseString
 * into a holder. Those parsers return the transport code when it is non-zero, otherwise the
 * leading int from the payload.
 */
package com.belrebex.base.component.aace.imcore;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.ByteArrayHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class IMCoreClient extends AaceInvoker {
	/**
	 * lock guards creation of the singleton; instance is volatile so a thread that sees it
	 * non-null outside the lock also sees a fully built object.
	 */
	private static ReentrantLock lock = new ReentrantLock();
	private static volatile IMCoreClient instance = null;
	
	/**
	 * Builds the exchangeKey payload: a leading byte, a type tag 8, then publicKey. When lessKey
	 * is non-zero, it also writes a tag 2 and lessKey as an int. The leading byte is 1 when
	 * lessKey is 0 and 2 otherwise.
	 */
	public static byte[] packExchange(byte[] publicKey, int lessKey) {
		byte type = lessKey == 0 ? (byte) 1
				: (byte) 2;

		// The array is sized exactly to what is written: 2 bytes for the leading byte and the
		// first tag, plus the encoded key. For lessKey 0 nothing more is added; otherwise 1 tag
		// byte plus the encoded int.
		int dataLen = 2 + PackBuffer.sizeOf(publicKey);
		if (type != 1) {
			dataLen += 1 + PackBuffer.sizeOfInt(lessKey);
		}
		byte[] data = new byte[dataLen];

		PackBuffer buffer = new PackBuffer();
		buffer.setBuffer(data);

		buffer.writeByte(type);
		buffer.writeByte((byte) 8);
		buffer.writeBytes(publicKey);
		if (type != 1) {
			buffer.writeByte((byte) 2);
			buffer.writeInt(lessKey);
		}

		return data;
	}

	/**
	 * The key from the response goes into ret; the return value is the transport code or the
	 * server's result code.
	 */
	public int exchangeKey(byte[] publicKey, int lessKey, ByteArrayHolder ret,
			int proxyProtocol, boolean bSync) {
		return parseBytes(invoke("IMCore", "exchangeKey", packExchange(
				publicKey, lessKey), proxyProtocol, bSync), ret);
	}

	public int fetchPublicKey(StringHolder ret, int proxyProtocol, boolean bSync) {
		return parseString(invoke("IMCore", "getPublicKey", emptyPayload(),
				proxyProtocol, bSync), ret);
	}

	/**
	 * A single zero byte is sent as the body for calls that take no arguments.
	 */
	public static byte[] emptyPayload() {
		return new byte[]{0};
	}

	/**
	 * Expects the payload to be an int result followed by a field tagged 8, which is read as a
	 * byte array into ret. On any pack error it returns the result already read if it is non-zero,
	 * else -90006. For example, result 0 with no field after it gives -90006.
	 */
	public static int parseBytes(ResponseNode rsp, ByteArrayHolder ret) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}

		PackBuffer buffer = new PackBuffer();
		buffer.setBytes(rsp.getRspdata());

		int result = 0;

		try {
			result = buffer.readInt();

			// At least one byte must follow the int, or peekType would have nothing to inspect.
			if (buffer.remaining() < 1) {
				throw new PackException(3,
						"PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 8)) {
				throw new PackException(5,
						"PACK_TYPEMATCH_ERROR");
			}
			ret.setValue(buffer.readBytes());
		} catch (PackException e) {
			return result != 0 ? result : -90006;
		}

		return result;
	}

    /**
     * Same decoding as parseBytes, except the second field must carry tag 3 and is read as a
     * String.
     */
    public static int parseString(ResponseNode rsp, StringHolder ret) {
        if (rsp.getRetcode() != 0) {
            return rsp.getRetcode();
        }

        PackBuffer buffer = new PackBuffer();
        buffer.setBytes(rsp.getRspdata());

        int result = 0;

        try {
            result = buffer.readInt();

            if (buffer.remaining() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            if (!PackBuffer.checkType(buffer.peekType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            ret.setValue(buffer.readString());
        } catch (PackException e) {
            return result != 0 ? result : -90006;
        }

        return result;
    }

    /**
     * Double-checked creation. The unlocked read makes the common path cheap, and the second check
     * under the lock stops two racing threads from each building an instance.
     */
    public static IMCoreClient getInstance() {
        if (IMCoreClient.instance != null) {
            return IMCoreClient.instance;
        }

        IMCoreClient.lock.lock();

        if (IMCoreClient.instance != null) {
            IMCoreClient.lock.unlock();
            return IMCoreClient.instance;
        }

        IMCoreClient.instance = new IMCoreClient();
        IMCoreClient.lock.unlock();

        return IMCoreClient.instance;
    }
}
