/*
 * Holds a team remark (ids, text, display time, creator, a user list and an optional flag) and
 * converts it to and from a PackBuffer as a field count followed by tagged values. The flag makes
 * the count vary: packData and size both derive 6 or 7 from isAllIn_, and unpackData reads the
 * flag only when the count reaches 7. size must track packData exactly, including that choice.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamRemarkDetail implements Packable {
	protected long remarkId_;
	protected long teamId_;
	protected String content_;
	protected long showTime_;
	protected TeamScheduleUser creator_ = new TeamScheduleUser();
	protected ArrayList<TeamScheduleUser> leaders_;
	/**
	 * Defaults to false, which is also the value that packs into the shorter six-field form.
	 */
	protected boolean isAllIn_ = false;
	
	public static ArrayList<String> names() {
		ArrayList<String> _names_ = new ArrayList<String>(7);
		_names_.add("remarkId");
		_names_.add("teamId");
		_names_.add("content");
		_names_.add("showTime");
		_names_.add("creator");
		_names_.add("leaders");
		_names_.add("isAllIn");
		return _names_;
	}

	/**
	 * 获得备注内容
	 * 
	 * @return 备注内容
	 */
	public String getContent() {
		return content_;
	}

	/**
	 * 获得创建者信息
	 * 
	 * @return 创建者信息
	 */
	public TeamScheduleUser getCreator() {
		return creator_;
	}

	public boolean getIsAllIn() {
		return isAllIn_;
	}

	/**
	 * 获得领导信息
	 * 
	 * @return 领导信息
	 */
	public ArrayList<TeamScheduleUser> getLeaders() {
		return leaders_;
	}

	/**
	 * 获得备注ID
	 * 
	 * @return 备注ID
	 */
	public long getRemarkId() {
		return remarkId_;
	}

	/**
	 * 获得备注显示的时间
	 * 
	 * @return 备注显示的时间
	 */
	public long getShowTime() {
		return showTime_;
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
	 * 打包对象
	 * 
	 * @param bb
	 *            内存包装器
	 */
	@Override
	public void packData(PackBuffer bb) {
		// The flag is written only when true. For example, isAllIn_ = true gives a count of 7 and
		// two extra bytes at the end, while false gives 6 and the record ends after the leaders
		// list.
		byte _length_ = 6;
		if (isAllIn_) {
			_length_ = 7;
		}
		bb.putByte(_length_);

		bb.putByte((byte) 2);
		bb.putLong(remarkId_);

		bb.putByte((byte) 2);
		bb.putLong(teamId_);

		bb.putByte((byte) 3);
		bb.putString(content_);

		bb.putByte((byte) 2);
		bb.putLong(showTime_);

		bb.putByte((byte) 6);
		creator_.packData(bb);

		bb.putByte((byte) 4);
		bb.putByte((byte) 6);
		// A null leaders list is encoded as one zero byte where the count would be, which size()
		// counts as one byte.
		if (leaders_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt(leaders_.size());
			for (int i = 0; i < leaders_.size(); ++i) {
				leaders_.get(i).packData(bb);
			}
		}

		// Tests the count rather than the flag, so the trailing field is written exactly when the
		// header announced seven fields.
		if (_length_ != 6) {
			bb.putByte((byte) 1);
			bb.putBoolean(isAllIn_);
		}
	}

	/**
	 * 设置备注内容
	 * 
	 * @param _content_
	 *            备注内容
	 */
	public void setContent(String _content_) {
		content_ = _content_;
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

	public void setIsAllIn(boolean _isAllIn_) {
		this.isAllIn_ = _isAllIn_;
	}

	/**
	 * 设置领导信息
	 * 
	 * @param _leaders_
	 *            领导信息
	 */
	public void setLeaders(ArrayList<TeamScheduleUser> _leaders_) {
		this.leaders_ = _leaders_;
	}

	/**
	 * 设置备注ID
	 * 
	 * @param _remarkId_
	 *            备注ID
	 */
	public void setRemarkId(long _remarkId_) {
		remarkId_ = _remarkId_;
	}

	/**
	 * 设置备注显示的时间
	 * 
	 * @param _showTime_
	 *            备注显示的时间
	 */
	public void setShowTime(long _showTime_) {
		showTime_ = _showTime_;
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
	 * 返回内存长度
	 * 
	 * @return 内存长度
	 */
	@Override
	public int size() {
		// Derives the count the same way packData does, so the size stays equal to the bytes
		// actually written.
		byte _length_ = 6;
		if (isAllIn_) {
			_length_ = 7;
		}
		// Overhead without the flag is 8 bytes: one count byte, five field tags and two list tags,
		// plus the value sizes.
		int _size_ = 0 + 2 + PackBuffer.sizeOfLong(remarkId_) + 1 + PackBuffer.sizeOfLong(teamId_) + 1 + PackBuffer.sizeOfString(content_) + 1 + PackBuffer.sizeOfLong(showTime_) + 1 + creator_.size() + 2;
		if (leaders_ == null) {
			++_size_;
		} else {
			_size_ += PackBuffer.sizeOfInt(leaders_.size());
			for (int i = 0; i < leaders_.size(); ++i) {
				_size_ += leaders_.get(i).size();
			}
		}
		// Two bytes, one for the flag's tag and one for its value.
		if (_length_ != 6) {
			_size_ += 2;
		}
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
		byte _length_ = bb.getByte();
		// Six is the minimum because a sender whose flag is false stops after the leaders list.
		if (_length_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remarkId_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		teamId_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = bb.getString();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		showTime_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (creator_ == null) {
			creator_ = new TeamScheduleUser();
		}
		creator_.unpackData(bb);

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int _len_ = bb.getInt();
		if (_len_ > 10485760 || _len_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// A zero count leaves leaders_ as it was before the call rather than setting an empty
		// list.
		if (_len_ > 0) {
			leaders_ = new ArrayList<TeamScheduleUser>(_len_);
		}
		for (int i = 0; i < _len_; ++i) {
			TeamScheduleUser user = new TeamScheduleUser();
			user.unpackData(bb);
			leaders_.add(user);
		}

		// isAllIn is optional and only present when the packed length is at least 7
		if (_length_ >= 7) {
			if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// When the count is 6 this read is skipped and isAllIn_ keeps its current value, which
			// is false on a new object.
			isAllIn_ = bb.getBoolean();
		}

		// skip fields added by newer protocol versions
		for (int i = 7; i < _length_; ++i) {
			// Starts at 7 because the flag, when present, has already been read; for example, a
			// count of 9 skips two fields.
			bb.skipField();
		}
	}
}
