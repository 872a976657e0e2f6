/*
 * Holds three strings (platform, model, app version) and serializes them in the pack buffer
 * format. packData writes a field-count tag and then a type tag and a value for each field. size
 * predicts the byte count of that output, and unpackData reads the same layout back. names lists
 * the field names in the same order that packData and unpackData use.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppModelInfo implements Packable {
  protected String platform_;
  protected String model_;
  protected String appVersion_;

  public static ArrayList<String> names() {
    ArrayList<String> list = new ArrayList<String>(3);
    list.add("platform");
    list.add("model");
    list.add("appVersion");
    return list;
  }

  public String getAppVersion() {
    return appVersion_;
  }

  public String getModel() {
    return model_;
  }

  public String getPlatform() {
    return platform_;
  }

  /**
   * Writes the field count 3, then for each field the string type tag 3 followed by its value, in
   * the order that names gives.
   */
  @Override
  public void packData(PackBuffer buffer) {
    /** Packing platform begin **/
    buffer.writeTag((byte) 3);
    buffer.writeTag((byte) 3);
    buffer.writeString(platform_);
    /** Packing platform end **/
    /** Packing model begin **/
    buffer.writeTag((byte) 3);
    buffer.writeString(model_);
    /** Packing model end **/
    /** Packing appVersion begin **/
    buffer.writeTag((byte) 3);
    buffer.writeString(appVersion_);
    /** Packing appVersion end **/
  }

  public void setAppVersion(String appVersion_) {
    this.appVersion_ = appVersion_;
  }

  public void setModel(String model_) {
    this.model_ = model_;
  }

  public void setPlatform(String platform_) {
    this.platform_ = platform_;
  }

  @Override
  public int size() {
    // field count byte plus one type byte per field
    int len = 4;
    // String sizes come from PackBuffer.sizeOfString, so this total must be changed together with
    // packData whenever a field is added.
    len += PackBuffer.sizeOfString(platform_);
    len += PackBuffer.sizeOfString(model_);
    len += PackBuffer.sizeOfString(appVersion_);
    return len;
  }

  @Override
  public void unpackData(PackBuffer buffer) throws PackException {
    // The record must hold at least three fields. Fewer throws PACK_LENGTH_ERROR, while a record
    // with more still parses because the extra fields are skipped at the end.
    int packLen = 3;
    byte realLen = buffer.readByte();
    if (realLen < packLen) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    /** Unpacking platform begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 3)) {
      platform_ = buffer.readString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking platform end **/
    /** Unpacking model begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 3)) {
      model_ = buffer.readString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking model end **/
    /** Unpacking appVersion begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 3)) {
      appVersion_ = buffer.readString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking appVersion end **/
    while (packLen < realLen) {
      packLen++;
      buffer.skip();
    }
  }
}
