/*
 * Holds two strings, uid and createTime, and packs them as a fixed two-field struct. size must
 * count exactly the bytes packData writes, and unpackData reads the fields back in the same order.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PersonalRemindNotifyStruct implements Packable {

    protected String uid_;//添加人
    protected String createTime_;//创建时间


    public static ArrayList<String> names() {
        ArrayList<String> temp = new ArrayList<String>(2);
        temp.add("uid");
        temp.add("createTime");
        return temp;
    }


    public String getCreateTime() {
        return this.createTime_;
    }


    public String getUid() {
        return this.uid_;
    }


    @Override
    public void packData(PackBuffer packbuffer) { 
        // The 2 here is the field count; each string then follows its own tag 3.
        packbuffer.writeHeader((byte)2);
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(uid_);
        
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(createTime_);
    }


    public void setCreateTime(String paramcreateTime) {
        this.createTime_ = paramcreateTime;
    }


    public void setUid(String paramuid) {
        this.uid_ = paramuid;
    }


    @Override
    public int size() {
        int _MSize = 0;
        _MSize += PackBuffer.stringSize(uid_);
        _MSize += PackBuffer.stringSize(createTime_);
        // The 3 is the count header plus one tag byte per string field.
        return _MSize + 3;
    }


    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException { 
        byte _FSize= packbuffer.readLength();
        // Both fields are required: fewer than 2 fails with code 3, a non-string tag fails with
        // code 5, and extra fields are skipped.
        if(_FSize < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //uid
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.uid_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //createTime
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.createTime_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        for( int i=2; i<_FSize; i++ ){
            packbuffer.skipField();
        }
    }

}
