/*
 * Holds three strings, config, id and title, and moves them through a PackBuffer as one Packable
 * record. packData writes a count byte and then each field in a fixed order. unpackData reads them
 * back in that same order. So size, packData, unpackData and names must change together when a
 * field is added or reordered.
 */
package com.belrebex.protocol.pandora;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PandoraResp implements Packable {
	protected String config_;
	protected String id_;
	protected String title_;
	public String getConfig () {
		return config_;
	}
	public String getId () {
		return id_;
	}
	public String getTitle () {
		return title_;
	}
	public void setConfig (String o) {
		config_ = o;
	}
	public void setId (String o) {
		id_ = o;
	}
	public void setTitle (String o) {
		title_ = o;
	}
	/**
	 * Field names come back in the order packData writes and unpackData reads them.
	 */
	public static ArrayList<String> names () {
		ArrayList<String> result = new ArrayList<String>(3);
		result.add("config");
		result.add("id");
		result.add("title");
		return result;
	}
	public PandoraResp() {
	}
	@Override
	public int size () {
		// The 4 is one count byte plus one type-tag byte for each of the three strings. The rest
		// is whatever stringLen reports for each value.
		return 4 + PackBuffer.stringLen(config_) + PackBuffer.stringLen(id_) + PackBuffer.stringLen(title_);
	}
	@Override
	public void packData (PackBuffer packbuffer) {
		// field count, then a type tag before each string field
		packbuffer.putByte((byte)3);
		packbuffer.putByte((byte)3);
		packbuffer.putString(config_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(id_);
		packbuffer.putByte((byte)3);
		packbuffer.putString(title_);
	}
	@Override
	public void unpackData (PackBuffer packbuffer) throws PackException {
		byte byte0;
		byte0 = packbuffer.getByte();
		// A count below three is rejected before any field is read. A count of five would pass,
		// and the two extra fields are skipped after title.
		if (byte0 < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(packbuffer.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		config_ = packbuffer.getString();
		if (!PackBuffer.matchType(packbuffer.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		id_ = packbuffer.getString();
		if (!PackBuffer.matchType(packbuffer.getField().type, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		title_ = packbuffer.getString();
		// skip fields added by newer protocol versions
		for (int i = 3; i < byte0; i++)
			packbuffer.skipField();
	}
}
