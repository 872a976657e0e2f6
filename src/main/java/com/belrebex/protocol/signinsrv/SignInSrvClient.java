/*
 * Client stubs for the remote "SignInSrv" service, built on AaceInvoker's invoke and asyncCall.
 * Each operation has a static pack method that writes its arguments as type-tagged fields into a
 * byte array sized in advance. A static unpack method reads a ResponseNode into holders, structs
 * or lists the caller supplies. Blocking and callback overloads send the packed bytes under the
 * service and operation names. The blocking path returns a nonzero transport retcode as is,
 * otherwise the service's result code, or -90006 when that code is zero but the body fails to
 * decode. The only shared state is the instance built lazily by get().
 */
package com.belrebex.protocol.signinsrv;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.signinstruct.AppModelInfo;
import com.belrebex.protocol.signinstruct.ApproveData;
import com.belrebex.protocol.signinstruct.AutoSignRes;
import com.belrebex.protocol.signinstruct.AutomaticSignStruct;
import com.belrebex.protocol.signinstruct.DaySignIn;
import com.belrebex.protocol.signinstruct.DutyInfoTime;
import com.belrebex.protocol.signinstruct.ExceptionSignIn;
import com.belrebex.protocol.signinstruct.ExchangeDutyMonthInfo;
import com.belrebex.protocol.signinstruct.ExchangeDutyRes;
import com.belrebex.protocol.signinstruct.NewPrepareSignStruct;
import com.belrebex.protocol.signinstruct.OutSignIn;
import com.belrebex.protocol.signinstruct.PrePareSignInStruct;
import com.belrebex.protocol.signinstruct.RcvOutSignIn;
import com.belrebex.protocol.signinstruct.SignInResult;
import com.belrebex.protocol.signinstruct.SignInWithPhoneStruct;
import com.belrebex.protocol.signinstruct.SignUserIdName;
import com.belrebex.protocol.signinstruct.UserMonthInfo;
import com.belrebex.protocol.signopenapistruct.ImportSignInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

// Each packed request starts with the field count; trailing optional fields are left out by lowering it.
public class SignInSrvClient extends AaceInvoker {
  /**
   * Guards the one-time creation in get(). It is taken only when the unlocked check there finds no
   * instance yet, so after creation callers never contend on it.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * volatile so that a thread which sees a non-null value on the unlocked path of get() also sees
   * the fully constructed client. It is set once and never cleared in this class.
   */
  private static volatile SignInSrvClient uniqInstance = null;

  /**
   * Request for getOutSignRcvStatus, with the org id as its one field. The pack methods in this
   * class use these tags: 2 before putInt or putLong, 3 before putString, 1 before putBoolean, 7
   * before putDouble, 6 before a struct's packData, and 4 before a list. packSize starts at one
   * count byte plus one tag byte per field, here 1 + 1 = 2, and then adds each value's encoded
   * length.
   */
  public static byte[] __packGetOutSignRcvStatus(long orgId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 2;
      packSize += PackBuffer.longLength(orgId);
      // The array is allocated once at the computed size before any write. packSize must therefore
      // equal exactly what the put calls below produce.
      byte[] _buf = new byte[packSize];
      // From here on every put writes into _buf, which is returned as the request body.
      packBuffer.setOutBuffer(_buf);
      // Field count 1, matching the single tagged field that follows.
      packBuffer.putByte((byte) 1);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      return _buf;
  }

  /**
   * Decodes the reply to getOutSignRcvStatus into rIsOpen. Every unpack method here follows the
   * same steps. A nonzero transport retcode is returned unchanged; otherwise the method reads the
   * service's int result from the body and checks that the field count byte covers the fields
   * expected. It then checks each field's type before reading it, and turns any decoding failure
   * into -90006 unless the service already reported a nonzero result. rIsOpen is written only if
   * every check before it passes.
   */
  public static int __unpackGetOutSignRcvStatus(ResponseNode rsp, BooleanHolder rIsOpen) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      // On a nonzero retcode no body is read and rIsOpen keeps whatever it held. Callers should
      // test the return value before trusting the holder.
      if (result != 0) {
        return result;
      }

      // The body is read only after a zero retcode. One PackBuffer cursor then serves every read
      // below, in order.
      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      // The first int of the body is the service's own result. A body too short to hold it yields
      // -90006 at once, with no field read.
      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      // Fields are decoded even when that result is nonzero, so the holder can be filled alongside
      // a service error code.
      try {
        // Only a lower bound on the field count is enforced. A reply carrying more fields than
        // this client expects is still read for the first one, and the rest are left unread.
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // getFieldType consumes the next field's tag, and matchType compares its base type with 1,
        // the boolean tag. A mismatch stops decoding before the value is read.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rIsOpen.setValue(packBuffer.getBoolean());
      } catch (PackException e) {
        // A decoding failure replaces only a zero result, so a service error code wins over
        // -90006. For example, result 5 with a truncated body still returns 5, while result 0 with
        // the same body returns -90006.
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getOutSignRcvStatus(long orgId, GetOutSignRcvStatusCallback callback) {
    // The short form passes timeout 10000 and forceKeepTcp true, the same defaults every short
    // overload in this class uses.
    return async_getOutSignRcvStatus(orgId, callback, 10000, true);
  }
  /**
   * The request is packed on the calling thread before asyncCall runs, so any exception from
   * packing reaches the caller here. The boolean returned is whatever asyncCall reports, and the
   * reply goes to the callback rather than to an unpack method.
   */
  public boolean async_getOutSignRcvStatus(long orgId, GetOutSignRcvStatusCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getOutSignRcvStatus", __packGetOutSignRcvStatus(orgId), callback, timeout, forceKeepTcp);
  }

  /**
   * Blocking call with the default timeout and connection flag. It fills rIsOpen and returns the
   * code produced by the unpack step.
   */
  public int getOutSignRcvStatus(long orgId, BooleanHolder rIsOpen) {
    return getOutSignRcvStatus(orgId, rIsOpen, 10000, true);
  }
  // 普通模式
  public int getOutSignRcvStatus(long orgId, BooleanHolder rIsOpen, int timeout, boolean forceKeepTcp) {
    // invoke blocks until a ResponseNode is available; its retcode and body go straight to the
    // unpack method.
    ResponseNode rsp = invoke("SignInSrv", "getOutSignRcvStatus", __packGetOutSignRcvStatus(orgId), timeout, forceKeepTcp);
    return __unpackGetOutSignRcvStatus(rsp, rIsOpen);
  }

  /**
   * Two fields, the org id and then startId, both tagged 2. The base size of 3 is the count byte
   * plus two tag bytes.
   */
  public static byte[] __packGetRcvOutSignInList(long orgId, long startId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.longLength(startId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(startId);
      return _buf;
  }

  /**
   * Appends the decoded RcvOutSignIn entries to rRcvOutSignIn without clearing it first, so
   * reusing a list mixes old and new entries. Each element is decoded by RcvOutSignIn.unpackData
   * from the same buffer, which advances the cursor past it.
   */
  public static int __unpackGetRcvOutSignInList(ResponseNode rsp, ArrayList<RcvOutSignIn> rRcvOutSignIn) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Tag 4 marks a list; the int read next is its element count.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int rRcvOutSignInSize = packBuffer.getInt();
        // Counts from 0 up to 1024*1024*10 = 10,485,760 are accepted. For example, -1 or
        // 10,485,761 raises a length error, which becomes -90006 when the service result was 0,
        // before any capacity is reserved for that number.
        if (rRcvOutSignInSize > (1024*1024*10) || rRcvOutSignInSize < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Capacity is reserved only after the bound check has passed.
        rRcvOutSignIn.ensureCapacity(rRcvOutSignInSize);
        // If an element fails to decode, the ones already added stay in the list. The failing
        // element is not added, because add runs only after its unpackData returns.
        for (int i = 0; i < rRcvOutSignInSize; i++) {
          RcvOutSignIn rRcvOutSignIn_value = new RcvOutSignIn();
          rRcvOutSignIn_value.unpackData(packBuffer);
          rRcvOutSignIn.add(rRcvOutSignIn_value);
        }
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getRcvOutSignInList(long orgId, long startId, GetRcvOutSignInListCallback callback) {
    return async_getRcvOutSignInList(orgId, startId, callback, 10000, true);
  }
  public boolean async_getRcvOutSignInList(long orgId, long startId, GetRcvOutSignInListCallback callback, int timeout, boolean forceKeepTcp) {
    // Both ids are packed at once, and the decoded list is never filled by this overload; the
    // reply goes to the callback.
    return asyncCall("SignInSrv", "getRcvOutSignInList", __packGetRcvOutSignInList(orgId, startId), callback, timeout, forceKeepTcp);
  }

  public int getRcvOutSignInList(long orgId, long startId, ArrayList<RcvOutSignIn> rRcvOutSignIn) {
    return getRcvOutSignInList(orgId, startId, rRcvOutSignIn, 10000, true);
  }
  // 普通模式
  public int getRcvOutSignInList(long orgId, long startId, ArrayList<RcvOutSignIn> rRcvOutSignIn, int timeout, boolean forceKeepTcp) {
    // Blocks for the reply, then appends the entries to the caller's list.
    ResponseNode rsp = invoke("SignInSrv", "getRcvOutSignInList", __packGetRcvOutSignInList(orgId, startId), timeout, forceKeepTcp);
    return __unpackGetRcvOutSignInList(rsp, rRcvOutSignIn);
  }

  /**
   * Three fields: the org id (tag 2), then userId and day (tag 3 each), so the base size is 4.
   * Each string is measured with stringLength and written with putString, and the two must agree
   * for the array size to hold.
   */
  public static byte[] __packIsUserAllowedCover(long orgId, String userId, String day) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += PackBuffer.stringLength(day);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 3);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(day);
      return _buf;
  }

  /**
   * Needs at least two fields: a boolean into rCanCover, then an int into rTimes. If the second
   * field's type does not match, rCanCover is already set while rTimes is untouched, and the call
   * returns -90006 when the service result was 0.
   */
  public static int __unpackIsUserAllowedCover(ResponseNode rsp, BooleanHolder rCanCover, IntHolder rTimes) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        // A reply with only one field fails here before either holder is written.
        if (packBuffer.getByte() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rCanCover.setValue(packBuffer.getBoolean());
        // Tag 2 is checked before an int read here; elsewhere in this class the same tag also
        // precedes longs.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rTimes.setValue(packBuffer.getInt());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_isUserAllowedCover(long orgId, String userId, String day, IsUserAllowedCoverCallback callback) {
    return async_isUserAllowedCover(orgId, userId, day, callback, 10000, true);
  }
  public boolean async_isUserAllowedCover(long orgId, String userId, String day, IsUserAllowedCoverCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "isUserAllowedCover", __packIsUserAllowedCover(orgId, userId, day), callback, timeout, forceKeepTcp);
  }

