/*
 * Handles incoming FriendCenter notifyModify calls. registerHandler binds that method name to
 * __notifyModify, which decodes an int and a string from the raw bytes and passes them to the
 * subclass's notifyModify.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class FriendCenterInterface extends BaseHandler {
   protected abstract void notifyModify(int type, String value);

   public int __notifyModify(byte[] data) {
      int type;
      String value;
      PackBuffer buffer = new PackBuffer();
      buffer.setData(data);

      try {
         // At least two fields are required; any extra fields are simply never read.
         if(buffer.getByte() < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
         }

         // Tag 2 must precede the int and tag 3 the string, the same tag values the record classes
         // use.
         if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         type = buffer.getInt();
         if(!PackBuffer.matchType(buffer.getFieldType().value, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
         }

         value = buffer.getString();
      } catch (PackException e) {
         // A decode failure returns 6 and notifyModify is never called.
         return 6;
      }

      this.notifyModify(type, value);
      // Only the successful path reaches here, so the caller sees -90005 instead of 6.
      return -90005;
   }

   @Override
   protected boolean registerHandler() {
      // Returns whatever registerMethod reports; the name "__notifyModify" must match the method
      // above.
      return !this.aaceMgr_.registerMethod("FriendCenter", "notifyModify", this, "__notifyModify", 0)?false:true;
   }
}
