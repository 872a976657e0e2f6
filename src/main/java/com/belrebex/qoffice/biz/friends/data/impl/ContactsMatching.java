/*
 * Handles the contact-matching "matching people" notification by calling release() on the app's
 * friends data source.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import com.belrebex.protocol.contactsmatching.ContactsMatchingInterface;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.common.AppDataManager;

public class ContactsMatching extends ContactsMatchingInterface {

    @Override
    protected void notifyGetMatchingPeople() {
        FriendFacade friendsDataSource = AppDataManager.getInstance().getFriendsSource();
        friendsDataSource.release();
    }
}
