/*
 * Holds one personal reminder and serializes it in this order: type, time, text, source code,
 * extra text, a nested RAttachment, a nested RFrequency and a voice flag. The first three fields
 * are mandatory and the last five are optional trailing fields. packData chooses the field count,
 * and size recomputes it identically. unpackData stops as soon as the sender's count runs out, so
 * a shorter message leaves the remaining fields untouched.
 */
package com.belrebex.protocol.remindstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PersonalRemind implements Packable {

    protected int remindType_;//提醒类型
    protected long remindTime_;//提醒时间
    protected String content_;//提醒语
    protected int fromSource_ = 0;//提醒来源
	protected String extra_ = "";//扩展字段
    /**
     * Both nested structs start non-null, so a new object packs 7 fields. packData only omits them
     * once they have been set to null.
     */
    protected RAttachment attachment_ = new RAttachment();//附件信息
    protected RFrequency rfrequency_ = new RFrequency();//频率
    protected boolean isVoiceRemind_ = false;//是否语音提醒


    public static ArrayList<String> names() {
        ArrayList<String> temp = new ArrayList<String>(8);
        temp.add("remindType");
        temp.add("remindTime");
        temp.add("content");
        temp.add("fromSource");
        temp.add("extra");
        temp.add("attachment");
        temp.add("rfrequency");
        temp.add("isVoiceRemind");
        return temp;
    }


    public RAttachment getAttachment() {
        return this.attachment_;
    }


    public String getContent() {
        return this.content_;
    }

    public String getExtra() {
        return this.extra_;
    }

    public int getFromSource() {
        return this.fromSource_;
    }


    public boolean getIsVoiceRemind() {
        return this.isVoiceRemind_;
    }


    public long getRemindTime() {
        return this.remindTime_;
    }


    public int getRemindType() {
        return this.remindType_;
    }


    public RFrequency getRfrequency() {
        return this.rfrequency_;
    }


    @Override
    public void packData(PackBuffer packbuffer) { 
        // trailing fields still at their default values are left out
        byte _FSize;
        // Example: after setRfrequency(null), setAttachment(null) and setExtra with a non-empty
        // string, the count goes 7, 6, 5 and stops at extra_. That writes remindType, remindTime,
        // content, fromSource and extra. Setting isVoiceRemind_ true always gives 8.
        if(this.isVoiceRemind_ == false) {
            _FSize = 7;
            if(rfrequency_==null) {
                _FSize--;
                if(attachment_==null) {
                    _FSize--;
                    if("".equals(extra_)) {
                        _FSize--;
                        if(this.fromSource_ == 0) {
                            _FSize--;
                        }
                    }
                }
            }
        } else {
            _FSize = 8;
        }
		
        packbuffer.writeHeader(_FSize);
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(remindType_);
        // remindTime_ is a long but goes out under tag 2, the same tag used for the int fields and
        // checked again in unpackData.
        packbuffer.writeHeader((byte)2);
        packbuffer.writeLong(remindTime_);
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(content_);
        
        if( _FSize == 3 ){
            return ;
        }
        packbuffer.writeHeader((byte)2);
        packbuffer.writeInt(fromSource_);
        
        if( _FSize == 4 ){
            return ;
        }
        packbuffer.writeHeader((byte)3);
        packbuffer.writeString(extra_);
        
        if( _FSize == 5 ){
            return ;
        }
        // Tag 6 precedes each nested struct, whose bytes come from that struct's own packData.
        packbuffer.writeHeader((byte)6);
        attachment_.packData(packbuffer);
        
        if( _FSize == 6 ){
            return ;
        }
        packbuffer.writeHeader((byte)6);
        rfrequency_.packData(packbuffer);
        
        if( _FSize == 7 ){
            return ;
        }
        packbuffer.writeHeader((byte)1);
        packbuffer.writeBoolean(isVoiceRemind_);
    }

    public void setAttachment(RAttachment paramattachment) {
        this.attachment_ = paramattachment;
    }


    public void setContent(String paramcontent) {
        this.content_ = paramcontent;
    }
	
	public void setExtra(String paramextra) {
        this.extra_ = paramextra;
    }

	public void setFromSource(int paramfromSource) {
		this.fromSource_ = paramfromSource;
	}
    
	public void setIsVoiceRemind(boolean paramisVoiceRemind) {
        this.isVoiceRemind_ = paramisVoiceRemind;
    }


    public void setRemindTime(long paramremindTime) {
        this.remindTime_ = paramremindTime;
    }


    public void setRemindType(int paramremindType) {
        this.remindType_ = paramremindType;
    }


    public void setRfrequency(RFrequency paramrfrequency) {
        this.rfrequency_ = paramrfrequency;
    }


    @Override
    public int size() {
        // This must repeat packData's count logic exactly, or size will differ from the bytes
        // written.
        byte _FSize;
        if(this.isVoiceRemind_ == false) {
            _FSize = 7;
            if(rfrequency_==null) {
                _FSize--;
                if(attachment_==null) {
                    _FSize--;
                    if("".equals(extra_)) {
                        _FSize--;
                        if(this.fromSource_ == 0) {
                            _FSize--;
                        }
                    }
                }
            }
        } else {
            _FSize = 8;
        }
		
		
        int _MSize = 0;
        _MSize += PackBuffer.intSize(remindType_);
        _MSize += PackBuffer.longSize(remindTime_);
        _MSize += PackBuffer.stringSize(content_);
        
        // The 4 added on each return is the count header plus the tags of the three mandatory
        // fields, which is why those fields add no tag byte here.
        if( _FSize == 3 ){
            return _MSize+4;
        }
        // From here each optional field adds 1 for its tag on top of its value size.
        _MSize += 1+PackBuffer.intSize(fromSource_);
        
        
        if( _FSize == 4 ){
            return _MSize+4;
        }
        _MSize += 1+PackBuffer.stringSize(extra_);	
        
        if( _FSize == 5 ){
            return _MSize+4;
        }
        _MSize += 1+attachment_.size();
        
        if( _FSize == 6 ){
            return _MSize+4;
        }
        _MSize += 1+rfrequency_.size();
        
        if( _FSize == 7 ){
            return _MSize+4;
        }
        // isVoiceRemind_ adds 2: one tag byte and one byte for the boolean.
        _MSize += 2;
        return _MSize+4;
    }


    @Override
    public void unpackData(PackBuffer packbuffer) throws PackException { 
        byte _FSize= packbuffer.readLength();
        // A count under 3 means a mandatory field is missing and fails with code 3. A tag mismatch
        // on any field fails with code 5.
        if(_FSize < 3){
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        //remindType
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.remindType_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //remindTime
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.remindTime_ = packbuffer.readLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        //content
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.content_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
		
		// Each optional field is guarded by the count. For example, a count of 5 reads fromSource_
		// and extra_, then returns with attachment_, rfrequency_ and isVoiceRemind_ left as they
		// were.
		if (_FSize < 4) {
            return ;
        }
		//fromSource_
		if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)2)) {
            this.fromSource_ = packbuffer.readInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 5) {
            return ;
        }
		//extra
		if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)3)) {
            this.extra_ = packbuffer.readString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 6) {
            return ;
        }
        //attachment
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)6)) {
            // Nested structs set to null are recreated before unpacking so there is an object to
            // read into.
            if( this.attachment_ == null ){
                this.attachment_ = new RAttachment();
            }
            this.attachment_.unpackData(packbuffer);
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 7) {
            return ;
        }
        //rfrequency
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)6)) {
            if( this.rfrequency_ == null ){
                this.rfrequency_ = new RFrequency();
            }
            this.rfrequency_.unpackData(packbuffer);
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (_FSize < 8) {
            return ;
        }
        //isVoiceRemind
        if(PackBuffer.typeMatch(packbuffer.peekHeader().type,(byte)1)) {
            this.isVoiceRemind_ = packbuffer.readBoolean();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // Counts above 8 are consumed field by field with skipField.
        for( int i=8; i<_FSize; i++ ){
            packbuffer.skipField();
        }
    }

}
