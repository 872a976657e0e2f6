/*
 * Holds a type, two byte arrays, a sender name and a family id, and converts them to and from a
 * PackBuffer in the order names() lists. The first four fields are always written and are required
 * when reading; familyId is the only optional field and is sent only when it is nonzero. size()
 * must agree with packData on the field count and on each tag and value, and unpackData skips any
 * field beyond five.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SysMessage implements Packable {
    protected long familyId_;

    protected byte[] extdata_;
    protected byte[] message_;
    protected String senderName_;
    protected int type_;

    /**
     * Only familyId gets a default; the byte arrays and the sender name stay null until they are
     * set or unpacked, and packData writes them in every case.
     */
    public SysMessage() {
        this.familyId_ = 0;
    }

    /**
     * Returns a new list on each call, in the order the fields are packed and unpacked.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("type");
        names.add("message");
        names.add("extdata");
        names.add("senderName");
        names.add("familyId");
        return names;
    }

    public byte[] getExtdata() {
        return this.extdata_;
    }

    public long getFamilyId() {
        return this.familyId_;
    }

    public byte[] getMessage() {
        return this.message_;
    }

    public String getSenderName() {
        return this.senderName_;
    }

    public int getType() {
        return this.type_;
    }

    @Override
    public void unpackData(PackBuffer obuf) throws PackException {
        byte param_count = obuf.getByte();
        // Four fields are mandatory, so a count below four is a length error.
        if (param_count < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            this.type_ = obuf.getInt();
            // Both byte array fields are checked against the same tag, because packData writes
            // that same tag before each of them.
            if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 8)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
                this.message_ = obuf.getBytes();
                if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 8)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.extdata_ = obuf.getBytes();
                    if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        this.senderName_ = obuf.getString();
                        // familyId is read only when it was sent; otherwise the current value
                        // stays, which is zero on a fresh object.
                        if (param_count >= 5) {
                            if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            } else {
                                this.familyId_ = obuf.getLong();
                            }
                        }
                        // Fields past the five known ones are skipped, so a message with a longer
                        // layout can still be read.
                        for (int i = 5; i < param_count; ++i) {
                            obuf.skipField();
                        }
                    }
                }
            }
        }
    }
    @Override
    public void packData(PackBuffer obuf) {
        // The count is four or five; a zero familyId is left out, and it reads back as zero on a
        // fresh object, so the value still survives the round trip.
        byte allset;
        if( this.familyId_ == 0 )
            allset = 4;
        else allset = 5;
        obuf.putByte((byte) allset );
        obuf.putByte((byte) 2 );
        obuf.putInt((int) type_ );
        obuf.putByte( (byte) 8 );
        obuf.putBytes(message_);
        obuf.putByte( (byte) 8 );
        obuf.putBytes(extdata_);
        obuf.putByte( (byte) 3 );
        obuf.putString(senderName_);
        if( allset == 4 ) return;
        obuf.putByte( (byte) 2 );
        obuf.putLong(familyId_);
    }
    /**
     * Mirrors packData: one count byte, one tag byte per field, plus each value's size.
     */
    @Override
    public int size() {
        byte allset;
        if( this.familyId_ == 0 )
            allset = 4;
        else allset = 5;
        // field count byte
        int _size = 1;
        // With familyId 0 the total is the count byte, four tag bytes and the sizes of the four
        // values.
        _size += 1;
        _size += PackBuffer.sizeInt((int) type_ );
        _size += 1;
        _size += PackBuffer.sizeBytes(message_);
        _size += 1;
        _size += PackBuffer.sizeBytes(extdata_);
        _size += 1;
        _size += PackBuffer.sizeString(senderName_);
        if( allset == 4 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeLong(familyId_);
        return _size;
    }
    /**
     * Stores the array itself, so changes made to it after this call show up in the next pack.
     */
    public void setExtdata(byte[] var) {
        this.extdata_ = var;
    }
    public void setFamilyId(long var) {
        this.familyId_ = var;
    }
    public void setMessage(byte[] var) {
        this.message_ = var;
    }
    public void setSenderName(String var) {
        this.senderName_ = var;
    }
    public void setType(int var) {
        this.type_ = var;
    }
}
