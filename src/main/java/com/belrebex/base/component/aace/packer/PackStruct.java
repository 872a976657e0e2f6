package com.belrebex.base.component.aace.packer;

/**
 * Packable under the names that the phone contacts structs use.
 */
public interface PackStruct {
    void packData(PackData data);

    void unpackData(PackData data) throws PackException;

    int size();
}
