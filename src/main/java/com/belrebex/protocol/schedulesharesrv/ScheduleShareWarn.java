/*
 * Serializes one list of long values, warntime, to and from the packed wire format. size()
 * predicts the exact byte count that packData writes, so a caller can allocate the output buffer
 * first. unpackData reads the same layout back and skips any fields beyond the first.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ScheduleShareWarn implements Packable
{
	public ScheduleShareWarn() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> fields = new ArrayList<String>(1);
		fields.add("warntime");
		return fields;
	}

	public ArrayList<Long> getWarntime() {
		return warntime_;
	}

	@Override
	public void packData(PackBuffer packBuffer){
		// field count, container type, element type
		packBuffer.putByte((byte) 1);
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 2);
		// A null list is written as a single zero byte, which size() counts as one byte.
		if (warntime_ == null) {
			packBuffer.putByte((byte) 0);
		} else {
			packBuffer.putInt(warntime_.size());
			for (int i = 0; i < warntime_.size(); ++i) {
				packBuffer.putLong(warntime_.get(i));
			}
		}
	}

	public void setWarntime(ArrayList<Long> warntime) {
		warntime_ = warntime;
	}

	@Override
	public int size() {
		// Three header bytes: field count, container type and element type.
		int retLen = 3;
		if (warntime_ == null) {
			retLen += 1;
		} else {
			retLen += PackBuffer.intSize(warntime_.size());
			for (int i = 0; i < warntime_.size(); ++i) {
				retLen += PackBuffer.longSize(warntime_.get(i));
			}
		}
		return retLen;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		byte padBegin = packBuffer.getByte();
		if (padBegin < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		byte fieldType;
		fieldType = packBuffer.getFieldType().baseType;
		if (false == PackBuffer.matchType(fieldType, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int length = packBuffer.getInt();
		if (length > 10485760 || length < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a length of zero the field keeps whatever it held before, which is null on a
		// freshly built object.
		if (length > 0) {
			warntime_ = new ArrayList<Long>(length);
		}
		for (int i = 0; i < length; ++i) {
			Long elem;
			elem = new Long(packBuffer.getLong());
			warntime_.add(elem);
		}
		// padBegin is the number of fields the sender wrote; each one past the first is skipped so
		// longer messages still decode.
		for (int i = 1; i < padBegin; ++i) {
			packBuffer.skipField();
		}
	}

	protected ArrayList<Long> warntime_;
}
