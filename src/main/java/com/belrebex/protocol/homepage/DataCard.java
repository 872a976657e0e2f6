/*
 * Serializes a data card record to and from a PackBuffer: five mandatory fields followed by an
 * optional image URL. packData and size() both leave out imgUrl when it is empty, so the count
 * byte is 5 or 6. unpackData reads imgUrl only for counts of 6 or more and skips whatever follows.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DataCard implements Packable {
	protected long cardId_;
	protected String cardName_;
	protected String moreAction_;
	protected String clickAction_;
	protected int clicked_;
	/**
	 * Starts empty, so a card built without an image URL packs with a count of 5.
	 */
	protected String imgUrl_ = "";

	public DataCard() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(6);
		_names.add("cardId");
		_names.add("cardName");
		_names.add("moreAction");
		_names.add("clickAction");
		_names.add("clicked");
		_names.add("imgUrl");
		return _names;
	}

	public long getCardId() {
		return this.cardId_;
	}

	public String getCardName() {
		return this.cardName_;
	}

	public String getClickAction() {
		return this.clickAction_;
	}

	public int getClicked() {
		return this.clicked_;
	}

	public String getImgUrl() {
		return this.imgUrl_;
	}

	public String getMoreAction() {
		return this.moreAction_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// an empty imgUrl is left out of the field count and not written
		byte _fieldCount = 6;

		if ("".equals(this.imgUrl_)) {
			_fieldCount = 5;

		}

		buf.putByte(_fieldCount);

		buf.putByte((byte) 2);
		buf.putLong(this.cardId_);

		buf.putByte((byte) 3);
		buf.putString(this.cardName_);

		buf.putByte((byte) 3);
		buf.putString(this.moreAction_);

		buf.putByte((byte) 3);
		buf.putString(this.clickAction_);

		buf.putByte((byte) 2);
		buf.putInt(this.clicked_);

		// Tests the count rather than imgUrl again, so the fields written always agree with the
		// count byte already emitted. A null imgUrl is not equal to the empty string, so it yields
		// count 6 and is written.
		if (_fieldCount != 5) {
			buf.putByte((byte) 3);
			buf.putString(this.imgUrl_);
		}
	}

	public void setCardId(long s) {
		this.cardId_ = s;
	}

	public void setCardName(String s) {
		this.cardName_ = s;
	}

	public void setClickAction(String s) {
		this.clickAction_ = s;
	}

	public void setClicked(int s) {
		this.clicked_ = s;
	}

	public void setImgUrl(String s) {
		this.imgUrl_ = s;
	}

	public void setMoreAction(String s) {
		this.moreAction_ = s;
	}

	@Override
	public int size() {
		int _ret_ = 0;

		_ret_ = 1;
		_ret_ += 1;
		_ret_ += PackBuffer.longSize(this.cardId_);
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.cardName_);
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.moreAction_);
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.clickAction_);
		_ret_ += 1;
		_ret_ += PackBuffer.intSize(this.clicked_);

		// Mirrors the count choice in packData: an empty imgUrl adds nothing, and anything else
		// adds its tag byte plus its string size.
		if ("".equals(this.imgUrl_))
			;
		else {
			_ret_ += 1;
			_ret_ += PackBuffer.stringSize(this.imgUrl_);
		}

		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte _maxPackId = buf.getByte();
		// Below 5 the mandatory fields are incomplete, so the data is rejected as a length error.
		if (_maxPackId < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.cardId_ = buf.getLong();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.cardName_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.moreAction_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.clickAction_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.clicked_ = buf.getInt();

		// ++i runs even when the condition fails, so i is 6 afterwards and the skip loop below
		// starts from the right position.
		int i = ((int) 5);
		// With a count of 5, imgUrl is not read and keeps its current value, which is the empty
		// string on a fresh object.
		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.imgUrl_ = buf.getString();
		}

		// skip fields added by newer protocol versions
		while (_maxPackId-- > i) {
			buf.skipField();
		}
	}
}
