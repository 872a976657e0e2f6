/*
 * Packs and unpacks one deal record in a PackBuffer stream. The record is a field-count byte, then
 * each field as a type tag byte followed by its value, in the order names() lists. packData writes
 * this layout, size() works out its exact byte length term by term, and unpackData reads it back,
 * checking each tag with matchType before reading the value. The attachment list is a count
 * followed by each SigAttachment's own nested encoding. Fields are identified only by position, so
 * names(), packData, size() and unpackData must change together.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//交易信息
public class AddOrgDealInfo implements Packable {

    protected long orgId_;
    //组织机构名字
    protected String orgName_;
    protected String dealerName_;
    protected long price_;
    protected int count_;
    protected String remark_;
    protected ArrayList<SigAttachment> attachment_;

    /**
     * The list's length, seven, is both the field count packData writes and the minimum unpackData
     * accepts; its order is the wire order.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("orgId");
        ret.add("orgName");
        ret.add("dealerName");
        ret.add("price");
        ret.add("count");
        ret.add("remark");
        ret.add("attachment");
        return ret;
    }//end of names

    public ArrayList<SigAttachment> getAttachment() {
        return attachment_;
    }

    public int getCount() {
        return count_;
    }

    public String getDealerName() {
        return dealerName_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public String getOrgName() {
        return orgName_;
    }

    public long getPrice() {
        return price_;
    }

    public String getRemark() {
        return remark_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // The count byte comes from names(), so it matches the seven fields written below.
        packBuffer.putByte((byte) names().size());
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(orgName_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(dealerName_);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(price_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(count_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(remark_);
        // The list takes two tag bytes here, which size() counts as its fixed 2 before the element
        // count.
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 6);
        // A null list is written as a single zero byte instead of an int count, and size() mirrors
        // this by adding 1.
        if (attachment_ == null) {
            packBuffer.putByte((byte) 0);
        } else {
            packBuffer.putInt(attachment_.size());
            for (int i = 0; i < attachment_.size(); i++) {
                attachment_.get(i).packData(packBuffer);
            }
        }
    }

    public void setAttachment(ArrayList<SigAttachment> attachment) {
        this.attachment_ = attachment;
    }

    public void setCount(int count) {
        this.count_ = count;
    }

    public void setDealerName(String dealerName) {
        this.dealerName_ = dealerName;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public void setPrice(long price) {
        this.price_ = price;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
    }

    @Override
    public int size() {
        // Starts at 1 for the field-count byte. Each field then adds one tag byte plus the size
        // PackBuffer reports for its value, so the total must equal what packData writes.
        int totalSize = 1;
        totalSize += PackBuffer.longSize(orgId_) + 1;
        totalSize += 1 + PackBuffer.stringSize(orgName_);
        totalSize += 1 + PackBuffer.stringSize(dealerName_);
        totalSize += PackBuffer.longSize(price_) + 1;
        totalSize += PackBuffer.intSize(count_) + 1;
        totalSize += 1 + PackBuffer.stringSize(remark_);
        totalSize += 2;
        if (attachment_ == null) {
            totalSize += 1;
        } else {
            totalSize += PackBuffer.intSize(attachment_.size());
            for (int i = 0; i < attachment_.size(); i++) {
                totalSize += attachment_.get(i).size();

            }
        }
        return totalSize;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        // A record with fewer fields than names() lists is rejected. A larger count is accepted,
        // and the extra trailing fields are skipped at the end.
        byte mapSize = packBuffer.getByte();
        if (mapSize < names().size()) {
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else
            orgId_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else
            orgName_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else
            dealerName_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else
            price_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else
            count_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else
            remark_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        else {
            // Counts above 10485760 or below zero are rejected before anything is allocated. A
            // count of zero leaves attachment_ as it was, so it stays null on a fresh object. A
            // positive count replaces it with a new list and decodes each element in turn.
            int i, size = packBuffer.getInt();
            if ((size > 10485760) || size < 0) {
                throw (new PackException(3, "PACK_LENGTH_ERROR"));
            } else if (size > 0)
                attachment_ = new ArrayList<SigAttachment>(size);
            for (i = 0; i < size; i++) {
                SigAttachment attachment = new SigAttachment();
                attachment.unpackData(packBuffer);
                attachment_.add(attachment);
            }
        }
        // skip fields added by newer protocol versions
        for (int i = names().size(); i < mapSize; i++) {
            // With a field count of 9, for example, this calls skipField twice, leaving the buffer
            // just past the record.
            packBuffer.skipField();
        }
    }

}
