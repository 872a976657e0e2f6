/*
 * Fixed two-field record, a long id and a string name, each preceded by a type tag after one count
 * byte. size() returns exactly the bytes packData writes. unpackData requires at least two fields
 * and skips any extras.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentDeptIdName implements Packable {
	public static ArrayList<String> names() {
		ArrayList<String> rc = new ArrayList<String>(2);
		rc.add("id");
		rc.add("name");
		return rc;
	}

	public long getId() {
		return id_;
	}

	public String getName() {
		return name_;
	}

	/**
	 * The count is always 2 because neither field is ever omitted.
	 */
	public void packData(final PackBuffer buffer) {
		byte key = 0;
		
		key = 2;
		buffer.packByte(key); // field count
		
		buffer.packByte((byte)2);
		buffer.packLong(id_);
		
		buffer.packByte((byte)3);
		buffer.packString(name_);
		
	}

	public void setId(final long id) {
		id_ = id;
	}

	public void setName(final String name) {
		name_ = name;
	}

	public int size() {
		byte key = 0;
		
		key = 2;
		int rc = 1; // field count
		
		int objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfLong(id_);
		rc += objectSum0; // id_
		
		objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfString(name_);
		rc += objectSum0; // name_
		
		return rc;
	}

	/**
	 * Fewer than 2 fields fails before anything is assigned. A count of 3 or more reads id and
	 * name, then skips the rest.
	 */
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte key = buffer.unpackByte();
		do {
			if (key < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id_ = buffer.unpackLong();
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			name_ = buffer.unpackString();
			
		} while (false);
		// skip fields added by newer protocol versions
		for (int i = 2; i < key; i++) {
			buffer.skipField();
		}
	}

	protected long id_;

	protected String name_;

}
