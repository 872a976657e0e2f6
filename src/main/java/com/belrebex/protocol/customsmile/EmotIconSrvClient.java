/*
 * Client for the remote service "EmotIconSrv" with four calls: addEmotIcon, delEmotIcon,
 * getAllEmotIcon and move2Front. Each call has a static __pack method that encodes its arguments
 * into an exactly sized byte array. A blocking form passes those bytes to invoke and decodes the
 * reply with the matching static __unpack method. An async form hands the bytes and a callback to
 * asyncCall, and the callback classes call the same __unpack methods, so both paths decode replies
 * the same way. Short overloads fill in a timeout of 10000 with encryption on, and get() serves
 * one shared instance.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class EmotIconSrvClient extends AaceInvoker
{
  /**
   * uniqLock_ guards only the creation of uniqInstance in get(); the instance field is volatile so
   * a thread that skips the lock still sees the published reference.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();
  private static volatile EmotIconSrvClient uniqInstance = null;

  /** @function addEmotIcon */
  public int addEmotIcon(IconDetail detail,LongHolder _return_)
  {
    return addEmotIcon(detail,_return_,10000,true);
  }


  /** @function addEmotIcon unpacks the response */
  public static int __unpackAddEmotIcon(ResponseNode rsp,LongHolder _return_)
  {
    // A nonzero transport retcode is returned as it is, and the body is never read, so _return_ is
    // left unset.
    int _aace_ret_ = rsp.getRetcode();
    if(_aace_ret_ != 0) return _aace_ret_;
    PackBuffer _aace_pack_in_ = new PackBuffer();
    _aace_pack_in_.setInBuffer(rsp.getRspdata());
    try{
      // The first int of the body becomes the status; the result fields follow it.
      _aace_ret_ = _aace_pack_in_.unpackInt();
      // This byte is the field count, as in IconDetail.unpackData; at least one field is needed
      // for the long result.
      if(_aace_pack_in_.unpackByte() < 1)
      throw new PackException(3,"PACK_LENGTH_ERROR");
      if(!PackBuffer.matchType(_aace_pack_in_.unpackFieldType().baseType,(byte)2))
      throw new PackException(5,"PACK_TYPEMATCH_ERROR");
      _return_.setValue(_aace_pack_in_.unpackLong());
    }catch(PackException e){
      // -90006: response could not be unpacked
      if(_aace_ret_ == 0) _aace_ret_ = -90006;
    }
    // Example: a body status of 7 followed by a wrong field tag returns 7, while a status of 0
    // followed by the same error returns -90006; if unpackInt itself throws, the status is still 0
    // and also becomes -90006.
    return _aace_ret_;
  }

  /** @function addEmotIcon async call  */
  public boolean async_addEmotIcon(IconDetail detail,AddEmotIconCallback cb)
  {
    return async_addEmotIcon(detail,cb,10000,true);
  }


  /** @function addEmotIcon */
  public int addEmotIcon(IconDetail detail,LongHolder _return_,int __timeout,boolean __encrypt)
  {
    // Java evaluates __packAddEmotIcon before invoke runs, so a null detail throws
    // NullPointerException in detail.size() before anything is sent.
    return __unpackAddEmotIcon(invoke("EmotIconSrv","addEmotIcon",
    __packAddEmotIcon(detail),__timeout,__encrypt),_return_);
  }


  /** @function addEmotIcon async call  */
  public boolean async_addEmotIcon(IconDetail detail,AddEmotIconCallback cb,int __timeout,boolean __encrypt)
  {
    // The reply is decoded by AddEmotIconCallback.__process through __unpackAddEmotIcon; the
    // boolean returned here is asyncCall's result.
    return asyncCall("EmotIconSrv","addEmotIcon",
    __packAddEmotIcon(detail),cb,__timeout,__encrypt);
  }


  /** @function addEmotIcon packs the request */
  public static byte[] __packAddEmotIcon(IconDetail detail)
  {
	  PackBuffer _aace_pack_out_ = new PackBuffer();
    // The array holds the two leading bytes written below plus detail.size() and is never grown,
    // so size() must count exactly what packData writes.
    byte[] _PacketBuff = new byte[2 + detail.size()];
    _aace_pack_out_.setOutBuffer(_PacketBuff);
    _aace_pack_out_.packByte((byte)1);
    _aace_pack_out_.packByte((byte)6);
    detail.packData(_aace_pack_out_);
    return _PacketBuff;
  }


  /** @function delEmotIcon */
  public int delEmotIcon(ArrayList<Long> iconId)
  {
    return delEmotIcon(iconId,10000,true);
  }


  /** @function delEmotIcon unpacks the response */
  public static int __unpackDelEmotIcon(ResponseNode rsp)
  {
    int _aace_ret_ = rsp.getRetcode();
    if(_aace_ret_ != 0) return _aace_ret_;
    PackBuffer _aace_pack_in_ = new PackBuffer();
    _aace_pack_in_.setInBuffer(rsp.getRspdata());
    try{
      // Only the status int is read because delEmotIcon returns no other value; if this read
      // throws, the status is still 0 and becomes -90006.
      _aace_ret_ = _aace_pack_in_.unpackInt();
    }catch(PackException e){
      if(_aace_ret_ == 0) _aace_ret_ = -90006;
    }
    return _aace_ret_;
  }

  /** @function delEmotIcon async call  */
  public boolean async_delEmotIcon(ArrayList<Long> iconId,DelEmotIconCallback cb)
  {
    return async_delEmotIcon(iconId,cb,10000,true);
  }


  /** @function delEmotIcon */
  public int delEmotIcon(ArrayList<Long> iconId,int __timeout,boolean __encrypt)
  {
    return __unpackDelEmotIcon(invoke("EmotIconSrv","delEmotIcon",
    __packDelEmotIcon(iconId),__timeout,__encrypt));
  }


  /** @function delEmotIcon async call  */
  public boolean async_delEmotIcon(ArrayList<Long> iconId,DelEmotIconCallback cb,int __timeout,boolean __encrypt)
  {
    return asyncCall("EmotIconSrv","delEmotIcon",
    __packDelEmotIcon(iconId),cb,__timeout,__encrypt);
  }


  /** @function delEmotIcon packs the request */
  public static byte[] __packDelEmotIcon(ArrayList<Long> iconId)
  {
	  PackBuffer _aace_pack_out_ = new PackBuffer();
    // Three bytes are needed for the three packByte calls below; a null list adds one more byte
    // for the packByte(0) written in place of a count.
    int _aaceSize = 3;
    if (iconId == null) _aaceSize = 4;
    else
    {
        // Example: a list of two ids needs 3 + sizeOfInt(2) + sizeOfLong(first) +
        // sizeOfLong(second) bytes, and an empty list needs 3 + sizeOfInt(0).
        _aaceSize += PackBuffer.sizeOfInt(iconId.size());
        for (int i=0;i<iconId.size();i++){
            // get(i) unboxes each Long, so a null element throws NullPointerException before any
            // buffer is allocated.
            _aaceSize += PackBuffer.sizeOfLong(iconId.get(i));
        }
    }
    byte[] _PacketBuff = new byte[_aaceSize];
    _aace_pack_out_.setOutBuffer(_PacketBuff);
    _aace_pack_out_.packByte((byte)1);
    _aace_pack_out_.packByte((byte)4);
    _aace_pack_out_.packByte((byte)2);
    if (iconId == null) _aace_pack_out_.packByte((byte)0);
    else
    {
        _aace_pack_out_.packInt(iconId.size());
        for (int i=0;i<iconId.size();i++)
            _aace_pack_out_.packLong(iconId.get(i));
    }
    return _PacketBuff;
  }


  /** @function getAllEmotIcon */
  public int getAllEmotIcon(int count,IntHolder total,ArrayList<IconDetail> iconList)
  {
    return getAllEmotIcon(count,total,iconList,10000,true);
  }


  /** @function getAllEmotIcon unpacks the response */
  public static int __unpackGetAllEmotIcon(ResponseNode rsp,IntHolder total,ArrayList<IconDetail> iconList)
  {
    int _aace_ret_ = rsp.getRetcode();
    if(_aace_ret_ != 0) return _aace_ret_;
    PackBuffer _aace_pack_in_ = new PackBuffer();
    _aace_pack_in_.setInBuffer(rsp.getRspdata());
    try{
      _aace_ret_ = _aace_pack_in_.unpackInt();
      // At least two fields are required, total first and then the icon list.
      if(_aace_pack_in_.unpackByte() < 2)
      throw new PackException(3,"PACK_LENGTH_ERROR");
      if(!PackBuffer.matchType(_aace_pack_in_.unpackFieldType().baseType,(byte)2))
      throw new PackException(5,"PACK_TYPEMATCH_ERROR");
      // total is set before the list is checked, so it can already hold a value when the call
      // later reports -90006.
      total.setValue(_aace_pack_in_.unpackInt());
      if(!PackBuffer.matchType(_aace_pack_in_.unpackFieldType().baseType,(byte)4))
      throw new PackException(5,"PACK_TYPEMATCH_ERROR");
      int _vectorLength = _aace_pack_in_.unpackInt();
      // A negative count, or one above 10485760, is rejected before ensureCapacity, which limits
      // how much memory a corrupt length can reserve.
      if(_vectorLength > 10485760 || _vectorLength<0)
      throw new PackException(3,"PACK_LENGTH_ERROR");
      iconList.ensureCapacity(_vectorLength);
      // Icons are appended to the caller's list without clearing it; if one element fails to
      // unpack, the icons read before it stay in the list.
      for(int i=0; i<_vectorLength;i++){
          IconDetail elem= new IconDetail();
          elem.unpackData(_aace_pack_in_);
          iconList.add(elem);
      }
    }catch(PackException e){
      if(_aace_ret_ == 0) _aace_ret_ = -90006;
    }
    return _aace_ret_;
  }

  /** @function getAllEmotIcon async call  */
  public boolean async_getAllEmotIcon(int count,GetAllEmotIconCallback cb)
  {
    return async_getAllEmotIcon(count,cb,10000,true);
  }


  /** @function getAllEmotIcon */
  public int getAllEmotIcon(int count,IntHolder total,ArrayList<IconDetail> iconList,int __timeout,boolean __encrypt)
  {
    return __unpackGetAllEmotIcon(invoke("EmotIconSrv","getAllEmotIcon",
    __packGetAllEmotIcon(count),__timeout,__encrypt),total,iconList);
  }


  /** @function getAllEmotIcon async call  */
  public boolean async_getAllEmotIcon(int count,GetAllEmotIconCallback cb,int __timeout,boolean __encrypt)
  {
    return asyncCall("EmotIconSrv","getAllEmotIcon",
    __packGetAllEmotIcon(count),cb,__timeout,__encrypt);
  }


  /** @function getAllEmotIcon packs the request */
  public static byte[] __packGetAllEmotIcon(int count)
  {
	  PackBuffer _aace_pack_out_ = new PackBuffer();
    // The array holds the two leading bytes plus the encoded size of count.
    byte[] _PacketBuff = new byte[2 + PackBuffer.sizeOfInt(count)];
    _aace_pack_out_.setOutBuffer(_PacketBuff);
    _aace_pack_out_.packByte((byte)1);
    _aace_pack_out_.packByte((byte)2);
    _aace_pack_out_.packInt(count);
    return _PacketBuff;
  }


  /** @function move2Front */
  public int move2Front(ArrayList<Long> iconId)
  {
    return move2Front(iconId,10000,true);
  }


  /** @function move2Front unpacks the response */
  public static int __unpackMove2Front(ResponseNode rsp)
  {
    int _aace_ret_ = rsp.getRetcode();
    if(_aace_ret_ != 0) return _aace_ret_;
    PackBuffer _aace_pack_in_ = new PackBuffer();
    _aace_pack_in_.setInBuffer(rsp.getRspdata());
    try{
      // Decoding is the same as in __unpackDelEmotIcon: only the status int is read.
      _aace_ret_ = _aace_pack_in_.unpackInt();
    }catch(PackException e){
      if(_aace_ret_ == 0) _aace_ret_ = -90006;
    }
    return _aace_ret_;
  }

  /** @function move2Front async call  */
  public boolean async_move2Front(ArrayList<Long> iconId,Move2FrontCallback cb)
  {
    return async_move2Front(iconId,cb,10000,true);
  }


  /** @function move2Front */
  public int move2Front(ArrayList<Long> iconId,int __timeout,boolean __encrypt)
  {
    return __unpackMove2Front(invoke("EmotIconSrv","move2Front",
    __packMove2Front(iconId),__timeout,__encrypt));
  }


  /** @function move2Front async call  */
  public boolean async_move2Front(ArrayList<Long> iconId,Move2FrontCallback cb,int __timeout,boolean __encrypt)
  {
    return asyncCall("EmotIconSrv","move2Front",
    __packMove2Front(iconId),cb,__timeout,__encrypt);
  }


  /** @function move2Front packs the request */
  public static byte[] __packMove2Front(ArrayList<Long> iconId)
  {
	  PackBuffer _aace_pack_out_ = new PackBuffer();
    // Sizing and layout match __packDelEmotIcon: three leading bytes, then a zero byte for null,
    // or a count followed by each id.
    int _aaceSize = 3;
    if (iconId == null) _aaceSize = 4;
    else
    {
        _aaceSize += PackBuffer.sizeOfInt(iconId.size());
        for (int i=0;i<iconId.size();i++){
            _aaceSize += PackBuffer.sizeOfLong(iconId.get(i));
        }
    }
    byte[] _PacketBuff = new byte[_aaceSize];
    _aace_pack_out_.setOutBuffer(_PacketBuff);
    _aace_pack_out_.packByte((byte)1);
    _aace_pack_out_.packByte((byte)4);
    _aace_pack_out_.packByte((byte)2);
    if (iconId == null) _aace_pack_out_.packByte((byte)0);
    else
    {
        _aace_pack_out_.packInt(iconId.size());
        for (int i=0;i<iconId.size();i++)
            _aace_pack_out_.packLong(iconId.get(i));
    }
    return _PacketBuff;
  }


  /**
   * The unlocked read returns an existing instance without taking the lock; the second check under
   * uniqLock_ stops two threads that both saw null from each building an instance.
   */
  public static EmotIconSrvClient get(){
    if( uniqInstance != null )
      return uniqInstance;
    uniqLock_.lock();
    if( uniqInstance != null ) {
      uniqLock_.unlock();
      return uniqInstance;
    }
    uniqInstance = new EmotIconSrvClient() ;
    uniqLock_.unlock();
    return uniqInstance;
  }

}
