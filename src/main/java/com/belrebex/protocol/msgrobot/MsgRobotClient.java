/*
 * Client for the remote MsgRobot service covering openRobot, closeRobot and getGroupRobotList.
 * Each operation packs its arguments into a presized byte array with a static __pack method. It
 * then either blocks on invoke and decodes the reply into caller-supplied holders with the paired
 * static __unpack method, or hands the bytes and a callback to asyncCall; the callback classes
 * call those same __unpack methods. Overloads without a timeout pass 10000 and syncFlush true, and
 * callers share one instance from get().
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class MsgRobotClient extends AaceInvoker {
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * volatile makes the unlocked read in get() see a fully built instance once it has been
   * published.
   */
  private static volatile MsgRobotClient uniqInstance = null;

  /**
   * Double-checked creation: the unlocked check skips locking once the instance exists, and the
   * second check under the lock stops two threads that both saw null from each building a client.
   */
  public static MsgRobotClient get()
  {
    if(uniqInstance != null)
    {
      return uniqInstance;
    }

    uniqLock_.lock();
    if(uniqInstance != null)
    {
      uniqLock_.unlock();
      return uniqInstance;
    }

    uniqInstance = new MsgRobotClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  public int openRobot(long uid,
      String id,
      long orgId,
      StringHolder rt)
  {
    return openRobot(uid,
                     id,
                     orgId,
                     rt,
                    10000,
                    true);
  }

  /**
   * Blocking call that returns the transport error code, the server's result code, or -90006 when
   * a zero result comes with an undecodable body; rt is set only on a successful decode.
   */
  public int openRobot(long uid,
      String id,
      long orgId,
      StringHolder rt,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packOpenRobot(uid,
                                id,
                                orgId);

    // The service and method names route the request; the reply comes back as a ResponseNode
    // holding a transport return code and the body bytes.
    ResponseNode __rsp = invoke("MsgRobot", "openRobot", _reqData_, _timeout_, _syncFlush_);

    return __unpackOpenRobot(__rsp, rt);
  }



  public boolean async_openRobot(long uid,
      String id,
      long orgId,
      OpenRobotCallback  cb)
  {
    return async_openRobot(uid,
                           id,
                           orgId,
                           cb,
                          10000,
                          true);
  }

  /**
   * Returns whatever asyncCall reports; the decoded result is delivered to cb by
   * OpenRobotCallback.__process, which runs __unpackOpenRobot.
   */
  public boolean async_openRobot(long uid,
      String id,
      long orgId,
      OpenRobotCallback cb,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packOpenRobot(uid,
                                id,
                                orgId);

    return  asyncCall("MsgRobot", "openRobot", _reqData_, cb, _timeout_, _syncFlush_);
  }


  /**
   * Encodes a three-field record: a field-count byte, then for each field a type tag followed by
   * its value, with tag 2 before each long and tag 3 before the string.
   */
  public static byte[] __packOpenRobot(long uid,
      String id,
      long orgId)
  {

    PackBuffer __buf_ = new PackBuffer();
    // Exact size: both longs, the string, and 4 single bytes for the count header and the three
    // tags; the sizeOf terms must match the writes below or the array will not fit the encoding.
    byte[] __data_ = new byte[PackBuffer.sizeOfLong(uid) + 4 + PackBuffer.sizeOfString(id) + PackBuffer.sizeOfLong(orgId)];
    __buf_.begin(__data_);
    __buf_.writeType((byte)3);
      __buf_.writeType((byte)2);
      __buf_.writeLong(uid);
      __buf_.writeType((byte)3);
      __buf_.writeString(id);
      __buf_.writeType((byte)2);
      __buf_.writeLong(orgId);
    return __data_;
  }

  public static int __unpackOpenRobot(ResponseNode rsp,
    StringHolder rt)
  {
    // A transport-level failure is returned as is, before any body is read, leaving rt untouched.
    if(rsp.getRetcode() != 0)
    {
      return rsp.getRetcode();
    }

    int __result_ = 0;
    PackBuffer __buf_ = new PackBuffer();
    __buf_.setInput(rsp.getRspdata());
      // Number of output fields the body must still hold after the result int; remaining() below
      // this is treated as a length error.
      int __leastNum = 1;
    try
    {
      __result_ = __buf_.readInt();
      if(__buf_.remaining() < __leastNum)
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      rt.setValue(__buf_.readString());
    }
    catch(PackException e)
    {
      // Decode errors become -90006 only when the server reported 0, so a real server error is
      // never masked: result 0 with a truncated body returns -90006, while result 7 with a
      // truncated body returns 7.
      if(__result_ == 0)
      {
        __result_ = -90006;
      }
    }
    return __result_;
  }

  public int closeRobot(long uid,
      String id,
      long orgId,
      StringHolder rt)
  {
    return closeRobot(uid,
                      id,
                      orgId,
                      rt,
                     10000,
                     true);
  }

  /**
   * The request body is laid out exactly as for openRobot; only the method name differs.
   */
  public int closeRobot(long uid,
      String id,
      long orgId,
      StringHolder rt,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packCloseRobot(uid,
                                 id,
                                 orgId);

    ResponseNode __rsp = invoke("MsgRobot", "closeRobot", _reqData_, _timeout_, _syncFlush_);

    return __unpackCloseRobot(__rsp, rt);
  }



  public boolean async_closeRobot(long uid,
      String id,
      long orgId,
      CloseRobotCallback  cb)
  {
    return async_closeRobot(uid,
                            id,
                            orgId,
                            cb,
                           10000,
                           true);
  }

  public boolean async_closeRobot(long uid,
      String id,
      long orgId,
      CloseRobotCallback cb,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packCloseRobot(uid,
                                 id,
                                 orgId);

    return  asyncCall("MsgRobot", "closeRobot", _reqData_, cb, _timeout_, _syncFlush_);
  }


  public static byte[] __packCloseRobot(long uid,
      String id,
      long orgId)
  {

    PackBuffer __buf_ = new PackBuffer();
    byte[] __data_ = new byte[PackBuffer.sizeOfLong(uid) + 4 + PackBuffer.sizeOfString(id) + PackBuffer.sizeOfLong(orgId)];
    __buf_.begin(__data_);
    __buf_.writeType((byte)3);
      __buf_.writeType((byte)2);
      __buf_.writeLong(uid);
      __buf_.writeType((byte)3);
      __buf_.writeString(id);
      __buf_.writeType((byte)2);
      __buf_.writeLong(orgId);
    return __data_;
  }

  public static int __unpackCloseRobot(ResponseNode rsp,
    StringHolder rt)
  {
    if(rsp.getRetcode() != 0)
    {
      return rsp.getRetcode();
    }

    int __result_ = 0;
    PackBuffer __buf_ = new PackBuffer();
    __buf_.setInput(rsp.getRspdata());
      int __leastNum = 1;
    try
    {
      __result_ = __buf_.readInt();
      if(__buf_.remaining() < __leastNum)
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      rt.setValue(__buf_.readString());
    }
    catch(PackException e)
    {
      if(__result_ == 0)
      {
        __result_ = -90006;
      }
    }
    return __result_;
  }

  /**
   * Blocking call: decoded RobotDetail entries are appended to list rather than replacing what it
   * already holds, and orgName gets the string that follows them.
   */
  public int getGroupRobotList(long uid,
      long orgId,
      ArrayList<RobotDetail> list,
      StringHolder orgName)
  {
    return getGroupRobotList(uid,
                             orgId,
                             list,
                             orgName,
                            10000,
                            true);
  }

  public int getGroupRobotList(long uid,
      long orgId,
      ArrayList<RobotDetail> list,
      StringHolder orgName,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packGetGroupRobotList(uid,
                                        orgId);

    ResponseNode __rsp = invoke("MsgRobot", "getGroupRobotList", _reqData_, _timeout_, _syncFlush_);

    return __unpackGetGroupRobotList(__rsp, list, orgName);
  }



  public boolean async_getGroupRobotList(long uid,
      long orgId,
      GetGroupRobotListCallback  cb)
  {
    return async_getGroupRobotList(uid,
                                   orgId,
                                   cb,
                                  10000,
                                  true);
  }

  public boolean async_getGroupRobotList(long uid,
      long orgId,
      GetGroupRobotListCallback cb,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packGetGroupRobotList(uid,
                                        orgId);

    return  asyncCall("MsgRobot", "getGroupRobotList", _reqData_, cb, _timeout_, _syncFlush_);
  }


  public static byte[] __packGetGroupRobotList(long uid,
      long orgId)
  {

    PackBuffer __buf_ = new PackBuffer();
    // The 3 extra bytes are the count header plus one tag for each of the two longs.
    byte[] __data_ = new byte[PackBuffer.sizeOfLong(uid) + 3 + PackBuffer.sizeOfLong(orgId)];
    __buf_.begin(__data_);
    __buf_.writeType((byte)2);
      __buf_.writeType((byte)2);
      __buf_.writeLong(uid);
      __buf_.writeType((byte)2);
      __buf_.writeLong(orgId);
    return __data_;
  }

  public static int __unpackGetGroupRobotList(ResponseNode rsp,
    ArrayList<RobotDetail> list,
    StringHolder orgName)
  {
    if(rsp.getRetcode() != 0)
    {
      return rsp.getRetcode();
    }

    int __result_ = 0;
    PackBuffer __buf_ = new PackBuffer();
    __buf_.setInput(rsp.getRspdata());
      int __leastNum = 2;
    try
    {
      __result_ = __buf_.readInt();
      if(__buf_.remaining() < __leastNum)
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      int __len_0 = __buf_.readInt();
      // Counts outside 0..10485760 are rejected before any allocation, so a corrupt length cannot
      // reach ensureCapacity; for example, -1 or 20000000 both end as -90006 when the server
      // result is 0.
      if(__len_0 > 10485760 || __len_0 < 0)
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      list.ensureCapacity(__len_0);
      // Each RobotDetail reads its own fields from the shared buffer in sequence; a failure midway
      // leaves the earlier items in list.
      for(int __step_0 = 0; __step_0 < __len_0; __step_0++)
      {
        RobotDetail __item_0 = new RobotDetail();
        __item_0.unpackData(__buf_);
        list.add(__item_0);
      }
      // The string after the list goes to orgName, which is set only when every list item decoded.
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      orgName.setValue(__buf_.readString());
    }
    catch(PackException e)
    {
      if(__result_ == 0)
      {
        __result_ = -90006;
      }
    }
    return __result_;
  }

}
