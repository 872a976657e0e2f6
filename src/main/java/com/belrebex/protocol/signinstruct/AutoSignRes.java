/*
 * Holds an automatic sign-in result (sign time, audio flag, jump URL and a list of org ids) and
 * serializes it with optional trailing fields. packData and size both derive the field count from
 * which trailing fields hold data, so a missing id list, or a missing list and an empty jumpUrl,
 * shortens the record. unpackData reads the two fixed fields first. It reads jumpUrl and the id
 * list only when the sender's field count reaches them and otherwise leaves the defaults.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AutoSignRes implements Packable {
  protected long signTime_;
  protected boolean isPlaySignAudio_;
  /**
   * Defaults to empty. With no id list, an unset URL then lets packData leave out the field, and
   * an unpack that lacks the field leaves it empty.
   */
  protected String jumpUrl_ = "";
  protected ArrayList<Long> sucOrgIds_;

  public static ArrayList<String> names() {
    ArrayList<String> list = new ArrayList<String>(4);
    list.add("signTime");
    list.add("isPlaySignAudio");
    list.add("jumpUrl");
    list.add("sucOrgIds");
    return list;
  }

  public boolean getIsPlaySignAudio() {
    return isPlaySignAudio_;
  }

  public String getJumpUrl() {
    return jumpUrl_;
  }

  public long getSignTime() {
    return signTime_;
  }

  public ArrayList<Long> getSucOrgIds() {
    return sucOrgIds_;
  }

  @Override
  public void packData(PackBuffer buffer) {
    // Works out the field count. It is 4 when sucOrgIds_ is set, 3 when the list is null but
    // jumpUrl_ is non-empty, and 2 when both are absent. For example, a null list and jumpUrl_ ""
    // give 2, so only signTime and isPlaySignAudio are written. A set list forces jumpUrl_ to be
    // written even when empty, because fields can only be dropped from the end.
    byte valid = 0x4;
    if (sucOrgIds_ == null) {
      valid--;
      if ("".equals(jumpUrl_)) {
        valid--;
      }
    }
    /** Packing signTime begin **/
    buffer.writeTag(valid);
    buffer.writeTag((byte) 2);
    buffer.writeLong(signTime_);
    /** Packing signTime end **/
    /** Packing isPlaySignAudio begin **/
    buffer.writeTag((byte) 1);
    buffer.writeBoolean(isPlaySignAudio_);
    /** Packing isPlaySignAudio end **/
    if (valid == 0x2)
      return;
    /** Packing jumpUrl begin **/
    buffer.writeTag((byte) 3);
    buffer.writeString(jumpUrl_);
    /** Packing jumpUrl end **/
    if (valid == 0x3)
      return;
    /** Packing sucOrgIds begin **/
    buffer.writeTag((byte) 4);
    buffer.writeTag((byte) 2);
    if (sucOrgIds_ == null) {
      buffer.writeTag((byte) 0);
    } else {
      buffer.writeInt(sucOrgIds_.size());
      for (int ii = 0; ii < sucOrgIds_.size(); ii++) {
        buffer.writeLong(sucOrgIds_.get(ii));
      }
    }
    /** Packing sucOrgIds end **/
  }

  public void setIsPlaySignAudio(boolean isPlaySignAudio_) {
    this.isPlaySignAudio_ = isPlaySignAudio_;
  }

  public void setJumpUrl(String jumpUrl_) {
    this.jumpUrl_ = jumpUrl_;
  }

  public void setSignTime(long signTime_) {
    this.signTime_ = signTime_;
  }

  public void setSucOrgIds(ArrayList<Long> sucOrgIds_) {
    this.sucOrgIds_ = sucOrgIds_;
  }

  @Override
  public int size() {
    // field count byte plus signTime type byte
    int len = 2;
    // Recomputes the same field count as packData so that the predicted length matches what
    // packData writes.
    byte valid = 0x4;
    if (sucOrgIds_ == null) {
      valid--;
      if ("".equals(jumpUrl_)) {
        valid--;
      }
    }
    len += PackBuffer.sizeOfLong(signTime_);
    // isPlaySignAudio type byte and value
    len += 2;
    // With a count of 2 the size is 4 bytes of tags and boolean plus the long's encoded size.
    if (valid == 0x2)
      return len;
    len += 1;
    len += PackBuffer.sizeOfString(jumpUrl_);
    if (valid == 0x3)
      return len;
    // These are the list type tag and the element type tag.
    len += 2;
    if (sucOrgIds_ == null) {
      len += 1;
    } else {
      len += PackBuffer.sizeOfInt(sucOrgIds_.size());
      for (int ii = 0; ii < sucOrgIds_.size(); ii++) {
        len += PackBuffer.sizeOfLong(sucOrgIds_.get(ii));
      }
    }
    return len;
  }

  @Override
  public void unpackData(PackBuffer buffer) throws PackException {
    int packLen = 0;
    byte realLen = buffer.readByte();
    // Only signTime and isPlaySignAudio are mandatory. packLen counts the fields as they are read,
    // so the later checks can tell whether the sender included more.
    if (realLen < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    /** Unpacking signTime begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 2)) {
      packLen++;
      signTime_ = buffer.readLong();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking signTime end **/
    /** Unpacking isPlaySignAudio begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 1)) {
      packLen++;
      isPlaySignAudio_ = buffer.readBoolean();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking isPlaySignAudio end **/
    if (realLen < packLen + 1) {
      while (packLen < realLen) {
        packLen++;
        buffer.skip();
      }
      return;
    }
    /** Unpacking jumpUrl begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 3)) {
      packLen++;
      jumpUrl_ = buffer.readString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking jumpUrl end **/
    if (realLen < packLen + 1) {
      while (packLen < realLen) {
        packLen++;
        buffer.skip();
      }
      return;
    }
    /** Unpacking sucOrgIds begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 4)) {
      packLen++;
      int len = buffer.readInt();
      // Rejects a negative count, or one above 10485760, before allocating.
      if (len > 10485760 || len < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // A zero count allocates nothing, so sucOrgIds_ keeps its previous value, which is null on a
      // new object.
      if (len > 0) {
        sucOrgIds_ = new ArrayList<Long>(len);
      }
      for (int ii = 0; ii < len; ii++) {
        Long orgId = Long.valueOf(buffer.readLong());
        sucOrgIds_.add(orgId);
      }
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking sucOrgIds end **/
    while (packLen < realLen) {
      packLen++;
      buffer.skip();
    }
  }
}
