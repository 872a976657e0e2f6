/*
 * Carries an upload URL and a code and writes them to, or reads them from, a PackBuffer in one
 * fixed order: a count byte, then for each field a type tag byte of 3 followed by the string.
 * size() must agree byte for byte with what packData writes, and unpackData expects the same
 * order.
 */
package com.belrebex.protocol.fileoptstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class FilePreUploadInfo  implements Packable  {

	public FilePreUploadInfo(){
	}
	protected String uploadUrl_;
	protected String code_;
	public String getCode() {
		return code_;
	}
	public String getUploadUrl() {
		return uploadUrl_;
	}
	@Override
	public void packData(PackBuffer packbuffer){
		//compute the number of elements
		byte ele = 2;
		//pack the number of elements
		packbuffer.putByte((byte)ele);
		//pack the uploadUrl_
		packbuffer.putByte((byte)3);
		packbuffer.putString(uploadUrl_);
		//pack the code_
		packbuffer.putByte((byte)3);
		packbuffer.putString(code_);
	}
	public void setCode(String s) {
		code_ = s;
	}
	public void setUploadUrl(String s) {
		uploadUrl_ = s;
	}
	@Override
	public int size(){
		// The first byte is the count; with two fields, len is 3 plus the two packed string sizes.
		int len = 1;
		len += 1;//for head of uploadUrl_
		len += PackBuffer.sizeOfString(uploadUrl_);
		len += 1;//for head of code_
		len += PackBuffer.sizeOfString(code_);
		return len;
	}
	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		//unpack the head of the struct
		byte ele = packbuffer.getByte();
		// A count below 2 means a required field is absent, so the read fails before any field is
		// assigned.
		if(ele < 2){
			throw new PackException(3,"PACK_LENGTH_ERROR");
		}
		//unpack the uploadUrl_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			uploadUrl_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		//unpack the code_;
		if (PackBuffer.matchType(packbuffer.getHead().type, (byte)3)) {
			code_ = packbuffer.getString();
		}else{
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		}
		// Fields after the second are skipped so the buffer is left just past the whole struct.
		for (int i = 2; i < ele; i++){
			packbuffer.skipField();
		}
	}
	/**
	 * Names are in the order the fields are packed.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> list = new ArrayList<>(2);
		list.add("uploadUrl");
		list.add("code");
		return list;
	}
}
