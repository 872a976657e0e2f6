/*
 * Pairs a room id and name with a list of MeetingRoomBookingInfo records, and writes all three to
 * a PackBuffer with a fixed count of 3. Each field gets a tag byte before its value. The list adds
 * element tag 6 and then packs each booking through that class's own packData, so its byte form
 * depends on that class. size adds the same bytes and calls each booking's size. unpackData needs
 * at least three fields, builds a new booking per entry and skips any extras.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingRoomUsedInfo implements Packable {
  
  protected long roomId_ = 0;
  protected String roomName_;
  protected ArrayList<MeetingRoomBookingInfo> bookingInfos_;

  public static ArrayList<String> names () {
    ArrayList<String> names = new ArrayList<String>(3);
    names.add("roomId");
    names.add("roomName");
    names.add("bookingInfos");

    return names;
  }

  public ArrayList<MeetingRoomBookingInfo> getBookingInfos () {
    return bookingInfos_;
  }

  public long getRoomId () {
    return roomId_;
  }

  public String getRoomName () {
    return roomName_;
  }

  @Override
  public void packData (PackBuffer buffer) {
 
    // Three increments give a count of 3, so every nested flags check below passes and all fields
    // are written.
    byte flags = 0;
 
    flags++;
 
    flags++;
 
    flags++;

    buffer.packByte(flags);

    if (flags >= 1) {
      buffer.packByte((byte) 2);

      buffer.packLong(roomId_);

      if (flags >= 2) {
        buffer.packByte((byte) 3);

        buffer.packString(roomName_);

        if (flags >= 3) {
          buffer.packByte((byte) 4);

          buffer.packByte((byte) 6);

          // A null list is written as one zero byte where the length would go, and size counts it
          // as one byte.
          if (bookingInfos_ == null)
            buffer.packByte((byte)0);
          else {
            buffer.packInt(bookingInfos_.size());
            for (int i = 0; i < bookingInfos_.size(); i++)
              bookingInfos_.get(i).packData(buffer);
          } 
        
        }
      
      }
    
    }

  }

  public void setBookingInfos (ArrayList<MeetingRoomBookingInfo> bookingInfos) {
    bookingInfos_ = bookingInfos;
  }

  public void setRoomId (long roomId) {
    roomId_ = roomId;
  }

  public void setRoomName (String roomName) {
    roomName_ = roomName;
  }

  @Override
  public int size () {
    int size = 0;
    // Two bytes cover the count and roomId_'s tag, one covers roomName_'s tag, and two more cover
    // the list tag and its element tag.
    size += 2;

    size += PackBuffer.sizeLong(roomId_);

    size++;

    size += PackBuffer.sizeString(roomName_);

    size += 2;

    if (bookingInfos_ == null)
      size++;
    else {
      size += PackBuffer.sizeInt(bookingInfos_.size());
      for (int i = 0; i < bookingInfos_.size(); i++)
        size += bookingInfos_.get(i).size();

    } 

    return size;
  }

  @Override
  public void unpackData (PackBuffer buffer) throws PackException {
    byte count = buffer.unpackByte();

    // Fewer than three fields raises PackException code 3. The tags are then checked in order
    // against 2, 3 and 4.
    if (count < 3) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        roomId_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 3))
        roomName_ = buffer.unpackString();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 4)) {
      int length = buffer.unpackInt();
      // Lengths outside 0 to 10485760 are rejected before allocation. A zero length leaves
      // bookingInfos_ as it was, which may be null.
      if (length > 10485760 || length < 0)
        throw new PackException(3, "PACK_LENGTH_ERROR");
      if (length > 0)
        bookingInfos_ = new ArrayList<MeetingRoomBookingInfo>(length);
      for (int i = 0; i < length; i++) {
        // Each entry is a fresh MeetingRoomBookingInfo that reads itself from the same buffer and
        // moves its position past that booking.
        MeetingRoomBookingInfo __item = new MeetingRoomBookingInfo();
        __item.unpackData(buffer);
        bookingInfos_.add(__item);
      }
    } else 
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    // Fields past the three known here are skipped.
    for (int i = 3; i < count; i++) {
      buffer.skipField();
    }
  }
  
}
