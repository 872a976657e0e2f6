/*
 * Holds one duty record (an update flag, three ints and a time string) and converts it to and from
 * a PackBuffer through the Packable methods. size() must count exactly the bytes packData writes,
 * so the two must change together. unpackData reads the same five fields in the same order,
 * checking the type tag that precedes each value before reading it. The header byte carries the
 * field count, so a reader accepts records with extra trailing fields and skips them.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 用户自己的打卡记录
 *
 */
public class SimpleDutyRecord implements Packable{

    protected boolean isUpdateSign_;
    protected int dutyIndex_;
    protected int status_;
    protected int dutyType_;
    protected String dutyTime_;

    public SimpleDutyRecord(){
    }

    /**
     * Returns the wire field names in the same order packData writes them, building a new list on
     * each call.
     */
    public static ArrayList<String> names(){
        ArrayList<String> ret = new ArrayList<String>(5);
        ret.add("isUpdateSign");
        ret.add("dutyIndex");
        ret.add("status");
        ret.add("dutyType");
        ret.add("dutyTime");
        return ret;
    }

    //GET方法
    public int getDutyIndex(){
        return dutyIndex_;
    }

    public String getDutyTime(){
        return dutyTime_;
    }

    public int getDutyType(){
        return dutyType_;
    }

    public boolean getIsUpdateSign(){
        return isUpdateSign_;
    }

    public int getStatus(){
        return status_;
    }

    //SET方法
    public void setDutyIndex(int v){
        dutyIndex_ = v;
    }

    public void setDutyTime(String v){
        dutyTime_ = v;
    }

    public void setDutyType(int v){
        dutyType_ = v;
    }

    public void setIsUpdateSign(boolean v){
        isUpdateSign_ = v;
    }

    public void setStatus(int v){
        status_ = v;
    }

    /**
     * Each field costs one tag byte plus its value size, so the total is 1 header + 2 for the flag
     * + three (1 + int size) + (1 + string size), matching packData byte for byte.
     */
    @Override
    public int size(){
        // header byte
        int __len__ = 1;

        // type byte and value of isUpdateSign_
        __len__ += 2;
        __len__ += 1 + PackBuffer.sizeOfInt(dutyIndex_);
        __len__ += 1 + PackBuffer.sizeOfInt(status_);
        __len__ += 1 + PackBuffer.sizeOfInt(dutyType_);
        __len__ += 1 + PackBuffer.sizeOfString(dutyTime_);

        return __len__;
    }

    @Override
    public void packData(PackBuffer __buf__){
        // Header byte holding the number of fields written below; the reading side needs at least
        // this many.
        __buf__.putByte((byte) 5);
        //packing ptype isUpdateSign_
        __buf__.putByte((byte) 1);
        __buf__.putBoolean(isUpdateSign_);

        //packing ptype dutyIndex_
        __buf__.putByte((byte) 2);
        __buf__.putInt(dutyIndex_);

        //packing ptype status_
        __buf__.putByte((byte) 2);
        __buf__.putInt(status_);

        //packing ptype dutyType_
        __buf__.putByte((byte) 2);
        __buf__.putInt(dutyType_);

        //packing ptype dutyTime_
        __buf__.putByte((byte) 3);
        __buf__.putString(dutyTime_);

    }

    @Override
    public void unpackData(PackBuffer __buf__)
    throws PackException{
        byte __packHeader__ = 0;

        //check for header.
        __packHeader__ = __buf__.getByte();
        // A header below five cannot hold every field read below, so it is rejected before any
        // field is read.
        if (__packHeader__ < 5){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }


        //unpacking field isUpdateSign_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)1))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        isUpdateSign_ = __buf__.getBoolean();

        //unpacking field dutyIndex_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        dutyIndex_ = __buf__.getInt();

        //unpacking field status_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        status_ = __buf__.getInt();

        //unpacking field dutyType_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)2))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        dutyType_ = __buf__.getInt();

        //unpacking field dutyTime_
        if (!PackBuffer.matchType(__buf__.getFieldType().type, (byte)3))
        {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        dutyTime_ = __buf__.getString();

        // Fields beyond the five known ones are skipped so the buffer ends up positioned after
        // this record; a header of 7, for example, skips two fields.
        for (int i = 5; i < __packHeader__; i++){
            __buf__.skipField();
        }
    }
}
