/*
 * Implements the abstract mappings of RecentMapper. A list of groups maps element by element into
 * RecentGroupVo, and each group's receivers go through the hand-written single-user mapping in the
 * parent class. A null input gives null at each level.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.protocol.userstoragecenter.RecentReceiverGroup;
import com.belrebex.protocol.userstoragecenter.StorageUser;

import java.util.ArrayList;
import java.util.List;

public class RecentMapperImpl extends RecentMapper {

    @Override
    public List<RecentGroupVo> recentReceiverGroup2Vo(List<RecentReceiverGroup> recentReceiverGroups) {
        if ( recentReceiverGroups == null ) {
            return null;
        }

        // Pre-sized to the input; a null group inside the list becomes a null element in the
        // result.
        List<RecentGroupVo> list = new ArrayList<RecentGroupVo>( recentReceiverGroups.size() );
        for ( RecentReceiverGroup recentReceiverGroup : recentReceiverGroups ) {
            list.add( recentReceiverGroup2Vo( recentReceiverGroup ) );
        }

        return list;
    }

    @Override
    public RecentGroupVo recentReceiverGroup2Vo(RecentReceiverGroup receiverGroup) {
        if ( receiverGroup == null ) {
            return null;
        }

        // Only the name and receivers are copied; groupId and isMobileGroup stay at 0 and false.
        RecentGroupVo recentGroupVo = new RecentGroupVo();

        recentGroupVo.setGroupName( receiverGroup.getGroupName() );
        // A null receiver list maps to null, which RecentGroupVo.getReceivers then presents as an
        // empty list.
        recentGroupVo.setReceivers( recentReceiverUser2Vo( receiverGroup.getReceivers() ) );

        return recentGroupVo;
    }

    @Override
    public List<UserVo> recentReceiverUser2Vo(List<StorageUser> storageUsers) {
        if ( storageUsers == null ) {
            return null;
        }

        List<UserVo> list = new ArrayList<UserVo>( storageUsers.size() );
        for ( StorageUser storageUser : storageUsers ) {
            // Resolves to the concrete overload in RecentMapper, which reads each user's name,
            // mobile and uid.
            list.add( recentReceiverUser2Vo( storageUser ) );
        }

        return list;
    }
}
