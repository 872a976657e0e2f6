/*
 * Holds a filter made of two creation-time bounds and two lists of department ids and meeting-type
 * ids, and converts it to and from the PackBuffer layout. packData writes a field count byte, then
 * each field's type tag and value in a fixed order. size predicts how many bytes packData will
 * emit, and unpackData reads the same layout back. The count leaves off trailing fields still at
 * their defaults (0 or null). size and packData must apply the same trimming rule, or a buffer
 * sized by one would not fit what the other writes.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DJMeetingMgrFilter implements Packable {

    /**
     * Zero and null are the defaults that packData and size treat as absent, but only when every
     * later field in the packing order is also absent.
     */
    protected long createTimeBeg_ = 0;
    protected long createTimeEnd_ = 0;
    protected ArrayList<Long> deptIds_;
    protected ArrayList<Long> meetingTypeIds_;

    /**
     * Field names in the order packData writes them, so position n in this list is the nth packed
     * field.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __fieldList = new ArrayList<String>(4);
        __fieldList.add("createTimeBeg");
        __fieldList.add("createTimeEnd");
        __fieldList.add("deptIds");
        __fieldList.add("meetingTypeIds");
        return __fieldList;
    }
    
    public long getCreateTimeBeg() {
    	return createTimeBeg_;
    }
    
    public long getCreateTimeEnd() {
    	return createTimeEnd_;
    }

    public ArrayList<Long> getDeptIds() {
        return deptIds_;
    }

    public ArrayList<Long> getMeetingTypeIds() {
        return meetingTypeIds_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Trailing default-valued fields are left out of the field count
        int i = 4;
        // Trims from the end only: a default field is dropped just when every field after it was
        // dropped too. For example, createTimeBeg_ = 0 with deptIds_ set gives a count of 3, and
        // the zero is still written.
        if (this.meetingTypeIds_ == null) {
          i--;
          if (this.deptIds_ == null) {
            i--;
            if (this.createTimeEnd_ == 0L) {
              i--;
              if (this.createTimeBeg_ == 0L) {
                i--;
              }
            }
          }
        }
        _os_.putByte((byte)i);
        if (i != 0) {
          // Type tag 2 precedes each long value.
          _os_.putByte((byte)2);
          _os_.putLong(this.createTimeBeg_);
          if (i != 1) {
            _os_.putByte((byte)2);
            _os_.putLong(this.createTimeEnd_);
            if (i != 2) {
              // A list field writes tag 4, then element tag 2, then its length and its elements.
              _os_.putByte((byte)4);
              _os_.putByte((byte)2);
              // A null list that still lies inside the count, such as deptIds_ null while
              // meetingTypeIds_ is set, is written as a single zero byte in place of a length.
              if (this.deptIds_ == null) {
                _os_.putByte((byte)0);
              } else {
                _os_.putInt(this.deptIds_.size());
                for (int j = 0; j < this.deptIds_.size(); j++) {
                  _os_.putLong(this.deptIds_.get(j).longValue());
                }
              }
              if (i != 3) {
                _os_.putByte((byte)4);
                _os_.putByte((byte)2);
                if (this.meetingTypeIds_ == null) {
                  _os_.putByte((byte)0);
                } else {
                  _os_.putInt(this.meetingTypeIds_.size());
                  for (int k = 0; k < this.meetingTypeIds_.size(); k++) {
                    _os_.putLong(this.meetingTypeIds_.get(k).longValue());
                  }
                }
              }
            }
          }
        }
      }
      
    public void setCreateTimeBeg(long createTimeBeg_) {
    	this.createTimeBeg_ = createTimeBeg_;
    }
    
    public void setCreateTimeEnd(long createTimeEnd_) {
    	this.createTimeEnd_ = createTimeEnd_;
    }

    public void setDeptIds(ArrayList<Long> deptIds_) {
        this.deptIds_ = deptIds_;
    }

    public void setMeetingTypeIds(ArrayList<Long> meetingTypeIds_) {
        this.meetingTypeIds_ = meetingTypeIds_;
    }

    @Override
    public int size() {
        // Repeats the trimming from packData so the computed length matches what packData writes.
        int i = 4;
        if (this.meetingTypeIds_ == null) {
          i--;
          if (this.deptIds_ == null) {
            i--;
            if (this.createTimeEnd_ == 0L) {
              i--;
              if (this.createTimeBeg_ == 0L) {
                i--;
              }
            }
          }
        }
        // Starts at 1 for the count byte. The first field's branch replaces it with 2, covering
        // the count byte plus the type byte, so a filter with only createTimeBeg_ = 5 sizes to 2 +
        // sizeOfLong(5).
        int j = 1;
        if (i != 0) {
          j = 2 + PackBuffer.sizeOfLong(this.createTimeBeg_);
          if (i != 1) {
            j += 1 + PackBuffer.sizeOfLong(this.createTimeEnd_);
            if (i != 2) {
              // Two bytes for the list type tag and the element tag.
              j += 2;
              if (this.deptIds_ == null) {
                // Matches the single zero byte packData writes for a null list.
                j++;
              } else {
                j += PackBuffer.sizeOfInt(this.deptIds_.size()); 
                for (int m = 0; m < this.deptIds_.size(); m++) {
                  j += PackBuffer.sizeOfLong(this.deptIds_.get(m).longValue());
                }
              }
              if (i != 3) {
                j += 2;
                if (this.meetingTypeIds_ == null) {
                  j++;
                } else {
                  j += PackBuffer.sizeOfInt(this.meetingTypeIds_.size());
                  for (int k = 0; k < this.meetingTypeIds_.size(); k++) {
                    j += PackBuffer.sizeOfLong(this.meetingTypeIds_.get(k).longValue());
                  }
                }
              }
            }
          }
        }
        return j;
      }
      
      @Override
      public void unpackData(PackBuffer _is_) throws PackException {
        // Fields beyond the received count keep their current values, so unpacking into a reused
        // object does not reset them.
        byte fieldCount = _is_.getByte();
        int skipped = 4;
        if (fieldCount >= 1) {
          if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
          this.createTimeBeg_ = _is_.getLong();
          if (fieldCount >= 2) {
            if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)2))
              throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.createTimeEnd_ = _is_.getLong();
            if (fieldCount >= 3) {
              if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
              int i = _is_.getInt();
              // Rejects negative lengths and any above 10 * 1024 * 1024 elements before
              // allocating, throwing PACK_LENGTH_ERROR.
              if ((i > 10485760) || (i < 0))
                throw new PackException(3, "PACK_LENGTH_ERROR");
              // A length of 0 leaves deptIds_ as it was, so on a fresh object it stays null rather
              // than becoming an empty list.
              if (i > 0)
                this.deptIds_ = new ArrayList<Long>(i);
              for (int j = 0; j < i; j++) {
                Long value = new Long(_is_.getLong());
                this.deptIds_.add(value);
              }
              if (fieldCount >= 4) {
                if (!PackBuffer.matchType(_is_.getFieldType().baseType, (byte)4))
                  throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int n = _is_.getInt();
                if ((n > 10485760) || (n < 0))
                  throw new PackException(3, "PACK_LENGTH_ERROR");
                if (n > 0)
                  this.meetingTypeIds_ = new ArrayList<Long>(n);
                for (int k = 0; k < n; k++) {
                  Long value = new Long(_is_.getLong());
                  this.meetingTypeIds_.add(value);
                }
              }
            }
          }
        }
        // Fields beyond the four known here are skipped one at a time, so reading continues past
        // the whole record.
        for (; skipped < fieldCount; skipped++)
          _is_.skipField();
      }
}
