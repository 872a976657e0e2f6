/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the SMTP work is handed to Jakarta Mail
 * (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail.transport;

import com.fsck.k9.mail.Address;
import com.fsck.k9.mail.Message;
import com.fsck.k9.mail.MessagingException;
import com.fsck.k9.mail.ServerUri;
import com.fsck.k9.mail.Transport;

import jakarta.mail.SendFailedException;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Sends a message to its To, Cc and Bcc addresses through the account's SMTP server. */
public class SmtpTransport extends Transport {
    private final ServerUri server;
    private final Session session;
    private jakarta.mail.Transport transport;

    public SmtpTransport(String uri) throws MessagingException {
        server = new ServerUri(uri, "smtp");
        session = Session.getInstance(server.properties());
    }

    @Override
    public void open() throws MessagingException {
        try {
            transport = session.getTransport(server.protocol);
            transport.connect(server.host, server.port, server.user, server.password);
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        }
    }

    @Override
    public void sendMessage(Message message) throws MessagingException {
        List<InternetAddress> recipients = new ArrayList<>();
        for (Message.RecipientType type : Message.RecipientType.values()) {
            Address[] addresses = message.getRecipients(type);
            if (addresses != null) {
                for (Address address : addresses) {
                    try {
                        recipients.add(new InternetAddress(address.getAddress(), true));
                    } catch (jakarta.mail.internet.AddressException e) {
                        getErrorAddressList().add(address.getAddress());
                    }
                }
            }
        }
        if (!getErrorAddressList().isEmpty()) {
            throw new MessagingException("Invalid recipient " + getErrorAddressList().get(0), true);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            message.writeTo(out);
            jakarta.mail.internet.MimeMessage mime =
                    new jakarta.mail.internet.MimeMessage(session, new ByteArrayInputStream(out.toByteArray()));
            if (transport == null) {
                open();
            }
            try {
                transport.sendMessage(mime, recipients.toArray(new InternetAddress[0]));
            } finally {
                close();
            }
            List<String> normal = new ArrayList<>();
            for (InternetAddress address : recipients) {
                normal.add(address.getAddress());
            }
            setNormalAddressList(normal);
        } catch (SendFailedException e) {
            if (e.getInvalidAddresses() != null) {
                for (jakarta.mail.Address address : e.getInvalidAddresses()) {
                    getErrorAddressList().add(((InternetAddress) address).getAddress());
                }
            }
            throw ServerUri.wrap(e);
        } catch (jakarta.mail.MessagingException e) {
            throw ServerUri.wrap(e);
        } catch (IOException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        if (transport != null) {
            try {
                transport.close();
            } catch (jakarta.mail.MessagingException ignored) {
            }
            transport = null;
        }
    }
}
