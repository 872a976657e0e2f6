/*
 * Carries the summary of one task as shown in a task list: comment and subtask counts, task id,
 * comment version, read flag, creator, person in charge, basic task info, completion status and
 * the viewer's role. packData writes a field count followed by tagged fields in a fixed order, and
 * size predicts the length of that output. unpackData reads the fields back in the same order and
 * fails with PackException on a short count or a tag mismatch. Only role_ is optional, and whether
 * it is sent is decided by its value.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 *      任务概要，任务列表用，表示概要信息
 */
public class TaskOutline implements Packable {

	protected int					commentCounts_;				//!< 评论数
	protected int					subTaskCounts_;				//!< 子任务数量
	protected int					finishedSubTaskCounts_;		//!< 已完成子任务数量
	protected long					taskId_;					//!< 任务id
	protected long					commentVersion_;			//!< 评论版本号
	/**
	 * Sent as one tag byte and one boolean byte; size counts the value byte inside its base of 12.
	 */
	protected boolean				isRead_;					//!< 是否已读
	protected TaskUser				creator_	= new TaskUser();			//!< 创建人
	protected TaskUser				charger_	= new TaskUser();			//!< 负责人
	protected TaskBasicInfo			taskInfo_	= new TaskBasicInfo();		//!< 任务信息	
	/**
	 * Holds TasksrvEnum.COMPLETE or UNCOMPLETE; the int default 0 equals UNCOMPLETE.
	 */
	protected int					status_;									//!< 完成情况 - COMPLETE UNCOMPLETE
	/**
	 * Defaults to TasksrvEnum.MEMBER, and that value is never sent, so a reader that gets 10
	 * fields keeps its own role_, which is MEMBER on a fresh object.
	 */
	protected int					role_		= TasksrvEnum.MEMBER;					//!< 角色 - CHARGER CREATOR MEMBER

