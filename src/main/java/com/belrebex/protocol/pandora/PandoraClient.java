/*
 * Client for the Pandora get call: a PandoraReq is packed as the only request field, sent blocking
 * through invoke or asynchronously through asyncCall, and the reply is decoded into a TreeMap from
 * long keys to lists of PandoraResp. GetCallback reuses the static __unpackGet, and the
 * argument-free static get() returns a lazily created shared instance.
 */
package com.belrebex.protocol.pandora;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class PandoraClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile PandoraClient uniqInstance = null;

    public static byte[] __packGet(PandoraReq req) {
        PackBuffer inbuf = new PackBuffer();
        // The two extra bytes hold the field count 1 and the tag 6 before the struct; req.size()
        // must match what packData writes, or the fixed array has the wrong length.
        byte[] inbytes = new byte[(req.size() + 2)];
        inbuf.setOutput(inbytes);
        inbuf.packByte((byte) 1);
        inbuf.packByte((byte) 6);
        req.packData(inbuf);
        return inbytes;
    }

    /**
     * After the result int and at least 1 field, this expects a field tagged 5 holding an entry
     * count, then for each entry a raw long key, an item count and that many PandoraResp records,
     * with both counts in 0..10485760.
     */
    public static int __unpackGet(ResponseNode rspnode, TreeMap<Long, ArrayList<PandoraResp>> rlt) {
        int rcode = rspnode.getRetcode();
        if (rcode != 0) {
            return rcode;
        }
        PackBuffer outbuf = new PackBuffer();
        outbuf.setInput(rspnode.getRspdata());
        int ret = -90006;
        int result;
        try {
            result = outbuf.unpackInt();
        } catch (PackException e) {
            return ret;
        }
        try {
            if (outbuf.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(outbuf.unpackFieldInfo().baseType, (byte) 5)) {
                int rlt_size = outbuf.unpackInt();
                if (rlt_size > 10485760 || rlt_size < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                ArrayList<PandoraResp> rlt_item = null;
                int _ax = 0;
                while (_ax < rlt_size) {
                    Long rlt_key = new Long(outbuf.unpackLong());
                    int rlt_item_size = outbuf.unpackInt();
                    if (rlt_item_size > 10485760 || rlt_item_size < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    // Resetting here keeps a zero-item entry from reusing the previous entry's
                    // list, so such a key maps to null, not an empty list.
                    rlt_item = null;
                    if (rlt_item_size > 0) {
                        rlt_item = new ArrayList<>(rlt_item_size);
                    }
                    for (int _ax2 = 0; _ax2 < rlt_item_size; _ax2++) {
                        PandoraResp _tx = new PandoraResp();
                        _tx.unpackData(outbuf);
                        rlt_item.add(_tx);
                    }
                    // TreeMap keeps keys sorted; a repeated key replaces the earlier list, and
                    // entries already in a reused map stay unless overwritten.
                    rlt.put(rlt_key, rlt_item);
                    _ax++;
                }
                return result;
            }
            // Reached only when the field's tag is not 5.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } catch (PackException e) {
            // a nonzero result code from the server takes precedence over the unpack error
            if (result != 0) {
                ret = result;
            }
        }
        return ret;
    }

    /**
     * Defaults of timeout 10000 and ensure true, as in the blocking get overload.
     */
    public boolean async_get(PandoraReq req, GetCallback response_cb) {
        return async_get(req, response_cb, 10000, true);
    }

    public boolean async_get(PandoraReq req, GetCallback response_cb, int timeout, boolean ensure) {
        return asyncCall("Pandora", "get", __packGet(req), response_cb, timeout, ensure);
    }

    public int get(PandoraReq req, TreeMap<Long, ArrayList<PandoraResp>> rlt) {
        return get(req, rlt, 10000, true);
    }

    public int get(PandoraReq req, TreeMap<Long, ArrayList<PandoraResp>> rlt, int timeout, boolean ensure) {
        return __unpackGet(invoke("Pandora", "get", __packGet(req), timeout, ensure), rlt);
    }

    /**
     * Shares its name with the instance call but is static and takes no arguments, so overloads
     * stay apart; creation is double-checked under uniqLock_.
     */
    public static PandoraClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new PandoraClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
}
