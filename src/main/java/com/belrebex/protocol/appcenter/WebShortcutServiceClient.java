/*
 * Client for three calls on the "WebShortcutService" service, each keyed by a uid, an organisation
 * id and a token. Each public call packs its arguments with a static __pack helper, sends them
 * with the inherited invoke, and decodes the reply with the matching __unpack helper, which
 * returns an int status. The two read calls append decoded WebAppShortcutATO items to a
 * caller-supplied list. The save call sends a list of app ids and reads back only the status. The
 * static helpers keep no state; get() lazily creates the one shared instance.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.WebAppShortcutATO;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class WebShortcutServiceClient extends AaceInvoker {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static WebShortcutServiceClient uniqInstance = null;

    public static byte[] __packGetAllWebShortcutByUid(long uid, long orgId, String token) {
        PackBuffer packBuffer = new PackBuffer();
        // Size is 4 fixed bytes plus the encoded sizes of the three values. The fixed bytes are
        // the field count 3 and one tag per argument: tag 2 before each long and tag 3 before the
        // string.
        byte[] buffer = new byte[((4 + PackBuffer.sizeLong(uid)) + PackBuffer.sizeLong(orgId)) + PackBuffer.sizeString(token)];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 3);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(token);
        return buffer;
    }

    /**
     * Writes exactly the same layout as __packGetAllWebShortcutByUid; only the method name passed
     * to invoke tells the two requests apart.
     */
    public static byte[] __packGetShowWebShortcutByUid(long uid, long orgId, String token) {
        PackBuffer packBuffer = new PackBuffer();
        byte[] buffer = new byte[((4 + PackBuffer.sizeLong(uid)) + PackBuffer.sizeLong(orgId)) + PackBuffer.sizeString(token)];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 3);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(token);
        return buffer;
    }

    public static byte[] __packSaveWebShortcutByUid(long uid, long orgId, String token, ArrayList<Long> appIds) {
        PackBuffer packBuffer = new PackBuffer();
        // 6 fixed bytes: the field count 4, four field tags, and the element tag written before
        // the list contents.
        int size = ((6 + PackBuffer.sizeLong(uid)) + PackBuffer.sizeLong(orgId)) + PackBuffer.sizeString(token);
        // A null list is sent as one 0 byte, the single byte counted here. A non-null list costs
        // its encoded length plus each encoded id.
        if (appIds == null) {
            size++;
        } else {
            size += PackBuffer.sizeInt(appIds.size());
            for (int i2 = 0; i2 < appIds.size(); i2++) {
                size += PackBuffer.sizeLong(appIds.get(i2).longValue());
            }
        }
        // The buffer is allocated once at this total, so the sizes summed above must match the
        // puts below exactly.
        byte[] buffer = new byte[size];
        packBuffer.setOutBuffer(buffer);
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(uid);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(token);
        // The list field is tag 4, then element tag 2, followed by either the length and the ids
        // or the lone 0 byte for null.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        if (appIds == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(appIds.size());
            for (int i3 = 0; i3 < appIds.size(); i3++) {
                packBuffer.putLong(appIds.get(i3).longValue());
            }
        }
        return buffer;
    }

    public static int __unpackGetAllWebShortcutByUid(ResponseNode responseNode, ArrayList<WebAppShortcutATO> shortcuts) {
        int ret = responseNode.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInBuffer(responseNode.getRspdata());
        ret = -90006;
        try {
            // The reply starts with the server's int result. It is followed by a field count that
            // must be at least 1 and a list-tagged field.
            ret = packBuffer.getInt();
            try {
                if (packBuffer.getByte() >= 1) {
                    if (PackBuffer.matchType(packBuffer.getField().baseType, (byte) 4)) {
                        int count = packBuffer.getInt();
                        // Counts outside 0..10485760 are rejected before ensureCapacity, so a
                        // corrupt length cannot force a huge allocation.
                        if (count > 10485760 || count < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        // Items are appended to whatever the list already holds; it is not cleared
                        // first.
                        shortcuts.ensureCapacity(count);
                        for (int i = 0; i < count; i++) {
                            WebAppShortcutATO tmpItem = new WebAppShortcutATO();
                            tmpItem.unpackData(packBuffer);
                            shortcuts.add(tmpItem);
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
     * Same decoding as __unpackGetAllWebShortcutByUid, applied to the getShowWebShortcutByUid
     * reply.
     */
    public static int __unpackGetShowWebShortcutByUid(ResponseNode responseNode, ArrayList<WebAppShortcutATO> shortcuts) {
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
                        shortcuts.ensureCapacity(count);
                        for (int i = 0; i < count; i++) {
                            WebAppShortcutATO tmpItem = new WebAppShortcutATO();
                            tmpItem.unpackData(packBuffer);
                            shortcuts.add(tmpItem);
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
     * The save reply is read only for the server's int result. A failure reading it gives -90006,
     * and anything after it is not read.
     */
    public static int __unpackSaveWebShortcutByUid(ResponseNode responseNode) {
        int ret = responseNode.getRetcode();
        if (ret != 0) {
            return ret;
        }
        PackBuffer packBuffer = new PackBuffer();
        packBuffer.setInBuffer(responseNode.getRspdata());
        try {
            return packBuffer.getInt();
        } catch (PackException e) {
            return -90006;
        }
    }

    /**
     * Unlocked fast path, then a second check under the lock, so that threads passing through the
     * lock create at most one instance.
     */
    public static WebShortcutServiceClient get() {
        WebShortcutServiceClient webShortcutServiceClient = uniqInstance;
        if (webShortcutServiceClient != null) {
            return webShortcutServiceClient;
        }
        uniqLock_.lock();
        WebShortcutServiceClient webShortcutServiceClient2 = uniqInstance;
        if (webShortcutServiceClient2 != null) {
            uniqLock_.unlock();
            return webShortcutServiceClient2;
        }
        uniqInstance = new WebShortcutServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Defaults are a timeout of 10000 with retry enabled, as in the other two short overloads.
     */
    public int getAllWebShortcutByUid(long uid, long orgId, String token, ArrayList<WebAppShortcutATO> shortcuts) {
        return getAllWebShortcutByUid(uid, orgId, token, shortcuts, 10000, true);
    }

    public int getShowWebShortcutByUid(long uid, long orgId, String token, ArrayList<WebAppShortcutATO> shortcuts) {
        return getShowWebShortcutByUid(uid, orgId, token, shortcuts, 10000, true);
    }

    public int saveWebShortcutByUid(long uid, long orgId, String token, ArrayList<Long> appIds) {
        return saveWebShortcutByUid(uid, orgId, token, appIds, 10000, true);
    }

    public int getAllWebShortcutByUid(long uid, long orgId, String token, ArrayList<WebAppShortcutATO> shortcuts, int timeout, boolean retry) {
        return __unpackGetAllWebShortcutByUid(invoke("WebShortcutService", "getAllWebShortcutByUid", __packGetAllWebShortcutByUid(uid, orgId, token), timeout, retry), shortcuts);
    }

    public int getShowWebShortcutByUid(long uid, long orgId, String token, ArrayList<WebAppShortcutATO> shortcuts, int timeout, boolean retry) {
        return __unpackGetShowWebShortcutByUid(invoke("WebShortcutService", "getShowWebShortcutByUid", __packGetShowWebShortcutByUid(uid, orgId, token), timeout, retry), shortcuts);
    }

    /**
     * appIds may be null; it is then sent as a single 0 byte in place of the length and ids.
     */
    public int saveWebShortcutByUid(long uid, long orgId, String token, ArrayList<Long> appIds, int timeout, boolean retry) {
        return __unpackSaveWebShortcutByUid(invoke("WebShortcutService", "saveWebShortcutByUid", __packSaveWebShortcutByUid(uid, orgId, token, appIds), timeout, retry));
    }
}
