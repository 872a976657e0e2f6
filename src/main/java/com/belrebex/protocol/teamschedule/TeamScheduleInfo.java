/*
 * Wraps a TeamScheduleDetail with its last editor, creation and update times and a list of joining
 * users, and packs them as five fields in fixed order. packData writes every field, nesting the
 * detail's own encoding, with its own count byte, inside the fourth field. unpackData reads the
 * same order and hands the detail to TeamScheduleDetail.unpackData, and size() adds up the nested
 * sizes.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamScheduleInfo
  implements Packable
{
  protected TeamScheduleUser lastEditor_ = new TeamScheduleUser();

  protected long createTime_;

  protected long updateTime_;

  /**
   * Starts non-null so packData and size() can call into it directly; a null set through setDetail
   * would fail in both.
   */
  protected TeamScheduleDetail detail_ = new TeamScheduleDetail();

  protected ArrayList<TeamScheduleUser> teamJoiners_;

  /**
   * Lists the five wire names in the order packData writes them.
   */
  public static ArrayList<String> names()
  {
    ArrayList names = new ArrayList(5);
    names.add("lastEditor");
    names.add("createTime");
    names.add("updateTime");
    names.add("detail");
    names.add("teamJoiners");
    return names;
  }

  public long getCreateTime()
  {
    return this.createTime_;
  }

  public TeamScheduleDetail getDetail()
  {
    return this.detail_;
  }

  public TeamScheduleUser getLastEditor()
  {
    return this.lastEditor_;
  }

  public ArrayList<TeamScheduleUser> getTeamJoiners()
  {
    return this.teamJoiners_;
  }

  public long getUpdateTime()
  {
    return this.updateTime_;
  }

  /**
   * All five fields are always written; unlike the detail, this class has no optional trailing
   * fields.
   */
  @Override
  public void packData(PackBuffer bb)
  {
    byte fSize = 5;
    bb.putByte(fSize);
    bb.putByte((byte)6);
    this.lastEditor_.packData(bb);
    bb.putByte((byte)2);
    bb.putLong(this.createTime_);
    bb.putByte((byte)2);
    bb.putLong(this.updateTime_);
    bb.putByte((byte)6);
    this.detail_.packData(bb);
    bb.putByte((byte)4);
    bb.putByte((byte)6);
    // A null list is written as a single zero byte instead of an int count, matching the extra
    // byte that size() adds.
    if (this.teamJoiners_ == null) {
      bb.putByte((byte)0);
    } else {
      bb.putInt(this.teamJoiners_.size());
      for (int i = 0; i < this.teamJoiners_.size(); i++)
        this.teamJoiners_.get(i).packData(bb);
    }
  }

  public void setCreateTime(long createTime)
  {
    this.createTime_ = createTime;
  }

  public void setDetail(TeamScheduleDetail detail)
  {
    this.detail_ = detail;
  }

  public void setLastEditor(TeamScheduleUser lastEditor)
  {
    this.lastEditor_ = lastEditor;
  }

  public void setTeamJoiners(ArrayList<TeamScheduleUser> teamJoiners)
  {
    this.teamJoiners_ = teamJoiners;
  }

  public void setUpdateTime(long updateTime)
  {
    this.updateTime_ = updateTime;
  }

  @Override
  public int size()
  {
    // 7 is the count byte plus six tags: one each for lastEditor, createTime, updateTime and
    // detail, and two for teamJoiners.
    int size = 7;
    size += this.lastEditor_.size();
    size += PackBuffer.sizeOfLong(this.createTime_);
    size += PackBuffer.sizeOfLong(this.updateTime_);
    size += this.detail_.size();
    if (this.teamJoiners_ == null) {
      size++;
    }
    else {
      size += PackBuffer.sizeOfInt(this.teamJoiners_.size());
      for (int i = 0; i < this.teamJoiners_.size(); i++)
        size += this.teamJoiners_.get(i).size();
    }
    return size;
  }

  @Override
  public void unpackData(PackBuffer bb) throws PackException
  {
    byte fSize = bb.getByte();
    // A count below 5 is rejected with code 3.
    if (fSize < 5)
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)6))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    // Existing lastEditor_ and detail_ instances are reused and filled in place.
    if (this.lastEditor_ == null)
      this.lastEditor_ = new TeamScheduleUser();
    this.lastEditor_.unpackData(bb);

    if (--fSize == 0) return;
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.createTime_ = bb.getLong();

    if (--fSize == 0) return;
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)2))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    this.updateTime_ = bb.getLong();

    if (--fSize == 0) return;
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)6))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    if (this.detail_ == null)
      this.detail_ = new TeamScheduleDetail();
    this.detail_.unpackData(bb);

    if (--fSize == 0) return;
    if (!PackBuffer.matchType(bb.readField().baseType, (byte)4))
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    // 10485760 is the same 10*1024*1024 cap used for the detail's lists. A count of 0 leaves
    // teamJoiners_ unchanged.
    int sz_teamJoiners = bb.getInt();
    if ((sz_teamJoiners > 10485760) || (sz_teamJoiners < 0))
      throw new PackException(3, "PACK_LENGTH_ERROR");
    if (sz_teamJoiners > 0)
      this.teamJoiners_ = new ArrayList(sz_teamJoiners);
    for (int i = 0; i < sz_teamJoiners; i++)
    {
      TeamScheduleUser obj = new TeamScheduleUser();
      obj.unpackData(bb);
      this.teamJoiners_.add(obj);
    }

    if (--fSize == 0) return;
    // Fields past the fifth are skipped so the buffer ends after this object.
    while (fSize-- > 0)
      bb.skipField();
  }
}
