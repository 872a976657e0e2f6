/*
 * Declares MapStruct mappings that turn the storage center's recent receiver groups and users into
 * RecentGroupVo and UserVo. The generated subclass supplies the list and group methods, and it
 * calls the hand-written single-user mapping below for each receiver.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.protocol.userstoragecenter.RecentReceiverGroup;
import com.belrebex.protocol.userstoragecenter.StorageUser;

import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract  class RecentMapper {
    /**
     * Mappers.getMapper finds the implementation by appending "Impl" to the class name and loading
     * RecentMapperImpl.
     */
    public static RecentMapper INSTANCE = Mappers.getMapper(RecentMapper.class);

    public abstract List<RecentGroupVo> recentReceiverGroup2Vo(List<RecentReceiverGroup> recentReceiverGroups);

    public abstract RecentGroupVo recentReceiverGroup2Vo(RecentReceiverGroup receiverGroup);

    public abstract List<UserVo> recentReceiverUser2Vo(List<StorageUser> storageUsers);

    public  UserVo recentReceiverUser2Vo(StorageUser storageUser){
        UserVo userVo = new UserVo();
        userVo.setName(storageUser.getName());
        userVo.setMobile(storageUser.getMobile());
        try {
            // A uid that is not a number is printed and skipped, so the UserVo keeps name and
            // mobile but no uid from the source.
            userVo.setUid(Long.parseLong(storageUser.getUid()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return userVo;
    }

}
