/*
 * Four-field schedule record (an int type, a list of date strings, and start and end strings) that
 * writes itself to and reads itself from the PackBuffer wire format. size() must return exactly
 * the number of bytes packData writes, because callers allocate fixed-size arrays from it.
 * unpackData reads the fields in the same order and skips any extra trailing fields.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Period implements Packable{
    protected int type_;
    protected ArrayList<String> date_;
    protected String startTime_;
    protected String endTime_;
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(4);
        ret.add("type");
        ret.add("date");
        ret.add("startTime");
        ret.add("endTime");
        return ret;
    }
    public Period() {
    
        type_ = 0;
        date_ = null;
        startTime_ = null;
        endTime_ = null;
    }
    public ArrayList<String> getDate() {
        return date_;
    }

    public String getEndTime() {
        return endTime_;
    }

    public String getStartTime() {
        return startTime_;
    }

    public int getType() {
        return type_;
    }

    /**
     * Writes field count 4, then each field as a tag byte followed by its value, in the order
     * type, date, startTime, endTime. A null date list becomes a single 0 byte after its two tag
     * bytes.
     */
    @Override
    public void packData( PackBuffer outPack) {
            
            
        byte fields = 4;
        outPack.putByte(fields);
        
        outPack.putByte((byte)0x02);
        
        outPack.putInt(type_);
        
        outPack.putByte((byte)0x04);
        // element type of the list
        outPack.putByte((byte)0x03);
        
        if(date_==null){
            outPack.putByte((byte)0);
        }
        else{
            outPack.putInt(date_.size());
            for(int i=0;i < date_.size();i++){
                outPack.putString(date_.get(i));
            }
        }

        outPack.putByte((byte)0x03);
        
        outPack.putString(startTime_);

        outPack.putByte((byte)0x03);
        
        outPack.putString(endTime_);

    }

    public void setDate(ArrayList<String> date_) {
        this.date_ = date_;
    }

    public void setEndTime(String endTime_) {
        this.endTime_ = endTime_;
    }

    public void setStartTime(String startTime_) {
        this.startTime_ = startTime_;
    }

    public void setType(int type_) {
        this.type_ = type_;
    }

    @Override
    public  int size() {
        // The 5 here and the +1 on the type line together cover the six single bytes packData
        // writes: the field count and five tag bytes. The null date branch adds 1, matching the
        // lone 0 byte written there.
        int _size = 5 ;
            
        
        _size += PackBuffer.sizeOfInt(type_) + 1 ;
        
        
        if(date_==null){
            _size += 1; 
        }
        else{
            _size += PackBuffer.sizeOfInt(date_.size()) ;
            for(int i=0; i < date_.size();i++){
                _size += PackBuffer.sizeOfString(date_.get(i));
            }
        }
        _size += PackBuffer.sizeOfString(startTime_);
        
        
        _size += PackBuffer.sizeOfString(endTime_);
        

        return _size;
    }

    /**
     * Throws a length error when fewer than 4 fields are announced. Fields beyond the first 4 are
     * skipped after the known ones are read, so records that carry extra trailing fields still
     * decode.
     */
    @Override
    public void unpackData( PackBuffer inBuffer) throws PackException {
        
        byte fields = 4;
        byte num = inBuffer.getByte();
        if(num < fields){
            throw new PackException(3, "PACK_LENGTH_ERROR");  
        }               
        
        if(!PackBuffer.matchType(inBuffer.getFieldType()._t, (byte)0x02)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ =  (int) inBuffer.getInt();
        
        if(!PackBuffer.matchType(inBuffer.getFieldType()._t, (byte)0x04)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int date__length = inBuffer.getInt();  
        if(date__length > 10485760 || date__length < 0){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // With a zero count date_ is not replaced, so it keeps whatever it held before, which is
        // null on a fresh Period.
        if(date__length>0)
            date_ = new ArrayList<String>(date__length);
        for(int i = 0; i < date__length; i++){
            String date__item =  inBuffer.getString(); 
            date_.add(date__item);
        }
        
        if(!PackBuffer.matchType(inBuffer.getFieldType()._t, (byte)0x03)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        startTime_ =  inBuffer.getString();
        
        if(!PackBuffer.matchType(inBuffer.getFieldType()._t, (byte)0x03)){
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ =  inBuffer.getString();
        
        // skip fields this version does not know
        for(int i = 4; i < num; i++){
            inBuffer.skipField();
        }
    }
    
}
