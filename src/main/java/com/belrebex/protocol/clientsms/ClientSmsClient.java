/*
 * Client for a remote service registered as "ClientSms". Each operation packs its arguments with
 * PackBuffer into a byte array of exactly computed size. It then sends the array by operation
 * name, either through the inherited invoke, which returns the reply directly, or through
 * asyncCall with a callback. A matching static __unpack method turns a reply into one int: the
 * node's nonzero retcode, the int the body starts with, or -90006 when that int cannot be read.
 * Short overloads supply a 10000 timeout and idempotent=true. One shared instance comes from
 * get(). In every pack method the size sum and the sequence of puts must stay in step, because the
 * array is allocated before anything is written.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ClientSmsClient extends AaceInvoker {
    /**
     * Guards only the creation step in get(); the lock is never taken once an instance exists.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile, so a thread that sees a non-null value in get() without locking also sees a fully
     * constructed object.
     */
    private static volatile ClientSmsClient uniqInstance = null;

    /**
     * Writes a field count of 2, then type as an int behind tag byte 2, then userName as a string
     * behind tag byte 3. Each value carries a one-byte tag, which is why the size adds 1 before
     * each size term.
     */
    public static byte[] __packGetInstallSmsContent(int type, String userName) {
        PackBuffer _pk = new PackBuffer();
        // The size is 1 for the count byte plus, for each field, 1 tag byte and the value's
        // encoded size. For example, if sizeInt(type) were 1 and sizeString(userName) were 6, the
        // array would be 1+1+1+1+6 = 10 bytes.
        byte[] _buf = new byte[1 + 1 + PackBuffer.sizeInt(type) + 1
                + PackBuffer.sizeString(userName)];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        // field count
        _pk.putByte((byte) 2);
        // This is the tag in front of type. The identical putByte(2) above it is the field count,
        // not a tag.
        _pk.putByte((byte) 2);

        // type
        _pk.putInt(type);

        // userName
        _pk.putByte((byte) 3);
        _pk.putString(userName);

        // The caller gets the same array that was handed to setOutBuffer, now filled by the puts
        // in the order they ran.
        return _buf;
    }

    /**
     * Writes three fields: mobileNo as a string behind tag 3, then orgId as a long and type as an
     * int, each behind tag 2. The leading putByte(3) is the field count.
     */
    public static byte[] __packSendActiveSmsByMobile(String mobileNo,long orgId, int type) {
        PackBuffer _pk = new PackBuffer();
        byte[] _buf = new byte[1 + 1 + PackBuffer.sizeString(mobileNo) + 1 + PackBuffer.sizeLong(orgId) + 1 + PackBuffer.sizeInt(type)];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        _pk.putByte((byte) 3);

        // mobileNo
        _pk.putByte((byte) 3);
        _pk.putString(mobileNo);

        // Longs use the same tag byte, 2, as ints.
        _pk.putByte((byte) 2);
        _pk.putLong(orgId);

        _pk.putByte((byte) 2);
        _pk.putInt(type);

        return _buf;
    }

    /**
     * Writes two fields, orgId as a long and type as an int, each behind tag 2. The first
     * putByte(2) is the field count.
     */
    public static byte[] __packSendActiveSmsByOrgId(long orgId, int type) {
        PackBuffer _pk = new PackBuffer();
        byte[] _buf = new byte[1 + 1 + PackBuffer.sizeLong(orgId) + 1 + PackBuffer.sizeInt(type)];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        _pk.putByte((byte) 2);

        _pk.putByte((byte) 2);
        _pk.putLong(orgId);

        _pk.putByte((byte) 2);
        _pk.putInt(type);

        return _buf;
    }

    /**
     * Writes four fields: orgId, senderNumber, the receiverNumbers list and Content. A list is
     * encoded as tag 4, then element tag 3, then either a single 0 byte when the list is null or
     * an int count followed by each string.
     */
    public static byte[] __packSendInstallSms(long orgId,
                                              String senderNumber, ArrayList<String> receiverNumbers,
                                              String Content) {
        PackBuffer _pk = new PackBuffer();
        // The fixed part covers the count byte, tag plus long for orgId, tag plus string for
        // senderNumber, and the list's two tag bytes, which are the trailing 1 + 1.
        int _size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1
                + PackBuffer.sizeString(senderNumber) + 1 + 1;
        // A null list costs one byte, the 0 written below. A non-null list costs sizeInt of its
        // length plus each element's string size, so an empty list adds only sizeInt(0).
        if (receiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _size += PackBuffer.sizeString(receiverNumbers.get(_i));
            }
        }
        // The tag and string for Content are added last, matching their position after the list.
        byte[] _buf = new byte[_size + 1
                + PackBuffer.sizeString(Content)];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        // field count
        _pk.putByte((byte) 4);
        // This is orgId's tag. The putByte(4) above it is the field count, not a list tag.
        _pk.putByte((byte) 2);

        _pk.putLong(orgId);
        // senderNumber
        _pk.putByte((byte) 3);
        _pk.putString(senderNumber);

        // receiverNumbers
        _pk.putByte((byte) 4);
        // A list field takes two tags, 4 for the list and then 3 for its string elements. Both are
        // already counted in _size.
        _pk.putByte((byte) 3);
        // This must take the same null branch as the sizing step above. A null list writes byte 0
        // where a non-null list writes putInt of its size.
        if (receiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _pk.putString(receiverNumbers.get(_i));
            }
        }

        // Content
        _pk.putByte((byte) 3);
        _pk.putString(Content);

        return _buf;
    }

    /**
     * Writes two fields, orgId and receiverNumbers. The list uses the same encoding as in
     * __packSendInstallSms, and there is no sender or content field.
     */
    public static byte[] __packSendInstallSmsNew(long orgId,
                                              ArrayList<String> receiverNumbers) {
        PackBuffer _pk = new PackBuffer();
        // Covers the count byte, tag plus long for orgId, and the list's two tag bytes. The list
        // body is added below according to whether the list is null.
        int _size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1 + 1;
        if (receiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _size += PackBuffer.sizeString(receiverNumbers.get(_i));
            }
        }
        byte[] _buf = new byte[_size];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        _pk.putByte((byte) 2);

        _pk.putByte((byte) 2);
        _pk.putLong(orgId);

        // receiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (receiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _pk.putString(receiverNumbers.get(_i));
            }
        }

        return _buf;
    }

    /**
     * Writes five fields in this order: orgId, senderNumber, receiverNumbers, content and
     * callbackUri. Each string sits behind tag 3, and the list uses the tag 4 / tag 3 encoding.
     */
    public static byte[] __packSendSms(long orgId, String senderNumber,
                                       ArrayList<String> receiverNumbers, String Content,String callbackUri) {
        PackBuffer _pk = new PackBuffer();
        int _size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1
                + PackBuffer.sizeString(senderNumber) + 1 + 1;
        if (receiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _size += PackBuffer.sizeString(receiverNumbers.get(_i));
            }
        }
        // The list-dependent _size is topped up with the tag and string for Content, then the tag
        // and string for callbackUri, matching the order of the last two puts.
        byte[] _buf = new byte[_size + 1
                + PackBuffer.sizeString(Content) + 1
                + PackBuffer.sizeString(callbackUri)];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        // field count
        _pk.putByte((byte) 5);
        _pk.putByte((byte) 2);

        _pk.putLong(orgId);
        // senderNumber
        _pk.putByte((byte) 3);
        _pk.putString(senderNumber);

        // receiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (receiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _pk.putString(receiverNumbers.get(_i));
            }
        }

        // Content
        _pk.putByte((byte) 3);
        _pk.putString(Content);

        // callbackUri
        _pk.putByte((byte) 3);
        _pk.putString(callbackUri);

        return _buf;
    }

    /**
     * Writes five fields: orgId, senderNumber, yunPianContent and two string lists. Each list is
     * sized and written independently, so either one may be null without affecting the other.
     */
    public static byte[] __packSendSmsManyPeople(long orgId, String senderNumber, String yunPianContent,
                                                 ArrayList<String> yunPianReceiverNumbers, ArrayList<String> macReceiverNumbers) {
        PackBuffer _pk = new PackBuffer();
        // The trailing 1 + 1 + 1 + 1 are the tag pairs (4 then 3) for both lists. They are counted
        // up front, before either list body is sized.
        int _size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1
                + PackBuffer.sizeString(senderNumber) + 1
                + PackBuffer.sizeString(yunPianContent) + 1 + 1 + 1 + 1;
        if (yunPianReceiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(yunPianReceiverNumbers.size());
            for (int _i = 0; _i < yunPianReceiverNumbers.size(); _i++) {
                _size += PackBuffer.sizeString(yunPianReceiverNumbers.get(_i));
            }
        }
        // The second list is sized by the same rule as the first: one byte when null, otherwise
        // sizeInt of its length plus each string's size.
        if (macReceiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(macReceiverNumbers.size());
            for (int _j = 0; _j < macReceiverNumbers.size(); _j++) {
                _size += PackBuffer.sizeString(macReceiverNumbers.get(_j));
            }
        }
        byte[] _buf = new byte[_size];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        // field count
        _pk.putByte((byte) 5);
        _pk.putByte((byte) 2);

        // orgId
        _pk.putLong(orgId);

        // senderNumber
        _pk.putByte((byte) 3);
        _pk.putString(senderNumber);

        // yunPianContent
        _pk.putByte((byte) 3);
        _pk.putString(yunPianContent);

        // yunPianReceiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (yunPianReceiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(yunPianReceiverNumbers.size());
            for (int _i = 0; _i < yunPianReceiverNumbers.size(); _i++) {
                _pk.putString(yunPianReceiverNumbers.get(_i));
            }
        }

        // macReceiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (macReceiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(macReceiverNumbers.size());
            for (int _j = 0; _j < macReceiverNumbers.size(); _j++) {
                _pk.putString(macReceiverNumbers.get(_j));
            }
        }
        return _buf;
    }

    /**
     * Writes five fields: orgId, senderNumber, yunPianReceiverNumbers, smsType and
     * macReceiverNumbers. Unlike __packSendSmsManyPeople, an int sits between the two lists and
     * there is no content string.
     */
    public static byte[] __packSendSmsWithHW(long orgId, String senderNumber, ArrayList<String> yunPianReceiverNumbers, int smsType, ArrayList<String> macReceiverNumbers) {
        PackBuffer _pk = new PackBuffer();
        int _size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1
                + PackBuffer.sizeString(senderNumber) + 1 + 1;
        if (yunPianReceiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(yunPianReceiverNumbers.size());
            for (int _i = 0; _i < yunPianReceiverNumbers.size(); _i++) {
                _size += PackBuffer.sizeString(yunPianReceiverNumbers.get(_i));
            }
        }
        // Adds smsType's tag and int plus the second list's two tag bytes at this point, so the
        // sizing follows the same order as the puts.
        _size += 1 + PackBuffer.sizeInt(smsType) + 1 + 1;
        if (macReceiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(macReceiverNumbers.size());
            for (int _j = 0; _j < macReceiverNumbers.size(); _j++) {
                _size += PackBuffer.sizeString(macReceiverNumbers.get(_j));
            }
        }
        byte[] _buf = new byte[_size];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        // field count
        _pk.putByte((byte) 5);
        _pk.putByte((byte) 2);

        // orgId
        _pk.putLong(orgId);

        // senderNumber
        _pk.putByte((byte) 3);
        _pk.putString(senderNumber);

        // yunPianReceiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (yunPianReceiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(yunPianReceiverNumbers.size());
            for (int _i = 0; _i < yunPianReceiverNumbers.size(); _i++) {
                _pk.putString(yunPianReceiverNumbers.get(_i));
            }
        }

        // smsType is written behind tag 2, right after the last element of the first list.
        _pk.putByte((byte) 2);
        _pk.putInt(smsType);

        // macReceiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (macReceiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(macReceiverNumbers.size());
            for (int _j = 0; _j < macReceiverNumbers.size(); _j++) {
                _pk.putString(macReceiverNumbers.get(_j));
            }
        }
        return _buf;
    }

    /**
     * Uses the same four-field layout as __packSendInstallSms: orgId, senderNumber,
     * receiverNumbers, Content. Only the remote method name it is sent under differs.
     */
    public static byte[] __packWjSendSms(long orgId,
                                         String senderNumber, ArrayList<String> receiverNumbers,
                                         String Content) {
        PackBuffer _pk = new PackBuffer();
        int _size = 1 + 1 + PackBuffer.sizeLong(orgId) + 1
                + PackBuffer.sizeString(senderNumber) + 1 + 1;
        if (receiverNumbers == null) {
            _size++;
        } else {
            _size += PackBuffer.sizeInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _size += PackBuffer.sizeString(receiverNumbers.get(_i));
            }
        }
        byte[] _buf = new byte[_size + 1
                + PackBuffer.sizeString(Content)];
        _pk.setOutBuffer(_buf);

        // ============ begin pack paras
        // field count
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 2);

        _pk.putLong(orgId);
        // senderNumber
        _pk.putByte((byte) 3);
        _pk.putString(senderNumber);

        // receiverNumbers
        _pk.putByte((byte) 4);
        _pk.putByte((byte) 3);
        if (receiverNumbers == null) {
            // list not exist
            _pk.putByte((byte) 0);
        } else {
            _pk.putInt(receiverNumbers.size());
            for (int _i = 0; _i < receiverNumbers.size(); _i++) {
                _pk.putString(receiverNumbers.get(_i));
            }
        }

        // Content
        _pk.putByte((byte) 3);
        _pk.putString(Content);

        return _buf;
    }

    /**
     * Decodes a reply into an int result and, on success, a string stored in content. A nonzero
     * retcode on the node wins and leaves content untouched. Otherwise the body must hold an int
     * followed by at least one further field whose type matches tag 3.
     */
    public static int __unpackGetInstallSmsContent(ResponseNode rspNode,
                                                   StringHolder content) {
        // return state
        int retValue = rspNode.getRetcode();
        // A nonzero retcode is returned unchanged, and the body is never read.
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {

            // The int is read before the field count is checked, so it survives a failure in the
            // later steps.
            resId = _pk.getInt();
            // ============ 处理结构
            if (_pk.getFieldCount() < 1)// Length Error
            {
                // Thrown inside the try block, so it is caught below rather than reaching the
                // caller.
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            } else {
                // Only a field whose type matches tag 3 is read as a string into the holder. Any
                // other type is treated as a mismatch.
                if (PackBuffer.matchType(_pk.getFieldType().baseType, (byte) 3))
                    content.setValue(_pk.getString());
                else
                    throw new PackException(5,
                            "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException pe) {
            // malformed response
            if (resId == 0)
                resId = -90006;
        }
        // Trace of the outcomes. If getInt throws, or returns 0 and a later step throws, the
        // result becomes -90006. If getInt returned 7 and the string read then failed, 7 is
        // returned and content is never set.
        return resId;
    }

    /**
     * The reply body carries only an int. A nonzero retcode is passed through, and a PackException
     * thrown before a nonzero int is read yields -90006.
     */
    public static int __unpackSendActiveSmsByMobile(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {

            // Only the first int is read. Any further bytes in the body are ignored.
            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * Decodes the same way as __unpackSendActiveSmsByMobile: retcode first, then a single int, or
     * -90006 if that int cannot be read.
     */
    public static int __unpackSendActiveSmsByOrgId(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {

            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * SendInstallSmsCallback calls this statically. The sync sendInstallSms path uses it as well,
     * so both paths decode identically.
     */
    public static int __unpackSendInstallSms(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {
            // A PackException raised here leaves resId at 0, which the catch turns into -90006.
            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * This is the decoder for sendInstallSmsNew replies. It applies the retcode check, then a
     * single int read, with -90006 as the fallback.
     */
    public static int __unpackSendInstallSmsNew(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {
            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * Shared by sendSms and SendSmsCallback. Note that the callbackUri sent in the request plays
     * no part in decoding the reply.
     */
    public static int __unpackSendSms(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {
            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * Decodes sendSmsManyPeople replies with the same single-int rule. The two lists sent in the
     * request have no per-list result here.
     */
    public static int __unpackSendSmsManyPeople(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {
            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * The sendSmsWithHW reply is reduced to one int in the same way: retcode, then body int, then
     * -90006.
     */
    public static int __unpackSendSmsWithHW(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {
            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * The wjSendSms reply decoder is identical in logic to the other int-only decoders above.
     */
    public static int __unpackWjSendSms(ResponseNode rspNode) {
        // return state
        int retValue = rspNode.getRetcode();
        if (retValue != 0) {
            return retValue;
        }

        // ============ 传入用户数据
        PackBuffer _pk = new PackBuffer();
        _pk.setInBuffer(rspNode.getRspdata());
        // 本地变量
        int resId = 0;
        try {

            resId = _pk.getInt();

        } catch (PackException pe) {
            if (resId == 0)
                resId = -90006;
        }
        return resId;
    }

    /**
     * Double-checked locking. The unlocked read serves every call after the first, and the second
     * check under uniqLock_ stops two threads that both saw null from each building an instance.
     */
    public static ClientSmsClient get() {
        // Fast path. The volatile read needs no lock once the instance is published.
        if (uniqInstance != null)
            return uniqInstance;
        else
            uniqLock_.lock();
        // Another thread may have created the instance while this one waited for the lock. This
        // path releases the lock as well before returning.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        else {
            // Assigned while holding the lock and unlocked immediately afterwards, so only one
            // construction runs.
            uniqInstance = new ClientSmsClient();
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    /**
     * The short synchronous forms pass a 10000 timeout and idempotent=true to the full overloads
     * below. The int they return is either a retcode or a decoded result.
     */
    public int getInstallSmsContent(int type, String userName, StringHolder content) {
        return getInstallSmsContent(type, userName, content, 10000, true);
    }

    /**
     * The argument order mobileNo, orgId, type carries through to the packing order.
     */
    public int sendActiveSmsByMobile(String mobileNo,long orgId, int type) {
        return sendActiveSmsByMobile(mobileNo,orgId,type, 10000, true);
    }

    public int sendActiveSmsByOrgId(long orgId, int type) {
        return sendActiveSmsByOrgId(orgId, type, 10000, true);
    }

    public int sendInstallSms(long orgId, String senderNumber,
                              ArrayList<String> receiverNumbers, String Content) {
        return sendInstallSms(orgId, senderNumber, receiverNumbers, Content, 10000, true);
    }

    public int sendInstallSmsNew(long orgId,ArrayList<String> receiverNumbers) {
        return sendInstallSmsNew(orgId, receiverNumbers, 10000, true);
    }

    public int sendSms(long orgId, String senderNumber,
                       ArrayList<String> receiverNumbers, String content,String callbackUri) {
        return sendSms(orgId, senderNumber, receiverNumbers, content, callbackUri, 10000, true);
    }

    public int sendSmsManyPeople(long orgId, String senderNumber,
                                 String yunPianContent, ArrayList<String> yunPianReceiverNumbers, ArrayList<String> macReceiverNumbers) {
        return sendSmsManyPeople(orgId, senderNumber, yunPianContent, yunPianReceiverNumbers, macReceiverNumbers, 10000, true);
    }

    public int sendSmsWithHW(long orgId, String senderNumber,
                             ArrayList<String> yunPianReceiverNumbers, int smsType, ArrayList<String> macReceiverNumbers) {
        return sendSmsWithHW(orgId, senderNumber, yunPianReceiverNumbers, smsType, macReceiverNumbers, 10000, true);
    }

    public int wjSendSms(long orgId, String senderNumber,
                         ArrayList<String> receiverNumbers, String Content) {
        return wjSendSms(orgId, senderNumber, receiverNumbers, Content, 10000, true);
    }

    /**
     * The async short forms pass the same defaults. The boolean is whatever asyncCall returns, and
     * the decoded result arrives later through the callback.
     */
    public boolean async_getInstallSmsContent(int type, String userName,
                                              GetInstallSmsContentCallback callback) {
        return async_getInstallSmsContent(type, userName, callback, 10000, true);
    }

    public boolean async_sendActiveSmsByMobile(String mobileNo,long orgId, int type,
                                               SendActiveSmsByMobileCallback callback) {
        return async_sendActiveSmsByMobile(mobileNo,orgId,type, callback, 10000, true);
    }

    public boolean async_sendActiveSmsByOrgId(long orgId, int type,
                                               SendActiveSmsByOrgIdCallback callback) {
        return async_sendActiveSmsByOrgId(orgId, type, callback, 10000, true);
    }

    public boolean async_sendInstallSms(long orgId, String senderNumber,
                                        ArrayList<String> receiverNumbers, String Content,
                                        SendInstallSmsCallback callback) {
        return async_sendInstallSms(orgId, senderNumber, receiverNumbers, Content, callback, 10000, true);
    }

    public boolean async_sendInstallSmsNew(long orgId,
                                        ArrayList<String> receiverNumbers,
                                        SendInstallSmsNewCallback callback) {
        return async_sendInstallSmsNew(orgId, receiverNumbers, callback, 10000, true);
    }

    public boolean async_sendSms(long orgId, String senderNumber,
                                 ArrayList<String> receiverNumbers, String content,String callbackUri,
                                 SendSmsCallback callback) {
        return async_sendSms(orgId, senderNumber, receiverNumbers, content, callbackUri, callback, 10000, true);
    }

    public boolean async_sendSmsManyPeople(long orgId, String senderNumber,
                                           String yunPianContent, ArrayList<String> yunPianReceiverNumbers, ArrayList<String> macReceiverNumbers,
                                           SendSmsManyPeopleCallback callback) {
        return async_sendSmsManyPeople(orgId, senderNumber, yunPianContent, yunPianReceiverNumbers, macReceiverNumbers, callback, 10000, true);
    }

    public boolean async_sendSmsWithHW(long orgId, String senderNumber,
                                       ArrayList<String> yunPianReceiverNumbers, int smsType, ArrayList<String> macReceiverNumbers,
                                       SendSmsWithHWCallback callback) {
        return async_sendSmsWithHW(orgId, senderNumber, yunPianReceiverNumbers, smsType, macReceiverNumbers, callback, 10000, true);
    }

    public boolean async_wjSendSms(long orgId, String senderNumber,
                                   ArrayList<String> receiverNumbers, String Content,
                                   WjSendSmsCallback callback) {
        return async_wjSendSms(orgId, senderNumber, receiverNumbers, Content, callback, 10000, true);
    }

    /**
     * Synchronous path: pack, send to operation "getInstallSmsContent" of "ClientSms", then
     * decode. content is filled only when decoding reaches the string field.
     */
    public int getInstallSmsContent(int type, String userName, StringHolder content,
                                    int timeout, boolean idempotent) {
        byte[] _paras = __packGetInstallSmsContent(type, userName);
        // The operation name string must match the async form's name so both reach the same remote
        // operation.
        ResponseNode rspNode = invoke("ClientSms", "getInstallSmsContent", _paras,
                timeout, idempotent);
        return __unpackGetInstallSmsContent(rspNode, content);
    }

    /**
     * Packs mobileNo, orgId and type, invokes sendActiveSmsByMobile, and returns the decoded int.
     */
    public int sendActiveSmsByMobile(String mobileNo,long orgId, int type,
                                     int timeout, boolean idempotent) {
        byte[] _paras = __packSendActiveSmsByMobile(mobileNo,orgId, type);
        ResponseNode rspNode = invoke("ClientSms", "sendActiveSmsByMobile", _paras,
                timeout, idempotent);
        return __unpackSendActiveSmsByMobile(rspNode);
    }

    public int sendActiveSmsByOrgId(long orgId, int type,
                                     int timeout, boolean idempotent) {
        byte[] _paras = __packSendActiveSmsByOrgId(orgId, type);
        ResponseNode rspNode = invoke("ClientSms", "sendActiveSmsByOrgId", _paras,
                timeout, idempotent);
        return __unpackSendActiveSmsByOrgId(rspNode);
    }

    /**
     * A null receiverNumbers is still sent, encoded as the single 0 byte, rather than being
     * rejected here.
     */
    public int sendInstallSms(long orgId, String senderNumber,
                              ArrayList<String> receiverNumbers, String Content,
                              int timeout, boolean idempotent) {
        byte[] _paras = __packSendInstallSms(orgId, senderNumber, receiverNumbers, Content);
        ResponseNode rspNode = invoke("ClientSms", "sendInstallSms", _paras,
                timeout, idempotent);
        return __unpackSendInstallSms(rspNode);
    }

    /**
     * Sends only orgId and the receiver list. The result comes from __unpackSendInstallSmsNew.
     */
    public int sendInstallSmsNew(long orgId,
                              ArrayList<String> receiverNumbers,
                              int timeout, boolean idempotent) {
        byte[] _paras = __packSendInstallSmsNew(orgId,  receiverNumbers);
        ResponseNode rspNode = invoke("ClientSms", "sendInstallSmsNew", _paras,
                timeout, idempotent);
        return __unpackSendInstallSmsNew(rspNode);
    }

    /**
     * Both content and callbackUri are packed as strings, after the receiver list.
     */
    public int sendSms(long orgId, String senderNumber,
                       ArrayList<String> receiverNumbers, String content,String callbackUri,
                       int timeout, boolean idempotent) {
        byte[] _paras = __packSendSms(orgId, senderNumber, receiverNumbers, content,callbackUri);
        ResponseNode rspNode = invoke("ClientSms", "sendSms", _paras,
                timeout, idempotent);
        return __unpackSendSms(rspNode);
    }


    /**
     * Either list may be null. Each one is encoded separately by __packSendSmsManyPeople.
     */
    public int sendSmsManyPeople(long orgId, String senderNumber,
                                 String yunPianContent, ArrayList<String> yunPianReceiverNumbers, ArrayList<String> macReceiverNumbers,
                                 int timeout, boolean idempotent) {
        byte[] _paras = __packSendSmsManyPeople(orgId, senderNumber, yunPianContent,
                yunPianReceiverNumbers, macReceiverNumbers);
        ResponseNode rspNode = invoke("ClientSms", "sendSmsManyPeople", _paras,
                timeout, idempotent);
        return __unpackSendSmsManyPeople(rspNode);
    }

    /**
     * smsType is packed between the two lists, matching the layout in __packSendSmsWithHW.
     */
    public int sendSmsWithHW(long orgId, String senderNumber,
                             ArrayList<String> yunPianReceiverNumbers, int smsType, ArrayList<String> macReceiverNumbers,
                             int timeout, boolean idempotent) {
        byte[] _paras = __packSendSmsWithHW(orgId, senderNumber, yunPianReceiverNumbers, smsType, macReceiverNumbers);
        ResponseNode rspNode = invoke("ClientSms", "sendSmsWithHW", _paras,
                timeout, idempotent);
        return __unpackSendSmsWithHW(rspNode);
    }

    public int wjSendSms(long orgId, String senderNumber,
                         ArrayList<String> receiverNumbers, String Content,
                         int timeout, boolean idempotent) {
        byte[] _paras = __packWjSendSms(orgId, senderNumber, receiverNumbers, Content);
        ResponseNode rspNode = invoke("ClientSms", "wjSendSms", _paras,
                timeout, idempotent);
        return __unpackWjSendSms(rspNode);
    }

    /**
     * Packs exactly as the synchronous form does, then hands the bytes and the callback to
     * asyncCall. GetInstallSmsContentCallback decodes a reply with __unpackGetInstallSmsContent in
     * its __process.
     */
    public boolean async_getInstallSmsContent(int type, String userName,
                                              GetInstallSmsContentCallback callback, int timeout,
                                              boolean idempotent) {
        byte[] _paras = __packGetInstallSmsContent(type, userName);
        return asyncCall("ClientSms", "getInstallSmsContent", _paras, callback,
                timeout, idempotent);
    }

    /**
     * SendActiveSmsByMobileCallback's __process applies __unpackSendActiveSmsByMobile to the reply
     * node it receives.
     */
    public boolean async_sendActiveSmsByMobile(String mobileNo,long orgId, int type,
                                               SendActiveSmsByMobileCallback callback, int timeout,
                                               boolean idempotent) {
        byte[] _paras = __packSendActiveSmsByMobile(mobileNo,orgId, type);
        return asyncCall("ClientSms", "sendActiveSmsByMobile", _paras, callback,
                timeout, idempotent);
    }

    public boolean async_sendActiveSmsByOrgId(long orgId, int type,
                                               SendActiveSmsByOrgIdCallback callback, int timeout,
                                               boolean idempotent) {
        byte[] _paras = __packSendActiveSmsByOrgId(orgId, type);
        return asyncCall("ClientSms", "sendActiveSmsByOrgId", _paras, callback,
                timeout, idempotent);
    }

    /**
     * SendInstallSmsCallback decodes a node passed to its __process with __unpackSendInstallSms.
     */
    public boolean async_sendInstallSms(long orgId, String senderNumber,
                                        ArrayList<String> receiverNumbers, String Content,
                                        SendInstallSmsCallback callback, int timeout,
                                        boolean idempotent) {
        byte[] _paras = __packSendInstallSms(orgId, senderNumber, receiverNumbers, Content);
        return asyncCall("ClientSms", "sendInstallSms", _paras, callback,
                timeout, idempotent);
    }

    public boolean async_sendInstallSmsNew(long orgId,
                                        ArrayList<String> receiverNumbers,
                                        SendInstallSmsNewCallback callback, int timeout,
                                        boolean idempotent) {
        byte[] _paras = __packSendInstallSmsNew(orgId,  receiverNumbers);
        return asyncCall("ClientSms", "sendInstallSmsNew", _paras, callback,
                timeout, idempotent);
    }

    /**
     * SendSmsCallback decodes with __unpackSendSms, so the callback sees the same int the
     * synchronous sendSms would return.
     */
    public boolean async_sendSms(long orgId, String senderNumber,
                                 ArrayList<String> receiverNumbers, String content,String callbackUri,
                                 SendSmsCallback callback, int timeout, boolean idempotent) {
        byte[] _paras = __packSendSms(orgId, senderNumber, receiverNumbers, content,callbackUri);
        return asyncCall("ClientSms", "sendSms", _paras, callback,
                timeout, idempotent);
    }

    /**
     * SendSmsManyPeopleCallback decodes through __unpackSendSmsManyPeople.
     */
    public boolean async_sendSmsManyPeople(long orgId, String senderNumber,
                                           String yunPianContent, ArrayList<String> yunPianReceiverNumbers, ArrayList<String> macReceiverNumbers,
                                           SendSmsManyPeopleCallback callback, int timeout, boolean idempotent) {
        byte[] _paras = __packSendSmsManyPeople(orgId, senderNumber, yunPianContent, yunPianReceiverNumbers, macReceiverNumbers);
        return asyncCall("ClientSms", "sendSmsManyPeople", _paras, callback,
                timeout, idempotent);
    }

    /**
     * Uses the same packing as sendSmsWithHW, sent under operation name "sendSmsWithHW".
     */
    public boolean async_sendSmsWithHW(long orgId, String senderNumber,
                                       ArrayList<String> yunPianReceiverNumbers, int smsType, ArrayList<String> macReceiverNumbers,
                                       SendSmsWithHWCallback callback, int timeout, boolean idempotent) {
        byte[] _paras = __packSendSmsWithHW(orgId, senderNumber, yunPianReceiverNumbers, smsType, macReceiverNumbers);
        return asyncCall("ClientSms", "sendSmsWithHW", _paras, callback,
                timeout, idempotent);
    }

    public boolean async_wjSendSms(long orgId, String senderNumber,
                                   ArrayList<String> receiverNumbers, String Content,
                                   WjSendSmsCallback callback, int timeout,
                                   boolean idempotent) {
        byte[] _paras = __packWjSendSms(orgId, senderNumber, receiverNumbers, Content);
        return asyncCall("ClientSms", "wjSendSms", _paras, callback,
                timeout, idempotent);
    }

}
