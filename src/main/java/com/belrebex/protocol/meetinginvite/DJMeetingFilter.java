/*
 * Carries a begin-time range used as a meeting filter and packs it as a count followed by up to
 * two tagged long fields. packData and size work out the same count, dropping trailing bounds that
 * are still 0, and size mirrors the writes byte for byte. unpackData accepts any count, reads only
 * the bounds present and skips any fields beyond the two it knows.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DJMeetingFilter implements Packable {
   protected long beginTimeBeg_ = 0;
   protected long beginTimeEnd_ = 0;

   public DJMeetingFilter() {
   }

   public long getBeginTimeBeg() {
      return this.beginTimeBeg_;
   }

   public long getBeginTimeEnd() {
      return this.beginTimeEnd_;
   }

   @Override
   public void packData(PackBuffer pk) {
      // trailing fields left at their default are not written
      byte fieldCount;
      // Count example: end 0 and begin 0 give 0 fields, end 0 and begin 7 give 1, and any nonzero
      // end gives 2, in which case begin is written even when it is 0.
      if(this.beginTimeEnd_ == 0L) {
         fieldCount = 1;
         if(this.beginTimeBeg_ == 0L) {
            --fieldCount;
         }
      } else {
         fieldCount = 2;
      }

      pk.putByte((byte)fieldCount);
      if(fieldCount != 0) {
         pk.putByte((byte)2);
         pk.putLong(this.beginTimeBeg_);
         if(fieldCount != 1) {
            pk.putByte((byte)2);
            pk.putLong(this.beginTimeEnd_);
         }
      }

   }

   public void setBeginTimeBeg(long v) {
      this.beginTimeBeg_ = v;
   }

   public void setBeginTimeEnd(long v) {
      this.beginTimeEnd_ = v;
   }

   @Override
   public int size() {
      byte fieldCount;
      if(this.beginTimeEnd_ == 0L) {
         fieldCount = 1;
         if(this.beginTimeBeg_ == 0L) {
            --fieldCount;
         }
      } else {
         fieldCount = 2;
      }

      // The leading 1 is the count byte, and each present bound adds one tag byte plus its long
      // size; the nesting follows packData, so a filter with both bounds at 0 sizes to 1.
      return 1 + (fieldCount == 0?0:1 + PackBuffer.longSize(this.beginTimeBeg_) + (fieldCount == 1?0:1 + PackBuffer.longSize(this.beginTimeEnd_)));
   }

   @Override
   public void unpackData(PackBuffer pk) throws PackException {
      byte alen = pk.getByte();
      // index starts after the two known fields, so the loop below only skips extra fields and
      // does nothing for counts of 0, 1 or 2.
      byte index = 2;
      // No minimum count applies: a count of 0 reads nothing, and a count of 1 reads only
      // beginTimeBeg_; any bound not sent keeps its previous value, 0 on a new instance.
      if(alen >= 1) {
         if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         this.beginTimeBeg_ = pk.getLong();
         if(alen >= 2) {
            if(!PackBuffer.matchType(pk.getField().baseType, (byte)2)) {
               throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.beginTimeEnd_ = pk.getLong();
         }
      }

      // skip fields unknown to this version
      while(index < alen) {
         pk.skipField();
         ++index;
      }

   }

   /**
    * Names follow wire order, the begin bound before the end bound.
    */
   public static ArrayList<String> names() {
      ArrayList<String> list = new ArrayList(2);
      list.add("beginTimeBeg");
      list.add("beginTimeEnd");
      return list;
   }
}
