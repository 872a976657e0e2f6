/*
 * Reads the device's contacts through the contacts ContentProvider into model objects.
 * loadContacts and loadEmailContacts query phone or email rows, skip entries without a usable name
 * and return the list sorted by the natural order of Contacts. On any failure each retries once in
 * a compatible mode that keeps the standard sort-key column, and a second failure is thrown.
 * loadRecentGroups reads every contact group and, through loadGroupUsers, the members of each
 * group.
 */
package com.belrebex.qoffice.biz.contacts.addressbook;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactsLoader {

  /**
   * Selects which load to perform; the fragment requests Normal.
   */
  public enum LoaderType {
    Normal,
    Search,
    EMAIL,
  }


  public static List<Contacts> loadEmailContacts(Context context, boolean compatibleModel) throws Exception {
    List<Contacts> list = new ArrayList<>();
    Cursor cursor = null;
    try {
      String[] DATA = new String[]{ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
              ContactsContract.CommonDataKinds.Email.SORT_KEY_PRIMARY,
              ContactsContract.CommonDataKinds.Email.CONTACT_ID,
              ContactsContract.CommonDataKinds.Email.DATA1,
      };
      // On KitKat and later, outside compatible mode, the sort-key column is replaced by
      // "phonebook_label"; compatible mode keeps SORT_KEY_PRIMARY and is the fallback when this
      // query fails.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !compatibleModel) {
        DATA[1] = "phonebook_label";
      }
      cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, DATA, null, null, null);
      while (cursor.moveToNext()) {
        String displayName = cursor.getString(0);
        String sortKey = cursor.getString(1);
        long contactId = cursor.getLong(2);
        String emailAddress = cursor.getString(3);

        // An email row without a display name falls back to the contact's own display name, looked
        // up by id; rows that are still nameless are skipped.
        if (TextUtils.isEmpty(displayName)) {
          Cursor nameCursor = context.getContentResolver().query(
                  ContactsContract.Contacts.CONTENT_URI,
                  new String[]{ContactsContract.Contacts.DISPLAY_NAME},
                  ContactsContract.Contacts._ID + "=" + contactId, null, null);
          if (nameCursor != null) {
            if (nameCursor.moveToNext()) {
              displayName = nameCursor.getString(0);
            }
            nameCursor.close();
          }
        }

        if (TextUtils.isEmpty(displayName)) {
          continue;
        }

        Contacts contacts = new Contacts(displayName);
        contacts.setSortKey(sortKey);

        contacts.setEmail(emailAddress);

        contacts.setContactId(contactId);

        list.add(contacts);
      }
    } catch (Exception e) {
      // An exception in normal mode causes one retry with compatibleModel set to true; in
      // compatible mode the exception is rethrown, so the recursion stops after one level.
      if (compatibleModel) {
        throw e;
      } else {
        return loadEmailContacts(context, true);
      }
    } finally {
      if (cursor != null) cursor.close();
    }
    if (list.size() > 0) {
      Collections.sort(list);
    }
    return list;
  }

  /**
   * An empty sort key becomes "#", a key starting with A to Z is kept, and any other key is
   * prefixed with "#", so "B" stays "B" and "3" becomes "#3". Spaces and dashes are removed from
   * the number, so "138 0000-1111" is stored as "13800001111", and a null number becomes empty.
   */
  private static void addPhoneContact(List<Contacts> list, String name, String sortKey, long id, String phoneNumber) {
    Contacts contacts = new Contacts(name);
    contacts.setContactId(id);
    if (TextUtils.isEmpty(sortKey)) {
      contacts.setSortKey("#");
    } else if ('A' <= (sortKey.charAt(0)) && (sortKey.charAt(0)) <= 'Z') {
      contacts.setSortKey(sortKey);
    } else {
      contacts.setSortKey("#" + sortKey);
    }

    contacts.setPhoneNumber(phoneNumber != null ? phoneNumber.replace(" ", "").replace("-", "") : "");
    contacts.setShortPinyin(PinyinMatcher.toShortPinyin(contacts.getName()));
    list.add(contacts);
  }

  public static List<Contacts> loadContacts(Context context, boolean compatibleModel) throws Exception {
    List<Contacts> list = new ArrayList<Contacts>();
    Cursor cursor = null;
    try {
      String[] DATA = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
              ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
              ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
              ContactsContract.CommonDataKinds.Phone.NUMBER,
              ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,};
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !compatibleModel) {
        DATA[1] = "phonebook_label";
      }
      cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, DATA, null, null, null);

      while (cursor.moveToNext()) {
        String name = cursor.getString(0);
        String sortKey = cursor.getString(1);
        // Sort keys are upper-cased here so that addPhoneContact's A-to-Z test also accepts keys
        // that start in lower case.
        if (!TextUtils.isEmpty(sortKey)) {
          sortKey = sortKey.toUpperCase();
        }
        long contactId = cursor.getLong(2);
        String number = cursor.getString(3);

        int hasPhone = cursor.getInt(4);
        // Rows with a phone flag of 0 or an empty name are skipped; a flag of 1 adds the row's own
        // number directly, and any other value falls through to a query for all of that contact's
        // numbers.
        if (hasPhone == 0) {
          continue;
        }

        if (TextUtils.isEmpty(name)) {
          continue;
        }

        if (hasPhone == 1) {
          addPhoneContact(list, name, sortKey, contactId, number);
          continue;
        }

        Cursor phonesCursor = null;
        try {
          phonesCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                  ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
          if (phonesCursor.moveToFirst()) {
            do {
              // The per-contact query requests all columns, so the number is read by the "data1"
              // column name; each non-empty number is added as its own entry, sharing the name and
              // sort key.
              String phone = phonesCursor.getString(phonesCursor.getColumnIndex("data1"));
              if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                addPhoneContact(list, name, sortKey, contactId, phone);
              }
            } while (phonesCursor.moveToNext());
          }
        } finally {
          if (phonesCursor != null) {
            phonesCursor.close();
          }
        }
      }

    } catch (Exception e) {
      // Same one-time fallback to compatible mode as in loadEmailContacts.
      if (compatibleModel) {
        throw e;
      } else {
        return loadContacts(context, true);

      }

    } finally {
      if (cursor != null) cursor.close();
    }
    if (list.size() > 0) {
      Collections.sort(list);
    }

    return list;
  }


  /**
   * Finds a group's members through its group-membership rows, whose data1 holds the group id,
   * then reads every data row of each member's raw contact id. The last phone row and the last
   * name row seen set the number and the name, so a member with several numbers keeps only one.
   */
  public static List<UserVo> loadGroupUsers(Context context, int groupId) {

    String[] columns = new String[]{ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID};

    Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
            columns,
            "data1=? and mimetype='vnd.android.cursor.item/group_membership'",
            new String[]{"" + groupId}, "data1 asc");

    List<UserVo> userVos = new ArrayList<>();

    while (cursor != null && cursor.moveToNext()) {
      int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID);
      // The raw contact id is read as an int and widened to long.
      long contactId = cursor.getInt(columnIndex);

      Contacts contacts = new Contacts("");
      contacts.setContactId(contactId);

      Uri uri = Uri.parse("content://com.android.contacts/data");

      Cursor c1 = context.getContentResolver().query(uri, null, "raw_contact_id=?",
              new String[]{contactId + ""}, null);//根据raw_contact_id查询该id的联系人

      while (c1.moveToNext()) {
        String data = c1.getString(c1.getColumnIndex("data1"));
        String mimetype = c1.getString(c1.getColumnIndex("mimetype"));
        if ("vnd.android.cursor.item/phone_v2".equals(mimetype)) {
          contacts.setPhoneNumber(data);
        } else if ("vnd.android.cursor.item/name".equals(mimetype)) {
          contacts.setName(data);
        }
      }
      c1.close();

      UserVo userVo = new UserVo();
      userVo.setFromContacts(contacts);
      userVos.add(userVo);
    }
    cursor.close();
    return userVos;
  }

  /**
   * Lists every contact group with its members, each marked as a mobile group. A group is kept
   * when it has a title or at least one member, and a kept group without a title gets an empty
   * name; try-with-resources closes the group cursor.
   */
  public static List<RecentGroupVo> loadRecentGroups(Context context) {
    List<RecentGroupVo> groupVos = new ArrayList<>();
    try (Cursor cursor = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI,
            null,
            null,
            null,
            null)) {
      while (cursor != null && cursor.moveToNext()) {
        RecentGroupVo recentGroupVo = new RecentGroupVo();
        int id = cursor.getInt(cursor.getColumnIndex(ContactsContract.Groups._ID));
        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Groups.TITLE));

        recentGroupVo.setGroupId(id);
        recentGroupVo.setMobileGroup(true);
        recentGroupVo.setGroupName(name);
        List<UserVo> userVos = loadGroupUsers(context, id);
        recentGroupVo.setReceivers(userVos);
        String s = "group id:" + id + ">>groupName:" + name;
        if (name != null || CollectionUtils.isNotEmptyCollection(userVos)) {
          if (name == null) {
            recentGroupVo.setGroupName("");
          }
          groupVos.add(recentGroupVo);
        }

      }
    }
    return groupVos;
  }

}
