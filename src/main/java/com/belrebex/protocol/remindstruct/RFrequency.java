/*
 * Holds a frequency type and a time string and always packs them as exactly two tagged fields.
 * unpackData accepts two or more fields, checks each tag, and skips any fields beyond the second.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RFrequency implements Packable {
  public static ArrayList<String> names() {
    ArrayList<String> _names = new ArrayList<String>(2);
    _names.add("type");
    _names.add("remindTime");
    return _names;
  }

  @Override
  public int size() {
    // 3 is the count byte plus the tag bytes for type_ (2) and remindTime_ (3).
    int _ps = 3;
    _ps = _ps + PackBuffer.sizeInt(type_);
    _ps = _ps + PackBuffer.sizeString(remindTime_);
    return _ps;
  }

  @Override
  public void packData(PackBuffer _buffer) {
    byte _fc = (byte) 2;
    ((PackBuffer) _buffer).putByte((byte) _fc);
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putInt(type_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(remindTime_);
  }

  @Override
  public void unpackData(PackBuffer _buffer) throws PackException {
    {
      byte _fc = (byte) ((PackBuffer) _buffer).getByte();
      // Fewer than two fields is refused with code 3.
      if (_fc < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      type_ = ((PackBuffer) _buffer).getInt();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      remindTime_ = ((PackBuffer) _buffer).getString();
      // Extra fields from a longer message are skipped so parsing stays aligned.
      for (int _ix = 2; _ix < _fc; _ix++) {
        ((PackBuffer) _buffer).skipField();
      }
    }
  }

  public int getType() {
    return type_;
  }

  public void setType(int type) {
    this.type_ = type;
  }

  public String getRemindTime() {
    return remindTime_;
  }

  public void setRemindTime(String remindTime) {
    this.remindTime_ = remindTime;
  }

  /**
   * Holds -1 until a setter or unpackData replaces it.
   */
  protected int type_ = -1;

  protected String remindTime_;
}
