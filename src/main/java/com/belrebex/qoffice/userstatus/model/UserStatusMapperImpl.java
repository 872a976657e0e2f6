/*
 * Copies a server USInfo into a new UserStatusVO field by field: uid, status, description, and the
 * begin and end times.
 */
package com.belrebex.qoffice.userstatus.model;

import com.belrebex.protocol.userstatus.USInfo;

public class UserStatusMapperImpl implements UserStatusMapper {

    @Override
    public UserStatusVO boToVo(USInfo uParam) {
        // A null USInfo maps to null rather than to an empty UserStatusVO.
        if ( uParam == null ) {
            return null;
        }

        UserStatusVO userStatusVO = new UserStatusVO();

        userStatusVO.setUid( uParam.getUid() );
        userStatusVO.setStatus( uParam.getStatus() );
        userStatusVO.setDesc( uParam.getDesc() );
        userStatusVO.setBeginTime( uParam.getBeginTime() );
        userStatusVO.setEndTime( uParam.getEndTime() );

        return userStatusVO;
    }
}
