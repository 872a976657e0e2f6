/*
 * Holds a comment's commentTime_ and commentId_ longs, a nested MeetingSignMember in fromUser_,
 * the content_ string and an optional list of MeetingAttachment, and moves them to and from a
 * PackBuffer. packData writes a field-count byte and then each field as a type tag plus its value.
 * size() returns the same number of bytes packData writes, and unpackData reads the fields back in
 * the same fixed order. Adding a field means changing the count byte, the tag total in size() and
 * the minimum check in unpackData together.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MeetingComment implements Packable
{

	protected long commentTime_;
	protected long commentId_;
	protected MeetingSignMember fromUser_;
	protected String content_;
	protected ArrayList<MeetingAttachment> files_;


	/**
	 * packData and size() use fromUser_ directly, so the constructor gives it an empty
	 * MeetingSignMember; the longs start at 0 and content_ and files_ at null.
	 */
	public MeetingComment ()
	{
		fromUser_ = new MeetingSignMember();
	}

	/**
	 * Returns the field names in the order packData writes them, building a new list on each call.
	 */
	public static java.util.ArrayList<java.lang.String> names()
	{
		java.util.ArrayList<java.lang.String> _ns = new java.util.ArrayList<java.lang.String>(5);
		_ns.add("commentTime");
		_ns.add("commentId");
		_ns.add("fromUser");
		_ns.add("content");
		_ns.add("files");
		return _ns;
	}


	/**
	 * 评论ID
	 */
	public long getCommentId() {
		return commentId_;
	}

	/**
	 * 评论时间
	 */
	public long getCommentTime() {
		return commentTime_;
	}

	/**
	 * 评论内容
	 */
	public String getContent() {
		return content_;
	}

	/**
	 * 评论的附件
	 */
	public ArrayList<MeetingAttachment> getFiles() {
		return files_;
	}

	/**
	 * 评论人
	 */
	public MeetingSignMember getFromUser() {
		return fromUser_;
	}


	@Override
	public void packData(PackBuffer _os) {
		// Five fields follow; unpackData rejects a smaller count and skips any fields past the
		// fifth.
		_os.putByte((byte)5);
		_os.putByte((byte)2);
		_os.putLong(commentTime_);
		_os.putByte((byte)2);
		_os.putLong(commentId_);
		_os.putByte((byte)6);
		fromUser_.packData(_os);
		_os.putByte((byte)3);
		_os.putString(content_);
		_os.putByte((byte)4);
		// After the list tag 4, the byte 6 is the element tag, the same one written before
		// fromUser_; a null list is then written as a single 0 byte where the element count would
		// go.
		_os.putByte((byte)6);
		if (files_==null) _os.putByte((byte)0);
		else {
			_os.putInt(files_.size());
			for (int _i=0; _i<files_.size(); _i++) {
				MeetingAttachment _v = files_.get(_i);
				_v.packData(_os);
			}
		}
	}


	public void setCommentId(long commentId) {
		this.commentId_ = commentId;
	}

	public void setCommentTime(long commentTime) {
		this.commentTime_ = commentTime;
	}

	public void setContent(String content) {
		this.content_ = content;
	}

	public void setFiles(ArrayList<MeetingAttachment> files) {
		this.files_ = files;
	}

	public void setFromUser(MeetingSignMember fromUser) {
		this.fromUser_ = fromUser;
	}


	@Override
	public int size()
	{
		// 7 counts the fixed single bytes: the count byte plus the six tags 2, 2, 6, 3, 4 and 6.
		int size = 7;
		size += PackBuffer.longSize(commentTime_);
		size += PackBuffer.longSize(commentId_);
		size += fromUser_.size();
		size += PackBuffer.stringSize(content_);
		// One byte, matching the lone 0 that packData writes for a null list.
		if (files_==null) size +=1;
		else {
			size += PackBuffer.intSize(files_.size());
			for (int _i=0; _i<files_.size(); _i++) {
				MeetingAttachment _v = files_.get(_i);
				size += _v.size();
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException
	{
		byte _sn = _os.getByte();
		// Every tag is checked before its value is read, so a field of the wrong type stops
		// unpacking with error 5 instead of being misread.
		if (_sn < 5) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)2))
			commentTime_ = _os.getLong();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)2))
			commentId_ = _os.getLong();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)6)) {
			// An instance whose fromUser_ was set to null still unpacks, because a fresh member is
			// created first.
			if (fromUser_ == null) fromUser_ = new MeetingSignMember();
			fromUser_.unpackData(_os);
		} else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)3))
			content_ = _os.getString();
		else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if (PackBuffer.matchType(_os.getFieldInfo().type, (byte)4)) {
			int _sz = _os.getInt();
			// Counts above 10,485,760 (10 * 1024 * 1024) or below zero are rejected before any
			// list is allocated.
			if (_sz > (1024*1024*10) || _sz < 0) 
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A count of 0 allocates no list, so files_ keeps its previous value, which is null on
			// a fresh instance, and the loop below does not run.
			if (_sz>0) files_ = new ArrayList<MeetingAttachment>(_sz);
			for (int _i=0; _i<_sz; _i++) {
				MeetingAttachment _v = new MeetingAttachment();
				_v.unpackData(_os);
				files_.add(_v);
			}
		} else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Any fields past the five known ones are skipped one at a time, so reading ends after
		// this object's bytes.
		for (int _i=5; _i< _sn; _i++) {
			_os.skipField();
		}
	}

}
