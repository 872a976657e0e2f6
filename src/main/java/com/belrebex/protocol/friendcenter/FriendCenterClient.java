/*
 * Client stubs for a remote service addressed as "FriendCenter". Each operation packs its
 * arguments into a tagged byte array, sends it through the inherited invoke, asyncCall or notify,
 * and for synchronous calls decodes the ResponseNode back into an int result plus caller-supplied
 * holders or lists. Control runs from the short overloads, which fix a 10000 ms timeout and
 * established=true, to the full overloads, then to a static __pack method and, for synchronous
 * calls, a matching static __unpack method. The pack and unpack methods are public static and keep
 * no state. The only state this class declares is the lazily created instance returned by get().
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits the transport calls invoke, asyncCall and notify from AaceInvoker; everything below
 * only builds request bytes for them and decodes their replies.
 */
public class FriendCenterClient extends AaceInvoker {

  /**
   * Taken only on the slow path of get(), when no instance has been published yet.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  /**
   * Declared volatile so a thread that reads a non-null reference on the unlocked fast path also
   * sees a fully constructed object.
   */
  private static volatile FriendCenterClient uniqInstance = null;
  public static FriendCenterClient get() {
    // Fast path: once the instance exists, get() never touches the lock again.
    if (uniqInstance != null) return uniqInstance;
    uniqLock_.lock();
    // Second check under the lock: another thread may have created the instance between the first
    // check and lock(), so it is returned instead of building a second one, and the lock is
    // released on this exit as well as on the one below.
    if (uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
    uniqInstance = new FriendCenterClient();
    uniqLock_.unlock();
    return uniqInstance;
  }

  //1. 同步调用函数列表

  //同步调用acceptFriend，超时：10秒
  public int acceptFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String code, LongHolder uid) {
    // Every short overload delegates to its full overload with timeout 10000 and established true.
    // The int result is one of three things: a non-zero transport code taken from the
    // ResponseNode, the server's own code read from the reply, or -90006 when the reply cannot be
    // decoded.
    return acceptFriend(callerid, mobile, code, uid, 10000, true);
  }

