/*
 * Encodes requests for, and decodes replies from, the remote methods of the service named
 * "IosToken". Each remote method has a static __pack method that builds the request bytes and a
 * static __unpack method that turns a ResponseNode into an int result code, filling any holders or
 * lists the caller passed. Instance methods, reached through the single instance from get(), pair
 * the two. Sync overloads hand the packed bytes to the inherited invoke and unpack its response.
 * Async overloads hand the bytes to asyncCall with a callback whose __process runs the same unpack
 * method. Request bodies start with a field-count byte followed by a type tag byte before each
 * value; response bodies start with an int result, then a field count and tagged fields.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.ShortHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall, which every instance method below uses with the service name
 * "IosToken" and a method name that must match the remote side.
 */
public class IosTokenClient extends AaceInvoker {

    /**
     * The buffer is a fixed 3 bytes: the field count 1, the tag byte 1 that this file always
     * writes before a bool, and the bool itself, which therefore takes one byte.
     */
    public static byte[] __packSetSoundType(boolean isOpen) {
        PackBuffer _oa = new PackBuffer();
        byte[] _obs = new byte[3];
        // resetOutBuff points the packer at _obs, so the writes below fill the very array that is
        // returned.
        _oa.resetOutBuff(_obs);
        _oa.packByte((byte)1);
        _oa.packByte((byte)1);
        _oa.packBool(isOpen);
        return _obs;
    }

