/*
 * Holds one order's id, status, begin time and refusal flag, and converts them to and from the
 * packer's field-tagged format. packData writes a field count of 4, then each value preceded by a
 * tag byte. unpackData reads the values back in the same order, checking each tag. size reports
 * the byte length that packData produces.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserOrderInfo implements Packable {
	public UserOrderInfo() {
	}

	protected long orderId_;

	protected int orderStatus_;

	protected long beginTime_;

	protected boolean isRefuse_;

	/**
	 * Wire names of the fields, in the same order packData writes them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(4);
		fields.add("order_id");
		fields.add("order_status");
		fields.add("begin_time");
		fields.add("is_refuse");
		return fields;
	}

	public long getBeginTime() {
		return beginTime_;
	}

	public boolean getIsRefuse() {
		return isRefuse_;
	}

	public long getOrderId() {
		return orderId_;
	}

	public int getOrderStatus() {
		return orderStatus_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		// Field count; all four fields are always written and none are optional.
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(orderId_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(orderStatus_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(beginTime_);
		packBuffer.putByte((byte) 1);
		packBuffer.putBoolean(isRefuse_);
	}

	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}

	public void setIsRefuse(boolean isRefuse) {
		this.isRefuse_ = isRefuse;
	}

	public void setOrderId(long orderId) {
		this.orderId_ = orderId;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus_ = orderStatus;
	}

	/**
	 * This must stay in step with packData: a field added to one needs its bytes counted in the
	 * other.
	 */
	@Override
	public int size() {
		int size = 0;
		// field count byte, four type bytes and the boolean value
		size += 6;
		size += PackBuffer.sizeLong(orderId_);
		size += PackBuffer.sizeInt(orderStatus_);
		size += PackBuffer.sizeLong(beginTime_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte fieldCount = packBuffer.getByte();
		// Fewer than four fields means a required field is missing. More are accepted and skipped
		// at the end.
		if (fieldCount < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte fieldIndex = 0;
		// Each tag must match the one packData writes for that field, or the read is rejected
		// before the value is consumed.
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orderId_ = packBuffer.getLong();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orderStatus_ = packBuffer.getInt();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = packBuffer.getLong();
		fieldIndex += 1;
		if (!PackBuffer.matchType(packBuffer.readFieldType().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isRefuse_ = packBuffer.getBoolean();
		fieldIndex += 1;
		// skip fields this version does not know
		while (fieldIndex < fieldCount) {
			packBuffer.skipField();
			++fieldIndex;
		}
	}

}
