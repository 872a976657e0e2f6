/*
 * Client for the DotSrv service's two calls, DotByClient and UpLoadDotInfo, each offered as a
 * blocking call and with a callback. A call packs its arguments into an exactly sized byte array
 * and hands it, with the service and method names, to the inherited invoke or asyncCall. The
 * response is reduced to one int: the nonzero return code, or else the int in the reply data. The
 * shortest overloads fill in a timeout of 10000 and retry enabled, and get() lazily creates one
 * shared instance.
 */
package com.belrebex.protocol.dotsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DotSrvClient extends AaceInvoker
{
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * Written only while uniqLock_ is held; volatile, so a thread that sees it non-null also sees
   * the fully built client.
   */
  private static volatile DotSrvClient uniqInstance = null;

  public static byte[] __packDotByClient(int orgType, String platform, String appVersion, ArrayList<EventInfo2> events)
  {
    PackBuffer buffer = new PackBuffer();
    // 6 is the argument count byte plus the five tag bytes written below; the array is sized
    // exactly from this sum, so it must match what is written.
    int i = 6 + PackBuffer.intSize(orgType) + PackBuffer.stringSize(platform) + PackBuffer.stringSize(appVersion);
    int j;
    if (events == null)
    {
      j = i + 1;
    }
    else
    {
      j = i + PackBuffer.intSize(events.size());
      for (int k = 0; k < events.size(); k++)
        j += ((EventInfo2)events.get(k)).size();
    }
    byte[] data = new byte[j];
    buffer.setOutBuffer(data);
    buffer.putByte((byte)4);
    buffer.putByte((byte)2);
    buffer.putInt(orgType);
    buffer.putByte((byte)3);
    buffer.putString(platform);
    buffer.putByte((byte)3);
    buffer.putString(appVersion);
    buffer.putByte((byte)4);
    buffer.putByte((byte)6);
    if (events == null)
    {
      buffer.putByte((byte)0);
      return data;
    }
    buffer.putInt(events.size());
    for (int m = 0; m < events.size(); m++)
      ((EventInfo2)events.get(m)).packData(buffer);
    return data;
  }

  public static byte[] __packUpLoadDotInfo(DotInfo dotInfo, long orgId)
  {
    PackBuffer buffer = new PackBuffer();
    // 3 covers the argument count byte and the two tags; dotInfo.size() must equal what
    // dotInfo.packData writes, or the array will not fit the packed bytes.
    byte[] data = new byte[3 + dotInfo.size() + PackBuffer.longSize(orgId)];
    buffer.setOutBuffer(data);
    buffer.putByte((byte)2);
    buffer.putByte((byte)6);
    dotInfo.packData(buffer);
    buffer.putByte((byte)2);
    buffer.putLong(orgId);
    return data;
  }

  public static int __unpackDotByClient(ResponseNode node)
  {
    int i = node.getRetcode();
    // A nonzero return code becomes the result without the reply data being read.
    if (i != 0)
      return i;
    PackBuffer buffer = new PackBuffer();
    buffer.setInBuffer(node.getRspdata());
    try
    {
      return buffer.getInt();
    }
    catch (PackException e)
    {
      // If decoding the int throws PackException, the fixed code -90006 is returned instead.
      return -90006;
    }
  }

  public static int __unpackUpLoadDotInfo(ResponseNode node)
  {
    int i = node.getRetcode();
    if (i != 0)
      return i;
    PackBuffer buffer = new PackBuffer();
    buffer.setInBuffer(node.getRspdata());
    try
    {
      return buffer.getInt();
    }
    catch (PackException e)
    {
      return -90006;
    }
  }

  public static DotSrvClient get()
  {
    // Fast path without the lock once the instance exists; the second check under the lock keeps
    // two threads that both saw null from each creating one.
    if (uniqInstance != null)
      return uniqInstance;
    uniqLock_.lock();
    if (uniqInstance != null)
    {
      uniqLock_.unlock();
      return uniqInstance;
    }
    uniqInstance = new DotSrvClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  public int DotByClient(int orgType, String platform, String appVersion, ArrayList<EventInfo2> events)
  {
    // Defaults: timeout 10000 and retry enabled; the same pair is used by the other short
    // overloads.
    return DotByClient(orgType, platform, appVersion, events, 10000, true);
  }

  public int UpLoadDotInfo(DotInfo dotInfo, long orgId)
  {
    return UpLoadDotInfo(dotInfo, orgId, 10000, true);
  }

  public boolean async_DotByClient(int orgType, String platform, String appVersion, ArrayList<EventInfo2> events, DotByClientCallback callback)
  {
    return async_DotByClient(orgType, platform, appVersion, events, callback, 10000, true);
  }

  public boolean async_UpLoadDotInfo(DotInfo dotInfo, long orgId, UpLoadDotInfoCallback callback)
  {
    return async_UpLoadDotInfo(dotInfo, orgId, callback, 10000, true);
  }

  public int DotByClient(int orgType, String platform, String appVersion, ArrayList<EventInfo2> events, int timeout, boolean retry)
  {
    // Returns the decoded int of the invoke response; DotByClientCallback uses the same decoder
    // for asynchronous replies.
    return __unpackDotByClient(invoke("DotSrv", "DotByClient", __packDotByClient(orgType, platform, appVersion, events), timeout, retry));
  }

  public int UpLoadDotInfo(DotInfo dotInfo, long orgId, int timeout, boolean retry)
  {
    return __unpackUpLoadDotInfo(invoke("DotSrv", "UpLoadDotInfo", __packUpLoadDotInfo(dotInfo, orgId), timeout, retry));
  }

  public boolean async_DotByClient(int orgType, String platform, String appVersion, ArrayList<EventInfo2> events, DotByClientCallback callback, int timeout, boolean retry)
  {
    // Returns asyncCall's boolean rather than the service result; the result reaches
    // callback.process through __process.
    return asyncCall("DotSrv", "DotByClient", __packDotByClient(orgType, platform, appVersion, events), callback, timeout, retry);
  }

  public boolean async_UpLoadDotInfo(DotInfo dotInfo, long orgId, UpLoadDotInfoCallback callback, int timeout, boolean retry)
  {
    return asyncCall("DotSrv", "UpLoadDotInfo", __packUpLoadDotInfo(dotInfo, orgId), callback, timeout, retry);
  }
}
