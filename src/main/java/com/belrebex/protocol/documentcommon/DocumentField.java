/*
 * Wire form of one document form field. fieldId and fieldName are always sent; five optional
 * fields follow in a fixed order and are dropped from the end while they hold their defaults.
 * packData and size derive the same count from the same cascade, and size must match packData's
 * output exactly, since enclosing records size their buffers from it. unpackData stops when the
 * count runs out, leaves later fields at their current values and skips fields past the seventh.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentField implements Packable {
	public static ArrayList<String> names() {
		ArrayList<String> rc = new ArrayList<String>(7);
		rc.add("fieldId");
		rc.add("fieldName");
		rc.add("aliasName");
		rc.add("isFill");
		rc.add("fillSteps");
		rc.add("property");
		rc.add("value");
		return rc;
	}

	public String getAliasName() {
		return aliasName_;
	}

	public int getFieldId() {
		return fieldId_;
	}

	public String getFieldName() {
		return fieldName_;
	}

	// NULLABLE
	public ArrayList<Integer> getFillSteps() {
		return fillSteps_;
	}

	public boolean getIsFill() {
		return isFill_;
	}

	public String getProperty() {
		return property_;
	}

	public String getValue() {
		return value_;
	}

	/**
	 * A non-empty value keeps all 7 fields. Otherwise an empty property, a null fillSteps, a false
	 * isFill and an empty aliasName each lower the count by one, but only if every later field was
	 * also at its default. Example: value and property empty, fillSteps null and isFill true give
	 * 4, which writes id, name, aliasName and isFill. A null string is not equal to "" and so
	 * keeps its field.
	 */
	public void packData(final PackBuffer buffer) {
		byte key = 0;
		
		if ("".equals(value_)) {
			key = 6;
			if ("".equals(property_)) {
				key--;
				if (null == fillSteps_) {
					key--;
					if (!isFill_) {
						key--;
						if ("".equals(aliasName_)) {
							key--;
							
						}
					}
				}
			}
		} else {
			key = 7;
			
		}
		buffer.packByte(key); // field count
		
		buffer.packByte((byte)2);
		buffer.packInt(fieldId_);
		
		buffer.packByte((byte)3);
		buffer.packString(fieldName_);
		
		if (key != 2) {
			
			buffer.packByte((byte)3);
			buffer.packString(aliasName_);
			
			if (key != 3) {
				
				buffer.packByte((byte)1);
				buffer.packBoolean(isFill_);
				
				if (key != 4) {
					
					buffer.packByte((byte)4);
					// Element type tag 2 marks int elements. A null list is written as a single 0
					// byte in place of the length.
					buffer.packByte((byte)2);
					if (null == fillSteps_) {
						buffer.packByte((byte)0);
					}
					else {
						buffer.packInt(fillSteps_.size());
						for (int vectorIndex=0; vectorIndex<fillSteps_.size(); ++vectorIndex) {
							Integer object = fillSteps_.get(vectorIndex);
							buffer.packInt(object.intValue());
						}
					}
					
					if (key != 5) {
						
						buffer.packByte((byte)3);
						buffer.packString(property_);
						
						if (key != 6) {
							
							buffer.packByte((byte)3);
							buffer.packString(value_);
							
						}
					}
				}
			}
		}
	}

	public void setAliasName(final String aliasName) {
		aliasName_ = aliasName;
	}

	public void setFieldId(final int fieldId) {
		fieldId_ = fieldId;
	}

	public void setFieldName(final String fieldName) {
		fieldName_ = fieldName;
	}

	public void setFillSteps(final ArrayList<Integer> fillSteps) {
		fillSteps_ = fillSteps;
	}

	public void setIsFill(final boolean isFill) {
		isFill_ = isFill;
	}

	public void setProperty(final String property) {
		property_ = property;
	}

	public void setValue(final String value) {
		value_ = value;
	}

	/**
	 * Follows the same cascade as packData. Each fillSteps entry is sized with sizeOfInt of its
	 * own value, matching how packData packs it.
	 */
	public int size() {
		byte key = 0;
		
		if ("".equals(value_)) {
			key = 6;
			if ("".equals(property_)) {
				key--;
				if (null == fillSteps_) {
					key--;
					if (!isFill_) {
						key--;
						if ("".equals(aliasName_)) {
							key--;
							
						}
					}
				}
			}
		} else {
			key = 7;
			
		}
		int rc = 1; // field count
		
		int objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfInt(fieldId_);
		rc += objectSum0; // fieldId_
		
		objectSum0 = 0;
		objectSum0 += 1; // type tag
		objectSum0 += PackBuffer.sizeOfString(fieldName_);
		rc += objectSum0; // fieldName_
		
		if (key != 2) {
			
			objectSum0 = 0;
			objectSum0 += 1; // type tag
			objectSum0 += PackBuffer.sizeOfString(aliasName_);
			rc += objectSum0; // aliasName_
			
			if (key != 3) {
				
				objectSum0 = 0;
				objectSum0 += 1; // type tag
				objectSum0 += 1; // boolean value
				rc += objectSum0; // isFill_
				
				if (key != 4) {
					
					objectSum0 = 0;
					objectSum0 += 1; // type tag
					objectSum0 += 1; // element type tag
					if (null == fillSteps_) {
						objectSum0 += 1; // empty vector
					}
					else {
						objectSum0 += PackBuffer.sizeOfInt(fillSteps_.size());
						for (int vectorIndex=0; vectorIndex<fillSteps_.size(); ++vectorIndex) {
							Integer object = fillSteps_.get(vectorIndex);
							objectSum0 += PackBuffer.sizeOfInt(object.intValue());
						}
					}
					rc += objectSum0; // fillSteps_
					
					if (key != 5) {
						
						objectSum0 = 0;
						objectSum0 += 1; // type tag
						objectSum0 += PackBuffer.sizeOfString(property_);
						rc += objectSum0; // property_
						
						if (key != 6) {
							
							objectSum0 = 0;
							objectSum0 += 1; // type tag
							objectSum0 += PackBuffer.sizeOfString(value_);
							rc += objectSum0; // value_
							
						}
					}
				}
			}
		}
		return rc;
	}

	/**
	 * Stops as soon as the sender's count is reached. A 4-field record sets only fieldId,
	 * fieldName, aliasName and isFill, leaving fillSteps, property and value as they were.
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
			fieldId_ = buffer.unpackInt();
			
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			fieldName_ = buffer.unpackString();
			
			if (key < 3) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			aliasName_ = buffer.unpackString();
			
			if (key < 4) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			isFill_ = buffer.unpackBoolean();
			
			if (key < 5) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int len = buffer.unpackInt();
			if (len > (10 * 1024 * 1024) || len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// A zero length leaves fillSteps_ unchanged rather than storing an empty list, so a
			// fresh object keeps null.
			if (len > 0) { fillSteps_ = new ArrayList<Integer>(len); }
			for (int i = 0; i < len; i++) {
				int element = buffer.unpackInt();
				Integer temp = new Integer(element);
				fillSteps_.add(temp);
			}
			
			if (key < 6) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			property_ = buffer.unpackString();
			
			if (key < 7) {
				break;
			}
			if (!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			value_ = buffer.unpackString();
			
		} while (false);
		// skip fields added by newer protocol versions
		for (int i = 7; i < key; i++) {
			// Runs key - 7 times, so a count of 7 or less skips nothing.
			buffer.skipField();
		}
	}

	/**
	 * These defaults match the omission tests in packData, so a new object with only id and name
	 * set packs just 2 fields.
	 */
	protected String aliasName_ = "";

	protected int fieldId_;

	protected String fieldName_;

	// NULLABLE
	protected ArrayList<Integer> fillSteps_;

	protected boolean isFill_ = false;

	protected String property_ = "";

	protected String value_ = "";

}
