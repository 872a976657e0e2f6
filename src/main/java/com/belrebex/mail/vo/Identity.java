package com.belrebex.mail.vo;

/** Who a message is sent as: a name and an address, and whether the signature is added. */
public class Identity {
    private String name;
    private String email;
    private boolean signatureUse;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getSignatureUse() {
        return signatureUse;
    }
}
