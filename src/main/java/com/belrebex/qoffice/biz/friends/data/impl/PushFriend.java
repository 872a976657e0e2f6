/*
 * Handles friend-center modify pushes. For types 1 and 2 it asks the friends data source to
 * refresh; other types and the vcard argument are ignored.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import com.belrebex.protocol.friendcenter.FriendCenterInterface;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.common.AppDataManager;

public class PushFriend extends FriendCenterInterface {

    @Override
    protected void notifyModify(int type, String vcard) {
        if (type == 2 || type == 1) {
            FriendFacade friendsDataSource = AppDataManager.getInstance().getFriendsSource();
            friendsDataSource.refreshFriends();
        }
    }
}
