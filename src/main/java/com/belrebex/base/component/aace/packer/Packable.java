package com.belrebex.base.component.aace.packer;

/**
 * A struct of the wire format: packData writes exactly size() bytes (its field-count byte, then
 * each field's type tag and value), unpackData reads the same back.
 */
public interface Packable {
    void packData(PackBuffer buffer);

    void unpackData(PackBuffer buffer) throws PackException;

    int size();
}
