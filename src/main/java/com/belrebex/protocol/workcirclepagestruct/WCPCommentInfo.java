/*
 * Carries one comment record of six fields and converts it to and from the PackBuffer wire format.
 * packData writes a field count, then for each field a one-byte type tag followed by its value, in
 * the same order names() lists them. size() predicts the byte length of that output, and
 * unpackData reads it back in the same order. The long and int fields use tag 2 and the four
 * strings use tag 3. All three methods must keep this order and tagging in step, or packed data
 * will not read back.
 */
package com.belrebex.protocol.workcirclepagestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WCPCommentInfo implements Packable {

	protected long	commentTime_;
	protected int	commentType_;
	protected String	commenterId_;
	protected String	commenterName_;
	protected String	pageUrl_;
	protected String	content_;

	public WCPCommentInfo() {
	}

	/**
	 * Returns the field names in packing order, building a new list on each call so callers may
	 * change it.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(6);
		fields.add("commentTime");
		fields.add("commentType");
		fields.add("commenterId");
		fields.add("commenterName");
		fields.add("pageUrl");
		fields.add("content");
		return fields;
	}

	public long getCommentTime() {
		return commentTime_;
	}

	public int getCommentType() {
		return commentType_;
	}

	public String getCommenterId() {
		return commenterId_;
	}

	public String getCommenterName() {
		return commenterName_;
	}

	public String getContent() {
		return content_;
	}

	public String getPageUrl() {
		return pageUrl_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// Must equal the number of fields written below, since unpackData rejects counts under six
		// and skips any beyond six.
		byte _pack_cnt_ = (byte)6;
		_os_.putByte(_pack_cnt_);
		_os_.putByte((byte)2);
		_os_.putLong(commentTime_);
		_os_.putByte((byte)2);
		_os_.putInt(commentType_);
		_os_.putByte((byte)3);
		_os_.putString(commenterId_);
		_os_.putByte((byte)3);
		_os_.putString(commenterName_);
		_os_.putByte((byte)3);
		_os_.putString(pageUrl_);
		_os_.putByte((byte)3);
		_os_.putString(content_);

	}

	public void setCommentTime(long commentTime) {
		this.commentTime_ = commentTime;
	}

	public void setCommentType(int commentType) {
		this.commentType_ = commentType;
	}

	public void setCommenterId(String commenterId) {
		this.commenterId_ = commenterId;
	}

	public void setCommenterName(String commenterName) {
		this.commenterName_ = commenterName;
	}

	public void setContent(String content) {
		this.content_ = content;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl_ = pageUrl;
	}

	@Override
	public int size() {
		// Starts at one for the count byte; each of the six fields then adds one tag byte plus the
		// size PackBuffer reports for its value.
		int _sz_ = 1;
		_sz_ += 1 + PackBuffer.sizeLong(commentTime_);
		_sz_ += 1 + PackBuffer.sizeInt(commentType_);
		_sz_ += 1 + PackBuffer.sizeString(commenterId_);
		_sz_ += 1 + PackBuffer.sizeString(commenterName_);
		_sz_ += 1 + PackBuffer.sizeString(pageUrl_);
		_sz_ += 1 + PackBuffer.sizeString(content_);
		return _sz_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		// The first byte is the sender's field count; a count under six throws code 3 before any
		// field is read.
		int _sz_ = _os_.getByte();
		if(_sz_ < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Surplus fields past the six known ones; a count of 8, for example, leaves 2 to skip
		// after content_.
		int _limit_sz_ = _sz_ - 6;
		// Each field's tag must match the tag packData writes for it, or code 5 is thrown, leaving
		// any earlier fields already assigned.
		if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		commentTime_ = _os_.getLong();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		commentType_ = _os_.getInt();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		commenterId_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		commenterName_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		pageUrl_ = _os_.getString();
		if(!PackBuffer.matchType(_os_.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = _os_.getString();

		// Calls skipField once per surplus field, so a record packed with more trailing fields
		// than this class knows still unpacks.
		for(; _limit_sz_ > 0; --_limit_sz_) {
			_os_.skipField();
		}
	}

}
