/*
 * Saves recently used mail contacts. On the calling thread it keeps only entries with a valid
 * address and a display name that adds information. It then posts the batch insert or replace to
 * the given Handler, which runs it on that handler's thread against the base database session.
 * Nothing is written when no session exists.
 */
package com.belrebex.mail.manager;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.mail.util.AddressValidator;
import com.belrebex.mail.vo.RecentMailContactVo;

import java.util.ArrayList;
import java.util.List;

public class RecentContactSaver {
    private Handler handler;

    public RecentContactSaver(Handler handler) {
        this.handler = handler;
    }

    public void saveRecentContacts(List<RecentMailContactVo> recentMailContacts) {

        // Null or empty input returns before anything is posted to the handler.
        if (recentMailContacts == null || recentMailContacts.size() == 0) {
            return;
        }

        final List contacts = new ArrayList<>();

        for (RecentMailContactVo recentMailContactVo : recentMailContacts) {
            if (!AddressValidator.isValid(recentMailContactVo.getAddress())) {
                continue;
            }
            String address = recentMailContactVo.getAddress();
            String personal = recentMailContactVo.getPersonal();
            // only keep contacts whose display name differs from the address and its local part
            if (!TextUtil.isNullText(personal) &&
                    !personal.equals(address) &&
                    !personal.equals(address.substring(0, address.lastIndexOf("@")))) {
                contacts.add(recentMailContactVo.toRecentMailContact());
            }
        }
        // A batch whose entries were all filtered out is still posted, as an empty insert.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession session = DatabaseManager.getInstance().getSession();
                if (session != null) {
                    session.getRecentMailContactDao().insertOrReplaceInTx(contacts);
                }
            }
        });
    }
}
