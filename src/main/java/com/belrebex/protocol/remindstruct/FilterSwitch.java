/*
 * Holds a reminder type code and a filter flag and converts them to and from a PackBuffer.
 * packData, size and unpackData must agree on the same two-field layout: an int followed by a
 * boolean.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FilterSwitch implements Packable {

    protected int type_;//提醒类型
    protected boolean isFilter_;//是否过滤


    /**
     * Wire names in packing order: index 0 pairs with type_ and index 1 with isFilter_.
     */
    public static ArrayList<String> names() {
        ArrayList<String> temp = new ArrayList<String>(2);
        temp.add("type");
        temp.add("isFilter");
        return temp;
    }


    public boolean getIsFilter() {
        return this.isFilter_;
    }


    public int getType() {
        return this.type_;
    }


    @Override
    public void packData(PackBuffer packbuffer) { 
        packbuffer.writeHeader((byte)2);
        // The 2 written first is the field count. This second 2 is also the tag unpackData expects
        // before type_, so the int goes out behind a header of 2.
        byte _FSize = (byte)2;
        packbuffer.writeHeader(_FSize);
        packbuffer.writeInt(type_);
        packbuffer.writeHeader((byte)1);
        packbuffer.writeBoolean(isFilter_);
    }


    public void setIsFilter(boolean paramisFilter) {
        this.isFilter_ = paramisFilter;
    }


    public void setType(int paramtype) {
        this.type_ = paramtype;
    }


    @Override
    public int size() {
        int _MSize = 0;
        _MSize += PackBuffer.intSize(type_);
        // The 4 covers the count header, the tags of both fields and one byte for the boolean, the
        // same one byte MemberUser.size counts per boolean.
        return _MSize + 4;
    }


    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException { 
        byte _FSize= packbuffer.readLength();
        if(_FSize < 2){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //type
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.type_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //isFilter
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)1)) {
            this.isFilter_ = packbuffer.readBoolean();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Fields past the second, written by a longer layout, are consumed with skipField.
        for( int i=2; i<_FSize; i++ ){
            packbuffer.skipField();
        }
    }

}
