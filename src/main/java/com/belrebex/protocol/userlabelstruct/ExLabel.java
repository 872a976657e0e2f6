package com.belrebex.protocol.userlabelstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Wire form is a field-count byte, then each field as a type tag byte followed by its value. The
 * label comes first and the count second, and the reader expects the same order.
 */
public class ExLabel implements Packable {

	protected Label label_ = new Label();
	protected int count_;

	/**
	 * Get the value of label
	 * @return the value of label
	 */
	public Label getLabel() {
		return label_;
	}

	/**
	 * Get the value of count
	 * @return the value of count
	 */
	public int getCount() {
		return count_;
	}


	static public ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("label");
		list.add("count");
		return list;
	}

	/**
	 * Set the value of label
	 * @param label the value to set to
	 */
	public void setLabel(Label label) {
		label_ = label;
	}
	/**
	 * Set the value of count
	 * @param count the value to set to
	 */
	public void setCount(int count ) {
		count_ = count;
	}
	@Override
	public int size() {
		// There are 3 framing bytes: the field-count byte plus one tag per field (1 + 2).
		int _len =
				label_.size()+
				PackBuffer.sizeInt(count_)+
				3;
		return _len;
	}

	@Override
	public void packData(PackBuffer _pk) {
		// This is the field count. unpackData rejects fewer than 2 fields and skips any beyond 2.
		_pk.putByte((byte)2);
		_pk.putByte((byte)6);
		label_.packData(_pk);
		_pk.putByte((byte)2);
		_pk.putInt(count_);
		return;
	}

	@Override
	public void unpackData(PackBuffer _pk) throws PackException {
		byte sz = _pk.getByte();
		if (sz < 2)
			throw new PackException(3,"PACK_LENGTH_ERROR");

		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		// setLabel accepts null, so a Label is recreated before decoding into it.
		if (label_ == null) label_ = new Label();
		label_.unpackData(_pk);
		if (!PackBuffer.matchType(_pk.readFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		count_= _pk.getInt();
		// skip any remaining fields
		for (int i =2; i < sz; ++i) {
			_pk.skipField();
		}
		return;
	}

}
