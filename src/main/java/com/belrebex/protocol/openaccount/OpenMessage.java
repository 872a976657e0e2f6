/*
 * Describes one open-account message (open id, uid, message id, message type, direction, body and
 * notice) and converts it to and from a PackBuffer. packData writes a field count of 7, then each
 * field as a type byte (3 for the strings, 2 for the two longs) and its value. size() adds up the
 * same bytes, and unpackData reads them in the same order, throwing on any type mismatch. The
 * order of the seven writes and reads is the wire layout, so it must stay identical across the
 * three methods.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OpenMessage implements Packable {

    protected String openId_;

    protected String uid_;

    protected long msgId_;

    protected String msgType_;

    protected long direction_;

    protected String msgBody_;

    protected String notice_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(7);
        fields.add("openId");
        fields.add("uid");
        fields.add("msgId");
        fields.add("msgType");
        fields.add("direction");
        fields.add("msgBody");
        fields.add("notice");
        return fields;
    }

    /**
     * direction_ is held as a long for packing; the cast keeps only the low 32 bits, which returns
     * a value set through setDirection unchanged, while an unpacked value outside int range is
     * truncated.
     */
    public int getDirection() {
        return (int) direction_;
    }

    public String getMsgBody() {
        return msgBody_;
    }

    public long getMsgId() {
        return msgId_;
    }

    public String getMsgType() {
        return msgType_;
    }

    public String getNotice() {
        return notice_;
    }

    public String getOpenId() {
        return openId_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer _bb) {
        _bb.writeType((byte) 7);
        _bb.writeType((byte) 3);
        _bb.writeString(openId_);
        _bb.writeType((byte) 3);
        _bb.writeString(uid_);
        _bb.writeType((byte) 2);
        _bb.writeLong(msgId_);
        _bb.writeType((byte) 3);
        _bb.writeString(msgType_);
        _bb.writeType((byte) 2);
        _bb.writeLong(direction_);
        _bb.writeType((byte) 3);
        _bb.writeString(msgBody_);
        _bb.writeType((byte) 3);
        _bb.writeString(notice_);
    }

    public void setDirection(int val) {
        // The int is widened with sign extension and masked with all ones, which leaves it
        // unchanged: -1 becomes -1L and 5 becomes 5L.
        direction_ = val & ~0L;
    }

    public void setMsgBody(String val) {
        msgBody_ = val;
    }

    public void setMsgId(long val) {
        msgId_ = val;
    }

    public void setMsgType(String val) {
        msgType_ = val;
    }

    public void setNotice(String val) {
        notice_ = val;
    }

    public void setOpenId(String val) {
        openId_ = val;
    }

    public void setUid(String val) {
        uid_ = val;
    }

    @Override
    public int size() {
        // The 8 is the field-count byte plus seven type bytes, one per field.
        return 8 + PackBuffer.sizeOfString(openId_) + PackBuffer.sizeOfString(uid_) + PackBuffer.sizeOfLong(msgId_) + PackBuffer.sizeOfString(msgType_) +
                PackBuffer.sizeOfLong(direction_) + PackBuffer.sizeOfString(msgBody_) + PackBuffer.sizeOfString(notice_);
    }

    @Override
    public void unpackData(PackBuffer _bb) throws PackException {
        byte _tag;
        byte _size = _bb.readLength();
        // Fewer than seven fields is a length error; more are allowed and skipped at the end.
        if (_size < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        openId_ = _bb.readString();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = _bb.readString();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgId_ = _bb.readLong();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgType_ = _bb.readString();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Read as a full long, unlike the int that getDirection exposes.
        direction_ = _bb.readLong();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgBody_ = _bb.readString();
        _tag = _bb.readHeader().type;
        if (!PackBuffer.checkType(_tag, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        notice_ = _bb.readString();
        // Skips trailing fields beyond the seventh; a count of 9, for example, skips two.
        for (int i = 7; i < _size; ++i) {
            _bb.skipField();
        }
    }
}
