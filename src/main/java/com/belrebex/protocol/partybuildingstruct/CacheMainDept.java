/*
 * Holds a cached first-level department as an id and a name and packs them with PackBuffer as a
 * count byte followed by the tagged fields. packData and size share the same trimming of trailing
 * defaults, and unpackData reads the fields back in the same order, skipping any extra fields.
 */
package com.belrebex.protocol.partybuildingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

/**
 * 用户一级部门缓存结构
 *
 */
public class CacheMainDept implements Packable {

    /**
     * 一级部门id
     */
    protected long id_;

    /**
     * 一级部门名称
     */
    protected java.lang.String name_;


    public CacheMainDept() {
        id_ = 0L;
        name_ = "";
    }


    /**
     * 获取所有字段名
     * @return 字段名列表
     */
    public static java.util.ArrayList<String> names(){
        java.util.ArrayList<String> list=new java.util.ArrayList<String>(2);
        list.add("id");
        list.add("name");
        return list;
    }


    /**
     * Writes count 0 when id is 0 and name is empty, 1 when only the name is empty, otherwise 2.
     * An id of 0 is still written when the name is set, because only defaults at the end are
     * dropped.
     */
    @Override
    public void packData(PackBuffer _os_) {
        // 末尾取默认值的字段不写入
        byte _count_=(byte)2;
        if ( "".equals(name_) ) {
            _count_-=1;
            if ( id_==0L ) {
                _count_-=1;
            }
        }
        _os_.putByte(_count_);
        if ( _count_==0 )
            return;
        _os_.putByte((byte)2);
        _os_.putLong(id_);
        if ( _count_==1 )
            return;
        _os_.putByte((byte)3);
        _os_.putString(name_);
    }


    /**
     * Reads up to two fields in order, with a tag check before each. A count above 2 skips the
     * extras, so a count of 4 skips two fields, and fields beyond the count keep their prior
     * values.
     */
    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte _c_=_os_.getByte();
        if ( _c_>0 ) {
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 2) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            id_=_os_.getLong();
            if ( _c_==1 )
                return;
            if ( !PackBuffer.matchType(_os_.getFieldInfo().type, (byte) 3) ) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            name_=_os_.getString();
        }
        // 跳过未知的多余字段
        for ( ; _c_>2; _c_-- )
            _os_.skipField();
    }


    /**
     * Mirrors packData's trimming: with id 7 and an empty name the result is 1 + 1 + sizeLong(7),
     * and with both fields default it is 1.
     */
    @Override
    public int size() {
        int _size_=1;
        byte _count_=(byte)2;
        if ( "".equals(name_) ) {
            _count_-=1;
            if ( id_==0L ) {
                _count_-=1;
            }
        }
        if ( _count_==0 )
            return _size_;
        _size_+=1+PackBuffer.sizeLong(id_);
        if ( _count_==1 )
            return _size_;
        _size_+=1+PackBuffer.sizeString(name_);
        return _size_;
    }


    /**
     * 获取 一级部门id
     *
     * @return long 一级部门id
     */
    public long getId() {
        return id_;
    }


    /**
     * 获取 一级部门名称
     *
     * @return String 一级部门名称
     */
    public java.lang.String getName() {
        return name_;
    }


    /**
     * 设置 一级部门id
     *
     * @param id_ 一级部门id
     */
    public void setId(long id_) {
        this.id_ = id_;
    }


    /**
     * 设置 一级部门名称
     *
     * @param name_ 一级部门名称
     */
    public void setName(java.lang.String name_) {
        this.name_ = name_;
    }

}
