/*
 * Client for the "UserLabelSrv" service. For each operation, a static __pack method writes the
 * arguments into a byte array sized up front, and a static __unpack method decodes a ResponseNode
 * into a result code plus the caller's output holders and lists. The synchronous methods send the
 * packed bytes through the inherited invoke and decode its ResponseNode at once. The async_
 * methods hand the bytes and a matching callback to the inherited asyncCall, and that callback's
 * __process later runs the same __unpack method. Short overloads fill in a timeout of 10000 and
 * selfContent true, and get() lazily creates one shared instance.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public  class UserLabelSrvClient extends AaceInvoker {

	/**
	 * The buffer holds three single-byte writes (the two leading bytes and the byte before the
	 * string) plus the encoded long and string. This array is returned as the request, so the
	 * count must equal exactly the bytes written below.
	 */
	public static byte[] __packGetLabelUsers(long uid, String label_name) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] buf = new byte[3 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfString(label_name)];
		packBuffer.setBuffer(buf);
		packBuffer.writeByte((byte)2);
		packBuffer.writeByte((byte)2);
		packBuffer.writeLong(uid);
		packBuffer.writeByte((byte)3);
		packBuffer.writeString(label_name);
		return buf;
		}
	/**
	 * Same layout as __packGetLabelUsers: two leading bytes, the long, one byte, then the string.
	 */
	public static byte[] __packGetOrgUserLabels(long org_id, String phone) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] buf = new byte[3 + PackBuffer.sizeOfLong(org_id) + PackBuffer.sizeOfString(phone)];
		packBuffer.setBuffer(buf);
		packBuffer.writeByte((byte)2);
		packBuffer.writeByte((byte)2);
		packBuffer.writeLong(org_id);
		packBuffer.writeByte((byte)3);
		packBuffer.writeString(phone);
		return buf;
		}
	/**
	 * Same layout again. Both getUserAllLabels and async_getUserAllLabels pass their name argument
	 * into the phone parameter here.
	 */
	public static byte[] __packGetUserAllLabels(long uid, String phone) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] buf = new byte[3 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfString(phone)];
		packBuffer.setBuffer(buf);
		packBuffer.writeByte((byte)2);
		packBuffer.writeByte((byte)2);
		packBuffer.writeLong(uid);
		packBuffer.writeByte((byte)3);
		packBuffer.writeString(phone);
		return buf;
		}
	/**
	 * Two leading bytes and one int, so the array is 2 plus the int's encoded size.
	 */
	public static byte[] __packModifyLabelStatus(int is_open) {
		PackBuffer packBuffer = new PackBuffer();
		byte[] buf = new byte[2 + PackBuffer.sizeOfInt(is_open)];
		packBuffer.setBuffer(buf);
		packBuffer.writeByte((byte)1);
		packBuffer.writeByte((byte)2);
		packBuffer.writeInt(is_open);
		return buf;
		}
	public static byte[] __packModifyUserLabels(long uid, int org_id, String phone, String name, ArrayList<Label> add_labels, ArrayList<Label> del_labels) {
		PackBuffer packBuffer = new PackBuffer();
		// The 9 counts every single-byte write below: the leading byte, one byte each before uid,
		// org_id, phone and name, and two bytes before each list.
		int __size__ = 9 + PackBuffer.sizeOfLong(uid) + PackBuffer.sizeOfInt(org_id) + PackBuffer.sizeOfString(phone) + PackBuffer.sizeOfString(name);
		// A null list is written as one zero byte instead of a count, hence the 1. For example,
		// with both lists null the total is 9 + the uid, org_id, phone and name sizes + 1 + 1.
		if (add_labels == null) {
			__size__ += 1;
		} else {
			__size__ += PackBuffer.sizeOfInt(add_labels.size());
			for (int i = 0; i < add_labels.size(); ++i) {
				// Each Label reports its own encoded size, which must equal what its packData
				// writes below, or the array no longer matches the bytes written.
				__size__ += add_labels.get(i).size();
			}
		}
		if (del_labels == null) {
			__size__ += 1;
		} else {
			__size__ += PackBuffer.sizeOfInt(del_labels.size());
			for (int i = 0; i < del_labels.size(); ++i) {
				__size__ += del_labels.get(i).size();
			}
		}
		byte[] buf = new byte[__size__];
		packBuffer.setBuffer(buf);
		// Writes must follow the order summed above, with add_labels always before del_labels.
		packBuffer.writeByte((byte)6);
		packBuffer.writeByte((byte)2);
		packBuffer.writeLong(uid);
		packBuffer.writeByte((byte)2);
		packBuffer.writeInt(org_id);
		packBuffer.writeByte((byte)3);
		packBuffer.writeString(phone);
		packBuffer.writeByte((byte)3);
		packBuffer.writeString(name);
		packBuffer.writeByte((byte)4);
		packBuffer.writeByte((byte)6);
		// This zero byte matches the extra 1 counted for a null list. A non-null list, even an
		// empty one, writes its count followed by each element.
		if (add_labels == null) {
			packBuffer.writeByte((byte)0);
		} else {
			packBuffer.writeInt(add_labels.size());
			for (int i = 0; i < add_labels.size(); ++i) {
				add_labels.get(i).packData(packBuffer);
			}
		}
		packBuffer.writeByte((byte)4);
		packBuffer.writeByte((byte)6);
		if (del_labels == null) {
			packBuffer.writeByte((byte)0);
		} else {
			packBuffer.writeInt(del_labels.size());
			for (int i = 0; i < del_labels.size(); ++i) {
				del_labels.get(i).packData(packBuffer);
			}
		}
		return buf;
		}
	/**
	 * Decodes the reply into a result code and, on success, fills is_open.
	 */
	public static int __unpackGetLabelStatus(ResponseNode responseNode, IntHolder is_open) {
		int retCode;
		// A nonzero code on the node itself is returned before any payload is read, so is_open
		// stays untouched.
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(responseNode.getRspdata());
		try {
			// The first int of the payload is the service's result code. If even that int cannot
			// be read, the method returns -90006.
			retCode = packBuffer.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			byte tag_len;
			// At least one byte must remain for the tag of the single output field.
			if (packBuffer.available() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			tag_len = packBuffer.readTag().type;
			// The tag type is checked before readInt, so a payload whose next field has a
			// different type is rejected as a decode error.
			if (!PackBuffer.typeMatches(tag_len, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			is_open.setValue(packBuffer.readInt());
			return retCode;
		} catch (PackException e) {
			if (retCode != 0) {
				return retCode;
			}
			return -90006;
		}
	}
	/**
	 * Decodes a count-prefixed list of LabelUser into org_users, after the leading result code.
	 */
	public static int __unpackGetLabelUsers(ResponseNode responseNode, ArrayList<LabelUser> org_users) {
		int retCode;
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(responseNode.getRspdata());
		try {
			retCode = packBuffer.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			int size;
			byte tag_len;
			if (packBuffer.available() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			tag_len = packBuffer.readTag().type;
			if (!PackBuffer.typeMatches(tag_len, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			size = packBuffer.readInt();
			// The element count must lie between 0 and 10485760 before ensureCapacity runs, so a
			// corrupt count is rejected before any allocation.
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			org_users.ensureCapacity(size);
			// Elements are appended to the caller's list rather than replacing its contents. If
			// one element fails to decode, those already added stay in the list.
			for (int i = 0; i < size; ++i) {
				LabelUser elem = new LabelUser();
				elem.unpackData(packBuffer);
				org_users.add(elem);
			}
			return retCode;
		} catch (PackException e) {
			if (retCode != 0) {
				return retCode;
			}
			return -90006;
		}
	}
	/**
	 * Decodes a list of ExLabel followed by the is_open integer, each behind its own tag.
	 */
	public static int __unpackGetOrgUserLabels(ResponseNode responseNode, ArrayList<ExLabel> labels, IntHolder is_open) {
		int retCode;
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(responseNode.getRspdata());
		try {
			retCode = packBuffer.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			int size;
			byte tag_len;
			// Two bytes are required up front because two tags follow: one for the list and one
			// for is_open.
			if (packBuffer.available() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			tag_len = packBuffer.readTag().type;
			if (!PackBuffer.typeMatches(tag_len, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			size = packBuffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			labels.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				ExLabel elem = new ExLabel();
				elem.unpackData(packBuffer);
				labels.add(elem);
			}
			// is_open comes after the list, so it is set only once every element has decoded.
			tag_len = packBuffer.readTag().type;
			if (!PackBuffer.typeMatches(tag_len, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			is_open.setValue(packBuffer.readInt());
			return retCode;
		} catch (PackException e) {
			if (retCode != 0) {
				return retCode;
			}
			return -90006;
		}
	}
	/**
	 * Decodes two Label lists, then is_open, filling the caller's outputs in that order.
	 */
	public static int __unpackGetUserAllLabels(ResponseNode responseNode, ArrayList<Label> labels, ArrayList<Label> org_labels, IntHolder is_open) {
		int retCode;
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(responseNode.getRspdata());
		try {
			retCode = packBuffer.readInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			int size;
			byte tag_len;
			// Three tags follow: one each for labels, org_labels and is_open.
			if (packBuffer.available() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			tag_len = packBuffer.readTag().type;
			if (!PackBuffer.typeMatches(tag_len, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			size = packBuffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			labels.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				Label elem = new Label();
				elem.unpackData(packBuffer);
				labels.add(elem);
			}
			tag_len = packBuffer.readTag().type;
			if (!PackBuffer.typeMatches(tag_len, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The same 0 to 10485760 bound applies separately to the second list's count.
			size = packBuffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			org_labels.ensureCapacity(size);
			for (int i = 0; i < size; ++i) {
				Label elem2 = new Label();
				elem2.unpackData(packBuffer);
				org_labels.add(elem2);
			}
			tag_len = packBuffer.readTag().type;
			if (!PackBuffer.typeMatches(tag_len, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			is_open.setValue(packBuffer.readInt());
			return retCode;
		} catch (PackException e) {
			if (retCode != 0) {
				return retCode;
			}
			return -90006;
		}
	}
	/**
	 * Only a result code comes back. It is the node's code if nonzero, otherwise the payload's
	 * first int, or -90006 when that int is unreadable.
	 */
	public static int __unpackModifyLabelStatus(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(responseNode.getRspdata());
		try {
			return packBuffer.readInt();
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Decodes the same way as __unpackModifyLabelStatus, with no output values.
	 */
	public static int __unpackModifyUserLabels(ResponseNode responseNode) {
		if (responseNode.getRetcode() != 0) {
			return responseNode.getRetcode();
		}
		PackBuffer packBuffer = new PackBuffer();
		packBuffer.setInput(responseNode.getRspdata());
		try {
			return packBuffer.readInt();
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Lazily created shared instance. It is volatile, so a thread that reads it as non-null also
	 * sees the finished construction.
	 */
	private static volatile UserLabelSrvClient uniqInstance = null;
	/**
	 * This lock is used only while get() creates the first instance.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();

	/**
	 * getLabelStatus takes no arguments, so the request is a single byte, which is zero because
	 * Java zero-fills new arrays.
	 */
	public static byte[] __packGetLabelStatus(){
	byte[] buf = new byte[1];
	return buf;
	}
	/**
	 * Double-checked creation. The unlocked read serves every call after the first, and the second
	 * check under the lock stops two threads that both saw null from building two instances.
	 */
	public static UserLabelSrvClient get(){
		if(uniqInstance != null)return uniqInstance;
		uniqLock_.lock();
		if(uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
		uniqInstance = new UserLabelSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	/**
	 * These short async overloads forward to the full overloads below with timeout 10000 and
	 * selfContent true.
	 */
	public  boolean async_getLabelStatus(GetLabelStatusCallback callback){
		return async_getLabelStatus(callback,10000,true);
	}
	public boolean async_getLabelUsers(long uid, String label_name, GetLabelUsersCallback callback){
		return async_getLabelUsers(uid,label_name,callback,10000,true);
	}
	public boolean async_getOrgUserLabels(long org_id, String phone, GetOrgUserLabelsCallback callback){
		return async_getOrgUserLabels(org_id,phone,callback,10000,true);
	}
	public boolean async_getUserAllLabels(long uid, String name, GetUserAllLabelsCallback callback){
		return async_getUserAllLabels(uid,name,callback,10000,true);
	}
	public boolean async_modifyLabelStatus(int is_open, ModifyLabelStatusCallback callback){
		return async_modifyLabelStatus(is_open,callback,10000,true);
	}
	public boolean async_modifyUserLabels(long uid, int org_id, String phone, String name, ArrayList<Label> add_labels, ArrayList<Label> del_labels, ModifyUserLabelsCallback callback){
		return async_modifyUserLabels(uid,org_id,phone,name,add_labels,del_labels,callback,10000,true);
	}
	/**
	 * Packs the arguments, then gives asyncCall the service name, method name, request bytes and
	 * callback. The callback's __process later decodes the reply with the matching __unpack
	 * method.
	 */
	public  boolean async_getLabelStatus(GetLabelStatusCallback callback,int timeout, boolean selfContent){
		return asyncCall("UserLabelSrv", "getLabelStatus", __packGetLabelStatus(), callback,timeout, selfContent);
	}
	public boolean async_getLabelUsers(long uid, String label_name, GetLabelUsersCallback callback,int timeout, boolean selfContent){
		return asyncCall("UserLabelSrv", "getLabelUsers", __packGetLabelUsers(uid,label_name), callback,timeout, selfContent);
	}
	public boolean async_getOrgUserLabels(long org_id, String phone, GetOrgUserLabelsCallback callback,int timeout, boolean selfContent){
		return asyncCall("UserLabelSrv", "getOrgUserLabels", __packGetOrgUserLabels(org_id,phone), callback,timeout, selfContent);
	}
	/**
	 * The name argument goes into the phone parameter of __packGetUserAllLabels.
	 */
	public boolean async_getUserAllLabels(long uid, String name, GetUserAllLabelsCallback callback,int timeout, boolean selfContent){
		return asyncCall("UserLabelSrv", "getUserAllLabels", __packGetUserAllLabels(uid,name), callback,timeout, selfContent);
	}
	public boolean async_modifyLabelStatus(int is_open, ModifyLabelStatusCallback callback,int timeout, boolean selfContent){
		return asyncCall("UserLabelSrv", "modifyLabelStatus", __packModifyLabelStatus(is_open), callback,timeout, selfContent);
	}
	public boolean async_modifyUserLabels(long uid, int org_id, String phone, String name, ArrayList<Label> add_labels, ArrayList<Label> del_labels, ModifyUserLabelsCallback callback,int timeout, boolean selfContent){
		return asyncCall("UserLabelSrv", "modifyUserLabels", __packModifyUserLabels(uid,org_id,phone,name,add_labels,del_labels), callback,timeout, selfContent);
	}
	/**
	 * These short synchronous overloads use the same defaults as the async ones: timeout 10000 and
	 * selfContent true.
	 */
	public  int getLabelStatus(IntHolder is_open){
		return getLabelStatus(is_open,10000,true);
	}
	public int getLabelUsers(long uid, String label_name, ArrayList<LabelUser> org_users){
		return getLabelUsers(uid,label_name,org_users,10000,true);
	}
	public int getOrgUserLabels(long org_id, String phone, ArrayList<ExLabel> labels, IntHolder is_open){
		return getOrgUserLabels(org_id,phone,labels,is_open,10000,true);
	}
	public int getUserAllLabels(long uid, String name, ArrayList<Label> labels, ArrayList<Label> org_labels, IntHolder is_open){
		return getUserAllLabels(uid,name,labels,org_labels,is_open,10000,true);
	}
	public int modifyLabelStatus(int is_open){
		return modifyLabelStatus(is_open,10000,true);
	}
	public int modifyUserLabels(long uid, int org_id, String phone, String name, ArrayList<Label> add_labels, ArrayList<Label> del_labels){
		return modifyUserLabels(uid,org_id,phone,name,add_labels,del_labels,10000,true);
	}
	/**
	 * Each full synchronous overload sends the packed request through invoke and decodes the
	 * returned ResponseNode at once. The int returned is the node's code, the service's code or
	 * -90006, and outputs land in the caller's holders and lists.
	 */
	public  int getLabelStatus(IntHolder is_open,int timeout, boolean selfContent){
		return  __unpackGetLabelStatus(invoke("UserLabelSrv", "getLabelStatus", __packGetLabelStatus(),timeout, selfContent), is_open);
	}
	public int getLabelUsers(long uid, String label_name, ArrayList<LabelUser> org_users,int timeout, boolean selfContent){
		return __unpackGetLabelUsers(invoke("UserLabelSrv", "getLabelUsers", __packGetLabelUsers(uid,label_name), timeout, selfContent), org_users);
	}
	public int getOrgUserLabels(long org_id, String phone, ArrayList<ExLabel> labels, IntHolder is_open,int timeout, boolean selfContent){
		return __unpackGetOrgUserLabels(invoke("UserLabelSrv", "getOrgUserLabels", __packGetOrgUserLabels(org_id,phone), timeout, selfContent), labels, is_open);
	}
	public int getUserAllLabels(long uid, String name, ArrayList<Label> labels, ArrayList<Label> org_labels, IntHolder is_open,int timeout, boolean selfContent){
		return __unpackGetUserAllLabels(invoke("UserLabelSrv", "getUserAllLabels", __packGetUserAllLabels(uid,name), timeout, selfContent), labels, org_labels, is_open);
	}
	public int modifyLabelStatus(int is_open,int timeout, boolean selfContent){
		return  __unpackModifyLabelStatus(invoke("UserLabelSrv", "modifyLabelStatus", __packModifyLabelStatus(is_open), timeout, selfContent));
	}
	/**
	 * Either label list may be null; the packer then writes a single zero byte in place of that
	 * list.
	 */
	public int modifyUserLabels(long uid, int org_id, String phone, String name, ArrayList<Label> add_labels, ArrayList<Label> del_labels,int timeout, boolean selfContent){
		return  __unpackModifyUserLabels(invoke("UserLabelSrv", "modifyUserLabels", __packModifyUserLabels(uid,org_id,phone,name,add_labels,del_labels), timeout, selfContent));
	}

}
