/*
 * Declares the two-way conversion between UserHVo and UserVo. Mappers.getMapper supplies
 * ContactsMapperImpl from this package as INSTANCE.
 */
package com.belrebex.qoffice.biz.contacts.model;

import org.mapstruct.factory.Mappers;

public abstract class ContactsMapper {

    public static ContactsMapper INSTANCE = Mappers.getMapper(ContactsMapper.class);

    public abstract UserVo h5ToNative(UserHVo vo);

    public abstract UserHVo nativeToH5(UserVo vo);
}
