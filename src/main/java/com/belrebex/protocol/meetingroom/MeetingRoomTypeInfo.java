/*
 * Holds an id and a name and writes them to a PackBuffer as a count byte followed by one tagged
 * value per field. packData and size share the rule that drops trailing fields still at their
 * defaults. unpackData accepts any count, checks each tag and skips fields past the two it knows.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.io.Serializable;
import java.util.ArrayList;

public class MeetingRoomTypeInfo implements Packable, Serializable {
  
  protected long id_ = 0;
  protected String name_ = "";

  public static ArrayList<String> names () {
    ArrayList<String> names = new ArrayList<String>(2);
    names.add("id");
    names.add("name");

    return names;
  }

  public long getId () {
    return id_;
  }

  public String getName () {
    return name_;
  }

  @Override
  public void packData (PackBuffer buffer) {
 
    // trailing fields left at their defaults are not written
    byte flags = 2;
 
    // The count becomes 1 for an empty name and 0 when id_ is also 0. For example, id 3 with an
    // empty name writes count 1, tag 2 and the long, and nothing more.
    if ("".equals(name_)) {
      flags = 1;
 
      if (id_ == 0)
        flags = 0;
    }

    buffer.packByte(flags);

    if (flags != 0) {
      buffer.packByte((byte) 2);

      buffer.packLong(id_);
 
      if (flags != 1) {
        buffer.packByte((byte) 3);

        buffer.packString(name_);
        }
    }

  }

  public void setId (long id) {
    id_ = id;
  }

  public void setName (String name) {
    name_ = name;
  }

  @Override
  public int size () {
    int size = 0;
 
    byte flags = 2;
 
    if ("".equals(name_)) {
      flags = 1;
 
      if (id_ == 0)
        flags = 0;
    }
    // One byte for the count, then one tag byte per written field, matching packData.
    size++;

    if (flags != 0) {
      size++;

      size += PackBuffer.sizeLong(id_);
 
      if (flags != 1) {
        size++;

        size += PackBuffer.sizeString(name_);
        }
    }

    return size;
  }

  @Override
  public void unpackData (PackBuffer buffer) throws PackException {
// Fields not present in a short count keep their current values. A tag other than 2 for id or 3
// for name raises PackException code 5.
byte count = buffer.unpackByte();

    if (count >= 1) {
      if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 2))
        id_ = buffer.unpackLong();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      if (count >= 2) {
        if (PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte) 3))
        name_ = buffer.unpackString();
      else
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

    }

    // Any fields past the two known here are skipped to leave the buffer after this record.
    for (int i = 2; i < count; i++) {
      buffer.skipField();
    }
  }
  
}
