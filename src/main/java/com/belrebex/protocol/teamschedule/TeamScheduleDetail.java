/*
 * Encodes a team schedule entry into a PackBuffer and decodes it back, as a field-count byte
 * followed by each field's type tag and value in a fixed order. packData and size() share one rule
 * for that count: the last three fields (remark, isAllIn, isShow) are dropped from the end while
 * they still hold their defaults of "" and false. Because of that shared rule, size() has to stay
 * in step with packData byte for byte. unpackData reads the same order, checks each tag, accepts
 * 14 to 17 known fields and skips any beyond them. The creator and the three user lists are
 * encoded through TeamScheduleUser's own Packable methods.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

/**
 * Fields are declared in the same order that names() lists them and that packData writes them.
 */
public class TeamScheduleDetail implements Packable {

  /**
   * Always the first field on the wire, written after tag 2 like every other numeric field, and
   * the first value unpackData reads.
   */
  protected long scheduleId_;

  /**
   * 群组id
   */
  protected long teamId_;

  /**
   * 日程内容
   */
  protected String content_;

  /**
   * 地点
   */
  protected String address_;

  protected String department_;

  /**
   * 日程时间类型
   */
  protected int timeType_;

  /**
   * 开始时间
   */
  protected long beginTime_;

  /**
   * 提前提醒时间
   */
  protected int remindMin_;

  /**
   * 结束时间
   */
  protected long endTime_;

  /**
   * 提醒类型
   */
  protected int remindType_;

  /**
   * 创建人
   */
  protected TeamScheduleUser creator_ = new TeamScheduleUser();

  /**
   * for谁看的
   */
  protected ArrayList<TeamScheduleUser> forCreators_;

  /**
   * 领导列表
   */
  protected ArrayList<TeamScheduleUser> leaders_;

  /**
   * 组员列表
   */
  protected ArrayList<TeamScheduleUser> members_;

  /**
   * 备注
   */
  protected String remark_ = "";

  /**
   * 是否全员
   */
  protected boolean isAllIn_ = false;

  /**
   * 是否显示
   */
  protected boolean isShow_ = false;

  /**
   * Builds a new list on each call holding the 17 wire names in packData order, including the
   * three optional trailing fields.
   */
  public static ArrayList<String> names() {
    ArrayList<String> names = new ArrayList<String>(17);
    names.add("scheduleId");
    names.add("teamId");
    names.add("content");
    names.add("address");
    names.add("department");
    names.add("timeType");
    names.add("beginTime");
    names.add("remindMin");
    names.add("endTime");
    names.add("remindType");
    names.add("creator");
    names.add("forCreators");
    names.add("leaders");
    names.add("members");
    names.add("remark");
    names.add("isAllIn");
    names.add("isShow");
    return names;
  }

  public String getAddress() {
    return address_;
  }

  public long getBeginTime() {
    return beginTime_;
  }

  public String getContent() {
    return content_;
  }

  public TeamScheduleUser getCreator() {
    return creator_;
  }

  public String getDepartment() {
    return department_;
  }

  public long getEndTime() {
    return endTime_;
  }

  public ArrayList<TeamScheduleUser> getForCreators() {
    return forCreators_;
  }

  public boolean getIsAllIn() {
    return isAllIn_;
  }

  public boolean getIsShow() {
    return isShow_;
  }

  public ArrayList<TeamScheduleUser> getLeaders() {
    return leaders_;
  }

  public ArrayList<TeamScheduleUser> getMembers() {
    return members_;
  }

  public String getRemark() {
    return remark_;
  }

  public int getRemindMin() {
    return remindMin_;
  }

  public int getRemindType() {
    return remindType_;
  }

  public long getScheduleId() {
    return scheduleId_;
  }

  public long getTeamId() {
    return teamId_;
  }

  public int getTimeType() {
    return timeType_;
  }

