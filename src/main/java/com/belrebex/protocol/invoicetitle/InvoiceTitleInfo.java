/*
 * Holds one invoice title record of eleven fields and implements Packable, so the client can size,
 * write and read it inside requests and replies. packData and size must agree byte for byte,
 * because callers allocate exactly size() bytes before packing. Both methods compute the same
 * count of fields to emit: the first seven are always written, and the four trailing optional
 * fields are dropped from the end while they still hold their defaults. unpackData reads the seven
 * required fields, then as many optional ones as the field count covers, and skips any beyond
 * eleven.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class InvoiceTitleInfo implements Packable
{
    protected String orgName_;
    protected String taxNumber_;
    protected String address_;
    protected String mobile_;
    protected String bankName_;
    protected String bankAccount_;
    protected boolean isPersonal_;
    /**
     * These defaults match the checks in packData, so a fresh instance that only has its first
     * seven fields set packs just those seven.
     */
    protected long titleId_ = 0L;
    protected String uid_ = "";
    /**
     * A null value counts as absent: when comment is also empty, packData stops before this field.
     */
    protected byte[] rqCode_;
    protected String comment_ = "";


    public String getAddress()
    {
        return address_;
    }

    public String getBankAccount()
    {
        return bankAccount_;
    }

    public String getBankName()
    {
        return bankName_;
    }

    public String getComment()
    {
        return comment_;
    }

    public boolean getIsPersonal()
    {
        return isPersonal_;
    }

    public String getMobile()
    {
        return mobile_;
    }

    public String getOrgName()
    {
        return orgName_;
    }

    public byte[] getRqCode()
    {
        return rqCode_;
    }

    public String getTaxNumber()
    {
        return taxNumber_;
    }

    public long getTitleId()
    {
        return titleId_;
    }

    public String getUid()
    {
        return uid_;
    }

    public void setAddress(String address)
    {
        address_ = address;
    }

    public void setBankAccount(String bankAccount)
    {
        bankAccount_ = bankAccount;
    }

    public void setBankName(String bankName)
    {
        bankName_ = bankName;
    }

    public void setComment(String comment)
    {
        comment_ = comment;
    }

    public void setIsPersonal(boolean isPersonal)
    {
        isPersonal_ = isPersonal;
    }

    public void setMobile(String mobile)
    {
        mobile_ = mobile;
    }

    public void setOrgName(String orgName)
    {
        orgName_ = orgName;
    }

    public void setRqCode(byte[] rqCode)
    {
        rqCode_ = rqCode;
    }

    public void setTaxNumber(String taxNumber)
    {
        taxNumber_ = taxNumber;
    }

    public void setTitleId(long titleId)
    {
        titleId_ = titleId;
    }

    public void setUid(String uid)
    {
        uid_ = uid;
    }

    @Override
    public void packData(PackBuffer pb)
    {
        // lastIdx is the number of fields written. Example: comment "", rqCode null and uid "ab"
        // give 10 minus 1, which is 9, so titleId and uid are written but rqCode and comment are
        // not. A non-empty comment forces all 11 fields to be written.
        byte lastIdx;
        if ("".equals(comment_)) {
            lastIdx = 10;

            // Each inner check runs only when every later field is at its default, so an earlier
            // default field is still written whenever a later one is set.
            if (rqCode_ == null) {
                lastIdx -= 1;
                if ("".equals(uid_)) {
                    lastIdx -= 1;
                    if (titleId_ == 0L)
                        lastIdx -= 1;
                }
            }
        } else {
            lastIdx = 11;
        }

        // The count byte comes first; each field after it is a tag byte followed by its value.
        pb.writeByte((byte)lastIdx); 
        pb.writeByte((byte)3);
        pb.writeString(orgName_);
        pb.writeByte((byte)3);
        pb.writeString(taxNumber_);
        pb.writeByte((byte)3);
        pb.writeString(address_);
        pb.writeByte((byte)3);
        pb.writeString(mobile_);
        pb.writeByte((byte)3);
        pb.writeString(bankName_);
        pb.writeByte((byte)3);
        pb.writeString(bankAccount_);
        pb.writeByte((byte)1);
        pb.writeBoolean(isPersonal_);

        // The nesting mirrors the count: each level writes one more optional field and continues
        // only if the count reaches past it.
        if (lastIdx != 7) {
            pb.writeByte((byte)2);
            pb.writeLong(titleId_);

            if (lastIdx != 8) {
                pb.writeByte((byte)3);
                pb.writeString(uid_);

                if (lastIdx != 9) {
                    pb.writeByte((byte)8);
                    pb.writeBytes(rqCode_);

                    if (lastIdx != 10) {
                        pb.writeByte((byte)3);
                        pb.writeString(comment_);
                    }
                }
            }
        }

    }

    /**
     * Must reproduce packData's count logic exactly. The result is 1 count byte plus, for each
     * written field, its value size plus 1 tag byte.
     */
    @Override
    public int size()
    {
        int ret = 1;

        byte lastIdx;
        if ("".equals(comment_)) {
            lastIdx = 10;

            if (rqCode_ == null) {
                lastIdx -= 1;
                if ("".equals(uid_)) {
                    lastIdx -= 1;
                    if (titleId_ == 0L)
                        lastIdx -= 1;
                }
            }
        } else {
            lastIdx = 11;
        }

        ret += PackBuffer.sizeOfString(orgName_) + 1;
        ret += PackBuffer.sizeOfString(taxNumber_) + 1;
        ret += PackBuffer.sizeOfString(address_) + 1;
        ret += PackBuffer.sizeOfString(mobile_) + 1;
        ret += PackBuffer.sizeOfString(bankName_) + 1;
        ret += PackBuffer.sizeOfString(bankAccount_) + 1;
        // The boolean field is counted as 2 bytes: its tag plus one value byte.
        ret += 2;

        if (lastIdx != 7) {
            ret += PackBuffer.sizeOfLong(titleId_) + 1;

            if (lastIdx != 8) {
                ret += PackBuffer.sizeOfString(uid_) + 1;

                if (lastIdx != 9) {
                    ret += PackBuffer.sizeOfBytes(rqCode_) + 1;

                    if (lastIdx != 10) {
                        ret += PackBuffer.sizeOfString(comment_) + 1;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Expects the buffer to be positioned at the struct's field count. Fields are matched by
     * position and tag, not by name.
     */
    @Override
    public void unpackData(PackBuffer pb) throws PackException
    {
        // The value returned by remaining() serves as the struct's field count; fewer than seven
        // means a required field is missing.
        byte fcount = pb.remaining();
        if (fcount < 7)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        String orgName = pb.readString();
        orgName_ = orgName;

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        String taxNumber = pb.readString();
        taxNumber_ = taxNumber;

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        String address = pb.readString();
        address_ = address;

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        String mobile = pb.readString();
        mobile_ = mobile;

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        String bankName = pb.readString();
        bankName_ = bankName;

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        String bankAccount = pb.readString();
        bankAccount_ = bankAccount;

        if (!PackBuffer.checkType(pb.peekTag().type, (byte)1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        boolean isPersonal = pb.readBoolean();
        isPersonal_ = isPersonal;
        // The number of fields this class understands; the loop at the end starts counting from
        // here.
        byte i = 11;

        // Optional fields outside the count keep their current values, which on a new instance are
        // the field defaults.
        if (fcount >= 8) {
            if (!PackBuffer.checkType(pb.peekTag().type, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            long titleId = pb.readLong();
            titleId_ = titleId;

            if (fcount >= 9) {
                if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                String uid = pb.readString();
                uid_ = uid;

                if (fcount >= 10) {
                    if (!PackBuffer.checkType(pb.peekTag().type, (byte)8))
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    byte[] rqCode = pb.readBytes();
                    rqCode_ = rqCode;

                    if (fcount >= 11) {
                        if (!PackBuffer.checkType(pb.peekTag().type, (byte)3))
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        String comment = pb.readString();
                        comment_ = comment;

                    }
                }
            }
        }


        // Runs only when fcount exceeds 11; the extra fields are skipped so that reading continues
        // after them.
        while(i < fcount) {
            pb.skipField();
            i++;
        }
    }

    /**
     * Returns the field names in wire order, 11 entries, matching the sequence in packData and
     * unpackData.
     */
    public static ArrayList<String> names()
    {
        ArrayList<String> ret = new ArrayList<String>(11);
        ret.add("orgName");
        ret.add("taxNumber");
        ret.add("address");
        ret.add("mobile");
        ret.add("bankName");
        ret.add("bankAccount");
        ret.add("isPersonal");
        ret.add("titleId");
        ret.add("uid");
        ret.add("rqCode");
        ret.add("comment");
        return ret;
    }
}
