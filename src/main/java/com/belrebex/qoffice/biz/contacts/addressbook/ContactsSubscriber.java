/*
 * Receives the loaded contacts for AddressBookFragment on the main thread. Each non-null batch is
 * appended to the fragment's list and shown before virtual phones are looked up for that batch. An
 * error is reported through onContactsLoadFailed, and completion needs no action.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import com.belrebex.qoffice.biz.contacts.model.Contacts;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class ContactsSubscriber extends DisposableObserver<List<Contacts>> {

    final AddressBookFragment fragment;

    ContactsSubscriber(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        fragment.onContactsLoadFailed();
    }

    @Override
    public void onNext(List<Contacts> contacts) {
        if (contacts != null) {
            fragment.contacts.addAll(contacts);
            fragment.refreshList();
            fragment.resolveVirtualPhones(contacts);
        }
    }
}
