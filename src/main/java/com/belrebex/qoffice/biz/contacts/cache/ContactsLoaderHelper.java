/*
 * Static shortcut asking the given ContactsRepository to load contacts for a loader type, always
 * passing 0L as second argument.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;

import io.reactivex.Observable;

public final class ContactsLoaderHelper {

    public static Observable loadContacts(ContactsRepository contactsRepository, ContactsLoader.LoaderType loaderType) {
        return contactsRepository.loadContacts(loaderType, 0L);
    }

}
