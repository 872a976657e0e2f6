/*
 * Encodes and decodes a room's id, name and owning org id through the pack buffer: a field count
 * first, then each field as a type tag followed by its value. Trailing fields still at their
 * defaults (0, empty string, 0) are left off the wire. size() repeats the same trimming, so its
 * byte total matches what packData writes. unpackData reads the fields in the same fixed order,
 * stops at the count it receives and skips any fields beyond the three it knows.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RoomCtrlData implements Packable {

    protected long roomId_;
    protected String roomName_;
    protected long roomOrgId_;


    /**
     * These defaults are the values packData treats as absent, so a fresh instance packs to just
     * the count byte.
     */
    public RoomCtrlData() {
        roomId_ = 0;
        roomName_ = "";
        roomOrgId_ = 0;
    }


    /* (non-Javadoc)
    * @Title: names
    * @Description: 获得所有成员的名称
            * @return 成员的名称集合
    * @see java.util.ArrayList<String>
            */
    public static ArrayList<String> names() {

        // The order here matches the wire order used by packData and unpackData.
        ArrayList<String> _names = new ArrayList<String>(3);
        _names.add("roomId");
        _names.add("roomName");
        _names.add("roomOrgId");

        return _names;

    }


    public long getRoomId() {
        return roomId_;
    }


    public String getRoomName() {
        return roomName_;
    }


    public long getRoomOrgId() {
        return roomOrgId_;
    }


    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
     */
    @Override
    public void packData(PackBuffer _packBuffer) {
        // Only trailing defaults are dropped, so a nonzero roomOrgId_ sends all three fields even
        // when the name is empty. With roomId_ 5, roomName_ "" and roomOrgId_ 0, the count ends at
        // 1.
        byte _actualFieldNum = 3;
        if (roomOrgId_ == 0) {
            _actualFieldNum = 2;
            if ("".equals(roomName_)) {
                _actualFieldNum = 1;
                if (roomId_ == 0) {
                    _actualFieldNum = 0;
                }
            }
        }
        // The count goes out first so the reader knows how many fields follow; a count of 0 ends
        // the message here.
        _packBuffer.writeType(_actualFieldNum);
        if (_actualFieldNum == 0) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(roomId_);
        if (_actualFieldNum == 1) {
            return;
        }


        _packBuffer.writeType((byte) 3);
        _packBuffer.writeString(roomName_);
        if (_actualFieldNum == 2) {
            return;
        }

        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(roomOrgId_);
    }


    public void setRoomId(long roomId) {
        roomId_ = roomId;
    }


    public void setRoomName(String roomName) {
        roomName_ = roomName;
    }


    public void setRoomOrgId(long roomOrgId) {
        roomOrgId_ = roomOrgId;
    }


    /* (non-Javadoc)
    * @Title: size
    * @Description: 获得数据的大小
            * @return
    * @see int
            */
    @Override
    public int size() {
        byte _actualFieldNum = 3;
        if (roomOrgId_ == 0) {
            _actualFieldNum = 2;
            if ("".equals(roomName_)) {
                _actualFieldNum = 1;
                if (roomId_ == 0) {
                    _actualFieldNum = 0;
                }
            }
        }

        // Starts at 1 for the count byte, and each field adds 1 for its tag plus its value size.
        // With only roomId_ 5 present, the total is 1 + 1 + sizeOfLong(5).
        int _objectSize = 1;
        if (_actualFieldNum == 0) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(roomId_);
        if (_actualFieldNum == 1) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfString(roomName_);
        if (_actualFieldNum == 2) {
            return _objectSize;
        }
        _objectSize += 1 + PackBuffer.sizeOfLong(roomOrgId_);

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

        // Fields missing from a short message keep whatever value this object already held, so
        // decoding into a fresh instance leaves the constructor defaults in place.
        if (memberNum >= 1) {
            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            roomId_ = _packBuffer.readLong();
            if (memberNum == 1) {
                return;
            }

            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 3) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            roomName_ = _packBuffer.readString();
            if (memberNum == 2) {
                return;
            }

            if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            roomOrgId_ = _packBuffer.readLong();
        }
        // Fields past the third are skipped so that messages carrying more fields still decode;
        // for counts of three or fewer this loop does nothing.
        i = 3;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