  /**
   * Each value is preceded by a type tag: 2 before longs and ints, 3 before strings, 6 before the
   * nested creator, the pair 4 then 6 before each user list, and 1 before booleans.
   */
  @Override
  public void packData(PackBuffer bb) {
    // trailing optional fields are left out while they still hold their defaults
    byte fSize = 17;
    // Fields are omitted only from the end. isShow is dropped when false; isAllIn is dropped only
    // if isShow was; remark is dropped only if both were. Example: isShow false, isAllIn true,
    // remark "" gives 16, so an empty remark and isAllIn are still written.
    if (!isShow_) {
      fSize--;
      if (!isAllIn_) {
        fSize--;
        if ("".equals(remark_)) {
          fSize--;
        }
      }
    }
    // The count is never below 14, because the first 14 fields are always written.
    bb.putByte((byte) fSize);
    bb.putByte((byte) 2);
    bb.putLong(this.scheduleId_);
    bb.putByte((byte) 2);
    bb.putLong(this.teamId_);
    bb.putByte((byte) 3);
    bb.putString(this.content_);
    bb.putByte((byte) 3);
    bb.putString(this.address_);
    bb.putByte((byte) 3);
    bb.putString(this.department_);
    bb.putByte((byte) 2);
    bb.putInt(this.timeType_);
    bb.putByte((byte) 2);
    bb.putLong(this.beginTime_);
    bb.putByte((byte) 0x2);
    bb.putInt(this.remindMin_);
    bb.putByte((byte) 0x2);
    bb.putLong(this.endTime_);
    bb.putByte((byte) 0x2);
    bb.putInt(this.remindType_);
    // The creator is nested through its own packData, so creator_ must not be null at this point.
    bb.putByte((byte) 0x6);
    creator_.packData(bb);
    // Each list takes two tag bytes, which size() counts in its base of 18.
    bb.putByte((byte) 0x4);
    bb.putByte((byte) 0x6);
    // A null list is written as one zero byte in place of the int count, and size() counts it as
    // one byte. An empty list goes through putInt with a count of 0.
    if (forCreators_ == null) {
      bb.putByte((byte) 0);
    } else {
      bb.putInt(forCreators_.size());
      for (int i = 0; i < forCreators_.size(); ++i) {
        this.forCreators_.get(i).packData(bb);
      }
    }
    bb.putByte((byte) 0x4);
    bb.putByte((byte) 0x6);
    if (leaders_ == null) {
      bb.putByte((byte) 0);
    } else {
      bb.putInt(leaders_.size());
      for (int i = 0; i < leaders_.size(); ++i) {
        this.leaders_.get(i).packData(bb);
      }
    }
    bb.putByte((byte) 0x4);
    bb.putByte((byte) 0x6);
    if (members_ == null) {
      bb.putByte((byte) 0);
    } else {
      bb.putInt(members_.size());
      for (int i = 0; i < members_.size(); ++i) {
        this.members_.get(i).packData(bb);
      }
    }
    // fSize can only be 14, 15, 16 or 17 here. Each check stops right after the last field that
    // count covers, so the optional fields come out in the order unpackData expects.
    if (fSize == 14) {
      return;
    }
    bb.putByte((byte) 0x3);
    bb.putString(this.remark_);
    if (fSize == 15) {
      return;
    }
    bb.putByte((byte) 0x1);
    bb.putBoolean(this.isAllIn_);
    if (fSize == 16) {
      return;
    }
    bb.putByte((byte) 0x1);
    bb.putBoolean(this.isShow_);
  }

  public void setAddress(String address) {
    this.address_ = address;
  }

  public void setBeginTime(long beginTime) {
    this.beginTime_ = beginTime;
  }

  public void setContent(String content) {
    this.content_ = content;
  }

  public void setCreator(TeamScheduleUser creator) {
    this.creator_ = creator;
  }

  public void setDepartment(String department) {
    this.department_ = department;
  }

