package com.belrebex.base.component.aace.packer;

/**
 * PackHeader under the name that PackBuffer.getFieldType() and the face transfer structs use.
 */
public class PackValue extends PackHeader {
    public PackValue(byte[] types) {
        super(types);
    }
}
