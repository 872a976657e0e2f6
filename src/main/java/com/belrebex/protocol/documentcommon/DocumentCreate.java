/*
 * Wire form of a document-creation request: four fields that are always present (creator uid,
 * creator name, flow id, next users), followed by up to two trailing optional fields, fields and
 * nextStepId. packData and size compute the same field count and must agree byte for byte, because
 * packers allocate exactly size() bytes before calling packData. unpackData reads in the same
 * order, requires a count of at least 4 and skips any fields past the sixth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentCreate implements Packable {
	/**
	 * The names follow the order in which packData writes the fields.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> rc = new ArrayList<String>(6);
		rc.add("createUid");
		rc.add("createName");
		rc.add("flowId");
		rc.add("nextUsers");
		rc.add("fields");
		rc.add("nextStepId");
		return rc;
	}

	public String getCreateName() {
		return createName_;
	}

	public String getCreateUid() {
		return createUid_;
	}

	public ArrayList<DocumentField> getFields() {
		return fields_;
	}

	public long getFlowId() {
		return flowId_;
	}

	public int getNextStepId() {
		return nextStepId_;
	}

	public ArrayList<DocumentUser> getNextUsers() {
		return nextUsers_;
	}

	/**
	 * Trailing fields at their defaults are dropped from the count. A nonzero nextStepId gives 6,
	 * nextStepId 0 with fields set gives 5, and both unset gives 4. Only the end can be dropped,
	 * so a nonzero nextStepId forces fields to be written even when it is null.
	 */
	public void packData(final PackBuffer buffer) {
		byte key = 0;
		
		if (0 == nextStepId_) {
			key = 5;
			if (null == fields_) {
				key--;
				
			}
		} else {
			key = 6;
			
		}
		buffer.packByte(key); // field count
		
		buffer.packByte((byte)3);
		buffer.packString(createUid_);
		
		buffer.packByte((byte)3);
		buffer.packString(createName_);
		
		buffer.packByte((byte)2);
		buffer.packLong(flowId_);
		
		buffer.packByte((byte)4);
		buffer.packByte((byte)6);
		// A null list is written as a single 0 byte in place of the length, and size() counts it
		// as 1 byte.
		if (null == nextUsers_) {
			buffer.packByte((byte)0);
		}
		else {
			buffer.packInt(nextUsers_.size());
			for (int vectorIndex=0; vectorIndex<nextUsers_.size(); ++vectorIndex) {
				DocumentUser object = nextUsers_.get(vectorIndex);
				object.packData(buffer);
			}
		}
		
		if (key != 4) {
			
			buffer.packByte((byte)4);
			buffer.packByte((byte)6);
			if (null == fields_) {
				buffer.packByte((byte)0);
			}
			else {
				buffer.packInt(fields_.size());
				for (int vectorIndex=0; vectorIndex<fields_.size(); ++vectorIndex) {
					DocumentField object = fields_.get(vectorIndex);
					object.packData(buffer);
				}
			}
			
			if (key != 5) {
				
				buffer.packByte((byte)2);
				buffer.packInt(nextStepId_);
				
			}
		}
	}

	public void setCreateName(final String createName) {
		createName_ = createName;
	}

	public void setCreateUid(final String createUid) {
		createUid_ = createUid;
	}

	public void setFields(final ArrayList<DocumentField> fields) {
		fields_ = fields;
	}

	public void setFlowId(final long flowId) {
		flowId_ = flowId;
	}

	public void setNextStepId(final int nextStepId) {
		nextStepId_ = nextStepId;
	}

	public void setNextUsers(final ArrayList<DocumentUser> nextUsers) {
		nextUsers_ = nextUsers;
	}

	/**
	 * Each field costs one type-tag byte plus its value, and each vector adds an element-type
	 * byte. Example: with nextUsers null, fields null and nextStepId 0 the result is 1, plus the
	 * three scalar fields, plus 3 for nextUsers.
	 */
	public int size() {
		byte key = 0;
		
		if (0 == nextStepId_) {
			key = 5;
			if (null == fields_) {
				key--;
				
			}
		} else {
			key = 6;
			
		}
		int rc = 1; // field count
		
		int objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfString(createUid_);
		rc += objectSum0; // createUid_
		
		objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfString(createName_);
		rc += objectSum0; // createName_
		
		objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfLong(flowId_);
		rc += objectSum0; // flowId_
		
		objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += 1; // element type tag
		if (null == nextUsers_) {
			objectSum0 += 1; // empty vector
		}
		else {
			objectSum0 += PackBuffer.sizeOfInt(nextUsers_.size());
			for (int vectorIndex=0; vectorIndex<nextUsers_.size(); ++vectorIndex) {
				DocumentUser object = nextUsers_.get(vectorIndex);
				objectSum0 += object.size();
			}
		}
		rc += objectSum0; // nextUsers_
		
		if (key != 4) {
			
			objectSum0 = 0;
			objectSum0 += 1; // type tag
			objectSum0 += 1; // element type tag
			if (null == fields_) {
				objectSum0 += 1; // empty vector
			}
			else {
				objectSum0 += PackBuffer.sizeOfInt(fields_.size());
				for (int vectorIndex=0; vectorIndex<fields_.size(); ++vectorIndex) {
					DocumentField object = fields_.get(vectorIndex);
					objectSum0 += object.size();
				}
			}
			rc += objectSum0; // fields_
			
			if (key != 5) {
				
				objectSum0 = 0;
				objectSum0 += 1; // type tag
				objectSum0 += PackBuffer.sizeOfInt(nextStepId_);
				rc += objectSum0; // nextStepId_
				
			}
		}
		return rc;
	}

	/**
	 * A count below 4 means a required field is missing. Fields are assigned as they are read, so
	 * a failure part way leaves the object partly updated.
	 */
	public void unpackData(final PackBuffer buffer) throws PackException {
		byte key = buffer.unpackByte();
		do {
			if (key < 4) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createUid_ = buffer.unpackString();
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			createName_ = buffer.unpackString();
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			flowId_ = buffer.unpackLong();
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len = buffer.unpackInt();
			if (len > (10 * 1024 * 1024) || len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// A length of 0 does not replace the list, so nextUsers_ keeps its previous value,
			// which is null on a fresh object.
			if (len > 0) { nextUsers_ = new ArrayList<DocumentUser>(len); }
			for (int i = 0; i < len; i++) {
				DocumentUser element = new DocumentUser();
				element.unpackData(buffer);
				nextUsers_.add(element);
			}
			
			// Exits early when the sender dropped the trailing optional fields, leaving fields_
			// and nextStepId_ as they were.
			if (key < 5) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			len = buffer.unpackInt();
			if (len > (10 * 1024 * 1024) || len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (len > 0) { fields_ = new ArrayList<DocumentField>(len); }
			for (int i = 0; i < len; i++) {
				DocumentField element = new DocumentField();
				element.unpackData(buffer);
				fields_.add(element);
			}
			
			if (key < 6) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			nextStepId_ = buffer.unpackInt();
			
		} while (false);
		// skip fields added by newer protocol versions
		for (int i = 6; i < key; i++) {
			// Runs key - 6 times; for example, a count of 8 skips two fields.
			buffer.skipField();
		}
	}

	protected String createName_;

	protected String createUid_;

	// NULLABLE
	protected ArrayList<DocumentField> fields_;

	protected long flowId_;

	/**
	 * 0 is the value that lets packData omit this field.
	 */
	protected int nextStepId_ = 0; // OPTIONAL

	// NULLABLE
	protected ArrayList<DocumentUser> nextUsers_;

}
