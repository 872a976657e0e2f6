/*
 * Serializes a meeting order's body: a subject, three int settings, a long begin time, a nested
 * OrderCreator and a list of OrderMember entries. Unlike the creator and member records, all seven
 * fields are always written, so the count is fixed at 7 and unpackData rejects anything shorter.
 * Nested objects are packed and sized through their own packData and size. A change to either
 * nested class therefore changes this class's encoded length.
 */
package com.belrebex.protocol.orderphonemeeting;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrderDetail implements Packable{
	protected String subject_;
	protected int type_;
	protected long beginTime_;
	protected int remindMin_;
	protected int remindType_;
	/**
	 * Initialized so that packData and size can delegate to it without a null check.
	 */
	protected OrderCreator creator_ = new OrderCreator();
	/**
	 * Has no initializer, so it stays null until it is set or until unpackData reads a nonempty
	 * list.
	 */
	protected ArrayList<OrderMember> members_;
	
	
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(7);
		list.add("subject");
		list.add("type");
		list.add("beginTime");
		list.add("remindMin");
		list.add("remindType");
		list.add("creator");
		list.add("members");
		return list;
	}

	
	public long getBeginTime() {
		return beginTime_;
	}
	
	public OrderCreator getCreator() {
		return creator_;
	}
	
	public ArrayList<OrderMember> getMembers() {
		return members_;
	}
	
	public int getRemindMin() {
		return remindMin_;
	}
	
	public int getRemindType() {
		return remindType_;
	}
	
	public String getSubject() {
		return subject_;
	}
	
	public int getType() {
		return type_;
	}
	
	@Override
	public void packData(PackBuffer buffer){
		 byte varcount_ = 7;
		buffer.putByte((byte)varcount_);
		buffer.putByte((byte) 3);
		buffer.putString( (String)subject_);
		buffer.putByte((byte) 2);
		buffer.putInt( (int)type_);
		buffer.putByte((byte) 2);
		buffer.putLong( (long)beginTime_);
		buffer.putByte((byte) 2);
		buffer.putInt( (int)remindMin_);
		buffer.putByte((byte) 2);
		buffer.putInt( (int)remindType_);
		// Tag for the nested creator record; the creator's own count byte and fields follow it.
		buffer.putByte((byte) 6);
		creator_.packData(buffer);
		buffer.putByte((byte) 4);
		// element type of the member array
		buffer.putByte((byte) 6);
		// A null list is written as a single zero byte in place of the element count, and size
		// adds exactly one byte for it.
		if (members_ == null)
		{
			buffer.putByte((byte) 0);
		}
		else
		{
			buffer.putInt( (int)members_.size());
			for(int count_ = 0;count_ <members_.size();++count_)
			{
				OrderMember obj = members_.get(count_);
				obj.packData(buffer);
			}
		}
	}
	
	public void setBeginTime(long beginTime) {
		this.beginTime_ = beginTime;
	}
	
	public void setCreator(OrderCreator creator) {
		this.creator_ = creator;
	}
	
	public void setMembers(ArrayList<OrderMember> members) {
		this.members_ = members;
	}
	
	public void setRemindMin(int remindMin) {
		this.remindMin_ = remindMin;
	}
	
	public void setRemindType(int remindType) {
		this.remindType_ = remindType;
	}
	
	public void setSubject(String subject) {
		this.subject_ = subject;
	}
	
	public void setType(int type) {
		this.type_ = type;
	}
	
	@Override
	public int size(){
		// Starts at 9: the count byte, one tag byte for each of the six scalar and nested fields,
		// plus the array tag and its element-type byte.
		int bytesize_ = 9;
		bytesize_ += PackBuffer.stringSize(subject_);
		bytesize_ += PackBuffer.intSize(type_);
		bytesize_ += PackBuffer.longSize(beginTime_);
		bytesize_ += PackBuffer.intSize(remindMin_);
		bytesize_ += PackBuffer.intSize(remindType_);
		bytesize_ += creator_.size();
		if (members_ == null)
		{
			bytesize_++;
		}
		else
		{
			bytesize_ += PackBuffer.intSize(members_.size());
			for(int count_ = 0;count_ <members_.size();++count_)
			{
				OrderMember obj = members_.get(count_);
				bytesize_ += obj.size();
			}
		}
		return bytesize_;
	}
	
	@Override
	public void unpackData(PackBuffer buffer) throws PackException{
		 byte varcount_ = buffer.getByte();
		if(varcount_ < 7)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		subject_ = buffer.getString();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		type_ = buffer.getInt();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		beginTime_ = buffer.getLong();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindMin_ = buffer.getInt();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindType_ = buffer.getInt();
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 6) == false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// Replaces a creator cleared through setCreator(null), so the nested decode has a target.
		if (creator_ == null)
		{
			creator_ = new OrderCreator();
		}
		creator_.unpackData(buffer);
		if(PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)== false)
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The element count is bounded before it is used as an ArrayList capacity. A negative or
		// oversized count fails with a length error instead of causing a huge allocation.
		int EleCount_ = buffer.getInt();
		if( EleCount_ > 10485760 || EleCount_ < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// When the count is zero, members_ is left as it was: a reused object keeps its previous
		// list and a fresh one stays null.
		if(EleCount_ > 0)
		{
			members_ = new ArrayList<OrderMember>(EleCount_);
		}
		for(int i = 0;i < EleCount_;++i)
		{
			OrderMember ele = new OrderMember();
			ele.unpackData(buffer);
			members_.add(ele);
		}
		// Skips any fields beyond the seven known ones.
		for(;varcount_>7;--varcount_)
		{
			buffer.skipField();
		}
	}
}
