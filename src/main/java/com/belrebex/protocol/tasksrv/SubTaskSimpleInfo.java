/*
 * Serializes a sub-task summary to and from a PackBuffer as a count byte followed by tagged fields
 * in a fixed order. packData writes the fields, size predicts the exact byte length packData will
 * produce, and unpackData reads them back in the same order, so all three must change together
 * when a field is added or moved. The last two fields are optional on the wire and are dropped
 * from the end when they hold default values. Readers accept any count of at least six and skip
 * fields past the eighth.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SubTaskSimpleInfo implements Packable {
	protected long taskId_;
	protected int status_;
	protected String content_;
	protected TaskUser creator_ = new TaskUser();
	protected TaskUser charger_ = new TaskUser();
	/**
	 * Null is allowed and is packed as an empty list.
	 */
	protected ArrayList<TaskUser> members_;
	/**
	 * Sent only when it is non-zero or notifiers_ is present, because a later field cannot be
	 * written without the ones before it.
	 */
	protected int subTaskCount_ = 0;
	protected ArrayList<TaskUser> notifiers_;

	/**
	 * Names are listed in the order packData writes them, so index i here matches the i-th packed
	 * field.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(8);
		fields.add("taskId");
		fields.add("status");
		fields.add("content");
		fields.add("creator");
		fields.add("charger");
		fields.add("members");
		fields.add("subTaskCount");
		fields.add("notifiers");
		return fields;
	}

	public TaskUser getCharger() {
		return charger_;
	}

	public String getContent() {
		return content_;
	}

	public TaskUser getCreator() {
		return creator_;
	}

	public ArrayList<TaskUser> getMembers() {
		return members_;
	}

	public ArrayList<TaskUser> getNotifiers() {
		return notifiers_;
	}

	public int getStatus() {
		return status_;
	}

	public int getSubTaskCount() {
		return subTaskCount_;
	}

	public long getTaskId() {
		return taskId_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		// Trailing fields are trimmed so the count stays contiguous. With notifiers_ null and
		// subTaskCount_ 0, only six fields go out; with notifiers_ null but subTaskCount_ 5, seven
		// go out.
		byte fields_count = 8;
		if (notifiers_ == null) {
			fields_count = 7;
			if (subTaskCount_ == 0)
				fields_count--;
		}
		buffer.putByte((byte) fields_count);

		// Tag 2 marks an integer field and is used for both the long id and the int status.
		buffer.putByte((byte) 2);
		buffer.putLong(taskId_);

		buffer.putByte((byte) 2);
		buffer.putInt(status_);

		buffer.putByte((byte) 3);
		buffer.putString(content_);

		buffer.putByte((byte) 6);
		creator_.packData(buffer);

		buffer.putByte((byte) 6);
		charger_.packData(buffer);

		// A list is written as tag 4, then element tag 6, then the element count and each element.
		// A null list costs a single zero byte instead of the int count.
		buffer.putByte((byte) 4);
		buffer.putByte((byte) 6);
		if (members_ == null)
			buffer.putByte((byte) 0);
		else {
			buffer.putInt(members_.size());
			for (int i = 0; i < members_.size(); i++) {
				members_.get(i).packData(buffer);
			}
		}

		if (fields_count != 6) {
			buffer.putByte((byte) 2);
			buffer.putInt(subTaskCount_);

			if (fields_count != 7) {
				buffer.putByte((byte) 4);
				buffer.putByte((byte) 6);
				if (notifiers_ == null)
					buffer.putByte((byte) 0);
				else {
					buffer.putInt(notifiers_.size());
					for (int i = 0; i < notifiers_.size(); i++) {
						notifiers_.get(i).packData(buffer);
					}
				}
			}
		}
	}

	public void setCharger(TaskUser charger) {
		charger_ = charger;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public void setCreator(TaskUser creator) {
		creator_ = creator;
	}

	public void setMembers(ArrayList<TaskUser> members) {
		members_ = members;
	}

	public void setNotifiers(ArrayList<TaskUser> notifiers) {
		notifiers_ = notifiers;
	}

	public void setStatus(int status) {
		status_ = status;
	}

	public void setSubTaskCount(int subTaskCount) {
		subTaskCount_ = subTaskCount;
	}

	public void setTaskId(long taskId) {
		taskId_ = taskId;
	}

	@Override
	public int size() {
		byte fields_count = 8;
		if (notifiers_ == null) {
			fields_count = 7;
			if (subTaskCount_ == 0)
				fields_count--;
		}
		// Eight fixed bytes: the count byte, five field tags, and the list tag plus element tag
		// for members.
		int len = 8;
		len += PackBuffer.sizeOfLong(taskId_);
		len += PackBuffer.sizeOfInt(status_);
		len += PackBuffer.sizeOfString(content_);
		len += creator_.size();
		len += charger_.size();
		if (members_ == null)
			len++;
		else {
			len += PackBuffer.sizeOfInt(members_.size());
			for (int i = 0; i < members_.size(); i++) {
				len += members_.get(i).size();
			}
		}

		if (fields_count != 6) {
			// One tag byte for subTaskCount. The notifiers list below adds its two tag bytes the
			// same way.
			len++;
			len += PackBuffer.sizeOfInt(subTaskCount_);

			if (fields_count != 7) {
				len += 2;
				if (notifiers_ == null)
					len++;
				else {
					len += PackBuffer.sizeOfInt(notifiers_.size());
					for (int i = 0; i < notifiers_.size(); i++) {
						len += notifiers_.get(i).size();
					}
				}
			}
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		// A count below six means a required field is missing, and the read fails with code 3.
		byte fields_count = buffer.getByte();
		if (fields_count < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each field's header is read and checked against the expected tag. A mismatch fails with
		// code 5, leaving the fields read so far already assigned.
		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		taskId_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		status_ = buffer.getInt();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// An existing nested object is reused and overwritten in place; a null one is replaced by
		// a new instance.
		if (creator_ == null) {
			creator_ = new TaskUser();
		}
		creator_.unpackData(buffer);

		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if (charger_ == null) {
			charger_ = new TaskUser();
		}
		charger_.unpackData(buffer);

		int member_size = 0;
		if (!PackBuffer.matchType(buffer.getField().pack_type,
				(byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		member_size = buffer.getInt();
		// Counts above 10,485,760 or below zero are rejected before the list is allocated, so a
		// corrupt length cannot trigger a huge allocation.
		if (member_size > 1024 * 1024 * 10 || member_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With zero elements the field keeps its prior value, which may be null or a list from an
		// earlier call.
		if (member_size > 0)
			members_ = new ArrayList<TaskUser>(member_size);

		for (int i = 0; i < member_size; i++) {
			TaskUser item0 = new TaskUser();
			item0.unpackData(buffer);
			members_.add(item0);
		}

		// Optional fields are read only when the sender included them; otherwise subTaskCount_ and
		// notifiers_ keep their current values.
		if (fields_count >= 7) {
			if (!PackBuffer.matchType(buffer.getField().pack_type,
					(byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			subTaskCount_ = buffer.getInt();

			if (fields_count >= 8) {
				member_size = 0;
				if (!PackBuffer.matchType(buffer.getField().pack_type,
						(byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				member_size = buffer.getInt();
				if (member_size > 1024 * 1024 * 10 || member_size < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if (member_size > 0)
					notifiers_ = new ArrayList<TaskUser>(member_size);

				for (int i = 0; i < member_size; i++) {
					TaskUser item0 = new TaskUser();
					item0.unpackData(buffer);
					notifiers_.add(item0);
				}
			}
		}
		// Any fields past the eighth are skipped, so the buffer ends positioned just after this
		// object.
		for (int i = 8; i < fields_count; i++) {
			buffer.skipField();
		}
	}
}
