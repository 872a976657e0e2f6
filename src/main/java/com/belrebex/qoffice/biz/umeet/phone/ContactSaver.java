/*
 * Creates one device contact whose name is the app's label, whose photo is a drawable resource and
 * whose phone entries are the given numbers. Every insert goes to the Android contacts provider in
 * a single applyBatch call: first a raw contact, then the name, the photo and one phone row per
 * number. Each later row links to the raw contact by a back reference to operation index 0. Any
 * exception, including an icon that cannot be decoded, ends the method quietly with no result or
 * signal to the caller.
 */
package com.belrebex.qoffice.biz.umeet.phone;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.umeng.umzid.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ContactSaver {
    public void saveContacts(ArrayList<String> callStr,int iconRes) {
        try {
            String company = AppContext.getApplication().getResources().getString(R.string.app_name);
            // Replaces the app_name label with a fixed name when CommonUtils.isJiangxiApp() is
            // true.
            if (CommonUtils.isJiangxiApp()) {
                company = "智办公电话";
            }

            Uri rawContactUri = Uri.parse("content://com.android.contacts/raw_contacts");
            ContentResolver resolver =AppContext.getApplication().getContentResolver();

            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            //添加一个空的联系人
            ContentProviderOperation op1 = ContentProviderOperation.newInsert(rawContactUri)
                    .withValue("account_name", null)
                    .build();
            // Must stay first: the back references to index 0 in the later operations read the id
            // that this insert generates.
            operations.add(op1);

            // 添加名字
            Uri dataUri = Uri.parse("content://com.android.contacts/data");
            // data2 under the name mimetype is the given-name column, so the label is stored as
            // the contact's given name.
            ContentProviderOperation op2 = ContentProviderOperation.newInsert(dataUri)
                    .withValueBackReference("raw_contact_id", 0)
                    .withValue("mimetype", "vnd.android.cursor.item/name")
                    .withValue("data2", company)
                    .build();
            operations.add(op2);

            //添加头像
            Bitmap bmp = BitmapFactory.decodeResource(AppContext.getApplication().getResources(), iconRes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; if decodeResource returned
            // null, this call throws and the catch ends the method.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photo = baos.toByteArray();            // 转换成功
            ContentProviderOperation op3 = ContentProviderOperation.newInsert(dataUri)
                    .withValueBackReference("raw_contact_id", 0)
                    .withValueBackReference("raw_contact_id", 0)
                    .withValue("mimetype", "vnd.android.cursor.item/photo")
                    .withValue("data15", photo)
                    .build();
            operations.add(op3);

            //添加电话
            for (String call : callStr) {
                // data1 holds the number and type 2 marks it as mobile; an empty list still saves
                // the contact, with only the name and photo.
                ContentProviderOperation op4 = ContentProviderOperation.newInsert(dataUri)
                        .withValueBackReference("raw_contact_id", 0)
                        .withValue("mimetype", "vnd.android.cursor.item/phone_v2")
                        .withValue("data2", "2")
                        .withValue("data1", call)
                        .build();
                operations.add(op4);
            }

            //同步数据
            resolver.applyBatch("com.android.contacts", operations);
        } catch (Exception e) {

        }
    }
}
