package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupMsgUnreadInfo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;
import com.belrebex.protocol.msgstruct.DisplayMessage;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Client for the GroupChat service.
 * Optional trailing fields that hold their default value are left out of a request;
 * the leading field count byte tells the server how many fields follow.
 */
public class GroupChatClient extends AaceInvoker {

	//** 打包接口 *///
	public static byte[] __packAckReadMsg(
		ArrayList<AckGroupMsg> msgs
	) {
		// Builds the ackReadMsg request: a field count of 1 followed by the msgs list. The size is
		// counted first because the buffer is a fixed array of exactly __size bytes. Every byte
		// written below must be counted here, in the same branches. Otherwise the writes will not
		// fit, or the array keeps unused zero bytes at its end.
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// 3 bytes cover the field count, the list tag and the element type byte that come before
		// the list data.
		__size += 3;			// msgs
		// A null list costs one byte. It is written as a single zero byte where the element count
		// would go, so null and an empty list are encoded differently.
		if ( msgs == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(msgs.size());
		for ( int __l = 0; __l < msgs.size(); ++__l )
		{	AckGroupMsg __msgs = msgs.get(__l);
		// Each element reports its own packed size. That size must agree with what its packData
		// writes below.
		__size += __msgs.size();
		}
		}
		// The array is allocated only after the full count, so it never needs to grow.
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		// This file writes 4 before every list. The byte after it gives the element type: 6 for
		// structures packed with packData, 3 for strings, 2 for longs.
		bao.writeByte((byte)4);
		bao.writeByte((byte)6);	  // element type
		if ( msgs == null )
		bao.writeByte((byte)0);  // msgs
		else 
		{
			// The element count comes before the elements, so a reader can size its list before
			// reading them.
			bao.writeInt(msgs.size());
			for ( int __i = 0; __i < msgs.size(); ++__i )
			{
				AckGroupMsg msgs_u = msgs.get(__i);
				msgs_u.packData(bao);  // msgs
			}
		}

		return pack;
	}


	/**
	 * Builds the addMembers request. addMembers always goes out, even when null. Only blacklist
	 * can be left off.
	 */
	public static byte[] __packAddMembers(
		long gid,
		ArrayList<GroupUser> addMembers,
		ArrayList<String> blacklist
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// blacklist is the only optional field. A null list drops it and sends 2 fields. An empty
		// list is still sent as 3 fields, with its tag, element type and a zero count.
		if ( blacklist == null ) type = (byte)2;
		else type = (byte)3;
		// The first field costs 2 bytes: the field count and its tag. Each later field costs 1 for
		// its tag, and lists cost 1 more for the element type.
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// addMembers
		if ( addMembers == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(addMembers.size());
		for ( int __l = 0; __l < addMembers.size(); ++__l )
		{	GroupUser __addMembers = addMembers.get(__l);
		__size += __addMembers.size();
		}
		}
		// The size and write passes test the same type value, so a change to one branch has to be
		// made in both.
		if ( type != 2 )
		{
			__size += 2;			// blacklist
			if ( blacklist == null )
			__size += 1;
			else 
			{
				__size += PackBuffer.sizeOfInt(blacklist.size());
			for ( int __m = 0; __m < blacklist.size(); ++__m )
			{	String __blacklist = blacklist.get(__m);
			__size += PackBuffer.sizeOfString(__blacklist);
			}
			}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)4);   // addMembers 2
		bao.writeByte((byte)6);	  // element type
		if ( addMembers == null )
		bao.writeByte((byte)0);  // addMembers
		else 
		{
			bao.writeInt(addMembers.size());
			for ( int __i = 0; __i < addMembers.size(); ++__i )
			{
				GroupUser addMembers_u = addMembers.get(__i);
				addMembers_u.packData(bao);  // addMembers
			}
		}
		if ( type != 2 )
		{
			bao.writeByte((byte)4);   // blacklist
			bao.writeByte((byte)3);
			if ( blacklist == null )
			bao.writeByte((byte)0);  // blacklist
			else 
			{
				bao.writeInt(blacklist.size());
				for ( int __k = 0; __k < blacklist.size(); ++__k )
				{
					String blacklist_u = blacklist.get(__k);
					bao.writeString(blacklist_u);  // blacklist
				}
			}
		}

