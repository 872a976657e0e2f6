package com.belrebex.base.component.aace.packer;

/**
 * A field's type descriptor as PackBuffer.getFieldType() reads it. types holds the whole
 * descriptor (a list's or map's element types follow its tag); the other fields are its tag
 * under the names that the callers read.
 */
public class PackHeader {
    public final byte[] types;
    public final byte baseType;
    public final byte type;
    public final byte tag;
    public final byte typeCode;
    public final byte value;
    public final byte pack_type;
    public final byte _TYPE;
    public final byte _t;

    public PackHeader(byte[] types) {
        this.types = types;
        baseType = type = tag = typeCode = value = pack_type = _TYPE = _t = types[0];
    }
}
