/*
 * Carries a role record of seven scalar fields plus a map from long keys to lists of longs through
 * the pack format. packData always writes a count of 8, then each scalar as a type tag and value.
 * It then writes a tag-5 header and the map as an entry count followed by each key and its list.
 * size() adds up the same pieces, and unpackData reads them back in order, rebuilding the map as a
 * new TreeMap and skipping any fields past the eighth.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PBRolePermitId implements Packable{

	public static ArrayList<String> names(){
		ArrayList<String> fields = new ArrayList<String>(8);
		fields.add("id");
		fields.add("groupId");
		fields.add("isBuiltIn");
		fields.add("priority");
		fields.add("roleName");
		fields.add("roleDesc");
		fields.add("createTime");
		fields.add("Permit");
		return fields;
	}

	protected String createTime_ = "";

	protected long groupId_ = 0;

	protected long id_ = 0;

	protected int isBuiltIn_ = 0;

	/**
	 * Starts as null; getPermit returns and setPermit stores the map reference itself, so changes
	 * made through either one show up here.
	 */
	protected TreeMap<Long,ArrayList<Long>> Permit_;

	protected int priority_ = 0;

	/**
	 * 角色描述
	 */

	protected String roleDesc_ = "";

	protected String roleName_ = "";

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

	public TreeMap<Long,ArrayList<Long>> getPermit(){
		return Permit_;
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
		byte flag=8;
		bb.putByte(flag);
		bb.putByte((byte)2);
		bb.putLong(id_);
		bb.putByte((byte)2);
		bb.putLong(groupId_);
		bb.putByte((byte)2);
		bb.putInt(isBuiltIn_);
		bb.putByte((byte)2);
		bb.putInt(priority_);
		bb.putByte((byte)3);
		bb.putString(roleName_);
		bb.putByte((byte)3);
		bb.putString(roleDesc_);
		bb.putByte((byte)3);
		bb.putString(createTime_);
		// The map is introduced by tag 5 and three more fixed bytes, which size() counts in its
		// constant.
		bb.putByte((byte)5);
		bb.putByte((byte)2);
		bb.putByte((byte)4);
		bb.putByte((byte)2);
		// A null map is written as a single 0 byte in place of the entry count; size() adds 1 for
		// the same case.
		if (Permit_==null) {
			bb.putByte((byte)0);
		}
		else {
			int sz=Permit_.size();
			bb.putInt(sz);

			Iterator<Map.Entry<Long,ArrayList<Long>>> iter=Permit_.entrySet().iterator();

			Map.Entry<Long,ArrayList<Long>> map;
			ArrayList<Long> val;

			// Entries are written in the TreeMap's ascending key order, each key followed by its
			// list's length and elements; a null list is written as a single 0 byte.
			while (iter.hasNext()) {
				map=iter.next();
				bb.putLong(map.getKey());

				val=map.getValue();
				if (val == null) {
					bb.putByte((byte)0);
				}
				else {
					bb.putInt(val.size());
					for (int i = 0; i < val.size(); i++) {
						bb.putLong(val.get(i));
					}
				}
			}
		}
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

	public void setPermit(TreeMap<Long,ArrayList<Long>> Permit){
		Permit_=Permit;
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
		// The constant 12 is the count byte, seven tag bytes for the scalars, and the four fixed
		// bytes before the map.
		int len = 12+PackBuffer.sizeOfLong(id_)+PackBuffer.sizeOfLong(groupId_)+PackBuffer.sizeOfInt(isBuiltIn_)+PackBuffer.sizeOfInt(priority_)+PackBuffer.sizeOfString(roleName_)+PackBuffer.sizeOfString(roleDesc_)+PackBuffer.sizeOfString(createTime_);
		if (Permit_==null) {
			len+=1;
		}
		else {
			len+=PackBuffer.sizeOfInt(Permit_.size());

			Iterator<Map.Entry<Long,ArrayList<Long>>> iter=Permit_.entrySet().iterator();

			Map.Entry<Long,ArrayList<Long>> map;
			ArrayList<Long> val;

			while (iter.hasNext()) {
				map=iter.next();
				len+=PackBuffer.sizeOfLong(map.getKey());

				val=map.getValue();
				if (val == null) {
					len+=1;
				}
				else {
					len+=PackBuffer.sizeOfInt(val.size());
					for (int i = 0; i < val.size(); i++) {
						len += PackBuffer.sizeOfLong(val.get(i));
					}
				}
			}
		}
		return len;
	}

	@Override
	public void unpackData(PackBuffer bb)throws PackException {
		byte flag;
		byte type;
		flag=bb.getByte();
		if (flag<8)throw new PackException(3,"PACK_LENGTH_ERROR");
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		id_=bb.getLong();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		groupId_=bb.getLong();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		isBuiltIn_=bb.getInt();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)2))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		priority_=bb.getInt();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		roleName_=bb.getString();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		roleDesc_=bb.getString();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)3))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		createTime_=bb.getString();
		type=bb.getFieldType().baseType;
		if(!PackBuffer.matchType(type,(byte)5))throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int sz=bb.getInt();
		// Entry counts above 10485760 (10 times 1024 times 1024) or below zero fail with code 3
		// before any map is built; list lengths get the same check below.
		if(sz>1024*1024*10||sz<0)throw new PackException(3,"PACK_LENGTH_ERROR");

		Permit_=new TreeMap<Long,ArrayList<Long>>();
		int i;
		int j;

		Long key;
		ArrayList<Long> val;

		for(i=0;i<sz;i++) {
			val= null;
			key = new Long (bb.getLong());

			j=bb.getInt();
			if (j>1024*1024*10||j<0)throw new PackException(3,"PACK_LENGTH_ERROR");
			// A list is only created for a positive count, so both a null list and an empty list
			// come back as a null value for that key.
			if (j>0) {
				val = new ArrayList<Long>(j);
			}

			for(int k=0; k<j; k++){
				val.add(new Long (bb.getLong()));
			}
			Permit_.put(key, val);
		}
		// Fields past the eighth are skipped so the buffer position ends up after the whole
		// record.
		for (byte m = 8;m<flag;m++){
			bb.skipField();
		}
	}
}
