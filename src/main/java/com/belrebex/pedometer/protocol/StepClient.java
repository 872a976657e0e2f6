/*
 * Provides a shared client for a remote "Step" service. Each call becomes a packed request, and
 * each reply is unpacked into objects and holders the caller supplies. Every operation has three
 * parts: a static __pack method that writes a field-count byte and a tag byte before each
 * argument, a static __unpack method that checks the transport code, reads the server's result
 * integer and then the tagged outputs, and instance wrappers that pass the bytes to the inherited
 * invoke or asyncCall. Synchronous wrappers return the unpacked code, and async ones return what
 * asyncCall returns. Overloads that omit timeout and network flag use 10000 and true.
 */
package com.belrebex.pedometer.protocol;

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
 * Single shared invoker for the service. It declares no instance fields, so all per-call state
 * lives in the arguments and in the inherited invoke and asyncCall machinery.
 */
public class StepClient extends AaceInvoker {
	
	/**
	 * Taken only when get() finds no instance on its unlocked first check, so steady-state calls
	 * never contend on it.
	 */
	static private ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread reading it without the lock sees either null or a fully
	 * constructed client, which the unlocked fast path in get() depends on.
	 */
	static private volatile StepClient uniqInstance = null;
	
	// Lazily creates the shared client, checking again under the lock.
	static public StepClient get() {
		// Fast path: once the client exists, callers return here without touching the lock.
		if (uniqInstance != null)
			return uniqInstance;
		
		uniqLock_.lock();
		
		// Another thread may have created the client while this one waited for the lock. The lock
		// is released before returning so it is not left held.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		
		// Created and published while the lock is still held, so the second check keeps this to
		// one construction even under concurrent first calls.
		uniqInstance = new StepClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	
	/**
	 * The request has no fields: a lone zero field count.
	 */
	static public byte[] __packGetAddLeaderboard() {
		return new byte[] {0};
	}

	/**
	 * Reads a getAddLeaderboard reply: the server result, then at least two fields, a boolean into
	 * addLeaderboard and a nested Result into lastTime. It returns a nonzero transport code
	 * unchanged. Otherwise it returns the server result, or -90006 when the body is malformed and
	 * the server result was 0.
	 */
	static public int __unpackGetAddLeaderboard(ResponseNode rspnode, BooleanHolder addLeaderboard, Result lastTime) {
		// A nonzero transport code wins outright, and the reply body is never parsed in that case.
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		// Returned as-is if even the leading result integer cannot be read, for example on an
		// empty reply body.
		int result_ = -90006;

		try {
			// Every reply starts with the server's own result code, which becomes this method's
			// return value when the rest parses.
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			// The field-count byte is checked as a minimum. Fewer than two fields fails, while a
			// larger count passes and any extra trailing fields are simply left unread.
			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Tag 1 is checked before the boolean read, the same tag __packSetAddLeaderboard
			// writes before its boolean.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					
			// The holder is dereferenced with no null fallback. A null addLeaderboard throws
			// NullPointerException, which the PackException handler below does not catch.
			addLeaderboard.setValue(rsppkb.getBoolean());
			// Tag 6 precedes a nested object that reads its own fields from the same buffer
			// position.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			// With a null lastTime a local Result is created, so the bytes are still parsed and
			// validated, but the caller receives none of the parsed values.
			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			// A parse failure after a server result of 0 would otherwise look like success, so it
			// becomes -90006. A nonzero server result is kept instead; for example, a result of 5
			// with a truncated body returns 5.
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Layout for a single nested argument: count byte 1, tag 6, then param's own bytes. The buffer
	 * is exactly param.size() + 2, so size() must equal the number of bytes packData writes.
	 */
	static public byte[] __packGetDailyDataList(StepDailyDataParam param) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[param.size() + 2];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)6);
		param.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * Reads a tag-4 list of DayData, then a nested Result. Elements are appended to the caller's
	 * list without clearing it first. A failure partway through leaves the elements already read
	 * in the list, even though an error code is returned.
	 */
	static public int __unpackGetDailyDataList(ResponseNode rspnode, ArrayList<DayData> dayDataList, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Tag 4 marks a list, encoded as an element count followed by that many nested
			// objects.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					
			// The bound works out to 10 * 1024 * 1024 = 10485760 entries. It is checked before
			// ensureCapacity, so a corrupt count cannot force a huge allocation.
			int nlistsize_ =rsppkb.getInt();
			// reject negative or implausibly large list sizes
			if (nlistsize_ > 10 * 1024 * 1024 || nlistsize_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			DayData dayData_;
			// Grows backing storage once for the announced count. A count of 0 reads no elements
			// and goes straight to the Result tag check.
			dayDataList.ensureCapacity(nlistsize_);

			for (int itlistsize_ = 0; itlistsize_ < nlistsize_; ++itlistsize_) {
				// A fresh DayData for each element, since the list stores references and reusing
				// one object would make every entry the same.
				dayData_ = new DayData();
				dayData_.unpackData(rsppkb);
				dayDataList.add(dayData_);
			}

			// After the last element, the buffer position must land exactly on the Result's tag.
			// Each DayData.unpackData has to consume exactly its own bytes.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Three scalar fields: count 3, then tag 2 before the int deptId and before each long. The
	 * size is 2 for the count and first tag, one extra tag byte per later field, and each value's
	 * packed size as computed from that value by getIntSize or getLongSize.
	 */
	static public byte[] __packGetDeptMonthData(int deptId, long minStep, long year) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + PackBuffer.getIntSize(deptId) + 1 + PackBuffer.getLongSize(minStep) + 1 + PackBuffer.getLongSize(year)];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)3);
		reqpkb.putByte((byte)2);
		reqpkb.putInt(deptId);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(minStep);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(year);
		
