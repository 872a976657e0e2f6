/*
 * Client for the "AppsEightPalaceService" service with three operations, each offered as a
 * blocking call and as an asynchronous call. Blocking calls pack arguments with a static __pack
 * helper, send them via the inherited invoke, and decode the response node with the matching
 * __unpack helper into a caller-supplied list or object, returning an int status. Asynchronous
 * calls pack the same bytes and hand them with a callback to the inherited asyncCall, returning
 * its boolean. Overloads without timeout and retry use 10000 and true. get() lazily creates the
 * single instance.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AppsEightPalaceServiceClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile makes the instance written under the lock visible to the unlocked read at the start
     * of get().
     */
    private static volatile AppsEightPalaceServiceClient uniqInstance = null;

    public static byte[] __packFindApplicationCenter(UserApplicationInfo userApplicationInfo) {
        PackBuffer packBuffer = new PackBuffer();
        // One byte holds the field count 1 and one holds the tag ahead of the nested struct; the
        // struct's size() supplies the rest.
        byte[] buffer = new byte[userApplicationInfo.size() + 2];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 1);
        packBuffer.putByte((byte) 6);
        userApplicationInfo.packData(packBuffer);
        return buffer;
    }

    public static byte[] __packFindEightPalaceClient(long id, String key, int type) {
        PackBuffer packBuffer = new PackBuffer();
        // 4 fixed bytes: field count 3 and one tag each for the long, the string and the int, plus
        // each value's encoded size.
        byte[] buffer = new byte[((4 + PackBuffer.sizeLong(id)) + PackBuffer.sizeString(key)) + PackBuffer.sizeInt(type)];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 3);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(id);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(key);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(type);
        return buffer;
    }

    /**
     * Byte for byte the same layout as __packFindEightPalaceClient; only the method name passed to
     * invoke or asyncCall differs.
     */
    public static byte[] __packFindEightPalaceNewClient(long id, String key, int type) {
        PackBuffer packBuffer = new PackBuffer();
        byte[] buffer = new byte[((4 + PackBuffer.sizeLong(id)) + PackBuffer.sizeString(key)) + PackBuffer.sizeInt(type)];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 3);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(id);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(key);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(type);
        return buffer;
    }

    /**
     * Decodes a reply whose one output field is a list of EightPalaceClientInfo. Items are
     * appended to clientInfos, which is not cleared first.
     */
    public static int __unpackFindApplicationCenter(ResponseNode responseNode, ArrayList<EightPalaceClientInfo> clientInfos) {
        int ret = responseNode.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInBuffer(responseNode.getRspdata());
        ret = -90006;
        try {
            // The server result comes first. A later PackException returns this value when it is
            // nonzero and -90006 otherwise; a failure on this read itself gives -90006 from the
            // outer catch.
            ret = packBuffer.getInt();
            try {
                if (packBuffer.getByte() >= 1) {
                    if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 4)) {
                        int count = packBuffer.getInt();
                        // Rejects negative counts and counts above 10485760 before reserving
                        // capacity in the caller's list.
                        if (count > 10485760 || count < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        clientInfos.ensureCapacity(count);
                        for (int i = 0; i < count; i++) {
                            EightPalaceClientInfo eightPalaceClientInfo = new EightPalaceClientInfo();
                            eightPalaceClientInfo.unpackData(packBuffer);
                            clientInfos.add(eightPalaceClientInfo);
                        }
                        return ret;
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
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
     * Same shape as __unpackFindApplicationCenter, but each element is decoded by
     * EightPalaceClient.unpackData. For example, a count of 2 reads two structs in sequence and
     * appends both.
     */
    public static int __unpackFindEightPalaceClient(ResponseNode responseNode, ArrayList<EightPalaceClient> clients) {
        int ret = responseNode.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInBuffer(responseNode.getRspdata());
        ret = -90006;
        try {
            ret = packBuffer.getInt();
            try {
                if (packBuffer.getByte() >= 1) {
                    if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 4)) {
                        int count = packBuffer.getInt();
                        if (count > 10485760 || count < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        clients.ensureCapacity(count);
                        for (int i = 0; i < count; i++) {
                            EightPalaceClient eightPalaceClient = new EightPalaceClient();
                            eightPalaceClient.unpackData(packBuffer);
                            clients.add(eightPalaceClient);
                        }
                        return ret;
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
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
     * The output here is one struct rather than a list, checked against the same tag 6 that the
     * pack helpers write before a nested struct.
     */
    public static int __unpackFindEightPalaceNewClient(ResponseNode responseNode, EightPalaceNewClient eightPalaceNewClient) {
        int ret = responseNode.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInBuffer(responseNode.getRspdata());
        ret = -90006;
        try {
            ret = packBuffer.getInt();
            try {
                if (packBuffer.getByte() >= 1) {
                    if (!PackBuffer.matchType(packBuffer.getField().baseType, (byte) 6)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    // With a null argument the reply is decoded into a local object only, so the
                    // call reports a status but returns no data.
                    if (eightPalaceNewClient == null) {
                        eightPalaceNewClient = new EightPalaceNewClient();
                    }
                    eightPalaceNewClient.unpackData(packBuffer);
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
     * Unlocked fast path, then a recheck under the lock, so that threads passing through the lock
     * create at most one instance.
     */
    public static AppsEightPalaceServiceClient get() {
        AppsEightPalaceServiceClient appsEightPalaceServiceClient = uniqInstance;
        if (appsEightPalaceServiceClient != null) {
            return appsEightPalaceServiceClient;
        }
        uniqLock_.lock();
        AppsEightPalaceServiceClient appsEightPalaceServiceClient2 = uniqInstance;
        if (appsEightPalaceServiceClient2 != null) {
            uniqLock_.unlock();
            return appsEightPalaceServiceClient2;
        }
        uniqInstance = new AppsEightPalaceServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public boolean async_findApplicationCenter(UserApplicationInfo userApplicationInfo, FindApplicationCenterCallback findApplicationCenterCallback) {
        return async_findApplicationCenter(userApplicationInfo, findApplicationCenterCallback, 10000, true);
    }

    public boolean async_findEightPalaceClient(long id, String key, int type, FindEightPalaceClientCallback findEightPalaceClientCallback) {
        return async_findEightPalaceClient(id, key, type, findEightPalaceClientCallback, 10000, true);
    }

    public boolean async_findEightPalaceNewClient(long id, String key, int type, FindEightPalaceNewClientCallback findEightPalaceNewClientCallback) {
        return async_findEightPalaceNewClient(id, key, type, findEightPalaceNewClientCallback, 10000, true);
    }

    public int findApplicationCenter(UserApplicationInfo userApplicationInfo, ArrayList<EightPalaceClientInfo> clientInfos) {
        return findApplicationCenter(userApplicationInfo, clientInfos, 10000, true);
    }

    public int findEightPalaceClient(long id, String key, int type, ArrayList<EightPalaceClient> clients) {
        return findEightPalaceClient(id, key, type, clients, 10000, true);
    }

    public int findEightPalaceNewClient(long id, String key, int type, EightPalaceNewClient eightPalaceNewClient) {
        return findEightPalaceNewClient(id, key, type, eightPalaceNewClient, 10000, true);
    }

    /**
     * The packed bytes and the callback go to asyncCall. No __unpack helper in this class runs for
     * asynchronous replies.
     */
    public boolean async_findApplicationCenter(UserApplicationInfo userApplicationInfo, FindApplicationCenterCallback findApplicationCenterCallback, int timeout, boolean retry) {
        return asyncCall("AppsEightPalaceService", "findApplicationCenter", __packFindApplicationCenter(userApplicationInfo), findApplicationCenterCallback, timeout, retry);
    }

    public boolean async_findEightPalaceClient(long id, String key, int type, FindEightPalaceClientCallback findEightPalaceClientCallback, int timeout, boolean retry) {
        return asyncCall("AppsEightPalaceService", "findEightPalaceClient", __packFindEightPalaceClient(id, key, type), findEightPalaceClientCallback, timeout, retry);
    }

    public boolean async_findEightPalaceNewClient(long id, String key, int type, FindEightPalaceNewClientCallback findEightPalaceNewClientCallback, int timeout, boolean retry) {
        return asyncCall("AppsEightPalaceService", "findEightPalaceNewClient", __packFindEightPalaceNewClient(id, key, type), findEightPalaceNewClientCallback, timeout, retry);
    }

    /**
     * Blocking form: the response node from invoke is decoded straight into clientInfos, and the
     * unpack status is returned.
     */
    public int findApplicationCenter(UserApplicationInfo userApplicationInfo, ArrayList<EightPalaceClientInfo> clientInfos, int timeout, boolean retry) {
        return __unpackFindApplicationCenter(invoke("AppsEightPalaceService", "findApplicationCenter", __packFindApplicationCenter(userApplicationInfo), timeout, retry), clientInfos);
    }

    public int findEightPalaceClient(long id, String key, int type, ArrayList<EightPalaceClient> clients, int timeout, boolean retry) {
        return __unpackFindEightPalaceClient(invoke("AppsEightPalaceService", "findEightPalaceClient", __packFindEightPalaceClient(id, key, type), timeout, retry), clients);
    }

    public int findEightPalaceNewClient(long id, String key, int type, EightPalaceNewClient eightPalaceNewClient, int timeout, boolean retry) {
        return __unpackFindEightPalaceNewClient(invoke("AppsEightPalaceService", "findEightPalaceNewClient", __packFindEightPalaceNewClient(id, key, type), timeout, retry), eightPalaceNewClient);
    }
}
