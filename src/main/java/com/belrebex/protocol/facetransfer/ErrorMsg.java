/*
 * Holds an integer code and a text message and moves them through PackBuffer in that order.
 * packData writes the count 2, tag 2 with the int, then tag 3 with the string, and size() adds the
 * matching 1 + 1 + int size + 1 + string size. unpackData demands at least two fields, checks each
 * tag before reading, and skips any later fields. FaceTransferClient fills one of these from the
 * second object of each reply.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ErrorMsg implements Packable {
    protected int code_;
    protected String msg_;

    public static ArrayList<String> names() {
        ArrayList<String> __ret = new ArrayList<String>(2);
        __ret.add("code");
        __ret.add("msg");
        return __ret;
    }

    public int getCode() {
        return code_;
    }

    public String getMsg() {
        return msg_;
    }

    @Override
    public void packData(PackBuffer __buffer) {
        // The order, code then msg, must match unpackData and names(); swapping them makes the
        // reader fail its tag check with code 5.
        __buffer.putByte((byte) (2));
        __buffer.putByte((byte) (2));
        __buffer.putInt(code_);
        __buffer.putByte((byte) (3));
        __buffer.putString(msg_);
    }

    public void setCode(int code) {
        code_ = code;
    }

    public void setMsg(String msg) {
        msg_ = msg;
    }

    @Override
    public int size() {
        int __oldPos = 0;
        __oldPos += 1;
        __oldPos += 1;
        __oldPos += PackBuffer.intSize(code_);
        __oldPos += 1;
        __oldPos += PackBuffer.stringSize(msg_);
        return __oldPos;
    }

    @Override
    public void unpackData(PackBuffer __buffer) throws PackException {
        // Unpack field count
        byte __num = __buffer.getByte();
        int __i = 0;
        if (__num < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Unpack field code_: INT
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (2))) {
            __i++;
            code_ = __buffer.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field msg_: STRING
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (3))) {
            __i++;
            msg_ = __buffer.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field that unexistent at this version
        for (; __i < (int) __num; __i++) {
            __buffer.skipField();
        }
    }
}
