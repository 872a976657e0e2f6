/*
 * Holds one meeting invitation record and converts it to and from a PackBuffer as a counted
 * sequence of type-tagged fields. packData writes a field count, then a tag byte and a value for
 * each field, and unpackData reads the same layout back in the same order, checking each tag
 * before reading its value. size adds up the same tags and values through PackBuffer's size
 * helpers, so the byte total is known before writing. The first 16 fields are mandatory,
 * reportTime is an optional 17th field appended only when nonzero, and a reader skips any fields
 * past the ones it knows. names() lists the field names in the order they appear on the wire.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * The getters and setters only store and return values without checks, so null strings and any
 * numbers reach packData as they are.
 */
public class DJMeetingBasicInfo implements Packable {
   /**
    * These initial values are what a new instance packs when nothing is set; deptId_ and
    * meetRoomApproveStatus_ start at -1, while the other numeric fields start at 0.
    */
   protected long meetingInviteId_ = 0;
   protected long orgId_ = 0;
   protected int status_ = 0;
   protected String title_;
   protected String meetingType_;
   protected long meetingTypeId_ = 0;
   protected long deptId_ = -1;
   protected String deptName_;
   protected long createTime_ = 0;
   protected String creatorUid_;
   protected String creatorName_;
   protected long beginTime_ = 0;
   protected long endTime_ = 0;
   protected long roomOrgId_ = 0;
   protected int meetRoomApproveStatus_ = -1;
   protected String approveId_;
   /**
    * Zero doubles as absent: packData then leaves this field out, and unpackData leaves it
    * untouched when the incoming count is exactly 16.
    */
   protected long reportTime_ = 0;

   public DJMeetingBasicInfo() {
   }

   public String getApproveId() {
      return this.approveId_;
   }

   public long getBeginTime() {
      return this.beginTime_;
   }

   public long getCreateTime() {
      return this.createTime_;
   }

   public String getCreatorName() {
      return this.creatorName_;
   }

   public String getCreatorUid() {
      return this.creatorUid_;
   }

   public long getDeptId() {
      return this.deptId_;
   }

   public String getDeptName() {
      return this.deptName_;
   }

   public long getEndTime() {
      return this.endTime_;
   }

   public int getMeetRoomApproveStatus() {
      return this.meetRoomApproveStatus_;
   }

   public long getMeetingInviteId() {
      return this.meetingInviteId_;
   }

   public String getMeetingType() {
      return this.meetingType_;
   }

   public long getMeetingTypeId() {
      return this.meetingTypeId_;
   }

   public long getOrgId() {
      return this.orgId_;
   }

   public long getReportTime() {
      return this.reportTime_;
   }

   public long getRoomOrgId() {
      return this.roomOrgId_;
   }

   public int getStatus() {
      return this.status_;
   }

   public String getTitle() {
      return this.title_;
   }

   @Override
   public void packData(PackBuffer pk) {
      // the trailing reportTime field is only written when it is set
      byte fieldCount;
      // Count example: reportTime_ = 0 gives 16 fields, and any other value, negatives included,
      // gives 17; this one count is written first and also decides below whether the last pair is
      // appended.
      if(this.reportTime_ == 0L) {
         fieldCount = 16;
      } else {
         fieldCount = 17;
      }

      // The count goes first so the reader knows how many tag/value pairs follow; each pair is a
      // tag byte then the value, with tag 2 before long and int values and tag 3 before strings,
      // the same tags unpackData checks.
      pk.putByte(fieldCount);
      // The order of the pairs must stay identical in unpackData, size and names(), because a
      // reader takes values by position; inserting a field in the middle would shift every later
      // value.
      pk.putByte((byte)2);
      pk.putLong(this.meetingInviteId_);
      pk.putByte((byte)2);
      pk.putLong(this.orgId_);
      pk.putByte((byte)2);
      // status_ is written with putInt under the same tag 2 used for longs, so the reader also
      // expects tag 2 here and reads it with getInt; meetRoomApproveStatus_ below works the same
      // way.
      pk.putInt(this.status_);
      pk.putByte((byte)3);
      pk.putString(this.title_);
      pk.putByte((byte)3);
      pk.putString(this.meetingType_);
      pk.putByte((byte)2);
      pk.putLong(this.meetingTypeId_);
      pk.putByte((byte)2);
      pk.putLong(this.deptId_);
      pk.putByte((byte)3);
      pk.putString(this.deptName_);
      pk.putByte((byte)2);
      pk.putLong(this.createTime_);
      pk.putByte((byte)3);
      pk.putString(this.creatorUid_);
      pk.putByte((byte)3);
      pk.putString(this.creatorName_);
      pk.putByte((byte)2);
      pk.putLong(this.beginTime_);
      pk.putByte((byte)2);
      pk.putLong(this.endTime_);
      pk.putByte((byte)2);
      pk.putLong(this.roomOrgId_);
      pk.putByte((byte)2);
      pk.putInt(this.meetRoomApproveStatus_);
      pk.putByte((byte)3);
      pk.putString(this.approveId_);
      // The 16 fields above are written every time, null strings and zero values included; only
      // the optional last pair depends on the count.
      if(fieldCount != 16) {
         pk.putByte((byte)2);
         pk.putLong(this.reportTime_);
      }

   }

   public void setApproveId(String v) {
      this.approveId_ = v;
   }

   public void setBeginTime(long v) {
      this.beginTime_ = v;
   }

   public void setCreateTime(long v) {
      this.createTime_ = v;
   }

   public void setCreatorName(String v) {
      this.creatorName_ = v;
   }

   public void setCreatorUid(String v) {
      this.creatorUid_ = v;
   }

