/*
 * Holds the seventeen values of one meeting invite and converts them to and from the PackBuffer
 * wire format behind Packable. packData writes a count byte, then a type tag and a value for each
 * field in a fixed order. size predicts the exact byte length of that output, and unpackData reads
 * it back into this same instance. The first three fields (creator, status, detail) are always
 * written. The other fourteen are written in order up to the last one that differs from its
 * default, so the count is always between 3 and 17. packData and size each repeat this trimming
 * logic and must change together, and names lists the fields in the same wire order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;

/**
 * Instances are mutable and get reused: unpackData overwrites fields in place and decodes into
 * nested objects that are already set instead of replacing them.
 */
public class MeetingInviteInfo implements Packable {
    /**
     * Non-null by default and always packed as the first field.
     */
    protected CreateUser creator_ = new CreateUser();
    /**
     * Has no initializer, so it starts at 0, yet it is packed as the second field even when it is
     * 0.
     */
    protected int status_ ;
    /**
     * Third and last mandatory field, packed on every call whatever its contents.
     */
    protected MeetingInviteDetail detail_ = new MeetingInviteDetail();
    /**
     * Fourth field and the earliest optional one: it is dropped only when it is 0 and every field
     * after it is also at its default.
     */
    protected int signModel_ = 0;
    protected boolean isSign_ = false;
    protected long remindAgainTime_ = 0;
    protected int signType_ = 0;
    protected String signCode_ = "";
    /**
     * Object-valued optional fields like this one start as fresh instances, so they count as
     * non-empty. While non-null, they keep themselves and every earlier field in the packet.
     */
    protected MeetingMinutes minutes_ = new MeetingMinutes();
    protected String signQRCode_ = "";
    protected MeetingCancelInfo cancelInfo_ = new MeetingCancelInfo();
    protected int subType_ = 0;
    /**
     * Its default is -1, not 0: the trim treats only -1 as empty, so 0 is a real value and gets
     * packed.
     */
    protected long deptId_ = -1;
    protected String deptName_ = "";
    /**
     * Non-null by default, and that alone makes a default-constructed object pack at least 15
     * fields, because the trim stops at this reference.
     */
    protected MeetReportInfo meetReportInfo_ = new MeetReportInfo();
    protected long meetingInviteId_ = 0;
    /**
     * The only list field and the only field left null by default. A null list lets the trailing
     * trim begin, while any non-null list, even an empty one, forces all 17 fields.
     */
    protected ArrayList<MeetingGroupData> groupControls_;

    /**
     * Returns the 17 field names in the order packData writes them, so a name's index plus one is
     * its position in the packet; a new list is built on each call.
     */
    public static ArrayList<String> names() {

        ArrayList<String> ret = new ArrayList<String>(17);
        ret.add("creator");
        ret.add("status");
        ret.add("detail");
        ret.add("signModel");
        ret.add("isSign");
        ret.add("remindAgainTime");
        ret.add("signType");
        ret.add("signCode");
        ret.add("minutes");
        ret.add("signQRCode");
        ret.add("cancelInfo");
        ret.add("subType");
        ret.add("deptId");
        ret.add("deptName");
        ret.add("meetReportInfo");
        ret.add("meetingInviteId");
        ret.add("groupControls");
        return ret;
    }

    public MeetingCancelInfo getCancelInfo() {
        return cancelInfo_;
    }

    public CreateUser getCreator() {
        return creator_;
    }

    public long getDeptId() {
        return deptId_;
    }

    public String getDeptName() {
        return deptName_;
    }

    public MeetingInviteDetail getDetail() {
        return detail_;
    }

    /**
     * Returns the stored list itself, which is null until a list is set or unpackData reads a
     * non-empty array.
     */
    public ArrayList<MeetingGroupData> getGroupControls() {
        return groupControls_;
    }

    public boolean getIsSign() {
        return isSign_;
    }

    public MeetReportInfo getMeetReportInfo() {
        return meetReportInfo_;
    }

    public long getMeetingInviteId() {
        return meetingInviteId_;
    }

    public MeetingMinutes getMinutes() {
        return minutes_;
    }

    public long getRemindAgainTime() {
        return remindAgainTime_;
    }

    public String getSignCode() {
        return signCode_;
    }

    public int getSignModel() {
        return signModel_;
    }

