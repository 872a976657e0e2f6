/*
 * Declares a MapStruct mapper that converts a USInfo protocol object into a UserStatusVO view
 * object.
 */
package com.belrebex.qoffice.userstatus.model;

import com.belrebex.protocol.userstatus.USInfo;

import org.mapstruct.factory.Mappers;

public interface UserStatusMapper {
    UserStatusMapper INSTANCE = Mappers.getMapper(UserStatusMapper.class);

    UserStatusVO boToVo(USInfo uParam);
}
