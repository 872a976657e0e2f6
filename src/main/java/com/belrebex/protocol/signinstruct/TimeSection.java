/*
 * Holds a begin time and an end time as two strings and serializes them to a PackBuffer as a
 * field-count header followed by two string-tagged fields. size() must match what packData writes,
 * and unpackData reads both fields back in the same order. The strings are stored as given, with
 * no parsing and no check that begin comes before end.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 时间段
 *
 */
public class TimeSection implements Packable{

    protected String beginTime_;
    protected String endTime_;

    public TimeSection(){
    }

    public static ArrayList<String> names(){
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("beginTime");
        ret.add("endTime");
        return ret;
    }

    //GET方法
    public String getBeginTime(){
        return beginTime_;
    }

    public String getEndTime(){
        return endTime_;
    }

    //SET方法
    public void setBeginTime(String v){
        beginTime_ = v;
    }

    public void setEndTime(String v){
        endTime_ = v;
    }

    @Override
    public int size(){
        // header byte
        int __len__ = 1;

        // Total is 1 header + (1 tag + string size) for each string, so it depends only on the two
        // encoded string lengths.
        __len__ += 1 + PackBuffer.sizeOfString(beginTime_);
        __len__ += 1 + PackBuffer.sizeOfString(endTime_);

        return __len__;
    }

    @Override
    public void packData(PackBuffer __buf__){
        __buf__.putByte((byte) 2);
        //packing ptype beginTime_
        __buf__.putByte((byte) 3);
        __buf__.putString(beginTime_);

        //packing ptype endTime_
        __buf__.putByte((byte) 3);
        __buf__.putString(endTime_);

    }

    @Override
    public void unpackData(PackBuffer __buf__)
    throws PackException{
        byte __packHeader__ = 0;

        //check for header.
        __packHeader__ = __buf__.getByte();
        // The header gives the field count, and both fields are required.
        if (__packHeader__ < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        //unpacking field beginTime_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        beginTime_ = __buf__.getString();

        //unpacking field endTime_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        endTime_ = __buf__.getString();

        // Extra fields after endTime are skipped; with a header of 3, one field is skipped.
        for (int i = 2; i < __packHeader__; i++){
            __buf__.skipField();
        }
    }
}