		return reqbuf;
		
	}

	/**
	 * The reply has a single nested StepDataList and no trailing Result, so one field is enough to
	 * pass the count check.
	 */
	static public int __unpackGetDeptMonthData(ResponseNode rspnode, StepDataList stepInfoList) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			// A null stepInfoList leads to a local list that is parsed and then dropped, leaving
			// the caller with only the return code.
			if (stepInfoList == null)
				stepInfoList = new StepDataList();
			stepInfoList.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Same single-nested-argument layout as __packGetDailyDataList, with LeaderboardParam
	 * supplying the size and bytes.
	 */
	static public byte[] __packGetLeaderboard(LeaderboardParam param) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[param.size() + 2];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)6);
		param.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * The reply carries two nested objects in order, a StepDataList and then a Result, each behind
	 * its own tag-6 check.
	 */
	static public int __unpackGetLeaderboard(ResponseNode rspnode, StepDataList stepDataList, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (stepDataList == null)
				stepDataList = new StepDataList();
			stepDataList.unpackData(rsppkb);
			// This tag is read only after the list has consumed its bytes. A mismatch here usually
			// means the list's unpackData read more or fewer bytes than were sent.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Two fields: count 2, tag 2 and the int orgId, tag 2 and the long month. The buffer totals 2
	 * + getIntSize(orgId) + 1 + getLongSize(month) bytes.
	 */
	static public byte[] __packGetOrgMonthData(int orgId, long month) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + PackBuffer.getIntSize(orgId) + 1 + PackBuffer.getLongSize(month)];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)2);
		reqpkb.putByte((byte)2);
		reqpkb.putInt(orgId);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(month);
		
		return reqbuf;
		
	}

	/**
	 * Reply shape matches __unpackGetDeptMonthData: one nested StepDataList and no Result.
	 */
	static public int __unpackGetOrgMonthData(ResponseNode rspnode, StepDataList stepDataList) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			// As elsewhere, a null argument still lets the reply be validated but discards the
			// parsed list.
			if (stepDataList == null)
				stepDataList = new StepDataList();
			stepDataList.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Byte layout is identical to __packGetOrgMonthData, with endDate in place of month.
	 */
	static public byte[] __packGetOrgTotalData(int orgId, long endDate) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + PackBuffer.getIntSize(orgId) + 1 + PackBuffer.getLongSize(endDate)];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)2);
		reqpkb.putByte((byte)2);
		reqpkb.putInt(orgId);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(endDate);
		
		return reqbuf;
		
	}

	/**
	 * Only a StepDataList comes back, so the field-count minimum is 1 and nothing follows the
	 * nested object.
	 */
	static public int __unpackGetOrgTotalData(ResponseNode rspnode, StepDataList stepDataList) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (stepDataList == null)
				stepDataList = new StepDataList();
			stepDataList.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Packs a StepPraiseUser as the lone nested field.
	 */
	static public byte[] __packGetPraiseMeList(StepPraiseUser param) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[param.size() + 2];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)6);
		param.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * Parses a list of StepPraiseMe and then a Result, in the same way __unpackGetDailyDataList
	 * handles DayData. Entries are appended to the caller's list.
	 */
	static public int __unpackGetPraiseMeList(ResponseNode rspnode, ArrayList<StepPraiseMe> praiseMeList, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					
			int nlistsize_ =rsppkb.getInt();
			// reject negative or implausibly large list sizes
			if (nlistsize_ > 10 * 1024 * 1024 || nlistsize_ < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			StepPraiseMe praiseMe_;
			// Capacity is reserved only after the bound check, so at most 10485760 slots are ever
			// requested here.
			praiseMeList.ensureCapacity(nlistsize_);

			for (int itlistsize_ = 0; itlistsize_ < nlistsize_; ++itlistsize_) {
				// A new StepPraiseMe for each entry, since the list keeps references to each
				// element.
				praiseMe_ = new StepPraiseMe();
				praiseMe_.unpackData(rsppkb);
				praiseMeList.add(praiseMe_);
			}

			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * No-argument request with the same one-byte body as __packGetAddLeaderboard.
	 */
	static public byte[] __packGetPsnInfo() {
		return new byte[] {0};
		
	}

	
	/**
	 * The reply holds a single nested StepPsnInfo and no Result.
	 */
	static public int __unpackGetPsnInfo(ResponseNode rspnode, StepPsnInfo psn) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			// A null psn makes the info parse into a throwaway object, so only the return code
			// reaches the caller.
			if (psn == null)
				psn = new StepPsnInfo();
			psn.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * ShareParam is packed as the lone nested field.
	 */
	static public byte[] __packGetShareStepUrl(ShareParam param) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[param.size() + 2];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)6);
		param.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * Reads a string (tag 3) into urlHolder, then a nested Result.
	 */
	static public int __unpackGetShareStepUrl(ResponseNode rspnode, StringHolder urlHolder, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Tag 3 is the one checked before getString.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					
			// urlHolder is set before the Result is parsed, so it keeps the URL even if the Result
			// part then fails and an error code is returned. A null urlHolder throws
			// NullPointerException, which is not caught here.
			urlHolder.setValue(rsppkb.getString());
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * No-argument request; the reply supplies everything.
	 */
	static public byte[] __packGetUserInfo() {
		return new byte[] {0};
		
	}

	
	/**
	 * The reply holds a nested StepUserInfo followed by a nested Result, both tagged 6, so at
	 * least two fields are required.
	 */
	static public int __unpackGetUserInfo(ResponseNode rspnode, StepUserInfo userInfo, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (userInfo == null)
				userInfo = new StepUserInfo();
			userInfo.unpackData(rsppkb);
			// If the user info parses but this tag or the Result fails, userInfo stays partly or
			// fully filled while the method reports an error.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * No-argument request with the same single zero byte as the other parameterless calls.
	 */
	static public byte[] __packGetUserStepTarget() {
		return new byte[] {0};
		
	}

	
	/**
	 * Reads a long (tag 2) into stepTargetHolder, then a nested Result.
	 */
	static public int __unpackGetUserStepTarget(ResponseNode rspnode, LongHolder stepTargetHolder, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// Tag 2 guards the long read here, the same tag the packers write before both ints and
			// longs.
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					
			// A null stepTargetHolder throws NullPointerException here, which escapes the
			// PackException handler.
			stepTargetHolder.setValue(rsppkb.getLong());
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * StepPraiseTo is packed as the lone nested field.
	 */
	static public byte[] __packPraiseOtherUser(StepPraiseTo param) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[param.size() + 2];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)6);
		param.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * After the server result, the reply carries only a nested Result.
	 */
	static public int __unpackPraiseOtherUser(ResponseNode rspnode, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * Sends a StepPsnInfo as the lone nested field; __unpackPsnInfo checks only the result code of
	 * the reply.
	 */
	static public byte[] __packPsnInfo(StepPsnInfo param) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[param.size() + 2];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)6);
		param.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * Only the leading result integer is read. Unlike most unpackers here, there is no field-count
	 * or tag check, and any bytes after the integer are ignored.
	 */
	static public int __unpackPsnInfo(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		return result_;
	}
	

	/**
	 * One boolean field: count 1, tag 1, then the value. The fixed size 2 + 1 leaves room for
	 * exactly one value byte from putBoolean.
	 */
	static public byte[] __packSetAddLeaderboard(boolean addLeaderboard) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + 1];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)1);
		reqpkb.putBoolean(addLeaderboard);
		
		return reqbuf;
		
	}

	/**
	 * The reply carries just a nested Result, so a single field passes the count check.
	 */
	static public int __unpackSetAddLeaderboard(ResponseNode rspnode, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * One long field after tag 2, sized by getLongSize of the actual target value.
	 */
	static public byte[] __packSetUserStepTarget(long stepTarget) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + PackBuffer.getLongSize(stepTarget)];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(stepTarget);
		
		return reqbuf;
		
	}

	/**
	 * Same reply shape as __unpackSetAddLeaderboard: a result code and then one nested Result.
	 */
	static public int __unpackSetUserStepTarget(ResponseNode rspnode, Result lastTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (lastTime == null)
				lastTime = new Result();
			lastTime.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * No-argument request.
	 */
	static public byte[] __packSevenDay() {
		return new byte[] {0};
		
	}

	
	/**
	 * The reply holds one nested StepWeekData and no Result.
	 */
	static public int __unpackSevenDay(ResponseNode rspnode, StepWeekData stepWeekDate) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		try {

			if (rsppkb.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(rsppkb.getFieldHead().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		

			if (stepWeekDate == null)
				stepWeekDate = new StepWeekData();
			stepWeekDate.unpackData(rsppkb);
		} catch (PackException e) {
			if (result_ == 0)
				return -90006;
			else
				return result_;
		}
		
		return result_;
	}
	

	/**
	 * A single long step value after tag 2.
	 */
	static public byte[] __packUploadIncr(long step) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + PackBuffer.getLongSize(step)];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)1);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(step);
		
		return reqbuf;
		
	}

	/**
	 * Result-only reply, read the same way as __unpackPsnInfo with no field checks.
	 */
	static public int __unpackUploadIncr(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		return result_;
	}
	

	/**
	 * Two longs, step then utcdate, each after tag 2, with count byte 2. The size adds one tag
	 * byte between them.
	 */
	static public byte[] __packUploadIncrByTime(long step, long utcdate) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + PackBuffer.getLongSize(step) + 1 + PackBuffer.getLongSize(utcdate)];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)2);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(step);
		reqpkb.putByte((byte)2);
		reqpkb.putLong(utcdate);
		
		return reqbuf;
		
	}

	static public int __unpackUploadIncrByTime(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		return result_;
	}
	

	/**
	 * Two nested objects, stepInfo then clientInfo, each after tag 6. The size is 2 +
	 * stepInfo.size() + 1 + clientInfo.size(), where the extra 1 is the second tag byte.
	 */
	static public byte[] __packUploadStepByTime(StepInfo stepInfo, ClientInfo clientInfo) {

		PackBuffer reqpkb = new PackBuffer();
		byte[] reqbuf = new byte[2 + stepInfo.size() + 1 + clientInfo.size()];
		reqpkb.setOutBuffer(reqbuf);

		reqpkb.putByte((byte)2);
		reqpkb.putByte((byte)6);
		stepInfo.packData(reqpkb);
		reqpkb.putByte((byte)6);
		clientInfo.packData(reqpkb);
		
		return reqbuf;
		
	}

	/**
	 * Result-only reply; success is signalled solely by the returned server code.
	 */
	static public int __unpackUploadStepByTime(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0)
			return retcode;
		
		PackBuffer rsppkb = new PackBuffer();
		rsppkb.setInBuffer(rspnode.getRspdata());
		int result_ = -90006;

		try {
			result_ = rsppkb.getInt();
		} catch (PackException e) {
			return result_;
		}
		
		return result_;
	}
	
	/**
	 * Short form supplies the default timeout 10000 and isWifi true. Every short overload in this
	 * class uses these same two defaults.
	 */
	public boolean async_getAddLeaderboard(GetAddLeaderboardCallback callback) {
		return async_getAddLeaderboard(callback, 10000, true);
	}

	/**
	 * The request bytes are packed on the calling thread before asyncCall runs. Sending and reply
	 * handling are left to asyncCall and the callback, and this returns asyncCall's boolean.
	 */
	public boolean async_getAddLeaderboard(GetAddLeaderboardCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getAddLeaderboard", __packGetAddLeaderboard(), callback, timeout, isWifi);
	}
	
	
	public int getAddLeaderboard(BooleanHolder addLeaderboard, Result lastTime) {
		return getAddLeaderboard(addLeaderboard, lastTime, 10000, true);
	}

	/**
	 * Blocking form: invoke sends service "Step", the method name and the packed bytes. Its
	 * ResponseNode goes straight to the matching __unpack method, whose code is returned.
	 */
	public int getAddLeaderboard(BooleanHolder addLeaderboard, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetAddLeaderboard(invoke("Step", "getAddLeaderboard", __packGetAddLeaderboard(), timeout, isWifi), addLeaderboard, lastTime);
	}
	
	public boolean async_getDailyDataList(StepDailyDataParam param, GetDailyDataListCallback callback) {
		return async_getDailyDataList(param, callback, 10000, true);
	}

	/**
	 * param is packed before asyncCall, so a null param throws NullPointerException on the calling
	 * thread, from param.size().
	 */
	public boolean async_getDailyDataList(StepDailyDataParam param, GetDailyDataListCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getDailyDataList", __packGetDailyDataList(param), callback, timeout, isWifi);
	}
	
	
	public int getDailyDataList(StepDailyDataParam param, ArrayList<DayData> dayDataList, Result lastTime) {
		return getDailyDataList(param, dayDataList, lastTime, 10000, true);
	}

	/**
	 * dayDataList must be non-null, because the unpacker appends to it directly with no fallback.
	 */
	public int getDailyDataList(StepDailyDataParam param, ArrayList<DayData> dayDataList, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetDailyDataList(invoke("Step", "getDailyDataList", __packGetDailyDataList(param), timeout, isWifi), dayDataList, lastTime);
	}
	
	public boolean async_getDeptMonthData(int deptId, long minStep, long year, GetDeptMonthDataCallback callback) {
		return async_getDeptMonthData(deptId, minStep, year, callback, 10000, true);
	}

	public boolean async_getDeptMonthData(int deptId, long minStep, long year, GetDeptMonthDataCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getDeptMonthData", __packGetDeptMonthData(deptId, minStep, year), callback, timeout, isWifi);
	}
	
	
	public int getDeptMonthData(int deptId, long minStep, long year, StepDataList stepInfoList) {
		return getDeptMonthData(deptId, minStep, year, stepInfoList, 10000, true);
	}

	/**
	 * deptId, minStep and year are packed in that order into the three-field layout of
	 * __packGetDeptMonthData.
	 */
	public int getDeptMonthData(int deptId, long minStep, long year, StepDataList stepInfoList, int timeout, boolean isWifi) {
		return __unpackGetDeptMonthData(invoke("Step", "getDeptMonthData", __packGetDeptMonthData(deptId, minStep, year), timeout, isWifi), stepInfoList);
	}
	
	public boolean async_getLeaderboard(LeaderboardParam param, GetLeaderboardCallback callback) {
		return async_getLeaderboard(param, callback, 10000, true);
	}

	public boolean async_getLeaderboard(LeaderboardParam param, GetLeaderboardCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getLeaderboard", __packGetLeaderboard(param), callback, timeout, isWifi);
	}
	
	
	public int getLeaderboard(LeaderboardParam param, StepDataList stepDataList, Result lastTime) {
		return getLeaderboard(param, stepDataList, lastTime, 10000, true);
	}

	/**
	 * stepDataList and lastTime may be null; the reply is then parsed but only the code comes
	 * back.
	 */
	public int getLeaderboard(LeaderboardParam param, StepDataList stepDataList, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetLeaderboard(invoke("Step", "getLeaderboard", __packGetLeaderboard(param), timeout, isWifi), stepDataList, lastTime);
	}
	
	public boolean async_getOrgMonthData(int orgId, long month, GetOrgMonthDataCallback callback) {
		return async_getOrgMonthData(orgId, month, callback, 10000, true);
	}

	public boolean async_getOrgMonthData(int orgId, long month, GetOrgMonthDataCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getOrgMonthData", __packGetOrgMonthData(orgId, month), callback, timeout, isWifi);
	}
	
	
	public int getOrgMonthData(int orgId, long month, StepDataList stepDataList) {
		return getOrgMonthData(orgId, month, stepDataList, 10000, true);
	}

	/**
	 * The month value is sent as given; no conversion or range check happens on this side.
	 */
	public int getOrgMonthData(int orgId, long month, StepDataList stepDataList, int timeout, boolean isWifi) {
		return __unpackGetOrgMonthData(invoke("Step", "getOrgMonthData", __packGetOrgMonthData(orgId, month), timeout, isWifi), stepDataList);
	}
	
	public boolean async_getOrgTotalData(int orgId, long endDate, GetOrgTotalDataCallback callback) {
		return async_getOrgTotalData(orgId, endDate, callback, 10000, true);
	}

	public boolean async_getOrgTotalData(int orgId, long endDate, GetOrgTotalDataCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getOrgTotalData", __packGetOrgTotalData(orgId, endDate), callback, timeout, isWifi);
	}
	
	
	public int getOrgTotalData(int orgId, long endDate, StepDataList stepDataList) {
		return getOrgTotalData(orgId, endDate, stepDataList, 10000, true);
	}

	/**
	 * A null stepDataList still yields a return code but no data.
	 */
	public int getOrgTotalData(int orgId, long endDate, StepDataList stepDataList, int timeout, boolean isWifi) {
		return __unpackGetOrgTotalData(invoke("Step", "getOrgTotalData", __packGetOrgTotalData(orgId, endDate), timeout, isWifi), stepDataList);
	}
	
	public boolean async_getPraiseMeList(StepPraiseUser param, GetPraiseMeListCallback callback) {
		return async_getPraiseMeList(param, callback, 10000, true);
	}

	public boolean async_getPraiseMeList(StepPraiseUser param, GetPraiseMeListCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getPraiseMeList", __packGetPraiseMeList(param), callback, timeout, isWifi);
	}
	
	
	public int getPraiseMeList(StepPraiseUser param, ArrayList<StepPraiseMe> praiseMeList, Result lastTime) {
		return getPraiseMeList(param, praiseMeList, lastTime, 10000, true);
	}

	/**
	 * praiseMeList is appended to, not replaced, so reusing one list across calls accumulates
	 * entries.
	 */
	public int getPraiseMeList(StepPraiseUser param, ArrayList<StepPraiseMe> praiseMeList, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetPraiseMeList(invoke("Step", "getPraiseMeList", __packGetPraiseMeList(param), timeout, isWifi), praiseMeList, lastTime);
	}
	
	
	public boolean async_getPsnInfo(GetPsnInfoCallback callback) {
		return async_getPsnInfo(callback, 10000, true);
	}

	public boolean async_getPsnInfo(GetPsnInfoCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getPsnInfo", __packGetPsnInfo(), callback, timeout, isWifi);
	}
	
	
	public int getPsnInfo(StepPsnInfo psn) {
		return getPsnInfo(psn, 10000, true);
	}

	/**
	 * psn is filled in place; passing null parses the reply but returns only the code.
	 */
	public int getPsnInfo(StepPsnInfo psn, int timeout, boolean isWifi) {
		return __unpackGetPsnInfo(invoke("Step", "getPsnInfo", __packGetPsnInfo(), timeout, isWifi), psn);
	}
	
	public boolean async_getShareStepUrl(ShareParam param, GetShareStepUrlCallback callback) {
		return async_getShareStepUrl(param, callback, 10000, true);
	}

	public boolean async_getShareStepUrl(ShareParam param, GetShareStepUrlCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getShareStepUrl", __packGetShareStepUrl(param), callback, timeout, isWifi);
	}
	
	
	public int getShareStepUrl(ShareParam param, StringHolder urlHolder, Result lastTime) {
		return getShareStepUrl(param, urlHolder, lastTime, 10000, true);
	}

	/**
	 * urlHolder is required, while lastTime may be null.
	 */
	public int getShareStepUrl(ShareParam param, StringHolder urlHolder, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetShareStepUrl(invoke("Step", "getShareStepUrl", __packGetShareStepUrl(param), timeout, isWifi), urlHolder, lastTime);
	}
	
	
	public boolean async_getUserInfo(GetUserInfoCallback callback) {
		return async_getUserInfo(callback, 10000, true);
	}

	public boolean async_getUserInfo(GetUserInfoCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getUserInfo", __packGetUserInfo(), callback, timeout, isWifi);
	}
	
	
	public int getUserInfo(StepUserInfo userInfo, Result lastTime) {
		return getUserInfo(userInfo, lastTime, 10000, true);
	}

	/**
	 * Fills userInfo and then lastTime in place, in the order the reply carries them.
	 */
	public int getUserInfo(StepUserInfo userInfo, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetUserInfo(invoke("Step", "getUserInfo", __packGetUserInfo(), timeout, isWifi), userInfo, lastTime);
	}
	
	
	public boolean async_getUserStepTarget(GetUserStepTargetCallback callback) {
		return async_getUserStepTarget(callback, 10000, true);
	}

	public boolean async_getUserStepTarget(GetUserStepTargetCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "getUserStepTarget", __packGetUserStepTarget(), callback, timeout, isWifi);
	}
	
	
	public int getUserStepTarget(LongHolder stepTargetHolder, Result lastTime) {
		return getUserStepTarget(stepTargetHolder, lastTime, 10000, true);
	}

	/**
	 * stepTargetHolder is required; on success it receives the long from the reply.
	 */
	public int getUserStepTarget(LongHolder stepTargetHolder, Result lastTime, int timeout, boolean isWifi) {
		return __unpackGetUserStepTarget(invoke("Step", "getUserStepTarget", __packGetUserStepTarget(), timeout, isWifi), stepTargetHolder, lastTime);
	}
	
	public boolean async_praiseOtherUser(StepPraiseTo param, PraiseOtherUserCallback callback) {
		return async_praiseOtherUser(param, callback, 10000, true);
	}

	public boolean async_praiseOtherUser(StepPraiseTo param, PraiseOtherUserCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "praiseOtherUser", __packPraiseOtherUser(param), callback, timeout, isWifi);
	}
	
	
	public int praiseOtherUser(StepPraiseTo param, Result lastTime) {
		return praiseOtherUser(param, lastTime, 10000, true);
	}

	/**
	 * Only lastTime is filled from the reply; the praise itself reports back through the code
	 * alone.
	 */
	public int praiseOtherUser(StepPraiseTo param, Result lastTime, int timeout, boolean isWifi) {
		return __unpackPraiseOtherUser(invoke("Step", "praiseOtherUser", __packPraiseOtherUser(param), timeout, isWifi), lastTime);
	}
	
	public boolean async_psnInfo(StepPsnInfo param, PsnInfoCallback callback) {
		return async_psnInfo(param, callback, 10000, true);
	}

	public boolean async_psnInfo(StepPsnInfo param, PsnInfoCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "psnInfo", __packPsnInfo(param), callback, timeout, isWifi);
	}
	
	
	public int psnInfo(StepPsnInfo param) {
		return psnInfo(param, 10000, true);
	}

	/**
	 * Returns the server result with no output fields read.
	 */
	public int psnInfo(StepPsnInfo param, int timeout, boolean isWifi) {
		return __unpackPsnInfo(invoke("Step", "psnInfo", __packPsnInfo(param), timeout, isWifi));
	}
	
	public boolean async_setAddLeaderboard(boolean addLeaderboard, SetAddLeaderboardCallback callback) {
		return async_setAddLeaderboard(addLeaderboard, callback, 10000, true);
	}

	public boolean async_setAddLeaderboard(boolean addLeaderboard, SetAddLeaderboardCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "setAddLeaderboard", __packSetAddLeaderboard(addLeaderboard), callback, timeout, isWifi);
	}
	
	
	public int setAddLeaderboard(boolean addLeaderboard, Result lastTime) {
		return setAddLeaderboard(addLeaderboard, lastTime, 10000, true);
	}

	/**
	 * The boolean is sent as a one-byte field, and only a nested Result is read back into
	 * lastTime.
	 */
	public int setAddLeaderboard(boolean addLeaderboard, Result lastTime, int timeout, boolean isWifi) {
		return __unpackSetAddLeaderboard(invoke("Step", "setAddLeaderboard", __packSetAddLeaderboard(addLeaderboard), timeout, isWifi), lastTime);
	}
	
	public boolean async_setUserStepTarget(long stepTarget, SetUserStepTargetCallback callback) {
		return async_setUserStepTarget(stepTarget, callback, 10000, true);
	}

	public boolean async_setUserStepTarget(long stepTarget, SetUserStepTargetCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "setUserStepTarget", __packSetUserStepTarget(stepTarget), callback, timeout, isWifi);
	}
	
	
	public int setUserStepTarget(long stepTarget, Result lastTime) {
		return setUserStepTarget(stepTarget, lastTime, 10000, true);
	}

	/**
	 * The target is sent as a single long; lastTime receives the reply's nested Result.
	 */
	public int setUserStepTarget(long stepTarget, Result lastTime, int timeout, boolean isWifi) {
		return __unpackSetUserStepTarget(invoke("Step", "setUserStepTarget", __packSetUserStepTarget(stepTarget), timeout, isWifi), lastTime);
	}
	
	
	public boolean async_sevenDay(SevenDayCallback callback) {
		return async_sevenDay(callback, 10000, true);
	}

	public boolean async_sevenDay(SevenDayCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "sevenDay", __packSevenDay(), callback, timeout, isWifi);
	}
	
	
	public int sevenDay(StepWeekData stepWeekDate) {
		return sevenDay(stepWeekDate, 10000, true);
	}

	/**
	 * stepWeekDate is filled in place from the single nested reply object.
	 */
	public int sevenDay(StepWeekData stepWeekDate, int timeout, boolean isWifi) {
		return __unpackSevenDay(invoke("Step", "sevenDay", __packSevenDay(), timeout, isWifi), stepWeekDate);
	}
	
	
	public boolean async_uploadIncr(long step, UploadIncrCallback callback) {
		return async_uploadIncr(step, callback, 10000, true);
	}

	public boolean async_uploadIncr(long step, UploadIncrCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "uploadIncr", __packUploadIncr(step), callback, timeout, isWifi);
	}
	
	
	public int uploadIncr(long step) {
		return uploadIncr(step, 10000, true);
	}

	/**
	 * Returns the server result only; the reply is not checked beyond its leading integer.
	 */
	public int uploadIncr(long step, int timeout, boolean isWifi) {
		return __unpackUploadIncr(invoke("Step", "uploadIncr", __packUploadIncr(step), timeout, isWifi));
	}
	
	public boolean async_uploadIncrByTime(long step, long utcdate, UploadIncrByTimeCallback callback) {
		return async_uploadIncrByTime(step, utcdate, callback, 10000, true);
	}

	public boolean async_uploadIncrByTime(long step, long utcdate, UploadIncrByTimeCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "uploadIncrByTime", __packUploadIncrByTime(step, utcdate), callback, timeout, isWifi);
	}
	
	
	public int uploadIncrByTime(long step, long utcdate) {
		return uploadIncrByTime(step, utcdate, 10000, true);
	}

	/**
	 * step and utcdate are sent in that order as two tagged longs.
	 */
	public int uploadIncrByTime(long step, long utcdate, int timeout, boolean isWifi) {
		return __unpackUploadIncrByTime(invoke("Step", "uploadIncrByTime", __packUploadIncrByTime(step, utcdate), timeout, isWifi));
	}
	
	public boolean async_uploadStepByTime(StepInfo stepInfo, ClientInfo clientInfo, UploadStepByTimeCallback callback) {
		return async_uploadStepByTime(stepInfo, clientInfo, callback, 10000, true);
	}

	public boolean async_uploadStepByTime(StepInfo stepInfo, ClientInfo clientInfo, UploadStepByTimeCallback callback, int timeout, boolean isWifi) {
		return asyncCall("Step", "uploadStepByTime", __packUploadStepByTime(stepInfo, clientInfo), callback, timeout, isWifi);
	}
	
	
	public int uploadStepByTime(StepInfo stepInfo, ClientInfo clientInfo) {
		return uploadStepByTime(stepInfo, clientInfo, 10000, true);
	}

	/**
	 * Both objects are packed in order, stepInfo first. A null either one throws
	 * NullPointerException before anything is sent.
	 */
	public int uploadStepByTime(StepInfo stepInfo, ClientInfo clientInfo, int timeout, boolean isWifi) {
		return __unpackUploadStepByTime(invoke("Step", "uploadStepByTime", __packUploadStepByTime(stepInfo, clientInfo), timeout, isWifi));
	}
	
}
