/*
 * Encodes and decodes the full description of an activity for a PackBuffer: timestamps and ids, a
 * sponsor record, text fields, three member or department lists, an attachment list, counters and
 * sign-in values. packData writes a field count and then up to 21 fields, each as a type byte and
 * value, with lists as a header, a count and their elements. size predicts that byte total with
 * identical rules. unpackData reads the same order back, checking every type byte and bounding
 * every list count. The first 14 fields are mandatory, and the last 7 form a tail that is dropped
 * from the end while it holds defaults.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ActivityInfo implements Packable {
    protected long activityId_;
    /**
     * Starts as an empty ActivityMember because packData and size call into it unconditionally.
     * unpackData recreates it only when it is null.
     */
    protected ActivityMember sponsor_ = new ActivityMember();
    protected long begTime_;
    /**
     * Starts at -1 rather than 0. Because it is mandatory, this value goes on the wire unless a
     * setter or unpackData replaces it.
     */
    protected long endTime_ = -1L;
    protected long typeId_;
    /**
     * The String fields other than QRCode_ start as null. They are passed to putString and
     * sizeOfString as they are, with no substitution by this class.
     */
    protected String typeName_;
    protected long regDeadline_;
    /**
     * All four lists start as null. A null list is written as one zero byte, while a non-null list
     * writes its size through putInt. For attachments_, null also lets the field be trimmed from
     * the tail, whereas an empty list keeps it.
     */
    protected ArrayList<InformedDepartment> informedDepartments_;
    protected ArrayList<ActivityMember> informedUsers_;
    protected ArrayList<ActivityMember> totalInformedUsers_;
    protected String content_;
    /**
     * Starts the optional tail, which continues with attachments_, commentCount_, status_,
     * signStatus_, QRCode_ and signWay_. Each defaults to the value that lets packData leave it
     * off the wire.
     */
    protected long uplimitCount_ = 0L;
    protected ArrayList<ActivityAttachment> attachments_;
    protected long commentCount_ = 0L;
    protected int status_ = 0;
    protected int signStatus_ = 0;
    /**
     * Only an exact empty string lets packData trim this field. null does not match it, so a null
     * here keeps QRCode and every field before it on the wire.
     */
    protected String QRCode_ = "";
    protected int signWay_ = 0;
    protected long createTime_;
    protected String theme_;
    protected String location_;

    public ActivityInfo() {
    }

    /**
     * Returns a new list naming the 21 fields in wire order, which differs from declaration order.
     * createTime comes first, and theme and location sit among the timestamps, where packData
     * writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(21);
        names.add("createTime");
        names.add("activityId");
        names.add("sponsor");
        names.add("theme");
        names.add("begTime");
        names.add("endTime");
        names.add("location");
        names.add("typeId");
        names.add("typeName");
        names.add("regDeadline");
        names.add("informedDepartments");
        names.add("informedUsers");
        names.add("totalInformedUsers");
        names.add("content");
        names.add("uplimitCount");
        names.add("attachments");
        names.add("commentCount");
        names.add("status");
        names.add("signStatus");
        names.add("QRCode");
        names.add("signWay");
        return names;
    }

    public long getActivityId() {
        return this.activityId_;
    }

    /**
     * Returns the stored list itself, possibly null, so changes made through it show up in the
     * next packData and size.
     */
    public ArrayList<ActivityAttachment> getAttachments() {
        return this.attachments_;
    }

    public long getBegTime() {
        return this.begTime_;
    }

    public long getCommentCount() {
        return this.commentCount_;
    }

    public String getContent() {
        return this.content_;
    }

    public long getCreateTime() {
        return this.createTime_;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public ArrayList<InformedDepartment> getInformedDepartments() {
        return this.informedDepartments_;
    }

    public ArrayList<ActivityMember> getInformedUsers() {
        return this.informedUsers_;
    }

    public String getLocation() {
        return this.location_;
    }

    public String getQRCode() {
        return this.QRCode_;
    }

    public long getRegDeadline() {
        return this.regDeadline_;
    }

    public int getSignStatus() {
        return this.signStatus_;
    }

    public int getSignWay() {
        return this.signWay_;
    }

    public ActivityMember getSponsor() {
        return this.sponsor_;
    }

    public int getStatus() {
        return this.status_;
    }

    public String getTheme() {
        return this.theme_;
    }

    public ArrayList<ActivityMember> getTotalInformedUsers() {
        return this.totalInformedUsers_;
    }

    public long getTypeId() {
        return this.typeId_;
    }

    public String getTypeName() {
        return this.typeName_;
    }

    public long getUplimitCount() {
        return this.uplimitCount_;
    }

    @Override
    public void packData(PackBuffer _os_) {
        // Counts down from 21 while the tail holds defaults, testing signWay_ first and moving
        // toward uplimitCount_, and stops at the first field that is set. For example, signWay_ 0,
        // QRCode_ empty and signStatus_ 2 give 19. status_ and commentCount_ are then still
        // written even at 0, and a null attachments_ is written as a list. The lowest result is
        // 14, when all seven tail fields hold defaults.
        byte _NUM_ = (byte)21;
        if(this.signWay_ == 0) {
            --_NUM_;
            if("".equals(this.QRCode_)) {
                --_NUM_;
                if(this.signStatus_ == 0) {
                    --_NUM_;
                    if(this.status_ == 0) {
                        --_NUM_;
                        if(this.commentCount_ == 0L) {
                            --_NUM_;
                            if(this.attachments_ == null) {
                                --_NUM_;
                                if(this.uplimitCount_ == 0L) {
                                    --_NUM_;
                                }
                            }
                        }
                    }
                }
            }
        }

        _os_.putByte(_NUM_);
        // Type bytes follow one pattern throughout: 2 before a long or int, 3 before a string, 6
        // before a nested Packable, and 4 followed by 6 before a list of Packables.
        _os_.putByte((byte)2);
        _os_.putLong(this.createTime_);
        _os_.putByte((byte)2);
        _os_.putLong(this.activityId_);
        _os_.putByte((byte)6);
        // The sponsor packs itself right after its type byte, so its bytes sit inline between
        // activityId and theme.
        this.sponsor_.packData(_os_);
        _os_.putByte((byte)3);
        _os_.putString(this.theme_);
        _os_.putByte((byte)2);
        _os_.putLong(this.begTime_);
        _os_.putByte((byte)2);
        _os_.putLong(this.endTime_);
        _os_.putByte((byte)3);
        _os_.putString(this.location_);
        _os_.putByte((byte)2);
        _os_.putLong(this.typeId_);
        _os_.putByte((byte)3);
        _os_.putString(this.typeName_);
        _os_.putByte((byte)2);
        _os_.putLong(this.regDeadline_);
        _os_.putByte((byte)4);
        _os_.putByte((byte)6);
        int i;
        // A null list is written as a single zero byte in place of the count. Otherwise the count
        // goes through putInt and each element packs itself in list order, so unpackData rebuilds
        // the list in the same order.
        if(this.informedDepartments_ == null) {
            _os_.putByte((byte)0);
        } else {
            _os_.putInt(this.informedDepartments_.size());

            for(i = 0; i < this.informedDepartments_.size(); ++i) {
                this.informedDepartments_.get(i).packData(_os_);
            }
        }

        _os_.putByte((byte)4);
        _os_.putByte((byte)6);
        if(this.informedUsers_ == null) {
            _os_.putByte((byte)0);
        } else {
            _os_.putInt(this.informedUsers_.size());

            for(i = 0; i < this.informedUsers_.size(); ++i) {
                this.informedUsers_.get(i).packData(_os_);
            }
        }

        _os_.putByte((byte)4);
        _os_.putByte((byte)6);
        if(this.totalInformedUsers_ == null) {
            _os_.putByte((byte)0);
        } else {
            _os_.putInt(this.totalInformedUsers_.size());

            for(i = 0; i < this.totalInformedUsers_.size(); ++i) {
                this.totalInformedUsers_.get(i).packData(_os_);
            }
        }

        // content_ is the fourteenth and last mandatory field. Everything after it depends on
        // _NUM_.
        _os_.putByte((byte)3);
        _os_.putString(this.content_);
        // Each nested test stops output once _NUM_ fields are written: 14 stops here, 15 adds
        // uplimitCount_, 16 adds attachments_, and so on up to signWay_ at 21.
        if(_NUM_ != 14) {
            _os_.putByte((byte)2);
            _os_.putLong(this.uplimitCount_);
            if(_NUM_ != 15) {
                _os_.putByte((byte)4);
                _os_.putByte((byte)6);
                // attachments_ can be null here even though it was not trimmed, when a later tail
                // field such as commentCount_ is non-zero. It is then written with the same single
                // zero byte as the other null lists.
                if(this.attachments_ == null) {
                    _os_.putByte((byte)0);
                } else {
                    _os_.putInt(this.attachments_.size());

                    for(i = 0; i < this.attachments_.size(); ++i) {
                        this.attachments_.get(i).packData(_os_);
                    }
                }

                if(_NUM_ != 16) {
                    _os_.putByte((byte)2);
                    _os_.putLong(this.commentCount_);
                    if(_NUM_ != 17) {
                        _os_.putByte((byte)2);
                        _os_.putInt(this.status_);
                        if(_NUM_ != 18) {
                            _os_.putByte((byte)2);
                            _os_.putInt(this.signStatus_);
                            if(_NUM_ != 19) {
                                _os_.putByte((byte)3);
                                _os_.putString(this.QRCode_);
                                if(_NUM_ != 20) {
                                    _os_.putByte((byte)2);
                                    _os_.putInt(this.signWay_);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    public void setActivityId(long activityId_) {
        this.activityId_ = activityId_;
    }

    /**
     * Passing an empty list rather than null keeps the attachments field, and uplimitCount before
     * it, on the wire even when every later tail field is at its default.
     */
    public void setAttachments(ArrayList<ActivityAttachment> attachments_) {
        this.attachments_ = attachments_;
    }

    public void setBegTime(long begTime_) {
        this.begTime_ = begTime_;
    }

    public void setCommentCount(long commentCount_) {
        this.commentCount_ = commentCount_;
    }

    public void setContent(String content_) {
        this.content_ = content_;
    }

    public void setCreateTime(long createTime_) {
        this.createTime_ = createTime_;
    }

    public void setEndTime(long endTime_) {
        this.endTime_ = endTime_;
    }

    public void setInformedDepartments(ArrayList<InformedDepartment> informedDepartments_) {
        this.informedDepartments_ = informedDepartments_;
    }

    public void setInformedUsers(ArrayList<ActivityMember> informedUsers_) {
        this.informedUsers_ = informedUsers_;
    }

    public void setLocation(String location_) {
        this.location_ = location_;
    }

    public void setQRCode(String QRCode_) {
        this.QRCode_ = QRCode_;
    }

    public void setRegDeadline(long regDeadline_) {
        this.regDeadline_ = regDeadline_;
    }

    public void setSignStatus(int signStatus_) {
        this.signStatus_ = signStatus_;
    }

    public void setSignWay(int signWay_) {
        this.signWay_ = signWay_;
    }

    public void setSponsor(ActivityMember sponsor_) {
        this.sponsor_ = sponsor_;
    }

    public void setStatus(int status_) {
        this.status_ = status_;
    }

    public void setTheme(String theme_) {
        this.theme_ = theme_;
    }

    public void setTotalInformedUsers(ArrayList<ActivityMember> totalInformedUsers_) {
        this.totalInformedUsers_ = totalInformedUsers_;
    }

    public void setTypeId(long typeId_) {
        this.typeId_ = typeId_;
    }

    public void setTypeName(String typeName_) {
        this.typeName_ = typeName_;
    }

    public void setUplimitCount(long uplimitCount_) {
        this.uplimitCount_ = uplimitCount_;
    }

    @Override
    public int size() {
        // Repeats the tail trimming from packData exactly, so the returned length matches what
        // packData writes for the same state. The two methods must be edited together.
        byte _NUM_ = 21;
        if(this.signWay_ == 0) {
            --_NUM_;
            if("".equals(this.QRCode_)) {
                --_NUM_;
                if(this.signStatus_ == 0) {
                    --_NUM_;
                    if(this.status_ == 0) {
                        --_NUM_;
                        if(this.commentCount_ == 0L) {
                            --_NUM_;
                            if(this.attachments_ == null) {
                                --_NUM_;
                                if(this.uplimitCount_ == 0L) {
                                    --_NUM_;
                                }
                            }
                        }
                    }
                }
            }
        }

        // one byte for the field count, one type byte per field, two for each list header
        int _SIZE = 1 + 1 + PackBuffer.sizeOfLong(this.createTime_) + 1 + PackBuffer.sizeOfLong(this.activityId_) + 1 + this.sponsor_.size() + (1 + PackBuffer.sizeOfString(this.theme_)) + (1 + PackBuffer.sizeOfLong(this.begTime_)) + 1 + PackBuffer.sizeOfLong(this.endTime_) + (1 + PackBuffer.sizeOfString(this.location_)) + (1 + PackBuffer.sizeOfLong(this.typeId_)) + (1 + PackBuffer.sizeOfString(this.typeName_)) + (1 + PackBuffer.sizeOfLong(this.regDeadline_)) + 2;
        int i;
        // Mirrors packData's list encoding: a null list counts as its one zero byte, and a
        // non-null list counts as sizeOfInt of the count plus each element's own size().
        if(this.informedDepartments_ == null) {
            _SIZE += 1;
        } else {
            // The count term must use the same value packData passes to putInt, which is the
            // list's current size.
            _SIZE += PackBuffer.sizeOfInt(this.informedDepartments_.size());

            for(i = 0; i < this.informedDepartments_.size(); ++i) {
                _SIZE += this.informedDepartments_.get(i).size();
            }
        }

        // Adds the two header bytes, 4 and 6, for informedUsers_. The same pair is added before
        // every list.
        _SIZE += 2;
        if(this.informedUsers_ == null) {
            _SIZE += 1;
        } else {
            _SIZE += PackBuffer.sizeOfInt(this.informedUsers_.size());

            for(i = 0; i < this.informedUsers_.size(); ++i) {
                _SIZE += this.informedUsers_.get(i).size();
            }
        }

        _SIZE += 2;
        if(this.totalInformedUsers_ == null) {
            _SIZE += 1;
        } else {
            _SIZE += PackBuffer.sizeOfInt(this.totalInformedUsers_.size());

            for(i = 0; i < this.totalInformedUsers_.size(); ++i) {
                _SIZE += this.totalInformedUsers_.get(i).size();
            }
        }

        // Type byte plus the string for content_, the last mandatory field.
        _SIZE += 1 + PackBuffer.sizeOfString(this.content_);
        if(_NUM_ != 14) {
            _SIZE += 1 + PackBuffer.sizeOfLong(this.uplimitCount_);
            if(_NUM_ != 15) {
                // The two list header bytes for attachments_ are counted only when _NUM_ reaches
                // 16, because packData writes them only then. For example, when all tail fields
                // are at defaults _NUM_ is 14, so neither uplimitCount_ nor attachments_ adds
                // anything.
                _SIZE += 2;
                if(this.attachments_ == null) {
                    _SIZE += 1;
                } else {
                    _SIZE += PackBuffer.sizeOfInt(this.attachments_.size());

                    for(i = 0; i < this.attachments_.size(); ++i) {
                        _SIZE += this.attachments_.get(i).size();
                    }
                }

                if(_NUM_ != 16) {
                    // From here each tail term is added only while _NUM_ still exceeds its
                    // position, matching packData's nesting one for one.
                    _SIZE += 1 + PackBuffer.sizeOfLong(this.commentCount_);
                    if(_NUM_ != 17) {
                        _SIZE += 1 + PackBuffer.sizeOfInt(this.status_);
                        if(_NUM_ != 18) {
                            _SIZE += 1 + PackBuffer.sizeOfInt(this.signStatus_);
                            if(_NUM_ != 19) {
                                _SIZE += 1 + PackBuffer.sizeOfString(this.QRCode_);
                                if(_NUM_ != 20) {
                                    _SIZE += 1 + PackBuffer.sizeOfInt(this.signWay_);
                                }
                            }
                        }
                    }
                }
            }
        }

        return _SIZE;
    }

    @Override
    public void unpackData(PackBuffer _is_) throws PackException {
        byte _NUM_ = _is_.getByte();
        // Fewer than 14 fields means a mandatory field is absent, so decoding stops with a length
        // error before anything is read.
        if(_NUM_ < 14) {
            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
        } else {
            // Each mandatory field is read only after its type byte matches. A mismatch throws
            // immediately, leaving the fields already read overwritten and the rest unchanged.
            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
            } else {
                this.createTime_ = _is_.getLong();
                if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.activityId_ = _is_.getLong();
                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)6)) {
                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        // The sponsor object is recreated only if a setter stored null. Otherwise
                        // it is decoded into in place.
                        if(this.sponsor_ == null) {
                            this.sponsor_ = new ActivityMember();
                        }

                        this.sponsor_.unpackData(_is_);
                        if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)3)) {
                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            this.theme_ = _is_.getString();
                            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                            } else {
                                this.begTime_ = _is_.getLong();
                                if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                } else {
                                    this.endTime_ = _is_.getLong();
                                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)3)) {
                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                    } else {
                                        this.location_ = _is_.getString();
                                        if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                        } else {
                                            this.typeId_ = _is_.getLong();
                                            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)3)) {
                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                            } else {
                                                this.typeName_ = _is_.getString();
                                                if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                } else {
                                                    this.regDeadline_ = _is_.getLong();
                                                    // The type 4 list marker precedes each list count.
                                                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)4)) {
                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                    } else {
                                                        int i;
                                                        int _SIZE;
                                                        InformedDepartment _ITEM;
                                                        ActivityMember _ITEM4;
                                                        int _NUM;
                                                        ActivityMember _ITEM3;
                                                        // Each list count must lie between 0 and 10485760.
                                                        // Outside that range decoding throws a length error,
                                                        // through the matching else branches below, before
                                                        // any list is allocated.
                                                        _NUM = 10485760;
                                                        _SIZE = _is_.getInt();
                                                        if(_SIZE <= _NUM && _SIZE >= 0) {
                                                            // A list is allocated only for a positive count and
                                                            // is sized to it. A count of 0 allocates nothing, so
                                                            // the field keeps the list it held before the call,
                                                            // which is null on a freshly built object.
                                                            if(_SIZE > 0) {
                                                                this.informedDepartments_ = new ArrayList<>(_SIZE);
                                                            }

                                                            // Each element is decoded into a new object and
                                                            // appended, preserving the order in which packData
                                                            // wrote them.
                                                            for(i = 0; i < _SIZE; ++i) {
                                                                _ITEM = new InformedDepartment();
                                                                _ITEM.unpackData(_is_);
                                                                this.informedDepartments_.add(_ITEM);
                                                            }

                                                            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)4)) {
                                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                            } else {
                                                                _NUM = 10485760;
                                                                _SIZE = _is_.getInt();
                                                                if(_SIZE <= _NUM && _SIZE >= 0) {
                                                                    if(_SIZE > 0) {
                                                                        this.informedUsers_ = new ArrayList<>(_SIZE);
                                                                    }

                                                                    for(i = 0; i < _SIZE; ++i) {
                                                                        _ITEM3 = new ActivityMember();
                                                                        _ITEM3.unpackData(_is_);
                                                                        this.informedUsers_.add(_ITEM3);
                                                                    }

                                                                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)4)) {
                                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                    } else {
                                                                        _NUM = 10485760;
                                                                        _SIZE = _is_.getInt();
                                                                        if(_SIZE <= _NUM && _SIZE >= 0) {
                                                                            if(_SIZE > 0) {
                                                                                this.totalInformedUsers_ = new ArrayList<>(_SIZE);
                                                                            }

                                                                            for(i = 0; i < _SIZE; ++i) {
                                                                                _ITEM4 = new ActivityMember();
                                                                                _ITEM4.unpackData(_is_);
                                                                                this.totalInformedUsers_.add(_ITEM4);
                                                                            }

                                                                            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)3)) {
                                                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                            } else {
                                                                                this.content_ = _is_.getString();
                                                                                int attachmentsSize;
                                                                                ActivityAttachment _ITEM2;
                                                                                // Tail fields are read only while the sender's count
                                                                                // reaches them. For example, a count of 17 reads
                                                                                // uplimitCount_, attachments_ and commentCount_, and
                                                                                // leaves status_, signStatus_, QRCode_ and signWay_
                                                                                // holding their previous values.
                                                                                if(_NUM_ >= 15) {
                                                                                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                    }

                                                                                    this.uplimitCount_ = _is_.getLong();
                                                                                    if(_NUM_ >= 16) {
                                                                                        if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)4)) {
                                                                                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                        }

                                                                                        // The attachments count is checked against the same
                                                                                        // 10485760 bound. Here an out-of-range count throws
                                                                                        // at once rather than through an else branch, with
                                                                                        // the same length error.
                                                                                        _NUM = 10485760;
                                                                                        attachmentsSize = _is_.getInt();
                                                                                        if(attachmentsSize > _NUM || attachmentsSize < 0) {
                                                                                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                                                                        }

                                                                                        // As with the other lists, a zero count leaves
                                                                                        // attachments_ as it was before the call.
                                                                                        if(attachmentsSize > 0) {
                                                                                            this.attachments_ = new ArrayList<>(attachmentsSize);
                                                                                        }

                                                                                        for(i = 0; i < attachmentsSize; ++i) {
                                                                                            _ITEM2 = new ActivityAttachment();
                                                                                            _ITEM2.unpackData(_is_);
                                                                                            this.attachments_.add(_ITEM2);
                                                                                        }

                                                                                        if(_NUM_ >= 17) {
                                                                                            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                                                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                            }

                                                                                            this.commentCount_ = _is_.getLong();
                                                                                            if(_NUM_ >= 18) {
                                                                                                if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                                                                                    throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                                }

                                                                                                this.status_ = _is_.getInt();
                                                                                                if(_NUM_ >= 19) {
                                                                                                    if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                                                                                        throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                                    }

                                                                                                    this.signStatus_ = _is_.getInt();
                                                                                                    if(_NUM_ >= 20) {
                                                                                                        if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)3)) {
                                                                                                            throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                                        }

                                                                                                        this.QRCode_ = _is_.getString();
                                                                                                        if(_NUM_ >= 21) {
                                                                                                            if(!PackBuffer.matchType(_is_.getFieldType()._TYPE, (byte)2)) {
                                                                                                                throw new PackException((byte)5, "PACK_TYPEMATCH_ERROR");
                                                                                                            }

                                                                                                            // signWay_ is the twenty-first and last field this
                                                                                                            // class reads. Anything after it is skipped below.
                                                                                                            this.signWay_ = _is_.getInt();
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }

                                                                                // skip fields added by newer protocol versions
                                                                                for(i = 21; i < _NUM_; ++i) {
                                                                                    // Starting at 21, this consumes _NUM_ - 21 further
                                                                                    // fields, so the buffer ends just past this record.
                                                                                    // With 21 or fewer fields it does nothing.
                                                                                    _is_.skipField();
                                                                                }

                                                                            }
                                                                        } else {
                                                                            // Reached when the totalInformedUsers count is
                                                                            // negative or above the bound.
                                                                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                                                        }
                                                                    }
                                                                } else {
                                                                    // The same length error, for an out-of-range
                                                                    // informedUsers count.
                                                                    throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                                                }
                                                            }
                                                        } else {
                                                            // The same length error, for an out-of-range
                                                            // informedDepartments count.
                                                            throw new PackException((byte)3, "PACK_LENGTH_ERROR");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
