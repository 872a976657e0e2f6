/*
 * Holds a document flow's id and name, and encodes them as a two-field record: a field count byte,
 * tag 2 with the long id, then tag 3 with the string name. size adds one byte per tag to the
 * encoded sizes of the values, so it must change whenever packData does. unpackData needs at least
 * two fields, checks each tag before reading its value and skips fields past the second.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * A document flow as a user sees it: its id and name.
 */
public class DocumentFlow implements Packable {

	protected long flowId_;
	protected String flowName_;

	public DocumentFlow() {
	}

	public long getFlowId() {
		return flowId_;
	}

	public void setFlowId(long value) {
		flowId_ = value;
	}

	public String getFlowName() {
		return flowName_;
	}

	public void setFlowName(String value) {
		flowName_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(flowId_);
		size += 1;
		size += PackBuffer.sizeOfString(flowName_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 2;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(flowId_);
		buf.putByte((byte) 3);
		buf.putString(flowName_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// With fewer than two fields a required value is missing, so the read fails with code 3
		// before any field is touched.
		if (fieldNum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		flowId_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		flowName_ = buf.getString();
		// Fields beyond the known ones are skipped.
		for (int i = 2; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
