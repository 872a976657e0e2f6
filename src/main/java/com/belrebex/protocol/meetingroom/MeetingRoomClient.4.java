package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceInvoker;

/**
 * 会议室proxy
 *
 */
public class MeetingRoomClient extends AaceInvoker {

	/**
	 * Decodes a GetDJMeetingType reply into info and __result. Fields are read in this order: an
	 * int response code, a tag of type 6 and the struct, then a tag of type 3 and a string.
	 * Returns the transport code, the server's response code, or -90006 when decoding fails before
	 * a nonzero response code was read.
	 */
	public static int __unpackGetDJMeetingType(com.belrebex.base.component.aace.model.ResponseNode node, DJMeetingTypeInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		// A nonzero transport code returns at once. The body is not read and neither output is
		// touched.
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			// The response code is read first so the catch block can return it if a later field is
			// malformed.
			__respcode = __buffer.readInt();
			// Fewer than 2 bytes after the response code cannot hold the tag and its payload, so
			// this is reported as a length error.
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			// Any tag type other than 6 ends decoding with a type-match error before info is
			// touched.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// When info is null, a throwaway object is still filled so the buffer moves past the
			// struct to the trailing string. The decoded values do not reach the caller.
			if (info == null) info = new DJMeetingTypeInfo();
			info.unpackData(__buffer);
			// If this tag is wrong, info has already been filled but __result has not.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// __result must be non-null, because only PackException is caught. It is set only
			// after every earlier step succeeds, so on any decode error it keeps its prior value.
			__result.setValue(__buffer.readString());
			// A nonzero server code is also returned on this path, with info and __result already
			// filled.
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			// a nonzero response code wins over the generic unpack error
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decodes a GetDJMeetingTypeList reply. Fields are read in this order: an int response code, a
	 * tag of type 4, an int count, that many structs, then a tag of type 3 and a string. Decoded
	 * items are appended to infolist, which is not cleared first.
	 */
	public static int __unpackGetDJMeetingTypeList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<DJMeetingTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The count comes from the reply itself, so it is range-checked before any use.
			int __size = __buffer.readInt();
			// The count is capped at 10485760 (10 * 1024 * 1024) and negatives are rejected before
			// ensureCapacity. This keeps a corrupt count from requesting a huge or invalid
			// allocation. A count of 0 is valid and adds nothing.
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			// infolist must be non-null. Only PackException is caught, so a NullPointerException
			// reaches the caller.
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				DJMeetingTypeInfo __info = new DJMeetingTypeInfo();
				__info.unpackData(__buffer);
				// Items are added one at a time. A decode error partway through leaves the items
				// already decoded in infolist.
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			// If the count or an item fails after a nonzero response code was read, that code is
			// returned instead of -90006.
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same wire layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * DJMeetingTypeInfo items.
	 */
	public static int __unpackGetDJMeetingTypeListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<DJMeetingTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				DJMeetingTypeInfo __info = new DJMeetingTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout and null-info handling as __unpackGetDJMeetingType, decoding one
	 * MeetingPriorityInfo.
	 */
	public static int __unpackGetMeetingPriority(com.belrebex.base.component.aace.model.ResponseNode node, MeetingPriorityInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingPriorityInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingPriorityInfo items.
	 */
	public static int __unpackGetMeetingPriorityList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingPriorityInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingPriorityInfo __info = new MeetingPriorityInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingPriorityInfo items.
	 */
	public static int __unpackGetMeetingPriorityListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingPriorityInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingPriorityInfo __info = new MeetingPriorityInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingPriorityInfo items.
	 */
	public static int __unpackGetMeetingPriorityListByServer(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingPriorityInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingPriorityInfo __info = new MeetingPriorityInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout and null-info handling as __unpackGetDJMeetingType, decoding one
	 * MeetingRoomDeviceInfo.
	 */
	public static int __unpackGetMeetingRoomDevice(com.belrebex.base.component.aace.model.ResponseNode node, MeetingRoomDeviceInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingRoomDeviceInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingRoomDeviceInfo items.
	 */
	public static int __unpackGetMeetingRoomDeviceList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomDeviceInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomDeviceInfo __info = new MeetingRoomDeviceInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingRoomDeviceInfo items.
	 */
	public static int __unpackGetMeetingRoomDeviceListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomDeviceInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomDeviceInfo __info = new MeetingRoomDeviceInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout and null-info handling as __unpackGetDJMeetingType, decoding one
	 * MeetingRoomSubordinateInfo.
	 */
	public static int __unpackGetMeetingRoomSubordinate(com.belrebex.base.component.aace.model.ResponseNode node, MeetingRoomSubordinateInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingRoomSubordinateInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingRoomSubordinateInfo items.
	 */
	public static int __unpackGetMeetingRoomSubordinateList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomSubordinateInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomSubordinateInfo __info = new MeetingRoomSubordinateInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingRoomSubordinateInfo items.
	 */
	public static int __unpackGetMeetingRoomSubordinateListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomSubordinateInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomSubordinateInfo __info = new MeetingRoomSubordinateInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout and null-info handling as __unpackGetDJMeetingType, decoding one
	 * MeetingRoomTypeInfo.
	 */
	public static int __unpackGetMeetingRoomType(com.belrebex.base.component.aace.model.ResponseNode node, MeetingRoomTypeInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingRoomTypeInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingRoomTypeInfo items.
	 */
	public static int __unpackGetMeetingRoomTypeList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomTypeInfo __info = new MeetingRoomTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout, count limit and append behaviour as __unpackGetDJMeetingTypeList, with
	 * MeetingRoomTypeInfo items.
	 */
	public static int __unpackGetMeetingRoomTypeListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomTypeInfo __info = new MeetingRoomTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same layout and null-info handling as __unpackGetDJMeetingType, decoding one
	 * MeetingTypeInfo.
	 */
	public static int __unpackGetMeetingType(com.belrebex.base.component.aace.model.ResponseNode node, MeetingTypeInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingTypeInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}

}
