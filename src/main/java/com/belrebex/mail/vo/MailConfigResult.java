/*
 * Serializable value object pairing a MailConfig with the isUser flag, using plain getters and
 * setters with no validation.
 */
package com.belrebex.mail.vo;

import java.io.Serializable;

public class MailConfigResult implements Serializable {
    //用户是否自己设置
    private boolean isUser;
    private MailConfig mailConfig;

    public MailConfig getMailConfig() {
        return mailConfig;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setIsUser(boolean isUser) {
        this.isUser = isUser;
    }

    public void setMailConfig(MailConfig mailConfig) {
        this.mailConfig = mailConfig;
    }
}
