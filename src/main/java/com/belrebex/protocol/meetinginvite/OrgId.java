package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Two longs, uid then orgId, are always packed. Neither is dropped when zero, unlike the
 * optional-field records in this package.
 */
public class OrgId implements Packable {

    protected long orgId_;
    protected long uid_;


    /* (non-Javadoc)
    * @Title: names
    * @Description: 获得所有成员的名称
            * @return 成员的名称集合
    * @see java.util.ArrayList<String>
            */
    public static ArrayList<String> names() {

        ArrayList<String> _names = new ArrayList<String>(2);
        _names.add("uid");
        _names.add("org_id");

        return _names;

    }


    /* (non-Javadoc)
    * @Title: getOrgId
    * @Description: 获得域id
            * @return 域id
    * @see long
            */
    public long getOrgId() {
        return orgId_;
    }

    /* (non-Javadoc)
    * @Title: getUid
    * @Description: 获得用户id
            * @return 用户id
    * @see long
            */
    public long getUid() {
        return uid_;
    }

    /* (non-Javadoc)
    * @Title: packData
    * @Description: 打包数据
    */
    @Override
    public void packData(PackBuffer _packBuffer) {
        // The first byte is the field count, 2, written through writeType like the type tags. Each
        // long then follows its own tag 2. Wire order is uid before orgId, as in names(), not the
        // declaration order.
        _packBuffer.writeType((byte) 2);
        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(uid_);
        _packBuffer.writeType((byte) 2);
        _packBuffer.writeLong(orgId_);
    }

    /* (non-Javadoc)
    * @Title: setOrgId
    * @Description: 设置域id
            * @param orgId 域id
    * @see long
            */
    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    /* (non-Javadoc)
    * @Title: setUid
    * @Description: 设置用户id
            * @param uid 用户id
    * @see long
            */
    public void setUid(long uid) {
        uid_ = uid;
    }

    /* (non-Javadoc)
    * @Title: size
    * @Description: 获得数据的大小
            * @return 数据的大小
    * @see int
            */
    @Override
    public int size() {

        // The 3 is one count byte plus one type byte for each of the two longs.
        return PackBuffer.sizeOfLong(uid_) + 3 + PackBuffer.sizeOfLong(orgId_);
    }

    /* (non-Javadoc)
    * @Title: unpackData
    * @Description: 解包数据
            * @param _packBuffer
            * @throws PackException
            */
    @Override
    public void unpackData(PackBuffer _packBuffer) throws PackException {
        byte memberNum;
        memberNum = _packBuffer.readFieldCount();
        // A record with fewer than two fields is rejected. Any fields past the second are skipped
        // at the end, so longer records still read.
        if (memberNum < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        uid_ = _packBuffer.readLong();

        if (PackBuffer.checkType(_packBuffer.peekHeader().type, (byte) 2) == false) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        orgId_ = _packBuffer.readLong();

        int i = 2;
        while (i < memberNum) {
            _packBuffer.skipField();
            i++;
        }
    }
}
