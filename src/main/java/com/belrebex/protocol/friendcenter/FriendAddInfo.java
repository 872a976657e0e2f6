/*
 * Friend-add record that converts to and from the PackBuffer wire form. packData writes a field
 * count and then tag-prefixed values in a fixed order. size predicts the byte length of that
 * output using the same count rule, and unpackData reads the values back in that order. uid,
 * active and needSendSms are always written, while virtualCellPhone and smsContent are trailing
 * fields that can be dropped. All three methods must agree on order, tags and count whenever a
 * field is added.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FriendAddInfo implements Packable {
   protected boolean active_;
   protected boolean needSendSms_;
   protected String smsContent_;
   protected String uid_;
   protected String virtualCellPhone_;

   /**
    * Only the two trailing strings start empty, so a fresh object packs with a count of 3; uid_
    * stays null until it is set.
    */
   public FriendAddInfo() {
      this.virtualCellPhone_ = "";
      this.smsContent_ = "";
   }

   /**
    * Field names in the same order packData writes them; a new list is built on every call.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList<>(5);
      list.add("uid");
      list.add("active");
      list.add("needSendSms");
      list.add("virtualCellPhone");
      list.add("smsContent");
      return list;
   }

   public boolean getActive() {
      return this.active_;
   }

   public boolean getNeedSendSms() {
      return this.needSendSms_;
   }

   public String getSmsContent() {
      return this.smsContent_;
   }

   public String getUid() {
      return this.uid_;
   }

   public String getVirtualCellPhone() {
      return this.virtualCellPhone_;
   }

   @Override
   public void packData(PackBuffer buffer) {
      // trailing optional fields are left out while they are empty
      byte fieldCount;
      // A later field can only be sent together with every earlier one. So the count is 5 whenever
      // smsContent is not empty, even if virtualCellPhone is empty; a null counts as not empty
      // here. Example: phone "x" with empty sms gives 4, and both empty gives 3.
      if("".equals(this.smsContent_)) {
         fieldCount = 4;
         if("".equals(this.virtualCellPhone_)) {
            --fieldCount;
         }
      } else {
         fieldCount = 5;
      }

      buffer.putByte(fieldCount);
      // Every value is preceded by a type byte: 3 before each string and 1 before each boolean,
      // matching the tags unpackData checks.
      buffer.putByte((byte)3);
      buffer.putString(this.uid_);
      buffer.putByte((byte)1);
      buffer.putBoolean(this.active_);
      buffer.putByte((byte)1);
      buffer.putBoolean(this.needSendSms_);
      if(fieldCount != 3) {
         buffer.putByte((byte)3);
         buffer.putString(this.virtualCellPhone_);
         if(fieldCount != 4) {
            buffer.putByte((byte)3);
            buffer.putString(this.smsContent_);
         }
      }

   }

   public void setActive(boolean active) {
      this.active_ = active;
   }

   public void setNeedSendSms(boolean needSendSms) {
      this.needSendSms_ = needSendSms;
   }

   public void setSmsContent(String smsContent) {
      this.smsContent_ = smsContent;
   }

   public void setUid(String uid) {
      this.uid_ = uid;
   }

   public void setVirtualCellPhone(String virtualCellPhone) {
      this.virtualCellPhone_ = virtualCellPhone;
   }

   @Override
   public int size() {
      byte fieldCount;
      // Same count rule as packData; if the two ever differ, the predicted size no longer matches
      // the bytes written.
      if("".equals(this.smsContent_)) {
         fieldCount = 4;
         if("".equals(this.virtualCellPhone_)) {
            --fieldCount;
         }
      } else {
         fieldCount = 5;
      }

      // The 6 covers the fixed bytes written before the trailing fields: the count byte, three tag
      // bytes and the two booleans. Each trailing string that is sent adds one tag byte plus its
      // stringSize.
      int size = PackBuffer.stringSize(this.uid_) + 6;
      if(fieldCount != 3) {
         size = size + 1 + PackBuffer.stringSize(this.virtualCellPhone_);
         if(fieldCount != 4) {
            size = size + 1 + PackBuffer.stringSize(this.smsContent_);
         }
      }

      return size;
   }

   @Override
   public void unpackData(PackBuffer buffer) throws PackException {
      byte fieldCount = buffer.getByte();
      // Fewer than 3 fields cannot hold uid, active and needSendSms, so such input is rejected
      // with code 3.
      if(fieldCount < 3) {
         throw new PackException(3, "PACK_LENGTH_ERROR");
      } else if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
         throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      } else {
         this.uid_ = buffer.getString();
         if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         } else {
            this.active_ = buffer.getBoolean();
            if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)1)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
               this.needSendSms_ = buffer.getBoolean();
               // When the count stops at 3 or 4, the unread trailing fields are not reset and keep
               // their current values, such as empty strings on a new object.
               if(fieldCount >= 4) {
                  if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                     throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }

                  this.virtualCellPhone_ = buffer.getString();
                  if(fieldCount >= 5) {
                     if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                     }

                     this.smsContent_ = buffer.getString();
                  }
               }

               // skip any remaining unknown fields
               for(int index = 5; index < fieldCount; ++index) {
                  // Starts at 5, the number of fields this class knows, so a count of 7 skips two
                  // trailing fields.
                  buffer.skipField();
               }

            }
         }
      }
   }
}