  //同步调用addFriend，超时：10秒
  public int addFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String nickname, java.lang.String content, java.lang.String role, java.lang.String orgid, java.lang.String notename, java.lang.String audioUrl, java.lang.String audioContent, java.lang.String emoticon) {
    // The optional trailing arguments may be passed as empty strings; __packAddFriend then leaves
    // them out of the request.
    return addFriend(callerid, mobile, nickname, content, role, orgid, notename, audioUrl, audioContent, emoticon, 10000, true);
  }

  //同步调用delRequestData，超时：10秒
  public int delRequestData(java.lang.String callerid) {
    return delRequestData(callerid, 10000, true);
  }

  //同步调用getFriendData，超时：10秒
  public int getFriendData(long sequence, ArrayList<FriendInfo> friendInfo, ArrayList<UnfiendInfo> unfiendInfo, LongHolder newSeq, BooleanHolder hasmore) {
    // friendInfo and unfiendInfo must be non-null lists owned by the caller. Decoded entries are
    // appended to them, never replacing what they already hold, so pass empty lists for a clean
    // result.
    return getFriendData(sequence, friendInfo, unfiendInfo, newSeq, hasmore, 10000, true);
  }

  //同步调用getRequestData，超时：10秒
  public int getRequestData(long sequence, ArrayList<FriendRequestInfo> requestInfo, ArrayList<java.lang.String> delIds, LongHolder newMaxRequestId, BooleanHolder hasmore) {
    // A sequence of 0 is sent as an empty request, unlike getFriendData, which always sends its
    // sequence.
    return getRequestData(sequence, requestInfo, delIds, newMaxRequestId, hasmore, 10000, true);
  }

  //同步调用getUserName，超时：10秒
  public int getUserName(java.lang.String mobile, StringHolder nickname) {
    // nickname is written only when the reply decodes; on any failure it keeps the value the
    // caller put in it.
    return getUserName(mobile, nickname, 10000, true);
  }

  //同步调用isHaveFriend，超时：10秒
  public int isHaveFriend(java.lang.String callerid, BooleanHolder boo) {
    return isHaveFriend(callerid, boo, 10000, true);
  }

  //同步调用isMobileRegister，超时：10秒
  public int isMobileRegister(java.lang.String callerid, BooleanHolder boo) {
    return isMobileRegister(callerid, boo, 10000, true);
  }

  //同步调用isUserAcitve，超时：10秒
  public int isUserAcitve(java.lang.String mobile, BooleanHolder boo) {
    return isUserAcitve(mobile, boo, 10000, true);
  }

  //同步调用modifyFriendNoteName，超时：10秒
  public int modifyFriendNoteName(java.lang.String callerid, java.lang.String notename, LongHolder sequence) {
    return modifyFriendNoteName(callerid, notename, sequence, 10000, true);
  }

  //同步调用modifyFriendOrgLabel，超时：10秒
  public int modifyFriendOrgLabel(java.lang.String callerid, java.lang.String orglabel, LongHolder sequence) {
    return modifyFriendOrgLabel(callerid, orglabel, sequence, 10000, true);
  }

  //通知调用notifyModify
  public boolean notifyModify(int type, java.lang.String orglabel) {
    // Unlike the other calls, this one has no timeout and no reply to decode; the boolean is
    // whatever notify reports.
    return notifyModify(type, orglabel, true);
  }

  //同步调用removeFriend，超时：10秒
  public int removeFriend(java.lang.String callerid, LongHolder sequence) {
    return removeFriend(callerid, sequence, 10000, true);
  }

  //同步调用searchMobile，超时：10秒
  public int searchMobile(java.lang.String callerid,  StringHolder mobile, StringHolder name) {
    // Both holders come back from one reply; see __unpackSearchMobile for what happens when only
    // the first field decodes.
    return searchMobile(callerid, mobile, name, 10000, true);
  }

  //2. 异步调用函数列表

  //异步调用acceptFriend，超时：10秒
  public boolean async_acceptFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String code, AcceptFriendCallback callback) {
    // Asynchronous overloads build the same request bytes as their synchronous twins but hand a
    // callback to asyncCall. The boolean is asyncCall's result, and reply data goes to the
    // callback, not to holder arguments.
    return async_acceptFriend(callerid, mobile, code, callback, 10000, true);
  }

  //异步调用addFriend，超时：10秒
  public boolean async_addFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String nickname, java.lang.String content, java.lang.String role, java.lang.String orgid, java.lang.String notename, java.lang.String audioUrl, java.lang.String audioContent, java.lang.String emoticon, AddFriendCallback callback) {
    return async_addFriend(callerid, mobile, nickname, content, role, orgid, notename, audioUrl, audioContent, emoticon, callback, 10000, true);
  }

  //异步调用delRequestData，超时：10秒
  public boolean async_delRequestData(java.lang.String callerid, DelRequestDataCallback callback) {
    return async_delRequestData(callerid, callback, 10000, true);
  }

  //异步调用getFriendData，超时：10秒
  public boolean async_getFriendData(long sequence, GetFriendDataCallback callback) {
    // The request is packed exactly as in the synchronous getFriendData; only delivery differs.
    return async_getFriendData(sequence, callback, 10000, true);
  }

  //异步调用getRequestData，超时：10秒
  public boolean async_getRequestData(long sequence, GetRequestDataCallback callback) {
    // As in the synchronous form, a zero sequence goes out as an empty request.
    return async_getRequestData(sequence, callback, 10000, true);
  }

  //异步调用getUserName，超时：10秒
  public boolean async_getUserName(java.lang.String mobile, GetUserNameCallback callback) {
    return async_getUserName(mobile, callback, 10000, true);
  }

  //异步调用isHaveFriend，超时：10秒
  public boolean async_isHaveFriend(java.lang.String callerid, IsHaveFriendCallback callback) {
    return async_isHaveFriend(callerid, callback, 10000, true);
  }

  //异步调用isMobileRegister，超时：10秒
  public boolean async_isMobileRegister(java.lang.String callerid, IsMobileRegisterCallback callback) {
    return async_isMobileRegister(callerid, callback, 10000, true);
  }

  //异步调用isUserAcitve，超时：10秒
  public boolean async_isUserAcitve(java.lang.String mobile, IsUserAcitveCallback callback) {
    return async_isUserAcitve(mobile, callback, 10000, true);
  }

  //异步调用modifyFriendNoteName，超时：10秒
  public boolean async_modifyFriendNoteName(java.lang.String callerid, java.lang.String notename, ModifyFriendNoteNameCallback callback) {
    return async_modifyFriendNoteName(callerid, notename, callback, 10000, true);
  }

  //异步调用modifyFriendOrgLabel，超时：10秒
  public boolean async_modifyFriendOrgLabel(java.lang.String callerid, java.lang.String orglabel, ModifyFriendOrgLabelCallback callback) {
    return async_modifyFriendOrgLabel(callerid, orglabel, callback, 10000, true);
  }

  //异步调用removeFriend，超时：10秒
  public boolean async_removeFriend(java.lang.String callerid, RemoveFriendCallback callback) {
    return async_removeFriend(callerid, callback, 10000, true);
  }

  //异步调用searchMobile，超时：10秒
  public boolean async_searchMobile(java.lang.String callerid, SearchMobileCallback callback) {
    // Only callerid is sent; the mobile and name results reach the SearchMobileCallback.
    return async_searchMobile(callerid, callback, 10000, true);
  }

  //3. 同步调用函数实现列表

  //同步调用acceptFriend，超时：timeout毫秒
  public int acceptFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String code, LongHolder uid, int timeout, boolean established) {
    // Each synchronous call runs the same three steps: pack the arguments, invoke the named method
    // on "FriendCenter" with the given timeout, then let the matching __unpack method turn the
    // ResponseNode into an int and fill the out-parameters.
    ResponseNode local_rsp = invoke("FriendCenter", "acceptFriend", __packAcceptFriend(callerid, mobile, code), timeout, established);
    return __unpackAcceptFriend(local_rsp, uid);
  }

  //同步调用addFriend，超时：timeout毫秒
  public int addFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String nickname, java.lang.String content, java.lang.String role, java.lang.String orgid, java.lang.String notename, java.lang.String audioUrl, java.lang.String audioContent, java.lang.String emoticon, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "addFriend", __packAddFriend(callerid, mobile, nickname, content, role, orgid, notename, audioUrl, audioContent, emoticon), timeout, established);
    // addFriend has no out-parameter, so the int code is its whole result.
    return __unpackAddFriend(local_rsp);
  }

  //同步调用delRequestData，超时：timeout毫秒
  public int delRequestData(java.lang.String callerid, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "delRequestData", __packDelRequestData(callerid), timeout, established);
    return __unpackDelRequestData(local_rsp);
  }

  //同步调用getFriendData，超时：timeout毫秒
  public int getFriendData(long sequence, ArrayList<FriendInfo> friendInfo, ArrayList<UnfiendInfo> unfiendInfo, LongHolder newSeq, BooleanHolder hasmore, int timeout, boolean established) {
    // Only the sequence goes out; the reply is spread over two lists and two holders by
    // __unpackGetFriendData.
    ResponseNode local_rsp = invoke("FriendCenter", "getFriendData", __packGetFriendData(sequence), timeout, established);
    return __unpackGetFriendData(local_rsp, friendInfo, unfiendInfo, newSeq, hasmore);
  }

  //同步调用getRequestData，超时：timeout毫秒
  public int getRequestData(long sequence, ArrayList<FriendRequestInfo> requestInfo, ArrayList<java.lang.String> delIds, LongHolder newMaxRequestId, BooleanHolder hasmore, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "getRequestData", __packGetRequestData(sequence), timeout, established);
    // The out-parameter is called request inside __unpackGetRequestData but receives this
    // requestInfo list.
    return __unpackGetRequestData(local_rsp, requestInfo, delIds, newMaxRequestId, hasmore);
  }

  //同步调用getUserName，超时：timeout毫秒
  public int getUserName(java.lang.String mobile, StringHolder nickname, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "getUserName", __packGetUserName(mobile), timeout, established);
    return __unpackGetUserName(local_rsp, nickname);
  }

  //同步调用isHaveFriend，超时：timeout毫秒
  public int isHaveFriend(java.lang.String callerid, BooleanHolder boo, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "isHaveFriend", __packIsHaveFriend(callerid), timeout, established);
    return __unpackIsHaveFriend(local_rsp, boo);
  }

  //同步调用isMobileRegister，超时：timeout毫秒
  public int isMobileRegister(java.lang.String callerid, BooleanHolder boo, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "isMobileRegister", __packIsMobileRegister(callerid), timeout, established);
    return __unpackIsMobileRegister(local_rsp, boo);
  }

  //同步调用isUserAcitve，超时：timeout毫秒
  public int isUserAcitve(java.lang.String mobile, BooleanHolder boo, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "isUserAcitve", __packIsUserAcitve(mobile), timeout, established);
    return __unpackIsUserAcitve(local_rsp, boo);
  }

  //同步调用modifyFriendNoteName，超时：timeout毫秒
  public int modifyFriendNoteName(java.lang.String callerid, java.lang.String notename, LongHolder sequence, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "modifyFriendNoteName", __packModifyFriendNoteName(callerid, notename), timeout, established);
    return __unpackModifyFriendNoteName(local_rsp, sequence);
  }

  //同步调用modifyFriendOrgLabel，超时：timeout毫秒
  public int modifyFriendOrgLabel(java.lang.String callerid, java.lang.String orglabel, LongHolder sequence, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "modifyFriendOrgLabel", __packModifyFriendOrgLabel(callerid, orglabel), timeout, established);
    return __unpackModifyFriendOrgLabel(local_rsp, sequence);
  }

  //通知调用notifyModify
  public boolean notifyModify(int type, java.lang.String orglabel, boolean established) {
    // Fire-and-forget: notify is used, so no ResponseNode is produced and no unpack step follows.
    return notify("FriendCenter", "notifyModify", __packNotifyModify(type, orglabel), established);
  }

  //同步调用removeFriend，超时：timeout毫秒
  public int removeFriend(java.lang.String callerid, LongHolder sequence, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "removeFriend", __packRemoveFriend(callerid), timeout, established);
    // sequence is overwritten only when the reply carries a readable long after a server code.
    return __unpackRemoveFriend(local_rsp, sequence);
  }

  //同步调用searchMobile，超时：timeout毫秒
  public int searchMobile(java.lang.String callerid,  StringHolder mobile, StringHolder name, int timeout, boolean established) {
    ResponseNode local_rsp = invoke("FriendCenter", "searchMobile", __packSearchMobile(callerid), timeout, established);
    // callerid goes out, and mobile and name come back through the two holders.
    return __unpackSearchMobile(local_rsp, mobile, name);
  }

  //4. 异步调用函数实现列表

  //异步调用acceptFriend，超时：timeout毫秒
  public boolean async_acceptFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String code, AcceptFriendCallback callback, int timeout, boolean established) {
    // Same service and method names and same request bytes as the synchronous acceptFriend.
    return asyncCall("FriendCenter", "acceptFriend", __packAcceptFriend(callerid, mobile, code), callback, timeout, established);
  }

  //异步调用addFriend，超时：timeout毫秒
  public boolean async_addFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String nickname, java.lang.String content, java.lang.String role, java.lang.String orgid, java.lang.String notename, java.lang.String audioUrl, java.lang.String audioContent, java.lang.String emoticon, AddFriendCallback callback, int timeout, boolean established) {
    // __packAddFriend trims trailing empty optional fields here as well, so async and sync
    // requests are byte-identical.
    return asyncCall("FriendCenter", "addFriend", __packAddFriend(callerid, mobile, nickname, content, role, orgid, notename, audioUrl, audioContent, emoticon), callback, timeout, established);
  }

  //异步调用delRequestData，超时：timeout毫秒
  public boolean async_delRequestData(java.lang.String callerid, DelRequestDataCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "delRequestData", __packDelRequestData(callerid), callback, timeout, established);
  }

  //异步调用getFriendData，超时：timeout毫秒
  public boolean async_getFriendData(long sequence, GetFriendDataCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "getFriendData", __packGetFriendData(sequence), callback, timeout, established);
  }

  //异步调用getRequestData，超时：timeout毫秒
  public boolean async_getRequestData(long sequence, GetRequestDataCallback callback, int timeout, boolean established) {
    // With sequence 0 the request body is a single zero byte.
    return asyncCall("FriendCenter", "getRequestData", __packGetRequestData(sequence), callback, timeout, established);
  }

  //异步调用getUserName，超时：timeout毫秒
  public boolean async_getUserName(java.lang.String mobile, GetUserNameCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "getUserName", __packGetUserName(mobile), callback, timeout, established);
  }

  //异步调用isHaveFriend，超时：timeout毫秒
  public boolean async_isHaveFriend(java.lang.String callerid, IsHaveFriendCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "isHaveFriend", __packIsHaveFriend(callerid), callback, timeout, established);
  }

  //异步调用isMobileRegister，超时：timeout毫秒
  public boolean async_isMobileRegister(java.lang.String callerid, IsMobileRegisterCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "isMobileRegister", __packIsMobileRegister(callerid), callback, timeout, established);
  }

  //异步调用isUserAcitve，超时：timeout毫秒
  public boolean async_isUserAcitve(java.lang.String mobile, IsUserAcitveCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "isUserAcitve", __packIsUserAcitve(mobile), callback, timeout, established);
  }

  //异步调用modifyFriendNoteName，超时：timeout毫秒
  public boolean async_modifyFriendNoteName(java.lang.String callerid, java.lang.String notename, ModifyFriendNoteNameCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "modifyFriendNoteName", __packModifyFriendNoteName(callerid, notename), callback, timeout, established);
  }

  //异步调用modifyFriendOrgLabel，超时：timeout毫秒
  public boolean async_modifyFriendOrgLabel(java.lang.String callerid, java.lang.String orglabel, ModifyFriendOrgLabelCallback callback, int timeout, boolean established) {
    // orglabel is packed as a second string field after callerid.
    return asyncCall("FriendCenter", "modifyFriendOrgLabel", __packModifyFriendOrgLabel(callerid, orglabel), callback, timeout, established);
  }

  //异步调用removeFriend，超时：timeout毫秒
  public boolean async_removeFriend(java.lang.String callerid, RemoveFriendCallback callback, int timeout, boolean established) {
    return asyncCall("FriendCenter", "removeFriend", __packRemoveFriend(callerid), callback, timeout, established);
  }

  //异步调用searchMobile，超时：timeout毫秒
  public boolean async_searchMobile(java.lang.String callerid, SearchMobileCallback callback, int timeout, boolean established) {
    // Last of the async forms; each one differs only in method name, packer and callback type.
    return asyncCall("FriendCenter", "searchMobile", __packSearchMobile(callerid), callback, timeout, established);
  }

  //5. 上行包打包函数列表

  //上行包打包函数：acceptFriend
  public static byte[] __packAcceptFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String code) {
    // Wire layout used by every packer: the first byte is the number of fields that follow, then
    // each field is a type tag byte and its encoded value. Strings use tag 3, and the long and int
    // fields use tag 2.
    PackBuffer packer = new PackBuffer();
    // The buffer is sized exactly before any write: 4 = 1 count byte + 3 tag bytes, plus the
    // encoded size of each string. The array is returned as written, so adding a field means
    // changing both this size and the writes below.
    byte []data = new byte[4 + PackBuffer.stringSize(callerid) + PackBuffer.stringSize(mobile) + PackBuffer.stringSize(code)];
    packer.setBuffer(data);
    // Field count 3: callerid, mobile, code.
    packer.writeByte((byte)3);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    packer.writeByte((byte)3);
    packer.writeString(mobile);
    packer.writeByte((byte)3);
    packer.writeString(code);
    return data;
  }

  //上行包打包函数：addFriend
  public static byte[] __packAddFriend(java.lang.String callerid, java.lang.String mobile, java.lang.String nickname, java.lang.String content, java.lang.String role, java.lang.String orgid, java.lang.String notename, java.lang.String audioUrl, java.lang.String audioContent, java.lang.String emoticon) {
    PackBuffer packer = new PackBuffer();
    //末尾为空的可选字段不打包
    byte num = 10;
    // Only a run of empty fields at the very end is dropped. Checking starts at emoticon and stops
    // at the first non-empty field, and it never goes past orgid, so num ends between 5 and 10.
    // For example, emoticon "" and audioContent "" with audioUrl "a" give num 8. "".equals(null)
    // is false, so a null field counts as present.
    if ("".equals(emoticon)) {
      --num;
      if ("".equals(audioContent)) {
        --num;
        if ("".equals(audioUrl)) {
          --num;
          if ("".equals(notename)) {
            --num;
            if ("".equals(orgid)) {
              --num;
            }
          }
        }
      }
    }
    // Base size 6 = 1 count byte + 5 tag bytes for the always-sent callerid, mobile, nickname,
    // content and role, plus their string sizes.
    int len = (6+PackBuffer.stringSize(callerid) + PackBuffer.stringSize(mobile) + PackBuffer.stringSize(nickname) + PackBuffer.stringSize(content) + PackBuffer.stringSize(role));
    // Each nested test adds one tag byte and the string size of the next optional field. With num
    // 8, orgid, notename and audioUrl are added, and audioContent and emoticon are not.
    if (num != 5) {
      len += (1 + PackBuffer.stringSize(orgid));
      if (num != 6) {
        len += (1 + PackBuffer.stringSize(notename));
        if (num != 7) {
          len += (1 + PackBuffer.stringSize(audioUrl));
          if (num != 8) {
            len += (1 + PackBuffer.stringSize(audioContent));
            if (num != 9) {
              len += (1 + PackBuffer.stringSize(emoticon));
            }
          }
        }
      }
    }
    byte []data = new byte[len];
    packer.setBuffer(data);
    // The count byte tells the reader how many fields follow, so dropped trailing fields need no
    // placeholder bytes.
    packer.writeByte(num);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    packer.writeByte((byte)3);
    packer.writeString(mobile);
    packer.writeByte((byte)3);
    packer.writeString(nickname);
    packer.writeByte((byte)3);
    packer.writeString(content);
    packer.writeByte((byte)3);
    packer.writeString(role);
    // These writes mirror the size branches above case for case. If the two diverged, the buffer
    // would be too short or would end in unused zero bytes.
    if (num != 5) {
      packer.writeByte((byte)3);
      packer.writeString(orgid);
      if (num != 6) {
        packer.writeByte((byte)3);
        packer.writeString(notename);
        if (num != 7) {
          packer.writeByte((byte)3);
          packer.writeString(audioUrl);
          if (num != 8) {
            packer.writeByte((byte)3);
            packer.writeString(audioContent);
            if (num != 9) {
              packer.writeByte((byte)3);
              packer.writeString(emoticon);
            }
          }
        }
      }
    }
    return data;
  }

  //上行包打包函数：delRequestData
  public static byte[] __packDelRequestData(java.lang.String callerid) {
    PackBuffer packer = new PackBuffer();
    // 2 = 1 count byte + 1 tag byte, plus the size of the one string field.
    byte []data = new byte[2 + PackBuffer.stringSize(callerid)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    return data;
  }

  //上行包打包函数：getFriendData
  public static byte[] __packGetFriendData(long sequence) {
    PackBuffer packer = new PackBuffer();
    // Unlike __packGetRequestData, the sequence is written even when it is 0.
    byte []data = new byte[2 + PackBuffer.longSize(sequence)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)2);
    packer.writeLong(sequence);
    return data;
  }

  //上行包打包函数：getRequestData
  public static byte[] __packGetRequestData(long sequence) {
    PackBuffer packer = new PackBuffer();
    // A zero sequence is left out entirely, and highB doubles as the field count, 0 or 1.
    byte highB = (byte)((sequence == 0) ? 0 : 1);
    // Example: sequence 0 gives a 1-byte array holding just 0. Any other value gives 1 count byte
    // + 1 tag byte + longSize(sequence) bytes, with tag 2 before the long.
    byte []data = new byte[1 + (highB != 0 ? 1 + PackBuffer.longSize(sequence) : 0)];
    packer.setBuffer(data);
    packer.writeByte(highB);
    if (highB != 0) {
      packer.writeByte((byte)2);
      packer.writeLong(sequence);
    }
    return data;
  }

  //上行包打包函数：getUserName
  public static byte[] __packGetUserName(java.lang.String mobile) {
    PackBuffer packer = new PackBuffer();
    // Same single-string layout as delRequestData: count 1, tag 3, then mobile.
    byte []data = new byte[2 + PackBuffer.stringSize(mobile)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(mobile);
    return data;
  }

  //上行包打包函数：isHaveFriend
  public static byte[] __packIsHaveFriend(java.lang.String callerid) {
    PackBuffer packer = new PackBuffer();
    // Identical layout to __packDelRequestData; only the method name sent with it differs.
    byte []data = new byte[2 + PackBuffer.stringSize(callerid)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    return data;
  }

  //上行包打包函数：isMobileRegister
  public static byte[] __packIsMobileRegister(java.lang.String callerid) {
    PackBuffer packer = new PackBuffer();
    byte []data = new byte[2 + PackBuffer.stringSize(callerid)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    return data;
  }

  //上行包打包函数：isUserAcitve
  public static byte[] __packIsUserAcitve(java.lang.String mobile) {
    PackBuffer packer = new PackBuffer();
    byte []data = new byte[2 + PackBuffer.stringSize(mobile)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(mobile);
    return data;
  }

  //上行包打包函数：modifyFriendNoteName
  public static byte[] __packModifyFriendNoteName(java.lang.String callerid, java.lang.String notename) {
    PackBuffer packer = new PackBuffer();
    // 3 = 1 count byte + 2 tag bytes, with callerid packed before notename.
    byte []data = new byte[3 + PackBuffer.stringSize(callerid) + PackBuffer.stringSize(notename)];
    packer.setBuffer(data);
    packer.writeByte((byte)2);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    packer.writeByte((byte)3);
    packer.writeString(notename);
    return data;
  }

  //上行包打包函数：modifyFriendOrgLabel
  public static byte[] __packModifyFriendOrgLabel(java.lang.String callerid, java.lang.String orglabel) {
    PackBuffer packer = new PackBuffer();
    byte []data = new byte[3 + PackBuffer.stringSize(callerid) + PackBuffer.stringSize(orglabel)];
    packer.setBuffer(data);
    packer.writeByte((byte)2);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    packer.writeByte((byte)3);
    packer.writeString(orglabel);
    return data;
  }

  //上行包打包函数：notifyModify
  public static byte[] __packNotifyModify(int type, java.lang.String orglabel) {
    PackBuffer packer = new PackBuffer();
    // type is an int but goes under tag 2, the same tag the long fields use. Size 3 = 1 count byte
    // + 2 tag bytes.
    byte []data = new byte[3 + PackBuffer.intSize(type) + PackBuffer.stringSize(orglabel)];
    packer.setBuffer(data);
    packer.writeByte((byte)2);
    packer.writeByte((byte)2);
    packer.writeInt(type);
    packer.writeByte((byte)3);
    packer.writeString(orglabel);
    return data;
  }

  //上行包打包函数：removeFriend
  public static byte[] __packRemoveFriend(java.lang.String callerid) {
    PackBuffer packer = new PackBuffer();
    // One string field under tag 3, like the other single-callerid requests.
    byte []data = new byte[2 + PackBuffer.stringSize(callerid)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    return data;
  }

  //上行包打包函数：searchMobile
  public static byte[] __packSearchMobile(java.lang.String callerid) {
    PackBuffer packer = new PackBuffer();
    byte []data = new byte[2 + PackBuffer.stringSize(callerid)];
    packer.setBuffer(data);
    packer.writeByte((byte)1);
    packer.writeByte((byte)3);
    packer.writeString(callerid);
    return data;
  }

  //6. 下行包解包函数列表

  //下行包解包函数：acceptFriend
  public static int __unpackAcceptFriend(ResponseNode rsp_node, LongHolder uid) {
    // A non-zero retcode on the ResponseNode is returned unchanged without reading the payload, so
    // out-parameters keep the caller's values.
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    // The payload begins with the server's int result code, read with readInt before any tag
    // check, followed by the tagged out-fields.
    unpacker.setData(rsp_node.getRspdata());
    try {
      // If even this leading int cannot be read, the outer catch returns -90006.
      int __pack_struct_ret = unpacker.readInt();
      try {
        // At least one byte must remain for the single out-field; otherwise decoding stops through
        // the inner catch.
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The next field must carry the long tag 2 before it is read into uid.
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid.setValue(unpacker.readLong());
      } catch (PackException ex) {
        // A failed out-field only becomes -90006 when the server code was 0. A non-zero server
        // code is returned as is, even when no out-fields follow it.
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      // Example: server code 0 and a valid long return 0 with uid set. Server code 0 and no long
      // return -90006 with uid untouched. Server code 7 and no long return 7.
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：addFriend
  public static int __unpackAddFriend(ResponseNode rsp_node) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      // addFriend's reply is only the result code, which is returned as read.
      int __pack_ret_val = unpacker.readInt();
      return __pack_ret_val;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：delRequestData
  public static int __unpackDelRequestData(ResponseNode rsp_node) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      // Same code-only reply as addFriend; an unreadable int gives -90006.
      int __pack_ret_val = unpacker.readInt();
      return __pack_ret_val;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：getFriendData
  public static int __unpackGetFriendData(ResponseNode rsp_node, ArrayList<FriendInfo> friendInfo, ArrayList<UnfiendInfo> unfiendInfo, LongHolder newSeq, BooleanHolder hasmore) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        // Four out-fields follow, so at least four bytes must remain before decoding starts.
        if (unpacker.remaining() < 4) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A list is marked by tag 4 and followed by its int element count.
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int  list_size1 = unpacker.readInt();
        // Counts above 10<<20 (10,485,760) or below 0 are rejected before ensureCapacity, so a
        // corrupt count cannot request a huge allocation.
        if (list_size1 > 10<<20 || list_size1 < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        friendInfo.ensureCapacity(list_size1);
        for (int i1 =0; i1 < list_size1; ++i1) {
          FriendInfo node = new FriendInfo();
          // Each FriendInfo reads its own fields from the shared unpacker, so elements decode
          // strictly in order, and each must leave the buffer positioned at the next one.
          node.unpackData(unpacker);
          // Entries are appended as they decode. If a later element or field fails, the earlier
          // entries stay in the caller's list, even though the result may be -90006.
          friendInfo.add(node);
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int  list_size2 = unpacker.readInt();
        if (list_size2 > 10<<20 || list_size2 < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The second list is bounded and appended in the same way, into UnfiendInfo entries.
        unfiendInfo.ensureCapacity(list_size2);
        for (int i2 =0; i2 < list_size2; ++i2) {
          UnfiendInfo node = new UnfiendInfo();
          node.unpackData(unpacker);
          unfiendInfo.add(node);
        }
        // newSeq follows both lists and must carry the long tag 2.
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        newSeq.setValue(unpacker.readLong());
        // hasmore is the last field, under the boolean tag 1; newSeq may already be set if only
        // this one fails.
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        hasmore.setValue(unpacker.readBoolean());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      // The result is the server code, or -90006 when that code was 0 and any field above failed.
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：getRequestData
  public static int __unpackGetRequestData(ResponseNode rsp_node, ArrayList<FriendRequestInfo> request, ArrayList<java.lang.String> delIds, LongHolder newMaxRequestId, BooleanHolder hasmore) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 4) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Same bounded list decoding as getFriendData, here filling FriendRequestInfo entries.
        int  _FriendRequestInfo_list_size = unpacker.readInt();
        if (_FriendRequestInfo_list_size > 10<<20 || _FriendRequestInfo_list_size < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        request.ensureCapacity(_FriendRequestInfo_list_size);
        for (int i1 =0; i1 < _FriendRequestInfo_list_size; ++i1) {
          FriendRequestInfo node = new FriendRequestInfo();
          node.unpackData(unpacker);
          request.add(node);
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)4)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The second list holds plain strings rather than structures.
        int  _string_list_size = unpacker.readInt();
        if (_string_list_size > 10<<20 || _string_list_size < 0) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        delIds.ensureCapacity(_string_list_size);
        for (int i2 =0; i2 < _string_list_size; ++i2) {
          String item = null;
          // Each delIds element is read directly with readString, with no per-element tag check,
          // and added even if the string read is empty.
          item = unpacker.readString();
          delIds.add(item);
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // newMaxRequestId is set only after both lists decode.
        newMaxRequestId.setValue(unpacker.readLong());
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // hasmore closes the reply; a failure here leaves the lists and newMaxRequestId already
        // filled.
        hasmore.setValue(unpacker.readBoolean());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：getUserName
  public static int __unpackGetUserName(ResponseNode rsp_node, StringHolder nickname) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        // One string out-field follows, so one byte must remain.
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // nickname is set only after the string tag 3 is confirmed.
        nickname.setValue(unpacker.readString());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：isHaveFriend
  public static int __unpackIsHaveFriend(ResponseNode rsp_node, BooleanHolder boo) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // boo gets the boolean only when tag 1 is found; on any failure it keeps its previous
        // value.
        boo.setValue(unpacker.readBoolean());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：isMobileRegister
  public static int __unpackIsMobileRegister(ResponseNode rsp_node, BooleanHolder boo) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Same one-boolean reply shape as __unpackIsHaveFriend.
        boo.setValue(unpacker.readBoolean());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：isUserAcitve
  public static int __unpackIsUserAcitve(ResponseNode rsp_node, BooleanHolder boo) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Same one-boolean reply shape again, so the three boolean queries decode identically.
        boo.setValue(unpacker.readBoolean());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：modifyFriendNoteName
  public static int __unpackModifyFriendNoteName(ResponseNode rsp_node, LongHolder sequence) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // sequence receives the long from the reply only when tag 2 matches; otherwise it keeps
        // the caller's value.
        sequence.setValue(unpacker.readLong());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：modifyFriendOrgLabel
  public static int __unpackModifyFriendOrgLabel(ResponseNode rsp_node, LongHolder sequence) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Same single-long reply as modifyFriendNoteName.
        sequence.setValue(unpacker.readLong());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：removeFriend
  public static int __unpackRemoveFriend(ResponseNode rsp_node, LongHolder sequence) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        if (unpacker.remaining() < 1) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)2)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Same single-long reply as the two modify calls.
        sequence.setValue(unpacker.readLong());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }

  //下行包解包函数：searchMobile
  public static int __unpackSearchMobile(ResponseNode rsp_node,  StringHolder mobile, StringHolder name) {
    if (rsp_node.getRetcode() != 0) {
      return rsp_node.getRetcode();
    }
    PackBuffer unpacker = new PackBuffer();
    unpacker.setData(rsp_node.getRspdata());
    try {
      int __pack_struct_ret = unpacker.readInt();
      try {
        // Two string out-fields follow, so at least two bytes must remain.
        if (unpacker.remaining() < 2) {
          throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // mobile is written before name's tag is checked. A bad second field leaves mobile updated
        // and name unchanged, and the result becomes -90006 only if the server code was 0.
        mobile.setValue(unpacker.readString());
        if (!PackBuffer.typeMatch(unpacker.peekTag().type, (byte)3)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name.setValue(unpacker.readString());
      } catch (PackException ex) {
        if (__pack_struct_ret == 0) {
          __pack_struct_ret =  -90006;
        }
      }
      // Example: server code 0 with both strings returns 0 and fills both holders. Server code 0
      // with only mobile returns -90006 with mobile set.
      return __pack_struct_ret;
    } catch (PackException ex) {
      return  -90006;
    }
  }
};
