/*
 * Holds a meeting invitation record in a shorter layout than DJMeetingBasicInfo, without
 * meetingTypeId and deptId, and converts it to and from a PackBuffer as a counted list of
 * type-tagged fields. packData writes the count and then a tag byte and value for each field, size
 * sums the same tags and value sizes, and unpackData reads them back in the same order, checking
 * each tag first. The first 14 fields are required, reportTime is an optional 15th field sent only
 * when nonzero, and fields past the 15th are skipped on read. names() gives the field names in
 * wire order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * The accessors only store and return values without checks, so null strings and any numbers reach
 * packData unchanged.
 */
public class DJMeetingMgrBasicInfo implements Packable {
   protected long meetingInviteId_ = 0;
   protected long orgId_ = 0;
   protected int status_ = 0;
   protected String title_;
   protected String meetingType_;
   protected String deptName_;
   protected long createTime_ = 0;
   protected String creatorUid_;
   protected String creatorName_;
   protected long beginTime_ = 0;
   protected long endTime_ = 0;
   protected long roomOrgId_ = 0;
   /**
    * meetRoomApproveStatus_ starts at -1 while the other numeric fields start at 0; these initial
    * values are what a new instance packs when nothing is set.
    */
   protected int meetRoomApproveStatus_ = -1;
   protected String approveId_;
   /**
    * Zero means absent: packData leaves the field out, and a 14-field message leaves it unchanged
    * on read.
    */
   protected long reportTime_ = 0;

   public DJMeetingMgrBasicInfo() {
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
      // Example: reportTime_ = 0 gives 14 fields, and any other value, negatives included, gives
      // 15; the same count decides below whether the last pair is written.
      if(this.reportTime_ == 0L) {
         fieldCount = 14;
      } else {
         fieldCount = 15;
      }

      // Each field is a tag byte then its value, with tag 2 before longs and ints and tag 3 before
      // strings, the same tags unpackData checks; the order must stay identical to unpackData,
      // size and names() because the reader takes values by position.
      pk.putByte(fieldCount);
      pk.putByte((byte)2);
      pk.putLong(this.meetingInviteId_);
      pk.putByte((byte)2);
      pk.putLong(this.orgId_);
      pk.putByte((byte)2);
      // status_ goes out as an int under tag 2, so the reader checks tag 2 and uses getInt for it;
      // meetRoomApproveStatus_ below works the same way.
      pk.putInt(this.status_);
      pk.putByte((byte)3);
      pk.putString(this.title_);
      pk.putByte((byte)3);
      pk.putString(this.meetingType_);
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
      // The 14 required fields above are written every time, null strings and zero values
      // included; only reportTime depends on the count.
      if(fieldCount != 14) {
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
         fieldCount = 14;
      } else {
         fieldCount = 15;
      }

      // The constant 15 is the one count byte plus the 14 tag bytes of the required fields, and a
      // nonzero reportTime adds one tag byte and longSize(reportTime_). Example: reportTime_ = 3
      // gives 15 + the 14 value sizes + 1 + longSize(3). This sum must change together with
      // packData whenever fields change.
      return PackBuffer.longSize(this.meetingInviteId_) + 15 + PackBuffer.longSize(this.orgId_) + PackBuffer.intSize(this.status_) + PackBuffer.stringSize(this.title_) + PackBuffer.stringSize(this.meetingType_) + PackBuffer.stringSize(this.deptName_) + PackBuffer.longSize(this.createTime_) + PackBuffer.stringSize(this.creatorUid_) + PackBuffer.stringSize(this.creatorName_) + PackBuffer.longSize(this.beginTime_) + PackBuffer.longSize(this.endTime_) + PackBuffer.longSize(this.roomOrgId_) + PackBuffer.intSize(this.meetRoomApproveStatus_) + PackBuffer.stringSize(this.approveId_) + (fieldCount == 14?0:1 + PackBuffer.longSize(this.reportTime_));
   }

   @Override
   public void unpackData(PackBuffer pk) throws PackException {
      // A count below 14 throws a length error before any field is assigned, but a later tag
      // mismatch throws after earlier fields have been overwritten, so a failed read can leave the
      // object partly updated.
      byte alen = pk.getByte();
      if(alen < 14) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else {
         // Each tag is checked with matchType against the tag packData writes for that field
         // before getLong, getInt or getString reads the value.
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
                                                   // index is 15 whether or not reportTime is present;
                                                   // with alen 14 the skip loop below runs zero times
                                                   // because 15 is not less than 14.
                                                   byte index = 15;
                                                   // A count of exactly 14 skips this branch and keeps
                                                   // reportTime_ at its previous value, 0 on a new
                                                   // instance, which matches packData leaving out a
                                                   // zero value.
                                                   if(alen >= 15) {
                                                      if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
                                                         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                      }

                                                      this.reportTime_ = pk.getLong();
                                                   }

                                                   // skip fields unknown to this version
                                                   while(index < alen) {
                                                      // Example: a 17-field message reads the 15 known
                                                      // fields and then skips the two at indices 15 and
                                                      // 16.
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

   /**
    * Returns a new list of the 15 field names in wire order, with the optional reportTime last.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList(15);
      list.add("meetingInviteId");
      list.add("orgId");
      list.add("status");
      list.add("title");
      list.add("meetingType");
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
