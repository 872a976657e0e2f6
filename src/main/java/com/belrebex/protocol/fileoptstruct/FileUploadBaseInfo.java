package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Four fields, with fileSize last, unlike the records where it follows an id. The three leading
 * strings share tag 3, so reordering them is not caught by the type checks on read.
 */
public class FileUploadBaseInfo  implements Packable  {

	public FileUploadBaseInfo(){
	}
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected long fileSize_;
	public long getFileSize() {
		return fileSize_;
	}
	public String getHashval() {
		return hashval_;
	}
	public String getMimeType() {
		return mimeType_;
	}
	public String getName() {
		return name_;
	}
	@Override
	public void packData(PackBuffer packbuffer){
		//compute the number of elements
		byte ele = 4;
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the name_
		packbuffer.putByte((byte)3);
		packbuffer.putString(name_);
		//pack the mimeType_
		packbuffer.putByte((byte)3);
		packbuffer.putString(mimeType_);
		//pack the hashval_
		packbuffer.putByte((byte)3);
		packbuffer.putString(hashval_);
		//pack the fileSize_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(fileSize_);
	}
	public void setFileSize(long l) {
		fileSize_ = l;
	}
	public void setHashval(String s) {
		hashval_ = s;
	}
	public void setMimeType(String s) {
		mimeType_ = s;
	}
	public void setName(String s) {
		name_ = s;
	}
	@Override
	public int size(){
		// Count byte, then one tag byte plus the value size for each field, in packing order.
		int len = 1;
		len += 1;//for head of name_
		len += PackBuffer.sizeOfString(name_);
		len += 1;//for head of mimeType_
		len += PackBuffer.sizeOfString(mimeType_);
		len += 1;//for head of hashval_
		len += PackBuffer.sizeOfString(hashval_);
		len += 1;//for head of fileSize_
		len += PackBuffer.sizeOfLong(fileSize_);
		return len;
	}
	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		//unpack the head of the struct
		byte ele = packbuffer.getByte();
		// At least four fields are required. A string tag found where fileSize is expected fails
		// as a type mismatch.
		if(ele < 4){
			throw new PackException(3,"PACK_LENGTH_ERROR");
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
		//unpack the fileSize_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
			fileSize_ = packbuffer.getLong();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Fields after the fourth are skipped.
		for (int i = 4; i < ele; i++){
			packbuffer.skipField();
		}
	}
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(4);
		list.add("name");
		list.add("mimeType");
		list.add("hashval");
		list.add("fileSize");
		return list;
	}
}
