/*
 * Four string fields, each preceded by the same tag byte, with trailing empty strings dropped so
 * the field count stops at the last non-empty field. size mirrors packData's branching to report
 * the exact byte count. unpackData reads as many fields as the count declares and leaves the rest
 * at their current values.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ContentDTO implements Packable {
	/**
	 * Fields start as empty strings, which lets an unset trailing field be omitted.
	 */
	protected String words_ = "";
	protected String img_ = "";
	protected String action_ = "";
	protected String roll_ = "";

	public static ArrayList<String> names() {
		final ArrayList<String> fieldNames = new ArrayList<String>(4);
		fieldNames.add("words");
		fieldNames.add("img");
		fieldNames.add("action");
		fieldNames.add("roll");
		return fieldNames;
	}

	public String getAction() {
		return action_;
	}

	public String getImg() {
		return img_;
	}

	public String getRoll() {
		return roll_;
	}

	public String getWords() {
		return words_;
	}

	@Override
	public void packData(final PackBuffer buff) {
		// Only trailing empties are dropped. With words "a", img "", action "b" and roll "", the
		// count is 3 and the empty img is still written.
		byte nVar = 4;
		if ("".equals(roll_)) {
			nVar--;
			if ("".equals(action_)) {
				nVar--;
				if ("".equals(img_)) {
					nVar--;
					if ("".equals(words_)) {
						nVar--;
					}
				}
			}
		}
		buff.putByte((byte) nVar);
		// When all four are empty the count is 0 and the encoding is one byte.
		if (nVar == (byte) 0) {
			return;
		}
		buff.putByte((byte) 3);
		buff.putString(words_);
		if (nVar == (byte) 1) {
			return;
		}
		buff.putByte((byte) 3);
		buff.putString(img_);
		if (nVar == (byte) 2) {
			return;
		}
		buff.putByte((byte) 3);
		buff.putString(action_);
		if (nVar == (byte) 3) {
			return;
		}
		buff.putByte((byte) 3);
		buff.putString(roll_);
	}

	public void setAction(String action) {
		action_ = action;
	}

	public void setImg(String img) {
		img_ = img;
	}

	public void setRoll(String roll) {
		roll_ = roll;
	}

	public void setWords(String words) {
		words_ = words;
	}

	@Override
	public int size() {
		byte nVar = 4;
		if ("".equals(roll_)) {
			nVar--;
			if ("".equals(action_)) {
				nVar--;
				if ("".equals(img_)) {
					nVar--;
					if ("".equals(words_)) {
						nVar--;
					}
				}
			}
		}
		// One byte for the count; each written field then adds a tag byte plus its string size.
		int iLen = 1;
		if (nVar == (byte) 0) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeString(words_);
		if (nVar == (byte) 1) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeString(img_);
		if (nVar == (byte) 2) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeString(action_);
		if (nVar == (byte) 3) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeString(roll_);
		return iLen;
	}

	@Override
	public void unpackData(final PackBuffer buff) throws PackException {
		byte nFieldsLeft = buff.getByte();
		byte nFieldsBorrow = 0;
		// A count of 0 reads nothing more and leaves all four fields unchanged.
		if (nFieldsLeft < 1)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		words_ = buff.getString();
		if (nFieldsLeft < 2)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		img_ = buff.getString();
		if (nFieldsLeft < 3)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		action_ = buff.getString();
		if (nFieldsLeft < 4)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		roll_ = buff.getString();
		// skip fields unknown to this version
		int iStructEnd = 4;
		nFieldsBorrow = nFieldsLeft;
		// Fields past the fourth are skipped so the reader stays aligned for whatever follows this
		// struct.
		while (nFieldsBorrow > iStructEnd) {
			buff.skipField();
			nFieldsBorrow--;
		}
	}
}
