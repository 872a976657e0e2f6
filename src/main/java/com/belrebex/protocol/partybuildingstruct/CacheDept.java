/*
 * Holds a cached department record of eight fields and packs it with PackBuffer as a count byte
 * followed by that many tagged fields in a fixed order. packData and size run the same trimming of
 * trailing default fields, so the computed size matches the bytes written. unpackData reads the
 * fields back in the same order, stops after the count, and skips any extra fields beyond the
 * eight it knows. Values are set through setters or unpackData and read through getters.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * 部门缓存结构
 *
 */
public class CacheDept implements Packable {

    /**
     * 党组织id
     */
    protected long deptId_;

    /**
     * 父部门id
     */
    protected long parentId_;

    /**
     * 部门组织id
     */
    protected long orgId_;

    /**
     * 党组织名称
     */
    protected java.lang.String deptName_;

    /**
     * 父组织ids
     */
    protected java.lang.String parentIds_;

    /**
     * 类型
     */
    protected int type_;

    /**
     * 人数
     */
    protected int userCount_;

    /**
     * 是否有下属部门
     */
    protected int hasChildDept_;


    /**
     * Every field starts at the value the trimming tests treat as default, so a fresh instance
     * packs to a single count byte of zero.
     */
    public CacheDept() {
        deptId_ = 0L;
        parentId_ = 0L;
        orgId_ = 0L;
        deptName_ = "";
        parentIds_ = "";
        type_ = 0;
        userCount_ = 0;
        hasChildDept_ = 0;
    }


    /**
     * 获取所有字段名
     * @return 字段名列表
     */
    public static java.util.ArrayList<String> names(){
        // The names are listed in the same order that packData writes and unpackData reads the
        // fields, so a new field has to be added at the same position in all three.
        java.util.ArrayList<String> list=new java.util.ArrayList<String>(8);
        list.add("deptId");
        list.add("parentId");
        list.add("orgId");
        list.add("deptName");
        list.add("parentIds");
        list.add("type");
        list.add("userCount");
        list.add("hasChildDept");
        return list;
    }


