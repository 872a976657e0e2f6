/*
 * Carries maxId_ and a list of long ids, and writes both to a PackBuffer with a fixed count of 2.
 * A tag byte comes before each field, and the list adds an element tag byte before its length and
 * items. size mirrors packData byte for byte. unpackData needs at least two fields, reads them in
 * order and skips any extras.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingRoomSubordinateSettingBlob implements Packable {
  
  protected long maxId_ = 0;
  protected ArrayList<Long> sortedIds_;

  public static ArrayList<String> names () {
    ArrayList<String> names = new ArrayList<String>(2);
    names.add("maxId");
    names.add("sortedIds");

    return names;
  }

  public long getMaxId () {
    return maxId_;
  }

  public ArrayList<Long> getSortedIds () {
    return sortedIds_;
  }

  @Override
  public void packData (PackBuffer buffer) {
 
    // There is one increment per field, so the count is always 2 and the flags != 0 check below
    // always passes.
    byte flags = 0;
 
    flags++;
 
    flags++;

    buffer.packByte(flags);

    if (flags != 0) {
      buffer.packByte((byte) 2);

      buffer.packLong(maxId_);

      buffer.packByte((byte) 4);

      buffer.packByte((byte) 2);

      // A null list is written as one zero byte where the length would go, and size counts it as
      // one byte.
      if (sortedIds_ == null)
        buffer.packByte((byte)0);
      else {
        buffer.packInt(sortedIds_.size());
        for (int i = 0; i < sortedIds_.size(); i++)
          buffer.packLong(sortedIds_.get(i));
      } 
 
    }

  }

  public void setMaxId (long maxId) {
    maxId_ = maxId;
  }

  public void setSortedIds (ArrayList<Long> sortedIds) {
    sortedIds_ = sortedIds;
  }

  @Override
  public int size () {
    int size = 0;
    // Two bytes cover the count and maxId_'s tag; the later 2 covers the list tag and its element
    // tag.
    size += 2;

    size += PackBuffer.sizeLong(maxId_);

    size += 2;

    if (sortedIds_ == null)
      size++;
    else {
      size += PackBuffer.sizeInt(sortedIds_.size());
      for (int i = 0; i < sortedIds_.size(); i++)
        size += PackBuffer.sizeLong(sortedIds_.get(i));

    } 

    return size;
  }

  @Override
  public void unpackData (PackBuffer buffer) throws PackException {
    byte count = buffer.unpackByte();

    // Fewer than two fields raises PackException code 3 before anything is read.
    if (count < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        maxId_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 4)) {
      int length = buffer.unpackInt();
      // Lengths outside 0 to 10485760 are rejected before any list is allocated.
      if (length > 10485760 || length < 0)
        throw new PackException(3, "PACK_LENGTH_ERROR");
      // A zero length leaves sortedIds_ untouched, so it may stay null or keep an earlier list.
      if (length > 0)
        sortedIds_ = new ArrayList<Long>(length);
      for (int i = 0; i < length; i++) {
        Long __item = new Long(buffer.unpackLong());
        sortedIds_.add(__item);
      }
    } else 
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    // Fields past the two known here are skipped.
    for (int i = 2; i < count; i++) {
      buffer.skipField();
    }
  }
  
}
