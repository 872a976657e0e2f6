/*
 * Holds one push-message record and converts it to and from the PackBuffer byte format. packData
 * writes a field-count byte, then each field as a type tag and its value: tag 1 before a boolean,
 * 2 before an int or long, 3 before a string, and 4 followed by the element tag before a list.
 * size() adds up the same bytes by the same rules, so a buffer can be sized before writing. The
 * first fourteen fields are always written, while the last six are cut from the tail when they
 * still hold their defaults. unpackData reads the count and the tagged fields back in the same
 * order.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Declaration order of the accessors and fields matches the wire order; getters and setters read
 * and assign the fields directly.
 */
public class PushMsgInfo implements Packable {
  /**
   * Builds a new list of the twenty field names in the order packData writes them, so position i
   * names the i-th field on the wire.
   */
  public static ArrayList<String> names() {
    ArrayList<String> _names = new ArrayList<String>(20);
    _names.add("bid");
    _names.add("bType");
    _names.add("msgType");
    _names.add("isVoice");
    _names.add("createUid");
    _names.add("createName");
    _names.add("orgType");
    _names.add("extra");
    _names.add("title");
    _names.add("message");
    _names.add("content");
    _names.add("pushUids");
    _names.add("smsContents");
    _names.add("smsTemplateId");
    _names.add("pushMessage");
    _names.add("preTitel");
    _names.add("isVoiceRemind");
    _names.add("orgContent");
    _names.add("mobiles");
    _names.add("pushUidsEx");
    return _names;
  }

  /**
   * Mirrors packData byte for byte: it derives the same field count, then adds one byte per type
   * tag (two for a list) plus each value's encoded size.
   */
  @Override
  public int size() {
    byte _fc;
    // The count is the position just past the last optional field that differs from its default. A
    // non-null pushUidsEx_ gives 20; otherwise each default found walking back from mobiles_ drops
    // one, down to a floor of 14. For example, pushUidsEx_ and mobiles_ null with orgContent_ set
    // to "a" gives 18. A null string is not equal to "", so a null keeps its field in the count.
    if (pushUidsEx_ == null) {
      _fc = (byte) 19;
      if (mobiles_ == null) {
        _fc--;
        if ("".equals(orgContent_)) {
          _fc--;
          if (!isVoiceRemind_) {
            _fc--;
            if ("".equals(preTitel_)) {
              _fc--;
              if ("".equals(pushMessage_)) {
                _fc--;
              }
            }
          }
        }
      }
    } else {
      _fc = (byte) 20;
    }
    // 18 is the count byte, plus sixteen tag bytes for the fourteen fixed fields (the two lists
    // take two each), plus the one byte counted for the isVoice_ value.
    int _ps = 18;
    _ps = _ps + PackBuffer.sizeLong(bid_);
    _ps = _ps + PackBuffer.sizeInt(bType_);
    _ps = _ps + PackBuffer.sizeInt(msgType_);
    _ps = _ps + PackBuffer.sizeString(createUid_);
    _ps = _ps + PackBuffer.sizeString(createName_);
    _ps = _ps + PackBuffer.sizeInt(orgType_);
    _ps = _ps + PackBuffer.sizeString(extra_);
    _ps = _ps + PackBuffer.sizeString(title_);
    _ps = _ps + PackBuffer.sizeString(message_);
    _ps = _ps + PackBuffer.sizeString(content_);
    // A null list costs one byte, the 0 written in place of a count; otherwise it costs the count
    // plus every element string.
    if (pushUids_ == null) _ps++; else {
      _ps = _ps + PackBuffer.sizeInt(pushUids_.size());
      for (int _it = 0; _it < pushUids_.size(); _it++) {
        _ps = _ps + PackBuffer.sizeString(pushUids_.get(_it));
      }
    }
    if (smsContents_ == null) _ps++; else {
      _ps = _ps + PackBuffer.sizeInt(smsContents_.size());
      for (int _it = 0; _it < smsContents_.size(); _it++) {
        _ps = _ps + PackBuffer.sizeString(smsContents_.get(_it));
      }
    }
    _ps = _ps + PackBuffer.sizeInt(smsTemplateId_);
    // Each nested test adds one more optional field while the count reaches past it. With _fc at
    // 16, only pushMessage_ and preTitel_ are added, one tag byte each plus their strings.
    if (_fc != 14) {
      _ps++;
      _ps = _ps + PackBuffer.sizeString(pushMessage_);
      if (_fc != 15) {
        _ps++;
        _ps = _ps + PackBuffer.sizeString(preTitel_);
        if (_fc != 16) {
          // Two bytes: the boolean tag and the isVoiceRemind_ value.
          _ps = _ps + 2;
          if (_fc != 17) {
            _ps++;
            _ps = _ps + PackBuffer.sizeString(orgContent_);
            if (_fc != 18) {
              // The list tag and the element tag, before the count or null marker below.
              _ps = _ps + 2;
              if (mobiles_ == null) _ps++; else {
                _ps = _ps + PackBuffer.sizeInt(mobiles_.size());
                for (int _it = 0; _it < mobiles_.size(); _it++) {
                  _ps = _ps + PackBuffer.sizeString(mobiles_.get(_it));
                }
              }
              if (_fc != 19) {
                _ps = _ps + 2;
                if (pushUidsEx_ == null) _ps++; else {
                  _ps = _ps + PackBuffer.sizeInt(pushUidsEx_.size());
                  for (int _it = 0; _it < pushUidsEx_.size(); _it++) {
                    _ps = _ps + PackBuffer.sizeString(pushUidsEx_.get(_it));
                  }
                }
              }
            }
          }
        }
      }
    }
    return _ps;
  }

