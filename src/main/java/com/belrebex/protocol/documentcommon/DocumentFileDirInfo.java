package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Packed record for a directory. id, parentId and name are always written, in that order.
 * subDirSize is written only when it is nonzero, and always last.
 */
public class DocumentFileDirInfo implements Packable{
	protected long	id_;
	protected long	parentId_;
	protected String	name_;
	protected int	subDirSize_ = 0;



	/**
	 * Names are listed in wire order; keep this list in step with packData when fields change.
	 */
	public static ArrayList<String> names() {
	    ArrayList<String> names = new ArrayList<String>(4) ;
        names.add("id") ;
        names.add("parentId") ;
        names.add("name") ;
        names.add("subDirSize") ;
	    return names ;
	}
	public long getId() {
		return this.id_ ;
	}
	public String getName() {
		return this.name_ ;
	}
	public long getParentId() {
		return this.parentId_ ;
	}
	public int getSubDirSize() {
		return this.subDirSize_ ;
	}
	/**
	 * Type tags: 2 number, 3 string, 4 list, 6 nested object.
	 */
	public void packData(PackBuffer obuf) {
		byte fields = 4 ;
		// A zero subDirSize is left off the wire so the header says 3. The reader then keeps its
		// default of 0.
		if (this.subDirSize_ == 0)  {
			fields -- ;
		}
		obuf.putByte(fields) ;
		// id number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.id_) ;
		// parentId number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.parentId_) ;
		// name string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.name_) ;
		// subDirSize number : int
		if (fields != 3) {
			obuf.putByte((byte)2) ;
	    	obuf.putInt(this.subDirSize_) ;
		}
	}

	public void setId(long id_) {
		this.id_ = id_ ;
	}
	public void setName(String name_) {
		this.name_ = name_ ;
	}
	public void setParentId(long parentId_) {
		this.parentId_ = parentId_ ;
	}
	public void setSubDirSize(int subDirSize_) {
		this.subDirSize_ = subDirSize_ ;
	}

	/**
	 * Must equal the bytes packData writes, so it applies the same rule for dropping a zero
	 * subDirSize.
	 */
	public int size() {
		// one byte for the field count, one tag byte per field
		int ss = 1 ;

	    byte fields = 4 ;
		if (this.subDirSize_ == 0) {
			fields -- ;
		}
		ss += 1 + PackBuffer.longSize(this.id_) ;
		ss += 1 + PackBuffer.longSize(this.parentId_) ;
		ss += 1 + PackBuffer.stringSize(this.name_) ;
		if (fields != 3) {
			ss += 1 + PackBuffer.intSize(this.subDirSize_) ;
		}
		return ss ;
	}

	public void unpackData(PackBuffer ibuf) throws PackException {
		// read head of fixeddata
		byte ifields = ibuf.getByte() ;
		byte tfield = 0 ;
		// Fewer than 3 fields means a required field is missing.
		if (ifields < 3) {	// error
			throw new PackException(3, "PACK_LENGTH_ERROR") ;
		}

		// read number id from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.id_ = ibuf.getLong() ;

		// read number parentId from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.parentId_ = ibuf.getLong() ;

		// read string name from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.name_ = ibuf.getString() ;

		// optional begin
		int sf = 3 ;
		// A 3-field message stops here and leaves subDirSize_ unchanged.
		if (sf >= ifields) {
			return ;
		}

		// read number subDirSize from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.subDirSize_ = ibuf.getInt() ;

		// skip other belonging field
		for (int i = sf +1 ; i < ifields; i++) {
			ibuf.skipField() ;
		}
	}
}
