/*
 * Record of six fields, id, min and max version strings, os, config and title, implementing
 * Packable. packData writes a field count and then each field behind a tag byte, size() gives the
 * exact byte count of that output, and unpackData reads the same layout back and checks each tag.
 * names() lists the field names in wire order, and the getters and setters only read and write the
 * fields.
 */
package com.belrebex.protocol.pandora;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Pandora implements Packable {
    protected String config_;
    protected int id_;
    protected String maxVersion_;
    protected String minVersion_;
    protected int os_;
    protected String title_;

    /**
     * Order matches packData and unpackData; a new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(6);
        names.add("id");
        names.add("min_version");
        names.add("max_version");
        names.add("os");
        names.add("config");
        names.add("title");
        return names;
    }

    public String getConfig() {
        return this.config_;
    }

    public int getId() {
        return this.id_;
    }

    public String getMaxVersion() {
        return this.maxVersion_;
    }

    public String getMinVersion() {
        return this.minVersion_;
    }

    public int getOs() {
        return this.os_;
    }

    public String getTitle() {
        return this.title_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // Field count 6 comes first, then tag 2 before each int and tag 3 before each string, the
        // same tags unpackData checks.
        buffer.packByte((byte) 6);
        buffer.packByte((byte) 2);
        buffer.packInt(this.id_);
        buffer.packByte((byte) 3);
        buffer.packString(this.minVersion_);
        buffer.packByte((byte) 3);
        buffer.packString(this.maxVersion_);
        buffer.packByte((byte) 2);
        buffer.packInt(this.os_);
        buffer.packByte((byte) 3);
        buffer.packString(this.config_);
        buffer.packByte((byte) 3);
        buffer.packString(this.title_);
    }

    public void setConfig(String config) {
        this.config_ = config;
    }

    public void setId(int id) {
        this.id_ = id;
    }

    public void setMaxVersion(String max_version) {
        this.maxVersion_ = max_version;
    }

    public void setMinVersion(String min_version) {
        this.minVersion_ = min_version;
    }

    public void setOs(int os) {
        this.os_ = os;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    @Override
    public int size() {
        // The constant 7 is the count byte plus one tag byte for each of the six fields; the
        // trailing + 0 adds nothing.
        return ((((((PackBuffer.intSize(this.id_) + 7) + PackBuffer.stringSize(this.minVersion_)) + PackBuffer.stringSize(this.maxVersion_)) + PackBuffer.intSize(this.os_)) + PackBuffer.stringSize(this.config_)) + PackBuffer.stringSize(this.title_)) + 0;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // Fields must arrive in the fixed order id, min_version, max_version, os, config, title; a
        // count below 6 is a length error and a wrong tag throws a type-match error, leaving the
        // earlier fields already assigned.
        int field_count = buffer.unpackByte();
        if (field_count >= (byte) 6) {
            if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 2)) {
                // Each nested step reads a field's info before its value, so the buffer position
                // tracks the layout only while every tag matches.
                this.id_ = buffer.unpackInt();
                if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 3)) {
                    this.minVersion_ = buffer.unpackString();
                    if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 3)) {
                        this.maxVersion_ = buffer.unpackString();
                        if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 2)) {
                            this.os_ = buffer.unpackInt();
                            if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 3)) {
                                this.config_ = buffer.unpackString();
                                if (PackBuffer.matchType(buffer.unpackFieldInfo().baseType, (byte) 3)) {
                                    this.title_ = buffer.unpackString();
                                    // skip fields added by newer protocol versions
                                    for (int i = 6; i < field_count; i++) {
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
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }
}
