/*
 * Carries file metadata and upload details and converts them to and from a PackBuffer. Each
 * message starts with a count byte, followed by a type tag byte and a value for each field, in
 * declaration order. The first six fields are always written. uploadId_ and preSignedUrl_ are
 * trailing optional fields and are dropped from the end when they hold their defaults. packData
 * and size() apply the same rule to choose the count, and unpackData reads only as many optional
 * fields as the count announces.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FileUploadInfo  implements Packable  {

	public FileUploadInfo(){
		 // These defaults are the values packData treats as absent, so a newly built object packs
		 // with a count of 6.
		 uploadId_ = 0L ;
		 preSignedUrl_ = "";
	}
	protected long fileId_;
	protected long fileSize_;
	protected String name_;
	protected String mimeType_;
	protected String hashval_;
	protected String uploadUrl_;
	/**
	 * Written only when it is nonzero or when preSignedUrl_ is written, because fields are read by
	 * position.
	 */
	protected long uploadId_;
	/**
	 * Written only when it is not equal to "". A null value also counts as set.
	 */
	protected String preSignedUrl_;
	public long getFileId() {
		return fileId_;
	}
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
	public String getPreSignedUrl() {
		return preSignedUrl_;
	}
	public long getUploadId() {
		return uploadId_;
	}
	public String getUploadUrl() {
		return uploadUrl_;
	}
	@Override
	public void packData(PackBuffer packbuffer){
		//compute the number of elements; trailing default-valued optional fields are omitted
		byte ele;
		// Example: preSignedUrl_ "" and uploadId_ 42 give 7. preSignedUrl_ "" and uploadId_ 0 give
		// 6. preSignedUrl_ "x" gives 8, even when uploadId_ is 0.
		if("".equals(preSignedUrl_)){
			ele = 7;
			if(uploadId_ == 0){
				ele --;
			}
		}else {
			ele = 8;
		}
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the fileId_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(fileId_);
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
		//pack the uploadUrl_
		packbuffer.putByte((byte)3);
		packbuffer.putString(uploadUrl_);
		// A count of 6 ends the message after uploadUrl_, so neither optional field is written.
		if(ele == 6){
			return;
		}
		// uploadId_ uses tag 2, the same tag as the other longs.
		packbuffer.putByte((byte)2);
		packbuffer.putLong(uploadId_);
		if(ele == 7){
			return;
		}
		packbuffer.putByte((byte)3);
		packbuffer.putString(preSignedUrl_);
	}
	public void setFileId(long l) {
		fileId_ = l;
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
	public void setPreSignedUrl(String s) {
		preSignedUrl_ = s;
	}
	public void setUploadId(long l) {
		uploadId_ = l;
	}
	public void setUploadUrl(String s) {
		uploadUrl_ = s;
	}
	@Override
	public int size(){
		// Repeats packData's count rule exactly. If the two ever differ, the reported length no
		// longer matches the bytes written.
		byte ele;
		if("".equals(preSignedUrl_)){
			ele = 7;
			if(uploadId_ == 0){
				ele --;
			}
		}else {
			ele = 8;
		}
		int len = 1;
		len += 1;//for head of fileId_
		len += PackBuffer.sizeOfLong(fileId_);
		len += 1;//for head of fileSize_
		len += PackBuffer.sizeOfLong(fileSize_);
		len += 1;//for head of name_
		len += PackBuffer.sizeOfString(name_);
		len += 1;//for head of mimeType_
		len += PackBuffer.sizeOfString(mimeType_);
		len += 1;//for head of hashval_
		len += PackBuffer.sizeOfString(hashval_);
		len += 1;//for head of uploadUrl_
		len += PackBuffer.sizeOfString(uploadUrl_);
		if(ele == 6){
			return len;
		}
		len += 1;
		len += PackBuffer.sizeOfLong(uploadId_);
		if(ele == 7){
			return len;
		}
		len += 1;
		len += PackBuffer.sizeOfString(preSignedUrl_);
		return len;
	}
	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		//unpack the head of the struct
		byte ele = packbuffer.getByte();
		// Six is the minimum because packData always writes the first six fields.
		if(ele < 6){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		//unpack the fileId_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
			fileId_ = packbuffer.getLong();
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
		//unpack the uploadUrl_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			uploadUrl_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// An optional field that is not present is left unassigned and keeps its current value,
		// which is 0 or "" on a fresh object.
		if(ele >= 7){
			//unpack the uploadId_;
			if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
				uploadId_ = packbuffer.getLong();
			}else{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			if(ele >= 8){
				//unpack the preSignedUrl_;
				if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
					preSignedUrl_ = packbuffer.getString();
				}else{
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
			}
		}
		// Starts at 8 because every known field is read above. For counts of 6 or 7 the loop does
		// not run.
		for (int i = 8; i < ele; i++){
			packbuffer.skipField();
		}
	}
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(8);
		list.add("fileId");
		list.add("fileSize");
		list.add("name");
		list.add("mimeType");
		list.add("hashval");
		list.add("uploadUrl");
		list.add("uploadId");
		list.add("preSignedUrl");
		return list;
	}
}
