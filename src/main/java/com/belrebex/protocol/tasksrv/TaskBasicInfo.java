/*
 * Serializes a task's basic details to and from a PackBuffer as a count byte followed by tagged
 * fields. These are eight integers, a content string, a nested RemindFrequency record and an
 * optional organization id. packData, size and unpackData must follow one field order and one rule
 * for when the id is sent. The id is written only when it is non-zero, so the count is ten or
 * eleven. Readers need at least ten fields, read the id only when an eleventh is present, and skip
 * anything beyond that.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TaskBasicInfo implements Packable {
	protected int taskLabel_;
	protected int remindType_;
	protected int progress_;
	protected long deadline_;
	protected long updateTime_;
	protected long createTime_;
	protected long pid_;
	protected long fpid_;
	protected String content_;
	/**
	 * Created eagerly so that packData and size can call into it on a fresh object; unpackData
	 * reuses this instance.
	 */
	protected RemindFrequency remindFcy_ = new RemindFrequency();
	/**
	 * Zero means absent, and the field is then left off the wire.
	 */
	protected long orgId_ = 0;

	/**
	 * Listed in wire order, with orgId last because it is the one optional field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(11);
		fields.add("taskLabel");
		fields.add("remindType");
		fields.add("progress");
		fields.add("deadline");
		fields.add("updateTime");
		fields.add("createTime");
		fields.add("pid");
		fields.add("fpid");
		fields.add("content");
		fields.add("remindFcy");
		fields.add("orgId");
		return fields;
	}

	public String getContent() {
		return content_;
	}

	public long getCreateTime() {
		return createTime_;
	}

	public long getDeadline() {
		return deadline_;
	}

	public long getFpid() {
		return fpid_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public long getPid() {
		return pid_;
	}

	public int getProgress() {
		return progress_;
	}

	public RemindFrequency getRemindFcy() {
		return remindFcy_;
	}

	public int getRemindType() {
		return remindType_;
	}

	public int getTaskLabel() {
		return taskLabel_;
	}

	public long getUpdateTime() {
		return updateTime_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		// Example: orgId_ 0 gives count 10 and the final tagged long is omitted; orgId_ 42 gives
		// count 11.
		byte fields_count = 11;
		if (orgId_ == 0)
			fields_count = 10;
		buffer.putByte((byte) fields_count);

		buffer.putByte((byte) 2);
		buffer.putInt(taskLabel_);

		buffer.putByte((byte) 2);
		buffer.putInt(remindType_);

		buffer.putByte((byte) 2);
		buffer.putInt(progress_);

		buffer.putByte((byte) 2);
		buffer.putLong(deadline_);

		buffer.putByte((byte) 2);
		buffer.putLong(updateTime_);

		buffer.putByte((byte) 2);
		buffer.putLong(createTime_);

		buffer.putByte((byte) 2);
		buffer.putLong(pid_);

		buffer.putByte((byte) 2);
		buffer.putLong(fpid_);

		buffer.putByte((byte) 3);
		buffer.putString(content_);

		// Tag 6 marks a nested record whose bytes come from its own packData.
		buffer.putByte((byte) 6);
		remindFcy_.packData(buffer);

		if (fields_count != 10) {
			buffer.putByte((byte) 2);
			buffer.putLong(orgId_);
		}
	}

	public void setContent(String content) {
		content_ = content;
	}

	public void setCreateTime(long createTime) {
		createTime_ = createTime;
	}

	public void setDeadline(long deadline) {
		deadline_ = deadline;
	}

	public void setFpid(long fpid) {
		fpid_ = fpid;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setPid(long pid) {
		pid_ = pid;
	}

	public void setProgress(int progress) {
		progress_ = progress;
	}

	public void setRemindFcy(RemindFrequency remindFcy) {
		remindFcy_ = remindFcy;
	}

	public void setRemindType(int remindType) {
		remindType_ = remindType;
	}

	public void setTaskLabel(int taskLabel) {
		taskLabel_ = taskLabel;
	}

	public void setUpdateTime(long updateTime) {
		updateTime_ = updateTime;
	}

	@Override
	public int size() {
		byte fields_count = 11;
		if (orgId_ == 0)
			fields_count = 10;
		// Eleven fixed bytes: the count byte plus one tag for each of the ten always-present
		// fields.
		int len = 11;
		len += PackBuffer.sizeOfInt(taskLabel_);
		len += PackBuffer.sizeOfInt(remindType_);
		len += PackBuffer.sizeOfInt(progress_);
		len += PackBuffer.sizeOfLong(deadline_);
		len += PackBuffer.sizeOfLong(updateTime_);
		len += PackBuffer.sizeOfLong(createTime_);
		len += PackBuffer.sizeOfLong(pid_);
		len += PackBuffer.sizeOfLong(fpid_);
		len += PackBuffer.sizeOfString(content_);
		len += remindFcy_.size();
		if (fields_count != 10) {
			// One more tag byte for orgId, matching the branch in packData.
			len++;
			len += PackBuffer.sizeOfLong(orgId_);
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		// Fewer than ten fields means a required field is missing, and the read fails with code 3.
		byte fields_count = buffer.getByte();
		if (fields_count < 10) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Every header is checked against its expected tag: 2 for the integers, 3 for the string
		// and 6 for the nested record. A mismatch fails with code 5 after the earlier fields were
		// already assigned.
		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		taskLabel_ = buffer.getInt();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindType_ = buffer.getInt();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		progress_ = buffer.getInt();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		deadline_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		updateTime_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		createTime_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		pid_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fpid_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A null record, possible after setRemindFcy(null), is replaced before reading into it.
		if (remindFcy_ == null) {
			remindFcy_ = new RemindFrequency();
		}
		remindFcy_.unpackData(buffer);

		// When only ten fields arrive, orgId_ is not reset and keeps whatever value it held.
		if (fields_count >= 11) {
			if (!PackBuffer.matchType(buffer.getField().pack_type,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId_ = buffer.getLong();
		}
		// Fields beyond the eleventh are skipped, so the buffer ends just after this record.
		for (int i = 11; i < fields_count; i++) {
			buffer.skipField();
		}
	}
}
