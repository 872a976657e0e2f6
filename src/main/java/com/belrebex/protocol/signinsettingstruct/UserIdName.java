/*
 * Pairs a uid with a user name and converts the pair to and from PackBuffer's tagged binary
 * format: packData writes a count of 2 followed by both strings, each with type tag 3, size()
 * predicts that length, and unpackData reads them back in the same order.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserIdName implements Packable {
    protected String uid_;
    protected String userName_;

    public UserIdName() {
    }


    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("uid");
        fields.add("userName");
        return fields;
    }

    public String getUid() {
        return uid_;
    }

    public String getUserName() {
        return userName_;
    }

    @Override
    public void packData(PackBuffer output) {
        // No field is optional, so the count is fixed at 2 and matches the two names listed by
        // names().
        byte fieldsNum = 2;
        output.putByte(fieldsNum);

        // pack field uid
        output.putByte((byte) 3);
        output.putString(uid_);

        // pack field userName
        output.putByte((byte) 3);
        output.putString(userName_);

    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    public void setUserName(String userName) {
        userName_ = userName;
    }

    @Override
    public int size() {
        int retSize = 0;

        // fill field uid size
        retSize += 2;
        retSize += PackBuffer.sizeString(uid_);
        // fill field userName size
        retSize += 1;
        retSize += PackBuffer.sizeString(userName_);
        return retSize;
    }

    @Override
    public void unpackData(PackBuffer input) throws PackException {
        int fieldsNum = input.getByte();
        // Both fields are required, so a count under 2 is rejected before anything is read.
        if(fieldsNum < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (fieldsNum >= 1) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                uid_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 2) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                userName_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        // Any fields after the second are skipped, leaving the buffer positioned after this
        // struct.
        for(int i = 2; i < fieldsNum; ++i){
            input.skipField();
        }
    }
}
