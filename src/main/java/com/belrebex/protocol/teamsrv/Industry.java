/*
 * A two-field record, an int id and a string name, that writes itself to a PackBuffer and reads
 * itself back from one. packData emits a field count of 2, then each value after its type tag.
 * size predicts the exact byte count of that output so callers can allocate a buffer first, and
 * unpackData reads the same layout back and checks each tag.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Industry implements Packable {
    
    protected int id_;

    protected String name_;

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(2);
        list.add("id");
        list.add("name");
        return list;
    }

    public int getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.writeTag((byte)2);
        buffer.writeTag((byte)2);
        buffer.writeInt(id_);
        buffer.writeTag((byte)3);
        buffer.writeString(name_);
    }

    public void setId(int v) {
        this.id_ = v;
    }

    public void setName(String v) {
        this.name_ = v;
    }

    @Override
    public int size() {
        // 3 tag bytes, the field count plus one type tag per field, with the value sizes added
        // after.
        int __sz = 3;
        __sz += PackBuffer.sizeOfInt(id_);
        __sz += PackBuffer.sizeOfString(name_);
        return __sz;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte arity = buffer.readLength();
        if(arity < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.id_ = (int)buffer.readInt();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = (String)buffer.readString();
        // Fields beyond the two known ones are skipped so the buffer ends up just past this
        // record.
        for(byte i = 2; i < arity; i++){
            buffer.skipField();
        }
    }

}
