/*
 * Searches the phone address book for contacts whose name or phone number matches a keyword.
 * searchContacts loads the contacts, filterValidContacts drops incomplete or repeated entries and
 * fills each name's pinyin units, and matchContacts turns each hit into a SearchResult.
 * searchAsync runs that same chain on a background executor and hands the list to the callback
 * through the VolleyManager handler. Matched contacts are changed in place: their search type,
 * matched text and match start index are set on the loaded Contacts objects.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchHelper {

    /**
     * Skips any contact with an empty name or phone number, so matchContacts can read both without
     * checks. Repeats are dropped using Contacts.equals through List.contains, which makes the
     * loop quadratic in the list size.
     */
    private List<Contacts> filterValidContacts(List<Contacts> contactses) {
        List<Contacts> validContacts = new ArrayList<Contacts>();
        for (Contacts contacts : contactses) {
            if (TextUtils.isEmpty(contacts.getName()) || TextUtils.isEmpty(contacts.getPhoneNumber())) {
                continue;
            }
            // Fills the contact's own pinyin unit list from its name; matchContacts later matches
            // against this list, so it must run first.
            PinyinMatcher.parseUnits(contacts.getName(), contacts.getNamePinyinUnits());
            if (!validContacts.contains(contacts)) {
                validContacts.add(contacts);
            }
        }
        return validContacts;
    }

    /**
     * Tries the name first and checks the phone number only when the name does not match, so each
     * contact appears at most once. A name hit records the text PinyinMatcher put into matched; a
     * number hit records the raw keyword and its position in the number, e.g. keyword "138" in
     * "013800" gives start index 1.
     */
    private List<SearchResult> matchContacts(String keyword, List<Contacts> contactsList) {
        List<SearchResult> searched = new ArrayList<>();
        int size = contactsList.size();
        for (int i = 0; i < size; i++) {
            final List<PinyinUnit> pinyinUnits = contactsList.get(i).getNamePinyinUnits();
            StringBuffer matched = new StringBuffer();
            String name = contactsList.get(i).getName();
            SearchResult item = new SearchResult();
            item.type = 8;
            boolean isNameMatch = PinyinMatcher.match(pinyinUnits,
                        name, keyword, matched);
            if (isNameMatch) {
                contactsList.get(i).setSearchType(Contacts.SearchType.Name);
                contactsList.get(i).setMatchKeywords(matched.toString());
                // The start index is where the matched text first occurs in the name, found by
                // String.indexOf.
                contactsList.get(i).setMatchStartIndex(contactsList.get(i).getName().indexOf(matched.toString()));
                matched.delete(0, matched.length());
                item.contacts = contactsList.get(i);
                searched.add(item);
            } else {
                // Phone matching is a plain substring test on the stored number, with no
                // normalisation of spaces or symbols.
                boolean isPhoneMatch =  contactsList.get(i).getPhoneNumber().contains(keyword);
                if (isPhoneMatch) {
                    contactsList.get(i).setSearchType(Contacts.SearchType.Number);
                    contactsList.get(i).setMatchKeywords(keyword);
                    contactsList.get(i).setMatchStartIndex(contactsList.get(i).getPhoneNumber().indexOf(keyword));
                    item.contacts = contactsList.get(i);
                    searched.add(item);
                }
            }
        }
        return searched;
    }

    /**
     * The callback always gets a list, possibly empty, because searchContacts never returns null.
     */
    public void searchAsync(final String keyword, final DataCallback<List<SearchResult>> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<SearchResult> result = searchContacts(keyword);
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(result);
                    }
                });
            }
        });
    }

    public List<SearchResult> searchContacts(String keyword) {
        List<Contacts> contactsList = null;
        try {
            // Any exception from loading is printed and ignored, so a failed load gives an empty
            // result, not an error.
            contactsList = ContactsLoader.loadContacts(AppContext.getApplication().getApplicationContext(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (contactsList != null)? matchContacts(keyword, filterValidContacts(contactsList)) : new ArrayList<SearchResult>();
    }
}
