/*
 * Holds a message id with a user name, a send time, a sender name, a sender id and a file id, and
 * converts them to and from a PackBuffer in the order names() lists. packData writes a count byte
 * and then a tag byte and a value for each field, unpackData checks each tag before reading, and
 * size() adds up the same bytes. Only msgId is required: trailing fields still at their defaults
 * are left out, so one to six fields are sent, and a reader skips any field beyond six. Fields a
 * message leaves out keep the value the object already held.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RevokeMessage implements Packable {

    protected long fileId_;
    protected long msgId_;
    protected long sendTime_;
    protected String senderId_;

    protected String senderName_;
    protected String userName_;

    /**
     * msgId has no explicit default and starts at zero; every other field is set to the value
     * packData treats as absent, so a fresh object packs to just the count byte and msgId.
     */
    public RevokeMessage() {
        this.userName_ = "";
        this.sendTime_ = 0;

        this.senderName_ = "";
        this.senderId_ = "";

        this.fileId_ = 0;
    }

    /**
     * Returns a new list on each call, in the same field order that packData and unpackData use.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("msgId");
        names.add("userName");
        names.add("sendTime");
        names.add("senderName");
        names.add("senderId");
        names.add("fileId");
        return names;
    }

    @Override
    public void unpackData(PackBuffer obuf) throws PackException {
        byte param_count = obuf.getByte();
        // msgId is the only required field, so only a count of zero is rejected.
        if (param_count < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            this.msgId_ = obuf.getLong();
            // Each optional field is read only when the count covers it, and each read is nested
            // inside the one before it, because fields can only be left off the end.
            if (param_count >= 2) {
                if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.userName_ = obuf.getString();
                    if (param_count >= 3) {
                        if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            this.sendTime_ = obuf.getLong();
                            if (param_count >= 4) {
                                if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                } else {
                                    this.senderName_ = obuf.getString();
                                    if (param_count >= 5) {
                                        if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        } else {
                                            this.senderId_ = obuf.getString();
                                            if (param_count >= 6) {
                                                if (!PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                } else {
                                                    this.fileId_ = obuf.getLong();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Fields past the six known ones are skipped, so a message with more fields can still
            // be read.
            for (int i = 6; i < param_count; ++i) {
                obuf.skipField();
            }
        }
    }
    /**
     * Must stay in step with packData: the same count rule, and one tag byte plus the value size
     * for each field, in the same order.
     */
    @Override
    public int size() {
        // number of fields written; trailing default values are left out
        byte allset;
        // The count drops only while the trailing fields are defaults; with fileId 0, senderId "",
        // senderName "" and sendTime 5 it is three, so msgId, userName and sendTime are sent, and
        // userName is sent even when empty.
        if( this.fileId_ == 0 ) {
            allset = 5;
            if( "".equals(this.senderId_) ) {
                allset--;
                if( "".equals(this.senderName_) ) {
                    allset--;
                    if( this.sendTime_ == 0 ) {
                        allset--;
                        if( "".equals(this.userName_) )
                            allset--;
                    }
                }
            }
        }
        else
            allset = 6;

        // field count byte
        int _size = 1;
        _size += 1;
        _size += PackBuffer.sizeLong(msgId_);

        // Each early return matches the return at the same field count in packData.
        if( allset == 1 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeString(userName_);

        if( allset == 2 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeLong(sendTime_);

        if( allset == 3 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeString(senderName_);

        if( allset == 4 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeString(senderId_);

        if( allset == 5 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeLong(fileId_);

        return _size;
    }
    @Override
    public void packData(PackBuffer obuf) {
        // number of fields written; trailing default values are left out
        byte allset;
        // Same count rule as size(); a nonzero fileId forces all six fields to be written,
        // whatever their values.
        if( this.fileId_ == 0 ) {
            allset = 5;
            if( "".equals(this.senderId_) ) {
                --allset;
                if( "".equals(this.senderName_) ) {
                    --allset;
                    if( this.sendTime_ == 0 ) {
                        --allset;
                        if( "".equals(this.userName_) ) --allset;
                    }
                }
            }
        }
        else allset = 6;
        // The count byte comes first, so the reader knows how many fields follow.
        obuf.putByte((byte) allset );
        obuf.putByte((byte) 2 );
        obuf.putLong(msgId_);
        if( allset == 1 ) return;
        obuf.putByte( (byte) 3 );
        obuf.putString(userName_);
        if( allset == 2 ) return;
        obuf.putByte( (byte) 2 );
        obuf.putLong(sendTime_);
        if( allset == 3 ) return;
        obuf.putByte( (byte) 3 );
        obuf.putString(senderName_);
        if( allset == 4 ) return;
        obuf.putByte( (byte) 3 );
        obuf.putString(senderId_);
        if( allset == 5 ) return;
        // fileId comes last and is reached only when it is nonzero.
        obuf.putByte( (byte) 2 );
        obuf.putLong(fileId_);
    }
    /**
     * Plain accessors follow; string getters return whatever was set or unpacked, which can be
     * null if a setter was given null.
     */
    public long getFileId() {
        return this.fileId_;
    }
    public long getMsgId() {
        return this.msgId_;
    }
    public long getSendTime() {
        return this.sendTime_;
    }
    public String getSenderId() {
        return this.senderId_;
    }
    public String getSenderName() {
        return this.senderName_;
    }
    public String getUserName() {
        return this.userName_;
    }
    public void setFileId(long var) {
        this.fileId_ = var;
    }
    public void setMsgId(long var) {
        this.msgId_ = var;
    }
    public void setSendTime(long var) {
        this.sendTime_ = var;
    }
    /**
     * A null value here counts as set, because the count rule treats only "" as absent.
     */
    public void setSenderId(String var) {
        this.senderId_ = var;
    }
    public void setSenderName(String var) {
        this.senderName_ = var;
    }
    public void setUserName(String var) {
        this.userName_ = var;
    }
}
