/*
 * Packs a single read message id into a PackBuffer as a count byte of 1, a 0x02 tag and the long
 * value; size() returns that length and unpackData reads it back.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ClearMessage implements Packable {
	protected long readMsgId_ ; //已读消息id

	public ClearMessage() {
	}


    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(1);
        fields.add("readMsgId");
        return fields;
    }

	public long getReadMsgId() {
		return readMsgId_;
		}


	/**
	* @param buffer in out param
	*/
	@Override
	public void packData(final PackBuffer buffer) {
		byte nFieldCount = 1;
		
		buffer.putByte( (byte)nFieldCount);

		buffer.putByte( (byte)(0x02) );
		buffer.putLong(readMsgId_);
	}

	public void setReadMsgId(long readMsgId) {
		this.readMsgId_ = readMsgId;
	}

	/**
	* get packed size of object
	*/
	@Override
	public int size() {
		int nByteNumber = 0;
		// The 2 covers the count byte and the single tag.
		nByteNumber += (byte)2 + PackBuffer.longSize( readMsgId_ );
		return nByteNumber;
	}

	/**
	* @param buffer in out param
	*/
	@Override
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte nFieldCount = buffer.getByte();
		// A count of zero carries no id and is rejected.
		if (nFieldCount < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		readMsgId_ = (long)buffer.getLong();
		
		// Extra fields from a longer record are skipped so the buffer ends past this one.
		for (int i = 1; i < nFieldCount; ++i) buffer.skipField();
	}

}
