/*
 * Carries one meeting invite's server-side record as 23 fields and converts it to and from a
 * PackBuffer. The record covers the invite, room, approval, creator, department, meeting type and
 * sign-in settings. packData writes a count byte and then, for each field in the order names()
 * lists, a type byte followed by the value; size() repeats that walk to predict the byte length,
 * and unpackData reads the fields back in the same order. The first 19 fields are always sent,
 * while the last four are dropped from the end when they hold their default values. names(),
 * packData, size() and unpackData share one field order, so adding or moving a field means editing
 * all four together.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingServerInfo implements Packable {

	/**
	 * Returns a new list of the wire field names in the exact order packData writes them, so index
	 * i names the i-th encoded field.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> ret = new ArrayList<String>(23);
		ret.add("meetingInviteId");
		ret.add("status");
		ret.add("orgId");
		ret.add("title");
		ret.add("beginTime");
		ret.add("endTime");
		ret.add("meetingRoomId");
		ret.add("roomOrgId");
		ret.add("roomId");
		ret.add("roomName");
		ret.add("meetRoomApproveStatus");
		ret.add("approveId");
		ret.add("createTime");
		ret.add("creatorUid");
		ret.add("creatorName");
		ret.add("deptId");
		ret.add("deptName");
		ret.add("meetingTypeId");
		ret.add("meetingType");
		ret.add("signModel");
		ret.add("signType");
		ret.add("isSign");
		ret.add("reportTime");
		return ret;
	};
	
	protected String approveId_;
	protected long beginTime_ = 0L;
	protected long createTime_ = 0L;
	protected String creatorName_;
	protected String creatorUid_;
	/**
	 * Starts at -1 rather than 0, and is written whatever its value, since only the last four
	 * fields can ever be dropped.
	 */
	protected long deptId_ = (long)-1;
	protected String deptName_;
	protected long endTime_ = 0L;
	protected boolean isSign_ = false;
	/**
	 * Also starts at -1; like every int field it is written under type byte 2, the same tag the
	 * longs use.
	 */
	protected int meetRoomApproveStatus_ = -1;
	protected long meetingInviteId_ = 0L;
	protected long meetingRoomId_ = 0L;
	protected String meetingType_;
	protected long meetingTypeId_ = 0L;
	protected long orgId_ = 0L;
	protected long reportTime_ = 0L;
	protected long roomId_ = 0L;
	protected String roomName_;
	protected long roomOrgId_ = 0L;
	/**
	 * This field, signType_, isSign_ and reportTime_ make up the optional tail that packData trims
	 * when they keep their default values.
	 */
	protected int signModel_ = 0;
	protected int signType_ = 0;
	protected int status_ = 0;
	protected String title_;

	public String getApproveId(){
		return approveId_;
	}

	public long getBeginTime(){
		return beginTime_;
	}

	public long getCreateTime(){
		return createTime_;
	}

	public String getCreatorName(){
		return creatorName_;
	}

	public String getCreatorUid(){
		return creatorUid_;
	}

	public long getDeptId(){
		return deptId_;
	}

	public String getDeptName(){
		return deptName_;
	}

	public long getEndTime(){
		return endTime_;
	}

	public boolean getIsSign(){
		return isSign_;
	}

	public int getMeetRoomApproveStatus(){
		return meetRoomApproveStatus_;
	}

	public long getMeetingInviteId(){
		return meetingInviteId_;
	}

	public long getMeetingRoomId(){
		return meetingRoomId_;
	}

	public String getMeetingType(){
		return meetingType_;
	}

	public long getMeetingTypeId(){
		return meetingTypeId_;
	}

	public long getOrgId(){
		return orgId_;
	}

	public long getReportTime(){
		return reportTime_;
	}

	public long getRoomId(){
		return roomId_;
	}

	public String getRoomName(){
		return roomName_;
	}

	public long getRoomOrgId(){
		return roomOrgId_;
	}

	public int getSignModel(){
		return signModel_;
	}

	public int getSignType(){
		return signType_;
	}

	public int getStatus(){
		return status_;
	}

	public String getTitle(){
		return title_;
	}

	@Override
	public void packData(PackBuffer output){
		// Works out how many fields to send, starting from all 23 and trimming from the end: a
		// trailing field is dropped only if it is at its default and every field after it was
		// dropped too. For example, reportTime 0 and isSign true give 22, so isSign is the last
		// field written. A nonzero reportTime keeps all 23 even when signModel, signType and
		// isSign are all zero.
		byte _size = (byte)23;
		if (reportTime_ == 0L){
			_size --;
			if (!isSign_){
				_size --;
				if (signType_ == 0){
					_size --;
					if (signModel_ == 0){
						_size --;
					}
				}
			}
		}
		// The count byte goes first so a reader knows how many fields follow; it ranges from 19 to
		// 23.
		output.putByte(_size);
		
		// Each field is a type byte and then its value: 2 precedes longs and ints, 3 strings, and
		// 1 the boolean; unpackData checks these same bytes.
		output.putByte((byte)2);
		output.putLong(meetingInviteId_);
		output.putByte((byte)2);
		output.putInt(status_);
		output.putByte((byte)2);
		output.putLong(orgId_);
		output.putByte((byte)3);
		output.putString(title_);
		output.putByte((byte)2);
		output.putLong(beginTime_);
		output.putByte((byte)2);
		output.putLong(endTime_);
		output.putByte((byte)2);
		output.putLong(meetingRoomId_);
		output.putByte((byte)2);
		output.putLong(roomOrgId_);
		output.putByte((byte)2);
		output.putLong(roomId_);
		output.putByte((byte)3);
		output.putString(roomName_);
		output.putByte((byte)2);
		output.putInt(meetRoomApproveStatus_);
		output.putByte((byte)3);
		output.putString(approveId_);
		output.putByte((byte)2);
		output.putLong(createTime_);
		output.putByte((byte)3);
		output.putString(creatorUid_);
		output.putByte((byte)3);
		output.putString(creatorName_);
		output.putByte((byte)2);
		output.putLong(deptId_);
		output.putByte((byte)3);
		output.putString(deptName_);
		output.putByte((byte)2);
		output.putLong(meetingTypeId_);
		output.putByte((byte)3);
		output.putString(meetingType_);
		// After the 19 mandatory fields, each optional one is written only while the count says
		// more remain, so the number of fields emitted equals the count byte sent above.
		if (_size == 19){
			return;
		}
		output.putByte((byte)2);
		output.putInt(signModel_);
		if (_size == 20){
			return;
		}
		output.putByte((byte)2);
		output.putInt(signType_);
		if (_size == 21){
			return;
		}
		output.putByte((byte)1);
		output.putBoolean(isSign_);
		if (_size == 22){
			return;
		}
		output.putByte((byte)2);
		output.putLong(reportTime_);
	}

	public void setApproveId(String approveId){
		 approveId_ = approveId;
	}

	public void setBeginTime(long beginTime){
		 beginTime_ = beginTime;
	}

	public void setCreateTime(long createTime){
		 createTime_ = createTime;
	}

	public void setCreatorName(String creatorName){
		 creatorName_ = creatorName;
	}

	public void setCreatorUid(String creatorUid){
		 creatorUid_ = creatorUid;
	}

	public void setDeptId(long deptId){
		 deptId_ = deptId;
	}

	public void setDeptName(String deptName){
		 deptName_ = deptName;
	}

	public void setEndTime(long endTime){
		 endTime_ = endTime;
	}

	public void setIsSign(boolean isSign){
		 isSign_ = isSign;
	}

	public void setMeetRoomApproveStatus(int meetRoomApproveStatus){
		 meetRoomApproveStatus_ = meetRoomApproveStatus;
	}

	public void setMeetingInviteId(long meetingInviteId){
		 meetingInviteId_ = meetingInviteId;
	}

	public void setMeetingRoomId(long meetingRoomId){
		 meetingRoomId_ = meetingRoomId;
	}

	public void setMeetingType(String meetingType){
		 meetingType_ = meetingType;
	}

	public void setMeetingTypeId(long meetingTypeId){
		 meetingTypeId_ = meetingTypeId;
	}

	public void setOrgId(long orgId){
		 orgId_ = orgId;
	}

	public void setReportTime(long reportTime){
		 reportTime_ = reportTime;
	}

	public void setRoomId(long roomId){
		 roomId_ = roomId;
	}

	public void setRoomName(String roomName){
		 roomName_ = roomName;
	}

	public void setRoomOrgId(long roomOrgId){
		 roomOrgId_ = roomOrgId;
	}

	public void setSignModel(int signModel){
		 signModel_ = signModel;
	}

	public void setSignType(int signType){
		 signType_ = signType;
	}

	public void setStatus(int status){
		 status_ = status;
	}

	public void setTitle(String title){
		 title_ = title;
	}

	@Override
	public int size(){
		// Repeats the trimming from packData so the same count is used; the byte total must match
		// exactly what packData emits, so any change to one method has to be mirrored here.
		int _n = 0;
		byte _size = (byte)23;
		if (reportTime_ == 0L){
			_size --;
			if (!isSign_){
				_size --;
				if (signType_ == 0){
					_size --;
					if (signModel_ == 0){
						_size --;
					}
				}
			}
		}
		// One byte for the count, then for each field one byte for its type plus the value length
		// from the PackBuffer size helpers.
		_n += 1;

		_n += 1;
		_n += PackBuffer.longSize((long)(meetingInviteId_));
		_n += 1;
		_n += PackBuffer.intSize((int)(status_));
		_n += 1;
		_n += PackBuffer.longSize((long)(orgId_));
		_n += 1;
		_n += PackBuffer.stringSize(title_);
		_n += 1;
		_n += PackBuffer.longSize((long)(beginTime_));
		_n += 1;
		_n += PackBuffer.longSize((long)(endTime_));
		_n += 1;
		_n += PackBuffer.longSize((long)(meetingRoomId_));
		_n += 1;
		_n += PackBuffer.longSize((long)(roomOrgId_));
		_n += 1;
		_n += PackBuffer.longSize((long)(roomId_));
		_n += 1;
		_n += PackBuffer.stringSize(roomName_);
		_n += 1;
		_n += PackBuffer.intSize((int)(meetRoomApproveStatus_));
		_n += 1;
		_n += PackBuffer.stringSize(approveId_);
		_n += 1;
		_n += PackBuffer.longSize((long)(createTime_));
		_n += 1;
		_n += PackBuffer.stringSize(creatorUid_);
		_n += 1;
		_n += PackBuffer.stringSize(creatorName_);
		_n += 1;
		_n += PackBuffer.longSize((long)(deptId_));
		_n += 1;
		_n += PackBuffer.stringSize(deptName_);
		_n += 1;
		_n += PackBuffer.longSize((long)(meetingTypeId_));
		_n += 1;
		_n += PackBuffer.stringSize(meetingType_);
		if (_size == 19){
			return _n;
		}
		_n += 1;
		_n += PackBuffer.intSize((int)(signModel_));
		if (_size == 20){
			return _n;
		}
		_n += 1;
		_n += PackBuffer.intSize((int)(signType_));
		if (_size == 21){
			return _n;
		}
		// isSign counts as its type byte plus a single byte for the boolean value, with no helper
		// call.
		_n += 1;
		_n += 1;
		if (_size == 22){
			return _n;
		}
		_n += 1;
		_n += PackBuffer.longSize((long)(reportTime_));

		return _n;
	}

	@Override
	public void unpackData(PackBuffer input) throws PackException{
		// Reads the sender's field count; fewer than 19 means a mandatory field is missing, and
		// the method fails with a length error before any field is touched.
		byte _size = input.getByte();
		if (_size < 19){
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Every field's type byte is checked before its value is read; a mismatch throws a
		// type-match error, and the fields read before it have already been overwritten.
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingInviteId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = (int)(input.getInt());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		title_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingRoomId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomOrgId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		roomName_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetRoomApproveStatus_ = (int)(input.getInt());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		approveId_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorUid_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorName_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deptName_ = (String)(input.getString());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingTypeId_ = (long)(input.getLong());
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)3)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		meetingType_ = (String)(input.getString());
		// _offset starts at the number of fields this class knows, 23. The skip loops therefore
		// run only when the sender declared more fields than that, and they discard the unknown
		// extra ones at the end.
		int _offset = 23;
		// A count of 19 ends the read here; the four optional fields are not touched and keep
		// whatever values this object already held, not the defaults.
		if (_size < 20){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signModel_ = (int)(input.getInt());
		// Each later check stops at the next boundary in the same way. With a count of 21, for
		// instance, signModel and signType are read, while isSign and reportTime are left as they
		// were.
		if (_size < 21){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		signType_ = (int)(input.getInt());
		if (_size < 22){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)1)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSign_ = (boolean)(input.getBoolean());
		if (_size < 23){
			while (_offset < _size){
				input.skipField();
				_offset ++;
			}
			return;
		}
		if (!PackBuffer.matchType(input.getFieldType().baseType, (byte)2)){
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		reportTime_ = (long)(input.getLong());
		// With all 23 known fields read, any further fields a sender declared are skipped one by
		// one, so the buffer ends up past this whole object.
		while (_offset < _size){
			input.skipField();
			_offset ++;
		}
	}

}
