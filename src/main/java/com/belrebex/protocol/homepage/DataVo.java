/*
 * Holds one homepage data entry and converts it to and from the PackBuffer wire format through the
 * Packable methods. packData writes a leading field count, then each field as a tag byte followed
 * by its value, in a fixed order. size must return exactly the number of bytes packData writes, so
 * it repeats the same trailing-default test. unpackData reads fields in the same order and checks
 * each tag with matchType. It accepts any count from 9 up: it stops early on shorter lists and
 * skips extra fields on longer ones. names lists the wire field names in that same order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DataVo implements Packable 
{
	protected int dataId_;
	protected String name_;
	protected String icon_;
	protected int src_;
	protected int sequence_;
	protected int referTo_;
	protected int viByAdmin_;
	protected int targetType_;
	protected String target_;
	/**
	 * Created eagerly, so a new object packs at least 10 fields. Only setting this to null lets
	 * packData drop it along with the later default fields.
	 */
	protected VisibleSetting visibleSetting_ = new VisibleSetting();
	protected int isVisibleModified_ = 0;
	protected int clicked_ = 0;
	protected int deletable_ = 0;
	/**
	 * packData and size treat the value 2 as unset when deciding whether to drop trailing fields,
	 * so this default must stay in step with that test.
	 */
	protected int moreTargetType_ = 2;
	protected String moreTarget_ = "";
	protected String message_ = "";
	
	public DataVo(){
	}
	
	/**
	 * Returns the wire names in the exact order packData writes them. Index i names the i-th
	 * packed field, so any reordering here must also be made in packData and unpackData.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(16);
		fields.add("dataId");
		fields.add("name");
		fields.add("icon");
		fields.add("src");
		fields.add("sequence");
		fields.add("referTo");
		fields.add("viByAdmin");
		fields.add("targetType");
		fields.add("target");
		fields.add("visibleSetting");
		fields.add("isVisibleModified");
		fields.add("clicked");
		fields.add("deletable");
		fields.add("moreTargetType");
		fields.add("moreTarget");
		fields.add("message");
		return fields;
	}

	public int getClicked() {
		return clicked_;
	}

	public int getDataId() {
		return dataId_;
	}
	
	public int getDeletable() {
		return deletable_;
	}

	public String getIcon() {
		return icon_;
	}

	public int getIsVisibleModified() {
		return isVisibleModified_;
	}

	public String getMessage() {
		return message_;
	}

	public String getMoreTarget() {
		return moreTarget_;
	}

	public int getMoreTargetType() {
		return moreTargetType_;
	}

	public String getName() {
		return name_;
	}

	public int getReferTo() {
		return referTo_;
	}

	public int getSequence() {
		return sequence_;
	}

	public int getSrc() {
		return src_;
	}

	public String getTarget() {
		return target_;
	}

	public int getTargetType() {
		return targetType_;
	}

	public int getViByAdmin() {
		return viByAdmin_;
	}

	public VisibleSetting getVisibleSetting() {
		return visibleSetting_;
	}

	@Override
	public void packData(PackBuffer buf){
		// trailing fields that still hold their defaults are left out
		byte fields_ = 16;
		// Each nested test runs only when every later field is at its default, so fields drop from
		// the end. With message_ set the count stays 16. With only message_ empty it is 15. With
		// everything from isVisibleModified_ onward at its default and visibleSetting_ non-null it
		// is 10. With visibleSetting_ also null it reaches 9, the minimum.
		if("".equals(message_)){
			if("".equals(moreTarget_)){
				if(moreTargetType_ == 2){
					if(deletable_ == 0){
						if(clicked_ == 0){
							if(isVisibleModified_ == 0){
								if(visibleSetting_ == null){
									fields_--;
								}
								fields_--;
							}
							fields_--;
						}
						fields_--;
					}
					fields_--;
				}
				fields_--;
			}
			fields_--;
		}
		// The count goes first so a reader knows how many tagged fields follow.
		buf.putByte(fields_);
			//dataId
		buf.putByte((byte)2);
		buf.putInt(dataId_);
			//name
		buf.putByte((byte)3);
		buf.putString(name_);
			//icon
		buf.putByte((byte)3);
		buf.putString(icon_);
			//src
		buf.putByte((byte)2);
		buf.putInt(src_);
			//sequence
		buf.putByte((byte)2);
		buf.putInt(sequence_);
			//referTo
		buf.putByte((byte)2);
		buf.putInt(referTo_);
			//viByAdmin
		buf.putByte((byte)2);
		buf.putInt(viByAdmin_);
			//targetType
		buf.putByte((byte)2);
		buf.putInt(targetType_);
			//target
		buf.putByte((byte)3);
		buf.putString(target_);
		// Each early return stops right after the last counted field, so the bytes written match
		// the count sent at the start.
		if(fields_ == 9){
			return;
		}
			//visibleSetting
		buf.putByte((byte)6);
		visibleSetting_.packData(buf);
		if(fields_ == 10){
			return;
		}
			//isVisibleModified
		buf.putByte((byte)2);
		buf.putInt(isVisibleModified_);
		if(fields_ == 11){
			return;
		}
			//clicked
		buf.putByte((byte)2);
		buf.putInt(clicked_);
		if(fields_ == 12){
			return;
		}
			//deletable
		buf.putByte((byte)2);
		buf.putInt(deletable_);
		if(fields_ == 13){
			return;
		}
			//moreTargetType
		buf.putByte((byte)2);
		buf.putInt(moreTargetType_);
		if(fields_ == 14){
			return;
		}
			//moreTarget
		buf.putByte((byte)3);
		buf.putString(moreTarget_);
		if(fields_ == 15){
			return;
		}
			//message
		buf.putByte((byte)3);
		buf.putString(message_);
		return;
	}
	
	//setters
	public void setClicked(int _clicked) {
		this.clicked_ = _clicked;
	}
	public void setDataId(int _dataId) {
		this.dataId_ = _dataId;
	}
	public void setDeletable(int _deletable) {
		this.deletable_ = _deletable;
	}
	public void setIcon(String _icon) {
		this.icon_ = _icon;
	}
	public void setIsVisibleModified(int _isVisibleModified) {
		this.isVisibleModified_ = _isVisibleModified;
	}
	public void setMessage(String _message) {
		this.message_ = _message;
	}
	public void setMoreTarget(String _moreTarget) {
		this.moreTarget_ = _moreTarget;
	}
	public void setMoreTargetType(int _moreTargetType) {
		this.moreTargetType_ = _moreTargetType;
	}
	public void setName(String _name) {
		this.name_ = _name;
	}
	public void setReferTo(int _referTo) {
		this.referTo_ = _referTo;
	}
	public void setSequence(int _sequence) {
		this.sequence_ = _sequence;
	}
	public void setSrc(int _src) {
		this.src_ = _src;
	}
	public void setTarget(String _target) {
		this.target_ = _target;
	}
	public void setTargetType(int _targetType) {
		this.targetType_ = _targetType;
	}
	public void setViByAdmin(int _viByAdmin) {
		this.viByAdmin_ = _viByAdmin;
	}
	public void setVisibleSetting(VisibleSetting _visibleSetting) {
		this.visibleSetting_ = _visibleSetting;
	}
	
	@Override
	public int size(){
		// one byte for the field count
		int size_ = 1;
		// Recomputes the same field count as packData, and the two must agree or the reported size
		// will differ from the bytes actually written.
		byte fields_ = 16;
		if("".equals(message_)){
			if("".equals(moreTarget_)){
				if(moreTargetType_ == 2){
					if(deletable_ == 0){
						if(clicked_ == 0){
							if(isVisibleModified_ == 0){
								if(visibleSetting_ == null){
									fields_--;
								}
								fields_--;
							}
							fields_--;
						}
						fields_--;
					}
					fields_--;
				}
				fields_--;
			}
			fields_--;
		}
		// Each field costs one tag byte plus the value size PackBuffer reports; the early returns
		// below mirror the ones in packData.
		size_ += 1 + PackBuffer.sizeInt(dataId_);
		size_ += 1 + PackBuffer.sizeString(name_);
		size_ += 1 + PackBuffer.sizeString(icon_);
		size_ += 1 + PackBuffer.sizeInt(src_);
		size_ += 1 + PackBuffer.sizeInt(sequence_);
		size_ += 1 + PackBuffer.sizeInt(referTo_);
		size_ += 1 + PackBuffer.sizeInt(viByAdmin_);
		size_ += 1 + PackBuffer.sizeInt(targetType_);
		size_ += 1 + PackBuffer.sizeString(target_);
		if(fields_ == 9){
			return size_;
		}
		// The nested record's size comes from its own size method.
		size_ += 1 + visibleSetting_.size();
		if(fields_ == 10){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeInt(isVisibleModified_);
		if(fields_ == 11){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeInt(clicked_);
		if(fields_ == 12){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeInt(deletable_);
		if(fields_ == 13){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeInt(moreTargetType_);
		if(fields_ == 14){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeString(moreTarget_);
		if(fields_ == 15){
			return size_;
		}
		size_ += 1 + PackBuffer.sizeString(message_);
		return size_;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException{
		// The sender's field count decides how many fields are read, and a count below the nine
		// always-written fields is rejected as a length error.
		byte fields_ = buf.getByte();
		if(fields_ < 9){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		// Each tag must match the type expected at that position; otherwise a type-match error is
		// thrown before the value is read.
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		dataId_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		name_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		icon_ = buf.getString();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		src_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		sequence_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		referTo_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		viByAdmin_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		targetType_ = buf.getInt();
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		target_ = buf.getString();
		// A shorter count returns here or at a later check, leaving unread fields at their current
		// values, which on a new object are the field defaults.
		if(fields_ < 10){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)6)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Reuses the existing VisibleSetting or creates one when null, so the nested unpack has a
		// target to fill.
		if(this.visibleSetting_ == null){
			this.visibleSetting_ = new VisibleSetting();
		}
		this.visibleSetting_.unpackData(buf);
		if(fields_ < 11){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		isVisibleModified_ = buf.getInt();
		if(fields_ < 12){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		clicked_ = buf.getInt();
		if(fields_ < 13){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		deletable_ = buf.getInt();
		if(fields_ < 14){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)2)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		moreTargetType_ = buf.getInt();
		if(fields_ < 15){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		moreTarget_ = buf.getString();
		if(fields_ < 16){
			return;
		}
		if(!PackBuffer.matchType(buf.getFieldType().baseType,(byte)3)){
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		message_ = buf.getString();
		// skip fields added by newer protocol versions
		for(int i = 16;i<fields_;++i){
			buf.skipField();
		}
		return;
	}
}
