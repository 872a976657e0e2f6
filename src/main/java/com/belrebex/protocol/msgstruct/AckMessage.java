/*
 * Acknowledgement record packed into a PackBuffer as a field count followed by tagged values:
 * msgId_ and status_ always, then userId_ and count_ as optional trailing fields. packData, size()
 * and unpackData share the rule for how many fields are present, so the three must change
 * together.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AckMessage implements Packable {
	protected long msgId_ ; //消息id
	protected int status_ ;  //状态
	protected String userId_ = ""; // 用户uid
	/**
	 * -1 means absent; any other value, including 0, makes packData write all four fields.
	 */
	protected int count_ = -1; // 数量

	public AckMessage() {
	}


    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(4);
        fields.add("msgId");
        fields.add("status");
        fields.add("userId");
        fields.add("count");
        return fields;
    }

	public int getCount() {
		return count_;
		}

	public long getMsgId() {
		return msgId_;
		}

	public int getStatus() {
		return status_;
		}

	public String getUserId() {
		return userId_;
		}


	/**
	* @param buffer in out param
	*/
	@Override
	public void packData(final PackBuffer buffer) {
		byte nFieldCount = 0;
		// The count is chosen from the end: count_ decides between four and three, and only when
		// count_ is absent can an empty userId_ lower it to two. Example: count_ = 7, userId_ = ""
		// gives 4, so an empty string is still written before the count; count_ = -1, userId_ = ""
		// gives 2.
		nFieldCount = (count_ == -1) ? ((byte)3) : ((byte)4);
        if(nFieldCount == 3) {
			if("".equals(userId_)) --nFieldCount;
		}
		buffer.putByte( (byte)nFieldCount);

		// The same 0x02 tag precedes both the long msgId_ and the int status_.
		buffer.putByte( (byte)(0x02) );
		buffer.putLong(msgId_);

		buffer.putByte( (byte)(0x02) );
		buffer.putInt(status_);

        if(nFieldCount == 2) return; 
		buffer.putByte( (byte)(0x03) );
		buffer.putString(userId_);
		

        if(nFieldCount == 3) return; 
		buffer.putByte( (byte)(0x02) );
		buffer.putInt(count_);
	}

	public void setCount(int count) {
		this.count_ = count;
	}

	public void setMsgId(long msgId) {
		this.msgId_ = msgId;
	}

	public void setStatus(int status) {
		this.status_ = status;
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
		byte nFieldCount = 0;
		nFieldCount = (count_ == -1) ? ((byte)3) : ((byte)4);
		if(nFieldCount == 3) {
			if("".equals(userId_)) --nFieldCount;
		}
		// The 2 covers the count byte and the first tag; each later field adds only its own tag
		// byte.
		nByteNumber += (byte)2 + PackBuffer.longSize( msgId_ );
		nByteNumber += (byte)1 + PackBuffer.intSize( status_ );
		if(nFieldCount == 2) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.stringSize( userId_ );
		if(nFieldCount == 3) return 	nByteNumber;
		nByteNumber += (byte)1 + PackBuffer.intSize( count_ );
		return nByteNumber;
	}

	/**
	* @param buffer in out param
	*/
	@Override
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte nFieldCount = buffer.getByte();
		// Two is the minimum, since packData never writes fewer fields.
		if (nFieldCount < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		msgId_ = (long)buffer.getLong();
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		status_ = (int)buffer.getInt();
		if(nFieldCount < 3) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x03) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userId_ = buffer.getString();
		// Missing trailing fields leave userId_ and count_ at their existing values, "" and -1 on
		// a new object.
		if(nFieldCount < 4) return ;
		if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte)(0x02) )) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		count_ = (int)buffer.getInt();
		
		for (int i = 4; i < nFieldCount; ++i) buffer.skipField();
	}

}