    /**
     * Writes the count, then for each of the first count fields a tag byte and the value; in this
     * class tag 2 comes before every long and int and tag 3 before every string, and unpackData
     * checks the same tags.
     */
    @Override
    public void packData(PackBuffer _os_) {
        // 末尾取默认值的字段不写入
        byte _count_=(byte)8;
        // Only a run of default fields at the end is dropped: each test sits inside the previous
        // one, so counting stops at the last non-default field. Example: deptId 5, deptName "x"
        // and all else default gives 8 - 4 = 4, so deptId, parentId 0, orgId 0 and deptName are
        // written.
        if ( hasChildDept_==0) {
            _count_-=1;
            if ( userCount_==0) {
                _count_-=1;
                if ( type_==0) {
                    _count_-=1;
                    if ( "".equals(parentIds_) ) {
                        _count_-=1;
                        if ( "".equals(deptName_) ) {
                            _count_-=1;
                            if ( orgId_==0L ) {
                                _count_-=1;
                                if ( parentId_==0L ) {
                                    _count_-=1;
                                    if ( deptId_==0L ) {
                                        _count_-=1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The count goes first so the reader knows how many fields follow; a count of zero ends
        // the record after this one byte.
        _os_.putByte(_count_);
        if ( _count_==0 )
            return;
        _os_.putByte((byte)2);
        _os_.putLong(deptId_);
        // Each early return after field n matches count n, so exactly count fields follow the
        // count byte.
        if ( _count_==1 )
            return;
        _os_.putByte((byte)2);
        _os_.putLong(parentId_);
        if ( _count_==2 )
            return;
        _os_.putByte((byte)2);
        _os_.putLong(orgId_);
        if ( _count_==3 )
            return;
        _os_.putByte((byte)3);
        _os_.putString(deptName_);
        if ( _count_==4 )
            return;
        _os_.putByte((byte)3);
        _os_.putString(parentIds_);
        if ( _count_==5 )
            return;
        _os_.putByte((byte)2);
        _os_.putInt(type_);
        if ( _count_==6 )
            return;
        _os_.putByte((byte)2);
        _os_.putInt(userCount_);
        if ( _count_==7 )
            return;
        _os_.putByte((byte)2);
        _os_.putInt(hasChildDept_);
    }


    /**
     * Reads the count, then that many fields in pack order, checking each tag before its value and
     * throwing PackException on a mismatch. Fields past the count keep whatever value the instance
     * already held, so only a fresh instance leaves them at their defaults.
     */
    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte _c_=_os_.getByte();
        // A count of zero or less reads no fields, and the skip loop below then does nothing, so
        // the record stays unchanged.
        if ( _c_>0 ) {
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            deptId_=_os_.getLong();
            if ( _c_==1 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            parentId_=_os_.getLong();
            if ( _c_==2 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            orgId_=_os_.getLong();
            if ( _c_==3 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 3) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            deptName_=_os_.getString();
            if ( _c_==4 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 3) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            parentIds_=_os_.getString();
            if ( _c_==5 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            type_=_os_.getInt();
            if ( _c_==6 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            userCount_=_os_.getInt();
            if ( _c_==7 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Reaching the loop below with a count above 8 means the sender wrote more fields than
            // this class knows; it skips count - 8 of them, so a count of 10 skips two.
            hasChildDept_=_os_.getInt();
        }
        // 跳过未知的多余字段
        for ( ; _c_>8; _c_-- )
            _os_.skipField();
    }


    /**
     * Returns the number of bytes packData would write: 1 for the count byte, then for each
     * written field one tag byte plus the value's size. It repeats packData's trimming so the two
     * agree, and the two methods have to change together.
     */
    @Override
    public int size() {
        int _size_=1;
        byte _count_=(byte)8;
        if ( hasChildDept_==0) {
            _count_-=1;
            if ( userCount_==0) {
                _count_-=1;
                if ( type_==0) {
                    _count_-=1;
                    if ( "".equals(parentIds_) ) {
                        _count_-=1;
                        if ( "".equals(deptName_) ) {
                            _count_-=1;
                            if ( orgId_==0L ) {
                                _count_-=1;
                                if ( parentId_==0L ) {
                                    _count_-=1;
                                    if ( deptId_==0L ) {
                                        _count_-=1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With every field default the size is just the count byte, 1, which matches the single
        // byte packData writes.
        if ( _count_==0 )
            return _size_;
        _size_+=1+PackBuffer.sizeLong(deptId_);
        if ( _count_==1 )
            return _size_;
        _size_+=1+PackBuffer.sizeLong(parentId_);
        if ( _count_==2 )
            return _size_;
        _size_+=1+PackBuffer.sizeLong(orgId_);
        if ( _count_==3 )
            return _size_;
        _size_+=1+PackBuffer.sizeString(deptName_);
        if ( _count_==4 )
            return _size_;
        _size_+=1+PackBuffer.sizeString(parentIds_);
        if ( _count_==5 )
            return _size_;
        _size_+=1+PackBuffer.sizeInt(type_);
        if ( _count_==6 )
            return _size_;
        _size_+=1+PackBuffer.sizeInt(userCount_);
        if ( _count_==7 )
            return _size_;
        _size_+=1+PackBuffer.sizeInt(hasChildDept_);
        return _size_;
    }


    /**
     * 获取 党组织id
     *
     * @return long 党组织id
     */
    public long getDeptId() {
        return deptId_;
    }


    /**
     * 获取 党组织名称
     *
     * @return String 党组织名称
     */
    public java.lang.String getDeptName() {
        return deptName_;
    }


    /**
     * 获取 是否有下属部门
     *
     * @return int 是否有下属部门
     */
    public int getHasChildDept() {
        return hasChildDept_;
    }


    /**
     * 获取 部门组织id
     *
     * @return long 部门组织id
     */
    public long getOrgId() {
        return orgId_;
    }


    /**
     * 获取 父部门id
     *
     * @return long 父部门id
     */
    public long getParentId() {
        return parentId_;
    }


    /**
     * 获取 父组织ids
     *
     * @return String 父组织ids
     */
    public java.lang.String getParentIds() {
        return parentIds_;
    }


    /**
     * 获取 类型
     *
     * @return int 类型
     */
    public int getType() {
        return type_;
    }


    /**
     * 获取 人数
     *
     * @return int 人数
     */
    public int getUserCount() {
        return userCount_;
    }


    /**
     * 设置 党组织id
     *
     * @param deptId_ 党组织id
     */
    public void setDeptId(long deptId_) {
        // A non-zero id with every other field default packs as count 1 followed by one tagged
        // long.
        this.deptId_ = deptId_;
    }


    /**
     * 设置 党组织名称
     *
     * @param deptName_ 党组织名称
     */
    public void setDeptName(java.lang.String deptName_) {
        this.deptName_ = deptName_;
    }


    /**
     * 设置 是否有下属部门
     *
     * @param hasChildDept_ 是否有下属部门
     */
    public void setHasChildDept(int hasChildDept_) {
        // Any non-zero value here is non-default for the trimming, so it alone forces all eight
        // fields to be written.
        this.hasChildDept_ = hasChildDept_;
    }


    /**
     * 设置 部门组织id
     *
     * @param orgId_ 部门组织id
     */
    public void setOrgId(long orgId_) {
        this.orgId_ = orgId_;
    }


    /**
     * 设置 父部门id
     *
     * @param parentId_ 父部门id
     */
    public void setParentId(long parentId_) {
        this.parentId_ = parentId_;
    }


    /**
     * 设置 父组织ids
     *
     * @param parentIds_ 父组织ids
     */
    public void setParentIds(java.lang.String parentIds_) {
        this.parentIds_ = parentIds_;
    }


    /**
     * 设置 类型
     *
     * @param type_ 类型
     */
    public void setType(int type_) {
        this.type_ = type_;
    }


    /**
     * 设置 人数
     *
     * @param userCount_ 人数
     */
    public void setUserCount(int userCount_) {
        this.userCount_ = userCount_;
    }

}
