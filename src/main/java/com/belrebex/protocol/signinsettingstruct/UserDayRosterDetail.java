/*
 * Holds a uid, a user name, an ordered map of integer keys to integer values (dayDutyIds) and a
 * dimission flag, and converts them to and from PackBuffer's tagged binary format. packData writes
 * a field count, then each field as a type tag plus its value. size() predicts the byte length of
 * that output by the same rules, and unpackData reads the fields back in the same order. The
 * dimission flag is written only when it is true, so the count is 4 or 3, and packData and size()
 * must work it out the same way.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class UserDayRosterDetail implements Packable {
    protected String uid_;
    protected String userName_;
    /**
     * The TreeMap keeps its keys sorted, so entries are packed in ascending key order; keys
     * inserted as 3, 1, 2 are written as 1, 2, 3.
     */
    protected TreeMap<Integer,Integer> dayDutyIds_;
    /**
     * Defaults to false, which is also the value a newly constructed receiver keeps when a 3-field
     * message leaves this field out.
     */
    protected boolean isDimission_ = false;

    public UserDayRosterDetail() {
    }


    /**
     * Names are listed in wire order, matching the sequence in which packData writes the fields.
     */
    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(4);
        fields.add("uid");
        fields.add("userName");
        fields.add("dayDutyIds");
        fields.add("isDimission");
        return fields;
    }

    public TreeMap<Integer,Integer> getDayDutyIds() {
        return dayDutyIds_;
    }

    public boolean getIsDimission() {
        return isDimission_;
    }

    public String getUid() {
        return uid_;
    }

    public String getUserName() {
        return userName_;
    }

    @Override
    public void packData(PackBuffer output) {
        // Example: with isDimission_ false the count is 3 and the message ends after dayDutyIds;
        // with true it is 4 and the boolean is appended.
        byte fieldsNum = 4;
        if (!isDimission_) {
            fieldsNum = 3;
        }
        output.putByte(fieldsNum);

        // pack field uid
        output.putByte((byte) 3);
        output.putString(uid_);

        // pack field userName
        output.putByte((byte) 3);
        output.putString(userName_);

        // pack field dayDutyIds
        output.putByte((byte) 5);
        {
            // The map header follows the map tag 5: the key type, then the value type, both the
            // int tag 2.
            output.putByte((byte) 2);
            output.putByte((byte) 2);

            if(null != dayDutyIds_){
                output.putInt(dayDutyIds_.size());
                for(Map.Entry<Integer, Integer> entry : dayDutyIds_.entrySet()){
                    output.putInt(entry.getKey());
                    output.putInt(entry.getValue());
                }
            } else {
                // A null map writes a single zero byte in place of the count and entries.
                output.putByte((byte)0x00);
            }
        }

        if(fieldsNum != 3){
            // pack field isDimission
            output.putByte((byte) 1);
            output.putBoolean(isDimission_);
        }

    }

    public void setDayDutyIds(TreeMap<Integer,Integer> dayDutyIds) {
        dayDutyIds_ = dayDutyIds;
    }

    public void setIsDimission(boolean isDimission) {
        isDimission_ = isDimission;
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
        // Uses the same rule as packData: the count is 3 when the flag is false, so the boolean's
        // two bytes are added only when it is true.
        int length = 4;

        // fill field uid size
        retSize += 2;
        retSize += PackBuffer.sizeString(uid_);
        // fill field userName size
        retSize += 1;
        retSize += PackBuffer.sizeString(userName_);
        // fill field dayDutyIds size
        retSize += 1;
        {
            retSize += 1;
            retSize += 1;

            if(null != dayDutyIds_){
                retSize += PackBuffer.sizeInt(dayDutyIds_.size());
                for(Map.Entry<Integer,Integer> entry : dayDutyIds_.entrySet()){
                    retSize += PackBuffer.sizeInt(entry.getKey()) + PackBuffer.sizeInt(entry.getValue());
                }
            } else {
                retSize += 1;
            }
        }
        if (!isDimission_) {
            length = 3;
        }
        if(length != 3){
            // fill field isDimission_ size
            retSize += 2;
        }
        return retSize;
    }

    @Override
    public void unpackData(PackBuffer input) throws PackException {
        int fieldsNum = input.getByte();
        // Fewer than 3 fields means a required field is missing, so the message is rejected before
        // any field is read.
        if(fieldsNum < 3) {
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
        if (fieldsNum >= 3) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 5)){
                int len = 0;

                len = input.getInt();//get map length
                // Counts outside 0 to 10485760 are rejected before the entries are read.
                if(len > 10485760 || len < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");//too long array
                }

                // A new map replaces any earlier contents; if a key appears twice in the stream,
                // the last value read wins.
                dayDutyIds_ = new TreeMap<Integer,Integer>();

                for(int i = 0; i < len; i++){
                    Integer keyTmp;
                    Integer valueTmp;
                    keyTmp = new Integer(input.getInt());
                    valueTmp = new Integer(input.getInt());
                    dayDutyIds_.put(keyTmp, valueTmp);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 4) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 1)){
                isDimission_ = input.getBoolean();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        // Any fields past the fourth are skipped one by one, so the read position ends after this
        // struct.
        for(int i = 4; i < fieldsNum; ++i){
            input.skipField();
        }
    }
}