		return pack;
	}


	/**
	 * Builds the checkGroup4Org request. Both longs are always sent, so the field count is fixed
	 * at 2.
	 */
	public static byte[] __packCheckGroup4Org(
		long groupId,
		long orgId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// orgId
		__size += PackBuffer.sizeOfLong(orgId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // orgId 2
		bao.writeLong(orgId);  // orgId

		return pack;
	}


	public static byte[] __packCheckJoinApply(
		long groupId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId

		return pack;
	}


	/**
	 * Builds the clearGroupUnreadMsgCount request. msgId is the only optional field and uses 0 as
	 * its default.
	 */
	public static byte[] __packClearGroupUnreadMsgCount(
		long groupId,
		long msgId
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// A msgId of 0 leaves msgId off and sends one field. Any other value, negative ones
		// included, sends two.
		if ( msgId == 0 ) type = (byte)1;
		else type = (byte)2;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		if ( type != 1 )
		{
			__size += 1;			// msgId
			__size += PackBuffer.sizeOfLong(msgId);
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		if ( type != 1 )
		{
			bao.writeByte((byte)2);   // msgId 2
			bao.writeLong(msgId);  // msgId
		}

		return pack;
	}


	public static byte[] __packCloseCloudDisk(
		long gid
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid

		return pack;
	}


	public static byte[] __packCreateGroup(
		String name,
		ArrayList<GroupUser> memberPhones,
		int userShowOrder,
		ArrayList<String> blacklist,
		long orgId
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// The field count is set by the last optional field that holds a non-default value. A
		// later field being present forces every earlier one onto the wire as well. Example: orgId
		// 7 with userShowOrder 0 and blacklist null sends 5 fields. userShowOrder goes out as 0
		// and blacklist as a null list.
		if ( orgId != 0 ) type = (byte)5;
		else if ( blacklist != null ) type = (byte)4;
		else if ( userShowOrder != 0 ) type = (byte)3;
		else type = (byte)2;
		// name and memberPhones are always sent. A null memberPhones still takes its tag, element
		// type and zero byte.
		__size += 2;			// name
		__size += PackBuffer.sizeOfString(name);
		__size += 2;			// memberPhones
		if ( memberPhones == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(memberPhones.size());
		for ( int __m = 0; __m < memberPhones.size(); ++__m )
		{	GroupUser __memberPhones = memberPhones.get(__m);
		__size += __memberPhones.size();
		}
		}
		// The nested tests follow the field count. Type 2 writes no optional field, 3 adds
		// userShowOrder, 4 adds blacklist and 5 adds orgId. The write section below must use the
		// same nesting, or the size no longer matches.
		if ( type != 2 )
		{
			__size += 1;			// userShowOrder
			__size += PackBuffer.sizeOfInt(userShowOrder);
		if ( type != 3 )
		{
			__size += 2;			// blacklist
			if ( blacklist == null )
			__size += 1;
			else 
			{
				__size += PackBuffer.sizeOfInt(blacklist.size());
			for ( int __n = 0; __n < blacklist.size(); ++__n )
			{	String __blacklist = blacklist.get(__n);
			__size += PackBuffer.sizeOfString(__blacklist);
			}
			}
			if ( type != 4 )
			{
				__size += 1;			// orgId
				__size += PackBuffer.sizeOfLong(orgId);
			}
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		// This file writes 3 before every string field.
		bao.writeByte((byte)3);
		bao.writeString(name);  // name
		bao.writeByte((byte)4);   // memberPhones 2
		bao.writeByte((byte)6);	  // element type
		if ( memberPhones == null )
		bao.writeByte((byte)0);  // memberPhones
		else 
		{
			bao.writeInt(memberPhones.size());
			for ( int __o = 0; __o < memberPhones.size(); ++__o )
			{
				GroupUser memberPhones_u = memberPhones.get(__o);
				memberPhones_u.packData(bao);  // memberPhones
			}
		}
		if ( type != 2 )
		{
			// The same tag, 2, precedes every int and every long field. The value that follows
			// decides which write is used.
			bao.writeByte((byte)2);   // userShowOrder 3
			bao.writeInt(userShowOrder);  // userShowOrder
		if ( type != 3 )
		{
			bao.writeByte((byte)4);   // blacklist 4
			bao.writeByte((byte)3);
			if ( blacklist == null )
			bao.writeByte((byte)0);  // blacklist
			else 
			{
				bao.writeInt(blacklist.size());
				for ( int __p = 0; __p < blacklist.size(); ++__p )
				{
					String blacklist_u = blacklist.get(__p);
					bao.writeString(blacklist_u);  // blacklist
				}
			}
			if ( type != 4 )
			{
				bao.writeByte((byte)2);   // orgId 5
				bao.writeLong(orgId);  // orgId
			}
		}
		}

		return pack;
	}


	public static byte[] __packDelJoinApply(
		long groupId,
		String fphoneNumber
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// fphoneNumber
		__size += PackBuffer.sizeOfString(fphoneNumber);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // fphoneNumber 2
		bao.writeString(fphoneNumber);  // fphoneNumber

		return pack;
	}


	public static byte[] __packDestroyGroup(
		long gid
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid

		return pack;
	}


	/**
	 * Builds the gagGroupMember request. All three fields are always sent, and a null memberPhones
	 * goes out as a zero byte.
	 */
	public static byte[] __packGagGroupMember(
		long gid,
		ArrayList<String> memberPhones,
		boolean isGag
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// memberPhones
		if ( memberPhones == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(memberPhones.size());
		for ( int __q = 0; __q < memberPhones.size(); ++__q )
		{	String __memberPhones = memberPhones.get(__q);
		__size += PackBuffer.sizeOfString(__memberPhones);
		}
		}
		// A boolean costs 2 bytes: its tag and one value byte. No size function is called for it.
		__size += 2;			// isGag
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)3);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)4);   // memberPhones 2
		// Element type 3 marks a list of strings, each written with writeString.
		bao.writeByte((byte)3);	  // element type
		if ( memberPhones == null )
		bao.writeByte((byte)0);
		else 
		{
			bao.writeInt(memberPhones.size());
			for ( int __r = 0; __r < memberPhones.size(); ++__r )
			{
				String memberPhones_u = memberPhones.get(__r);
				bao.writeString(memberPhones_u);  // memberPhones
			}
		}
		bao.writeByte((byte)1);   // isGag 3
		bao.writeBoolean(isGag);  // isGag

		return pack;
	}


	/**
	 * Builds the getEmojiRecord request. All three fields are fixed, with messageUuid as a string
	 * between two longs.
	 */
	public static byte[] __packGetEmojiRecord(
		long groupId,
		String messageUuid,
		long msgId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// messageUuid
		__size += PackBuffer.sizeOfString(messageUuid);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)3);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // messageUuid 2
		bao.writeString(messageUuid);  // messageUuid
		bao.writeByte((byte)2);   // msgId 3
		bao.writeLong(msgId);  // msgId

		return pack;
	}


	/**
	 * Builds the getEmojiRecordDesc request. All four fields are always sent, limit included.
	 */
	public static byte[] __packGetEmojiRecordDesc(
		long groupId,
		String emoji,
		long msgId,
		int limit
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// emoji
		__size += PackBuffer.sizeOfString(emoji);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		__size += 1;			// limit
		__size += PackBuffer.sizeOfInt(limit);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)4);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // emoji 2
		bao.writeString(emoji);  // emoji
		bao.writeByte((byte)2);   // msgId 3
		bao.writeLong(msgId);  // msgId
		bao.writeByte((byte)2);   // limit 4
		bao.writeInt(limit);  // limit

		return pack;
	}


	/**
	 * Builds the getGroupBaseInfo request. Unlike the list fields elsewhere, blacklist here is a
	 * single string.
	 */
	public static byte[] __packGetGroupBaseInfo(
		long gid,
		String mobile,
		String blacklist,
		int start
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// start 0 is dropped and 3 fields are sent. Any other start is added as the fourth. mobile
		// and blacklist are always sent, whatever their value.
		if ( start == 0 ) type = (byte)3;
		else type = (byte)4;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// mobile
		__size += PackBuffer.sizeOfString(mobile);
		__size += 1;			// blacklist
		__size += PackBuffer.sizeOfString(blacklist);
		if ( type != 3 )
		{
			__size += 1;			// start
			__size += PackBuffer.sizeOfInt(start);
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // mobile 2
		bao.writeString(mobile);  // mobile
		bao.writeByte((byte)3);   // blacklist 3
		bao.writeString(blacklist);  // blacklist
		if ( type != 3 )
		{
			bao.writeByte((byte)2);   // start 4
			bao.writeInt(start);  // start
		}

		return pack;
	}


	public static byte[] __packGetGroupInfo(
		long groupId,
		long msgId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // msgId 2
		bao.writeLong(msgId);  // msgId

		return pack;
	}


	/**
	 * Builds the getGroupMembersBatch request. Unlike createGroup and getJoinedGroups,
	 * userShowOrder is always sent here, 0 included.
	 */
	public static byte[] __packGetGroupMembersBatch(
		long gid,
		String blackList,
		int records,
		int userShowOrder
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// blackList
		__size += PackBuffer.sizeOfString(blackList);
		__size += 1;			// records
		__size += PackBuffer.sizeOfInt(records);
		__size += 1;			// userShowOrder
		__size += PackBuffer.sizeOfInt(userShowOrder);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)4);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // blackList 2
		bao.writeString(blackList);  // blackList
		bao.writeByte((byte)2);   // records 3
		bao.writeInt(records);  // records
		bao.writeByte((byte)2);   // userShowOrder 4
		bao.writeInt(userShowOrder);  // userShowOrder

		return pack;
	}


	/**
	 * Builds the getGroupMsg request. The first six fields are fixed, and blackList is the only
	 * optional one.
	 */
	public static byte[] __packGetGroupMsg(
		long groupId,
		long beginMsgId,
		int records,
		boolean isUpdate,
		boolean isAt,
		boolean isSafe,
		String blackList
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// Only an exactly empty blackList drops the seventh field. A null blackList is not equal
		// to "", so it is still counted and written.
		if ( "".equals(blackList) ) type = (byte)6;
		else type = (byte)7;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// beginMsgId
		__size += PackBuffer.sizeOfLong(beginMsgId);
		__size += 1;			// records
		__size += PackBuffer.sizeOfInt(records);
		// The three booleans add 2 bytes each, 6 in all. They are always sent; none of them is
		// optional.
		__size += 2;			// isUpdate
		__size += 2;			// isAt
		__size += 2;			// isSafe
		if ( type != 6 )
		{
			__size += 1;			// blackList
			__size += PackBuffer.sizeOfString(blackList);
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // beginMsgId 2
		bao.writeLong(beginMsgId);  // beginMsgId
		bao.writeByte((byte)2);   // records 3
		bao.writeInt(records);  // records
		bao.writeByte((byte)1);   // isUpdate 4
		bao.writeBoolean(isUpdate);  // isUpdate
		bao.writeByte((byte)1);   // isAt 5
		bao.writeBoolean(isAt);  // isAt
		bao.writeByte((byte)1);   // isSafe 6
		bao.writeBoolean(isSafe);  // isSafe
		if ( type != 6 )
		{
			bao.writeByte((byte)3);   // blackList 7
			bao.writeString(blackList);  // blackList
		}

		return pack;
	}


	public static byte[] __packGetGroupMsgUnreadInfo(
		long gid,
		long msgId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)2);   // msgId 2
		bao.writeLong(msgId);  // msgId

		return pack;
	}


	public static byte[] __packGetGroupMsgUnreadList(
		long gid,
		long msgId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)2);   // msgId 2
		bao.writeLong(msgId);  // msgId

		return pack;
	}


	/**
	 * Takes no parameters, so the request is just a field count of zero, and no PackBuffer is
	 * needed.
	 */
	public static byte[] __packGetGroupUnreadMsgCount(
	) {
		// field count 0
		return new byte[]{0};
	}


	/**
	 * Builds the getGroupsBaseInfo request: a list of longs, then start. start is always sent,
	 * even when 0.
	 */
	public static byte[] __packGetGroupsBaseInfo(
		ArrayList<Long> groupIds,
		int start
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 3;			// groupIds
		if ( groupIds == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(groupIds.size());
		for ( int __s = 0; __s < groupIds.size(); ++__s )
		{	long __groupIds = groupIds.get(__s);
		__size += PackBuffer.sizeOfLong(__groupIds);
		}
		}
		__size += 1;			// start
		__size += PackBuffer.sizeOfInt(start);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)4);
		// Element type 2 marks a list of longs, each written with writeLong.
		bao.writeByte((byte)2);	  // element type
		if ( groupIds == null )
		bao.writeByte((byte)0);
		else 
		{
			bao.writeInt(groupIds.size());
			for ( int __t = 0; __t < groupIds.size(); ++__t )
			{
				long groupIds_u = groupIds.get(__t);
				bao.writeLong(groupIds_u);  // groupIds
			}
		}
		bao.writeByte((byte)2);   // start 2
		bao.writeInt(start);  // start

		return pack;
	}


	/**
	 * Builds the getJoinedGroups request. Here records and userShowOrder are optional and treat 0
	 * as their default.
	 */
	public static byte[] __packGetJoinedGroups(
		long msgId,
		int records,
		int userShowOrder
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// userShowOrder being non-zero forces records onto the wire even when records is 0.
		// Example: msgId 5, records 0, userShowOrder 1 sends 3 fields. records alone non-zero
		// sends 2, and both zero send only msgId.
		if ( userShowOrder != 0 ) type = (byte)3;
		else if ( records != 0 ) type = (byte)2;
		else type = (byte)1;
		__size += 2;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		if ( type != 1 )
		{
			__size += 1;			// records
			__size += PackBuffer.sizeOfInt(records);
		if ( type != 2 )
		{
			__size += 1;			// userShowOrder
			__size += PackBuffer.sizeOfInt(userShowOrder);
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(msgId);  // msgId
		if ( type != 1 )
		{
			bao.writeByte((byte)2);   // records 2
			bao.writeInt(records);  // records
		if ( type != 2 )
		{
			bao.writeByte((byte)2);   // userShowOrder 3
			bao.writeInt(userShowOrder);  // userShowOrder
		}
		}

		return pack;
	}


	/**
	 * Builds the getMsg request: groupId, beginMsgId and records, plus an optional blackList.
	 */
	public static byte[] __packGetMsg(
		long groupId,
		long beginMsgId,
		int records,
		String blackList
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// An empty blackList sends 3 fields. Anything else, null included, adds blackList as the
		// fourth.
		if ( "".equals(blackList) ) type = (byte)3;
		else type = (byte)4;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// beginMsgId
		__size += PackBuffer.sizeOfLong(beginMsgId);
		__size += 1;			// records
		__size += PackBuffer.sizeOfInt(records);
		if ( type != 3 )
		{
			__size += 1;			// blackList
			__size += PackBuffer.sizeOfString(blackList);
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // beginMsgId 2
		bao.writeLong(beginMsgId);  // beginMsgId
		bao.writeByte((byte)2);   // records 3
		bao.writeInt(records);  // records
		if ( type != 3 )
		{
			bao.writeByte((byte)3);   // blackList 4
			bao.writeString(blackList);  // blackList
		}

		return pack;
	}


	/**
	 * Builds the getMsgByDesc request. msgType uses -1 as its default, not 0, so 0 is a real value
	 * and is always sent.
	 */
	public static byte[] __packGetMsgByDesc(
		long groupId,
		long beginMsgId,
		int records,
		int msgType,
		String uuid
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// A uuid that is not exactly "" selects all five fields, and then msgType is written even
		// when it is -1. A null uuid is not equal to "", so it also selects five fields. Only
		// msgType -1 with uuid "" gives three fields.
		if ( !"".equals(uuid) ) type = (byte)5;
		else if ( msgType != -1 ) type = (byte)4;
		else type = (byte)3;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// beginMsgId
		__size += PackBuffer.sizeOfLong(beginMsgId);
		__size += 1;			// records
		__size += PackBuffer.sizeOfInt(records);
		if ( type != 3 )
		{
			__size += 1;			// msgType
			__size += PackBuffer.sizeOfInt(msgType);
		if ( type != 4 )
		{
			__size += 1;			// uuid
			__size += PackBuffer.sizeOfString(uuid);
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // beginMsgId 2
		bao.writeLong(beginMsgId);  // beginMsgId
		bao.writeByte((byte)2);   // records 3
		bao.writeInt(records);  // records
		if ( type != 3 )
		{
			bao.writeByte((byte)2);   // msgType 4
			bao.writeInt(msgType);  // msgType
		if ( type != 4 )
		{
			bao.writeByte((byte)3);   // uuid 5
			bao.writeString(uuid);  // uuid
		}
		}

		return pack;
	}


	/**
	 * Builds the getMsgByType request. The three optional fields nest, so each one can only appear
	 * when all the fields before it do.
	 */
	public static byte[] __packGetMsgByType(
		long groupId,
		long beginMsgId,
		int records,
		int msgType,
		int subType,
		String blackList
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// Fields drop from the end only while each holds its default: blackList "", subType -1,
		// msgType -1. Example: blackList "", subType 3, msgType -1 sends 5 fields, with msgType
		// written as -1.
		if ( !"".equals(blackList) ) type = (byte)6;
		else if ( subType != -1 ) type = (byte)5;
		else if ( msgType != -1 ) type = (byte)4;
		else type = (byte)3;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// beginMsgId
		__size += PackBuffer.sizeOfLong(beginMsgId);
		__size += 1;			// records
		__size += PackBuffer.sizeOfInt(records);
		if ( type != 3 )
		{
			__size += 1;			// msgType
			__size += PackBuffer.sizeOfInt(msgType);
		if ( type != 4 )
		{
			__size += 1;			// subType
			__size += PackBuffer.sizeOfInt(subType);
		if ( type != 5 )
		{
			__size += 1;			// blackList
			__size += PackBuffer.sizeOfString(blackList);
		}
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // beginMsgId 2
		bao.writeLong(beginMsgId);  // beginMsgId
		bao.writeByte((byte)2);   // records 3
		bao.writeInt(records);  // records
		if ( type != 3 )
		{
			bao.writeByte((byte)2);   // msgType 4
			bao.writeInt(msgType);  // msgType
		if ( type != 4 )
		{
			bao.writeByte((byte)2);   // subType 5
			bao.writeInt(subType);  // subType
		if ( type != 5 )
		{
			bao.writeByte((byte)3);   // blackList 6
			bao.writeString(blackList);  // blackList
		}
		}
		}

		return pack;
	}


	/**
	 * The same single zero byte as the other requests that take no parameters.
	 */
	public static byte[] __packGetUnreadMsgCount(
	) {
		// field count 0
		return new byte[]{0};
	}


	/**
	 * Builds the getUserGagGroups request. It has the same shape as the groupIds list in
	 * getGroupsBaseInfo, but without a second field.
	 */
	public static byte[] __packGetUserGagGroups(
		ArrayList<Long> uids
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 3;			// uids
		if ( uids == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(uids.size());
		for ( int __u = 0; __u < uids.size(); ++__u )
		{	long __uids = uids.get(__u);
		__size += PackBuffer.sizeOfLong(__uids);
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)4);
		bao.writeByte((byte)2);	  // element type
		if ( uids == null )
		bao.writeByte((byte)0);
		else 
		{
			bao.writeInt(uids.size());
			for ( int __v = 0; __v < uids.size(); ++__v )
			{
				long uids_u = uids.get(__v);
				bao.writeLong(uids_u);  // uids
			}
		}

		return pack;
	}


	/**
	 * Request with no fields: a single zero byte.
	 */
	public static byte[] __packGetUserGroupMutes(
	) {
		// field count 0
		return new byte[]{0};
	}


	/**
	 * Request with no fields: a single zero byte.
	 */
	public static byte[] __packGetUserJoinControl(
	) {
		// field count 0
		return new byte[]{0};
	}


	/**
	 * Request with no fields: a single zero byte.
	 */
	public static byte[] __packGetUserOfflineUnreadData(
	) {
		// field count 0
		return new byte[]{0};
	}


	/**
	 * Builds the joinGroup request. All four fields are always sent. data is a string here, not a
	 * byte array.
	 */
	public static byte[] __packJoinGroup(
		long gid,
		String mobile,
		String nickName,
		String data
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// mobile
		__size += PackBuffer.sizeOfString(mobile);
		__size += 1;			// nickName
		__size += PackBuffer.sizeOfString(nickName);
		__size += 1;			// data
		__size += PackBuffer.sizeOfString(data);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)4);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // mobile 2
		bao.writeString(mobile);  // mobile
		bao.writeByte((byte)3);   // nickName 3
		bao.writeString(nickName);  // nickName
		bao.writeByte((byte)3);   // data 4
		bao.writeString(data);  // data

		return pack;
	}


	public static byte[] __packKickoutMember(
		long gid,
		String mobile
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// mobile
		__size += PackBuffer.sizeOfString(mobile);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // mobile 2
		bao.writeString(mobile);  // mobile

		return pack;
	}


	/**
	 * Builds the kickoutMembers request. Both fields are always sent, and memberPhone is a list of
	 * strings.
	 */
	public static byte[] __packKickoutMembers(
		long gid,
		ArrayList<String> memberPhone
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// memberPhone
		if ( memberPhone == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(memberPhone.size());
		for ( int __x = 0; __x < memberPhone.size(); ++__x )
		{	String __memberPhone = memberPhone.get(__x);
		__size += PackBuffer.sizeOfString(__memberPhone);
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)4);   // memberPhone 2
		bao.writeByte((byte)3);	  // element type
		if ( memberPhone == null )
		bao.writeByte((byte)0);
		else 
		{
			bao.writeInt(memberPhone.size());
			for ( int __w = 0; __w < memberPhone.size(); ++__w )
			{
				String memberPhone_u = memberPhone.get(__w);
				bao.writeString(memberPhone_u);  // memberPhone
			}
		}

		return pack;
	}


	public static byte[] __packModifyGroupAt(
		long gid,
		boolean at
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// at
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // at 2
		bao.writeBoolean(at);  // at

		return pack;
	}


	public static byte[] __packModifyGroupBackMask(
		long gid,
		boolean mask
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// mask
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // mask 2
		bao.writeBoolean(mask);  // mask

		return pack;
	}


	public static byte[] __packModifyGroupBida(
		long gid,
		boolean bida
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// bida
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // bida 2
		bao.writeBoolean(bida);  // bida

		return pack;
	}


	public static byte[] __packModifyGroupCreator(
		long gid,
		String mobile
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// mobile
		__size += PackBuffer.sizeOfString(mobile);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // mobile 2
		bao.writeString(mobile);  // mobile

		return pack;
	}


	public static byte[] __packModifyGroupFeedback(
		long gid,
		boolean allow
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// allow
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // allow 2
		bao.writeBoolean(allow);  // allow

		return pack;
	}


	public static byte[] __packModifyGroupJoinAuth(
		long gid,
		boolean joinAuth
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// joinAuth
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // joinAuth 2
		bao.writeBoolean(joinAuth);  // joinAuth

		return pack;
	}


	public static byte[] __packModifyGroupJoinOnlyAdmin(
		long gid,
		boolean onlyAdmin
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// onlyAdmin
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // onlyAdmin 2
		bao.writeBoolean(onlyAdmin);  // onlyAdmin

		return pack;
	}


	public static byte[] __packModifyGroupName(
		long gid,
		String name
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// name
		__size += PackBuffer.sizeOfString(name);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // name 2
		bao.writeString(name);  // name

		return pack;
	}


	public static byte[] __packModifyGroupNotice(
		long gid,
		String notice
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// notice
		__size += PackBuffer.sizeOfString(notice);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)3);   // notice 2
		bao.writeString(notice);  // notice

		return pack;
	}


	/**
	 * Builds the modifyGroupType request. All four fields are always sent, and a null memberList
	 * is written as a zero byte.
	 */
	public static byte[] __packModifyGroupType(
		long gid,
		int groupType,
		long orgId,
		ArrayList<String> memberList
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// groupType
		__size += PackBuffer.sizeOfInt(groupType);
		__size += 1;			// orgId
		__size += PackBuffer.sizeOfLong(orgId);
		__size += 2;			// memberList
		if ( memberList == null )
		__size += 1;
		else 
		{
			__size += PackBuffer.sizeOfInt(memberList.size());
		for ( int __y = 0; __y < memberList.size(); ++__y )
		{	String __memberList = memberList.get(__y);
		__size += PackBuffer.sizeOfString(__memberList);
		}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)4);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)2);   // groupType 2
		bao.writeInt(groupType);  // groupType
		bao.writeByte((byte)2);   // orgId 3
		bao.writeLong(orgId);  // orgId
		bao.writeByte((byte)4);   // memberList 4
		bao.writeByte((byte)3);	  // element type
		if ( memberList == null )
		bao.writeByte((byte)0);
		else 
		{
			bao.writeInt(memberList.size());
			for ( int __z = 0; __z < memberList.size(); ++__z )
			{
				String memberList_u = memberList.get(__z);
				bao.writeString(memberList_u);  // memberList
			}
		}

		return pack;
	}


	public static byte[] __packModifyNick(
		long groupId,
		String nick
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// nick
		__size += PackBuffer.sizeOfString(nick);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // nick 2
		bao.writeString(nick);  // nick

		return pack;
	}


	public static byte[] __packModifyOthrerNick(
		long groupId,
		String mobile,
		String nick
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// mobile
		__size += PackBuffer.sizeOfString(mobile);
		__size += 1;			// nick
		__size += PackBuffer.sizeOfString(nick);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)3);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // mobile 2
		bao.writeString(mobile);  // mobile
		bao.writeByte((byte)3);   // nick 3
		bao.writeString(nick);  // nick

		return pack;
	}


	public static byte[] __packModifyUserShowOrder(
		long gid,
		boolean order
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// order
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // order 2
		bao.writeBoolean(order);  // order

		return pack;
	}


	/**
	 * Builds the notifyMsg body. msg is a byte array and is counted with sizeOfBytes, not as a
	 * string.
	 */
	public static byte[] __packNotifyMsg(
		long groupId,
		String fromPhone,
		int msgType,
		byte[] msg,
		boolean isAt,
		long sendTime,
		long msgId,
		boolean needContent
	) {
		byte type;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// needContent is left off only when false, giving 7 fields. True adds it as the eighth.
		// Every other field is always sent.
		if ( !needContent ) type = (byte)7;
		else type = (byte)8;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// fromPhone
		__size += PackBuffer.sizeOfString(fromPhone);
		__size += 1;			// msgType
		__size += PackBuffer.sizeOfInt(msgType);
		// msg costs its tag plus sizeOfBytes(msg).
		__size += 1;			// msg
		__size += PackBuffer.sizeOfBytes(msg);
		__size += 2;			// isAt
		__size += 1;			// sendTime
		__size += PackBuffer.sizeOfLong(sendTime);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		if ( type != 7 )
		{
			__size += 2;			// needContent
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // fromPhone 2
		bao.writeString(fromPhone);  // fromPhone
		bao.writeByte((byte)2);   // msgType 3
		bao.writeInt(msgType);  // msgType
		bao.writeByte((byte)8);   // msg 4
		bao.writeBytes(msg);  // msg
		bao.writeByte((byte)1);   // isAt 5
		bao.writeBoolean(isAt);  // isAt
		bao.writeByte((byte)2);   // sendTime 6
		bao.writeLong(sendTime);  // sendTime
		bao.writeByte((byte)2);   // msgId 7
		bao.writeLong(msgId);  // msgId
		if ( type != 7 )
		{
			bao.writeByte((byte)1);   // needContent 8
			bao.writeBoolean(needContent);  // needContent
		}

		return pack;
	}


	public static byte[] __packOpenCloudDisk(
		long gid
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid

		return pack;
	}


	public static byte[] __packPassJoinApply(
		long groupId,
		String fphoneNumber
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// fphoneNumber
		__size += PackBuffer.sizeOfString(fphoneNumber);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // fphoneNumber 2
		bao.writeString(fphoneNumber);  // fphoneNumber

		return pack;
	}


	public static byte[] __packPassJoinInvite(
		long groupId,
		String fphone
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// fphone
		__size += PackBuffer.sizeOfString(fphone);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // fphone 2
		bao.writeString(fphone);  // fphone

		return pack;
	}


	public static byte[] __packQuitGroup(
		long gid
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid

		return pack;
	}


	/**
	 * Builds the sendMsg request. data is a byte array, and the last two fields are optional.
	 */
	public static byte[] __packSendMsg(
		long gid,
		int type,
		byte[] data,
		boolean isAt,
		boolean sensitiveFilter,
		ArrayList<String> atList
	) {
		// The field count lives in type_ because the name type is already taken by the message
		// type parameter.
		byte type_;
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// atList null with sensitiveFilter false sends 4 fields. atList null with sensitiveFilter
		// true sends 5. Any non-null atList, even an empty one, sends 6, and sensitiveFilter is
		// then written as well, false included.
		if ( atList == null && !sensitiveFilter ) type_ = (byte)4;
		else if ( atList == null ) type_ = (byte)5;
		else type_ = (byte)6;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 1;			// type
		__size += PackBuffer.sizeOfInt(type);
		__size += 1;			// data
		__size += PackBuffer.sizeOfBytes(data);
		// isAt is always sent. A boolean costs 2 bytes here, its tag and one value byte, with no
		// size call.
		__size += 2;			// isAt
		if ( type_ != 4 )
		{
			__size += 2;			// sensitiveFilter
			if ( type_ != 5 )
			{
				__size += 2;			// atList
				if ( atList == null )
				__size += 1;
				else 
				{
					__size += PackBuffer.sizeOfInt(atList.size());
				for ( int __aa = 0; __aa < atList.size(); ++__aa )
				{	String __atList = atList.get(__aa);
				__size += PackBuffer.sizeOfString(__atList);
				}
				}
			}
		}
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte(type_);  // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)2);   // type 2
		bao.writeInt(type);  // type
		// This file writes 8 before byte-array fields. Their size comes from sizeOfBytes.
		bao.writeByte((byte)8);   // data 3
		bao.writeBytes(data);  // data
		bao.writeByte((byte)1);   // isAt 4
		bao.writeBoolean(isAt);  // isAt
		if ( type_ != 4 )
		{
			bao.writeByte((byte)1);   // sensitiveFilter 5
			bao.writeBoolean(sensitiveFilter);  // sensitiveFilter
		// Nested inside the sensitiveFilter block because atList can only be present when the
		// field before it is.
		if ( type_ != 5 )
		{
			bao.writeByte((byte)4);   // atList 6
			bao.writeByte((byte)3);	  // element type
			if ( atList == null )
			bao.writeByte((byte)0);
			else 
			{
				bao.writeInt(atList.size());
				for ( int __bb = 0; __bb < atList.size(); ++__bb )
				{
					String atList_u = atList.get(__bb);
					bao.writeString(atList_u);  // atList
				}
			}
		}
		}

		return pack;
	}


	public static byte[] __packSendMsgVoice(
		long groupId,
		long msgId
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// msgId
		__size += PackBuffer.sizeOfLong(msgId);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)2);   // msgId 2
		bao.writeLong(msgId);  // msgId

		return pack;
	}


	public static byte[] __packSetGroupAvatar(
		long groupId,
		String avatar
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// groupId
		__size += PackBuffer.sizeOfLong(groupId);
		__size += 1;			// avatar
		__size += PackBuffer.sizeOfString(avatar);
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(groupId);  // groupId
		bao.writeByte((byte)3);   // avatar 2
		bao.writeString(avatar);  // avatar

		return pack;
	}


	public static byte[] __packSetGroupMute(
		long gid,
		boolean isGag
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		__size += 2;			// gid
		__size += PackBuffer.sizeOfLong(gid);
		__size += 2;			// isGag
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)2);   // field count
		bao.writeByte((byte)2);
		bao.writeLong(gid);  // gid
		bao.writeByte((byte)1);   // isGag 2
		bao.writeBoolean(isGag);  // isGag

		return pack;
	}


	/**
	 * Builds the setUserJoinControl request. Its only field is a boolean, so the whole body has a
	 * fixed length.
	 */
	public static byte[] __packSetUserJoinControl(
		boolean mode
	) {
		PackBuffer bao = new PackBuffer();
		byte[] pack;
		int __size = 0;
		// 3 bytes: the field count, the boolean tag and the value.
		__size += 3;			// mode
		pack = new byte[__size];
		bao.wrap(pack);
		bao.writeByte((byte)1);   // field count
		bao.writeByte((byte)1);
		bao.writeBoolean(mode);  // mode

		return pack;
	}


	//** 解包接口 *///
	public static int __unpackAckReadMsg(ResponseNode res,
		ArrayList<Long> failMsgIds
	) {
		// The transport return code is checked first. A non-zero code is returned as is, and no
		// output argument is touched.
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			// The body starts with the service status. If even that cannot be read, the call
			// reports -90006 and stops, because nothing after it can be located.
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			// This reply may carry no fields. Then failMsgIds is left as passed and the service
			// status is returned unchanged.
			byte __fieldCount = bai.readFieldCount();
			if ( __fieldCount < 1 ) return status;

			// read failMsgIds
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int failMsgIdsAsize_ = bai.readInt();
			// Counts above 1024*1024*10 (10,485,760) or below zero are rejected before
			// ensureCapacity. This keeps a corrupt count from asking for a huge allocation.
			if ( failMsgIdsAsize_ > 1024*1024*10 || failMsgIdsAsize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			failMsgIds.ensureCapacity(failMsgIdsAsize_);
			for ( int __i = 0; __i < failMsgIdsAsize_; ++__i )
			{
				long failMsgIds_u;
				failMsgIds_u = bai.readLong();
				// Decoded items are appended and the list is not cleared first, so entries the
				// caller already had stay in front.
				failMsgIds.add(new Long(failMsgIds_u));
			}
		}
		catch (PackException e)
		{
			// A decode failure only becomes -90006 when the service reported 0. A non-zero service
			// status is kept. Any items added before the failure stay in the output list.
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the addMembers reply: a status, then a list of phone strings.
	 */
	public static int __unpackAddMembers(ResponseNode res,
		ArrayList<String> phones
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// Like ackReadMsg, a reply with no fields is accepted, and phones is left unchanged.
			if ( __fieldCount < 1 ) return status;

			// read phones
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int phonesasize_ = bai.readInt();
			if ( phonesasize_ > 1024*1024*10 || phonesasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			phones.ensureCapacity(phonesasize_);
			for ( int __i = 0; __i < phonesasize_; ++__i )
			{
				String phones_u;
				phones_u = bai.readString();
				phones.add(phones_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the checkGroup4Org reply into membersInOrg. Each element is a GroupUser read with
	 * unpackData.
	 */
	public static int __unpackCheckGroup4Org(ResponseNode res,
		ArrayList<GroupUser> membersInOrg
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// Here the list is required. A reply with no fields counts as a length error and gives
			// -90006 when the status was 0.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read membersInOrg
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int membersInOrgasize_ = bai.readInt();
			if ( membersInOrgasize_ > 1024*1024*10 || membersInOrgasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			membersInOrg.ensureCapacity(membersInOrgasize_);
			for ( int __i = 0; __i < membersInOrgasize_; ++__i )
			{
				GroupUser membersInOrg_u = new GroupUser();
				membersInOrg_u.unpackData(bai);
				membersInOrg.add(membersInOrg_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the checkJoinApply reply: a long, then a list of JoinGroupApplyInfo.
	 */
	public static int __unpackCheckJoinApply(ResponseNode res,
		LongHolder newApplyNo,
		ArrayList<JoinGroupApplyInfo> applyList
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// Both fields are required. newApplyNo is set before applyList is read, so a failure
			// inside the list still leaves newApplyNo updated.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read newApplyNo
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long newApplyNo_;
			newApplyNo_ = bai.readLong();
			newApplyNo.setValue(newApplyNo_);
			// read applyList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int applyListasize_ = bai.readInt();
			if ( applyListasize_ > 1024*1024*10 || applyListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			applyList.ensureCapacity(applyListasize_);
			for ( int __i = 0; __i < applyListasize_; ++__i )
			{
				JoinGroupApplyInfo applyList_u = new JoinGroupApplyInfo();
				applyList_u.unpackData(bai);
				applyList.add(applyList_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	public static int __unpackClearGroupUnreadMsgCount(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			// This reply has no outputs. Only the status is read, and anything after it in the
			// body is ignored.
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackCloseCloudDisk(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the createGroup reply. id and name are required. blacklst is an optional third
	 * field.
	 */
	public static int __unpackCreateGroup(ResponseNode res,
		LongHolder id,
		StringHolder name,
		ArrayList<String> blacklst
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// Fewer than two fields is a length error. id and name are only set once their own
			// tags match.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read id
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long id_;
			id_ = bai.readLong();
			id.setValue(id_);
			// read name
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)3) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			String name_;
			name_ = bai.readString();
			name.setValue(name_);
			// With only two fields in the reply, id and name are set and blacklst is left as
			// passed.
			if ( __fieldCount < 3 ) return status;

			// read blacklst
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int blacklstasize_ = bai.readInt();
			if ( blacklstasize_ > 1024*1024*10 || blacklstasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			blacklst.ensureCapacity(blacklstasize_);
			for ( int __j = 0; __j < blacklstasize_; ++__j )
			{
				String blacklst_u;
				blacklst_u = bai.readString();
				blacklst.add(blacklst_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the delJoinApply reply into a single long.
	 */
	public static int __unpackDelJoinApply(ResponseNode res,
		LongHolder applyNo
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// applyNo is required. If it is missing or has the wrong tag, the holder keeps its old
			// value.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read applyNo
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long applyNo_;
			applyNo_ = bai.readLong();
			applyNo.setValue(applyNo_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	public static int __unpackDestroyGroup(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackGagGroupMember(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getEmojiRecord reply into a list of EmojiMessageInfo.
	 */
	public static int __unpackGetEmojiRecord(ResponseNode res,
		ArrayList<EmojiMessageInfo> emojiList
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// The emoji list is the one required field. Fewer fields is a length error.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read emojiList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int emojiListasize_ = bai.readInt();
			if ( emojiListasize_ > 1024*1024*10 || emojiListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			emojiList.ensureCapacity(emojiListasize_);
			for ( int __i = 0; __i < emojiListasize_; ++__i )
			{
				EmojiMessageInfo emojiList_u = new EmojiMessageInfo();
				emojiList_u.unpackData(bai);
				emojiList.add(emojiList_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getEmojiRecordDesc reply: a boolean, then the emoji list.
	 */
	public static int __unpackGetEmojiRecordDesc(ResponseNode res,
		BooleanHolder isEnd,
		ArrayList<EmojiMessageInfo> emojiList
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// Here isEnd comes before the list. In getGroupMembersBatch, getGroupMsg and the
			// getMsg replies it comes after, so the read order differs per method.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
			// read emojiList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int emojiListasize_ = bai.readInt();
			if ( emojiListasize_ > 1024*1024*10 || emojiListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			emojiList.ensureCapacity(emojiListasize_);
			for ( int __j = 0; __j < emojiListasize_; ++__j )
			{
				EmojiMessageInfo emojiList_u = new EmojiMessageInfo();
				emojiList_u.unpackData(bai);
				emojiList.add(emojiList_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupBaseInfo reply into one GroupInfo.
	 */
	public static int __unpackGetGroupBaseInfo(ResponseNode res,
		GroupInfo info
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// The single field is a structure. It carries the same tag 6 that lists use as their
			// element type, and it is decoded in place with unpackData.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read info
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)6) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			if ( info == null )
			info = new GroupInfo();
			info.unpackData(bai);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupInfo reply. The fields are read strictly in order: structure, boolean,
	 * list, optional list.
	 */
	public static int __unpackGetGroupInfo(ResponseNode res,
		GroupRenewInfo info,
		BooleanHolder canSpeak,
		ArrayList<GroupUser> glist,
		ArrayList<GroupUser> glast
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// info, canSpeak and glist are required. glast is an optional fourth field.
			if ( __fieldCount < 3 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read info
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)6) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			if ( info == null )
			info = new GroupRenewInfo();
			info.unpackData(bai);
			// read canSpeak
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean canSpeak_;
			canSpeak_ = bai.readBoolean();
			canSpeak.setValue(canSpeak_);
			// read glist
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int glistasize_ = bai.readInt();
			if ( glistasize_ > 1024*1024*10 || glistasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			glist.ensureCapacity(glistasize_);
			for ( int __k = 0; __k < glistasize_; ++__k )
			{
				GroupUser glist_u = new GroupUser();
				glist_u.unpackData(bai);
				glist.add(glist_u);
			}
			// When the reply has only three fields, glast is left as passed.
			if ( __fieldCount < 4 ) return status;

			// read glast
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int glastasize_ = bai.readInt();
			if ( glastasize_ > 1024*1024*10 || glastasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			glast.ensureCapacity(glastasize_);
			for ( int __l = 0; __l < glastasize_; ++__l )
			{
				GroupUser glast_u = new GroupUser();
				glast_u.unpackData(bai);
				glast.add(glast_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupMembersBatch reply.
	 */
	public static int __unpackGetGroupMembersBatch(ResponseNode res,
		ArrayList<GroupUser> members,
		BooleanHolder isEnd
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// members and isEnd are both required. isEnd is set only after every member decoded.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read members
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int membersasize_ = bai.readInt();
			if ( membersasize_ > 1024*1024*10 || membersasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			members.ensureCapacity(membersasize_);
			for ( int __i = 0; __i < membersasize_; ++__i )
			{
				GroupUser members_u = new GroupUser();
				members_u.unpackData(bai);
				members.add(members_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupMsg reply into GroupMsgInfo entries and an end flag.
	 */
	public static int __unpackGetGroupMsg(ResponseNode res,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// msgList and isEnd are both required. A failure inside the list leaves isEnd
			// unchanged.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int msgListasize_ = bai.readInt();
			if ( msgListasize_ > 1024*1024*10 || msgListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			msgList.ensureCapacity(msgListasize_);
			for ( int __i = 0; __i < msgListasize_; ++__i )
			{
				GroupMsgInfo msgList_u = new GroupMsgInfo();
				msgList_u.unpackData(bai);
				msgList.add(msgList_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupMsgUnreadInfo reply: unread members, read members, isEnd, and optionally
	 * outOfTime.
	 */
	public static int __unpackGetGroupMsgUnreadInfo(ResponseNode res,
		ArrayList<GroupUser> unreadMembers,
		ArrayList<GroupUser> readMembers,
		BooleanHolder isEnd,
		BooleanHolder outOfTime
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		// outOfTime is reset to false before decoding, so a reply with only three fields still
		// leaves it defined. A non-zero return code returns before this point and leaves outOfTime
		// as passed.
		outOfTime.setValue(false);
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// The two lists and isEnd are required. outOfTime is the optional fourth field.
			if ( __fieldCount < 3 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read unreadMembers
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int unreadMembersasize_ = bai.readInt();
			if ( unreadMembersasize_ > 1024*1024*10 || unreadMembersasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			unreadMembers.ensureCapacity(unreadMembersasize_);
			for ( int __i = 0; __i < unreadMembersasize_; ++__i )
			{
				GroupUser unreadMembers_u = new GroupUser();
				unreadMembers_u.unpackData(bai);
				unreadMembers.add(unreadMembers_u);
			}
			// read readMembers
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int readMembersasize_ = bai.readInt();
			if ( readMembersasize_ > 1024*1024*10 || readMembersasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			readMembers.ensureCapacity(readMembersasize_);
			for ( int __j = 0; __j < readMembersasize_; ++__j )
			{
				GroupUser readMembers_u = new GroupUser();
				readMembers_u.unpackData(bai);
				readMembers.add(readMembers_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
			// With three fields the reply ends here, and outOfTime keeps the false set above.
			if ( __fieldCount < 4 ) return status;

			// read outOfTime
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean outOfTime_;
			outOfTime_ = bai.readBoolean();
			outOfTime.setValue(outOfTime_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupMsgUnreadList reply: mobile strings, isEnd, and optionally outOfTime.
	 */
	public static int __unpackGetGroupMsgUnreadList(ResponseNode res,
		ArrayList<String> mobiles,
		BooleanHolder isEnd,
		BooleanHolder outOfTime
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		// outOfTime is reset to false up front for the same reason as in getGroupMsgUnreadInfo.
		// Here it is the optional third field.
		outOfTime.setValue(false);
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read mobiles
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int mobilesasize_ = bai.readInt();
			if ( mobilesasize_ > 1024*1024*10 || mobilesasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			mobiles.ensureCapacity(mobilesasize_);
			for ( int __i = 0; __i < mobilesasize_; ++__i )
			{
				String mobiles_u;
				mobiles_u = bai.readString();
				mobiles.add(mobiles_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
			// With two fields the reply ends here, and outOfTime stays false.
			if ( __fieldCount < 3 ) return status;

			// read outOfTime
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean outOfTime_;
			outOfTime_ = bai.readBoolean();
			outOfTime.setValue(outOfTime_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupUnreadMsgCount reply into GroupUnreadCount and DisplayMessage lists.
	 */
	public static int __unpackGetGroupUnreadMsgCount(ResponseNode res,
		ArrayList<GroupUnreadCount> unreadInfo,
		ArrayList<DisplayMessage> msgList
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// Both lists are required. unreadInfo is filled completely before msgList is read.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read unreadInfo
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int unreadInfoasize_ = bai.readInt();
			if ( unreadInfoasize_ > 1024*1024*10 || unreadInfoasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			unreadInfo.ensureCapacity(unreadInfoasize_);
			for ( int __i = 0; __i < unreadInfoasize_; ++__i )
			{
				GroupUnreadCount unreadInfo_u = new GroupUnreadCount();
				unreadInfo_u.unpackData(bai);
				unreadInfo.add(unreadInfo_u);
			}
			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int msgListasize_ = bai.readInt();
			if ( msgListasize_ > 1024*1024*10 || msgListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			msgList.ensureCapacity(msgListasize_);
			for ( int __j = 0; __j < msgListasize_; ++__j )
			{
				DisplayMessage msgList_u = new DisplayMessage();
				msgList_u.unpackData(bai);
				msgList.add(msgList_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getGroupsBaseInfo reply.
	 */
	public static int __unpackGetGroupsBaseInfo(ResponseNode res,
		ArrayList<GroupInfo> groupList,
		ArrayList<Long> inGroup
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// groupList and inGroup are both required. inGroup holds longs and is decoded with
			// readLong.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read groupList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int groupListasize_ = bai.readInt();
			if ( groupListasize_ > 1024*1024*10 || groupListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			groupList.ensureCapacity(groupListasize_);
			for ( int __i = 0; __i < groupListasize_; ++__i )
			{
				GroupInfo groupList_u = new GroupInfo();
				groupList_u.unpackData(bai);
				groupList.add(groupList_u);
			}
			// read inGroup
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int inGroupasize_ = bai.readInt();
			if ( inGroupasize_ > 1024*1024*10 || inGroupasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			inGroup.ensureCapacity(inGroupasize_);
			for ( int __j = 0; __j < inGroupasize_; ++__j )
			{
				long inGroup_u;
				inGroup_u = bai.readLong();
				// Each long is boxed before it is added to the Long list.
				inGroup.add(new Long(inGroup_u));
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getJoinedGroups reply: isLast, groups and lastMsgId.
	 */
	public static int __unpackGetJoinedGroups(ResponseNode res,
		BooleanHolder isLast,
		ArrayList<GroupInfo> groups,
		LongHolder lastMsgId
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// All three fields are required. isLast is set first, so it can change even when the
			// groups list fails to decode.
			if ( __fieldCount < 3 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read isLast
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isLast_;
			isLast_ = bai.readBoolean();
			isLast.setValue(isLast_);
			// read groups
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int groupsasize_ = bai.readInt();
			if ( groupsasize_ > 1024*1024*10 || groupsasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			groups.ensureCapacity(groupsasize_);
			for ( int __i = 0; __i < groupsasize_; ++__i )
			{
				GroupInfo groups_u = new GroupInfo();
				groups_u.unpackData(bai);
				groups.add(groups_u);
			}
			// read lastMsgId
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long lastMsgId_;
			lastMsgId_ = bai.readLong();
			lastMsgId.setValue(lastMsgId_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getMsg reply. Its layout is the same as the getGroupMsg reply.
	 */
	public static int __unpackGetMsg(ResponseNode res,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// msgList and isEnd are both required.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int msgListasize_ = bai.readInt();
			if ( msgListasize_ > 1024*1024*10 || msgListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			msgList.ensureCapacity(msgListasize_);
			for ( int __i = 0; __i < msgListasize_; ++__i )
			{
				GroupMsgInfo msgList_u = new GroupMsgInfo();
				msgList_u.unpackData(bai);
				msgList.add(msgList_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getMsgByDesc reply. Its layout is the same as the getMsg reply.
	 */
	public static int __unpackGetMsgByDesc(ResponseNode res,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// msgList and isEnd are both required.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int msgListasize_ = bai.readInt();
			if ( msgListasize_ > 1024*1024*10 || msgListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			msgList.ensureCapacity(msgListasize_);
			for ( int __i = 0; __i < msgListasize_; ++__i )
			{
				GroupMsgInfo msgList_u = new GroupMsgInfo();
				msgList_u.unpackData(bai);
				msgList.add(msgList_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getMsgByType reply. Its layout is the same as the getMsg reply.
	 */
	public static int __unpackGetMsgByType(ResponseNode res,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// msgList and isEnd are both required.
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int msgListasize_ = bai.readInt();
			if ( msgListasize_ > 1024*1024*10 || msgListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			msgList.ensureCapacity(msgListasize_);
			for ( int __i = 0; __i < msgListasize_; ++__i )
			{
				GroupMsgInfo msgList_u = new GroupMsgInfo();
				msgList_u.unpackData(bai);
				msgList.add(msgList_u);
			}
			// read isEnd
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean isEnd_;
			isEnd_ = bai.readBoolean();
			isEnd.setValue(isEnd_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getUnreadMsgCount reply: a GroupUnreadCount list, then a map from long keys to
	 * GroupMsgInfo.
	 */
	public static int __unpackGetUnreadMsgCount(ResponseNode res,
		ArrayList<GroupUnreadCount> unreadInfo,
		TreeMap<Long,GroupMsgInfo> msgList
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read unreadInfo
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int unreadInfoasize_ = bai.readInt();
			if ( unreadInfoasize_ > 1024*1024*10 || unreadInfoasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			unreadInfo.ensureCapacity(unreadInfoasize_);
			for ( int __i = 0; __i < unreadInfoasize_; ++__i )
			{
				GroupUnreadCount unreadInfo_u = new GroupUnreadCount();
				unreadInfo_u.unpackData(bai);
				unreadInfo.add(unreadInfo_u);
			}
			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)5) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// The map carries its own tag, 5, not the list tag, and is bounded by the same
			// 10,485,760 limit as the lists.
			int msgListsize_ = bai.readInt();
			if ( msgListsize_ > 1024*1024*10 || msgListsize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			// There is no ensureCapacity for the map. Entries go straight into the TreeMap,
			// ordered by key.
			Long j;
			for ( int __j = 0; __j < msgListsize_; ++__j )
			{
				// Each entry is its key followed by its value. put replaces an earlier entry with
				// the same key, so a repeated key keeps the last value read.
				j = new Long(bai.readLong());
				GroupMsgInfo msgListvalue = new GroupMsgInfo();
				msgListvalue.unpackData(bai);
				msgList.put(j,msgListvalue);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getUserGagGroups reply into a list of longs.
	 */
	public static int __unpackGetUserGagGroups(ResponseNode res,
		ArrayList<Long> groups
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// groups is required. A reply with no fields is a length error.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read groups
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int groupsasize_ = bai.readInt();
			if ( groupsasize_ > 1024*1024*10 || groupsasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			groups.ensureCapacity(groupsasize_);
			for ( int __i = 0; __i < groupsasize_; ++__i )
			{
				long groups_u;
				groups_u = bai.readLong();
				groups.add(new Long(groups_u));
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getUserGroupMutes reply into a list of longs.
	 */
	public static int __unpackGetUserGroupMutes(ResponseNode res,
		ArrayList<Long> groudIds
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// groudIds is required. A reply with no fields is a length error.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read groudIds
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int groudIdsasize_ = bai.readInt();
			if ( groudIdsasize_ > 1024*1024*10 || groudIdsasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			groudIds.ensureCapacity(groudIdsasize_);
			for ( int __i = 0; __i < groudIdsasize_; ++__i )
			{
				long groudIds_u;
				groudIds_u = bai.readLong();
				groudIds.add(new Long(groudIds_u));
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getUserJoinControl reply into one boolean.
	 */
	public static int __unpackGetUserJoinControl(ResponseNode res,
		BooleanHolder mode
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// mode is required, and it must carry the boolean tag.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read mode
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)1) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			boolean mode_;
			mode_ = bai.readBoolean();
			mode.setValue(mode_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the getUserOfflineUnreadData reply into GroupMsgUnreadInfo entries.
	 */
	public static int __unpackGetUserOfflineUnreadData(ResponseNode res,
		ArrayList<GroupMsgUnreadInfo> msgList
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// msgList is required. A reply with no fields is a length error.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read msgList
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)4) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int msgListasize_ = bai.readInt();
			if ( msgListasize_ > 1024*1024*10 || msgListasize_ < 0 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");
			msgList.ensureCapacity(msgListasize_);
			for ( int __i = 0; __i < msgListasize_; ++__i )
			{
				GroupMsgUnreadInfo msgList_u = new GroupMsgUnreadInfo();
				msgList_u.unpackData(bai);
				msgList.add(msgList_u);
			}
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	public static int __unpackJoinGroup(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackKickoutMember(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackKickoutMembers(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupAt(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupBackMask(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupBida(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupCreator(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupFeedback(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupJoinAuth(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupJoinOnlyAdmin(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupName(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupNotice(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyGroupType(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyNick(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyOthrerNick(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackModifyUserShowOrder(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the openCloudDisk reply into one long.
	 */
	public static int __unpackOpenCloudDisk(ResponseNode res,
		LongHolder fileId
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// fileId is required. If it is absent, the holder keeps its old value and the status
			// becomes -90006 when it was 0.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read fileId
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long fileId_;
			fileId_ = bai.readLong();
			fileId.setValue(fileId_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the passJoinApply reply into one long.
	 */
	public static int __unpackPassJoinApply(ResponseNode res,
		LongHolder applyNo
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			// applyNo is required, as in the delJoinApply reply.
			if ( __fieldCount < 1 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read applyNo
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long applyNo_;
			applyNo_ = bai.readLong();
			applyNo.setValue(applyNo_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	public static int __unpackPassJoinInvite(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackQuitGroup(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	/**
	 * Decodes the sendMsg reply: msgId and beginMsgId are required, filterSen is optional.
	 */
	public static int __unpackSendMsg(ResponseNode res,
		LongHolder msgId,
		LongHolder beginMsgId,
		IntHolder filterSen
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		// filterSen is reset to 0 before decoding. It is the optional third field, so it keeps 0
		// when the reply has only msgId and beginMsgId.
		filterSen.setValue(0);
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
			return status;
		}

		try 
		{
			byte __fieldCount = bai.readFieldCount();
			if ( __fieldCount < 2 ) 
			throw new PackException(3, "PACK_LENGTH_ERROR");

			// read msgId
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long msgId_;
			msgId_ = bai.readLong();
			msgId.setValue(msgId_);
			// read beginMsgId
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			long beginMsgId_;
			beginMsgId_ = bai.readLong();
			beginMsgId.setValue(beginMsgId_);
			// With two fields the reply ends here, after both longs are set.
			if ( __fieldCount < 3 ) return status;

			// read filterSen
			if ( !PackBuffer.matchType(bai.readHeader().type, (byte)2) )
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			int filterSen_;
			filterSen_ = bai.readInt();
			filterSen.setValue(filterSen_);
		}
		catch (PackException e)
		{
			if ( status == 0 ) status = -90006;
		}

		return status;
	}


	public static int __unpackSendMsgVoice(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackSetGroupAvatar(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackSetGroupMute(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	public static int __unpackSetUserJoinControl(ResponseNode res
	) {
		int status = res.getRetcode();
		if ( status != 0 )
			return status;
		PackBuffer bai = new PackBuffer();
		bai.load(res.getRspdata());
		try 
		{
			status = bai.readInt();
		}
		catch (PackException e)
		{
			status = -90006;
		}

		return status;
	}


	//**单例构造函数*///
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * The shared instance is created on the first call to get().
	 */
	private static volatile GroupChatClient uniqInstance = null;

	public static GroupChatClient get()
	{
		// Fast path without the lock once the instance exists.
		if ( uniqInstance != null )
			return uniqInstance;
		uniqLock_.lock();
		// Checked again under the lock, because another thread may have created the instance
		// between the first check and lock(). This way racing callers share one instance.
		if ( uniqInstance != null )
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		// Built while still holding the lock, so no second instance can be created in parallel.
		uniqInstance = new GroupChatClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	//** SYNC方式调用接口 *///
	public int ackReadMsg(
		ArrayList<AckGroupMsg> msgs,
		ArrayList<Long> failMsgIds
	) {
		// Blocking form with the default timeout 10*1000 and invokeFlag true. Every short blocking
		// overload below passes the same pair.
		return this.ackReadMsg(msgs, failMsgIds, 10*1000, true);
	}


	public int addMembers(
		long gid,
		ArrayList<GroupUser> addMembers,
		ArrayList<String> blacklist,
		ArrayList<String> phones
	) {
		return this.addMembers(gid, addMembers, blacklist, phones, 10*1000, true);
	}


	public int checkGroup4Org(
		long groupId,
		long orgId,
		ArrayList<GroupUser> membersInOrg
	) {
		return this.checkGroup4Org(groupId, orgId, membersInOrg, 10*1000, true);
	}


	public int checkJoinApply(
		long groupId,
		LongHolder newApplyNo,
		ArrayList<JoinGroupApplyInfo> applyList
	) {
		return this.checkJoinApply(groupId, newApplyNo, applyList, 10*1000, true);
	}


	public int clearGroupUnreadMsgCount(
		long groupId,
		long msgId
	) {
		return this.clearGroupUnreadMsgCount(groupId, msgId, 10*1000, true);
	}


	public int closeCloudDisk(
		long gid
	) {
		return this.closeCloudDisk(gid, 10*1000, true);
	}


	public int createGroup(
		String name,
		ArrayList<GroupUser> memberPhones,
		int userShowOrder,
		ArrayList<String> blacklist,
		long orgId,
		LongHolder id,
		StringHolder name_,
		ArrayList<String> blacklst
	) {
		// name is the requested name that is sent to the server. name_ receives the name from the
		// reply.
		return this.createGroup(name, memberPhones, userShowOrder, blacklist, orgId, id, name_, blacklst, 10*1000, true);
	}


	public int delJoinApply(
		long groupId,
		String fphoneNumber,
		LongHolder applyNo
	) {
		return this.delJoinApply(groupId, fphoneNumber, applyNo, 10*1000, true);
	}


	public int destroyGroup(
		long gid
	) {
		return this.destroyGroup(gid, 10*1000, true);
	}


	public int gagGroupMember(
		long gid,
		ArrayList<String> memberPhones,
		boolean isGag
	) {
		return this.gagGroupMember(gid, memberPhones, isGag, 10*1000, true);
	}


	public int getEmojiRecord(
		long groupId,
		String messageUuid,
		long msgId,
		ArrayList<EmojiMessageInfo> emojiList
	) {
		return this.getEmojiRecord(groupId, messageUuid, msgId, emojiList, 10*1000, true);
	}


	public int getEmojiRecordDesc(
		long groupId,
		String emoji,
		long msgId,
		int limit,
		BooleanHolder isEnd,
		ArrayList<EmojiMessageInfo> emojiList
	) {
		return this.getEmojiRecordDesc(groupId, emoji, msgId, limit, isEnd, emojiList, 10*1000, true);
	}


	public int getGroupBaseInfo(
		long gid,
		String mobile,
		String blacklist,
		int start,
		GroupInfo info
	) {
		return this.getGroupBaseInfo(gid, mobile, blacklist, start, info, 10*1000, true);
	}


	public int getGroupInfo(
		long groupId,
		long msgId,
		GroupRenewInfo info,
		BooleanHolder canSpeak,
		ArrayList<GroupUser> glist,
		ArrayList<GroupUser> glast
	) {
		return this.getGroupInfo(groupId, msgId, info, canSpeak, glist, glast, 10*1000, true);
	}


	public int getGroupMembersBatch(
		long gid,
		String blackList,
		int records,
		int userShowOrder,
		ArrayList<GroupUser> members,
		BooleanHolder isEnd
	) {
		return this.getGroupMembersBatch(gid, blackList, records, userShowOrder, members, isEnd, 10*1000, true);
	}


	public int getGroupMsg(
		long groupId,
		long beginMsgId,
		int records,
		boolean isUpdate,
		boolean isAt,
		boolean isSafe,
		String blackList,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		return this.getGroupMsg(groupId, beginMsgId, records, isUpdate, isAt, isSafe, blackList, msgList, isEnd, 10*1000, true);
	}


	public int getGroupMsgUnreadInfo(
		long gid,
		long msgId,
		ArrayList<GroupUser> unreadMembers,
		ArrayList<GroupUser> readMembers,
		BooleanHolder isEnd,
		BooleanHolder outOfTime
	) {
		return this.getGroupMsgUnreadInfo(gid, msgId, unreadMembers, readMembers, isEnd, outOfTime, 10*1000, true);
	}


	public int getGroupMsgUnreadList(
		long gid,
		long msgId,
		ArrayList<String> mobiles,
		BooleanHolder isEnd,
		BooleanHolder outOfTime
	) {
		return this.getGroupMsgUnreadList(gid, msgId, mobiles, isEnd, outOfTime, 10*1000, true);
	}


	public int getGroupUnreadMsgCount(
		ArrayList<GroupUnreadCount> unreadInfo,
		ArrayList<DisplayMessage> msgList
	) {
		return this.getGroupUnreadMsgCount(unreadInfo, msgList, 10*1000, true);
	}


	public int getGroupsBaseInfo(
		ArrayList<Long> groupIds,
		int start,
		ArrayList<GroupInfo> groupList,
		ArrayList<Long> inGroup
	) {
		return this.getGroupsBaseInfo(groupIds, start, groupList, inGroup, 10*1000, true);
	}


	public int getJoinedGroups(
		long msgId,
		int records,
		int userShowOrder,
		BooleanHolder isLast,
		ArrayList<GroupInfo> groups,
		LongHolder lastMsgId
	) {
		return this.getJoinedGroups(msgId, records, userShowOrder, isLast, groups, lastMsgId, 10*1000, true);
	}


	public int getMsg(
		long groupId,
		long beginMsgId,
		int records,
		String blackList,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		return this.getMsg(groupId, beginMsgId, records, blackList, msgList, isEnd, 10*1000, true);
	}


	public int getMsgByDesc(
		long groupId,
		long beginMsgId,
		int records,
		int msgType,
		String uuid,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		return this.getMsgByDesc(groupId, beginMsgId, records, msgType, uuid, msgList, isEnd, 10*1000, true);
	}


	public int getMsgByType(
		long groupId,
		long beginMsgId,
		int records,
		int msgType,
		int subType,
		String blackList,
		ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd
	) {
		return this.getMsgByType(groupId, beginMsgId, records, msgType, subType, blackList, msgList, isEnd, 10*1000, true);
	}


	public int getUnreadMsgCount(
		ArrayList<GroupUnreadCount> unreadInfo,
		TreeMap<Long,GroupMsgInfo> msgList
	) {
		return this.getUnreadMsgCount(unreadInfo, msgList, 10*1000, true);
	}


	public int getUserGagGroups(
		ArrayList<Long> uids,
		ArrayList<Long> groups
	) {
		return this.getUserGagGroups(uids, groups, 10*1000, true);
	}


	public int getUserGroupMutes(
		ArrayList<Long> groudIds
	) {
		return this.getUserGroupMutes(groudIds, 10*1000, true);
	}


	public int getUserJoinControl(
		BooleanHolder mode
	) {
		return this.getUserJoinControl(mode, 10*1000, true);
	}


	public int getUserOfflineUnreadData(
		ArrayList<GroupMsgUnreadInfo> msgList
	) {
		return this.getUserOfflineUnreadData(msgList, 10*1000, true);
	}


	public int joinGroup(
		long gid,
		String mobile,
		String nickName,
		String data
	) {
		return this.joinGroup(gid, mobile, nickName, data, 10*1000, true);
	}


	public int kickoutMember(
		long gid,
		String mobile
	) {
		return this.kickoutMember(gid, mobile, 10*1000, true);
	}


	public int kickoutMembers(
		long gid,
		ArrayList<String> memberPhone
	) {
		return this.kickoutMembers(gid, memberPhone, 10*1000, true);
	}


	public int modifyGroupAt(
		long gid,
		boolean at
	) {
		return this.modifyGroupAt(gid, at, 10*1000, true);
	}


	public int modifyGroupBackMask(
		long gid,
		boolean mask
	) {
		return this.modifyGroupBackMask(gid, mask, 10*1000, true);
	}


	public int modifyGroupBida(
		long gid,
		boolean bida
	) {
		return this.modifyGroupBida(gid, bida, 10*1000, true);
	}


	public int modifyGroupCreator(
		long gid,
		String mobile
	) {
		return this.modifyGroupCreator(gid, mobile, 10*1000, true);
	}


	public int modifyGroupFeedback(
		long gid,
		boolean allow
	) {
		return this.modifyGroupFeedback(gid, allow, 10*1000, true);
	}


	public int modifyGroupJoinAuth(
		long gid,
		boolean joinAuth
	) {
		return this.modifyGroupJoinAuth(gid, joinAuth, 10*1000, true);
	}


	public int modifyGroupJoinOnlyAdmin(
		long gid,
		boolean onlyAdmin
	) {
		return this.modifyGroupJoinOnlyAdmin(gid, onlyAdmin, 10*1000, true);
	}


	public int modifyGroupName(
		long gid,
		String name
	) {
		return this.modifyGroupName(gid, name, 10*1000, true);
	}


	public int modifyGroupNotice(
		long gid,
		String notice
	) {
		return this.modifyGroupNotice(gid, notice, 10*1000, true);
	}


	public int modifyGroupType(
		long gid,
		int groupType,
		long orgId,
		ArrayList<String> memberList
	) {
		return this.modifyGroupType(gid, groupType, orgId, memberList, 10*1000, true);
	}


	public int modifyNick(
		long groupId,
		String nick
	) {
		return this.modifyNick(groupId, nick, 10*1000, true);
	}


	public int modifyOthrerNick(
		long groupId,
		String mobile,
		String nick
	) {
		return this.modifyOthrerNick(groupId, mobile, nick, 10*1000, true);
	}


	public int modifyUserShowOrder(
		long gid,
		boolean order
	) {
		return this.modifyUserShowOrder(gid, order, 10*1000, true);
	}


	public int openCloudDisk(
		long gid,
		LongHolder fileId
	) {
		return this.openCloudDisk(gid, fileId, 10*1000, true);
	}


	public int passJoinApply(
		long groupId,
		String fphoneNumber,
		LongHolder applyNo
	) {
		return this.passJoinApply(groupId, fphoneNumber, applyNo, 10*1000, true);
	}


	public int passJoinInvite(
		long groupId,
		String fphone
	) {
		return this.passJoinInvite(groupId, fphone, 10*1000, true);
	}


	public int quitGroup(
		long gid
	) {
		return this.quitGroup(gid, 10*1000, true);
	}


	public int sendMsg(
		long gid,
		int type,
		byte[] data,
		boolean isAt,
		boolean sensitiveFilter,
		ArrayList<String> atList,
		LongHolder msgId,
		LongHolder beginMsgId,
		IntHolder filterSen
	) {
		return this.sendMsg(gid, type, data, isAt, sensitiveFilter, atList, msgId, beginMsgId, filterSen, 10*1000, true);
	}


	public int sendMsgVoice(
		long groupId,
		long msgId
	) {
		return this.sendMsgVoice(groupId, msgId, 10*1000, true);
	}


	public int setGroupAvatar(
		long groupId,
		String avatar
	) {
		return this.setGroupAvatar(groupId, avatar, 10*1000, true);
	}


	public int setGroupMute(
		long gid,
		boolean isGag
	) {
		return this.setGroupMute(gid, isGag, 10*1000, true);
	}


	public int setUserJoinControl(
		boolean mode
	) {
		return this.setUserJoinControl(mode, 10*1000, true);
	}


	/**
	 * Packs the request, calls invoke on the GroupChat service and decodes the reply into
	 * failMsgIds. The int returned is the status from the unpack method.
	 */
	public int ackReadMsg(ArrayList<AckGroupMsg> msgs, ArrayList<Long> failMsgIds, int timeout, boolean invokeFlag) {
		return __unpackAckReadMsg(invoke("GroupChat", "ackReadMsg", __packAckReadMsg(msgs), timeout, invokeFlag), failMsgIds);
	}


	public int addMembers(long gid, ArrayList<GroupUser> addMembers, ArrayList<String> blacklist, ArrayList<String> phones,
		int timeout, boolean invokeFlag) {
		// blacklist only shapes the request. phones receives the list from the reply.
		return __unpackAddMembers(invoke("GroupChat", "addMembers", __packAddMembers(gid, addMembers, blacklist), timeout,
			invokeFlag), phones);
	}


	public int checkGroup4Org(long groupId, long orgId, ArrayList<GroupUser> membersInOrg, int timeout, boolean invokeFlag) {
		return __unpackCheckGroup4Org(invoke("GroupChat", "checkGroup4Org", __packCheckGroup4Org(groupId, orgId), timeout,
			invokeFlag), membersInOrg);
	}


	public int checkJoinApply(long groupId, LongHolder newApplyNo, ArrayList<JoinGroupApplyInfo> applyList, int timeout,
		boolean invokeFlag) {
		return __unpackCheckJoinApply(invoke("GroupChat", "checkJoinApply", __packCheckJoinApply(groupId), timeout,
			invokeFlag), newApplyNo, applyList);
	}


	public int clearGroupUnreadMsgCount(long groupId, long msgId, int timeout, boolean invokeFlag) {
		return __unpackClearGroupUnreadMsgCount(invoke("GroupChat", "clearGroupUnreadMsgCount",
			__packClearGroupUnreadMsgCount(groupId, msgId), timeout, invokeFlag));
	}


	public int closeCloudDisk(long gid, int timeout, boolean invokeFlag) {
		return __unpackCloseCloudDisk(invoke("GroupChat", "closeCloudDisk", __packCloseCloudDisk(gid), timeout, invokeFlag));
	}


	public int createGroup(String name, ArrayList<GroupUser> memberPhones, int userShowOrder, ArrayList<String> blacklist,
		long orgId, LongHolder id, StringHolder name_, ArrayList<String> blacklst, int timeout, boolean invokeFlag) {
		// The outputs id, name_ and blacklst are only filled when the reply decodes that far. The
		// return value tells whether it did.
		return __unpackCreateGroup(invoke("GroupChat", "createGroup",
			__packCreateGroup(name, memberPhones, userShowOrder, blacklist, orgId), timeout, invokeFlag), id, name_, blacklst);
	}


	public int delJoinApply(long groupId, String fphoneNumber, LongHolder applyNo, int timeout, boolean invokeFlag) {
		return __unpackDelJoinApply(invoke("GroupChat", "delJoinApply", __packDelJoinApply(groupId, fphoneNumber), timeout,
			invokeFlag), applyNo);
	}


	public int destroyGroup(long gid, int timeout, boolean invokeFlag) {
		return __unpackDestroyGroup(invoke("GroupChat", "destroyGroup", __packDestroyGroup(gid), timeout, invokeFlag));
	}


	public int gagGroupMember(long gid, ArrayList<String> memberPhones, boolean isGag, int timeout, boolean invokeFlag) {
		return __unpackGagGroupMember(invoke("GroupChat", "gagGroupMember", __packGagGroupMember(gid, memberPhones, isGag),
			timeout, invokeFlag));
	}


	public int getEmojiRecord(long groupId, String messageUuid, long msgId, ArrayList<EmojiMessageInfo> emojiList,
		int timeout, boolean invokeFlag) {
		return __unpackGetEmojiRecord(invoke("GroupChat", "getEmojiRecord",
			__packGetEmojiRecord(groupId, messageUuid, msgId), timeout, invokeFlag), emojiList);
	}


	public int getEmojiRecordDesc(long groupId, String emoji, long msgId, int limit, BooleanHolder isEnd,
		ArrayList<EmojiMessageInfo> emojiList, int timeout, boolean invokeFlag) {
		return __unpackGetEmojiRecordDesc(invoke("GroupChat", "getEmojiRecordDesc",
			__packGetEmojiRecordDesc(groupId, emoji, msgId, limit), timeout, invokeFlag), isEnd, emojiList);
	}


	public int getGroupBaseInfo(long gid, String mobile, String blacklist, int start, GroupInfo info, int timeout,
		boolean invokeFlag) {
		return __unpackGetGroupBaseInfo(invoke("GroupChat", "getGroupBaseInfo",
			__packGetGroupBaseInfo(gid, mobile, blacklist, start), timeout, invokeFlag), info);
	}


	public int getGroupInfo(long groupId, long msgId, GroupRenewInfo info, BooleanHolder canSpeak,
		ArrayList<GroupUser> glist, ArrayList<GroupUser> glast, int timeout, boolean invokeFlag) {
		// info is decoded in place, so the caller has to pass the object that should receive the
		// data.
		return __unpackGetGroupInfo(invoke("GroupChat", "getGroupInfo", __packGetGroupInfo(groupId, msgId), timeout,
			invokeFlag), info, canSpeak, glist, glast);
	}


	public int getGroupMembersBatch(long gid, String blackList, int records, int userShowOrder,
		ArrayList<GroupUser> members, BooleanHolder isEnd, int timeout, boolean invokeFlag) {
		return __unpackGetGroupMembersBatch(invoke("GroupChat", "getGroupMembersBatch",
			__packGetGroupMembersBatch(gid, blackList, records, userShowOrder), timeout, invokeFlag), members, isEnd);
	}


	public int getGroupMsg(long groupId, long beginMsgId, int records, boolean isUpdate, boolean isAt, boolean isSafe,
		String blackList, ArrayList<GroupMsgInfo> msgList, BooleanHolder isEnd, int timeout, boolean invokeFlag) {
		return __unpackGetGroupMsg(invoke("GroupChat", "getGroupMsg",
			__packGetGroupMsg(groupId, beginMsgId, records, isUpdate, isAt, isSafe, blackList), timeout, invokeFlag),
			msgList, isEnd);
	}


	public int getGroupMsgUnreadInfo(long gid, long msgId, ArrayList<GroupUser> unreadMembers,
		ArrayList<GroupUser> readMembers, BooleanHolder isEnd, BooleanHolder outOfTime, int timeout, boolean invokeFlag) {
		return __unpackGetGroupMsgUnreadInfo(invoke("GroupChat", "getGroupMsgUnreadInfo",
			__packGetGroupMsgUnreadInfo(gid, msgId), timeout, invokeFlag), unreadMembers, readMembers, isEnd, outOfTime);
	}


	public int getGroupMsgUnreadList(long gid, long msgId, ArrayList<String> mobiles, BooleanHolder isEnd,
		BooleanHolder outOfTime, int timeout, boolean invokeFlag) {
		return __unpackGetGroupMsgUnreadList(invoke("GroupChat", "getGroupMsgUnreadList",
			__packGetGroupMsgUnreadList(gid, msgId), timeout, invokeFlag), mobiles, isEnd, outOfTime);
	}


	public int getGroupUnreadMsgCount(ArrayList<GroupUnreadCount> unreadInfo, ArrayList<DisplayMessage> msgList,
		int timeout, boolean invokeFlag) {
		return __unpackGetGroupUnreadMsgCount(invoke("GroupChat", "getGroupUnreadMsgCount",
			__packGetGroupUnreadMsgCount(), timeout, invokeFlag), unreadInfo, msgList);
	}


	public int getGroupsBaseInfo(ArrayList<Long> groupIds, int start, ArrayList<GroupInfo> groupList,
		ArrayList<Long> inGroup, int timeout, boolean invokeFlag) {
		return __unpackGetGroupsBaseInfo(invoke("GroupChat", "getGroupsBaseInfo", __packGetGroupsBaseInfo(groupIds, start),
			timeout, invokeFlag), groupList, inGroup);
	}


	public int getJoinedGroups(long msgId, int records, int userShowOrder, BooleanHolder isLast,
		ArrayList<GroupInfo> groups, LongHolder lastMsgId, int timeout, boolean invokeFlag) {
		return __unpackGetJoinedGroups(invoke("GroupChat", "getJoinedGroups",
			__packGetJoinedGroups(msgId, records, userShowOrder), timeout, invokeFlag), isLast, groups, lastMsgId);
	}


	public int getMsg(long groupId, long beginMsgId, int records, String blackList, ArrayList<GroupMsgInfo> msgList,
		BooleanHolder isEnd, int timeout, boolean invokeFlag) {
		return __unpackGetMsg(invoke("GroupChat", "getMsg", __packGetMsg(groupId, beginMsgId, records, blackList), timeout,
			invokeFlag), msgList, isEnd);
	}


	public int getMsgByDesc(long groupId, long beginMsgId, int records, int msgType, String uuid,
		ArrayList<GroupMsgInfo> msgList, BooleanHolder isEnd, int timeout, boolean invokeFlag) {
		return __unpackGetMsgByDesc(invoke("GroupChat", "getMsgByDesc",
			__packGetMsgByDesc(groupId, beginMsgId, records, msgType, uuid), timeout, invokeFlag), msgList, isEnd);
	}


	public int getMsgByType(long groupId, long beginMsgId, int records, int msgType, int subType, String blackList,
		ArrayList<GroupMsgInfo> msgList, BooleanHolder isEnd, int timeout, boolean invokeFlag) {
		return __unpackGetMsgByType(invoke("GroupChat", "getMsgByType",
			__packGetMsgByType(groupId, beginMsgId, records, msgType, subType, blackList), timeout, invokeFlag),
			msgList, isEnd);
	}


	public int getUnreadMsgCount(ArrayList<GroupUnreadCount> unreadInfo, TreeMap<Long,GroupMsgInfo> msgList,
		int timeout, boolean invokeFlag) {
		return __unpackGetUnreadMsgCount(invoke("GroupChat", "getUnreadMsgCount", __packGetUnreadMsgCount(), timeout,
			invokeFlag), unreadInfo, msgList);
	}


	public int getUserGagGroups(ArrayList<Long> uids, ArrayList<Long> groups, int timeout, boolean invokeFlag) {
		return __unpackGetUserGagGroups(invoke("GroupChat", "getUserGagGroups", __packGetUserGagGroups(uids), timeout,
			invokeFlag), groups);
	}


	public int getUserGroupMutes(ArrayList<Long> groudIds, int timeout, boolean invokeFlag) {
		return __unpackGetUserGroupMutes(invoke("GroupChat", "getUserGroupMutes", __packGetUserGroupMutes(), timeout,
			invokeFlag), groudIds);
	}


	public int getUserJoinControl(BooleanHolder mode, int timeout, boolean invokeFlag) {
		return __unpackGetUserJoinControl(invoke("GroupChat", "getUserJoinControl", __packGetUserJoinControl(), timeout,
			invokeFlag), mode);
	}


	public int getUserOfflineUnreadData(ArrayList<GroupMsgUnreadInfo> msgList, int timeout, boolean invokeFlag) {
		return __unpackGetUserOfflineUnreadData(invoke("GroupChat", "getUserOfflineUnreadData",
			__packGetUserOfflineUnreadData(), timeout, invokeFlag), msgList);
	}


	public int joinGroup(long gid, String mobile, String nickName, String data, int timeout, boolean invokeFlag) {
		return __unpackJoinGroup(invoke("GroupChat", "joinGroup", __packJoinGroup(gid, mobile, nickName, data), timeout,
			invokeFlag));
	}


	public int kickoutMember(long gid, String mobile, int timeout, boolean invokeFlag) {
		return __unpackKickoutMember(invoke("GroupChat", "kickoutMember", __packKickoutMember(gid, mobile), timeout,
			invokeFlag));
	}


	public int kickoutMembers(long gid, ArrayList<String> memberPhone, int timeout, boolean invokeFlag) {
		return __unpackKickoutMembers(invoke("GroupChat", "kickoutMembers", __packKickoutMembers(gid, memberPhone), timeout,
			invokeFlag));
	}


	public int modifyGroupAt(long gid, boolean at, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupAt(invoke("GroupChat", "modifyGroupAt", __packModifyGroupAt(gid, at), timeout,
			invokeFlag));
	}


	public int modifyGroupBackMask(long gid, boolean mask, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupBackMask(invoke("GroupChat", "modifyGroupBackMask", __packModifyGroupBackMask(gid, mask),
			timeout, invokeFlag));
	}


	public int modifyGroupBida(long gid, boolean bida, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupBida(invoke("GroupChat", "modifyGroupBida", __packModifyGroupBida(gid, bida), timeout,
			invokeFlag));
	}


	public int modifyGroupCreator(long gid, String mobile, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupCreator(invoke("GroupChat", "modifyGroupCreator", __packModifyGroupCreator(gid, mobile),
			timeout, invokeFlag));
	}


	public int modifyGroupFeedback(long gid, boolean allow, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupFeedback(invoke("GroupChat", "modifyGroupFeedback", __packModifyGroupFeedback(gid, allow),
			timeout, invokeFlag));
	}


	public int modifyGroupJoinAuth(long gid, boolean joinAuth, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupJoinAuth(invoke("GroupChat", "modifyGroupJoinAuth",
			__packModifyGroupJoinAuth(gid, joinAuth), timeout, invokeFlag));
	}


	public int modifyGroupJoinOnlyAdmin(long gid, boolean onlyAdmin, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupJoinOnlyAdmin(invoke("GroupChat", "modifyGroupJoinOnlyAdmin",
			__packModifyGroupJoinOnlyAdmin(gid, onlyAdmin), timeout, invokeFlag));
	}


	public int modifyGroupName(long gid, String name, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupName(invoke("GroupChat", "modifyGroupName", __packModifyGroupName(gid, name), timeout,
			invokeFlag));
	}


	public int modifyGroupNotice(long gid, String notice, int timeout, boolean invokeFlag) {
		return __unpackModifyGroupNotice(invoke("GroupChat", "modifyGroupNotice", __packModifyGroupNotice(gid, notice),
			timeout, invokeFlag));
	}


	public int modifyGroupType(long gid, int groupType, long orgId, ArrayList<String> memberList, int timeout,
		boolean invokeFlag) {
		return __unpackModifyGroupType(invoke("GroupChat", "modifyGroupType",
			__packModifyGroupType(gid, groupType, orgId, memberList), timeout, invokeFlag));
	}


	public int modifyNick(long groupId, String nick, int timeout, boolean invokeFlag) {
		return __unpackModifyNick(invoke("GroupChat", "modifyNick", __packModifyNick(groupId, nick), timeout, invokeFlag));
	}


	public int modifyOthrerNick(long groupId, String mobile, String nick, int timeout, boolean invokeFlag) {
		return __unpackModifyOthrerNick(invoke("GroupChat", "modifyOthrerNick", __packModifyOthrerNick(groupId, mobile, nick),
			timeout, invokeFlag));
	}


	public int modifyUserShowOrder(long gid, boolean order, int timeout, boolean invokeFlag) {
		return __unpackModifyUserShowOrder(invoke("GroupChat", "modifyUserShowOrder", __packModifyUserShowOrder(gid, order),
			timeout, invokeFlag));
	}


	public int openCloudDisk(long gid, LongHolder fileId, int timeout, boolean invokeFlag) {
		return __unpackOpenCloudDisk(invoke("GroupChat", "openCloudDisk", __packOpenCloudDisk(gid), timeout, invokeFlag),
			fileId);
	}


	public int passJoinApply(long groupId, String fphoneNumber, LongHolder applyNo, int timeout, boolean invokeFlag) {
		return __unpackPassJoinApply(invoke("GroupChat", "passJoinApply", __packPassJoinApply(groupId, fphoneNumber),
			timeout, invokeFlag), applyNo);
	}


	public int passJoinInvite(long groupId, String fphone, int timeout, boolean invokeFlag) {
		return __unpackPassJoinInvite(invoke("GroupChat", "passJoinInvite", __packPassJoinInvite(groupId, fphone), timeout,
			invokeFlag));
	}


	public int quitGroup(long gid, int timeout, boolean invokeFlag) {
		return __unpackQuitGroup(invoke("GroupChat", "quitGroup", __packQuitGroup(gid), timeout, invokeFlag));
	}


	public int sendMsg(long gid, int type, byte[] data, boolean isAt, boolean sensitiveFilter, ArrayList<String> atList,
		LongHolder msgId, LongHolder beginMsgId, IntHolder filterSen, int timeout, boolean invokeFlag) {
		return __unpackSendMsg(invoke("GroupChat", "sendMsg",
			__packSendMsg(gid, type, data, isAt, sensitiveFilter, atList), timeout, invokeFlag), msgId, beginMsgId,
			filterSen);
	}


	public int sendMsgVoice(long groupId, long msgId, int timeout, boolean invokeFlag) {
		return __unpackSendMsgVoice(invoke("GroupChat", "sendMsgVoice", __packSendMsgVoice(groupId, msgId), timeout,
			invokeFlag));
	}


	public int setGroupAvatar(long groupId, String avatar, int timeout, boolean invokeFlag) {
		return __unpackSetGroupAvatar(invoke("GroupChat", "setGroupAvatar", __packSetGroupAvatar(groupId, avatar), timeout,
			invokeFlag));
	}


	public int setGroupMute(long gid, boolean isGag, int timeout, boolean invokeFlag) {
		return __unpackSetGroupMute(invoke("GroupChat", "setGroupMute", __packSetGroupMute(gid, isGag), timeout,
			invokeFlag));
	}


	public int setUserJoinControl(boolean mode, int timeout, boolean invokeFlag) {
		return __unpackSetUserJoinControl(invoke("GroupChat", "setUserJoinControl", __packSetUserJoinControl(mode), timeout,
			invokeFlag));
	}


	//** ASYNC 方式调用接口 *///
	public boolean async_ackReadMsg(
		ArrayList<AckGroupMsg> msgs,
		AckReadMsgCallback cb
	) {
		// Asynchronous form with the same default timeout and flag. The reply goes to cb, and
		// nothing is unpacked in this class.
		return this.async_ackReadMsg(msgs, cb, 10*1000, true);
	}


	public boolean async_addMembers(
		long gid,
		ArrayList<GroupUser> addMembers,
		ArrayList<String> blacklist,
		AddMembersCallback cb
	) {
		return this.async_addMembers(gid, addMembers, blacklist, cb, 10*1000, true);
	}


	public boolean async_checkGroup4Org(
		long groupId,
		long orgId,
		CheckGroup4OrgCallback cb
	) {
		return this.async_checkGroup4Org(groupId, orgId, cb, 10*1000, true);
	}


	public boolean async_checkJoinApply(
		long groupId,
		CheckJoinApplyCallback cb
	) {
		return this.async_checkJoinApply(groupId, cb, 10*1000, true);
	}


	public boolean async_clearGroupUnreadMsgCount(
		long groupId,
		long msgId,
		ClearGroupUnreadMsgCountCallback cb
	) {
		return this.async_clearGroupUnreadMsgCount(groupId, msgId, cb, 10*1000, true);
	}


	public boolean async_closeCloudDisk(
		long gid,
		CloseCloudDiskCallback cb
	) {
		return this.async_closeCloudDisk(gid, cb, 10*1000, true);
	}


	public boolean async_createGroup(
		String name,
		ArrayList<GroupUser> memberPhones,
		int userShowOrder,
		ArrayList<String> blacklist,
		long orgId,
		CreateGroupCallback cb
	) {
		return this.async_createGroup(name, memberPhones, userShowOrder, blacklist, orgId, cb, 10*1000, true);
	}


	public boolean async_delJoinApply(
		long groupId,
		String fphoneNumber,
		DelJoinApplyCallback cb
	) {
		return this.async_delJoinApply(groupId, fphoneNumber, cb, 10*1000, true);
	}


	public boolean async_destroyGroup(
		long gid,
		DestroyGroupCallback cb
	) {
		return this.async_destroyGroup(gid, cb, 10*1000, true);
	}


	public boolean async_gagGroupMember(
		long gid,
		ArrayList<String> memberPhones,
		boolean isGag,
		GagGroupMemberCallback cb
	) {
		return this.async_gagGroupMember(gid, memberPhones, isGag, cb, 10*1000, true);
	}


	public boolean async_getEmojiRecord(
		long groupId,
		String messageUuid,
		long msgId,
		GetEmojiRecordCallback cb
	) {
		return this.async_getEmojiRecord(groupId, messageUuid, msgId, cb, 10*1000, true);
	}


	public boolean async_getEmojiRecordDesc(
		long groupId,
		String emoji,
		long msgId,
		int limit,
		GetEmojiRecordDescCallback cb
	) {
		return this.async_getEmojiRecordDesc(groupId, emoji, msgId, limit, cb, 10*1000, true);
	}


	public boolean async_getGroupBaseInfo(
		long gid,
		String mobile,
		String blacklist,
		int start,
		GetGroupBaseInfoCallback cb
	) {
		return this.async_getGroupBaseInfo(gid, mobile, blacklist, start, cb, 10*1000, true);
	}


	public boolean async_getGroupInfo(
		long groupId,
		long msgId,
		GetGroupInfoCallback cb
	) {
		return this.async_getGroupInfo(groupId, msgId, cb, 10*1000, true);
	}


	public boolean async_getGroupMembersBatch(
		long gid,
		String blackList,
		int records,
		int userShowOrder,
		GetGroupMembersBatchCallback cb
	) {
		return this.async_getGroupMembersBatch(gid, blackList, records, userShowOrder, cb, 10*1000, true);
	}


	public boolean async_getGroupMsg(
		long groupId,
		long beginMsgId,
		int records,
		boolean isUpdate,
		boolean isAt,
		boolean isSafe,
		String blackList,
		GetGroupMsgCallback cb
	) {
		return this.async_getGroupMsg(groupId, beginMsgId, records, isUpdate, isAt, isSafe, blackList, cb, 10*1000, true);
	}


	public boolean async_getGroupMsgUnreadInfo(
		long gid,
		long msgId,
		GetGroupMsgUnreadInfoCallback cb
	) {
		return this.async_getGroupMsgUnreadInfo(gid, msgId, cb, 10*1000, true);
	}


	public boolean async_getGroupMsgUnreadList(
		long gid,
		long msgId,
		GetGroupMsgUnreadListCallback cb
	) {
		return this.async_getGroupMsgUnreadList(gid, msgId, cb, 10*1000, true);
	}


	public boolean async_getGroupUnreadMsgCount(
		GetGroupUnreadMsgCountCallback cb
	) {
		return this.async_getGroupUnreadMsgCount(cb, 10*1000, true);
	}


	public boolean async_getGroupsBaseInfo(
		ArrayList<Long> groupIds,
		int start,
		GetGroupsBaseInfoCallback cb
	) {
		return this.async_getGroupsBaseInfo(groupIds, start, cb, 10*1000, true);
	}


	public boolean async_getJoinedGroups(
		long msgId,
		int records,
		int userShowOrder,
		GetJoinedGroupsCallback cb
	) {
		return this.async_getJoinedGroups(msgId, records, userShowOrder, cb, 10*1000, true);
	}


	public boolean async_getMsg(
		long groupId,
		long beginMsgId,
		int records,
		String blackList,
		GetMsgCallback cb
	) {
		return this.async_getMsg(groupId, beginMsgId, records, blackList, cb, 10*1000, true);
	}


	public boolean async_getMsgByDesc(
		long groupId,
		long beginMsgId,
		int records,
		int msgType,
		String uuid,
		GetMsgByDescCallback cb
	) {
		return this.async_getMsgByDesc(groupId, beginMsgId, records, msgType, uuid, cb, 10*1000, true);
	}


	public boolean async_getMsgByType(
		long groupId,
		long beginMsgId,
		int records,
		int msgType,
		int subType,
		String blackList,
		GetMsgByTypeCallback cb
	) {
		return this.async_getMsgByType(groupId, beginMsgId, records, msgType, subType, blackList, cb, 10*1000, true);
	}


	public boolean async_getUnreadMsgCount(
		GetUnreadMsgCountCallback cb
	) {
		return this.async_getUnreadMsgCount(cb, 10*1000, true);
	}


	public boolean async_getUserGagGroups(
		ArrayList<Long> uids,
		GetUserGagGroupsCallback cb
	) {
		return this.async_getUserGagGroups(uids, cb, 10*1000, true);
	}


	public boolean async_getUserGroupMutes(
		GetUserGroupMutesCallback cb
	) {
		return this.async_getUserGroupMutes(cb, 10*1000, true);
	}


	public boolean async_getUserJoinControl(
		GetUserJoinControlCallback cb
	) {
		return this.async_getUserJoinControl(cb, 10*1000, true);
	}


	public boolean async_getUserOfflineUnreadData(
		GetUserOfflineUnreadDataCallback cb
	) {
		return this.async_getUserOfflineUnreadData(cb, 10*1000, true);
	}


	public boolean async_joinGroup(
		long gid,
		String mobile,
		String nickName,
		String data,
		JoinGroupCallback cb
	) {
		return this.async_joinGroup(gid, mobile, nickName, data, cb, 10*1000, true);
	}


	public boolean async_kickoutMember(
		long gid,
		String mobile,
		KickoutMemberCallback cb
	) {
		return this.async_kickoutMember(gid, mobile, cb, 10*1000, true);
	}


	public boolean async_kickoutMembers(
		long gid,
		ArrayList<String> memberPhone,
		KickoutMembersCallback cb
	) {
		return this.async_kickoutMembers(gid, memberPhone, cb, 10*1000, true);
	}


	public boolean async_modifyGroupAt(
		long gid,
		boolean at,
		ModifyGroupAtCallback cb
	) {
		return this.async_modifyGroupAt(gid, at, cb, 10*1000, true);
	}


	public boolean async_modifyGroupBackMask(
		long gid,
		boolean mask,
		ModifyGroupBackMaskCallback cb
	) {
		return this.async_modifyGroupBackMask(gid, mask, cb, 10*1000, true);
	}


	public boolean async_modifyGroupBida(
		long gid,
		boolean bida,
		ModifyGroupBidaCallback cb
	) {
		return this.async_modifyGroupBida(gid, bida, cb, 10*1000, true);
	}


	public boolean async_modifyGroupCreator(
		long gid,
		String mobile,
		ModifyGroupCreatorCallback cb
	) {
		return this.async_modifyGroupCreator(gid, mobile, cb, 10*1000, true);
	}


	public boolean async_modifyGroupFeedback(
		long gid,
		boolean allow,
		ModifyGroupFeedbackCallback cb
	) {
		return this.async_modifyGroupFeedback(gid, allow, cb, 10*1000, true);
	}


	public boolean async_modifyGroupJoinAuth(
		long gid,
		boolean joinAuth,
		ModifyGroupJoinAuthCallback cb
	) {
		return this.async_modifyGroupJoinAuth(gid, joinAuth, cb, 10*1000, true);
	}


	public boolean async_modifyGroupJoinOnlyAdmin(
		long gid,
		boolean onlyAdmin,
		ModifyGroupJoinOnlyAdminCallback cb
	) {
		return this.async_modifyGroupJoinOnlyAdmin(gid, onlyAdmin, cb, 10*1000, true);
	}


	public boolean async_modifyGroupName(
		long gid,
		String name,
		ModifyGroupNameCallback cb
	) {
		return this.async_modifyGroupName(gid, name, cb, 10*1000, true);
	}


	public boolean async_modifyGroupNotice(
		long gid,
		String notice,
		ModifyGroupNoticeCallback cb
	) {
		return this.async_modifyGroupNotice(gid, notice, cb, 10*1000, true);
	}


	public boolean async_modifyGroupType(
		long gid,
		int groupType,
		long orgId,
		ArrayList<String> memberList,
		ModifyGroupTypeCallback cb
	) {
		return this.async_modifyGroupType(gid, groupType, orgId, memberList, cb, 10*1000, true);
	}


	public boolean async_modifyNick(
		long groupId,
		String nick,
		ModifyNickCallback cb
	) {
		return this.async_modifyNick(groupId, nick, cb, 10*1000, true);
	}


	public boolean async_modifyOthrerNick(
		long groupId,
		String mobile,
		String nick,
		ModifyOthrerNickCallback cb
	) {
		return this.async_modifyOthrerNick(groupId, mobile, nick, cb, 10*1000, true);
	}


	public boolean async_modifyUserShowOrder(
		long gid,
		boolean order,
		ModifyUserShowOrderCallback cb
	) {
		return this.async_modifyUserShowOrder(gid, order, cb, 10*1000, true);
	}


	public boolean async_openCloudDisk(
		long gid,
		OpenCloudDiskCallback cb
	) {
		return this.async_openCloudDisk(gid, cb, 10*1000, true);
	}


	public boolean async_passJoinApply(
		long groupId,
		String fphoneNumber,
		PassJoinApplyCallback cb
	) {
		return this.async_passJoinApply(groupId, fphoneNumber, cb, 10*1000, true);
	}


	public boolean async_passJoinInvite(
		long groupId,
		String fphone,
		PassJoinInviteCallback cb
	) {
		return this.async_passJoinInvite(groupId, fphone, cb, 10*1000, true);
	}


	public boolean async_quitGroup(
		long gid,
		QuitGroupCallback cb
	) {
		return this.async_quitGroup(gid, cb, 10*1000, true);
	}


	public boolean async_sendMsg(
		long gid,
		int type,
		byte[] data,
		boolean isAt,
		boolean sensitiveFilter,
		ArrayList<String> atList,
		SendMsgCallback cb
	) {
		return this.async_sendMsg(gid, type, data, isAt, sensitiveFilter, atList, cb, 10*1000, true);
	}


	public boolean async_sendMsgVoice(
		long groupId,
		long msgId,
		SendMsgVoiceCallback cb
	) {
		return this.async_sendMsgVoice(groupId, msgId, cb, 10*1000, true);
	}


	public boolean async_setGroupAvatar(
		long groupId,
		String avatar,
		SetGroupAvatarCallback cb
	) {
		return this.async_setGroupAvatar(groupId, avatar, cb, 10*1000, true);
	}


	public boolean async_setGroupMute(
		long gid,
		boolean isGag,
		SetGroupMuteCallback cb
	) {
		return this.async_setGroupMute(gid, isGag, cb, 10*1000, true);
	}


	public boolean async_setUserJoinControl(
		boolean mode,
		SetUserJoinControlCallback cb
	) {
		return this.async_setUserJoinControl(mode, cb, 10*1000, true);
	}


	/**
	 * The request bytes are built on the calling thread before asyncCall runs. The boolean is
	 * whatever asyncCall returns.
	 */
	public boolean async_ackReadMsg(ArrayList<AckGroupMsg> msgs, AckReadMsgCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "ackReadMsg", __packAckReadMsg(msgs), cb, timeout, invokeFlag);
	}


	public boolean async_addMembers(long gid, ArrayList<GroupUser> addMembers, ArrayList<String> blacklist,
		AddMembersCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "addMembers", __packAddMembers(gid, addMembers, blacklist), cb, timeout, invokeFlag);
	}


	public boolean async_checkGroup4Org(long groupId, long orgId, CheckGroup4OrgCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "checkGroup4Org", __packCheckGroup4Org(groupId, orgId), cb, timeout, invokeFlag);
	}


	public boolean async_checkJoinApply(long groupId, CheckJoinApplyCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "checkJoinApply", __packCheckJoinApply(groupId), cb, timeout, invokeFlag);
	}


	public boolean async_clearGroupUnreadMsgCount(long groupId, long msgId, ClearGroupUnreadMsgCountCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "clearGroupUnreadMsgCount", __packClearGroupUnreadMsgCount(groupId, msgId), cb,
			timeout, invokeFlag);
	}


	public boolean async_closeCloudDisk(long gid, CloseCloudDiskCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "closeCloudDisk", __packCloseCloudDisk(gid), cb, timeout, invokeFlag);
	}


	public boolean async_createGroup(String name, ArrayList<GroupUser> memberPhones, int userShowOrder,
		ArrayList<String> blacklist, long orgId, CreateGroupCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "createGroup", __packCreateGroup(name, memberPhones, userShowOrder, blacklist, orgId),
			cb, timeout, invokeFlag);
	}


	public boolean async_delJoinApply(long groupId, String fphoneNumber, DelJoinApplyCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "delJoinApply", __packDelJoinApply(groupId, fphoneNumber), cb, timeout, invokeFlag);
	}


	public boolean async_destroyGroup(long gid, DestroyGroupCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "destroyGroup", __packDestroyGroup(gid), cb, timeout, invokeFlag);
	}


	public boolean async_gagGroupMember(long gid, ArrayList<String> memberPhones, boolean isGag,
		GagGroupMemberCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "gagGroupMember", __packGagGroupMember(gid, memberPhones, isGag), cb, timeout,
			invokeFlag);
	}


	public boolean async_getEmojiRecord(long groupId, String messageUuid, long msgId, GetEmojiRecordCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getEmojiRecord", __packGetEmojiRecord(groupId, messageUuid, msgId), cb, timeout,
			invokeFlag);
	}


	public boolean async_getEmojiRecordDesc(long groupId, String emoji, long msgId, int limit,
		GetEmojiRecordDescCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getEmojiRecordDesc", __packGetEmojiRecordDesc(groupId, emoji, msgId, limit), cb,
			timeout, invokeFlag);
	}


	public boolean async_getGroupBaseInfo(long gid, String mobile, String blacklist, int start,
		GetGroupBaseInfoCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupBaseInfo", __packGetGroupBaseInfo(gid, mobile, blacklist, start), cb,
			timeout, invokeFlag);
	}


	public boolean async_getGroupInfo(long groupId, long msgId, GetGroupInfoCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupInfo", __packGetGroupInfo(groupId, msgId), cb, timeout, invokeFlag);
	}


	public boolean async_getGroupMembersBatch(long gid, String blackList, int records, int userShowOrder,
		GetGroupMembersBatchCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupMembersBatch",
			__packGetGroupMembersBatch(gid, blackList, records, userShowOrder), cb, timeout, invokeFlag);
	}


	public boolean async_getGroupMsg(long groupId, long beginMsgId, int records, boolean isUpdate, boolean isAt,
		boolean isSafe, String blackList, GetGroupMsgCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupMsg",
			__packGetGroupMsg(groupId, beginMsgId, records, isUpdate, isAt, isSafe, blackList), cb, timeout, invokeFlag);
	}


	public boolean async_getGroupMsgUnreadInfo(long gid, long msgId, GetGroupMsgUnreadInfoCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupMsgUnreadInfo", __packGetGroupMsgUnreadInfo(gid, msgId), cb, timeout,
			invokeFlag);
	}


	public boolean async_getGroupMsgUnreadList(long gid, long msgId, GetGroupMsgUnreadListCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupMsgUnreadList", __packGetGroupMsgUnreadList(gid, msgId), cb, timeout,
			invokeFlag);
	}


	public boolean async_getGroupUnreadMsgCount(GetGroupUnreadMsgCountCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupUnreadMsgCount", __packGetGroupUnreadMsgCount(), cb, timeout, invokeFlag);
	}


	public boolean async_getGroupsBaseInfo(ArrayList<Long> groupIds, int start, GetGroupsBaseInfoCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getGroupsBaseInfo", __packGetGroupsBaseInfo(groupIds, start), cb, timeout,
			invokeFlag);
	}


	public boolean async_getJoinedGroups(long msgId, int records, int userShowOrder, GetJoinedGroupsCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getJoinedGroups", __packGetJoinedGroups(msgId, records, userShowOrder), cb, timeout,
			invokeFlag);
	}


	public boolean async_getMsg(long groupId, long beginMsgId, int records, String blackList, GetMsgCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getMsg", __packGetMsg(groupId, beginMsgId, records, blackList), cb, timeout,
			invokeFlag);
	}


	public boolean async_getMsgByDesc(long groupId, long beginMsgId, int records, int msgType, String uuid,
		GetMsgByDescCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getMsgByDesc", __packGetMsgByDesc(groupId, beginMsgId, records, msgType, uuid), cb,
			timeout, invokeFlag);
	}


	public boolean async_getMsgByType(long groupId, long beginMsgId, int records, int msgType, int subType,
		String blackList, GetMsgByTypeCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getMsgByType",
			__packGetMsgByType(groupId, beginMsgId, records, msgType, subType, blackList), cb, timeout, invokeFlag);
	}


	public boolean async_getUnreadMsgCount(GetUnreadMsgCountCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getUnreadMsgCount", __packGetUnreadMsgCount(), cb, timeout, invokeFlag);
	}


	public boolean async_getUserGagGroups(ArrayList<Long> uids, GetUserGagGroupsCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "getUserGagGroups", __packGetUserGagGroups(uids), cb, timeout, invokeFlag);
	}


	public boolean async_getUserGroupMutes(GetUserGroupMutesCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getUserGroupMutes", __packGetUserGroupMutes(), cb, timeout, invokeFlag);
	}


	public boolean async_getUserJoinControl(GetUserJoinControlCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getUserJoinControl", __packGetUserJoinControl(), cb, timeout, invokeFlag);
	}


	public boolean async_getUserOfflineUnreadData(GetUserOfflineUnreadDataCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "getUserOfflineUnreadData", __packGetUserOfflineUnreadData(), cb, timeout,
			invokeFlag);
	}


	public boolean async_joinGroup(long gid, String mobile, String nickName, String data, JoinGroupCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "joinGroup", __packJoinGroup(gid, mobile, nickName, data), cb, timeout, invokeFlag);
	}


	public boolean async_kickoutMember(long gid, String mobile, KickoutMemberCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "kickoutMember", __packKickoutMember(gid, mobile), cb, timeout, invokeFlag);
	}


	public boolean async_kickoutMembers(long gid, ArrayList<String> memberPhone, KickoutMembersCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "kickoutMembers", __packKickoutMembers(gid, memberPhone), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupAt(long gid, boolean at, ModifyGroupAtCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupAt", __packModifyGroupAt(gid, at), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupBackMask(long gid, boolean mask, ModifyGroupBackMaskCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupBackMask", __packModifyGroupBackMask(gid, mask), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupBida(long gid, boolean bida, ModifyGroupBidaCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupBida", __packModifyGroupBida(gid, bida), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupCreator(long gid, String mobile, ModifyGroupCreatorCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupCreator", __packModifyGroupCreator(gid, mobile), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupFeedback(long gid, boolean allow, ModifyGroupFeedbackCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupFeedback", __packModifyGroupFeedback(gid, allow), cb, timeout,
			invokeFlag);
	}


	public boolean async_modifyGroupJoinAuth(long gid, boolean joinAuth, ModifyGroupJoinAuthCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupJoinAuth", __packModifyGroupJoinAuth(gid, joinAuth), cb, timeout,
			invokeFlag);
	}


	public boolean async_modifyGroupJoinOnlyAdmin(long gid, boolean onlyAdmin, ModifyGroupJoinOnlyAdminCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupJoinOnlyAdmin", __packModifyGroupJoinOnlyAdmin(gid, onlyAdmin), cb,
			timeout, invokeFlag);
	}


	public boolean async_modifyGroupName(long gid, String name, ModifyGroupNameCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupName", __packModifyGroupName(gid, name), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupNotice(long gid, String notice, ModifyGroupNoticeCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupNotice", __packModifyGroupNotice(gid, notice), cb, timeout, invokeFlag);
	}


	public boolean async_modifyGroupType(long gid, int groupType, long orgId, ArrayList<String> memberList,
		ModifyGroupTypeCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyGroupType", __packModifyGroupType(gid, groupType, orgId, memberList), cb,
			timeout, invokeFlag);
	}


	public boolean async_modifyNick(long groupId, String nick, ModifyNickCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyNick", __packModifyNick(groupId, nick), cb, timeout, invokeFlag);
	}


	public boolean async_modifyOthrerNick(long groupId, String mobile, String nick, ModifyOthrerNickCallback cb,
		int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyOthrerNick", __packModifyOthrerNick(groupId, mobile, nick), cb, timeout,
			invokeFlag);
	}


	public boolean async_modifyUserShowOrder(long gid, boolean order, ModifyUserShowOrderCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "modifyUserShowOrder", __packModifyUserShowOrder(gid, order), cb, timeout,
			invokeFlag);
	}


	public boolean async_openCloudDisk(long gid, OpenCloudDiskCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "openCloudDisk", __packOpenCloudDisk(gid), cb, timeout, invokeFlag);
	}


	public boolean async_passJoinApply(long groupId, String fphoneNumber, PassJoinApplyCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "passJoinApply", __packPassJoinApply(groupId, fphoneNumber), cb, timeout, invokeFlag);
	}


	public boolean async_passJoinInvite(long groupId, String fphone, PassJoinInviteCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "passJoinInvite", __packPassJoinInvite(groupId, fphone), cb, timeout, invokeFlag);
	}


	public boolean async_quitGroup(long gid, QuitGroupCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "quitGroup", __packQuitGroup(gid), cb, timeout, invokeFlag);
	}


	public boolean async_sendMsg(long gid, int type, byte[] data, boolean isAt, boolean sensitiveFilter,
		ArrayList<String> atList, SendMsgCallback cb, int timeout, boolean invokeFlag) {
		return asyncCall("GroupChat", "sendMsg", __packSendMsg(gid, type, data, isAt, sensitiveFilter, atList), cb, timeout,
			invokeFlag);
	}


	public boolean async_sendMsgVoice(long groupId, long msgId, SendMsgVoiceCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "sendMsgVoice", __packSendMsgVoice(groupId, msgId), cb, timeout, invokeFlag);
	}


	public boolean async_setGroupAvatar(long groupId, String avatar, SetGroupAvatarCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "setGroupAvatar", __packSetGroupAvatar(groupId, avatar), cb, timeout, invokeFlag);
	}


	public boolean async_setGroupMute(long gid, boolean isGag, SetGroupMuteCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "setGroupMute", __packSetGroupMute(gid, isGag), cb, timeout, invokeFlag);
	}


	public boolean async_setUserJoinControl(boolean mode, SetUserJoinControlCallback cb, int timeout,
		boolean invokeFlag) {
		return asyncCall("GroupChat", "setUserJoinControl", __packSetUserJoinControl(mode), cb, timeout, invokeFlag);
	}


	//** NOTIFY接口 *///
	public boolean notifyMsg(
		long groupId,
		String fromPhone,
		int msgType,
		byte[] msg,
		boolean isAt,
		long sendTime,
		long msgId,
		boolean needContent
	) {
		// One-way message with invokeFlag true. There is no reply, so nothing is decoded.
		return this.notifyMsg(groupId, fromPhone, msgType, msg, isAt, sendTime, msgId, needContent, true);
	}


	/**
	 * The body is built by __packNotifyMsg, so needContent false shortens it to seven fields.
	 */
	public boolean notifyMsg(long groupId, String fromPhone, int msgType, byte[] msg, boolean isAt, long sendTime,
		long msgId, boolean needContent, boolean invokeFlag) {
		return notify("GroupChat", "notifyMsg",
			__packNotifyMsg(groupId, fromPhone, msgType, msg, isAt, sendTime, msgId, needContent), invokeFlag);
	}


}
