/*
 * Holds an app's abstract, text introduction and image introduction and moves them through the
 * packer's tagged binary format. Each of the three fields is a string written under tag 3, in the
 * order abstract, text, image, which differs from their declaration order. unpackData reads them
 * back in that same order and skips any extra trailing fields. AppExtraInfo packs it as a nested
 * object.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 
 * app介绍描述
 */
public class AppDescInfo implements Packable {

	/**
	 * The names follow wire order, so the text introduction comes before the image one.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("appAbstract");
		names.add("textIntroduction");
		names.add("imgIntroduction");
		return names;
	}

	protected String appAbstract_;
	protected String imgIntroduction_;
	protected String textIntroduction_;

	public AppDescInfo() {
	}

	public String getAppAbstract() {
		return appAbstract_;
	}

	public String getImgIntroduction() {
		return imgIntroduction_;
	}

	public String getTextIntroduction() {
		return textIntroduction_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		// The count byte 3 must equal the number of fields written below, or readers will
		// misalign.
		buffer.putByte((byte) 3);
		buffer.putByte((byte) 3);
		buffer.putString(appAbstract_);
		buffer.putByte((byte) 3);
		buffer.putString(textIntroduction_);
		buffer.putByte((byte) 3);
		buffer.putString(imgIntroduction_);
	}

	public void setAppAbstract(String appAbstract) {
		appAbstract_ = appAbstract;
	}

	public void setImgIntroduction(String imgIntroduction) {
		imgIntroduction_ = imgIntroduction;
	}

	public void setTextIntroduction(String textIntroduction) {
		textIntroduction_ = textIntroduction;
	}

	@Override
	public int size() {
		// One count byte plus three tag bytes gives 4. sizeOfString then adds each string's
		// encoded length.
		int _rn = 4;

		_rn += PackBuffer.sizeOfString(appAbstract_);
		_rn += PackBuffer.sizeOfString(textIntroduction_);
		_rn += PackBuffer.sizeOfString(imgIntroduction_);
		return _rn;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		byte _i = 3;
		byte _fc = buffer.getByte();
		// Code 3 is thrown when fewer than three fields are declared; more are tolerated.
		if (_fc < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		appAbstract_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		// The text introduction is read second and the image introduction third, matching packData
		// rather than field order.
		textIntroduction_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		imgIntroduction_ = buffer.getString();

		// skip fields added by newer protocol versions
		while (_i++ < _fc) {
			// With _fc = 5 this skips two fields, at _i = 3 and 4.
			buffer.skipField();
		}
	}

}
