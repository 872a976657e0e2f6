package com.belrebex.mail.vo;

import java.io.Serializable;

/**
 * The servers of a mail domain: incoming (IMAP or POP3) and outgoing (SMTP) host, port and SSL,
 * and whether the login name is the whole address. Read from JSON with Gson.
 */
public class MailConfig implements Serializable {
    public String incoming;
    public int inPort;
    public boolean inIsSsl;
    public String outgoing;
    public int outPort;
    public boolean outIsSsl;
    public boolean nameIsMail;
    public boolean isPop3;

    public String getIncoming() {
        return incoming;
    }

    public boolean isPop3() {
        return isPop3;
    }

    public void setNameIsMail(boolean nameIsMail) {
        this.nameIsMail = nameIsMail;
    }
}
