/*
 * Holds the full view of one task (basic info, creator, person in charge, members, subtasks,
 * completion status, parent task content and notifiers) and converts it to and from a PackBuffer.
 * packData writes a field count, then each field as tag bytes followed by its value, with nested
 * objects packing themselves. size predicts the byte length of that output, and unpackData reads
 * the same layout back in the same order. The last two fields are optional, and the count says how
 * many trailing fields are present, so all three count calculations must stay in step.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 *      任务详情
 */
public class TaskDetail implements Packable {

	/**
	 * Created up front, like creator_ and charger_, because packData and size call into all three
	 * without checking for null.
	 */
	protected TaskBasicInfo			baseInfo_	= new TaskBasicInfo();		//!< 任务基本信息
	protected TaskUser				creator_	= new TaskUser();			//!< 创建人
	protected TaskUser				charger_	= new TaskUser();			//!< 负责人
	/**
	 * Stays null until set, or until unpackData reads a non-empty list.
	 */
	protected ArrayList<TaskUser>			members_;						//!< 参与者
	protected ArrayList<SubTaskSimpleInfo>			subtasks_;						//!< 子任务
	/**
	 * Holds TasksrvEnum.COMPLETE or UNCOMPLETE; the int default 0 equals UNCOMPLETE.
	 */
	protected int					status_;								//!< 完成情况 - COMPLETE UNCOMPLETE
	/**
	 * Starts empty, which lets packData drop this field when notifiers_ is also null.
	 */
	protected String				ptaskContent_	= "";								//!< 父任务内容
	protected ArrayList<TaskUser>			notifiers_;						//!< 知会人
	
