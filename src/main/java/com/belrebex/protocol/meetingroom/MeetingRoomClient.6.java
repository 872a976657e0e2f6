package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Client stub for the "MeetingRoom" service. Each call packs its arguments, sends them through
 * invoke under a method name string, and unpacks the reply into the caller's holder or list
 * arguments. Every call returns an int status in which 0 means success.
 */
public class MeetingRoomClient extends AaceInvoker {
	/**
	 * Decodes the reply to setDJMeetingTypeSortInfo into a status code and an optional error
	 * message. It returns the transport retcode if that is non-zero, otherwise the status decoded
	 * from the payload, or -90006 when the payload cannot be decoded.
	 */
	static public int __unpackSetDJMeetingTypeSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		// A non-zero transport retcode means there is no payload to decode, so it is returned as
		// is and errmsg is not touched.
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		// -90006 is the code returned for any reply that cannot be decoded. It is set before the
		// first read so that a failed unpackInt still returns it.
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			// No status could be read, so the -90006 default set above is returned and errmsg is
			// left as it was.
			return result;
		}
		try
		{
			// The byte read after the status is the count of fields that follow. A count of 0
			// means there is no message, and it is handled like a decoding failure.
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// The field's base type must match 3 before unpackString is called, so a mismatched
			// field is never read as a string and goes to the -90006 handling instead.
			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			// A zero status is turned into -90006 only when the message field fails to decode, so
			// a reply that claims success but is cut short never reads as success. A non-zero
			// server status is returned unchanged even if its message is missing.
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Decodes the reply to setMeetingPrioritySortInfo by the same rules as
	 * __unpackSetDJMeetingTypeSortInfo: transport retcode first, then the status, then one message
	 * field, with -90006 for an undecodable reply.
	 */
	static public int __unpackSetMeetingPrioritySortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Decodes the reply to setMeetingRoomDeviceSortInfo by the same rules as
	 * __unpackSetDJMeetingTypeSortInfo.
	 */
	static public int __unpackSetMeetingRoomDeviceSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Decodes the reply to setMeetingRoomSubordinateSortInfo by the same rules as
	 * __unpackSetDJMeetingTypeSortInfo.
	 */
	static public int __unpackSetMeetingRoomSubordinateSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Decodes the reply to setMeetingRoomTypeSortInfo by the same rules as
	 * __unpackSetDJMeetingTypeSortInfo.
	 */
	static public int __unpackSetMeetingRoomTypeSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Decodes the reply to setMeetingTypeSortInfo by the same rules as
	 * __unpackSetDJMeetingTypeSortInfo.
	 */
	static public int __unpackSetMeetingTypeSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
    public static MeetingRoomClient get() {
        if ( uniqInstance != null ) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if ( uniqInstance != null ) {
            return uniqInstance;
        }
        uniqInstance = new MeetingRoomClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    private static MeetingRoomClient uniqInstance = null;

    /**
     * Short overloads fill in the default call settings: a timeout of 10000 and retry enabled. The
     * only exception is checkIfNeedApprove, which passes 6000.
     */
    public int ModifyMeetingRoom(long uid, long orgId, String token, MeetingRoom myroom) {
    	return ModifyMeetingRoom(uid, orgId, token, myroom, 10000, true);
    }
    public int addDJMeetingType(long orgId, DJMeetingTypeInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addDJMeetingType(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingPriority(long orgId, MeetingPriorityInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingPriority(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingRoom(long uid, String token, MeetingRoom myroom, LongHolder id) {
    	return addMeetingRoom(uid, token, myroom, id, 10000, true);
    }
    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingRoomDevice(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingRoomSubordinate(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingRoomType(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingType(long orgId, MeetingTypeInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingType(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int bookMeetingRoom(long uid, BookingInfo vinfo, LongHolder bookingId) {
    	return bookMeetingRoom(uid, vinfo, bookingId, 10000, true);
    }
    public int bookMeetingRoomByServer(long uid, String organizerAccount, BookingCreateInfo bookingInfo, LongHolder outBookingId, StringHolder errmsg) {
    	return bookMeetingRoomByServer(uid, organizerAccount, bookingInfo, outBookingId, errmsg, 10000, true);
    }
    public int cancelBooking(long uid, long bookingId) {
    	return cancelBooking(uid, bookingId, 10000, true);
    }
    public int cancelBookingByAdmin(long orgId, long bookingId, String reason) {
    	return cancelBookingByAdmin(orgId, bookingId, reason, 10000, true);
    }
    public int cancelBookingByServer(long userId, String userAccount, long bookingId, StringHolder bookingCode) {
    	return cancelBookingByServer(userId, userAccount, bookingId, bookingCode, 10000, true);
    }
    public int checkIfCanApprove(long uid, long orgId, BooleanHolder cantApprove, StringHolder promptInfo) {
    	return checkIfCanApprove(uid, orgId, cantApprove, promptInfo, 10000, true);
    }
    public int checkIfNeedApprove(long orgId, String startTime, long duration, BooleanHolder needApprove, MeetingRoom approveRoom, StringHolder promptInfo) {
    	// This call uses a timeout of 6000, which is shorter than the 10000 every other short
    	// overload passes.
    	return checkIfNeedApprove(orgId, startTime, duration, needApprove, approveRoom, promptInfo, 6000, true);
    }
    public int checkIfOrgAddedMeetingRoom(long orgId, BooleanHolder exist) {
    	return checkIfOrgAddedMeetingRoom(orgId, exist, 10000, true);
    }
    public int checkIsApplicationConflicting(long orgId, BookingParam vinfo, BooleanHolder conflicting) {
    	return checkIsApplicationConflicting(orgId, vinfo, conflicting, 10000, true);
    }
    public int delDJMeetingType(long orgId, long typeId, StringHolder errMsg) {
    	return delDJMeetingType(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingPriority(long orgId, long id, StringHolder errMsg) {
    	return delMeetingPriority(orgId, id, errMsg, 10000, true);
    }
    public int delMeetingRoomDevice(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingRoomDevice(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingRoomSubordinate(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingRoomSubordinate(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingRoomType(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingRoomType(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingType(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingType(orgId, typeId, errMsg, 10000, true);
    }
    public int deleteBookingByServer(long userId, String userAccount, long bookingId, StringHolder bookingCode) {
    	return deleteBookingByServer(userId, userAccount, bookingId, bookingCode, 10000, true);
    }
    public int deleteMeetingRoom(long uid, long orgId, String iId) {
    	return deleteMeetingRoom(uid, orgId, iId, 10000, true);
    }
    public int disableMeetingRoom(long uid, long bookingId, String reason) {
    	return disableMeetingRoom(uid, bookingId, reason, 10000, true);
    }
    public int editBookingInfo(long uid, BookingParam bookingInfo) {
    	return editBookingInfo(uid, bookingInfo, 10000, true);
    }
    public int editBookingInfoByServer(long userId, String organizerAccount, BookingModifyInfo bookingInfo, StringHolder errmsg) {
    	return editBookingInfoByServer(userId, organizerAccount, bookingInfo, errmsg, 10000, true);
    }
    public int editBookingTime(long uid, long orgId, long bookingId, long startTime, LongHolder actualUseTime) {
    	return editBookingTime(uid, orgId, bookingId, startTime, actualUseTime, 10000, true);
    }
    public int enableMeetingRoom(long uid, long bookingId) {
    	return enableMeetingRoom(uid, bookingId, 10000, true);
    }
    public int getApproveListInHistory(long uid, long orgId, int type, ArrayList<ApproveElem> items) {
    	return getApproveListInHistory(uid, orgId, type, items, 10000, true);
    }
    public int getApproveListInProgress(long uid, ArrayList<BookingApproval> items) {
    	return getApproveListInProgress(uid, items, 10000, true);
    }
    public int getBookingDetail(long uid, long bookingId, MeetingRoom myroom, BookingInfo bookingInfo) {
    	return getBookingDetail(uid, bookingId, myroom, bookingInfo, 10000, true);
    }
    public int getBookingList(long uid, long orgId, int type, ArrayList<BookingInfo> items) {
    	return getBookingList(uid, orgId, type, items, 10000, true);
    }
    public int getBookingListInHistory(long uid, long orgId, int type, ArrayList<BookingInfo> items) {
    	return getBookingListInHistory(uid, orgId, type, items, 10000, true);
    }
    public int getBookingListInProgress(long uid, ArrayList<BookingInfo> items) {
    	return getBookingListInProgress(uid, items, 10000, true);
    }
    public int getDJMeetingType(long orgId, long typeId, DJMeetingTypeInfo type, StringHolder errMsg) {
    	return getDJMeetingType(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getDJMeetingTypeList(long orgId, ArrayList<DJMeetingTypeInfo> types, StringHolder errMsg) {
    	return getDJMeetingTypeList(orgId, types, errMsg, 10000, true);
    }
    public int getDJMeetingTypeListByClient(long orgId, ArrayList<DJMeetingTypeInfo> types, StringHolder errMsg) {
    	return getDJMeetingTypeListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingPriority(long orgId, long id, MeetingPriorityInfo type, StringHolder errMsg) {
    	return getMeetingPriority(orgId, id, type, errMsg, 10000, true);
    }
    public int getMeetingPriorityList(long orgId, ArrayList<MeetingPriorityInfo> types, StringHolder errMsg) {
    	return getMeetingPriorityList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingPriorityListByClient(long orgId, ArrayList<MeetingPriorityInfo> types, StringHolder errMsg) {
    	return getMeetingPriorityListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingPriorityListByServer(long orgId, ArrayList<MeetingPriorityInfo> types, StringHolder errMsg) {
    	return getMeetingPriorityListByServer(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomDevice(long orgId, long typeId, MeetingRoomDeviceInfo type, StringHolder errMsg) {
    	return getMeetingRoomDevice(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingRoomDeviceList(long orgId, ArrayList<MeetingRoomDeviceInfo> types, StringHolder errMsg) {
    	return getMeetingRoomDeviceList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomDeviceListByClient(long orgId, ArrayList<MeetingRoomDeviceInfo> types, StringHolder errMsg) {
    	return getMeetingRoomDeviceListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomSubordinate(long orgId, long typeId, MeetingRoomSubordinateInfo type, StringHolder errMsg) {
    	return getMeetingRoomSubordinate(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingRoomSubordinateList(long orgId, ArrayList<MeetingRoomSubordinateInfo> types, StringHolder errMsg) {
    	return getMeetingRoomSubordinateList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomSubordinateListByClient(long orgId, ArrayList<MeetingRoomSubordinateInfo> types, StringHolder errMsg) {
    	return getMeetingRoomSubordinateListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomType(long orgId, long typeId, MeetingRoomTypeInfo type, StringHolder errMsg) {
    	return getMeetingRoomType(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingRoomTypeList(long orgId, ArrayList<MeetingRoomTypeInfo> types, StringHolder errMsg) {
    	return getMeetingRoomTypeList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomTypeListByClient(long orgId, ArrayList<MeetingRoomTypeInfo> types, StringHolder errMsg) {
    	return getMeetingRoomTypeListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingType(long orgId, long typeId, MeetingTypeInfo type, StringHolder errMsg) {
    	return getMeetingType(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingTypeList(long orgId, ArrayList<MeetingTypeInfo> types, StringHolder errMsg) {
    	return getMeetingTypeList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingTypeListByClient(long orgId, ArrayList<MeetingTypeInfo> types, StringHolder errMsg) {
    	return getMeetingTypeListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingTypeListByServer(long orgId, ArrayList<MeetingTypeInfo> types, StringHolder errMsg) {
    	return getMeetingTypeListByServer(orgId, types, errMsg, 10000, true);
    }
    public int getRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter, ArrayList<MeetingRoomUsedInfo> roomList, StringHolder errmsg) {
    	return getRoomBookingUsedList(orgId, filter, roomList, errmsg, 10000, true);
    }
    public int getRoomDetail(long uid, long orgId, long roomId, long startTime, ArrayList<BookingInfo> bookingList) {
    	return getRoomDetail(uid, orgId, roomId, startTime, bookingList, 10000, true);
    }
    public int getRoomList(long uid, long orgId, int roomType, ArrayList<MeetingRoom> rooms) {
    	return getRoomList(uid, orgId, roomType, rooms, 10000, true);
    }
    public int getRoomListAfterFiltration(long uid, long orgId, int roomType, long startTime, FilterCondition cond, ArrayList<MeetingRoomEle> items) {
    	return getRoomListAfterFiltration(uid, orgId, roomType, startTime, cond, items, 10000, true);
    }
    public int getRoomListByMgr(long uid, ArrayList<MeetingRoom> rooms, StringHolder errmsg) {
    	return getRoomListByMgr(uid, rooms, errmsg, 10000, true);
    }
    public int getRoomListNew(long uid, long orgId, int roomType, long startTime, ArrayList<MeetingRoomEle> rooms) {
    	return getRoomListNew(uid, orgId, roomType, startTime, rooms, 10000, true);
    }
    public int getUsersExemptedFromApprove(long orgId, ArrayList<String> uids) {
    	return getUsersExemptedFromApprove(orgId, uids, 10000, true);
    }
    public int modBookingApproveStatus(long userId, String approver, BookingApproveInfo info, StringHolder promptInfo) {
    	return modBookingApproveStatus(userId, approver, info, promptInfo, 10000, true);
    }
    public int modDJMeetingType(long orgId, DJMeetingTypeInfo vinfo, StringHolder errMsg) {
    	return modDJMeetingType(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingPriority(long orgId, MeetingPriorityInfo vinfo, StringHolder errMsg) {
    	return modMeetingPriority(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo vinfo, StringHolder errMsg) {
    	return modMeetingRoomDevice(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo vinfo, StringHolder errMsg) {
    	return modMeetingRoomSubordinate(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingRoomType(long orgId, MeetingRoomTypeInfo vinfo, StringHolder errMsg) {
    	return modMeetingRoomType(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingType(long orgId, MeetingTypeInfo vinfo, StringHolder errMsg) {
    	return modMeetingType(orgId, vinfo, errMsg, 10000, true);
    }
    public int modifyUsersExemptedFromApprove(long orgId, ArrayList<String> uids) {
    	return modifyUsersExemptedFromApprove(orgId, uids, 10000, true);
    }
    public int noticeAdmin(long uid, String account, String Res) {
    	return noticeAdmin(uid, account, Res, 10000, true);
    }
    public int noticeAdmin2AddRoom(long uid, String account) {
    	return noticeAdmin2AddRoom(uid, account, 10000, true);
    }
    public int selectMeetingRoom(long uid, long orgId, long startTime, MeetingRoomExtraFilter extraFilter, ArrayList<MyBookedRoom> bookedRoomList, ArrayList<MeetingRoom> normalRoomList, ArrayList<MeetingRoom> disabledRoomList) {
    	return selectMeetingRoom(uid, orgId, startTime, extraFilter, bookedRoomList, normalRoomList, disabledRoomList, 10000, true);
    }
    public int sendInvitation(long uid, long bookingId) {
    	return sendInvitation(uid, bookingId, 10000, true);
    }
    /**
     * The list carries ids in the order the server is asked to store. The same shape is used by
     * the five other set...SortInfo calls below.
     */
    public int setDJMeetingTypeSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setDJMeetingTypeSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingPrioritySortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingPrioritySortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingRoomDeviceSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingRoomSubordinateSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingRoomSubordinateSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingRoomTypeSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingTypeSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingTypeSortInfo(orgId, types, errMsg, 10000, true);
    }

    /**
     * Full form of each call. The service name and the method name string are sent to the server
     * as they are, so they must match the server's names exactly, including the capital M in
     * "ModifyMeetingRoom". The reply is decoded only for its status, because this call has no
     * output arguments.
     */
    public int ModifyMeetingRoom(long uid, long orgId, String token, MeetingRoom myroom, int timeout, boolean doRetry) {
        return __unpackModifyMeetingRoom(invoke("MeetingRoom", "ModifyMeetingRoom",
                __packModifyMeetingRoom(uid, orgId, token, myroom), timeout, doRetry));
    }
    public int addDJMeetingType(long orgId, DJMeetingTypeInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        // Output holders are not sent with the request. Only the unpack step receives id and
        // errMsg, so they are filled from the reply and never read by the request.
        return __unpackAddDJMeetingType(invoke("MeetingRoom", "addDJMeetingType",
                __packAddDJMeetingType(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    public int addMeetingPriority(long orgId, MeetingPriorityInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingPriority(invoke("MeetingRoom", "addMeetingPriority",
                __packAddMeetingPriority(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    public int addMeetingRoom(long uid, String token, MeetingRoom myroom, LongHolder id, int timeout, boolean doRetry) {
        // This call returns only the new id. Unlike the other add calls, it has no errMsg holder,
        // so any server message in the reply is not handed back to the caller.
        return __unpackAddMeetingRoom(invoke("MeetingRoom", "addMeetingRoom",
                __packAddMeetingRoom(uid, token, myroom), timeout, doRetry), id);
    }
    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoomDevice(invoke("MeetingRoom", "addMeetingRoomDevice",
                __packAddMeetingRoomDevice(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    public int addMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoomSubordinate(invoke("MeetingRoom", "addMeetingRoomSubordinate",
                __packAddMeetingRoomSubordinate(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoomType(invoke("MeetingRoom", "addMeetingRoomType",
                __packAddMeetingRoomType(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
}
