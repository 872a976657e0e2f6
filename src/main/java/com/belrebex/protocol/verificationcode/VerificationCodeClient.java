/*
 * Client stubs for a remote service addressed as "VerificationCode", built on AaceInvoker. Each
 * remote operation has a static __pack function that writes its arguments into an exactly sized
 * byte array, and a static __unpack function that turns the returned ResponseNode into an int code
 * and fills any holder arguments. Instance methods join the two: the blocking form passes the
 * packed bytes to invoke and hands the reply to the matching unpacker, while the async_ form
 * passes the packed bytes and a callback to asyncCall. Overloads without timeout and sync supply
 * 10000 and true. One shared instance is reached through get().
 */
package com.belrebex.protocol.verificationcode;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packer;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The class adds no instance fields, so its methods keep no state of their own between calls; all
 * sending goes through the inherited invoke and asyncCall.
 */
public class VerificationCodeClient extends AaceInvoker {

  /**
   * 单例
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * Volatile so that a thread taking the unlocked fast path in get() sees a fully built instance
   * once the reference is non-null; it is only ever assigned while uniqLock_ is held.
   */
  private static volatile VerificationCodeClient uniqInstance = null;

  /**
   * Double-checked lazy creation: the first test skips the lock once the instance exists, and the
   * second test, made under uniqLock_, stops a thread that was waiting on the lock from building a
   * second instance after another thread already did, so every caller receives the same object.
   */
  public static VerificationCodeClient get() {
    if (uniqInstance != null)
      return uniqInstance;
    uniqLock_.lock();
    if (uniqInstance != null) {
      // Each exit path releases the lock itself, so any new return placed between lock() and the
      // unlocks has to unlock as well.
      uniqLock_.unlock();
      return uniqInstance;
    }
    // The volatile write happens before the unlock, so a thread that then passes the second check
    // or the fast path reads this same object.
    uniqInstance = new VerificationCodeClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  /*------------------------------------------------·---·
   | SendVerificationCode方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packSendVerificationCode(long puid, int type) {
    // The array is sized exactly and the Packer writes into it from the start, so every put below
    // must be matched by a term in this sum.
    Packer outPack = new Packer();
    // The constant 3 is one count byte plus one tag byte for each of the two fields; the rest is
    // Packer's encoded size of each value. If Packer reported 8 for the long and 4 for the int,
    // the array would be 8 + 3 + 4 = 15 bytes. Adding a field means adding its size term, raising
    // the constant by one and raising the count byte by one.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 3
            + Packer.sizeOfInt(type)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 2);
    // Tag before puid; tag 2 is written before long fields and int fields alike in every packer in
    // this class, so only position tells them apart.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    // Tag for the int field type, the same value as the tag before the long.
    outPack.putByte((byte) 2);
    outPack.putInt(type);

    // The array itself is returned, not the Packer; the callers below pass it straight to invoke
    // or asyncCall.
    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | setUserPassword方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packSetUserPassword(long puid, String vcode) {
    Packer outPack = new Packer();
    // Two fields again, so the constant is 3; sizeOfString supplies the encoded length of vcode,
    // so the array grows with the string.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 3
            + Packer.sizeOfString(vcode)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 2);
    // Tag before the long puid.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    // Tag 3 is written before every string field in this class.
    outPack.putByte((byte) 3);
    outPack.putString(vcode);

    // Same layout as __packVerifyUserPassword; only the remote method name chosen by the caller
    // differs.
    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | sendVerificationCodeWithMobile方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packSendVerificationCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
  ) {
    Packer outPack = new Packer();
    // Three fields give the constant 4, one count byte and three tags. The order of the put calls
    // below, puid, type, phone, is the order of the fields in the bytes.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 4
            + Packer.sizeOfInt(type)
            + Packer.sizeOfString(phone)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 3);
    // Tag before the long puid, the first field.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    outPack.putByte((byte) 2);
    outPack.putInt(type);

    // phone is the last field, so the array is full once putString returns.
    outPack.putByte((byte) 3);
    outPack.putString(phone);

    // For equal arguments this yields the same bytes as __packSendVerificationCodeFromServer.
    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | checkUserFirstLogin方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packCheckUserFirstLogin(long puid) {
    Packer outPack = new Packer();
    // A single field needs only two extra bytes, the count and one tag; with an 8-byte long
    // encoding the array would be 8 + 2 = 10 bytes.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 2
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 1);
    // Only the long puid follows this tag.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | sendVerificationCodeFromServer方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packSendVerificationCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
  ) {
    Packer outPack = new Packer();
    // Three fields, constant 4: one count byte plus three tags, with the string size depending on
    // phone.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 4
            + Packer.sizeOfInt(type)
            + Packer.sizeOfString(phone)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 3);
    // Same tags in the same order as __packSendVerificationCodeWithMobile: 2 for puid, 2 for type,
    // 3 for phone.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    outPack.putByte((byte) 2);
    outPack.putInt(type);

    outPack.putByte((byte) 3);
    outPack.putString(phone);

    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | verifyCodeWithMobile方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packVerifyCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
  ) {
    Packer outPack = new Packer();
    // Four fields give the constant 5, one count byte and four tags; the size depends on the
    // lengths of both vcode and phone.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 5
            + Packer.sizeOfInt(type)
            + Packer.sizeOfString(vcode)
            + Packer.sizeOfString(phone)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 4);
    // Tag before the long puid.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    outPack.putByte((byte) 2);
    outPack.putInt(type);

    outPack.putByte((byte) 3);
    outPack.putString(vcode);

    // vcode is written before phone; both carry tag 3, so swapping these two puts would swap the
    // strings in the bytes without any tag mismatch showing it.
    outPack.putByte((byte) 3);
    outPack.putString(phone);

    // For equal arguments this yields the same bytes as __packVerifyCodeFromServer.
    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | checkFirstLogin方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packCheckFirstLogin(long user_id, long puid) {
    Packer outPack = new Packer();
    // Two longs, so the constant is 3; sizeOfLong takes the value itself, so each long is measured
    // on its own rather than one size being doubled.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(user_id) + 3
            + Packer.sizeOfLong(puid)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 2);
    outPack.putByte((byte) 2);

    outPack.putLong(user_id);

    // Both longs carry tag 2, so only their position separates user_id from puid.
    outPack.putByte((byte) 2);
    outPack.putLong(puid);

    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | verifyUserPassword方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packVerifyUserPassword(long puid, String vcode) {
    Packer outPack = new Packer();
    // Two fields, a long and a string, so the constant is 3, the same sizing as
    // __packSetUserPassword.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 3
            + Packer.sizeOfString(vcode)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 2);
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    // Tag 3 before the string vcode.
    outPack.putByte((byte) 3);
    outPack.putString(vcode);

    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | verifyPassword方法的打包函数
   ·---·-----------------------------------------------*/

  public static byte[] __packVerifyPassword(
      long uid // 用户唯一id
      , long puid
      , String password // 密码
  ) {
    Packer outPack = new Packer();
    // Three fields, two longs and a string, so the constant is 4: one count byte and three tags.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(uid) + 4
            + Packer.sizeOfLong(puid)
            + Packer.sizeOfString(password)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 3);
    outPack.putByte((byte) 2);

    outPack.putLong(uid);

    outPack.putByte((byte) 2);
    outPack.putLong(puid);

    // Tag 3 before password, the last field.
    outPack.putByte((byte) 3);
    outPack.putString(password);

    // For equal arguments this yields the same bytes as __packSetPassword.
    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | SendVerificationCode方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackSendVerificationCode(ResponseNode responseNode) {
    // A non-zero code on the ResponseNode itself is returned unchanged and the body is never read,
    // so the caller then sees that code instead of the body's leading int.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    // Reading starts at the beginning of the reply body.
    inpack.setInBuffer(responseNode.getRspdata());

    // Result used when the body's leading int cannot be read.
    int Dxpmatched = -90006;

    try {
      // The body's first int becomes the method's result as is, so a body starting with 0 returns
      // 0 and any other value is passed through; nothing after that int is read.
      Dxpmatched = inpack.getInt();

    } catch (PackException e) {
      // Dxpmatched still holds -90006 here, since getInt threw before the assignment.
      return Dxpmatched;
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | checkUserFirstLogin方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackCheckUserFirstLogin(
      ResponseNode responseNode,
      BooleanHolder holder
  ) {
    // Transport check first; on this path holder is left untouched.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    // Returned when the leading int is unreadable, or when the body after it is broken and that
    // int was 0.
    int Dxpmatched = -90006;
    int retcode;

    try {
      // The leading int is kept apart from Dxpmatched so the failure handling below can choose
      // between the two.
      retcode = inpack.getInt();
    } catch (PackException e) {
      // When even the leading int is missing, holder is not written and -90006 is returned.
      return Dxpmatched;
    }

    try {
      // At least one field must follow the leading int; the PackException thrown here is caught
      // below in the same way as one raised by the Packer.
      if (inpack.getFieldCount() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // The next field's tag must match 1, the value this class checks before every getBoolean.
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // holder is written only after both checks pass, so on any error return it keeps whatever
      // value it had before the call.
      holder.setValue(inpack.getBoolean());
      // The leading int is returned even when it is non-zero, in which case holder has still been
      // filled.
      return retcode;
    } catch (PackException e) {
      // a broken body keeps a non-zero server code, otherwise reports the unpack error
      if (retcode != 0) {
        // With leading int 5 and no boolean field the result is 5; with leading int 0 and no
        // boolean field the result is -90006.
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | sendVerificationCodeWithMobile方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackSendVerificationCodeWithMobile(ResponseNode responseNode) {
    // Same logic as __unpackSendVerificationCode: the transport code if non-zero, otherwise the
    // body's leading int, otherwise -90006.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    // Stays -90006 only when getInt fails.
    int Dxpmatched = -90006;

    try {
      Dxpmatched = inpack.getInt();

    } catch (PackException e) {
      return Dxpmatched;
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | sendVerificationCodeFromServer方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackSendVerificationCodeFromServer(ResponseNode responseNode) {
    // Identical to the WithMobile unpacker; a body too short for getInt yields -90006.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;

    try {
      Dxpmatched = inpack.getInt();

    } catch (PackException e) {
      return Dxpmatched;
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | verifyCodeWithMobile方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackVerifyCodeWithMobile(
      ResponseNode responseNode,
      BooleanHolder holder
  ) {
    // Same steps as __unpackCheckUserFirstLogin: transport code, leading int, then one field
    // tagged 1 read into holder.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;
    int retcode;

    try {
      retcode = inpack.getInt();
    } catch (PackException e) {
      return Dxpmatched;
    }

    try {
      // A reply holding only the leading int fails here and reaches the catch below.
      if (inpack.getFieldCount() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // Written only after the count and tag checks succeed.
      holder.setValue(inpack.getBoolean());
      return retcode;
    } catch (PackException e) {
      // With leading int 0 and a malformed boolean field the result is -90006, while a leading int
      // of 12 is returned as 12; in both cases holder keeps its old value.
      if (retcode != 0) {
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | checkFirstLogin方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackCheckFirstLogin(
      ResponseNode responseNode,
      BooleanHolder holder
  ) {
    // Same pattern as the other boolean unpackers: transport code first, then leading int, then
    // one boolean field.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;
    int retcode;

    try {
      retcode = inpack.getInt();
    } catch (PackException e) {
      return Dxpmatched;
    }

    try {
      // One boolean field is required after the leading int.
      if (inpack.getFieldCount() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      holder.setValue(inpack.getBoolean());
      return retcode;
    } catch (PackException e) {
      // A non-zero leading int wins over -90006 when the boolean field is missing or mistagged.
      if (retcode != 0) {
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | verifyUserPassword方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackVerifyUserPassword(
      ResponseNode responseNode,
      BooleanHolder holder
  ) {
    // Same pattern as __unpackCheckFirstLogin, applied to the verifyUserPassword reply.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;
    int retcode;

    try {
      retcode = inpack.getInt();
    } catch (PackException e) {
      return Dxpmatched;
    }

    try {
      // Fewer than one field after the leading int is treated as a length error.
      if (inpack.getFieldCount() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      holder.setValue(inpack.getBoolean());
      return retcode;
    } catch (PackException e) {
      // The failure code is the leading int when it is non-zero, otherwise -90006.
      if (retcode != 0) {
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | setPassword方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackSetPassword(ResponseNode responseNode) {
    // No holder: the body's leading int is the whole result, with -90006 when it cannot be read.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;

    try {
      Dxpmatched = inpack.getInt();

    } catch (PackException e) {
      return Dxpmatched;
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | verifyCode方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackVerifyCode(
      ResponseNode responseNode,
      BooleanHolder holder
  ) {
    // Same boolean pattern; holder is written only on a well-formed reply.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;
    int retcode;

    try {
      retcode = inpack.getInt();
    } catch (PackException e) {
      return Dxpmatched;
    }

    try {
      // One boolean field must follow the leading int.
      if (inpack.getFieldCount() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      holder.setValue(inpack.getBoolean());
      return retcode;
    } catch (PackException e) {
      // Leading int 3 with a broken body returns 3; leading int 0 with a broken body returns
      // -90006.
      if (retcode != 0) {
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | setUserPassword方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackSetUserPassword(ResponseNode responseNode) {
    // Plain int result, decoded exactly as in __unpackSetPassword.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;

    try {
      Dxpmatched = inpack.getInt();

    } catch (PackException e) {
      return Dxpmatched;
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | verifyPassword方法的解包函数
   ·---·-----------------------------------------------*/

  public static int __unpackVerifyPassword(
      ResponseNode responseNode,
      IntHolder uid,
      IntHolder puid,
      BooleanHolder holder
  ) {
    // Reads the leading int and then three fields in a fixed order: uid, puid and a boolean.
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    int Dxpmatched = -90006;
    int retcode;

    try {
      retcode = inpack.getInt();
    } catch (PackException e) {
      return Dxpmatched;
    }

    try {
      // All three fields are required; a count below 3 fails before any holder is written.
      if (inpack.getFieldCount() < 3) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // Each tag is checked just before its field is read, so a mismatch on the second or third
      // field leaves the earlier holders already written while the method still returns an error
      // code.
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      uid.setValue(inpack.getInt());
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The second field must also carry tag 2.
      puid.setValue(inpack.getInt());
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The boolean is the last field and is read only after tag 1 matches.
      holder.setValue(inpack.getBoolean());
      return retcode;
    } catch (PackException e) {
      // Example: leading int 0 with only two fields present returns -90006 before any holder
      // changes; leading int 9 with the same body returns 9.
      if (retcode != 0) {
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  /*------------------------------------------------·---·
   | SendVerificationCode方法
   ·---·-----------------------------------------------*/

  public int SendVerificationCode(long puid, int type, int timeout, boolean sync) {
    // Blocking call: packs the arguments, sends them with invoke under service "VerificationCode"
    // and method "SendVerificationCode", and returns whatever __unpackSendVerificationCode derives
    // from the reply.
    return VerificationCodeClient.__unpackSendVerificationCode(
        invoke("VerificationCode", "SendVerificationCode",
            VerificationCodeClient.__packSendVerificationCode(puid, type), timeout, sync)
    );
  }

  public int SendVerificationCode(long puid, int type) {
    // Default timeout 10000 and sync true, the same pair every short overload in this class
    // supplies.
    return SendVerificationCode(puid, type, 10000, true);
  }

  public boolean async_SendVerificationCode(long puid
      , int type
      , SendVerificationCodeCallback callback
      , int timeout
      , boolean sync
  ) {
    // Non-blocking form: no unpacker runs on this path; the packed request and the callback go to
    // asyncCall, and its boolean is returned.
    return asyncCall("VerificationCode", "SendVerificationCode",
        VerificationCodeClient.__packSendVerificationCode(puid, type), callback, timeout, sync);
  }

  public boolean async_SendVerificationCode(long puid
      , int type
      , SendVerificationCodeCallback callback
  ) {
    // Fills in timeout 10000 and sync true.
    return async_SendVerificationCode(puid, type, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | setUserPassword方法
   ·---·-----------------------------------------------*/

  public int setUserPassword(long puid, String vcode, int timeout, boolean sync) {
    // Packs puid and vcode with __packSetUserPassword and decodes the reply with
    // __unpackSetUserPassword, which yields a plain int with no holder.
    return VerificationCodeClient.__unpackSetUserPassword(
        invoke("VerificationCode", "setUserPassword",
            VerificationCodeClient.__packSetUserPassword(puid, vcode), timeout, sync)
    );
  }

  public int setUserPassword(long puid, String vcode) {
    // Default timeout and sync, as in every short overload.
    return setUserPassword(puid, vcode, 10000, true);
  }

  public boolean async_setUserPassword(long puid
      , String vcode
      , SetUserPasswordCallback callback
      , int timeout
      , boolean sync
  ) {
    // Sends the same request bytes as the blocking form, with the callback instead of an unpack
    // step.
    return asyncCall("VerificationCode", "setUserPassword",
        VerificationCodeClient.__packSetUserPassword(puid, vcode), callback, timeout, sync);
  }

  public boolean async_setUserPassword(long puid
      , String vcode
      , SetUserPasswordCallback callback
  ) {
    return async_setUserPassword(puid, vcode, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | sendVerificationCodeWithMobile方法
   ·---·-----------------------------------------------*/

  public int sendVerificationCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
      , int timeout
      , boolean sync
  ) {
    // The packer writes the fields in the order puid, type, phone; the reply is decoded to a plain
    // int code.
    return VerificationCodeClient.__unpackSendVerificationCodeWithMobile(
        invoke("VerificationCode", "sendVerificationCodeWithMobile",
            VerificationCodeClient.__packSendVerificationCodeWithMobile(puid, type, phone),
            timeout, sync)
    );
  }

  public int sendVerificationCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
  ) {
    // Default timeout 10000 and sync true.
    return sendVerificationCodeWithMobile(puid, type, phone, 10000, true);
  }

  public boolean async_sendVerificationCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
      , SendVerificationCodeWithMobileCallback callback
      , int timeout
      , boolean sync
  ) {
    // Same request bytes as the blocking form; asyncCall's boolean is the result.
    return asyncCall("VerificationCode", "sendVerificationCodeWithMobile",
        VerificationCodeClient.__packSendVerificationCodeWithMobile(puid, type, phone),
        callback, timeout, sync);
  }

  public boolean async_sendVerificationCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
      , SendVerificationCodeWithMobileCallback callback
  ) {
    return async_sendVerificationCodeWithMobile(puid, type, phone, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | checkUserFirstLogin方法
   ·---·-----------------------------------------------*/

  public int checkUserFirstLogin(long puid, BooleanHolder holder, int timeout, boolean sync) {
    // holder is handed to the unpacker after invoke returns and is written only when the reply
    // carries a well-formed boolean field.
    return VerificationCodeClient.__unpackCheckUserFirstLogin(
        invoke("VerificationCode", "checkUserFirstLogin",
            VerificationCodeClient.__packCheckUserFirstLogin(puid), timeout, sync), holder
    );
  }

  public int checkUserFirstLogin(long puid, BooleanHolder holder) {
    // Default timeout 10000 and sync true.
    return checkUserFirstLogin(puid, holder, 10000, true);
  }

  public boolean async_checkUserFirstLogin(long puid
      , CheckUserFirstLoginCallback callback
      , int timeout
      , boolean sync
  ) {
    // The async form takes no holder; only the packed puid and the callback are passed on.
    return asyncCall("VerificationCode", "checkUserFirstLogin",
        VerificationCodeClient.__packCheckUserFirstLogin(puid), callback, timeout, sync);
  }

  public boolean async_checkUserFirstLogin(long puid
      , CheckUserFirstLoginCallback callback
  ) {
    return async_checkUserFirstLogin(puid, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | sendVerificationCodeFromServer方法
   ·---·-----------------------------------------------*/

  public int sendVerificationCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
      , int timeout
      , boolean sync
  ) {
    // Sent under its own method name but with the same request layout as
    // sendVerificationCodeWithMobile; the reply is decoded to a plain int.
    return VerificationCodeClient.__unpackSendVerificationCodeFromServer(
        invoke("VerificationCode", "sendVerificationCodeFromServer",
            VerificationCodeClient.__packSendVerificationCodeFromServer(puid, type, phone),
            timeout, sync)
    );
  }

  public int sendVerificationCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
  ) {
    // Default timeout 10000 and sync true.
    return sendVerificationCodeFromServer(puid, type, phone, 10000, true);
  }

  public boolean async_sendVerificationCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
      , SendVerificationCodeFromServerCallback callback
      , int timeout
      , boolean sync
  ) {
    // Non-blocking counterpart using the same packed bytes.
    return asyncCall("VerificationCode", "sendVerificationCodeFromServer",
        VerificationCodeClient.__packSendVerificationCodeFromServer(puid, type, phone),
        callback, timeout, sync);
  }

  public boolean async_sendVerificationCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String phone // 手机号
      , SendVerificationCodeFromServerCallback callback
  ) {
    return async_sendVerificationCodeFromServer(puid, type, phone, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | verifyCodeWithMobile方法
   ·---·-----------------------------------------------*/

  public int verifyCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , BooleanHolder holder
      , int timeout
      , boolean sync
  ) {
    // Packs four fields and decodes a leading int plus one boolean into holder; holder is
    // unchanged on any error return.
    return VerificationCodeClient.__unpackVerifyCodeWithMobile(
        invoke("VerificationCode", "verifyCodeWithMobile",
            VerificationCodeClient.__packVerifyCodeWithMobile(puid, type, vcode, phone),
            timeout, sync), holder
    );
  }

  public int verifyCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , BooleanHolder holder
  ) {
    // Default timeout 10000 and sync true.
    return verifyCodeWithMobile(puid, type, vcode, phone, holder, 10000, true);
  }

  public boolean async_verifyCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , VerifyCodeWithMobileCallback callback
      , int timeout
      , boolean sync
  ) {
    // No holder here; the boolean result is not decoded on this path.
    return asyncCall("VerificationCode", "verifyCodeWithMobile",
        VerificationCodeClient.__packVerifyCodeWithMobile(puid, type, vcode, phone),
        callback, timeout, sync);
  }

  public boolean async_verifyCodeWithMobile(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , VerifyCodeWithMobileCallback callback
  ) {
    return async_verifyCodeWithMobile(puid, type, vcode, phone, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | checkFirstLogin方法
   ·---·-----------------------------------------------*/

  public int checkFirstLogin(long user_id, long puid, BooleanHolder holder, int timeout, boolean sync) {
    // user_id and puid are packed as two longs in that order; the reply's boolean lands in holder
    // only on a well-formed body.
    return VerificationCodeClient.__unpackCheckFirstLogin(
        invoke("VerificationCode", "checkFirstLogin",
            VerificationCodeClient.__packCheckFirstLogin(user_id, puid), timeout, sync), holder
    );
  }

  public int checkFirstLogin(long user_id, long puid, BooleanHolder holder) {
    // Default timeout 10000 and sync true.
    return checkFirstLogin(user_id, puid, holder, 10000, true);
  }

  public boolean async_checkFirstLogin(long user_id
      , long puid
      , CheckFirstLoginCallback callback
      , int timeout
      , boolean sync
  ) {
    // Same packed bytes as the blocking call, sent through asyncCall with the callback.
    return asyncCall("VerificationCode", "checkFirstLogin",
        VerificationCodeClient.__packCheckFirstLogin(user_id, puid), callback, timeout, sync);
  }

  public boolean async_checkFirstLogin(long user_id
      , long puid
      , CheckFirstLoginCallback callback
  ) {
    return async_checkFirstLogin(user_id, puid, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | verifyUserPassword方法
   ·---·-----------------------------------------------*/

  public int verifyUserPassword(long puid, String vcode, BooleanHolder holder, int timeout, boolean sync) {
    // Request holds puid and vcode; the reply's boolean is written to holder when present and
    // tagged 1.
    return VerificationCodeClient.__unpackVerifyUserPassword(
        invoke("VerificationCode", "verifyUserPassword",
            VerificationCodeClient.__packVerifyUserPassword(puid, vcode), timeout, sync), holder
    );
  }

  public int verifyUserPassword(long puid, String vcode, BooleanHolder holder) {
    // Default timeout 10000 and sync true.
    return verifyUserPassword(puid, vcode, holder, 10000, true);
  }

  public boolean async_verifyUserPassword(long puid
      , String vcode
      , VerifyUserPasswordCallback callback
      , int timeout
      , boolean sync
  ) {
    // Non-blocking counterpart; no holder is involved.
    return asyncCall("VerificationCode", "verifyUserPassword",
        VerificationCodeClient.__packVerifyUserPassword(puid, vcode), callback, timeout, sync);
  }

  public boolean async_verifyUserPassword(long puid
      , String vcode
      , VerifyUserPasswordCallback callback
  ) {
    return async_verifyUserPassword(puid, vcode, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | verifyPassword方法
   ·---·-----------------------------------------------*/

  public int verifyPassword(long uid
      , long puid
      , String password
      , IntHolder iUid
      , IntHolder iPuid
      , BooleanHolder holder
      , int timeout
      , boolean sync
  ) {
    // uid and puid are inputs packed into the request, while iUid, iPuid and holder are outputs
    // filled from the reply's three fields in that order, possibly partly if a later field is
    // malformed.
    return VerificationCodeClient.__unpackVerifyPassword(
        invoke("VerificationCode", "verifyPassword",
            VerificationCodeClient.__packVerifyPassword(uid, puid, password),
            timeout, sync), iUid, iPuid, holder
    );
  }

  public int verifyPassword(long uid
      , long puid
      , String password
      , IntHolder iUid
      , IntHolder iPuid
      , BooleanHolder holder
  ) {
    // Default timeout 10000 and sync true.
    return verifyPassword(uid, puid, password, iUid, iPuid, holder, 10000, true);
  }

  public boolean async_verifyPassword(long uid
      , long puid
      , String password
      , VerifyPasswordCallback callback
      , int timeout
      , boolean sync
  ) {
    // The async form passes only the inputs; no output holders exist on this path.
    return asyncCall("VerificationCode", "verifyPassword",
        VerificationCodeClient.__packVerifyPassword(uid, puid, password), callback, timeout, sync);
  }

  public boolean async_verifyPassword(long uid
      , long puid
      , String password
      , VerifyPasswordCallback callback
  ) {
    return async_verifyPassword(uid, puid, password, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | verifyCode方法
   ·---·-----------------------------------------------*/

  public int verifyCode(long puid, int type, String vcode, BooleanHolder holder, int timeout, boolean sync) {
    // Packs puid, type and vcode with __packVerifyCode and decodes a leading int plus one boolean
    // into holder.
    return VerificationCodeClient.__unpackVerifyCode(
        invoke("VerificationCode", "verifyCode",
            VerificationCodeClient.__packVerifyCode(puid, type, vcode), timeout, sync), holder
    );
  }

  public int verifyCode(long puid, int type, String vcode, BooleanHolder holder) {
    // Default timeout 10000 and sync true.
    return verifyCode(puid, type, vcode, holder, 10000, true);
  }

  public boolean async_verifyCode(long puid
      , int type
      , String vcode
      , VerifyCodeCallback callback
      , int timeout
      , boolean sync
  ) {
    // Same packed bytes as the blocking call, sent with the callback.
    return asyncCall("VerificationCode", "verifyCode",
        VerificationCodeClient.__packVerifyCode(puid, type, vcode), callback, timeout, sync);
  }

  public boolean async_verifyCode(long puid
      , int type
      , String vcode
      , VerifyCodeCallback callback
  ) {
    return async_verifyCode(puid, type, vcode, callback, 10000, true);
  }

  public static byte[] __packVerifyCode(long puid, int type, String vcode) {
    Packer outPack = new Packer();
    // Three fields, a long, an int and a string, so the constant is 4: one count byte and three
    // tags.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 4
            + Packer.sizeOfInt(type)
            + Packer.sizeOfString(vcode)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 3);
    // Tag before the long puid.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    outPack.putByte((byte) 2);
    outPack.putInt(type);

    // Tag 3 before vcode, the last field.
    outPack.putByte((byte) 3);
    outPack.putString(vcode);

    return Dxpdata;
  }

  /*------------------------------------------------·---·
   | verifyCodeFromServer方法
   ·---·-----------------------------------------------*/

  public static byte[] __packVerifyCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
  ) {
    Packer outPack = new Packer();
    // Four fields, constant 5; same layout and tags as __packVerifyCodeWithMobile.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(puid) + 5
            + Packer.sizeOfInt(type)
            + Packer.sizeOfString(vcode)
            + Packer.sizeOfString(phone)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 4);
    // Tag before the long puid.
    outPack.putByte((byte) 2);

    outPack.putLong(puid);

    outPack.putByte((byte) 2);
    outPack.putInt(type);

    outPack.putByte((byte) 3);
    outPack.putString(vcode);

    // phone follows vcode; both carry tag 3, so only their order distinguishes them.
    outPack.putByte((byte) 3);
    outPack.putString(phone);

    return Dxpdata;
  }

  /**
   * Boolean unpacker with the same steps as __unpackVerifyCodeWithMobile: transport code, leading
   * int, then one field tagged 1.
   */
  public static int __unpackVerifyCodeFromServer(
      ResponseNode responseNode,
      BooleanHolder holder
  ) {
    if (0 != responseNode.getRetcode()) {
      return responseNode.getRetcode();
    }

    Packer inpack = new Packer();
    inpack.setInBuffer(responseNode.getRspdata());

    // Returned when the leading int is unreadable, or when the body after it is broken and that
    // int was 0.
    int Dxpmatched = -90006;
    int retcode;

    try {
      retcode = inpack.getInt();
    } catch (PackException e) {
      return Dxpmatched;
    }

    try {
      // At least one field must follow the leading int.
      if (inpack.getFieldCount() < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!Packer.matchType(inpack.getFieldType().baseType, (byte) 1)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      holder.setValue(inpack.getBoolean());
      return retcode;
    } catch (PackException e) {
      // Non-zero leading int is kept as the result when the boolean field cannot be read.
      if (retcode != 0) {
        Dxpmatched = retcode;
      }
    }

    return Dxpmatched;

  }

  public int verifyCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , BooleanHolder holder
      , int timeout
      , boolean sync
  ) {
    // Packs four fields under the method name "verifyCodeFromServer" and decodes the reply's
    // boolean into holder.
    return VerificationCodeClient.__unpackVerifyCodeFromServer(
        invoke("VerificationCode", "verifyCodeFromServer",
            VerificationCodeClient.__packVerifyCodeFromServer(puid, type, vcode, phone),
            timeout, sync), holder
    );
  }

  public int verifyCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , BooleanHolder holder
  ) {
    // Default timeout 10000 and sync true.
    return verifyCodeFromServer(puid, type, vcode, phone, holder, 10000, true);
  }

  public boolean async_verifyCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , VerifyCodeFromServerCallback callback
      , int timeout
      , boolean sync
  ) {
    // Non-blocking counterpart; the reply is not decoded on this path.
    return asyncCall("VerificationCode", "verifyCodeFromServer",
        VerificationCodeClient.__packVerifyCodeFromServer(puid, type, vcode, phone),
        callback, timeout, sync);
  }

  public boolean async_verifyCodeFromServer(
      long puid // 用户id
      , int type // 业务类型
      , String vcode // 验证码
      , String phone // 手机号
      , VerifyCodeFromServerCallback callback
  ) {
    return async_verifyCodeFromServer(puid, type, vcode, phone, callback, 10000, true);
  }

  /*------------------------------------------------·---·
   | setPassword方法
   ·---·-----------------------------------------------*/

  public int setPassword(long uid, long puid, String password, int timeout, boolean sync) {
    // Packs uid, puid and password with __packSetPassword; the reply is decoded to a plain int by
    // __unpackSetPassword.
    return VerificationCodeClient.__unpackSetPassword(
        invoke("VerificationCode", "setPassword",
            VerificationCodeClient.__packSetPassword(uid, puid, password), timeout, sync)
    );
  }

  public int setPassword(long uid, long puid, String password) {
    // Default timeout 10000 and sync true.
    return setPassword(uid, puid, password, 10000, true);
  }

  public boolean async_setPassword(long uid
      , long puid
      , String password
      , SetPasswordCallback callback
      , int timeout
      , boolean sync
  ) {
    // Same packed bytes as the blocking call, sent through asyncCall with the callback.
    return asyncCall("VerificationCode", "setPassword",
        VerificationCodeClient.__packSetPassword(uid, puid, password), callback, timeout, sync);
  }

  public boolean async_setPassword(long uid
      , long puid
      , String password
      , SetPasswordCallback callback
  ) {
    return async_setPassword(uid, puid, password, callback, 10000, true);
  }

  public static byte[] __packSetPassword(long uid, long puid, String password) {
    Packer outPack = new Packer();
    // Three fields, two longs and a string, so the constant is 4, the same sizing as
    // __packVerifyPassword.
    byte[] Dxpdata = new byte[
        Packer.sizeOfLong(uid) + 4
            + Packer.sizeOfLong(puid)
            + Packer.sizeOfString(password)
    ];

    outPack.setOutBuffer(Dxpdata);

    // field count first, then a type tag before each field
    outPack.putByte((byte) 3);
    outPack.putByte((byte) 2);

    outPack.putLong(uid);

    // Both longs carry tag 2, so uid and puid are told apart only by position.
    outPack.putByte((byte) 2);
    outPack.putLong(puid);

    outPack.putByte((byte) 3);
    outPack.putString(password);

    // The whole request body, passed unchanged to invoke or asyncCall by setPassword and
    // async_setPassword.
    return Dxpdata;
  }
}
