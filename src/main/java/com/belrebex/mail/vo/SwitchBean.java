package com.belrebex.mail.vo;

import com.belrebex.mail.Account;

import java.io.Serializable;

/** A message that the detail screen can switch to: its account, uid and folder. */
public class SwitchBean implements Serializable {
    public Account mAccount;
    public String uid;
    public String folderName;

    public SwitchBean(Account account, String uid, String folderName) {
        this.mAccount = account;
        this.uid = uid;
        this.folderName = folderName;
    }
}