  public void setEndTime(long endTime) {
    this.endTime_ = endTime;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list affect the next
   * packData and size().
   */
  public void setForCreators(ArrayList<TeamScheduleUser> forCreators) {
    this.forCreators_ = forCreators;
  }

  public void setIsAllIn(boolean isAllIn) {
    this.isAllIn_ = isAllIn;
  }

  public void setIsShow(boolean isShow) {
    this.isShow_ = isShow;
  }

  public void setLeaders(ArrayList<TeamScheduleUser> leaders) {
    this.leaders_ = leaders;
  }

  public void setMembers(ArrayList<TeamScheduleUser> members) {
    this.members_ = members;
  }

  public void setRemark(String remark) {
    this.remark_ = remark;
  }

  public void setRemindMin(int remindMin) {
    this.remindMin_ = remindMin;
  }

  public void setRemindType(int remindType) {
    this.remindType_ = remindType;
  }

  public void setScheduleId(long scheduleId) {
    this.scheduleId_ = scheduleId;
  }

  public void setTeamId(long teamId) {
    this.teamId_ = teamId;
  }

  public void setTimeType(int timeType) {
    this.timeType_ = timeType;
  }

  /**
   * Must equal the bytes packData writes, so it recomputes the same trailing-field count before
   * adding the optional parts.
   */
  @Override
  public int size() {
    byte fSize = 17;
    if (!isShow_) {
      fSize--;
      if (!isAllIn_) {
        fSize--;
        if ("".equals(remark_)) {
          fSize--;
        }
      }
    }
    // 18 is the count byte plus the 17 tag bytes of the 14 always-written fields: 11 single tags
    // and two for each of the three lists.
    int size = 18;
    size += PackBuffer.sizeOfLong(scheduleId_);
    size += PackBuffer.sizeOfLong(teamId_);
    size += PackBuffer.sizeOfString(this.content_);
    size += PackBuffer.sizeOfString(this.address_);
    size += PackBuffer.sizeOfString(this.department_);
    size += PackBuffer.sizeOfInt(this.timeType_);
    size += PackBuffer.sizeOfLong(this.beginTime_);
    size += PackBuffer.sizeOfInt(this.remindMin_);
    size += PackBuffer.sizeOfLong(this.endTime_);
    size += PackBuffer.sizeOfInt(this.remindType_);
    size += this.creator_.size();
    // Mirrors packData: one byte for a null list, otherwise the encoded count plus each element's
    // own size.
    if (forCreators_ == null) {
      size++;
    } else {
      size += PackBuffer.sizeOfInt(this.forCreators_.size());
      for (int i = 0; i < forCreators_.size(); ++i) {
        size += this.forCreators_.get(i).size();
      }
    }
    if (leaders_ == null) {
      size++;
    } else {
      size += PackBuffer.sizeOfInt(this.leaders_.size());
      for (int i = 0; i < leaders_.size(); ++i) {
        size += this.leaders_.get(i).size();
      }
    }
    if (members_ == null) {
      size++;
    } else {
      size += PackBuffer.sizeOfInt(this.members_.size());
      for (int i = 0; i < members_.size(); ++i) {
        size += this.members_.get(i).size();
      }
    }
    if (fSize == 14) {
      return size;
    }
    // Each optional field adds its tag byte. The remark also adds its string length, and each
    // boolean is counted as two bytes, tag plus value.
    size++;
    size += PackBuffer.sizeOfString(this.remark_);
    if (fSize == 15) {
      return size;
    }
    size += 2;
    if (fSize == 16) {
      return size;
    }
    size += 2;
    return size;
  }

  /**
   * Overwrites only the fields the buffer carries. When the count is 14, an instance being reused
   * keeps its previous remark, isAllIn and isShow.
   */
  @Override
  public void unpackData(PackBuffer bb) throws PackException {
    byte fSize = bb.getByte();
    // A count below 14 would leave out an always-written field, so it is rejected with code 3
    // before anything is read.
    if (fSize < 14) {
      throw new PackException(3, "PACK_LENGTH_ERROR");

    }
    // Every field's tag is read and matched against the expected type before its value; a mismatch
    // throws code 5 and the value is not read.
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.scheduleId_ = bb.getLong();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.teamId_ = bb.getLong();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.content_ = bb.getString();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.address_ = bb.getString();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.department_ = bb.getString();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.timeType_ = bb.getInt();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.beginTime_ = bb.getLong();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.remindMin_ = bb.getInt();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.endTime_ = bb.getLong();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 2)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.remindType_ = bb.getInt();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 6)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    // An existing creator instance is reused and filled in place; a new one is made only when the
    // field is null.
    if (creator_ == null) {
      creator_ = new TeamScheduleUser();
    }
    this.creator_.unpackData(bb);
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    // Counts outside 0 to 10*1024*1024 are rejected before any allocation. A positive count
    // replaces the list, while a count of 0 leaves forCreators_ as it was.
    int forCreatorsSize = bb.getInt();
    if (forCreatorsSize > 10 * 1024 * 1024 || forCreatorsSize < 0) {
      throw new PackException(3, "PACK_LENGTH_ERROR");

    }
    if (forCreatorsSize > 0) {
      forCreators_ = new ArrayList<TeamScheduleUser>(forCreatorsSize);
    }
    for (int i = 0; i < forCreatorsSize; ++i) {
      TeamScheduleUser jforCreators = new TeamScheduleUser();
      jforCreators.unpackData(bb);
      this.forCreators_.add(jforCreators);
    }
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    int leadersSize = bb.getInt();
    if (leadersSize > 10 * 1024 * 1024 || leadersSize < 0) {
      throw new PackException(3, "PACK_LENGTH_ERROR");

    }
    if (leadersSize > 0) {
      leaders_ = new ArrayList<TeamScheduleUser>(leadersSize);
    }
    for (int i = 0; i < leadersSize; ++i) {
      TeamScheduleUser jleaders = new TeamScheduleUser();
      jleaders.unpackData(bb);
      this.leaders_.add(jleaders);
    }
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 4)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    int membersSize = bb.getInt();
    if (membersSize > 10 * 1024 * 1024 || membersSize < 0) {
      throw new PackException(3, "PACK_LENGTH_ERROR");

    }
    if (membersSize > 0) {
      members_ = new ArrayList<TeamScheduleUser>(membersSize);
    }
    for (int i = 0; i < membersSize; ++i) {
      TeamScheduleUser jmembers = new TeamScheduleUser();
      jmembers.unpackData(bb);
      this.members_.add(jmembers);
    }
    // After the 14th field, a count of exactly 14 stops here. A count of 15 adds remark, 16 adds
    // isAllIn, and 17 adds isShow.
    --fSize;
    if (fSize < 1) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 3)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.remark_ = bb.getString();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 1)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.isAllIn_ = bb.getBoolean();
    if (--fSize == 0) {
      return;
    }
    if (!PackBuffer.matchType(bb.readField().baseType, (byte) 1)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");

    }
    this.isShow_ = bb.getBoolean();
    if (--fSize == 0) {
      return;
    }
    // Counts above 17 come from a sender with more fields. Each extra field is skipped, so the
    // buffer ends after this object and an enclosing reader such as TeamScheduleInfo can carry on
    // with its next field.
    while (fSize-- > 0) {
      bb.skipField();
    }
  }

}
