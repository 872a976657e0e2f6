/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.store;

import android.content.Context;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.Store;

/** The store on the account's incoming server. */
public abstract class RemoteStore extends Store {
    public static Store getInstance(Context context, StoreConfig storeConfig) throws MessagingException {
        String uri = storeConfig.getStoreUri();
        if (uri != null && uri.startsWith("imap")) {
            return new com.fsck.k9.mail.store.imap.ImapStore(uri);
        }
        throw new MessagingException("No store for " + uri);
    }
}
