/*
 * Holds an upload URL and a download URL and packs them as a two-field PackBuffer record, with a
 * type byte of 3 before each string. unpackData checks the field count and both type bytes in
 * order, then skips any fields after the second.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class QnInfo implements Packable {

	protected String uploadUrl_;
	protected String downloadUrl_;

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("uploadUrl");
		v.add("downloadUrl");
		return v;
	}

	@Override
	public void packData(PackBuffer bb) {
		bb.putByte((byte) 2);
		bb.putByte((byte) 3);
		bb.putString(uploadUrl_);
		bb.putByte((byte) 3);
		bb.putString(downloadUrl_);
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte fieldCnt = bb.getByte();
		if (fieldCnt < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uploadUrl_ = bb.getString();
		if (!PackBuffer.matchType(bb.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		downloadUrl_ = bb.getString();
		// Starting at 2 means a two-field payload skips nothing, while a payload with extra
		// trailing fields still parses.
		for (int i = 2; i < fieldCnt; i++) {
			bb.skipField();
		}
	}

	@Override
	public int size() {
		// 3 fixed bytes: the field count plus one type byte for each string, matching what
		// packData writes.
		int size = 3;
		size += PackBuffer.stringSize(uploadUrl_);
		size += PackBuffer.stringSize(downloadUrl_);
		return size;
	}

	public String getUploadUrl() {
		return uploadUrl_;
	}

	public void setUploadUrl(String uploadUrl) {
		uploadUrl_ = uploadUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl_;
	}

	public void setDownloadUrl(String downloadUrl) {
		downloadUrl_ = downloadUrl;
	}
}
