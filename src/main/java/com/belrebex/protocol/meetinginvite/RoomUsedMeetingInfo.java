/*
 * Carries one meeting's invite id, creator uid and name, title, type, room id, and begin and end
 * times through the pack buffer. The first five fields are always written. Only the trailing room
 * id, begin time and end time may be left off, and only when they are zero. size() mirrors
 * packData field by field, so the two must change together. unpackData demands at least the five
 * fixed fields, reads the optional ones in order up to the received count and skips any fields
 * beyond eight.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RoomUsedMeetingInfo implements Packable {

    protected String creatorName_;
    protected String creatorUid_;
    protected long beginTime_;
    protected String meetingType_;
    protected long meetingInviteId_;
    protected long meetingRoomId_;
    protected long endTime_;
    protected String title_;


    /**
     * Only the numeric fields get defaults here; the string fields are left null.
     */
    public RoomUsedMeetingInfo() {
        meetingInviteId_ = 0;
        meetingRoomId_ = 0;
        beginTime_ = 0;
        endTime_ = 0;
    }


    /* (non-Javadoc)
    * @Title: names
    * @Description: 获得所有成员的名称
            * @return 成员的名称集合
    * @see java.util.ArrayList<String>
            */
    public static ArrayList<String> names() {

        // The names are listed in wire order.
        ArrayList<String> _names = new ArrayList<String>(8);
        _names.add("meetingInviteId");
        _names.add("creatorUid");
        _names.add("creatorName");
        _names.add("title");
        _names.add("meetingType");
        _names.add("meetingRoomId");
        _names.add("beginTime");
        _names.add("endTime");

        return _names;

    }


    public long getBeginTime() {
        return beginTime_;
    }


    public String getCreatorName() {
        return creatorName_;
    }


    public String getCreatorUid() {
        return creatorUid_;
    }


    public long getEndTime() {
        return endTime_;
    }


    public long getMeetingInviteId() {
        return meetingInviteId_;
    }


    public long getMeetingRoomId() {
        return meetingRoomId_;
    }


    public String getMeetingType() {
        return meetingType_;
    }


    public String getTitle() {
        return title_;
    }


    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
     */
    @Override
    public void packData(PackBuffer _packBuffer) {
        // Trimming works from the end only: a zero endTime_ drops it, then a zero beginTime_ drops
        // that too, then a zero meetingRoomId_. With endTime_ 0, beginTime_ 100 and meetingRoomId_
        // 0, the count is 7 and the zero room id is still written, because a later field is
        // present.
        byte _actualFieldNum = 8;
        if (endTime_ == 0) {
            _actualFieldNum = 7;
            if (beginTime_ == 0) {
                _actualFieldNum = 6;
                if (meetingRoomId_ == 0) {
                    _actualFieldNum = 5;
                }
            }
        }
        // There is no zero-count early exit here, because the count never drops below 5.
        _packBuffer.writeType(_actualFieldNum);

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(meetingInviteId_);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(creatorUid_);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(creatorName_);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(title_);

        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(meetingType_);
        // Each early return must match the count written above; otherwise the reader would be told
        // of fields that never arrive.
        if (_actualFieldNum == 5) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(meetingRoomId_);
        if (_actualFieldNum == 6) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(beginTime_);
        if (_actualFieldNum == 7) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(endTime_);
    }


    public void setBeginTime(long beginTime) {
        beginTime_ = beginTime;
    }


    public void setCreatorName(String creatorName) {
        creatorName_ = creatorName;
    }


    public void setCreatorUid(String creatorUid) {
        creatorUid_ = creatorUid;
    }


    public void setEndTime(long endTime) {
        endTime_ = endTime;
    }


    public void setMeetingInviteId(long meetingInviteId) {
        meetingInviteId_ = meetingInviteId;
    }


    public void setMeetingRoomId(long meetingRoomId) {
        meetingRoomId_ = meetingRoomId;
    }


    public void setMeetingType(String meetingType) {
        meetingType_ = meetingType;
    }


    public void setTitle(String title) {
        title_ = title;
    }


    /* (non-Javadoc)
    * @Title: size
    * @Description: 获得数据的大小
            * @return
    * @see int
            */
    @Override
    public int size() {
        byte _actualFieldNum = 8;
        if (endTime_ == 0) {
            _actualFieldNum = 7;
            if (beginTime_ == 0) {
                _actualFieldNum = 6;
                if (meetingRoomId_ == 0) {
                    _actualFieldNum = 5;
                }
            }
        }

        // Starts with 1 for the count byte, then adds 1 tag byte plus the value size for each
        // field, stopping at the same count that packData uses.
        int _objectSize = 1;
        _objectSize += 1 + PackBuffer.sizeOfLong(meetingInviteId_);
        _objectSize += 1 + PackBuffer.sizeOfString(creatorUid_);
        _objectSize += 1 + PackBuffer.sizeOfString(creatorName_);
        _objectSize += 1 + PackBuffer.sizeOfString(title_);
        _objectSize += 1 + PackBuffer.sizeOfString(meetingType_);
        if (_actualFieldNum == 5) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(meetingRoomId_);
        if (_actualFieldNum == 6) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(beginTime_);
        if (_actualFieldNum == 7) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(endTime_);

        return _objectSize;
    }


    /* (non-Javadoc)
    * @Title: unpackData
    * @Description: 解包数据
            * @param _packBuffer
            * @throws PackException
            */
    @Override
    public void unpackData(PackBuffer _packBuffer) throws PackException {
        byte memberNum;
        int i;

        memberNum = _packBuffer.readFieldCount();

        // A count below five means one of the fixed fields is missing, and that is reported as a
        // length error.
        if (memberNum < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        meetingInviteId_ = _packBuffer.readLong();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        creatorUid_ = _packBuffer.readString();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        creatorName_ = _packBuffer.readString();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        title_ = _packBuffer.readString();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        meetingType_ = _packBuffer.readString();

        // Optional fields absent from the message keep the values already held by this object.
        if (memberNum >= 6) {
            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            meetingRoomId_ = _packBuffer.readLong();
            if (memberNum == 6) {
                return;
            }

            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            beginTime_ = _packBuffer.readLong();
            if (memberNum == 7) {
                return;
            }

            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            endTime_ = _packBuffer.readLong();
        }
        // Skips fields beyond the eighth. For a count of five, the optional block is bypassed and
        // this loop does nothing.
        i = 8;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
