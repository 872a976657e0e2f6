/*
 * Carries a task's core data (label, reminder type, progress, three timestamps, two ids, content
 * text and a nested reminder-frequency object) and serializes it with PackBuffer. packData always
 * writes all ten fields after a count byte of 10, and size() sums the same ten tag-plus-value
 * sizes. unpackData requires at least ten fields, reads them in the same order and skips any
 * extras. The nested RemindFrequency is packed, sized and unpacked through its own Packable
 * methods, so its layout sits inside this one.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//任务基本信息vo
public class TaskBasicInfo implements Packable{
	/**
	 * Only remindFcy_ is created here; the numeric fields start at zero and content_ starts null.
	 */
	public TaskBasicInfo(){
		remindFcy_ = new RemindFrequency();
	}
	protected	int	taskLabel_;//任务标签
	protected	int	remindType_;//任务提醒类型
	protected	int	progress_;//任务进度
	protected	long	deadline_;//任务截止日期
	protected	long	updateTime_;//任务最后更新日期
	protected	long	createTime_;//任务创建日期
	protected	long	pid_;
	protected	long	fpid_;
	protected	String	content_;//任务内容
	protected	RemindFrequency	remindFcy_;//重复提醒的类型
	
	public String getContent(){
		return content_;
	}
	public long getCreateTime(){
		return createTime_;
	}
	public long getDeadline(){
		return deadline_;
	}
	public long getFpid(){
		return fpid_;
	}
	public long getPid(){
		return pid_;
	}
	public int getProgress(){
		return progress_;
	}
	public RemindFrequency getRemindFcy(){
		return remindFcy_;
	}
	public int getRemindType(){
		return remindType_;
	}
	public int getTaskLabel(){
		return taskLabel_;
	}
	public long getUpdateTime(){
		return updateTime_;
	}
	/**
	 * The count is fixed at 10 whatever the values, so zero fields are still written. The nested
	 * object goes after its own tag byte and writes its own data through its packData.
	 */
	public void packData(PackBuffer packbuffer){
		byte byte0 = 10;
		packbuffer.putByte(byte0);
		packbuffer.putByte((byte) 2);
		packbuffer.putInt(taskLabel_);
		packbuffer.putByte((byte) 2);
		packbuffer.putInt(remindType_);
		packbuffer.putByte((byte) 2);
		packbuffer.putInt(progress_);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(deadline_);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(updateTime_);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(createTime_);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(pid_);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(fpid_);
		packbuffer.putByte((byte) 3);
		packbuffer.putString(content_);
		packbuffer.putByte((byte) 6);
		remindFcy_.packData(packbuffer);
	}
	public void setContent(String s){
		content_ = s;
	}
	public void setCreateTime(long l){
		createTime_ = l;
	}
	public void setDeadline(long l){
		deadline_ = l;
	}
	public void setFpid(long l){
		fpid_ = l;
	}
	public void setPid(long l){
		pid_ = l;
	}
	public void setProgress(int i){
		progress_ = i;
	}
	public void setRemindFcy(RemindFrequency remindfrequency){
		remindFcy_ = remindfrequency;
	}
	public void setRemindType(int i){
		remindType_ = i;
	}
	public void setTaskLabel(int i){
		taskLabel_ = i;
	}
	public void setUpdateTime(long l){
		updateTime_ = l;
	}
	/**
	 * One byte for the count, then one tag byte plus the value's size for each field. The last
	 * term adds whatever size the nested object reports.
	 */
	public int size(){
		return 1 + 1 + PackBuffer.sizeOfInt(taskLabel_) + 1 + PackBuffer.sizeOfInt(remindType_) + 1 + PackBuffer.sizeOfInt(progress_) + 1 + PackBuffer.sizeOfLong(deadline_) + 1 + PackBuffer.sizeOfLong(updateTime_) + 1 + PackBuffer.sizeOfLong(createTime_) + 1 + PackBuffer.sizeOfLong(pid_) + 1 + PackBuffer.sizeOfLong(fpid_) + 1 + PackBuffer.sizeOfString(content_) + 1 + remindFcy_.size();
	}
	public void unpackData(PackBuffer packbuffer)throws PackException{
		byte byte0 = packbuffer.getByte();
		// Fewer than ten fields throws a length error, since none of the ten is optional here.
		if (byte0 >= 10) {
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			taskLabel_ = packbuffer.getInt();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			remindType_ = packbuffer.getInt();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			progress_ = packbuffer.getInt();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deadline_ = packbuffer.getLong();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			updateTime_ = packbuffer.getLong();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createTime_ = packbuffer.getLong();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			pid_ = packbuffer.getLong();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fpid_ = packbuffer.getLong();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			content_ = packbuffer.getString();
			if (!PackBuffer.matchType(packbuffer.getField().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Recreates the nested object if a setter left it null, so the nested read has an
			// object to fill.
			if (remindFcy_ == null) {
				remindFcy_ = new RemindFrequency();
			}
			remindFcy_.unpackData(packbuffer);
		} else {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Skips any fields past the ten known ones, so the buffer is left just after this object.
		for (byte byte1 = 10; byte1 < byte0; byte1++) {
			packbuffer.skipField();
		}

	}
	/**
	 * Returns a new list of the field names in pack order.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> arraylist = new ArrayList(10);
		arraylist.add("taskLabel");
		arraylist.add("remindType");
		arraylist.add("progress");
		arraylist.add("deadline");
		arraylist.add("updateTime");
		arraylist.add("createTime");
		arraylist.add("pid");
		arraylist.add("fpid");
		arraylist.add("content");
		arraylist.add("remindFcy");
		return arraylist;
	}
}
