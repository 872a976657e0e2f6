/*
 * Client stubs for a remote service named "AppsExService". Each public call packs its arguments
 * into a byte array with a static __pack method, sends the array through the inherited invoke with
 * a timeout and a retry flag, and decodes the returned ResponseNode with the matching static
 * __unpack method. That method fills caller-supplied output objects and returns an int status.
 * Every short overload fixes the timeout at 10000 and retry at true. One shared instance is built
 * lazily by get() and reused by all callers.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.homepage.AppExtraInfo;
import com.belrebex.protocol.homepage.AppInfoSchema;
import com.belrebex.protocol.homepage.AppInfoWithDV;
import com.belrebex.protocol.homepage.AppQuery;
import com.belrebex.protocol.homepage.AppSubscribeDetail;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no per-instance state of its own, so the single instance from get() can serve every call;
 * all transport work happens in the inherited invoke.
 */
public class AppsExServiceClient extends AaceInvoker {
  /**
   * Guards the first construction in get(); it is static, so one lock covers the whole class.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * Volatile so that a thread reading a non-null value in get() without the lock sees a fully
   * constructed instance.
   */
  private static volatile AppsExServiceClient uniqInstance = null;

  /**
   * Packs one object argument. The first byte is the argument count (1), then a type tag (6)
   * written before each object that packs itself, then the object's own bytes.
   */
  public static byte[] __packGetAll4OrgUser(HRequestVo vo) {
    PackBuffer x_out_buf_ = new PackBuffer();
    // The array is sized exactly: one count byte plus one tag byte plus vo.size(). packData must
    // write exactly vo.size() bytes for the buffer to be full and not overrun.
    byte x_out_info_[] = new byte[2 + vo.size()];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)6);
    vo.packData(x_out_buf_);

    return x_out_info_;
  }

  /**
   * Packs two arguments: a count byte of 2, then tag 3 and the string, then tag 2 and the long.
   */
  public static byte[] __packGetAppSubInfo(String uid, long orgId) {
    PackBuffer x_out_buf_ = new PackBuffer();
    // Three fixed bytes are the count byte and the two tag bytes; the rest comes from PackBuffer's
    // own size functions, so the sum matches what putString and putLong write.
    byte x_out_info_[] = new byte[
      3 + 
      x_out_buf_.sizeString(uid)
      + 
      x_out_buf_.sizeLong(orgId)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(uid);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putLong(orgId);

    return x_out_info_;
  }

  /**
   * Packs a request object and a list of strings; the list is encoded as a list tag followed by an
   * element tag, a size and the elements.
   */
  public static byte[] __packGetApps4CardCenter(HRequestVo vo, ArrayList<String> uids) {
    PackBuffer x_out_buf_ = new PackBuffer();
    // Four fixed bytes: the count byte, tag 6 for vo, tag 4 for the list and tag 3 for its element
    // type.
    int x_out_len_ = 4 + vo.size();
    // A null list costs one extra byte, the single 0 written below, so null and empty lists are
    // both sent as a zero-length list header.
    if (uids == null) {
      x_out_len_ += 1;
    } else {
      // A non-null list costs its encoded size prefix plus each string's encoded length; with two
      // uids that is sizeInt(2) + sizeString(a) + sizeString(b).
      x_out_len_ += x_out_buf_.sizeInt(uids.size());
      for (int i=0; i<uids.size(); i++) {
        x_out_len_ += x_out_buf_.sizeString(uids.get(i));
      }
    }
    byte x_out_info_[] = new byte[x_out_len_];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putByte((byte)6);
    vo.packData(x_out_buf_);
    // The list tag 4 is followed at once by element tag 3, matching the two bytes counted in the
    // fixed 4.
    x_out_buf_.putByte((byte)4);
    x_out_buf_.putByte((byte)3);
    // This branch must stay in step with the length calculation above; writing anything other than
    // one byte here would make the array too short or leave unused bytes.
    if (uids == null) {
      x_out_buf_.putByte((byte)0);
    } else {
      x_out_buf_.putInt(uids.size());
      for (int i=0; i<uids.size(); i++) {
        x_out_buf_.putString(uids.get(i));
      }
    }

    return x_out_info_;
  }

  /**
   * Packs the query object with the same one-argument layout as __packGetAll4OrgUser: count 1, tag
   * 6, then the query's bytes.
   */
  public static byte[] __packGetOrgAppsBySrc(AppQuery query) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[2 + query.size()];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)6);
    query.packData(x_out_buf_);

    return x_out_info_;
  }

  /**
   * Packs a single long: count 1, tag 2, then the long, in an array of 2 + sizeLong(orgId) bytes.
   */
  public static byte[] __packGetScopeId(long orgId) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[
      2 + 
      x_out_buf_.sizeLong(orgId)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putLong(orgId);

    return x_out_info_;
  }

  /**
   * Packs a long and a string, in that order: count 2, tag 2 and orgId, then tag 3 and source. The
   * order here must match what the service expects for getWebApps.
   */
  public static byte[] __packGetWebApps(long orgId, String source) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[
      3 + 
      x_out_buf_.sizeLong(orgId)
      + 
      x_out_buf_.sizeString(source)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putLong(orgId);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(source);

    return x_out_info_;
  }

  /**
   * Same layout as __packGetScopeId: one long behind count 1 and tag 2.
   */
  public static byte[] __packReloadOrgSubscribeCache(long orgId) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[
      2 + 
      x_out_buf_.sizeLong(orgId)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putLong(orgId);

    return x_out_info_;
  }

  /**
   * One string behind count 1 and tag 3, in an array of 2 + sizeString(uid) bytes.
   */
  public static byte[] __packReloadUserSubscribeCache(String uid) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[
      2 + 
      x_out_buf_.sizeString(uid)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(uid);

    return x_out_info_;
  }

  /**
   * One self-packing object behind count 1 and tag 6.
   */
  public static byte[] __packSaveAppExtraInfo(AppExtraInfo app) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[2 + app.size()];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)6);
    app.packData(x_out_buf_);

    return x_out_info_;
  }

  /**
   * Same layout as __packSaveAppExtraInfo, for an AppInfoWithDV.
   */
  public static byte[] __packSaveAppInfo(AppInfoWithDV app) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[2 + app.size()];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)1);
    x_out_buf_.putByte((byte)6);
    app.packData(x_out_buf_);

    return x_out_info_;
  }

  /**
   * Same bytes as __packGetAppSubInfo: string then long; only the method name passed to invoke
   * differs.
   */
  public static byte[] __packSendSubscribeMsg(String uid, long orgId) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[
      3 + 
      x_out_buf_.sizeString(uid)
      + 
      x_out_buf_.sizeLong(orgId)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(uid);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putLong(orgId);

    return x_out_info_;
  }

  /**
   * Two strings, each preceded by tag 3, after a count byte of 2.
   */
  public static byte[] __packUpdateAppIcon2Msg(String homeIcon, String workIcon) {
    PackBuffer x_out_buf_ = new PackBuffer();
    byte x_out_info_[] = new byte[
      3 + 
      x_out_buf_.sizeString(homeIcon)
      + 
      x_out_buf_.sizeString(workIcon)
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(homeIcon);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(workIcon);

    return x_out_info_;
  }

  /**
   * Three arguments: count 3, then tag 2 and orgId, tag 3 and id, tag 6 and the packed vo.
   */
  public static byte[] __packUpdateShortcutScope(long orgId, String id, ShortCutVo vo) {
    PackBuffer x_out_buf_ = new PackBuffer();
    // Four fixed bytes are the count byte plus three tag bytes, one per argument.
    byte x_out_info_[] = new byte[
      4 + 
      x_out_buf_.sizeLong(orgId)
      + 
      x_out_buf_.sizeString(id)
      + 
      vo.size()
      ];
    x_out_buf_.setOutBuffer(x_out_info_);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putByte((byte)2);
    x_out_buf_.putLong(orgId);
    x_out_buf_.putByte((byte)3);
    x_out_buf_.putString(id);
    x_out_buf_.putByte((byte)6);
    vo.packData(x_out_buf_);

    return x_out_info_;
  }

  /**
   * Decodes a reply holding a list of ShortCutVo into shortcuts. A nonzero transport retcode is
   * returned as is and the body is never read.
   */
  public static int __unpackGetAll4OrgUser(ResponseNode rspNode, ArrayList<ShortCutVo> shortcuts) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    // -90006 is returned if even the leading status int cannot be read.
    int result = -90006;
    try {
      // The first int of the body is the service's own status, and it becomes the return value if
      // decoding goes no further.
      x_in_pos_ = x_in_buf_.getInt();
      result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      // At least one field must follow the status; fewer means the reply does not carry the list.
      if (x_len_ < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // The next field must carry list tag 4, matching the tag used for lists when packing.
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int len=x_in_buf_.getInt();
      // The length is bounded to 0 through 10*1024*1024 before ensureCapacity, so a corrupt length
      // fails fast instead of reserving a huge array.
      if(len > 10*1024*1024 || len < 0) {    // 10M
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // Elements are appended, so anything already in shortcuts is kept. If decoding fails
      // partway, the elements read before the failure stay in the list.
      shortcuts.ensureCapacity(len);
      for (int i = 0; i < len; i++) {
        ShortCutVo x0 = new ShortCutVo();
        x0.unpackData(x_in_buf_);
        shortcuts.add(x0);
      }
    } catch (PackException x_e_) {
      // A decoding failure keeps a nonzero service status, but turns a reported success into
      // -90006. For example, status 0 with a list length of -1 returns -90006, while status 5 with
      // a truncated body returns 5.
      if (result == 0) result = -90006;
    }

    return result;
  }

  /**
   * Decodes two object fields in order: an AppSubscribeDetail, then a Result. Both must be
   * present, hence the field-count minimum of 2.
   */
  public static int __unpackGetAppSubInfo(ResponseNode rspNode, AppSubscribeDetail subs, Result result) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int ret_result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      ret_result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // When subs is null, a throwaway object is still decoded, because the buffer must be
      // advanced past this field before the Result that follows can be read.
      AppSubscribeDetail out_x0 = (subs == null ? new AppSubscribeDetail() : subs);
      out_x0.unpackData(x_in_buf_);
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The same null rule applies to result; either way the status is returned, not the decoded
      // objects.
      Result out_x1 = (result == null ? new Result() : result);
      out_x1.unpackData(x_in_buf_);
    } catch (PackException x_e_) {
      if (ret_result == 0) ret_result = -90006;
    }

    return ret_result;
  }

  /**
   * Decodes a list of ShortCutVo into shorts, then a map from long keys to ShortCutVo lists into
   * scopeAppsMap. Both are filled in place, and the field count must be at least 2.
   */
  public static int __unpackGetApps4CardCenter(ResponseNode rspNode, ArrayList<ShortCutVo> shorts, TreeMap<Long,ArrayList<ShortCutVo>> scopeAppsMap) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int len=x_in_buf_.getInt();
      if(len > 10*1024*1024 || len < 0) {    // 10M
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      shorts.ensureCapacity(len);
      for (int i = 0; i < len; i++) {
        ShortCutVo x0 = new ShortCutVo();
        x0.unpackData(x_in_buf_);
        shorts.add(x0);
      }
      // The second field must carry map tag 5; the list before it must have been read completely
      // for the buffer to be positioned here.
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 5)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // The entry count gets the same 0 to 10*1024*1024 bound as list lengths.
      int scopeAppsMapLen=x_in_buf_.getInt();
      if(scopeAppsMapLen > 10*1024*1024 || scopeAppsMapLen < 0) {    // 10M
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      for (int i = 0; i < scopeAppsMapLen; i++) {
        // Each entry is a long key, an int count, then that many ShortCutVo records. Keys are not
        // checked for repeats here.
        java.util.ArrayList<ShortCutVo> out_x0 = null;
        Long out_x1 = new Long(x_in_buf_.getLong());
        int schemasLen=x_in_buf_.getInt();
        if(schemasLen > 10*1024*1024 || schemasLen < 0) {    // 10M
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A list is allocated only for a positive count, so an entry with count 0 is stored with a
        // null value, not an empty list.
        if (schemasLen > 0) {
          out_x0 = new java.util.ArrayList<ShortCutVo>(schemasLen);
        }
        for (int i0 = 0; i0 < schemasLen; i0++) {
          ShortCutVo x1 = new ShortCutVo();
          x1.unpackData(x_in_buf_);
          out_x0.add(x1);
        }
        // put replaces any earlier value for the same key, so with a repeated key the last entry
        // read wins. Entries decoded before a failure stay in the map.
        scopeAppsMap.put(out_x1, out_x0);
      }
    } catch (PackException x_e_) {
      if (result == 0) result = -90006;
    }

    return result;
  }

  /**
   * Decodes a list of AppInfoSchema appended to apps, then a Result object, following the same
   * rules as the other list and Result decoders.
   */
  public static int __unpackGetOrgAppsBySrc(ResponseNode rspNode, ArrayList<AppInfoSchema> apps, Result result) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int ret_result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      ret_result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 2) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int len=x_in_buf_.getInt();
      if(len > 10*1024*1024 || len < 0) {    // 10M
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      apps.ensureCapacity(len);
      for (int i = 0; i < len; i++) {
        AppInfoSchema x0 = new AppInfoSchema();
        x0.unpackData(x_in_buf_);
        apps.add(x0);
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // A null result is replaced by a throwaway instance so the field is still consumed and
      // checked.
      Result out_x1 = (result == null ? new Result() : result);
      out_x1.unpackData(x_in_buf_);
    } catch (PackException x_e_) {
      if (ret_result == 0) ret_result = -90006;
    }

    return ret_result;
  }

  /**
   * Decodes one long field, tag 2, into the caller's holder; the holder is set only when the
   * status, count and tag checks all pass.
   */
  public static int __unpackGetScopeId(ResponseNode rspNode, LongHolder scopeId) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 2)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      // scopeId must not be null; there is no fallback object here as there is for Result
      // parameters.
      scopeId.setValue(x_in_buf_.getLong());
    } catch (PackException x_e_) {
      if (result == 0) result = -90006;
    }

    return result;
  }

  /**
   * Decodes a single list of AppInfoSchema, appended to apps; at least one field must follow the
   * status.
   */
  public static int __unpackGetWebApps(ResponseNode rspNode, ArrayList<AppInfoSchema> apps) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      int len=x_in_buf_.getInt();
      if(len > 10*1024*1024 || len < 0) {    // 10M
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      apps.ensureCapacity(len);
      for (int i = 0; i < len; i++) {
        AppInfoSchema x0 = new AppInfoSchema();
        x0.unpackData(x_in_buf_);
        apps.add(x0);
      }
    } catch (PackException x_e_) {
      if (result == 0) result = -90006;
    }

    return result;
  }

  /**
   * The reply body carries only the status int; no field count or type is checked after it.
   */
  public static int __unpackReloadOrgSubscribeCache(ResponseNode rspNode) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int ret_result = -90006;
    try {
      // A body too short to hold the int leaves the default -90006.
      ret_result = x_in_buf_.getInt();
    } catch (PackException x_e_) {
      // ret_result still holds -90006
    }

    return ret_result;
  }

  /**
   * Same decoding as __unpackReloadOrgSubscribeCache: only the status int is read.
   */
  public static int __unpackReloadUserSubscribeCache(ResponseNode rspNode) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int ret_result = -90006;
    try {
      ret_result = x_in_buf_.getInt();
    } catch (PackException x_e_) {
      // ret_result still holds -90006
    }

    return ret_result;
  }

  /**
   * Decodes one Result object (tag 6) after the status; a null result is decoded into a throwaway
   * instance.
   */
  public static int __unpackSaveAppExtraInfo(ResponseNode rspNode, Result result) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int ret_result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      ret_result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      Result out_x0 = (result == null ? new Result() : result);
      out_x0.unpackData(x_in_buf_);
    } catch (PackException x_e_) {
      if (ret_result == 0) ret_result = -90006;
    }

    return ret_result;
  }

  /**
   * Same steps as __unpackSaveAppExtraInfo, for the saveAppInfo reply.
   */
  public static int __unpackSaveAppInfo(ResponseNode rspNode, Result result) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int ret_result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      ret_result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      Result out_x0 = (result == null ? new Result() : result);
      out_x0.unpackData(x_in_buf_);
    } catch (PackException x_e_) {
      if (ret_result == 0) ret_result = -90006;
    }

    return ret_result;
  }

  /**
   * Same steps as __unpackSaveAppExtraInfo, for the sendSubscribeMsg reply.
   */
  public static int __unpackSendSubscribeMsg(ResponseNode rspNode, Result result) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int x_in_pos_ = 0;
    int ret_result = -90006;
    try {
      x_in_pos_ = x_in_buf_.getInt();
      ret_result = x_in_pos_;
      int x_len_ = x_in_buf_.getFieldCount();
      if (x_len_ < 1) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (!x_in_buf_.matchType(x_in_buf_.getFieldType().baseType, (byte) 6)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      Result out_x0 = (result == null ? new Result() : result);
      out_x0.unpackData(x_in_buf_);
    } catch (PackException x_e_) {
      if (ret_result == 0) ret_result = -90006;
    }

    return ret_result;
  }

  /**
   * Only the status int is read; any bytes after it are ignored.
   */
  public static int __unpackUpdateAppIcon2Msg(ResponseNode rspNode) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int ret_result = -90006;
    try {
      ret_result = x_in_buf_.getInt();
    } catch (PackException x_e_) {
      // ret_result still holds -90006
    }

    return ret_result;
  }

  /**
   * Only the status int is read, as for the other calls that return no data.
   */
  public static int __unpackUpdateShortcutScope(ResponseNode rspNode) {
    if (rspNode.getRetcode() != 0) {
      return rspNode.getRetcode();
    }

    PackBuffer x_in_buf_ = new PackBuffer();
    x_in_buf_.setInBuffer(rspNode.getRspdata());

    int ret_result = -90006;
    try {
      ret_result = x_in_buf_.getInt();
    } catch (PackException x_e_) {
      // ret_result still holds -90006
    }

    return ret_result;
  }

  /**
   * Double-checked lazy creation: the unlocked read covers the common case, and the locked
   * re-check stops two threads that both saw null from each building an instance.
   */
  public static AppsExServiceClient get() {
    if (uniqInstance != null)
      return uniqInstance;

    uniqLock_.lock();
    // Re-checked under the lock because another thread may have finished construction while this
    // one waited.
    if (uniqInstance != null) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    // The volatile write publishes the instance only after its constructor has run.
    uniqInstance = new AppsExServiceClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  /**
   * Each short overload delegates to the full form with a timeout of 10000 and retry set to true.
   */
  public int getAll4OrgUser(HRequestVo vo, ArrayList<ShortCutVo> shortcuts) {
    return this.getAll4OrgUser(vo, shortcuts, 10000, true);
  }

  public int getAppSubInfo(String uid, long orgId, AppSubscribeDetail subs, Result result) {
    return this.getAppSubInfo(uid, orgId, subs, result, 10000, true);
  }

  public int getApps4CardCenter(HRequestVo vo, ArrayList<String> uids, ArrayList<ShortCutVo> shorts, TreeMap<Long,ArrayList<ShortCutVo>> scopeAppsMap) {
    return this.getApps4CardCenter(vo, uids, shorts, scopeAppsMap, 10000, true);
  }

  public int getOrgAppsBySrc(AppQuery query, ArrayList<AppInfoSchema> apps, Result result) {
    return this.getOrgAppsBySrc(query, apps, result, 10000, true);
  }

  public int getScopeId(long orgId, LongHolder scopeId) {
    return this.getScopeId(orgId, scopeId, 10000, true);
  }

  public int getWebApps(long orgId, String source, ArrayList<AppInfoSchema> apps) {
    return this.getWebApps(orgId, source, apps, 10000, true);
  }

  public int reloadOrgSubscribeCache(long orgId) {
    return this.reloadOrgSubscribeCache(orgId, 10000, true);
  }

  public int reloadUserSubscribeCache(String uid) {
    return this.reloadUserSubscribeCache(uid, 10000, true);
  }

  public int saveAppExtraInfo(AppExtraInfo app, Result result) {
    return this.saveAppExtraInfo(app, result, 10000, true);
  }

  public int saveAppInfo(AppInfoWithDV app, Result result) {
    return this.saveAppInfo(app, result, 10000, true);
  }

  public int sendSubscribeMsg(String uid, long orgId, Result result) {
    return this.sendSubscribeMsg(uid, orgId, result, 10000, true);
  }

  public int updateAppIcon2Msg(String homeIcon, String workIcon) {
    return this.updateAppIcon2Msg(homeIcon, workIcon, 10000, true);
  }

  public int updateShortcutScope(long orgId, String id, ShortCutVo vo) {
    return this.updateShortcutScope(orgId, id, vo, 10000, true);
  }

  /**
   * Each full form runs pack, then invoke with the service name "AppsExService" and the method
   * name, then unpack. The returned int is the transport retcode, the service status or -90006.
   */
  public int getAll4OrgUser(HRequestVo vo, ArrayList<ShortCutVo> shortcuts, int timeout, boolean retry) {
    return __unpackGetAll4OrgUser(this.invoke("AppsExService", "getAll4OrgUser", __packGetAll4OrgUser(vo), timeout, retry), shortcuts);
  }

  public int getAppSubInfo(String uid, long orgId, AppSubscribeDetail subs, Result result, int timeout, boolean retry) {
    return __unpackGetAppSubInfo(this.invoke("AppsExService", "getAppSubInfo", __packGetAppSubInfo(uid, orgId), timeout, retry), subs, result);
  }

  /**
   * The uids list may be null; it is sent as an empty list, and shorts and scopeAppsMap receive
   * the decoded data.
   */
  public int getApps4CardCenter(HRequestVo vo, ArrayList<String> uids, ArrayList<ShortCutVo> shorts, TreeMap<Long,ArrayList<ShortCutVo>> scopeAppsMap, int timeout, boolean retry) {
    return __unpackGetApps4CardCenter(this.invoke("AppsExService", "getApps4CardCenter", __packGetApps4CardCenter(vo, uids), timeout, retry), shorts, scopeAppsMap);
  }

  public int getOrgAppsBySrc(AppQuery query, ArrayList<AppInfoSchema> apps, Result result, int timeout, boolean retry) {
    return __unpackGetOrgAppsBySrc(this.invoke("AppsExService", "getOrgAppsBySrc", __packGetOrgAppsBySrc(query), timeout, retry), apps, result);
  }

  /**
   * On any nonzero return, scopeId may be left unchanged, so callers should check the return
   * before reading it.
   */
  public int getScopeId(long orgId, LongHolder scopeId, int timeout, boolean retry) {
    return __unpackGetScopeId(this.invoke("AppsExService", "getScopeId", __packGetScopeId(orgId), timeout, retry), scopeId);
  }

  public int getWebApps(long orgId, String source, ArrayList<AppInfoSchema> apps, int timeout, boolean retry) {
    return __unpackGetWebApps(this.invoke("AppsExService", "getWebApps", __packGetWebApps(orgId, source), timeout, retry), apps);
  }

  /**
   * The call carries no output parameters; the only result is the returned status.
   */
  public int reloadOrgSubscribeCache(long orgId, int timeout, boolean retry) {
    return __unpackReloadOrgSubscribeCache(this.invoke("AppsExService", "reloadOrgSubscribeCache", __packReloadOrgSubscribeCache(orgId), timeout, retry));
  }

  public int reloadUserSubscribeCache(String uid, int timeout, boolean retry) {
    return __unpackReloadUserSubscribeCache(this.invoke("AppsExService", "reloadUserSubscribeCache", __packReloadUserSubscribeCache(uid), timeout, retry));
  }

  /**
   * Callers may pass null for result when they need only the status.
   */
  public int saveAppExtraInfo(AppExtraInfo app, Result result, int timeout, boolean retry) {
    return __unpackSaveAppExtraInfo(this.invoke("AppsExService", "saveAppExtraInfo", __packSaveAppExtraInfo(app), timeout, retry), result);
  }

  public int saveAppInfo(AppInfoWithDV app, Result result, int timeout, boolean retry) {
    return __unpackSaveAppInfo(this.invoke("AppsExService", "saveAppInfo", __packSaveAppInfo(app), timeout, retry), result);
  }

  public int sendSubscribeMsg(String uid, long orgId, Result result, int timeout, boolean retry) {
    return __unpackSendSubscribeMsg(this.invoke("AppsExService", "sendSubscribeMsg", __packSendSubscribeMsg(uid, orgId), timeout, retry), result);
  }

  public int updateAppIcon2Msg(String homeIcon, String workIcon, int timeout, boolean retry) {
    return __unpackUpdateAppIcon2Msg(this.invoke("AppsExService", "updateAppIcon2Msg", __packUpdateAppIcon2Msg(homeIcon, workIcon), timeout, retry));
  }

  /**
   * The remaining full forms follow the same pack, invoke, unpack chain, differing only in
   * argument layout and method name.
   */
  public int updateShortcutScope(long orgId, String id, ShortCutVo vo, int timeout, boolean retry) {
    return __unpackUpdateShortcutScope(this.invoke("AppsExService", "updateShortcutScope", __packUpdateShortcutScope(orgId, id, vo), timeout, retry));
  }
} // AppsExServiceClient
