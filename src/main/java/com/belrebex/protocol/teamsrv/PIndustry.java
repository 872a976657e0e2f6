/*
 * Models an industry with an int id, a string name and a list of sub-industries, each an Industry,
 * and serializes it to and from a PackBuffer. packData writes a count of 3, then the tagged id and
 * name, then the list's two tags, its element count and each element's own packed form. size
 * mirrors packData exactly. unpackData reads the same order back and hands each element to
 * Industry.unpackData.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PIndustry implements Packable {
    
    protected int id_;

    protected String name_;

    protected ArrayList<Industry> subIndustry_;

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("id");
        list.add("name");
        list.add("subIndustry");
        return list;
    }

    public int getId() {
        return id_;
    }

    public String getName() {
        return name_;
    }

    public ArrayList<Industry> getSubIndustry() {
        return subIndustry_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        buffer.writeTag((byte)3);
        buffer.writeTag((byte)2);
        buffer.writeInt(id_);
        buffer.writeTag((byte)3);
        buffer.writeString(name_);
        buffer.writeTag((byte)4);
        buffer.writeTag((byte)6);
        if(subIndustry_ == null){
            // A null list is written as one 0 byte in place of the count, and size adds 1 for it.
            buffer.writeTag((byte)0);
        }else{
            buffer.writeInt(subIndustry_.size());
            for(Industry s0: subIndustry_){ 
                s0.packData(buffer);
            }
        }
    }

    public void setId(int v) {
        this.id_ = v;
    }

    public void setName(String v) {
        this.name_ = v;
    }

    public void setSubIndustry(ArrayList<Industry> v) {
        this.subIndustry_ = v;
    }

    @Override
    public int size() {
        // 5 tag bytes: the field count, the int and string tags, and the two tags before the list;
        // the list's count and its elements are added below.
        int __sz = 5;
        __sz += PackBuffer.sizeOfInt(id_);
        __sz += PackBuffer.sizeOfString(name_);
        if(subIndustry_ == null){
            __sz += 1;
        }else{
            __sz += PackBuffer.sizeOfInt(subIndustry_.size());
            for(Industry s1: subIndustry_){ 
                __sz += s1.size();
            }
        }
        return __sz;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte arity = buffer.readLength();
        if(arity < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.id_ = (int)buffer.readInt();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = (String)buffer.readString();
        if(!PackBuffer.matchesType(buffer.peekField().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int sz0 = (int)buffer.readInt();
        if(sz0 > 10485760 || sz0 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a zero count the list is not created, so subIndustry_ keeps its previous value,
        // which is null on a new instance.
        if(sz0 > 0){
            subIndustry_ = new ArrayList<Industry>(sz0);
        }
        for(int i1 = 0; i1 < sz0; i1++){
            Industry v0 = new Industry();
            v0.unpackData(buffer);
            subIndustry_.add(v0);
        }
        // Fields past the three known ones are skipped.
        for(byte i = 3; i < arity; i++){
            buffer.skipField();
        }
    }

}
