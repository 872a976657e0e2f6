package com.belrebex.protocol.meetingroom;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;

// Packing helpers for meeting room requests and unpacking helpers that read
// their responses back into holders.
public class MeetingRoomClient extends AaceInvoker
{

	public static byte[] __packGetRoomList(long companyId, long version, int flag)
	{

		PackBuffer pack = new PackBuffer();
		// The constant counts the fixed bytes: one field-count byte plus one type tag per field.
		// Three fields give 1 + 3 = 4, and only the values themselves vary in size.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeLong(version) + PackBuffer.sizeInt(flag) ];
		// The array is sized exactly to what is written below, so any added put needs a matching
		// term in the size sum.
		pack.setOutBuffer( data );
		// Field count. It must equal the number of tagged fields that follow.
		pack.putByte((byte)3 );
		// Each field is a one-byte type tag followed by its value. Tag 2 is written ahead of long
		// and int values.
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( version );
		pack.putByte((byte)2 );
		pack.putInt( flag );

		return data;

	}

	/**
	 * condition must be non-null, since it is sized and packed unconditionally as the fifth field.
	 */
	public static byte[] __packGetRoomListAfterFiltration(long companyId, long minTime, int maxnum, long version, FilterCondition condition)
	{

		PackBuffer pack = new PackBuffer();
		// Five fields plus the count byte give 6 fixed bytes.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 6 + PackBuffer.sizeLong(minTime) + PackBuffer.sizeInt(maxnum) + PackBuffer.sizeLong(version) + condition.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)5 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( minTime );
		pack.putByte((byte)2 );
		pack.putInt( maxnum );
		pack.putByte((byte)2 );
		pack.putLong( version );
		// Tag 6 precedes a nested structure that writes itself through packData.
		pack.putByte((byte)6 );
		condition.packData( pack );

		return data;

	}

	public static byte[] __packGetRoomListByMgr(long companyId)
	{

		PackBuffer pack = new PackBuffer();
		// A single field, so 1 count byte + 1 tag = 2 fixed bytes.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 2 ];
		pack.setOutBuffer( data );
		pack.putByte((byte)1 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );

		return data;

	}

	public static byte[] __packGetRoomListNew(long companyId, long minTime, int maxnum, long version)
	{

		// the version field is only sent when it is set
		byte fieldNum;
		// A version of 0 leaves the field out, so the server receives three fields instead of
		// four.
		if ( version==0 )
		{
			fieldNum = (byte)3;
		}
		else
		{
			fieldNum = (byte)4;
		}

		PackBuffer pack = new PackBuffer();
		// The ternary binds looser than +, so a present version adds 1 tag byte plus the long, and
		// an absent one adds nothing.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeLong(minTime) + PackBuffer.sizeInt(maxnum) + ( fieldNum==(byte)3 ?0 :1 + PackBuffer.sizeLong(version) ) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)fieldNum );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( minTime );
		pack.putByte((byte)2 );
		pack.putInt( maxnum );
		// This must test the same condition as the size sum above, or the buffer and the bytes
		// written disagree.
		if ( fieldNum!=(byte)3 )
		{
			pack.putByte((byte)2 );
			pack.putLong( version );
		}

		return data;

	}

