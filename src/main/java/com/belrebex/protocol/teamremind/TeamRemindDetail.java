/*
 * Serializes one team reminder's details to and from a PackBuffer. packData writes a field count
 * and then each field as a type byte plus its value, size predicts the byte length of that output,
 * and unpackData reads the same layout back. The first 10 fields are always present, and the last
 * 7 are optional and dropped from the end while they hold default values, so the count runs from
 * 10 to 17. Member users, the frequency and attachments are nested structures that pack, size and
 * unpack themselves.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.protocol.remindstruct.RemindAttachment;

import java.util.ArrayList;

public class TeamRemindDetail
  implements Packable
{
  protected String content_;
  protected String voiceUrl_;
  protected int voiceLength_;
  protected long remindTime_;
  protected long createTime_;
  protected int remindType_;
  protected int type_;
  protected int fromSource_ = 0;
  protected String extra_ = "";
  protected ArrayList<MemberUser> members_;
  protected ArrayList<Integer> voiceWave_;
  /**
   * false here and 0L for sendTime_ are exactly the values packData treats as absent, so an
   * untouched instance does not force these optional fields onto the wire.
   */
  protected boolean isPushMail_ = false;
  protected boolean isVoiceRemind_ = false;
  protected boolean isTimingSend_ = false;
  protected long sendTime_ = 0L;
  /**
   * Non-null by default, so a fresh instance packs 16 fields (everything but attachment); only
   * setting it to null lets the count shrink below 16.
   */
  protected RFrequency rfrequency_ = new RFrequency();
  protected ArrayList<RemindAttachment> attachment_;
  
  /**
   * Returns the 17 field names in the order packData writes them; a new list is built on each
   * call.
   */
  public static ArrayList<String> names()
  {
    ArrayList<String> list = new ArrayList<>(17);
    list.add("content");
    list.add("voiceUrl");
    list.add("voiceLength");
    list.add("remindTime");
    list.add("createTime");
    list.add("remindType");
    list.add("type");
    list.add("fromSource");
    list.add("extra");
    list.add("members");
    list.add("voiceWave");
    list.add("isPushMail");
    list.add("isVoiceRemind");
    list.add("isTimingSend");
    list.add("sendTime");
    list.add("rfrequency");
    list.add("attachment");
    return list;
  }
  
  /**
   * Returns the stored list itself, so changes made through it show up in the next packData and
   * size.
   */
  public ArrayList<RemindAttachment> getAttachment()
  {
    return this.attachment_;
  }
  
  public String getContent()
  {
    return this.content_;
  }
  
  public long getCreateTime()
  {
    return this.createTime_;
  }
  
  public String getExtra()
  {
    return this.extra_;
  }
  
  public int getFromSource()
  {
    return this.fromSource_;
  }
  
  public boolean getIsPushMail()
  {
    return this.isPushMail_;
  }
  
  public boolean getIsTimingSend()
  {
    return this.isTimingSend_;
  }
  
  public boolean getIsVoiceRemind()
  {
    return this.isVoiceRemind_;
  }
  
  public ArrayList<MemberUser> getMembers()
  {
    return this.members_;
  }
  
  public long getRemindTime()
  {
    return this.remindTime_;
  }
  
  public int getRemindType()
  {
    return this.remindType_;
  }
  
  public RFrequency getRfrequency()
  {
    return this.rfrequency_;
  }
  
  public long getSendTime()
  {
    return this.sendTime_;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public int getVoiceLength()
  {
    return this.voiceLength_;
  }
  
  public String getVoiceUrl()
  {
    return this.voiceUrl_;
  }
  
  public ArrayList<Integer> getVoiceWave()
  {
    return this.voiceWave_;
  }
  
  /**
   * Writes each field behind a type byte: 3 before strings, 2 before ints and longs, 1 before
   * booleans, 6 before nested structures, and 4 followed by the element's type byte before lists.
   * The count logic must stay identical to size(), and unpackData rejects any count under 10.
   */
  @Override
  public void packData(PackBuffer buffer)
  {
    // Field count: trailing optional fields still at their defaults are left out
    byte b;
    // Decrements stop at the first non-default field from the end. Example: attachment null and
    // rfrequency set gives 16. Rfrequency null, sendTime 0, isTimingSend and isVoiceRemind false
    // but isPushMail true gives 12, so a null voiceWave is still written, as an empty marker.
    if (this.attachment_ == null)
    {
      b = 16;
      if (this.rfrequency_ == null)
      {
        b = (byte)(b - 1);
        if (this.sendTime_ == 0L)
        {
          b = (byte)(b - 1);
          if (!this.isTimingSend_)
          {
            b = (byte)(b - 1);
            if (!this.isVoiceRemind_)
            {
              b = (byte)(b - 1);
              if (!this.isPushMail_)
              {
                b = (byte)(b - 1);
                if (this.voiceWave_ == null) {
                  b = (byte)(b - 1);
                }
              }
            }
          }
        }
      }
    }
    else
    {
      // A non-null attachment list forces all 17 fields out, including those still at defaults.
      b = 17;
    }
    buffer.putByte(b);
    buffer.putByte((byte)3);
    buffer.putString(this.content_);
    buffer.putByte((byte)3);
    buffer.putString(this.voiceUrl_);
    buffer.putByte((byte)2);
    buffer.putInt(this.voiceLength_);
    buffer.putByte((byte)2);
    buffer.putLong(this.remindTime_);
    buffer.putByte((byte)2);
    buffer.putLong(this.createTime_);
    buffer.putByte((byte)2);
    buffer.putInt(this.remindType_);
    buffer.putByte((byte)2);
    buffer.putInt(this.type_);
    buffer.putByte((byte)2);
    buffer.putInt(this.fromSource_);
    buffer.putByte((byte)3);
    buffer.putString(this.extra_);
    buffer.putByte((byte)4);
    buffer.putByte((byte)6);
    // A null list is written as a single 0 byte where the count would go, and size() counts it as
    // 1 byte to match.
    if (this.members_ == null)
    {
      buffer.putByte((byte)0);
    }
    else
    {
      buffer.putInt(this.members_.size());
      int i = 0;
      while (i < this.members_.size())
      {
        this.members_.get(i).packData(buffer);
        i += 1;
      }
    }
    // Each nested check writes one more optional field, and the chain stops once b fields are
    // written: b == 10 writes none of the optional ones and b == 17 writes all seven.
    if (b != 10)
    {
      buffer.putByte((byte)4);
      buffer.putByte((byte)2);
      if (this.voiceWave_ == null)
      {
        buffer.putByte((byte)0);
      }
      else
      {
        buffer.putInt(this.voiceWave_.size());
        int i = 0;
        while (i < this.voiceWave_.size())
        {
          buffer.putInt(this.voiceWave_.get(i).intValue());
          i += 1;
        }
      }
      if (b != 11)
      {
        buffer.putByte((byte)1);
        buffer.putBoolean(this.isPushMail_);
        if (b != 12)
        {
          buffer.putByte((byte)1);
          buffer.putBoolean(this.isVoiceRemind_);
          if (b != 13)
          {
            buffer.putByte((byte)1);
            buffer.putBoolean(this.isTimingSend_);
            if (b != 14)
            {
              buffer.putByte((byte)2);
              buffer.putLong(this.sendTime_);
              if (b != 15)
              {
                buffer.putByte((byte)6);
                this.rfrequency_.packData(buffer);
                if (b != 16)
                {
                  buffer.putByte((byte)4);
                  buffer.putByte((byte)6);
                  if (this.attachment_ == null)
                  {
                    buffer.putByte((byte)0);
                  }
                  else
                  {
                    buffer.putInt(this.attachment_.size());
                    int i = 0;
                    while (i < this.attachment_.size())
                    {
                      this.attachment_.get(i).packData(buffer);
                      i += 1;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  
  public void setAttachment(ArrayList<RemindAttachment> attachment)
  {
    this.attachment_ = attachment;
  }
  
  public void setContent(String content)
  {
    this.content_ = content;
  }
  
  public void setCreateTime(long createTime)
  {
    this.createTime_ = createTime;
  }
  
  public void setExtra(String extra)
  {
    this.extra_ = extra;
  }
  
  public void setFromSource(int fromSource)
  {
    this.fromSource_ = fromSource;
  }
  
  public void setIsPushMail(boolean isPushMail)
  {
    this.isPushMail_ = isPushMail;
  }
  
  public void setIsTimingSend(boolean isTimingSend)
  {
    this.isTimingSend_ = isTimingSend;
  }
  
  public void setIsVoiceRemind(boolean isVoiceRemind)
  {
    this.isVoiceRemind_ = isVoiceRemind;
  }
  
  public void setMembers(ArrayList<MemberUser> members)
  {
    this.members_ = members;
  }
  
  public void setRemindTime(long remindTime)
  {
    this.remindTime_ = remindTime;
  }
  
  public void setRemindType(int remindType)
  {
    this.remindType_ = remindType;
  }
  
  public void setRfrequency(RFrequency rfrequency)
  {
    this.rfrequency_ = rfrequency;
  }
  
  public void setSendTime(long sendTime)
  {
    this.sendTime_ = sendTime;
  }
  
  public void setType(int type)
  {
    this.type_ = type;
  }
  
  public void setVoiceLength(int voiceLength)
  {
    this.voiceLength_ = voiceLength;
  }
  
  public void setVoiceUrl(String voiceUrl)
  {
    this.voiceUrl_ = voiceUrl;
  }
  
  public void setVoiceWave(ArrayList<Integer> voiceWave)
  {
    this.voiceWave_ = voiceWave;
  }
  
  /**
   * Returns the exact byte count packData writes for the current state. The field-count logic and
   * the cost of every type byte must stay in step with packData.
   */
  @Override
  public int size()
  {
    // Field count, computed the same way as in packData
    byte b;
    int i;
    if (this.attachment_ == null)
    {
      b = 16;
      if (this.rfrequency_ == null)
      {
        b = (byte)(b - 1);
        if (this.sendTime_ == 0L)
        {
          b = (byte)(b - 1);
          if (!this.isTimingSend_)
          {
            b = (byte)(b - 1);
            if (!this.isVoiceRemind_)
            {
              b = (byte)(b - 1);
              if (!this.isPushMail_)
              {
                b = (byte)(b - 1);
                if (this.voiceWave_ == null) {
                  b = (byte)(b - 1);
                }
              }
            }
          }
        }
      }
    }
    else
    {
      b = 17;
    }
    i = PackBuffer.sizeString(this.content_);
    // The 12 covers the field-count byte, the nine type bytes before content through extra, and
    // the two type bytes before the members list.
    i = PackBuffer.sizeString(this.voiceUrl_) + (i + 12 + PackBuffer.sizeInt(this.voiceLength_) + PackBuffer.sizeLong(this.remindTime_) + PackBuffer.sizeLong(this.createTime_) + PackBuffer.sizeInt(this.remindType_) + PackBuffer.sizeInt(this.type_) + PackBuffer.sizeInt(this.fromSource_) + PackBuffer.sizeString(this.extra_));
    if (this.members_ == null)
    {
      i += 1;
    }
    else
    {
      i += PackBuffer.sizeInt(this.members_.size());
      int j = 0;
      while (j < this.members_.size())
      {
        i += this.members_.get(j).size();
        j += 1;
      }
    }
    if (b != 10)
    {
      // Two type bytes for the voiceWave list.
      i += 2;
      if (this.voiceWave_ == null)
      {
        i++;
      }
      else
      {
        i += PackBuffer.sizeInt(this.voiceWave_.size());
        int j = 0;
        while (j < this.voiceWave_.size())
        {
          i += PackBuffer.sizeInt(this.voiceWave_.get(j).intValue());
          j += 1;
        }
      }
      if (b != 11)
      {
        // Each boolean is counted as its type byte plus one byte for the value.
        i += 2;
        if (b != 12)
        {
          i += 2;
          if (b != 13)
          {
            i += 2;
            if (b != 14)
            {
              // Optional scalar and struct fields add 1 for their type byte plus the value's own
              // size.
              i++;
              i += PackBuffer.sizeLong(this.sendTime_);
              if (b != 15)
              {
                i++;
                i += this.rfrequency_.size();
                if (b != 16)
                {
                  i += 2;
                  if (this.attachment_ == null)
                  {
                    i++;
                  }
                  else
                  {
                    i += PackBuffer.sizeInt(this.attachment_.size());
                    int j = 0;
                    while (j < this.attachment_.size())
                    {
                      i += this.attachment_.get(j).size();
                      j += 1;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return i;
  }
  
  /**
   * Reads the layout packData writes, checking the type byte before each field. It throws
   * PackException with code 5 on a type mismatch and code 3 on a short field count or bad list
   * length. Optional fields beyond the received count are not touched and keep the values the
   * instance already held.
   */
  @Override
  public void unpackData(PackBuffer buffer)
    throws PackException
  {
    int i = buffer.getByte();
    // Fewer than 10 fields means a required field is missing.
    if (i < 10) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.content_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.voiceUrl_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.voiceLength_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.remindTime_ = buffer.getLong();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.createTime_ = buffer.getLong();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.remindType_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.type_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.fromSource_ = buffer.getInt();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    this.extra_ = buffer.getString();
    if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    int j = buffer.getInt();
    // List lengths above 10485760 or below zero are rejected before any list is allocated.
    if ((j > 10485760) || (j < 0)) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    // For a length of 0 no list is created, so members_ keeps its previous value, which is null on
    // a new instance.
    if (j > 0) {
      this.members_ = new ArrayList<>(j);
    }
    int m = 0;
    while (m < j)
    {
      MemberUser user = new MemberUser();
      user.unpackData(buffer);
      this.members_.add(user);
      m += 1;
    }
    // Each nested test reads one more optional field in packData's order; with i == 12, for
    // example, voiceWave and isPushMail are read and the five later fields are left as they were.
    if (i >= 11)
    {
      if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      }
      j = buffer.getInt();
      if ((j > 10485760) || (j < 0)) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      if (j > 0) {
        this.voiceWave_ = new ArrayList<>(j);
      }
      m = 0;
      while (m < j)
      {
        Integer wave = new Integer(buffer.getInt());
        this.voiceWave_.add(wave);
        m += 1;
      }
      if (i >= 12)
      {
        if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)1)) {
          throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.isPushMail_ = buffer.getBoolean();
        if (i >= 13)
        {
          if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          }
          this.isVoiceRemind_ = buffer.getBoolean();
          if (i >= 14)
          {
            if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)1)) {
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.isTimingSend_ = buffer.getBoolean();
            if (i >= 15)
            {
              if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              }
              this.sendTime_ = buffer.getLong();
              if (i >= 16)
              {
                if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)6)) {
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // rfrequency_ can be null after setRfrequency(null), so it is recreated before
                // being filled.
                if (this.rfrequency_ == null) {
                  this.rfrequency_ = new RFrequency();
                }
                this.rfrequency_.unpackData(buffer);
                if (i >= 17)
                {
                  if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                  }
                  j = buffer.getInt();
                  if ((j > 10485760) || (j < 0)) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                  }
                  if (j > 0) {
                    this.attachment_ = new ArrayList<>(j);
                  }
                  m = 0;
                  while (m < j)
                  {
                    RemindAttachment attachment = new RemindAttachment();
                    attachment.unpackData(buffer);
                    this.attachment_.add(attachment);
                    m += 1;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Skip fields added by newer protocol versions
    int n = 17;
    // A count at or below 17 runs this loop zero times; a higher count advances past each extra
    // field so the buffer ends after this structure.
    while (n < i)
    {
      buffer.skipField();
      n += 1;
    }
  }
}
