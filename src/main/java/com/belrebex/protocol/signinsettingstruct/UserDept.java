/*
 * Carries a department id, a uid, a name and a department name, and converts them to and from
 * PackBuffer's tagged binary format. All four fields are always written in the order deptId, uid,
 * name, deptName, each as a type tag followed by its value. size() adds up the same tags and
 * values to predict the packed length, and unpackData reads the fields back in that order.
 * Reordering a field therefore has to be done in packData, size(), unpackData and names()
 * together.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserDept implements Packable {
    protected String uid_;
    protected long deptId_;
    protected String name_;
    protected String deptName_;

    public UserDept() {
    }


    /**
     * Names are in wire order, which here puts deptId before uid, unlike the other structs, where
     * uid comes first.
     */
    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(4);
        fields.add("deptId");
        fields.add("uid");
        fields.add("name");
        fields.add("deptName");
        return fields;
    }

    public long getDeptId() {
        return deptId_;
    }

    public String getDeptName() {
        return deptName_;
    }

    public String getName() {
        return name_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    public void packData(PackBuffer output) {
        // The count is fixed at 4 because no field is optional.
        byte fieldsNum = 4;
        output.putByte(fieldsNum);

        // pack field deptId
        output.putByte((byte) 2);
        output.putLong(deptId_);

        // pack field uid
        output.putByte((byte) 3);
        output.putString(uid_);

        // pack field name
        output.putByte((byte) 3);
        output.putString(name_);

        // pack field deptName
        output.putByte((byte) 3);
        output.putString(deptName_);

    }

    public void setDeptId(long deptId) {
        deptId_ = deptId;
    }

    public void setDeptName(String deptName) {
        deptName_ = deptName;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    @Override
    public int size() {
        int retSize = 0;

        // fill field deptId size
        retSize += 1;
        retSize += PackBuffer.sizeLong(deptId_);
        // fill field uid size
        retSize += 2;
        retSize += PackBuffer.sizeString(uid_);
        // fill field name size
        retSize += 1;
        retSize += PackBuffer.sizeString(name_);
        // fill field deptName size
        retSize += 1;
        retSize += PackBuffer.sizeString(deptName_);
        return retSize;
    }

    @Override
    public void unpackData(PackBuffer input) throws PackException {
        int fieldsNum = input.getByte();
        // All four fields are required, so a count below 4 is rejected.
        if(fieldsNum < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (fieldsNum >= 1) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                deptId_ = input.getLong();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 2) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                uid_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 3) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                name_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 4) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                deptName_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        // Extra fields after the fourth are skipped, leaving the buffer positioned past this
        // struct.
        for(int i = 4; i < fieldsNum; ++i){
            input.skipField();
        }
    }
}
