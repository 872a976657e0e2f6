/*
 * Holds two long ids and a string and moves them to and from a PackBuffer. packData writes a count
 * byte of 3, then a tag byte and value for each field. unpackData reads them back in the same
 * order and checks each tag. size() predicts the length of packData's output.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskUploadSrvInfo implements Packable {
  protected long fileId_;
  protected long storageId_;
  protected String uploadUrl_;

  public static ArrayList<String> names() {
    ArrayList<String> fieldNames = new ArrayList(3);
    fieldNames.add("fileId");
    fieldNames.add("storageId");
    fieldNames.add("uploadUrl");
    return fieldNames;
  }

  public long getFileId() {
    return this.fileId_;
  }

  public long getStorageId() {
    return this.storageId_;
  }

  public String getUploadUrl() {
    return this.uploadUrl_;
  }

  public void packData(PackBuffer _os_) {
    _os_.packByte((byte)3);
    _os_.packByte((byte)2);
    _os_.packLong(this.fileId_);
    _os_.packByte((byte)2);
    _os_.packLong(this.storageId_);
    _os_.packByte((byte)3);
    _os_.packString(this.uploadUrl_);
  }

  public void setFileId(long _m_) {
    this.fileId_ = _m_;
  }

  public void setStorageId(long _m_) {
    this.storageId_ = _m_;
  }

  public void setUploadUrl(String _m_) {
    this.uploadUrl_ = _m_;
  }

  public int size() {
    int _l_ = 0;
    // 4 is the count byte plus three tag bytes. The values are measured with sizeOfLong and
    // sizeOfString.
    _l_ += 4;
    _l_ += PackBuffer.sizeOfLong(this.fileId_);
    _l_ += PackBuffer.sizeOfLong(this.storageId_);
    _l_ += PackBuffer.sizeOfString(this.uploadUrl_);
    return _l_;
  }

  /**
   * A count below 3 throws code 3, and a wrong tag throws code 5. Fields set before the failure
   * keep their new values.
   */
  public void unpackData(PackBuffer _os_) throws PackException {
    byte _s_ = _os_.unpackByte();
    if(_s_ < 3) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    } else {
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.fileId_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.storageId_ = _os_.unpackLong();
      if(!PackBuffer.matchType(_os_.readFieldType().baseType, (byte)3)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }

      this.uploadUrl_ = _os_.unpackString();

      // Fields past the third are skipped, so records carrying extra fields still decode.
      for(int i = 3; i < _s_; ++i) {
        _os_.skipField();
      }

    }
  }
}
