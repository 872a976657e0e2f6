/*
 * Holds a cached organisation as an id and a name and packs them with PackBuffer as a count byte
 * followed by the tagged fields. packData and size share the same trimming of trailing defaults,
 * and unpackData reads the fields back in the same order, skipping any extra fields.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * 组织缓存结构
 *
 */
public class CacheOrg implements Packable {

    /**
     * 组织id
     */
    protected long orgId_;

    /**
     * 组织名称
     */
    protected java.lang.String orgName_;


    public CacheOrg() {
        orgId_ = 0L;
        orgName_ = "";
    }


    /**
     * 获取所有字段名
     * @return 字段名列表
     */
    public static java.util.ArrayList<String> names(){
        java.util.ArrayList<String> list=new java.util.ArrayList<String>(2);
        list.add("orgId");
        list.add("orgName");
        return list;
    }


    /**
     * Writes count 0 when orgId is 0 and orgName is empty, 1 when only the name is empty,
     * otherwise 2. An orgId of 0 is still written when the name is set, because only defaults at
     * the end are dropped.
     */
    @Override
    public void packData(PackBuffer _os_) {
        // 末尾取默认值的字段不写入
        byte _count_=(byte)2;
        if ( "".equals(orgName_) ) {
            _count_-=1;
            if ( orgId_==0L ) {
                _count_-=1;
            }
        }
        _os_.putByte(_count_);
        if ( _count_==0 )
            return;
        _os_.putByte((byte)2);
        _os_.putLong(orgId_);
        if ( _count_==1 )
            return;
        _os_.putByte((byte)3);
        _os_.putString(orgName_);
    }


    /**
     * Reads up to two fields in order, with a tag check before each that throws PackException on a
     * mismatch. A count above 2 skips the extras, so a count of 3 skips one, and fields beyond the
     * count keep their prior values.
     */
    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte _c_=_os_.getByte();
        if ( _c_>0 ) {
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            orgId_=_os_.getLong();
            if ( _c_==1 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 3) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            orgName_=_os_.getString();
        }
        // 跳过未知的多余字段
        for ( ; _c_>2; _c_-- )
            _os_.skipField();
    }


    /**
     * Mirrors packData's trimming: with orgId 9 and an empty name the result is 1 + 1 +
     * sizeLong(9), and with both fields default it is 1.
     */
    @Override
    public int size() {
        int _size_=1;
        byte _count_=(byte)2;
        if ( "".equals(orgName_) ) {
            _count_-=1;
            if ( orgId_==0L ) {
                _count_-=1;
            }
        }
        if ( _count_==0 )
            return _size_;
        _size_+=1+PackBuffer.sizeLong(orgId_);
        if ( _count_==1 )
            return _size_;
        _size_+=1+PackBuffer.sizeString(orgName_);
        return _size_;
    }


    /**
     * 获取 组织id
     *
     * @return long 组织id
     */
    public long getOrgId() {
        return orgId_;
    }


    /**
     * 获取 组织名称
     *
     * @return String 组织名称
     */
    public java.lang.String getOrgName() {
        return orgName_;
    }


    /**
     * 设置 组织id
     *
     * @param orgId_ 组织id
     */
    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }


    /**
     * 设置 组织名称
     *
     * @param orgName_ 组织名称
     */
    public void setOrgName(java.lang.String orgName_) {
        this.orgName_ = orgName_;
    }

}
