/*
 * Holds one activity member's identity, registration state and sign-in state, and converts it to
 * and from a PackBuffer stream as a counted run of typed fields. packData and size apply the same
 * rule for dropping trailing fields, so size has to report exactly the bytes packData writes.
 * unpackData reads the fields back in the same order. Any fields the count leaves out keep their
 * current values.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//活动成员信息
public class ActivityMember implements Packable {
    protected String uid_;        //成员uid
    protected String userName_;  //成员用户名
    protected boolean isRegistered_ = false;//是否已报名
    protected long regTime_ = -1;//报名时间
    protected boolean isSignIn_ = false;//是否已经签到
    protected long signTime_ = -1;  //签到时间
    /**
     * Defaults to 1, which is the only value that lets packData leave fields out. Any other value
     * forces all seven fields to be written.
     */
    protected int source_ = 1;  //报名来源
    /**
     * Field names in wire order: each name's list position matches the order in which packData
     * writes that field.
     */
    public static ArrayList<String> names(){ArrayList<String> ms = new ArrayList<String>(7);ms.add("uid");ms.add("userName");ms.add("isRegistered");ms.add("regTime");ms.add("isSignIn");ms.add("signTime");ms.add("source");return ms; }
    public boolean getIsRegistered() {return isRegistered_;}
    public boolean getIsSignIn() {return isSignIn_;}
    public long getRegTime() {return regTime_;}
    public long getSignTime() {return signTime_;}
    public int getSource() {return source_;}
    public String getUid() {return uid_;}
    public String getUserName() {return userName_;}
    public void packData(PackBuffer sb) {
		byte flag = 0;
        // flag is the number of fields to write. With source_ at 1 it starts at 6. Then each
        // trailing field still at its default (-1 or false) lowers it by one, checked from
        // signTime_ backward and stopping at the first non-default. Example: registered with
        // regTime_ set but not signed in (isSignIn_ false, signTime_ -1) gives 6-2 = 4, so both
        // sign-in fields and source_ are left out.
        if(source_ == 1) {
            flag = (byte)6;
	        if(signTime_ == -1) { --flag; if(isSignIn_ == false) { --flag; if(regTime_ == -1) { --flag; if(isRegistered_ == false) --flag; } } }
        } else
            flag = 7;
        // The field count goes first, and unpackData reads it back as hn.
        sb.packByte(flag);
        // Each field is preceded by a type byte. unpackData checks these same codes: 3 before both
        // strings, 1 before the booleans, and 2 before the longs and the int.
        sb.packByte((byte)3);
        sb.packString(uid_);
        sb.packByte((byte)3);
        sb.packString(userName_);
		// uid_ and userName_ are always written, so the smallest count is 2, which is also the
		// minimum unpackData accepts.
		if(flag == 2) return;
		sb.packByte((byte)1);
	    sb.packBoolean(isRegistered_);
		if(flag == 3) return;
        sb.packByte((byte)2);
        sb.packLong(regTime_);
		if(flag == 4) return;
		sb.packByte((byte)1);
	    sb.packBoolean(isSignIn_);
		if(flag == 5) return;
        sb.packByte((byte)2);
        sb.packLong(signTime_);
		if(flag == 6) return;
        sb.packByte((byte)2);
        sb.packInt(source_);
    }
    public void setIsRegistered(boolean isRegistered_) { this.isRegistered_ = isRegistered_; }
    public void setIsSignIn(boolean isSignIn_) { this.isSignIn_ = isSignIn_; }
    public void setRegTime(long regTime_) { this.regTime_ = regTime_; }
    public void setSignTime(long signTime_) { this.signTime_ = signTime_; }
    public void setSource(int source_) { this.source_ = source_; }
    public void setUid(String uid_) { this.uid_ = uid_; }
    public void setUserName(String userName_) { this.userName_ = userName_; }
    /**
     * Recomputes flag exactly as packData does, and each early return matches one in packData, so
     * the two must change together.
     */
    public int size() {
        byte flag = 0;
        if(source_ == 1) {
            flag = (byte)6;
	        if(signTime_ == -1) { --flag; if(isSignIn_ == false) { --flag; if(regTime_ == -1) { --flag; if(isRegistered_ == false) --flag; } } }
        } else
            flag = 7;
        int ds = 0;
        // The 3 counts the field-count byte plus the type bytes of uid_ and userName_.
        ds += 3 + PackBuffer.stringSize(uid_);
        ds += PackBuffer.stringSize(userName_);
		if(flag == 2) return ds;
        // One type byte, plus one byte counted for the boolean value.
        ++ds;
	    ++ds;
		if(flag == 3) return ds;
        ++ds;
        ds += PackBuffer.longSize(regTime_);
		if(flag == 4) return ds;
        ++ds;
	    ++ds;
		if(flag == 5) return ds;
        ++ds;
        ds += PackBuffer.longSize(signTime_);
		if(flag == 6) return ds;
        ++ds;
        ds += PackBuffer.intSize(source_);
        return ds;
    }
	/**
	 * On a fresh object, fields beyond hn keep the defaults -1, false and 1. These are exactly the
	 * values packData trimmed, so a trimmed record reads back equal.
	 */
	public void unpackData(PackBuffer sb) throws PackException {
	    byte hn = sb.unpackByte();
		do {
		// With fewer than 2 fields, uid_ and userName_ cannot both be present, so the record is
		// rejected.
		if (hn < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = sb.unpackString();
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = sb.unpackString();
		if (hn < 3) break;
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    isRegistered_ = sb.unpackBoolean();
		if (hn < 4) break;
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        regTime_ = sb.unpackLong();
		if (hn < 5) break;
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    isSignIn_ = sb.unpackBoolean();
		if (hn < 6) break;
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        signTime_ = sb.unpackLong();
		if (hn < 7) break;
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        source_ = sb.unpackInt();
		// The do/while(true) only gives break a block to leave once the field count is used up.
		break;} while (true);
        // Skips fields beyond the seven known ones, so the buffer ends up past this record. When
        // hn is 7 or less the count drops to zero or below and nothing is skipped.
        hn -= 7; while (hn-- > 0) sb.skipField();
    }
}
