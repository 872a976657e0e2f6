/*
 * Client for a remote service addressed as "OfflineMsg". Each remote operation has three parts: a
 * static __pack method that writes its arguments into a tagged byte array, a static __unpack
 * method that turns the reply ResponseNode into an int status and fills caller-supplied holders,
 * lists and maps, and instance wrappers that join the two. Blocking wrappers pass the packed bytes
 * to the inherited invoke and feed the returned node straight into the matching unpacker. Async
 * wrappers hand the bytes and a callback to asyncCall. Callers reach a shared instance through
 * get(), which creates it lazily under a static lock.
 */
package com.belrebex.protocol.offlinemsg;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.msgstruct.ChatRecord;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall from AaceInvoker. Every request body has the same layout: a
 * leading byte holding the number of fields, then, for each field, a type tag byte and the value.
 * The tags, as the inline comments mark them, are 1 for bool, 2 for integers of either width, 3
 * for strings, 4 for lists and 5 for maps. The reply parsers expect that same layout after a
 * leading int result code.
 */
public class OfflineMsgClient extends AaceInvoker {

    /**
     * Guards only the creation step in get(). It is static, so every caller contends on this one
     * lock, and only on the path where uniqInstance was seen as null.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread that finds it non-null in get()'s unlocked check also
     * sees a fully constructed instance. It stays null until the first call to get().
     */
    private static volatile OfflineMsgClient uniqInstance = null;

