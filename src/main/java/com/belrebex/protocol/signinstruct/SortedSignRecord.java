/*
 * Carries an int type and a raw byte array and packs them into a PackBuffer as two tagged fields
 * after a field-count header. size() mirrors packData, and unpackData reads the fields back in the
 * same order, checking each tag first.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SortedSignRecord implements Packable{
    protected int type_;
    protected byte[] record_;
    public SortedSignRecord(){
    }

    public static ArrayList<String> names(){
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("type");
        ret.add("record");
        return ret;
    }

    //GET方法
    public byte[] getRecord(){
        return record_;
    }

    public int getType(){
        return type_;
    }

    //SET方法
    public void setRecord(byte[] v){
        record_ = v;
    }

    public void setType(int v){
        type_ = v;
    }

    @Override
    public int size(){
        // header byte
        int __len__ = 1;

        __len__ += 1 + PackBuffer.sizeOfInt(type_);
        // Tag byte plus the encoded length of record_; this must equal what putBytes writes for
        // the same array.
        __len__ += 1 + PackBuffer.sizeOfBytes(record_);

        return __len__;
    }

    @Override
    public void packData(PackBuffer __buf__){
        __buf__.putByte((byte) 2);
        //packing ptype type_
        __buf__.putByte((byte) 2);
        __buf__.putInt(type_);

        //packing ptype record_
        __buf__.putByte((byte) 8);
        __buf__.putBytes(record_);

    }

    @Override
    public void unpackData(PackBuffer __buf__)
    throws PackException{
        byte __packHeader__ = 0;

        //check for header.
        __packHeader__ = __buf__.getByte();
        // The header is the field count, and at least the two fields below must be present.
        if (__packHeader__ < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        //unpacking field type_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        type_ = __buf__.getInt();

        //unpacking field record_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)8))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        record_ = __buf__.getBytes();

        // Skips trailing fields from a longer record so the next read starts after this one; a
        // header of 4, for example, skips two.
        for (int i = 2; i < __packHeader__; i++){
            __buf__.skipField();
        }
    }
}
