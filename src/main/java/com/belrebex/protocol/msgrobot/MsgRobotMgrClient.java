/*
 * Client for the remote MsgRobotMgr service covering addRobot, modRobot and getRobotList. Each
 * operation builds its request bytes with a static __pack method. It then either waits on invoke
 * and decodes the reply with the paired static __unpack method into caller-supplied holders and
 * lists, or passes the bytes with a callback to asyncCall. AddRobotCallback, ModRobotCallback and
 * GetRobotListCallback reuse those __unpack methods. Overloads without a timeout use 10000 and
 * syncFlush true, and get() hands out one shared instance.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class MsgRobotMgrClient extends AaceInvoker {
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  private static MsgRobotMgrClient uniqInstance = null;

  /**
   * A thread that finds no instance locks, checks again, and builds one only if it is still null,
   * so racing first callers create a single client; both exit paths release the lock.
   */
  public static MsgRobotMgrClient get()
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

    uniqInstance = new MsgRobotMgrClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  public int addRobot(long uid,
      RobotInfo info,
      StringHolder appKey,
      StringHolder appSecret)
  {
    return addRobot(uid,
                    info,
                    appKey,
                    appSecret,
                   10000,
                   true);
  }

  /**
   * Blocking addRobot: appKey and then appSecret are filled from the reply in that order, so if
   * decoding fails after appKey was read, appKey keeps that value while the result becomes -90006
   * (when the server sent 0).
   */
  public int addRobot(long uid,
      RobotInfo info,
      StringHolder appKey,
      StringHolder appSecret,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packAddRobot(uid,
                               info);

    ResponseNode __rsp = invoke("MsgRobotMgr", "addRobot", _reqData_, _timeout_, _syncFlush_);

    return __unpackAddRobot(__rsp, appKey, appSecret);
  }



  public boolean async_addRobot(long uid,
      RobotInfo info,
      AddRobotCallback  cb)
  {
    return async_addRobot(uid,
                          info,
                          cb,
                         10000,
                         true);
  }

  /**
   * Packing runs here in the caller's thread before asyncCall, so an exception raised while
   * packing reaches the caller rather than the callback.
   */
  public boolean async_addRobot(long uid,
      RobotInfo info,
      AddRobotCallback cb,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packAddRobot(uid,
                               info);

    return  asyncCall("MsgRobotMgr", "addRobot", _reqData_, cb, _timeout_, _syncFlush_);
  }


  /**
   * Two-field request: the uid long, then the info record tagged 6 as a nested struct that writes
   * itself via packData.
   */
  public static byte[] __packAddRobot(long uid,
      RobotInfo info)
  {

    PackBuffer __buf_ = new PackBuffer();
    // The 3 covers the count byte plus tags 2 and 6; info.size() must report exactly the bytes
    // info.packData writes, or the presized array will not match.
    byte[] __data_ = new byte[PackBuffer.sizeOfLong(uid) + 3 + info.size()];
    __buf_.begin(__data_);
    __buf_.writeType((byte)2);
      __buf_.writeType((byte)2);
      __buf_.writeLong(uid);
      __buf_.writeType((byte)6);
      info.packData(__buf_);
    return __data_;
  }

  public static int __unpackAddRobot(ResponseNode rsp,
    StringHolder appKey,
    StringHolder appSecret)
  {
    if(rsp.getRetcode() != 0)
    {
      return rsp.getRetcode();
    }

    int __result_ = 0;
    PackBuffer __buf_ = new PackBuffer();
    __buf_.setInput(rsp.getRspdata());
      // Both strings must still be present after the result int.
      int __leastNum = 2;
    try
    {
      __result_ = __buf_.readInt();
      if(__buf_.remaining() < __leastNum)
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      appKey.setValue(__buf_.readString());
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      appSecret.setValue(__buf_.readString());
    }
    catch(PackException e)
    {
      // Only a zero server result is replaced by -90006 on a decode error; a nonzero result is
      // returned unchanged even if the body is bad.
      if(__result_ == 0)
      {
        __result_ = -90006;
      }
    }
    return __result_;
  }

  public int modRobot(long uid,
      String appKey,
      RobotInfo info,
      StringHolder rt)
  {
    return modRobot(uid,
                    appKey,
                    info,
                    rt,
                   10000,
                   true);
  }

  /**
   * Blocking modRobot: sends uid, the appKey string and the info record; rt receives the single
   * string the reply carries.
   */
  public int modRobot(long uid,
      String appKey,
      RobotInfo info,
      StringHolder rt,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packModRobot(uid,
                               appKey,
                               info);

    ResponseNode __rsp = invoke("MsgRobotMgr", "modRobot", _reqData_, _timeout_, _syncFlush_);

    return __unpackModRobot(__rsp, rt);
  }



  public boolean async_modRobot(long uid,
      String appKey,
      RobotInfo info,
      ModRobotCallback  cb)
  {
    return async_modRobot(uid,
                          appKey,
                          info,
                          cb,
                         10000,
                         true);
  }

  public boolean async_modRobot(long uid,
      String appKey,
      RobotInfo info,
      ModRobotCallback cb,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packModRobot(uid,
                               appKey,
                               info);

    return  asyncCall("MsgRobotMgr", "modRobot", _reqData_, cb, _timeout_, _syncFlush_);
  }


  public static byte[] __packModRobot(long uid,
      String appKey,
      RobotInfo info)
  {

    PackBuffer __buf_ = new PackBuffer();
    // The 4 covers the count byte plus three tags (long, string, struct).
    byte[] __data_ = new byte[PackBuffer.sizeOfLong(uid) + 4 + PackBuffer.sizeOfString(appKey) + info.size()];
    __buf_.begin(__data_);
    __buf_.writeType((byte)3);
      __buf_.writeType((byte)2);
      __buf_.writeLong(uid);
      __buf_.writeType((byte)3);
      __buf_.writeString(appKey);
      __buf_.writeType((byte)6);
      info.packData(__buf_);
    return __data_;
  }

  public static int __unpackModRobot(ResponseNode rsp,
    StringHolder rt)
  {
    // Transport failure codes pass straight through, leaving rt unset.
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

  public int getRobotList(long uid,
      ArrayList<RobotDetail> list,
      StringHolder appKey)
  {
    return getRobotList(uid,
                        list,
                        appKey,
                       10000,
                       true);
  }

  /**
   * Blocking getRobotList: results are appended to list, so pass an empty list to get only this
   * reply's robots; the string after the list goes to appKey.
   */
  public int getRobotList(long uid,
      ArrayList<RobotDetail> list,
      StringHolder appKey,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packGetRobotList(uid);

    ResponseNode __rsp = invoke("MsgRobotMgr", "getRobotList", _reqData_, _timeout_, _syncFlush_);

    return __unpackGetRobotList(__rsp, list, appKey);
  }



  public boolean async_getRobotList(long uid,
      GetRobotListCallback  cb)
  {
    return async_getRobotList(uid,
                              cb,
                             10000,
                             true);
  }

  public boolean async_getRobotList(long uid,
      GetRobotListCallback cb,
      int _timeout_,
      boolean _syncFlush_)
  {
    byte[] _reqData_ = null;
    _reqData_ = __packGetRobotList(uid);

    return  asyncCall("MsgRobotMgr", "getRobotList", _reqData_, cb, _timeout_, _syncFlush_);
  }


  /**
   * Single-field request with count 1, then the tagged uid; the 2 extra bytes cover the count and
   * the tag.
   */
  public static byte[] __packGetRobotList(long uid)
  {

    PackBuffer __buf_ = new PackBuffer();
    byte[] __data_ = new byte[PackBuffer.sizeOfLong(uid) + 2];
    __buf_.begin(__data_);
    __buf_.writeType((byte)1);
      __buf_.writeType((byte)2);
      __buf_.writeLong(uid);
    return __data_;
  }

  public static int __unpackGetRobotList(ResponseNode rsp,
    ArrayList<RobotDetail> list,
    StringHolder appKey)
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
      // Guard on the decoded element count: negatives and anything above 10485760 fail as a length
      // error before ensureCapacity can allocate for them; a count of 3 with a valid body appends
      // three RobotDetail objects.
      if(__len_0 > 10485760 || __len_0 < 0)
      {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      list.ensureCapacity(__len_0);
      for(int __step_0 = 0; __step_0 < __len_0; __step_0++)
      {
        // A new RobotDetail is created for each element, and each one reads its own fields from
        // the shared buffer in order.
        RobotDetail __item_0 = new RobotDetail();
        __item_0.unpackData(__buf_);
        list.add(__item_0);
      }
      // appKey is set only once all list items have decoded; an earlier failure leaves it
      // unchanged, but list may already hold decoded items.
      if(!PackBuffer.isType(__buf_.peekHeader().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      appKey.setValue(__buf_.readString());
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
