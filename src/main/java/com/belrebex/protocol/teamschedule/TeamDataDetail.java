/*
 * Holds one team's record (id, name, creation time, creator, two user lists and department data)
 * and converts it to and from a PackBuffer. packData writes a field count and then each field as a
 * type tag followed by its value. size predicts exactly how many bytes that write takes.
 * unpackData reads the same sequence back, checks each tag and throws PackException on a mismatch.
 * All three must walk the fields in the same order, which is also the order names() lists.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamDataDetail implements Packable {
	protected long teamId_;
	protected String teamName_;
	protected long createTime_;
	/**
	 * Created up front so packData and size can call into it directly; the two lists start null
	 * instead and are encoded as an empty marker.
	 */
	protected TeamScheduleUser creator_ = new TeamScheduleUser();
	protected ArrayList<TeamScheduleUser> members_;
	protected ArrayList<TeamScheduleUser> secretarys_;
	protected DepartmentInfos departments_ = new DepartmentInfos();
	
	/**
	 * Names appear in the exact order packData writes and unpackData reads the fields, so index i
	 * names the i-th packed field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> _names_ = new ArrayList<String>(7);
		_names_.add("teamId");
		_names_.add("teamName");
		_names_.add("createTime");
		_names_.add("creator");
		_names_.add("members");
		_names_.add("secretarys");
		_names_.add("departments");
		return _names_;
	}

	/**
	 * 获得创建时间
	 * 
	 * @return 创建时间
	 */
	public long getCreateTime() {
		return createTime_;
	}

	/**
	 * 获得创建者信息
	 * 
	 * @return 创建者信息
	 */
	public TeamScheduleUser getCreator() {
		return creator_;
	}

	/**
	 * 获得部门信息
	 * 
	 * @return 部门信息
	 */
	public DepartmentInfos getDepartments() {
		return departments_;
	}

	/**
	 * 获得队员信息列表
	 * 
	 * @return 队员信息列表
	 */
	public ArrayList<TeamScheduleUser> getMembers() {
		// Returns the field itself, so edits made through this list show up in the next packData
		// call.
		return members_;
	}

	/**
	 * 获得文秘信息
	 * 
	 * @return 文秘信息
	 */
	public ArrayList<TeamScheduleUser> getSecretarys() {
		return secretarys_;
	}

	/**
	 * 获得团队ID
	 * 
	 * @return 团队ID
	 */
	public long getTeamId() {
		return teamId_;
	}

	/**
	 * 获得团队名称
	 * 
	 * @return 团队名称
	 */
	public String getTeamName() {
		return teamName_;
	}

	/**
	 * 打包对象
	 * 
	 * @param bb
	 *            内存包装器
	 */
	@Override
	public void packData(PackBuffer bb) {
		// The leading byte is the field count; unpackData rejects counts below 7 and skips any
		// fields past the seventh.
		byte _length_ = 7;
		bb.putByte(_length_);

		bb.putByte((byte) 2);
		bb.putLong(teamId_);

		bb.putByte((byte) 3);
		bb.putString(teamName_);

		bb.putByte((byte) 2);
		bb.putLong(createTime_);

		bb.putByte((byte) 6);
		creator_.packData(bb);

		// A list is written as the list tag, then its element-type tag, then the element count and
		// each element packed in turn; a null list writes a single zero byte in place of the
		// count.
		bb.putByte((byte) 4);
		bb.putByte((byte) 6);
		if (members_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt(members_.size());
			for (int i = 0; i < members_.size(); ++i) {
				members_.get(i).packData(bb);
			}
		}

		bb.putByte((byte) 4);
		bb.putByte((byte) 6);
		if (secretarys_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt(secretarys_.size());
			for (int i = 0; i < secretarys_.size(); ++i) {
				secretarys_.get(i).packData(bb);
			}
		}

		bb.putByte((byte) 6);
		departments_.packData(bb);
	}

	/**
	 * 设置创建时间
	 * 
	 * @param _createTime_
	 *            创建时间
	 */
	public void setCreateTime(long _createTime_) {
		createTime_ = _createTime_;
	}

	/**
	 * 设置创建者信息
	 * 
	 * @param _creator_
	 *            创建者信息
	 */
	public void setCreator(TeamScheduleUser _creator_) {
		this.creator_ = _creator_;
	}

	/**
	 * 设置部门信息
	 * 
	 * @param _departments_
	 *            部门信息
	 */
	public void setDepartments(DepartmentInfos _departments_) {
		this.departments_ = _departments_;
	}

	/**
	 * 设置队员信息列表
	 * 
	 * @param _members_
	 *            队员信息列表
	 */
	public void setMembers(ArrayList<TeamScheduleUser> _members_) {
		this.members_ = _members_;
	}

	/**
	 * 设置文秘信息
	 * 
	 * @param _secretarys_
	 *            文秘信息
	 */
	public void setSecretarys(ArrayList<TeamScheduleUser> _secretarys_) {
		this.secretarys_ = _secretarys_;
	}

	/**
	 * 设置团队ID
	 * 
	 * @param _teamId_
	 *            团队ID
	 */
	public void setTeamId(long _teamId_) {
		teamId_ = _teamId_;
	}

	/**
	 * 设置团队名称
	 * 
	 * @param _teamName_
	 *            团队名称
	 */
	public void setTeamName(String _teamName_) {
		teamName_ = _teamName_;
	}

	/**
	 * 返回内存长度
	 * 
	 * @return 内存长度
	 */
	@Override
	public int size() {
		// The constants here sum to 9: the count byte, one tag per scalar or struct field, and two
		// tags per list. Adding 1 per null list and 1 for the departments tag gives 12 bytes of
		// overhead beyond the value sizes.
		int _size_ = 0 + 2 + PackBuffer.sizeOfLong(teamId_) + 1 + PackBuffer.sizeOfString(teamName_) + 1 + PackBuffer.sizeOfLong(createTime_) + 1 + creator_.size() + 2 + 2;
		// Must match packData byte for byte: a null list costs the one zero byte written in its
		// place, otherwise the encoded count plus each element's own size.
		if (members_ == null) {
			++_size_;
		} else {
			_size_ += PackBuffer.sizeOfInt(members_.size());
			for (int i = 0; i < members_.size(); ++i) {
				_size_ += members_.get(i).size();
			}
		}
		if (secretarys_ == null) {
			++_size_;
		} else {
			_size_ += PackBuffer.sizeOfInt(secretarys_.size());
			for (int i = 0; i < secretarys_.size(); ++i) {
				_size_ += secretarys_.get(i).size();
			}
		}
		_size_ += 1 + departments_.size();
		return _size_;
	}

	/**
	 * 解包对象
	 * 
	 * @param bb
	 *            内存包装器
	 * @throws PackException
	 *             解包异常
	 */
	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		// Fewer than 7 fields means a required field is absent, so decoding stops with a length
		// error before any field is read.
		byte _length_ = bb.getByte();
		if (_length_ < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// A mismatched tag throws before the value is read, and fields already decoded stay
		// assigned, so a failed unpack can leave this object partly updated.
		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		teamId_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		teamName_ = bb.getString();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The creator is decoded into the existing object and is recreated only when setCreator
		// has left the field null.
		if (creator_ == null) {
			creator_ = new TeamScheduleUser();
		}
		creator_.unpackData(bb);

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int _len_ = bb.getInt();
		// The count is bounded before it becomes an ArrayList capacity, so a corrupt negative or
		// huge value fails with a length error instead of an oversized allocation.
		if (_len_ > 10485760 || _len_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// A zero count creates no list, so the field keeps whatever it held before this call,
		// which is null on a fresh object.
		if (_len_ > 0) {
			members_ = new ArrayList<TeamScheduleUser>(_len_);
		}
		for (int i = 0; i < _len_; ++i) {
			TeamScheduleUser user = new TeamScheduleUser();
			user.unpackData(bb);
			members_.add(user);
		}

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		_len_ = bb.getInt();
		if (_len_ > 10485760 || _len_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (_len_ > 0) {
			secretarys_ = new ArrayList<TeamScheduleUser>(_len_);
		}
		for (int i = 0; i < _len_; ++i) {
			TeamScheduleUser user = new TeamScheduleUser();
			user.unpackData(bb);
			secretarys_.add(user);
		}

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (departments_ == null) {
			departments_ = new DepartmentInfos();
		}
		departments_.unpackData(bb);

		// skip fields added by newer protocol versions
		for (int i = 7; i < _length_; ++i) {
			bb.skipField();
		}
	}
}
