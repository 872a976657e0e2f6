/*
 * Holds a schedule entry's id, four int codes and a nested RAttachment, and serializes them in a
 * fixed six-field layout with no optional fields. packData writes the count and then each field
 * behind its tag, delegating the attachment to its own packData. size must add the same bytes, and
 * unpackData requires all six fields in order.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OtherScheduleInfo implements Packable {

    protected long wid_;//日程唯一标识
    protected int eventType_;//事件类型
    protected int priority_;//优先级
    protected int remindType_;//提醒类型
    protected int benchType_;
    /**
     * Created up front because packData and size call into attachment_ directly. unpackData
     * recreates it if it has been set to null.
     */
    protected RAttachment attachment_ = new RAttachment();//附件信息


    public static ArrayList<String> names() {
        ArrayList<String> temp = new ArrayList<String>(6);
        temp.add("wid");
        temp.add("eventType");
        temp.add("priority");
        temp.add("remindType");
        temp.add("benchType");
        temp.add("attachment");
        return temp;
    }


    public RAttachment getAttachment() {
        return this.attachment_;
    }


    public int getBenchType() {
        return this.benchType_;
    }


    public int getEventType() {
        return this.eventType_;
    }


    public int getPriority() {
        return this.priority_;
    }


    public int getRemindType() {
        return this.remindType_;
    }


    public long getWid() {
        return this.wid_;
    }


    @Override
    public void packData(PackBuffer packbuffer) { 
        // 6 is the field count. The tag 2 that follows precedes wid_, a long written under the
        // same tag as the ints.
        packbuffer.writeHeader((byte)6);
        packbuffer.writeHeader((byte)2);
        packbuffer.writeLong(wid_);
        
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(eventType_);
        
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(priority_);
        
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(remindType_);
        
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(benchType_);
        
        // Tag 6 marks a nested struct, whose bytes come from attachment_.packData.
        packbuffer.writeHeader((byte)6);
        attachment_.packData(packbuffer);
    }


    public void setAttachment(RAttachment paramattachment) {
        this.attachment_ = paramattachment;
    }


    public void setBenchType(int paramBenchType) {
        this.benchType_ = paramBenchType;
    }


    public void setEventType(int parameventType) {
        this.eventType_ = parameventType;
    }


    public void setPriority(int paramPriority) {
        this.priority_ = paramPriority;
    }


    public void setRemindType(int paramremindType) {
        this.remindType_ = paramremindType;
    }


    public void setWid(long paramWid) {
        this.wid_ = paramWid;
    }


    @Override
    public int size() {
        int _MSize = 0;
        _MSize += PackBuffer.longSize(wid_);
        _MSize += PackBuffer.intSize(eventType_);
        _MSize += PackBuffer.intSize(priority_);
        _MSize += PackBuffer.intSize(remindType_);
        _MSize += PackBuffer.intSize(benchType_);
        // The nested struct counts one tag byte plus whatever attachment_.size() reports.
        _MSize += 1+attachment_.size();
        // The 6 is the count header plus the tags of the five scalar fields; the attachment's tag
        // was added on the line above.
        return _MSize + 6;
    }


    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException { 
        byte _FSize= packbuffer.readLength();
        // All six fields are mandatory, so a count below 6 fails with code 3. Any field with the
        // wrong tag fails with code 5.
        if(_FSize < 6){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //wid
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.wid_ = packbuffer.readLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //eventType
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.eventType_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //Priority
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.priority_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //remindType
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.remindType_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //BenchType
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.benchType_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //attachment
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)6)) {
            // A null attachment, for example after setAttachment(null), is replaced with a fresh
            // RAttachment so the nested unpack has a target.
            if( this.attachment_ == null ){
                this.attachment_ = new RAttachment();
            }
            this.attachment_.unpackData(packbuffer);
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Fields beyond the sixth are skipped one by one with skipField.
        for( int i=6; i<_FSize; i++ ){
            packbuffer.skipField();
        }
    }

}
