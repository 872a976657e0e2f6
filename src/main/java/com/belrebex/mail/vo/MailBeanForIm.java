package com.belrebex.mail.vo;

/** A new or sent mail as the chat side is told of it (sent as JSON). */
public class MailBeanForIm {
    public String subject;
    public String name;
    public String fromAddress;
    public String toAddress;
    public long sendTime;

    /** A received mail: its subject, its sender's name and the address it came to. */
    public MailBeanForIm(String subject, String name, String toAddress) {
        this.subject = subject;
        this.name = name;
        this.toAddress = toAddress;
    }

    /** A sent mail: its subject, its sender's name and when it was sent. */
    public MailBeanForIm(String subject, String name, long sendTime) {
        this.subject = subject;
        this.name = name;
        this.sendTime = sendTime;
    }
}