   public void setDeptId(long v) {
      this.deptId_ = v;
   }

   public void setDeptName(String v) {
      this.deptName_ = v;
   }

   public void setEndTime(long v) {
      this.endTime_ = v;
   }

   public void setMeetRoomApproveStatus(int v) {
      this.meetRoomApproveStatus_ = v;
   }

   public void setMeetingInviteId(long v) {
      this.meetingInviteId_ = v;
   }

   public void setMeetingType(String v) {
      this.meetingType_ = v;
   }

   public void setMeetingTypeId(long v) {
      this.meetingTypeId_ = v;
   }

   public void setOrgId(long v) {
      this.orgId_ = v;
   }

   public void setReportTime(long v) {
      this.reportTime_ = v;
   }

   public void setRoomOrgId(long v) {
      this.roomOrgId_ = v;
   }

   public void setStatus(int v) {
      this.status_ = v;
   }

   public void setTitle(String v) {
      this.title_ = v;
   }

   @Override
   public int size() {
      byte fieldCount;
      if(this.reportTime_ == 0L) {
         fieldCount = 16;
      } else {
         fieldCount = 17;
      }

      // The constant 17 is the one count byte plus the 16 tag bytes of the mandatory fields, and a
      // nonzero reportTime adds one more tag byte and its long size. Example: reportTime_ = 5
      // gives 17 + the 16 value sizes + 1 + longSize(5). This sum has to change together with
      // packData whenever a field is added or changes type.
      return PackBuffer.longSize(this.meetingInviteId_) + 17 + PackBuffer.longSize(this.orgId_) + PackBuffer.intSize(this.status_) + PackBuffer.stringSize(this.title_) + PackBuffer.stringSize(this.meetingType_) + PackBuffer.longSize(this.meetingTypeId_) + PackBuffer.longSize(this.deptId_) + PackBuffer.stringSize(this.deptName_) + PackBuffer.longSize(this.createTime_) + PackBuffer.stringSize(this.creatorUid_) + PackBuffer.stringSize(this.creatorName_) + PackBuffer.longSize(this.beginTime_) + PackBuffer.longSize(this.endTime_) + PackBuffer.longSize(this.roomOrgId_) + PackBuffer.intSize(this.meetRoomApproveStatus_) + PackBuffer.stringSize(this.approveId_) + (fieldCount == 16?0:1 + PackBuffer.longSize(this.reportTime_));
   }

   @Override
   public void unpackData(PackBuffer pk) throws PackException {
      // alen is the count the sender wrote; a count below 16 throws a length error before any
      // field is assigned.
      byte alen = pk.getByte();
      if(alen < 16) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else {
         // Each field's tag is checked with matchType against the tag packData writes before its
         // value is read; a mismatch throws a type error and stops reading, and any fields already
         // assigned keep their new values, so a failed read can leave the object partly updated.
         if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         } else {
            this.meetingInviteId_ = pk.getLong();
            if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
               this.orgId_ = pk.getLong();
               if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
               } else {
                  this.status_ = pk.getInt();
                  if(!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
                     throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  } else {
                     this.title_ = pk.getString();
                     if(!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                     } else {
                        this.meetingType_ = pk.getString();
                        if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                           this.meetingTypeId_ = pk.getLong();
                           if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                           } else {
                              this.deptId_ = pk.getLong();
                              if(!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
                                 throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                              } else {
                                 this.deptName_ = pk.getString();
                                 if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                 } else {
                                    this.createTime_ = pk.getLong();
                                    if(!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
                                       throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    } else {
                                       this.creatorUid_ = pk.getString();
                                       if(!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
                                          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                       } else {
                                          this.creatorName_ = pk.getString();
                                          if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                             throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                          } else {
                                             this.beginTime_ = pk.getLong();
                                             if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                             } else {
                                                this.endTime_ = pk.getLong();
                                                if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                                   throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                } else {
                                                   this.roomOrgId_ = pk.getLong();
                                                   if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                                      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                   } else {
                                                      this.meetRoomApproveStatus_ = pk.getInt();
                                                      if(!PackBuffer.matchType(pk.getField().baseType, (byte)3)) {
                                                         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                      } else {
                                                         this.approveId_ = pk.getString();
                                                         // index starts at 17 whether or not reportTime is
                                                         // present; with alen 16 the skip loop below runs
                                                         // zero times because 17 is not less than 16.
                                                         byte index = 17;
                                                         // A count of exactly 16 skips this branch and keeps
                                                         // reportTime_ at its previous value, 0 on a new
                                                         // instance, which matches packData leaving out a
                                                         // zero value.
                                                         if(alen >= 17) {
                                                            if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                                               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                            }

                                                            this.reportTime_ = pk.getLong();
                                                         }

                                                         // skip fields unknown to this version
                                                         while(index < alen) {
                                                            // Example: a 19-field message reads the 17 known
                                                            // fields here and then skips the two at indices 17
                                                            // and 18, so a sender that appends fields does not
                                                            // break this reader.
                                                            pk.skipField();
                                                            ++index;
                                                         }

                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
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
    * Builds a new list on each call holding the 17 field names in wire order, one per packed
    * field, with the optional reportTime last.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList(17);
      list.add("meetingInviteId");
      list.add("orgId");
      list.add("status");
      list.add("title");
      list.add("meetingType");
      list.add("meetingTypeId");
      list.add("deptId");
      list.add("deptName");
      list.add("createTime");
      list.add("creatorUid");
      list.add("creatorName");
      list.add("beginTime");
      list.add("endTime");
      list.add("roomOrgId");
      list.add("meetRoomApproveStatus");
      list.add("approveId");
      list.add("reportTime");
      return list;
   }
}
