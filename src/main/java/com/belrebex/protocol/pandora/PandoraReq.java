/*
 * Request record for the Pandora get call, carrying os, app version, a list of org ids and a uid,
 * and implementing Packable so PandoraClient can size it and write it into a request buffer.
 * packData and size() must describe the same bytes, because PandoraClient allocates exactly size()
 * plus 2 bytes. unpackData reads the layout back with the same field order and tags.
 */
package com.belrebex.protocol.pandora;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PandoraReq implements Packable {
    protected String appVer_;
    protected ArrayList<Long> orgIds_;
    protected String uid_;
    protected int os_;

    /**
     * os starts at 0; the other fields stay null until set, and packData writes whatever they
     * hold.
     */
    public PandoraReq() {
        this.os_ = 0;
    }

    /**
     * Same order as the wire layout in packData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(4);
        names.add("os");
        names.add("appVer");
        names.add("orgIds");
        names.add("uid");
        return names;
    }

    public String getAppVer() {
        return this.appVer_;
    }

    public ArrayList<Long> getOrgIds() {
        return this.orgIds_;
    }

    public int getOs() {
        return this.os_;
    }

    public String getUid() {
        return this.uid_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // Field count 4 comes first, then os, appVer, the orgIds list and uid, each behind a tag
        // byte.
        buffer.packByte((byte) 4);
        buffer.packByte((byte) 2);
        buffer.packInt(this.os_);
        buffer.packByte((byte) 3);
        buffer.packString(this.appVer_);
        // The list field writes tag 4 and then a second byte 2 before its length.
        buffer.packByte((byte) 4);
        buffer.packByte((byte) 2);
        // A null list is written as a single zero byte where the length goes, with no elements; a
        // non-null list writes its size and then each id as a long.
        if (this.orgIds_ == null) {
            buffer.packByte((byte) 0);
        } else {
            buffer.packInt(this.orgIds_.size());
            for (int _i = 0; _i < this.orgIds_.size(); _i++) {
                buffer.packLong(this.orgIds_.get(_i).longValue());
            }
        }
        buffer.packByte((byte) 3);
        buffer.packString(this.uid_);
    }

    public void setAppVer(String app_ver) {
        this.appVer_ = app_ver;
    }

    public void setOrgIds(ArrayList<Long> org_ids) {
        this.orgIds_ = org_ids;
    }

    public void setOs(int os) {
        this.os_ = os;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    @Override
    public int size() {
        // The 6 counts the field-count byte, the four field tags and the extra byte written after
        // the list tag.
        int tsize = ((PackBuffer.intSize(this.os_) + 6) + PackBuffer.stringSize(this.appVer_)) + 0;
        if (this.orgIds_ == null) {
            // One byte for the zero written when orgIds_ is null, mirroring packData.
            tsize++;
        } else {
            tsize += PackBuffer.intSize(this.orgIds_.size());
            int orgIds_size1_size = this.orgIds_.size();
            for (int _ax = 0; _ax < orgIds_size1_size; _ax++) {
                tsize += PackBuffer.longSize(this.orgIds_.get(_ax).longValue());
            }
        }
        return tsize + PackBuffer.stringSize(this.uid_);
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // Needs at least 4 fields in the order os, appVer, orgIds, uid; a smaller count is a
        // length error and any tag mismatch is a type-match error.
        int field_count = buffer.unpackByte();
        if (field_count >= 4) {
            if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 2)) {
                this.os_ = buffer.unpackInt();
                if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 3)) {
                    this.appVer_ = buffer.unpackString();
                    if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 4)) {
                        int orgIds_size = buffer.unpackInt();
                        if (orgIds_size > 10485760 || orgIds_size < 0) {
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        // With zero ids the field is not assigned, so it keeps its previous value,
                        // which is null on a fresh object, instead of becoming an empty list.
                        if (orgIds_size > 0) {
                            this.orgIds_ = new ArrayList<>(orgIds_size);
                        }
                        for (int _ax = 0; _ax < orgIds_size; _ax++) {
                            Long _tx = new Long(buffer.unpackLong());
                            this.orgIds_.add(_tx);
                        }
                        if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 3)) {
                            this.uid_ = buffer.unpackString();
                            // skip fields added by newer protocol versions
                            for (int i = 4; i < field_count; i++) {
                                buffer.skipField();
                            }
                            return;
                        }
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }
}
