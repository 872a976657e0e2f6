/*
 * Carries a boolean onRule flag and an int count, with their packed encoding. packData writes a
 * field count of 2, then tag 1 with the boolean and tag 2 with the int. unpackData checks the
 * count and each tag in that order, then skips any fields past the first two.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityRule implements Packable {
	protected boolean onRule_;
	protected int count_;

	public ActivityRule() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("onRule");
		ret.add("count");
		return ret;
	}

	public int getCount() {
		return count_;
	}

	public boolean getOnRule() {
		return onRule_;
	}

	public void packData(PackBuffer bb) {
		bb.putByte((byte) 2);
		bb.putByte((byte) 1);
		bb.putBoolean(onRule_);
		bb.putByte((byte) 2);
		bb.putInt(count_);
	}

	public void setCount(int count) {
		count_ = count;
	}

	public void setOnRule(boolean onRule) {
		onRule_ = onRule;
	}

	public int size() {
		// The 4 is the count byte plus two tag bytes plus one byte counted for the boolean.
		return 4 + (PackBuffer.sizeInt(count_));
	}

	public void unpackData(PackBuffer bb) throws PackException {
		byte num = bb.getByte();
		// Fewer than two fields is a length error, and nothing is assigned before this check.
		if (num < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		onRule_ = bb.getBoolean();
		if (!PackBuffer.matchType(bb.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		count_ = bb.getInt();
		// skip fields this version does not know
		for (int i = 2; i < num; i++) {
			bb.skipData();
		}
	}
}