  public int isUserAllowedCover(long orgId, String userId, String day, BooleanHolder rCanCover, IntHolder rTimes) {
    return isUserAllowedCover(orgId, userId, day, rCanCover, rTimes, 10000, true);
  }
  // 普通模式
  public int isUserAllowedCover(long orgId, String userId, String day, BooleanHolder rCanCover, IntHolder rTimes, int timeout, boolean forceKeepTcp) {
    // Blocks for the reply and fills both holders on success.
    ResponseNode rsp = invoke("SignInSrv", "isUserAllowedCover", __packIsUserAllowedCover(orgId, userId, day), timeout, forceKeepTcp);
    return __unpackIsUserAllowedCover(rsp, rCanCover, rTimes);
  }

  /**
   * The org id plus the string extra, giving count 2 and base size 3.
   */
  public static byte[] __packGetUserMonthSignInStatus(long orgId, String extra) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(extra);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(extra);
      return _buf;
  }

  /**
   * Decodes a list of plain ints into rMonthSignInList, appending to what it already holds. Each
   * element is read directly with getInt rather than through a struct's unpackData.
   */
  public static int __unpackGetUserMonthSignInStatus(ResponseNode rsp, ArrayList<Integer> rMonthSignInList) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int rMonthSignInListSize = packBuffer.getInt();
        // Same bounds as the other lists: 0 to 10,485,760 elements, otherwise a length error.
        if (rMonthSignInListSize > (1024*1024*10) || rMonthSignInListSize < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        rMonthSignInList.ensureCapacity(rMonthSignInListSize);
        for (int i = 0; i < rMonthSignInListSize; i++) {
          // Each int is boxed into an Integer before being appended.
          rMonthSignInList.add(new Integer(packBuffer.getInt()));
        }
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserMonthSignInStatus(long orgId, String extra, GetUserMonthSignInStatusCallback callback) {
    return async_getUserMonthSignInStatus(orgId, extra, callback, 10000, true);
  }
  public boolean async_getUserMonthSignInStatus(long orgId, String extra, GetUserMonthSignInStatusCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserMonthSignInStatus", __packGetUserMonthSignInStatus(orgId, extra), callback, timeout, forceKeepTcp);
  }

  public int getUserMonthSignInStatus(long orgId, String extra, ArrayList<Integer> rMonthSignInList) {
    return getUserMonthSignInStatus(orgId, extra, rMonthSignInList, 10000, true);
  }
  // 普通模式
  public int getUserMonthSignInStatus(long orgId, String extra, ArrayList<Integer> rMonthSignInList, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserMonthSignInStatus", __packGetUserMonthSignInStatus(orgId, extra), timeout, forceKeepTcp);
    return __unpackGetUserMonthSignInStatus(rsp, rMonthSignInList);
  }

  /**
   * Four fields in order: the org id (tag 2), latitude and longitude as doubles (tag 7), and the
   * address string (tag 3). The count byte is 4 and the base size 5. Swapping the two coordinates
   * still packs without error, as they share a type.
   */
  public static byte[] __packPrepareSignIn(long orgId, double latitude, double longitude, String addr) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 5;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.doubleLength(latitude);
      packSize += PackBuffer.doubleLength(longitude);
      packSize += PackBuffer.stringLength(addr);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 4);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 7);
      packBuffer.putDouble(latitude);
      packBuffer.putByte((byte) 7);
      packBuffer.putDouble(longitude);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(addr);
      return _buf;
  }

  /**
   * Reads one struct field (tag 6) into the caller's PrePareSignInStruct through its own
   * unpackData, which moves the shared cursor past the struct.
   */
  public static int __unpackPrepareSignIn(ResponseNode rsp, PrePareSignInStruct rPrePare) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Tag 6 marks a nested struct. Its inner fields are read by the struct's unpackData, not
        // checked here.
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rPrePare == null) {
          rPrePare = new PrePareSignInStruct();
        }
        rPrePare.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_prepareSignIn(long orgId, double latitude, double longitude, String addr, PrepareSignInCallback callback) {
    return async_prepareSignIn(orgId, latitude, longitude, addr, callback, 10000, true);
  }
  public boolean async_prepareSignIn(long orgId, double latitude, double longitude, String addr, PrepareSignInCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "prepareSignIn", __packPrepareSignIn(orgId, latitude, longitude, addr), callback, timeout, forceKeepTcp);
  }

  public int prepareSignIn(long orgId, double latitude, double longitude, String addr, PrePareSignInStruct rPrePare) {
    return prepareSignIn(orgId, latitude, longitude, addr, rPrePare, 10000, true);
  }
  // 普通模式
  public int prepareSignIn(long orgId, double latitude, double longitude, String addr, PrePareSignInStruct rPrePare, int timeout, boolean forceKeepTcp) {
    // Blocks for the reply and leaves the decoded struct in rPrePare. rPrePare is left as it was
    // when the retcode is nonzero.
    ResponseNode rsp = invoke("SignInSrv", "prepareSignIn", __packPrepareSignIn(orgId, latitude, longitude, addr), timeout, forceKeepTcp);
    return __unpackPrepareSignIn(rsp, rPrePare);
  }

  /**
   * The org id and placeItemId, giving count 2 and a base of 3 bytes.
   */
  public static byte[] __packNewPrepareSignIn(long orgId, String placeItemId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(placeItemId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(placeItemId);
      return _buf;
  }

  /**
   * Same single-struct reply shape as prepareSignIn, decoded into a NewPrepareSignStruct the
   * caller supplies.
   */
  public static int __unpackNewPrepareSignIn(ResponseNode rsp, NewPrepareSignStruct rPrePare) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rPrePare == null) {
          rPrePare = new NewPrepareSignStruct();
        }
        rPrePare.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_newPrepareSignIn(long orgId, String placeItemId, NewPrepareSignInCallback callback) {
    return async_newPrepareSignIn(orgId, placeItemId, callback, 10000, true);
  }
  public boolean async_newPrepareSignIn(long orgId, String placeItemId, NewPrepareSignInCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "newPrepareSignIn", __packNewPrepareSignIn(orgId, placeItemId), callback, timeout, forceKeepTcp);
  }

  public int newPrepareSignIn(long orgId, String placeItemId, NewPrepareSignStruct rPrePare) {
    return newPrepareSignIn(orgId, placeItemId, rPrePare, 10000, true);
  }
  // 普通模式
  public int newPrepareSignIn(long orgId, String placeItemId, NewPrepareSignStruct rPrePare, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "newPrepareSignIn", __packNewPrepareSignIn(orgId, placeItemId), timeout, forceKeepTcp);
    return __unpackNewPrepareSignIn(rsp, rPrePare);
  }

  /**
   * The org id, userId and yearmonth, all always written. Unlike getUserMonthInfo, an empty
   * yearmonth is still sent as a field here.
   */
  public static byte[] __packGetUserExchangeDutyMonthInfo(long orgId, String userId, String yearmonth) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += PackBuffer.stringLength(yearmonth);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 3);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(yearmonth);
      return _buf;
  }

  /**
   * Decodes one ExchangeDutyMonthInfo struct. The count must be at least 1 and the field must
   * carry tag 6.
   */
  public static int __unpackGetUserExchangeDutyMonthInfo(ResponseNode rsp, ExchangeDutyMonthInfo rExchangeDutyMonth) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rExchangeDutyMonth == null) {
          rExchangeDutyMonth = new ExchangeDutyMonthInfo();
        }
        rExchangeDutyMonth.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserExchangeDutyMonthInfo(long orgId, String userId, String yearmonth, GetUserExchangeDutyMonthInfoCallback callback) {
    return async_getUserExchangeDutyMonthInfo(orgId, userId, yearmonth, callback, 10000, true);
  }
  public boolean async_getUserExchangeDutyMonthInfo(long orgId, String userId, String yearmonth, GetUserExchangeDutyMonthInfoCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserExchangeDutyMonthInfo", __packGetUserExchangeDutyMonthInfo(orgId, userId, yearmonth), callback, timeout, forceKeepTcp);
  }

  public int getUserExchangeDutyMonthInfo(long orgId, String userId, String yearmonth, ExchangeDutyMonthInfo rExchangeDutyMonth) {
    return getUserExchangeDutyMonthInfo(orgId, userId, yearmonth, rExchangeDutyMonth, 10000, true);
  }
  // 普通模式
  public int getUserExchangeDutyMonthInfo(long orgId, String userId, String yearmonth, ExchangeDutyMonthInfo rExchangeDutyMonth, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserExchangeDutyMonthInfo", __packGetUserExchangeDutyMonthInfo(orgId, userId, yearmonth), timeout, forceKeepTcp);
    return __unpackGetUserExchangeDutyMonthInfo(rsp, rExchangeDutyMonth);
  }

  /**
   * Four fields: the org id, userId, and two doubles for the position. That gives count 4 and base
   * size 5.
   */
  public static byte[] __packAutoSignCheck(long orgId, String userId, double latitude, double longtitude) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 5;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += PackBuffer.doubleLength(latitude);
      packSize += PackBuffer.doubleLength(longtitude);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 4);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 7);
      packBuffer.putDouble(latitude);
      packBuffer.putByte((byte) 7);
      packBuffer.putDouble(longtitude);
      return _buf;
  }

  /**
   * Two tag-2 fields in order: an int into rResult, then a long into rSignId. Both carry the same
   * tag, so the order of reads is all that tells them apart.
   */
  public static int __unpackAutoSignCheck(ResponseNode rsp, IntHolder rResult, LongHolder rSignId) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        // A one-field reply fails here before rResult is touched.
        if (packBuffer.getByte() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rResult.setValue(packBuffer.getInt());
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rSignId.setValue(packBuffer.getLong());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_autoSignCheck(long orgId, String userId, double latitude, double longtitude, AutoSignCheckCallback callback) {
    return async_autoSignCheck(orgId, userId, latitude, longtitude, callback, 10000, true);
  }
  public boolean async_autoSignCheck(long orgId, String userId, double latitude, double longtitude, AutoSignCheckCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "autoSignCheck", __packAutoSignCheck(orgId, userId, latitude, longtitude), callback, timeout, forceKeepTcp);
  }

  public int autoSignCheck(long orgId, String userId, double latitude, double longtitude, IntHolder rResult, LongHolder rSignId) {
    return autoSignCheck(orgId, userId, latitude, longtitude, rResult, rSignId, 10000, true);
  }
  // 普通模式
  public int autoSignCheck(long orgId, String userId, double latitude, double longtitude, IntHolder rResult, LongHolder rSignId, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "autoSignCheck", __packAutoSignCheck(orgId, userId, latitude, longtitude), timeout, forceKeepTcp);
    return __unpackAutoSignCheck(rsp, rResult, rSignId);
  }

  /**
   * The org id and userId, giving count 2 and base size 3.
   */
  public static byte[] __packGetUserAbsentCount(long orgId, String userId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      return _buf;
  }

  /**
   * Reads an int into rCount, then a string into rDetail. A type mismatch on the string leaves
   * rCount set and rDetail unchanged.
   */
  public static int __unpackGetUserAbsentCount(ResponseNode rsp, IntHolder rCount, StringHolder rDetail) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rCount.setValue(packBuffer.getInt());
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rDetail.setValue(packBuffer.getString());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserAbsentCount(long orgId, String userId, GetUserAbsentCountCallback callback) {
    return async_getUserAbsentCount(orgId, userId, callback, 10000, true);
  }
  public boolean async_getUserAbsentCount(long orgId, String userId, GetUserAbsentCountCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserAbsentCount", __packGetUserAbsentCount(orgId, userId), callback, timeout, forceKeepTcp);
  }

  public int getUserAbsentCount(long orgId, String userId, IntHolder rCount, StringHolder rDetail) {
    return getUserAbsentCount(orgId, userId, rCount, rDetail, 10000, true);
  }
  // 普通模式
  public int getUserAbsentCount(long orgId, String userId, IntHolder rCount, StringHolder rDetail, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserAbsentCount", __packGetUserAbsentCount(orgId, userId), timeout, forceKeepTcp);
    return __unpackGetUserAbsentCount(rsp, rCount, rDetail);
  }

  /**
   * Four fields: the org id and three strings, userId, days and desc, in that order. The base size
   * is 5.
   */
  public static byte[] __packIsUserAllowedExchangeDuty(long orgId, String userId, String days, String desc) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 5;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += PackBuffer.stringLength(days);
      packSize += PackBuffer.stringLength(desc);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 4);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(days);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(desc);
      return _buf;
  }

  /**
   * Reads one ExchangeDutyRes struct; the count must be at least 1.
   */
  public static int __unpackIsUserAllowedExchangeDuty(ResponseNode rsp, ExchangeDutyRes rRes) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rRes == null) {
          rRes = new ExchangeDutyRes();
        }
        rRes.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_isUserAllowedExchangeDuty(long orgId, String userId, String days, String desc, IsUserAllowedExchangeDutyCallback callback) {
    return async_isUserAllowedExchangeDuty(orgId, userId, days, desc, callback, 10000, true);
  }
  public boolean async_isUserAllowedExchangeDuty(long orgId, String userId, String days, String desc, IsUserAllowedExchangeDutyCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "isUserAllowedExchangeDuty", __packIsUserAllowedExchangeDuty(orgId, userId, days, desc), callback, timeout, forceKeepTcp);
  }

  public int isUserAllowedExchangeDuty(long orgId, String userId, String days, String desc, ExchangeDutyRes rRes) {
    return isUserAllowedExchangeDuty(orgId, userId, days, desc, rRes, 10000, true);
  }
  // 普通模式
  public int isUserAllowedExchangeDuty(long orgId, String userId, String days, String desc, ExchangeDutyRes rRes, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "isUserAllowedExchangeDuty", __packIsUserAllowedExchangeDuty(orgId, userId, days, desc), timeout, forceKeepTcp);
    return __unpackIsUserAllowedExchangeDuty(rsp, rRes);
  }

  /**
   * The org id, userId and the exceptionSignIn struct (tag 6). The struct reports its own encoded
   * length through size(), which must match what its packData writes. exceptionSignIn must be
   * non-null, since size() is called on it.
   */
  public static byte[] __packAddSignReason(long orgId, String userId, ExceptionSignIn exceptionSignIn) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += exceptionSignIn.size();
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 3);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 6);
      exceptionSignIn.packData(packBuffer);
      return _buf;
  }

  /**
   * This reply carries no output fields. After a zero retcode only the service's result int is
   * read and returned, with no field count check, so any further body bytes are ignored. A body
   * too short for the int gives -90006.
   */
  public static int __unpackAddSignReason(ResponseNode rsp) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        // Returned directly, so a nonzero service result passes through unchanged.
        return packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }
  }

  // 异步模式
  public boolean async_addSignReason(long orgId, String userId, ExceptionSignIn exceptionSignIn, AddSignReasonCallback callback) {
    return async_addSignReason(orgId, userId, exceptionSignIn, callback, 10000, true);
  }
  public boolean async_addSignReason(long orgId, String userId, ExceptionSignIn exceptionSignIn, AddSignReasonCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "addSignReason", __packAddSignReason(orgId, userId, exceptionSignIn), callback, timeout, forceKeepTcp);
  }

  /**
   * Blocking form with no output arguments; the return code is the only result.
   */
  public int addSignReason(long orgId, String userId, ExceptionSignIn exceptionSignIn) {
    return addSignReason(orgId, userId, exceptionSignIn, 10000, true);
  }
  // 普通模式
  public int addSignReason(long orgId, String userId, ExceptionSignIn exceptionSignIn, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "addSignReason", __packAddSignReason(orgId, userId, exceptionSignIn), timeout, forceKeepTcp);
    return __unpackAddSignReason(rsp);
  }

  /**
   * extra and userType are always sent, while outExt is sent only when it is not the empty string.
   * For example, outExt "" gives count 3 and a packSize of 4 plus the lengths of the org id, extra
   * and userType. A non-empty outExt gives count 4, one more tag byte, and its string length.
   */
  public static byte[] __packGetUserDaySignIn(long orgId, String extra, int userType, String outExt) {
      PackBuffer packBuffer = new PackBuffer();
      byte type;
      // Only the exact empty string drops the field; any other value, whitespace included, is
      // written.
      if ("".equals(outExt)) {
        type = 3;
      } else {
        type = 4;
      }
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(extra);
      packSize += PackBuffer.intLength(userType);
      // The fourth field's tag byte and string length are added only when it is sent. This check
      // must stay in step with the matching write below, or the array size will not match the
      // bytes written.
      if (type != 3) {
        packSize++;
        packSize += PackBuffer.stringLength(outExt);
      }
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte(type);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(extra);
      // userType is an int but carries tag 2, like the longs.
      packBuffer.putByte((byte) 2);
      packBuffer.putInt(userType);
      if (type != 3) {
        packBuffer.putByte((byte) 3);
        packBuffer.putString(outExt);
      }
      return _buf;
  }

  /**
   * Decodes one DaySignIn struct into rDaySignInDetail after the result and count checks.
   */
  public static int __unpackGetUserDaySignIn(ResponseNode rsp, DaySignIn rDaySignInDetail) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rDaySignInDetail == null) {
          rDaySignInDetail = new DaySignIn();
        }
        rDaySignInDetail.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserDaySignIn(long orgId, String extra, int userType, String outExt, GetUserDaySignInCallback callback) {
    return async_getUserDaySignIn(orgId, extra, userType, outExt, callback, 10000, true);
  }
  public boolean async_getUserDaySignIn(long orgId, String extra, int userType, String outExt, GetUserDaySignInCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserDaySignIn", __packGetUserDaySignIn(orgId, extra, userType, outExt), callback, timeout, forceKeepTcp);
  }

  public int getUserDaySignIn(long orgId, String extra, int userType, String outExt, DaySignIn rDaySignInDetail) {
    return getUserDaySignIn(orgId, extra, userType, outExt, rDaySignInDetail, 10000, true);
  }
  // 普通模式
  public int getUserDaySignIn(long orgId, String extra, int userType, String outExt, DaySignIn rDaySignInDetail, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserDaySignIn", __packGetUserDaySignIn(orgId, extra, userType, outExt), timeout, forceKeepTcp);
    return __unpackGetUserDaySignIn(rsp, rDaySignInDetail);
  }

  /**
   * The org id plus a list of ImportSignInfo structs. The list is written as tag 4, element tag 6,
   * an int count, then each element's packData. The base size of 4 covers the count byte, the org
   * id's tag, the list tag and the element tag. The list must not change size between the sizing
   * loop and the writing loop, because the array is allocated from the first.
   */
  public static byte[] __packAddUserSignDataBatch(long orgId, ArrayList<ImportSignInfo> signInfos) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      // A null list costs one byte, written below as a single zero byte in place of the int count.
      // An empty non-null list costs intLength(0) instead.
      if (signInfos == null) {
        packSize++;
      } else {
        packSize += PackBuffer.intLength(signInfos.size());
        for (int i = 0; i < signInfos.size(); i++) {
          // Each element adds its own size(). Elements must be non-null, since size() and packData
          // are called on each.
          packSize += signInfos.get(i).size();
        }
      }
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      // List tag followed by the element type tag 6, then the count.
      packBuffer.putByte((byte) 4);
      packBuffer.putByte((byte) 6);
      if (signInfos == null) {
        packBuffer.putByte((byte) 0);
      } else {
        packBuffer.putInt(signInfos.size());
        for (int i = 0; i < signInfos.size(); i++) {
          signInfos.get(i).packData(packBuffer);
        }
      }
      return _buf;
  }

  /**
   * Result-only reply, as for addSignReason: the service's int result is the return value.
   */
  public static int __unpackAddUserSignDataBatch(ResponseNode rsp) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        return packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }
  }

  // 异步模式
  public boolean async_addUserSignDataBatch(long orgId, ArrayList<ImportSignInfo> signInfos, AddUserSignDataBatchCallback callback) {
    return async_addUserSignDataBatch(orgId, signInfos, callback, 10000, true);
  }
  public boolean async_addUserSignDataBatch(long orgId, ArrayList<ImportSignInfo> signInfos, AddUserSignDataBatchCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "addUserSignDataBatch", __packAddUserSignDataBatch(orgId, signInfos), callback, timeout, forceKeepTcp);
  }

  public int addUserSignDataBatch(long orgId, ArrayList<ImportSignInfo> signInfos) {
    return addUserSignDataBatch(orgId, signInfos, 10000, true);
  }
  // 普通模式
  public int addUserSignDataBatch(long orgId, ArrayList<ImportSignInfo> signInfos, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "addUserSignDataBatch", __packAddUserSignDataBatch(orgId, signInfos), timeout, forceKeepTcp);
    return __unpackAddUserSignDataBatch(rsp);
  }

  /**
   * A single field, the org id, giving count 1 and base size 2.
   */
  public static byte[] __packGetOutSideSignInInformedList(long orgId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 2;
      packSize += PackBuffer.longLength(orgId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 1);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      return _buf;
  }

  /**
   * Appends SignUserIdName entries decoded one after another, bounded to 0..10,485,760 entries
   * like the other lists.
   */
  public static int __unpackGetOutSideSignInInformedList(ResponseNode rsp, ArrayList<SignUserIdName> rUserSignUserIdName) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int rUserSignUserIdNameSize = packBuffer.getInt();
        if (rUserSignUserIdNameSize > (1024*1024*10) || rUserSignUserIdNameSize < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        rUserSignUserIdName.ensureCapacity(rUserSignUserIdNameSize);
        for (int i = 0; i < rUserSignUserIdNameSize; i++) {
          SignUserIdName rUserSignUserIdName_value = new SignUserIdName();
          rUserSignUserIdName_value.unpackData(packBuffer);
          rUserSignUserIdName.add(rUserSignUserIdName_value);
        }
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getOutSideSignInInformedList(long orgId, GetOutSideSignInInformedListCallback callback) {
    return async_getOutSideSignInInformedList(orgId, callback, 10000, true);
  }
  public boolean async_getOutSideSignInInformedList(long orgId, GetOutSideSignInInformedListCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getOutSideSignInInformedList", __packGetOutSideSignInInformedList(orgId), callback, timeout, forceKeepTcp);
  }

  public int getOutSideSignInInformedList(long orgId, ArrayList<SignUserIdName> rUserSignUserIdName) {
    return getOutSideSignInInformedList(orgId, rUserSignUserIdName, 10000, true);
  }
  // 普通模式
  public int getOutSideSignInInformedList(long orgId, ArrayList<SignUserIdName> rUserSignUserIdName, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getOutSideSignInInformedList", __packGetOutSideSignInInformedList(orgId), timeout, forceKeepTcp);
    return __unpackGetOutSideSignInInformedList(rsp, rUserSignUserIdName);
  }

  /**
   * The field count depends on signType and appModelInfo. When signType is 12 it is not written,
   * giving 3 fields, or 2 when appModelInfo is also null. Any other signType sends all 4 fields,
   * and then appModelInfo must be non-null, since its size() and packData are called. phoneStruct
   * and exceptionSignIn are always sent and must be non-null.
   */
  public static byte[] __packSignInWithPlaceEx(SignInWithPhoneStruct phoneStruct, ExceptionSignIn exceptionSignIn, AppModelInfo appModelInfo, int signType) {
      PackBuffer packBuffer = new PackBuffer();
      byte type;
      // For example, signType 12 with appModelInfo null gives type 2 and a packSize of 3 plus both
      // struct sizes. signType 7 with appModelInfo present gives type 4, adding a tag and size()
      // for appModelInfo plus a tag and intLength(7) for signType.
      if (signType == 12) {
        type = 3;
        if (appModelInfo == null) {
          type--;
        }
      } else {
        type = 4;
      }
      // The base of 3 is the count byte and the tags of the two structs that are always written.
      int packSize = 3;
      packSize += phoneStruct.size();
      packSize += exceptionSignIn.size();
      if (type != 2) {
        packSize++;
        packSize += appModelInfo.size();
        if (type != 3) {
          packSize++;
          packSize += PackBuffer.intLength(signType);
        }
      }
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte(type);
      packBuffer.putByte((byte) 6);
      phoneStruct.packData(packBuffer);
      packBuffer.putByte((byte) 6);
      exceptionSignIn.packData(packBuffer);
      // Fields are dropped only from the end. Because signType follows appModelInfo, sending
      // signType also means sending appModelInfo.
      if (type != 2) {
        packBuffer.putByte((byte) 6);
        appModelInfo.packData(packBuffer);
        if (type != 3) {
          packBuffer.putByte((byte) 2);
          packBuffer.putInt(signType);
        }
      }
      return _buf;
  }

  /**
   * Needs at least two fields: a string into rSignId, then a SignInResult struct. A failure inside
   * the struct leaves rSignId already set.
   */
  public static int __unpackSignInWithPlaceEx(ResponseNode rsp, StringHolder rSignId, SignInResult rResult) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The sign id arrives as a string here, whereas autoSignCheck reads its sign id as a long.
        rSignId.setValue(packBuffer.getString());
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rResult == null) {
          rResult = new SignInResult();
        }
        rResult.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_signInWithPlaceEx(SignInWithPhoneStruct phoneStruct, ExceptionSignIn exceptionSignIn, AppModelInfo appModelInfo, int signType, SignInWithPlaceExCallback callback) {
    return async_signInWithPlaceEx(phoneStruct, exceptionSignIn, appModelInfo, signType, callback, 10000, true);
  }
  public boolean async_signInWithPlaceEx(SignInWithPhoneStruct phoneStruct, ExceptionSignIn exceptionSignIn, AppModelInfo appModelInfo, int signType, SignInWithPlaceExCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "signInWithPlaceEx", __packSignInWithPlaceEx(phoneStruct, exceptionSignIn, appModelInfo, signType), callback, timeout, forceKeepTcp);
  }

  public int signInWithPlaceEx(SignInWithPhoneStruct phoneStruct, ExceptionSignIn exceptionSignIn, AppModelInfo appModelInfo, int signType, StringHolder rSignId, SignInResult rResult) {
    return signInWithPlaceEx(phoneStruct, exceptionSignIn, appModelInfo, signType, rSignId, rResult, 10000, true);
  }
  // 普通模式
  public int signInWithPlaceEx(SignInWithPhoneStruct phoneStruct, ExceptionSignIn exceptionSignIn, AppModelInfo appModelInfo, int signType, StringHolder rSignId, SignInResult rResult, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "signInWithPlaceEx", __packSignInWithPlaceEx(phoneStruct, exceptionSignIn, appModelInfo, signType), timeout, forceKeepTcp);
    return __unpackSignInWithPlaceEx(rsp, rSignId, rResult);
  }

  /**
   * The org id (tag 2) and dutyId as an int (tag 2), giving count 2 and base size 3.
   */
  public static byte[] __packSetUserDayDuty(long orgId, int dutyId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.intLength(dutyId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 2);
      packBuffer.putInt(dutyId);
      return _buf;
  }

  /**
   * Reads a single int into rDutyId. The value is taken from the reply, not copied from the dutyId
   * argument.
   */
  public static int __unpackSetUserDayDuty(ResponseNode rsp, IntHolder rDutyId) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rDutyId.setValue(packBuffer.getInt());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_setUserDayDuty(long orgId, int dutyId, SetUserDayDutyCallback callback) {
    return async_setUserDayDuty(orgId, dutyId, callback, 10000, true);
  }
  public boolean async_setUserDayDuty(long orgId, int dutyId, SetUserDayDutyCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "setUserDayDuty", __packSetUserDayDuty(orgId, dutyId), callback, timeout, forceKeepTcp);
  }

  public int setUserDayDuty(long orgId, int dutyId, IntHolder rDutyId) {
    return setUserDayDuty(orgId, dutyId, rDutyId, 10000, true);
  }
  // 普通模式
  public int setUserDayDuty(long orgId, int dutyId, IntHolder rDutyId, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "setUserDayDuty", __packSetUserDayDuty(orgId, dutyId), timeout, forceKeepTcp);
    return __unpackSetUserDayDuty(rsp, rDutyId);
  }

  /**
   * flag is always sent, and extFlag is sent only when false. With extFlag true the count is 2 and
   * the field is left off; with extFlag false the count is 3 and false is written as the third
   * field.
   */
  public static byte[] __packAutomaticSign(AutomaticSignStruct signStruct, boolean flag, boolean extFlag) {
      PackBuffer packBuffer = new PackBuffer();
      byte type;
      if (extFlag) {
        type = 2;
      } else {
        type = 3;
      }
      // The base of 4 is the count byte, the struct tag, the flag tag and flag's value, which this
      // code counts as 1 byte. For example, extFlag false gives 4 + signStruct.size() + 2, the
      // extra 2 being extFlag's tag and byte.
      int packSize = 4;
      packSize += signStruct.size();
      if (type != 2) {
        packSize++;
        packSize += 1;
      }
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte(type);
      packBuffer.putByte((byte) 6);
      signStruct.packData(packBuffer);
      // Tag 1 marks the boolean.
      packBuffer.putByte((byte) 1);
      packBuffer.putBoolean(flag);
      // Written only when extFlag is false, so the value put here is always false.
      if (type != 2) {
        packBuffer.putByte((byte) 1);
        packBuffer.putBoolean(extFlag);
      }
      return _buf;
  }

  /**
   * Reads an int into rType, then a long into rId. Both are tagged 2 and told apart only by order,
   * and the count must be at least 2.
   */
  public static int __unpackAutomaticSign(ResponseNode rsp, IntHolder rType, LongHolder rId) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rType.setValue(packBuffer.getInt());
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rId.setValue(packBuffer.getLong());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_automaticSign(AutomaticSignStruct signStruct, boolean flag, boolean extFlag, AutomaticSignCallback callback) {
    return async_automaticSign(signStruct, flag, extFlag, callback, 10000, true);
  }
  public boolean async_automaticSign(AutomaticSignStruct signStruct, boolean flag, boolean extFlag, AutomaticSignCallback callback, int timeout, boolean forceKeepTcp) {
    // The request is packed at once; the type and id arrive through the callback.
    return asyncCall("SignInSrv", "automaticSign", __packAutomaticSign(signStruct, flag, extFlag), callback, timeout, forceKeepTcp);
  }

  public int automaticSign(AutomaticSignStruct signStruct, boolean flag, boolean extFlag, IntHolder rType, LongHolder rId) {
    return automaticSign(signStruct, flag, extFlag, rType, rId, 10000, true);
  }
  // 普通模式
  public int automaticSign(AutomaticSignStruct signStruct, boolean flag, boolean extFlag, IntHolder rType, LongHolder rId, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "automaticSign", __packAutomaticSign(signStruct, flag, extFlag), timeout, forceKeepTcp);
    return __unpackAutomaticSign(rsp, rType, rId);
  }

  /**
   * The org id only, giving count 1.
   */
  public static byte[] __packIsSignCoverClosed(long orgId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 2;
      packSize += PackBuffer.longLength(orgId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 1);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      return _buf;
  }

  /**
   * Reads one boolean into rIsClosed. If a check fails before the read, it is left as it was.
   */
  public static int __unpackIsSignCoverClosed(ResponseNode rsp, BooleanHolder rIsClosed) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rIsClosed.setValue(packBuffer.getBoolean());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_isSignCoverClosed(long orgId, IsSignCoverClosedCallback callback) {
    return async_isSignCoverClosed(orgId, callback, 10000, true);
  }
  public boolean async_isSignCoverClosed(long orgId, IsSignCoverClosedCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "isSignCoverClosed", __packIsSignCoverClosed(orgId), callback, timeout, forceKeepTcp);
  }

  public int isSignCoverClosed(long orgId, BooleanHolder rIsClosed) {
    return isSignCoverClosed(orgId, rIsClosed, 10000, true);
  }
  // 普通模式
  public int isSignCoverClosed(long orgId, BooleanHolder rIsClosed, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "isSignCoverClosed", __packIsSignCoverClosed(orgId), timeout, forceKeepTcp);
    return __unpackIsSignCoverClosed(rsp, rIsClosed);
  }

  /**
   * The org id only; same layout as the other one-field requests.
   */
  public static byte[] __packGetOrgAutoSignStatus(long orgId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 2;
      packSize += PackBuffer.longLength(orgId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 1);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      return _buf;
  }

  /**
   * Reads one int into rCurrentVersion.
   */
  public static int __unpackGetOrgAutoSignStatus(ResponseNode rsp, IntHolder rCurrentVersion) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rCurrentVersion.setValue(packBuffer.getInt());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getOrgAutoSignStatus(long orgId, GetOrgAutoSignStatusCallback callback) {
    return async_getOrgAutoSignStatus(orgId, callback, 10000, true);
  }
  public boolean async_getOrgAutoSignStatus(long orgId, GetOrgAutoSignStatusCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getOrgAutoSignStatus", __packGetOrgAutoSignStatus(orgId), callback, timeout, forceKeepTcp);
  }

  public int getOrgAutoSignStatus(long orgId, IntHolder rCurrentVersion) {
    return getOrgAutoSignStatus(orgId, rCurrentVersion, 10000, true);
  }
  // 普通模式
  public int getOrgAutoSignStatus(long orgId, IntHolder rCurrentVersion, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getOrgAutoSignStatus", __packGetOrgAutoSignStatus(orgId), timeout, forceKeepTcp);
    return __unpackGetOrgAutoSignStatus(rsp, rCurrentVersion);
  }

  /**
   * A single struct field. The base size of 2 is the count byte and the struct's tag, plus
   * whatever size() reports. signStruct must be non-null.
   */
  public static byte[] __packNewAutomaticSign(AutomaticSignStruct signStruct) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 2;
      packSize += signStruct.size();
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 1);
      packBuffer.putByte((byte) 6);
      signStruct.packData(packBuffer);
      return _buf;
  }

  /**
   * Needs at least three fields: an int into rType, a long into rId, then an AutoSignRes struct.
   * Each holder is set as soon as its field is read, so a failure on a later field leaves the
   * earlier ones filled.
   */
  public static int __unpackNewAutomaticSign(ResponseNode rsp, IntHolder rType, LongHolder rId, AutoSignRes rRes) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        // A count of 2 fails here, as all three fields are required.
        if (packBuffer.getByte() < 3) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rType.setValue(packBuffer.getInt());
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rId.setValue(packBuffer.getLong());
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rRes == null) {
          rRes = new AutoSignRes();
        }
        rRes.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_newAutomaticSign(AutomaticSignStruct signStruct, NewAutomaticSignCallback callback) {
    return async_newAutomaticSign(signStruct, callback, 10000, true);
  }
  public boolean async_newAutomaticSign(AutomaticSignStruct signStruct, NewAutomaticSignCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "newAutomaticSign", __packNewAutomaticSign(signStruct), callback, timeout, forceKeepTcp);
  }

  public int newAutomaticSign(AutomaticSignStruct signStruct, IntHolder rType, LongHolder rId, AutoSignRes rRes) {
    return newAutomaticSign(signStruct, rType, rId, rRes, 10000, true);
  }
  // 普通模式
  public int newAutomaticSign(AutomaticSignStruct signStruct, IntHolder rType, LongHolder rId, AutoSignRes rRes, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "newAutomaticSign", __packNewAutomaticSign(signStruct), timeout, forceKeepTcp);
    return __unpackNewAutomaticSign(rsp, rType, rId, rRes);
  }

  /**
   * yearMonth is sent only when it is not the empty string. An empty one drops it, giving count 2
   * and a packSize of 3 plus the lengths of the org id and userId.
   */
  public static byte[] __packGetUserMonthInfo(long orgId, String userId, String yearMonth) {
      PackBuffer packBuffer = new PackBuffer();
      byte type;
      if ("".equals(yearMonth)) {
        type = 2;
      } else {
        type = 3;
      }
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      // Adds the third field's tag byte and string length, matching the conditional write below.
      if (type != 2) {
        packSize++;
        packSize += PackBuffer.stringLength(yearMonth);
      }
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte(type);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      if (type != 2) {
        packBuffer.putByte((byte) 3);
        packBuffer.putString(yearMonth);
      }
      return _buf;
  }

  /**
   * Decodes one UserMonthInfo struct after the result and count checks.
   */
  public static int __unpackGetUserMonthInfo(ResponseNode rsp, UserMonthInfo rSignInWithMonth) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rSignInWithMonth == null) {
          rSignInWithMonth = new UserMonthInfo();
        }
        rSignInWithMonth.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserMonthInfo(long orgId, String userId, String yearMonth, GetUserMonthInfoCallback callback) {
    return async_getUserMonthInfo(orgId, userId, yearMonth, callback, 10000, true);
  }
  public boolean async_getUserMonthInfo(long orgId, String userId, String yearMonth, GetUserMonthInfoCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserMonthInfo", __packGetUserMonthInfo(orgId, userId, yearMonth), callback, timeout, forceKeepTcp);
  }

  public int getUserMonthInfo(long orgId, String userId, String yearMonth, UserMonthInfo rSignInWithMonth) {
    return getUserMonthInfo(orgId, userId, yearMonth, rSignInWithMonth, 10000, true);
  }
  // 普通模式
  public int getUserMonthInfo(long orgId, String userId, String yearMonth, UserMonthInfo rSignInWithMonth, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserMonthInfo", __packGetUserMonthInfo(orgId, userId, yearMonth), timeout, forceKeepTcp);
    return __unpackGetUserMonthInfo(rsp, rSignInWithMonth);
  }

  /**
   * The org id and userId, giving count 2.
   */
  public static byte[] __packGetUserCoverTimes(long orgId, String userId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 3;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 2);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      return _buf;
  }

  /**
   * Reads one int into rUserCoverTimes.
   */
  public static int __unpackGetUserCoverTimes(ResponseNode rsp, IntHolder rUserCoverTimes) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rUserCoverTimes.setValue(packBuffer.getInt());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserCoverTimes(long orgId, String userId, GetUserCoverTimesCallback callback) {
    return async_getUserCoverTimes(orgId, userId, callback, 10000, true);
  }
  public boolean async_getUserCoverTimes(long orgId, String userId, GetUserCoverTimesCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserCoverTimes", __packGetUserCoverTimes(orgId, userId), callback, timeout, forceKeepTcp);
  }

  public int getUserCoverTimes(long orgId, String userId, IntHolder rUserCoverTimes) {
    return getUserCoverTimes(orgId, userId, rUserCoverTimes, 10000, true);
  }
  // 普通模式
  public int getUserCoverTimes(long orgId, String userId, IntHolder rUserCoverTimes, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserCoverTimes", __packGetUserCoverTimes(orgId, userId), timeout, forceKeepTcp);
    return __unpackGetUserCoverTimes(rsp, rUserCoverTimes);
  }

  /**
   * Five fields: the org id, three strings (userId, deviceId, extra) and an int flag. That gives
   * count 5 and base 6.
   */
  public static byte[] __packSignInWithIbeacon(long orgId, String userId, String deviceId, String extra, int flag) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 6;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += PackBuffer.stringLength(deviceId);
      packSize += PackBuffer.stringLength(extra);
      packSize += PackBuffer.intLength(flag);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 5);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(deviceId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(extra);
      packBuffer.putByte((byte) 2);
      packBuffer.putInt(flag);
      return _buf;
  }

  /**
   * Reads one int into rResult, which is separate from the int the method returns.
   */
  public static int __unpackSignInWithIbeacon(ResponseNode rsp, IntHolder rResult) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rResult.setValue(packBuffer.getInt());
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_signInWithIbeacon(long orgId, String userId, String deviceId, String extra, int flag, SignInWithIbeaconCallback callback) {
    return async_signInWithIbeacon(orgId, userId, deviceId, extra, flag, callback, 10000, true);
  }
  public boolean async_signInWithIbeacon(long orgId, String userId, String deviceId, String extra, int flag, SignInWithIbeaconCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "signInWithIbeacon", __packSignInWithIbeacon(orgId, userId, deviceId, extra, flag), callback, timeout, forceKeepTcp);
  }

  public int signInWithIbeacon(long orgId, String userId, String deviceId, String extra, int flag, IntHolder rResult) {
    return signInWithIbeacon(orgId, userId, deviceId, extra, flag, rResult, 10000, true);
  }
  // 普通模式
  public int signInWithIbeacon(long orgId, String userId, String deviceId, String extra, int flag, IntHolder rResult, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "signInWithIbeacon", __packSignInWithIbeacon(orgId, userId, deviceId, extra, flag), timeout, forceKeepTcp);
    return __unpackSignInWithIbeacon(rsp, rResult);
  }

  /**
   * The org id only, giving count 1.
   */
  public static byte[] __packGetUserDayBestDuty(long orgId) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 2;
      packSize += PackBuffer.longLength(orgId);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 1);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      return _buf;
  }

  /**
   * Reads a DutyInfoTime struct into rDutyInfoTime, followed by a list of DutyInfoTime appended to
   * rDutyInfoTimeList. At least two fields are required. If the list fails to decode,
   * rDutyInfoTime is already filled.
   */
  public static int __unpackGetUserDayBestDuty(ResponseNode rsp, DutyInfoTime rDutyInfoTime, ArrayList<DutyInfoTime> rDutyInfoTimeList) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rDutyInfoTime == null) {
          rDutyInfoTime = new DutyInfoTime();
        }
        rDutyInfoTime.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int rDutyInfoTimeListSize = packBuffer.getInt();
        // Same 0..10,485,760 element bound as the other lists.
        if (rDutyInfoTimeListSize > (1024*1024*10) || rDutyInfoTimeListSize < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        rDutyInfoTimeList.ensureCapacity(rDutyInfoTimeListSize);
        for (int i = 0; i < rDutyInfoTimeListSize; i++) {
          DutyInfoTime rDutyInfoTimeList_value = new DutyInfoTime();
          rDutyInfoTimeList_value.unpackData(packBuffer);
          rDutyInfoTimeList.add(rDutyInfoTimeList_value);
        }
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_getUserDayBestDuty(long orgId, GetUserDayBestDutyCallback callback) {
    return async_getUserDayBestDuty(orgId, callback, 10000, true);
  }
  public boolean async_getUserDayBestDuty(long orgId, GetUserDayBestDutyCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "getUserDayBestDuty", __packGetUserDayBestDuty(orgId), callback, timeout, forceKeepTcp);
  }

  public int getUserDayBestDuty(long orgId, DutyInfoTime rDutyInfoTime, ArrayList<DutyInfoTime> rDutyInfoTimeList) {
    return getUserDayBestDuty(orgId, rDutyInfoTime, rDutyInfoTimeList, 10000, true);
  }
  // 普通模式
  public int getUserDayBestDuty(long orgId, DutyInfoTime rDutyInfoTime, ArrayList<DutyInfoTime> rDutyInfoTimeList, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "getUserDayBestDuty", __packGetUserDayBestDuty(orgId), timeout, forceKeepTcp);
    return __unpackGetUserDayBestDuty(rsp, rDutyInfoTime, rDutyInfoTimeList);
  }

  /**
   * appModelInfo is optional. Null gives count 1 and sends only phoneStruct; otherwise the count
   * is 2, with appModelInfo's tag and size() added. phoneStruct must be non-null.
   */
  public static byte[] __packSignInWithPhone(SignInWithPhoneStruct phoneStruct, AppModelInfo appModelInfo) {
      PackBuffer packBuffer = new PackBuffer();
      byte type;
      if (appModelInfo == null) {
        type = 1;
      } else {
        type = 2;
      }
      int packSize = 2;
      packSize += phoneStruct.size();
      if (type != 1) {
        packSize++;
        packSize += appModelInfo.size();
      }
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte(type);
      packBuffer.putByte((byte) 6);
      phoneStruct.packData(packBuffer);
      if (type != 1) {
        packBuffer.putByte((byte) 6);
        appModelInfo.packData(packBuffer);
      }
      return _buf;
  }

  /**
   * Decodes one SignInResult struct into rResult.
   */
  public static int __unpackSignInWithPhone(ResponseNode rsp, SignInResult rResult) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        result = packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }

      try {
        if (packBuffer.getByte() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        if (rResult == null) {
          rResult = new SignInResult();
        }
        rResult.unpackData(packBuffer);
      } catch (PackException e) {
        if (result == 0) {
          result = -90006;
        }
      }
      return result;
  }

  // 异步模式
  public boolean async_signInWithPhone(SignInWithPhoneStruct phoneStruct, AppModelInfo appModelInfo, SignInWithPhoneCallback callback) {
    return async_signInWithPhone(phoneStruct, appModelInfo, callback, 10000, true);
  }
  public boolean async_signInWithPhone(SignInWithPhoneStruct phoneStruct, AppModelInfo appModelInfo, SignInWithPhoneCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "signInWithPhone", __packSignInWithPhone(phoneStruct, appModelInfo), callback, timeout, forceKeepTcp);
  }

  public int signInWithPhone(SignInWithPhoneStruct phoneStruct, AppModelInfo appModelInfo, SignInResult rResult) {
    return signInWithPhone(phoneStruct, appModelInfo, rResult, 10000, true);
  }
  // 普通模式
  public int signInWithPhone(SignInWithPhoneStruct phoneStruct, AppModelInfo appModelInfo, SignInResult rResult, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "signInWithPhone", __packSignInWithPhone(phoneStruct, appModelInfo), timeout, forceKeepTcp);
    return __unpackSignInWithPhone(rsp, rResult);
  }

  /**
   * Five fields: the org id, userId, machineId, extra and signTime, the last a long with tag 2.
   * That gives count 5 and base 6.
   */
  public static byte[] __packSignInWithMachine(long orgId, String userId, String machineId, String extra, long signTime) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 6;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += PackBuffer.stringLength(machineId);
      packSize += PackBuffer.stringLength(extra);
      packSize += PackBuffer.longLength(signTime);
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 5);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(machineId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(extra);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(signTime);
      return _buf;
  }

  /**
   * Result-only reply; the service's int result is returned.
   */
  public static int __unpackSignInWithMachine(ResponseNode rsp) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        return packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }
  }

  // 异步模式
  public boolean async_signInWithMachine(long orgId, String userId, String machineId, String extra, long signTime, SignInWithMachineCallback callback) {
    return async_signInWithMachine(orgId, userId, machineId, extra, signTime, callback, 10000, true);
  }
  public boolean async_signInWithMachine(long orgId, String userId, String machineId, String extra, long signTime, SignInWithMachineCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "signInWithMachine", __packSignInWithMachine(orgId, userId, machineId, extra, signTime), callback, timeout, forceKeepTcp);
  }

  public int signInWithMachine(long orgId, String userId, String machineId, String extra, long signTime) {
    return signInWithMachine(orgId, userId, machineId, extra, signTime, 10000, true);
  }
  // 普通模式
  public int signInWithMachine(long orgId, String userId, String machineId, String extra, long signTime, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "signInWithMachine", __packSignInWithMachine(orgId, userId, machineId, extra, signTime), timeout, forceKeepTcp);
    return __unpackSignInWithMachine(rsp);
  }

  /**
   * The org id, userId and an OutSignIn struct; outSignIn must be non-null, since size() and
   * packData are called on it.
   */
  public static byte[] __packOutSideSignIn(long orgId, String userId, OutSignIn outSignIn) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += outSignIn.size();
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 3);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 6);
      outSignIn.packData(packBuffer);
      return _buf;
  }

  /**
   * Result-only reply, read the same way as for signInWithMachine.
   */
  public static int __unpackOutSideSignIn(ResponseNode rsp) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        return packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }
  }

  // 异步模式
  public boolean async_outSideSignIn(long orgId, String userId, OutSignIn outSignIn, OutSideSignInCallback callback) {
    return async_outSideSignIn(orgId, userId, outSignIn, callback, 10000, true);
  }
  public boolean async_outSideSignIn(long orgId, String userId, OutSignIn outSignIn, OutSideSignInCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "outSideSignIn", __packOutSideSignIn(orgId, userId, outSignIn), callback, timeout, forceKeepTcp);
  }

  public int outSideSignIn(long orgId, String userId, OutSignIn outSignIn) {
    return outSideSignIn(orgId, userId, outSignIn, 10000, true);
  }
  // 普通模式
  public int outSideSignIn(long orgId, String userId, OutSignIn outSignIn, int timeout, boolean forceKeepTcp) {
    ResponseNode rsp = invoke("SignInSrv", "outSideSignIn", __packOutSideSignIn(orgId, userId, outSignIn), timeout, forceKeepTcp);
    return __unpackOutSideSignIn(rsp);
  }

  /**
   * Double-checked lazy creation. The unlocked read returns the instance once it exists, and the
   * second check under the lock stops two threads that both saw null from each building a client.
   * This relies on uniqInstance being volatile.
   */
  public static SignInSrvClient get() {
        if (uniqInstance != null) {
                return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
                // The lock is released on this early-return path as well as after creation below.
                uniqLock_.unlock();
                return uniqInstance;
        }
        uniqInstance = new SignInSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
  }

  /**
   * The org id, userId and an ApproveData struct (tag 6); approveData must be non-null.
   */
  public static byte[] __packAddUserApprove(long orgId, String userId, ApproveData approveData) {
      PackBuffer packBuffer = new PackBuffer();
      int packSize = 4;
      packSize += PackBuffer.longLength(orgId);
      packSize += PackBuffer.stringLength(userId);
      packSize += approveData.size();
      byte[] _buf = new byte[packSize];
      packBuffer.setOutBuffer(_buf);
      packBuffer.putByte((byte) 3);
      packBuffer.putByte((byte) 2);
      packBuffer.putLong(orgId);
      packBuffer.putByte((byte) 3);
      packBuffer.putString(userId);
      packBuffer.putByte((byte) 6);
      approveData.packData(packBuffer);
      return _buf;
  }

  /**
   * Result-only reply; the service's result int is returned unchanged.
   */
  public static int __unpackAddUserApprove(ResponseNode rsp) {
      // 校验retcode返回值
      int result = rsp.getRetcode();
      if (result != 0) {
        return result;
      }

      byte[] _buf = rsp.getRspdata();
      PackBuffer packBuffer = new PackBuffer();
      packBuffer.setInBuffer(_buf);

      try {
        return packBuffer.getInt();
      } catch (PackException e) {
        return -90006;
      }
  }

  // 异步模式
  public boolean async_addUserApprove(long orgId, String userId, ApproveData approveData, AddUserApproveCallback callback) {
    return async_addUserApprove(orgId, userId, approveData, callback, 10000, true);
  }
  public boolean async_addUserApprove(long orgId, String userId, ApproveData approveData, AddUserApproveCallback callback, int timeout, boolean forceKeepTcp) {
    return asyncCall("SignInSrv", "addUserApprove", __packAddUserApprove(orgId, userId, approveData), callback, timeout, forceKeepTcp);
  }

  public int addUserApprove(long orgId, String userId, ApproveData approveData) {
    return addUserApprove(orgId, userId, approveData, 10000, true);
  }
  // 普通模式
  public int addUserApprove(long orgId, String userId, ApproveData approveData, int timeout, boolean forceKeepTcp) {
    // Blocks for the reply; the return code is the only result.
    ResponseNode rsp = invoke("SignInSrv", "addUserApprove", __packAddUserApprove(orgId, userId, approveData), timeout, forceKeepTcp);
    return __unpackAddUserApprove(rsp);
  }
}
