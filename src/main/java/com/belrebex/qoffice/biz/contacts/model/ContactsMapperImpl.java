/*
 * Copies contact fields one by one between UserHVo and UserVo. It is the implementation that
 * ContactsMapper.INSTANCE resolves to.
 */
package com.belrebex.qoffice.biz.contacts.model;

public class ContactsMapperImpl extends ContactsMapper {

    @Override
    public UserVo h5ToNative(UserHVo vo) {
        // A null input gives null, in both directions.
        if (vo == null) {
            return null;
        } else {
            UserVo userVo = new UserVo();
            userVo.setName(vo.getName());
            // The uid arrives as text and is parsed. A null uid leaves the UserVo default, and
            // text that is not a whole number throws NumberFormatException.
            if (vo.getUid() != null) {
                userVo.setUid(Long.parseLong(vo.getUid()));
            }
            userVo.setMobile(vo.getMobile());
            userVo.setEmail(vo.getEmail());
            userVo.setVirtualCellPhone(vo.getVirtualCellPhone());
            userVo.setVirtualCode(vo.getVirtualCode());
            userVo.setOrgId(vo.getOrgId());
            userVo.setLogin(vo.isLogin());
            userVo.setDepartmentId(vo.getDepartmentId());
            userVo.setDepartName(vo.getDepartName());
            // orgName is set directly on the field rather than through a setter.
            userVo.orgName = vo.getOrgName();
            userVo.isLogin = vo.isLogin;
            return userVo;
        }
    }

    @Override
    public UserHVo nativeToH5(UserVo vo) {
        if (vo == null) {
            return null;
        } else {
            UserHVo userHVo = new UserHVo();
            userHVo.setUid(vo.getUid());
            userHVo.setName(vo.getName());
            userHVo.setMobile(vo.getMobile());
            userHVo.setEmail(vo.getEmail());
            userHVo.setVirtualCellPhone(vo.getVirtualCellPhone());
            userHVo.setVirtualCode(vo.getVirtualCode());
            userHVo.setOrgId(vo.getOrgId());
            // The organisation name is read from the public orgName field of the UserVo.
            userHVo.setOrgName(vo.orgName);
            userHVo.setLogin(vo.isLogin());
            userHVo.setDepartmentId(vo.getDepartmentId());
            userHVo.setDepartName(vo.getDepartName());
            userHVo.isLogin = vo.isLogin;
            return userHVo;
        }
    }
}
