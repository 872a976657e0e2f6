package com.belrebex.protocol.meetingroom;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

/*
 * Static response unpackers of the MeetingRoomClient class: each reads a result code and
 * then the returned lists of meeting rooms, types, bookings and users from a response node.
 * -90006 is returned when the response data cannot be unpacked.
 */
public class MeetingRoomClient extends AaceInvoker  {
	
	/**
	 * Reads the server result, then a list of MeetingRoom and a vkey string, in that order. The
	 * order must match how the response was packed. Returns the transport code if it is non-zero.
	 * Otherwise it returns the server result, or -90006 when the body cannot be unpacked and the
	 * server result was 0.
	 */
	public static int __unpackGetRoomListByMgr(ResponseNode rsp, java.util.ArrayList<MeetingRoom> roomsList, StringHolder vkey) {
		int result = rsp.getRetcode();
		// A non-zero transport code is returned as is and the response data is never read, so
		// roomsList and vkey keep whatever they held.
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			// The first int in the body is the server result. If even that cannot be read, -90006
			// is returned at once.
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// At least two fields must follow the result here, the list and vkey. Fewer takes the
			// length-error path below.
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			// Every list field in this class must match base type 4 before its count is read.
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomsList_size_0 = buffer.unpackInt();
			// The count is checked before ensureCapacity, so a corrupt value cannot reserve a huge
			// array. 0x00A00000 is 10,485,760 elements. Negative counts are rejected too. A count
			// of 0 skips the loop and adds nothing.
			if (_roomsList_size_0 > 0x00A00000 || _roomsList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			// Items are appended and the list is never cleared, so entries the caller already had
			// stay in front of the unpacked ones.
			roomsList.ensureCapacity(_roomsList_size_0);
			for (int _roomsList_idx_0 = 0; _roomsList_idx_0 < _roomsList_size_0; _roomsList_idx_0++)
			{
				MeetingRoom _roomsList_tmp_0 = new MeetingRoom();
				_roomsList_tmp_0.unpackData(buffer);
				roomsList.add(_roomsList_tmp_0);
			}
			// vkey is read only after every room is unpacked. Every string field in this class
			// must match base type 3 first.
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            // An unpack failure after the result only turns a result of 0 into -90006, and a
            // non-zero server result is kept. Items unpacked before the failure stay in the list,
            // and vkey is left unset if the failure came earlier.
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same layout as __unpackGetRoomListByMgr without vkey, so only one field has to follow the
	 * result.
	 */
	public static int __unpackGetRoomList(ResponseNode rsp, java.util.ArrayList<MeetingRoom> roomList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingRoom _roomList_tmp_0 = new MeetingRoom();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Reads a single list of MeetingRoomEle after the result. Error handling is the same as in
	 * __unpackGetRoomListByMgr.
	 */
	public static int __unpackGetRoomListNew(ResponseNode rsp, java.util.ArrayList<MeetingRoomEle> eleList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _eleList_size_0 = buffer.unpackInt();
			if (_eleList_size_0 > 0x00A00000 || _eleList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			eleList.ensureCapacity(_eleList_size_0);
			for (int _eleList_idx_0 = 0; _eleList_idx_0 < _eleList_size_0; _eleList_idx_0++)
			{
				MeetingRoomEle _eleList_tmp_0 = new MeetingRoomEle();
				_eleList_tmp_0.unpackData(buffer);
				eleList.add(_eleList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same layout and error handling as __unpackGetRoomListNew.
	 */
	public static int __unpackGetRoomListAfterFiltration(ResponseNode rsp, java.util.ArrayList<MeetingRoomEle> eleList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _eleList_size_0 = buffer.unpackInt();
			if (_eleList_size_0 > 0x00A00000 || _eleList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			eleList.ensureCapacity(_eleList_size_0);
			for (int _eleList_idx_0 = 0; _eleList_idx_0 < _eleList_size_0; _eleList_idx_0++)
			{
				MeetingRoomEle _eleList_tmp_0 = new MeetingRoomEle();
				_eleList_tmp_0.unpackData(buffer);
				eleList.add(_eleList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Reads a list of MeetingTypeInfo and then vkey. Two fields must follow the result.
	 */
	public static int __unpackGetMeetingTypeList(ResponseNode rsp, java.util.ArrayList<MeetingTypeInfo> roomList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingTypeInfo _roomList_tmp_0 = new MeetingTypeInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Reads a single list of BookingInfo after the result, appending to roomList.
	 */
	public static int __unpackGetRoomDetail(ResponseNode rsp, java.util.ArrayList<BookingInfo> roomList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				BookingInfo _roomList_tmp_0 = new BookingInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same layout as __unpackGetMeetingTypeList: a MeetingTypeInfo list, then vkey.
	 */
	public static int __unpackGetMeetingTypeListByClient(ResponseNode rsp, java.util.ArrayList<MeetingTypeInfo> roomList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingTypeInfo _roomList_tmp_0 = new MeetingTypeInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same layout as __unpackGetMeetingTypeList: a MeetingTypeInfo list, then vkey.
	 */
	public static int __unpackGetMeetingTypeListByServer(ResponseNode rsp, java.util.ArrayList<MeetingTypeInfo> roomList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingTypeInfo _roomList_tmp_0 = new MeetingTypeInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only a vkey string follows the result. vkey is set only when the string field is present and
	 * matches.
	 */
	public static int __unpackModMeetingPriority(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only a vkey string follows the result, as in __unpackModMeetingPriority.
	 */
	public static int __unpackModDJMeetingType(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only a vkey string follows the result, as in __unpackModMeetingPriority.
	 */
	public static int __unpackModMeetingRoomDevice(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only a vkey string follows the result, as in __unpackModMeetingPriority.
	 */
	public static int __unpackModMeetingRoomSubordinate(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only the result is read, with no field-count check, so any data after it is ignored.
	 */
	public static int __unpackModifyMeetingRoom(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Reads three lists in a fixed order: booked rooms, meeting rooms, then rooms in
	 * noAuthRoomList. All three must be present.
	 */
	public static int __unpackSelectMeetingRoom(ResponseNode rsp, java.util.ArrayList<MyBookedRoom> bookedRoomList, java.util.ArrayList<MeetingRoom> meetingRoomList, java.util.ArrayList<MeetingRoom> noAuthRoomList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// All three lists must follow the result. A body with only one or two fails before
			// anything is added.
			if(buffer.readFieldCount() < 3)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _bookedRoomList_size_0 = buffer.unpackInt();
			if (_bookedRoomList_size_0 > 0x00A00000 || _bookedRoomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			bookedRoomList.ensureCapacity(_bookedRoomList_size_0);
			for (int _bookedRoomList_idx_0 = 0; _bookedRoomList_idx_0 < _bookedRoomList_size_0; _bookedRoomList_idx_0++)
			{
				MyBookedRoom _bookedRoomList_tmp_0 = new MyBookedRoom();
				_bookedRoomList_tmp_0.unpackData(buffer);
				bookedRoomList.add(_bookedRoomList_tmp_0);
			}
			// The second list is reached only after the first is fully unpacked. A failure here or
			// later leaves the earlier lists filled while -90006 is returned for a zero result.
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _meetingRoomList_size_0 = buffer.unpackInt();
			if (_meetingRoomList_size_0 > 0x00A00000 || _meetingRoomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			meetingRoomList.ensureCapacity(_meetingRoomList_size_0);
			for (int _meetingRoomList_idx_0 = 0; _meetingRoomList_idx_0 < _meetingRoomList_size_0; _meetingRoomList_idx_0++)
			{
				MeetingRoom _meetingRoomList_tmp_0 = new MeetingRoom();
				_meetingRoomList_tmp_0.unpackData(buffer);
				meetingRoomList.add(_meetingRoomList_tmp_0);
			}
			// The third list is read last. Its failure does not undo the first two lists.
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _noAuthRoomList_size_0 = buffer.unpackInt();
			if (_noAuthRoomList_size_0 > 0x00A00000 || _noAuthRoomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			noAuthRoomList.ensureCapacity(_noAuthRoomList_size_0);
			for (int _noAuthRoomList_idx_0 = 0; _noAuthRoomList_idx_0 < _noAuthRoomList_size_0; _noAuthRoomList_idx_0++)
			{
				MeetingRoom _noAuthRoomList_tmp_0 = new MeetingRoom();
				_noAuthRoomList_tmp_0.unpackData(buffer);
				noAuthRoomList.add(_noAuthRoomList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Reads a list of MeetingRoomUsedInfo and then vkey. Two fields must follow the result.
	 */
	public static int __unpackGetRoomBookingUsedList(ResponseNode rsp, java.util.ArrayList<MeetingRoomUsedInfo> meetingRoomUsedInfoList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _meetingRoomUsedInfoList_size_0 = buffer.unpackInt();
			if (_meetingRoomUsedInfoList_size_0 > 0x00A00000 || _meetingRoomUsedInfoList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			meetingRoomUsedInfoList.ensureCapacity(_meetingRoomUsedInfoList_size_0);
			for (int _meetingRoomUsedInfoList_idx_0 = 0; _meetingRoomUsedInfoList_idx_0 < _meetingRoomUsedInfoList_size_0; _meetingRoomUsedInfoList_idx_0++)
			{
				MeetingRoomUsedInfo _meetingRoomUsedInfoList_tmp_0 = new MeetingRoomUsedInfo();
				_meetingRoomUsedInfoList_tmp_0.unpackData(buffer);
				meetingRoomUsedInfoList.add(_meetingRoomUsedInfoList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only a vkey string follows the result, as in __unpackModMeetingPriority.
	 */
	public static int __unpackModMeetingType(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only the result is read. Any data after it is ignored.
	 */
	public static int __unpackSendInvitation(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Only the result is read. Any data after it is ignored.
	 */
	public static int __unpackNoticeAdmin(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Only the result is read. Any data after it is ignored.
	 */
	public static int __unpackNoticeAdmin2AddRoom(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Reads one list of strings after the result, appending to usersList.
	 */
	public static int __unpackGetUsersExemptedFromApprove(ResponseNode rsp, java.util.ArrayList<String> usersList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _usersList_size_0 = buffer.unpackInt();
			if (_usersList_size_0 > 0x00A00000 || _usersList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			usersList.ensureCapacity(_usersList_size_0);
			for (int _usersList_idx_0 = 0; _usersList_idx_0 < _usersList_size_0; _usersList_idx_0++)
			{
				// Elements are read as plain strings with no type match for each one. Only the
				// list field itself is type-checked.
				usersList.add(buffer.unpackString());
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only a vkey string follows the result, as in __unpackModMeetingPriority.
	 */
	public static int __unpackModBookingApproveStatus(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Only the result is read. Any data after it is ignored.
	 */
	public static int __unpackModifyUsersExemptedFromApprove(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Only a vkey string follows the result, as in __unpackModMeetingPriority.
	 */
	public static int __unpackModMeetingRoomType(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
}