	/**
	 * Names in wire order; the 11 entries match the largest count packData writes.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(11) ;
		ret.add("commentCounts") ;
		ret.add("subTaskCounts") ;
		ret.add("finishedSubTaskCounts") ;
		ret.add("taskId") ;
		ret.add("commentVersion") ;
		ret.add("isRead") ;
		ret.add("creator") ;
		ret.add("charger") ;
		ret.add("taskInfo") ;
		ret.add("status") ;
		ret.add("role") ;
		return ret ;
	}
	
	public TaskUser getCharger()
	{
		return charger_ ;
	}
	
	public int getCommentCounts()
	{
		return commentCounts_ ;
	}
	
	public long getCommentVersion()
	{
		return commentVersion_ ;
	}
	
	public TaskUser getCreator()
	{
		return creator_ ;
	}
	
	public int getFinishedSubTaskCounts()
	{
		return finishedSubTaskCounts_ ;
	}
	
	public boolean getIsRead()
	{
		return isRead_ ;
	}
	
	public int getRole()
	{
		return role_ ;
	}
	
	public int getStatus()
	{
		return status_ ;
	}
	
	public int getSubTaskCounts()
	{
		return subTaskCounts_ ;
	}
	
	public long getTaskId()
	{
		return taskId_ ;
	}
	
	public TaskBasicInfo getTaskInfo()
	{
		return taskInfo_ ;
	}
	
	@Override
	public void packData(PackBuffer _b)
	{
		//start_of_check
		byte _count ;
		// Role MEMBER writes 10 fields and leaves role_ out; any other role, such as CHARGER or
		// CREATOR, writes 11.
		if(role_==TasksrvEnum.MEMBER)
			_count = 10 ;
		else	
			_count = 11 ;
		
		//count
		_b.putByte((byte)_count) ;
		//field
		_b.putByte((byte)2) ;
		_b.putInt(commentCounts_) ;
		//field
		_b.putByte((byte)2) ;
		_b.putInt(subTaskCounts_) ;
		//field
		_b.putByte((byte)2) ;
		_b.putInt(finishedSubTaskCounts_) ;
		//field
		_b.putByte((byte)2) ;
		// The long fields share tag 2 with the int fields, and unpackData checks that same tag for
		// both.
		_b.putLong(taskId_) ;
		//field
		_b.putByte((byte)2) ;
		_b.putLong(commentVersion_) ;
		//field
		_b.putByte((byte)1) ;
		_b.putBoolean(isRead_) ;
		//field
		_b.putByte((byte)6) ;
		creator_.packData(_b) ;
		//field
		_b.putByte((byte)6) ;
		charger_.packData(_b) ;
		//field
		_b.putByte((byte)6) ;
		// Each nested object writes its own count and fields after this tag byte, which is why
		// size adds its size() whole.
		taskInfo_.packData(_b) ;
		//field
		_b.putByte((byte)2) ;
		_b.putInt(status_) ;
		if(_count>10)
		{
		//field
		_b.putByte((byte)2) ;
		_b.putInt(role_) ;
		}
		//end_of_check
		
	}
	
	public void setCharger(TaskUser charger)
	{
		this.charger_ = charger ;
	}
	
	public void setCommentCounts(int commentCounts)
	{
		this.commentCounts_ = commentCounts ;
	}
	
	public void setCommentVersion(long commentVersion)
	{
		this.commentVersion_ = commentVersion ;
	}
	
	public void setCreator(TaskUser creator)
	{
		this.creator_ = creator ;
	}
	
	public void setFinishedSubTaskCounts(int finishedSubTaskCounts)
	{
		this.finishedSubTaskCounts_ = finishedSubTaskCounts ;
	}
	
	public void setIsRead(boolean isRead)
	{
		this.isRead_ = isRead ;
	}
	
	public void setRole(int role)
	{
		this.role_ = role ;
	}
	
	public void setStatus(int status)
	{
		this.status_ = status ;
	}
	
	public void setSubTaskCounts(int subTaskCounts)
	{
		this.subTaskCounts_ = subTaskCounts ;
	}
	
	public void setTaskId(long taskId)
	{
		this.taskId_ = taskId ;
	}
	
	public void setTaskInfo(TaskBasicInfo taskInfo)
	{
		this.taskInfo_ = taskInfo ;
	}
	
	@Override
	public int size()
	{
		byte _count ;
		// Same count logic as packData, so role_ is counted only when it is written.
		if(role_==TasksrvEnum.MEMBER)
			_count = 10 ;
		else	
			_count = 11 ;
		// The base of 12 is 1 count byte, 10 tag bytes for the fields always written, and 1 byte
		// for the isRead_ value, which has no size helper call below.
		int _len = 12 ;
		_len+=PackBuffer.sizeOfInt(commentCounts_) ;
		_len+=PackBuffer.sizeOfInt(subTaskCounts_) ;
		_len+=PackBuffer.sizeOfInt(finishedSubTaskCounts_) ;
		_len+=PackBuffer.sizeOfLong(taskId_) ;
		_len+=PackBuffer.sizeOfLong(commentVersion_) ;
		_len+=creator_.size() ;
		_len+=charger_.size() ;
		_len+=taskInfo_.size() ;
		_len+=PackBuffer.sizeOfInt(status_) ;
		if(_count>10)
		{
			// One tag byte for role_.
			_len++ ;
			_len+=PackBuffer.sizeOfInt(role_) ;
		}
		return _len ;
	}
	
	@Override
	public void unpackData(PackBuffer _b) throws PackException
	{
		byte _count = _b.getByte() ;
 		// A count below 10 means a required field is missing.
 		if(_count<10)
 			throw new PackException(3,"PACK_LENGTH_ERROR") ;
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			commentCounts_ = (int)_b.getInt() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			subTaskCounts_ = (int)_b.getInt() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			finishedSubTaskCounts_ = (int)_b.getInt() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			taskId_ = (long)_b.getLong() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			commentVersion_ = (long)_b.getLong() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)1)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			isRead_ = _b.getBoolean() ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)6)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			// Nested objects are reused when present and created only if null.
 			if(creator_==null)
 				creator_ = new TaskUser() ;
 			creator_.unpackData(_b) ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)6)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			if(charger_==null)
 				charger_ = new TaskUser() ;
 			charger_.unpackData(_b) ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)6)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			if(taskInfo_==null)
 				taskInfo_ = new TaskBasicInfo() ;
 			taskInfo_.unpackData(_b) ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			status_ = (int)_b.getInt() ;
 		}
 		// A count of exactly 10 leaves role_ unchanged, matching packData dropping MEMBER.
 		if(_count>10)
 		{
 			//field
 			if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 				throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 			}
 			else {
 				role_ = (int)_b.getInt() ;
 			}
 		}
 		// Fields past the eleventh are skipped so the buffer ends just after this object; a count
 		// of 12 skips one field.
 		if(_count>11)
 		{
 			int _i = _count ;
 			while(_i-->11){
 				_b.skipField() ;
 			}
 		}
	}
	
	
}
