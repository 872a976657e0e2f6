/*
 * Wraps a list of MeetingRoomDeviceInfo records as one optional PackBuffer field. packData writes
 * a field count, the container and element tags, the list length and then each record's own packed
 * form. size adds up the same bytes, and unpackData rebuilds the list by unpacking one record for
 * each counted entry. Fields after the first are skipped on input.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RoomDeviceInfoBlob implements Packable{

    /**
     * Null means unset; packData then writes a field count of 0 and no list.
     */
    protected ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList(1);
        names.add("roomDeviceInfos");
        return names;
    }

    public ArrayList<MeetingRoomDeviceInfo> getRoomDeviceInfos() {
        return this.roomDeviceInfos_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // the list is written only when it is set
        byte fieldCount = (byte)(this.roomDeviceInfos_ == null?0:1);
        buffer.putByte(fieldCount);
        if(fieldCount != 0) {
            buffer.putByte((byte)4);
            buffer.putByte((byte)6);
            if(this.roomDeviceInfos_ == null) {
                buffer.putByte((byte)0);
            } else {
                buffer.putInt(this.roomDeviceInfos_.size());

                for(int i = 0; i < this.roomDeviceInfos_.size(); ++i) {
                    // The records are written back to back, and no length is written here for each
                    // record.
                    this.roomDeviceInfos_.get(i).packData(buffer);
                }
            }
        }

    }

    public void setRoomDeviceInfos(ArrayList<MeetingRoomDeviceInfo> roomDeviceInfos) {
        this.roomDeviceInfos_ = roomDeviceInfos;
    }

    @Override
    public int size() {
        byte fieldCount = (byte)(this.roomDeviceInfos_ == null?0:1);
        int size = 1;
        if(fieldCount != 0) {
            if(this.roomDeviceInfos_ == null) {
                size = 4;
            } else {
                // Three bytes cover the field count and the two tags; the encoded list length and
                // each record's own size follow, matching packData.
                size = 3 + PackBuffer.sizeInt(this.roomDeviceInfos_.size());

                for(int i = 0; i < this.roomDeviceInfos_.size(); ++i) {
                    size += this.roomDeviceInfos_.get(i).size();
                }
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();
        if(fieldCount >= 1) {
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int count = buffer.getInt();
            // Negative lengths and lengths above 10485760 raise a length error before the list is
            // allocated.
            if(count > 10485760 || count < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // A zero length leaves roomDeviceInfos_ as it was, possibly null, while a positive
            // length replaces it with a new list sized to the count.
            if(count > 0) {
                this.roomDeviceInfos_ = new ArrayList(count);
            }

            for(int i = 0; i < count; ++i) {
                MeetingRoomDeviceInfo info = new MeetingRoomDeviceInfo();
                // Each record takes its bytes from the shared buffer, so records must be read in
                // the order they were written.
                info.unpackData(buffer);
                this.roomDeviceInfos_.add(info);
            }
        }

        // skip fields unknown to this version
        for(byte index = 1; index < fieldCount; ++index) {
            buffer.skipField();
        }

    }
}
