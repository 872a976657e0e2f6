/*
 * Reads the device's contacts into CloudContactVo objects and writes contacts back through
 * ContactsContract batch operations. Both public async methods do their work on BackgroundExecutor
 * and post the callback to the VolleyManager handler. Syncing first loads the local contacts and
 * matches each incoming contact by display name. It then builds either a full raw-contact insert
 * or additive data rows for the matched raw contact, and applies one batch per contact. Apart from
 * the singleton instance, the only state is the two constant URIs.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudContactSyncer {

    private static final Uri rawContactsUri = ContactsContract.RawContacts.CONTENT_URI;
    private static final Uri dataUri = ContactsContract.Data.CONTENT_URI;
    private static CloudContactSyncer instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static CloudContactSyncer getInstance() {
        if (instance == null) {
            instance = new CloudContactSyncer();
        }
        return instance;
    }

    /**
     * Appends one raw-contact insert with a null account name, followed by data rows. Each data
     * row points to the raw contact through back reference 0, which is the index of that first
     * operation in ops. ops must therefore be empty on entry: syncContactsAsync clears it before
     * each contact, and buildUpdateOps calls this method before adding anything.
     */
    private void buildInsertOps(ArrayList<ContentProviderOperation> ops, CloudContactVo vo) {
        ops.add(ContentProviderOperation.newInsert(rawContactsUri).withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());


        // A name row is added only for a non-empty name. Phones and emails each add one row per
        // entry, and a null list adds none.
        if (!TextUtils.isEmpty(vo.username)) {
            ops.add(ContentProviderOperation.newInsert(dataUri)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, vo.username).build());
        }

        if (vo.phonesary != null) {
            for (String phone : vo.phonesary) {
                ops.add(ContentProviderOperation.newInsert(dataUri)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, 2).withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone).build());
            }
        }
        if (vo.emailsaddress != null) {
            for (String email : vo.emailsaddress) {
                ops.add(ContentProviderOperation.newInsert(dataUri)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME).withValue(ContactsContract.CommonDataKinds.Email.DATA, email).build());
            }
        }
        if (!TextUtils.isEmpty(vo.location)) {
            ops.add(ContentProviderOperation.newInsert(dataUri)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, vo.location).build());
        }


        // The Organization row is always added, even when both company and title are null.
        ops.add(ContentProviderOperation.newInsert(dataUri)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Organization.DATA, vo.companyname)
                .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, vo.jobtitle).build());


    }


    /**
     * Finds the raw contact behind the matched contact id and appends inserts only for values that
     * differ from oldVo. No existing row is updated or deleted. When no raw contact is found, it
     * falls back to a full insert of newVo.
     */
    private void buildUpdateOps(Context context, ArrayList<ContentProviderOperation> ops, CloudContactVo newVo, CloudContactVo oldVo) {

        String[] projection = new String[]{ContactsContract.RawContacts._ID};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor rawCursor = contentResolver.query(rawContactsUri, projection,
                ContactsContract.Data.CONTACT_ID + "=?",
                new String[]{String.valueOf(oldVo.contactId)}, null);
        // Stays -1 when the cursor is null or empty. When there are several raw contacts, only the
        // first one returned is used.
        long rawContactId = -1;
        if (rawCursor != null) {
            if (rawCursor.moveToFirst()) {
                rawContactId = rawCursor.getLong(0);
            }
            rawCursor.close();
        }
        if (rawContactId == -1) {
            buildInsertOps(ops, newVo);
            return;
        }

        boolean hasNew = false;
        if (newVo.phonesary != null) {
            for (String phone : newVo.phonesary) {
                // A phone is added only when the old list exists and lacks it. For example, old
                // [A, B] and new [B, C] adds only C, and A stays on the contact. These rows use
                // the known rawContactId directly rather than a back reference.
                if (oldVo.phonesary != null && !oldVo.phonesary.contains(phone)) {

                    ops.add(ContentProviderOperation.newInsert(dataUri).withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, 2).withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone).build());

                    hasNew = true;
                }
            }
        }

        if (newVo.emailsaddress != null) {
            for (String email : newVo.emailsaddress) {
                // Same rule as for phones. The comparison is exact string equality, so an address
                // that differs only in case counts as new.
                if (oldVo.emailsaddress != null && !oldVo.emailsaddress.contains(email)) {
                    ops.add(ContentProviderOperation.newInsert(dataUri)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME).withValue(ContactsContract.CommonDataKinds.Email.DATA, email).build());

                    hasNew = true;
                }
            }
        }


        // A new address row is added only when both old and new are non-empty and differ. The old
        // row is kept, and an address for a contact that had none is not written here.
        if (!TextUtils.isEmpty(newVo.location) && !TextUtils.isEmpty(oldVo.location) && !TextUtils.equals(newVo.location, oldVo.location)) {

            ops.add(ContentProviderOperation.newInsert(dataUri).withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, newVo.location).build());

            hasNew = true;
        }

        // Company and title go together into one new Organization row, as buildInsertOps writes
        // them, when either one is non-empty and differs from the old value that loadLocalContacts
        // read from the first Organization row.
        if (!TextUtils.isEmpty(newVo.companyname) && !TextUtils.equals(newVo.companyname, oldVo.companyname)
                || !TextUtils.isEmpty(newVo.jobtitle) && !TextUtils.equals(newVo.jobtitle, oldVo.jobtitle)) {
            ops.add(ContentProviderOperation.newInsert(dataUri).withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.DATA, newVo.companyname)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, newVo.jobtitle).build());
            hasNew = true;
        }

        // With no difference the batch is emptied, so the caller's size check skips applyBatch for
        // this contact.
        if (!hasNew) {
            ops.clear();
        }

    }


    /**
     * Builds one CloudContactVo per contact from the phone table. A map keyed by contact id groups
     * several phone rows of the same contact. Three more queries (emails, first postal address,
     * first organization) run only on a contact's first row. The result keeps first-seen order,
     * which follows the ascending sort column. Any exception on the first try, including a null
     * cursor, triggers one retry with fromError true. A failure during that retry returns the
     * contacts collected before it.
     */
    public List<CloudContactVo> loadLocalContacts(Context context, boolean fromError) {

        List<CloudContactVo> contactInfoVoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone
                    .SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone
                    .HAS_PHONE_NUMBER};

            // From KitKat on, the first try sorts by the phonebook_label column. The retry, and
            // older versions, keep SORT_KEY_PRIMARY.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && !fromError) {
                projection[1] = "phonebook_label";
            }


            // Built from projection[1], so it has to come after the swap above.
            String order = projection[1] + " ASC";
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, order);
            Map<Long, CloudContactVo> contactInfoVoMap = new HashMap<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String SORT_KEY = cursor.getString(1);
                // Stored upper-cased. A null or empty key is stored unchanged.
                if (!TextUtils.isEmpty(SORT_KEY)) {
                    SORT_KEY = SORT_KEY.toUpperCase();
                }
                long id = cursor.getLong(2);
                String phone = cursor.getString(3);
                int phone_count = cursor.getInt(4);
                // Rows with a zero phone flag or an empty display name are skipped, so those
                // contacts never appear in the result.
                if (phone_count != 0 && !TextUtils.isEmpty(name)) {
                    CloudContactVo contactInfoVo = contactInfoVoMap.get(id);//防止出现多个号码
                    if (contactInfoVo == null) {
                        contactInfoVo = new CloudContactVo();
                        contactInfoVo.contactId = id;
                        contactInfoVo.username = name;
                        contactInfoVo.sortkey = SORT_KEY;

                        contactInfoVo.phonesary = new ArrayList<>();
                        contactInfoVo.phonesary.add(phone);

                        contactInfoVoMap.put(id, contactInfoVo);

                        String contactId = String.valueOf(contactInfoVo.contactId);
                        // Every email row of the contact is collected. emailsaddress stays null
                        // when there are none, and errors are swallowed so the contact is still
                        // added.
                        Cursor emailCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " =?",
                                new String[]{contactId}, null);
                        try {
                            if (emailCursor != null) {
                                while (emailCursor.moveToNext()) {
                                    String address = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                                    if (contactInfoVo.emailsaddress == null) {
                                        contactInfoVo.emailsaddress = new ArrayList<>();
                                    }
                                    contactInfoVo.emailsaddress.add(address);
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            if (emailCursor != null) {
                                emailCursor.close();
                            }
                        }


                        Cursor postalCursor = context.getContentResolver().query(
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " =?",
                                new String[]{contactId}, null);
                        try {
                            if (postalCursor != null) {
                                // Only the first postal row is used, read from its DATA column.
                                while (postalCursor.moveToNext()) {
                                    String address = postalCursor.getString(postalCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.DATA));
                                    contactInfoVo.location = address;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                        } finally {
                            if (postalCursor != null) {
                                postalCursor.close();
                            }
                        }


                        Cursor orCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                                new String[]{ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Organization.COMPANY, ContactsContract.CommonDataKinds.Organization.TITLE},
                                ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?", new String[]{contactId,
                                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE}, null);
                        try {
                            if (orCursor != null) {
                                // Only the first organization row is read.
                                while (orCursor.moveToNext()) {
                                    String company = orCursor.getString(orCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                                    String title = orCursor.getString(orCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                                    contactInfoVo.jobtitle = title;
                                    contactInfoVo.companyname = company;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (orCursor != null) {
                                orCursor.close();
                            }
                        }
                        // Added to the list only when the contact is first seen. Later rows with
                        // the same id only append their number in the else branch.
                        contactInfoVoList.add(contactInfoVo);
                    } else {
                        contactInfoVo.phonesary.add(phone);
                    }
                }
            }
            return contactInfoVoList;
        } catch (Exception e) {
            if (!fromError) {
                // A single retry: the nested call passes true, so it cannot recurse again.
                contactInfoVoList = loadLocalContacts(context, true);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return contactInfoVoList;
    }


    /**
     * Loads in the background and delivers the list on the VolleyManager handler. A null callback
     * only skips the delivery.
     */
    public void loadContactsAsync(Context context, DataCallback<List<CloudContactVo>> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final List<CloudContactVo> contactVoList = loadLocalContacts(context, false);
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onDataReceived(contactVoList);
                        }
                    }
                });
            }
        });
    }


    public void syncContactsAsync(Context context, List<CloudContactVo> contactVoList, DataCallback<Boolean> callback) {
        final List<CloudContactVo> fContactVoList = contactVoList;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Local contacts are loaded once, so a contact inserted earlier in this loop is
                // not matched by a later incoming contact with the same name.
                List<CloudContactVo> currentContacts = loadLocalContacts(context, false);
                ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                boolean allSuc = true;
                for (CloudContactVo vo : fContactVoList) {
                    // ops is reused for every contact and must start empty, because buildInsertOps
                    // relies on back reference index 0.
                    ops.clear();
                    CloudContactVo oldCurrentContact = null;
                    if (currentContacts != null && currentContacts.size() > 0) {
                        for (CloudContactVo ctVo : currentContacts) {
                            // Matching uses the first local contact with the same non-empty
                            // display name. An incoming contact with an empty name is always
                            // inserted.
                            if (!TextUtils.isEmpty(ctVo.username) && TextUtils.equals(ctVo.username, vo.username)) {
                                oldCurrentContact = ctVo;
                                break;
                            }
                        }
                    }
                    if (oldCurrentContact == null) {
                        buildInsertOps(ops, vo);
                    } else {
                        buildUpdateOps(context, ops, vo, oldCurrentContact);
                    }
                    if (ops.size() == 0) {
                        continue;
                    }
                    ContentResolver contentResolver = context.getContentResolver();
                    try {
                        // Each contact gets its own batch, so a failure sets the overall result to
                        // false but does not stop the remaining contacts.
                        contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
                    } catch (Exception e) {
                        allSuc = false;
                    }
                }

                // Without a callback the result is dropped.
                if (callback != null) {
                    final boolean fAllSuc = allSuc;
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(fAllSuc);
                        }
                    });
                }
            }
        });

    }

}
