/*
 * Carries a nested RobotInfo, two strings and two longs, and encodes them for PackBuffer as a
 * counted record. size() and packData() apply the same rule for trimming trailing zero longs from
 * the field count, so the two stay in step. unpackData() reads as many fields as the incoming
 * count says.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RobotDetail implements Packable {

  /**
   * Field names in wire order, matching the order in which packData writes and unpackData reads.
   */
  public static ArrayList<String> names(){
      ArrayList<String> fieldNames = new ArrayList<String>(5);
      fieldNames.add("info");
      fieldNames.add("id");
      fieldNames.add("createUid");
      fieldNames.add("createTime");
      fieldNames.add("openTime");
      return fieldNames;
  }

  // 机器人基本信息
  protected RobotInfo info_ = new RobotInfo();
  public RobotInfo getInfo(){
    return info_;
  }
  public void setInfo(RobotInfo val){
    info_ = val;
  }

  // 机器人id
  protected String id_;
  public String getId(){
    return id_;
  }
  public void setId(String val){
    id_ = val;
  }

  // 创建人uid
  protected String createUid_;
  public String getCreateUid(){
    return createUid_;
  }
  public void setCreateUid(String val){
    createUid_ = val;
  }

  // 创建时间
  protected long createTime_ = 0;
  public long getCreateTime(){
    return createTime_;
  }
  public void setCreateTime(long val){
    createTime_ = val;
  }

  // 开通时间
  protected long openTime_ = 0;
  public long getOpenTime(){
    return openTime_;
  }
  public void setOpenTime(long val){
    openTime_ = val;
  }

  /**
   * Total encoded bytes: 4 covers the count header and the three mandatory tags, and each written
   * long adds a tag byte and its value. For example, createTime 5 with openTime 0 gives count 4
   * and one long.
   */
  @Override
  public int size() {
    int __size_ = 4 + info_.size() + PackBuffer.sizeOfString(id_) + PackBuffer.sizeOfString(createUid_);
    byte __fnum_ = 5;

    if(openTime_ == 0)
    {
      if(createTime_ == 0)
      {
        __fnum_--;
      }

      __fnum_--;
    }


    if(__fnum_ != 3)
    {
      __size_++;
      __size_ += PackBuffer.sizeOfLong(createTime_);


    if(__fnum_ != 4)
    {
      __size_++;
      __size_ += PackBuffer.sizeOfLong(openTime_);

    }

    }
    return __size_;
  }

  /**
   * The count from remaining() decides how many fields are read: fewer than 3 fails, 4 adds
   * createTime, 5 adds openTime, and fields beyond 5 are skipped so records with extra trailing
   * fields still decode.
   */
  @Override
  public void unpackData(PackBuffer buf)
      throws PackException {
    byte __fNum_ = buf.remaining();
    if(__fNum_ < 3){
      throw new PackException(3,
          "PACK_LENGTH_ERROR");
    }

    if(!PackBuffer.isType(buf.peekHeader().type, (byte)6))throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    // info_ can have been set to null through setInfo, so it is rebuilt before decoding into it.
    if(info_ == null)
    {
      info_ = new RobotInfo();
    }
    info_.unpackData(buf);
    if(!PackBuffer.isType(buf.peekHeader().type, (byte)3))throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    id_ = buf.readString();
    if(!PackBuffer.isType(buf.peekHeader().type, (byte)3))throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    createUid_ = buf.readString();

    if(__fNum_ >= 4){
    if(!PackBuffer.isType(buf.peekHeader().type, (byte)2))throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    createTime_ = buf.readLong();

    
      if(__fNum_ >= 5){
      if(!PackBuffer.isType(buf.peekHeader().type, (byte)2))throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      openTime_ = buf.readLong();

        for(int __i = 5; __i < __fNum_; __i++){
          buf.skip();
        }
      }
    }
  }

  /**
   * openTime 0 drops the last field, and createTime 0 as well drops both; a nonzero openTime
   * forces createTime to be written even when it is zero, because fields are positional.
   */
  @Override
  public void packData(PackBuffer buf){
    byte fieldCount = 5;

    if(openTime_ == 0)
    {
      
      if(createTime_ == 0)
      {
        fieldCount--;
      }
      
      fieldCount--;
    }
    


    buf.writeType(fieldCount);
    buf.writeType((byte)6);
    info_.packData(buf);
    buf.writeType((byte)3);
    buf.writeString(id_);
    buf.writeType((byte)3);
    buf.writeString(createUid_);
    if(fieldCount != 3)
    {
      buf.writeType((byte)2);
      buf.writeLong(createTime_);

    
      if(fieldCount != 4)
      {
        buf.writeType((byte)2);
        buf.writeLong(openTime_);

      }
    }
  }
}
