/*
 * Turns a document's detail record (text fields, a nested flow object, two timestamps and three
 * lists of nested objects) into the tagged PackBuffer binary form and back. packData writes a
 * field-count byte and then, for each field in the order names() gives, a type tag followed by the
 * value. size() adds up the same bytes so a caller can size a buffer before packing. unpackData
 * reads the fields back in that order and checks each tag. packData always writes all 14 fields,
 * so a change to field order or type has to be made in packData, size and unpackData together.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentFileNodeDetail implements Packable{
	protected String	title_;//公文标题
	protected String	refNo_;//文号
	protected String	signFile_;
	protected String	bodyFile_;//正文
	/**
	 * Starts as a fresh DocumentFlow so that packData and size can call it with no null check;
	 * after setFlow(null) both of those throw NullPointerException, while unpackData creates a new
	 * one.
	 */
	protected DocumentFlow	flow_ = new DocumentFlow();
	protected String	createUid_;//登记人id
	protected String	createName_;//登记人名称
	protected long	createTime_;//登记时间
	/**
	 * The three lists start null; packData and size treat null as an empty list and write a single
	 * zero byte in place of an int count.
	 */
	protected ArrayList<DocumentRecord>	records_;
	protected ArrayList<DocumentPassUser>	passUsers_;
	protected String fileUid_;//归档人uid
	protected String fileUserName_;//归档人姓名
	protected long fileTime_;//归档时间
	protected ArrayList<DocumentField>	fields_;



	/**
	 * Gives the wire field names in the exact order that packData writes them and unpackData reads
	 * them, as a new list on each call.
	 */
	public static ArrayList<String> names() {
	    ArrayList<String> names = new ArrayList<String>(14) ;
        names.add("title") ;
        names.add("refNo") ;
        names.add("signFile") ;
        names.add("bodyFile") ;
        names.add("flow") ;
        names.add("createUid") ;
        names.add("createName") ;
        names.add("createTime") ;
        names.add("records") ;
        names.add("passUsers") ;
        names.add("fileUid") ;
        names.add("fileUserName") ;
        names.add("fileTime") ;
        names.add("fields") ;
	    return names ;
	}
	public String getBodyFile() {
		return this.bodyFile_ ;
	}
	public String getCreateName() {
		return this.createName_ ;
	}
	public long getCreateTime() {
		return this.createTime_ ;
	}
	public String getCreateUid() {
		return this.createUid_ ;
	}
	public ArrayList<DocumentField> getFields() {
		return this.fields_ ;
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
	public DocumentFlow getFlow() {
		return this.flow_ ;
	}
	public ArrayList<DocumentPassUser> getPassUsers() {
		return this.passUsers_ ;
	}
	public ArrayList<DocumentRecord> getRecords() {
		return this.records_ ;
	}
	public String getRefNo() {
		return this.refNo_ ;
	}
	public String getSignFile() {
		return this.signFile_ ;
	}
	public String getTitle() {
		return this.title_ ;
	}
	/**
	 * Type tags: 2 number, 3 string, 4 list, 6 nested object.
	 */
	public void packData(PackBuffer obuf) {
		// The count is fixed at 14 because this class has no optional fields; unpackData rejects
		// fewer than 14 and skips any extra ones.
		byte fields = 14 ;
		obuf.putByte(fields) ;
		// title string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.title_) ;
		// refNo string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.refNo_) ;
		// signFile string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.signFile_) ;
		// bodyFile string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.bodyFile_) ;
		// flow com.belrebex.protocol.documentcommon.DocumentFlow
		obuf.putByte((byte)6) ;
    	// The nested flow writes its own field-count header and tags after the object tag 6, so
    	// the bytes it adds are whatever flow_.size() reports.
    	this.flow_.packData(obuf) ;
		// createUid string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.createUid_) ;
		// createName string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.createName_) ;
		// createTime number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.createTime_) ;
		// records com.belrebex.protocol.documentcommon.DocumentRecord
		obuf.putByte((byte)4) ;
    	obuf.putByte((byte)6) ;
    	// A list is written as list tag 4 and element tag 6, then the element count, then each
    	// element packed in list order; a null list writes byte 0 instead of putInt, and size()
    	// counts exactly 1 byte for that case.
    	if (this.records_ == null) {
    		obuf.putByte((byte)0) ;
    	} else {
    		obuf.putInt(this.records_.size()) ;
			for (int i = 0 ; i < this.records_.size(); i++) {
				this.records_.get(i).packData(obuf) ;
			}
		}
		// passUsers com.belrebex.protocol.documentcommon.DocumentPassUser
		obuf.putByte((byte)4) ;
    	obuf.putByte((byte)6) ;
    	// Same list layout as records; a null passUsers_ also writes the single zero byte.
    	if (this.passUsers_ == null) {
    		obuf.putByte((byte)0) ;
    	} else {
    		obuf.putInt(this.passUsers_.size()) ;
			for (int i = 0 ; i < this.passUsers_.size(); i++) {
				this.passUsers_.get(i).packData(obuf) ;
			}
		}
		// fileUid string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.fileUid_) ;
		// fileUserName string
		obuf.putByte((byte)3) ;
    	obuf.putString(this.fileUserName_) ;
		// fileTime number : long
		obuf.putByte((byte)2) ;
    	obuf.putLong(this.fileTime_) ;
		// fields com.belrebex.protocol.documentcommon.DocumentField
		obuf.putByte((byte)4) ;
    	obuf.putByte((byte)6) ;
    	// Same list layout again; fields_ is the last field, so nothing follows it in the buffer.
    	if (this.fields_ == null) {
    		obuf.putByte((byte)0) ;
    	} else {
    		obuf.putInt(this.fields_.size()) ;
			for (int i = 0 ; i < this.fields_.size(); i++) {
				this.fields_.get(i).packData(obuf) ;
			}
		}
	}

	public void setBodyFile(String bodyFile_) {
		this.bodyFile_ = bodyFile_ ;
	}
	public void setCreateName(String createName_) {
		this.createName_ = createName_ ;
	}
	public void setCreateTime(long createTime_) {
		this.createTime_ = createTime_ ;
	}
	public void setCreateUid(String createUid_) {
		this.createUid_ = createUid_ ;
	}
	public void setFields(ArrayList<DocumentField> fields_) {
		this.fields_ = fields_ ;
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
	public void setFlow(DocumentFlow flow_) {
		this.flow_ = flow_ ;
	}
	public void setPassUsers(ArrayList<DocumentPassUser> passUsers_) {
		this.passUsers_ = passUsers_ ;
	}
	public void setRecords(ArrayList<DocumentRecord> records_) {
		this.records_ = records_ ;
	}
	public void setRefNo(String refNo_) {
		this.refNo_ = refNo_ ;
	}
	public void setSignFile(String signFile_) {
		this.signFile_ = signFile_ ;
	}
	public void setTitle(String title_) {
		this.title_ = title_ ;
	}

	public int size() {
		// one byte for the field count, one tag byte per field
		int ss = 1 ;

		// Each scalar field costs one tag byte plus the value's encoded length, which PackBuffer
		// works out from the value passed, so the total can change with the contents.
		ss += (1 +(PackBuffer.stringSize(this.title_))) ;
		ss += (1 +(PackBuffer.stringSize(this.refNo_))) ;
		ss += (1 +(PackBuffer.stringSize(this.signFile_))) ;
		ss += (1 +(PackBuffer.stringSize(this.bodyFile_))) ;
		// flow_.size() already covers the nested object's own count byte and tags, so only the
		// outer tag byte is added here.
		ss += 1 + this.flow_.size() ;
		ss += (1 +(PackBuffer.stringSize(this.createUid_))) ;
		ss += (1 +(PackBuffer.stringSize(this.createName_))) ;
		ss += 1 + PackBuffer.longSize(this.createTime_) ;
		// list tag and element tag
		ss += 2 ;
		if (this.records_ == null) {
			ss += 1 ;
		} else {
			ss += PackBuffer.intSize(this.records_.size()) ;
			for (int i = 0 ; i < this.records_.size(); i++) {
				ss += this.records_.get(i).size() ;
			}
		}
		// list tag and element tag
		ss += 2 ;
		if (this.passUsers_ == null) {
			ss += 1 ;
		} else {
			ss += PackBuffer.intSize(this.passUsers_.size()) ;
			for (int i = 0 ; i < this.passUsers_.size(); i++) {
				ss += this.passUsers_.get(i).size() ;
			}
		}
		ss += (1 +(PackBuffer.stringSize(this.fileUid_))) ;
		ss += (1 +(PackBuffer.stringSize(this.fileUserName_))) ;
		ss += 1 + PackBuffer.longSize(this.fileTime_) ;
		// list tag and element tag
		ss += 2 ;
		if (this.fields_ == null) {
			ss += 1 ;
		} else {
			ss += PackBuffer.intSize(this.fields_.size()) ;
			for (int i = 0 ; i < this.fields_.size(); i++) {
				ss += this.fields_.get(i).size() ;
			}
		}
		return ss ;
	}

	public void unpackData(PackBuffer ibuf) throws PackException {
		// read head of fixeddata
		byte ifields = ibuf.getByte() ;
		byte tfield = 0 ;
		// Messages with fewer than 14 fields throw error code 3 before anything is read, so this
		// class accepts no shortened form.
		if (ifields < 14) {	// error
			throw new PackException(3, "PACK_LENGTH_ERROR") ;
		}

		// read string title from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.title_ = ibuf.getString() ;

		// read string refNo from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.refNo_ = ibuf.getString() ;

		// read string signFile from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.signFile_ = ibuf.getString() ;

		// read string bodyFile from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.bodyFile_ = ibuf.getString() ;

		// read object flow from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		// Rebuilt only if setFlow(null) left it empty; otherwise the existing DocumentFlow
		// instance is filled in place.
		if (this.flow_ == null) {
			this.flow_ = new DocumentFlow() ;
		}
		this.flow_.unpackData(ibuf) ;

		// read string createUid from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.createUid_ = ibuf.getString() ;

		// read string createName from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.createName_ = ibuf.getString() ;

		// read number createTime from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)2)) { // error
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		this.createTime_ = ibuf.getLong() ;

		// read list records from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		int records = ibuf.getInt() ;
		// Counts that are negative or above 10485760 throw code 3 before the ArrayList is
		// allocated, so a damaged count cannot request a huge capacity.
		if (records > 10485760 || records < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR") ;
		}
		// A count of zero leaves records_ untouched, so on a fresh object it stays null rather
		// than becoming an empty list.
		if (records > 0) {
			this.records_ = new ArrayList<DocumentRecord>(records) ;
		}
		// Each element's unpackData reads only its own bytes, so elements must be decoded in
		// sequence for the next field's tag to line up.
		for (int i = 0 ; i < records; i++) {
			DocumentRecord tobj = new DocumentRecord() ;
			tobj.unpackData(ibuf) ;
			this.records_.add(tobj) ;
		}

		// read list passUsers from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		int passUsers = ibuf.getInt() ;
		if (passUsers > 10485760 || passUsers < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR") ;
		}
		// Same zero-count rule: passUsers_ is only replaced when at least one element follows.
		if (passUsers > 0) {
			this.passUsers_ = new ArrayList<DocumentPassUser>(passUsers) ;
		}
		for (int i = 0 ; i < passUsers; i++) {
			DocumentPassUser tobj = new DocumentPassUser() ;
			tobj.unpackData(ibuf) ;
			this.passUsers_.add(tobj) ;
		}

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

		// read list fields from fixeddata
		tfield = ibuf.getFieldType().baseType ;
		if (!PackBuffer.matchType(tfield, (byte)4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR") ;
		}
		int fields = ibuf.getInt() ;
		if (fields > 10485760 || fields < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR") ;
		}
		// Same zero-count rule for fields_.
		if (fields > 0) {
			this.fields_ = new ArrayList<DocumentField>(fields) ;
		}
		for (int i = 0 ; i < fields; i++) {
			DocumentField tobj = new DocumentField() ;
			tobj.unpackData(ibuf) ;
			this.fields_.add(tobj) ;
		}

		// All 14 known fields are required, so skipping starts at index 14; the encoder's extra
		// fields beyond these are passed over with skipField so that decoding does not break on
		// them.
		int sf = 14 ;

		// skip other belonging field
		for (int i = sf ; i < ifields; i++) {
			ibuf.skipField() ;
		}
	}
}
