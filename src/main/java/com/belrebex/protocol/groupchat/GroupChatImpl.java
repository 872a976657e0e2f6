/*
 * Registers __notifyMsg with the handler manager under the GroupChat service and the notifyMsg
 * name, so that raw push bytes reach it. Each push is decoded in a fixed order of eight tagged
 * fields. Only a push that decodes completely reaches notifyMsg.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.handler.BaseHandler;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

/**
 * Receives the message pushes of the "GroupChat" service. __notifyMsg decodes one push and calls
 * notifyMsg, which does nothing here; subclasses override it. A push that cannot be decoded
 * returns 6 and is not handed on.
 */
public class GroupChatImpl extends BaseHandler {

	public void notifyMsg(long gid, String uid, int msgType, byte[] msg, boolean backMskShow, long messageId, long sendTime, boolean isBida) {
	}

	public int __notifyMsg(byte[] data) {
		PackBuffer buf = new PackBuffer();
		buf.setInputBuffer(data);
		long gid;
		String uid;
		int msgType;
		byte[] msg;
		boolean backMskShow;
		long messageId;
		long sendTime;
		boolean isBida;
		try {
			// A push that declares fewer than eight fields fails with code 3. Any fields after the
			// eighth are left unread in this local buffer.
			if (buf.getByte() < 8) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			gid = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uid = buf.getString();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// msgType is checked against tag 2, the same tag used for the long fields, and is then
			// read with getInt.
			msgType = buf.getInt();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 8)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			msg = buf.getBytes();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			backMskShow = buf.getBoolean();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			messageId = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sendTime = buf.getLong();
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isBida = buf.getBoolean();
		}
		catch (PackException e) {
			// Any length or tag failure ends decoding here, so notifyMsg is called only when all
			// eight values were read.
			return 6;
		}
		notifyMsg(gid, uid, msgType, msg, backMskShow, messageId, sendTime, isBida);
		return -90005;
	}

	@Override
	protected boolean registerHandler() {
		// If the manager refuses the registration, registerHandler reports false. The string
		// "__notifyMsg" names the method of this class that receives the push bytes.
		if (!aaceMgr_.registerMethod("GroupChat", "notifyMsg", this, "__notifyMsg", 0)) {
			return false;
		}
		return true;
	}
}