    /**
     * A nonzero transport return code is passed through unchanged; otherwise the first int of the
     * body is the result, and -90006 is returned when even that int can't be read.
     */
    public static int __unpackSetSoundType(ResponseNode _ri) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
        } catch (PackException e) {
            _local_ret_ = -90006;
        }
        return _local_ret_;
    }

    /**
     * A single zero byte, which is a request with a field count of zero.
     */
    public static byte[] __packGetSoundType() {
        return new byte[1];
    }

    /**
     * isOpen is set only when the result int, a field count of at least 1 and a bool-tagged value
     * all decode; on any failure the holder keeps whatever it held before.
     */
    public static int __unpackGetSoundType(ResponseNode _ri, BooleanHolder isOpen) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
            // A count below 1 means the reply carries no value, which is treated as a length error
            // rather than left silently unset.
            if (_oa.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The value must carry tag 1, the tag this file pairs with bools on the way out.
            if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isOpen.setValue(_oa.unpackBool());
        } catch (PackException e) {
            // A nonzero result the server already sent is kept, since it explains the missing
            // field better. -90006 replaces it only when the result was 0 or the result int itself
            // failed to read, leaving the initial 0.
            if (_local_ret_ == 0) {
                _local_ret_ = -90006;
            }
        }
        return _local_ret_;
    }

    /**
     * sizeOfInt depends on the value, so the buffer is sized per call. Two extra bytes hold the
     * field count and the tag 2 that this file writes before shorts and ints.
     */
    public static byte[] __packSetPushType(int pushType) {
        PackBuffer _oa = new PackBuffer();
        byte[] _obs = new byte[PackBuffer.sizeOfInt(pushType) + 2];
        _oa.resetOutBuff(_obs);
        _oa.packByte((byte)1);
        _oa.packByte((byte)2);
        _oa.packInt(pushType);
        return _obs;
    }

    public static int __unpackSetPushType(ResponseNode _ri) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
        } catch (PackException e) {
            _local_ret_ = -90006;
        }
        return _local_ret_;
    }

    public static byte[] __packGetPushType() {
        return new byte[1];
    }

    /**
     * Same decoding as __unpackGetSoundType, but the value must be tagged 2 and is read as an int.
     */
    public static int __unpackGetPushType(ResponseNode _ri, IntHolder pushType) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
            if (_oa.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            pushType.setValue(_oa.unpackInt());
        } catch (PackException e) {
            if (_local_ret_ == 0) {
                _local_ret_ = -90006;
            }
        }
        return _local_ret_;
    }

    /**
     * The field count byte tells the receiver how many of the five fields follow, so trailing
     * fields can be dropped from the end but never from the middle.
     */
    public static byte[] __packUploadDevToken(String token, short lang, short appType, short isInside, int phoneType) {
        PackBuffer _oa = new PackBuffer();
        byte _local_len_ = 5;
        // trailing fields that still hold their default value are left out
        if (phoneType == 0) {
            _local_len_ = 4;
            if (isInside == -1) {
                _local_len_--;
                if (appType == 0) {
                    _local_len_--;
                    if (lang == 0) {
                        _local_len_--;
                    }
                }
            }
        }
        // The 2 covers the count byte and the token's tag byte.
        int _local_size_ = PackBuffer.sizeOfString(token) + 2;
        // Each further field adds one tag byte plus its value size. This nesting must match the
        // packing nest below field for field, or the array would be too short or have unused bytes
        // at the end.
        if (_local_len_ != 1) {
            _local_size_++;
            _local_size_ += PackBuffer.sizeOfShort(lang);
            if (_local_len_ != 2) {
                _local_size_++;
                _local_size_ += PackBuffer.sizeOfShort(appType);
                if (_local_len_ != 3) {
                    _local_size_++;
                    _local_size_ += PackBuffer.sizeOfShort(isInside);
                    if (_local_len_ != 4) {
                        _local_size_++;
                        _local_size_ += PackBuffer.sizeOfInt(phoneType);
                    }
                }
            }
        }
        byte[] _obs = new byte[_local_size_];
        _oa.resetOutBuff(_obs);
        // The count goes first so the receiver knows where the body ends.
        _oa.packByte(_local_len_);
        _oa.packByte((byte)3);
        _oa.packString(token);
        // Shorts and the int phoneType share tag 2, so the receiver tells them apart only by
        // position.
        if (_local_len_ != 1) {
            _oa.packByte((byte)2);
            _oa.packShort(lang);
            if (_local_len_ != 2) {
                _oa.packByte((byte)2);
                _oa.packShort(appType);
                if (_local_len_ != 3) {
                    _oa.packByte((byte)2);
                    _oa.packShort(isInside);
                    if (_local_len_ != 4) {
                        _oa.packByte((byte)2);
                        _oa.packInt(phoneType);
                    }
                }
            }
        }
        return _obs;
    }

    public static int __unpackUploadDevToken(ResponseNode _ri) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
        } catch (PackException e) {
            _local_ret_ = -90006;
        }
        return _local_ret_;
    }

    /**
     * Same three-part layout as __packSetPushType: count 1, tag 2, then the int.
     */
    public static byte[] __packUpdatePushNum(int pushNum) {
        PackBuffer _oa = new PackBuffer();
        byte[] _obs = new byte[PackBuffer.sizeOfInt(pushNum) + 2];
        _oa.resetOutBuff(_obs);
        _oa.packByte((byte)1);
        _oa.packByte((byte)2);
        _oa.packInt(pushNum);
        return _obs;
    }

    public static int __unpackUpdatePushNum(ResponseNode _ri) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
        } catch (PackException e) {
            _local_ret_ = -90006;
        }
        return _local_ret_;
    }

    /**
     * Request with a field count of zero.
     */
    public static byte[] __packGetMuteUsersByMe() {
        return new byte[1];
    }

    /**
     * Decoded entries are appended to whatever the two lists already hold, since neither list is
     * cleared first.
     */
    public static int __unpackGetMuteUsersByMe(ResponseNode _ri, ArrayList<String> muteUserIds, ArrayList<String> muteAllUserIds) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
            // The count is kept because it decides whether a second list follows.
            byte _local_len_ = _oa.unpackByte();
            if (_local_len_ < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Tag 4 precedes a list: an int element count, then that many strings.
            if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _local_n_ = _oa.unpackInt();
            // A negative count, or one above 10485760, is rejected before ensureCapacity so a bad
            // count cannot trigger a huge allocation.
            if (_local_n_ > 10485760 || _local_n_ < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            muteUserIds.ensureCapacity(_local_n_);
            for (int i = 0; i < _local_n_; i++) {
                muteUserIds.add(_oa.unpackString());
            }
            // With a count of 1, muteAllUserIds is left untouched rather than treated as an error.
            if (_local_len_ >= 2) {
                if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int _local_n_2 = _oa.unpackInt();
                if (_local_n_2 > 10485760 || _local_n_2 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                muteAllUserIds.ensureCapacity(_local_n_2);
                for (int i2 = 0; i2 < _local_n_2; i2++) {
                    muteAllUserIds.add(_oa.unpackString());
                }
            }
        } catch (PackException e) {
            // A failure partway through leaves the strings already added in the lists, and the
            // result code is the only sign of it.
            if (_local_ret_ == 0) {
                _local_ret_ = -90006;
            }
        }
        return _local_ret_;
    }

    public static byte[] __packIsUserMuteByMe(String userId) {
        PackBuffer _oa = new PackBuffer();
        byte[] _obs = new byte[PackBuffer.sizeOfString(userId) + 2];
        _oa.resetOutBuff(_obs);
        _oa.packByte((byte)1);
        _oa.packByte((byte)3);
        _oa.packString(userId);
        return _obs;
    }

    /**
     * muteUser is set only when decoding reaches it, and both holders are left unchanged when the
     * transport return code is nonzero.
     */
    public static int __unpackIsUserMuteByMe(ResponseNode _ri, BooleanHolder muteUser, BooleanHolder muteAllUser) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        // Reset before decoding so muteAllUser reads false when the reply carries only one field
        // or decoding fails before reaching it.
        muteAllUser.setValue(false);
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
            byte _local_len_ = _oa.unpackByte();
            if (_local_len_ < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            muteUser.setValue(_oa.unpackBool());
            if (_local_len_ >= 2) {
                if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                muteAllUser.setValue(_oa.unpackBool());
            }
        } catch (PackException e) {
            if (_local_ret_ == 0) {
                _local_ret_ = -90006;
            }
        }
        return _local_ret_;
    }

    /**
     * isMute is always sent, even when false; isMuteAll is sent only when true, and the count of 2
     * or 3 tells the receiver which case applies.
     */
    public static byte[] __packChangeUserMuteByMe(String userId, boolean isMute, boolean isMuteAll) {
        PackBuffer _oa = new PackBuffer();
        byte _local_len_ = 3;
        if (!isMuteAll) {
            _local_len_--;
        }
        // The 4 is the count byte, the userId tag, the isMute tag and the isMute bool byte. For
        // example, isMuteAll false gives a count of 2 and no further bytes.
        int _local_size_ = PackBuffer.sizeOfString(userId) + 4;
        if (_local_len_ != 2) {
            // These are the extra tag and bool byte for isMuteAll.
            _local_size_ += 2;
        }
        byte[] _obs = new byte[_local_size_];
        _oa.resetOutBuff(_obs);
        _oa.packByte(_local_len_);
        _oa.packByte((byte)3);
        _oa.packString(userId);
        _oa.packByte((byte)1);
        _oa.packBool(isMute);
        if (_local_len_ != 2) {
            _oa.packByte((byte)1);
            _oa.packBool(isMuteAll);
        }
        return _obs;
    }

    public static int __unpackChangeUserMuteByMe(ResponseNode _ri) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
        } catch (PackException e) {
            _local_ret_ = -90006;
        }
        return _local_ret_;
    }

    public static byte[] __packClearDevToken(boolean isSlient) {
        PackBuffer _oa = new PackBuffer();
        byte _local_len_ = 1;
        // the field is left out when it holds its default value
        if (isSlient) {
            _local_len_ = 0;
        }
        // true gives a 1-byte body holding a count of 0; false gives 3 bytes: a count of 1, tag 1
        // and the false bool.
        byte[] _obs = new byte[_local_len_ == 0 ? 1 : 3];
        _oa.resetOutBuff(_obs);
        _oa.packByte(_local_len_);
        if (_local_len_ != 0) {
            _oa.packByte((byte)1);
            _oa.packBool(isSlient);
        }
        return _obs;
    }

    public static int __unpackClearDevToken(ResponseNode _ri) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
        } catch (PackException e) {
            _local_ret_ = -90006;
        }
        return _local_ret_;
    }

    public static byte[] __packGetAppType() {
        return new byte[1];
    }

    /**
     * The value is a short carrying tag 2, written into the holder named version.
     */
    public static int __unpackGetAppType(ResponseNode _ri, ShortHolder version) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
            if (_oa.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            version.setValue(_oa.unpackShort());
        } catch (PackException e) {
            if (_local_ret_ == 0) {
                _local_ret_ = -90006;
            }
        }
        return _local_ret_;
    }

    public static byte[] __packGetLanguageType() {
        return new byte[1];
    }

    /**
     * Decoded exactly like __unpackGetAppType, with the short going into languageType.
     */
    public static int __unpackGetLanguageType(ResponseNode _ri, ShortHolder languageType) {
        if (_ri.getRetcode() != 0) {
            return _ri.getRetcode();
        }
        PackBuffer _oa = new PackBuffer();
        _oa.resetInBuff(_ri.getRspdata());
        int _local_ret_ = 0;
        try {
            _local_ret_ = _oa.unpackInt();
            if (_oa.unpackByte() < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(_oa.unpackFieldType().baseType, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            languageType.setValue(_oa.unpackShort());
        } catch (PackException e) {
            if (_local_ret_ == 0) {
                _local_ret_ = -90006;
            }
        }
        return _local_ret_;
    }

    /**
     * The lock guards only the first creation of the shared instance.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile makes an instance written by one thread visible to threads that read it without
     * taking the lock.
     */
    private static volatile IosTokenClient uniqInstance = null;

    /**
     * Creates the instance lazily on first use, and every later call returns the same one.
     */
    public static IosTokenClient get() {
        // The fast path skips the lock once the instance exists.
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // This check is repeated under the lock because another thread may have created the
        // instance while this one waited, and creating a second one would replace the first.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new IosTokenClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Short overloads use a 10000 ms timeout and trys set to true.
     */
    public boolean async_setSoundType(boolean isOpen, SetSoundTypeCallback callback) {
        return async_setSoundType(isOpen, callback, 10000, true);
    }

    /**
     * The boolean comes straight from asyncCall. The reply is decoded later by the callback's
     * __process, which calls __unpackSetSoundType.
     */
    public boolean async_setSoundType(boolean isOpen, SetSoundTypeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "setSoundType", __packSetSoundType(isOpen), callback, timeoutMs, trys);
    }

    public int setSoundType(boolean isOpen) {
        return setSoundType(isOpen, 10000, true);
    }

    /**
     * The ResponseNode from invoke goes directly to the matching unpack method, so a nonzero
     * transport code becomes the return value.
     */
    public int setSoundType(boolean isOpen, int timeoutMs, boolean trys) {
        return __unpackSetSoundType(invoke("IosToken", "setSoundType", __packSetSoundType(isOpen), timeoutMs, trys));
    }

    public boolean async_getSoundType(GetSoundTypeCallback callback) {
        return async_getSoundType(callback, 10000, true);
    }

    public boolean async_getSoundType(GetSoundTypeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "getSoundType", __packGetSoundType(), callback, timeoutMs, trys);
    }

    public int getSoundType(BooleanHolder isOpen) {
        return getSoundType(isOpen, 10000, true);
    }

    public int getSoundType(BooleanHolder isOpen, int timeoutMs, boolean trys) {
        // isOpen is written only when the reply decodes fully.
        return __unpackGetSoundType(invoke("IosToken", "getSoundType", __packGetSoundType(), timeoutMs, trys), isOpen);
    }

    public boolean async_setPushType(int pushType, SetPushTypeCallback callback) {
        return async_setPushType(pushType, callback, 10000, true);
    }

    public boolean async_setPushType(int pushType, SetPushTypeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "setPushType", __packSetPushType(pushType), callback, timeoutMs, trys);
    }

    public int setPushType(int pushType) {
        return setPushType(pushType, 10000, true);
    }

    public int setPushType(int pushType, int timeoutMs, boolean trys) {
        return __unpackSetPushType(invoke("IosToken", "setPushType", __packSetPushType(pushType), timeoutMs, trys));
    }

    public boolean async_getPushType(GetPushTypeCallback callback) {
        return async_getPushType(callback, 10000, true);
    }

    public boolean async_getPushType(GetPushTypeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "getPushType", __packGetPushType(), callback, timeoutMs, trys);
    }

    public int getPushType(IntHolder pushType) {
        return getPushType(pushType, 10000, true);
    }

    public int getPushType(IntHolder pushType, int timeoutMs, boolean trys) {
        // pushType is written only when the reply decodes fully.
        return __unpackGetPushType(invoke("IosToken", "getPushType", __packGetPushType(), timeoutMs, trys), pushType);
    }

    public boolean async_uploadDevToken(String token, short lang, short appType, short isInside, int phoneType, UploadDevTokenCallback callback) {
        return async_uploadDevToken(token, lang, appType, isInside, phoneType, callback, 10000, true);
    }

    public boolean async_uploadDevToken(String token, short lang, short appType, short isInside, int phoneType, UploadDevTokenCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "uploadDevToken", __packUploadDevToken(token, lang, appType, isInside, phoneType), callback, timeoutMs, trys);
    }

    public int uploadDevToken(String token, short lang, short appType, short isInside, int phoneType) {
        return uploadDevToken(token, lang, appType, isInside, phoneType, 10000, true);
    }

    public int uploadDevToken(String token, short lang, short appType, short isInside, int phoneType, int timeoutMs, boolean trys) {
        // Trailing default arguments are dropped from the request as __packUploadDevToken
        // describes.
        return __unpackUploadDevToken(invoke("IosToken", "uploadDevToken", __packUploadDevToken(token, lang, appType, isInside, phoneType), timeoutMs, trys));
    }

    public boolean async_updatePushNum(int pushNum, UpdatePushNumCallback callback) {
        return async_updatePushNum(pushNum, callback, 10000, true);
    }

    public boolean async_updatePushNum(int pushNum, UpdatePushNumCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "updatePushNum", __packUpdatePushNum(pushNum), callback, timeoutMs, trys);
    }

    public int updatePushNum(int pushNum) {
        return updatePushNum(pushNum, 10000, true);
    }

    public int updatePushNum(int pushNum, int timeoutMs, boolean trys) {
        return __unpackUpdatePushNum(invoke("IosToken", "updatePushNum", __packUpdatePushNum(pushNum), timeoutMs, trys));
    }

    public boolean async_getMuteUsersByMe(GetMuteUsersByMeCallback callback) {
        return async_getMuteUsersByMe(callback, 10000, true);
    }

    public boolean async_getMuteUsersByMe(GetMuteUsersByMeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "getMuteUsersByMe", __packGetMuteUsersByMe(), callback, timeoutMs, trys);
    }

    public int getMuteUsersByMe(ArrayList<String> muteUserIds, ArrayList<String> muteAllUserIds) {
        return getMuteUsersByMe(muteUserIds, muteAllUserIds, 10000, true);
    }

    public int getMuteUsersByMe(ArrayList<String> muteUserIds, ArrayList<String> muteAllUserIds, int timeoutMs, boolean trys) {
        // Results are appended to the caller's lists, so reusing the lists across calls mixes old
        // and new entries.
        return __unpackGetMuteUsersByMe(invoke("IosToken", "getMuteUsersByMe", __packGetMuteUsersByMe(), timeoutMs, trys), muteUserIds, muteAllUserIds);
    }

    public boolean async_isUserMuteByMe(String userId, IsUserMuteByMeCallback callback) {
        return async_isUserMuteByMe(userId, callback, 10000, true);
    }

    public boolean async_isUserMuteByMe(String userId, IsUserMuteByMeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "isUserMuteByMe", __packIsUserMuteByMe(userId), callback, timeoutMs, trys);
    }

    public int isUserMuteByMe(String userId, BooleanHolder muteUser, BooleanHolder muteAllUser) {
        return isUserMuteByMe(userId, muteUser, muteAllUser, 10000, true);
    }

    public int isUserMuteByMe(String userId, BooleanHolder muteUser, BooleanHolder muteAllUser, int timeoutMs, boolean trys) {
        // muteAllUser reads false unless the reply carries a second field.
        return __unpackIsUserMuteByMe(invoke("IosToken", "isUserMuteByMe", __packIsUserMuteByMe(userId), timeoutMs, trys), muteUser, muteAllUser);
    }

    public boolean async_changeUserMuteByMe(String userId, boolean isMute, boolean isMuteAll, ChangeUserMuteByMeCallback callback) {
        return async_changeUserMuteByMe(userId, isMute, isMuteAll, callback, 10000, true);
    }

    public boolean async_changeUserMuteByMe(String userId, boolean isMute, boolean isMuteAll, ChangeUserMuteByMeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "changeUserMuteByMe", __packChangeUserMuteByMe(userId, isMute, isMuteAll), callback, timeoutMs, trys);
    }

    public int changeUserMuteByMe(String userId, boolean isMute, boolean isMuteAll) {
        return changeUserMuteByMe(userId, isMute, isMuteAll, 10000, true);
    }

    public int changeUserMuteByMe(String userId, boolean isMute, boolean isMuteAll, int timeoutMs, boolean trys) {
        return __unpackChangeUserMuteByMe(invoke("IosToken", "changeUserMuteByMe", __packChangeUserMuteByMe(userId, isMute, isMuteAll), timeoutMs, trys));
    }

    public boolean async_clearDevToken(boolean isSlient, ClearDevTokenCallback callback) {
        return async_clearDevToken(isSlient, callback, 10000, true);
    }

    public boolean async_clearDevToken(boolean isSlient, ClearDevTokenCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "clearDevToken", __packClearDevToken(isSlient), callback, timeoutMs, trys);
    }

    public int clearDevToken(boolean isSlient) {
        return clearDevToken(isSlient, 10000, true);
    }

    public int clearDevToken(boolean isSlient, int timeoutMs, boolean trys) {
        // Passing true sends a request with no fields.
        return __unpackClearDevToken(invoke("IosToken", "clearDevToken", __packClearDevToken(isSlient), timeoutMs, trys));
    }

    public boolean async_getAppType(GetAppTypeCallback callback) {
        return async_getAppType(callback, 10000, true);
    }

    public boolean async_getAppType(GetAppTypeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "getAppType", __packGetAppType(), callback, timeoutMs, trys);
    }

    public int getAppType(ShortHolder version) {
        return getAppType(version, 10000, true);
    }

    public int getAppType(ShortHolder version, int timeoutMs, boolean trys) {
        return __unpackGetAppType(invoke("IosToken", "getAppType", __packGetAppType(), timeoutMs, trys), version);
    }

    public boolean async_getLanguageType(GetLanguageTypeCallback callback) {
        return async_getLanguageType(callback, 10000, true);
    }

    public boolean async_getLanguageType(GetLanguageTypeCallback callback, int timeoutMs, boolean trys) {
        return asyncCall("IosToken", "getLanguageType", __packGetLanguageType(), callback, timeoutMs, trys);
    }

    public int getLanguageType(ShortHolder languageType) {
        return getLanguageType(languageType, 10000, true);
    }

    public int getLanguageType(ShortHolder languageType, int timeoutMs, boolean trys) {
        return __unpackGetLanguageType(invoke("IosToken", "getLanguageType", __packGetLanguageType(), timeoutMs, trys), languageType);
    }

}
