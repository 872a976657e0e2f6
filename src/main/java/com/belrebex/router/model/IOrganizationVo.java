/*
 * Declares the accessors of an organization record: id, name, pinyin, avatar, parent, type, and
 * the share and auth flags. It extends Serializable, so an implementation must hold only
 * serializable state to be serialized.
 */
package com.belrebex.router.model;

import java.io.Serializable;

public interface IOrganizationVo extends Serializable {
    String getAvatar();

    long getId();

    String getName();

    long getParentOrgId();

    String getPinyin();

    int getOrgType();

    boolean isShare() ;

    int getUserType() ;

    void setUserType(int userType) ;

    boolean isAuth() ;

    void setName(String name) ;

    void setId(long id) ;

    void setPinyin(String pinyin) ;

    void setAvatar(String avatar) ;


    void setShare(boolean share);

    void setAuth(boolean auth);
}
