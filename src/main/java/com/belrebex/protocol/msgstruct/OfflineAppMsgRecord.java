/*
 * Carries three numbers, lastMsgId_, msgType_ and count_, and converts them to and from a
 * PackBuffer as a count byte of 3 followed by each value behind a tag byte of 2. unpackData needs
 * all three and skips any extra fields a sender adds, and size returns 4 plus the three value
 * sizes.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OfflineAppMsgRecord implements Packable {
  protected long lastMsgId_;
  protected short msgType_;
  protected int count_;

  public static ArrayList<String> names() {
    ArrayList<String> result = new ArrayList<>(3);

    result.add("lastMsgId");
    result.add("msgType");
    result.add("count");

    return result;
  }

  public long getLastMsgId()
  {
    return lastMsgId_;
  }

  public short getMsgType()
  {
    return msgType_;
  }

  public int getCount()
  {
    return count_;
  }

  public void setLastMsgId(long lastMsgId) {
    lastMsgId_ = lastMsgId;
  }

  public void setMsgType(short msgType) {
    msgType_ = msgType;
  }

  public void setCount(int count) {
    count_ = count;
  }

  @Override
  public void packData(PackBuffer o) {
    // The count is always 3 because no field here is optional.
    o.putByte((byte) 3);
    o.putByte((byte) 2);
    o.putLong((long) lastMsgId_);
    o.putByte((byte) 2);
    o.putShort((short) msgType_);
    o.putByte((byte) 2);
    o.putInt((int) count_);
  }

  @Override
  public void unpackData(PackBuffer o) throws PackException {
    byte size = o.getByte();

    // A count below 3 fails with code 3 before any field is read; a wrong tag fails with code 5
    // after the earlier fields were already set.
    if (size < 3) {
      throw (new PackException(3, "PACK_LENGTH_ERROR"));
    }

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    lastMsgId_ = (long) o.getLong();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    msgType_ = (short) o.getShort();

    if (!PackBuffer.matchType(o.getFieldType().typeCode, (byte) 2)) {
      throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
    }

    count_ = (int) o.getInt();

    // skip fields added by newer protocol versions
    for (int i = 3; i < size; i++) {
      o.skipField();
    }
  }

  @Override
  public int size() {
    // 4 covers the count byte and the three tag bytes.
    int res = 4;

    res += PackBuffer.sizeOfLong(lastMsgId_);
    res += PackBuffer.sizeOfShort(msgType_);
    res += PackBuffer.sizeOfInt(count_);

    return res;
  }
}
