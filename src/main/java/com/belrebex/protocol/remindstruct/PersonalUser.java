/*
 * Holds three strings, mobile, uid and name, and packs them as a fixed three-field struct with no
 * optional fields. packData, size and unpackData all use the order mobile, uid, name, so
 * reordering any one of them breaks the other two.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PersonalUser implements Packable {

    protected String mobile_;
    protected String uid_;
    protected String name_;


    public static ArrayList<String> names() {
        ArrayList<String> temp = new ArrayList<String>(3);
        temp.add("mobile");
        temp.add("uid");
        temp.add("name");
        return temp;
    }


    public String getMobile() {
        return this.mobile_;
    }


    public String getName() {
        return this.name_;
    }


    public String getUid() {
        return this.uid_;
    }


    @Override
    public void packData(PackBuffer packbuffer) { 
        // The first 3 is the field count and the second is the string tag for mobile_. The values
        // coincide but play different roles.
        packbuffer.writeHeader((byte)3);
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(mobile_);
        
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(uid_);
        
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(name_);
    }


    public void setMobile(String parammobile) {
        this.mobile_ = parammobile;
    }


    public void setName(String paramname) {
        this.name_ = paramname;
    }


    public void setUid(String paramuid) {
        this.uid_ = paramuid;
    }


    @Override
    public int size() {
        int _MSize = 0;
        _MSize += PackBuffer.stringSize(mobile_);
        _MSize += PackBuffer.stringSize(uid_);
        _MSize += PackBuffer.stringSize(name_);
        // The 4 is the count header plus the three string tags, so a struct of three empty strings
        // sizes to 4 plus three stringSize results.
        return _MSize + 4;
    }


    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException { 
        byte _FSize= packbuffer.readLength();
        // All three fields are mandatory: a count below 3 fails with code 3, a wrong tag fails
        // with code 5, and fields past the third are skipped.
        if(_FSize < 3){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //mobile
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.mobile_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //uid
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.uid_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //name
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.name_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        for( int i=3; i<_FSize; i++ ){
            packbuffer.skipField();
        }
    }

}
