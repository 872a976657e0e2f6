/*
 * Carries maxId_ and a list of long ids, and writes both to a PackBuffer with a fixed count of 2.
 * Each field has a tag byte, and the list also writes an element tag before its length and items.
 * size must stay in step with packData. unpackData requires at least two fields, reads them in
 * order and skips the rest.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingRoomTypeSettingBlob implements Packable {
  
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
 
    // Two increments, one per field, fix the count at 2, so the flags != 0 check always passes.
    byte flags = 0;
 
    flags++;
 
    flags++;

    buffer.packByte(flags);

    if (flags != 0) {
      buffer.packByte((byte) 2);

      buffer.packLong(maxId_);

      buffer.packByte((byte) 4);

      buffer.packByte((byte) 2);

      // A null list becomes one zero byte in place of the length, which size counts as one byte.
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
    // Two bytes cover the count and maxId_'s tag; the second 2 covers the list tag and its element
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

    // A count below 2 raises PackException code 3.
    if (count < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        maxId_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 4)) {
      int length = buffer.unpackInt();
      // A length outside 0 to 10485760 is rejected before allocation.
      if (length > 10485760 || length < 0)
        throw new PackException(3, "PACK_LENGTH_ERROR");
      // A length of zero does not touch sortedIds_, which may then be null or hold an earlier
      // list.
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
