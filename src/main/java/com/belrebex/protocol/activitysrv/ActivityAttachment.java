/*
 * An attachment record that serializes itself through PackBuffer. packData writes a field count
 * and then six type-tagged values, and size() predicts the exact byte count of that output.
 * unpackData reads the same sequence back, rejecting fewer than six fields and skipping any beyond
 * six. names() lists the field names in that wire order.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityAttachment implements Packable {

  protected int source_;
  protected long filesize_;
  protected String name_;
  protected String filetype_;
  protected String smallUrl_;
  protected String originalUrl_;

  public static ArrayList<String> names() {
    // A new list on every call, in the order packData writes the fields.
    ArrayList<String> __OwO__ = new ArrayList<String>(6);
    __OwO__.add("source");
    __OwO__.add("filesize");
    __OwO__.add("name");
    __OwO__.add("filetype");
    __OwO__.add("smallUrl");
    __OwO__.add("originalUrl");
    return __OwO__;
  }

  public long getFilesize() {
    return filesize_;
  }

  public String getFiletype() {
    return filetype_;
  }

  public String getName() {
    return name_;
  }

  public String getOriginalUrl() {
    return originalUrl_;
  }

  public String getSmallUrl() {
    return smallUrl_;
  }

  public int getSource() {
    return source_;
  }

  @Override
  public void packData(PackBuffer pack_buffer) {
    // field count
    pack_buffer.putByte((byte) 6);

    // Tag 2 marks both int and long fields here; tag 3 marks strings.
    pack_buffer.putByte((byte) 2);
    pack_buffer.putInt(source_);
    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(filesize_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(name_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(filetype_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(smallUrl_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(originalUrl_);
  }

  public void setFilesize(long filesize) {
    this.filesize_ = filesize;
  }

  public void setFiletype(String filetype) {
    this.filetype_ = filetype;
  }

  public void setName(String name) {
    this.name_ = name;
  }

  public void setOriginalUrl(String original_url) {
    this.originalUrl_ = original_url;
  }

  public void setSmallUrl(String small_url) {
    this.smallUrl_ = small_url;
  }

  public void setSource(int source) {
    this.source_ = source;
  }

  @Override
  public int size() {
    int __OwO__ = 0;

    // 1 field-count byte plus one tag byte for each of the 6 fields. The value sizes come from
    // PackBuffer and must follow any change to packData.
    __OwO__ += 7;

    __OwO__ += PackBuffer.sizeOfInt(source_);
    __OwO__ += PackBuffer.sizeOfLong(filesize_);
    __OwO__ += PackBuffer.sizeOfString(name_);
    __OwO__ += PackBuffer.sizeOfString(filetype_);
    __OwO__ += PackBuffer.sizeOfString(smallUrl_);
    __OwO__ += PackBuffer.sizeOfString(originalUrl_);

    return __OwO__;
  }

  @Override
  public void unpackData(PackBuffer pack_buffer) throws PackException {
    // Field count from the sender. Fields are matched by position, not by name.
    byte __MwM__ = pack_buffer.getByte();
    if (__MwM__ < 6)
      throw new PackException(3, "PACK_LENGTH_ERROR");

    // Each field is checked against its expected tag before its value is read. A mismatch aborts
    // with code 5 and leaves the fields read so far already assigned.
    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    source_ = pack_buffer.getInt();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    filesize_ = pack_buffer.getLong();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    name_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    filetype_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    smallUrl_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    originalUrl_ = pack_buffer.getString();

    // skip fields added by newer protocol versions
    for (int i = 6; i < __MwM__; i++) {
      // With a field count of 8, this runs twice, so reading continues past the two trailing
      // fields.
      pack_buffer.skipField();
    }
  }
}
