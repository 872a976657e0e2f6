/*
 * Client for the "newServerList" call on the "NewEnterpriseServe" service. The instance method
 * packs an EntServerParam into a request buffer, sends it through the inherited invoke, and passes
 * the response to the unpack helper, which fills the caller's EntServerInfo and returns an int
 * status. The static helpers hold the wire format and keep no state; the only shared state is the
 * lazily created instance behind get().
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.EntServerParam;

import java.util.concurrent.locks.ReentrantLock;

public class NewEnterpriseServeClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static NewEnterpriseServeClient uniqInstance = null;

    public static byte[] __packNewServerList(EntServerParam entServerParam) {
        PackBuffer packBuffer = new PackBuffer();
        // Two extra bytes hold the field count 1 and the tag written ahead of the nested struct;
        // the struct's own size() covers the rest, so it must match what packData writes.
        byte[] buffer = new byte[entServerParam.size() + 2];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 1);
        packBuffer.putByte((byte) 6);
        entServerParam.packData(packBuffer);
        return buffer;
    }

    public static int __unpackNewServerList(ResponseNode responseNode, EntServerInfo entServerInfo) {
        int ret = responseNode.getRetcode();
        // A nonzero code on the response node is returned as is, and the payload is not read.
        if (ret != 0) {
            return ret;
        }
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInBuffer(responseNode.getRspdata());
        ret = -90006;
        try {
            // The payload starts with the server's int result. After this read, a parse failure
            // reports that result when it is nonzero, and -90006 only when it was zero.
            ret = packBuffer.getInt();
            try {
                if (packBuffer.getByte() >= 1) {
                    if (!PackBuffer.matchType(packBuffer.getField().baseType, (byte) 6)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    // With a null argument the reply is parsed into a local instance, which checks
                    // the data but hands nothing back to the caller.
                    if (entServerInfo == null) {
                        entServerInfo = new EntServerInfo();
                    }
                    entServerInfo.unpackData(packBuffer);
                    return ret;
                }
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } catch (PackException e) {
                if (ret != 0) {
                    return ret;
                }
                return -90006;
            }
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Unlocked read first; under the lock the field is read again, so a thread that lost the race
     * returns the instance the winner created rather than making a second one.
     */
    public static NewEnterpriseServeClient get() {
        NewEnterpriseServeClient newEnterpriseServeClient = uniqInstance;
        if (newEnterpriseServeClient != null) {
            return newEnterpriseServeClient;
        }
        uniqLock_.lock();
        newEnterpriseServeClient = uniqInstance;
        if (newEnterpriseServeClient != null) {
            uniqLock_.unlock();
            return newEnterpriseServeClient;
        }
        uniqInstance = new NewEnterpriseServeClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public int newServerList(EntServerParam entServerParam, EntServerInfo entServerInfo) {
        // Defaults are a timeout of 10000 with retry enabled.
        return newServerList(entServerParam, entServerInfo, 10000, true);
    }

    public int newServerList(EntServerParam entServerParam, EntServerInfo entServerInfo, int timeout, boolean retry) {
        return __unpackNewServerList(invoke("NewEnterpriseServe", "newServerList", __packNewServerList(entServerParam), timeout, retry), entServerInfo);
    }
}
