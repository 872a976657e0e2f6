/*
 * Packs a message id and user id into a PackBuffer as a count byte of 2 followed by a tagged long
 * and a tagged string, with no optional fields. size() returns the byte length packData writes,
 * and unpackData reads the same two fields back.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AckSingleMsg implements Packable {
	protected long msgId_ ; //消息id
	protected String userId_ ;  //userid

	public AckSingleMsg() {
	}


    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("msgId");
        fields.add("userId");
        return fields;
    }

	public long getMsgId() {
		return msgId_;
		}

	public String getUserId() {
		return userId_;
		}


	/**
	* @param buffer in out param
	*/
	@Override
	public void packData(final PackBuffer buffer) {
		byte nFieldCount = 2;
		
		buffer.putByte( (byte)nFieldCount);

		buffer.putByte( (byte)(0x02) );
		buffer.putLong(msgId_);

		buffer.putByte( (byte)(0x03) );
		buffer.putString(userId_);
	}

	public void setMsgId(long msgId) {
		this.msgId_ = msgId;
	}

	public void setUserId(String userId) {
		this.userId_ = userId;
	}

	/**
	* get packed size of object
	*/
	@Override
	public int size() {
		int nByteNumber = 0;
		// The 2 is the count byte plus the msgId tag; the string field adds 1 for its tag.
		nByteNumber += (byte)2 + PackBuffer.longSize( msgId_ );
		nByteNumber += (byte)1 + PackBuffer.stringSize( userId_ );
		return nByteNumber;
	}

	/**
	* @param buffer in out param
	*/
	@Override
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte nFieldCount = buffer.getByte();
		// Both fields are required, so a count under 2 is rejected.
		if (nFieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		msgId_ = (long)buffer.getLong();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userId_ = buffer.getString();
		
		// Extra fields appended by a sender are skipped so the buffer is left at the end of this
		// record.
		for (int i = 2; i < nFieldCount; ++i) buffer.skipField();
	}

}