	/**
	 * Field names in the order packData writes them.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret = new ArrayList<String>(8) ;
		ret.add("baseInfo") ;
		ret.add("creator") ;
		ret.add("charger") ;
		ret.add("members") ;
		ret.add("subtasks") ;
		ret.add("status") ;
		ret.add("ptaskContent") ;
		ret.add("notifiers") ;
		return ret ;
	}
	public TaskBasicInfo getBaseInfo()
	{
		return baseInfo_ ;
	}
	
	public TaskUser getCharger()
	{
		return charger_ ;
	}
	
	public TaskUser getCreator()
	{
		return creator_ ;
	}
	
	public ArrayList<TaskUser> getMembers()
	{
		return members_ ;
	}
	
	public ArrayList<TaskUser> getNotifiers()
	{
		return notifiers_ ;
	}
	
	public String getPtaskContent()
	{
		return ptaskContent_ ;
	}
	
	public int getStatus()
	{
		return status_ ;
	}
	
	public ArrayList<SubTaskSimpleInfo> getSubtasks()
	{
		return subtasks_ ;
	}
	
	@Override
	public void packData(PackBuffer _b)
	{
		//start_of_check
		byte _count ;
		// Trailing fields at their defaults are left off. notifiers_ null with empty content gives
		// 6; notifiers_ null with content gives 7; any non-null notifiers_ gives 8, so the content
		// is sent too because fields are positional.
		if(notifiers_==null)
		{
			_count = 7 ;
			
			if("".equals(ptaskContent_))
				_count-- ;
					
		}
		else
			_count = 8 ;
		
		//count
		_b.putByte((byte)_count) ;
		//field
		_b.putByte((byte)6) ;
		// Each tag byte written here is checked by matchType in unpackData, so a tag changed on
		// one side must change on the other.
		baseInfo_.packData(_b) ;
		//field
		_b.putByte((byte)6) ;
		creator_.packData(_b) ;
		//field
		_b.putByte((byte)6) ;
		charger_.packData(_b) ;
		//field
		_b.putByte((byte)4) ;
		// List fields take two tag bytes, the list tag and then the element tag, before the
		// element count.
		_b.putByte((byte)6) ;
		// A null list writes one zero byte in place of the putInt count, and size counts it as one
		// byte.
		if(members_ == null) {
			_b.putByte((byte)0) ;
		}
		else {
			_b.putInt(members_.size()) ;
			for(int _i=0 ; _i<members_.size() ; _i++) {
				TaskUser _v = members_.get(_i) ;
				_v.packData(_b) ;
			}
		}
		//field
		_b.putByte((byte)4) ;
		_b.putByte((byte)6) ;
		if(subtasks_ == null) {
			_b.putByte((byte)0) ;
		}
		else {
			_b.putInt(subtasks_.size()) ;
			for(int _i=0 ; _i<subtasks_.size() ; _i++) {
				SubTaskSimpleInfo _v = subtasks_.get(_i) ;
				_v.packData(_b) ;
			}
		}
		//field
		_b.putByte((byte)2) ;
		_b.putInt(status_) ;
		// The optional tail is nested so that notifiers_ is only ever written after ptaskContent_.
		if(_count>6)
		{
			//field
			_b.putByte((byte)3) ;
			_b.putString(ptaskContent_) ;
			if(_count>7)
			{
				//field
				_b.putByte((byte)4) ;
				_b.putByte((byte)6) ;
				if(notifiers_ == null) {
					_b.putByte((byte)0) ;
				}
				else {
					_b.putInt(notifiers_.size()) ;
					for(int _i=0 ; _i<notifiers_.size() ; _i++) {
						TaskUser _v = notifiers_.get(_i) ;
						_v.packData(_b) ;
					}
				}
			}
		}
		//end_of_check
		
	}
	public void setBaseInfo(TaskBasicInfo baseInfo)
	{
		this.baseInfo_ = baseInfo ;
	}
	
	public void setCharger(TaskUser charger)
	{
		this.charger_ = charger ;
	}
	
	public void setCreator(TaskUser creator)
	{
		this.creator_ = creator ;
	}
	
	public void setMembers(ArrayList<TaskUser> members)
	{
		this.members_ = members ;
	}
	
	public void setNotifiers(ArrayList<TaskUser> notifiers)
	{
		this.notifiers_ = notifiers ;
	}
	
	public void setPtaskContent(String ptaskContent)
	{
		this.ptaskContent_ = ptaskContent ;
	}
	
	public void setStatus(int status)
	{
		this.status_ = status ;
	}
	
	public void setSubtasks(ArrayList<SubTaskSimpleInfo> subtasks)
	{
		this.subtasks_ = subtasks ;
	}
	
	@Override
	public int size()
	{
		// Repeats the count logic of packData so the length covers exactly the optional fields
		// that get written.
		byte _count ;
		if(notifiers_==null)
		{
			_count = 7 ;
			if("".equals(ptaskContent_))
				_count-- ;
		}
		else
			_count = 8 ;
		// The base of 9 is 1 count byte, 3 tag bytes for the nested objects, 2 tag bytes for each
		// of the two lists and 1 for status_; values are added below.
		int _len = 9+baseInfo_.size()+creator_.size()+charger_.size() ;
		//list
		if(members_==null)
		{
			_len++ ;
		}
		else{
			_len+=PackBuffer.sizeOfInt(members_.size()) ;
			for(int _i = 0 ; _i<members_.size() ; _i++){
				TaskUser _v = members_.get(_i) ;
				_len+=_v.size() ;
			}
		}
		//list
		if(subtasks_==null)
		{
			_len++ ;
		}
		else{
			_len+=PackBuffer.sizeOfInt(subtasks_.size()) ;
			for(int _i = 0 ; _i<subtasks_.size() ; _i++){
				SubTaskSimpleInfo _v = subtasks_.get(_i) ;
				_len+=_v.size() ;
			}
		}
		_len+=PackBuffer.sizeOfInt(status_) ;
		if(_count>6)
		{
			// One tag byte for ptaskContent_.
			_len++ ;
			_len+=PackBuffer.sizeOfString(ptaskContent_) ;
			if(_count>7)
			{
				// Two tag bytes for the notifiers_ list.
				_len+=2 ;
				if(notifiers_==null)
				{
					_len++ ;
				}		
				else{
					_len+=PackBuffer.sizeOfInt(notifiers_.size()) ;
					for(int _i = 0 ; _i<notifiers_.size() ; _i++){
						TaskUser _v = notifiers_.get(_i) ;
						_len+=_v.size() ;
					}
				}
			}
		}
		return _len ;
	}
	
	@Override
	public void unpackData(PackBuffer _b) throws PackException
	{
		// A count below 6 means a required field is missing, so the read fails before any field is
		// touched.
		byte _count = _b.getByte() ;
 		if(_count<6)
 			throw new PackException(3,"PACK_LENGTH_ERROR") ;
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)6)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			// Nested objects are reused when present and created only if a setter left them null.
 			if(baseInfo_==null)
 				baseInfo_ = new TaskBasicInfo() ;
 			baseInfo_.unpackData(_b) ;
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)6)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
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
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)4)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			int _list_size = _b.getInt() ;
 			// Counts outside 0 to 10485760 are rejected before anything is allocated, which bounds
 			// the capacity a corrupt buffer can request.
 			if(_list_size>10485760||_list_size<0)
 				throw new PackException(3,"PACK_LENGTH_ERROR") ;
 			// An empty list leaves members_ as it was (null on a fresh object), and the loop below
 			// runs zero times.
 			if(_list_size>0)
 				members_ = new ArrayList<TaskUser>(_list_size) ;
 			for(int _i=0 ; _i<_list_size ; _i++){
 				TaskUser _ele = new TaskUser() ;
 				_ele.unpackData(_b) ;
 				members_.add(_ele) ;
 			}
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)4)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			int _list_size = _b.getInt() ;
 			if(_list_size>10485760||_list_size<0)
 				throw new PackException(3,"PACK_LENGTH_ERROR") ;
 			if(_list_size>0)
 				subtasks_ = new ArrayList<SubTaskSimpleInfo>(_list_size) ;
 			for(int _i=0 ; _i<_list_size ; _i++){
 				SubTaskSimpleInfo _ele = new SubTaskSimpleInfo() ;
 				_ele.unpackData(_b) ;
 				subtasks_.add(_ele) ;
 			}
 		}
 		//field
 		if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)2)) {
 			throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 		}
 		else {
 			status_ = (int)_b.getInt() ;
 		}
 		// Counts of 7 and 8 read the optional fields in the same nested order that packData writes
 		// them; a field absent from the buffer keeps its current value.
 		if(_count>6)
 		{
 			//field
 			if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)3)) {
 				throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 			}
 			else {
 				ptaskContent_ = _b.getString() ;
 			}
 			if(_count>7)
 			{
 				//field
 				if(!PackBuffer.matchType(_b.getFieldType().baseType,(byte)4)) {
 					throw new PackException(5,"PACK_TYPEMATCH_ERROR") ;
 				}
 				else {
 					int _list_size = _b.getInt() ;
 					if(_list_size>10485760||_list_size<0)
 						throw new PackException(3,"PACK_LENGTH_ERROR") ;
 					if(_list_size>0)
 						notifiers_ = new ArrayList<TaskUser>(_list_size) ;
 					for(int _i=0 ; _i<_list_size ; _i++){
 						TaskUser _ele = new TaskUser() ;
 						_ele.unpackData(_b) ;
 						notifiers_.add(_ele) ;
 					}
 				}
 			}
 		}
 		// Fields beyond the eighth are skipped so the buffer is left just after this object. With
 		// a count of 10, _i steps from 10 down to 8 and skipField runs twice.
 		if(_count>7&&_count>8)
 		{
 			int _i = _count ;
 			while(_i-->8){
 				_b.skipField() ;
 			}
 		}
	}
	
	
}
