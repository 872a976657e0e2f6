/*
 * Holds a type, a status, a group id, a chat uid, a chat name and a list of long ids, and converts
 * them to and from a PackBuffer through the Packable methods. packData writes a field count byte,
 * then each field as a tag byte followed by its value, in the order names() lists. unpackData
 * reads the fields back in that order and checks each tag before reading the value. Trailing
 * fields still at their defaults are left out, and size() adds up the same bytes, so size() and
 * packData must choose the same field count.
 */
package com.belrebex.protocol.msgstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OptMessage implements Packable{
	protected String chatName_;
	protected String chatUid_;
	/**
	 * Null until set, or until unpacked from a message with six or more fields; while it is null
	 * the list is not sent and the count can fall below six.
	 */
	protected ArrayList<Long> ids_;
	protected long groupId_;
	protected int status_;
	protected int type_;
	
	/**
	 * Group id and both strings start at the values packData treats as absent, so a fresh object
	 * packs only type and status; type and status start at zero and the id list at null.
	 */
	public OptMessage() {
		this.groupId_ = 0L;
		this.chatUid_ = "";
		this.chatName_ = "";
	}

    /**
     * Returns a new list on each call, naming the fields in the exact order they are packed and
     * unpacked.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names =new ArrayList<String>(6);
        names.add("type");
        names.add("status");
        names.add("groupId");
        names.add("chatUid");
        names.add("chatName");
        names.add("ids");
        return names;
    }

	public String getChatName() {
		return this.chatName_;
	}
	
	public String getChatUid() {
		return this.chatUid_;
	}
	
	public long getGroupId() {
		return this.groupId_;
	}
	
	/**
	 * Returns the stored list itself, so changes made by the caller show up in the next pack.
	 */
	public ArrayList<Long> getIds() {
		return this.ids_;
	}
	
	public int getStatus() {
		return this.status_;
	}
	
	public int getType() {
		return this.type_;
	}

	@Override
	public void unpackData(PackBuffer obuf) throws PackException {
	    // Type and status are required, so a count below two is rejected before any field is read.
	    byte param_count = obuf.getByte();
	    if ( param_count < 2 ) {
	        throw new PackException(3, "PACK_LENGTH_ERROR");
	    }
		if ( !PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = obuf.getInt();
		if ( !PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.status_ = obuf.getInt();
        // Each later field is read only if the count covers it; fields that were not sent keep the
        // value this object already held, which is the constructor default on a fresh object.
        if( param_count >= 3 ) {
			if ( !PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.groupId_ = obuf.getLong();
            if( param_count >= 4 ) {
				if ( !PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				this.chatUid_ = obuf.getString();
                if( param_count >= 5 ) {
					if ( !PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 3)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					this.chatName_ = obuf.getString();
                    if( param_count >= 6 ) {
						if ( !PackBuffer.matchType(obuf.getFieldType().baseType, (byte) 4)) {
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
                        int unpack_size = obuf.getInt();
                        // Negative counts and counts above the fixed bound are rejected before a
                        // list with that capacity is allocated.
                        if( unpack_size > 10485760 ||
                            unpack_size < 0 ) throw new PackException(3, "PACK_LENGTH_ERROR");
                        // A count of zero gives an empty list, on a fresh or a reused object alike.
                        // Repacking it then writes all six fields, as the sender did.
                        this.ids_ = new ArrayList<Long>(unpack_size);
                        for( int i=0; i<unpack_size; i++ ) {
                            Long tempUnpack = new Long(obuf.getLong());
                            this.ids_.add(tempUnpack);
                        }
                    }
                }
            }
        }
        // Fields past the six known ones are skipped, so a message with a longer layout can still
        // be read.
        for( int i=6; i<param_count; i++ ) {
            obuf.skipField();
        }
	}
	
	public void setChatName(final String var) {
		this.chatName_ = var;
	}
	
	public void setChatUid(final String var) {
		this.chatUid_ = var;
	}
	
	public void setGroupId(final long var) {
		this.groupId_ = var;
	}
	
	public void setIds(final ArrayList<Long> var) {
		this.ids_ = var;
	}
	
	public void setStatus(final int var) {
		this.status_ = var;
	}
	
	public void setType(final int var) {
		this.type_ = var;
	}

    /**
     * Mirrors packData step by step: one byte for each tag plus the size of each value, stopping
     * at the same field count.
     */
    @Override
    public int size() {
        // number of fields written; trailing default values are left out
        byte allset;
        // The count starts at five and drops once for each trailing default, so it never goes
        // below two; with null ids, an empty chat name and chatUid "a" it is four, and groupId is
        // still sent even when zero. A null string does not count as a default, since
        // "".equals(null) is false.
        if( this.ids_ == null ) {
            allset = 5;
            if( "".equals(this.chatName_) ) {
                --allset;
                if( "".equals(this.chatUid_) ) {
                    --allset;
                    if( this.groupId_ == 0 ) --allset;
                }
            }
        }
        else allset = 6;
        // field count byte
        int _size = 1;
        _size += 1;
        _size += PackBuffer.sizeInt((int) type_ );
        _size += 1;
        _size += PackBuffer.sizeInt((int) status_ );
        if( allset == 2 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeLong(groupId_);
        if( allset == 3 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeString(chatUid_);
        if( allset == 4 ) return _size;
        _size += 1;
        _size += PackBuffer.sizeString(chatName_);
        if( allset == 5 ) return _size;
        // Two tag bytes for the list, the field tag and the element tag, matching what packData
        // writes.
        _size += 2;
        if( this.ids_ == null ) _size += 1;
        else {
            _size += PackBuffer.sizeInt( (int) this.ids_.size() );
            for( int i=0; i<this.ids_.size(); i++ ) {
                _size += PackBuffer.sizeLong(this.ids_.get(i).longValue());
            }
        }
        return _size;
    }

	@Override
	public void packData(PackBuffer obuf) {
        // number of fields written; trailing default values are left out
        byte allset;
        // Same count rule as size(); changing it here without changing size() makes the reported
        // size differ from the bytes written.
        if( this.ids_ == null ) {
            allset = 5;
            if( "".equals(this.chatName_) ) {
                --allset;
                if( "".equals(this.chatUid_) ) {
                    --allset;
                    if( this.groupId_ == 0 ) --allset;
                }
            }
        }
        else allset = 6;
        // The count byte comes first so that the reader knows how many fields follow.
        obuf.putByte((byte) allset );
        obuf.putByte((byte) 2 );
        obuf.putInt((int) type_ );
        obuf.putByte((byte) 2 );
        obuf.putInt((int) status_ );
        if( allset == 2 ) return;
        obuf.putByte( (byte) 2 );
        obuf.putLong(groupId_);
        if( allset == 3 ) return;
        obuf.putByte( (byte) 3 );
        obuf.putString(chatUid_);
        if( allset == 4 ) return;
        obuf.putByte( (byte) 3 );
        obuf.putString(chatName_);
        if( allset == 5 ) return;
        // The list is written as its field tag, the element tag, the element count and then each
        // long.
        obuf.putByte( (byte) 4 );
        obuf.putByte( (byte) 2 );
        if( this.ids_ == null ) obuf.putByte( (byte) 0 );
        else {
            obuf.putInt( (int) this.ids_.size() );
            for( int i=0; i<this.ids_.size(); i++ ) {
                obuf.putLong(this.ids_.get(i).longValue());
            }
        }
    }	

}
