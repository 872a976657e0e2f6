/*
 * Packs a single task id. When the id is zero it writes a count of 0 and nothing else; otherwise
 * it writes a count of 1, a tag byte and the long. size() applies the same rule.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TaskIdVo implements Packable{
	protected	long	taskId_;
	public TaskIdVo(){
		taskId_ = 0l;
	}
	public long getTaskId(){
		return taskId_;
	}
	public void packData(PackBuffer packbuffer){
		byte byte0;
		if (taskId_ == 0l) {
			byte0 = 0;
		} else {
			byte0 = 1;
		}
		packbuffer.putByte(byte0);
		if (byte0 != 0) {
			packbuffer.putByte((byte) 2);
			packbuffer.putLong(taskId_);
		}
	}
	public void setTaskId(long l){
		taskId_ = l;
	}
	public int size(){
		byte byte0;
		if (taskId_ == 0l) {
			byte0 = 0;
		} else {
			byte0 = 1;
		}
		if (byte0 != 0) {
			return 1 + 1 + PackBuffer.sizeOfLong(taskId_);
		} else {
			return 1;
		}
	}
	/**
	 * A count of 0 reads nothing and leaves taskId_ unchanged instead of failing. Extra fields
	 * beyond the first are skipped.
	 */
	public void unpackData(PackBuffer packbuffer)throws PackException{
		byte byte0 = packbuffer.getByte();
		if (byte0 >= 1) {
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			taskId_ = packbuffer.getLong();
		}
		for (byte byte1 = 1; byte1 < byte0; byte1++) {
			packbuffer.skipField();
		}

	}

	public static ArrayList<String> names(){
		ArrayList<String> arraylist = new ArrayList(1);
		arraylist.add("task_id");
		return arraylist;
	}
}
