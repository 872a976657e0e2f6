/*
 * Holds a single string reply and packs it as a count of 1, the string tag 3 and the string.
 * size() sums those same pieces so the caller can size its buffer exactly, and unpackData reads
 * that layout back.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppRespFaceDTO implements Packable {
    protected String message_;

    public static ArrayList<String> names() {
        ArrayList<String> __ret = new ArrayList<String>(1);
        __ret.add("message");
        return __ret;
    }

    public String getMessage() {
        return message_;
    }

    @Override
    public void packData(PackBuffer __buffer) {
        __buffer.putByte((byte) (1));
        __buffer.putByte((byte) (3));
        __buffer.putString(message_);
    }

    public void setMessage(String message) {
        message_ = message;
    }

    @Override
    public int size() {
        int __oldPos = 0;
        __oldPos += 1;
        __oldPos += 1;
        __oldPos += PackBuffer.stringSize(message_);
        return __oldPos;
    }

    @Override
    public void unpackData(PackBuffer __buffer) throws PackException {
        // Unpack field count
        byte __num = __buffer.getByte();
        int __i = 0;
        // A count of zero is rejected with code 3, since the message field is required.
        if (__num < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Unpack field message_: STRING
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (3))) {
            __i++;
            message_ = __buffer.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field that unexistent at this version
        for (; __i < (int) __num; __i++) {
            __buffer.skipField();
        }
    }
}