	public static byte[] __packGetUsersExemptedFromApprove(long companyId)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 2 ];
		pack.setOutBuffer( data );
		pack.putByte((byte)1 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );

		return data;

	}

	public static byte[] __packModBookingApproveStatus(long companyId, String roomId, BookingApproveInfo info)
	{

		PackBuffer pack = new PackBuffer();
		// Three fields (companyId, roomId, info): 1 count byte + 3 tags = 4.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeString(roomId) + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)3 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		// Tag 3 is written ahead of string values.
		pack.putByte((byte)3 );
		pack.putString( roomId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModDJMeetingType(long companyId, DJMeetingTypeInfo typeInfo)
	{

		PackBuffer pack = new PackBuffer();
		// Two fields: 1 count byte + 2 tags = 3. The other single-structure packers below use the
		// same layout.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + typeInfo.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		typeInfo.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingPriority(long companyId, MeetingPriorityInfo info)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingRoomDevice(long companyId, MeetingRoomDeviceInfo info)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingRoomSubordinate(long companyId, MeetingRoomSubordinateInfo info)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingRoomType(long companyId, MeetingRoomTypeInfo info)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingType(long companyId, MeetingTypeInfo typeInfo)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + typeInfo.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		typeInfo.packData( pack );

		return data;

	}

	public static byte[] __packModifyMeetingRoom(long companyId, long index, String id, MeetingRoom room)
	{

		PackBuffer pack = new PackBuffer();
		// Four fields, so 1 + 4 = 5 fixed bytes.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 5 + PackBuffer.sizeLong(index) + PackBuffer.sizeString(id) + room.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)4 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( index );
		pack.putByte((byte)3 );
		pack.putString( id );
		pack.putByte((byte)6 );
		room.packData( pack );

		return data;

	}

	/**
	 * Packs a string list as the second field. A null list is sent as an empty list rather than
	 * being omitted.
	 */
	public static byte[] __packModifyUsersExemptedFromApprove(long companyId, ArrayList<String> userIds)
	{

		PackBuffer pack = new PackBuffer();
		// The 4 covers the count byte, the companyId tag, the list tag and the element-type tag.
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( userIds==null )
		{
			// A null list still writes a one-byte zero element count.
			size++;
		}
		else
		{
			// Otherwise the count is written with putInt, so its size comes from sizeInt rather
			// than a fixed byte.
			size += PackBuffer.sizeInt(userIds.size());
			for ( int i=0; i<userIds.size(); i++ )
			{
				size += PackBuffer.sizeString(userIds.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		// Tag 4 marks a list, and the next byte names the element type, 3 for strings here.
		pack.putByte((byte)4 );
		if ( userIds==null )
		{
			// This is the same element tag as the non-null branch, so a reader sees a string list
			// with no entries.
			pack.putByte((byte)3 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)3 );
			pack.putInt( userIds.size() );
			for ( int i=0; i<userIds.size(); i++ )
			{
				pack.putString( userIds.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packNoticeAdmin(long companyId, String meetingId, String roomId)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeString(meetingId) + PackBuffer.sizeString(roomId) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)3 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)3 );
		pack.putString( meetingId );
		pack.putByte((byte)3 );
		pack.putString( roomId );

		return data;

	}

	public static byte[] __packNoticeAdmin2AddRoom(long companyId, String roomId)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + PackBuffer.sizeString(roomId) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)3 );
		pack.putString( roomId );

		return data;

	}

	public static byte[] __packSelectMeetingRoom(long companyId, long minTime, long maxTime, MeetingRoomExtraFilter filter)
	{

		// the filter field is only sent when a filter is given
		byte fieldNum;
		if ( filter==null )
		{
			fieldNum = (byte)3;
		}
		else
		{
			fieldNum = (byte)4;
		}

		PackBuffer pack = new PackBuffer();
		// filter.size() is only evaluated when a filter is present, because the ternary skips that
		// branch when fieldNum is 3.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeLong(minTime) + PackBuffer.sizeLong(maxTime) + ( fieldNum==(byte)3 ?0 :1 + filter.size() ) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)fieldNum );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( minTime );
		pack.putByte((byte)2 );
		pack.putLong( maxTime );
		if ( fieldNum!=(byte)3 )
		{
			// The filter goes out under tag 6 and writes its own contents through packData.
			pack.putByte((byte)6 );
			filter.packData( pack );
		}

		return data;

	}

	public static byte[] __packSendInvitation(long companyId, long invitationId)
	{

		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + PackBuffer.sizeLong(invitationId) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( invitationId );

		return data;

	}

	/**
	 * Same layout as the user-id list, but with long elements tagged 2. A null list goes out as a
	 * zero-length list. The other sort-info packers repeat this layout.
	 */
	public static byte[] __packSetDJMeetingTypeSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				// Each element is sized on its own value, so the total depends on the values, not
				// only on how many there are.
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingPrioritySortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingRoomDeviceSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingRoomSubordinateSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingRoomTypeSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingTypeSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	/**
	 * Returns the transport retcode if it is non-zero, otherwise the status read from the body.
	 * The holders are filled only as far as parsing gets.
	 */
	public static int __unpackAddDJMeetingType(ResponseNode _resp, LongHolder companyId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		// A transport-level failure is passed straight through without touching the body or the
		// holders.
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			// The body starts with an int status, which is read before any field.
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			// theReturn is still 0 here, so a body too short for the status always yields -90006.
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			// At least two fields are required. A response with more is accepted, and the extra
			// fields are left unread.
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			// The tags checked match those the packers write: 2 ahead of integers, 3 ahead of
			// strings.
			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			// Holders are set in order, so if the string field fails afterwards, companyId keeps
			// the value already read.
			companyId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			// A non-zero status from the body takes precedence over the parse failure. Only a zero
			// status is replaced by -90006.
			return (theReturn!=0?theReturn:-90006);
		}

		// The status is returned even when non-zero, with the holders already filled from the
		// fields.
		return theReturn;
	}

	/**
	 * Same layout as __unpackAddDJMeetingType: status, then a long and a string.
	 */
	public static int __unpackAddMeetingPriority(ResponseNode _resp, LongHolder orgId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Status followed by a single long field.
	 */
	public static int __unpackAddMeetingRoom(ResponseNode _resp, LongHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			// Only one field, the id, is required here.
			if ( pack.getByte() < 1 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getLong() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	public static int __unpackAddMeetingRoomDevice(ResponseNode _resp, LongHolder orgId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	public static int __unpackAddMeetingRoomSubordinate(ResponseNode _resp, LongHolder orgId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	public static int __unpackAddMeetingRoomType(ResponseNode _resp, LongHolder companyId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			companyId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	public static int __unpackAddMeetingType(ResponseNode _resp, LongHolder companyId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			companyId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Same single-long layout as __unpackAddMeetingRoom.
	 */
	public static int __unpackBookMeetingRoom(ResponseNode _resp, LongHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 1 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getLong() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

}
