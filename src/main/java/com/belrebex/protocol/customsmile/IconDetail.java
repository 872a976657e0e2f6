/*
 * Describes one icon (a gif flag, width, high, an id and a url) and encodes it to and from a
 * PackBuffer. packData writes a field count of 5 and then each field behind a one-byte tag. size()
 * predicts that length so callers can allocate an exact buffer. unpackData reads the same five
 * fields in the same order and checks each tag with matchType.
 */
package com.belrebex.protocol.customsmile;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class IconDetail implements Packable {
	protected boolean isGif_;
	public boolean getIsGif() { return isGif_; }
	public void setIsGif(boolean isGif_) { this.isGif_ = isGif_; } 

	protected int width_;
	public int getWidth() { return width_; }
	public void setWidth(int width_) { this.width_ = width_; } 

	protected int high_;
	public int getHigh() { return high_; }
	public void setHigh(int high_) { this.high_ = high_; } 

	protected long iconId_;
	public long getIconId() { return iconId_; }
	public void setIconId(long iconId_) { this.iconId_ = iconId_; } 

	protected String url_;
	public String getUrl() { return url_; }
	public void setUrl(String url_) { this.url_ = url_; } 

	@Override
	public void packData(PackBuffer pak)
	{
		pak.packByte((byte)5);
		pak.packByte((byte)1);
		pak.packBool( isGif_);
		pak.packByte((byte)2);
		pak.packInt(width_);
		pak.packByte((byte)2);
		pak.packInt(high_);
		pak.packByte((byte)2);
		pak.packLong(iconId_);
		pak.packByte((byte)3);
		pak.packString( url_);
	}
	@Override
	public int size(){
		// The constant 7 covers the six packByte calls in packData plus one byte for the bool; the
		// other four fields vary in size with their values.
		int _aaceSize = 7;
		_aaceSize += PackBuffer.sizeOfInt(width_);
		_aaceSize += PackBuffer.sizeOfInt(high_);
		_aaceSize += PackBuffer.sizeOfLong(iconId_);
		_aaceSize += PackBuffer.sizeOfString(url_);
		return _aaceSize;

	}
	@Override
	public void unpackData(PackBuffer pak) throws PackException
	{
		int structSize = pak.unpackByte();
		// A struct with fewer than five fields cannot fill this class, so it is rejected instead
		// of being partly read.
		if (structSize < 5)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(pak.unpackFieldType().baseType, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isGif_ = pak.unpackBool();
		if (!PackBuffer.matchType(pak.unpackFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		width_ = pak.unpackInt();
		if (!PackBuffer.matchType(pak.unpackFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		high_ = pak.unpackInt();
		if (!PackBuffer.matchType(pak.unpackFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		iconId_ = pak.unpackLong();
		if (!PackBuffer.matchType(pak.unpackFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Example: with a field count of 7, the loop below skips two trailing fields after url.
		url_ = pak.unpackString();
		// skip fields this version does not know
		for(int i=5;i<structSize;i++)
			pak.skipField();
	}
	/**
	 * The order here matches packData, size and unpackData, so a new field must go in the same
	 * position in all four methods.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> names_ = new ArrayList<String>(5);
		names_.add("isGif");
		names_.add("width");
		names_.add("high");
		names_.add("iconId");
		names_.add("url");
		return names_;
	}
}