    /**
     * Builds a one-field request. The field count byte is 1, followed by tag 2 and the uid. The
     * array length 2 + getLongSize(uid) covers the count byte, the single tag byte and the value.
     * If a field is added to the writes, its tag and value size must also be added to this length.
     */
    public static byte[] __packCheckDelData(long uid) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getLongSize(uid)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(uid);
        return _pack_out_bytes;
    }

    /**
     * Writes three fields in the order gid, uid, msgId. No field names go on the wire, so the
     * order of the puts alone decides which value lands in which slot. Reordering the puts, or
     * changing the count byte away from 3, changes the meaning of the request.
     */
    public static byte[] __packClearGroupMsg(long gid, String uid, long msgId) {
        PackBuffer _pack_pb = new PackBuffer();
        // The constant 4 is the field count byte plus one tag byte for each of the three fields.
        // The sizes of the string and long values come from PackBuffer's size helpers.
        byte[] _pack_out_bytes = new byte[4 + PackBuffer.getLongSize(gid) + PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(msgId)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(gid);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(msgId);
        return _pack_out_bytes;
    }

    /**
     * Has the same three-field shape as __packClearGroupMsg. The difference is the first field:
     * here it is the string toUid with tag 3, so its size is taken with getStringSize instead of
     * getLongSize.
     */
    public static byte[] __packClearSingleMsg(String toUid, String of, long msgId) {
        PackBuffer _pack_pb = new PackBuffer();
        // Worked example: if getStringSize returns 5 for toUid and 6 for of, and getLongSize
        // returns 9, the array is 4 + 5 + 6 + 9 = 24 bytes. The 4 is the count byte plus three tag
        // bytes.
        byte[] _pack_out_bytes = new byte[4 + PackBuffer.getStringSize(toUid) + PackBuffer.getStringSize(of) +
                PackBuffer.getLongSize(msgId)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(toUid);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(of);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(msgId);
        return _pack_out_bytes;
    }

    /**
     * Writes four fields: to, count, start and strangerCount. The int strangerCount carries tag 2,
     * the same tag as the two longs. The tag byte alone therefore does not distinguish an int from
     * a long, and only the position of a field tells them apart.
     */
    public static byte[] __packClearSingleUnreadMsgCount(String to, long count, long start, int strangerCount) {
        PackBuffer _pack_pb = new PackBuffer();
        // The constant 5 is the count byte plus four tag bytes. Each value's size comes from the
        // size helper that matches the put used for it.
        byte[] _pack_out_bytes = new byte[5 + PackBuffer.getStringSize(to) + PackBuffer.getLongSize(count) + PackBuffer.getLongSize(start) + PackBuffer.getIntSize(strangerCount)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(to);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(count);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(start);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(strangerCount);
        return _pack_out_bytes;
    }

    /**
     * Writes a single long field, gid. The bytes are identical to those of __packHideGroupChat for
     * the same gid, so only the method name passed to invoke or asyncCall separates the two
     * operations.
     */
    public static byte[] __packDelGroupChat(long gid) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getLongSize(gid)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(gid);
        return _pack_out_bytes;
    }

    /**
     * Writes gid, uid and a list of message ids. The list's byte size is worked out before the
     * array is allocated. A null msgList costs one byte, the 0 written in place of an element
     * count. Otherwise the list costs the int size of the element count plus the long size of each
     * element.
     */
    public static byte[] __packDelGroupMsg(long gid, String uid, ArrayList<Long> msgList) {
        PackBuffer _pack_pb = new PackBuffer();
        // Starts at 1 to cover the null case. When the list exists, this value is overwritten
        // rather than added to, so the 1 does not leak into the non-null total.
        int _pack_list_size = 1;
        if (null != msgList) {
            _pack_list_size = PackBuffer.getIntSize(msgList.size());
            for (int i = 0; i < msgList.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(msgList.get(i));
            }
        }
        // The constant 5 is the count byte plus the gid tag, the uid tag, the list tag and the
        // element tag. Worked example: a two-element list sets _pack_list_size to getIntSize(2)
        // plus the long sizes of both elements.
        byte[] _pack_out_bytes = new byte[5 + PackBuffer.getLongSize(gid) + PackBuffer.getStringSize(uid) + 
                _pack_list_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(gid);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        // The list and element tags were written unconditionally just above. Here the body
        // follows: the element count and the values for a real list, or a single 0 byte for null.
        // The null branch must stay one byte to match the 1 reserved in the size computation.
        if (null != msgList) {
            _pack_pb.putInt(msgList.size());
            for (int i = 0; i < msgList.size(); i++) {
                _pack_pb.putLong(msgList.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        return _pack_out_bytes;
    }

    /**
     * Writes a single string field, to. The layout is byte-for-byte the same as
     * __packHideSingleChat.
     */
    public static byte[] __packDelSingleChat(String to) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getStringSize(to)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(to);
        return _pack_out_bytes;
    }

    /**
     * Mirrors __packDelGroupMsg, with the numeric group id replaced by the string toUid. The
     * fields are toUid, of and msgList, and a null list is handled the same way.
     */
    public static byte[] __packDelSingleMsg(String toUid, String of, ArrayList<Long> msgList) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != msgList) {
            _pack_list_size = PackBuffer.getIntSize(msgList.size());
            for (int i = 0; i < msgList.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(msgList.get(i));
            }
        }
        // The constant 5 is the count byte plus two string tags, the list tag and the element tag.
        // The list's contribution was summed into _pack_list_size above.
        byte[] _pack_out_bytes = new byte[5 + PackBuffer.getStringSize(toUid) + PackBuffer.getStringSize(of) + 
                _pack_list_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(toUid);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(of);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != msgList) {
            _pack_pb.putInt(msgList.size());
            for (int i = 0; i < msgList.size(); i++) {
                _pack_pb.putLong(msgList.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        return _pack_out_bytes;
    }

    /**
     * A request with no arguments is a single field-count byte of 0, so no PackBuffer is needed. A
     * new array is created on each call, so every caller gets its own.
     */
    public static byte[] __packFinishGetOfflineMsg() {
        //pack struct with no fields
        return new byte[]{0};
    }

    /**
     * Sends the same single zero byte as the other argument-less requests. Only the method name
     * sent alongside it tells the service which operation this is.
     */
    public static byte[] __packGetAppMsg() {
        //pack struct with no fields
        return new byte[]{0};
    }

    /**
     * Writes four fields: appId, flag, a list of longs and needRead. A null list still gets its
     * list and element tags, followed by one 0 byte.
     */
    public static byte[] __packGetAssistantMsg(long appId, int flag, ArrayList<Long> list, boolean needRead) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != list) {
            _pack_list_size = PackBuffer.getIntSize(list.size());
            for (int i = 0; i < list.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(list.get(i));
            }
        }
        // The constant 7 is the count byte, five tag bytes (appId, flag, list, element, bool) and
        // one byte for the boolean value, which has no size helper. Worked example: a null list
        // makes _pack_list_size 1, so the array is 8 + getLongSize(appId) + getIntSize(flag).
        byte[] _pack_out_bytes = new byte[7 + PackBuffer.getLongSize(appId) + PackBuffer.getIntSize(flag) + 
                _pack_list_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(appId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(flag);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != list) {
            _pack_pb.putInt(list.size());
            for (int i = 0; i < list.size(); i++) {
                _pack_pb.putLong(list.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(needRead);
        return _pack_out_bytes;
    }

    /**
     * Extends the __packGetAssistantMsg layout by inserting key and number after flag. The result
     * is six fields in the order appId, flag, key, number, list, needRead.
     */
    public static byte[] __packGetAsstMsg(long appId, int flag, String key, int number, ArrayList<Long> list, boolean needRead) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != list) {
            _pack_list_size = PackBuffer.getIntSize(list.size());
            for (int i = 0; i < list.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(list.get(i));
            }
        }
        // The constant 9 is the count byte, seven tags (appId, flag, key, number, list, element,
        // bool) and the one-byte boolean value.
        byte[] _pack_out_bytes = new byte[9 + PackBuffer.getLongSize(appId) + PackBuffer.getIntSize(flag) + PackBuffer.getStringSize(key) + 
                PackBuffer.getIntSize(number) + 
                _pack_list_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)6);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(appId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(flag);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(key);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(number);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != list) {
            _pack_pb.putInt(list.size());
            for (int i = 0; i < list.size(); i++) {
                _pack_pb.putLong(list.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(needRead);
        return _pack_out_bytes;
    }

    /**
     * Writes seven fields, with the list in sixth place and senderType after it. There is no bool
     * here, so, unlike __packGetAsstMsg, no value byte is folded into the constant.
     */
    public static byte[] __packGetAsstMsgBySenderDesc(String key, long appId, int flag, String agroup, int width, ArrayList<Long> types, int senderType) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != types) {
            _pack_list_size = PackBuffer.getIntSize(types.size());
            for (int i = 0; i < types.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(types.get(i));
            }
        }
        // The constant 9 is the count byte plus eight tag bytes: key, appId, flag, agroup, width,
        // the list, its element type, and senderType.
        byte[] _pack_out_bytes = new byte[9 + PackBuffer.getStringSize(key) + PackBuffer.getLongSize(appId) + PackBuffer.getIntSize(flag) + 
                PackBuffer.getStringSize(agroup) + PackBuffer.getIntSize(width) + 
                _pack_list_size + 
                PackBuffer.getIntSize(senderType)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)7);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(key);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(appId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(flag);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(agroup);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(width);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != types) {
            _pack_pb.putInt(types.size());
            for (int i = 0; i < types.size(); i++) {
                _pack_pb.putLong(types.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(senderType);
        return _pack_out_bytes;
    }

    /**
     * Writes three fields: a list of strings, beginStamp and lenghts. The string list uses element
     * tag 3 and takes each element's size from getStringSize, so the array length grows with the
     * total size of the strings.
     */
    public static byte[] __packGetBusinessMsgs(ArrayList<String> uids, long beginStamp, int lenghts) {
        PackBuffer _pack_pb = new PackBuffer();
        // Reserves one byte for a null uids list. When the list exists, this is replaced by the
        // count's int size plus the size of every string.
        int _pack_list_size = 1;
        if (null != uids) {
            _pack_list_size = PackBuffer.getIntSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                _pack_list_size += PackBuffer.getStringSize(uids.get(i));
            }
        }
        // The constant 5 is the count byte, the list and element tags, the beginStamp tag and the
        // lenghts tag.
        byte[] _pack_out_bytes = new byte[5 + 
                _pack_list_size + 
                PackBuffer.getLongSize(beginStamp) + 
                PackBuffer.getIntSize(lenghts)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack ArrayList<string>
        _pack_pb.putByte((byte)4);
        //pack string
        _pack_pb.putByte((byte)3);
        if (null != uids) {
            _pack_pb.putInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                _pack_pb.putString(uids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(beginStamp);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(lenghts);
        return _pack_out_bytes;
    }

    /**
     * Writes two fields, beginStamp then lenghts. The constant 3 is the count byte plus two tags.
     * The reply, read by __unpackGetChatList, returns a lasttime value alongside the chat records.
     */
    public static byte[] __packGetChatList(long beginStamp, int lenghts) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[3 + PackBuffer.getLongSize(beginStamp) + PackBuffer.getIntSize(lenghts)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)2);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(beginStamp);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(lenghts);
        return _pack_out_bytes;
    }

    /**
     * Sends two lists and sizes each one separately, because either may be null independently of
     * the other. Worked example: with both lists null, each costs one byte, so the array is 5 + 1
     * + 1 = 7 bytes. Those bytes are 2, 4, 3, 0, 4, 2, 0.
     */
    public static byte[] __packGetChatName(ArrayList<String> uids, ArrayList<Long> gids) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_uids_size = 1;
        if (null != uids) {
            _pack_uids_size = PackBuffer.getIntSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                _pack_uids_size += PackBuffer.getStringSize(uids.get(i));
            }
        }
        int _pack_gids_size = 1;
        if (null != gids) {
            _pack_gids_size = PackBuffer.getIntSize(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_gids_size += PackBuffer.getLongSize(gids.get(i));
            }
        }
        // The constant 5 is the count byte plus a list tag and an element tag for each of the two
        // lists.
        byte[] _pack_out_bytes = new byte[5 + 
                _pack_uids_size + 
                _pack_gids_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)2);
        //pack ArrayList<string>
        _pack_pb.putByte((byte)4);
        //pack string
        _pack_pb.putByte((byte)3);
        // The uids list is written in full before the gids list starts. This order matches the
        // order of the size terms and puts the string-keyed list first.
        if (null != uids) {
            _pack_pb.putInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                _pack_pb.putString(uids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != gids) {
            _pack_pb.putInt(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_pb.putLong(gids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        return _pack_out_bytes;
    }

    /**
     * Sends one list of group ids. Worked example: a null list produces exactly the four bytes 1,
     * 4, 2, 0, which are the count, the list tag, the element tag and the null marker.
     */
    public static byte[] __packGetGroupChatName(ArrayList<Long> gids) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != gids) {
            _pack_list_size = PackBuffer.getIntSize(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(gids.get(i));
            }
        }
        byte[] _pack_out_bytes = new byte[3 + 
                _pack_list_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != gids) {
            _pack_pb.putInt(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_pb.putLong(gids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        return _pack_out_bytes;
    }

    /**
     * Writes two int fields, startIndex and reqCount, in that order. The constant 3 is the count
     * byte plus two tags. The paired reply reports through isOver whether the server has more to
     * send.
     */
    public static byte[] __packGetOfflineMessage(int startIndex, int reqCount) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[3 + PackBuffer.getIntSize(startIndex) + PackBuffer.getIntSize(reqCount)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)2);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(startIndex);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(reqCount);
        return _pack_out_bytes;
    }

    /**
     * Takes no arguments, so the request is one zero byte. The count itself comes back only in the
     * reply, decoded by __unpackGetOfflineMsgCount.
     */
    public static byte[] __packGetOfflineMsgCount() {
        //pack struct with no fields
        return new byte[]{0};
    }

    /**
     * Writes four fields: clientMsgId, uid, msgId and lenght. The constant 5 is the count byte
     * plus four tags. The two long fields carry the same tag, so swapping clientMsgId and msgId at
     * a call site still packs without any error.
     */
    public static byte[] __packGetOrgMsg(long clientMsgId, String uid, long msgId, int lenght) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[5 + PackBuffer.getLongSize(clientMsgId) + PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(msgId) + 
                PackBuffer.getIntSize(lenght)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(clientMsgId);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(msgId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(lenght);
        return _pack_out_bytes;
    }

    /**
     * The list form of __packGetOrgMsg, with a list of group ids in place of clientMsgId. The
     * constant 6 is the count byte, the list and element tags, and the tags of the three remaining
     * fields.
     */
    public static byte[] __packGetOrgsMsg(ArrayList<Long> gids, String uid, long msgId, int lenght) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != gids) {
            _pack_list_size = PackBuffer.getIntSize(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(gids.get(i));
            }
        }
        byte[] _pack_out_bytes = new byte[6 + 
                _pack_list_size + 
                PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(msgId) + 
                PackBuffer.getIntSize(lenght)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != gids) {
            _pack_pb.putInt(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_pb.putLong(gids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(msgId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(lenght);
        return _pack_out_bytes;
    }

    /**
     * Sends one string list. It is shaped like the uids half of __packGetChatName, including the
     * one-byte cost of a null list.
     */
    public static byte[] __packGetSingleChatName(ArrayList<String> uids) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != uids) {
            _pack_list_size = PackBuffer.getIntSize(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                _pack_list_size += PackBuffer.getStringSize(uids.get(i));
            }
        }
        byte[] _pack_out_bytes = new byte[3 + 
                _pack_list_size];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack ArrayList<string>
        _pack_pb.putByte((byte)4);
        //pack string
        _pack_pb.putByte((byte)3);
        if (null != uids) {
            _pack_pb.putInt(uids.size());
            for (int i = 0; i < uids.size(); i++) {
                _pack_pb.putString(uids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        return _pack_out_bytes;
    }

    /**
     * Writes four fields ending in a bool: uid, clientMsgId, number and needRead. The constant 6
     * is the count byte, four tags and the one-byte boolean value.
     */
    public static byte[] __packGetSingleMsg(String uid, long clientMsgId, int number, boolean needRead) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[6 + PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(clientMsgId) + PackBuffer.getIntSize(number)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(clientMsgId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(number);
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(needRead);
        return _pack_out_bytes;
    }

    /**
     * Writes five fields, where seq and flag are optional trailing ones. A -1 is dropped only when
     * every field after it is dropped too. The field count byte is therefore 3, 4 or 5, and both
     * the array length and the writes branch on that same value.
     */
    public static byte[] __packGetSingleMsgByType(String uid, long clientMsgId, int lenght, int seq, int flag) {
        PackBuffer _pack_pb = new PackBuffer();
        // trailing optional fields equal to -1 are left out
        byte _pack_temp_0 = (byte)(flag == -1 ? 
                ((seq == -1) ? 4-1 : 5-1) : 5);
        // Traced cases. flag=-1 with seq=-1 gives a count of 3 and adds no optional bytes. flag=-1
        // with seq=7 gives a count of 4 and adds 1 + getIntSize(7). flag=2 gives a count of 5 and
        // adds both pieces, so seq is sent even when it is -1.
        byte[] _pack_out_bytes = new byte[4 + PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(clientMsgId) + PackBuffer.getIntSize(lenght) + 
                ((_pack_temp_0 == 3) ? 0 : 1 + PackBuffer.getIntSize(seq) + 
                ((_pack_temp_0 == 4) ? 0 : 1 + PackBuffer.getIntSize(flag)))];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte(_pack_temp_0);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(clientMsgId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(lenght);
        {
            // These nested checks mirror the size formula above. seq is written unless the count
            // is 3, and flag is written only when the count is 5. If the two are edited
            // separately, the writes and the array length fall out of step.
            if (_pack_temp_0 != 3) {
                //pack int32_t
                _pack_pb.putByte((byte)2);
                _pack_pb.putInt(seq);
                {
                    if (_pack_temp_0 != 4) {
                        //pack int32_t
                        _pack_pb.putByte((byte)2);
                        _pack_pb.putInt(flag);
                    }
                }
            }
        }
        return _pack_out_bytes;
    }

    /**
     * Writes one long field, clientMsgId. The layout is identical to __packCheckDelData's, apart
     * from the meaning of the value.
     */
    public static byte[] __packGetSingleMsgStatus(long clientMsgId) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getLongSize(clientMsgId)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(clientMsgId);
        return _pack_out_bytes;
    }

    /**
     * Has the same shape as __packGetSingleMsg (string, long, int, bool), with msgId and limit in
     * the numeric slots. The constant 6 is the count byte, four tags and the boolean value byte.
     */
    public static byte[] __packGetSingleStorageMsg(String uid, long msgId, int limit, boolean needRead) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[6 + PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(msgId) + PackBuffer.getIntSize(limit)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(msgId);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(limit);
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(needRead);
        return _pack_out_bytes;
    }

    /**
     * Takes no arguments, so the request is a single zero field-count byte. The unread records
     * arrive only in the reply.
     */
    public static byte[] __packGetSingleUnreadMsg() {
        //pack struct with no fields
        return new byte[]{0};
    }

    /**
     * Another argument-less request. The two mask lists this operation returns come back in the
     * reply and are decoded by __unpackGetUserAllMask.
     */
    public static byte[] __packGetUserAllMask() {
        //pack struct with no fields
        return new byte[]{0};
    }

    /**
     * Writes two fields: the int type, then the long named unused, which goes into the request
     * like any other field. For equal arguments the bytes are the same as those of
     * __packSetUserClearAll.
     */
    public static byte[] __packGetUserClear(int type, long unused) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[3 + PackBuffer.getIntSize(type) + PackBuffer.getLongSize(unused)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)2);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(type);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(unused);
        return _pack_out_bytes;
    }

    /**
     * Writes one string field, toUid. The constant 2 is the count byte plus its tag.
     */
    public static byte[] __packGetUserMask(String toUid) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getStringSize(toUid)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(toUid);
        return _pack_out_bytes;
    }

    /**
     * Writes one long field. It shares its layout with __packDelGroupChat, so only the method name
     * tells a hide request from a delete request.
     */
    public static byte[] __packHideGroupChat(long gid) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getLongSize(gid)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(gid);
        return _pack_out_bytes;
    }

    /**
     * Writes one string field. For the same argument the bytes equal those of __packDelSingleChat.
     */
    public static byte[] __packHideSingleChat(String to) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[2 + PackBuffer.getStringSize(to)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)1);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(to);
        return _pack_out_bytes;
    }

    /**
     * Writes three fields: gid, to and isTop. The constant 5 is the count byte, three tags and the
     * boolean value byte.
     */
    public static byte[] __packSetGroupTop(long gid, String to, boolean isTop) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[5 + PackBuffer.getLongSize(gid) + PackBuffer.getStringSize(to)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(gid);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(to);
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(isTop);
        return _pack_out_bytes;
    }

    /**
     * Matches __packSetGroupTop, with the long gid replaced by the string toUid. The size constant
     * is still 5, because only the value size changes, not the number of tags.
     */
    public static byte[] __packSetSingleTop(String toUid, String to, boolean isTop) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[5 + PackBuffer.getStringSize(toUid) + PackBuffer.getStringSize(to)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)3);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(toUid);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(to);
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(isTop);
        return _pack_out_bytes;
    }

    /**
     * Writes four fields: type, a list of group ids, uid and msgId. The constant 6 is the count
     * byte, the type tag, the list and element tags, and the uid and msgId tags.
     */
    public static byte[] __packSetUserClear(int type, ArrayList<Long> gids, String uid, long msgId) {
        PackBuffer _pack_pb = new PackBuffer();
        int _pack_list_size = 1;
        if (null != gids) {
            _pack_list_size = PackBuffer.getIntSize(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_list_size += PackBuffer.getLongSize(gids.get(i));
            }
        }
        byte[] _pack_out_bytes = new byte[6 + PackBuffer.getIntSize(type) + 
                _pack_list_size + 
                PackBuffer.getStringSize(uid) + PackBuffer.getLongSize(msgId)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)4);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(type);
        //pack ArrayList<uint64_t>
        _pack_pb.putByte((byte)4);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        if (null != gids) {
            _pack_pb.putInt(gids.size());
            for (int i = 0; i < gids.size(); i++) {
                _pack_pb.putLong(gids.get(i));
            }
        }
        else {
            _pack_pb.putByte((byte)0);
        }
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(uid);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(msgId);
        return _pack_out_bytes;
    }

    /**
     * For equal arguments this produces the same bytes as __packGetUserClear. The remote method
     * name passed with it is what makes it a set rather than a get.
     */
    public static byte[] __packSetUserClearAll(int type, long unused) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[3 + PackBuffer.getIntSize(type) + PackBuffer.getLongSize(unused)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)2);
        //pack int32_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putInt(type);
        //pack uint64_t
        _pack_pb.putByte((byte)2);
        _pack_pb.putLong(unused);
        return _pack_out_bytes;
    }

    /**
     * Writes two fields, to and isMask. The constant 4 is the count byte, two tags and the boolean
     * value byte. Worked example: if getStringSize(to) is 6, the array is 10 bytes.
     */
    public static byte[] __packSetUserMask(String to, boolean isMask) {
        PackBuffer _pack_pb = new PackBuffer();
        byte[] _pack_out_bytes = new byte[4 + PackBuffer.getStringSize(to)];
        _pack_pb.setOutBuffer(_pack_out_bytes);
        //pack struct
        _pack_pb.putByte((byte)2);
        //pack string
        _pack_pb.putByte((byte)3);
        _pack_pb.putString(to);
        //pack bool
        _pack_pb.putByte((byte)1);
        _pack_pb.putBoolean(isMask);
        return _pack_out_bytes;
    }

    /**
     * Decodes the checkDelData reply into msgId and list and returns a status. A non-zero node
     * retcode is returned at once without touching the outputs. Otherwise the payload must hold,
     * in order, an int result code, a field count of at least 2, a tag-2 long and a tag-4 list of
     * DelMessage records.
     */
    public static int __unpackCheckDelData(ResponseNode _invoke_response_node, LongHolder msgId, ArrayList<DelMessage> list) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        // When the node reports a failure, rspdata is not read at all, so the outputs keep
        // whatever values the caller put in them.
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            // The server's result code is read before any field. If even this int cannot be read,
            // the method returns -90006 immediately and leaves the outputs untouched.
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            // This is the field count from the payload. A count below the two fields read here
            // causes a length error. A larger count is accepted, and any extra fields are left
            // unread.
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack uint64_t
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // msgId is set before the list is examined, so a reply whose list is malformed still
            // leaves the decoded msgId in the holder.
            msgId.set(_unpack_pb.getLong());
            //unpack ArrayList<DelMessage>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            // Rejects negative counts and counts above 10485760 before ensureCapacity runs, so a
            // corrupt count cannot trigger an oversized allocation.
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Records are appended to the caller's list rather than replacing its contents. If a
            // later element throws PackException, the elements added before it stay in the list.
            list.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                DelMessage t0 = new DelMessage();
                t0.unpackData(_unpack_pb);
                list.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            // a non-zero result code from the server is kept
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        // Returns 0 only when the node code, the server code and every field decode all succeed. A
        // non-zero server code is returned as is, even though the fields may have been decoded
        // into the outputs.
        return _unpack_result_code;
    }

    /**
     * Used for replies that have no output fields. The result is the node retcode if that is
     * non-zero, otherwise the first int in the payload, or -90006 if that int cannot be read. Any
     * bytes after the int are ignored.
     */
    public static int __unpackClearGroupMsg(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            // Unlike the multi-field unpackers, this path assigns -90006 and falls through to the
            // return instead of returning early. The caller sees the same result either way.
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for clearSingleMsg, with the same three outcomes as
     * __unpackClearGroupMsg: the node code, the server's int, or -90006.
     */
    public static int __unpackClearSingleMsg(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Reads only the leading int of the clearSingleUnreadMsgCount reply. A reply that decodes
     * successfully returns whatever code the server wrote, which may be non-zero.
     */
    public static int __unpackClearSingleUnreadMsgCount(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for delGroupChat. The field-count byte and any fields are never read, so
     * a longer reply is accepted without complaint.
     */
    public static int __unpackDelGroupChat(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Returns the server's code for delGroupMsg. Neither the message-id list nor any per-message
     * outcome is read from the reply.
     */
    public static int __unpackDelGroupMsg(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for delSingleChat. -90006 is reported only when the payload is too short
     * to yield an int.
     */
    public static int __unpackDelSingleChat(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Returns the code for delSingleMsg. This code covers the whole request, since the reply
     * carries nothing per message that this method reads.
     */
    public static int __unpackDelSingleMsg(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for finishGetOfflineMsg, which is the one request whose reply outcome
     * depends on nothing the caller sent.
     */
    public static int __unpackFinishGetOfflineMsg(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Decodes a reply with one field: a list of OfflineMsgRecord, appended to records. The field
     * count must be at least 1. Each record decodes itself through its own unpackData, reading
     * from the shared buffer position.
     */
    public static int __unpackGetAppMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            // The minimum here is 1, because only the list field is read. A payload that declares
            // zero fields fails with a length error, and the method then returns -90006.
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // ensureCapacity runs only after the count has passed the range check. A count of 0
            // adds nothing and leaves records as it was.
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Uses the same decoding as __unpackGetAppMsg: one record list appended to records. The error
     * codes are the same: the node retcode first, then -90006 for an unreadable result int, then
     * the server code or -90006 for body errors.
     */
    public static int __unpackGetAssistantMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // An element count read as a negative int, which a large unsigned value would produce,
            // is caught by the < 0 check and becomes a length error.
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes the getAsstMsg reply into records. The layout matches the other single-list record
     * replies, so only the request side differs from __unpackGetAssistantMsg.
     */
    public static int __unpackGetAsstMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Existing entries in records are kept. Capacity is only raised so that the appends
            // below do not need to resize the list repeatedly.
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes the getAsstMsgBySenderDesc reply, which is a single list of records. No ordering is
     * imposed here: records keep the order in which they appear in the payload.
     */
    public static int __unpackGetAsstMsgBySenderDesc(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Reads two fields: the record list, then a tag-1 bool into isOver. isOver is set only after
     * every record has decoded, so on a decode failure it keeps the value the caller supplied,
     * while the records read so far stay in list.
     */
    public static int __unpackGetBusinessMsgs(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> list, BooleanHolder isOver) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            // A minimum of 2 is required because both the list and the isOver flag must be
            // present. A reply that declares only the list fails before any record is read.
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            list.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                list.add(t0);
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The flag is read right after the last record. Its position depends on each record's
            // unpackData consuming exactly its own bytes.
            isOver.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes a ChatRecord list into list, then a tag-2 long into lasttime. The field count must
     * be at least 2. lasttime stays unchanged if decoding stops anywhere in the list.
     */
    public static int __unpackGetChatList(ResponseNode _invoke_response_node, ArrayList<ChatRecord> list, LongHolder lasttime) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<ChatRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            list.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                ChatRecord t0 = new ChatRecord();
                t0.unpackData(_unpack_pb);
                list.add(t0);
            }
            //unpack uint64_t
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // This is the last field read. Once it is set, the whole reply has decoded, so a
            // return value of 0 here means both outputs are filled.
            lasttime.set(_unpack_pb.getLong());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes two maps, each a tag-5 field followed by an entry count and alternating keys and
     * values. Entries go into the caller's TreeMaps, so existing keys are overwritten and other
     * entries are kept. The string-keyed map is read before the long-keyed one.
     */
    public static int __unpackGetChatName(ResponseNode _invoke_response_node, TreeMap<String, String> uid2name, TreeMap<Long, String> gid2name) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack TreeMap<string, string>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The entry count is bounded the same way as list counts. A TreeMap needs no
            // pre-sizing, so there is no ensureCapacity call here.
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i = 0; i < _unpack_array_size_4; i++) {
                // Java evaluates put's arguments left to right, so the first getString is the key
                // and the second is the value. A key that repeats in the reply keeps only its last
                // name.
                uid2name.put(_unpack_pb.getString(), _unpack_pb.getString());
            }
            //unpack TreeMap<uint64_t, string>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_7 = _unpack_pb.getInt();
            if (_unpack_array_size_7 > 10485760 || _unpack_array_size_7 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i = 0; i < _unpack_array_size_7; i++) {
                // The long key is read and boxed before the name is read, following the same
                // left-to-right evaluation order. A repeated group id keeps the later name.
                gid2name.put(new Long(_unpack_pb.getLong()), _unpack_pb.getString());
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes a single long-to-string map into tmap, with a minimum field count of 1. The entries
     * read before a failure stay in the map.
     */
    public static int __unpackGetGroupChatName(ResponseNode _invoke_response_node, TreeMap<Long, String> tmap) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack TreeMap<uint64_t, string>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Each entry reads the key first, then the name. A truncated payload that stops
            // between the two still inserts nothing for that entry, because put is only called
            // once both are read.
            for (int i = 0; i < _unpack_array_size_4; i++) {
                tmap.put(new Long(_unpack_pb.getLong()), _unpack_pb.getString());
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes the getOfflineMessage reply: a record list appended to records, then isOver. Paging
     * callers that pass a new startIndex can reuse the list, and new pages are appended after the
     * earlier ones.
     */
    public static int __unpackGetOfflineMessage(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // An element count of 0 is valid and leaves records unchanged. isOver is then still
            // read from the next field.
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isOver.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes a single tag-2 int into count. A declared field count of 0 fails with a length
     * error, so count is set only when the server actually sends it.
     */
    public static int __unpackGetOfflineMsgCount(ResponseNode _invoke_response_node, IntHolder count) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack int32_t
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // getInt is used even though the tag is 2, the tag shared with longs. The width read
            // here must match what the server writes, because the tag cannot tell the two apart.
            count.set(_unpack_pb.getInt());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes the getOrgMsg reply, which is one record list appended to records. The minimum field
     * count is 1.
     */
    public static int __unpackGetOrgMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Same decoding as __unpackGetOrgMsg, for the request form that takes a list of groups. The
     * records from all groups arrive in one list, in payload order.
     */
    public static int __unpackGetOrgsMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes one string-to-string map into uid2name, with a minimum field count of 1. Its layout
     * matches the first map of __unpackGetChatName.
     */
    public static int __unpackGetSingleChatName(ResponseNode _invoke_response_node, TreeMap<String, String> uid2name) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack TreeMap<string, string>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The key is read before the value because of left-to-right argument evaluation. A
            // duplicate uid keeps the name that appears last in the payload.
            for (int i = 0; i < _unpack_array_size_4; i++) {
                uid2name.put(_unpack_pb.getString(), _unpack_pb.getString());
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes the records and then isOver for getSingleMsg. The field count must be at least 2. A
     * non-zero server code with a well-formed body still fills both outputs.
     */
    public static int __unpackGetSingleMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Appending, not replacing, lets repeated calls gather results into one list. A caller
            // that wants only this reply's records must pass an empty list.
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isOver.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes the same layout as __unpackGetSingleMsg. Whether seq or flag were left out of the
     * request does not change the shape of this reply.
     */
    public static int __unpackGetSingleMsgByType(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isOver.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Reads two tag-1 bools, isReceived then isRead, which requires a field count of at least 2.
     * If the second bool fails to decode, isReceived is already set while isRead keeps the
     * caller's value.
     */
    public static int __unpackGetSingleMsgStatus(ResponseNode _invoke_response_node, BooleanHolder isReceived, BooleanHolder isRead) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The order is fixed: the first bool goes to isReceived and the second to isRead.
            // Swapping these two reads would silently exchange their meanings, since both carry
            // tag 1.
            isReceived.set(_unpack_pb.getBoolean());
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isRead.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes records plus isOver for getSingleStorageMsg. The error handling and append behaviour
     * are the same as for the other record-and-flag replies.
     */
    public static int __unpackGetSingleStorageMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isOver.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes a single record list into records, with a minimum field count of 1. No paging flag
     * is part of this reply.
     */
    public static int __unpackGetSingleUnreadMsg(ResponseNode _invoke_response_node, ArrayList<OfflineMsgRecord> records) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<OfflineMsgRecord>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            records.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                OfflineMsgRecord t0 = new OfflineMsgRecord();
                t0.unpackData(_unpack_pb);
                records.add(t0);
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Decodes two string lists, appended to singleMask and then chatMask. Each list is
     * range-checked on its own. A failure in the second list leaves the first list filled.
     */
    public static int __unpackGetUserAllMask(ResponseNode _invoke_response_node, ArrayList<String> singleMask, ArrayList<String> chatMask) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack ArrayList<string>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Capacity is raised on the output list before strings are appended. Each string comes
            // straight from getString, with no per-element type tag to check.
            singleMask.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                singleMask.add(_unpack_pb.getString());
            }
            //unpack ArrayList<string>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_7 = _unpack_pb.getInt();
            if (_unpack_array_size_7 > 10485760 || _unpack_array_size_7 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The second count is checked independently of the first, so a large first list does
            // not relax the bound on the second.
            chatMask.ensureCapacity(_unpack_array_size_7);
            for (int i = 0; i < _unpack_array_size_7; i++) {
                chatMask.add(_unpack_pb.getString());
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Reads three fields: the tag-2 longs count and unused, then a tag-4 list of longs appended to
     * appId. The field count must be at least 3. Earlier holders stay set if a later field fails.
     */
    public static int __unpackGetUserClear(ResponseNode _invoke_response_node, LongHolder count, LongHolder unused, ArrayList<Long> appId) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            // A minimum of 3 covers both longs and the list. A reply that declares fewer fields
            // fails before count is set.
            if (_unpack_field_length < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack uint64_t
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            count.set(_unpack_pb.getLong());
            //unpack uint64_t
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            unused.set(_unpack_pb.getLong());
            //unpack ArrayList<uint64_t>
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _unpack_array_size_4 = _unpack_pb.getInt();
            if (_unpack_array_size_4 > 10485760 || _unpack_array_size_4 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            appId.ensureCapacity(_unpack_array_size_4);
            for (int i = 0; i < _unpack_array_size_4; i++) {
                // Each long is auto-boxed into appId. Elements carry no separate type tag inside
                // the list body.
                appId.add(_unpack_pb.getLong());
            }
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Reads two tag-1 bools into isAll and isUidMask, in that order, with a minimum field count of
     * 2.
     */
    public static int __unpackGetUserMask(ResponseNode _invoke_response_node, BooleanHolder isAll, BooleanHolder isUidMask) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            return -90006;
        }
        try {
            int _unpack_field_length = _unpack_pb.getByte();
            if (_unpack_field_length < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isAll.set(_unpack_pb.getBoolean());
            //unpack bool
            if (false == PackBuffer.matchType(_unpack_pb.getFieldType().baseType, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isUidMask.set(_unpack_pb.getBoolean());
        }
        catch (PackException _unpack_e) {
            if (0 == _unpack_result_code) {
                _unpack_result_code = -90006;
            }
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for hideGroupChat. It is structurally identical to __unpackDelGroupChat,
     * matching the identical request layouts.
     */
    public static int __unpackHideGroupChat(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for hideSingleChat. Only the leading int of the payload is read.
     */
    public static int __unpackHideSingleChat(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for setGroupTop. The reply does not echo back the new top state.
     */
    public static int __unpackSetGroupTop(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for setSingleTop. A failure to read the int maps to -90006, the same as
     * in every other decoder here.
     */
    public static int __unpackSetSingleTop(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for setUserClear, returning the node code, the server code, or -90006.
     */
    public static int __unpackSetUserClear(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for setUserClearAll. Its structure is the same as the other single-int
     * readers.
     */
    public static int __unpackSetUserClearAll(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Status-only decoder for setUserMask. The stored mask state can be read back through
     * getUserMask or getUserAllMask.
     */
    public static int __unpackSetUserMask(ResponseNode _invoke_response_node) {
        int _unpack_result_code = _invoke_response_node.getRetcode();
        if (0 != _unpack_result_code) {
            return _unpack_result_code;
        }
        PackBuffer _unpack_pb = new PackBuffer();
        _unpack_pb.setInBuffer(_invoke_response_node.getRspdata());
        try {
            _unpack_result_code = _unpack_pb.getInt();
        }
        catch (PackException _unpack_e) {
            _unpack_result_code = -90006;
        }
        return _unpack_result_code;
    }

    /**
     * Creates the shared client lazily with double-checked locking. The unlocked read avoids the
     * lock once the instance exists. The re-check under uniqLock_ stops two threads that both saw
     * null from creating two instances. The unlock sits in finally, so an exception during
     * construction still releases the lock.
     */
    public static OfflineMsgClient get() {
        if (uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        try {
            if (uniqInstance != null)
                return uniqInstance;
            uniqInstance = new OfflineMsgClient();
        } finally {
            uniqLock_.unlock();
        }
        // This read happens after the unlock. It is correct because the field is volatile and is
        // only ever changed from null to a single instance.
        return uniqInstance;
    }

    /**
     * Convenience overload that uses a timeout of 10000 and retry set to true. Every short
     * overload in this class uses these same defaults.
     */
    public boolean async_checkDelData(long uid, CheckDelDataCallback _callback) {
        return async_checkDelData(uid, _callback, 10000, true);
    }

    /**
     * Packs the arguments on the calling thread, then hands the bytes and the callback to
     * asyncCall. The boolean returned is asyncCall's result. No __unpack method is called on this
     * path.
     */
    public boolean async_checkDelData(long uid, CheckDelDataCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "checkDelData", __packCheckDelData(uid), _callback, timeout, retry);
    }

    public boolean async_clearGroupMsg(long gid, String uid, long msgId, ClearGroupMsgCallback _callback) {
        return async_clearGroupMsg(gid, uid, msgId, _callback, 10000, true);
    }

    /**
     * The request is serialised before asyncCall is entered. Any packing problem therefore
     * surfaces in the caller's thread rather than in the callback.
     */
    public boolean async_clearGroupMsg(long gid, String uid, long msgId, ClearGroupMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "clearGroupMsg", __packClearGroupMsg(gid, uid, msgId), _callback, timeout, retry);
    }

    public boolean async_clearSingleMsg(String toUid, String of, long msgId, ClearSingleMsgCallback _callback) {
        return async_clearSingleMsg(toUid, of, msgId, _callback, 10000, true);
    }

    public boolean async_clearSingleMsg(String toUid, String of, long msgId, ClearSingleMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "clearSingleMsg", __packClearSingleMsg(toUid, of, msgId), _callback, timeout, retry);
    }

    public boolean async_clearSingleUnreadMsgCount(String to, long count, long start, int strangerCount, ClearSingleUnreadMsgCountCallback _callback) {
        return async_clearSingleUnreadMsgCount(to, count, start, strangerCount, _callback, 10000, true);
    }

    public boolean async_clearSingleUnreadMsgCount(String to, long count, long start, int strangerCount, ClearSingleUnreadMsgCountCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "clearSingleUnreadMsgCount", __packClearSingleUnreadMsgCount(to, count, start, strangerCount), _callback, timeout, retry);
    }

    public boolean async_delGroupChat(long gid, DelGroupChatCallback _callback) {
        return async_delGroupChat(gid, _callback, 10000, true);
    }

    public boolean async_delGroupChat(long gid, DelGroupChatCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "delGroupChat", __packDelGroupChat(gid), _callback, timeout, retry);
    }

    /**
     * msgList is packed at once into a new array. Once the packing call has returned, the list is
     * no longer read by this method.
     */
    public boolean async_delGroupMsg(long gid, String uid, ArrayList<Long> msgList, DelGroupMsgCallback _callback) {
        return async_delGroupMsg(gid, uid, msgList, _callback, 10000, true);
    }

    public boolean async_delGroupMsg(long gid, String uid, ArrayList<Long> msgList, DelGroupMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "delGroupMsg", __packDelGroupMsg(gid, uid, msgList), _callback, timeout, retry);
    }

    public boolean async_delSingleChat(String to, DelSingleChatCallback _callback) {
        return async_delSingleChat(to, _callback, 10000, true);
    }

    public boolean async_delSingleChat(String to, DelSingleChatCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "delSingleChat", __packDelSingleChat(to), _callback, timeout, retry);
    }

    public boolean async_delSingleMsg(String toUid, String of, ArrayList<Long> msgList, DelSingleMsgCallback _callback) {
        return async_delSingleMsg(toUid, of, msgList, _callback, 10000, true);
    }

    public boolean async_delSingleMsg(String toUid, String of, ArrayList<Long> msgList, DelSingleMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "delSingleMsg", __packDelSingleMsg(toUid, of, msgList), _callback, timeout, retry);
    }

    /**
     * Sends the fixed single-byte empty request for finishGetOfflineMsg, with the default timeout
     * and retry.
     */
    public boolean async_finishGetOfflineMsg(FinishGetOfflineMsgCallback _callback) {
        return async_finishGetOfflineMsg(_callback, 10000, true);
    }

    public boolean async_finishGetOfflineMsg(FinishGetOfflineMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "finishGetOfflineMsg", __packFinishGetOfflineMsg(), _callback, timeout, retry);
    }

    public boolean async_getAppMsg(GetAppMsgCallback _callback) {
        return async_getAppMsg(_callback, 10000, true);
    }

    public boolean async_getAppMsg(GetAppMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getAppMsg", __packGetAppMsg(), _callback, timeout, retry);
    }

    public boolean async_getAssistantMsg(long appId, int flag, ArrayList<Long> list, boolean needRead, GetAssistantMsgCallback _callback) {
        return async_getAssistantMsg(appId, flag, list, needRead, _callback, 10000, true);
    }

    /**
     * The full overload lets a caller set the timeout and disable retry. Both values are passed
     * through unchanged to asyncCall.
     */
    public boolean async_getAssistantMsg(long appId, int flag, ArrayList<Long> list, boolean needRead, GetAssistantMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getAssistantMsg", __packGetAssistantMsg(appId, flag, list, needRead), _callback, timeout, retry);
    }

    public boolean async_getAsstMsg(long appId, int flag, String key, int number, ArrayList<Long> list, boolean needRead, GetAsstMsgCallback _callback) {
        return async_getAsstMsg(appId, flag, key, number, list, needRead, _callback, 10000, true);
    }

    public boolean async_getAsstMsg(long appId, int flag, String key, int number, ArrayList<Long> list, boolean needRead, GetAsstMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getAsstMsg", __packGetAsstMsg(appId, flag, key, number, list, needRead), _callback, timeout, retry);
    }

    public boolean async_getAsstMsgBySenderDesc(String key, long appId, int flag, String agroup, int width, ArrayList<Long> types, int senderType, GetAsstMsgBySenderDescCallback _callback) {
        return async_getAsstMsgBySenderDesc(key, appId, flag, agroup, width, types, senderType, _callback, 10000, true);
    }

    public boolean async_getAsstMsgBySenderDesc(String key, long appId, int flag, String agroup, int width, ArrayList<Long> types, int senderType, GetAsstMsgBySenderDescCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getAsstMsgBySenderDesc", __packGetAsstMsgBySenderDesc(key, appId, flag, agroup, width, types, senderType), _callback, timeout, retry);
    }

    public boolean async_getBusinessMsgs(ArrayList<String> uids, long beginStamp, int lenghts, GetBusinessMsgsCallback _callback) {
        return async_getBusinessMsgs(uids, beginStamp, lenghts, _callback, 10000, true);
    }

    public boolean async_getBusinessMsgs(ArrayList<String> uids, long beginStamp, int lenghts, GetBusinessMsgsCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getBusinessMsgs", __packGetBusinessMsgs(uids, beginStamp, lenghts), _callback, timeout, retry);
    }

    public boolean async_getChatList(long beginStamp, int lenghts, GetChatListCallback _callback) {
        return async_getChatList(beginStamp, lenghts, _callback, 10000, true);
    }

    public boolean async_getChatList(long beginStamp, int lenghts, GetChatListCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getChatList", __packGetChatList(beginStamp, lenghts), _callback, timeout, retry);
    }

    public boolean async_getChatName(ArrayList<String> uids, ArrayList<Long> gids, GetChatNameCallback _callback) {
        return async_getChatName(uids, gids, _callback, 10000, true);
    }

    public boolean async_getChatName(ArrayList<String> uids, ArrayList<Long> gids, GetChatNameCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getChatName", __packGetChatName(uids, gids), _callback, timeout, retry);
    }

    public boolean async_getGroupChatName(ArrayList<Long> gids, GetGroupChatNameCallback _callback) {
        return async_getGroupChatName(gids, _callback, 10000, true);
    }

    public boolean async_getGroupChatName(ArrayList<Long> gids, GetGroupChatNameCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getGroupChatName", __packGetGroupChatName(gids), _callback, timeout, retry);
    }

    /**
     * Async form of the paged offline fetch. The startIndex and reqCount values are packed exactly
     * as in the blocking form.
     */
    public boolean async_getOfflineMessage(int startIndex, int reqCount, GetOfflineMessageCallback _callback) {
        return async_getOfflineMessage(startIndex, reqCount, _callback, 10000, true);
    }

    public boolean async_getOfflineMessage(int startIndex, int reqCount, GetOfflineMessageCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getOfflineMessage", __packGetOfflineMessage(startIndex, reqCount), _callback, timeout, retry);
    }

    public boolean async_getOfflineMsgCount(GetOfflineMsgCountCallback _callback) {
        return async_getOfflineMsgCount(_callback, 10000, true);
    }

    public boolean async_getOfflineMsgCount(GetOfflineMsgCountCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getOfflineMsgCount", __packGetOfflineMsgCount(), _callback, timeout, retry);
    }

    public boolean async_getOrgMsg(long clientMsgId, String uid, long msgId, int lenght, GetOrgMsgCallback _callback) {
        return async_getOrgMsg(clientMsgId, uid, msgId, lenght, _callback, 10000, true);
    }

    public boolean async_getOrgMsg(long clientMsgId, String uid, long msgId, int lenght, GetOrgMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getOrgMsg", __packGetOrgMsg(clientMsgId, uid, msgId, lenght), _callback, timeout, retry);
    }

    public boolean async_getOrgsMsg(ArrayList<Long> gids, String uid, long msgId, int lenght, GetOrgsMsgCallback _callback) {
        return async_getOrgsMsg(gids, uid, msgId, lenght, _callback, 10000, true);
    }

    public boolean async_getOrgsMsg(ArrayList<Long> gids, String uid, long msgId, int lenght, GetOrgsMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getOrgsMsg", __packGetOrgsMsg(gids, uid, msgId, lenght), _callback, timeout, retry);
    }

    public boolean async_getSingleChatName(ArrayList<String> uids, GetSingleChatNameCallback _callback) {
        return async_getSingleChatName(uids, _callback, 10000, true);
    }

    public boolean async_getSingleChatName(ArrayList<String> uids, GetSingleChatNameCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getSingleChatName", __packGetSingleChatName(uids), _callback, timeout, retry);
    }

    public boolean async_getSingleMsg(String uid, long clientMsgId, int number, boolean needRead, GetSingleMsgCallback _callback) {
        return async_getSingleMsg(uid, clientMsgId, number, needRead, _callback, 10000, true);
    }

    public boolean async_getSingleMsg(String uid, long clientMsgId, int number, boolean needRead, GetSingleMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getSingleMsg", __packGetSingleMsg(uid, clientMsgId, number, needRead), _callback, timeout, retry);
    }

    /**
     * Passing -1 for both seq and flag packs a three-field request, as traced in
     * __packGetSingleMsgByType.
     */
    public boolean async_getSingleMsgByType(String uid, long clientMsgId, int lenght, int seq, int flag, GetSingleMsgByTypeCallback _callback) {
        return async_getSingleMsgByType(uid, clientMsgId, lenght, seq, flag, _callback, 10000, true);
    }

    public boolean async_getSingleMsgByType(String uid, long clientMsgId, int lenght, int seq, int flag, GetSingleMsgByTypeCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getSingleMsgByType", __packGetSingleMsgByType(uid, clientMsgId, lenght, seq, flag), _callback, timeout, retry);
    }

    public boolean async_getSingleMsgStatus(long clientMsgId, GetSingleMsgStatusCallback _callback) {
        return async_getSingleMsgStatus(clientMsgId, _callback, 10000, true);
    }

    public boolean async_getSingleMsgStatus(long clientMsgId, GetSingleMsgStatusCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getSingleMsgStatus", __packGetSingleMsgStatus(clientMsgId), _callback, timeout, retry);
    }

    public boolean async_getSingleStorageMsg(String uid, long msgId, int limit, boolean needRead, GetSingleStorageMsgCallback _callback) {
        return async_getSingleStorageMsg(uid, msgId, limit, needRead, _callback, 10000, true);
    }

    public boolean async_getSingleStorageMsg(String uid, long msgId, int limit, boolean needRead, GetSingleStorageMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getSingleStorageMsg", __packGetSingleStorageMsg(uid, msgId, limit, needRead), _callback, timeout, retry);
    }

    public boolean async_getSingleUnreadMsg(GetSingleUnreadMsgCallback _callback) {
        return async_getSingleUnreadMsg(_callback, 10000, true);
    }

    public boolean async_getSingleUnreadMsg(GetSingleUnreadMsgCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getSingleUnreadMsg", __packGetSingleUnreadMsg(), _callback, timeout, retry);
    }

    public boolean async_getUserAllMask(GetUserAllMaskCallback _callback) {
        return async_getUserAllMask(_callback, 10000, true);
    }

    public boolean async_getUserAllMask(GetUserAllMaskCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getUserAllMask", __packGetUserAllMask(), _callback, timeout, retry);
    }

    public boolean async_getUserClear(int type, long unused, GetUserClearCallback _callback) {
        return async_getUserClear(type, unused, _callback, 10000, true);
    }

    /**
     * The value named unused is sent to the service as the second request field. It has no
     * counterpart among the async arguments beyond the callback.
     */
    public boolean async_getUserClear(int type, long unused, GetUserClearCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getUserClear", __packGetUserClear(type, unused), _callback, timeout, retry);
    }

    public boolean async_getUserMask(String toUid, GetUserMaskCallback _callback) {
        return async_getUserMask(toUid, _callback, 10000, true);
    }

    public boolean async_getUserMask(String toUid, GetUserMaskCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "getUserMask", __packGetUserMask(toUid), _callback, timeout, retry);
    }

    public boolean async_hideGroupChat(long gid, HideGroupChatCallback _callback) {
        return async_hideGroupChat(gid, _callback, 10000, true);
    }

    public boolean async_hideGroupChat(long gid, HideGroupChatCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "hideGroupChat", __packHideGroupChat(gid), _callback, timeout, retry);
    }

    public boolean async_hideSingleChat(String to, HideSingleChatCallback _callback) {
        return async_hideSingleChat(to, _callback, 10000, true);
    }

    public boolean async_hideSingleChat(String to, HideSingleChatCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "hideSingleChat", __packHideSingleChat(to), _callback, timeout, retry);
    }

    public boolean async_setGroupTop(long gid, String to, boolean isTop, SetGroupTopCallback _callback) {
        return async_setGroupTop(gid, to, isTop, _callback, 10000, true);
    }

    public boolean async_setGroupTop(long gid, String to, boolean isTop, SetGroupTopCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "setGroupTop", __packSetGroupTop(gid, to, isTop), _callback, timeout, retry);
    }

    public boolean async_setSingleTop(String toUid, String to, boolean isTop, SetSingleTopCallback _callback) {
        return async_setSingleTop(toUid, to, isTop, _callback, 10000, true);
    }

    public boolean async_setSingleTop(String toUid, String to, boolean isTop, SetSingleTopCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "setSingleTop", __packSetSingleTop(toUid, to, isTop), _callback, timeout, retry);
    }

    public boolean async_setUserClear(int type, ArrayList<Long> gids, String uid, long msgId, SetUserClearCallback _callback) {
        return async_setUserClear(type, gids, uid, msgId, _callback, 10000, true);
    }

    public boolean async_setUserClear(int type, ArrayList<Long> gids, String uid, long msgId, SetUserClearCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "setUserClear", __packSetUserClear(type, gids, uid, msgId), _callback, timeout, retry);
    }

    public boolean async_setUserClearAll(int type, long unused, SetUserClearAllCallback _callback) {
        return async_setUserClearAll(type, unused, _callback, 10000, true);
    }

    public boolean async_setUserClearAll(int type, long unused, SetUserClearAllCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "setUserClearAll", __packSetUserClearAll(type, unused), _callback, timeout, retry);
    }

    public boolean async_setUserMask(String to, boolean isMask, SetUserMaskCallback _callback) {
        return async_setUserMask(to, isMask, _callback, 10000, true);
    }

    /**
     * This is the last async wrapper. Like the others, it differs from its blocking counterpart
     * only in using asyncCall and a callback instead of invoke and an unpacker.
     */
    public boolean async_setUserMask(String to, boolean isMask, SetUserMaskCallback _callback, int timeout, boolean retry) {
        return asyncCall("OfflineMsg", "setUserMask", __packSetUserMask(to, isMask), _callback, timeout, retry);
    }

    /**
     * Blocking form. msgId and list are outputs filled by __unpackCheckDelData, and the int
     * returned is the status, 0 on success.
     */
    public int checkDelData(long uid, LongHolder msgId, ArrayList<DelMessage> list) {
        return checkDelData(uid, msgId, list, 10000, true);
    }

    /**
     * The ResponseNode from invoke goes straight into the unpacker. The "checkDelData" name, the
     * pack method and the unpack method must all refer to the same operation, or the reply will be
     * parsed with the wrong layout.
     */
    public int checkDelData(long uid, LongHolder msgId, ArrayList<DelMessage> list, int timeout, boolean retry) {
        return __unpackCheckDelData(invoke("OfflineMsg", "checkDelData", __packCheckDelData(uid), timeout, retry), msgId, list);
    }

    public int clearGroupMsg(long gid, String uid, long msgId) {
        return clearGroupMsg(gid, uid, msgId, 10000, true);
    }

    /**
     * Returns only a status. The three request values are not echoed back by
     * __unpackClearGroupMsg.
     */
    public int clearGroupMsg(long gid, String uid, long msgId, int timeout, boolean retry) {
        return __unpackClearGroupMsg(invoke("OfflineMsg", "clearGroupMsg", __packClearGroupMsg(gid, uid, msgId), timeout, retry));
    }

    public int clearSingleMsg(String toUid, String of, long msgId) {
        return clearSingleMsg(toUid, of, msgId, 10000, true);
    }

    public int clearSingleMsg(String toUid, String of, long msgId, int timeout, boolean retry) {
        return __unpackClearSingleMsg(invoke("OfflineMsg", "clearSingleMsg", __packClearSingleMsg(toUid, of, msgId), timeout, retry));
    }

    public int clearSingleUnreadMsgCount(String to, long count, long start, int strangerCount) {
        return clearSingleUnreadMsgCount(to, count, start, strangerCount, 10000, true);
    }

    public int clearSingleUnreadMsgCount(String to, long count, long start, int strangerCount, int timeout, boolean retry) {
        return __unpackClearSingleUnreadMsgCount(invoke("OfflineMsg", "clearSingleUnreadMsgCount", __packClearSingleUnreadMsgCount(to, count, start, strangerCount), timeout, retry));
    }

    public int delGroupChat(long gid) {
        return delGroupChat(gid, 10000, true);
    }

    public int delGroupChat(long gid, int timeout, boolean retry) {
        return __unpackDelGroupChat(invoke("OfflineMsg", "delGroupChat", __packDelGroupChat(gid), timeout, retry));
    }

    public int delGroupMsg(long gid, String uid, ArrayList<Long> msgList) {
        return delGroupMsg(gid, uid, msgList, 10000, true);
    }

    /**
     * Sends the message ids and returns one overall code. A null msgList is accepted and sent as
     * the one-byte null marker.
     */
    public int delGroupMsg(long gid, String uid, ArrayList<Long> msgList, int timeout, boolean retry) {
        return __unpackDelGroupMsg(invoke("OfflineMsg", "delGroupMsg", __packDelGroupMsg(gid, uid, msgList), timeout, retry));
    }

    public int delSingleChat(String to) {
        return delSingleChat(to, 10000, true);
    }

    public int delSingleChat(String to, int timeout, boolean retry) {
        return __unpackDelSingleChat(invoke("OfflineMsg", "delSingleChat", __packDelSingleChat(to), timeout, retry));
    }

    public int delSingleMsg(String toUid, String of, ArrayList<Long> msgList) {
        return delSingleMsg(toUid, of, msgList, 10000, true);
    }

    public int delSingleMsg(String toUid, String of, ArrayList<Long> msgList, int timeout, boolean retry) {
        return __unpackDelSingleMsg(invoke("OfflineMsg", "delSingleMsg", __packDelSingleMsg(toUid, of, msgList), timeout, retry));
    }

    public int finishGetOfflineMsg() {
        return finishGetOfflineMsg(10000, true);
    }

    public int finishGetOfflineMsg(int timeout, boolean retry) {
        return __unpackFinishGetOfflineMsg(invoke("OfflineMsg", "finishGetOfflineMsg", __packFinishGetOfflineMsg(), timeout, retry));
    }

    /**
     * records is appended to. Pass an empty list to get only this reply's records.
     */
    public int getAppMsg(ArrayList<OfflineMsgRecord> records) {
        return getAppMsg(records, 10000, true);
    }

    public int getAppMsg(ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetAppMsg(invoke("OfflineMsg", "getAppMsg", __packGetAppMsg(), timeout, retry), records);
    }

    public int getAssistantMsg(long appId, int flag, ArrayList<Long> list, boolean needRead, ArrayList<OfflineMsgRecord> records) {
        return getAssistantMsg(appId, flag, list, needRead, records, 10000, true);
    }

    public int getAssistantMsg(long appId, int flag, ArrayList<Long> list, boolean needRead, ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetAssistantMsg(invoke("OfflineMsg", "getAssistantMsg", __packGetAssistantMsg(appId, flag, list, needRead), timeout, retry), records);
    }

    public int getAsstMsg(long appId, int flag, String key, int number, ArrayList<Long> list, boolean needRead, ArrayList<OfflineMsgRecord> records) {
        return getAsstMsg(appId, flag, key, number, list, needRead, records, 10000, true);
    }

    public int getAsstMsg(long appId, int flag, String key, int number, ArrayList<Long> list, boolean needRead, ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetAsstMsg(invoke("OfflineMsg", "getAsstMsg", __packGetAsstMsg(appId, flag, key, number, list, needRead), timeout, retry), records);
    }

    public int getAsstMsgBySenderDesc(String key, long appId, int flag, String agroup, int width, ArrayList<Long> types, int senderType, ArrayList<OfflineMsgRecord> records) {
        return getAsstMsgBySenderDesc(key, appId, flag, agroup, width, types, senderType, records, 10000, true);
    }

    public int getAsstMsgBySenderDesc(String key, long appId, int flag, String agroup, int width, ArrayList<Long> types, int senderType, ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetAsstMsgBySenderDesc(invoke("OfflineMsg", "getAsstMsgBySenderDesc", __packGetAsstMsgBySenderDesc(key, appId, flag, agroup, width, types, senderType), timeout, retry), records);
    }

    /**
     * Blocking paged fetch. list receives records, and isOver is written only if the whole reply
     * decodes, so it should be initialised before the call.
     */
    public int getBusinessMsgs(ArrayList<String> uids, long beginStamp, int lenghts, ArrayList<OfflineMsgRecord> list, BooleanHolder isOver) {
        return getBusinessMsgs(uids, beginStamp, lenghts, list, isOver, 10000, true);
    }

    public int getBusinessMsgs(ArrayList<String> uids, long beginStamp, int lenghts, ArrayList<OfflineMsgRecord> list, BooleanHolder isOver, int timeout, boolean retry) {
        return __unpackGetBusinessMsgs(invoke("OfflineMsg", "getBusinessMsgs", __packGetBusinessMsgs(uids, beginStamp, lenghts), timeout, retry), list, isOver);
    }

    public int getChatList(long beginStamp, int lenghts, ArrayList<ChatRecord> list, LongHolder lasttime) {
        return getChatList(beginStamp, lenghts, list, lasttime, 10000, true);
    }

    /**
     * lasttime is filled only after every ChatRecord decodes. A non-zero return can still come
     * with some records already added to list.
     */
    public int getChatList(long beginStamp, int lenghts, ArrayList<ChatRecord> list, LongHolder lasttime, int timeout, boolean retry) {
        return __unpackGetChatList(invoke("OfflineMsg", "getChatList", __packGetChatList(beginStamp, lenghts), timeout, retry), list, lasttime);
    }

    public int getChatName(ArrayList<String> uids, ArrayList<Long> gids, TreeMap<String, String> uid2name, TreeMap<Long, String> gid2name) {
        return getChatName(uids, gids, uid2name, gid2name, 10000, true);
    }

    /**
     * Both maps are filled from one reply. A decode failure partway through the second map leaves
     * the first map complete.
     */
    public int getChatName(ArrayList<String> uids, ArrayList<Long> gids, TreeMap<String, String> uid2name, TreeMap<Long, String> gid2name, int timeout, boolean retry) {
        return __unpackGetChatName(invoke("OfflineMsg", "getChatName", __packGetChatName(uids, gids), timeout, retry), uid2name, gid2name);
    }

    public int getGroupChatName(ArrayList<Long> gids, TreeMap<Long, String> gid2name) {
        return getGroupChatName(gids, gid2name, 10000, true);
    }

    public int getGroupChatName(ArrayList<Long> gids, TreeMap<Long, String> gid2name, int timeout, boolean retry) {
        return __unpackGetGroupChatName(invoke("OfflineMsg", "getGroupChatName", __packGetGroupChatName(gids), timeout, retry), gid2name);
    }

    public int getOfflineMessage(int startIndex, int reqCount, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        return getOfflineMessage(startIndex, reqCount, records, isOver, 10000, true);
    }

    /**
     * With the defaults, this blocks for up to the 10000 timeout passed to invoke before the
     * unpacker reports the node's failure code.
     */
    public int getOfflineMessage(int startIndex, int reqCount, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver, int timeout, boolean retry) {
        return __unpackGetOfflineMessage(invoke("OfflineMsg", "getOfflineMessage", __packGetOfflineMessage(startIndex, reqCount), timeout, retry), records, isOver);
    }

    public int getOfflineMsgCount(IntHolder count) {
        return getOfflineMsgCount(count, 10000, true);
    }

    /**
     * count is set only when the reply declares at least one field and the int decodes. Check the
     * return value before using it.
     */
    public int getOfflineMsgCount(IntHolder count, int timeout, boolean retry) {
        return __unpackGetOfflineMsgCount(invoke("OfflineMsg", "getOfflineMsgCount", __packGetOfflineMsgCount(), timeout, retry), count);
    }

    public int getOrgMsg(long clientMsgId, String uid, long msgId, int lenght, ArrayList<OfflineMsgRecord> records) {
        return getOrgMsg(clientMsgId, uid, msgId, lenght, records, 10000, true);
    }

    public int getOrgMsg(long clientMsgId, String uid, long msgId, int lenght, ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetOrgMsg(invoke("OfflineMsg", "getOrgMsg", __packGetOrgMsg(clientMsgId, uid, msgId, lenght), timeout, retry), records);
    }

    public int getOrgsMsg(ArrayList<Long> gids, String uid, long msgId, int lenght, ArrayList<OfflineMsgRecord> records) {
        return getOrgsMsg(gids, uid, msgId, lenght, records, 10000, true);
    }

    public int getOrgsMsg(ArrayList<Long> gids, String uid, long msgId, int lenght, ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetOrgsMsg(invoke("OfflineMsg", "getOrgsMsg", __packGetOrgsMsg(gids, uid, msgId, lenght), timeout, retry), records);
    }

    public int getSingleChatName(ArrayList<String> uids, TreeMap<String, String> uid2name) {
        return getSingleChatName(uids, uid2name, 10000, true);
    }

    public int getSingleChatName(ArrayList<String> uids, TreeMap<String, String> uid2name, int timeout, boolean retry) {
        return __unpackGetSingleChatName(invoke("OfflineMsg", "getSingleChatName", __packGetSingleChatName(uids), timeout, retry), uid2name);
    }

    public int getSingleMsg(String uid, long clientMsgId, int number, boolean needRead, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        return getSingleMsg(uid, clientMsgId, number, needRead, records, isOver, 10000, true);
    }

    public int getSingleMsg(String uid, long clientMsgId, int number, boolean needRead, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver, int timeout, boolean retry) {
        return __unpackGetSingleMsg(invoke("OfflineMsg", "getSingleMsg", __packGetSingleMsg(uid, clientMsgId, number, needRead), timeout, retry), records, isOver);
    }

    /**
     * Pass -1 for seq and flag to leave them out of the request. A seq of -1 is still sent
     * whenever flag is something other than -1.
     */
    public int getSingleMsgByType(String uid, long clientMsgId, int lenght, int seq, int flag, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        return getSingleMsgByType(uid, clientMsgId, lenght, seq, flag, records, isOver, 10000, true);
    }

    public int getSingleMsgByType(String uid, long clientMsgId, int lenght, int seq, int flag, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver, int timeout, boolean retry) {
        return __unpackGetSingleMsgByType(invoke("OfflineMsg", "getSingleMsgByType", __packGetSingleMsgByType(uid, clientMsgId, lenght, seq, flag), timeout, retry), records, isOver);
    }

    public int getSingleMsgStatus(long clientMsgId, BooleanHolder isReceived, BooleanHolder isRead) {
        return getSingleMsgStatus(clientMsgId, isReceived, isRead, 10000, true);
    }

    /**
     * The two holders are filled in a fixed order, isReceived before isRead. A partly decoded
     * reply can leave only the first one set.
     */
    public int getSingleMsgStatus(long clientMsgId, BooleanHolder isReceived, BooleanHolder isRead, int timeout, boolean retry) {
        return __unpackGetSingleMsgStatus(invoke("OfflineMsg", "getSingleMsgStatus", __packGetSingleMsgStatus(clientMsgId), timeout, retry), isReceived, isRead);
    }

    public int getSingleStorageMsg(String uid, long msgId, int limit, boolean needRead, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver) {
        return getSingleStorageMsg(uid, msgId, limit, needRead, records, isOver, 10000, true);
    }

    public int getSingleStorageMsg(String uid, long msgId, int limit, boolean needRead, ArrayList<OfflineMsgRecord> records, BooleanHolder isOver, int timeout, boolean retry) {
        return __unpackGetSingleStorageMsg(invoke("OfflineMsg", "getSingleStorageMsg", __packGetSingleStorageMsg(uid, msgId, limit, needRead), timeout, retry), records, isOver);
    }

    public int getSingleUnreadMsg(ArrayList<OfflineMsgRecord> records) {
        return getSingleUnreadMsg(records, 10000, true);
    }

    /**
     * Fetches unread records with no request arguments, appending them to the caller's list.
     */
    public int getSingleUnreadMsg(ArrayList<OfflineMsgRecord> records, int timeout, boolean retry) {
        return __unpackGetSingleUnreadMsg(invoke("OfflineMsg", "getSingleUnreadMsg", __packGetSingleUnreadMsg(), timeout, retry), records);
    }

    public int getUserAllMask(ArrayList<String> singleMask, ArrayList<String> chatMask) {
        return getUserAllMask(singleMask, chatMask, 10000, true);
    }

    /**
     * The two mask lists are filled in order, singleMask then chatMask. Both are appended to, not
     * cleared.
     */
    public int getUserAllMask(ArrayList<String> singleMask, ArrayList<String> chatMask, int timeout, boolean retry) {
        return __unpackGetUserAllMask(invoke("OfflineMsg", "getUserAllMask", __packGetUserAllMask(), timeout, retry), singleMask, chatMask);
    }

    /**
     * The request argument unused and the output holder unused1 are separate values. The first is
     * sent to the service, and the second receives the second long of the reply.
     */
    public int getUserClear(int type, long unused, LongHolder count, LongHolder unused1, ArrayList<Long> appId) {
        return getUserClear(type, unused, count, unused1, appId, 10000, true);
    }

    /**
     * The parameters are passed on by position: count, unused1 and appId map to the unpacker's
     * count, unused and appId.
     */
    public int getUserClear(int type, long unused, LongHolder count, LongHolder unused1, ArrayList<Long> appId, int timeout, boolean retry) {
        return __unpackGetUserClear(invoke("OfflineMsg", "getUserClear", __packGetUserClear(type, unused), timeout, retry), count, unused1, appId);
    }

    public int getUserMask(String toUid, BooleanHolder isAll, BooleanHolder isUidMask) {
        return getUserMask(toUid, isAll, isUidMask, 10000, true);
    }

    /**
     * isAll and isUidMask receive the two bools of the reply, in that order.
     */
    public int getUserMask(String toUid, BooleanHolder isAll, BooleanHolder isUidMask, int timeout, boolean retry) {
        return __unpackGetUserMask(invoke("OfflineMsg", "getUserMask", __packGetUserMask(toUid), timeout, retry), isAll, isUidMask);
    }

    public int hideGroupChat(long gid) {
        return hideGroupChat(gid, 10000, true);
    }

    public int hideGroupChat(long gid, int timeout, boolean retry) {
        return __unpackHideGroupChat(invoke("OfflineMsg", "hideGroupChat", __packHideGroupChat(gid), timeout, retry));
    }

    public int hideSingleChat(String to) {
        return hideSingleChat(to, 10000, true);
    }

    public int hideSingleChat(String to, int timeout, boolean retry) {
        return __unpackHideSingleChat(invoke("OfflineMsg", "hideSingleChat", __packHideSingleChat(to), timeout, retry));
    }

    public int setGroupTop(long gid, String to, boolean isTop) {
        return setGroupTop(gid, to, isTop, 10000, true);
    }

    public int setGroupTop(long gid, String to, boolean isTop, int timeout, boolean retry) {
        return __unpackSetGroupTop(invoke("OfflineMsg", "setGroupTop", __packSetGroupTop(gid, to, isTop), timeout, retry));
    }

    public int setSingleTop(String toUid, String to, boolean isTop) {
        return setSingleTop(toUid, to, isTop, 10000, true);
    }

    public int setSingleTop(String toUid, String to, boolean isTop, int timeout, boolean retry) {
        return __unpackSetSingleTop(invoke("OfflineMsg", "setSingleTop", __packSetSingleTop(toUid, to, isTop), timeout, retry));
    }

    public int setUserClear(int type, ArrayList<Long> gids, String uid, long msgId) {
        return setUserClear(type, gids, uid, msgId, 10000, true);
    }

    /**
     * gids may be null, and is then packed as the one-byte null marker after its two tags.
     */
    public int setUserClear(int type, ArrayList<Long> gids, String uid, long msgId, int timeout, boolean retry) {
        return __unpackSetUserClear(invoke("OfflineMsg", "setUserClear", __packSetUserClear(type, gids, uid, msgId), timeout, retry));
    }

    public int setUserClearAll(int type, long unused) {
        return setUserClearAll(type, unused, 10000, true);
    }

    /**
     * Packs the same bytes as getUserClear for equal arguments, but under the method name
     * "setUserClearAll".
     */
    public int setUserClearAll(int type, long unused, int timeout, boolean retry) {
        return __unpackSetUserClearAll(invoke("OfflineMsg", "setUserClearAll", __packSetUserClearAll(type, unused), timeout, retry));
    }

    public int setUserMask(String to, boolean isMask) {
        return setUserMask(to, isMask, 10000, true);
    }

    /**
     * This is the last blocking wrapper, and it returns only the status from __unpackSetUserMask.
     * The mask value sent is not read back here.
     */
    public int setUserMask(String to, boolean isMask, int timeout, boolean retry) {
        return __unpackSetUserMask(invoke("OfflineMsg", "setUserMask", __packSetUserMask(to, isMask), timeout, retry));
    }
}
