/*
 * Holds a rest flag, a sign-in type, a setting id, a nested DutyTime, an off-duty-sign flag and an
 * optional list of uids, and converts them to and from PackBuffer's tagged binary format. packData
 * writes a field count, then each field as a type tag plus its value, and hands the nested
 * DutyTime to its own packData. size() predicts the same length, and unpackData reads the fields
 * back in order. The last two fields are trimmed when they hold their defaults, so the count is 4,
 * 5 or 6, and packData and size() each work it out with the same test.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserDutyTime implements Packable {
    protected boolean isRest_;
    protected int signinType_;
    protected long settingId_;
    /**
     * Created up front so that packData and size() can call into it on a new object without a null
     * check.
     */
    protected DutyTime dutyTime_ = new DutyTime();
    /**
     * true is the default that lets packData leave this field out when no uids are set.
     */
    protected boolean offDutyNeedSign_ = true;
    /**
     * Only a null list lets the trailing fields be left out; an empty list is still written.
     */
    protected ArrayList<String> uids_;

    public UserDutyTime() {
    }


    public static ArrayList<String> names(){
        ArrayList<String> fields = new ArrayList<String>(6);
        fields.add("isRest");
        fields.add("signinType");
        fields.add("settingId");
        fields.add("dutyTime");
        fields.add("offDutyNeedSign");
        fields.add("uids");
        return fields;
    }

    public DutyTime getDutyTime() {
        return dutyTime_;
    }

    public boolean getIsRest() {
        return isRest_;
    }

    public boolean getOffDutyNeedSign() {
        return offDutyNeedSign_;
    }

    public long getSettingId() {
        return settingId_;
    }

    public int getSigninType() {
        return signinType_;
    }

    public ArrayList<String> getUids() {
        return uids_;
    }

    @Override
    public void packData(PackBuffer output) {
        // Example: uids_ null with offDutyNeedSign_ true gives 4; uids_ null with the flag false
        // gives 5, so the flag is written; any non-null uids_, even an empty one, gives 6 and
        // writes both fields.
        int fieldsNum = 6;
        if(uids_ == null){
            fieldsNum = 5;
            if(offDutyNeedSign_){
                fieldsNum = 4;
            }
        }
        output.putByte((byte) fieldsNum);

        // pack field isRest
        output.putByte((byte) 1);
        output.putBoolean(isRest_);

        // pack field signinType
        output.putByte((byte) 2);
        output.putInt(signinType_);

        // pack field settingId
        output.putByte((byte) 2);
        output.putLong(settingId_);

        // pack field dutyTime
        output.putByte((byte) 6);
        dutyTime_.packData(output);

        if(fieldsNum != 4){
            // pack field offDutyNeedSign
            output.putByte((byte) 1);
            output.putBoolean(offDutyNeedSign_);
            if(fieldsNum != 5){
                // pack field uids
                output.putByte((byte) 4);
                // The list header is tag 4, then element type 3 for strings, then the count and
                // each string.
                output.putByte((byte) 3);
                {
                    if(null != uids_){
                        output.putInt(uids_.size());
                        for(int i = 0; i < uids_.size(); i++){
                            output.putString(uids_.get(i));
                        }
                    } else{
                        output.putByte((byte)0x00);
                    }
                }
            }
        }
    }

    public void setDutyTime(DutyTime dutyTime) {
        dutyTime_ = dutyTime;
    }

    public void setIsRest(boolean isRest) {
        isRest_ = isRest;
    }

    public void setOffDutyNeedSign(boolean offDutyNeedSign) {
        offDutyNeedSign_ = offDutyNeedSign;
    }

    public void setSettingId(long settingId) {
        settingId_ = settingId;
    }

    public void setSigninType(int signinType) {
        signinType_ = signinType;
    }

    public void setUids(ArrayList<String> uids) {
        uids_ = uids;
    }

    @Override
    public int size() {
        // Starts at 1 for the field-count byte that packData writes first.
        int retSize = 1;
        // Uses the same count rule as packData; the two must stay in step, or size() and the bytes
        // written will disagree.
        int length = 6;
        if(uids_ == null){
            length = 5;
            if(offDutyNeedSign_){
                length = 4;
            }
        }

        // fill field isRest size
        retSize += 2;
        // fill field signinType size
        retSize += 1;
        retSize += PackBuffer.sizeInt(signinType_);
        // fill field settingId size
        retSize += 1;
        retSize += PackBuffer.sizeLong(settingId_);
        // fill field dutyTime size
        retSize += 1;
        retSize += dutyTime_.size();
        if(length != 4){
            // fill field offDutyNeedSign size
            retSize += 2;
            if(length != 5){
                // fill field uids size
                retSize += 2;
                {
                    if(null != uids_){
                        retSize += PackBuffer.sizeInt(uids_.size());
                        for(int i = 0; i < uids_.size(); i++){
                            retSize += PackBuffer.sizeString(uids_.get(i));
                        }
                    }else{
                        retSize += 1;
                    }
                }
            }
        }
        return retSize;
    }

    @Override
    public void unpackData(PackBuffer input) throws PackException {
        int fieldsNum = input.getByte();
        // The first four fields are required, so a message with fewer is rejected.
        if(fieldsNum < 4) {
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
                signinType_ = input.getInt();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 3) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 2)){
                settingId_ = input.getLong();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 4) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 6)){
                // Recreates the nested struct if it was set to null, then fills it in place from
                // the buffer.
                if(dutyTime_ == null){
                    dutyTime_ = new DutyTime();
                }
                dutyTime_.unpackData(input);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 5) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 1)){
                offDutyNeedSign_ = input.getBoolean();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        if (fieldsNum >= 6) {
            if(PackBuffer.matchType(input.getFieldType().baseType, (byte) 4)){
                int len = 0;
                len = input.getInt();//get array length
                if(len > 10485760 || len < 0){
                    throw new PackException(3, "PACK_LENGTH_ERROR");//too long array
                }
                // With a count of 0 no list is created, so uids_ keeps its previous value, which
                // is null on a new object.
                if(len > 0){
                    uids_ = new ArrayList<String>(len);
                }
                for(int i = 0; i < len; i++){
                    String elemTmp = null;
                    elemTmp = input.getString();
                    uids_.add(elemTmp);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");}
        }
        // Fields past the sixth are skipped so the read position ends after this struct.
        for(int i = 6; i < fieldsNum; ++i){
            input.skipField();
        }
    }
}
