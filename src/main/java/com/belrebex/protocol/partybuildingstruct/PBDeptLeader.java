/*
 * Pairs a department id and name with a list of PBLeader entries and packs them in a fixed
 * three-field layout. packData always writes a count of 3, then the id with tag 2 and the name
 * with tag 3. The list follows as tag 4, an element tag byte 6, a length, and each leader's own
 * packed bytes in order. size() adds up the same pieces. unpackData requires at least three
 * fields, reads them in this order and hands each list element to PBLeader.unpackData.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PBDeptLeader implements Packable {
    protected long deptId_ = 0L;
    protected String deptName_ = "";
    protected ArrayList<PBLeader> leaders_;

    public PBDeptLeader() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(3);
        list.add("deptId");
        list.add("deptName");
        list.add("leaders");
        return list;
    }

    public long getDeptId() {
        return this.deptId_;
    }

    public String getDeptName() {
        return this.deptName_;
    }

    public ArrayList<PBLeader> getLeaders() {
        return this.leaders_;
    }

    @Override
    public void packData(PackBuffer buffer) {
        // Unlike the trimmed records, this one never drops trailing fields: the count is always 3.
        buffer.putByte((byte)3);
        buffer.putByte((byte)2);
        buffer.putLong(this.deptId_);
        buffer.putByte((byte)3);
        buffer.putString(this.deptName_);
        buffer.putByte((byte)4);
        buffer.putByte((byte)6);
        // A null list is written as a single zero byte in place of the length, and size() counts
        // one byte for it.
        if(this.leaders_ == null) {
            buffer.putByte((byte)0);
        } else {
            buffer.putInt(this.leaders_.size());

            for(int i = 0; i < this.leaders_.size(); ++i) {
                this.leaders_.get(i).packData(buffer);
            }
        }

    }

    public void setDeptId(long deptId) {
        this.deptId_ = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName_ = deptName;
    }

    public void setLeaders(ArrayList<PBLeader> leaders) {
        this.leaders_ = leaders;
    }

    @Override
    public int size() {
        // The 5 covers the count byte, the three field tags and the element tag byte.
        int size = PackBuffer.sizeLong(this.deptId_) + 5 + PackBuffer.sizeString(this.deptName_);
        if(this.leaders_ == null) {
            ++size;
        } else {
            size += PackBuffer.sizeInt(this.leaders_.size());

            for(int i = 0; i < this.leaders_.size(); ++i) {
                size += this.leaders_.get(i).size();
            }
        }

        return size;
    }

    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        byte fieldCount = buffer.getByte();
        int index = 3;
        if(fieldCount >= 3) {
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.deptId_ = buffer.getLong();
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            this.deptName_ = buffer.getString();
            if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            int leaderCount = buffer.getInt();
            // The length must lie between 0 and 10485760, or PackException code 3 is thrown. The
            // list is created only for a length above 0, so a zero length leaves leaders_ as it
            // was, which is null for a new object.
            if(leaderCount <= 10485760 && leaderCount >= 0) {
                if(leaderCount > 0) {
                    this.leaders_ = new ArrayList<PBLeader>(leaderCount);
                }

                for(int i = 0; i < leaderCount; ++i) {
                    PBLeader leader = new PBLeader();
                    leader.unpackData(buffer);
                    this.leaders_.add(leader);
                }
            } else {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
        } else {
            // A record with fewer than three fields is rejected with code 3 rather than left with
            // default fields.
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // skip fields added by newer protocol versions
        while(index < fieldCount) {
            buffer.skipField();
            ++index;
        }

    }
}