    public String getSignQRCode() {
        return signQRCode_;
    }

    public int getSignType() {
        return signType_;
    }

    public int getStatus() {
        return status_;
    }

    public int getSubType() {
        return subType_;
    }

    /**
     * Writes the field count, then a tag byte and the value for each written field, with nested
     * objects packing themselves recursively into the same buffer. Each object field up to the
     * last written one has its packData called, so it must be non-null whenever a later field is
     * written.
     */
    @Override
    public void packData(PackBuffer mb) {
        // Each flag is 1 when its field differs from its default. The defaults are null for
        // objects and the list, "" for strings, 0 or false for numbers and the boolean, and -1 for
        // deptId_.
        byte isEmptyGroupControls = groupControls_ == null ? (byte) 0 : (byte) 1;
        byte isEmptyMeetingInviteId = meetingInviteId_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyMeetReportInfo = meetReportInfo_ == null ? (byte) 0 : (byte) 1;
        byte isEmptyDeptName = "".equals(deptName_) ? (byte) 0 : (byte) 1;
        byte isEmptyDeptId = deptId_ == -1 ? (byte) 0 : (byte) 1;
        byte isEmptySubType = subType_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyCancelInfo = cancelInfo_ == null ? (byte) 0 : (byte) 1;
        byte isEmptySignQRCode = "".equals(signQRCode_) ? (byte) 0 : (byte) 1;
        byte isEmptyMinutes = minutes_ == null ? (byte) 0 : (byte) 1;
        byte isEmptySignCode = "".equals(signCode_) ? (byte) 0 : (byte) 1;
        byte isEmptySignType = signType_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyRemindAgainTime = remindAgainTime_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyIsSign = isSign_ == false ? (byte) 0 : (byte) 1;
        byte isEmptySignModel = signModel_ == 0 ? (byte) 0 : (byte) 1;


        // trailing fields that still hold their defaults are left out of the packet
        byte _field_num = 17;

        // Walks backwards from the last field and decrements once for each field still at its
        // default, stopping at the first non-default one; fields before that are kept even if they
        // hold defaults. Example: a default-constructed object has groupControls_ null (17 to 16)
        // and meetingInviteId_ 0 (16 to 15). meetReportInfo_ is then non-null, so the count stays
        // 15. The three mandatory fields are not in the chain, so the count never drops below 3.
        if (isEmptyGroupControls == 0) {
            _field_num--;
            if (isEmptyMeetingInviteId == 0) {
                _field_num--;
                if (isEmptyMeetReportInfo == 0) {
                    _field_num--;
                    if (isEmptyDeptName == 0) {
                        _field_num--;
                        if (isEmptyDeptId == 0) {
                            _field_num--;
                            if (isEmptySubType == 0) {
                                _field_num--;
                                if (isEmptyCancelInfo == 0) {
                                    _field_num--;
                                    if (isEmptySignQRCode == 0) {
                                        _field_num--;
                                        if (isEmptyMinutes == 0) {
                                            _field_num--;
                                            if (isEmptySignCode == 0) {
                                                _field_num--;
                                                if (isEmptySignType == 0) {
                                                    _field_num--;
                                                    if (isEmptyRemindAgainTime == 0) {
                                                        _field_num--;
                                                        if (isEmptyIsSign == 0) {
                                                            _field_num--;
                                                            if (isEmptySignModel == 0) {
                                                                _field_num--;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count goes first so the reader knows how many fields follow.
        mb.addByte(_field_num);
        {
            // Tag 6 precedes every nested object, tag 2 every int or long, tag 3 every string, tag
            // 1 the boolean and tag 4 the list; unpackData checks for the same tags.
            mb.addByte((byte) 6);
            creator_.packData(mb);
        }

        {
            mb.addByte((byte) 2);
            mb.addInt(status_);
        }

        {
            mb.addByte((byte) 6);
            detail_.packData(mb);
        }

        // Optional field number k is written only while the count is not k - 1, so the method
        // returns once the count equals the number of fields already written. With a count of 15,
        // everything through meetReportInfo_ is written and the check before meetingInviteId_
        // returns.
        if(_field_num != 3){
            mb.addByte((byte) 2);
            mb.addInt(signModel_);
        } else {
            return;
        }

        if(_field_num != 4){
            mb.addByte((byte) 1);
            mb.addBool(isSign_);
        } else {
            return;
        }

        if(_field_num != 5){
            mb.addByte((byte) 2);
            mb.addLong(remindAgainTime_);
        } else {
            return;
        }

        if(_field_num != 6){
            mb.addByte((byte) 2);
            mb.addInt(signType_);
        } else {
            return;
        }

        if(_field_num != 7){
            mb.addByte((byte) 3);
            mb.addString(signCode_);
        } else {
            return;
        }

        if(_field_num != 8){
            mb.addByte((byte) 6);
            minutes_.packData(mb);
        } else {
            return;
        }

        if(_field_num != 9){
            mb.addByte((byte) 3);
            mb.addString(signQRCode_);
        } else {
            return;
        }

        if(_field_num != 10){
            mb.addByte((byte) 6);
            cancelInfo_.packData(mb);
        } else {
            return;
        }

        if(_field_num != 11){
            mb.addByte((byte) 2);
            mb.addInt(subType_);
        } else {
            return;
        }

        if(_field_num != 12){
            mb.addByte((byte) 2);
            mb.addLong(deptId_);
        } else {
            return;
        }

        if(_field_num != 13){
            mb.addByte((byte) 3);
            mb.addString(deptName_);
        } else {
            return;
        }

        if(_field_num != 14){
            mb.addByte((byte) 6);
            meetReportInfo_.packData(mb);
        } else {
            return;
        }

        if(_field_num != 15){
            mb.addByte((byte) 2);
            mb.addLong(meetingInviteId_);
        } else {
            return;
        }

        if(_field_num != 16){
            // array type followed by the element type
            mb.addByte((byte) 4);
            mb.addByte((byte) 6);
            {
                if(groupControls_ == null) {
                    mb.addByte((byte) 0);
                }
                else {
                    // The element count precedes the elements. An empty non-null list writes a
                    // count of 0 and nothing else, and unpackData reads that without creating a
                    // list.
                    mb.addInt(groupControls_.size());
                    for(int i1 = 0; i1 < groupControls_.size(); i1++) {
                        groupControls_.get(i1).packData(mb);
                    }
                }
            }
        } else {
            return;
        }

    }


    /**
     * Setters store the given reference or value as is. Setting null on an object field, or a
     * default value on any optional field, shrinks the packed count only when every later field is
     * at its default too.
     */
    public void setCancelInfo(MeetingCancelInfo cancelInfo) {
        cancelInfo_ = cancelInfo;
    }

    public void setCreator(CreateUser creator) {
        creator_ = creator;
    }

    public void setDeptId(long deptId) {
        deptId_ = deptId;
    }

    public void setDeptName(String deptName) {
        deptName_ = deptName;
    }

    public void setDetail(MeetingInviteDetail detail) {
        detail_ = detail;
    }

    public void setGroupControls(ArrayList<MeetingGroupData> groupControls) {
        groupControls_ = groupControls;
    }

    public void setIsSign(boolean isSign) {
        isSign_ = isSign;
    }

    public void setMeetReportInfo(MeetReportInfo meetReportInfo) {
        meetReportInfo_ = meetReportInfo;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        meetingInviteId_ = meetingInviteId;
    }

    public void setMinutes(MeetingMinutes minutes) {
        minutes_ = minutes;
    }

    public void setRemindAgainTime(long remindAgainTime) {
        remindAgainTime_ = remindAgainTime;
    }

    public void setSignCode(String signCode) {
        signCode_ = signCode;
    }

    public void setSignModel(int signModel) {
        signModel_ = signModel;
    }

    public void setSignQRCode(String signQRCode) {
        signQRCode_ = signQRCode;
    }

    public void setSignType(int signType) {
        signType_ = signType;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public void setSubType(int subType) {
        subType_ = subType;
    }

    /**
     * Returns the exact number of bytes packData would write for the current state. It repeats
     * packData's trim so both stop at the same field; if either copy changes without the other,
     * the reported size no longer matches the bytes written.
     */
    @Override
    public int size() {
        byte isEmptyGroupControls = groupControls_ == null ? (byte) 0 : (byte) 1;
        byte isEmptyMeetingInviteId = meetingInviteId_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyMeetReportInfo = meetReportInfo_ == null ? (byte) 0 : (byte) 1;
        byte isEmptyDeptName = "".equals(deptName_) ? (byte) 0 : (byte) 1;
        byte isEmptyDeptId = deptId_ == -1 ? (byte) 0 : (byte) 1;
        byte isEmptySubType = subType_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyCancelInfo = cancelInfo_ == null ? (byte) 0 : (byte) 1;
        byte isEmptySignQRCode = "".equals(signQRCode_) ? (byte) 0 : (byte) 1;
        byte isEmptyMinutes = minutes_ == null ? (byte) 0 : (byte) 1;
        byte isEmptySignCode = "".equals(signCode_) ? (byte) 0 : (byte) 1;
        byte isEmptySignType = signType_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyRemindAgainTime = remindAgainTime_ == 0 ? (byte) 0 : (byte) 1;
        byte isEmptyIsSign = isSign_ == false ? (byte) 0 : (byte) 1;
        byte isEmptySignModel = signModel_ == 0 ? (byte) 0 : (byte) 1;


        byte _field_num = 17;

        if (isEmptyGroupControls == 0) {
            _field_num--;
            if (isEmptyMeetingInviteId == 0) {
                _field_num--;
                if (isEmptyMeetReportInfo == 0) {
                    _field_num--;
                    if (isEmptyDeptName == 0) {
                        _field_num--;
                        if (isEmptyDeptId == 0) {
                            _field_num--;
                            if (isEmptySubType == 0) {
                                _field_num--;
                                if (isEmptyCancelInfo == 0) {
                                    _field_num--;
                                    if (isEmptySignQRCode == 0) {
                                        _field_num--;
                                        if (isEmptyMinutes == 0) {
                                            _field_num--;
                                            if (isEmptySignCode == 0) {
                                                _field_num--;
                                                if (isEmptySignType == 0) {
                                                    _field_num--;
                                                    if (isEmptyRemindAgainTime == 0) {
                                                        _field_num--;
                                                        if (isEmptyIsSign == 0) {
                                                            _field_num--;
                                                            if (isEmptySignModel == 0) {
                                                                _field_num--;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // field count byte
        int _size_ = 1;
        {

            // Each field costs one tag byte plus the size of its value; nested objects report
            // their own size recursively.
            _size_ += 1;

            _size_ += creator_.size();
        }
        {
            _size_ += 1;
            // Int and long sizes are computed by PackBuffer from the value itself, not fixed here.
            _size_ += PackBuffer.sizeInt((int)status_);
        }
        {
            _size_ += 1;
            _size_ += detail_.size();
        }
        // The early returns mirror packData's: with a count of 3, the total is the count byte plus
        // the three mandatory fields with their tags.
        if(_field_num != 3){

            _size_ += 1;
            _size_ += PackBuffer.sizeInt((int)signModel_);
        } else {
            return _size_;
        }
        if(_field_num != 4){

            _size_ += 1;
            // The boolean value is counted as a single byte after its tag.
            _size_ += 1;
        } else {
            return _size_;
        }
        if(_field_num != 5){

            _size_ += 1;
            _size_ += PackBuffer.sizeLong((long)remindAgainTime_);
        } else {
            return _size_;
        }
        if(_field_num != 6){

            _size_ += 1;
            _size_ += PackBuffer.sizeInt((int)signType_);
        } else {
            return _size_;
        }
        if(_field_num != 7){

            _size_ += 1;
            _size_ += PackBuffer.sizeString(signCode_);
        } else {
            return _size_;
        }
        if(_field_num != 8){

            _size_ += 1;
            _size_ += minutes_.size();
        } else {
            return _size_;
        }
        if(_field_num != 9){

            _size_ += 1;
            _size_ += PackBuffer.sizeString(signQRCode_);
        } else {
            return _size_;
        }
        if(_field_num != 10){

            _size_ += 1;
            _size_ += cancelInfo_.size();
        } else {
            return _size_;
        }
        if(_field_num != 11){

            _size_ += 1;
            _size_ += PackBuffer.sizeInt((int)subType_);
        } else {
            return _size_;
        }
        if(_field_num != 12){

            _size_ += 1;
            _size_ += PackBuffer.sizeLong((long)deptId_);
        } else {
            return _size_;
        }
        if(_field_num != 13){

            _size_ += 1;
            _size_ += PackBuffer.sizeString(deptName_);
        } else {
            return _size_;
        }
        if(_field_num != 14){

            _size_ += 1;
            _size_ += meetReportInfo_.size();
        } else {
            return _size_;
        }
        if(_field_num != 15){

            _size_ += 1;
            _size_ += PackBuffer.sizeLong((long)meetingInviteId_);
        } else {
            return _size_;
        }
        if(_field_num != 16){

            // Two bytes cover the list tag and the element tag, followed by the encoded element
            // count and each element's own size.
            _size_ += 1;
            _size_ += 1;
            if(groupControls_ == null) {
                _size_ += 1;
            }
            else {
                _size_ += PackBuffer.sizeInt((int)groupControls_.size());
                for(int i1 = 0; i1 < groupControls_.size(); i1++) {
                    _size_ += groupControls_.get(i1).size();
                }
            }
        } else {
            return _size_;
        }
        return _size_;
    }


    /**
     * Reads the fields in packData's order into this instance, checking each tag before reading
     * its value and throwing PackException code 5 on a mismatch. Fields past the received count
     * are left untouched, so they keep whatever this object held before rather than their
     * defaults.
     */
    @Override
    public void unpackData(PackBuffer mb) throws PackException {
        byte _field_num = mb.getByte();
        // Fewer than 3 fields cannot hold the mandatory creator, status and detail, so the input
        // is rejected with code 3 before any field is read.
        if(_field_num < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 6)) {
            // A nested object that was set to null is recreated before decoding. An existing one
            // is decoded in place, so references held elsewhere see the new contents.
            if (creator_ == null) {
                creator_ = new CreateUser();
            }
            creator_.unpackData(mb);
        }
        else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

            status_ = (int)mb.getInt();
        }
        else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 6)) {
            if (detail_ == null) {
                detail_ = new MeetingInviteDetail();
            }
            detail_.unpackData(mb);
        }
        else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Optional field k is read only when the count exceeds k - 1. With a count of 5,
        // signModel_ and isSign_ are read and the method returns before remindAgainTime_.
        if(_field_num > 3){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

                signModel_ = (int)mb.getInt();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 4){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 1)) {

                isSign_ = mb.getBool();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 5){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

                remindAgainTime_ = (long)mb.getLong();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 6){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

                signType_ = (int)mb.getInt();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 7){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 3)) {

                signCode_ = mb.getString();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 8){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 6)) {
                if (minutes_ == null) {
                    minutes_ = new MeetingMinutes();
                }
                minutes_.unpackData(mb);
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 9){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 3)) {

                signQRCode_ = mb.getString();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 10){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 6)) {
                if (cancelInfo_ == null) {
                    cancelInfo_ = new MeetingCancelInfo();
                }
                cancelInfo_.unpackData(mb);
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 11){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

                subType_ = (int)mb.getInt();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 12){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

                deptId_ = (long)mb.getLong();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 13){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 3)) {

                deptName_ = mb.getString();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 14){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 6)) {
                if (meetReportInfo_ == null) {
                    meetReportInfo_ = new MeetReportInfo();
                }
                meetReportInfo_.unpackData(mb);
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 15){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 2)) {

                meetingInviteId_ = (long)mb.getLong();
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        if(_field_num > 16){
            if (PackBuffer.matchType(mb.getFieldType().baseType, (byte) 4)) {

                int size2 = mb.getInt();
                // Negative counts and counts above 10485760 are rejected with code 3 before any
                // list is allocated.
                if(size2> 10485760 || size2 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A new list is created only for a positive count. For a count of 0 the loop does
                // not run and groupControls_ keeps its previous value, which may be null or an
                // earlier list.
                if(size2 > 0) {
                    groupControls_ = new ArrayList<MeetingGroupData>(size2);
                }
                for (int i2=0; i2<size2; i2++) {
                    // Each element is a new MeetingGroupData decoded in turn from the buffer and
                    // appended in wire order.
                    MeetingGroupData ele2 = new MeetingGroupData ();
                    ele2.unpackData(mb);
                    groupControls_.add(ele2);

                }
            }
            else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

        } else {
            return;
        }

        // skip fields unknown to this version
        for (int i = 17; i < _field_num; i++) {
            // Example: a count of 20 calls skipField three times, leaving the buffer just past
            // this whole object so whatever follows it, such as the next field of an enclosing
            // object, is read from the right place.
            mb.skipField();
        }
    }

}
