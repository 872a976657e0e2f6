/*
 * Writes one contact into the system contacts provider from card fields, then reports the outcome.
 * run() first maps item keys to display labels from two string-array resources. It then queues a
 * raw-contact insert followed by data-row inserts for name, phones, emails, organization,
 * websites, IM accounts and note, and applies them in one batch. Each data row points to the raw
 * contact through back reference 0. Success or failure is posted to VolleyManager's handler as a
 * SuccessCallbackTask or FailureCallbackTask, which read the callback field; a null callback posts
 * neither.
 */
package com.belrebex.qoffice.biz.rolodex.repository;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class SaveContactsRunnable implements Runnable {
    /**
     * Read by SuccessCallbackTask and FailureCallbackTask when they run; when null, neither task
     * is posted.
     */
    final DataCallback callback;

    final Context context;

    final String contactName;

    /**
     * This list and the next three hold RolodexItemVo entries whose key picks the row type and
     * label and whose value is the stored text; a null or empty list adds no rows.
     */
    final ArrayList phones;

    final ArrayList emails;

    final ArrayList organizations;

    final ArrayList websites;

    final ArrayList imAccounts;

    final String note;

    SaveContactsRunnable(final RolodexRepository repository, final Context context, final String contactName, final ArrayList phones, final ArrayList emails, final ArrayList organizations, final ArrayList websites, final ArrayList imAccounts, final String note, final DataCallback callback) {
        super();
        this.context = context;
        this.contactName = contactName;
        this.phones = phones;
        this.emails = emails;
        this.organizations = organizations;
        this.websites = websites;
        this.imAccounts = imAccounts;
        this.note = note;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Labels for data3 and data6 come from these two arrays, paired by index so key i maps to
        // value i. The values array must be at least as long as the keys array or the loop throws,
        // and a key missing from the map yields a null label.
        String[] rolodexInfoKeys = this.context.getResources().getStringArray(R.array.rolodex_info_key);
        String[] rolodexInfoValues = this.context.getResources().getStringArray(R.array.rolodex_info_values);
        Map<String, String> rolodexMap = new HashMap();
        int i = 0;
        while (i < rolodexInfoKeys.length) {
            rolodexMap.put(rolodexInfoKeys[i], rolodexInfoValues[i]);
            i++;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.clear();
        // raw contact row; the data rows below refer back to it as operation 0
        operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue("account_name", null).build());
        // A blank name adds no name row; otherwise data1 holds the display name.
        if (!TextUtils.isEmpty(this.contactName)) {
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", this.contactName).build());
        }
        if ((this.phones != null) && (this.phones.size() > 0)) {
            i = 0;
            while (i < this.phones.size()) {
                RolodexItemVo info = (RolodexItemVo) this.phones.get(i);
                // In every list, entries that are null or have a blank key or value are skipped.
                if ((info != null) && (!TextUtils.isEmpty(info.getKey())) && (!TextUtils.isEmpty(info.getValue()))) {
                    // Phone type: personPhone gives 2 (mobile), workFax 4 and homeFax 5. Any other
                    // key stays 0 (custom), whose label is the mapped text in data3, so an
                    // unlisted key is shown with rolodexMap.get(key).
                    int type = 0;
                    if ("personPhone".equals(info.getKey())) {
                        type = 2;
                    } else if ("workFax".equals(info.getKey())) {
                        type = 4;
                    } else if ("homeFax".equals(info.getKey())) {
                        type = 5;
                    }
                    operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data2", Integer.valueOf(type)).withValue("data3", rolodexMap.get(info.getKey())).withValue("data1", info.getValue()).build());
                }
                i++;
            }
        }
        if (this.emails != null && this.emails.size() > 0) {
            i = 0;
            while (i < this.emails.size()) {
                RolodexItemVo info = (RolodexItemVo) this.emails.get(i);
                if (info != null && !TextUtils.isEmpty(info.getKey()) && !TextUtils.isEmpty(info.getValue())) {
                    // Email type starts at 1: officeEmail gives 2, otherEmail 3, and personEmail
                    // or any unlisted key stays 1; no label is written for emails.
                    int type = 1;
                    if ("officeEmail".equals(info.getKey())) {
                        type = 2;
                    } else if (!"personEmail".equals(info.getKey())) {
                        if ("otherEmail".equals(info.getKey())) {
                            type = 3;
                        }
                    } else {
                        type = 1;
                    }
                    operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data2", Integer.valueOf(type)).withValue("data1", info.getValue()).build());
                }
                i++;
            }
        }
        if (this.organizations != null && this.organizations.size() > 0) {
            // Only one organization row is written: the first org value becomes the company
            // (data1) and the first title value the title (data4). For [org A, title B, org C]
            // that is company A, title B; a non-empty list with neither still adds a row with two
            // empty strings.
            String key = "";
            String value = "";
            i = 0;
            while (i < this.organizations.size()) {
                RolodexItemVo info = (RolodexItemVo) this.organizations.get(i);
                if (info != null && !TextUtils.isEmpty(info.getKey()) && !TextUtils.isEmpty(info.getValue())) {
                    if (key.length() == 0 && "org".equals(info.getKey())) {
                        key = info.getValue();
                    } else if (value.length() == 0 && "title".equals(info.getKey())) {
                        value = info.getValue();
                    }
                }
                i++;
            }
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/organization").withValue("data1", key).withValue("data4", value).build());
        }
        if (this.websites != null && this.websites.size() > 0) {
            i = 0;
            while (i < this.websites.size()) {
                RolodexItemVo info = (RolodexItemVo) this.websites.get(i);
                if (info != null && !TextUtils.isEmpty(info.getKey()) && !TextUtils.isEmpty(info.getValue())) {
                    // Website type defaults to 4; companyUrl gives 5 and otherUrl 7, with the
                    // mapped label in data3.
                    int type = 4;
                    if ("companyUrl".equals(info.getKey())) {
                        type = 5;
                    } else if ("otherUrl".equals(info.getKey())) {
                        type = 7;
                    }
                    operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/website").withValue("data2", Integer.valueOf(type)).withValue("data3", rolodexMap.get(info.getKey())).withValue("data1", info.getValue()).build());
                }
                i++;
            }
        }
        if (this.imAccounts != null && this.imAccounts.size() > 0) {
            i = 0;
            while (i < this.imAccounts.size()) {
                RolodexItemVo info = (RolodexItemVo) this.imAccounts.get(i);
                if (info != null && !TextUtils.isEmpty(info.getKey()) && !TextUtils.isEmpty(info.getValue())) {
                    // IM rows store 4 in data2 for the qq key and -1 for any other key, and put
                    // the same mapped label in both data6 and data3.
                    int type = -1;
                    if ("qq".equals(info.getKey())) {
                        type = 4;
                    }
                    operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/im").withValue("data2", Integer.valueOf(type))
                            .withValue("data6", rolodexMap.get(info.getKey())).withValue("data3", rolodexMap.get(info.getKey())).withValue("data1", info.getValue()).build());
                }
                i++;
            }
        }
        // A blank note adds no row.
        if (!TextUtils.isEmpty(this.note)) {
            operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/note").withValue("data1", this.note).build());
        }
        ContentResolver resolver = this.context.getContentResolver();
        try {
            // The back references to operation 0 resolve only within this one applyBatch call on
            // the contacts authority. Any exception is swallowed and reported only as false.
            resolver.applyBatch("com.android.contacts", operations);
            if (this.callback != null) {
                // Callbacks are posted to VolleyManager's handler rather than called on this
                // background thread.
                VolleyManager.getInstance().getHandler().post(new SuccessCallbackTask(this));
            }
        } catch (Exception ignored) {
            if (this.callback != null) {
                VolleyManager.getInstance().getHandler().post(new FailureCallbackTask(this));
            }
        }
    }
}
