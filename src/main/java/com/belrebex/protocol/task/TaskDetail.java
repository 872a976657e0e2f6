/*
 * Bundles a task's basic info, its creator and charger users, a member list, a subtask list and a
 * status value into one packed record. packData writes a count of 6 and then each field behind a
 * tag byte. Each list is written as a list tag and an element tag, followed by either a single
 * zero byte for a null list or an int count and each element's packed bytes. size() mirrors that
 * layout byte for byte. unpackData reads it back, bounds each list count and builds new element
 * objects.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//任务详情vo
public class TaskDetail implements Packable{
	public TaskDetail(){
		baseInfo_ = new TaskBasicInfo();
		creator_ = new TaskUser();
		charger_ = new TaskUser();
	}
	protected	TaskBasicInfo	baseInfo_;//任务基本信息
	protected	TaskUser	creator_;//创建者
	protected	TaskUser	charger_;//负责人
	protected	ArrayList<TaskUser>	members_;//任务成员
	protected	ArrayList<SubTaskSimpleInfo>	subtasks_;//子任务
	protected	int	status_;//任务状态
	
	public TaskBasicInfo getBaseInfo(){
		return baseInfo_;
	}
	public TaskUser getCharger(){
		return charger_;
	}
	public TaskUser getCreator(){
		return creator_;
	}
	public ArrayList<TaskUser> getMembers(){
		return members_;
	}
	public int getStatus(){
		return status_;
	}
	public ArrayList<SubTaskSimpleInfo> getSubtasks(){
		return subtasks_;
	}
	public void packData(PackBuffer packbuffer){
		byte byte0 = 6;
		packbuffer.putByte(byte0);
		packbuffer.putByte((byte) 6);
		baseInfo_.packData(packbuffer);
		packbuffer.putByte((byte) 6);
		creator_.packData(packbuffer);
		packbuffer.putByte((byte) 6);
		charger_.packData(packbuffer);
		packbuffer.putByte((byte) 4);
		packbuffer.putByte((byte) 6);
		int i;
		int j;
		// A null list is written as one zero byte. An empty non-null list instead writes a count
		// of 0 through putInt.
		if (members_ == null) {
			packbuffer.putByte((byte) 0);
		} else {
			packbuffer.putInt(members_.size());
			for (i = 0; i < members_.size(); i++) {
				members_.get(i).packData(packbuffer);
			}

		}
		packbuffer.putByte((byte) 4);
		packbuffer.putByte((byte) 6);
		if (subtasks_ == null) {
			packbuffer.putByte((byte) 0);
		} else {
			packbuffer.putInt(subtasks_.size());
			for (j = 0; j < subtasks_.size(); j++) {
				subtasks_.get(j).packData(packbuffer);
			}

		}
		packbuffer.putByte((byte) 2);
		packbuffer.putInt(status_);
	}
	public void setBaseInfo(TaskBasicInfo taskbasicinfo){
		baseInfo_ = taskbasicinfo;
	}
	public void setCharger(TaskUser taskuser){
		charger_ = taskuser;
	}
	public void setCreator(TaskUser taskuser){
		creator_ = taskuser;
	}
	public void setMembers(ArrayList<TaskUser> arraylist){
		members_ = arraylist;
	}
	public void setStatus(int i){
		status_ = i;
	}
	public void setSubtasks(ArrayList<SubTaskSimpleInfo> arraylist){
		subtasks_ = arraylist;
	}
	public int size(){
		// The count byte plus one tag byte before each of the three nested objects, each of which
		// reports its own size.
		int i = 1 + 1 + baseInfo_.size() + 1 + creator_.size() + 1 + charger_.size();
		// list type byte and element type byte
		i += 2;
		if (members_ == null) {
			// Matches the single zero byte packData writes for a null list.
			i++;
		} else {
			i += PackBuffer.sizeOfInt(members_.size());
			for (int j = 0; j < members_.size(); j++) {
				i += members_.get(j).size();
			}

		}
		i += 2;
		if (subtasks_ == null) {
			i++;
		} else {
			i += PackBuffer.sizeOfInt(subtasks_.size());
			for (int l = 0; l < subtasks_.size(); l++) {
				i += subtasks_.get(l).size();
			}

		}
		i += 1 + PackBuffer.sizeOfInt(status_);
		return i;
	}
	public void unpackData(PackBuffer packbuffer)throws PackException{
		byte byte0 = packbuffer.getByte();
		if (byte0 >= 6) {
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (baseInfo_ == null) {
				baseInfo_ = new TaskBasicInfo();
			}
			baseInfo_.unpackData(packbuffer);
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (creator_ == null) {
				creator_ = new TaskUser();
			}
			creator_.unpackData(packbuffer);
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (charger_ == null) {
				charger_ = new TaskUser();
			}
			charger_.unpackData(packbuffer);
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int i = packbuffer.getInt();
			// Counts above 10485760 or below zero are rejected before any list is allocated.
			if (i > 10485760 || i < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// With a count of zero the list field is left as it was: a new object keeps members_
			// null, and a reused one keeps its earlier list.
			if (i > 0) {
				members_ = new ArrayList(i);
			}
			// Elements are read back to back with no tag check between them, matching packData,
			// which writes none.
			for (int j = 0; j < i; j++) {
				TaskUser taskuser = new TaskUser();
				taskuser.unpackData(packbuffer);
				members_.add(taskuser);
			}

			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int k = packbuffer.getInt();
			if (k > 10485760 || k < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The same zero-count rule applies to subtasks_.
			if (k > 0) {
				subtasks_ = new ArrayList(k);
			}
			for (int l = 0; l < k; l++) {
				SubTaskSimpleInfo subtasksimpleinfo = new SubTaskSimpleInfo();
				subtasksimpleinfo.unpackData(packbuffer);
				subtasks_.add(subtasksimpleinfo);
			}

			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			status_ = packbuffer.getInt();
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Skips any fields past the six known ones, so the buffer is left just after this object.
		for (byte byte1 = 6; byte1 < byte0; byte1++) {
			packbuffer.skipField();
		}

	}

	public static ArrayList<String> names(){
		ArrayList<String> arraylist = new ArrayList(6);
		arraylist.add("baseInfo");
		arraylist.add("creator");
		arraylist.add("charger");
		arraylist.add("members");
		arraylist.add("subtasks");
		arraylist.add("status");
		return arraylist;
	}
}
