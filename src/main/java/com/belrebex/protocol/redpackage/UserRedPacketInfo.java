/*
 * Holds one user's red-packet record of seven fields and converts it to and from a PackBuffer in a
 * counted, tagged layout. packData writes a count byte and then each field after a one-byte type
 * tag. size() must sum exactly those bytes in the same order. unpackData reads them back in that
 * order, checking each tag, and skips any trailing fields beyond seven.
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class UserRedPacketInfo implements Packable {
    protected long id_;
    /**
     * Holds the type as an unsigned 16-bit value in an int; setType masks it and getType narrows
     * it back to short.
     */
    protected int type_;
    protected int status_;
    protected boolean isCreator_;
    protected String otherName_;
    /**
     * Holds the value as an unsigned 32-bit amount in a long, via setValue's mask; getValue
     * narrows it back to int.
     */
    protected long value_;
    protected String gmtTime_;

    /**
     * Names are listed in the same order packData writes the fields.
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> list = new java.util.ArrayList<String>(7);
        list.add("id");
        list.add("type");
        list.add("status");
        list.add("isCreator");
        list.add("otherName");
        list.add("value");
        list.add("gmtTime");
        return list;
    }

    public String getGmtTime() {
        return gmtTime_;
    }

    public long getId() {
        return id_;
    }

    public boolean getIsCreator() {
        return isCreator_;
    }

    public String getOtherName() {
        return otherName_;
    }

    public short getStatus() {
        return (short)status_;
    }

    public short getType() {
        return (short)type_;
    }

    public int getValue() {
        return (int)value_;
    }

    @Override
    public void packData(PackBuffer bb) {
        // Field count: unpackData rejects fewer than seven and skips any beyond seven, so this
        // must match the number of fields written below.
        bb.putByte((byte) 7);
        bb.putByte((byte) 2);
        bb.putLong(id_);
        bb.putByte((byte) 2);
        bb.putInt(type_);
        bb.putByte((byte) 2);
        bb.putInt(status_);
        bb.putByte((byte) 1);
        bb.putBoolean(isCreator_);
        bb.putByte((byte) 3);
        bb.putString(otherName_);
        bb.putByte((byte) 2);
        bb.putLong(value_);
        bb.putByte((byte) 3);
        bb.putString(gmtTime_);
    }

    public void setGmtTime(String gmtTime) {
        gmtTime_ = gmtTime;
    }

    public void setId(long id) {
        id_ = id;
    }

    public void setIsCreator(boolean isCreator) {
        isCreator_ = isCreator;
    }

    public void setOtherName(String otherName) {
        otherName_ = otherName;
    }

    public void setStatus(short status) {
        // Masking keeps the low 16 bits as unsigned: setStatus((short)-1) stores 65535, and
        // getStatus casts it back to -1.
        status_ = status & 0xFFFF;
    }

    public void setType(short type) {
        type_ = type & 0xFFFF;
    }

    public void setValue(int value) {
        // setValue(-1) stores 4294967295 rather than -1, because the long mask zero-extends it.
        value_ = value & 0xFFFFFFFFL;
    }

    @Override
    public int size() {
        // One byte for the count, then one tag byte per field plus its encoded size; the boolean
        // counts as one byte.
        return 1
                + 1 + PackBuffer.getLongSize(id_)
                + 1 + PackBuffer.getIntSize(type_)
                + 1 + PackBuffer.getIntSize(status_)
                + 1 + 1
                + 1 + PackBuffer.getStringSize(otherName_)
                + 1 + PackBuffer.getLongSize(value_)
                + 1 + PackBuffer.getStringSize(gmtTime_);
    }

    @Override
    public void unpackData(PackBuffer bb) throws PackException {
        byte count = bb.getByte();
        if (count < 7)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // Each field's tag is read and matched before its value, in write order; a mismatch throws
        // with code 5.
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            id_ = bb.getLong();
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            type_ = bb.getInt();
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            status_ = bb.getInt();
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            isCreator_ = bb.getBoolean();
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            otherName_ = bb.getString();
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            value_ = bb.getLong();
        if (!PackBuffer.matchType(bb.unpackFieldType().baseType, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        else
            gmtTime_ = bb.getString();
        // skip fields added by newer protocol versions
        if (count > 7) {
            // With count 9, the two fields after the seventh are skipped.
            for (int i = 7; i < count; ++i) bb.skipField();
        }
    }
}
