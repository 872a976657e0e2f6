/*
 * Carries two lists of CardATO records and an int showType_, and converts them to and from a
 * PackBuffer with a variable field count. packData and size() share one rule for how many fields
 * to write: with showType_ 0, trailing null lists are dropped, and otherwise all three fields are
 * written. unpackData reads as many fields as the count says, in the fixed order orgCards,
 * defaultCards, showType, and skips any beyond three. Each CardATO packs and unpacks itself, so
 * list entries are nested records.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SceneEditATO implements Packable {
	protected ArrayList<CardATO> orgCards_;
	protected ArrayList<CardATO> defaultCards_;
	protected int showType_;

    public SceneEditATO() {
    	// showType_ 0 is the only value packData treats as omittable.
    	this.showType_ = 0;
    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("orgCards");
        ret.add("defaultCards");
        ret.add("showType");
        return ret;
    }

    public ArrayList<CardATO> getDefaultCards() {
		return defaultCards_;
	}

    public ArrayList<CardATO> getOrgCards() {
		return orgCards_;
	}

    public int getShowType() {
		return showType_;
	}

	@Override
    public void packData(PackBuffer _os_) {
        byte FieldCount;
        // Count rule: with showType_ 0, both lists null gives 0, only orgCards_ set gives 1, and
        // defaultCards_ set gives 2; any other showType_ gives 3 whether or not the lists are
        // null.
        if (this.showType_ == 0) {
	        FieldCount = 2;
	        // orgCards_ is dropped only when defaultCards_ is also null, because fields are
	        // positional and a middle field cannot be left out.
	        if (this.defaultCards_ == null) {
	        	--FieldCount;
	        	if (this.orgCards_ == null)
	        		--FieldCount;
	        }
        } else {
        	FieldCount = 3;
        }
        _os_.putByte((byte)FieldCount);
        // With a count of 0, nothing follows the count byte.
        if (FieldCount != 0) {
            _os_.putByte((byte)4);
            // Tag 4 for the list, then 6 for its CardATO elements.
            _os_.putByte((byte)6);
            if (this.orgCards_ == null) {
                // A null list still takes its slot as one zero byte whenever the count includes
                // it.
                _os_.putByte((byte)0);
            } else {
                _os_.putInt(orgCards_.size());
                for (int _i_ = 0; _i_ < this.orgCards_.size(); ++_i_) {
                    CardATO _orgCards_i_ = this.orgCards_.get(_i_);
                    // A null entry throws NullPointerException here; each card writes its own
                    // count and tags.
                    _orgCards_i_.packData(_os_);
                }
            }
            // Each further field is written only when the count reaches it, mirroring the nested
            // checks in size() and unpackData.
            if (FieldCount != 1) {
                _os_.putByte((byte)4);
                _os_.putByte((byte)6);
                if (this.defaultCards_ == null) {
                    _os_.putByte((byte)0);
                } else {
                    _os_.putInt(defaultCards_.size());
                    for (int _i_ = 0; _i_ < this.defaultCards_.size(); ++_i_) {
                        CardATO _defaultCards_i_ = this.defaultCards_.get(_i_);
                        _defaultCards_i_.packData(_os_);
                    }
                }
                if (FieldCount != 2) {
                    _os_.putByte((byte)2);
                    int _showType = this.showType_;
                    _os_.putInt(_showType);
                }
            }
        }
    }

	public void setDefaultCards(ArrayList<CardATO> defaultCards) {
		this.defaultCards_ = defaultCards;
	}

    public void setOrgCards(ArrayList<CardATO> orgCards) {
		this.orgCards_ = orgCards;
	}

    public void setShowType(int showType) {
		this.showType_ = showType;
	}

    @Override
    public int size() {
        byte FieldCount;
        // 1 counts the field count byte; each list adds 2 tag bytes and showType_ adds 1 tag byte
        // below.
        int _size_ = 1;
        // Recomputes packData's count rule so the size matches the bytes actually written.
        if (this.showType_ == 0) {
	        FieldCount = 2;
	        if (this.defaultCards_ == null) {
	        	--FieldCount;
	        	if (this.orgCards_ == null)
	        		--FieldCount;
	        }
        } else {
        	FieldCount = 3;
        }
        if (FieldCount != 0) {
            if (this.orgCards_ == null) {
                // Two tag bytes plus the single zero byte written for a null list.
                _size_ += 3;
            } else {
                _size_ += 2 + PackBuffer.sizeOfInt(orgCards_.size());
                for (int _i_ = 0; _i_ < this.orgCards_.size(); ++_i_) {
                    CardATO _orgCards_i_ = this.orgCards_.get(_i_);
                    _size_ += _orgCards_i_.size();
                }
            }
            if (FieldCount != 1) {
                _size_ += 2;
                if (this.defaultCards_ == null) {
                    ++_size_;
                } else {
                    _size_ += PackBuffer.sizeOfInt(defaultCards_.size());
                    for (int _i_ = 0; _i_ < this.defaultCards_.size(); ++_i_) {
                        CardATO _defaultCards_i_ = this.defaultCards_.get(_i_);
                        _size_ += _defaultCards_i_.size();
                    }
                }
                if (FieldCount != 2) {
                    ++_size_;
                    int _showType = this.showType_;
                    _size_ += PackBuffer.sizeOfInt(_showType);
                }
            }
        }
        return _size_;
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte _ns_ = _os_.getByte();
        // A count of 0 is accepted and reads nothing, leaving all fields at their current values.
        if (( _ns_ >= 1 )) {
            if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)4)) {
                int _size_2_ = _os_.getInt();
                if (_size_2_ > 10485760 || _size_2_ < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A count of 0 leaves orgCards_ unassigned, which is null on a fresh instance.
                if ( _size_2_ > 0 )
                    orgCards_ = new ArrayList<CardATO>(_size_2_);
                for (int _i_ = 0; _i_ < _size_2_; ++_i_) {
                    CardATO _orgCards_i_ = new CardATO();
                    // Cards are read from the same buffer in turn, so a failure inside any card
                    // aborts this whole read.
                    _orgCards_i_.unpackData(_os_);
                    orgCards_.add(_orgCards_i_);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (_ns_ >= 2) {
                if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)4)) {
                    int _size_2_ = _os_.getInt();
                    if (_size_2_ > 10485760 || _size_2_ < 0) {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    if ( _size_2_ > 0 )
                        defaultCards_ = new ArrayList<CardATO>(_size_2_);
                    for (int _i_ = 0; _i_ < _size_2_; ++_i_) {
                        CardATO _defaultCards_i_ = new CardATO();
                        _defaultCards_i_.unpackData(_os_);
                        defaultCards_.add(_defaultCards_i_);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if (_ns_ >= 3) {
                    if (PackBuffer.matchType(_os_.getFieldType().baseType, (byte)2)) {
                        int _showType = _os_.getInt();
                        this.showType_ = _showType;
                    } else {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                }
            }
        }
        // Runs after the count checks, so a count of 5 skips the fields at positions 3 and 4,
        // while any count up to 3 skips nothing.
        for (int _i_ = 3; _i_ < _ns_; ++_i_) {
            _os_.skipField();
        }
    }
}
