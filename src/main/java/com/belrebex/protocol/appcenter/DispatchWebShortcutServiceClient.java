/*
 * Wraps three remote calls of DispatchWebShortcutService behind one shared client instance handed
 * out by get(). Two calls send orgId, uid and key and append WebAppShortcutATO entries to a
 * caller's list; the third saves a list of shortcut ids and returns only a code. Each call packs
 * its arguments into an exactly sized byte array, sends it through the inherited invoke, and
 * decodes the ResponseNode into an int code. Short overloads use a timeout of 10000 and a
 * synchronous call.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.WebAppShortcutATO;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All state is static and serves only to build and hold the shared instance.
 */
public class DispatchWebShortcutServiceClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static DispatchWebShortcutServiceClient uniqInstance = null;
    
    /**
     * Creates the instance on first use, checking once without the lock and again under it so that
     * a thread that waited keeps the instance already made.
     */
    public static DispatchWebShortcutServiceClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new DispatchWebShortcutServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    

    /**
     * Header is 4 bytes: the field count 3 plus one type byte per field, 2 for each int64 and 3
     * for the string. Fields go out in the order orgId, uid, key, and the receiver reads them in
     * that order.
     */
    public static byte[] __packDispatchGetAllWebShortcutByUid(long orgId, long uid, String key) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 4; // struct
        packlen += packbuf.sizeOfLong(orgId); // int64
        packlen += packbuf.sizeOfLong(uid); // int64
        packlen += packbuf.sizeOfString(key); // string

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 3); // struct
        packbuf.putByte((byte) 2); // int64
        packbuf.putLong(orgId);
        packbuf.putByte((byte) 2); // int64
        packbuf.putLong(uid);
        packbuf.putByte((byte) 3); // string
        packbuf.putString(key);

        return packdata;
    }

    /**
     * Byte for byte the same layout as the all-shortcuts request; only the method name at 659
     * tells the two apart.
     */
    public static byte[] __packDispatchGetShowWebShortcutByUid(long orgId, long uid, String key) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 4; // struct
        packlen += packbuf.sizeOfLong(orgId); // int64
        packlen += packbuf.sizeOfLong(uid); // int64
        packlen += packbuf.sizeOfString(key); // string

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 3); // struct
        packbuf.putByte((byte) 2); // int64
        packbuf.putLong(orgId);
        packbuf.putByte((byte) 2); // int64
        packbuf.putLong(uid);
        packbuf.putByte((byte) 3); // string
        packbuf.putString(key);

        return packdata;
    }

    /**
     * Header is 6 bytes: field count, three field type bytes, container tag 4 and element type 2.
     * A null list adds one 0 byte; otherwise it adds the count size plus sizeOfLong for each id.
     */
    public static byte[] __packDispatchSaveWebShortcutByUid(long orgId, long uid, String key, ArrayList<Long> shortcutIdList) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 6; // struct
        packlen += packbuf.sizeOfLong(orgId); // int64
        packlen += packbuf.sizeOfLong(uid); // int64
        packlen += packbuf.sizeOfString(key); // string
        // The null test must agree with the one at 528 so the bytes written match the bytes
        // counted.
        if (shortcutIdList == null) {
            packlen += 1; // container
        } else {
            packlen += packbuf.sizeOfInt(shortcutIdList.size());
            for (int i0 = 0; i0 < shortcutIdList.size(); ++i0) {
                // Each element is unboxed from Long, so every entry must be non-null or sizing
                // throws NullPointerException.
                packlen += packbuf.sizeOfLong(shortcutIdList.get(i0));
            }
        }

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 4); // struct
        packbuf.putByte((byte) 2); // int64
        packbuf.putLong(orgId);
        packbuf.putByte((byte) 2); // int64
        packbuf.putLong(uid);
        packbuf.putByte((byte) 3); // string
        packbuf.putString(key);
        packbuf.putByte((byte) 4); // container
        packbuf.putByte((byte) 2); // int64
        if (shortcutIdList == null) {
            packbuf.putByte((byte) 0); // null container
        } else {
            packbuf.putInt(shortcutIdList.size());
            for (int i0 = 0; i0 < shortcutIdList.size(); ++i0) {
                packbuf.putLong(shortcutIdList.get(i0));
            }
        }

        return packdata;
    }

    
    /**
     * Returns a nonzero transport code unchanged. Otherwise it reads the server code, a container
     * tag 4 and a count limited to 0 through 10485760, then decodes that many entries from the
     * shared buffer.
     */
    public static int __unpackDispatchGetAllWebShortcutByUid(ResponseNode rsp, ArrayList<WebAppShortcutATO> _return) {
        int modelRetCode = rsp.getRetcode();
        if (modelRetCode != 0) {
            return modelRetCode;
        }
        PackBuffer unpackbuf = new PackBuffer();
        unpackbuf.setInput(rsp.getRspdata());
        try {
            // read the return code
            modelRetCode = unpackbuf.getInt();
            // read the results
            if (unpackbuf.remaining() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte type0 = unpackbuf.getFieldType().type;
            if (!PackBuffer.matchType(type0, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // A count outside the range is rejected before ensureCapacity, so the list is never
            // sized from a bad value.
            int len0 = unpackbuf.getInt();
            // at most 10 MiB entries
            if (len0 > 10485760 || len0 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _return.ensureCapacity(len0);
            for (int i0 = 0; i0 < len0; ++i0) {
                WebAppShortcutATO tmp0 = new WebAppShortcutATO();
                tmp0.unpackData(unpackbuf);
                _return.add(tmp0);
            }
        } catch (PackException e) {
            // -90006 marks a decoding failure only when no nonzero server code was read first.
            // Entries already added stay in _return.
            if (modelRetCode == 0) {
                // unpack error
                modelRetCode = -90006;
            }
        }
        return modelRetCode;
    }

    /**
     * Decodes the same reply shape as the all-shortcuts query at 541.
     */
    public static int __unpackDispatchGetShowWebShortcutByUid(ResponseNode rsp, ArrayList<WebAppShortcutATO> _return) {
        int modelRetCode = rsp.getRetcode();
        if (modelRetCode != 0) {
            return modelRetCode;
        }
        PackBuffer unpackbuf = new PackBuffer();
        unpackbuf.setInput(rsp.getRspdata());
        try {
            // read the return code
            modelRetCode = unpackbuf.getInt();
            // read the results
            if (unpackbuf.remaining() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            byte type0 = unpackbuf.getFieldType().type;
            if (!PackBuffer.matchType(type0, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int len0 = unpackbuf.getInt();
            // at most 10 MiB entries
            if (len0 > 10485760 || len0 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _return.ensureCapacity(len0);
            for (int i0 = 0; i0 < len0; ++i0) {
                WebAppShortcutATO tmp0 = new WebAppShortcutATO();
                tmp0.unpackData(unpackbuf);
                _return.add(tmp0);
            }
        } catch (PackException e) {
            if (modelRetCode == 0) {
                // unpack error
                modelRetCode = -90006;
            }
        }
        return modelRetCode;
    }

    /**
     * The save reply holds only the server return code; nothing after it is read.
     */
    public static int __unpackDispatchSaveWebShortcutByUid(ResponseNode rsp) {
        int modelRetCode = rsp.getRetcode();
        if (modelRetCode != 0) {
            return modelRetCode;
        }
        PackBuffer unpackbuf = new PackBuffer();
        unpackbuf.setInput(rsp.getRspdata());
        try {
            // read the return code
            modelRetCode = unpackbuf.getInt();
        } catch (PackException e) {
            if (modelRetCode == 0) {
                // unpack error
                modelRetCode = -90006;
            }
        }
        return modelRetCode;
    }


    /**
     * The short overloads default the timeout to 10000 and make the call synchronous.
     */
    public int dispatchGetAllWebShortcutByUid(long orgId, long uid, String key, ArrayList<WebAppShortcutATO> _return) {
        return dispatchGetAllWebShortcutByUid(orgId, uid, key, _return, 10000, true);
    }

    public int dispatchGetShowWebShortcutByUid(long orgId, long uid, String key, ArrayList<WebAppShortcutATO> _return) {
        return dispatchGetShowWebShortcutByUid(orgId, uid, key, _return, 10000, true);
    }

    public int dispatchSaveWebShortcutByUid(long orgId, long uid, String key, ArrayList<Long> shortcutIdList) {
        return dispatchSaveWebShortcutByUid(orgId, uid, key, shortcutIdList, 10000, true);
    }


    
    /**
     * Runs pack, invoke and unpack in that order and returns the code from the unpack step; the
     * service and method strings passed to invoke name the remote call.
     */
    public int dispatchGetAllWebShortcutByUid(long orgId, long uid, String key, ArrayList<WebAppShortcutATO> _return, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchGetAllWebShortcutByUid(orgId, uid, key);
        ResponseNode rsp = invoke("DispatchWebShortcutService", "dispatchGetAllWebShortcutByUid", packbuf, timeout, isSync);
        return __unpackDispatchGetAllWebShortcutByUid(rsp, _return);
    }

    public int dispatchGetShowWebShortcutByUid(long orgId, long uid, String key, ArrayList<WebAppShortcutATO> _return, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchGetShowWebShortcutByUid(orgId, uid, key);
        ResponseNode rsp = invoke("DispatchWebShortcutService", "dispatchGetShowWebShortcutByUid", packbuf, timeout, isSync);
        return __unpackDispatchGetShowWebShortcutByUid(rsp, _return);
    }

    public int dispatchSaveWebShortcutByUid(long orgId, long uid, String key, ArrayList<Long> shortcutIdList, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchSaveWebShortcutByUid(orgId, uid, key, shortcutIdList);
        ResponseNode rsp = invoke("DispatchWebShortcutService", "dispatchSaveWebShortcutByUid", packbuf, timeout, isSync);
        return __unpackDispatchSaveWebShortcutByUid(rsp);
    }

}
