/*
 * Holds a message string and a success flag, packed as a count byte of 2, then a tagged string,
 * then a tagged boolean.
 */
package com.belrebex.pedometer.protocol;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Result implements Packable {
    protected String message_;
    protected boolean success_;

    public static ArrayList<String> names() {
        ArrayList<String> _ret = new ArrayList<String>(2);

        _ret.add("message");
        _ret.add("success");
        return _ret;
    }

    public String getMessage() {
        return message_;
    }

    public boolean getSuccess() {
        return success_;
    }

    /**
     * Both fields are always written; their order must match unpackData and names().
     */
    @Override
    public void packData(PackBuffer _buf) {
        byte _nr = 2;

        _buf.putByte(_nr);

        _buf.putByte((byte)3);
        _buf.putString(message_);

        _buf.putByte((byte)1);
        _buf.putBoolean(success_);
    }

    public void setMessage(String p) {
        message_ = p;
    }

    public void setSuccess(boolean p) {
        success_ = p;
    }

    @Override
    public int size() {
        // The 4 is the count byte, two tag bytes and one byte counted for the boolean.
        int _size = PackBuffer.sizeOfString(message_)
                  + 4;

        return _size;
    }

    @Override
    public void unpackData(PackBuffer _buf) throws PackException {
        byte _nr = _buf.getByte();

        // A count below 2 throws code 3, and a wrong tag throws code 5. Fields after success are
        // skipped by the loop below, so a longer message still parses.
        if( _nr < 2 ) throw new PackException(3, "PACK_LENGTH_ERROR");

        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)3) )            message_ = _buf.getString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if( PackBuffer.matchType(_buf.readFieldType().baseType, (byte)1) )            success_ = _buf.getBoolean();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        for( int i = 2; i < _nr; i++) {
            _buf.skipField();
        }
    }

}
