/*
 * Describes a booking by id, a nested MeetingRoom, and begin and end times, and writes them to a
 * PackBuffer as a fixed count of 4 followed by tag and value pairs. The room is written with tag 6
 * through its own packData and sized through its own size, so MeetingRoom's encoding shapes this
 * record's bytes. unpackData requires at least four fields, reads them in packed order and skips
 * any extras.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MyBookedRoom implements Packable {
  
  protected long bid_;
  /**
   * Starts as an empty MeetingRoom, so packData and size have an object to call into.
   */
  protected MeetingRoom room_ = new MeetingRoom();
  protected long beginTime_;
  protected long endTime_;

  public static ArrayList<String> names () {
    ArrayList<String> names = new ArrayList<String>(4);
    names.add("bid");
    names.add("room");
    names.add("beginTime");
    names.add("endTime");

    return names;
  }

  public long getBeginTime () {
    return beginTime_;
  }

  public long getBid () {
    return bid_;
  }

  public long getEndTime () {
    return endTime_;
  }

  public MeetingRoom getRoom () {
    return room_;
  }

  @Override
  public void packData (PackBuffer buffer) {
 
    // The count is fixed at 4. Unlike the id-and-name records, no field is dropped for holding a
    // default.
    byte flags = 4;

    buffer.packByte(flags);

    if (flags != 0) {
      buffer.packByte((byte) 2);

      buffer.packLong(bid_);

      buffer.packByte((byte) 6);

      room_.packData(buffer);

      buffer.packByte((byte) 2);

      buffer.packLong(beginTime_);

      buffer.packByte((byte) 2);

      buffer.packLong(endTime_);
 
    }

  }

  public void setBeginTime (long beginTime) {
    beginTime_ = beginTime;
  }

  public void setBid (long bid) {
    bid_ = bid;
  }

  public void setEndTime (long endTime) {
    endTime_ = endTime;
  }

  public void setRoom (MeetingRoom room) {
    room_ = room;
  }

  @Override
  public int size () {
    int size = 0;
    // Two bytes cover the count and bid_'s tag, then one tag byte each for the room and the two
    // times.
    size += 2;

    size += PackBuffer.sizeLong(bid_);

    size++;

    size += room_.size();

    size++;

    size += PackBuffer.sizeLong(beginTime_);

    size++;

    size += PackBuffer.sizeLong(endTime_);

    return size;
  }

  @Override
  public void unpackData (PackBuffer buffer) throws PackException {
    byte count = buffer.unpackByte();

    // Fewer than four fields raises PackException code 3. Each tag is then checked in the order 2,
    // 6, 2, 2.
    if (count < 4) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        bid_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 6)) {
      // An existing room_ is reused and filled in place, so any caller holding that object sees
      // the new values. Only a null room_ is replaced.
      if (room_ == null)
        room_ = new MeetingRoom();
      room_.unpackData(buffer);
    } else 
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        beginTime_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        endTime_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    // Fields past the four known here are skipped.
    for (int i = 4; i < count; i++) {
      buffer.skipField();
    }
  }
  
}
