/*
 * Wraps six remote calls of DispatchHomeManualToolsService behind one shared client instance
 * handed out by get(). Each call runs in three steps. A static pack method writes the arguments
 * into a byte array sized exactly to fit. The inherited invoke sends that array under the service
 * and method name. A static unpack method turns the ResponseNode into an int result code. Four
 * calls are queries that append ManualToolResponse entries to a list the caller supplies; the edit
 * and delete calls send a category code with tool id lists and get back only a code. Short
 * overloads fill in a timeout of 10000 and a synchronous call.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.ManualToolResponse;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps no per-call state: its two fields are static and exist only to build and hold the shared
 * instance, so one instance serves every caller.
 */
public class DispatchHomeManualToolsServiceClient extends AaceInvoker {
    /**
     * Taken only while no instance exists yet; once uniqInstance is set, get() returns without
     * touching the lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static DispatchHomeManualToolsServiceClient uniqInstance = null;
    
    /**
     * Returns the shared client, creating it on first use with a check, then a lock, then a second
     * check.
     */
    public static DispatchHomeManualToolsServiceClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Checked again under the lock because another thread may have created the instance while
        // this one waited; without this check a second instance would replace the first.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // The lock is released on every path out of the locked region, at 23 and 27, so it is
        // never left held.
        uniqInstance = new DispatchHomeManualToolsServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }
    

    /**
     * Request layout is a field-count byte, then a type byte and value per field; sizing and
     * writing must list the same fields in the same order, or the array comes out too short or
     * with unused trailing bytes.
     */
    public static byte[] __packDispatchGetManualByUidTools(String uid) {
        PackBuffer packbuf = new PackBuffer();
        // The 2 covers the two tag bytes written at 39 and 40, the field count and the string type
        // 3, before sizeOfString adds the uid itself.
        int packlen = 2; // struct
        packlen += packbuf.sizeOfString(uid); // string

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        // The leading byte carries the field count: 1 here, 2 in the two-string request, 3 in the
        // delete request.
        packbuf.putByte((byte) 1); // struct
        packbuf.putByte((byte) 3); // string
        packbuf.putString(uid);

        return packdata;
    }

    /**
     * Header is 3 bytes, one field-count byte plus a type byte per string; uid is written before
     * categoryCode and the receiver reads the fields in that order.
     */
    public static byte[] __packDispatchGetNoManualByUidTools(String uid, String categoryCode) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 3; // struct
        packlen += packbuf.sizeOfString(uid); // string
        packlen += packbuf.sizeOfString(categoryCode); // string

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 2); // struct
        packbuf.putByte((byte) 3); // string
        packbuf.putString(uid);
        packbuf.putByte((byte) 3); // string
        packbuf.putString(categoryCode);

        return packdata;
    }

    /**
     * Same one-string layout as the uid request; only the value passed and the method name at 408
     * differ.
     */
    public static byte[] __packDispatchGetManualByRoleIdTools(String roleId) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 2; // struct
        packlen += packbuf.sizeOfString(roleId); // string

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 1); // struct
        packbuf.putByte((byte) 3); // string
        packbuf.putString(roleId);

        return packdata;
    }

    /**
     * Same two-string layout as the uid-and-category request, with roleId as the first field.
     */
    public static byte[] __packDispatchGetNoManualByRoleIdTools(String roleId, String categoryCode) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 3; // struct
        packlen += packbuf.sizeOfString(roleId); // string
        packlen += packbuf.sizeOfString(categoryCode); // string

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 2); // struct
        packbuf.putByte((byte) 3); // string
        packbuf.putString(roleId);
        packbuf.putByte((byte) 3); // string
        packbuf.putString(categoryCode);

        return packdata;
    }

    /**
     * Header is 4 bytes: field count, string type for categoryCode, container tag 4 and element
     * type 3. A null list then adds one 0 byte, while a list of two ids adds sizeOfInt(2) plus
     * both string sizes.
     */
    public static byte[] __packDispatchEditManualTools(String categoryCode, ArrayList<String> toolsIdList) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 4; // struct
        packlen += packbuf.sizeOfString(categoryCode); // string
        // Sizing branches on null exactly as writing does at 114; changing one without the other
        // breaks the exact fit of packdata.
        if (toolsIdList == null) {
            packlen += 1; // container
        } else {
            packlen += packbuf.sizeOfInt(toolsIdList.size());
            for (int i0 = 0; i0 < toolsIdList.size(); ++i0) {
                packlen += packbuf.sizeOfString(toolsIdList.get(i0));
            }
        }

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 2); // struct
        packbuf.putByte((byte) 3); // string
        packbuf.putString(categoryCode);
        // A container is written as its tag and then its element type, both before the null marker
        // or count.
        packbuf.putByte((byte) 4); // container
        packbuf.putByte((byte) 3); // string
        if (toolsIdList == null) {
            packbuf.putByte((byte) 0); // null container
        } else {
            packbuf.putInt(toolsIdList.size());
            for (int i0 = 0; i0 < toolsIdList.size(); ++i0) {
                packbuf.putString(toolsIdList.get(i0));
            }
        }

        return packdata;
    }

    /**
     * Header is 6 bytes: field count, one string type byte, and a container tag with element type
     * for each of the two lists; cancel ids are sized and written before delete ids.
     */
    public static byte[] __packDispatchDeleteManualTools(String categoryCode, ArrayList<String> cancelToolsIdList, ArrayList<String> deleteToolsIdList) {
        PackBuffer packbuf = new PackBuffer();
        int packlen = 6; // struct
        packlen += packbuf.sizeOfString(categoryCode); // string
        // Each list is sized on its own, so one list may be null while the other holds entries.
        if (cancelToolsIdList == null) {
            packlen += 1; // container
        } else {
            packlen += packbuf.sizeOfInt(cancelToolsIdList.size());
            for (int i0 = 0; i0 < cancelToolsIdList.size(); ++i0) {
                packlen += packbuf.sizeOfString(cancelToolsIdList.get(i0));
            }
        }
        if (deleteToolsIdList == null) {
            packlen += 1; // container
        } else {
            packlen += packbuf.sizeOfInt(deleteToolsIdList.size());
            for (int i0 = 0; i0 < deleteToolsIdList.size(); ++i0) {
                packlen += packbuf.sizeOfString(deleteToolsIdList.get(i0));
            }
        }

        byte[] packdata = new byte[packlen];
        packbuf.setOutput(packdata);
        packbuf.putByte((byte) 3); // struct
        packbuf.putByte((byte) 3); // string
        packbuf.putString(categoryCode);
        packbuf.putByte((byte) 4); // container
        packbuf.putByte((byte) 3); // string
        if (cancelToolsIdList == null) {
            packbuf.putByte((byte) 0); // null container
        } else {
            packbuf.putInt(cancelToolsIdList.size());
            for (int i0 = 0; i0 < cancelToolsIdList.size(); ++i0) {
                packbuf.putString(cancelToolsIdList.get(i0));
            }
        }
        packbuf.putByte((byte) 4); // container
        packbuf.putByte((byte) 3); // string
        if (deleteToolsIdList == null) {
            packbuf.putByte((byte) 0); // null container
        } else {
            packbuf.putInt(deleteToolsIdList.size());
            for (int i0 = 0; i0 < deleteToolsIdList.size(); ++i0) {
                packbuf.putString(deleteToolsIdList.get(i0));
            }
        }

        return packdata;
    }

    
    /**
     * Decodes a list reply in this order: transport code, server return code, container tag,
     * count, then each entry. Entries appended before a decoding failure remain in _return.
     */
    public static int __unpackDispatchGetManualByUidTools(ResponseNode rsp, ArrayList<ManualToolResponse> _return) {
        // A nonzero transport code is returned at once, and neither the payload nor _return is
        // touched.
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
            // The results must start with a container tag 4; any other tag counts as a decoding
            // failure.
            byte type0 = unpackbuf.getFieldType().type;
            if (!PackBuffer.matchType(type0, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int len0 = unpackbuf.getInt();
            // at most 10 MiB entries
            if (len0 > 10485760 || len0 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Capacity is reserved only after the count passes the bounds check, so a negative or
            // oversized count never sizes the list.
            _return.ensureCapacity(len0);
            for (int i0 = 0; i0 < len0; ++i0) {
                ManualToolResponse tmp0 = new ManualToolResponse();
                // Each entry reads its own fields from the shared buffer and advances it, so
                // entries must be read one after another in wire order.
                tmp0.unpackData(unpackbuf);
                _return.add(tmp0);
            }
        } catch (PackException e) {
            // A nonzero server code read from the payload survives a later decoding failure;
            // -90006 replaces the code only while it is still 0, including when the code itself
            // could not be read.
            if (modelRetCode == 0) {
                // unpack error
                modelRetCode = -90006;
            }
        }
        return modelRetCode;
    }

    /**
     * Decodes the same list reply shape as the uid query at 177, with the same failure codes.
     */
    public static int __unpackDispatchGetNoManualByUidTools(ResponseNode rsp, ArrayList<ManualToolResponse> _return) {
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
                ManualToolResponse tmp0 = new ManualToolResponse();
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
     * Decodes the same list reply shape as the uid query at 177.
     */
    public static int __unpackDispatchGetManualByRoleIdTools(ResponseNode rsp, ArrayList<ManualToolResponse> _return) {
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
                ManualToolResponse tmp0 = new ManualToolResponse();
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
     * Decodes the same list reply shape as the uid query at 177.
     */
    public static int __unpackDispatchGetNoManualByRoleIdTools(ResponseNode rsp, ArrayList<ManualToolResponse> _return) {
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
                ManualToolResponse tmp0 = new ManualToolResponse();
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
     * The edit reply carries only the server return code; any bytes after it are not read.
     */
    public static int __unpackDispatchEditManualTools(ResponseNode rsp) {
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
     * The delete reply carries only a return code, read the same way as in the edit reply.
     */
    public static int __unpackDispatchDeleteManualTools(ResponseNode rsp) {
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
     * The short overloads pass a timeout of 10000 and isSync true to their full forms.
     */
    public int dispatchGetManualByUidTools(String uid, ArrayList<ManualToolResponse> _return) {
        return dispatchGetManualByUidTools(uid, _return, 10000, true);
    }

    public int dispatchGetNoManualByUidTools(String uid, String categoryCode, ArrayList<ManualToolResponse> _return) {
        return dispatchGetNoManualByUidTools(uid, categoryCode, _return, 10000, true);
    }

    public int dispatchGetManualByRoleIdTools(String roleId, ArrayList<ManualToolResponse> _return) {
        return dispatchGetManualByRoleIdTools(roleId, _return, 10000, true);
    }

    public int dispatchGetNoManualByRoleIdTools(String roleId, String categoryCode, ArrayList<ManualToolResponse> _return) {
        return dispatchGetNoManualByRoleIdTools(roleId, categoryCode, _return, 10000, true);
    }

    public int dispatchEditManualTools(String categoryCode, ArrayList<String> toolsIdList) {
        return dispatchEditManualTools(categoryCode, toolsIdList, 10000, true);
    }

    public int dispatchDeleteManualTools(String categoryCode, ArrayList<String> cancelToolsIdList, ArrayList<String> deleteToolsIdList) {
        return dispatchDeleteManualTools(categoryCode, cancelToolsIdList, deleteToolsIdList, 10000, true);
    }


    
    /**
     * Chains pack, invoke and unpack; the method name string given to invoke must match the remote
     * method, and the result is the code from the unpack step.
     */
    public int dispatchGetManualByUidTools(String uid, ArrayList<ManualToolResponse> _return, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchGetManualByUidTools(uid);
        ResponseNode rsp = invoke("DispatchHomeManualToolsService", "dispatchGetManualByUidTools", packbuf, timeout, isSync);
        return __unpackDispatchGetManualByUidTools(rsp, _return);
    }

    public int dispatchGetNoManualByUidTools(String uid, String categoryCode, ArrayList<ManualToolResponse> _return, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchGetNoManualByUidTools(uid, categoryCode);
        ResponseNode rsp = invoke("DispatchHomeManualToolsService", "dispatchGetNoManualByUidTools", packbuf, timeout, isSync);
        return __unpackDispatchGetNoManualByUidTools(rsp, _return);
    }

    public int dispatchGetManualByRoleIdTools(String roleId, ArrayList<ManualToolResponse> _return, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchGetManualByRoleIdTools(roleId);
        ResponseNode rsp = invoke("DispatchHomeManualToolsService", "dispatchGetManualByRoleIdTools", packbuf, timeout, isSync);
        return __unpackDispatchGetManualByRoleIdTools(rsp, _return);
    }

    public int dispatchGetNoManualByRoleIdTools(String roleId, String categoryCode, ArrayList<ManualToolResponse> _return, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchGetNoManualByRoleIdTools(roleId, categoryCode);
        ResponseNode rsp = invoke("DispatchHomeManualToolsService", "dispatchGetNoManualByRoleIdTools", packbuf, timeout, isSync);
        return __unpackDispatchGetNoManualByRoleIdTools(rsp, _return);
    }

    /**
     * The edit and delete calls fill no list; their only result is the returned code.
     */
    public int dispatchEditManualTools(String categoryCode, ArrayList<String> toolsIdList, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchEditManualTools(categoryCode, toolsIdList);
        ResponseNode rsp = invoke("DispatchHomeManualToolsService", "dispatchEditManualTools", packbuf, timeout, isSync);
        return __unpackDispatchEditManualTools(rsp);
    }

    public int dispatchDeleteManualTools(String categoryCode, ArrayList<String> cancelToolsIdList, ArrayList<String> deleteToolsIdList, int timeout, boolean isSync) {
        byte[] packbuf = __packDispatchDeleteManualTools(categoryCode, cancelToolsIdList, deleteToolsIdList);
        ResponseNode rsp = invoke("DispatchHomeManualToolsService", "dispatchDeleteManualTools", packbuf, timeout, isSync);
        return __unpackDispatchDeleteManualTools(rsp);
    }

}
