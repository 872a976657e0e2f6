/*
 * Matches the friends source's contact list against a keyword, by name with pinyin support or by
 * mobile number. searchContacts fetches the list, filterValidContacts prepares it and
 * matchContacts builds the results. searchContactsAsync runs this on the background executor and
 * posts the list back through the VolleyManager handler.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.common.AppDataManager;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearcher {

  /**
   * Drops entries with an empty name or mobile and rebuilds each kept entry's name pinyin units
   * from scratch, overwriting earlier ones. It also removes duplicates by equals, keeping the
   * first. matchContacts reads these units, so they must be built first.
   */
  private List<ContactsMatchedVo> filterValidContacts(List<ContactsMatchedVo> contactsList) {
    List<ContactsMatchedVo> contactsNew = new ArrayList<>();
    for (ContactsMatchedVo vo : contactsList) {
      if (TextUtils.isEmpty(vo.getName()) || TextUtils.isEmpty(vo.getMobile())) {
        continue;
      }
      vo.setNamePinyinUnits(new ArrayList<>());
      PinyinMatcher.parseUnits(vo.getName(), vo.getNamePinyinUnits());
      if (!contactsNew.contains(vo)) {
        contactsNew.add(vo);
      }
    }
    return contactsNew;
  }

  /** 联系人匹配 */
  private List<SearchResult> matchContacts(
      String keyword, List<ContactsMatchedVo> contacts) {
    List<SearchResult> contactsAll = new ArrayList<>();
    // Only surrounding whitespace is trimmed, and a blank keyword returns an empty list before any
    // contact is examined.
    keyword = keyword.trim();
    if (TextUtils.isEmpty(keyword)) {
      return contactsAll;
    } else {
      int len = contacts.size();
      for (int i = 0; i < len; i++) {
        List<PinyinUnit> array = contacts.get(i).getNamePinyinUnits();
        StringBuffer matchKeywords = new StringBuffer();
        String name = contacts.get(i).getName();
        SearchResult searchRet = new SearchResult();
        searchRet.type = 20;
        // The name match is tried first, so a contact matching both name and number is reported
        // once, as a name match. matchKeywords receives the matched text, and its position in the
        // name becomes the start index, or -1 if it is not a literal substring. Matches write
        // their search type and keywords onto the contact object itself.
        if (PinyinMatcher.match(array, name, keyword, matchKeywords)) {
          contacts.get(i).setSearchType(Contacts.SearchType.Name);
          contacts.get(i).setMatchKeywords(matchKeywords.toString());
          contacts
              .get(i)
              .setMatchStartIndex(contacts.get(i).getName().indexOf(matchKeywords.toString()));
          matchKeywords.delete(0, matchKeywords.length());
          searchRet.matchedVo = contacts.get(i);
          contactsAll.add(searchRet);
        } else {
          // Number matching is a plain substring test with the trimmed keyword. For example,
          // keyword 138 on mobile 13800 gives start index 0.
          if (contacts.get(i).getMobile().contains(keyword)) {
            contacts.get(i).setSearchType(Contacts.SearchType.Number);
            contacts.get(i).setMatchKeywords(keyword);
            contacts
                .get(i)
                .setMatchStartIndex(contacts.get(i).getMobile().indexOf(keyword));
            searchRet.matchedVo = contacts.get(i);
            contactsAll.add(searchRet);
          }
        }
      }
    }
    return contactsAll;
  }

  public void searchContactsAsync(
      final String keyword, final DataCallback<List<SearchResult>> callback) {
    BackgroundExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            final List<SearchResult> list = searchContacts(keyword);
            VolleyManager.getInstance()
                .getHandler()
                .post(
                    new Runnable() {
                      @Override
                      public void run() {
                        callback.onDataReceived(list);
                      }
                    });
          }
        });
  }

  public List<SearchResult> searchContacts(String keyword) {
    List<ContactsMatchedVo> contactsList =
        AppDataManager.getInstance().getFriendsSource().getContactsMatches();
    contactsList = filterValidContacts(contactsList);
    return matchContacts(keyword, contactsList);
  }
}
