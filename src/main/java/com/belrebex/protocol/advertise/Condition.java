/*
 * A condition record of an id, a string value and an int logic, encoded as a field count followed
 * by a tag byte before each field. packData and size must agree byte for byte, and both drop logic
 * when it is 0, so a default condition encodes as two fields. unpackData accepts two or more
 * fields and skips any beyond the three it knows.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class Condition implements Packable {
	protected int conditionId_;
	protected String value_;
	protected int logic_ = 0;

	public static ArrayList<String> names() {
		final ArrayList<String> fieldNames = new ArrayList<String>(3);
		fieldNames.add("conditionId");
		fieldNames.add("value");
		fieldNames.add("logic");
		return fieldNames;
	}

	public int getConditionId() {
		return conditionId_;
	}

	public int getLogic() {
		return logic_;
	}

	public String getValue() {
		return value_;
	}

	@Override
	public void packData(final PackBuffer buff) {
		// With logic_ at 0 the count is 2, and the logic tag and int are left out.
		byte nVar = (byte) 3;
		if (logic_ == 0) {
			nVar--;
		}
		buff.putByte(nVar);
		buff.putByte((byte) 2);
		buff.putInt(conditionId_);
		buff.putByte((byte) 3);
		buff.putString(value_);
		if (nVar == (byte) 2) {
			return;
		}
		buff.putByte((byte) 2);
		buff.putInt(logic_);
	}

	public void setConditionId(int conditionId) {
		conditionId_ = conditionId;
	}

	public void setLogic(int logic) {
		logic_ = logic;
	}

	public void setValue(String value) {
		value_ = value;
	}

	@Override
	public int size() {
		byte nVar = (byte) 3;
		if (logic_ == 0) {
			nVar--;
		}
		// The 3 covers the count byte and the tags of conditionId and value.
		int iLen = 3;
		iLen += PackBuffer.sizeInt(conditionId_);
		iLen += PackBuffer.sizeString(value_);
		if (nVar == (byte) 2) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeInt(logic_);
		return iLen;
	}

	@Override
	public void unpackData(final PackBuffer buff) throws PackException {
		byte nFieldsLeft = buff.getByte();
		byte nFieldsBorrow = 0;
		if (nFieldsLeft < 2) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		conditionId_ = buff.getInt();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		value_ = buff.getString();
		// When logic is absent, logic_ keeps its current value rather than being reset to 0.
		if (nFieldsLeft < 3)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		logic_ = buff.getInt();
		// skip fields unknown to this version
		int iStructEnd = 3;
		nFieldsBorrow = nFieldsLeft;
		// Example: a count of 5 skips two trailing fields, so the buffer ends up just after this
		// struct.
		while (nFieldsBorrow > iStructEnd) {
			buff.skipField();
			nFieldsBorrow--;
		}
	}
}
