/*
 * Carries nine fields, including a list of CloudDiskPathInfo, and serialises them to a PackBuffer
 * in a fixed order. packData writes a count byte, then a tag byte and value per field. The list is
 * written as an element count followed by each element's own packData output. size() mirrors that
 * layout to predict the byte length. unpackData reads the same order back, checks every tag and
 * hands each list element to CloudDiskPathInfo.unpackData.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskRecycleInfo implements Packable {
  protected long orgId_;
  protected byte shareType_;
  protected long shareId_;
  protected long objId_;
  protected boolean isFile_;
  protected String name_;
  protected long time_;
  protected String shareName_;
  /**
   * May be null. packData and size() then write and count a single zero byte instead of an int
   * element count.
   */
  protected ArrayList<CloudDiskPathInfo> paths_;

  public static ArrayList<String> names() {
    ArrayList<String> fieldNames = new ArrayList(9);
    fieldNames.add("orgId");
    fieldNames.add("shareType");
    fieldNames.add("shareId");
    fieldNames.add("objId");
    fieldNames.add("isFile");
    fieldNames.add("name");
    fieldNames.add("time");
    fieldNames.add("shareName");
    fieldNames.add("paths");
    return fieldNames;
  }

  public boolean getIsFile() {
    return this.isFile_;
  }

  public String getName() {
    return this.name_;
  }

  public long getObjId() {
    return this.objId_;
  }

  public long getOrgId() {
    return this.orgId_;
  }

  /**
   * Returns the stored list itself rather than a copy, so a caller's changes alter what packData
   * later writes.
   */
  public ArrayList<CloudDiskPathInfo> getPaths() {
    return this.paths_;
  }

  public long getShareId() {
    return this.shareId_;
  }

  public String getShareName() {
    return this.shareName_;
  }

  public byte getShareType() {
    return this.shareType_;
  }

  public long getTime() {
    return this.time_;
  }

  public void packData(PackBuffer _os_) {
    _os_.packByte((byte)9);
    _os_.packByte((byte)2);
    _os_.packLong(this.orgId_);
    _os_.packByte((byte)1);
    _os_.packByte(this.shareType_);
    _os_.packByte((byte)2);
    _os_.packLong(this.shareId_);
    _os_.packByte((byte)2);
    _os_.packLong(this.objId_);
    _os_.packByte((byte)1);
    _os_.packBool(this.isFile_);
    _os_.packByte((byte)3);
    _os_.packString(this.name_);
    _os_.packByte((byte)2);
    _os_.packLong(this.time_);
    _os_.packByte((byte)3);
    _os_.packString(this.shareName_);
    // The list field's type is written as two bytes, 4 then 6. unpackData only checks that the
    // base type read back matches 4.
    _os_.packByte((byte)4);
    _os_.packByte((byte)6);
    // A null list becomes one zero byte, while a non-null list, even an empty one, gets a packInt
    // count. size() counts the null case as 1 byte so the two methods stay in step.
    if(this.paths_ == null) {
      _os_.packByte((byte)0);
    } else {
      _os_.packInt(this.paths_.size());

      for(int i = 0; i < this.paths_.size(); ++i) {
        this.paths_.get(i).packData(_os_);
      }
    }

  }

  public void setIsFile(boolean _m_) {
    this.isFile_ = _m_;
  }

  public void setName(String _m_) {
    this.name_ = _m_;
  }

  public void setObjId(long _m_) {
    this.objId_ = _m_;
  }

  public void setOrgId(long _m_) {
    this.orgId_ = _m_;
  }

  public void setPaths(ArrayList<CloudDiskPathInfo> _m_) {
    this.paths_ = _m_;
  }

  public void setShareId(long _m_) {
    this.shareId_ = _m_;
  }

  public void setShareName(String _m_) {
    this.shareName_ = _m_;
  }

  public void setShareType(byte _m_) {
    this.shareType_ = _m_;
  }

  public void setTime(long _m_) {
    this.time_ = _m_;
  }

  public int size() {
    int _l_ = 0;
    // 13 is the fixed part: 1 count byte + 10 tag bytes (the list field uses two) + 1 shareType
    // byte + 1 for isFile. The longs, strings and list add their own lengths below.
    _l_ += 13;
    _l_ += PackBuffer.sizeOfLong(this.orgId_);
    _l_ += PackBuffer.sizeOfLong(this.shareId_);
    _l_ += PackBuffer.sizeOfLong(this.objId_);
    _l_ += PackBuffer.sizeOfString(this.name_);
    _l_ += PackBuffer.sizeOfLong(this.time_);
    _l_ += PackBuffer.sizeOfString(this.shareName_);
    if(this.paths_ == null) {
      ++_l_;
    } else {
      _l_ += PackBuffer.sizeOfInt(this.paths_.size());

      // Each element's size() is added to match the per-element packData calls.
      for(int i = 0; i < this.paths_.size(); ++i) {
        _l_ += this.paths_.get(i).size();
      }
    }

    return _l_;
  }

  /**
   * Reads the fields in packData's order. A count below 9 throws code 3, and the first mismatched
   * tag throws code 5. Fields assigned before a failure keep their new values.
   */
  public void unpackData(PackBuffer _os_) throws PackException {
    byte _s_ = _os_.unpackByte();
    if(_s_ < 9) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    } else {
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.orgId_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.shareType_ = _os_.unpackByte();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.shareId_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.objId_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.isFile_ = _os_.unpackBool();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.name_ = _os_.unpackString();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.time_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.shareName_ = _os_.unpackString();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      int pathCount = _os_.unpackInt();
      // Negative counts and counts above 10485760 are rejected before any ArrayList is allocated,
      // so a corrupt count cannot size the list.
      if(pathCount > 10485760 || pathCount < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }

      // With a count of zero, paths_ is not assigned. On a freshly built object it therefore stays
      // null rather than empty, and the loop below does not run.
      if(pathCount > 0) {
        this.paths_ = new ArrayList(pathCount);
      }

      for(int pathIndex = 0; pathIndex < pathCount; ++pathIndex) {
        CloudDiskPathInfo pathInfo = new CloudDiskPathInfo();
        pathInfo.unpackData(_os_);
        this.paths_.add(pathInfo);
      }

      // Fields past the ninth are skipped, so a record with more fields than this class knows
      // still reads.
      for(int i = 9; i < _s_; ++i) {
        _os_.skipField();
      }

    }
  }
}
