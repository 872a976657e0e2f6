/*
 * Carries a file id, an upload URL and two optional trailing fields, and packs them as a count
 * byte followed by a tag and value for each field. packData drops preSignedUrl_, and then
 * uploadId_, from the end while they hold their defaults. size() repeats the same count rule so
 * its length matches the packed bytes, and unpackData reads optional fields only as far as the
 * count reaches.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FileUploadStat  implements Packable  {

	public FileUploadStat(){
		 // Defaults match the values packData omits, so a fresh object packs with a count of 2.
		 uploadId_ = 0L ;
		 preSignedUrl_ = "";
	}
	protected long fileId_;
	protected String uploadUrl_;
	protected long uploadId_;
	protected String preSignedUrl_;
	public long getFileId() {
		return fileId_;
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
		// Example: preSignedUrl_ "" and uploadId_ 9 give 3. Both at their defaults give 2. A
		// non-empty preSignedUrl_ gives 4, which still writes uploadId_ 0.
		if("".equals(preSignedUrl_)){
			ele = 3;
			if(uploadId_ == 0){
				ele --;
			}
		}else {
			ele = 4;
		}
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the fileId_
		packbuffer.putByte((byte)2);
		packbuffer.putLong(fileId_);
		//pack the uploadUrl_
		packbuffer.putByte((byte)3);
		packbuffer.putString(uploadUrl_);
		if(ele == 2){
			return;
		}
		packbuffer.putByte((byte)2);
		packbuffer.putLong(uploadId_);
		if(ele == 3){
			return;
		}
		packbuffer.putByte((byte)3);
		packbuffer.putString(preSignedUrl_);
	}
	public void setFileId(long l) {
		fileId_ = l;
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
		// This must stay identical to packData's rule, or size() and the written bytes disagree.
		byte ele;
		if("".equals(preSignedUrl_)){
			ele = 3;
			if(uploadId_ == 0){
				ele --;
			}
		}else {
			ele = 4;
		}
		int len = 1;
		len += 1;//for head of fileId_
		len += PackBuffer.sizeOfLong(fileId_);
		len += 1;//for head of uploadUrl_
		len += PackBuffer.sizeOfString(uploadUrl_);
		if(ele == 2){
			return len;
		}
		len += 1;
		len += PackBuffer.sizeOfLong(uploadId_);
		if(ele == 3){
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
		// The first two fields are always written, so a count below 2 is rejected.
		if(ele < 2){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		//unpack the fileId_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
			fileId_ = packbuffer.getLong();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the uploadUrl_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			uploadUrl_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Optional fields that are not present keep their existing values rather than being reset.
		if(ele >= 3){
			//unpack the uploadId_;
			if (PackBuffer.matchType(packbuffer.getHead().type, (byte)2)) {
				uploadId_ = packbuffer.getLong();
			}else{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			if(ele >= 4){
				//unpack the preSignedUrl_;
				if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
					preSignedUrl_ = packbuffer.getString();
				}else{
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				}
			}
		}
		// Skips fields beyond the fourth so the buffer is left past the whole struct.
		for (int i = 4; i < ele; i++){
			packbuffer.skipField();
		}
	}
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(4);
		list.add("fileId");
		list.add("uploadUrl");
		list.add("uploadId");
		list.add("preSignedUrl");
		return list;
	}
}
