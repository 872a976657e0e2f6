/*
 * Holds a schedule entry's ids, text, begin and end times, and a list of team users, and converts
 * it to and from a PackBuffer as a field count of 6 followed by tagged values. size returns the
 * byte length packData will produce. unpackData reads the fields in the same order, checks each
 * type tag and skips any fields beyond the sixth. No check relates beginTime_ to endTime_; both
 * are carried as given.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;

import java.util.ArrayList;

public class TeamScheduleBasicInfo implements Packable {
	protected long scheduleId_;
	protected long teamId_;
	protected String content_;
	protected long beginTime_;
	protected long endTime_;
	protected ArrayList<TeamScheduleUser> teamMembers_;
	
	
	/**
	 * Names follow the packed order, so the sixth name refers to the list written last.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> _names_ = new ArrayList<String>(6);
		_names_.add("scheduleId");
		_names_.add("teamId");
		_names_.add("content");
		_names_.add("beginTime");
		_names_.add("endTime");
		_names_.add("teamMembers");
		return _names_;
	}

	/**
	 * 获得日程开始时间
	 * 
	 * @return 日程开始时间
	 */
	public long getBeginTime() {
		return beginTime_;
	}

	/**
	 * 获得日程内容
	 * 
	 * @return 日程内容
	 */
	public String getContent() {
		return content_;
	}

	/**
	 * 获得日程结束时间
	 * 
	 * @return 日程结束时间
	 */
	public long getEndTime() {
		return endTime_;
	}

	/**
	 * 获得日程Id
	 * 
	 * @return 日程Id
	 */
	public long getScheduleId() {
		return scheduleId_;
	}

	/**
	 * 获得团队Id
	 * 
	 * @return 团队Id
	 */
	public long getTeamId() {
		return teamId_;
	}

	/**
	 * 获得日程中的团员列表
	 * 
	 * @return 日程中的团员列表
	 */
	public ArrayList<TeamScheduleUser> getTeamMembers() {
		return teamMembers_;
	}

	/**
	 * 打包对象
	 * 
	 * @param bb
	 *            内存包装器
	 */
	@Override
	public void packData(PackBuffer bb) {
		// The count is fixed at 6, the same as the minimum unpackData accepts.
		byte _length_ = 6;
		bb.putByte(_length_);

		bb.putByte((byte) 2);
		bb.putLong(scheduleId_);

		bb.putByte((byte) 2);
		bb.putLong(teamId_);

		bb.putByte((byte) 3);
		bb.putString(content_);

		bb.putByte((byte) 2);
		bb.putLong(beginTime_);

		bb.putByte((byte) 2);
		bb.putLong(endTime_);

		// List encoding: the list tag, the element-type tag, then the count and each user; a null
		// list becomes a single zero byte.
		bb.putByte((byte) 4);
		bb.putByte((byte) 6);
		if (teamMembers_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt(teamMembers_.size());
			for (int i = 0; i < teamMembers_.size(); ++i) {
				teamMembers_.get(i).packData(bb);
			}
		}
	}

	/**
	 * 设置日程开始时间
	 * 
	 * @param _beginTime_
	 *            日程开始时间
	 */
	public void setBeginTime(long _beginTime_) {
		beginTime_ = _beginTime_;
	}

	/**
	 * 设置日程内容
	 * 
	 * @param _content_
	 *            日程内容
	 */
	public void setContent(String _content_) {
		content_ = _content_;
	}

	/**
	 * 设置日程结束时间
	 * 
	 * @param _endTime_
	 *            日程结束时间
	 */
	public void setEndTime(long _endTime_) {
		endTime_ = _endTime_;
	}

	/**
	 * 设置日程Id
	 * 
	 * @param _scheduleId_
	 *            日程Id
	 */
	public void setScheduleId(long _scheduleId_) {
		scheduleId_ = _scheduleId_;
	}

	/**
	 * 设置团队Id
	 * 
	 * @param _teamId_
	 *            团队Id
	 */
	public void setTeamId(long _teamId_) {
		teamId_ = _teamId_;
	}

	/**
	 * 设置日程中的团员列表
	 * 
	 * @param _teamMembers_
	 *            日程中的团员列表
	 */
	public void setTeamMembers(ArrayList<TeamScheduleUser> _teamMembers_) {
		this.teamMembers_ = _teamMembers_;
	}

	/**
	 * 返回内存长度
	 * 
	 * @return 内存长度
	 */
	@Override
	public int size() {
		// The constants sum to 8: the count byte, five field tags and two list tags. A null list
		// adds one more byte, so an entry with no members costs 9 bytes beyond its value sizes.
		int _size_ = 0 + 2 + PackBuffer.sizeOfLong(scheduleId_) + 1 + PackBuffer.sizeOfLong(teamId_) + 1 + PackBuffer.sizeOfString(content_) + 1 + PackBuffer.sizeOfLong(beginTime_) + 1 + PackBuffer.sizeOfLong(endTime_) + 2;
		if (teamMembers_ == null) {
			++_size_;
		} else {
			_size_ += PackBuffer.sizeOfInt(teamMembers_.size());
			for (int i = 0; i < teamMembers_.size(); ++i) {
				_size_ += teamMembers_.get(i).size();
			}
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
		// Any count below 6 is rejected with a length error; larger counts are accepted and their
		// extra fields are skipped at the end.
		if (_length_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// A wrong tag at any position throws, but fields already read stay assigned, so a failed
		// unpack can leave the object half updated.
		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		scheduleId_ = bb.getLong();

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
		beginTime_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = bb.getLong();

		if (!PackBuffer.matchType((bb.getFieldType()).baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int _len_ = bb.getInt();
		// Rejects negative or over-limit counts before the value is used as an ArrayList capacity.
		if (_len_ > 10485760 || _len_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// For a zero count teamMembers_ is not touched, so it stays null on a new object and keeps
		// any earlier list on a reused one.
		if (_len_ > 0) {
			teamMembers_ = new ArrayList<TeamScheduleUser>(_len_);
		}
		for (int i = 0; i < _len_; ++i) {
			TeamScheduleUser user = new TeamScheduleUser();
			user.unpackData(bb);
			teamMembers_.add(user);
		}

		// skip fields added by newer protocol versions
		for (int i = 6; i < _length_; ++i) {
			// Starts at 6, the number of fields read above; for example, a count of 8 skips two
			// fields.
			bb.skipField();
		}
	}
}
