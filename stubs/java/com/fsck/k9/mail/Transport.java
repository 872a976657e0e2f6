/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import android.content.Context;

import com.fsck.k9.mail.store.StoreConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends messages through the account's outgoing server. After a send, the error list holds the
 * addresses that the server refused and the normal list those that it took.
 */
public abstract class Transport {
    private List<String> errorAddressList = new ArrayList<>();
    private List<String> normalAddressList = new ArrayList<>();

    public static Transport getInstance(Context context, StoreConfig storeConfig) throws MessagingException {
        String uri = storeConfig.getTransportUri();
        if (uri != null && uri.startsWith("smtp")) {
            return new com.fsck.k9.mail.transport.SmtpTransport(uri);
        }
        throw new MessagingException("No transport for " + uri);
    }

    public abstract void open() throws MessagingException;

    public abstract void sendMessage(Message message) throws MessagingException;

    public abstract void close();

    public List<String> getErrorAddressList() {
        return errorAddressList;
    }

    public void setErrorAddressList(List<String> list) {
        errorAddressList = list;
    }

    public List<String> getNormalAddressList() {
        return normalAddressList;
    }

    public void setNormalAddressList(List<String> list) {
        normalAddressList = list;
    }
}
