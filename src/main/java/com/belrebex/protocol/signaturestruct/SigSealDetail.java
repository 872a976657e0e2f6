/*
 * Encodes a seal record and its user list to and from a PackBuffer, where the last three fields
 * are optional and are left off the wire when they hold defaults. packData and size work out the
 * same field count from users_, botContent_ and horiContent_, then stop writing or counting at the
 * same field. unpackData reads the sender's count and stops after the matching field. The user
 * list is packed by handing each SigUserInfo element the same buffer.
 */
package com.belrebex.protocol.signaturestruct;

public class SigSealDetail implements com.belrebex.base.component.aace.packer.Packable  {
	/**
	 * The "" initial values are what packData treats as absent, so a fresh object with users_ null
	 * sends only the three mandatory fields.
	 */
	protected java.lang.String botContent_ = "";
	protected java.lang.String horiContent_ = "";
	protected java.lang.String sealData_;
	protected long sealId_;
	protected java.lang.String sealName_;
	protected java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> users_;
	public static java.util.ArrayList<java.lang.String>
		names(){
		java.util.ArrayList<java.lang.String> fields = new java.util.ArrayList<java.lang.String>(6);
		fields.add("sealId");
		fields.add("sealData");
		fields.add("sealName");
		fields.add("horiContent");
		fields.add("botContent");
		fields.add("users");
		return fields;
	}
	public java.lang.String getBotContent(){
		return botContent_;
	}
	public java.lang.String getHoriContent(){
		return horiContent_;
	}
	public java.lang.String getSealData(){
		return sealData_;
	}
	public long getSealId(){
		return sealId_;
	}
	public java.lang.String getSealName(){
		return sealName_;
	}
	public java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> getUsers(){
		return users_;
	}
	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer data){
		byte size = 0;
		{
			// Fields can only be dropped from the end. A non-null users_ forces all six. Otherwise
			// botContent_ is dropped when empty, and horiContent_ only when botContent_ is also
			// empty. Example: users_ null, botContent_ "" and horiContent_ "A" give 5 - 1 = 4, so
			// horiContent_ is written and botContent_ is not.
			if(users_ != null){
				size = (byte)6;
			}else {
				size = (byte)5;
				if("".equals(botContent_)){
					--size;
					if("".equals(horiContent_)){
						--size;
					}
				}
			}
		}
		data.writeHead(size);
		data.writeHead((byte)2);
		data.writeLong(sealId_);
		data.writeHead((byte)3);
		data.writeString(sealData_);
		data.writeHead((byte)3);
		data.writeString(sealName_);
		// Each switch returns once the computed number of fields has been written. This is how a
		// count of 3, 4 or 5 ends the output early.
		switch(size){
			case 3: return;
			default:
		}
		data.writeHead((byte)3);
		data.writeString(horiContent_);
		switch(size){
			case 4: return;
			default:
		}
		data.writeHead((byte)3);
		data.writeString(botContent_);
		switch(size){
			case 5: return;
			default:
		}
		// Reached only with a count of 6, which requires users_ to be non-null. The list goes out
		// as its element count followed by each element's own packed form.
		data.writeHead((byte)4);
		data.writeHead((byte)6);
		if(users_ == null){
			data.writeHead((byte)0);
		}else {
			data.writeInt(users_.size());
			for(int i = 0;i<users_.size();++i){
				users_.get(i).packData(data);
			}
		}
	}
	public void setBotContent(java.lang.String botContent){
		botContent_ = botContent;
	}
	public void setHoriContent(java.lang.String horiContent){
		horiContent_ = horiContent;
	}
	public void setSealData(java.lang.String sealData){
		sealData_ = sealData;
	}
	public void setSealId(long sealId){
		sealId_ = sealId;
	}
	public void setSealName(java.lang.String sealName){
		sealName_ = sealName;
	}
	public void setUsers(java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo> users){
		users_ = users;
	}
	/**
	 * Walks the same field sequence as packData and returns at the same points. The total matches
	 * the written bytes only while both compute the count identically.
	 */
	@Override
	public int size(){
		int total = 0;
		{
			int size = 0;
			// one length byte plus one head byte per mandatory field
			total += 4;
			// Repeats packData's count rule exactly; the two copies must stay in step.
			if(users_ != null){
				size = (byte)6;
			}else {
				size = (byte)5;
				if("".equals(botContent_)){
					--size;
					if("".equals(horiContent_)){
						--size;
					}
				}
			}
			total += com.belrebex.base.component.aace.packer.PackBuffer.longSize(sealId_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(sealData_);
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(sealName_);
			switch(size){
				case 3: return total;
				default:
			}
			// Adds one head byte for each optional field that is actually sent.
			total += 1;
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(horiContent_);
			switch(size){
				case 4: return total;
				default:
			}
			total += 1;
			total += com.belrebex.base.component.aace.packer.PackBuffer.stringSize(botContent_);
			switch(size){
				case 5: return total;
				default:
			}
			// Two head bytes precede the list, matching the two writeHead calls in packData before
			// the element count.
			total += 2;
			if(users_ == null){
				total += 1;
			}else {
				total += com.belrebex.base.component.aace.packer.PackBuffer.intSize(users_.size());
				for(int i = 0;i<users_.size();++i){
					total += users_.get(i).size();
				}
			}
		}
		return total;
	}
	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer data) throws com.belrebex.base.component.aace.packer.PackException{
		byte size = data.readLength();
		if(size < 3){
			throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)2)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sealId_ = data.readLong();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sealData_ = data.readString();
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sealName_ = data.readString();
			// A sender count of 3, 4 or 5 ends reading here. Fields that are not on the wire keep
			// whatever value the object already held, such as the "" defaults of a new instance.
			switch(size){
				case 3: return;
				default:
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			horiContent_ = data.readString();
			switch(size){
				case 4: return;
				default:
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)3)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			botContent_ = data.readString();
			switch(size){
				case 5: return;
				default:
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(data.readHead().type, (byte)4)){
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = data.readInt();
			// Negative counts and counts above 10485760 are rejected before any list is allocated.
			if(length > 10485760 || length < 0){
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			// With a count of 0 no list is created, so users_ keeps its previous value, which is
			// null on a new instance.
			if(length > 0){
				users_ = new java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigUserInfo>(length);
			}
			for(int i = 0;i<length;++i){
				com.belrebex.protocol.signaturestruct.SigUserInfo user= new com.belrebex.protocol.signaturestruct.SigUserInfo();
				user.unpackData(data);
				users_.add(user);
			}
			// Skips any fields beyond the six known ones so the stream stays aligned.
			for(int i=6;i<size;++i){
				data.skipField();
			}
		}
	}
}
