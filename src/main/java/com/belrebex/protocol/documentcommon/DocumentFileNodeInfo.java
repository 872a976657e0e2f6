/*
 * Turns a filed-document node (ids, document title and reference number, type, filing user and
 * time, and a directory name) into the tagged PackBuffer form and back. packData always writes the
 * first nine fields and writes dirName as a tenth only when it is not the empty string. size()
 * makes the same choice so its total matches the bytes written. unpackData requires at least nine
 * fields and reads dirName only when the count shows it is present. All three methods follow the
 * order given by names().
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentFileNodeInfo implements Packable{
	protected long	id_;
	protected long	parentId_;
	protected long	documentId_;
	protected String	documentTitle_;
	protected String	documentRefNo_;
	protected int	doucmentType_;
	protected String	fileUid_;
	protected String	fileUserName_;
	protected long	fileTime_;
	/**
	 * Defaults to "" so a fresh node packs only 9 fields; after a 9-field message is unpacked,
	 * dirName_ keeps whatever it held before.
	 */
	protected String	dirName_ = "";



	/**
	 * Wire field names in the order the pack and unpack methods use; dirName is last because it is
	 * the only optional field.
	 */
	public static ArrayList<String> names() {
	    ArrayList<String> names = new ArrayList<String>(10) ;
        names.add("id") ;
        names.add("parentId") ;
        names.add("documentId") ;
        names.add("documentTitle") ;
        names.add("documentRefNo") ;
        names.add("doucmentType") ;
        names.add("fileUid") ;
        names.add("fileUserName") ;
        names.add("fileTime") ;
        names.add("dirName") ;
	    return names ;
	}
	public String getDirName() {
		return this.dirName_ ;
	}
	public long getDocumentId() {
		return this.documentId_ ;
	}
	public String getDocumentRefNo() {
		return this.documentRefNo_ ;
	}
	public String getDocumentTitle() {
		return this.documentTitle_ ;
	}
	public int getDoucmentType() {
		return this.doucmentType_ ;
	}
	public long getFileTime() {
		return this.fileTime_ ;
	}
	public String getFileUid() {
		return this.fileUid_ ;
	}
	public String getFileUserName() {
		return this.fileUserName_ ;
	}
	public long getId() {
		return this.id_ ;
	}
	public long getParentId() {
		return this.parentId_ ;
	}
	/**
	 * Type tags: 2 number, 3 string, 4 list, 6 nested object.
	 */
	public void packData(PackBuffer obuf) {
		// Example: dirName_ of "" gives a count of 9 and no tenth field; "A" gives a count of 10,
		// followed later by tag 3 and the string.
		byte fields = 10 ;
		if ("".equals(this.dirName_))  {
			fields -- ;
		}
		obuf.putByte(fields) ;
		// id number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.id_) ;
		// parentId number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.parentId_) ;
		// documentId number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.documentId_) ;
		// documentTitle string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.documentTitle_) ;
		// documentRefNo string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.documentRefNo_) ;
		// doucmentType number : int
		obuf.putByte((byte)2) ;
    	obuf.putInt(this.doucmentType_) ;
		// fileUid string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.fileUid_) ;
		// fileUserName string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.fileUserName_) ;
		// fileTime number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.fileTime_) ;
		// dirName string
		if (fields != 9) {
			obuf.putByte((byte)3) ;
	    	obuf.putString(this.dirName_) ;
		}
	}

	public void setDirName(String dirName_) {
		this.dirName_ = dirName_ ;
	}
	public void setDocumentId(long documentId_) {
		this.documentId_ = documentId_ ;
	}
	public void setDocumentRefNo(String documentRefNo_) {
		this.documentRefNo_ = documentRefNo_ ;
	}
	public void setDocumentTitle(String documentTitle_) {
		this.documentTitle_ = documentTitle_ ;
	}
	public void setDoucmentType(int doucmentType_) {
		this.doucmentType_ = doucmentType_ ;
	}
	public void setFileTime(long fileTime_) {
		this.fileTime_ = fileTime_ ;
	}
	public void setFileUid(String fileUid_) {
		this.fileUid_ = fileUid_ ;
	}
	public void setFileUserName(String fileUserName_) {
		this.fileUserName_ = fileUserName_ ;
	}
	public void setId(long id_) {
		this.id_ = id_ ;
	}
	public void setParentId(long parentId_) {
		this.parentId_ = parentId_ ;
	}

	public int size() {
		// one byte for the field count, one tag byte per field
		int ss = 1 ;

	    byte fields = 10 ;
		// Must stay the same test as in packData, or size() will report a length that differs from
		// the bytes packData writes.
		if ("".equals(this.dirName_)) {
			fields -- ;
		}
		ss += 1 + PackBuffer.longSize(this.id_) ;
		ss += 1 + PackBuffer.longSize(this.parentId_) ;
		ss += 1 + PackBuffer.longSize(this.documentId_) ;
		ss += (1 +(PackBuffer.stringSize(this.documentTitle_))) ;
		ss += (1 +(PackBuffer.stringSize(this.documentRefNo_))) ;
		// doucmentType_ is an int, so it is sized with intSize; packData writes it with putInt and
		// unpackData reads it with getInt.
		ss += (1 + PackBuffer.intSize(this.doucmentType_)) ;
		ss += (1 +(PackBuffer.stringSize(this.fileUid_))) ;
		ss += (1 +(PackBuffer.stringSize(this.fileUserName_))) ;
		ss += 1 + PackBuffer.longSize(this.fileTime_) ;
		if (fields != 9) {
			ss += (1 +(PackBuffer.stringSize(this.dirName_))) ;
		}
		return ss ;
	}

	public void unpackData(PackBuffer ibuf) throws PackException {
		// read head of fixeddata
		byte ifields = ibuf.getByte() ;
		byte tfield = 0 ;
		// Fewer than the nine required fields throws code 3; a count of 9 or more passes.
		if (ifields < 9) {	// error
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

		// read number documentId from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.documentId_ = ibuf.getLong() ;

		// read string documentTitle from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.documentTitle_ = ibuf.getString() ;

		// read string documentRefNo from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.documentRefNo_ = ibuf.getString() ;

		// read number doucmentType from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.doucmentType_ = ibuf.getInt() ;

		// read string fileUid from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.fileUid_ = ibuf.getString() ;

		// read string fileUserName from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.fileUserName_ = ibuf.getString() ;

		// read number fileTime from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.fileTime_ = ibuf.getLong() ;

		// optional begin
		int sf = 9 ;
		// A count of exactly 9 means dirName was left out, so this returns with dirName_
		// unchanged.
		if (sf >= ifields) {
			return ;
		}

		// read string dirName from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.dirName_ = ibuf.getString() ;

		// skip other belonging field
		for (int i = sf +1 ; i < ifields; i++) {
			ibuf.skipField() ;
		}
	}
}
