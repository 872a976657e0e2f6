/*
 * An activity summary record that serializes itself with PackBuffer and embeds an ActivityMember
 * sponsor as a nested struct. packData writes a field count and seven tagged fields, and size()
 * adds up the bytes that output takes. unpackData reads the fields back in the same order,
 * requiring at least seven and skipping any extras. names() gives the field names in that order.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityBriefInfo implements Packable {

  protected long activityId_;
  /**
   * Created up front so a fresh instance can be packed, sized or unpacked without first setting a
   * sponsor.
   */
  protected ActivityMember sponsor_ = new ActivityMember();
  protected String theme_;
  protected int status_;
  protected long uplimitCount_;
  protected long registerCount_;
  protected long regDeadline_;

  public static ArrayList<String> names() {
    ArrayList<String> __OwO__ = new ArrayList<String>(7);
    __OwO__.add("activityId");
    __OwO__.add("sponsor");
    __OwO__.add("theme");
    __OwO__.add("status");
    __OwO__.add("uplimitCount");
    __OwO__.add("registerCount");
    __OwO__.add("regDeadline");
    return __OwO__;
  }

  public long getActivityId() {
    return activityId_;
  }

  public long getRegDeadline() {
    return regDeadline_;
  }

  public long getRegisterCount() {
    return registerCount_;
  }

  public ActivityMember getSponsor() {
    return sponsor_;
  }

  public int getStatus() {
    return status_;
  }

  public String getTheme() {
    return theme_;
  }

  public long getUplimitCount() {
    return uplimitCount_;
  }

  @Override
  public void packData(PackBuffer pack_buffer) {
    // field count
    pack_buffer.putByte((byte) 7);

    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(activityId_);
    // Tag 6 marks a nested struct, and the sponsor's packData writes its contents right after the
    // tag.
    pack_buffer.putByte((byte) 6);
    sponsor_.packData(pack_buffer);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(theme_);
    pack_buffer.putByte((byte) 2);
    pack_buffer.putInt(status_);
    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(uplimitCount_);
    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(registerCount_);
    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(regDeadline_);
  }

  public void setActivityId(long activity_id) {
    this.activityId_ = activity_id;
  }

  public void setRegDeadline(long reg_deadline) {
    this.regDeadline_ = reg_deadline;
  }

  public void setRegisterCount(long register_count) {
    this.registerCount_ = register_count;
  }

  /**
   * Stores the reference as given, so later changes to the passed object show up in this record's
   * output.
   */
  public void setSponsor(ActivityMember sponsor) {
    this.sponsor_ = sponsor;
  }

  public void setStatus(int status) {
    this.status_ = status;
  }

  public void setTheme(String theme) {
    this.theme_ = theme;
  }

  public void setUplimitCount(long uplimit_count) {
    this.uplimitCount_ = uplimit_count;
  }

  @Override
  public int size() {
    int __OwO__ = 0;

    // 1 field-count byte plus 7 tag bytes; the sponsor's own bytes come from its size().
    __OwO__ += 8;

    __OwO__ += PackBuffer.sizeOfLong(activityId_);
    // Delegating keeps the total in step with whatever the nested struct writes.
    __OwO__ += sponsor_.size();
    __OwO__ += PackBuffer.sizeOfString(theme_);
    __OwO__ += PackBuffer.sizeOfInt(status_);
    __OwO__ += PackBuffer.sizeOfLong(uplimitCount_);
    __OwO__ += PackBuffer.sizeOfLong(registerCount_);
    __OwO__ += PackBuffer.sizeOfLong(regDeadline_);

    return __OwO__;
  }

  @Override
  public void unpackData(PackBuffer pack_buffer) throws PackException {
    // Read before any field, it sets both the length check below and how many trailing fields are
    // skipped.
    byte __MwM__ = pack_buffer.getByte();
    if (__MwM__ < 7)
      throw new PackException(3, "PACK_LENGTH_ERROR");

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    activityId_ = pack_buffer.getLong();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 6))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    // Recreates the sponsor if setSponsor(null) cleared it, so the nested decode has a target.
    // Otherwise the existing object is filled in place.
    if (sponsor_ == null)
      sponsor_ = new ActivityMember();
    // The nested decode must consume the sponsor's whole struct before the theme's tag is read.
    sponsor_.unpackData(pack_buffer);

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    theme_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    status_ = pack_buffer.getInt();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    uplimitCount_ = pack_buffer.getLong();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    registerCount_ = pack_buffer.getLong();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    regDeadline_ = pack_buffer.getLong();

    // skip fields added by newer protocol versions
    for (int i = 7; i < __MwM__; i++) {
      // Example: a field count of 9 runs this twice.
      pack_buffer.skipField();
    }
  }
}
