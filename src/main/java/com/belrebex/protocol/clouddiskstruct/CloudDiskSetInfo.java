/*
 * Holds seven fields, four longs followed by three strings, and converts them to and from the
 * PackBuffer wire form. packData writes a count byte of 7, then a tag and value for each field.
 * unpackData reads in that same order and rejects a short count or a mismatched tag. size() sums
 * the bytes packData will write, so a buffer can be sized before packing.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskSetInfo implements Packable {
  protected long id_;
  protected long orgId_;
  protected long storageSize_;
  protected long modifyTime_;
  protected String optUid_;
  protected String optName_;
  protected String orgName_;

  /**
   * Names are listed in wire order, the same order packData and unpackData handle the fields.
   */
  public static ArrayList<String> names() {
    ArrayList<String> fieldNames = new ArrayList(7);
    fieldNames.add("id");
    fieldNames.add("orgId");
    fieldNames.add("storageSize");
    fieldNames.add("modifyTime");
    fieldNames.add("optUid");
    fieldNames.add("optName");
    fieldNames.add("orgName");
    return fieldNames;
  }

  public long getId() {
    return this.id_;
  }

  public long getModifyTime() {
    return this.modifyTime_;
  }

  public String getOptName() {
    return this.optName_;
  }

  public String getOptUid() {
    return this.optUid_;
  }

  public long getOrgId() {
    return this.orgId_;
  }

  public String getOrgName() {
    return this.orgName_;
  }

  public long getStorageSize() {
    return this.storageSize_;
  }

  public void packData(PackBuffer _os_) {
    // Tag 2 precedes each long and tag 3 precedes each string. unpackData checks exactly these
    // tags in this order, so reordering fields here needs the same change in unpackData, size()
    // and names().
    _os_.packByte((byte)7);
    _os_.packByte((byte)2);
    _os_.packLong(this.id_);
    _os_.packByte((byte)2);
    _os_.packLong(this.orgId_);
    _os_.packByte((byte)2);
    _os_.packLong(this.storageSize_);
    _os_.packByte((byte)2);
    _os_.packLong(this.modifyTime_);
    _os_.packByte((byte)3);
    _os_.packString(this.optUid_);
    _os_.packByte((byte)3);
    _os_.packString(this.optName_);
    _os_.packByte((byte)3);
    _os_.packString(this.orgName_);
  }

  public void setId(long _m_) {
    this.id_ = _m_;
  }

  public void setModifyTime(long _m_) {
    this.modifyTime_ = _m_;
  }

  public void setOptName(String _m_) {
    this.optName_ = _m_;
  }

  public void setOptUid(String _m_) {
    this.optUid_ = _m_;
  }

  public void setOrgId(long _m_) {
    this.orgId_ = _m_;
  }

  public void setOrgName(String _m_) {
    this.orgName_ = _m_;
  }

  public void setStorageSize(long _m_) {
    this.storageSize_ = _m_;
  }

  public int size() {
    int _l_ = 0;
    // 8 covers the count byte and the seven tag bytes. Every value has a variable length and is
    // measured with sizeOfLong or sizeOfString.
    _l_ += 8;
    _l_ += PackBuffer.sizeOfLong(this.id_);
    _l_ += PackBuffer.sizeOfLong(this.orgId_);
    _l_ += PackBuffer.sizeOfLong(this.storageSize_);
    _l_ += PackBuffer.sizeOfLong(this.modifyTime_);
    _l_ += PackBuffer.sizeOfString(this.optUid_);
    _l_ += PackBuffer.sizeOfString(this.optName_);
    _l_ += PackBuffer.sizeOfString(this.orgName_);
    return _l_;
  }

  /**
   * A count below 7 throws PackException code 3, and the first tag that does not match throws code
   * 5. Fields read before a failure stay assigned, so a failed call can leave the object partly
   * updated.
   */
  public void unpackData(PackBuffer _os_) throws PackException {
    byte _s_ = _os_.unpackByte();
    if(_s_ < 7) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    } else {
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.id_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.orgId_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.storageSize_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.modifyTime_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.optUid_ = _os_.unpackString();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.optName_ = _os_.unpackString();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.orgName_ = _os_.unpackString();

      // Fields beyond the seventh are skipped so that a longer record still decodes. A count of
      // exactly 7 skips nothing.
      for(int i = 7; i < _s_; ++i) {
        _os_.skipField();
      }

    }
  }
}
