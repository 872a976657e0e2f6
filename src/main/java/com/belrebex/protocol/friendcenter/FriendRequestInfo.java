/*
 * Friend-request record that converts to and from the PackBuffer wire form. packData writes a
 * field count and then tag-prefixed values in a fixed order. size predicts that byte length, and
 * unpackData reads the values back in the same order. uid, mobile, name and gmtTime are always
 * sent, while source, content and orgName are trailing fields. The count rule drops only empty
 * fields at the end, so a field is sent whenever any later one is. The three methods must agree on
 * order, tags and count.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FriendRequestInfo implements Packable {
   protected String content_;
   protected long gmtTime_;
   protected String mobile_;
   protected String name_;
   protected String orgName_;
   protected String source_;
   protected String uid_;

   /**
    * Only the three trailing strings start empty, so a fresh object packs with a count of 4; uid,
    * mobile and name stay null until set.
    */
   public FriendRequestInfo() {
      this.source_ = "";
      this.content_ = "";
      this.orgName_ = "";
   }

   /**
    * Names in the same order packData writes the fields; a new list is returned on each call.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList<>(7);
      list.add("uid");
      list.add("mobile");
      list.add("name");
      list.add("gmtTime");
      list.add("source");
      list.add("content");
      list.add("orgName");
      return list;
   }

   public String getContent() {
      return this.content_;
   }

   public long getGmtTime() {
      return this.gmtTime_;
   }

   public String getMobile() {
      return this.mobile_;
   }

   public String getName() {
      return this.name_;
   }

   public String getOrgName() {
      return this.orgName_;
   }

   public String getSource() {
      return this.source_;
   }

   public String getUid() {
      return this.uid_;
   }

   @Override
   public void packData(PackBuffer buffer) {
      // trailing optional fields are left out while they are empty
      byte fieldCount;
      // The count is set by the last non-empty trailing field, and a null counts as not empty.
      // Example: source "s" with empty content and orgName gives 5. Empty source with content "c"
      // gives 6 and still writes the empty source. Any non-empty orgName gives 7 and writes all
      // three.
      if("".equals(this.orgName_)) {
         fieldCount = 6;
         if("".equals(this.content_)) {
            fieldCount = (byte)(fieldCount - 1);
            if("".equals(this.source_)) {
               --fieldCount;
            }
         }
      } else {
         fieldCount = 7;
      }

      buffer.putByte(fieldCount);
      // Type byte 3 precedes each string and 2 precedes the long gmtTime; unpackData checks the
      // same tags.
      buffer.putByte((byte)3);
      buffer.putString(this.uid_);
      buffer.putByte((byte)3);
      buffer.putString(this.mobile_);
      buffer.putByte((byte)3);
      buffer.putString(this.name_);
      buffer.putByte((byte)2);
      buffer.putLong(this.gmtTime_);
      // 4 stops after gmtTime, 5 adds source, 6 adds content, and 7 adds orgName.
      if(fieldCount != 4) {
         buffer.putByte((byte)3);
         buffer.putString(this.source_);
         if(fieldCount != 5) {
            buffer.putByte((byte)3);
            buffer.putString(this.content_);
            if(fieldCount != 6) {
               buffer.putByte((byte)3);
               buffer.putString(this.orgName_);
            }
         }
      }

   }

   public void setContent(String content) {
      this.content_ = content;
   }

   public void setGmtTime(long gmtTime) {
      this.gmtTime_ = gmtTime;
   }

   public void setMobile(String mobile) {
      this.mobile_ = mobile;
   }

   public void setName(String name) {
      this.name_ = name;
   }

   public void setOrgName(String orgName) {
      this.orgName_ = orgName;
   }

   public void setSource(String source) {
      this.source_ = source;
   }

   public void setUid(String uid) {
      this.uid_ = uid;
   }

   @Override
   public int size() {
      byte fieldCount;
      // Same rule as packData, which it must track exactly so the computed size matches the
      // output.
      if("".equals(this.orgName_)) {
         fieldCount = 6;
         if("".equals(this.content_)) {
            fieldCount = (byte)(fieldCount - 1);
            if("".equals(this.source_)) {
               --fieldCount;
            }
         }
      } else {
         fieldCount = 7;
      }

      // The 5 is the count byte plus the four tag bytes of the required fields. longSize is given
      // gmtTime itself, so its share is computed from the value rather than being a fixed number.
      // Each trailing string adds a tag byte plus its stringSize.
      int size = PackBuffer.stringSize(this.uid_) + 5 + PackBuffer.stringSize(this.mobile_) + PackBuffer.stringSize(this.name_) + PackBuffer.longSize(this.gmtTime_);
      if(fieldCount != 4) {
         size = size + 1 + PackBuffer.stringSize(this.source_);
         if(fieldCount != 5) {
            size = size + 1 + PackBuffer.stringSize(this.content_);
            if(fieldCount != 6) {
               size = size + 1 + PackBuffer.stringSize(this.orgName_);
            }
         }
      }

      return size;
   }

   @Override
   public void unpackData(PackBuffer buffer) throws PackException {
      byte fieldCount = buffer.getByte();
      // Fewer than 4 fields cannot hold uid, mobile, name and gmtTime, so the input is rejected
      // with code 3.
      if(fieldCount < 4) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      } else {
         this.uid_ = buffer.getString();
         if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         } else {
            this.mobile_ = buffer.getString();
            if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
               this.name_ = buffer.getString();
               if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)2)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
               } else {
                  this.gmtTime_ = buffer.getLong();
                  // With a count below 7, the unread trailing strings keep whatever they held
                  // before, such as empty strings on a new object.
                  if(fieldCount >= 5) {
                     if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                     }

                     this.source_ = buffer.getString();
                     if(fieldCount >= 6) {
                        if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.content_ = buffer.getString();
                        if(fieldCount >= 7) {
                           if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                           }

                           this.orgName_ = buffer.getString();
                        }
                     }
                  }

                  // skip any remaining unknown fields
                  for(int index = 7; index < fieldCount; ++index) {
                     // Starts at 7, the number of known fields, so a count of 9 skips two extra
                     // fields.
                     buffer.skipField();
                  }

               }
            }
         }
      }
   }
}
