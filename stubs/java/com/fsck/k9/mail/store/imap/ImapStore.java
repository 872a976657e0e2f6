/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP work is handed to Jakarta Mail
 * (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.store.imap;

import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.ServerUri;
import com.fsck.k9.mail.store.RemoteStore;

import jakarta.mail.Session;
import jakarta.mail.Store;

import java.util.ArrayList;
import java.util.List;

/** The account's IMAP server; one connection, opened when first needed, serves its folders. */
public class ImapStore extends RemoteStore {
    private final ServerUri server;
    private final Session session;
    private Store store;

    public ImapStore(String uri) throws MessagingException {
        server = new ServerUri(uri, "imap");
        session = Session.getInstance(server.properties());
    }

    synchronized Store connection() throws MessagingException {
        try {
            if (store == null || !store.isConnected()) {
                store = session.getStore(server.protocol);
                store.connect(server.host, server.port, server.user, server.password);
            }
            return store;
        } catch (jakarta.mail.MessagingException e) {
            store = null;
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public ImapFolder getFolder(String name) {
        return new ImapFolder(this, name);
    }

    @Override
    public List<ImapFolder> getPersonalNamespaces(boolean forceListAll) throws MessagingException {
        List<ImapFolder> folders = new ArrayList<>();
        try {
            for (jakarta.mail.Folder folder : connection().getDefaultFolder().list("*")) {
                if ((folder.getType() & jakarta.mail.Folder.HOLDS_MESSAGES) != 0) {
                    folders.add(getFolder(folder.getFullName()));
                }
            }
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
        return folders;
    }

    /** Logs in once; a refused login is an AuthenticationFailedException. */
    @Override
    public void checkSettings() throws MessagingException {
        connection();
        close();
    }

    public synchronized void close() {
        if (store != null) {
            try {
                store.close();
            } catch (jakarta.mail.MessagingException ignored) {
            }
            store = null;
        }
    }
}
