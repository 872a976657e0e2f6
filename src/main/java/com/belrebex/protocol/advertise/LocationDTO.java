/*
 * Serializes a location record with an id, name, description, nested content, three int settings
 * and a list of AdvDTO entries to and from a PackBuffer. Both packData and size compute the same
 * field count, so the byte size always matches what is written. The stream starts with that count,
 * then each field is written in turn as a type tag and a value. unpackData reads the four leading
 * fields and treats the rest as optional, stopping once the sender's count is reached.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class LocationDTO implements Packable {
	/**
	 * Returns a new list on each call, with the field names in the order they are written.
	 */
	public static ArrayList<String> names(){
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(8);
		names.add("id");
		names.add("name");
		names.add("descr");
		names.add("content");
		names.add("status");
		names.add("preset");
		names.add("target");
		names.add("infos");
		return names;
	}
	
	/**
	 * These defaults are the values packData drops from the end of the record, while name, descr
	 * and infos stay null.
	 */
	public LocationDTO(){
		id_  = 0;
		content_  = new ContentDTO();
		status_  = 1;
		preset_  = 1;
		target_  = 0;
	}

	public ContentDTO getContent() {
		return content_;
	}

	public String getDescr() {
		return descr_;
	}

	public long getId() {
		return id_;
	}

	public ArrayList<AdvDTO> getInfos() {
		return infos_;
	}

	public String getName() {
		return name_;
	}

	public int getPreset() {
		return preset_;
	}

	public int getStatus() {
		return status_;
	}

	public int getTarget() {
		return target_;
	}

	@Override
	public void packData(PackBuffer p) {
		// Trailing fields left at their defaults are not written
		byte count = 7;
		// Example: infos null, target 0, preset 1 and status 2 give 7-1-1 = 5, so status is
		// written and preset and target are not.
		if(infos_==null){
			if(target_==0){
				count--;
				if(preset_==1){
					count--;
					if(status_==1){
						count--;
					}
				}
			}
		}else{
			// A non-null list, even an empty one, forces all eight fields to be written.
			count=8;
		}

		p.writeTag(count);

		p.writeTag((byte) 2);
		p.writeLong(id_);
		p.writeTag((byte) 3);
		p.writeString(name_);
		p.writeTag((byte) 3);
		p.writeString(descr_);
		p.writeTag((byte) 6);
		content_.packData(p);
		// Each early return matches a count from above, so no field after the last counted one is
		// written.
		if(count==4)return;
		p.writeTag((byte) 2);
		p.writeInt(status_);
		if(count==5)return;
		p.writeTag((byte) 2);
		p.writeInt(preset_);
		if(count==6)return;
		p.writeTag((byte) 2);
		p.writeInt(target_);
		if(count==7)return;
		p.writeTag((byte) 4);

		p.writeTag((byte) 6);
		if(infos_==null)
			p.writeTag((byte) 0);
		else{
			// The element count goes before the elements, and each AdvDTO then packs itself.
			p.writeInt(infos_.size());

			for(int i=0; i<infos_.size(); i++){
				infos_.get(i).packData(p);
			}
		}
	}

	public void setContent(ContentDTO content) {
		this.content_ = content;
	}

	public void setDescr(String descr) {
		this.descr_ = descr;
	}

	public void setId(long id) {
		this.id_ = id;
	}

	public void setInfos(ArrayList<AdvDTO> infos) {
		this.infos_ = infos;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setPreset(int preset) {
		this.preset_ = preset;
	}

	public void setStatus(int status) {
		this.status_ = status;
	}

	public void setTarget(int target) {
		this.target_ = target;
	}

	@Override
	public int size() {
		// Repeats packData's count logic exactly, so any change there must be made here too.
		byte count = 7;
		if(infos_==null){
			if(target_==0){
				count--;
				if(preset_==1){
					count--;
					if(status_==1){
						count--;
					}
				}
			}
		}else{
			count=8;
		}
		// The 5 is one byte each for the count tag and the four field tags before id, name, descr
		// and content.
		int size = PackBuffer.longSize(id_) + 5 + PackBuffer.stringSize(name_) + PackBuffer.stringSize(descr_) + content_.size();
		if(count==4)return size;
		size += 1;
		size += PackBuffer.intSize(status_);
		if(count==5)return size;
		size += 1;
		size += PackBuffer.intSize(preset_);
		if(count==6)return size;
		size += 1;
		size += PackBuffer.intSize(target_);
		if(count==7)return size;

		// Covers the two tag bytes written before the list.
		size += 2;

		if(infos_==null)
			size++;
		else{
			size += PackBuffer.intSize(infos_.size());
			for(int i=0; i<infos_.size(); i++){
				size += infos_.get(i).size();
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer p) throws PackException {
		int off = 0;
		// len is the sender's field count, so at least the four leading fields must be present.
		byte len = p.readLength();
		if(len < 4) throw (new PackException(3, "PACK_LENGTH_ERROR"));

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 2))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		id_ = p.readLong();
		off++;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 3))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		name_ = p.readString();
		off++;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 3))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		descr_ = p.readString();
		off++;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 6))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		// An existing content object is reused and filled in place.
		if(content_ == null) content_ = new ContentDTO();
		content_.unpackData(p);
		off++;
		if(len <= off) return;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 2))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		status_ = p.readInt();
		off++;
		if(len <= off) return;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 2))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		preset_ = p.readInt();
		off++;
		if(len <= off) return;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 2))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		target_ = p.readInt();
		off++;
		if(len <= off) return;

		if(!PackBuffer.typeMatches(p.peekHeader().type, (byte) 4))
			throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
		int infosSize = p.readInt();
		// Rejects negative counts and counts above 10*1024*1024 before memory is allocated.
		if(infosSize > 10 * 1024 * 1024 || infosSize < 0)
			throw (new PackException(3, "PACK_LENGTH_ERROR"));
		// A count of zero leaves infos_ unchanged, which is null on a newly built object.
		if(infosSize > 0)
			infos_ = new ArrayList<AdvDTO>(infosSize);

		for(int i=0; i<infosSize; i++){
			AdvDTO tmpinfos = new AdvDTO();
			tmpinfos.unpackData(p);
			infos_.add(tmpinfos);
		}
		off++;
		if(len <= off) return;

		// Skip fields added by newer protocol versions
		while(off < len){
			p.skipField();
			off++;
		}
	}
	/**
	 * Fields are protected and set directly by unpackData, with no copying.
	 */
	protected ContentDTO content_;
	protected String descr_;
	protected long id_;
	protected ArrayList<AdvDTO> infos_;
	protected String name_;
	protected int preset_;
	protected int status_;
	protected int target_;
}
