/*
 * Carries one role-permission record of ten fields through the pack format, leaving out trailing
 * fields that hold defaults. packData and size() compute the same count byte by walking backward
 * from clientPermit toward id, dropping each field while it is empty or zero. They then write or
 * measure only the fields up to that count, each as a type tag and a value. unpackData reads the
 * count, stops after that many fields, and skips any fields beyond the ten it knows.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBRolePermit implements Packable{

	/**
	 * Returns a new list of field names in wire order; it must match the order of writes in
	 * packData and reads in unpackData, since fields are positional.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(10);
		fields.add("id");
		fields.add("groupId");
		fields.add("isBuiltIn");
		fields.add("priority");
		fields.add("roleName");
		fields.add("roleDesc");
		fields.add("createTime");
		fields.add("allPermit");
		fields.add("backendPermit");
		fields.add("clientPermit");
		return fields;
	}

	/**
	 * String fields start as the empty string and numbers as 0, which are exactly the values the
	 * trimming in packData treats as absent.
	 */
	protected String allPermit_ = "";

	protected String backendPermit_ = "";

	protected String clientPermit_ = "";

	protected String createTime_ = "";

	protected long groupId_ = 0;

	protected long id_ = 0;

	protected int isBuiltIn_ = 0;

	protected int priority_ = 0;

	/**
	 * 角色描述
	 */

	protected String roleDesc_ = "";

	protected String roleName_ = "";

	public String getAllPermit(){
		return allPermit_;
	}

	public String getBackendPermit(){
		return backendPermit_;
	}

	public String getClientPermit(){
		return clientPermit_;
	}

	public String getCreateTime(){
		return createTime_;
	}

	public long getGroupId(){
		return groupId_;
	}

	public long getId(){
		return id_;
	}

	public int getIsBuiltIn(){
		return isBuiltIn_;
	}

	public int getPriority(){
		return priority_;
	}

	public String getRoleDesc(){
		return roleDesc_;
	}

	public String getRoleName(){
		return roleName_;
	}

	@Override
	public void packData(PackBuffer bb)  {
		byte flag=10;
		// The nested checks stop at the first field from the end that is not a default. Example:
		// with only id and roleName set, clientPermit, backendPermit, allPermit, createTime and
		// roleDesc are all empty, so flag drops to 5 and id through roleName are written. A null
		// string does not equal "" and so stops trimming just like a set value.
		if ("".equals(this.clientPermit_)) {flag--;if ("".equals(this.backendPermit_)) {flag--;if ("".equals(this.allPermit_)) {flag--;if ("".equals(this.createTime_)) {flag--;if ("".equals(this.roleDesc_)) {flag--;if ("".equals(this.roleName_)) {flag--;if (this.priority_==0) {flag--;if (this.isBuiltIn_==0) {flag--;if (this.groupId_==0) {flag--;if (this.id_==0) {flag--;}}}}}}}}}}
		bb.putByte(flag);
		// Each early return matches a count from the trimming above, so exactly flag fields follow
		// the count byte; an all-default record is a single zero byte.
		if (flag==0){return;};
		bb.putByte((byte)2);
		bb.putLong(id_);
		if (flag==1){return;};
		bb.putByte((byte)2);
		bb.putLong(groupId_);
		if (flag==2){return;};
		bb.putByte((byte)2);
		// The int fields carry the same tag 2 as the long fields.
		bb.putInt(isBuiltIn_);
		if (flag==3){return;};
		bb.putByte((byte)2);
		bb.putInt(priority_);
		if (flag==4){return;};
		bb.putByte((byte)3);
		bb.putString(roleName_);
		if (flag==5){return;};
		bb.putByte((byte)3);
		bb.putString(roleDesc_);
		if (flag==6){return;};
		bb.putByte((byte)3);
		bb.putString(createTime_);
		if (flag==7){return;};
		bb.putByte((byte)3);
		bb.putString(allPermit_);
		if (flag==8){return;};
		bb.putByte((byte)3);
		bb.putString(backendPermit_);
		if (flag==9){return;};
		bb.putByte((byte)3);
		bb.putString(clientPermit_);
	}

	public void setAllPermit(String allPermit){
		allPermit_=allPermit;
	}

	public void setBackendPermit(String backendPermit){
		backendPermit_=backendPermit;
	}

	public void setClientPermit(String clientPermit){
		clientPermit_=clientPermit;
	}

	public void setCreateTime(String createTime){
		createTime_=createTime;
	}

	public void setGroupId(long groupId){
		groupId_=groupId;
	}

	public void setId(long id){
		id_=id;
	}

	public void setIsBuiltIn(int isBuiltIn){
		isBuiltIn_=isBuiltIn;
	}

	public void setPriority(int priority){
		priority_=priority;
	}

	public void setRoleDesc(String roleDesc){
		roleDesc_=roleDesc;
	}

	public void setRoleName(String roleName){
		roleName_=roleName;
	}

	@Override
	public int size(){
		// Mirrors packData: len starts at 1 for the count byte alone, the first step replaces it
		// with the id size plus 2 (count byte and id's tag), and every later field adds its size
		// plus 1 for its tag.
		int len = 1;
		byte flag=10;
		// Must stay identical to the trimming in packData, or the predicted length and the written
		// bytes disagree.
		if ("".equals(this.clientPermit_)) {flag--;if ("".equals(this.backendPermit_)) {flag--;if ("".equals(this.allPermit_)) {flag--;if ("".equals(this.createTime_)) {flag--;if ("".equals(this.roleDesc_)) {flag--;if ("".equals(this.roleName_)) {flag--;if (this.priority_==0) {flag--;if (this.isBuiltIn_==0) {flag--;if (this.groupId_==0) {flag--;if (this.id_==0) {flag--;}}}}}}}}}}
		if (flag==0){return len;};
		len = PackBuffer.sizeOfLong(id_)+2;
		if (flag==1){return len;};
		len += PackBuffer.sizeOfLong(groupId_)+1;
		if (flag==2){return len;};
		len += PackBuffer.sizeOfInt(isBuiltIn_)+1;
		if (flag==3){return len;};
		len += PackBuffer.sizeOfInt(priority_)+1;
		if (flag==4){return len;};
		len += PackBuffer.sizeOfString(roleName_)+1;
		if (flag==5){return len;};
		len += PackBuffer.sizeOfString(roleDesc_)+1;
		if (flag==6){return len;};
		len += PackBuffer.sizeOfString(createTime_)+1;
		if (flag==7){return len;};
		len += PackBuffer.sizeOfString(allPermit_)+1;
		if (flag==8){return len;};
		len += PackBuffer.sizeOfString(backendPermit_)+1;
		if (flag==9){return len;};
		len += PackBuffer.sizeOfString(clientPermit_)+1;
		return len;
	}

	@Override
	public void unpackData(PackBuffer bb)throws PackException {
		byte flag;
		byte type;
		flag=bb.getByte();
		// A count of 0 returns at once. Each later check stops reading when fewer fields were
		// written, and any field not read keeps the value it already held in this object rather
		// than being reset to its default.
		if (flag<1){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		id_=bb.getLong();
		if (flag<2){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		groupId_=bb.getLong();
		if (flag<3){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		isBuiltIn_=bb.getInt();
		if (flag<4){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		priority_=bb.getInt();
		if (flag<5){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		roleName_=bb.getString();
		if (flag<6){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		roleDesc_=bb.getString();
		if (flag<7){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		createTime_=bb.getString();
		if (flag<8){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		allPermit_=bb.getString();
		if (flag<9){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		backendPermit_=bb.getString();
		if (flag<10){return;};
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		clientPermit_=bb.getString();
		// Counts above 10 mean the record holds fields this class does not know; they are skipped
		// so the buffer position lands after the whole record.
		for (byte i=10;i<flag;i++){bb.skipField();}
	}
}
