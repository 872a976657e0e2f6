/*
 * Holds a rest flag, a duty index, status and id, a work-day string, a list of IntTimeFrame
 * entries, the next duty start time, a duty name and a work-day type, and converts them to and
 * from PackBuffer's tagged binary format. packData writes a field count, then each field as a type
 * tag plus its value, and hands list elements to IntTimeFrame.packData. size() predicts the same
 * length, and unpackData reads the fields in the same order, building one IntTimeFrame per
 * element. The last two fields are optional, so the count is 7, 8 or 9, and packData and size()
 * each work it out with the same test.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserDutyStatus implements Packable {
    protected boolean isRest_;
    protected int dutyIndex_;
    protected int dutyStatus_;
    protected int dutyId_;
    protected String workDay_;
    protected ArrayList<IntTimeFrame> intTimeList_;
    protected long nextDutyStartTime_;
    /**
     * Empty by default so that, together with a workDayType_ of 1, a new object packs the
     * shortest, 7-field form.
     */
    protected String dutyName_ = "";
    /**
     * 1 is the value that lets packData drop this field; a new object that reads fewer than 9
     * fields keeps it.
     */
    protected int workDayType_ = 1;

    public UserDutyStatus() {
    }


    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(9);
        fields.add("isRest");
        fields.add("dutyIndex");
        fields.add("dutyStatus");
        fields.add("dutyId");
        fields.add("workDay");
        fields.add("intTimeList");
        fields.add("nextDutyStartTime");
        fields.add("dutyName");
        fields.add("workDayType");
        return fields;
    }

    public int getDutyId() {
        return dutyId_;
    }

    public int getDutyIndex() {
        return dutyIndex_;
    }

    public String getDutyName() {
        return dutyName_;
    }

    public int getDutyStatus() {
        return dutyStatus_;
    }

    public ArrayList<IntTimeFrame> getIntTimeList() {
        return intTimeList_;
    }

    public boolean getIsRest() {
        return isRest_;
    }

    public long getNextDutyStartTime() {
        return nextDutyStartTime_;
    }

    public String getWorkDay() {
        return workDay_;
    }

    public int getWorkDayType() {
        return workDayType_;
    }

    @Override
    public void packData(PackBuffer output) {
        // Fields are dropped only from the end, so dutyName can be left out only when workDayType
        // is too. Example: workDayType_ 1 with dutyName_ "" gives 7; workDayType_ 1 with a
        // non-empty name gives 8; workDayType_ 2 gives 9 even with an empty name, which is then
        // written. A null dutyName_ does not equal "", so it gives 8.
        int fieldsNum = 9;
        if (workDayType_ == 1) {
            fieldsNum = 8;
            //如果默认空，则dutyName不需要序列化
            if ("".equals(dutyName_)) {
                fieldsNum = 7;
            }
        }
        output.putByte((byte) fieldsNum);

        // pack field isRest
        output.putByte((byte) 1);
        output.putBoolean(isRest_);

        // pack field dutyIndex
        output.putByte((byte) 2);
        output.putInt(dutyIndex_);

        // pack field dutyStatus
        output.putByte((byte) 2);
        output.putInt(dutyStatus_);

        // pack field dutyId
        output.putByte((byte) 2);
        output.putInt(dutyId_);

        // pack field workDay
        output.putByte((byte) 3);
        output.putString(workDay_);

        // pack field intTimeList
        output.putByte((byte) 4);
        output.putByte((byte) 6);
        {
            if(null != intTimeList_){
                output.putInt(intTimeList_.size());
                for(int i = 0; i < intTimeList_.size(); i++){
                    intTimeList_.get(i).packData(output);
                }
            } else{
                output.putByte((byte)0x00);
            }
        }

        // pack field nextDutyStartTime
        output.putByte((byte) 2);
        output.putLong(nextDutyStartTime_);
        // The nested checks mirror the count: 7 stops here, 8 adds dutyName, and 9 adds dutyName
        // and then workDayType.
        if (fieldsNum != 7) {
            // pack field dutyName
            output.putByte((byte) 3);
            output.putString(dutyName_);
            if (fieldsNum != 8) {
                // pack field workDayType
                output.putByte((byte) 2);
                output.putInt(workDayType_);
            }
        }

    }

    public void setDutyId(int dutyId) {
        dutyId_ = dutyId;
    }

    public void setDutyIndex(int dutyIndex) {
        dutyIndex_ = dutyIndex;
    }

    public void setDutyName(String dutyName) {
        dutyName_ = dutyName;
    }

    public void setDutyStatus(int dutyStatus) {
        dutyStatus_ = dutyStatus;
    }

    public void setIntTimeList(ArrayList<IntTimeFrame> intTimeList) {
        intTimeList_ = intTimeList;
    }

    public void setIsRest(boolean isRest) {
        isRest_ = isRest;
    }

    public void setNextDutyStartTime(long nextDutyStartTime) {
        nextDutyStartTime_ = nextDutyStartTime;
    }

    public void setWorkDay(String workDay) {
        workDay_ = workDay;
    }

    public void setWorkDayType(int workDayType) {
        workDayType_ = workDayType;
    }

    @Override
    public int size() {
        int retSize = 0;
        // This must match packData's count rule exactly, or the predicted length will differ from
        // the bytes actually written.
        int length = 9;
        if (workDayType_ == 1) {
            length = 8;
            if ("".equals(dutyName_)) {
                length = 7;
            }
        }

        // fill field isRest size
        retSize += 2;
        // fill field dutyIndex size
        retSize += 1;
        retSize += PackBuffer.sizeInt(dutyIndex_);
        // fill field dutyStatus size
        retSize += 1;
        retSize += PackBuffer.sizeInt(dutyStatus_);
        // fill field dutyId size
        retSize += 1;
        retSize += PackBuffer.sizeInt(dutyId_);
        // fill field workDay size
        retSize += 2;
        retSize += PackBuffer.sizeString(workDay_);
        // fill field intTimeList size
        retSize += 2;
        {
            if(null != intTimeList_){
                retSize += PackBuffer.sizeInt(intTimeList_.size());
                for(int i = 0; i < intTimeList_.size(); i++){
                    // Each element reports its own packed size, so nested structs are sized
                    // recursively.
                    retSize += intTimeList_.get(i).size();
                }
            }else{
                retSize += 1;
            }
        }
        // fill field nextDutyStartTime size
        retSize += 1;
        retSize += PackBuffer.sizeLong(nextDutyStartTime_);
        if (length != 7) {
            // fill field dutyName size
            retSize += 1;
            retSize += PackBuffer.sizeString(dutyName_);
            if (length != 8) {
                // fill field workDayType size
                retSize += 1;
                retSize += PackBuffer.sizeInt(workDayType_);
            }
        }
        return retSize;
    }

    @Override
    public void unpackData(PackBuffer input) throws PackException {
        int fieldsNum = input.getByte();
        // Seven fields are required and the last two are optional, so any count below 7 is
        // rejected.
        if(fieldsNum < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (fieldsNum >= 1) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 1)){
                isRest_ = input.getBoolean();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 2) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                dutyIndex_ = input.getInt();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 3) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                dutyStatus_ = input.getInt();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 4) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                dutyId_ = input.getInt();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 5) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                workDay_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 6) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 4)){
                int arraySize = 0;
                arraySize = input.getInt();
                // Negative or oversized counts are rejected before the list is allocated.
                if( arraySize > 10485760 || arraySize < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // The list is created only for a positive count; with a count of 0, intTimeList_
                // keeps its previous value, which is null on a new object.
                if( arraySize > 0 )
                {
                    intTimeList_ = new ArrayList<IntTimeFrame>(arraySize);
                }
                for(int i = 0; i < arraySize; ++i)
                {
                    IntTimeFrame tmpValue = new IntTimeFrame();
                    // Each element reads its own field count and fields, so the buffer advances
                    // past the whole element before the next one.
                    tmpValue.unpackData(input);
                    intTimeList_.add(tmpValue);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 7) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                nextDutyStartTime_ = input.getLong();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 8) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 3)){
                dutyName_ = input.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 9) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                workDayType_ = input.getInt();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        // Fields beyond the ninth are skipped, leaving the buffer after this struct.
        for(int i = 9; i < fieldsNum; ++i){
            input.skipField();
        }
    }
}
