/*
 * Carries one member's identity, status and reply data plus leave-approval fields, and serializes
 * it through PackBuffer in a fixed field order. Only uid, name and status are mandatory; the seven
 * later fields are optional trailing fields. packData and size both derive the field count from
 * the same nested default checks, so the two must be changed together or size will disagree with
 * what is written. unpackData reads the count first and stops after however many fields the sender
 * wrote.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class MemberUser implements Packable {

    protected int status_;
    /**
     * These defaults matter: true here, the empty strings, the false flags and -1 are exactly what
     * packData treats as omittable. Changing a default therefore changes which fields get sent.
     */
    protected boolean isRemind_ = true;
    protected String reply_ = "";
    protected String gmtReply_ = "";
    protected String uid_;
    protected String name_;
    protected boolean isDelete_ = false;
    protected boolean isBindingMail_ = false;
    protected int meetLeaveApproveStatus_ = -1;//请假审批状态审批静默默认值是-1
    protected String approveId_ = "";//跟请假审批状态审批静默值对应


    /**
     * This order matches the packing order, which differs from the declaration order: uid, name
     * and status come first.
     */
    public static ArrayList<String> names() {
        ArrayList<String> temp = new ArrayList<String>(10);
        temp.add("uid");
        temp.add("name");
        temp.add("status");
        temp.add("isRemind");
        temp.add("reply");
        temp.add("gmt_reply");
        temp.add("isDelete");
        temp.add("isBindingMail");
        temp.add("meetLeaveApproveStatus");
        temp.add("approveId");
        return temp;
    }


    public String getApproveId() {
        return this.approveId_;
    }


    public String getGmtReply() {
        return this.gmtReply_;
    }


    public boolean getIsBindingMail() {
        return this.isBindingMail_;
    }


    public boolean getIsDelete() {
        return this.isDelete_;
    }


    public boolean getIsRemind() {
        return this.isRemind_;
    }


    public int getMeetLeaveApproveStatus() {
        return this.meetLeaveApproveStatus_;
    }


    public String getName() {
        return this.name_;
    }


    public String getReply() {
        return this.reply_;
    }


    public int getStatus() {
        return this.status_;
    }


    public String getUid() {
        return this.uid_;
    }


    @Override
    public void packData(PackBuffer packbuffer) { 
        
        // trailing fields still at their default values are left out
        byte _FSize;
        // Counting works from the last field backwards, and a field is dropped only if every later
        // one was already dropped. With only reply_ set non-empty, the count starts at 9 and drops
        // to 8, 7, 6 and 5 as meetLeaveApproveStatus_, isBindingMail_, isDelete_ and gmtReply_ are
        // found at their defaults. reply_ then stops the chain, so 5 fields are written, including
        // the default isRemind_. A non-empty approveId_ forces all 10.
        if("".equals(approveId_)) {
            _FSize = 9;
            if (meetLeaveApproveStatus_ == -1) {
                _FSize--;
                if (this.isBindingMail_ == false) {
                    _FSize--;
                    if(this.isDelete_ == false) {
                        _FSize--;
                        if("".equals(gmtReply_)) {
                            _FSize--;
                            if("".equals(reply_)) {
                                _FSize--;
                                if(this.isRemind_ == true) {
                                    _FSize--;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            _FSize = 10;
        }
		
        // The count header goes out before any field so the reader knows how many optional fields
        // follow.
        packbuffer.writeHeader(_FSize);
        
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(uid_);
        
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(name_);
        
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(status_);
        
        // Each early return must line up with a decrement above. The minimum of 3 leaves only the
        // mandatory fields.
        if( _FSize == 3 ){
            return ;
        }
        // isRemind_ is written even at its default true whenever any later field is present,
        // because the count only trims from the end.
        packbuffer.writeHeader((byte)1);
        packbuffer.writeBoolean(isRemind_);
        
        if( _FSize == 4 ){
            return ;
        }
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(reply_);
        
        if( _FSize == 5 ){
            return ;
        }
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(gmtReply_);
        
        if( _FSize == 6 ){
            return ;
        }
        packbuffer.writeHeader((byte)1);
        packbuffer.writeBoolean(isDelete_);
        
        if( _FSize == 7 ){
            return;
        }
        packbuffer.writeHeader((byte)1);
        packbuffer.writeBoolean(isBindingMail_);
        
        if( _FSize == 8 ){
            return;
        }
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(meetLeaveApproveStatus_);
        
        if( _FSize == 9 ){
            return;
        }
        // approveId_ is the tenth field and is written only when non-empty, since an empty value
        // brings the count down to 9 or fewer.
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(approveId_);
    }


    public void setApproveId(String paramapproveId) {
        this.approveId_ = paramapproveId;
    }


    public void setGmtReply(String paramgmtReply) {
        this.gmtReply_ = paramgmtReply;
    }


    public void setIsBindingMail(boolean paramisBindingMail) {
        this.isBindingMail_ = paramisBindingMail;
    }


    public void setIsDelete(boolean paramisDelete) {
        this.isDelete_ = paramisDelete;
    }


    public void setIsRemind(boolean paramisRemind) {
        this.isRemind_ = paramisRemind;
    }


    public void setMeetLeaveApproveStatus(int paramMeetLeaveApproveStatus) {
        this.meetLeaveApproveStatus_ = paramMeetLeaveApproveStatus;
    }


    public void setName(String paramname) {
        this.name_ = paramname;
    }


    public void setReply(String paramreply) {
        this.reply_ = paramreply;
    }


    public void setStatus(int paramstatus) {
        this.status_ = paramstatus;
    }


    public void setUid(String paramuid) {
        this.uid_ = paramuid;
    }


    @Override
    public int size() {
        
        // Same count logic as packData. Keep the two copies identical or the reported size will
        // not match the bytes written.
        byte _FSize;
        if("".equals(approveId_)) {
            _FSize = 9;
            if (meetLeaveApproveStatus_ == -1) {
                _FSize--;
                if (this.isBindingMail_ == false) {
                    _FSize--;
                    if(this.isDelete_ == false) {
                        _FSize--;
                        if("".equals(gmtReply_)) {
                            _FSize--;
                            if("".equals(reply_)) {
                                _FSize--;
                                if(this.isRemind_ == true) {
                                    _FSize--;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            _FSize = 10;
        }
        
        int _MSize = 0;
        _MSize += PackBuffer.stringSize(uid_);
        _MSize += PackBuffer.stringSize(name_);
        // The first three fields add no tag byte here. Their three tags plus the count header make
        // up the 4 added on every return.
        _MSize += PackBuffer.intSize(status_);
        if( _FSize == 3 ){
            return _MSize+4;
        }
        // A boolean is counted as one byte of value plus one tag byte. Every optional field from
        // here on adds its own tag byte.
        _MSize += 1;
        _MSize++;
        if( _FSize == 4 ){
            return _MSize+4;
        }
        _MSize += PackBuffer.stringSize(reply_);
        _MSize++;
        if( _FSize == 5 ){
            return _MSize+4;
        }
        _MSize += PackBuffer.stringSize(gmtReply_);
        _MSize++;
        if( _FSize == 6 ){
            return _MSize+4;
        }
        _MSize += 1;
        _MSize++;
        if( _FSize == 7 ){
            return _MSize+4;
        }
        _MSize += 1;
        _MSize++;
        if( _FSize == 8 ){
            return _MSize+4;
        }
        // Sized from the value through PackBuffer.intSize, plus one tag byte.
        _MSize += PackBuffer.intSize(meetLeaveApproveStatus_);
        _MSize++;
        if( _FSize == 9 ){
            return _MSize+4;
        }
        _MSize += PackBuffer.stringSize(approveId_);
        _MSize++;
        return _MSize+4;
    }


    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException { 
        byte _FSize= packbuffer.readLength();
        // Fewer than 3 fields means a mandatory field is missing, reported as PackException code
        // 3. A wrong tag on any field is code 5.
        if(_FSize < 3){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //uid
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.uid_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //name
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.name_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //status
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.status_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Each optional field is read only if the count reaches its position. A field that was not
        // sent keeps whatever value this object already holds, which on a fresh instance is the
        // declared default.
        if (_FSize < 4) {
            return ;
        }
        //isRemind
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)1)) {
            this.isRemind_ = packbuffer.readBoolean();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 5) {
            return ;
        }
        //reply
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.reply_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 6) {
            return ;
        }
        //gmtReply
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.gmtReply_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 7) {
            return ;
        }
        //isDelete
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)1)) {
            this.isDelete_ = packbuffer.readBoolean();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 8) {
            return ;
        }
        //isBindingMail
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)1)) {
            this.isBindingMail_ = packbuffer.readBoolean();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 9) {
            return ;
        }
        //meetLeaveApproveStatus
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.meetLeaveApproveStatus_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 10) {
            return ;
        }
        //approveId
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.approveId_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Counts above 10 come from a longer layout; the extra fields are consumed with skipField
        // and discarded.
        for( int i=10; i<_FSize; i++ ){
            packbuffer.skipField();
        }
    }

}
