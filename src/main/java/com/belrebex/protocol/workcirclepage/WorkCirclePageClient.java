/*
 * Client stubs for six operations of the remote "WorkCirclePage" service. Each operation has a
 * static __pack method that writes its arguments into an exactly sized byte array, and a static
 * __unpack method that turns a ResponseNode into a status code and fills the outputs the caller
 * supplies. An async pair sends through asyncCall, and a blocking pair goes through invoke; the
 * short overloads use a timeout of 10000 and considerTimeOffset true. The package's callback
 * classes call the same __unpack methods, so async and blocking results are decoded identically.
 */
package com.belrebex.protocol.workcirclepage;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.workcirclepagestruct.WCPCommentInfo;
import com.belrebex.protocol.workcirclepagestruct.WCPUserInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public   class WorkCirclePageClient extends AaceInvoker
{
	/**
	 * Held only while the single instance is first created; later calls to get never touch it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that sees a non-null value on the unlocked fast path also sees the
	 * fully constructed client.
	 */
	private static volatile WorkCirclePageClient uniqInstance = null;

	/**
	 * Double-checked creation: the second test under the lock stops two threads that both passed
	 * the first test from each building a client.
	 */
	public static WorkCirclePageClient get()
	{
		if(uniqInstance != null)
		{
			return uniqInstance;
		}
		uniqLock_.lock();
		if(uniqInstance != null)
		{
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new WorkCirclePageClient();
		uniqLock_.unlock();
		return uniqInstance;
	}



	/**
	 * Wire layout is a field-count byte, then for each field a type tag byte followed by its
	 * value. With one field, bufsize starts at 2 (count plus one tag) and grows by
	 * longSize(timeAt), so the packed bytes fill the array exactly.
	 */
	public static byte[] __packCheckNew(long timeAt)
	{
		PackBuffer uos = new PackBuffer();
		int bufsize = 2;
		bufsize += PackBuffer.longSize(timeAt);
		byte[] buffer = new byte[bufsize];
		uos.setOutBuffer(buffer);
		uos.packByte((byte) 1);
		uos.packByte((byte) 2);
		uos.packLong(timeAt);
		
		return buffer;
	}

	/**
	 * A nonzero transport retcode is returned without reading any payload. Next comes the service
	 * status int; if even that cannot be read, the preset -90006 is returned. Only after that is
	 * the result map decoded.
	 */
	public static int __unpackCheckNew(ResponseNode respNode, TreeMap<Integer, Long> themeAtMap)
	{
		int retcode = respNode.getRetcode();
		if(retcode != 0)
		{
			return retcode;
		}
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(respNode.getRspdata());
		int response_ret = -90006;
		try
		{
			response_ret = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return response_ret;
		}
		try
		{
			// Fewer declared fields than the one expected is rejected; extra fields after it are
			// left unread.
			if(uis.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int count_themeAtMap;
			count_themeAtMap = uis.unpackInt();
			// A count taken from the wire must lie between 0 and 10 * 1024 * 1024 = 10485760, so a
			// negative or corrupt length fails here instead of driving the loop.
			if((count_themeAtMap > 10 * 1024 * 1024) || (count_themeAtMap < 0)) throw new PackException(3, "PACK_LENGTH_ERROR");
			for(int i=0; i<count_themeAtMap; i++)
			{
				Integer key;
				long value;
				key = uis.unpackInt();
				value = uis.unpackLong();
				// A repeated key overwrites the earlier value, so the map can end up with fewer
				// entries than count_themeAtMap. Entries are added to whatever the caller's map
				// already held.
				themeAtMap.put(key,value);
			}
		}
		catch(PackException ex)
		{
			// A payload error changes the result only when the service reported 0; then -90006 is
			// returned. A nonzero service status is returned as it stands. Either way, entries
			// already put stay in the map.
			if(response_ret == 0)
			{
				return -90006;
			}
		}
		return response_ret;
	}

	/**
	 * The boolean is asyncCall's own result; the decoded reply reaches CheckNewCallback.__process,
	 * which runs __unpackCheckNew.
	 */
	public boolean async_checkNew(long timeAt, CheckNewCallback callback, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packCheckNew(timeAt);
		return asyncCall("WorkCirclePage", "checkNew", req, callback, timeout, considerTimeOffset);
	}

	public boolean async_checkNew(long timeAt, CheckNewCallback callback)
	{
		return async_checkNew(timeAt, callback, 10000, true);
	}

	/**
	 * Blocking form: the reply is decoded straight into the caller's themeAtMap, and the status
	 * from __unpackCheckNew is returned.
	 */
	public int checkNew(long timeAt, TreeMap<Integer, Long> themeAtMap, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packCheckNew(timeAt);
		ResponseNode respNode = invoke("WorkCirclePage", "checkNew", req, timeout, considerTimeOffset);
		int retcode = __unpackCheckNew(respNode, themeAtMap);
		return retcode;
	}

	public int checkNew(long timeAt, TreeMap<Integer, Long> themeAtMap)
	{
		return checkNew(timeAt, themeAtMap, 10000, true);
	}




	/**
	 * bufsize starts at 6: one count byte plus one tag for each of the five fields. user.size()
	 * must match what user.packData writes, or the exact-size buffer and the packed bytes
	 * disagree; user is dereferenced here, so it cannot be null.
	 */
	public static byte[] __packCommentHomePage(long orgId, WCPUserInfo user, String commntId, String parentId, String content)
	{
		PackBuffer uos = new PackBuffer();
		int bufsize = 6;
		bufsize += PackBuffer.longSize(orgId);
		bufsize += user.size();
		bufsize += PackBuffer.stringSize(commntId);
		bufsize += PackBuffer.stringSize(parentId);
		bufsize += PackBuffer.stringSize(content);
		byte[] buffer = new byte[bufsize];
		uos.setOutBuffer(buffer);
		uos.packByte((byte) 5);
		uos.packByte((byte) 2);
		uos.packLong(orgId);
		uos.packByte((byte) 6);
		user.packData(uos);
		uos.packByte((byte) 3);
		uos.packString(commntId);
		uos.packByte((byte) 3);
		uos.packString(parentId);
		uos.packByte((byte) 3);
		uos.packString(content);
		
		return buffer;
	}

	/**
	 * The reply carries only the service status int. Both paths return response_ret, which stays
	 * -90006 when that int cannot be read.
	 */
	public static int __unpackCommentHomePage(ResponseNode respNode)
	{
		int retcode = respNode.getRetcode();
		if(retcode != 0)
		{
			return retcode;
		}
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(respNode.getRspdata());
		int response_ret = -90006;
		try
		{
			response_ret = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return response_ret;
		}
		return response_ret;
	}

	/**
	 * Reuses the packing of commentHomePage, and the callback decodes only the status.
	 */
	public boolean async_commentHomePage(long orgId, WCPUserInfo user, String commntId, String parentId, String content, CommentHomePageCallback callback, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packCommentHomePage(orgId, user, commntId, parentId, content);
		return asyncCall("WorkCirclePage", "commentHomePage", req, callback, timeout, considerTimeOffset);
	}

	public boolean async_commentHomePage(long orgId, WCPUserInfo user, String commntId, String parentId, String content, CommentHomePageCallback callback)
	{
		return async_commentHomePage(orgId, user, commntId, parentId, content, callback, 10000, true);
	}

	public int commentHomePage(long orgId, WCPUserInfo user, String commntId, String parentId, String content, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packCommentHomePage(orgId, user, commntId, parentId, content);
		ResponseNode respNode = invoke("WorkCirclePage", "commentHomePage", req, timeout, considerTimeOffset);
		int retcode = __unpackCommentHomePage(respNode);
		return retcode;
	}

	public int commentHomePage(long orgId, WCPUserInfo user, String commntId, String parentId, String content)
	{
		return commentHomePage(orgId, user, commntId, parentId, content, 10000, true);
	}




	/**
	 * Same layout as commentHomePage without parentId: 4 fields, so bufsize starts at 5 (the count
	 * byte plus four tags).
	 */
	public static byte[] __packLikeHomePage(long orgId, WCPUserInfo user, String commntId, String content)
	{
		PackBuffer uos = new PackBuffer();
		int bufsize = 5;
		bufsize += PackBuffer.longSize(orgId);
		bufsize += user.size();
		bufsize += PackBuffer.stringSize(commntId);
		bufsize += PackBuffer.stringSize(content);
		byte[] buffer = new byte[bufsize];
		uos.setOutBuffer(buffer);
		uos.packByte((byte) 4);
		uos.packByte((byte) 2);
		uos.packLong(orgId);
		uos.packByte((byte) 6);
		user.packData(uos);
		uos.packByte((byte) 3);
		uos.packString(commntId);
		uos.packByte((byte) 3);
		uos.packString(content);
		
		return buffer;
	}

	/**
	 * Reads just the status int, as __unpackCommentHomePage does; an unreadable int yields -90006.
	 */
	public static int __unpackLikeHomePage(ResponseNode respNode)
	{
		int retcode = respNode.getRetcode();
		if(retcode != 0)
		{
			return retcode;
		}
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(respNode.getRspdata());
		int response_ret = -90006;
		try
		{
			response_ret = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return response_ret;
		}
		return response_ret;
	}

	public boolean async_likeHomePage(long orgId, WCPUserInfo user, String commntId, String content, LikeHomePageCallback callback, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packLikeHomePage(orgId, user, commntId, content);
		return asyncCall("WorkCirclePage", "likeHomePage", req, callback, timeout, considerTimeOffset);
	}

	public boolean async_likeHomePage(long orgId, WCPUserInfo user, String commntId, String content, LikeHomePageCallback callback)
	{
		return async_likeHomePage(orgId, user, commntId, content, callback, 10000, true);
	}

	public int likeHomePage(long orgId, WCPUserInfo user, String commntId, String content, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packLikeHomePage(orgId, user, commntId, content);
		ResponseNode respNode = invoke("WorkCirclePage", "likeHomePage", req, timeout, considerTimeOffset);
		int retcode = __unpackLikeHomePage(respNode);
		return retcode;
	}

	public int likeHomePage(long orgId, WCPUserInfo user, String commntId, String content)
	{
		return likeHomePage(orgId, user, commntId, content, 10000, true);
	}




	/**
	 * Three tagged longs, so bufsize starts at 4 (count byte plus three tags). For example, the
	 * three longSize values are added to that 4.
	 */
	public static byte[] __packGetMyComments(long orgId, long timeAt, long cycle)
	{
		PackBuffer uos = new PackBuffer();
		int bufsize = 4;
		bufsize += PackBuffer.longSize(orgId);
		bufsize += PackBuffer.longSize(timeAt);
		bufsize += PackBuffer.longSize(cycle);
		byte[] buffer = new byte[bufsize];
		uos.setOutBuffer(buffer);
		uos.packByte((byte) 3);
		uos.packByte((byte) 2);
		uos.packLong(orgId);
		uos.packByte((byte) 2);
		uos.packLong(timeAt);
		uos.packByte((byte) 2);
		uos.packLong(cycle);
		
		return buffer;
	}

	/**
	 * The payload is a tagged list of WCPCommentInfo followed by a tagged long nextCycle, so at
	 * least 2 declared fields are required. The status rules match __unpackCheckNew: a nonzero
	 * transport code returns early, and payload errors matter only when the status is 0.
	 */
	public static int __unpackGetMyComments(ResponseNode respNode, ArrayList<WCPCommentInfo> comments, LongHolder nextCycle_h)
	{
		int retcode = respNode.getRetcode();
		if(retcode != 0)
		{
			return retcode;
		}
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(respNode.getRspdata());
		int response_ret = -90006;
		try
		{
			response_ret = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return response_ret;
		}
		try
		{
			if(uis.unpackByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int count_comments;
			count_comments = uis.unpackInt();
			if((count_comments > 10 * 1024 * 1024) || (count_comments < 0)) throw new PackException(3, "PACK_LENGTH_ERROR");
			// ensureCapacity runs only after the bound check, so the capacity taken from the wire
			// is capped at 10485760.
			comments.ensureCapacity(count_comments);
			for(int i=0; i<count_comments; i++)
			{
				WCPCommentInfo elem;
				elem = new WCPCommentInfo();
				// Each element reads its own fields from the shared buffer in sequence; a short or
				// malformed element surfaces as a PackException, and the elements added before it
				// remain in comments.
				elem.unpackData(uis);
				comments.add(elem);
			}
			// nextCycle comes after the list and is stored only if reached; otherwise nextCycle_h
			// keeps the value it had before the call.
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long val_nextCycle;
			val_nextCycle = uis.unpackLong();
			nextCycle_h.setValue(val_nextCycle);
		}
		catch(PackException ex)
		{
			if(response_ret == 0)
			{
				return -90006;
			}
		}
		return response_ret;
	}

	public boolean async_getMyComments(long orgId, long timeAt, long cycle, GetMyCommentsCallback callback, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packGetMyComments(orgId, timeAt, cycle);
		return asyncCall("WorkCirclePage", "getMyComments", req, callback, timeout, considerTimeOffset);
	}

	public boolean async_getMyComments(long orgId, long timeAt, long cycle, GetMyCommentsCallback callback)
	{
		return async_getMyComments(orgId, timeAt, cycle, callback, 10000, true);
	}

	/**
	 * Results are appended to the caller's list and holder; nothing is cleared first.
	 */
	public int getMyComments(long orgId, long timeAt, long cycle, ArrayList<WCPCommentInfo> comments, LongHolder nextCycle_h, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packGetMyComments(orgId, timeAt, cycle);
		ResponseNode respNode = invoke("WorkCirclePage", "getMyComments", req, timeout, considerTimeOffset);
		int retcode = __unpackGetMyComments(respNode, comments, nextCycle_h);
		return retcode;
	}

	public int getMyComments(long orgId, long timeAt, long cycle, ArrayList<WCPCommentInfo> comments, LongHolder nextCycle_h)
	{
		return getMyComments(orgId, timeAt, cycle, comments, nextCycle_h, 10000, true);
	}




	/**
	 * Byte-for-byte the same request as __packGetMyComments; only the method name passed to the
	 * service differs.
	 */
	public static byte[] __packGetMyLikes(long orgId, long timeAt, long cycle)
	{
		PackBuffer uos = new PackBuffer();
		int bufsize = 4;
		bufsize += PackBuffer.longSize(orgId);
		bufsize += PackBuffer.longSize(timeAt);
		bufsize += PackBuffer.longSize(cycle);
		byte[] buffer = new byte[bufsize];
		uos.setOutBuffer(buffer);
		uos.packByte((byte) 3);
		uos.packByte((byte) 2);
		uos.packLong(orgId);
		uos.packByte((byte) 2);
		uos.packLong(timeAt);
		uos.packByte((byte) 2);
		uos.packLong(cycle);
		
		return buffer;
	}

	/**
	 * Decoded exactly as __unpackGetMyComments: a bounded list of WCPCommentInfo, then nextCycle,
	 * with the same handling for partial lists and the holder.
	 */
	public static int __unpackGetMyLikes(ResponseNode respNode, ArrayList<WCPCommentInfo> likes, LongHolder nextCycle_h)
	{
		int retcode = respNode.getRetcode();
		if(retcode != 0)
		{
			return retcode;
		}
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(respNode.getRspdata());
		int response_ret = -90006;
		try
		{
			response_ret = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return response_ret;
		}
		try
		{
			if(uis.unpackByte() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int count_likes;
			count_likes = uis.unpackInt();
			if((count_likes > 10 * 1024 * 1024) || (count_likes < 0)) throw new PackException(3, "PACK_LENGTH_ERROR");
			// Called after the count check, so a count from the wire cannot request more than
			// 10485760 slots.
			likes.ensureCapacity(count_likes);
			for(int i=0; i<count_likes; i++)
			{
				WCPCommentInfo elem;
				elem = new WCPCommentInfo();
				elem.unpackData(uis);
				likes.add(elem);
			}
			if(!PackBuffer.matchType(uis.unpackFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			long val_nextCycle;
			val_nextCycle = uis.unpackLong();
			nextCycle_h.setValue(val_nextCycle);
		}
		catch(PackException ex)
		{
			if(response_ret == 0)
			{
				return -90006;
			}
		}
		return response_ret;
	}

	public boolean async_getMyLikes(long orgId, long timeAt, long cycle, GetMyLikesCallback callback, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packGetMyLikes(orgId, timeAt, cycle);
		return asyncCall("WorkCirclePage", "getMyLikes", req, callback, timeout, considerTimeOffset);
	}

	public boolean async_getMyLikes(long orgId, long timeAt, long cycle, GetMyLikesCallback callback)
	{
		return async_getMyLikes(orgId, timeAt, cycle, callback, 10000, true);
	}

	public int getMyLikes(long orgId, long timeAt, long cycle, ArrayList<WCPCommentInfo> likes, LongHolder nextCycle_h, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packGetMyLikes(orgId, timeAt, cycle);
		ResponseNode respNode = invoke("WorkCirclePage", "getMyLikes", req, timeout, considerTimeOffset);
		int retcode = __unpackGetMyLikes(respNode, likes, nextCycle_h);
		return retcode;
	}

	public int getMyLikes(long orgId, long timeAt, long cycle, ArrayList<WCPCommentInfo> likes, LongHolder nextCycle_h)
	{
		return getMyLikes(orgId, timeAt, cycle, likes, nextCycle_h, 10000, true);
	}




	/**
	 * Two tagged fields, so bufsize starts at 3 (count byte plus two tags); themeType is sized
	 * with intSize to match packInt.
	 */
	public static byte[] __packEmptyComment(long orgId, int themeType)
	{
		PackBuffer uos = new PackBuffer();
		int bufsize = 3;
		bufsize += PackBuffer.longSize(orgId);
		bufsize += PackBuffer.intSize(themeType);
		byte[] buffer = new byte[bufsize];
		uos.setOutBuffer(buffer);
		uos.packByte((byte) 2);
		uos.packByte((byte) 2);
		uos.packLong(orgId);
		uos.packByte((byte) 2);
		uos.packInt(themeType);
		
		return buffer;
	}

	/**
	 * Only the status int is read; -90006 remains when it cannot be read.
	 */
	public static int __unpackEmptyComment(ResponseNode respNode)
	{
		int retcode = respNode.getRetcode();
		if(retcode != 0)
		{
			return retcode;
		}
		PackBuffer uis = new PackBuffer();
		uis.setInBuffer(respNode.getRspdata());
		int response_ret = -90006;
		try
		{
			response_ret = uis.unpackInt();
		}
		catch(PackException ex)
		{
			return response_ret;
		}
		return response_ret;
	}

	public boolean async_emptyComment(long orgId, int themeType, EmptyCommentCallback callback, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packEmptyComment(orgId, themeType);
		return asyncCall("WorkCirclePage", "emptyComment", req, callback, timeout, considerTimeOffset);
	}

	public boolean async_emptyComment(long orgId, int themeType, EmptyCommentCallback callback)
	{
		return async_emptyComment(orgId, themeType, callback, 10000, true);
	}

	/**
	 * Blocking form: packs the request, waits up to timeout in invoke, and returns the status from
	 * __unpackEmptyComment.
	 */
	public int emptyComment(long orgId, int themeType, int timeout, boolean considerTimeOffset)
	{
		byte[] req = __packEmptyComment(orgId, themeType);
		ResponseNode respNode = invoke("WorkCirclePage", "emptyComment", req, timeout, considerTimeOffset);
		int retcode = __unpackEmptyComment(respNode);
		return retcode;
	}

	public int emptyComment(long orgId, int themeType)
	{
		return emptyComment(orgId, themeType, 10000, true);
	}




}
