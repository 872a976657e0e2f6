package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Wire record of five fields: a count byte, then each field as a one-byte tag followed by its
 * value. Readers match fields by position, not by name, so the field order must be the same in
 * packData, size, unpackData and names.
 */
public class FileBaseInfo  implements Packable  {

	public FileBaseInfo(){
	}
	protected long id_;
	protected long fileSize_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	public long getFileSize() {
		return fileSize_;
	}
	public String getHashval() {
		return hashval_;
	}
	public long getId() {
		return id_;
	}
	public String getMimeType() {
		return mimeType_;
	}
	public String getName() {
		return name_;
	}
	/**
	 * The count byte must equal the number of fields written below. Tag 2 precedes each long and
	 * tag 3 precedes each string.
	 */
	@Override
	public void packData(PackBuffer packbuffer){
		//compute the number of elements
		byte ele = 5;
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the id_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(id_);
		//pack the fileSize_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(fileSize_);
		//pack the name_
		packbuffer.putByte((byte)3);
		packbuffer.putString(name_);
		//pack the mimeType_
		packbuffer.putByte((byte)3);
		packbuffer.putString(mimeType_);
		//pack the hashval_
		packbuffer.putByte((byte)3);
		packbuffer.putString(hashval_);
	}
	public void setFileSize(long l) {
		fileSize_ = l;
	}
	public void setHashval(String s) {
		hashval_ = s;
	}
	public void setId(long l) {
		id_ = l;
	}
	public void setMimeType(String s) {
		mimeType_ = s;
	}
	public void setName(String s) {
		name_ = s;
	}
	@Override
	public int size(){
		// Starts at 1 for the count byte. Each field then adds 1 for its tag plus its value size,
		// so this must mirror packData step for step.
		int len = 1;
		len += 1;//for head of id_
		len += PackBuffer.sizeOfLong(id_);
		len += 1;//for head of fileSize_
		len += PackBuffer.sizeOfLong(fileSize_);
		len += 1;//for head of name_
		len += PackBuffer.sizeOfString(name_);
		len += 1;//for head of mimeType_
		len += PackBuffer.sizeOfString(mimeType_);
		len += 1;//for head of hashval_
		len += PackBuffer.sizeOfString(hashval_);
		return len;
	}
	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		//unpack the head of the struct
		byte ele = packbuffer.getByte();
		// A sender with fewer than five fields is rejected before any field is read. A sender with
		// more fields passes this check.
		if(ele < 5){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		//unpack the id_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
			id_ = packbuffer.getLong();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the fileSize_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
			fileSize_ = packbuffer.getLong();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the name_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			name_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the mimeType_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			mimeType_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the hashval_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			hashval_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Fields after the fifth are skipped, so records with extra trailing fields still parse.
		for (int i = 5; i < ele; i++){
			packbuffer.skipField();
		}
	}
	/**
	 * Names are listed in wire order, and the capacity equals the field count.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(5);
		list.add("id");
		list.add("fileSize");
		list.add("name");
		list.add("mimeType");
		list.add("hashval");
		return list;
	}
}
