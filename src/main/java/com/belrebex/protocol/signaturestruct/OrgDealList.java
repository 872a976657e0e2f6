/*
 * Wraps an AddOrgDealInfo together with an id, an operator name and an operation time. The whole
 * record is packed into a PackBuffer, with the nested record written inline after its own tag.
 * packData and size() walk the four fields in names() order and hand the nested part to
 * orgDealInfo_. unpackData reverses the process, decoding the nested record through its own
 * unpackData.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//交易历史信息
public class OrgDealList implements Packable {

    protected long id_;
    protected AddOrgDealInfo orgDealInfo_;
    protected String operName_;
    protected long operTime_;

    /**
     * The nested record is created up front because packData and size() call it without a null
     * check; setting it to null afterwards makes both throw a NullPointerException.
     */
    public OrgDealList() {
        orgDealInfo_ = new AddOrgDealInfo();
    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(4);
        ret.add("id");
        ret.add("orgDealInfo");
        ret.add("operName");
        ret.add("operTime");
        return ret;
    }//end of names

    public long getId() {
        return id_;
    }

    public String getOperName() {
        return operName_;
    }

    public long getOperTime() {
        return operTime_;
    }

    public AddOrgDealInfo getOrgDealInfo() {
        return orgDealInfo_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        packBuffer.putByte((byte) names().size());
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(this.id_);
        // The nested record follows a single tag byte and then carries its own field count and
        // fields, so its length is whatever orgDealInfo_.size() reports.
        packBuffer.putByte((byte) 6);
        orgDealInfo_.packData(packBuffer);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(this.operName_);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(this.operTime_);
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public void setOperName(String operName) {
        this.operName_ = operName;
    }

    public void setOperTime(long operTime) {
        this.operTime_ = operTime;
    }

    public void setOrgDealInfo(AddOrgDealInfo orgDealInfo) {
        this.orgDealInfo_ = orgDealInfo;
    }

    @Override
    public int size() {
        int i = 1 + 1 + PackBuffer.longSize(this.id_);
        // One tag byte plus the nested record's full size, which already includes its own count
        // byte.
        i += 1 + this.orgDealInfo_.size();
        i += 1 + PackBuffer.stringSize(this.operName_);
        return i + 1 + PackBuffer.longSize(this.operTime_);
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i = packBuffer.getByte();
        if (i < names().size()) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = packBuffer.getLong();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A null nested record is recreated before decoding, so unpacking still works after
        // setOrgDealInfo(null).
        if (this.orgDealInfo_ == null) {
            this.orgDealInfo_ = new AddOrgDealInfo();
        }
        this.orgDealInfo_.unpackData(packBuffer);
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operName_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.operTime_ = packBuffer.getLong();
        // Fields past the four known ones are skipped, so the buffer ends up just after this
        // record.
        for (int j = names().size(); ; j++) {
            if (j >= i) {
                return;
            }

            packBuffer.skipField();
        }
    }

}
