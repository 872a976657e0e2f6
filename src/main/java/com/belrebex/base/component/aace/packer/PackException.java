package com.belrebex.base.component.aace.packer;

/**
 * A packed body that cannot be read: code 3 (PACK_LENGTH_ERROR) when it ends early or holds too
 * few fields, code 5 (PACK_TYPEMATCH_ERROR) when a field carries another type than expected.
 */
public class PackException extends Exception {
    public final int code;

    public PackException(int code, String message) {
        super(message);
        this.code = code;
    }
}
