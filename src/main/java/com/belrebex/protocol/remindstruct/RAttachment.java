/*
 * Carries a duration, a url and an optional list of integers, packed with the same scheme of a
 * count byte followed by tagged values. The count is 3 only when voiceBand_ is non-null, so a null
 * list drops the last field entirely. unpackData reads two or three fields to match and skips any
 * extra ones.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Only the last field is optional; duration_ and url_ are always written.
 */
public class RAttachment implements Packable {
  public static ArrayList<String> names() {
    ArrayList<String> _names = new ArrayList<String>(3);
    _names.add("duration");
    _names.add("url");
    _names.add("voiceBand");
    return _names;
  }

  @Override
  public int size() {
    byte _fc;
    if (voiceBand_ == null) {
      _fc = (byte) 2;
    } else {
      _fc = (byte) 3;
    }
    // 3 is the count byte plus the tags for duration_ and url_. The list adds its two tag bytes (4
    // and the int element tag 2), then its count and element sizes.
    int _ps = 3;
    _ps = _ps + PackBuffer.sizeInt(duration_);
    _ps = _ps + PackBuffer.sizeString(url_);
    if (_fc != 2) {
      _ps = _ps + 2;
      if (voiceBand_ == null) _ps++; else {
        _ps = _ps + PackBuffer.sizeInt(voiceBand_.size());
        for (int _it = 0; _it < voiceBand_.size(); _it++) {
          _ps = _ps + PackBuffer.sizeInt(voiceBand_.get(_it));
        }
      }
    }
    return _ps;
  }

  @Override
  public void packData(PackBuffer _buffer) {
    // Must match the count chosen in size(), or the computed length will not fit the bytes
    // written.
    byte _fc;
    if (voiceBand_ == null) {
      _fc = (byte) 2;
    } else {
      _fc = (byte) 3;
    }
    ((PackBuffer) _buffer).putByte((byte) _fc);
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putInt(duration_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(url_);
    if (_fc != 2) {
      ((PackBuffer) _buffer).putByte((byte) 4);
      ((PackBuffer) _buffer).putByte((byte) 2);
      if (voiceBand_ == null) ((PackBuffer) _buffer).putByte((byte) 0); else {
        ((PackBuffer) _buffer).putInt(voiceBand_.size());
        for (int _it = 0; _it < voiceBand_.size(); _it++) {
          ((PackBuffer) _buffer).putInt(voiceBand_.get(_it));
        }
      }
    }
  }

  @Override
  public void unpackData(PackBuffer _buffer) throws PackException {
    {
      byte _fc = (byte) ((PackBuffer) _buffer).getByte();
      // Fewer than two fields means a required field is missing, so the message is refused with
      // code 3.
      if (_fc < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      duration_ = ((PackBuffer) _buffer).getInt();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      url_ = ((PackBuffer) _buffer).getString();
      if (_fc >= 3) {
        if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int _count = ((PackBuffer) _buffer).getInt();
        // A negative count or one above 10485760 is refused. A count of 0 allocates nothing,
        // leaving voiceBand_ as it was.
        if (_count > 10485760 || _count < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        } else if (_count > 0) {
          voiceBand_ = new ArrayList<Integer>(_count);
        }
        for (int _it = 0; _it < _count; _it++) {
          // Each element is read as an int and boxed before being added.
          Integer _item = new Integer(((PackBuffer) _buffer).getInt());
          voiceBand_.add(_item);
        }
      }
      // Fields past the third are skipped, so longer messages still parse.
      for (int _ix = 3; _ix < _fc; _ix++) {
        ((PackBuffer) _buffer).skipField();
      }
    }
  }

  public int getDuration() {
    return duration_;
  }

  public void setDuration(int duration) {
    this.duration_ = duration;
  }

  public String getUrl() {
    return url_;
  }

  public void setUrl(String url) {
    this.url_ = url;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public ArrayList<Integer> getVoiceBand() {
    return voiceBand_;
  }

  public void setVoiceBand(ArrayList<Integer> voiceBand) {
    this.voiceBand_ = voiceBand;
  }

  protected int duration_;

  protected String url_;

  protected ArrayList<Integer> voiceBand_;
}