  /**
   * Writes the fields in names() order, each after its type tag. The total written must equal what
   * size() returns for the same state.
   */
  @Override
  public void packData(PackBuffer _buffer) {
    byte _fc;
    // The same derivation as in size(); the two copies must stay identical, or the count will not
    // describe what follows and size() will not match the bytes written.
    if (pushUidsEx_ == null) {
      _fc = (byte) 19;
      if (mobiles_ == null) {
        _fc--;
        if ("".equals(orgContent_)) {
          _fc--;
          if (!isVoiceRemind_) {
            _fc--;
            if ("".equals(preTitel_)) {
              _fc--;
              if ("".equals(pushMessage_)) {
                _fc--;
              }
            }
          }
        }
      }
    } else {
      _fc = (byte) 20;
    }
    ((PackBuffer) _buffer).putByte((byte) _fc);
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putLong(bid_);
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putInt(bType_);
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putInt(msgType_);
    ((PackBuffer) _buffer).putByte((byte) 1);
    ((PackBuffer) _buffer).putBoolean(isVoice_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(createUid_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(createName_);
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putInt(orgType_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(extra_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(title_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(message_);
    ((PackBuffer) _buffer).putByte((byte) 3);
    ((PackBuffer) _buffer).putString(content_);
    ((PackBuffer) _buffer).putByte((byte) 4);
    ((PackBuffer) _buffer).putByte((byte) 3);
    // A null list is written as a single 0 byte in place of the int count, matching the one byte
    // size() counts for it.
    if (pushUids_ == null) ((PackBuffer) _buffer).putByte((byte) 0); else {
      ((PackBuffer) _buffer).putInt(pushUids_.size());
      for (int _it = 0; _it < pushUids_.size(); _it++) {
        ((PackBuffer) _buffer).putString(pushUids_.get(_it));
      }
    }
    ((PackBuffer) _buffer).putByte((byte) 4);
    ((PackBuffer) _buffer).putByte((byte) 3);
    if (smsContents_ == null) ((PackBuffer) _buffer).putByte((byte) 0); else {
      ((PackBuffer) _buffer).putInt(smsContents_.size());
      for (int _it = 0; _it < smsContents_.size(); _it++) {
        ((PackBuffer) _buffer).putString(smsContents_.get(_it));
      }
    }
    ((PackBuffer) _buffer).putByte((byte) 2);
    ((PackBuffer) _buffer).putInt(smsTemplateId_);
    // Optional tail: each level is written only while _fc is past it, so defaults at the end are
    // left off the wire entirely.
    if (_fc != 14) {
      ((PackBuffer) _buffer).putByte((byte) 3);
      ((PackBuffer) _buffer).putString(pushMessage_);
      if (_fc != 15) {
        ((PackBuffer) _buffer).putByte((byte) 3);
        ((PackBuffer) _buffer).putString(preTitel_);
        if (_fc != 16) {
          ((PackBuffer) _buffer).putByte((byte) 1);
          ((PackBuffer) _buffer).putBoolean(isVoiceRemind_);
          if (_fc != 17) {
            ((PackBuffer) _buffer).putByte((byte) 3);
            ((PackBuffer) _buffer).putString(orgContent_);
            if (_fc != 18) {
              ((PackBuffer) _buffer).putByte((byte) 4);
              ((PackBuffer) _buffer).putByte((byte) 3);
              // mobiles_ can still be null here when pushUidsEx_ alone is set and forces the count
              // to 20, so it falls back to the 0 marker.
              if (mobiles_ == null) ((PackBuffer) _buffer).putByte((byte) 0); else {
                ((PackBuffer) _buffer).putInt(mobiles_.size());
                for (int _it = 0; _it < mobiles_.size(); _it++) {
                  ((PackBuffer) _buffer).putString(mobiles_.get(_it));
                }
              }
              if (_fc != 19) {
                ((PackBuffer) _buffer).putByte((byte) 4);
                ((PackBuffer) _buffer).putByte((byte) 3);
                if (pushUidsEx_ == null) ((PackBuffer) _buffer).putByte((byte) 0); else {
                  ((PackBuffer) _buffer).putInt(pushUidsEx_.size());
                  for (int _it = 0; _it < pushUidsEx_.size(); _it++) {
                    ((PackBuffer) _buffer).putString(pushUidsEx_.get(_it));
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Reads in the order packData writes. Before each value the field's tag is checked with
   * matchType against the expected base type, and a mismatch throws PackException with code 5.
   * Fields the message does not carry keep whatever value this object already held.
   */
  @Override
  public void unpackData(PackBuffer _buffer) throws PackException {
    {
      byte _fc = (byte) ((PackBuffer) _buffer).getByte();
      // Fewer than fourteen fields means the fixed part is incomplete, so the message is refused
      // with code 3.
      if (_fc < 14) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      bid_ = ((PackBuffer) _buffer).getLong();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      bType_ = ((PackBuffer) _buffer).getInt();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      msgType_ = ((PackBuffer) _buffer).getInt();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      isVoice_ = ((PackBuffer) _buffer).getBoolean();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      createUid_ = ((PackBuffer) _buffer).getString();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      createName_ = ((PackBuffer) _buffer).getString();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      orgType_ = ((PackBuffer) _buffer).getInt();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      extra_ = ((PackBuffer) _buffer).getString();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      title_ = ((PackBuffer) _buffer).getString();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      message_ = ((PackBuffer) _buffer).getString();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      content_ = ((PackBuffer) _buffer).getString();
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int _count = ((PackBuffer) _buffer).getInt();
      // A count that is negative or above 10485760 is refused before anything is allocated. A
      // count of 0 allocates nothing, so pushUids_ keeps its prior value, which is null on a new
      // object.
      if (_count > 10485760 || _count < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      } else if (_count > 0) {
        pushUids_ = new ArrayList<String>(_count);
      }
      for (int _it = 0; _it < _count; _it++) {
        String _item = ((PackBuffer) _buffer).getString();
        pushUids_.add(_item);
      }
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The same bounds and zero-count rule apply to smsContents_.
      _count = ((PackBuffer) _buffer).getInt();
      if (_count > 10485760 || _count < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      } else if (_count > 0) {
        smsContents_ = new ArrayList<String>(_count);
      }
      for (int _it = 0; _it < _count; _it++) {
        String _item = ((PackBuffer) _buffer).getString();
        smsContents_.add(_item);
      }
      if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      smsTemplateId_ = ((PackBuffer) _buffer).getInt();
      // Each optional field is read only when the count reaches its position. For example, _fc 16
      // reads pushMessage_ and preTitel_ and leaves isVoiceRemind_, orgContent_, mobiles_ and
      // pushUidsEx_ untouched.
      if (_fc >= 15) {
        if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        pushMessage_ = ((PackBuffer) _buffer).getString();
        if (_fc >= 16) {
          if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }
          preTitel_ = ((PackBuffer) _buffer).getString();
          if (_fc >= 17) {
            if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 1)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isVoiceRemind_ = ((PackBuffer) _buffer).getBoolean();
            if (_fc >= 18) {
              if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }
              orgContent_ = ((PackBuffer) _buffer).getString();
              if (_fc >= 19) {
                if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 4)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // mobiles_ follows the same count bounds and keeps its prior value when the count
                // is 0.
                _count = ((PackBuffer) _buffer).getInt();
                if (_count > 10485760 || _count < 0) {
                  throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (_count > 0) {
                  mobiles_ = new ArrayList<String>(_count);
                }
                for (int _it = 0; _it < _count; _it++) {
                  String _item = ((PackBuffer) _buffer).getString();
                  mobiles_.add(_item);
                }
                if (_fc >= 20) {
                  if (!PackBuffer.matchType(((PackBuffer) _buffer).getFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  _count = ((PackBuffer) _buffer).getInt();
                  if (_count > 10485760 || _count < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                  } else if (_count > 0) {
                    pushUidsEx_ = new ArrayList<String>(_count);
                  }
                  for (int _it = 0; _it < _count; _it++) {
                    String _item = ((PackBuffer) _buffer).getString();
                    pushUidsEx_.add(_item);
                  }
                }
              }
            }
          }
        }
      }
      // Fields past the twentieth are skipped one by one with skipField, so a message carrying
      // more fields than this class reads still parses.
      for (int _ix = 20; _ix < _fc; _ix++) {
        ((PackBuffer) _buffer).skipField();
      }
    }
  }

  public long getBid() {
    return bid_;
  }

  public void setBid(long bid) {
    this.bid_ = bid;
  }

  public int getBType() {
    return bType_;
  }

  public void setBType(int bType) {
    this.bType_ = bType;
  }

  public int getMsgType() {
    return msgType_;
  }

  public void setMsgType(int msgType) {
    this.msgType_ = msgType;
  }

  public boolean getIsVoice() {
    return isVoice_;
  }

  public void setIsVoice(boolean isVoice) {
    this.isVoice_ = isVoice;
  }

  public String getCreateUid() {
    return createUid_;
  }

  public void setCreateUid(String createUid) {
    this.createUid_ = createUid;
  }

  public String getCreateName() {
    return createName_;
  }

  public void setCreateName(String createName) {
    this.createName_ = createName;
  }

  public int getOrgType() {
    return orgType_;
  }

  public void setOrgType(int orgType) {
    this.orgType_ = orgType;
  }

  public String getExtra() {
    return extra_;
  }

  public void setExtra(String extra) {
    this.extra_ = extra;
  }

  public String getTitle() {
    return title_;
  }

  public void setTitle(String title) {
    this.title_ = title;
  }

  public String getMessage() {
    return message_;
  }

  public void setMessage(String message) {
    this.message_ = message;
  }

  public String getContent() {
    return content_;
  }

  public void setContent(String content) {
    this.content_ = content;
  }

  /**
   * Returns the stored list itself, so changes made through it change what packData later sends.
   */
  public ArrayList<String> getPushUids() {
    return pushUids_;
  }

  /**
   * Stores the given list as is; passing null makes packData write the 0 marker for this field.
   */
  public void setPushUids(ArrayList<String> pushUids) {
    this.pushUids_ = pushUids;
  }

  public ArrayList<String> getSmsContents() {
    return smsContents_;
  }

  public void setSmsContents(ArrayList<String> smsContents) {
    this.smsContents_ = smsContents;
  }

  public int getSmsTemplateId() {
    return smsTemplateId_;
  }

  public void setSmsTemplateId(int smsTemplateId) {
    this.smsTemplateId_ = smsTemplateId;
  }

  public String getPushMessage() {
    return pushMessage_;
  }

  public void setPushMessage(String pushMessage) {
    this.pushMessage_ = pushMessage;
  }

  public String getPreTitel() {
    return preTitel_;
  }

  public void setPreTitel(String preTitel) {
    this.preTitel_ = preTitel;
  }

  public boolean getIsVoiceRemind() {
    return isVoiceRemind_;
  }

  public void setIsVoiceRemind(boolean isVoiceRemind) {
    this.isVoiceRemind_ = isVoiceRemind;
  }

  public String getOrgContent() {
    return orgContent_;
  }

  public void setOrgContent(String orgContent) {
    this.orgContent_ = orgContent;
  }

  /**
   * Returns the stored list; if it is non-null, the count stays at 19 or more when packing, even
   * when the list is empty.
   */
  public ArrayList<String> getMobiles() {
    return mobiles_;
  }

  public void setMobiles(ArrayList<String> mobiles) {
    this.mobiles_ = mobiles;
  }

  /**
   * Returns the stored list; a non-null value, even an empty one, forces all twenty fields onto
   * the wire.
   */
  public ArrayList<String> getPushUidsEx() {
    return pushUidsEx_;
  }

  public void setPushUidsEx(ArrayList<String> pushUidsEx) {
    this.pushUidsEx_ = pushUidsEx;
  }

  protected long bid_;

  protected int bType_;

  protected int msgType_;

  protected boolean isVoice_;

  protected String createUid_;

  protected String createName_;

  protected int orgType_;

  protected String extra_;

  protected String title_;

  protected String message_;

  protected String content_;

  /**
   * Stays null until it is set or until a message with at least one entry is unpacked.
   */
  protected ArrayList<String> pushUids_;

  protected ArrayList<String> smsContents_;

  protected int smsTemplateId_;

  /**
   * These three "" defaults and the false below are the values size() and packData treat as
   * absent. Changing a default therefore changes which messages drop that field.
   */
  protected String pushMessage_ = "";

  protected String preTitel_ = "";

  protected boolean isVoiceRemind_ = false;

  protected String orgContent_ = "";

  /**
   * Null, as for pushUidsEx_, lets the tail be cut; any list, even an empty one, keeps the field
   * on the wire.
   */
  protected ArrayList<String> mobiles_;

  protected ArrayList<String> pushUidsEx_;
}
