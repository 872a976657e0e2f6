/*
 * Carries an error message and an error code and converts them to and from the PackBuffer wire
 * form. Unlike the trimmed records, both fields are always written. unpackData rejects any record
 * with fewer than two fields.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ResultMsg implements Packable {

    //错误信息
    protected String errMsg_;

    //错误码
    protected int code_;

    /**
     * names
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<>(2);
        fields.add("errMsg");
        fields.add("code");
        return fields;
    }

    /**
     * 错误码
     */
    public int getCode() {
        return code_;
    }

    /**
     * 错误信息
     */
    public String getErrMsg() {
        return errMsg_;
    }

    /**
     * packData
     */
    @Override
    public void packData(PackBuffer bs) {
        byte _type;
        // The count is fixed at 2, so neither field is dropped even when it holds a default, and
        // the break branches below are not taken.
        byte _count = (byte) 2;
        bs.putByte(_count);
        do {
            if (0 != _count) {
                // Tag 0x3 goes before the message string and tag 0x2 before the int code;
                // unpackData checks the same two tags in the same order.
                _type = 0x3;
                bs.putByte((byte) _type);
                bs.putString(errMsg_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _type = 0x2;
                    bs.putByte((byte) _type);
                    bs.putInt(code_);
                } else {
                    break;
                }
            }
            while (false);
        }
        while (false);
    }

    /**
     * 错误码
     */
    public void setCode(int code) {
        code_ = code;
    }

    /**
     * 错误信息
     */
    public void setErrMsg(String errMsg) {
        errMsg_ = errMsg;
    }

    /**
     * size
     */
    @Override
    public int size() {
        // One count byte plus, for each of the two fields, a tag byte and the value size.
        int _size = 1;
        byte _count = (byte) 2;
        do {
            if (0 != _count) {
                _size += 1;
                _size += PackBuffer.sizeString(errMsg_);
            } else {
                break;
            }
            do {
                if (1 != _count) {
                    _size += 1;
                    _size += PackBuffer.sizeInt(code_);
                } else {
                    break;
                }
            }
            while (false);
        }
        while (false);
        return _size;
    }

    /**
     * unpackData
     *
     * @throws com.belrebex.base.component.aace.packer.PackException
     */
    @Override
    public void unpackData(PackBuffer bs)
            throws PackException {
        byte _count = bs.getByte();
        byte _index;
        // A count below 2 throws PackException code 3 before any field is read. Otherwise the
        // message must carry tag 0x3 and the code tag 0x2, or PackException code 5 is thrown.
        if (_count >= 0x2) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x3)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            errMsg_ = bs.getString();
        } else {
            PackException _ex = new PackException(3, "PACK_LENGTH_ERROR");
            throw _ex;
        }
        if (_count >= 0x2) {
            if (!PackBuffer.matchType(bs.getFieldType().type, (byte) 0x2)) {
                PackException _ex = new PackException(5, "PACK_TYPEMATCH_ERROR");
                throw _ex;
            }
            code_ = bs.getInt();
        }
        // Fields past the first two are skipped, so longer records still decode.
        for (_index = 2; _index < _count; ++_index) {
            bs.skipField();
        }
    }
}
