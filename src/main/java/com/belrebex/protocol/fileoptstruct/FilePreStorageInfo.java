package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Three-field record: id and fileSize as longs, then hashval as a string. It holds the same values
 * as the first, second and fifth fields of FileBaseInfo. The two are not interchangeable on the
 * wire, because the count byte and the field positions differ.
 */
public class FilePreStorageInfo  implements Packable  {

	public FilePreStorageInfo(){
	}
	protected long id_;
	protected long fileSize_;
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
	@Override
	public void packData(PackBuffer packbuffer){
		//compute the number of elements
		byte ele = 3;
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the id_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(id_);
		//pack the fileSize_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(fileSize_);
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
	@Override
	public int size(){
		// Count byte, plus one tag byte and the value size for each field. This must stay in step
		// with packData.
		int len = 1;
		len += 1;//for head of id_
		len += PackBuffer.sizeOfLong(id_);
		len += 1;//for head of fileSize_
		len += PackBuffer.sizeOfLong(fileSize_);
		len += 1;//for head of hashval_
		len += PackBuffer.sizeOfString(hashval_);
		return len;
	}
	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		//unpack the head of the struct
		byte ele = packbuffer.getByte();
		// Fewer than three fields fails here. Extra trailing fields are skipped after the known
		// ones are read.
		if(ele < 3){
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
		//unpack the hashval_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			hashval_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		for (int i = 3; i < ele; i++){
			packbuffer.skipField();
		}
	}
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(3);
		list.add("id");
		list.add("fileSize");
		list.add("hashval");
		return list;
	}
}
