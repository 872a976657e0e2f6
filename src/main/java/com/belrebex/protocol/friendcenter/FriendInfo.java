/*
 * Friend record that converts to and from the PackBuffer wire form. packData writes a field count
 * and then tag-prefixed values in a fixed order. size predicts the byte length of that output, and
 * unpackData reads the values back in the same order. uid, mobile, name and sponsor are always
 * written, while orgLabel and noteName are trailing fields that can be dropped. The count rule,
 * tag bytes and field order must stay identical across all three methods.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FriendInfo implements Packable {
   protected String mobile_;
   protected String name_;
   protected String noteName_;
   protected String orgLabel_;
   protected boolean sponsor_;
   protected String uid_;

   /**
    * Only the two trailing strings start empty, so a fresh object packs with a count of 4; uid,
    * mobile and name stay null until set.
    */
   public FriendInfo() {
      this.orgLabel_ = "";
      this.noteName_ = "";
   }

   /**
    * Names listed in the same order packData writes the fields; a new list is built on each call.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList<>(6);
      list.add("uid");
      list.add("mobile");
      list.add("name");
      list.add("sponsor");
      list.add("orgLabel");
      list.add("noteName");
      return list;
   }

   public String getMobile() {
      return this.mobile_;
   }

   public String getName() {
      return this.name_;
   }

   public String getNoteName() {
      return this.noteName_;
   }

   public String getOrgLabel() {
      return this.orgLabel_;
   }

   public boolean getSponsor() {
      return this.sponsor_;
   }

   public String getUid() {
      return this.uid_;
   }

   @Override
   public void packData(PackBuffer buffer) {
      // trailing optional fields are left out while they are empty
      byte fieldCount;
      // A trailing field can only be sent with every field before it. So any noteName that is not
      // empty gives 6 and also forces orgLabel to be written even when empty; a null counts as not
      // empty. Example: empty orgLabel with noteName "n" gives 6, orgLabel "o" with empty noteName
      // gives 5, and both empty gives 4.
      if("".equals(this.noteName_)) {
         fieldCount = 5;
         if("".equals(this.orgLabel_)) {
            --fieldCount;
         }
      } else {
         fieldCount = 6;
      }

      buffer.putByte(fieldCount);
      // Type byte 3 precedes each string and 1 precedes the boolean; unpackData checks these same
      // tags.
      buffer.putByte((byte)3);
      buffer.putString(this.uid_);
      buffer.putByte((byte)3);
      buffer.putString(this.mobile_);
      buffer.putByte((byte)3);
      buffer.putString(this.name_);
      buffer.putByte((byte)1);
      buffer.putBoolean(this.sponsor_);
      // 4 stops after sponsor, and 5 writes orgLabel but not noteName.
      if(fieldCount != 4) {
         buffer.putByte((byte)3);
         buffer.putString(this.orgLabel_);
         if(fieldCount != 5) {
            buffer.putByte((byte)3);
            buffer.putString(this.noteName_);
         }
      }

   }

   public void setMobile(String mobile) {
      this.mobile_ = mobile;
   }

   public void setName(String name) {
      this.name_ = name;
   }

   public void setNoteName(String noteName) {
      this.noteName_ = noteName;
   }

   public void setOrgLabel(String orgLabel) {
      this.orgLabel_ = orgLabel;
   }

   public void setSponsor(boolean sponsor) {
      this.sponsor_ = sponsor;
   }

   public void setUid(String uid) {
      this.uid_ = uid;
   }

   @Override
   public int size() {
      byte fieldCount;
      // Must stay the same rule as packData so the size matches the bytes actually written.
      if("".equals(this.noteName_)) {
         fieldCount = 5;
         if("".equals(this.orgLabel_)) {
            --fieldCount;
         }
      } else {
         fieldCount = 6;
      }

      // The 6 is the count byte plus four tag bytes plus the sponsor boolean. Each trailing string
      // adds one tag byte and its stringSize.
      int size = PackBuffer.stringSize(this.uid_) + 6 + PackBuffer.stringSize(this.mobile_) + PackBuffer.stringSize(this.name_);
      if(fieldCount != 4) {
         size = size + 1 + PackBuffer.stringSize(this.orgLabel_);
         if(fieldCount != 5) {
            size = size + 1 + PackBuffer.stringSize(this.noteName_);
         }
      }

      return size;
   }

   @Override
   public void unpackData(PackBuffer buffer) throws PackException {
      byte fieldCount = buffer.getByte();
      // At least the four fields before orgLabel are required; a smaller count is rejected with
      // code 3.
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
               if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)1)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
               } else {
                  this.sponsor_ = buffer.getBoolean();
                  // With a count of 4 or 5, the unread trailing strings keep their previous values
                  // instead of being cleared.
                  if(fieldCount >= 5) {
                     if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                     }

                     this.orgLabel_ = buffer.getString();
                     if(fieldCount >= 6) {
                        if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
                           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        this.noteName_ = buffer.getString();
                     }
                  }

                  // skip any remaining unknown fields
                  for(int index = 6; index < fieldCount; ++index) {
                     // Starts at 6, the number of known fields, so a count of 8 skips two trailing
                     // fields of any type.
                     buffer.skipField();
                  }

               }
            }
         }
      }
   }
}
