/*
 * A comment record that serializes itself with PackBuffer, including a list of ActivityAttachment
 * structs. packData writes a field count and six tagged fields, the last a vector of structs.
 * size() computes the same byte count, counting each attachment through its own size(). unpackData
 * reads the fields back by position, builds a new attachment for each element and skips fields
 * beyond six. names() lists the fields in wire order.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityComment implements Packable {

  protected long commentId_;
  protected long commentTime_;
  protected String uid_;
  protected String name_;
  protected String content_;
  /**
   * May be null; packData and size() then encode it as a single zero byte.
   */
  protected ArrayList<ActivityAttachment> attachments_;

  public static ArrayList<String> names() {
    ArrayList<String> __OwO__ = new ArrayList<String>(6);
    __OwO__.add("commentId");
    __OwO__.add("commentTime");
    __OwO__.add("uid");
    __OwO__.add("name");
    __OwO__.add("content");
    __OwO__.add("attachments");
    return __OwO__;
  }

  public ArrayList<ActivityAttachment> getAttachments() {
    return attachments_;
  }

  public long getCommentId() {
    return commentId_;
  }

  public long getCommentTime() {
    return commentTime_;
  }

  public String getContent() {
    return content_;
  }

  public String getName() {
    return name_;
  }

  public String getUid() {
    return uid_;
  }

  @Override
  public void packData(PackBuffer pack_buffer) {
    // field count
    pack_buffer.putByte((byte) 6);

    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(commentId_);
    pack_buffer.putByte((byte) 2);
    pack_buffer.putLong(commentTime_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(uid_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(name_);
    pack_buffer.putByte((byte) 3);
    pack_buffer.putString(content_);
    // A vector field takes two tags: 4 for the vector and 6 for its struct elements.
    pack_buffer.putByte((byte) 4);
    pack_buffer.putByte((byte) 6);

    // The null case writes one byte where a list writes its int count, and size() counts that same
    // 1 byte.
    if (attachments_ == null) {
      pack_buffer.putByte((byte) 0);
    } 
    else {
      pack_buffer.putInt(attachments_.size());
      for (int it0 = 0; it0 < attachments_.size(); it0++) {
        // Each attachment writes its own field count and fields, with no tag in front, because the
        // element tag was given once above.
        attachments_.get(it0).packData(pack_buffer);
      }
    }
  }

  /**
   * Keeps the caller's list itself, so later edits to it change what gets packed.
   */
  public void setAttachments(ArrayList<ActivityAttachment> attachments) {
    this.attachments_ = attachments;
  }

  public void setCommentId(long comment_id) {
    this.commentId_ = comment_id;
  }

  public void setCommentTime(long comment_time) {
    this.commentTime_ = comment_time;
  }

  public void setContent(String content) {
    this.content_ = content;
  }

  public void setName(String name) {
    this.name_ = name;
  }

  public void setUid(String uid) {
    this.uid_ = uid;
  }

  @Override
  public int size() {
    int __OwO__ = 0;

    // 1 field-count byte, 6 field tags and 1 element tag for the attachment vector: 8 in all.
    __OwO__ += 8;

    __OwO__ += PackBuffer.sizeOfLong(commentId_);
    __OwO__ += PackBuffer.sizeOfLong(commentTime_);
    __OwO__ += PackBuffer.sizeOfString(uid_);
    __OwO__ += PackBuffer.sizeOfString(name_);
    __OwO__ += PackBuffer.sizeOfString(content_);

    if (attachments_ == null) {
      __OwO__ += 1;
    } 
    else {
      // Example: two attachments add sizeOfInt(2) plus each attachment's size(), which already
      // includes that attachment's 7 fixed bytes.
      __OwO__ += PackBuffer.sizeOfInt(attachments_.size());
      for (int it0 = 0; it0 < attachments_.size(); it0++) {
        __OwO__ += attachments_.get(it0).size();
      }
    }

    return __OwO__;
  }

  @Override
  public void unpackData(PackBuffer pack_buffer) throws PackException {
    byte __MwM__ = pack_buffer.getByte();
    if (__MwM__ < 6)
      throw new PackException(3, "PACK_LENGTH_ERROR");

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    commentId_ = pack_buffer.getLong();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    commentTime_ = pack_buffer.getLong();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    uid_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    name_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 3))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    content_ = pack_buffer.getString();

    if (!PackBuffer.matchType(pack_buffer.getFieldType().baseType, (byte) 4))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    int len0 = pack_buffer.getInt();
    // Counts outside 0..10485760 are refused before any list is allocated.
    if (len0 > 1024 * 1024 * 10 || len0 < 0)
      throw new PackException(3, "PACK_LENGTH_ERROR");

    if (len0 > 0) {
      attachments_ = new ArrayList<ActivityAttachment>(len0);
    }
    for (int it0 = 0; it0 < len0; it0++) {
      // Each element is a fresh object decoded straight from the stream, with no tag read in front
      // of it, mirroring packData.
      ActivityAttachment it1 = new ActivityAttachment();
      it1.unpackData(pack_buffer);
      attachments_.add(it1);
    }

    // skip fields added by newer protocol versions
    for (int i = 6; i < __MwM__; i++) {
      // Example: a field count of 7 skips one trailing field after the attachments.
      pack_buffer.skipField();
    }
  }
}
