/*
 * Holds one sub-comment and moves it to and from the PackBuffer wire format, with CommentUser,
 * AttachmentInfo, ThumbUpUser and CommentToUser records packed inside it. The four leading fields
 * are always written. The five trailing ones are dropped from the end while they hold their
 * defaults, and packData and size() use the same rule so the size matches the bytes written.
 * unpackData reads the fields in the same order, requires at least four, fills only as many
 * trailing fields as the count says and skips any past the ninth.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 子评论信息
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class SubCommentInfo implements Packable {

	protected long	subCommentId_;		// 子评论id
	protected long	commentTime_;		// 时间
	protected String	content_;		// 内容
	// Created here because packData and size() call into it without a null check.
	protected CommentUser	fromUser_ = new CommentUser();		// 评论人
	protected ArrayList<AttachmentInfo>	files_;		// 附件列表
	protected ArrayList<ThumbUpUser>	thumbupUsers_;		// 赞列表
	// Not null by default, so a newly built object never trims below seven fields unless this is
	// set to null.
	protected CommentToUser	toUser_ = new CommentToUser();		// 回复的人，可为空
	protected long	toCommentId_ = 0L;		// 子评论id，回复评论id
	protected String	toContent_ = "";		// 评论或帖子内容

	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(9);
		list.add("subCommentId");
		list.add("commentTime");
		list.add("content");
		list.add("fromUser");
		list.add("files");
		list.add("thumbupUsers");
		list.add("toUser");
		list.add("toCommentId");
		list.add("toContent");
		return list;
	}


	public long getCommentTime() {
		return commentTime_;
	}


	public String getContent() {
		return content_;
	}


	public ArrayList<AttachmentInfo> getFiles() {
		return files_;
	}


	public CommentUser getFromUser() {
		return fromUser_;
	}


	public long getSubCommentId() {
		return subCommentId_;
	}


	public ArrayList<ThumbUpUser> getThumbupUsers() {
		return thumbupUsers_;
	}


	public long getToCommentId() {
		return toCommentId_;
	}


	public String getToContent() {
		return toContent_;
	}


	public CommentToUser getToUser() {
		return toUser_;
	}


	@Override
	public void packData(PackBuffer packBuffer) {
		// Trimming works backwards from toContent_ and stops at the first trailing field that is
		// not at its default. Example: toContent_ "", toCommentId_ 0 and the default non-null
		// toUser_ give 7, so files, thumbup users and toUser are written while toCommentId and
		// toContent are not.
		byte field = 9;

		// 末尾取默认值的可选字段不写入
		if ("".equals(toContent_)) {
			--field;
			if (toCommentId_ == 0L) {
				--field;
				if (toUser_ == null) {
					--field;
					if (thumbupUsers_ == null) {
						--field;
						if (files_ == null) {
							--field;
						}
					}

				}

			}
		}

		// This count tells unpackData how many of the optional fields follow.
		packBuffer.putByte(field); // field size

		packBuffer.putByte((byte) 2);
		packBuffer.putLong(subCommentId_);

		packBuffer.putByte((byte) 2);
		packBuffer.putLong(commentTime_);

		packBuffer.putByte((byte) 3);
		packBuffer.putString(content_);

		packBuffer.putByte((byte) 6);
		fromUser_.packData(packBuffer);

		// Each nested check writes one more optional field and stops at the count, so the written
		// fields stay contiguous from the start.
		if (field != 4) {
			packBuffer.putByte((byte) 4); // Vector
			packBuffer.putByte((byte) 6);

			// A null list is sent as a zero count with no elements.
			if (files_ == null) {
				packBuffer.putByte((byte) 0); // 使用一个字节表示实际数目
			} else {
				packBuffer.putInt(files_.size());

				for (int i = 0; i < files_.size(); i++) {
					AttachmentInfo obj = files_.get(i);
					obj.packData(packBuffer);
				}
			}

			if (field != 5) {
				packBuffer.putByte((byte) 4); // Vector
				packBuffer.putByte((byte) 6);

				if (thumbupUsers_ == null) {
					packBuffer.putByte((byte) 0); // 使用一个字节表示实际数目
				} else {
					packBuffer.putInt(thumbupUsers_.size());

					for (int i = 0; i < thumbupUsers_.size(); i++) {
						ThumbUpUser obj = thumbupUsers_.get(i);
						obj.packData(packBuffer);
					}
				}

				if (field != 6) {
					// If toUser_ is null but a later field is not at its default, an empty
					// CommentToUser is packed here so that later fields keep their positions.
					packBuffer.putByte((byte) 6);
					(toUser_ == null ? new CommentToUser() : toUser_).packData(packBuffer);

					if (field != 7) {
						packBuffer.putByte((byte) 2);
						packBuffer.putLong(toCommentId_);

						if (field != 8) {
							packBuffer.putByte((byte) 3);
							packBuffer.putString(toContent_);
						}
					}
				}
			}
		}

	}


	public void setCommentTime(long commentTime) {
		commentTime_ = commentTime;
	}


	public void setContent(String content) {
		content_ = content;
	}


	public void setFiles(ArrayList<AttachmentInfo> files) {
		files_ = files;
	}


	public void setFromUser(CommentUser fromUser) {
		fromUser_ = fromUser;
	}


	public void setSubCommentId(long subCommentId) {
		subCommentId_ = subCommentId;
	}


	public void setThumbupUsers(ArrayList<ThumbUpUser> thumbupUsers) {
		thumbupUsers_ = thumbupUsers;
	}


	public void setToCommentId(long toCommentId) {
		toCommentId_ = toCommentId;
	}


	public void setToContent(String toContent) {
		toContent_ = toContent;
	}


	public void setToUser(CommentToUser toUser) {
		toUser_ = toUser;
	}


	@Override
	public int size() {
		// Must compute the same field count as packData, or size() will disagree with the bytes
		// written.
		byte field = 9;

		if ("".equals(toContent_)) {
			--field;
			if (toCommentId_ == 0L) {
				--field;
				if (toUser_ == null) {
					--field;
					if (thumbupUsers_ == null) {
						--field;
						if (files_ == null) {
							--field;
						}
					}
				}

			}
		}
		// One byte for the count, then one tag byte before each field.
		int _size = 1;
		_size += 1;
		_size += PackBuffer.longSize(subCommentId_);
		_size += 1;
		_size += PackBuffer.longSize(commentTime_);
		_size += 1;
		_size += PackBuffer.stringSize(content_);
		_size += 1;
		_size += fromUser_.size();

		if (field != 4) {
			// Two bytes for the vector tag and the element tag; a null list then adds one byte for
			// its zero count, matching packData.
			_size += 2;
			if (files_ == null) {
				++_size;
			} else {
				_size += PackBuffer.intSize(files_.size());

				for (int i = 0; i < files_.size(); i++) {
					AttachmentInfo obj = files_.get(i);
					_size += obj.size();
				}
			}

			if (field != 5) {
				_size += 2;
				if (thumbupUsers_ == null) {
					++_size;
				} else {
					_size += PackBuffer.intSize(thumbupUsers_.size());

					for (int i = 0; i < thumbupUsers_.size(); i++) {
						ThumbUpUser obj = thumbupUsers_.get(i);
						_size += obj.size();
					}
				}

				if (field != 6) {
					_size += 1;
					// Sizes the same empty CommentToUser that packData writes when toUser_ is
					// null.
					_size += (toUser_ == null ? new CommentToUser() : toUser_).size();

					if (field != 7) {
						_size += 1;
						_size += PackBuffer.longSize(toCommentId_);

						if (field != 8) {
							_size += 1;
							_size += PackBuffer.stringSize(toContent_);
						}
					}
				}
			}
		}

		return _size;
	}


	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		// Fewer than four is rejected because subCommentId, commentTime, content and fromUser are
		// always read.
		int _size = packBuffer.getByte();
		if (_size < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		subCommentId_ = packBuffer.getLong();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		commentTime_ = packBuffer.getLong();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		content_ = packBuffer.getString();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		// Needed after setFromUser(null), or the nested read would have no object to fill.
		if (fromUser_ == null)
		  fromUser_ = new CommentUser();

		fromUser_.unpackData(packBuffer);

		// 当字段数量 < 5，可以忽略files_

		if (_size >= 5) {

			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) // Vector
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			// Counts outside 0 to 10485760 are rejected before any list is allocated.
			int listSize = packBuffer.getInt();

			if (listSize > 10485760 || listSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// With a zero count no list is created, so files_ keeps whatever it held before this
			// read.
			if (listSize > 0) {
			  files_ = new ArrayList(listSize);
			}

			for (int i = 0; i < listSize; i++) {
				AttachmentInfo obj = new AttachmentInfo();
				obj.unpackData(packBuffer);

				files_.add(obj);
			}
		}

		// 当字段数量 < 6，可以忽略thumbupUsers_

		if (_size >= 6) {

			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) // Vector
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int listSize = packBuffer.getInt();

			if (listSize > 10485760 || listSize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (listSize > 0) {
			  thumbupUsers_ = new ArrayList(listSize);
			}

			for (int i = 0; i < listSize; i++) {
				ThumbUpUser obj = new ThumbUpUser();
				obj.unpackData(packBuffer);

				thumbupUsers_.add(obj);
			}
		}

		// 当字段数量 < 7，可以忽略toUser_

		if (_size >= 7) {

			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			// An existing toUser_ is reused and overwritten rather than replaced.
			if (toUser_ == null)
			  toUser_ = new CommentToUser();

			toUser_.unpackData(packBuffer);
		}

		// 当字段数量 < 8，可以忽略toCommentId_

		if (_size >= 8) {

			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			toCommentId_ = packBuffer.getLong();
		}

		// 当字段数量 < 9，可以忽略toContent_

		if (_size >= 9) {

			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			toContent_ = packBuffer.getString();
		}

		// 为兼容不同版本添加的协议兼容机制
		for (int i = 9; i < _size; i++) {
			// Fields past the ninth come from a sender with a longer field list; skipping them
			// leaves the buffer at the start of the next record.
			packBuffer.skipField();
		}
	}
}
